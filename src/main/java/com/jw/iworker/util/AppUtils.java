/*
 * Reads this package's version name, version code and application meta-data from PackageManager,
 * and asks ActivityManager whether the app's main process is in the foreground. Failed lookups
 * turn into fixed fallback values instead of exceptions.
 */
package com.jw.iworker.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jw.iworker.IworkerApplication;

import java.util.List;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * Returns "" both when the package lookup fails and when the manifest declares no versionName.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 版本号(versionCode)的字符串
     */
    public static String getVersonCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The code is returned as text, so callers comparing versions must parse it back; a
            // failed lookup yields "0".
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 读取AndroidManifest中application的meta-data，没有时返回""
     */
    public static String getMetaDataValue(String name) {
        // Uses the application context rather than a caller's, so it works from code that has no
        // Context of its own.
        Context context = IworkerApplication.getContext();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                Object value = appInfo.metaData.get(name);
                if (value != null) {
                    // Non-string entries come back through toString, so an integer meta-data value
                    // of 123 becomes "123".
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 应用是否已经不在前台
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager the app counts as still in the foreground, while a null process
        // list or no matching process counts as background.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package is checked, and only IMPORTANCE_FOREGROUND
            // counts as foreground; visible or service importance is reported as background.
            if (context.getPackageName().equals(info.processName)) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
