/*
 * Realm-stored group of applications with a name, a type string, a RealmList of
 * NewApplicationModel entries and a headLayout flag. Because it extends RealmObject, Realm
 * persists each field, and the class adds only accessors.
 */
package com.jw.iworker.module.application.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MyNewApplication extends RealmObject {

    private String name;
    private String type;
    /**
     * A RealmList rather than a plain List, so the entries can be stored in Realm together with
     * the group.
     */
    private RealmList<NewApplicationModel> list;
    private boolean headLayout;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<NewApplicationModel> getList() {
        return list;
    }

    public void setList(RealmList<NewApplicationModel> list) {
        this.list = list;
    }

    public boolean isHeadLayout() {
        return headLayout;
    }

    public void setHeadLayout(boolean headLayout) {
        this.headLayout = headLayout;
    }
}
