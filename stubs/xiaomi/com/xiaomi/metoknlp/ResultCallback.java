package com.xiaomi.metoknlp;

/**
 * Stand-in for the metoknlp SDK's ResultCallback: what receives DeviceDiscoverManager's finished
 * report (JSON text). The Context given to DeviceDiscoverManager.init must implement it.
 */
public interface ResultCallback {
    void onResult(String report);
}
