/*
 * Holds name, id and status_id as strings; extending RealmObject lets Realm persist the fields.
 */
package com.jw.iworker.module.flow.returnMoney.model;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * As a RealmObject, an instance read from Realm is bound to that Realm and its thread, and its
 * getters read from the database.
 */
public class MoneyAccountModel extends RealmObject implements Serializable {

    private String name;
    private String id;
    private String status_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }
}
