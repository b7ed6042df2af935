package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the MiPush SDK's MiPushClient. There is no Xiaomi push server here:
 * - registerPush gives the device a registration id (made once, kept in the app's preferences)
 *   and reports the "register" command result (code 0, argument the id) to the app's receivers;
 * - unregisterPush forgets the id, getRegId returns it (null when not registered);
 * - messages come from a test or a tool through {@link #deliver(Context, MiPushMessage)}: a
 *   pass-through message goes straight to the receivers, a notification message is reported as
 *   arrived and shown in the notification bar, and tapping it reports it as clicked.
 * The receivers are the app's PushMessageReceiver subclasses that the manifest registers for
 * PushMessageReceiver.ACTION; each gets an explicit broadcast.
 */
public final class MiPushClient {

    private static final String TAG = "MiPushClient";
    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_REG_ID = "reg_id";
    private static final String CHANNEL_ID = "mipush";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REG_ID, regId).apply();
        }
        MiPushCommandMessage result = new MiPushCommandMessage("register", 0, Collections.singletonList(regId));
        send(context, PushMessageReceiver.KIND_COMMAND, result);
        send(context, PushMessageReceiver.KIND_REGISTER, result);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_REG_ID).apply();
    }

    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }

    /**
     * Hands a pushed message to the app, as the push service would when it arrives.
     */
    public static void deliver(Context context, MiPushMessage message) {
        if (message.isPassThrough()) {
            send(context, PushMessageReceiver.KIND_PASS_THROUGH, message);
            return;
        }
        send(context, PushMessageReceiver.KIND_ARRIVED, message);
        List<ResolveInfo> receivers = receivers(context);
        if (receivers.isEmpty()) {
            return;
        }
        Intent click = intent(context, receivers.get(0), PushMessageReceiver.KIND_CLICKED, message);
        int id = (int) (System.nanoTime() & 0x7fffffff);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, click, flags);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        builder.setSmallIcon(icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    private static List<ResolveInfo> receivers(Context context) {
        Intent query = new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryBroadcastReceivers(query, 0);
        return found == null ? Collections.<ResolveInfo>emptyList() : found;
    }

    private static Intent intent(Context context, ResolveInfo receiver, String kind, Serializable payload) {
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setClassName(context.getPackageName(), receiver.activityInfo.name);
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD, payload);
        return intent;
    }

    private static void send(Context context, String kind, Serializable payload) {
        List<ResolveInfo> receivers = receivers(context);
        if (receivers.isEmpty()) {
            Log.w(TAG, "no receiver for " + PushMessageReceiver.ACTION + " in the manifest; " + kind + " dropped");
        }
        for (ResolveInfo receiver : receivers) {
            context.sendBroadcast(intent(context, receiver, kind, payload));
        }
    }
}
