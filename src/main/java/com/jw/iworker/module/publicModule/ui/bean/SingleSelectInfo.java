/*
 * Serializable id, name and type triple for a single pick, with getViewKey building a string key
 * from type and id.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import java.io.Serializable;

public class SingleSelectInfo implements Serializable {

    private long id;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 已选头像栏里这一项的键：类型加 id，同一个 id 的成员和群组不会互相覆盖
     */
    public String getViewKey() {
        // Example: type 1 and id 42 give "1_42".
        return type + "_" + id;
    }
}
