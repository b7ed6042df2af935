/*
 * Realm object keyed by a unique id that stores a single long, promptVersionTime, with a plain
 * getter and setter for each field.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppControlModel extends RealmObject {
    @PrimaryKey
    private long id;
    private long promptVersionTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPromptVersionTime() {
        return promptVersionTime;
    }

    public void setPromptVersionTime(long promptVersionTime) {
        this.promptVersionTime = promptVersionTime;
    }

}
