/*
 * Describes one point of a sales trend with its date, label, sales amount, count, average price
 * and a selection flag.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;

/**
 * 销售趋势中的一个点 (date 为秒)
 */
public class ErpSalesCurveInfo implements Serializable {
    private long date;
    private String name;
    private double actual_sale;
    private long sale_count;
    /**
     * The average price is stored as given, and nothing here recomputes it from actual_sale and
     * sale_count.
     */
    private double price_avg;
    /**
     * Defaults to false, and its accessors are is_select and setIs_select rather than the usual
     * getter naming.
     */
    private boolean is_select;

    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getActual_sale() {
        return actual_sale;
    }

    public void setActual_sale(double actual_sale) {
        this.actual_sale = actual_sale;
    }

    public long getSale_count() {
        return sale_count;
    }

    public void setSale_count(long sale_count) {
        this.sale_count = sale_count;
    }

    public double getPrice_avg() {
        return price_avg;
    }

    public void setPrice_avg(double price_avg) {
        this.price_avg = price_avg;
    }
}
