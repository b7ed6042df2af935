/*
 * Gathers small helpers: HTML parsing that picks the call by Android version, delegations to app
 * and keyboard helpers, push registration reporting and map navigation. Both push methods go
 * through sendDeviceChannel, which posts the push type, channel id, action and device id to the
 * device-channel path. A successful response records whether the device is now bound, while a
 * failure is only logged.
 */
package com.jw.iworker.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.NetworkLayerApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 杂项工具
 */
public class Utils {

    /** 把推送通道信息提交给服务器的路径 */
    public static final String PUSH_DEVICE_CHANNEL_PATH = "users/device_channel.json";

    public static Spanned fromHtml(String html) {
        if (html == null) {
            return null;
        }
        // From Android N the mode-taking call is used with legacy mode; older versions only have
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static boolean isApplicationBroughtToBackground(Context context) {
        return AppUtils.isApplicationBroughtToBackground(context);
    }

    public static void copyContent(Context context, String content) {
        KeyBoardUtils.copyContent(context, content);
    }

    /**
     * 小米推送的regId，action为"set"(绑定)或"clear"(解绑)
     */
    public static void sendMiPushRegInfo(String regId, String action) {
        sendDeviceChannel(PushServiceUtil.PUSH_TYPE_XIAOMI, regId, action);
    }

    /**
     * 华为推送的token，action为"set"(绑定)或"clear"(解绑)
     */
    public static void sendHuaweiPushTokenInfo(String channelId, String action) {
        sendDeviceChannel(PushServiceUtil.PUSH_TYPE_HUAWEI, channelId, action);
    }

    private static void sendDeviceChannel(String pushType, String channelId, final String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("push_type", pushType);
        params.put("channel_id", channelId);
        params.put("action", action);
        params.put("device_id", DeviceUtils.getDeviceIdCode());
        NetworkLayerApi.requestPostByUrlElment(URLConstants.getUrl(PUSH_DEVICE_CHANNEL_PATH), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any successful response marks the device bound only for "set"; every other
                // action, such as "clear", marks it unbound.
                PushServiceUtil.setIsBindServer("set".equals(action));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request leaves the bind flag unchanged.
                Logger.v("send push channel failed");
            }
        });
    }

    /**
     * 用手机上的地图应用导航到该位置
     */
    public static void navigationUtils(double lat, double lng, Activity activity) {
        // The coordinates appear both in the geo URI and as the query so map apps place a pin
        // there, e.g. "geo:31.2,121.5?q=31.2,121.5".
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles geo URIs; a toast is shown instead.
            ToastUtils.showShort(R.string.util_no_map_app);
        }
    }
}
