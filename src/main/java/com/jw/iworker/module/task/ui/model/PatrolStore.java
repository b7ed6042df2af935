/*
 * Realm-persisted record of a patrol store, holding an id, two keys and a title, with plain
 * getters and setters for each column. It also implements Serializable, so instances can be
 * written with Java object serialization.
 */
package com.jw.iworker.module.task.ui.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class PatrolStore extends RealmObject implements Serializable {

    /**
     * Realm's primary key, so each stored record needs a distinct id.
     */
    @PrimaryKey
    private long patrol_store_id;
    private String object_key;
    private String detail_view_key;
    private String title;

    public long getPatrol_store_id() {
        return patrol_store_id;
    }

    public void setPatrol_store_id(long patrol_store_id) {
        this.patrol_store_id = patrol_store_id;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getDetail_view_key() {
        return detail_view_key;
    }

    public void setDetail_view_key(String detail_view_key) {
        this.detail_view_key = detail_view_key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
