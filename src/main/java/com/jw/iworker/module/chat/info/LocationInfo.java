/*
 * Serializable location record: address, latitude and longitude as strings, a status string and an
 * attendance image FileItem. The no-argument constructor leaves every field null, and the
 * five-argument one sets all five.
 */
package com.jw.iworker.module.chat.info;

import com.jw.iworker.io.base.FileItem;
import java.io.Serializable;

public class LocationInfo implements Serializable {

    private String address;
    /**
     * Coordinates are strings, so nothing here parses or range-checks them.
     */
    private String lat;
    private String lng;
    private String status;
    private FileItem mAttendImage;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor names keep the field's m prefix, giving getmAttendImage and setmAttendImage.
     */
    public FileItem getmAttendImage() {
        return mAttendImage;
    }

    public void setmAttendImage(FileItem mAttendImage) {
        this.mAttendImage = mAttendImage;
    }

    public LocationInfo() {
    }

    public LocationInfo(String address, String lat, String lng, String status, FileItem mAttendImage) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.status = status;
        this.mAttendImage = mAttendImage;
    }
}
