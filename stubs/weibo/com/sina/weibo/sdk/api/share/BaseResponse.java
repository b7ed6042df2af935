package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's BaseResponse: how a share ended (errCode 0 done, 1 cancelled,
 * 2 failed), for which transaction, and why.
 */
public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
