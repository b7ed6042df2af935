/*
 * Holds one sort option: a display name and whether it is checked. checked is false until it is
 * set.
 */
package com.jw.iworker.module.member.model;

import java.io.Serializable;

public class OrderRuleModel implements Serializable {

    private boolean checked;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
