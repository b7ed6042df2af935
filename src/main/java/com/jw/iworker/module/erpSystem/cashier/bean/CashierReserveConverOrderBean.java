/*
 * Holds the data for converting a reserve order into a pickup, as a three-level tree. The outer
 * object owns one header and a list of entry groups. The header wraps a HeaderDataBean with
 * customer and source-bill fields, and each entry group wraps a list of ReserveConverGoodBean
 * lines. The header and each group carry the same pair of structure and object_data_key strings
 * beside their data. There is no logic here: every accessor reads or writes its field directly, so
 * anything a caller needs checked has to be checked by that caller.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预订单转出 (提货) 时服务端返回的转单数据: 单据头为来源单据信息, 明细为可提货的商品
 */
public class CashierReserveConverOrderBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or renaming a field in this class or a nested one makes copies serialized before
     * the change unreadable. Serializing the tree also needs the objects inside the lists to be
     * serializable.
     */
    private CashierReserveConverOrderHeaderBean header;
    /**
     * Null until set, so iterating code must check for null. The getter returns this same list and
     * does not copy it, so changes through it alter this object.
     */
    private List<CashierReserveConverOrderEntryBean> entrys;

    /**
     * 转单的单据头
     */
    public static class CashierReserveConverOrderHeaderBean implements Serializable {
        private String structure;
        private String object_data_key;
        private HeaderDataBean data;

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public String getObject_data_key() {
            return object_data_key;
        }

        public void setObject_data_key(String object_data_key) {
            this.object_data_key = object_data_key;
        }

        public HeaderDataBean getData() {
            return data;
        }

        public void setData(HeaderDataBean data) {
            this.data = data;
        }
    }

    /**
     * 单据头数据: 客户与来源单据
     */
    public static class HeaderDataBean implements Serializable {
        private String customer_id;
        private String customer_name;
        private String source_bill_id;
        private String source_bill_no;
        private String source_rule_key;
        private String source_object_key;
        private String source_object_name;
        /**
         * A primitive double: a missing value reads as 0.0, which cannot be told apart from a real
         * zero remaining deposit. It is the only numeric field in this header; the others are
         * strings.
         */
        private double remaining_deposit_amt;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getSource_bill_id() {
            return source_bill_id;
        }

        public void setSource_bill_id(String source_bill_id) {
            this.source_bill_id = source_bill_id;
        }

        public String getSource_bill_no() {
            return source_bill_no;
        }

        public void setSource_bill_no(String source_bill_no) {
            this.source_bill_no = source_bill_no;
        }

        public String getSource_rule_key() {
            return source_rule_key;
        }

        public void setSource_rule_key(String source_rule_key) {
            this.source_rule_key = source_rule_key;
        }

        public String getSource_object_key() {
            return source_object_key;
        }

        public void setSource_object_key(String source_object_key) {
            this.source_object_key = source_object_key;
        }

        public double getRemaining_deposit_amt() {
            return remaining_deposit_amt;
        }

        public void setRemaining_deposit_amt(double remaining_deposit_amt) {
            this.remaining_deposit_amt = remaining_deposit_amt;
        }

        public String getSource_object_name() {
            return source_object_name;
        }

        public void setSource_object_name(String source_object_name) {
            this.source_object_name = source_object_name;
        }
    }

    /**
     * 转单的明细分组
     */
    public static class CashierReserveConverOrderEntryBean implements Serializable {
        private String structure;
        private String object_data_key;
        /**
         * The setter stores the caller's list by reference, so later changes to that list show up
         * here as well.
         */
        private List<ReserveConverGoodBean> data;

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public String getObject_data_key() {
            return object_data_key;
        }

        public void setObject_data_key(String object_data_key) {
            this.object_data_key = object_data_key;
        }

        public List<ReserveConverGoodBean> getData() {
            return data;
        }

        public void setData(List<ReserveConverGoodBean> data) {
            this.data = data;
        }
    }

    public CashierReserveConverOrderHeaderBean getHeader() {
        return header;
    }

    public void setHeader(CashierReserveConverOrderHeaderBean header) {
        this.header = header;
    }

    public List<CashierReserveConverOrderEntryBean> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<CashierReserveConverOrderEntryBean> entrys) {
        this.entrys = entrys;
    }
}
