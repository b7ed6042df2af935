/*
 * Lets the cashier pick the default stock for the current store and saves that choice as a remote
 * cashier config entry under the key cashier_default_stock. Loading runs as a chain: loadStockList
 * fetches and merges the stores the company may use, then getDefaultStockConfig reads the saved
 * value, then initStockList finds the current store through CashierConfigManager and fills the
 * spinner with its stocks. curSelectedStockBean is shared by the spinner listener and the submit
 * button. A successful save patches the cached store info and reruns the whole load.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpGoodsOrder.model.ErpMyStoreModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierConfigBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierStockBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierConfigModel;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：门店设置
 */

public class CashierStoreSettingFragment extends BaseAllFragment implements MaterialSpinner.OnItemSelectedListener {
    private MaterialSpinner mSpiStockList;
    private List<ErpUserInfoStoresModel> mErpStoreList;
    private MaterialDialog loadingDialog;
    /**
     * Holds the stock to save. initStockList sets it first and each spinner selection overwrites
     * it. It stays null until a store with stocks has been matched, and while it is null a submit
     * only shows a toast.
     */
    private CashierStockBean curSelectedStockBean;
    /**
     * Id of the existing config record, set only by a read that returned a non-empty value.
     */
    private String mConfigId;
    private View mBtnSubmit;
    private List<ErpStockInfoModel> stockList;

