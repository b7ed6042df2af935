/*
 * Realm model for one field of a form definition: its name, type, length, scale, options, order
 * and flags, the value entered, and optional links to a MyCustomer and a MyProject. Every property
 * is a bare get/set pair with no validation. Nearly all values, including flags and numbers, are
 * kept as Strings, so any parsing, comparison or defaulting happens in the callers.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 自定义审批字段
 */
public class MyCustomFlowField extends RealmObject implements Serializable {

    /**
     * Primary key. Realm allows one row per id, and an unset id defaults to 0.
     */
    @PrimaryKey
    private long id;
    private String company_id;
    /**
     * Optional link to another Realm object. Null means no customer is attached.
     */
    private MyCustomer customer;
    private String field_id;
    /**
     * field_length is kept as text like scale and level, so arithmetic on it needs parsing first.
     */
    private String field_length;
    private String field_name;
    private String field_type;
    private String field_value;
    private String flow;
    /**
     * is_disable and is_required hold flags as text, not booleans, so callers must compare the
     * string itself. A null here is distinct from any flag value.
     */
    private String is_disable;
    private String is_required;
    private String level;
    private String option_value;
    /**
     * Kept as a String, so a Realm sort on this column is lexical. For example, "10" sorts before
     * "2" because '1' < '2'.
     */
    private String order;
    /**
     * Optional link like customer. Null leaves the field unattached to a project.
     */
    private MyProject project;
    private String scale;
    private String store;
    private String workflow_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getField_length() {
        return field_length;
    }

    public void setField_length(String field_length) {
        this.field_length = field_length;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getIs_disable() {
        return is_disable;
    }

    public void setIs_disable(String is_disable) {
        this.is_disable = is_disable;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOption_value() {
        return option_value;
    }

    public void setOption_value(String option_value) {
        this.option_value = option_value;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public MyProject getProject() {
        return project;
    }

    public void setProject(MyProject project) {
        this.project = project;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getWorkflow_id() {
        return workflow_id;
    }

    public void setWorkflow_id(String workflow_id) {
        this.workflow_id = workflow_id;
    }
}
