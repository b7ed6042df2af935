/*
 * Keeps in static fields the UI-level data shared by screens: the user's ERP store info, the
 * contract cart's selected goods, and the stock-taking selection. Cart methods take a BillType,
 * but only BILL_CONTRACT maps to storage, so for other types reads return null and saves do
 * nothing. setCacheSelectGoodBatchNum reads the cart, computes quantity and batch text with
 * GoodsBatchHelper, then either updates the matching entry in place or adds the goods through
 * ErpUtils.adapterAddItem and saves the result. clearUICacheData sets all three caches back to
 * null.
 */
package com.jw.iworker.module.erpGoodsOrder;

import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpContractCacheUIDataModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockTakingCacheUIDataModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.util.CollectionUtils;

import io.realm.RealmList;

import java.util.List;

/**
 * UI层面的数据缓存，主要指购物车，基础常量缓存
 */
public class ErpCacheDataFromUI {
    /**
     * erp店铺信息 model 缓存
     */
    private static ErpUserInfoStoresModel erpUserInfoStoresModel;//ERP后台用户数据

    /**
     * 选择购物车商品 model 缓存
     */
    private static ErpContractCacheUIDataModel selectGoodsContractCacheUIDataModel;//合同购物车选择的商品列表

    /**
     * Filled and read only through its own setter and getter; clearUICacheData resets it.
     */
    private static ErpStockTakingCacheUIDataModel stockTakingCacheUIDataModel;//盘点推单申请，选择商品列表


    /**
     * 清理缓存购物车
     */
    public static void clearUICacheData() {
        //商品用户信息缓存
        setErpUserInfoStoresModel(null);

        //盘点推单申请，选择商品列表缓存
        setStockTakingCacheUIDataModel(null);

        //合同购物车选择的商品列表
        setContractCacheUIDataModel(null);
    }

    /**
     * 缓存选择的列表
     */
    public static void saveCacheUICartGoodsList(List<ErpGoodsModel> goodsModels, ErpCommonEnum.BillType billType) {
        // Only contract carts are stored; lists for any other bill type are dropped without error.
        switch (billType) {
            case BILL_CONTRACT:
                ErpContractCacheUIDataModel selectGoodsCacheUIDataModel = new ErpContractCacheUIDataModel();
                selectGoodsCacheUIDataModel.setGoodsModelList(goodsModels);
                // The setter copies the list into the existing cache object instead of replacing
                // that object, so callers holding the old reference see the new list.
                setContractCacheUIDataModel(selectGoodsCacheUIDataModel);
                break;

            default:
                break;
        }
    }

