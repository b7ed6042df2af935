/*
 * Pushes an unread count onto the app's launcher icon. applyCount first resolves the launch
 * activity through getLauncherComponent. It then either calls a launcher content provider, for two
 * named manufacturers, or sends a broadcast for all other devices.
 */
package com.jw.iworker.commonModule.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * 设置桌面图标上的未读角标
 */
public class BadgeHelper {
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String HUAWEI_BADGE_URI = "content://com.huawei.android.launcher.settings/badge/";

    /**
     * 设置角标数字, 0 为清除
     */
    public static void applyCount(Context context, int badgeCount) throws BadgeException {
        // Resolved before a route is chosen, so a missing launch activity throws before either
        // route sends anything.
        ComponentName launcher = getLauncherComponent(context);
        if (Build.MANUFACTURER.equalsIgnoreCase("Huawei") || Build.MANUFACTURER.equalsIgnoreCase("Honor")) {
            Bundle extras = new Bundle();
            extras.putString("package", launcher.getPackageName());
            extras.putString("class", launcher.getClassName());
            extras.putInt("badgenumber", badgeCount);
            // Any failure of the provider call is rethrown as BadgeException carrying only the
            // original message, and the return below keeps the broadcast from also going out.
            try {
                context.getContentResolver().call(Uri.parse(HUAWEI_BADGE_URI), "change_badge", null, extras);
            } catch (Exception e) {
                throw new BadgeException("unable to set huawei badge: " + e.getMessage());
            }
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }

    /**
     * 本应用的启动界面
     */
    public static ComponentName getLauncherComponent(Context context) throws BadgeException {
        // Null when the package declares no launcher activity; the check below turns that, or a
        // missing component, into BadgeException.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            throw new BadgeException("unable to find launch intent for package " + context.getPackageName());
        }
        return launchIntent.getComponent();
    }
}
