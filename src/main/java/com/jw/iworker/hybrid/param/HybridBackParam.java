package com.jw.iworker.hybrid.param;

import java.io.Serializable;

/**
 * H5 请求返回上一页的事件（EventBus），页面收到后让 WebView 后退
 */
public class HybridBackParam implements Serializable {
}
