/*
 * Describes one custom field of a task flow: its definition (type, length, scale, size, order,
 * required flag, option values, input and visible scopes), the value entered, and optional links
 * to a business, customer or project. Unlike the other models it does not extend RealmObject, so
 * Realm does not store it as a table. It lives as a plain Java object and can go through Java
 * serialization.
 */
package com.jw.iworker.db.model.New;

import java.io.Serializable;

/**
 * 任务流的字段
 */
public class MyTaskFlowCustomerFields implements Serializable {

    /**
     * Serializing an instance also serializes business, customer and project when they are
     * non-null, so their runtime classes must be serializable or writeObject throws
     * NotSerializableException.
     */
    private MyBusiness business;
    private boolean can_view;
    private MyCustomer customer;
    private int date_type;
    private String description;
    /**
     * field_id and id are two separate longs with no key or uniqueness rule, since this class is
     * not a Realm model.
     */
    private long field_id;
    private long id;
    private boolean input_enable;
    private String input_scope;
    /**
     * is_required is an int, not a boolean, so callers test it against numbers; it defaults to 0.
     */
    private int is_required;
    /**
     * length, scale and size are independent ints that default to 0; no setter checks them against
     * each other or against value.
     */
    private int length;
    private String name;
    private String option_value;
    private int order;
    private MyProject project;
    private int scale;
    private int size;
    private int type;
    /**
     * The field's content is kept as a String whatever its type, so the caller must convert
     * numeric or date values.
     */
    private String value;
    private String visible_scope;

    public MyBusiness getBusiness() {
        return business;
    }

    public void setBusiness(MyBusiness business) {
        this.business = business;
    }

    public boolean isCan_view() {
        return can_view;
    }

    public void setCan_view(boolean can_view) {
        this.can_view = can_view;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getField_id() {
        return field_id;
    }

    public void setField_id(long field_id) {
        this.field_id = field_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInput_enable() {
        return input_enable;
    }

    public void setInput_enable(boolean input_enable) {
        this.input_enable = input_enable;
    }

    public String getInput_scope() {
        return input_scope;
    }

    public void setInput_scope(String input_scope) {
        this.input_scope = input_scope;
    }

    public int getIs_required() {
        return is_required;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOption_value() {
        return option_value;
    }

    public void setOption_value(String option_value) {
        this.option_value = option_value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public MyProject getProject() {
        return project;
    }

    public void setProject(MyProject project) {
        this.project = project;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVisible_scope() {
        return visible_scope;
    }

    public void setVisible_scope(String visible_scope) {
        this.visible_scope = visible_scope;
    }
}
