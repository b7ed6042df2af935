/*
 * Sets the launcher badge by broadcasting an application-message-update intent that names the
 * app's launch activity and carries the count as text.
 */
package com.jw.iworker.commonModule.badge.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jw.iworker.commonModule.badge.BadgeException;
import com.jw.iworker.commonModule.badge.BadgeHelper;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 小米 (MIUI) 桌面角标: 通过应用消息更新广播设置数字
 */
public class XiaomiBadger {
    private static final String ACTION_APPLICATION_MESSAGE_UPDATE = "android.intent.action.APPLICATION_MESSAGE_UPDATE";
    private static final String EXTRA_COMPONENT_NAME = "android.intent.extra.update_application_component_name";
    private static final String EXTRA_MESSAGE_TEXT = "android.intent.extra.update_application_message_text";

    /**
     * 收到推送消息时设置角标, 0 为清除
     */
    public static void setBadgeNum(Context context, MiPushMessage message, int badgeNum) throws BadgeException {
        // Throws BadgeException before anything is broadcast when the app has no launch activity.
        ComponentName launcher = BadgeHelper.getLauncherComponent(context);
        Intent intent = new Intent(ACTION_APPLICATION_MESSAGE_UPDATE);
        // The component is flattened as package/class, e.g. package "p" with class "p.Main" gives
        // "p/p.Main".
        intent.putExtra(EXTRA_COMPONENT_NAME, launcher.getPackageName() + "/" + launcher.getClassName());
        // 0 is sent as empty text rather than "0"; any other count, e.g. 5, is sent as its decimal
        // string "5".
        intent.putExtra(EXTRA_MESSAGE_TEXT, badgeNum == 0 ? "" : String.valueOf(badgeNum));
        context.sendBroadcast(intent);
    }
}
