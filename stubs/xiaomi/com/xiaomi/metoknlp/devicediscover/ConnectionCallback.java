package com.xiaomi.metoknlp.devicediscover;

/**
 * Stand-in for the metoknlp SDK's ConnectionCallback, used by DeviceDiscoverManager (in the app's
 * tree): what the NetworkWatcher tells about the network the device is on. It keeps the
 * connection's type (a ConnectivityManager type) and name (the Wi-Fi SSID or the network's extra
 * info), and starts the discovery when the device is on Wi-Fi, where there is a local network to
 * probe.
 */
public class ConnectionCallback {

    private final DeviceDiscoverManager manager;
    private int connectionType = -1;
    private String connectionName;

    public ConnectionCallback(DeviceDiscoverManager manager) {
        this.manager = manager;
    }

    void onConnected(int type, String name, boolean wifi) {
        connectionType = type;
        connectionName = name;
        if (wifi && manager.stage == 0) {
            manager.runNextStep();
        }
    }

    void onDisconnected() {
        connectionType = -1;
        connectionName = null;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public String getConnectionName() {
        return connectionName;
    }
}
