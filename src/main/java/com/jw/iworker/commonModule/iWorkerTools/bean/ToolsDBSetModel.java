/*
 * Pairs a layout tag model with a database field name and the string value to set for that field,
 * as plain stored fields.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 *@describe 设置字段值的Model类
 */


public class ToolsDBSetModel implements Serializable{
    /**
     * The setter keeps the reference it is given; nothing here copies the tag model.
     */
    private TemplateLayoutTagModel tagNumModel;
    private String dbFieldName;
    /**
     * Always a string whatever the field type, so any conversion is up to the caller.
     */
    private String value;

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }

    public String getDbFieldName() {
        return dbFieldName;
    }

    public void setDbFieldName(String dbFieldName) {
        this.dbFieldName = dbFieldName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
