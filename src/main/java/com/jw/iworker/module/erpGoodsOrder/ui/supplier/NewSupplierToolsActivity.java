/*
 * Reuses the generic template screen; setting its title also adds a submit button that asks the
 * template presenter to save the bill.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier;

import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;

public class NewSupplierToolsActivity extends NewTemplateActivity {

    @Override
    public void setTemplateTitle(String title) {
        setText(title);
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping submit before the presenter exists does nothing.
                if(newTemplatePresenter != null) {
                    newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, getString(R.string.is_posting));
                }
            }
        });
    }
}
