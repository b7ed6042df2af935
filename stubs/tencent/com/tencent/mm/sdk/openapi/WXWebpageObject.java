package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's WXWebpageObject: a web page to share, by its url.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
