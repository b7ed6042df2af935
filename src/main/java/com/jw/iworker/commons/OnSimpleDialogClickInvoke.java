package com.jw.iworker.commons;

/**
 * 输入类对话框的回调，只需实现用到的方法
 */
public abstract class OnSimpleDialogClickInvoke {

    /**
     * 输入框对话框点确定
     */
    public void onInputOkInvoke(CharSequence input) {
    }

    /**
     * 多个输入项的对话框点确定，按显示顺序传回各项的值
     */
    public void onPositiveInvoke(String... data) {
    }
}
