/*
 * Generic two-method callback: onSuccess receives a typed result, and onFailure receives an
 * HttpResponseException.
 */
package com.jw.iworker.io;

import com.jw.iworker.io.exception.HttpResponseException;

/**
 * MVP 层的网络回调：成功时给出解析后的结果，失败时给出带提示文字的异常
 */
public interface HttpResponseListener<T> {

    void onSuccess(T t);

    void onFailure(HttpResponseException exception);
}
