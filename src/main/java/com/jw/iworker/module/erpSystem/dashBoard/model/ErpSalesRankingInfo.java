/*
 * Holds two ranking lists of SalesRankingItemInfo, one per measure, where each item names an
 * object by an int id and id_type and carries a value, a share and a position slot.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 销售排行: 按完成率 (WCL) 与按销售额 (XSE)
 */
public class ErpSalesRankingInfo implements Serializable {
    private List<SalesRankingItemInfo> sale_WCL;
    private List<SalesRankingItemInfo> sale_XSE;

    /**
     * 排行中的一个对象 (position 为名次, 显示时填入)
     */
    public static class SalesRankingItemInfo implements Serializable {
        /**
         * An int id, while ErpNeedAttentionObjectInfo uses a long for its id.
         */
        private int id;
        private int id_type;
        /**
         * data_type sits on each item here, whereas the popular goods page keeps it once on the
         * response.
         */
        private int data_type;
        private String name;
        private double data;
        private float percent_data;
        /**
         * Reads 0 until set.
         */
        private int position;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId_type() {
            return id_type;
        }

        public void setId_type(int id_type) {
            this.id_type = id_type;
        }

        public int getData_type() {
            return data_type;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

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

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public List<SalesRankingItemInfo> getSale_WCL() {
        return sale_WCL;
    }

    public void setSale_WCL(List<SalesRankingItemInfo> sale_WCL) {
        this.sale_WCL = sale_WCL;
    }

    public List<SalesRankingItemInfo> getSale_XSE() {
        return sale_XSE;
    }

    public void setSale_XSE(List<SalesRankingItemInfo> sale_XSE) {
        this.sale_XSE = sale_XSE;
    }
}
