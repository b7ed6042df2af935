/*
 * Posts a system notification for a hybrid-app message and decides which screen a tap opens.
 * showNotification first drops empty application ids, then asks checkIsCanSendNotifycation whether
 * push is on and a user is logged in on this device. The tap target depends on the company and the
 * module. A message for another company opens the company list. A message for the current company
 * opens HybridAppActivity if the module exists locally, and otherwise opens the home page with a
 * flag. createNotification builds the notification from the user's vibration and sound settings.
 * The notification id is the company id, so a newer notification for the same company replaces the
 * earlier one.
 */
package com.jw.iworker.module.application.hybridApp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.MyCompanyListActivity;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.Utils;

public class HybridNotificationUtils {

    public static void showNotification(String applicationId, long companyId, String message) {

        if ((applicationId != null) && !TextUtils.isEmpty(applicationId)) {

            boolean isCanSendNotifycation = checkIsCanSendNotifycation();
            if (isCanSendNotifycation) {
                Context context = IworkerApplication.getContext();
                // Strips every brace, so an id written as "{abc}" becomes the folder name "abc"
                // used for the local module check and the index.html path.
                String appPath = applicationId.replaceAll("[\\{\\}]", "");
                Intent intent = new Intent();

                // Converting the long to a String and back yields the same value, so this is a
                // plain comparison with the stored current company id.
                boolean isCurrentComapny = (Long.parseLong(String.valueOf(companyId)) == SocketConfig.getCompanyId(context));
                if (!isCurrentComapny) {
                    intent.setClass(context, MyCompanyListActivity.class);
                } else {

                    boolean isCanOpenLocalModule = HybridAppManager.checkLocalIsExistsHybridMoudle(appPath);
                    if (isCanOpenLocalModule) {
                        intent.putExtra("hybird_path", HybridAppConstants.LOAD_WEB_PATH + appPath + "/index.html");
                        intent.putExtra("intent_app_id", applicationId);
                        intent.setClass(context, HybridAppActivity.class);
                    } else {
                        // The home page gets this flag when the module is not installed locally.
                        intent.putExtra("is_change_application_moudle", true);
                        intent.setClass(context, HomePageActivity.class);
                    }
                }
                Notification notification = createNotification(message, intent);
                if (notification != null) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // parseInt needs companyId to fit in an int; a larger id throws
                    // NumberFormatException, which is not caught here.
                    notificationManager.notify(Integer.parseInt(String.valueOf(companyId)), notification);
                }
            }
        }
    }

    @Nullable
    private static boolean checkIsCanSendNotifycation() {
        Context context = IworkerApplication.getContext();
        boolean isCanPush = SocketConfig.getIsOpenPushMsg(context);
        Utils.isApplicationBroughtToBackground(context);
        boolean isScreenOn = SocketConfig.getScreenIsOn(context);
        boolean isBackGrounded = true;
        boolean isCanShowPushMsg = true;
        if (!isCanPush || (!isBackGrounded && isScreenOn)) {
            isCanShowPushMsg = false;
        }
        if (!isCanShowPushMsg || SocketConfig.getUserId(context) == 0) {
            return false;
        } else {
            boolean isLoginOther = SocketConfig.getOtherUserIsLogin(context);
            boolean isUserLoginApp = SocketConfig.getUserIsLogin(context);
            if (isLoginOther) {
                Logger.v("账号在其它地方登陆了......");
            }
            if (!isUserLoginApp) {
                Logger.v("账号未登陆app......");
            }
            return !isLoginOther && isUserLoginApp;
        }
    }


    /**
     * Returns null if building fails, and showNotification then skips notify.
     */
    private static Notification createNotification(String msg, Intent intent) {
        Context context = IworkerApplication.getContext();
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.icon_jw_app_icon)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(msg)
                    .setTicker(msg)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setShowWhen(true);
            int defaults = Notification.DEFAULT_LIGHTS;
            // 设置是否 开启震动
            if (SocketConfig.getPushVibration(context)) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            builder.setDefaults(defaults);
            // The context is the application context rather than an Activity, so starting the
            // activity from the PendingIntent needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every notification uses request code 0, so PendingIntents that differ only in extras
            // match one another, and FLAG_UPDATE_CURRENT gives the matching one the newest extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);

            // 设置是否 开启 消息提示声
            if (SocketConfig.getPushMsgSound(context)) {
                defaults |= Notification.DEFAULT_SOUND;
                builder.setDefaults(defaults);
            } else {
                // 不开启消息提示声
                defaults &= ~Notification.DEFAULT_SOUND;
                builder.setDefaults(defaults);
            }
            return builder.build();
        } catch (Exception e) {
            Logger.v("显示通知失败了!" + e.getMessage());
        }
        return null;
    }
}
