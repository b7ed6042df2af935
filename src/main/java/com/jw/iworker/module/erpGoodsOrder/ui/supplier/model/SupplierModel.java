/*
 * Stores a supplier in Realm, keyed by id: contact person and phone, address and location,
 * coordinates, manager, source and a build date. As a RealmObject it is read and written through
 * Realm, and managed instances should be read through these accessors.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.supplier.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * 供应商, 以 id 为主键存于 Realm
 */
public class SupplierModel extends RealmObject implements Serializable {
    /**
     * Realm keeps one supplier per id. Saving a new object with an id that is already stored
     * either collides with the existing row or replaces it, depending on how it is saved.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String link_man;
    private String link_phone;
    private String province;
    private String city;
    private String address;
    /**
     * The text location is kept apart from lat and lng, and nothing here keeps them in step.
     */
    private String location;
    /**
     * Unset coordinates read as 0.0, which is also a real position, so 0.0 alone cannot mark
     * missing data.
     */
    private double lat;
    private double lng;
    /**
     * manager_id is a long and reads 0 when no manager was set.
     */
    private long manager_id;
    private String manager_name;
    private String source;
    /**
     * A double with no stated unit; it is stored and returned unchanged.
     */
    private double build_date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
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

    public long getManager_id() {
        return manager_id;
    }

    public void setManager_id(long manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getBuild_date() {
        return build_date;
    }

    public void setBuild_date(double build_date) {
        this.build_date = build_date;
    }
}
