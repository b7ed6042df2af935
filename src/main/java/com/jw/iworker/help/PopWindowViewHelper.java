/*
 * Static helpers that create bottom popups, show them at the bottom of a parent's window, and dim
 * the activity while they are up. showPopHasAlpha lowers the window alpha to 0.7 before showing,
 * and dissmissPopHasAlpha sets it back to 1, so the two are used as a pair; nothing else here
 * restores the alpha.
 */
package com.jw.iworker.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 底部弹出的PopupWindow(选择器等)，显示时背景变暗
 */
public class PopWindowViewHelper {

    /** 弹出时界面的透明度 */
    private static final float POP_BG_ALPHA = 0.7f;

    /**
     * 宽度充满、高度包裹内容
     */
    public static PopupWindow getPopWrapContent(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background lets the popup take input and
        // close on a tap outside it, and ADJUST_RESIZE resizes it for the soft keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }

    public static PopupWindow getPopWrapContent(Context context, View contentView) {
        // Returns the same kind of popup as the one-argument version.
        return getPopWrapContent(contentView);
    }

    /**
     * 显示在parent所在窗口的底部
     */
    public static void showPop(PopupWindow popupWindow, View parent) {
        if (popupWindow == null || parent == null || popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void showPopHasAlpha(Activity activity, PopupWindow popupWindow, View parent) {
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        setLayoutAlpha(activity, POP_BG_ALPHA);
        showPop(popupWindow, parent);
    }

    public static void dissmissPopHasAlpha(Activity activity, PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Alpha is reset even when the popup is already closed, so calling this after an
        // outside-tap dismissal still undims the screen.
        setLayoutAlpha(activity, 1f);
    }

    /**
     * 设置界面透明度，1为还原
     */
    public static void setLayoutAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Any alpha below 1 also turns on FLAG_DIM_BEHIND, and an alpha of 1 clears it.
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed alpha takes effect only once the attributes are set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}
