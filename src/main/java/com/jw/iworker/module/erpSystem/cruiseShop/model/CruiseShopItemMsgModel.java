/*
 * Holds the result of one checked entry in a patrol record: the field name, rating value, text,
 * photo string, photo list and the id of a task created from it. It is a Serializable value object
 * with no logic.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 巡店记录中一个检查条目的结果: 评价, 说明, 照片与转出的整改任务
 */
public class CruiseShopItemMsgModel implements Serializable {
    private String filed_name;
    private String interval_value;
    private String text_record;
    private String photo_record;
    /**
     * The list is stored and returned as given, not copied.
     */
    private List<String> photo;
    /**
     * A primitive long, so it reads 0 until set, and a zero value here cannot be told apart from
     * an unset one.
     */
    private long transfer_task_id;

    public String getFiled_name() {
        return filed_name;
    }

    public void setFiled_name(String filed_name) {
        this.filed_name = filed_name;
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

    public long getTransfer_task_id() {
        return transfer_task_id;
    }

    public void setTransfer_task_id(long transfer_task_id) {
        this.transfer_task_id = transfer_task_id;
    }
}
