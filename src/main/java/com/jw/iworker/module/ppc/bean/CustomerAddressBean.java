/*
 * Serializable holder for one customer address: contact name and phone, address text, coordinates,
 * a default flag, a post id and the customer's id. It has no logic: each setter overwrites its
 * field and each getter returns it.
 */
package com.jw.iworker.module.ppc.bean;

import java.io.Serializable;

public class CustomerAddressBean implements Serializable {

    private String id;
    private String contactName;
    private String contactPhone;
    private String addressInfo;
    /**
     * Coordinates are kept as text here, unlike the double lng and lat of CustomerPassModel, so
     * numeric use needs parsing first.
     */
    private String lng;
    private String lat;
    private boolean isDefault;
    private String postId;
    /**
     * A boxed Long, so an unset customer id reads as null rather than 0.
     */
    private Long customerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Under JavaBeans naming, this getter and setDefault form a property called default.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
