package com.jw.iworker.hybrid.core;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jw.iworker.hybrid.config.HybridActionMapping;

/*
    自定义IworkerWebviewClient，主要对请求的拦截处理
 */
public class IworkerHybridWebviewClient extends WebViewClient {

    /**
     * The WebView this client was made for. Dispatch and callbacks use it rather than the `view`
     * argument.
     */
    private WebView mWebView;

    public IworkerHybridWebviewClient(WebView webView){
        this.mWebView = webView;
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels the load on any SSL error. There is no branch that proceeds.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = null;
        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        if ("iworker".equals(scheme)){
            String host = parse.getHost();
            String params = parse.getQueryParameter("params");
            String path = parse.getPath().replace("/", "");
            String jscallback = parse.getQueryParameter("callback");
            //判断协议的合法性
            if (HybridActionMapping.mapping(host) == null){
                //没有模块信息
                HybridCallbackAction.jsCallbackAction(mWebView, jscallback, 404, "Can not find the ("+ host + ") moudle ");
                // The 404 callback reaches the page only if a callback name was given.
                response = super.shouldInterceptRequest(view, url);
            }else{
                try {
                    //分发到对应的Action
                    DispatchCenter.hybridDispatcher(mWebView, host, path, params, jscallback);
                } catch (IllegalAccessException e) {
                    // Only these two reflection errors are caught. A runtime exception from the
                    // action itself propagates.
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }else if ("iworker-path".equals(scheme)) {   //Iworker-APP 内部资源地址
//            iworker-path 协议交由本地资源分发处理
            DispatchCenter.LocalResourceDispatcher(mWebView, url);
            response = super.shouldInterceptRequest(view, url);
        }else {
            response = super.shouldInterceptRequest(view, url);
        }
        // When `response` is null, including after a dispatched "iworker" request, the WebView
        // handles the URL itself.
        return response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        // This overload is used from API 21. The version check keeps the older path going to the
        // default behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Uri parse = request.getUrl();
            String scheme = parse.getScheme();

            if ("iworker".equals(scheme)){
                String host = parse.getHost();
                String params = parse.getQueryParameter("params");
                String path = parse.getPath().replace("/", "");
                String jscallback = parse.getQueryParameter("callback");
                //判断协议的合法性
                if (HybridActionMapping.mapping(host) == null){
                    //没有模块信息
                    HybridCallbackAction.jsCallbackAction(mWebView, jscallback, 404, "Can not find the ("+ host + ") moudle ");
                    response = super.shouldInterceptRequest(view, request);
                }else{
                    try {
                        //分发到对应的Action
                        DispatchCenter.hybridDispatcher(mWebView, host, path, params, jscallback);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }else if ("iworker-path".equals(scheme)){
                // Unlike the string overload, this branch does not call `super` and leaves
                // `response` null.
                DispatchCenter.LocalResourceDispatcher(mWebView, request.getUrl().toString());
            }

        }else{
            response = super.shouldInterceptRequest(view, request);
        }

        return response;
    }
}
