/*
 * Holds the outcome of submitting a payment. It has a status code and message, the bill and order
 * identifiers, and the pay way and pattern. It also has an optional QR code string, the total and
 * a balance. It is a plain holder with direct field accessors.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 提交支付后的支付状态: status 为支付状态码 (见 CashierConstans.PAY_STATUS_*), 顾客扫码时带二维码
 */
public class OrderPayStatusBean implements Serializable {
    /**
     * A primitive int, so an instance whose status was never set reads 0. Whether 0 is a valid
     * status depends on the constants it is compared with.
     */
    private int status;
    private String msg;
    private String bill_id;
    private String bill_name;
    private String order_no;
    private String object_key;
    private String build_date;
    private String pay_way_code;
    /**
     * pay_pattern is an int, while pay_way_code is a String, so the two are compared in different
     * ways.
     */
    private int pay_pattern;
    /**
     * Filled only when the customer scans a code to pay; otherwise expect null.
     */
    private String qr_code;
    /**
     * total_amount is a double defaulting to 0.0, whereas balance is a String. Comparing or adding
     * the two needs balance parsed first.
     */
    private double total_amount;
    private String balance;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getBill_name() {
        return bill_name;
    }

    public void setBill_name(String bill_name) {
        this.bill_name = bill_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getBuild_date() {
        return build_date;
    }

    public void setBuild_date(String build_date) {
        this.build_date = build_date;
    }

    public String getPay_way_code() {
        return pay_way_code;
    }

    public void setPay_way_code(String pay_way_code) {
        this.pay_way_code = pay_way_code;
    }

    public int getPay_pattern() {
        return pay_pattern;
    }

    public void setPay_pattern(int pay_pattern) {
        this.pay_pattern = pay_pattern;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
