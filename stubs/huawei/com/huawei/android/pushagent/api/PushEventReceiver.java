package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

/**
 * Stand-in for the Huawei push agent's PushEventReceiver: the app's receiver extends it and gets
 * the device token (onToken) that the stand-in PushManager broadcasts; pass-through messages
 * (onPushMsg) and notification events (onEvent) never come, as there is no push server.
 */
public class PushEventReceiver extends PushReceiver {

    static final String EXTRA_TOKEN = "huawei_push_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        onToken(context, intent.getStringExtra(EXTRA_TOKEN), new Bundle());
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
