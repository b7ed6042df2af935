/*
 * Wraps Tencent Bugly crash reporting: it initializes Bugly with an app id and channel read
 * through AppUtils.getMetaDataValue, and its scene tag and user id setters pass straight to
 * CrashReport.
 */
package com.jw.iworker.util;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportUtil {

    /**
     * 初始化腾讯bugly,注意该方法要在主进程中调用
     *
     * @param context
     * @param isDebug
     */
    public static void initCrashReport(Context context, boolean isDebug) {
        String appId = AppUtils.getMetaDataValue("BUGLY_KEY");
        String channelName = AppUtils.getMetaDataValue("CHANNEL_NAME");
        // The strategy carries the channel name into initCrashReport, so it has to be set before
        // that call.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channelName);
        CrashReport.initCrashReport(context, appId, isDebug, strategy);

    }

    /**
     * 设置app使用到了哪个页面,在需要的页面调用
     */
    public static void setUserSceneTag(Context context, int Tag) {
        CrashReport.setUserSceneTag(context, Tag); //上报后的Crash会显示该标签
    }

    /**
     * 设置用户的id
     */
    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

}
