/*
 * Declares the front cashier screen as a view and model pair. The model saves a CartBean as a
 * temporary order, counts temporary orders and searches products by keyword, all returning
 * directly. It loads store info and category product data through HttpResponseListener callbacks,
 * while also returning a generic T to the caller. The view receives those results as store info,
 * category layout data and pay buttons built from the store's pay configs. It also takes banner
 * images for a second display and an initial load dialog whose items are updated one at a time by
 * item id and load status. The cart is read through getCartData and replaced through setCartData.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierDataLoadProgress;

import java.util.List;

public interface FrontCashierContrat {
    interface IFrontCashierView extends IView{

        void refreshStoreInfo(StoreBaseInfoBean gsonBean);

        CartBean getCartData();

        void setCartData(CartBean cartData);

        void setWeight(int weight);

        void resetCartProductListLayout();

        void showInitLoadDialog(List<CashierDataLoadProgress.LoadDataItemBean> loadItemList);

        void setInitLoadItemStatus(String itemId,int loadStatus);

        void reloadCurProductWeight();

        void setSecondDisplayAdBannerData(List<String> images);

        /**
         * 设置商品层级数据
         * @param dataList
         */
        void setCategoryProductLayoutData(List<CategoryProductBean> dataList);

        void refreshTempOrderNum();

        void initPayBtn(List<StoreBaseInfoBean.StoreItemPayConfig> payMethodNameArr);

        /**
         * 点击操作方法
         */
        void onAction(int type);


       void showTopWeightInfo(boolean isShow);

       /**
        * Returns an int rather than a boolean, so callers compare against the codes the view
        * defines.
        */
       int checkCurSelectProductHasWeight();

    }

    interface IFrontCashierModel {

        void saveTempOrder(CartBean cartData);

        /**
         * 获取门店
         * @param responseListener
         * @return
         */
        <T> T getStoreBaseInfo(HttpResponseListener<StoreBaseInfoBean> responseListener);

        /**
         * 获取品类商品数据
         * @return
         */
        <T> T getCategoryProductData(String storeId, HttpResponseListener<List<CategoryProductBean>> responseListener);

        /**
         * Returns a long count, the value refreshTempOrderNum can redraw after saveTempOrder runs.
         */
        long getTempOrderNum();

        List<ProductBean> searchProductForKeywords(String keyWords);

    }
}
