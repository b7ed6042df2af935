/*
 * Generic one-method callback that receives a single value of type T and can be implemented with a
 * lambda.
 */
package com.jw.iworker.widget.BaseWidget;

/**
 * 通用单参数回调
 */
public interface CallBack<T> {

    void callBack(T t);
}
