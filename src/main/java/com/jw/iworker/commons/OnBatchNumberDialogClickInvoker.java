/*
 * Callbacks for the add-batch-number dialog: confirm, continue adding, and dismiss.
 */
package com.jw.iworker.commons;

/**
 * 添加批次号对话框的回调
 */
public interface OnBatchNumberDialogClickInvoker {
    /**
     * 确定：添加并关闭
     */
    void onSureInvoke(String message);

    /**
     * 继续添加：添加后对话框不关闭
     */
    void onContinueInvoke(String message);

    /**
     * Called when the dialog is dismissed; it takes no argument.
     */
    void onDismissDialog();
}
