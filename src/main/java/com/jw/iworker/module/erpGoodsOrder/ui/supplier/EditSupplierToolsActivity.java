/*
 * Edits a supplier through the shared template editor. The back image finishes the activity, and
 * the submit text collects the appointed layout's node data and then, if a presenter exists, shows
 * a progress dialog and saves the bill with the post and data ids.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.util.PromptManager;

public class EditSupplierToolsActivity extends EditTemplateActivity {

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Node data is gathered before saving so the save call sees the current input.
                mAppointLayout.getNodeData();
                if (editTemplatePresenter != null) {
                    materialDialog = PromptManager.showIndeterminateProgressDialog(EditSupplierToolsActivity.this,getString(R.string.erp_is_purchase));
                    editTemplatePresenter.saveEditBillToNet(templateLayout, mAppointLayout,  toolsBullAuditLayout, postId, dataId);
                }
            }
        });
    }

}
