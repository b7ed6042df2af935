/*
 * Hosts the edit-bill form with the same customer credit check as the add screen. Setting
 * customer_name clears the presenter's flag, and a failure with response code 7 opens a
 * confirmation dialog whose positive button sets the flag and resubmits through sendEditBillToNet
 * with postId and dataId; other codes show a long toast. After the base class builds the template
 * layout, the credit_control_strength field is filled from the template's info.
 * ToolsCustomerVerifyEditPresenter reads the flag when it builds save_data and then adds is_check
 * "1" to the header.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBeanHelper;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.EditTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

public class ToolsCustomerVerifyBillEditActivity extends EditTemplateActivity {

    private MaterialDialog submitDialog;

    @Override
    protected EditTemplatePresenter initPresenter() {
        return new ToolsCustomerVerifyEditPresenter(this, IWorkerTemplateManager.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // The form sits inside templateLayout here, so the plugin is added to the inner layout
        // returned by getTemplateLayout().
        templateLayout.getTemplateLayout().addSetValueCallbackPlugin(new ToolsSetValueCallbackPlugin() {
            @Override
            public void onSetValue(BaseFormView baseFormView, String dbFieldName, String dbFieldValueType) {
                if (dbFieldValueType != null && ToolsCustomerVerifyBillAddActivity.KEY_CUSTOMER_NAME.equalsIgnoreCase(dbFieldName)) {
                    ((ToolsCustomerVerifyEditPresenter)editTemplatePresenter).setCheckCustomerCredit(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PromptManager.dismissDialog(submitDialog);
    }

    @Override
    public void initTemplateLayout(TemplateBean mTemplateBean) {
        super.initTemplateLayout(mTemplateBean);
        // Runs after super so that the form views exist when the field is looked up by its db
        // field name.
        parseCustomerCreditConfig(mTemplateBean);

    }

    @Override
    public void networkFailure() {
        super.networkFailure();
        int currentCode = ResponseCodeHandler.getCurrentCode();
        String message = ResponseCodeHandler.getMessage();
        if (currentCode == 7) {
            initSubmitDialog(message);
        } else {
            ToastUtils.showLong(message);
        }

    }

    /**
     * Any earlier dialog is dismissed before the reference is replaced, so onDestroy has only one
     * dialog to close.
     */
    private void initSubmitDialog(String message) {
        PromptManager.dismissDialog(submitDialog);
        submitDialog = ToolsCustomerCreditVerifyHelper.showSubmitDialog(ToolsCustomerVerifyBillEditActivity.this, message, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();
                ((ToolsCustomerVerifyEditPresenter)editTemplatePresenter).setCheckCustomerCredit(true);
                mAppointLayout.getNodeData();
                if (editTemplatePresenter != null) {
                    // The progress dialog is stored in the inherited materialDialog field before
                    // the request starts.
                    materialDialog = PromptManager.showIndeterminateProgressDialog(ToolsCustomerVerifyBillEditActivity.this, getString(R.string.is_posting));
                    editTemplatePresenter.sendEditBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, postId, dataId);
                }
            }
        });
    }

    private void parseCustomerCreditConfig (TemplateBean mTemplateBean) {
        if (mTemplateBean != null) {
            String customerCreditStrength = TemplateBeanHelper.getInfoMessage(mTemplateBean.getView_key(), "info.customer_credit.control_strength");
            // The info value is keyed by the template's view key and is written only if the
            // template contains a credit_control_strength field; otherwise nothing happens.
            BaseFormView creditControlStrengthView = templateLayout.getTemplateLayout().getToolsViewForDbFieldName("credit_control_strength");
            if (creditControlStrengthView != null) {
                creditControlStrengthView.setViewData(customerCreditStrength);
            }
        }
    }
}
