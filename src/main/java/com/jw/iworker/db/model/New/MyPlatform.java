/*
 * Holds one article as a Realm row and, through Serializable, can also go through Java object
 * serialization; the accessors only copy values in and out.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 公众平台的文章
 */
public class MyPlatform extends RealmObject implements Serializable {

    /**
     * The key is an int, so ids beyond 2,147,483,647 cannot be stored here; Realm rejects a second
     * row with an equal key on plain insert.
     */
    @PrimaryKey
    private int id;
    private String content;
    private String cover_url;
    /**
     * date is a double column whose unit this class does not fix, and an unset value reads 0.0.
     */
    private double date;
    private String document;
    private long platformId;
    private String sumary;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(long platformId) {
        this.platformId = platformId;
    }

    public String getSumary() {
        return sumary;
    }

    public void setSumary(String sumary) {
        this.sumary = sumary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
