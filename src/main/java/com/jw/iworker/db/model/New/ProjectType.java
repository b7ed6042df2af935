/*
 * Realm table of project types stored as id/name pairs; id is not a primary key, so Realm allows
 * duplicates and a query by id may return several rows.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 项目类型
 */
public class ProjectType extends RealmObject implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
