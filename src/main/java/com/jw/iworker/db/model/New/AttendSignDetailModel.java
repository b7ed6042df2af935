/*
 * Realm object, also Serializable, describing one attendance sign entry. It holds the user, time,
 * address with coordinates, picture, remarks and attend type, plus optional links to a task, a
 * comment or a customer address. It also carries display fields such as is_show, button_text,
 * button_bg and hasAnimItem. None of these is marked @Ignore, so Realm persists them together with
 * the sign data; objects are keyed by id.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class AttendSignDetailModel extends RealmObject implements Serializable{
    /**
     * Primary key: Realm refuses a second object with the same id, and an insert-or-update with an
     * existing id replaces that stored row.
     */
    @PrimaryKey
    private long id;
    private  String  customer_name;
    /**
     * Defaults to false until set; its getter is is_show().
     */
    private  boolean is_show;

    private  String button_text;
    private  int    button_bg;

    public  boolean is_show() {
        return is_show;
    }

    public  void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public  int getButton_bg() {
        return button_bg;
    }

    public  void setButton_bg(int button_bg) {
        this.button_bg = button_bg;
    }

    public  String getButton_text() {
        return button_text;
    }

    public  void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    /**
     * Link to another Realm object, null until set.
     */
    private   AttendAddressListModel addressListModel;

    public  AttendAddressListModel getAddressListModel() {
        return addressListModel;
    }

    public  void setAddressListModel(AttendAddressListModel addressListModel) {
        this.addressListModel = addressListModel;
    }

    /**
     * Realm saves this flag with the record, so a stored object keeps whatever animation state it
     * had when it was written.
     */
    public boolean isHasAnimItem() {
        return hasAnimItem;
    }

    public void setHasAnimItem(boolean hasAnimItem) {
        this.hasAnimItem = hasAnimItem;
    }

    /** 是否有动画执行 使用 */
    private boolean hasAnimItem;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * 考勤图片地址
     */
    private PostPicture picture;
    /**
     * 类型，进行签到还是签退
     */
    private int state;
    public void setPicture(PostPicture picture) {
        this.picture = picture;
    }

    public PostPicture getPicture() {
        return picture;
    }

    /**
     * Stores any int without checking it.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 签到的用户
     */
    private MyUser user;

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    /**
     * 签到时间
     */
    private double date;
    /**
     * 签到地址
     */
    private String address;
    /**
     * 签到地址的lng
     */
    private double lng;
    /**
     * 签到地址的lat
     */
    private double lat;

    /** 考勤备注 */
    private String remarks;
    /**
     * 考勤类型
     */
    private int attend_type;
    /**
     * 关联任务和日程时，任务和日程id
     */
    private String task_post_id;
    /**
     * 评论id
     */
    private String post_comment_id;
    /**
     * 客户地址id
     */
    private int address_id;

    /**
     * The coordinates are stored apart from the address text, and nothing in this class keeps the
     * two in agreement.
     */
    public double getLng() {
        return lng;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returned exactly as stored, a double, with no unit conversion in this class.
     */
    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getTask_post_id() {
        return task_post_id;
    }

    public void setTask_post_id(String task_post_id) {
        this.task_post_id = task_post_id;
    }

    public String getPost_comment_id() {
        return post_comment_id;
    }

    public void setPost_comment_id(String post_comment_id) {
        this.post_comment_id = post_comment_id;
    }

    /**
     * An int, unlike the String ids task_post_id and post_comment_id, so an unset value reads as 0
     * rather than null.
     */
    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getAttend_type() {
        return attend_type;
    }

    public void setAttend_type(int attend_type) {
        this.attend_type = attend_type;
    }
}
