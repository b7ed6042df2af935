/*
 * Describes a chosen location: coordinates, address parts (province, city, area), creation time,
 * type, id, attached files and a note. It is Serializable and has no logic except
 * getDetailAddress. The address field and the location field are separate, and getDetailAddress
 * returns location, so the two can differ.
 */
package com.jw.iworker.module.location.model;

import com.jw.iworker.io.base.FileItem;
import java.io.Serializable;
import java.util.List;

public class LocationOptionModel implements Serializable {

    private double lat;
    private double lng;
    private String address;
    /**
     * Holds the detail address line that getDetailAddress returns.
     */
    private String location;
    private String province;
    private String city;
    private String area;
    private long createdTime;
    private int type;
    private long id;
    /**
     * Attached files; null until setFileItem is called.
     */
    private List<FileItem> fileItem;
    private String node;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<FileItem> getFileItem() {
        return fileItem;
    }

    public void setFileItem(List<FileItem> fileItem) {
        this.fileItem = fileItem;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    /**
     * The screens fill the address line in with setLocation and read it back under this name.
     */
    public String getDetailAddress() {
        // Returns null when setLocation was never called, even if address has been set.
        return location;
    }
}
