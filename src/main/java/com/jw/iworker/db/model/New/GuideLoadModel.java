/*
 * Persists one guide-image record keyed by id, with a last_time long and an integer status. paths
 * and urls are each a single String. Any structure inside them is written and read as text by the
 * code using this model.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 启动引导图
 */
public class GuideLoadModel extends RealmObject {

    @PrimaryKey
    private long id;
    private long last_time;
    private String paths;
    private int status;
    private String urls;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
