/*
 * Realm table for one schedule list entry: the item's id, app type, state and plan type codes,
 * time fields, location, text, an optional picture and its owning user. There is no primary key,
 * so writing the same entry twice creates two rows, and a refresh that does not delete the old
 * rows leaves duplicates.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 日程列表的一项
 */
public class ScheduleListModel extends RealmObject {

    private int apptype;
    /**
     * created_at, start_date and end_date are doubles stored without conversion; nothing checks
     * that end_date comes after start_date.
     */
    private double created_at;
    private double end_date;
    private long id;
    private int is_media;
    /**
     * is_whole is a boolean column while is_media is an int, so the two are read differently.
     */
    private boolean is_whole;
    /**
     * lat and lng default to 0.0 when not set, which is also a valid coordinate, so 0,0 cannot
     * mark a missing location.
     */
    private double lat;
    /**
     * Text, not a number; no parsing happens here.
     */
    private String leave_days;
    private double lng;
    /**
     * Links a PostPicture row by its primary key; it is null when the entry has no picture.
     */
    private PostPicture picture;
    private int plan_type;
    private double start_date;
    private int state;
    /**
     * A plain int, narrower than the long id and not a Realm link; nothing checks that the
     * referenced post exists.
     */
    private int task_post_id;
    private String text;
    private MyUser user;

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public double getEnd_date() {
        return end_date;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public boolean is_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLeave_days() {
        return leave_days;
    }

    public void setLeave_days(String leave_days) {
        this.leave_days = leave_days;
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

    public int getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public double getStart_date() {
        return start_date;
    }

    public void setStart_date(double start_date) {
        this.start_date = start_date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTask_post_id() {
        return task_post_id;
    }

    public void setTask_post_id(int task_post_id) {
        this.task_post_id = task_post_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
