/*
 * Holds the data for turning a sale into a return, shaped like the reserve conversion bean. One
 * header wraps a HeaderDataBean describing the original sale. That header covers customer, store,
 * source bill, sale rule, discounts, payment and record type. A list of entry groups each wraps
 * OrderReturnGoodBean lines that can be returned. The header and each group repeat the structure
 * and object_data_key pair next to their data. Accessors only read and write fields, so parsing,
 * totals and checks on what may be returned happen in callers.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售单转退货单的数据: 单据头为原销售单信息, 明细为可退商品
 */
public class CashierReturnOrderConverDetailBean implements Serializable {
    /**
     * No serialVersionUID is declared, so changing any field here or in a nested class alters the
     * derived serial form. Data serialized earlier then fails to deserialize.
     */
    private CashierReturnOrderConverDetailHeaderBean header;
    /**
     * Null until set; the getter hands out this list itself, not a copy.
     */
    private List<CashierReturnOrderConverDetailEntryBean> entrys;

    /**
     * 转单的单据头
     */
    public static class CashierReturnOrderConverDetailHeaderBean implements Serializable {
        private String structure;
        private String object_data_key;
        /**
         * Refers to the HeaderDataBean nested in this class. It is a different type from the
         * HeaderDataBean nested in CashierReserveConverOrderBean, despite the same simple name, so
         * code using both must qualify them by their outer class.
         */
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
     * 原销售单的单据头数据
     */
    public static class HeaderDataBean implements Serializable {
        /**
         * Every header field is a String, including ids and amounts, so each is null when not set
         * rather than zero.
         */
        private String customer_id;
        private String customer_name;
        private String store_id;
        private String store_name;
        private String source_bill_id;
        private String source_bill_no;
        /**
         * Both a rule id and a rule key are kept for the source; the two are independent fields,
         * and setting one does not fill the other.
         */
        private String source_rule_id;
        private String source_rule_key;
        private String source_object_key;
        private String sale_rule_id;
        private String sale_rule_name;
        private String sale_rule_content;
        /**
         * The amounts are text, unlike the double amounts on OrderReturnGoodBean lines. Arithmetic
         * needs parsing first, and Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on text that is not a number.
         */
        private String discount_amt;
        private String discount_total_amt;
        private String paid_in_amount;
        /**
         * The payment type is kept as a code plus a display name; nothing here keeps the two in
         * step, so set both together.
         */
        private String pay_type_code;
        private String pay_type_name;
        /**
         * Record type follows the same id-plus-name pattern as store, customer and sale rule.
         */
        private String record_type_id;
        private String record_type_name;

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

        public String getSource_rule_id() {
            return source_rule_id;
        }

        public void setSource_rule_id(String source_rule_id) {
            this.source_rule_id = source_rule_id;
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

        public String getSale_rule_id() {
            return sale_rule_id;
        }

        public void setSale_rule_id(String sale_rule_id) {
            this.sale_rule_id = sale_rule_id;
        }

        public String getSale_rule_name() {
            return sale_rule_name;
        }

        public void setSale_rule_name(String sale_rule_name) {
            this.sale_rule_name = sale_rule_name;
        }

        public String getSale_rule_content() {
            return sale_rule_content;
        }

        public void setSale_rule_content(String sale_rule_content) {
            this.sale_rule_content = sale_rule_content;
        }

        public String getDiscount_amt() {
            return discount_amt;
        }

        public void setDiscount_amt(String discount_amt) {
            this.discount_amt = discount_amt;
        }

        public String getDiscount_total_amt() {
            return discount_total_amt;
        }

        public void setDiscount_total_amt(String discount_total_amt) {
            this.discount_total_amt = discount_total_amt;
        }

        public String getPaid_in_amount() {
            return paid_in_amount;
        }

        public void setPaid_in_amount(String paid_in_amount) {
            this.paid_in_amount = paid_in_amount;
        }

        public String getPay_type_code() {
            return pay_type_code;
        }

        public void setPay_type_code(String pay_type_code) {
            this.pay_type_code = pay_type_code;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public String getRecord_type_id() {
            return record_type_id;
        }

        public void setRecord_type_id(String record_type_id) {
            this.record_type_id = record_type_id;
        }

        public String getRecord_type_name() {
            return record_type_name;
        }

        public void setRecord_type_name(String record_type_name) {
            this.record_type_name = record_type_name;
        }
    }

    /**
     * 转单的明细分组
     */
    public static class CashierReturnOrderConverDetailEntryBean implements Serializable {
        private String structure;
        private String object_data_key;
        /**
         * OrderReturnGoodBean implements Serializable, so a group whose list holds only those
         * lines can be serialized along with the outer object.
         */
        private List<OrderReturnGoodBean> data;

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

        public List<OrderReturnGoodBean> getData() {
            return data;
        }

        public void setData(List<OrderReturnGoodBean> data) {
            this.data = data;
        }
    }

    public CashierReturnOrderConverDetailHeaderBean getHeader() {
        return header;
    }

    public void setHeader(CashierReturnOrderConverDetailHeaderBean header) {
        this.header = header;
    }

    public List<CashierReturnOrderConverDetailEntryBean> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<CashierReturnOrderConverDetailEntryBean> entrys) {
        this.entrys = entrys;
    }
}
