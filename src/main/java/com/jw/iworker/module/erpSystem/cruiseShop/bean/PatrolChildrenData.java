/*
 * Stores what was filled in for one check entry: the chosen rating value, a text, a required flag,
 * photo fields and an edit flag. Photos appear in several forms side by side: a photo_record
 * string, a photo list, and separate key and value lists.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个检查条目已填写的数据: 评价档位, 说明文字与照片
 */
public class PatrolChildrenData implements Serializable {
    private long id;
    /**
     * Holds the chosen rating as text, and nothing in this class ties it to a PatrolTemplateType.
     */
    private String interval_value;
    private String text_record;
    /**
     * A String rather than a boolean, so callers compare its text value.
     */
    private String is_require;
    private String photo_record;
    private List<String> photo;
    /**
     * Keys and values sit in two separate lists, and nothing in this class keeps their lengths
     * equal, so callers that pair them by index must check both.
     */
    private List<String> photo_record_key;
    private List<String> photo_record_value;
    /**
     * Defaults to false until setIsEdit is called.
     */
    private boolean isEdit;

    /**
     * 是否为本地保存的编辑数据 (is_edit)
     */
    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInterval_value() {
        return interval_value;
    }

    public void setInterval_value(String interval_value) {
        this.interval_value = interval_value;
    }

    public String getText_record() {
        return text_record;
    }

    public void setText_record(String text_record) {
        this.text_record = text_record;
    }

    public String getIs_require() {
        return is_require;
    }

    public void setIs_require(String is_require) {
        this.is_require = is_require;
    }

    public String getPhoto_record() {
        return photo_record;
    }

    public void setPhoto_record(String photo_record) {
        this.photo_record = photo_record;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public List<String> getPhoto_record_key() {
        return photo_record_key;
    }

    public void setPhoto_record_key(List<String> photo_record_key) {
        this.photo_record_key = photo_record_key;
    }

    public List<String> getPhoto_record_value() {
        return photo_record_value;
    }

    public void setPhoto_record_value(List<String> photo_record_value) {
        this.photo_record_value = photo_record_value;
    }
}
