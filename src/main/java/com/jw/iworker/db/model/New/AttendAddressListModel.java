/*
 * Holds one attendance address as a Realm record that is also Serializable, so it can be stored
 * and also passed around as a plain Java object. The id is its primary key, and the other fields
 * are plain get/set pairs with no checks.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 考勤地址
 */
public class AttendAddressListModel extends RealmObject implements Serializable {

    /**
     * As the primary key, id allows only one stored address per value.
     */
    @PrimaryKey
    private long id;
    private String address;
    private long currentTime;
    /**
     * Setters accept any double, with no range check on latitude or longitude.
     */
    private double lat;
    private double lng;
    private String name;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
