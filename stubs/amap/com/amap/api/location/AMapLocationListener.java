package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener: receives each fix (or failure) an
 * AMapLocationClient reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
