/*
 * Positive and negative button callbacks for a confirm dialog.
 */
package com.jw.iworker.commons;

/**
 * 确认对话框的按钮回调
 */
public interface OnDialogClickInvoke {
    void onPositiveInvoke();

    void onNegativeInvoke();
}
