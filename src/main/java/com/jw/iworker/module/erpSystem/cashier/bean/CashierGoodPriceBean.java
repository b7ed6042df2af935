/*
 * Pairs an item id with its latest price. It is a plain bean and is not Serializable.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * 商品的最新售价 (id 为 sku_id)
 */
public class CashierGoodPriceBean {
    private String id;
    /**
     * The price is a double, so decimal amounts carry binary rounding error.
     */
    private double price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
