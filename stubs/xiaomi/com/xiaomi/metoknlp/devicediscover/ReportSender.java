/*
 * Fills one Report through setters that each overwrite a single field, the first seven chainable;
 * setDevices keeps its own copy of the list, and toJson writes snake_case keys, with
 * connection_type -1 and an empty devices array until set, while org.json drops the keys still
 * null.
 */
package com.xiaomi.metoknlp.devicediscover;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the metoknlp SDK's ReportSender, used by DeviceDiscoverManager (in the app's tree):
 * collects what discovery learns (this device, its network, the devices seen on it and the public
 * ip) into the report DeviceDiscoverManager hands to its ResultCallback as JSON.
 */
public class ReportSender {

    private final Report report = new Report();

    public ReportSender setModel(String model) {
        report.model = model;
        return this;
    }

    public ReportSender setSystemVersion(String systemVersion) {
        report.systemVersion = systemVersion;
        return this;
    }

    public ReportSender setMac(String mac) {
        report.mac = mac;
        return this;
    }

    public ReportSender setGatewayIp(String gatewayIp) {
        report.gatewayIp = gatewayIp;
        return this;
    }

    public ReportSender setSelfIp(String selfIp) {
        report.selfIp = selfIp;
        return this;
    }

    public ReportSender setConnectionType(int connectionType) {
        report.connectionType = connectionType;
        return this;
    }

    public ReportSender setConnectionName(String connectionName) {
        report.connectionName = connectionName;
        return this;
    }

    public void setLocalIp(String localIp) {
        report.localIp = localIp;
    }

    public void setLocalMac(String localMac) {
        report.localMac = localMac;
    }

    public void setDevices(ArrayList<String> devices) {
        report.devices = new ArrayList<String>(devices);
    }

    public void setRealIp(String realIp) {
        report.realIp = realIp;
    }

    public Report getReport() {
        return report;
    }

    public static class Report {
        String model;
        String systemVersion;
        String mac;
        String gatewayIp;
        String selfIp;
        int connectionType = -1;
        String connectionName;
        String localIp;
        String localMac;
        ArrayList<String> devices = new ArrayList<String>();
        String realIp;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("model", model);
                json.put("system_version", systemVersion);
                json.put("mac", mac);
                json.put("gateway_ip", gatewayIp);
                json.put("self_ip", selfIp);
                json.put("connection_type", connectionType);
                json.put("connection_name", connectionName);
                json.put("local_ip", localIp);
                json.put("local_mac", localMac);
                json.put("devices", new JSONArray(devices));
                json.put("real_ip", realIp);
            } catch (JSONException e) {
                // only non-finite numbers are refused, and there are none
            }
            return json;
        }
    }
}
