/*
 * Stores a reminder choice as an id and a name; it has no primary key, so Realm allows several
 * rows with the same id.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 提醒选项
 */
public class MyRemindOption extends RealmObject implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
