/*
 * Describes one store that can be patrolled, with its id, name, plan text and an extra JSON
 * payload; it is Serializable, so whole instances can be serialized.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import java.io.Serializable;

/**
 * 可巡店的门店 (按当前位置获取); json_data 为提交巡店单时带回的门店数据
 */
public class CruiseStoreBean implements Serializable {
    /**
     * Stays 0 until set.
     */
    private long store_id;
    private String store_name;
    private String patrol_store_plan;
    /**
     * Kept as raw text and never parsed here, so its structure is set wholly by the code that
     * fills it and reads it.
     */
    private String json_data;

    public long getStore_id() {
        return store_id;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getPatrol_store_plan() {
        return patrol_store_plan;
    }

    public void setPatrol_store_plan(String patrol_store_plan) {
        this.patrol_store_plan = patrol_store_plan;
    }

    public String getJson_data() {
        return json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }
}
