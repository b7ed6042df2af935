/*
 * Serializable record of one member recharge bill: bill number, bill amount, donation amount,
 * total amount and recharge time, with plain getters and setters.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

public class MemberRechangeBillBean implements Serializable {
    private double bill_amount;
    private double donation_amount;
    /**
     * total_amount is stored on its own and is not computed from bill_amount and donation_amount
     * here, so callers must set it consistently.
     */
    private double total_amount;
    private String bill_no;
    /**
     * Kept as a double rather than a long; whatever unit it carries comes from the caller.
     */
    private double recharge_time;

    public double getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(double bill_amount) {
        this.bill_amount = bill_amount;
    }

    public double getDonation_amount() {
        return donation_amount;
    }

    public void setDonation_amount(double donation_amount) {
        this.donation_amount = donation_amount;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public double getRecharge_time() {
        return recharge_time;
    }

    public void setRecharge_time(double recharge_time) {
        this.recharge_time = recharge_time;
    }
}
