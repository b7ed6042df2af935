/*
 * Pairs a warehouse id with its name. Unlike most sibling beans it is not Serializable.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

/**
 * 收银默认出库仓库
 */
public class CashierStockBean {
    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long stock_id;
    private String stock_name;

    public long getStock_id() {
        return stock_id;
    }

    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
