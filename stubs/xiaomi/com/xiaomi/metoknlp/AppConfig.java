package com.xiaomi.metoknlp;

/**
 * Stand-in for the metoknlp SDK's AppConfig: whether device discovery may run and the server it
 * asks for the device's public ip. Discovery is off and there is no server: nothing in the app
 * sets them.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private volatile boolean enabled;
    private volatile String serverUrl;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
