/*
 * Writes verbose messages to Logcat under one fixed tag, but only while isDebug is true. isDebug
 * starts as the build's DEBUG flag and, being public and non-final, can be reassigned at runtime.
 */
package com.jw.iworker.util;

import android.util.Log;

import com.jw.iworker.BuildConfig;

/**
 * 日志，只在debug包输出
 */
public class Logger {
    private static final String TAG = "iworker";
    public static boolean isDebug = BuildConfig.DEBUG;

    public static void v(String msg) {
        if (isDebug && msg != null) {
            Log.v(TAG, msg);
        }
    }

    /**
     * @param format String.format的格式
     */
    public static void v(String format, Object... args) {
        if (isDebug && format != null) {
            String msg;
            try {
                // If formatting throws, for example "%d" given a String argument, the raw format
                // string is logged instead.
                msg = args == null || args.length == 0 ? format : String.format(format, args);
            } catch (Exception e) {
                msg = format;
            }
            Log.v(TAG, msg);
        }
    }
}
