/*
 * Helpers for the hybrid web pages: a progress overlay, the signed-in user's token and ids read
 * from preferences, and resolving a page name to a loadable location. They also append oauth query
 * parameters to a URL and keep a registry of JavaScript callback names keyed by event. Local pages
 * are looked up first under the internal-storage web path and then under the bundled assets'
 * webapp folder. Event names are lowercased on registration and on lookup, so matching ignores
 * case.
 */
package com.jw.iworker.hybrid.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.jw.iworker.hybrid.config.HybridConfig;
import com.jw.iworker.hybrid.config.WebViewOauthModel;
import com.jw.iworker.hybrid.core.HybridCallbackAction;
import com.jw.iworker.hybrid.param.GlobalEventModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebViewUtils {

    public static void checkWhiteList(){

    }

    public static void showProgressWindow(Context context, String msg){
            // Any overlay already showing for this context is dismissed first, so repeated calls
            // leave a single overlay.
            dismissProgressWindow(context);
            SVProgressHUD.showWithStatus(context,msg,
                    SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
    }

    public static void dismissProgressWindow(Context context){
        if (SVProgressHUD.isShowing(context)){
            SVProgressHUD.dismiss(context);
        }
    }

    /**
     * 获取webview 请求需要的oauth 信息
     */
    public static WebViewOauthModel getOauthInfo(Context context){
        // Values are read with "" and 0 passed as fallbacks, and the ids become decimal strings,
        // so an absent id comes out as "0".
        WebViewOauthModel webViewOauthModel = new WebViewOauthModel();
        webViewOauthModel.setToken((String)PreferencesUtils.getPreferenceValue("iworker.token",""));
        webViewOauthModel.setCompany_id(""+((Long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L)).longValue());
        webViewOauthModel.setUser_id(""+((Long)PreferencesUtils.getPreferenceValue("iworker.userid",0L)).longValue());
        return webViewOauthModel;
    }

    public static boolean checkIsHttpResource(String url){
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null && uri.getScheme() != null && (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkLocalAssetsFileIsExists(Context context, String url) {
        boolean isExists = false;
        if (url != null) {
            try{
                // Parsing as a URI splits off any query, so "index.html?a=1" gives the path
                // "/android_asset/webapp/index.html", which becomes the asset name
                // "webapp/index.html".
                Uri uri = Uri.parse("file:///android_asset/webapp/"+url);
                // Opening and at once closing the asset only tests that it exists; a missing asset
                // throws IOException and the result stays false.
                context.getAssets().open(uri.getPath().replaceAll("/android_asset/","")).close();
                isExists = true;
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return isExists;
    }

    public static boolean checkInternalStorageFileIsExists(String fileName){
        boolean isExists = false;
        // Everything from the first '?' is cut off, so "page.html?id=3" checks only "page.html" in
        // the internal web directory.
        if (!TextUtils.isEmpty(fileName) && fileName.contains("?")) {
            isExists = FileUtils.isFileExists(HybridConfig.INTERNAL_STORAGE_WEB_PATH + fileName.substring(0, fileName.indexOf('?')));
        } else {
            isExists = FileUtils.isFileExists(HybridConfig.INTERNAL_STORAGE_WEB_PATH + fileName);
        }
        return isExists;
    }

    public static boolean checkAssetsAndInternalStorageFileIsExists(Context context, String fileName){
        if (checkInternalStorageFileIsExists(fileName))return true;
        return checkLocalAssetsFileIsExists(context,fileName);
    }

    public static String getValidFullWebPath(Context context, String fileName){
        // The internal-storage copy wins over the bundled asset. The returned path keeps the name
        // with any query, and null means neither place has the file.
        if (checkInternalStorageFileIsExists(fileName)){
            return HybridConfig.LOAD_WEB_PATH+fileName;
        }else if (checkLocalAssetsFileIsExists(context, fileName)) {
            return "file:///android_asset/webapp/"+fileName;
        }
        return null;
    }
    /**
     * 给url添加oauth信息
     */
    public static String addOauthParamsToUrl(Context context, String url, String runParam){
        if (!TextUtils.isEmpty(url)){
            StringBuffer sb = new StringBuffer(url);
            WebViewOauthModel oauthInfo = getOauthInfo(context);
            Uri uri = Uri.parse(url);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.size() > 0){
                sb.append("&");
            }else{
                sb.append("?");
            }
            sb.append("user_id="+oauthInfo.getUser_id());
            sb.append("&company_id="+oauthInfo.getCompany_id());
            sb.append("&token="+oauthInfo.getToken());
            if (!TextUtils.isEmpty(runParam)){//需要往webview传入参数
                sb.append("&params="+runParam);
            }
            url = sb.toString();
            // 本地资源路径补全为file:///
            if (url.startsWith("file://android_asset/")){
                url = url.replaceAll("file://","file:///");
            }
        }
        return url;
    }

    public static String addOauthParamsToUrl(Context context, String url){
       return  addOauthParamsToUrl(context,url,null);
    }

    /**
     * 执行已注册的事件
     * @param webView  需要通信的webview
     * @param registerMap   注册事件集合
     * @param type  需要执行的事件类型
     */
    public static void executeRegisterEvents(WebView webView, Map<String, List<String>> registerMap, String type){
        // Each function name registered under the lowercased type is passed, in registration
        // order, to HybridCallbackAction.jsCallbackAction for the given WebView.
        if (	! CollectionUtils.isEmpty(registerMap)){
            List<String> events = registerMap.get(type.toLowerCase());
            if (! CollectionUtils.isEmpty(events)) {
                for (String event : events) {
                    HybridCallbackAction.jsCallbackAction(webView,event);
                }
            }
        }
    }

    public static boolean checkRegEventIsExists(Map<String,List<String>> registerMap, String event){
        boolean isExist = false;
        if (!CollectionUtils.isEmpty(registerMap)){
            List<String> events = registerMap.get(event.toLowerCase());
            if (! CollectionUtils.isEmpty(events)) {
                isExist = true;
            }
        }
        return isExist;
    }

    public static void registerEvent(WebView mWebView, Map<String,List<String>> registerMap, GlobalEventModel eventModel){

        if (eventModel != null){
            // The lowercased key matches how executeRegisterEvents and checkRegEventIsExists look
            // events up; registerMap must not be null.
            String eventKey = TextUtils.isEmpty(eventModel.getEvent()) ? eventModel.getEvent() : eventModel.getEvent().toLowerCase();
            List<String> events = registerMap.get(eventKey);
            if(CollectionUtils.isEmpty(events)){
                events = new ArrayList<>();
            }
            // A function already registered for the event is not added twice. A list that was
            // absent or empty is replaced by a fresh one, which is stored under the lowercased
            // key.
            if (!TextUtils.isEmpty(eventModel.getEvent()) && ! events.contains(eventModel.getFun())){
                events.add(eventModel.getFun());
                // 针对大小写问题
                registerMap.put(eventModel.getEvent().toLowerCase(),events);
            }
        }
    }

}
