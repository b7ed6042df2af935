/*
 * Realm-stored salary history entry with a title, a wage amount kept as text rather than a number,
 * and a long id; without a primary key annotation, Realm enforces no uniqueness on id.
 */
package com.jw.iworker.module.salary.model;

import io.realm.RealmObject;

public class HistoricalSalaryModel extends RealmObject {

    private String title;
    private String actual_wages;
    private long id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActual_wages() {
        return actual_wages;
    }

    public void setActual_wages(String actual_wages) {
        this.actual_wages = actual_wages;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
