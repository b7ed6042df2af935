package com.xiaomi.metoknlp.devicediscover;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the metoknlp SDK's RealIpTask, used by DeviceDiscoverManager (in the app's tree):
 * asks the configured server (GET on the url given to execute) for the ip the device is seen with
 * from outside, puts the answer (the response body, trimmed) into the manager's report and moves
 * discovery on. On a failure the report keeps no public ip and discovery still moves on.
 */
public class RealIpTask extends AsyncTask<String, Void, String> {

    private final DeviceDiscoverManager manager;

    public RealIpTask(DeviceDiscoverManager manager) {
        this.manager = manager;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8").trim();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String realIp) {
        synchronized (manager.lock) {
            if (manager.realIpTask != this || manager.stage != 3) {
                return;
            }
            if (manager.reportSender != null) {
                manager.reportSender.setRealIp(realIp);
            }
            manager.runNextStep();
        }
    }
}
