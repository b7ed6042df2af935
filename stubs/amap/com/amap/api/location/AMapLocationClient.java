package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient. There is no AMap location service here;
 * a fix comes, in this order, from:
 * 1. a location a test set with {@link #setTestLocation(AMapLocation)};
 * 2. the system properties amap.lat and amap.lng (with optional amap.address, amap.province,
 *    amap.city, amap.district);
 * 3. the newest last known fix of the device's LocationManager, from the providers the option's
 *    mode names (this fix has no address).
 * Without any of them the listener gets a location with error code ERROR_CODE_NO_FIX (or
 * ERROR_CODE_NO_PERMISSION when the app may not read the device location). Results are reported
 * on the main thread: once after startLocation, then every interval until stopLocation, unless
 * the option asks for a single fix.
 */
public class AMapLocationClient {

    private static AMapLocation testLocation;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lastLocation = location;
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // the listener may have stopped the client
            if (started) {
                if (option.isOnceLocation() || option.getInterval() <= 0) {
                    started = false;
                } else {
                    handler.postDelayed(this, option.getInterval());
                }
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Sets (or with null clears) the location every client reports from now on.
     */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location == null ? null : new AMapLocation(location);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locateTask);
        started = true;
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    private AMapLocation locate() {
        AMapLocation location;
        if (testLocation != null) {
            location = new AMapLocation(testLocation);
        } else if (System.getProperty("amap.lat") != null && System.getProperty("amap.lng") != null) {
            location = fromProperties();
        } else {
            location = fromDevice();
        }
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && !option.isNeedAddress()) {
            location.setAddress(null);
            location.setProvince(null);
            location.setCity(null);
            location.setDistrict(null);
        }
        return location;
    }

    private AMapLocation fromProperties() {
        AMapLocation location = new AMapLocation("setting");
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("amap.lat").trim()));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.lng").trim()));
        } catch (NumberFormatException e) {
            return failure(AMapLocation.ERROR_CODE_NO_FIX);
        }
        location.setTime(System.currentTimeMillis());
        location.setAddress(System.getProperty("amap.address"));
        location.setProvince(System.getProperty("amap.province"));
        location.setCity(System.getProperty("amap.city"));
        location.setDistrict(System.getProperty("amap.district"));
        return location;
    }

    private AMapLocation fromDevice() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return failure(AMapLocation.ERROR_CODE_NO_FIX);
        }
        List<String> providers = new ArrayList<String>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location newest = null;
        for (String provider : providers) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return failure(AMapLocation.ERROR_CODE_NO_PERMISSION);
            } catch (IllegalArgumentException e) {
                // this provider is not on the device
                continue;
            }
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            return failure(AMapLocation.ERROR_CODE_NO_FIX);
        }
        return new AMapLocation(newest);
    }

    private static AMapLocation failure(int code) {
        AMapLocation location = new AMapLocation("none");
        location.setErrorCode(code);
        return location;
    }
}
