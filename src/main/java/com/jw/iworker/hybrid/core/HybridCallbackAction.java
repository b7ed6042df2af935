/*
 * Sends results back to the web page by building a JavaScript call string, "method(json)", and
 * running it in the WebView. The `ReturnModel` and code/message overloads build a model, serialize
 * it with fastjson and pass the string to the main overload. The main overload switches to the
 * Activity's UI thread before running the script.
 */
package com.jw.iworker.hybrid.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.hybrid.config.ReturnModel;

public class HybridCallbackAction {

    /**
     * H5回调
     * @param webview 需要回调的webview
     * @param methodName  H5回调的方法名称
     * @param param  需要回调的参数
     */
    public static void jsCallbackAction(WebView webview, String methodName, ReturnModel param){
        // For example, a model serialized to `{"ret":0}` with method "cb" becomes the script
        // `cb({"ret":0})`.
        String paramStr = JSON.toJSONString(param);
        jsCallbackAction(webview, methodName, paramStr);
    }

    /**
     * H5回调
     * @param webview  需要回调的webview
     * @param methodName  H5回调的方法名称
     */
    public static void jsCallbackAction(WebView webview, String methodName, int returnCode, String msg){
        ReturnModel<String> returnModel = new ReturnModel<String>();
        returnModel.setRet(returnCode);
        returnModel.setMsg(msg);
        jsCallbackAction(webview, methodName, returnModel);
    }

    /**
     * H5回调
     * @param webview  需要回调的webview
     * @param methodName  H5回调的方法名称
     * @param returnCode   需要回调的返回码
     * @param msg   需要回调的消息
     * @param data  需要回调的数据
     */
    public static void jsCallbackAction(WebView webview, String methodName, int returnCode, String msg, String data){
        ReturnModel<String> returnModel = new ReturnModel<String>();
        returnModel.setRet(returnCode);
        returnModel.setMsg(msg);
        returnModel.setData(data);
        jsCallbackAction(webview, methodName, returnModel);
    }

    /**
     * H5回调
     * @param webview  需要回调的webview
     * @param methodName  H5回调的方法名称
     * @param param 需要回调的参数
     */
    public static void jsCallbackAction(final WebView webview, final String methodName, final String param){

        // An empty callback name or a null WebView only logs, so requests sent without a callback
        // get no answer.
        if (TextUtils.isEmpty(methodName) || webview == null) {
            Log.e("webview exception:","The webview or js callback method is empty!");
        }else {
            Context context = webview.getContext();
            // Runs only when the WebView's context is an Activity that is not finishing. Otherwise
            // the callback is dropped silently. The switch to the UI thread is needed because
            // WebView methods must run there, and requests are intercepted off it.
            if (context instanceof Activity && !((Activity) context).isFinishing()){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // `evaluateJavascript` exists from API 19. Older versions run the same
                        // script through a "javascript:" URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                            webview.evaluateJavascript(genrateJsCallbackInfo(methodName,param), new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });

                        }else {
//                            android 4.4 以下版本不支持evaluateJavascript 函数
                            webview.loadUrl("javascript:"+ genrateJsCallbackInfo(methodName,param));
                        }
                    }
                });
            }


        }
    }


    /**
     * javascript 回调信息
     * @param methodName
     * @param param
     * @return
     */
    private static String genrateJsCallbackInfo(String methodName, String param){
        // `param` is put in as-is, so it must already be a valid JavaScript expression such as
        // JSON text. An empty string gives "cb()".
        return methodName + "(" + param + ")";
    }

    /**
     * H5回调
     * @param webView  回调的webview
     * @param methodName  H5回调的方法名
     */
    public static void jsCallbackAction(WebView webView, String methodName){
        // Unlike the String overload, this one does no null checks and no thread switch. It must
        // be called on the UI thread with a non-null WebView and name, and it runs "methodName()".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            webView.evaluateJavascript(genrateJsCallbackInfo(methodName,""), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });

        }else {
//                            android 4.4 以下版本不支持evaluateJavascript 函数
            webView.loadUrl("javascript:"+ genrateJsCallbackInfo(methodName,""));
        }
    }


    /**
     * Holds one JavaScript string in a public field.
     */
    public static class JSCallBackInfo{
        public String js;

        public JSCallBackInfo(String js) {
            this.js = js;
        }
    }

}
