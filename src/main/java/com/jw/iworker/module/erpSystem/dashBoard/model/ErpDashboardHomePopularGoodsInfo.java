/*
 * Holds two lists of ErpPopularGoodInfo for the home dashboard, one per measure, with no logic
 * beyond accessors; either list stays null until set.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页热销商品: 按销量 (XL) 与按销售额 (XSE)
 */
public class ErpDashboardHomePopularGoodsInfo implements Serializable {
    private List<ErpPopularGoodInfo> sale_XL;
    private List<ErpPopularGoodInfo> sale_XSE;

    public List<ErpPopularGoodInfo> getSale_XL() {
        return sale_XL;
    }

    public void setSale_XL(List<ErpPopularGoodInfo> sale_XL) {
        this.sale_XL = sale_XL;
    }

    public List<ErpPopularGoodInfo> getSale_XSE() {
        return sale_XSE;
    }

    public void setSale_XSE(List<ErpPopularGoodInfo> sale_XSE) {
        this.sale_XSE = sale_XSE;
    }
}
