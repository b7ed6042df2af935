package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the Huawei push agent's PushReceiver, the base of the app's Huawei push receiver.
 * The stand-in PushManager reaches receivers with explicit broadcasts of ACTION (the app's
 * receiver must be declared in the manifest with an intent filter for ACTION); PushEventReceiver
 * turns them into callbacks.
 */
public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.huawei.android.push.intent.RECEIVE";

    /** what happened to a shown push notification */
    public enum Event {
        NOTIFICATION_OPENED
    }
}
