package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's WeiboMultiMessage: what one share posts (an image and a media
 * object).
 */
public class WeiboMultiMessage {
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
