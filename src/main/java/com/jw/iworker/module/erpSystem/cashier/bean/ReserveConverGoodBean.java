/*
 * Describes one good of a reservation that can be picked up, as a plain Serializable bean whose
 * accessors each read or write one field with no checks.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 预订单中可提货的一个商品: qty 为预订量, return_qty 为已提数量, price 为订金单价
 */
public class ReserveConverGoodBean implements Serializable {
    private String sku_id;
    private String sku_name;
    private double qty;
    /**
     * By the meanings in the class comment, qty 5 with return_qty 2 leaves 3 to pick up. The bean
     * stores both values as set and computes no difference.
     */
    private double return_qty;
    private double price;
    private String source_entry_id;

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

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getReturn_qty() {
        return return_qty;
    }

    public void setReturn_qty(double return_qty) {
        this.return_qty = return_qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSource_entry_id() {
        return source_entry_id;
    }

    public void setSource_entry_id(String source_entry_id) {
        this.source_entry_id = source_entry_id;
    }
}
