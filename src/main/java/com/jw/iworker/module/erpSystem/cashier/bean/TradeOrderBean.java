/*
 * Holds one cashier bill and its goods as Serializable beans read from JSON, in two shapes. List
 * rows fill the top-level id, bill number, amount and pay fields, while a detail fills header and
 * entrys. Goods sit in groups under entrys, and getCombinEntrys joins them into one flat list
 * unless a flat list was set. The selected flag is kept out of JSON by the fastjson annotation and
 * holds selection state on the device.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收银单据 (销售单, 预售单, 退货单): header 为单据头, entrys 为按结构分组的明细, 列表接口的行同时带有单据头的主要字段
 */
public class TradeOrderBean implements Serializable {
    /**
     * A long that reads 0 when absent, whereas orderId here and TradeOrderHeader.id are strings.
     */
    private long id;
    private String orderId;
    /**
     * bill_no, bill_amount, pay_type_code and payment_status_name repeat fields of
     * TradeOrderHeader. The top-level copies and the header copies are set apart, and nothing here
     * copies one into the other.
     */
    private String bill_no;
    private double bill_amount;
    private String pay_type_code;
    private String payment_status_name;
    /**
     * Kept only at the top level; the header holds a saler name instead. An id of this kind is
     * what CashierConfigManager.querySalesPersonBean matches against.
     */
    private String saler_id;
    /**
     * Null on list rows unless the JSON carries it. The getter returns it without a null check.
     */
    private TradeOrderHeader header;
    private List<TradeOrderEntry> entrys;
    /**
     * When set, even to an empty list, it takes the place of the list built from entrys.
     */
    private List<TradeOrderEntryGoodBean> combinEntrys;
    /**
     * fastjson neither writes nor reads this flag, so it starts false on every parsed bill.
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean selected;

    /**
     * 所有分组的明细合成一个列表 (未设置时由 entrys 得出)
     */
    public List<TradeOrderEntryGoodBean> getCombinEntrys() {
        // Builds a fresh list only when no flat list was set and entrys exists; with both null the
        // method returns null. The built list is not stored, so each call makes a new one, and
        // items added to it are not kept in the bean.
        if (combinEntrys == null && entrys != null) {
            // For groups holding goods [A, B], then null data, then [C], the result is [A, B, C]:
            // in group order, then in order within each group.
            List<TradeOrderEntryGoodBean> goods = new ArrayList<>();
            for (TradeOrderEntry entry : entrys) {
                // Null groups and groups with null data are skipped rather than failing. Null
                // goods inside a group are copied as they are.
                if (entry != null && entry.getData() != null) {
                    goods.addAll(entry.getData());
                }
            }
            return goods;
        }
        return combinEntrys;
    }

