package com.jw.iworker.commons;

/**
 * Model层取数据的结果
 */
public interface ModelCallBack<T> {
    void onSuccess(T data);

    void onError(String msg);
}
