/*
 * Holds one batch of a product for Realm persistence and Java serialization. It pairs stock data
 * (batch number, type, on-hand quantity, stock age, decimal places) with UI state: whether the
 * batch is chosen and how much was entered for it.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import android.text.TextUtils;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 商品批次详细信息
 */
public class ProductBatchDetailBean extends RealmObject implements Serializable {
    private String batch_no;
    private String batch_type;
    private double qty;//现存量
    private String stock_age;//库龄
    /**
     * Kept as a plain int; nothing in this class rounds qty or inputNumber by it.
     */
    private int unit_decimal;
    /**
     * Written by both setIsChoose and setChoose, which do the same thing, so either setter name
     * works for callers and frameworks.
     */
    private boolean isChoose;
    private double inputNumber;  //录入的数量

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public int getUnit_decimal() {
        return unit_decimal;
    }

    public void setUnit_decimal(int unit_decimal) {
        this.unit_decimal = unit_decimal;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setInputNumber(double inputNumber) {
        this.inputNumber = inputNumber;
    }

    public double getInputNumber() {
        return inputNumber;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }

    public String getStock_age() {
        // Returns "" for a null or empty stock age, so callers never get null here.
        return TextUtils.isEmpty(stock_age) ? "" : stock_age;
    }

    public void setStock_age(String stock_age) {
        this.stock_age = stock_age;
    }
}
