package com.huawei.android.pushagent.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.pushagent.PushReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Huawei push agent's PushManager. There is no Huawei push server here:
 * - requestToken gives the device a token (made once, kept in the app's preferences) and hands it
 *   to the app's receivers (onToken); deregisterToken forgets that token;
 * - messages come from a test or a tool: {@link #deliverMessage(Context, byte[], Bundle)} hands a
 *   pass-through message to onPushMsg, {@link #deliverNotification(Context, String, String, Bundle)}
 *   shows a notification whose tap reaches onEvent as NOTIFICATION_OPENED with the bundle.
 * The receivers are the app's PushEventReceiver subclasses the manifest registers for
 * PushReceiver.ACTION; each gets an explicit broadcast.
 */
public final class PushManager {

    private static final String TAG = "HuaweiPushManager";
    private static final String PREFS = "huawei_push_stand_in";
    private static final String KEY_TOKEN = "token";
    private static final String CHANNEL_ID = "huawei_push";

    private PushManager() {
    }

    public static void requestToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        for (Intent intent : intents(context, PushEventReceiver.KIND_TOKEN, null)) {
            intent.putExtra(PushEventReceiver.EXTRA_TOKEN, token);
            context.sendBroadcast(intent);
        }
    }

    public static void deregisterToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (token != null && token.equals(prefs.getString(KEY_TOKEN, null))) {
            prefs.edit().remove(KEY_TOKEN).apply();
        }
    }

    public static void deliverMessage(Context context, byte[] message, Bundle extras) {
        for (Intent intent : intents(context, PushEventReceiver.KIND_MESSAGE, extras)) {
            intent.putExtra(PushEventReceiver.EXTRA_MESSAGE, message);
            context.sendBroadcast(intent);
        }
    }

    public static void deliverNotification(Context context, String title, String text, Bundle extras) {
        List<Intent> intents = intents(context, PushEventReceiver.KIND_EVENT, extras);
        if (intents.isEmpty()) {
            return;
        }
        Intent open = intents.get(0);
        open.putExtra(PushEventReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name());
        int id = (int) (System.nanoTime() & 0x7fffffff);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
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
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getBroadcast(context, id, open, flags))
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    private static List<Intent> intents(Context context, String kind, Bundle extras) {
        Intent query = new Intent(PushReceiver.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        if (receivers == null || receivers.isEmpty()) {
            Log.w(TAG, "no receiver for " + PushReceiver.ACTION + " in the manifest; " + kind + " dropped");
            return Collections.emptyList();
        }
        List<Intent> intents = new ArrayList<Intent>();
        for (ResolveInfo receiver : receivers) {
            Intent intent = new Intent(PushReceiver.ACTION);
            intent.setClassName(context.getPackageName(), receiver.activityInfo.name);
            intent.putExtra(PushEventReceiver.EXTRA_KIND, kind);
            if (extras != null) {
                intent.putExtra(PushEventReceiver.EXTRA_BUNDLE, extras);
            }
            intents.add(intent);
        }
        return intents;
    }
}
