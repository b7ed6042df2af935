/*
 * Stores one platform entry as a Realm row keyed by id, with a double date and a title, each
 * reached through its plain getter and setter.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 公众平台
 */
public class MyPlatformInfo extends RealmObject {

    @PrimaryKey
    private long id;
    private double date;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
