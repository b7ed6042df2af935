/*
 * Describes one product line on a return, keeping both the original sale values and this return's
 * values. It holds SKU identity and picture, unit, quantity, price and amount, the returned
 * quantity and refund, and links back to the source bill and entry. It also holds the stock
 * location, a checked flag and a weighing flag. Accessors only read and write fields. Nothing here
 * ties back_qty to qty or refund_amount to price, so any limit, such as a returned quantity not
 * exceeding the original, must be enforced by callers.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 退货时的一条商品明细: qty 为原单数量, back_qty / refund_amount 为本次退货的数量和金额
 */
public class OrderReturnGoodBean implements Serializable {
    /**
     * The structure and object_data_key pair also appears on the entry group that holds this line,
     * and each line keeps its own copy.
     */
    private String structure;
    private String object_data_key;
    private String sku_id;
    private String sku_name;
    private String sku_no;
    private String sku_code;
    private String sku_pic;
    private String unit;
    /**
     * unit_decimal is a double, unlike the String unit name beside it, and it defaults to 0.0 when
     * absent.
     */
    private double unit_decimal;
    /**
     * All quantity and money fields are primitive doubles defaulting to 0.0. A line never given
     * back_qty therefore reads as returning nothing, and binary floating point can leave small
     * rounding remainders in sums.
     */
    private double qty;
    private double price;
    private double amount;
    private double back_qty;
    private double refund_amount;
    private String note;
    private String company_id;
    private String description;
    /**
     * Kept as a String, not a boolean, so tests on it must compare text and handle null.
     */
    private String is_free;
    private String source_bill_id;
    /**
     * source_entry_id, together with source_bill_id, identifies the original sale line this return
     * line comes from.
     */
    private String source_entry_id;
    private String source_object_key;
    private String source_object_name;
    /**
     * A primitive long, so a line without a stock set reads stock_id 0.
     */
    private long stock_id;
    private String stock_name;
    /**
     * Defaults to false, so every line starts unchecked unless setChecked is called.
     */
    private boolean checked;
    /**
     * The getter for this flag is named is_weighing() and the setter setIs_weighing, so callers
     * must use those exact names. It defaults to false.
     */
    private boolean is_weighing;

    public boolean is_weighing() {
        return is_weighing;
    }

    public void setIs_weighing(boolean is_weighing) {
        this.is_weighing = is_weighing;
    }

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

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_no() {
        return sku_no;
    }

    public void setSku_no(String sku_no) {
        this.sku_no = sku_no;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getSku_pic() {
        return sku_pic;
    }

    public void setSku_pic(String sku_pic) {
        this.sku_pic = sku_pic;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(double unit_decimal) {
        this.unit_decimal = unit_decimal;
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

    public double getBack_qty() {
        return back_qty;
    }

    public void setBack_qty(double back_qty) {
        this.back_qty = back_qty;
    }

    public double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getSource_bill_id() {
        return source_bill_id;
    }

    public void setSource_bill_id(String source_bill_id) {
        this.source_bill_id = source_bill_id;
    }

    public String getSource_entry_id() {
        return source_entry_id;
    }

    public void setSource_entry_id(String source_entry_id) {
        this.source_entry_id = source_entry_id;
    }

    public String getSource_object_key() {
        return source_object_key;
    }

    public void setSource_object_key(String source_object_key) {
        this.source_object_key = source_object_key;
    }

    public String getSource_object_name() {
        return source_object_name;
    }

    public void setSource_object_name(String source_object_name) {
        this.source_object_name = source_object_name;
    }

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
