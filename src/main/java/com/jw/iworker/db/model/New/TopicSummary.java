/*
 * Realm-stored summary item keyed by type, holding a display name, a gone flag and a number kept
 * as text.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 首页汇总项
 */
public class TopicSummary extends RealmObject {

    /**
     * As the primary key, type allows at most one stored summary per type.
     */
    @PrimaryKey
    private String type;
    private boolean is_gone;
    private String name;
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean is_gone() {
        return is_gone;
    }

    public void setIs_gone(boolean is_gone) {
        this.is_gone = is_gone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
