/*
 * Routes intercepted requests to their handlers. An "iworker" module creates a fresh instance of
 * the mapped action class and calls its `onAction`. An "iworker-path" URL goes to a new
 * `LocalPathForwardHybridAction`. A new object is made for each request, so actions keep no state
 * between calls.
 */
package com.jw.iworker.hybrid.core;

import android.webkit.WebView;

import com.jw.iworker.hybrid.action.common.BaseHybridAction;
import com.jw.iworker.hybrid.action.common.LocalPathForwardHybridAction;
import com.jw.iworker.hybrid.config.HybridActionMapping;

/**
 * 请求拦截的分发处理中心
 */
public class DispatchCenter {

    /**
     *
     * @param webview
     * @param module
     * @param method
     * @param paramStr
     * @param jscallback
     */
    public static void hybridDispatcher(WebView webview, String module, String method, String paramStr, String jscallback) throws IllegalAccessException, InstantiationException {
        //解析module, 获取到对应的class对象
        Class type = HybridActionMapping.mapping(module);
        //创建对象
        BaseHybridAction action = (BaseHybridAction)type.newInstance();
        // `newInstance` needs a public no-argument constructor, and the cast needs the class to
        // extend `BaseHybridAction`. An unmapped module leaves `type` null and throws, which is
        // why the WebView client checks the mapping first. `method` is passed on as `onAction`'s
        // path.
        action.onAction(webview, method, paramStr, jscallback);
    }

    /**
     * Creates a new handler for each URL and passes the URL on unchanged.
     */
    public static void LocalResourceDispatcher(WebView mWebView, String url){
        LocalPathForwardHybridAction localPathForwardHybridAction = new LocalPathForwardHybridAction();
        localPathForwardHybridAction.onAction(mWebView, url);
    }

}
