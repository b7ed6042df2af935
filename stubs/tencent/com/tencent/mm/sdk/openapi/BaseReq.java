package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's BaseReq: a request to WeChat, tagged with the app's
 * transaction id.
 */
public abstract class BaseReq {
    public String transaction;
}
