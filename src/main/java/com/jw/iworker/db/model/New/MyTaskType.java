/*
 * Realm table of task types stored as id/name string pairs; id is not a primary key, so Realm
 * allows duplicate ids and cannot upsert by id.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 任务类型
 */
public class MyTaskType extends RealmObject {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
