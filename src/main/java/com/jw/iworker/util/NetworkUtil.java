/*
 * Reports whether an active network exists and is connected. It returns false for a null context
 * or a missing ConnectivityManager.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network this is null, which counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
