/*
 * Turns connectivity broadcasts into ConnectionCallback reports: setCallback reports at once,
 * start registers the receiver only once, and a report is skipped while paused or without a
 * callback, else it carries the Wi-Fi SSID or the network's extra info.
 */
package com.xiaomi.metoknlp.devicediscover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Stand-in for the metoknlp SDK's NetworkWatcher, used by DeviceDiscoverManager (in the app's
 * tree): watches the device's connectivity broadcasts and tells its ConnectionCallback the current
 * connection. pause() holds the reports back until the next start(); stop() stops watching,
 * release() forgets the callback.
 */
public class NetworkWatcher {

    private final Context context;
    private ConnectionCallback callback;
    private boolean registered;
    private boolean paused;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            report();
        }
    };

    public NetworkWatcher(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
        report();
    }

    public void start() {
        paused = false;
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void release() {
        callback = null;
    }

    private void report() {
        if (callback == null || paused) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            callback.onDisconnected();
            return;
        }
        boolean wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
        String name = info.getExtraInfo();
        if (wifi) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                name = wifiManager.getConnectionInfo().getSSID();
            }
        }
        callback.onConnected(info.getType(), name, wifi);
    }
}
