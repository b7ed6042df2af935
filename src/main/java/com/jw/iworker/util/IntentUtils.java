/*
 * Builds Intents for a web-view screen, with the stored OAuth credentials appended to the URL, and
 * for a reply-comment screen.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.content.Intent;

import com.jw.iworker.commons.URLConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IntentUtils {

    /**
     * Always appends "?" and then the URL-encoded access token, so the given url must not already
     * contain a query string. With isWithSecret the token secret, consumer key and consumer secret
     * follow as further encoded parameters.
     */
    public static Intent setWebViewIntent(Context mContext, Class clazz, String url, String mTitle,boolean isWithSecret) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("type", WEB_VIEW_SOURCE_TYPE.URL);
        StringBuffer urlStringBuff = new StringBuffer();
        try {
            urlStringBuff.append(url);
            urlStringBuff.append("?");
            urlStringBuff.append("access_token=" + URLEncoder.encode((String) PreferencesUtils
                    .getPreferenceValue("iworker.token", ""), "UTF-8"));
            if(isWithSecret) {
                urlStringBuff.append("&token_secret=" + URLEncoder
                        .encode((String) PreferencesUtils.getPreferenceValue(
                                "iworker.tokensecret", ""), "UTF-8"));
                urlStringBuff.append("&consumer_key=" + URLEncoder
                        .encode(URLConstants.getOauthKey(), "UTF-8"));
                urlStringBuff.append("&consumer_secret=" + URLEncoder
                        .encode(URLConstants.getOauthSecret(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the partly built URL is still passed on.
            e.printStackTrace();
        }
        intent.putExtra("url", urlStringBuff.toString());
        intent.putExtra("title", mTitle);
        return intent;
    }

    /**
     * Marks the target with type 0 and passes the post id under the id key.
     */
    public static Intent setReplayCommentIntent(Context context, Class calzz, long post_id){
        Intent intent = new Intent(context, calzz);
        intent.putExtra("extra.param.type.key", 0);
        intent.putExtra("extra.param.id.key", post_id);
        return intent;
    }

    /**
     * web需要加载的参数类型 html标签 数据模型 web_rul
     */
    public static enum WEB_VIEW_SOURCE_TYPE {
        HTML, MODEL, URL;
    }
}
