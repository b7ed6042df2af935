/*
 * Holds the fields of one promotion rule: its promotion id and kind, threshold values, discount
 * values, gift values and the raw rule text in ruleSring. It is a Serializable bean whose
 * accessors only get and set, so filling these fields from ruleSring is done elsewhere.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.io.Serializable;

/**
 * 促销活动的一条规则 (满减/折扣/满赠); saleType 0 为折扣类, 1 为满减满赠类; ruleSring 为原始规则 JSON
 */
public class ErpGoodsSaleRuleModel implements Serializable {
    /**
     * saleId is a long like ErpGoodsSaleModel.id.
     */
    private long saleId;
    /**
     * saleType and type are ints that default to 0, so an unset value reads the same as a real 0.
     */
    private int saleType;
    private int type;
    private String tag;
    /**
     * limit_amount is a double while limit_condition and limit_roof are ints.
     */
    private double limit_amount;
    private int limit_condition;
    private int limit_roof;
    /**
     * discount is a double read together with the int discount_unit; nothing here checks their
     * range.
     */
    private double discount;
    private int discount_unit;
    /**
     * present is a raw string, and present_type and present_money are stored beside it without any
     * link enforced here.
     */
    private String present;
    private int present_type;
    private double present_money;
    /**
     * ruleSring keeps the raw text; editing the parsed fields above does not rewrite it.
     */
    private String ruleSring;

    public long getSaleId() {
        return saleId;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(double limit_amount) {
        this.limit_amount = limit_amount;
    }

    public int getLimit_condition() {
        return limit_condition;
    }

    public void setLimit_condition(int limit_condition) {
        this.limit_condition = limit_condition;
    }

    public int getLimit_roof() {
        return limit_roof;
    }

    public void setLimit_roof(int limit_roof) {
        this.limit_roof = limit_roof;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getDiscount_unit() {
        return discount_unit;
    }

    public void setDiscount_unit(int discount_unit) {
        this.discount_unit = discount_unit;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public int getPresent_type() {
        return present_type;
    }

    public void setPresent_type(int present_type) {
        this.present_type = present_type;
    }

    public double getPresent_money() {
        return present_money;
    }

    public void setPresent_money(double present_money) {
        this.present_money = present_money;
    }

    public String getRuleSring() {
        return ruleSring;
    }

    public void setRuleSring(String ruleSring) {
        this.ruleSring = ruleSring;
    }
}
