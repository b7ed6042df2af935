/*
 * MVP activity base with the same reusable loading dialog as the non-MVP variant. showLoadDialog
 * builds the dialog once, or updates its text and outside-touch flag and shows it again.
 * hideLoadDialog dismisses it, and each dismissal posts an EventBusBean with a fixed code on the
 * default EventBus. onDestroy hides the dialog before the base teardown, which also detaches the
 * presenter.
 */
package com.jw.iworker.module.base;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.util.PromptManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpExtendedActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    /**
     * Built on the first showLoadDialog call and reused after that; only its content and cancel
     * flag change later.
     */
    private MaterialDialog loadDialog;
    //弹出框默认是可以关闭的
    protected boolean isAllowDialogCancel=true;


    /**
     * 弹出加载提示
     *
     * @param msg 显示内容
     */
    public void showLoadDialog(String msg) {
        String dialogContent;
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(msg)) {
            dialogContent = "数据加载中...";
        } else {
            dialogContent = msg;
        }
        if (loadDialog == null) {
            loadDialog = PromptManager.showMaterialLoadView(this, dialogContent);
            loadDialog.setCanceledOnTouchOutside(isAllowDialogCancel);
            // Added once at build time, so every later dismissal posts the event, whether it comes
            // from hideLoadDialog, a touch outside, or onDestroy.
            loadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventBus.getDefault().post(new EventBusBean(9001001));
                }
            });
        } else {
            loadDialog.setCanceledOnTouchOutside(isAllowDialogCancel);
            loadDialog.setContent(dialogContent);
            // The dialog is not shown again while the activity is finishing.
            if (!this.isFinishing()) {
                loadDialog.show();
            }

        }

    }
    /**
     * 弹出加载提示
     *
     * @param msg 显示内容
     */
    public void showLoadDialog(String msg,boolean isAllowDialogCancel) {

        // Stored in the field, so later single-argument calls keep this setting.
        this.isAllowDialogCancel=isAllowDialogCancel;
        showLoadDialog(msg);
    }
    /**
     * 隐藏菊花加载框
     */
    public void hideLoadDialog() {
        // The dialog is dismissed even while finishing. IllegalArgumentException is swallowed so a dialog
        // whose window is detached cannot crash the caller.
        if (loadDialog != null && loadDialog.isShowing()) {
            try {
                loadDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity is still alive, before the base onDestroy and
        // the presenter detach.
        hideLoadDialog();
        super.onDestroy();
    }
}