    @Override
    protected void initView(View view) {
        mSpiStockList = (MaterialSpinner) findViewById(R.id.cashier_set_store_stock_spi);
        mSpiStockList.setOnItemSelectedListener(this);
        mBtnSubmit = findViewById(R.id.submit_btn);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDefaultStockConfig();
            }
        });
    }

    /**
     * Serializes the current choice to JSON and saves it as the cashier_default_stock value of the
     * record that mConfigId names.
     */
    private void saveDefaultStockConfig() {
        if (curSelectedStockBean == null) {
            ToastUtils.showShort("没有已经选择的门店仓库");
        } else {
            String val = JSON.toJSONString(curSelectedStockBean);
            CashierConfigModel.getInstance().saveConfig(mConfigId, "cashier_default_stock", val, new HttpResponseListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    ToastUtils.showShort("保存成功");
                    loadingDialog.dismiss();
                    if (curSelectedStockBean != null) {
                        // Patching the cached store info keeps the fallback default read in
                        // initStockList in line with what was just saved, without fetching the
                        // store info again.
                        StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();
                        if (storeBaseInfoBean.getStore_info() != null) {
                            storeBaseInfoBean.getStore_info().setDefault_stock_id(curSelectedStockBean.getStock_id() + "");
                            storeBaseInfoBean.getStore_info().setDefault_stock_name(curSelectedStockBean.getStock_name());
                        }
                    }
                    // Reloading rebuilds the store list and the spinner from the server.
                    initData();
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    ToastUtils.showShort("提交失败，请重试");
                }
            });
        }
    }

    private void getDefaultStockConfig() {
        CashierConfigModel.getInstance().getConfig("cashier_default_stock", new HttpResponseListener<CashierConfigBean>() {
            @Override
            public void onSuccess(CashierConfigBean cashierConfigBean) {
                CashierStockBean cashierStockBean = null;
                // Only a non-empty stored value is parsed. A missing config or a blank value
                // leaves the bean null, so initStockList falls back to the store's own
                // default_stock_id.
                if (cashierConfigBean != null && !TextUtils.isEmpty(cashierConfigBean.getValue())) {
                    mConfigId = cashierConfigBean.getId();
                    JSONObject jsonObject = JSON.parseObject(cashierConfigBean.getValue());
                    cashierStockBean = JSON.parseObject(jsonObject.toJSONString(), CashierStockBean.class);
                }
                initStockList(cashierStockBean);
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // A failed read still builds the spinner, using the store's cached default.
                initStockList(null);
            }
        });
    }

    @Override
    public void initData() {
        loadStockList();
    }

    private void loadStockList() {
        showLoadDialog("加载门店仓库列表数据...");
        HashMap<String, Object> params = new HashMap<>();
        // company_id comes from preferences and is 0 when none is stored. The cast expects the
        // stored value to be a Long.
        params.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        CashierApiService.getAllowedStoreListData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null or empty body skips the config read, so the spinner is never filled, but
                // the loading dialog is still dismissed below.
                if (response != null && response.size() > 0) {
                    ErpMyStoreModel myStoreModel = JSON.parseObject(response.toJSONString(), ErpMyStoreModel.class);
                    List<ErpUserInfoStoresModel> myStore = myStoreModel.getIn_store();
                    List<ErpUserInfoStoresModel> seeStore = myStoreModel.getSee_store();
                    List<ErpUserInfoStoresModel> finalErpStoreList = handleStoreListData(myStore, seeStore);
                    CashierStoreSettingFragment.this.mErpStoreList = finalErpStoreList;
                    // The config read starts only after mErpStoreList is assigned, because
                    // initStockList searches that list.
                    getDefaultStockConfig();
                }
                loadingDialog.dismiss();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getString needs the fragment to be attached, so the dismissal and the toast are
                // skipped once it has been detached.
                if (isAdded()) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort(getString(R.string.erp_store_id_get_error));
                }
            }
        });
    }

    /**
     * Picks the stock to preselect: the saved config's stock id when there is one, otherwise the
     * store info's default_stock_id. Nothing is shown unless the store info, its store id and the
     * merged store list are all present and the matching store has stocks.
     */
    private void initStockList(CashierStockBean cashierStockBean) {
        StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();
        if (storeBaseInfoBean != null) {
            StoreBaseInfoBean.StoreInfoBean storeInfo = storeBaseInfoBean.getStore_info();
            if (storeInfo != null) {
                String storeId = storeInfo.getStore_id();
                String curDefaultStockId = cashierStockBean == null ? storeInfo.getDefault_stock_id() : cashierStockBean.getStock_id() + "";
                //根据门店id,在mErpStoreList查找对应的仓库数据
                if (!TextUtils.isEmpty(storeId) && CollectionUtils.isNotEmpty(mErpStoreList)) {
                    ErpUserInfoStoresModel curStoreModel = null;
                    for (ErpUserInfoStoresModel erpUserInfoStoresModel : mErpStoreList) {
                        // Ids are compared as text because the cached store id is a String while
                        // the model id is turned into text with + "".
                        if (storeId.equals(erpUserInfoStoresModel.getId() + "")) {
                            curStoreModel = erpUserInfoStoresModel;
                            break;
                        }
                    }
                    if (curStoreModel != null && CollectionUtils.isNotEmpty(curStoreModel.getStock_list())) {
                        stockList = curStoreModel.getStock_list();
                        // The first stock is the starting choice, and the loop replaces it when an
                        // id matches. Example: with stock ids 10, 12 and 15 and a default of "12",
                        // index 1 and stock 12 are selected. A default of "99" leaves index 0 and
                        // stock 10.
                        int curSelectedIndex = 0;
                        curSelectedStockBean = new CashierStockBean();
                        curSelectedStockBean.setStock_name(stockList.get(0).getName());
                        curSelectedStockBean.setStock_id(stockList.get(0).getId());
                        List<String> stockNameList = new ArrayList<>();
                        for (int i = 0; i < stockList.size(); i++) {
                            ErpStockInfoModel stockInfoModel = stockList.get(i);
                            stockNameList.add(stockInfoModel.getName());
                            if (curDefaultStockId != null && curDefaultStockId.equals(stockInfoModel.getId() + "")) {
                                curSelectedIndex = i;
                                CashierStockBean cashierStockInfo = new CashierStockBean();
                                cashierStockInfo.setStock_name(stockInfoModel.getName());
                                cashierStockInfo.setStock_id(stockInfoModel.getId());
                                curSelectedStockBean = cashierStockInfo;
                            }
                        }
                        // The names are added in stockList order, so the index found above points
                        // to the same stock in the spinner.
                        mSpiStockList.setItems(stockNameList);
                        if (curSelectedIndex < stockNameList.size()) {
                            mSpiStockList.setSelectedIndex(curSelectedIndex);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.CashierStoreSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_store;
    }

    /**
     * Keeps a single dialog. The first call creates it through PromptManager with the store-list
     * loading text, and later calls change its text and show it again if it is hidden.
     */
    private void showLoadDialog(String content) {
        if (loadingDialog != null) {
            loadingDialog.setContent(content);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog = PromptManager.showMaterialLoadView(getActivity(), "加载门店仓库列表数据...");
        }
    }

    /**
     * Puts the user's own store, the first entry of in_store, ahead of the visible stores unless a
     * visible store has the same id. Example: in_store [5] and see_store [3, 7] give [5, 3, 7],
     * while see_store [3, 5] gives [3, 5]. An empty input adds nothing.
     */
    private List<ErpUserInfoStoresModel> handleStoreListData(List<ErpUserInfoStoresModel> myStore, List<ErpUserInfoStoresModel> seeStore) {
        List<ErpUserInfoStoresModel> storesModels = new ArrayList<>();
        boolean isInSeeStoreList = false;
        if (CollectionUtils.isNotEmpty(myStore)) {
            ErpUserInfoStoresModel myStoreInfo = myStore.get(0);
            if (myStoreInfo != null && CollectionUtils.isNotEmpty(seeStore)) {
                for (ErpUserInfoStoresModel erpUserInfoStoresModel : seeStore) {
                    if (erpUserInfoStoresModel.getId() == myStoreInfo.getId()) {
                        isInSeeStoreList = true;
                        break;
                    }
                }
            }
            if (!isInSeeStoreList) {
                storesModels.add(0, myStoreInfo);
            }
        }
        if (CollectionUtils.isNotEmpty(seeStore)) {
            storesModels.addAll(seeStore);
        }
        return storesModels;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        if (stockList != null) {
            ErpStockInfoModel erpStockInfoModel = stockList.get(position);
            if (curSelectedStockBean == null) {
                curSelectedStockBean = new CashierStockBean();
            }
            curSelectedStockBean.setStock_id(erpStockInfoModel.getId());
            curSelectedStockBean.setStock_name(erpStockInfoModel.getName());
        }
    }
}
