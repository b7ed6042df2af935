/*
 * Serializable option for single-select wheel lists. It holds a name, an id and a selected flag,
 * plus type, order, an attached object and a default value, all through plain accessors. The
 * shared mDefaultInfo is one mutable instance, so setters called on it affect every user of it.
 */
package com.jw.iworker.util.wheel;

import java.io.Serializable;

/**
 * 单选滚轮的一个选项
 */
public class SingleSelectInfo implements Serializable {

    /** 列表最前面的"无"选项 */
    public static final SingleSelectInfo mDefaultInfo = new SingleSelectInfo("无", 0, false);

    private String name;
    private int id;
    private boolean selected;
    private int type;
    private int order;
    /**
     * Serializing an option fails with NotSerializableException if this holds an object that is
     * not Serializable.
     */
    private Object mObj;
    private String default_value;

    /**
     * This leaves the strings and the object null, the numbers 0 and selected false.
     */
    public SingleSelectInfo() {
    }

    /**
     * type, order, mObj and default_value keep their default values.
     */
    public SingleSelectInfo(String name, int id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Object getmObj() {
        return mObj;
    }

    public void setmObj(Object mObj) {
        this.mObj = mObj;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }
}
