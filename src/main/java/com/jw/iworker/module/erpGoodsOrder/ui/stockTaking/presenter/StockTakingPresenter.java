/*
 * Runs the stock-taking screen. A scanned code is looked up first in the local GoodsModel table
 * and otherwise by a fuzzy server search, and the resulting entry is moved to the top of the
 * adapter list. For a SKU not yet listed, its stock quantity is then fetched. The presenter also
 * submits, saves or deletes the bill on the server and keeps a per-company, per-warehouse snapshot
 * of the list in Realm, with the selected warehouse held in a shared UI cache. The constructor
 * reads company_id and takes the activity and adapter from the view, while stock_id is set later
 * through setStock_id. One materialDialog field is reused by every request, so each new dialog
 * replaces the reference to the previous one.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockTakingCacheUIDataModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpStockGoodsListAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.interfaces.StockTakingView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.SoundPlayUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockTakingPresenter implements StockPresenter{
    private StockTakingView takingView;
    private Activity activity;
    private long company_id;
    private ErpStockGoodsListAdapter listItemAdapter;
    private MaterialDialog materialDialog;
    private long stock_id;

    public StockTakingPresenter(StockTakingView takingView){
        this.takingView = takingView;
        // Falls back to 0 when the preference is missing, and every request and cache key uses
        // this value.
        company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        activity = takingView.getActivity();
        listItemAdapter = takingView.getErpStockGoodsListAdapter();
    }

    @Override
    public void searchFormLoc(String billNo) {
        // Exact match on stripe_code; if several rows match, only the first is used.
        List<GoodsModel> number = DbHandler.findAllWithEqual(GoodsModel.class, "stripe_code", billNo);
        if (number != null && number.size() > 0) {
            GoodsModel goodsModel = number.get(0);
            ErpNewGoodsModel stockTaking = new ErpNewGoodsModel();
            stockTaking.setSku_name(goodsModel.getName());
            stockTaking.setParentname(goodsModel.getParentname());
            stockTaking.setProperty_value(goodsModel.getProperty_value());
            stockTaking.setSku_no(goodsModel.getNumber());
            stockTaking.setSku_code(goodsModel.getStripe_code());
            stockTaking.setSku_id(goodsModel.getSku_id());
            stockTaking.setSku_pic(goodsModel.getPic_url());
            stockTaking.setUnit(goodsModel.getUnit());
            // Starts at zero, but setGoodsChangeEntry replaces it with the existing row's count
            // when the SKU is already listed, unless the add type is SEARCH_ADD_GOODS.
            stockTaking.setTaking_qty(0.0);
            setGoodsChangeEntry(stockTaking);
        } else {
            // With no local hit, the lookup falls back to the server, which shows a progress
            // dialog.
            searchFormNet(billNo);
        }
    }

    /**
     * 请求网络
     *
     * @param billNo
     */
    @Override
    public void searchFormNet(String billNo) {
        materialDialog = PromptManager.showIndeterminateProgressDialog(activity, "正在获取扫描结果,请稍后...");
        materialDialog.setCancelable(true);
        // Shows the dialog only when it is not already on screen, so it is never shown twice.
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }
        todoSearch(billNo);
    }

    private String getString(int resId) {
        return activity.getString(resId);
    }

    /**
     * The lock only covers building and sending the request, because the callbacks run later,
     * outside it.
     */
    private synchronized void todoSearch(String mSearchStr) {
        Map<String, Object> mParam = new HashMap<String, Object>();
        mParam.put("company_id", company_id);
        mParam.put("search_content", mSearchStr);
        NetworkLayerApi.getGoodsForFuzzySearch(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);

                // Only the first SKU of sku_list is used. A missing key, a null array or an empty
                // array all fall through to the not-found sound and toast.
                if (response.containsKey("sku_list")) {
                    JSONArray skuList = response.getJSONArray("sku_list");
                    if (skuList != null && skuList.size() > 0) {

                        JSONObject jsonObject = skuList.getJSONObject(0);
                        ErpGoodsModel model = ErpGoodsDetailHelper.getGoodsWithDic(jsonObject);
                        ErpNewGoodsModel stockTaking = ErpGoodsDetailHelper.changeGoodsModel(model);
                        stockTaking.setTaking_qty(0.0);
                        setGoodsChangeEntry(stockTaking);
                        return;
                    }
                }
                SoundPlayUtils.play(5);
                ToastUtils.showShort(getString(R.string.msg_not_find_goods));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SoundPlayUtils.play(5);
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });

    }

    /**
     * Fetches the stock quantity of one SKU and writes it into that SKU's row. stock_id is sent
     * only when it is positive, so 0 sends no warehouse filter. The request goes out only when the
     * view has a store model with a non-zero default_stock_id; otherwise it shows a toast and
     * closes the dialog. A null entry just closes the dialog.
     */
    public void getErpStoreInventoryList(ErpNewGoodsModel stockTaking) {
        Map<String,Object> param = new HashMap<>();
        param.put("company_id", company_id);
        if (stock_id > 0){
            param.put("stock_id", stock_id);
        }
        if (stockTaking != null) {
            JSONArray ids = new JSONArray();
            ids.add(stockTaking.getSku_id());
            // Sent as a JSON array string, so SKU id 42 becomes "[42]".
            param.put("sku_ids", ids.toString());
            ErpUserInfoStoresModel erpUserInfoStoresModel = takingView.getUserInfoStoresModel();
            if (erpUserInfoStoresModel != null && erpUserInfoStoresModel.getDefault_stock_id() != 0) {
                NetworkLayerApi.erpGetInventory(param, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(materialDialog);
                        List<ErpGoodsModel> sku_list = ErpGoodsListHelper.getGoodsModels(response);
                        if (sku_list != null && sku_list.size() > 0) {
                            ErpGoodsModel goodsModel = sku_list.get(0);
                            ErpNewGoodsModel stockTaking = ErpGoodsDetailHelper.changeGoodsModel(goodsModel);
                            // The list is read again when the response arrives, because rows may
                            // have moved or been removed since the request; if the SKU is gone,
                            // nothing is updated.
                            List<ErpNewGoodsModel> list = listItemAdapter.getList();
                            int position = entryListHasGoodsModel(stockTaking, list);
                            if (position != -1) {
                                ErpNewGoodsModel entry = list.get(position);
                                // The quantity is written only when the returned goods id equals
                                // the row's SKU id, but the row is redrawn either way.
                                if (goodsModel.getId() == entry.getSku_id()) {
                                    entry.setStock_qty(goodsModel.getStock_qty());
                                }
                                listItemAdapter.updateView(position);
                            }

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PromptManager.dismissDialog(materialDialog);
                    }
                });
            } else {
                ToastUtils.showShort(getString(R.string.erp_no_get_userinfo_refresh));
                PromptManager.dismissDialog(materialDialog);
            }
        } else {
            PromptManager.dismissDialog(materialDialog);
        }
    }

    /**
     * Puts the entry at position 0. If the SKU is already listed, the entry takes over the old
     * row's stock_qty and, unless the add type is SEARCH_ADD_GOODS, its taking_qty, and the old
     * row is deleted. For example, a row at index 3 with a taking quantity of 5 comes back at
     * index 0 still showing 5.
     */
    public void setGoodsChangeEntry(ErpNewGoodsModel stockTaking) {
        List<ErpNewGoodsModel> list = listItemAdapter.getList();
        int position = StockTakingPresenter.entryListHasGoodsModel(stockTaking, list);
        if (position != -1) {
            ErpNewGoodsModel positionModel = list.get(position);
            stockTaking.setStock_qty(positionModel.getStock_qty());
            if (!ErpBaseActivity.SEARCH_ADD_GOODS.equals(stockTaking.getAddType())) {
                stockTaking.setTaking_qty(positionModel.getTaking_qty());
            }
            // The old row is deleted before the insert so the SKU appears only once in the list.
            listItemAdapter.deleteItem(position);
        }
        listItemAdapter.addItem(stockTaking, 0);

        // Entries added by search are not pushed to the view as the current goods.
        if (!ErpBaseActivity.SEARCH_ADD_GOODS.equals(stockTaking.getAddType())) {
            takingView.setErpStockGoodsModel(stockTaking);
        }
        takingView.noGoodsVisibility(listItemAdapter.getCount() == 0 ? true: false);
        // Stock is fetched only for a SKU new to the list; an existing row already passed its
        // stock_qty to the new entry.
        if (position == -1) {
            getErpStoreInventoryList(stockTaking);
        }
    }

    /***
     * 核对当前选中的商品在列表中是否存在
     *
     * @param  goodsModel  选中的商品
     * @param list 订单商品列表
     * @return 位置
     */
    private static int entryListHasGoodsModel(ErpNewGoodsModel goodsModel, List<ErpNewGoodsModel> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ErpNewGoodsModel orderEntry = list.get(i);
                if (orderEntry.getSku_id() == goodsModel.getSku_id()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 提交
     * @param mParam
     */
    public void sendHandlerNewCommitData(HashMap<String,Object> mParam) {
        // The success callback deletes the local snapshot and cache before checking the response,
        // while finishing the screen happens only for a non-null response. On a network error, the
        // local data is kept.
        materialDialog = PromptManager.showIndeterminateProgressDialog(activity, getString(R.string.is_posting));
        materialDialog.show();
        NetworkLayerApi.sendHandlerNewCommitData(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                delLocalDbStockModelData();
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(getString(R.string.is_commit_succeed));
                    listItemAdapter.clearAll();
                    activity.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 删除本地数据库缓存数据
     */
    private void delLocalDbStockModelData() {
        // Deletes the snapshot for the current stock_id and clears the whole UI cache model, which
        // drops both the selected warehouse and the cached goods list.
        delLocalDbStockModelData(stock_id);
        ErpCacheDataFromUI.setStockTakingCacheUIDataModel(null);
    }
    private void delLocalDbStockModelData(long stockId) {
        // Must build the same key as saveLocalDbStockModelData and getLocalDbStockModelData, for
        // example "7_12".
        DbHandler.delete(StockGoodsModel.class, "companyStockKey", company_id + "_" + stockId);
    }
    /**
     * 保存LocalDb选中的仓库Model
     * @param curSelectedStockModel 当前选中的仓库
     */
    public void saveLocalDbSelectedStockModel(ErpStockInfoModel curSelectedStockModel) {
        // Creates the shared cache model on first use. The first selection is only stored and does
        // not change stock_id. A later non-null selection deletes the old warehouse's snapshot,
        // sets stock_id and stores the new warehouse. A null selection when one is already stored
        // changes nothing.
        ErpStockTakingCacheUIDataModel dataModel = ErpCacheDataFromUI.getStockTakingCacheUIDataModel();
        if (dataModel == null){
            dataModel = new ErpStockTakingCacheUIDataModel();
            ErpCacheDataFromUI.setStockTakingCacheUIDataModel(dataModel);
        }
        ErpStockInfoModel oldStock = dataModel.getCurSelectedStockModel();
        if (oldStock == null) {
            dataModel.setCurSelectedStockModel(curSelectedStockModel);
        } else if (curSelectedStockModel != null){
            DbHandler.delete(StockGoodsModel.class, "companyStockKey", company_id + "_" + oldStock.getId());
            setStock_id(curSelectedStockModel.getId());
            dataModel.setCurSelectedStockModel(curSelectedStockModel);
        }
    }


    /**
     * 本地数据库保存缓存数据
     * @param datas 本地数据库存储数据
     */
    public void saveLocalDbStockModelData(final List<ErpNewGoodsModel> datas) {
        // The cache model must already exist, for example from saveLocalDbSelectedStockModel,
        // because it is read without a null check. Without a selected warehouse, nothing is
        // written.
        ErpStockTakingCacheUIDataModel dataModel = ErpCacheDataFromUI.getStockTakingCacheUIDataModel();
        ErpStockInfoModel stockInfoModel = dataModel.getCurSelectedStockModel();
        if (stockInfoModel != null){
            StockGoodsModel goodsModel = new StockGoodsModel();
            // Integer division gives whole seconds, which are then widened to double.
            goodsModel.setTime(System.currentTimeMillis()/1000L);
            RealmList<ErpNewGoodsModel> realmList = new RealmList<>();
            realmList.addAll(datas);
            goodsModel.setRealmList(realmList);
            goodsModel.setCompany_id(company_id);
            // The key uses the cached warehouse's id, not the stock_id field.
            goodsModel.setCompanyStockKey(company_id + "_" + stockInfoModel.getId());
            DbHandler.add(goodsModel);
            // The same list is also kept in the in-memory cache model.
            dataModel.setGoodsModelList(datas);
        }
    }

    /**
     * 获取本地数据库数据
     * @param stockId
     */
    public StockGoodsModel getLocalDbStockModelData(long stockId) {
        // Builds the key the same way as the save and delete paths, so company 7 and stock 12 look
        // up "7_12".
        String reamlKey = company_id + "_" + stockId;
        return DbHandler.findById(StockGoodsModel.class,"companyStockKey", reamlKey);
    }

    /**
     * Uses the same success and error flow as sendHandlerNewCommitData, but calls the save
     * endpoint and shows the saved message.
     */
    public void sendHandlerSaveData(HashMap<String,Object> mParam) {
        materialDialog = PromptManager.showIndeterminateProgressDialog(activity, getString(R.string.is_posting));
        materialDialog.show();
        NetworkLayerApi.sendHandlerSaveData(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                delLocalDbStockModelData();
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(getString(R.string.is_save_succeed));
                    listItemAdapter.clearAll();
                    activity.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 删除数据
     * @param id 远程数据库id
     */
    public void sendHandlerDeleteData(long id) {
        // Local data is cleared only once the server answers, so a failed delete keeps the local
        // snapshot and shows a network error.
        HashMap<String,Object> mParam = new HashMap<>();
        mParam.put("company_id",company_id);
        JSONArray ids = new JSONArray();
        ids.add(id);
        mParam.put("delete_ids", ids.toJSONString());
        // Marks the deleted ids as belonging to a stock-taking bill, with the ids sent as a JSON
        // array string.
        mParam.put("object_key", ErpCommonEnum.BillType.STOCK_TAKING_BILL.getObject_key());
        NetworkLayerApi.sendHandlerDeleteData(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The local snapshot removed is the one keyed by the stock_id field, not by the
                // server id passed in.
                delLocalDbStockModelData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    public long getCompany_id() {
        return company_id;
    }

    /**
     * Sets the warehouse used as the inventory query filter and the snapshot removed by
     * delLocalDbStockModelData.
     */
    public void setStock_id(long stock_id) {
        this.stock_id = stock_id;
    }
}
