/*
 * Pairs one field id with its value, which is always text whatever the field's kind, so numbers
 * and dates travel as strings.
 */
package com.jw.iworker.module.taskFlow.model;

import java.io.Serializable;

public class SendTaskFlowFieldModel implements Serializable {

    private long field_id;
    private String value;

    public long getField_id() {
        return field_id;
    }

    public void setField_id(long field_id) {
        this.field_id = field_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
