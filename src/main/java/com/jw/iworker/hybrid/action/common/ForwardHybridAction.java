/*
 * Handles "forward" requests. It parses the JSON params into a `HybridForwardParam`, records the
 * JavaScript callback and sets the type: "h5" for web targets and "native" for app screens. For
 * native targets it expands the query string into a map. The result is posted on EventBus for
 * subscribers to carry out the navigation.
 */
package com.jw.iworker.hybrid.action.common;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.hybrid.param.HybridForwardParam;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 处理forward类型的协议
 *
 */
public class ForwardHybridAction extends BaseHybridAction {
    public static final String H5 = "h5";
    public static final String NATIVE = "native";
    public static final String H5_REFRESH = "h5_refresh";

    @Override
    public void onAction(WebView webView, String path, String params, String jsCallbackMethod) {
//        网页内跳转有两种情况，
//        1、H5地址
//        2、需要打开本地的对应app页面
//        确定跳转地址后，发送通知进行页面跳转操作
        HybridForwardParam hybridParam = JSON.parseObject(params, HybridForwardParam.class);
        hybridParam.setJsCallback(jsCallbackMethod);
        // The comparison is case-sensitive. Any path other than exactly "h5", including an empty
        // one, is treated as native.
        if (!TextUtils.isEmpty(path) &&  path.equals(H5)){
            hybridParam.setType(H5);
        }else{
            hybridParam.setType(NATIVE);
            //若是本地的native页面跳转并设置了参数，需要根据内部协议进行解析
            Uri uri = Uri.parse("iworker://" +  hybridParam.getTopage() + "?" + (hybridParam.getParams() == null ? "" : hybridParam.getParams()));
            Set<String> nativeParams = uri.getQueryParameterNames();
            if (nativeParams != null && !nativeParams.isEmpty()){
                for (String key : nativeParams){
                    // `getQueryParameter` returns the first decoded value, so a repeated key keeps
                    // only its first value.
                    hybridParam.getMapParam().put(key,uri.getQueryParameter(key));
                }
            }
        }

        EventBus.getDefault().post(hybridParam);
    }

    /**
     * 直接发送跳转参数
     * @param webview
     * @param forwardParam
     */
    public void onAction(WebView webview, HybridForwardParam forwardParam){
        // Posts a ready-made param unchanged, with no parsing and no callback set.
        EventBus.getDefault().post(forwardParam);
    }


}
