/*
 * One operand or operator in a linkage expression, stored as type, structure, control key and data
 * strings with no validation.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

/**
 * 联动控制的一个元素: type 为元素类型 (控件/常量/运算符), view_item_key 为控件, data 为数据
 */
public class LinkageControlElementModel {
    private String type;
    private String structure;
    /**
     * Fields that don't apply to an element's type simply stay null, so readers should branch on
     * type before reading the others.
     */
    private String view_item_key;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getView_item_key() {
        return view_item_key;
    }

    public void setView_item_key(String view_item_key) {
        this.view_item_key = view_item_key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
