package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's BaseRequest: a request to Weibo, tagged with the app's
 * transaction id.
 */
public abstract class BaseRequest {
    public String transaction;
}
