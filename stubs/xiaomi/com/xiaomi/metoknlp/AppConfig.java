package com.xiaomi.metoknlp;

/**
 * Stand-in for the metoknlp SDK's AppConfig: whether device discovery may run and the server it
 * asks for the device's public ip. Discovery is off and there is no server until the app sets
 * them; nothing in the app does so today.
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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
