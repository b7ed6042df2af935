/*
 * Base fragment that implements ILoadViewInterface with one MaterialDialog, created on first use
 * and fixed at 260 dp wide. showLoadDialog builds the dialog only while the fragment is attached.
 * Later calls reuse it with new text, hideLoadDialog dismisses it, and onStop hides it so it does
 * not remain over a stopped screen. Each dismissal posts an EventBusBean with code 9001001.
 */
package com.jw.iworker.module.erpSystem.cashier.base;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.module.base.BaseMvpFragment;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpExtendsFragment<P extends BasePresenter> extends BaseMvpFragment<P> implements ILoadViewInterface {

    private MaterialDialog loadDialog;
    protected boolean isAllowDialogCancel  = true;

    @Override
    public void showLoadDialog(String msg) {
        String dialogContent = TextUtils.isEmpty(msg) ? "数据加载中..." : msg;
        // If the dialog is not yet created and the fragment is detached, neither branch runs; the
        // call does nothing and a later call tries again.
        if(loadDialog == null && isAdded()) {
            loadDialog = PromptManager.showMaterialLoadView(getActivity(),"提示" ,dialogContent);
            // Width is 260 dp converted to pixels; height wraps the content.
            Window window = loadDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewUtils.dip2px(260);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            loadDialog.setCanceledOnTouchOutside(isAllowDialogCancel);
            loadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    EventBus.getDefault().post(new EventBusBean(9001001));
                }
            });
        }else if(loadDialog != null) {
            loadDialog.setCanceledOnTouchOutside(isAllowDialogCancel);
            loadDialog.setContent(dialogContent);
            // Unlike the activity version, the reused dialog is not dismissed first, so no 9001001
            // event is posted before it reappears.
            if(isAdded()) {
                loadDialog.show();
            }
        }
    }

    @Override
    public void showLoadDialog(String msg, boolean isAllowDialogCancel) {
        this.isAllowDialogCancel = isAllowDialogCancel;
        showLoadDialog(msg);
    }

    @Override
    public void hideLoadDialog() {
        // Once the fragment is detached, dismissal is skipped.
        if(loadDialog !=null && loadDialog.isShowing() && isAdded()) {
            try {
                loadDialog.dismiss();
            }catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideLoadDialog();
    }
}
