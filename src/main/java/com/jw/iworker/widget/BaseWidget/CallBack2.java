/*
 * Generic one-method callback that receives two values, of types T and K, and can be implemented
 * with a lambda.
 */
package com.jw.iworker.widget.BaseWidget;

/**
 * 通用双参数回调
 */
public interface CallBack2<T, K> {

    void callBack(T t, K k);
}
