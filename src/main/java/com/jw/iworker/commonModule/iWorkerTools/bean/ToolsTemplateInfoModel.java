/*
 * Realm-persisted record that stores template settings per view key: whether batches are enabled,
 * the batch type and name, a stock ordering value and the template info as text. Because view_key
 * is the primary key, Realm holds at most one row per view key.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ToolsTemplateInfoModel extends RealmObject {

    /**
     * Realm enforces uniqueness on this key, so writing a second object with the same view_key
     * must go through an update-style write, not a plain insert.
     */
    @PrimaryKey
    private String view_key;
    private boolean batch_is_open;
    private String batch_type;
    private String batchName;
    private String stock_order;
    /**
     * Template info kept as one string, so callers parse it themselves after loading.
     */
    private String infoJson;

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    public boolean isBatch_is_open() {
        return batch_is_open;
    }

    public void setBatch_is_open(boolean batch_is_open) {
        this.batch_is_open = batch_is_open;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getStock_order() {
        return stock_order;
    }

    public void setStock_order(String stock_order) {
        this.stock_order = stock_order;
    }

    public String getInfoJson() {
        return infoJson;
    }

    public void setInfoJson(String infoJson) {
        this.infoJson = infoJson;
    }
}
