package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Stand-in for the metoknlp SDK's NetUtils, used by DeviceDiscoverManager (in the app's tree):
 * this device's Wi-Fi ip, the Wi-Fi gateway's ip and this device's Wi-Fi MAC address, or null when
 * they are unknown (no Wi-Fi, no permission).
 */
public final class NetUtils {

    /** getIpAddress: this device */
    public static final int IP_SELF = 1;
    /** getIpAddress: the gateway */
    public static final int IP_GATEWAY = 2;

    private NetUtils() {
    }

    public static String getLocalIp(Context context) {
        return getIpAddress(context, IP_SELF);
    }

    public static String getGatewayIp(Context context) {
        return getIpAddress(context, IP_GATEWAY);
    }

    public static String getIpAddress(Context context, int which) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
            if (dhcp == null) {
                return null;
            }
            int ip = which == IP_GATEWAY ? dhcp.gateway : dhcp.ipAddress;
            if (ip == 0) {
                return null;
            }
            // DhcpInfo holds the address with its first byte lowest
            return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return null;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) {
                        text.append(':');
                    }
                    text.append(String.format(Locale.US, "%02x", b & 0xff));
                }
                return text.toString();
            }
        } catch (Exception e) {
            // no interface list
        }
        return null;
    }
}
