/*
 * Holds one custom field value as three Strings: key, display name and value. It has no primary
 * key, so each save adds a new row. Contacts and businesses embed it in lists.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 自定义字段的值
 */
public class CustomerFields extends RealmObject implements Serializable {

    private String key;
    private String name;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
