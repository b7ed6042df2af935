package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.xiaomi.metoknlp.ResultCallback;
import com.xiaomi.metoknlp.AppConfig;
import com.xiaomi.metoknlp.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton that drives device discovery one stage at a time through runNextStep. The Context
 * given to init must also implement ResultCallback, because notifyResult casts it to that type.
 */
public class DeviceDiscoverManager {

    private static DeviceDiscoverManager instance;

    private Context context;

    private static String serverUrl;

    Object lock = new Object();

    private ConnectionCallback connectionCallback;

    private NetworkWatcher networkWatcher;
    // current discovery step, from 0 (idle) to 4 (result delivered)
    int stage = 0;
    ReportSender reportSender = new ReportSender();

    RealIpTask realIpTask;

    Handler handler = new DiscoverHandler(this);

    public static DeviceDiscoverManager getInstance() {
        if (instance == null) {
            instance = new DeviceDiscoverManager();
        }
        return instance;
    }

    /**
     * The map is keyed by IP with MAC values. The gateway entry is removed from the caller's map
     * itself. The next stage runs only if at least one device is left after that removal.
     */
    private void reportDevices(HashMap<String, String> deviceList) {
        if(null != deviceList) {
            // report self network info, if exists
            String selfIp = NetUtils.getLocalIp(context);
            if(null != reportSender && null != selfIp) {
                reportSender.setLocalIp(selfIp);
                if(deviceList.containsKey(selfIp)) {
                    reportSender.setLocalMac(deviceList.get(selfIp));
                }

            }

            // remove the gateway if present
            String gWayIp = NetUtils.getGatewayIp(context);
            if (null != gWayIp && deviceList.containsKey(gWayIp)) {
                deviceList.remove(gWayIp);
            }

            if (null != reportSender && deviceList.size() > 0) {
                reportSender.setDevices(new ArrayList(deviceList.values()));
                runNextStep();
            }
        }
    }

    private void requestDeviceInfo() {
        // Probe results come back through this manager's handler.
        ProbeScheduler.startProbe(context, handler, 0);
    }

    /**
     * fill the report with this device's info
     */
    private void reportDeviceInfo() {
        String mac = NetUtils.getMacAddress(context);
        String gWayIp = NetUtils.getIpAddress(context, 2);
        String selfIp = NetUtils.getIpAddress(context, 1);
        if(mac != null && gWayIp != null && selfIp != null) {
            if(null != reportSender) {
                reportSender.setModel(Build.MODEL)
                        .setSystemVersion(DeviceUtils.getSystemVersion())
                        .setMac(mac)
                        .setGatewayIp(gWayIp)
                        .setSelfIp(selfIp)
                        .setConnectionType(connectionCallback.getConnectionType())
                        .setConnectionName(connectionCallback.getConnectionName());
            }
        }

    }

    /**
     * continue to do discover device
     */
    private void continueStep() {
        runNextStep();
    }

    /**
     * hand the finished report to the context
     */
    private void notifyResult() {
        // The report is sent only once every stage has completed.
        if (stage == 4 && reportSender != null) {
            String report = reportSender.getReport().toJson().toString();
            ((ResultCallback)context).onResult(report);
        }
    }

    /**
     * use service to get real ip
     */
    private void fetchRealIp() {
        realIpTask = new RealIpTask(this);
        serverUrl = AppConfig.getInstance().getServerUrl();
        // new StringBuffer(String) throws NullPointerException if the configured server URL is
        // null.
        String url = new StringBuffer(serverUrl).append("/api/v2/realip").toString();
        realIpTask.execute(url);
    }

    /**
     * init
     */
    public void init(Context ctx) {
        this.context = ctx;
        connectionCallback = new ConnectionCallback(this);

        networkWatcher = new NetworkWatcher(ctx);
        networkWatcher.start();
        networkWatcher.setCallback(connectionCallback);
    }

    /**
     * release
     */
    public void release() {
        if(networkWatcher != null) {
            networkWatcher.stop();
            networkWatcher.release();
            networkWatcher = null;
        }
        connectionCallback = null;
    }

    /**
     * go to the next discover step
     */
    void runNextStep() {
        if(AppConfig.getInstance().isEnabled()) {
            switch (stage) {
                case 0:
                    stage = 1;
                    reportDeviceInfo();
                    if (null != reportSender) {
                        requestDeviceInfo();
                    }
                    break;
                case 1:
                    stage = 2;
                    continueStep();
                    break;
                case 2:
                    stage = 3;
                    fetchRealIp();
                    break;
                case 3:
                    stage = 4;
                    // realIpTask is assigned only in fetchRealIp, when stage goes from 2 to 3.
                    // This case therefore needs that step to have run first.
                    realIpTask.cancel(true);
                    realIpTask = null;
                    notifyResult();
                    break;
            }
        }
    }

    /**
     * pause
     */
    public void pause() {
        if(null != networkWatcher) {
            networkWatcher.pause();
        }
    }
}
