/*
 * One option entry with a numeric id and a display name, held in memory only.
 */
package com.jw.iworker.db.model.New;

/**
 * 基础选项中的一项
 */
public class BaseOptionElements {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
