/*
 * Holds one survey title as a Realm row with no primary key.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

/**
 * 问卷题目
 */
public class MySurvey extends RealmObject {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
