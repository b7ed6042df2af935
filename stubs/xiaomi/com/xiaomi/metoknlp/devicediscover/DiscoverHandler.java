package com.xiaomi.metoknlp.devicediscover;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the metoknlp SDK's DiscoverHandler, used by DeviceDiscoverManager (in the app's
 * tree): takes the probe's device list on the main thread. The devices' MAC addresses go into the
 * manager's report and, when there is at least one, discovery moves on to its next step.
 */
public class DiscoverHandler extends Handler {

    private final DeviceDiscoverManager manager;

    public DiscoverHandler(DeviceDiscoverManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what != ProbeScheduler.MSG_DEVICES || !(msg.obj instanceof HashMap)) {
            return;
        }
        HashMap<String, String> devices = (HashMap<String, String>) msg.obj;
        synchronized (manager.lock) {
            if (manager.stage != 1 || manager.reportSender == null) {
                return;
            }
            ArrayList<String> macs = new ArrayList<String>(devices.values());
            if (!macs.isEmpty()) {
                manager.reportSender.setDevices(macs);
                manager.runNextStep();
            }
        }
    }
}
