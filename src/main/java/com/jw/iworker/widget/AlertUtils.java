/*
 * Shows a light-themed confirmation dialog with 确定 and 取消 buttons and reports which was pressed to
 * an optional listener.
 */
package com.jw.iworker.widget;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class AlertUtils {
    public interface OnAlertConfirmListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Since cancelable is false, back presses and outside taps leave the dialog open; only the two
     * buttons end it. The listener may be null.
     */
    public static void showConfirm(Context context, String title, String msg, final OnAlertConfirmListener listener) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .positiveText("确定")
                .theme(Theme.LIGHT)
                .negativeText("取消")
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // In both callbacks the dialog is dismissed before the listener is told.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPositive();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onNegative();
                        }
                    }
                })
                .show();
    }
}
