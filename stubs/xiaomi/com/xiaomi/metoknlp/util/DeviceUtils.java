package com.xiaomi.metoknlp.util;

import android.os.Build;

/**
 * Stand-in for the metoknlp SDK's util.DeviceUtils: the Android version the device runs.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
