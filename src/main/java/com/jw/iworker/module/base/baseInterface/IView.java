/*
 * Gives a presenter its screen's toasts, strings, launch intent and close action; BaseMvpFragment
 * implements it.
 */
package com.jw.iworker.module.base.baseInterface;

import android.content.Intent;

/**
 * MVP中的View：presenter通过它提示消息、取字符串、取启动参数和关闭界面
 */
public interface IView {
    void toast(String msg);

    void toastLong(String msg);

    String getString(int resId);

    Intent getIntent();

    void finish();
}
