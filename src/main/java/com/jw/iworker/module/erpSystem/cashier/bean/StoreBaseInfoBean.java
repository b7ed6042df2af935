/*
 * Holds the store setup the cashier works from, as nested Serializable beans with snake_case
 * fields. The outer bean groups the store and cashier, this device's binding, pay settings,
 * assistants, advert strings and the weighing unit. CashierConfigManager keeps one instance and
 * reads each part through null-checked helpers. Every accessor reads or writes one field, so any
 * part may be null when absent.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收银门店基础信息: 门店与收银员, 本机设备绑定, 支付配置, 导购, 副屏广告, 称重单位
 */
public class StoreBaseInfoBean implements Serializable {
    private StoreInfoBean store_info;
    private PosDeviceBean pos_info;
    private StorePayConfig pay_infos;
    private List<SalesPersonBean> store_assistants;
    /**
     * Plain strings with no further type given here. The getter returns the held list, which is
     * null when not set.
     */
    private List<String> advert;
    /**
     * Read by CashierConfigManager.getWeightConfigInfo, which returns null when either the whole
     * bean or this part is missing.
     */
    private WeightConfigBean weight_config;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public PosDeviceBean getPos_info() {
        return pos_info;
    }

    public void setPos_info(PosDeviceBean pos_info) {
        this.pos_info = pos_info;
    }

    public StorePayConfig getPay_infos() {
        return pay_infos;
    }

    public void setPay_infos(StorePayConfig pay_infos) {
        this.pay_infos = pay_infos;
    }

    public List<SalesPersonBean> getStore_assistants() {
        return store_assistants;
    }

    public void setStore_assistants(List<SalesPersonBean> store_assistants) {
        this.store_assistants = store_assistants;
    }

    public List<String> getAdvert() {
        return advert;
    }

    public void setAdvert(List<String> advert) {
        this.advert = advert;
    }

    public WeightConfigBean getWeight_config() {
        return weight_config;
    }

    public void setWeight_config(WeightConfigBean weight_config) {
        this.weight_config = weight_config;
    }

    /**
     * 门店与当前收银员
     */
    public static class StoreInfoBean implements Serializable {
        /**
         * CashierConfigManager.getStoreId reads this copy, not the store_id held in PosDeviceBean.
         */
        private String store_id;
        private String store_name;
        private String user_id;
        /**
         * Read by CashierConfigManager.getCurCashierAccountName, which gives "" instead when
         * store_info is null.
         */
        private String name;
        private String default_stock_id;
        private String default_stock_name;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDefault_stock_id() {
            return default_stock_id;
        }

        public void setDefault_stock_id(String default_stock_id) {
            this.default_stock_id = default_stock_id;
        }

        public String getDefault_stock_name() {
            return default_stock_name;
        }

        public void setDefault_stock_name(String default_stock_name) {
            this.default_stock_name = default_stock_name;
        }
    }

    /**
     * 本机 POS 设备在后台的绑定记录
     */
    public static class PosDeviceBean implements Serializable {
        /**
         * A long, so it reads 0 when the field is absent, whereas the string fields stay null.
         */
        private long company_id;
        private String device_no;
        /**
         * Read by CashierConfigManager.getDeviceInfo. device_no is not read there, because that
         * class takes the device number from DeviceUtils instead.
         */
        private String device_info;
        private String status_id;
        private String store_id;

        public void setCompany_id(long company_id) {
            this.company_id = company_id;
        }

        public long getCompany_id() {
            return company_id;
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

        public String getStatus_id() {
            return status_id;
        }

        public void setStatus_id(String status_id) {
            this.status_id = status_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }

    /**
     * 门店收款设置: 入账类型与开启的支付方式
     */
    public static class StorePayConfig implements Serializable {
        /**
         * An int here, while TradeOrderHeader keeps a field of the same name as a long.
         */
        private int record_type_id;
        private String record_type_name;
        /**
         * CashierConfigManager.getSupportPayConfigList returns this list, or a new empty list when
         * the list or the whole config is null.
         */
        private List<StoreItemPayConfig> pay_info;

        public int getRecord_type_id() {
            return record_type_id;
        }

        public void setRecord_type_id(int record_type_id) {
            this.record_type_id = record_type_id;
        }

        public String getRecord_type_name() {
            return record_type_name;
        }

        public void setRecord_type_name(String record_type_name) {
            this.record_type_name = record_type_name;
        }

        public List<StoreItemPayConfig> getPay_info() {
            return pay_info;
        }

        public void setPay_info(List<StoreItemPayConfig> pay_info) {
            this.pay_info = pay_info;
        }
    }

    /**
     * 一种支付方式: name 为支付方式编码 (CASH, WEIXIN...), pay_pattern 0 扫顾客付款码 1 顾客扫码
     */
    public static class StoreItemPayConfig implements Serializable {
        /**
         * CashierConfigManager.getPayConfig matches this against a pay type code, ignoring case.
         * The first entry that matches wins, and an entry with a null name never matches.
         */
        private String name;
        private String pay_key;
        private String pay_secret;
        /**
         * An int, so an absent value reads 0. CashierConfigManager.getPayConfigPattern returns it
         * only when a matching config exists and falls back to CashierConstans.PAY_PARRENT_SCAN
         * otherwise.
         */
        private int pay_pattern;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPay_key() {
            return pay_key;
        }

        public void setPay_key(String pay_key) {
            this.pay_key = pay_key;
        }

        public String getPay_secret() {
            return pay_secret;
        }

        public void setPay_secret(String pay_secret) {
            this.pay_secret = pay_secret;
        }

        public int getPay_pattern() {
            return pay_pattern;
        }

        public void setPay_pattern(int pay_pattern) {
            this.pay_pattern = pay_pattern;
        }
    }

    /**
     * 称重单位: 电子秤读数(克)除以 measure_conver_value 得到 measure_unit_name 单位的重量
     */
    public static class WeightConfigBean implements Serializable {
        private String measure_unit_name;
        /**
         * With a reading of 1500 and a value of 1000, the weight is 1.5 of the named unit. As an
         * int it reads 0 when absent, so a caller has to check it before dividing.
         */
        private int measure_conver_value;

        public String getMeasure_unit_name() {
            return measure_unit_name;
        }

        public void setMeasure_unit_name(String measure_unit_name) {
            this.measure_unit_name = measure_unit_name;
        }

        public int getMeasure_conver_value() {
            return measure_conver_value;
        }

        public void setMeasure_conver_value(int measure_conver_value) {
            this.measure_conver_value = measure_conver_value;
        }
    }
}
