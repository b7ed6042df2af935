/*
 * Realm model for one line of an expense claim: fee types, amounts, date range, remark and usage,
 * plus string ids linking it to other records. Besides the long primary key, every field is a
 * String with bare get/set accessors, so number and date handling is left to callers.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 报销明细
 */
public class MyExpenseDetail extends RealmObject implements Serializable {

    /**
     * Primary key. One row per id, and an unset id defaults to 0.
     */
    @PrimaryKey
    private long id;
    /**
     * Two fee-type strings are kept side by side (afr_fee_type and feeapply_fee_type). This class
     * never reconciles them.
     */
    private String afr_fee_type;
    private String afr_id;
    /**
     * amount and can_use_amount are text, so compare them only after parsing. Lexically, "100.5"
     * sorts before "99".
     */
    private String amount;
    /**
     * begin_date and end_date are free-form strings. Nothing checks their format or that begin
     * comes before end.
     */
    private String begin_date;
    private String can_use_amount;
    private String company_id;
    private String end_date;
    private String entry_id;
    private String feeapply_fee_type;
    private String post_id;
    private String remark;
    private String usage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAfr_fee_type() {
        return afr_fee_type;
    }

    public void setAfr_fee_type(String afr_fee_type) {
        this.afr_fee_type = afr_fee_type;
    }

    public String getAfr_id() {
        return afr_id;
    }

    public void setAfr_id(String afr_id) {
        this.afr_id = afr_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getCan_use_amount() {
        return can_use_amount;
    }

    public void setCan_use_amount(String can_use_amount) {
        this.can_use_amount = can_use_amount;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public String getFeeapply_fee_type() {
        return feeapply_fee_type;
    }

    public void setFeeapply_fee_type(String feeapply_fee_type) {
        this.feeapply_fee_type = feeapply_fee_type;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
