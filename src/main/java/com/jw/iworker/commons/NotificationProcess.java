/*
 * Turns push messages into system notifications, but only when push is enabled in SocketConfig and
 * the app is either in the background or has its screen off. showNotification then checks each
 * message separately: it needs a positive badge count, a user id that matches the stored one, and
 * a logged-in state with no login elsewhere. Tapping the notification opens the home page when the
 * message's company is the current one, otherwise the company list. Sound, vibration and lights
 * follow the stored preferences, and the NotificationManager is fetched on first use and kept in a
 * static field.
 */
package com.jw.iworker.commons;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.device.sound.SoundManager;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.MyCompanyListActivity;
import com.jw.iworker.module.publicModule.ui.bean.PushMessage;
import com.jw.iworker.util.Logger;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationProcess {
    /**
     * The application context is read once at class load and is used by both startPush overloads.
     */
    private static Context context = IworkerApplication.getContext();
    private static NotificationManager mNotifMan;

    /**
     * A single message is wrapped in a list so both entry points share the same gating; a null
     * message is ignored.
     */
    public static void startPush(PushMessage message) {
        if (message == null) {
            return;
        }
        List<PushMessage> pushMessages = new ArrayList<>();
        pushMessages.add(message);
        NotificationProcess.startPush(pushMessages);
    }

    public static void startPush(List<PushMessage> pushMessages) {
        if (pushMessages == null || pushMessages.size() ==0) {
            return;
        }
        boolean isPushState = SocketConfig.getIsOpenPushMsg(context);
        boolean isBackground = Utils.isApplicationBroughtToBackground(context);
        boolean isLightScreen = SocketConfig.getScreenIsOn(context);
        // While push is off, or the app is in the foreground with the screen on, messages are
        // dropped rather than queued.
        if (isPushState && (isBackground || !isLightScreen)) {
            for (PushMessage pushMessage : pushMessages) {
                showNotification(context, pushMessage);
            }
        }
    }

    private static void showNotification(Context context, PushMessage text) {
        try {
            // getBadges must parse as an integer; a non-numeric value throws, the catch below logs
            // it, and nothing is shown.
            if (text != null && Integer.parseInt(text.getBadges())>0) {
                long userId = SocketConfig.getUserId(context);
                // The user id is compared through its string form, so any value whose text parses
                // as a long works.
                long pushUserId = Long.parseLong(String.valueOf(text.getUser_id()));
                if (userId == pushUserId) {
                    boolean isLoginOther = SocketConfig.getOtherUserIsLogin(context);
                    boolean isLogin = SocketConfig.getUserIsLogin(context);
                    if (!isLoginOther && isLogin) {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                .setSmallIcon(R.mipmap.icon_jw_app_icon)
                                .setContentTitle(context.getResources().getString(R.string.app_name))
                                .setContentText(text.getAlert())
                                .setTicker(text.getAlert())
                                .setWhen(System.currentTimeMillis())
                                .setAutoCancel(true)
                                .setShowWhen(true);
                        // Lights are always part of the defaults; vibration is added only when the
                        // vibration preference is set.
                        int defaults = Notification.DEFAULT_LIGHTS;
                        if (SocketConfig.getPushVibration(context)) {
                            defaults |= Notification.DEFAULT_VIBRATE;
                        }
                        Intent intent = new Intent();
                        boolean targetCompany = Long.parseLong(String.valueOf(text.getCompany_id())) == SocketConfig.getCompanyId(context);
                        if (targetCompany) {
                            intent.setClass(context, HomePageActivity.class);
                        } else {
                            intent.setClass(context, MyCompanyListActivity.class);
                        }
                        // FLAG_UPDATE_CURRENT reuses an earlier matching PendingIntent with
                        // request code 0, so an older notification with the same target keeps
                        // responding.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(pendingIntent);
                        if (SocketConfig.getPushMsgSound(context)) {
                            // A named sound other than "default" is played directly through
                            // SoundManager rather than as a notification default, and it bypasses
                            // the throttle below.
                            if (StringUtils.isNotBlank(text.getSound()) && !(text.getSound().equals("default"))) {
                                SoundManager.playMessageSound(text.getSound());
                            } else {
                                // The default sound is throttled: it is added only when more than
                                // SOUND_MAXIMUM_TIME has passed since the last play, and the
                                // timestamp is updated at that point. Otherwise defaults is reset
                                // to lights only, which also drops any vibration added above.
                                if (System.currentTimeMillis() - SoundManager.lastPlayMsgSoundTime > SoundManager.SOUND_MAXIMUM_TIME) {
                                    SoundManager.lastPlayMsgSoundTime = System.currentTimeMillis();
                                    defaults |= Notification.DEFAULT_SOUND;
                                } else {
                                    defaults = Notification.DEFAULT_LIGHTS;
                                }
                            }
                        }
                        builder.setDefaults(defaults);
                        if(mNotifMan == null)
                            mNotifMan = (NotificationManager) context
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                        // The company id serves as the notification id, so a newer message from
                        // the same company replaces the notification already shown for it.
                        mNotifMan.notify(Integer.parseInt(String.valueOf(text.getCompany_id())), builder.build());
                    } else {
                        // When the login checks fail, no notification is shown and the reason is
                        // only logged.
                        if (isLoginOther) {
                            Logger.v("账号在其它地方登陆了......");
                        }
                        if (!isLogin) {
                            Logger.v("账号未登陆app......");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including parse errors in the badge count or the ids, ends in a log
            // line with no notification.
            Logger.v("显示通知失败了!" + e.getMessage());
        }
    }
}
