package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

/**
 * Stand-in for the Huawei push agent's PushEventReceiver: the app's receiver extends it and gets
 * the device token (onToken), pass-through messages (onPushMsg) and notification events
 * (onEvent) that the stand-in PushManager broadcasts.
 */
public class PushEventReceiver extends PushReceiver {

    static final String EXTRA_KIND = "huawei_push_kind";
    static final String EXTRA_TOKEN = "huawei_push_token";
    static final String EXTRA_MESSAGE = "huawei_push_message";
    static final String EXTRA_EVENT = "huawei_push_event";
    static final String EXTRA_BUNDLE = "huawei_push_bundle";

    static final String KIND_TOKEN = "token";
    static final String KIND_MESSAGE = "message";
    static final String KIND_EVENT = "event";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (KIND_TOKEN.equals(kind)) {
            onToken(context, intent.getStringExtra(EXTRA_TOKEN), bundle);
        } else if (KIND_MESSAGE.equals(kind)) {
            onPushMsg(context, intent.getByteArrayExtra(EXTRA_MESSAGE), bundle);
        } else if (KIND_EVENT.equals(kind)) {
            onEvent(context, Event.valueOf(intent.getStringExtra(EXTRA_EVENT)), bundle);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
