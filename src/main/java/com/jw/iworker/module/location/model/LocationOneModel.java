/*
 * Carries one check-in record as a Serializable object so it can be put in an Intent extra.
 * LocationCaleandarShotListActivity fills it from a MySignInfo and sends it to
 * AttendDetailActivity. It has only getters and setters with no validation. Primitive ids default
 * to 0 when unset, while customerAddressId is a boxed Long that stays null until it is set.
 */
package com.jw.iworker.module.location.model;

import java.io.Serializable;

public class LocationOneModel implements Serializable {

    private String address;
    /**
     * Copied unchanged from the source record's date by the list screen, with no unit conversion.
     */
    private double date;
    private double lat;
    private double lng;
    /**
     * The list screen sets this only when the record has a positive task id and an attached task,
     * so otherwise it stays 0.
     */
    private long task_post_id;
    /**
     * The list screen fills this from the record's remarks.
     */
    private String node;
    private String original_pic;
    /**
     * The three picture fields hold one image at different sizes; the list screen sets each to an
     * empty string when the record has no picture.
     */
    private String thumbnail_pic;
    private long id;
    private long address_id;
    private String bmiddle_pic;
    /**
     * The accessors keep the m prefix (getmCustomerId, setmCustomerId), so under JavaBeans naming
     * the property is mCustomerId.
     */
    private long mCustomerId;
    private String mCustomerName;
    private long post_comment_id;
    private long userId;
    private String userName;
    private String contactName;
    private String contactPhone;
    /**
     * Boxed so that "not set" is null; getCustomerAddressId can return null and unboxing it into a
     * long would throw.
     */
    private Long customerAddressId;
    /**
     * False unless a setter changes it.
     */
    private boolean defaultAddress;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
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

    public long getTask_post_id() {
        return task_post_id;
    }

    public void setTask_post_id(long task_post_id) {
        this.task_post_id = task_post_id;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getOriginal_pic() {
        return original_pic;
    }

    public void setOriginal_pic(String original_pic) {
        this.original_pic = original_pic;
    }

    public String getThumbnail_pic() {
        return thumbnail_pic;
    }

    public void setThumbnail_pic(String thumbnail_pic) {
        this.thumbnail_pic = thumbnail_pic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public String getBmiddle_pic() {
        return bmiddle_pic;
    }

    public void setBmiddle_pic(String bmiddle_pic) {
        this.bmiddle_pic = bmiddle_pic;
    }

    public long getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(long mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getmCustomerName() {
        return mCustomerName;
    }

    public void setmCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public long getPost_comment_id() {
        return post_comment_id;
    }

    public void setPost_comment_id(long post_comment_id) {
        this.post_comment_id = post_comment_id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public Long getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(Long customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
