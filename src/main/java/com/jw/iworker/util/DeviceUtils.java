/*
 * Reads the screen size in pixels from the given Context's display metrics, and the ANDROID_ID
 * setting through the application context.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.jw.iworker.IworkerApplication;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getDeviceWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设备唯一标识(ANDROID_ID)
     */
    public static String getDeviceIdCode() {
        String id = Settings.Secure.getString(IworkerApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is returned as "", so callers never receive null.
        return id == null ? "" : id;
    }
}
