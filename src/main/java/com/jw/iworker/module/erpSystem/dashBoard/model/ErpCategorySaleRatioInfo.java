/*
 * Holds category sales shares as two lists of the same item type, one per measure, where each item
 * carries a name, a raw value and a percentage.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 品类销售占比: 按销量 (XL) 与按销售额 (XSE)
 */
public class ErpCategorySaleRatioInfo implements Serializable {
    private List<ErpCategorySaleRatioItemInfo> data_XL;
    private List<ErpCategorySaleRatioItemInfo> data_XSE;

    /**
     * 一个品类的销售数据与占比
     */
    public static class ErpCategorySaleRatioItemInfo implements Serializable {
        private String name;
        /**
         * The raw value is a double while the share is a float, and nothing here checks that the
         * shares in a list add up to 100 or derives one from the other.
         */
        private double data;
        private float percent_data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getData() {
            return data;
        }

        public void setData(double data) {
            this.data = data;
        }

        public float getPercent_data() {
            return percent_data;
        }

        public void setPercent_data(float percent_data) {
            this.percent_data = percent_data;
        }
    }

    public List<ErpCategorySaleRatioItemInfo> getData_XL() {
        return data_XL;
    }

    public void setData_XL(List<ErpCategorySaleRatioItemInfo> data_XL) {
        this.data_XL = data_XL;
    }

    public List<ErpCategorySaleRatioItemInfo> getData_XSE() {
        return data_XSE;
    }

    public void setData_XSE(List<ErpCategorySaleRatioItemInfo> data_XSE) {
        this.data_XSE = data_XSE;
    }
}