    /**
     * 获取选择的商品数据
     */
    public static ErpGoodsModel getCacheSelectGoodsList(ErpCommonEnum.BillType billType, ErpGoodsModel goodsModel) {
        // Returns the first cart entry whose id matches goodsModel, or null for an empty cart, a
        // missing item or a bill type with no storage.
        List<ErpGoodsModel> goodsList = getCacheUICartGoodsList(billType);
        if (CollectionUtils.isNotEmpty(goodsList)) {
            for (ErpGoodsModel model : goodsList) {
                if (model.getId() == goodsModel.getId()) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * 获取同一仓库下面商品数据信息
     */
    public static ErpGoodsModel getCacheSameStockSelectGoodsList(ErpCommonEnum.BillType billType, ErpGoodsModel goodsModel,long stockId){
        List<ErpGoodsModel> goodsList = getCacheUICartGoodsList(billType);
        if (CollectionUtils.isNotEmpty(goodsList)) {
            for (ErpGoodsModel model : goodsList) {
                // Also requires the entry's stock_id to equal stockId, so the same goods held in
                // two stocks are found as separate entries.
                if (model.getId() == goodsModel.getId()&&stockId == model.getStock_id()) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * 设置购物车中已选数据列表
     */
    public static void setCacheSelectGoodBatchNum(ErpCommonEnum.BillType billType, ErpGoodsModel goodsModel, RealmList<ProductBatchDetailBean> batchNumList) {
        List<ErpGoodsModel> goodsList = getCacheUICartGoodsList(billType);
        // A null or empty batch list becomes a new empty RealmList, so the helper and
        // setChoosePickerList never receive null.
        if (CollectionUtils.isEmpty(batchNumList)) {
            batchNumList = new RealmList<>();
        }

        //设置商品选择的批次号信息，设置购物车中已缓存的批次信息
        GoodsBatchHelper goodsBatchHelper = new GoodsBatchHelper(goodsModel, billType);
        // Quantity and batch text are computed once, before the lookup, and applied to whichever
        // model ends up in the cart.
        double number = GoodsBatchHelper.getBatchNumber(batchNumList, goodsBatchHelper);
        String batchNumString = GoodsBatchHelper.getPickerString(batchNumList);
        if (goodsList != null) {
            for (ErpGoodsModel erpGoodsModel : goodsList) {
                // The first entry with the same id is updated in place; no save is needed because
                // the entry is the same object the cache already holds.
                if (erpGoodsModel.getId() == goodsModel.getId()) {
                    erpGoodsModel.setCartnNumber(number);
                    erpGoodsModel.setBatch_number(batchNumString);
                    erpGoodsModel.setChoosePickerList(batchNumList);
                    return;
                }
            }
        }
        //购物车中没有该商品，设置数量与批次后加入购物车
        goodsModel.setCartnNumber(number);
        goodsModel.setBatch_number(batchNumString);
        goodsModel.setChoosePickerList(batchNumList);

        // The cart is read again and the list returned by ErpUtils.adapterAddItem is stored; for
        // bill types other than BILL_CONTRACT that save does nothing.
        List<ErpGoodsModel> erpGoodsModels = getCacheUICartGoodsList(billType);
        List<ErpGoodsModel> goodsModelList = ErpUtils.adapterAddItem(erpGoodsModels, goodsModel);
        saveCacheUICartGoodsList(goodsModelList, billType);
    }

    /**
     * 设置购物车中已选数据列表
     */
    public static void setCacheSelectGoodBatchNum(ErpCommonEnum.BillType billType, ErpGoodsModel goodsModel, RealmList<ProductBatchDetailBean> batchNumList,boolean isCheckSameStock) {
        List<ErpGoodsModel> goodsList = getCacheUICartGoodsList(billType);
        if (CollectionUtils.isEmpty(batchNumList)) {
            batchNumList = new RealmList<>();
        }

        //设置商品选择的批次号信息，设置购物车中已缓存的批次信息
        GoodsBatchHelper goodsBatchHelper = new GoodsBatchHelper(goodsModel, billType);
        double number = GoodsBatchHelper.getBatchNumber(batchNumList, goodsBatchHelper);
        String batchNumString = GoodsBatchHelper.getPickerString(batchNumList);
        if (goodsList != null) {
            for (ErpGoodsModel erpGoodsModel : goodsList) {
                //不是同一仓库
                if(isCheckSameStock&&erpGoodsModel.getStock_id()>0&&goodsModel.getStock_id()>0&&erpGoodsModel.getStock_id()!=goodsModel.getStock_id()){
                    continue;
                }

                if (erpGoodsModel.getId() == goodsModel.getId()) {
                    erpGoodsModel.setCartnNumber(number);
                    erpGoodsModel.setBatch_number(batchNumString);
                    erpGoodsModel.setChoosePickerList(batchNumList);
                    return;
                }
            }
        }
        //购物车中没有该商品，设置数量与批次后加入购物车
        goodsModel.setCartnNumber(number);
        goodsModel.setBatch_number(batchNumString);
        goodsModel.setChoosePickerList(batchNumList);

        List<ErpGoodsModel> erpGoodsModels = getCacheUICartGoodsList(billType);
        // The same-stock flag is passed on so adapterAddItem applies the same rule when adding.
        List<ErpGoodsModel> goodsModelList = ErpUtils.adapterAddItem(erpGoodsModels, goodsModel,isCheckSameStock);
        saveCacheUICartGoodsList(goodsModelList, billType);
    }

    /**
     * 获取购物车内商品列表
     */
    public static List<ErpGoodsModel> getCacheUICartGoodsList(ErpCommonEnum.BillType billType) {
        // Stays null when nothing is cached or the bill type has no storage, so callers must check
        // for null.
        List<ErpGoodsModel> goodsModels = null;
        switch (billType) {
            case BILL_CONTRACT:
                if (selectGoodsContractCacheUIDataModel != null) {
                    goodsModels = selectGoodsContractCacheUIDataModel.getGoodsModelList();
                }
                break;

            default:
                break;
        }
        return goodsModels;
    }

    public static ErpStockTakingCacheUIDataModel getStockTakingCacheUIDataModel() {
        return stockTakingCacheUIDataModel;
    }

    public static void setStockTakingCacheUIDataModel(ErpStockTakingCacheUIDataModel stockTakingCacheUIDataModel) {
        // Null clears the cache. Otherwise the existing instance, created on first use, receives
        // the new goods list; an argument whose list is null leaves the previous list in place.
        if (stockTakingCacheUIDataModel == null) {
            ErpCacheDataFromUI.stockTakingCacheUIDataModel = null;
        } else {
            if (ErpCacheDataFromUI.stockTakingCacheUIDataModel == null) {
                ErpCacheDataFromUI.stockTakingCacheUIDataModel = new ErpStockTakingCacheUIDataModel();
            }
            if (stockTakingCacheUIDataModel.getGoodsModelList() != null) {
                ErpCacheDataFromUI.stockTakingCacheUIDataModel.setGoodsModelList(stockTakingCacheUIDataModel.getGoodsModelList());
            }
        }
    }

    public static ErpUserInfoStoresModel getErpUserInfoStoresModel() {
        return erpUserInfoStoresModel;
    }

    public static void setErpUserInfoStoresModel(ErpUserInfoStoresModel erpUserInfoStoresModel) {
        // Plain assignment, unlike the two cart setters, which copy into a held instance.
        ErpCacheDataFromUI.erpUserInfoStoresModel = erpUserInfoStoresModel;
    }

    /**
     * Same rules as the stock-taking setter: null clears, a non-null list replaces the cached
     * list, a null list keeps the old one.
     */
    public static void setContractCacheUIDataModel(ErpContractCacheUIDataModel selectGoodsContractCacheUIDataModel) {
        if (selectGoodsContractCacheUIDataModel == null) {
            ErpCacheDataFromUI.selectGoodsContractCacheUIDataModel = null;
        } else {
            if (ErpCacheDataFromUI.selectGoodsContractCacheUIDataModel == null) {
                ErpCacheDataFromUI.selectGoodsContractCacheUIDataModel = new ErpContractCacheUIDataModel();
            }
            if (selectGoodsContractCacheUIDataModel.getGoodsModelList() != null) {
                ErpCacheDataFromUI.selectGoodsContractCacheUIDataModel.setGoodsModelList(selectGoodsContractCacheUIDataModel.getGoodsModelList());
            }
        }
    }
}
