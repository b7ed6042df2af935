/*
 * Serializable bean holding a name, a plan_type string, an int count and a single long post_id,
 * with plain accessors and no checks.
 */
package com.jw.iworker.module.workplan.bean;

import java.io.Serializable;

public class PlanAttendRelation implements Serializable {

    private String name;
    private String plan_type;
    private int count;
    /**
     * A single id as a long, unlike the post_ids String in PlanPostRelations.
     */
    private long post_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }
}
