package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation: an android Location that also carries the
 * address parts and the error code the app reads. Error code 0 means a usable fix.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** no fix could be made: no test/setting location and the device has no last known fix */
    public static final int ERROR_CODE_NO_FIX = 2;
    /** the app may not read the device location */
    public static final int ERROR_CODE_NO_PERMISSION = 12;

    private String address;
    private String province;
    private String city;
    private String district;
    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        if (location instanceof AMapLocation) {
            AMapLocation other = (AMapLocation) location;
            address = other.address;
            province = other.province;
            city = other.city;
            district = other.district;
            errorCode = other.errorCode;
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
