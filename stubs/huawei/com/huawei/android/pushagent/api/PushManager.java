package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.huawei.android.pushagent.PushReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Huawei push agent's PushManager. There is no Huawei push server here, so no
 * message comes: requestToken gives the device a token (made once, kept in the app's preferences)
 * and hands it to the app's receivers (onToken); deregisterToken forgets that token.
 * The receivers are the app's PushEventReceiver subclasses the manifest registers for
 * PushReceiver.ACTION; each gets an explicit broadcast.
 */
public final class PushManager {

    private static final String TAG = "HuaweiPushManager";
    private static final String PREFS = "huawei_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private PushManager() {
    }

    public static void requestToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        for (Intent intent : intents(context)) {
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

    private static List<Intent> intents(Context context) {
        Intent query = new Intent(PushReceiver.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        if (receivers == null || receivers.isEmpty()) {
            Log.w(TAG, "no receiver for " + PushReceiver.ACTION + " in the manifest; token dropped");
            return Collections.emptyList();
        }
        List<Intent> intents = new ArrayList<Intent>();
        for (ResolveInfo receiver : receivers) {
            Intent intent = new Intent(PushReceiver.ACTION);
            intent.setClassName(context.getPackageName(), receiver.activityInfo.name);
            intents.add(intent);
        }
        return intents;
    }
}
