/*
 * A Volley error that carries the message shown to the user, also kept in its own field so
 * getDetailMessage and toString return exactly the text passed in.
 */
package com.jw.iworker.io.exception;

import com.android.volley.VolleyError;

/**
 * 网络请求失败，message 为展示给用户的提示文字（一般是服务器返回的 msg）
 */
public class HttpResponseException extends VolleyError {

    private String detailMessage;

    public HttpResponseException(String message) {
        super(message);
        this.detailMessage = message;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    @Override
    public String toString() {
        return "HttpResponseException: " + detailMessage;
    }
}
