/*
 * Serializable bean with a type, a name, an int count and a post_ids string, exposed through plain
 * getters and setters.
 */
package com.jw.iworker.module.workplan.bean;

import java.io.Serializable;

public class PlanPostRelations implements Serializable {

    private String type;
    private String name;
    private int count;
    /**
     * Several ids share one String here; nothing in this class splits it or checks it against
     * count.
     */
    private String post_ids;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPost_ids() {
        return post_ids;
    }

    public void setPost_ids(String post_ids) {
        this.post_ids = post_ids;
    }
}
