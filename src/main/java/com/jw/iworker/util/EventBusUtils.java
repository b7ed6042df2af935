/*
 * Wraps the default EventBus so register and unregister check isRegistered first, making repeated
 * or unmatched calls no-ops.
 */
package com.jw.iworker.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus的封装，重复注册/未注册时注销不会报错
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        // A sticky event is also kept by EventBus and delivered to subscribers that register later
        // for sticky events.
        EventBus.getDefault().postSticky(event);
    }
}
