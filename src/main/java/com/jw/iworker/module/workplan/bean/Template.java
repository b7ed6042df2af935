/*
 * Serializable bean of an int state, a questStr text and a long id. It does not override equals or
 * hashCode, so as a map key it matches only the same object.
 */
package com.jw.iworker.module.workplan.bean;

import java.io.Serializable;

public class Template implements Serializable {

    private int state;
    private String questStr;
    private long id;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getQuestStr() {
        return questStr;
    }

    public void setQuestStr(String questStr) {
        this.questStr = questStr;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
