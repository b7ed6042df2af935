/*
 * Holds an entry with id, name and first_char, all plain strings that are stored and returned
 * unchanged and are null until set.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;

public class FilterListItemModel implements Serializable {

    private String id;
    private String name;
    private String first_char;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }
}
