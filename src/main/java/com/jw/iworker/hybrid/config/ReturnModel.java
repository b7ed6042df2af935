/*
 * Generic serializable envelope of an int code, a message and a typed payload, filled through
 * setters and read through getters. Nothing is validated or defaulted, so an unset ret reads as 0
 * and unset msg or data read as null.
 */
package com.jw.iworker.hybrid.config;

import java.io.Serializable;

/**
 * 回调给 H5 的统一返回结构：返回码、消息和数据
 */
public class ReturnModel<T> implements Serializable {

    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
