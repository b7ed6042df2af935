/*
 * Serializable holder for one batch-submit item: an item key with its database field name and a
 * required flag, a notice text with its own notice item key, a TemplateLayoutTagModel and a view
 * item key. It only stores values through getters and setters. It does no validation, so every
 * field stays null or false until set.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

public class BatchPostDataModel implements Serializable {

    private boolean is_necessary;//是否必填

    private String db_field_name;// 关联字段名称

    private String item_key;

    private String notice_item_key;


    private String notice;//提示语句

    private TemplateLayoutTagModel tagNumModel;

    private String viewItemKey;


    /**
     * The getter takes the field's own name rather than the JavaBean form isIs_necessary(). Bean
     * introspection therefore does not pair it with setIs_necessary as one property.
     */
    public boolean is_necessary() {
        return is_necessary;
    }

    public void setIs_necessary(boolean is_necessary) {
        this.is_necessary = is_necessary;
    }

    public String getDb_field_name() {
        return db_field_name;
    }

    public void setDb_field_name(String db_field_name) {
        this.db_field_name = db_field_name;
    }

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public String getNotice_item_key() {
        return notice_item_key;
    }

    public void setNotice_item_key(String notice_item_key) {
        this.notice_item_key = notice_item_key;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public TemplateLayoutTagModel getTagNumModel() {
        return tagNumModel;
    }

    public void setTagNumModel(TemplateLayoutTagModel tagNumModel) {
        this.tagNumModel = tagNumModel;
    }

    public String getViewItemKey() {
        return viewItemKey;
    }

    public void setViewItemKey(String viewItemKey) {
        this.viewItemKey = viewItemKey;
    }
}
