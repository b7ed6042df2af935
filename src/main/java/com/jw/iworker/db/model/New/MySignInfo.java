/*
 * Persists one sign-in record as a Realm row keyed by id. It joins a place (address text, address
 * id, coordinates, store) and a time with links to the customer, task, picture and user involved.
 * Accessors only assign and return values. Link fields are null until set, and primitive columns
 * default to 0 or 0.0.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 签到记录
 */
public class MySignInfo extends RealmObject {

    /**
     * Unique key; saving with Realm's update calls replaces the record holding this id.
     */
    @PrimaryKey
    private long id;
    private String address;
    /**
     * address_id and company_id are plain long columns, not Realm links, so nothing checks that a
     * matching row exists.
     */
    private long address_id;
    private int attend_type;
    private long company_id;
    private String company_name;
    private MyCustomer customer;
    private double date;
    private double lastreply;
    /**
     * lat and lng are a coordinate pair stored as doubles; a record never given a position reads
     * 0.0, 0.0, which is itself a valid point, so 0 cannot signal absence.
     */
    private double lat;
    private double lng;
    /**
     * A single to-one link to a PostPicture row, unlike the picture lists in MyPost and
     * MyTaskFlow.
     */
    private PostPicture picture;
    private long post_comment_id;
    private String remarks;
    private String store;
    /**
     * task links a MyTask row while task_post_id is a separate long column; this class keeps them
     * apart and never derives one from the other.
     */
    private MyTask task;
    private long task_post_id;
    private MyUser user;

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

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public int getAttend_type() {
        return attend_type;
    }

    public void setAttend_type(int attend_type) {
        this.attend_type = attend_type;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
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

    public PostPicture getPicture() {
        return picture;
    }

    public void setPicture(PostPicture picture) {
        this.picture = picture;
    }

    public long getPost_comment_id() {
        return post_comment_id;
    }

    public void setPost_comment_id(long post_comment_id) {
        this.post_comment_id = post_comment_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public MyTask getTask() {
        return task;
    }

    public void setTask(MyTask task) {
        this.task = task;
    }

    public long getTask_post_id() {
        return task_post_id;
    }

    public void setTask_post_id(long task_post_id) {
        this.task_post_id = task_post_id;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
