/*
 * Holds an id, a fullname, and year, month and amount values, all but id kept as strings.
 */
package com.jw.iworker.module.flow.returnMoney.model;

import java.io.Serializable;

public class DataReturnMoneyBean implements Serializable {

    /**
     * amount is a String, so sums or comparisons need parsing first; no number format is enforced
     * here.
     */
    private String amount;
    private long id;
    private String month;
    private String year;
    private String fullname;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
