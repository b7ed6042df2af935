package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter;

/**
 * 盘点: 按单号查找商品
 */
public interface StockPresenter {

    /**
     * 在本地已加载的商品中查找
     */
    void searchFormLoc(String billNo);

    /**
     * 向服务端查找
     */
    void searchFormNet(String billNo);
}
