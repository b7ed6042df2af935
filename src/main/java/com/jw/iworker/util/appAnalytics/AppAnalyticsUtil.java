/*
 * Records usage events by writing them to the verbose log: activity resume and pause, fragment
 * page start and end, custom events and sign-off. Nothing is recorded until initAppAnalytics has
 * been called. The Context parameters are read only by init, resume and pause, and only to get a
 * package or class name.
 */
package com.jw.iworker.util.appAnalytics;

import android.content.Context;

import com.jw.iworker.util.Logger;

/**
 * 使用统计：页面进入/离开、事件、账号退出。没有接入第三方统计SDK，统计记录写到日志
 */
public class AppAnalyticsUtil {

    /**
     * Set once by init and never reset, so after initialization every record call logs.
     */
    private static boolean isInit = false;

    public static void initAppAnalytics(Context context) {
        isInit = true;
        Logger.v("analytics init: %s", context == null ? "" : context.getPackageName());
    }

    /**
     * Activity onResume
     */
    public static void resumeAnalytics(Context context) {
        // Logs the activity's simple class name, or an empty string if the context is null.
        record("resume", context == null ? "" : context.getClass().getSimpleName());
    }

    /**
     * Activity onPause
     */
    public static void pauseAnalytics(Context context) {
        record("pause", context == null ? "" : context.getClass().getSimpleName());
    }

    public static void fragmentPageStartAnalytics(Context context, String pageName) {
        record("page_start", pageName);
    }

    public static void fragmentPageEndAnalytics(Context context, String pageName) {
        record("page_end", pageName);
    }

    /**
     * 自定义事件，eventId一般为"界面名-事件名"
     */
    public static void eventAnalytics(Context context, String eventId) {
        record("event", eventId);
    }

    /**
     * 账号退出
     */
    public static void accountLoginOutAnalytics(Context context) {
        record("sign_off", "");
    }

    /**
     * The shared path for every event type; calls made before init are dropped silently.
     */
    private static void record(String type, String value) {
        if (isInit) {
            Logger.v("analytics %s: %s", type, value);
        }
    }
}
