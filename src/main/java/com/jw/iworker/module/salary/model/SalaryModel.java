/*
 * Realm-stored row for one salary field: a name, a value, an int field_style and a string
 * field_type; the set of values for either code is not defined here.
 */
package com.jw.iworker.module.salary.model;

import io.realm.RealmObject;

public class SalaryModel extends RealmObject {

    private String field_name;
    /**
     * The value is text even for amounts, so any arithmetic needs the reader to parse it first.
     */
    private String field_value;
    private int field_style;
    private String field_type;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public int getField_style() {
        return field_style;
    }

    public void setField_style(int field_style) {
        this.field_style = field_style;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }
}
