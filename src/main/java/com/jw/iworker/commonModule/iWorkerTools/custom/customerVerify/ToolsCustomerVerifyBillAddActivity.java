/*
 * Hosts the add-bill form with a customer credit check. A set-value plugin on the form clears the
 * presenter's credit-check flag whenever the customer_name field is set with a non-null value
 * type, and networkFailure routes errors by response code. For code 7 it shows a confirmation
 * dialog whose positive button sets the flag and resubmits through sendBillToNet; any other code
 * shows the message as a long toast. The single dialog reference is dismissed before each
 * replacement and on destroy.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.plugins.ToolsSetValueCallbackPlugin;
import com.jw.iworker.commonModule.iWorkerTools.presenter.NewTemplatePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

public class ToolsCustomerVerifyBillAddActivity extends NewTemplateActivity {
    /**
     * Also read by the edit activity, and matched case-insensitively against the db field name
     * passed to the plugin.
     */
    public final static String KEY_CUSTOMER_NAME = "customer_name";
    private MaterialDialog submitDialog;


    @Override
    protected NewTemplatePresenter initPresenter() {
        return new ToolsCustomerVerifyAddPresenter(this, IWorkerTemplateManager.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        templateLayout.addSetValueCallbackPlugin(new ToolsSetValueCallbackPlugin() {
            @Override
            public void onSetValue(BaseFormView baseFormView, String dbFieldName, String dbFieldValueType) {
                // After a customer change the flag stays false until the dialog is confirmed
                // again, so a confirmation given for one customer does not carry over to the next.
                if (dbFieldValueType != null && KEY_CUSTOMER_NAME.equalsIgnoreCase(dbFieldName)) {
                    ((ToolsCustomerVerifyAddPresenter)newTemplatePresenter).setCheckCustomerCredit(false);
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

    private void initSubmitDialog(String message) {
        // Closes any earlier dialog first, so at most one is showing.
        PromptManager.dismissDialog(submitDialog);
        submitDialog = ToolsCustomerCreditVerifyHelper.showSubmitDialog(ToolsCustomerVerifyBillAddActivity.this, message, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();
                ((ToolsCustomerVerifyAddPresenter)newTemplatePresenter).setCheckCustomerCredit(true);
                newTemplatePresenter.sendBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout);
            }
        });
    }
}
