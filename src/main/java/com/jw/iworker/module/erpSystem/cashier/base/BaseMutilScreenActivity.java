/*
 * Base activity for the cashier screens that runs an optional secondary-display Presentation and a
 * shared loading dialog. onCreate builds the Presentation through the subclass's initPresentation,
 * but only when MutilDisplayUtils reports multi-display support. onResume shows it, onPause hides
 * it only when onPausePresentationHide is set, and onDestroy dismisses it. showLoadDialog creates
 * one MaterialDialog and reuses it afterwards, and each dismissal of that dialog posts an
 * EventBusBean with code 9001001 on the default EventBus.
 */
package com.jw.iworker.module.erpSystem.cashier.base;

import android.app.Presentation;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.module.base.BaseMvpActivity;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.device.MutilDisplayUtils;
import com.jw.iworker.util.PromptManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMutilScreenActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    /**
     * Created on the first showLoadDialog call and reused for the activity's lifetime; null until
     * then.
     */
    protected MaterialDialog loadDialog;
    /**
     * Applied as the dialog's cancel-on-outside-touch flag on every showLoadDialog call; the
     * two-argument overload overwrites it, so the last value passed also holds for later
     * one-argument calls.
     */
    private boolean isAllowDialogCancel  = true;

    /** 副屏 */
    private Presentation mPresentation;

    // 是否在onPause方法中隐藏presentation
    protected boolean onPausePresentationHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MutilDisplayUtils.checkIsSupportMutilDisplay(this)) {
            mPresentation = initPresentation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presentation requires API 17, hence the version checks here, in onPause and in
        // onDestroy; the isShowing guard keeps repeated resumes from showing it again.
        if (mPresentation != null && !mPresentation.isShowing() && android.os.Build.VERSION.SDK_INT >= 17) {
            mPresentation.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(onPausePresentationHide && mPresentation != null && mPresentation.isShowing() && android.os.Build.VERSION.SDK_INT >= 17) {
            mPresentation.dismiss();
        }
    }

    /** 副屏初始化 */
    protected abstract Presentation initPresentation();

    public void showLoadDialog(String msg) {
        // A null or empty message falls back to the default loading text.
        String dialogContent = TextUtils.isEmpty(msg) ? "数据加载中..." : msg;
        if(loadDialog == null) {
            loadDialog = PromptManager.showMaterialLoadView(this ,dialogContent);
            loadDialog.setCanceledOnTouchOutside(isAllowDialogCancel);
            // The listener is attached once, at creation, so it fires for every later dismiss,
            // including the dismiss-and-reshow in the else branch.
            loadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    EventBus.getDefault().post(new EventBusBean(9001001));
                }
            });
        }else {
            loadDialog.setCanceledOnTouchOutside(isAllowDialogCancel);
            loadDialog.setContent(dialogContent);
            // The reused dialog is dismissed before being shown again, so the 9001001 event is
            // posted here as well; show is skipped while the activity is finishing.
            loadDialog.dismiss();
            if(!isFinishing()) {
                loadDialog.show();
            }
        }
    }

    public void showLoadDialog(String msg ,boolean isAllowDialogCancel) {
        this.isAllowDialogCancel = isAllowDialogCancel;
        showLoadDialog(msg);
    }

    public void hideLoadDialog() {
        // The dialog is dismissed even while finishing; an IllegalArgumentException from dismiss
        // is logged, not rethrown.
        if(loadDialog !=null && loadDialog.isShowing()) {
            try {
                loadDialog.dismiss();
            }catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading dialog on destroy so it does not stay on a window that is going away.
        hideLoadDialog();
        if (mPresentation != null && mPresentation.isShowing() && android.os.Build.VERSION.SDK_INT >= 17) {
            mPresentation.dismiss();
        }
    }
}
