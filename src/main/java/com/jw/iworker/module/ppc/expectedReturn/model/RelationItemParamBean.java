/*
 * Serializable parameter bundle for a relation request. It pairs a bill id and the current
 * object's key with a nested RelationItemBean, its own object, rule and direction keys, and a view
 * key. All values move through plain getters and setters.
 */
package com.jw.iworker.module.ppc.expectedReturn.model;

import java.io.Serializable;

public class RelationItemParamBean implements Serializable {

    /**
     * A primitive long, so it reads as 0 until set.
     */
    private long bill_id;
    private String current_object_key;
    /**
     * Held by reference. Its object_key, rule_key and direction are separate from the fields of
     * the same name below, and nothing here keeps the two sets in step.
     */
    private RelationItemBean relationItemBean;
    private String object_key;
    private String rule_key;
    private String direction;
    /**
     * Found only here, not on RelationItemBean.
     */
    private String view_key;

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public String getCurrent_object_key() {
        return current_object_key;
    }

    public void setCurrent_object_key(String current_object_key) {
        this.current_object_key = current_object_key;
    }

    public RelationItemBean getRelationItemBean() {
        return relationItemBean;
    }

    public void setRelationItemBean(RelationItemBean relationItemBean) {
        this.relationItemBean = relationItemBean;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getRule_key() {
        return rule_key;
    }

    public void setRule_key(String rule_key) {
        this.rule_key = rule_key;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }
}
