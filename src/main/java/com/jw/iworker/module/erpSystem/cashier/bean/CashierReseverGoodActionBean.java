/*
 * Serializable state for one reserved good in a reservation action: product and sku identity, the
 * reserved deposit price and quantity, the current price and quantity, the quantity already taken
 * out, a checked flag and the related ReserveConverGoodBean. It is a plain holder with getters and
 * setters. Nothing here links or checks the quantity fields against each other, so callers must
 * keep reseverQty, curQty and alreadyOutQty consistent.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

public class CashierReseverGoodActionBean implements Serializable{
    private String productId;
    private String productName;
    private String sku_id;
    /**
     * The numeric fields start at 0 until set.
     */
    private double reseverDepositPrice;
    private double reseverQty;
    private double curPrice;
    private double curQty;
    private double alreadyOutQty;
    private boolean isChecked;

    /**
     * The getter returns the stored reference itself, so changes made through it are seen by this
     * bean.
     */
    private ReserveConverGoodBean goodInfo;

    public ReserveConverGoodBean getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(ReserveConverGoodBean goodInfo) {
        this.goodInfo = goodInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getReseverDepositPrice() {
        return reseverDepositPrice;
    }

    public void setReseverDepositPrice(double reseverDepositPrice) {
        this.reseverDepositPrice = reseverDepositPrice;
    }

    public double getReseverQty() {
        return reseverQty;
    }

    public void setReseverQty(double reseverQty) {
        this.reseverQty = reseverQty;
    }

    public double getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(double curPrice) {
        this.curPrice = curPrice;
    }

    public double getCurQty() {
        return curQty;
    }

    public void setCurQty(double curQty) {
        this.curQty = curQty;
    }

    public double getAlreadyOutQty() {
        return alreadyOutQty;
    }

    public void setAlreadyOutQty(double alreadyOutQty) {
        this.alreadyOutQty = alreadyOutQty;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
