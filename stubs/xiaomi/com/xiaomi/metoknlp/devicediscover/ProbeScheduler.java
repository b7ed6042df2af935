package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the metoknlp SDK's ProbeScheduler, used by DeviceDiscoverManager (in the app's
 * tree): finds the devices on the local network. After the given delay it reads the kernel's
 * neighbour (ARP) table on a worker thread and sends the handler MSG_DEVICES with a HashMap of ip
 * to MAC for every complete entry but the gateway's (an empty map when the table cannot be read).
 */
public final class ProbeScheduler {

    public static final int MSG_DEVICES = 1;

    private static final String ARP_TABLE = "/proc/net/arp";

    private ProbeScheduler() {
    }

    public static void startProbe(Context context, final Handler handler, final int delayMs) {
        final String gateway = NetUtils.getGatewayIp(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (delayMs > 0) {
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                HashMap<String, String> devices = readArpTable();
                if (gateway != null) {
                    devices.remove(gateway);
                }
                handler.obtainMessage(MSG_DEVICES, devices).sendToTarget();
            }
        }, "device-probe").start();
    }

    static HashMap<String, String> readArpTable() {
        HashMap<String, String> devices = new HashMap<String, String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(ARP_TABLE));
            String line = reader.readLine(); // column titles
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // IP address, HW type, Flags, HW address, Mask, Device
                if (columns.length >= 4 && !"00:00:00:00:00:00".equals(columns[3]) && !"0x0".equals(columns[2])) {
                    devices.put(columns[0], columns[3]);
                }
            }
        } catch (IOException e) {
            // no table to read
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return devices;
    }
}
