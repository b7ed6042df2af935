/*
 * Caches the warehouse chosen on the stock-taking screen together with the goods list that goes
 * with it, so that UI state can be restored; it holds only plain references, set and read
 * directly.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.util.List;

/**
 * 盘点-添加盘点界面-选择仓库 的ui数据model,用于做缓存,
 */
public class ErpStockTakingCacheUIDataModel {

    private ErpStockInfoModel curSelectedStockModel;//当前选中的仓库信息

    private List<ErpNewGoodsModel> goodsModelList;//动态变化的商品列表数据


    public ErpStockInfoModel getCurSelectedStockModel() {
        return curSelectedStockModel;
    }

    public void setCurSelectedStockModel(ErpStockInfoModel curSelectedStockModel) {
        this.curSelectedStockModel = curSelectedStockModel;
    }

    public List<ErpNewGoodsModel> getGoodsModelList() {
        return goodsModelList;
    }

    public void setGoodsModelList(List<ErpNewGoodsModel> goodsModelList) {
        this.goodsModelList = goodsModelList;
    }
}
