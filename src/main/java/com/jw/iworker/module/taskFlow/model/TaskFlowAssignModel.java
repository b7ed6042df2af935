/*
 * Serializable value object that pairs a long id with a name through plain getters and setters,
 * with no validation or other behavior.
 */
package com.jw.iworker.module.taskFlow.model;

import java.io.Serializable;

public class TaskFlowAssignModel implements Serializable {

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
