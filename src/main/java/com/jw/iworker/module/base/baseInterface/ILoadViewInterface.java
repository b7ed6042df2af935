/*
 * Adds to IView a loading dialog that can be shown, optionally cancelable, and hidden.
 */
package com.jw.iworker.module.base.baseInterface;

/**
 * 带加载框的View
 */
public interface ILoadViewInterface extends IView {
    void showLoadDialog(String msg);

    void showLoadDialog(String msg, boolean isAllowDialogCancel);

    void hideLoadDialog();
}
