/*
 * Lazily creates one Handler bound to the main Looper, so anything posted through getInstance()
 * from any thread runs on the UI thread.
 */
package com.jw.iworker.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler，单例
 */
public class MainHandler extends Handler {
    private static volatile MainHandler sInstance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        // Double-checked locking; the volatile field makes the finished instance visible to every
        // thread that reads it.
        if (sInstance == null) {
            synchronized (MainHandler.class) {
                if (sInstance == null) {
                    sInstance = new MainHandler();
                }
            }
        }
        return sInstance;
    }
}
