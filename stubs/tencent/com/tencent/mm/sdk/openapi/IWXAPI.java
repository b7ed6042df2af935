package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's IWXAPI: the handle the app registers its app id with and
 * sends share requests through (see WXAPIFactory for what the stand-in does with them).
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
