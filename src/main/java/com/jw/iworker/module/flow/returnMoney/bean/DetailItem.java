/*
 * Holds one detail row: an id, a date and an amount kept as doubles, a customer id and name, an
 * appType int and an initial_data string.
 */
package com.jw.iworker.module.flow.returnMoney.bean;

import java.io.Serializable;

public class DetailItem implements Serializable {

    private String initial_data;
    private long id;
    /**
     * date is a double, not a date type; no unit or conversion is applied here, so the caller
     * decides how to read it.
     */
    private double date;
    /**
     * amount is a double, so sums carry binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amount;
    private long customer_id;
    private String customer_name;
    /**
     * appType reads 0 when never set.
     */
    private int appType;

    public String getInitial_data() {
        return initial_data;
    }

    public void setInitial_data(String initial_data) {
        this.initial_data = initial_data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
