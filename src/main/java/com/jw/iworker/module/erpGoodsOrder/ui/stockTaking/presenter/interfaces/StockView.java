package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.interfaces;

/**
 * 盘点相关界面的基础接口
 */
public interface StockView {
}
