/*
 * Holds one goods line on a sale or presale receipt: its name, numeric quantity and printed
 * quantity text, unit price, line amount, and flags for weighed and free goods. The fields are
 * independent, so amount is not computed from qty and price and qtyStr is not derived from qty.
 * Callers must set them consistently.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printBean;

import java.io.Serializable;

/**
 * 销售/预售小票上的一行商品; qtyStr 为打印的数量文字 (称重商品带单位)
 */
public class CashierSettlePrintGoodBean implements Serializable {
    private String goodName;
    private double qty;
    /**
     * Kept apart from qty so a weighed item can print with its unit while qty stays numeric;
     * nothing here keeps the two in step.
     */
    private String qtyStr;
    private double price;
    private double amount;
    private boolean weighing;
    private boolean free;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getQtyStr() {
        return qtyStr;
    }

    public void setQtyStr(String qtyStr) {
        this.qtyStr = qtyStr;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isWeighing() {
        return weighing;
    }

    public void setWeighing(boolean weighing) {
        this.weighing = weighing;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
