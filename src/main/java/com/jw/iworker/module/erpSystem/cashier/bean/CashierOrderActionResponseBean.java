/*
 * Holds the bill number, status code and status name returned after an action on a bill. All three
 * are text and are never checked against each other.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * 单据操作 (作废等) 后服务端返回的单据状态
 */
public class CashierOrderActionResponseBean {
    private String bill_no;
    /**
     * The status code is text, not a number.
     */
    private String bill_status;
    private String bill_status_name;

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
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
}
