/*
 * Gathers every section of the sales dashboard into one Serializable object: common statistics
 * info, summary, trend points, category ratios, popular products, rankings and attention items.
 * Each section is a separate field that stays null until set, so sections can be filled and read
 * independently.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;
import java.util.List;

/**
 * 销售看板的全部数据; 字段名与服务端的模块名 (module) 一致, 按模块名反射赋值
 */
public class ErpReportModel implements Serializable {
    /**
     * The only camelCase field, while the others use lowercase names, which matters wherever
     * sections are looked up by name.
     */
    private ErpStatisticsCommonInfo commonInfo;
    private ErpSaleOverviewInfo summary;
    /**
     * Trend and attention are lists, while the other sections are single objects.
     */
    private List<ErpSalesCurveInfo> trend;
    private ErpCategorySaleRatioInfo product_type;
    private ErpDashboardHomePopularGoodsInfo product;
    private ErpSalesRankingInfo rank;
    private List<ErpNeedAttentionObjectInfo> attention;

    public ErpStatisticsCommonInfo getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(ErpStatisticsCommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public ErpSaleOverviewInfo getSummary() {
        return summary;
    }

    public void setSummary(ErpSaleOverviewInfo summary) {
        this.summary = summary;
    }

    public List<ErpSalesCurveInfo> getTrend() {
        return trend;
    }

    public void setTrend(List<ErpSalesCurveInfo> trend) {
        this.trend = trend;
    }

    public ErpCategorySaleRatioInfo getProduct_type() {
        return product_type;
    }

    public void setProduct_type(ErpCategorySaleRatioInfo product_type) {
        this.product_type = product_type;
    }

    public ErpDashboardHomePopularGoodsInfo getProduct() {
        return product;
    }

    public void setProduct(ErpDashboardHomePopularGoodsInfo product) {
        this.product = product;
    }

    public ErpSalesRankingInfo getRank() {
        return rank;
    }

    public void setRank(ErpSalesRankingInfo rank) {
        this.rank = rank;
    }

    public List<ErpNeedAttentionObjectInfo> getAttention() {
        return attention;
    }

    public void setAttention(List<ErpNeedAttentionObjectInfo> attention) {
        this.attention = attention;
    }
}
