/*
 * Describes this POS device's binding record together with the stores it may be bound to. It holds
 * the record id, company, device number and info, a status id and name, the bound store id and
 * name, and a list of StoresBean choices. Neither this class nor StoresBean implements
 * Serializable. Accessors only read and write fields.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.util.List;

/**
 * 本机 POS 设备的绑定记录 (status_id 0 未绑定, 1 已绑定) 及可绑定的门店
 */
public class PosDeviceSettingInfo {
    private String id;
    /**
     * company_id is a long while the other ids here are Strings. An unset company reads as 0.
     */
    private long company_id;
    private String device_no;
    private String device_info;
    /**
     * A primitive int defaulting to 0. Per the class comment 0 means unbound, so an instance whose
     * status was never set reads as an unbound device.
     */
    private int status_id;
    private String status_name;
    /**
     * store_id and store_name describe the store currently bound. The list below holds the
     * candidates, and nothing here checks that the bound store appears in it.
     */
    private String store_id;
    private String store_name;
    /**
     * Null until set. The getter returns the stored list itself, so callers must check for null
     * and know that edits affect this object.
     */
    private List<StoresBean> stores;

    /**
     * 可绑定的门店
     */
    public static class StoresBean {
        private String store_id;
        private String store_name;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }
}
