/*
 * Persists one unread count per link_id, the primary key, so each link has at most one row. The
 * count reads 0 until set.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 会话的未读数
 */
public class MessageGroupNumber extends RealmObject {

    @PrimaryKey
    private String link_id;
    private int number;

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
