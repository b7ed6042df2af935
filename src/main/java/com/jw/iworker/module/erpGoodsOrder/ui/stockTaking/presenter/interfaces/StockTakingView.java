/*
 * Declares what a stock-taking presenter needs from its screen: the host activity, the user's
 * store info, the goods list adapter, a way to set a goods model, and a toggle for the no-goods
 * state.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.interfaces;

import android.app.Activity;

import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpStockGoodsListAdapter;

public interface StockTakingView extends StockView {
    Activity getActivity();

    ErpUserInfoStoresModel getUserInfoStoresModel();

    void setErpStockGoodsModel( ErpNewGoodsModel erpNewGoodsModel);

    ErpStockGoodsListAdapter  getErpStockGoodsListAdapter();

    void noGoodsVisibility(boolean visibility);

}
