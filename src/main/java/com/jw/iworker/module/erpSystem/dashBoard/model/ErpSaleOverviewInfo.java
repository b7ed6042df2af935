/*
 * Holds the sales summary figures as plain numbers, with no derived values.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;

/**
 * 销售概况: 实际销售额, 目标, 完成率与同比
 */
public class ErpSaleOverviewInfo implements Serializable {
    private double actual_sale;
    private double total_sale;
    /**
     * The rate is stored, not computed. With actual_sale 80 and total_sale 100, a caller might
     * expect 0.8 or 80, but this class never divides, so the scale is whatever was set.
     */
    private float complete_rate;
    private float compare_percent;

    public double getActual_sale() {
        return actual_sale;
    }

    public void setActual_sale(double actual_sale) {
        this.actual_sale = actual_sale;
    }

    public double getTotal_sale() {
        return total_sale;
    }

    public void setTotal_sale(double total_sale) {
        this.total_sale = total_sale;
    }

    public float getComplete_rate() {
        return complete_rate;
    }

    public void setComplete_rate(float complete_rate) {
        this.complete_rate = complete_rate;
    }

    public float getCompare_percent() {
        return compare_percent;
    }

    public void setCompare_percent(float compare_percent) {
        this.compare_percent = compare_percent;
    }
}
