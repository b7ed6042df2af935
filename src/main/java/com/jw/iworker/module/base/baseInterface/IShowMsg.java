/*
 * Implemented by any screen that accepts a message string through one method.
 */
package com.jw.iworker.module.base.baseInterface;

/**
 * 界面显示提示消息
 */
public interface IShowMsg {
    void showMsg(String msg);
}
