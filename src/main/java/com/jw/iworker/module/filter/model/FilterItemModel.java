/*
 * Describes one filter group with a group key, type, title, an int is_required and a data string,
 * all stored without checks or parsing.
 */
package com.jw.iworker.module.filter.model;

import java.io.Serializable;

public class FilterItemModel implements Serializable {

    private String type;
    /**
     * data is kept as plain text with no structure imposed, so any parsing of it happens in the
     * caller.
     */
    private String data;
    private String group_key;
    /**
     * An int rather than a boolean; it is 0 when never set.
     */
    private int is_required;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public int getIs_required() {
        return is_required;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
