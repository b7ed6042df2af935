package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the SVProgressHUD library: a progress window with a status text, one per context,
 * shown as a plain android ProgressDialog. The mask type says whether the user may cancel it
 * (the *Cancel types) by tapping outside or pressing back.
 */
public final class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        None, Clear, Black, Gradient, ClearCancel, BlackCancel, GradientCancel
    }

    private static final Map<Context, ProgressDialog> SHOWING = new WeakHashMap<Context, ProgressDialog>();

    private SVProgressHUD() {
    }

    public static void showWithStatus(Context context, String status, SVProgressHUDMaskType maskType) {
        dismiss(context);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        boolean cancelable = maskType == SVProgressHUDMaskType.ClearCancel
                || maskType == SVProgressHUDMaskType.BlackCancel
                || maskType == SVProgressHUDMaskType.GradientCancel;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(status);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        SHOWING.put(context, dialog);
    }

    public static boolean isShowing(Context context) {
        ProgressDialog dialog = SHOWING.get(context);
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Context context) {
        ProgressDialog dialog = SHOWING.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
