/*
 * Stored in Realm without a primary key, so saving the same type twice creates two rows. The
 * elements text must be parsed by callers before use.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 基础选项，elements是选项的JSON文本
 */
public class BaseOption extends RealmObject {

    private String elements;
    private String type;

    public String getElements() {
        return elements;
    }

    public void setElements(String elements) {
        this.elements = elements;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