    /**
     * Setting null brings back the list built from entrys on the next get.
     */
    public void setCombinEntrys(List<TradeOrderEntryGoodBean> combinEntrys) {
        this.combinEntrys = combinEntrys;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 单据头
     */
    public static class TradeOrderHeader implements Serializable {
        private String id;
        private String bill_no;
        private String object_key;
        private String bill_type_name;
        /**
         * bill_status and bill_status_name are held side by side, as are payment_status_id and
         * payment_status_name. Neither is derived from the other here.
         */
        private String bill_status;
        private String bill_status_name;
        private double bill_amount;
        /**
         * These header totals are separate from the per-good qty and return_qty, and nothing here
         * sums the goods into them.
         */
        private double bill_qty;
        private double return_qty;
        private double discount_amt;
        private double discount_total_amt;
        /**
         * The three deposit amounts are independent doubles. Nothing here relates deposit_amt to
         * the available and remaining values, so each reads only what the JSON held, or 0.
         */
        private double deposit_amt;
        private double available_deposit_amt;
        private double remaining_deposit_amt;
        private double paid_in_amount;
        private String pay_type_code;
        private int payment_status_id;
        private String payment_status_name;
        /**
         * A long here, while StoreBaseInfoBean.StorePayConfig holds record_type_id as an int.
         */
        private long record_type_id;
        private String customer_name;
        private String saler_name;
        private String operator_name;
        /**
         * Kept as the raw string from JSON; no date parsing happens here.
         */
        private String operate_date;
        /**
         * A bill number held as a string only; nothing here looks that bill up.
         */
        private String source_bill_no;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBill_no() {
            return bill_no;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        public String getObject_key() {
            return object_key;
        }

        public void setObject_key(String object_key) {
            this.object_key = object_key;
        }

        public String getBill_type_name() {
            return bill_type_name;
        }

        public void setBill_type_name(String bill_type_name) {
            this.bill_type_name = bill_type_name;
        }

        public String getBill_status() {
            return bill_status;
        }

        public void setBill_status(String bill_status) {
            this.bill_status = bill_status;
        }

        public String getBill_status_name() {
            return bill_status_name;
        }

        public void setBill_status_name(String bill_status_name) {
            this.bill_status_name = bill_status_name;
        }

        public double getBill_amount() {
            return bill_amount;
        }

        public void setBill_amount(double bill_amount) {
            this.bill_amount = bill_amount;
        }

        public double getBill_qty() {
            return bill_qty;
        }

        public void setBill_qty(double bill_qty) {
            this.bill_qty = bill_qty;
        }

        public double getReturn_qty() {
            return return_qty;
        }

        public void setReturn_qty(double return_qty) {
            this.return_qty = return_qty;
        }

        public double getDiscount_amt() {
            return discount_amt;
        }

        public void setDiscount_amt(double discount_amt) {
            this.discount_amt = discount_amt;
        }

        public double getDiscount_total_amt() {
            return discount_total_amt;
        }

        public void setDiscount_total_amt(double discount_total_amt) {
            this.discount_total_amt = discount_total_amt;
        }

        public double getDeposit_amt() {
            return deposit_amt;
        }

        public void setDeposit_amt(double deposit_amt) {
            this.deposit_amt = deposit_amt;
        }

        public double getAvailable_deposit_amt() {
            return available_deposit_amt;
        }

        public void setAvailable_deposit_amt(double available_deposit_amt) {
            this.available_deposit_amt = available_deposit_amt;
        }

        public double getRemaining_deposit_amt() {
            return remaining_deposit_amt;
        }

        public void setRemaining_deposit_amt(double remaining_deposit_amt) {
            this.remaining_deposit_amt = remaining_deposit_amt;
        }

        public double getPaid_in_amount() {
            return paid_in_amount;
        }

        public void setPaid_in_amount(double paid_in_amount) {
            this.paid_in_amount = paid_in_amount;
        }

        public String getPay_type_code() {
            return pay_type_code;
        }

        public void setPay_type_code(String pay_type_code) {
            this.pay_type_code = pay_type_code;
        }

        public String getPayment_status_name() {
            return payment_status_name;
        }

        public void setPayment_status_name(String payment_status_name) {
            this.payment_status_name = payment_status_name;
        }

        public int getPayment_status_id() {
            return payment_status_id;
        }

        public void setPayment_status_id(int payment_status_id) {
            this.payment_status_id = payment_status_id;
        }

        public long getRecord_type_id() {
            return record_type_id;
        }

        public void setRecord_type_id(long record_type_id) {
            this.record_type_id = record_type_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getSaler_name() {
            return saler_name;
        }

        public void setSaler_name(String saler_name) {
            this.saler_name = saler_name;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public String getOperate_date() {
            return operate_date;
        }

        public void setOperate_date(String operate_date) {
            this.operate_date = operate_date;
        }

        public String getSource_bill_no() {
            return source_bill_no;
        }

        public void setSource_bill_no(String source_bill_no) {
            this.source_bill_no = source_bill_no;
        }
    }

    /**
     * 一组明细: structure 为明细结构 (商品 / 赠品)
     */
    public static class TradeOrderEntry implements Serializable {
        /**
         * Held as a plain string. getCombinEntrys ignores it and joins every group alike, whatever
         * its structure.
         */
        private String structure;
        private String object_data_key;
        /**
         * getCombinEntrys skips a group whose data is null, so a null here drops the group from
         * the flat list instead of failing.
         */
        private List<TradeOrderEntryGoodBean> data;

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

        public List<TradeOrderEntryGoodBean> getData() {
            return data;
        }

        public void setData(List<TradeOrderEntryGoodBean> data) {
            this.data = data;
        }
    }

    /**
     * 明细中的一个商品
     */
    public static class TradeOrderEntryGoodBean implements Serializable {
        /**
         * A long line id that reads 0 when absent, separate from the string sku_id.
         */
        private long id;
        private String sku_id;
        private String sku_no;
        private String sku_name;
        private String unit;
        private double qty;
        private double return_qty;
        private double price;
        /**
         * price, qty and amount are each set on their own. amount is not worked out from qty times
         * price here.
         */
        private double amount;
        /**
         * Read through is_free() and written through setIs_free; false when absent.
         */
        private boolean is_free;
        private boolean is_weighing;

        public boolean is_free() {
            return is_free;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public boolean is_weighing() {
            return is_weighing;
        }

        public void setIs_weighing(boolean is_weighing) {
            this.is_weighing = is_weighing;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public double getReturn_qty() {
            return return_qty;
        }

        public void setReturn_qty(double return_qty) {
            this.return_qty = return_qty;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public double getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(double bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getPay_type_code() {
        return pay_type_code;
    }

    public void setPay_type_code(String pay_type_code) {
        this.pay_type_code = pay_type_code;
    }

    public String getPayment_status_name() {
        return payment_status_name;
    }

    public void setPayment_status_name(String payment_status_name) {
        this.payment_status_name = payment_status_name;
    }

    public String getSaler_id() {
        return saler_id;
    }

    public void setSaler_id(String saler_id) {
        this.saler_id = saler_id;
    }

    public TradeOrderHeader getHeader() {
        return header;
    }

    public void setHeader(TradeOrderHeader header) {
        this.header = header;
    }

    /**
     * Returns the held list, not a copy, and may be null. getCombinEntrys reads it when no flat
     * list was set.
     */
    public List<TradeOrderEntry> getEntrys() {
        return entrys;
    }

    /**
     * Replacing entrys does not clear a flat list set through setCombinEntrys, which still wins on
     * the next get.
     */
    public void setEntrys(List<TradeOrderEntry> entrys) {
        this.entrys = entrys;
    }
}
