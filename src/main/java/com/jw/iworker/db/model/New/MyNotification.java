/*
 * Persists one notification as a Realm row, with a plain getter and setter for each column. On
 * managed objects Realm's generated proxy overrides these accessors, so code should read and write
 * through them rather than the fields.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 系统通知
 */
public class MyNotification extends RealmObject {

    /**
     * Realm keeps id unique in this table, so an update-style save with the same id replaces the
     * stored notification instead of adding a second one.
     */
    @PrimaryKey
    private long id;
    private String date;
    private boolean is_system;
    private String link_module;
    private long post_id;
    /**
     * To-one link to a MyUser row; copying the notification into Realm also stores or links that
     * user.
     */
    private MyUser sender;
    private String text;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean is_system() {
        return is_system;
    }

    public void setIs_system(boolean is_system) {
        this.is_system = is_system;
    }

    public String getLink_module() {
        return link_module;
    }

    public void setLink_module(String link_module) {
        this.link_module = link_module;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public MyUser getSender() {
        return sender;
    }

    public void setSender(MyUser sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
