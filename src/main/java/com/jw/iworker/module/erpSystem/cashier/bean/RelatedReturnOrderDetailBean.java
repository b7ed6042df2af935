/*
 * Holds the goods of return bills already generated, as nested Serializable beans: the outer bean
 * keeps a list of groups, and each group keeps its own list of goods. Nothing is computed here.
 * Every accessor reads or writes one field, and ReturnOrderBean keeps a list of the inner good
 * type.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已生成的退货单详情
 */
public class RelatedReturnOrderDetailBean implements Serializable {
    /**
     * Null until set. The getter returns the held list itself, so callers must check for null, and
     * any change to that list is seen by every holder of this bean.
     */
    private List<RelatedReturnOrderDetailEntryBean> entrys;

    /**
     * 退货单的明细分组
     */
    public static class RelatedReturnOrderDetailEntryBean implements Serializable {
        /**
         * structure and object_data_key are kept as plain strings with no check;
         * TradeOrderBean.TradeOrderEntry has the same three-field shape.
         */
        private String structure;
        private String object_data_key;
        /**
         * Null by default, not an empty list, so code walking the groups must check each group's
         * data before reading it.
         */
        private List<RelatedReturnOrderGoodEntryBean> data;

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

        public List<RelatedReturnOrderGoodEntryBean> getData() {
            return data;
        }

        public void setData(List<RelatedReturnOrderGoodEntryBean> data) {
            this.data = data;
        }
    }

    /**
     * 退货单中的一个商品
     */
    public static class RelatedReturnOrderGoodEntryBean implements Serializable {
        private String sku_id;
        private String sku_no;
        private String sku_name;
        /**
         * qty, price and amount are three separate values. Nothing here multiplies qty by price,
         * so amount holds only what was set.
         */
        private double qty;
        private double price;
        private double amount;
        /**
         * False when not set. It is read through is_weighing() and written through setIs_weighing.
         */
        private boolean is_weighing;

        public boolean is_weighing() {
            return is_weighing;
        }

        public void setIs_weighing(boolean is_weighing) {
            this.is_weighing = is_weighing;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getSku_no() {
            return sku_no;
        }

        public void setSku_no(String sku_no) {
            this.sku_no = sku_no;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    public List<RelatedReturnOrderDetailEntryBean> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<RelatedReturnOrderDetailEntryBean> entrys) {
        this.entrys = entrys;
    }
}
