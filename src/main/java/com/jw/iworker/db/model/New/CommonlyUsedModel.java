/*
 * Keeps a usage count in number, one row per id_type primary key, with type stored as a separate
 * String. There is no increment method, so callers set the new count on the row found by id_type.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 常用联系人(选人时的使用次数)
 */
public class CommonlyUsedModel extends RealmObject {

    @PrimaryKey
    private String id_type;
    private int number;
    private String type;

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
