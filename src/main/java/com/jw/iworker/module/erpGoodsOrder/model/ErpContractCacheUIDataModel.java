/*
 * Holds one goods list in memory and is not Serializable; the setter stores the given reference,
 * so later changes to that list show through here.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.util.List;

/**
 * 合同-选择商品界面的 ui 数据缓存
 */
public class ErpContractCacheUIDataModel {
    private List<ErpGoodsModel> goodsModelList;

    public List<ErpGoodsModel> getGoodsModelList() {
        return goodsModelList;
    }

    public void setGoodsModelList(List<ErpGoodsModel> goodsModelList) {
        this.goodsModelList = goodsModelList;
    }
}
