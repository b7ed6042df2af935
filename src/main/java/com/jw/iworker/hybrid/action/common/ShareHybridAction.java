/*
 * Turns an H5 share call into an Android text share. The JSON params give a title, a content and a
 * url. The content and url are joined into one plain-text body, and the title becomes both the
 * subject and the chooser heading. The JS callback gets code 0 once the chooser has been started.
 */
package com.jw.iworker.hybrid.action.common;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.hybrid.action.AutoExeMethodHybridAction;
import com.jw.iworker.hybrid.core.HybridCallbackAction;
import com.jw.iworker.hybrid.util.ActivityUtil;

/**
 * H5 分享：share 方法的参数为 {title, content, url}，用系统分享面板发出文字（内容后接链接），
 * 发出后回调 ret=0。
 */
public class ShareHybridAction extends AutoExeMethodHybridAction {

    private void share(WebView webView, String params, String jsCallbackMethod) {
        // Null or empty params give an empty object, so every field below reads as null and the
        // shared text stays empty.
        JSONObject shareParam = TextUtils.isEmpty(params) ? new JSONObject() : JSON.parseObject(params);
        String title = shareParam.getString("title");
        String content = shareParam.getString("content");
        String url = shareParam.getString("url");
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            text.append(content);
        }
        if (!TextUtils.isEmpty(url)) {
            // A space goes in only between two parts: content "Sales" with url "u" gives "Sales
            // u", and url "u" alone gives "u".
            if (text.length() > 0) {
                text.append(" ");
            }
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        ActivityUtil.toActivity(webView.getContext(), Intent.createChooser(intent, title));
        // Runs right after the chooser is launched, without waiting for the user to pick anything,
        // so ret 0 does not mean that anything was sent.
        HybridCallbackAction.jsCallbackAction(webView, jsCallbackMethod, 0, "");
    }
}
