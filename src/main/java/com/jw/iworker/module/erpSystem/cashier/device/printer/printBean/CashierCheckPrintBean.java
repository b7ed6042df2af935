/*
 * Data model for a cashier reconciliation receipt. It holds header fields (shop, cashier account,
 * check time, period), a total count, and a list of CheckItemBean, one per transaction category.
 * Each category has its own count and amount, plus a TransactionTypeBean list with one entry per
 * payment method. The class only holds values and does no totalling, so all_count and
 * item_all_count are whatever was set.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printBean;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;
import java.util.List;

/**
 * 收银对账单: 对账时间段内的交易笔数, 按交易类型和支付方式汇总
 */
public class CashierCheckPrintBean extends BasePrintModel {
    private String shopName;
    private String cashierAccountName;
    /**
     * Kept as text and printed as given; nothing here parses it.
     */
    private String checkTime;
    /**
     * Start of the reconciliation period as text; end_date closes it.
     */
    private String start_date;
    private String end_date;
    /**
     * Total number of transactions in the period; it is set directly, not computed from list.
     */
    private int all_count;
    /**
     * One entry per transaction category; null until setList is called.
     */
    private List<CheckItemBean> list;

    /**
     * 一类交易 (销售, 退货, 充值...) 的汇总
     */
    public static class CheckItemBean implements java.io.Serializable {
        /**
         * Category label, such as sale, refund or top-up.
         */
        private String item_name;
        /**
         * Number of transactions in this category; it is set directly, not summed from item_data.
         */
        private int item_all_count;
        /**
         * Amount kept as text, so it prints exactly as supplied, with no rounding.
         */
        private String item_all_Amount;
        /**
         * Breakdown of this category by payment method; null until set.
         */
        private List<TransactionTypeBean> item_data;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public int getItem_all_count() {
            return item_all_count;
        }

        public void setItem_all_count(int item_all_count) {
            this.item_all_count = item_all_count;
        }

        public String getItem_all_Amount() {
            return item_all_Amount;
        }

        public void setItem_all_Amount(String item_all_Amount) {
            this.item_all_Amount = item_all_Amount;
        }

        public List<TransactionTypeBean> getItem_data() {
            return item_data;
        }

        public void setItem_data(List<TransactionTypeBean> item_data) {
            this.item_data = item_data;
        }
    }

    /**
     * 一种支付方式的笔数与金额
     */
    public static class TransactionTypeBean implements java.io.Serializable {
        /**
         * Name of the payment method.
         */
        private String pay_type_name;
        /**
         * Number of transactions paid this way.
         */
        private int count;
        /**
         * Amount as text, like item_all_Amount, so no number formatting is applied here.
         */
        private String amount;

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCashierAccountName() {
        return cashierAccountName;
    }

    public void setCashierAccountName(String cashierAccountName) {
        this.cashierAccountName = cashierAccountName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public List<CheckItemBean> getList() {
        return list;
    }

    public void setList(List<CheckItemBean> list) {
        this.list = list;
    }
}
