/*
 * Runs a store stock-taking bill screen, in which the user picks a store and then one of its
 * stocks, counts goods, and either stages or submits the bill through StockTakingPresenter.
 * Choosing a stock triggers getErpStockTakingBillList. That call loads the server's staged bill
 * for the stock and compares it with the goods list cached in Realm, asking the user which one to
 * keep when both exist. The fields erpUserInfoStoresModel, curSelectedStockModel, myStockTaking
 * and isLoadingSave are shared by the loading, commit and back-press paths. A commit must have
 * both a store and a stock selected, plus a non-empty list.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.stockTaking;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.AddAuditUserHelper;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.business.SelectCustomAuditUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpFlowModelHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpStockGoodsListAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StockSelectActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreSelectActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.StockTakingPresenter;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.interfaces.StockTakingView;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view.StockDownLoadView;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view.WidgetChooseLoadDialog;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view.WidgetStockTakingDialog;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogListView;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpStockTakingActivity extends ErpBaseActivity implements StockTakingView {
    /**
     * Set true only when the server returned a staged header for the current stock. On save it
     * adds data_id and delete_data to the request, and on back with an empty list it makes the
     * screen ask the presenter to delete that draft.
     */
    private boolean isLoadingSave = false;
    private StockTakingPresenter takingPresenter;
    private ErpUserInfoStoresModel erpUserInfoStoresModel;
    private ContentRelativeLayout mErpStockTakingDataLayout;//盘点日期
    private ContentRelativeLayout mErpStockTakingWarehouseLayout;//选择仓库
    private LogListView mErpOrderGoodsList;
    private ContentRelativeLayout mErpOrderNoteLayout;
    private AddAuditUserHelper auditUserHelper;

    private ErpStockGoodsListAdapter listItemAdapter;// 列表适配器
    /**
     * Last loaded entries, taken either from the server response or as detached copies from Realm.
     */
    private List<ErpNewGoodsModel> mMyStockTakingEntry;
    /**
     * Header of the server's staged bill, or null when there is none. Its id becomes the header
     * data_id when the bill is saved again.
     */
    private ErpFlowModel myStockTaking;
    /**
     * Selected stock. Submit, scan and the goods list all refuse to run while it is null.
     */
    private ErpStockInfoModel curSelectedStockModel;
    private StockDownLoadView loadView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpStockTakingActivity;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.erp_stock_taking_layout;
    }
    @Override
    protected void initView() {
        setText(getResources().getString(R.string.erp_stock_taking));

        mErpStockTakingDataLayout = (ContentRelativeLayout) findViewById(R.id.erp_stock_taking_data_layout);
        mErpStockTakingDataLayout.setShowArrow(false);
        // The date row only shows today's date and has no arrow. The date is never added to the
        // header JSON.
        mErpStockTakingDataLayout.setRightTextViewText(DateUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日"));
        mErpStockTakingWarehouseLayout = (ContentRelativeLayout) findViewById(R.id.erp_stock_taking_warehouse_layout);
        mErpStockTakingWarehouseLayout.setShowArrow(true);

        mErpOrderNoteLayout = (ContentRelativeLayout) findViewById(R.id.erp_order_note_layout);
        loadView = (StockDownLoadView) findViewById(R.id.load_view);
        loadView.setTypeState(1);

        mErpOrderGoodsList = (LogListView) findViewById(R.id.erp_order_goods_list);
        mNoGoodsTagIv = (ImageView) findViewById(R.id.erp_no_goods_iv);
        mDynamicNodeLayout = (LinearLayout) findViewById(R.id.dynamic_node_layout);

        listItemAdapter = new ErpStockGoodsListAdapter(activity, mErpOrderGoodsList);
        mErpOrderGoodsList.setAdapter(listItemAdapter);
        listItemAdapter.setmErpOrderNoteLayout(mErpOrderNoteLayout);

        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh reloads store info only when none has been loaded yet. Otherwise it just
        // stops the spinner and does not reload the bill list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(erpUserInfoStoresModel == null) {
                    getUserInfoInStore();
                }else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Browsing goods needs both a store and a stock, and the store id is passed so the list is
        // scoped to that store.
        mErpSearchTilteLayout.setErpViewGoodListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curSelectedStockModel != null && erpUserInfoStoresModel != null) {
                    Intent intent = new Intent(activity, ErpGoodsListActivity.class);
                    intent.putExtra(ERP_BILL_TYPE, billType);
                    intent.putExtra(ERP_STORE_ID, erpUserInfoStoresModel.getId());
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请选择一个盘点仓库");
                }
            }
        });
        // Scanning only needs a stock. The scan result comes back through onNewIntent.
        mErpSearchTilteLayout.setErpScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curSelectedStockModel != null) {
                    mErpSearchTilteLayout.getUserToolsConfigAndJumpCapture();
                }else {
                    ToastUtils.showShort("请选择一个盘点仓库");
                }
            }
        });

    }
    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErpStockTakingActivity.this.onBackPressed();
            }
        });
        // Submit and staging differ only in isCommit. isLoadingSave is read when the button is
        // clicked, so it follows the most recent bill load.
        setRightText(R.string.button_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitStockTakingBill(true, isLoadingSave);
            }
        });
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitStockTakingBill(false, isLoadingSave);
            }
        });
        // The adapter calls this whenever its contents change, so the empty-list image stays in
        // sync.
        listItemAdapter.setRefreshCartMoney(new ErpStockGoodsListAdapter.RefreshCartMoney() {
            @Override
            public void refreshCartMoney() {
                setNoGoodsVisibility(listItemAdapter.getCount() == 0);
            }
        });
        mErpSearchTilteLayout.setSearchEditNotClick();
        mErpStockTakingWarehouseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ErpStockTakingActivity.this, StoreSelectActivity.class);
                // Request code 197 is handled in onActivityResult, which then chains straight into
                // the stock picker.
                startActivityForResult(intent, 197);
            }
        });
    }
    @Override
    protected void initData() {
        setNoGoodsVisibility(listItemAdapter.getCount() == 0);
        // Only the first returned goods model is used. It is converted to an ErpNewGoodsModel and
        // passed to the presenter's setGoodsChangeEntry.
        setReturnCallBack(new ErpBaseActivity.SearchReturnCallBack<ErpGoodsModel>() {
            @Override
            public void returnCallBack(List<ErpGoodsModel> models) {
                ErpGoodsModel erpGoodsModel = models.get(0);
                ErpNewGoodsModel stockTaking = ErpGoodsDetailHelper.changeGoodsModel(erpGoodsModel);
                takingPresenter.setGoodsChangeEntry(stockTaking);
            }
        });
        erpGoodsSearchReturn(getIntent());
        auditUserHelper = new AddAuditUserHelper(this, mDynamicNodeLayout);
        auditUserHelper.getCustomAuditLevelList(ErpCommonEnum.BillType.STOCK_TAKING_BILL.getObject_key(), getCustomAuditLevelUrl());
        takingPresenter = new StockTakingPresenter(this);
        getUserInfoInStore();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
    @Override
    public ErpUserInfoStoresModel getUserInfoStoresModel() {
        return erpUserInfoStoresModel;
    }
    @Override
    public ErpStockGoodsListAdapter getErpStockGoodsListAdapter() {
        return listItemAdapter;
    }

    @Override
    public void noGoodsVisibility(boolean visible) {
        setNoGoodsVisibility(visible);
    }

    @Override
    public void setErpStockGoodsModel(final ErpNewGoodsModel goodsModel) {
        new WidgetStockTakingDialog(activity, goodsModel, new CallBack<String>() {
            @Override
            public void callBack(String value) {
                // The dialog value must be a numeric string, because Double.parseDouble throws
                // NumberFormatException otherwise.
                goodsModel.setTaking_qty(Double.parseDouble(value));
                listItemAdapter.flushAdapter();
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Scan results arrive here through the "capture_activity" extra and are searched by the
        // presenter. Any other intent goes to the base class.
        if (intent.hasExtra("capture_activity")) {
            String contentSearch = intent.getStringExtra("capture_activity");
            takingPresenter.searchFormLoc(contentSearch);
        } else {
            super.onNewIntent(intent);
        }
    }
    @Override
    public ErpCommonEnum.BillType initBillType() {
        // Falls back to STOCK_TAKING_BILL when the launching intent carries no bill type.
        ErpCommonEnum.BillType billType = (ErpCommonEnum.BillType) getIntent().getSerializableExtra(ERP_BILL_TYPE);
        if (billType == null) {
            billType = ErpCommonEnum.BillType.STOCK_TAKING_BILL;
        }
        return billType;
    }
    @Override
    public int titleModel() {
        return 2;
    }
    @Override
    public int bottomModel() {
        return 2;
    }
    @Override
    public void setUiCacheData() {
        // Caching happens only with a stock selected and a non-empty list, so an empty list leaves
        // the earlier cache in place.
        if(curSelectedStockModel != null && listItemAdapter !=null && CollectionUtils.isNotEmpty(listItemAdapter.getList())) {
            takingPresenter.saveLocalDbSelectedStockModel(curSelectedStockModel);
            takingPresenter.saveLocalDbStockModelData(listItemAdapter.getList());
        }
    }
    @Override
    public void getUiCacheData() {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are handled here: 1001 for the audit user picker, 197 for the store
        // picker and 184 for the stock picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001 && data != null) {
                // Only the first chosen user is used. Its name goes into the clicked node view,
                // and its id is stored in mAuditUserMap under that view's integer tag, which
                // addAuditUserParam later sends.
                List<Long> users = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                Map<Long, String> names = (Map<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                if (users.size() > 0 && names != null) {
                    auditUserHelper.getCurrentClickNodeView().setRightTextViewText(names.get(users.get(0)));
                    int tag = (Integer) auditUserHelper.getCurrentClickNodeView().getTag();
                    mAuditUserMap.put(tag, users.get(0));
                }
            }else if (requestCode == 197 && data != null) {
                // A new store resets the stock and clears the list, then immediately opens the
                // stock picker with that store's stocks, so a stock always has to be picked again.
                ErpUserInfoStoresModel selectedStoresModel = (ErpUserInfoStoresModel)data.getSerializableExtra("stores_model");
                if(selectedStoresModel != null) {
                    erpUserInfoStoresModel = selectedStoresModel;
                    curSelectedStockModel = null;
                    listItemAdapter.clearAll();
                    Intent intent = new Intent();
                    intent.setClass(this, StockSelectActivity.class);
                    intent.putExtra("intent_is_put_stock_list_flag", true);
                    intent.putExtra("store_stock_list", (Serializable) erpUserInfoStoresModel.getStock_list());
                    startActivityForResult(intent, 184);
                }
            }else if (requestCode == 184 && data != null) {
                ErpStockInfoModel erpStockInfoModel = (ErpStockInfoModel) data.getSerializableExtra("stock_model");
                // Reloads only when the stock id changes. For example, with stock 5 selected,
                // picking 5 keeps the current edits, while picking 7 clears the list and loads
                // stock 7's bill.
                if(erpStockInfoModel != null && (curSelectedStockModel == null || curSelectedStockModel.getId() != erpStockInfoModel.getId())) {
                    listItemAdapter.clearAll();
                    setStockInfoToUi(erpStockInfoModel);
                }
            }
        }
    }
    /**
     * A null store_name leaves the warehouse text unchanged. The count is written as text, so 3
     * becomes "3".
     */
    public void setStockTakingToUI(String store_name, int count) {
        if (store_name != null) {
            mErpStockTakingWarehouseLayout.setRightTextViewText(store_name);
        }
        mErpOrderNoteLayout.setRightTextViewText(count + "");
        setNoGoodsVisibility(listItemAdapter.getCount() == 0);
    }

    /**
     * Checks run in order: stock selected, then checkInput, then no uncounted items. Only after
     * all three are the params built and sent as either a commit or a staged save.
     */
    private void commitStockTakingBill(boolean isCommit, boolean isLoadSave) {
        if(curSelectedStockModel == null) {
            ToastUtils.showShort("请选择一个门店仓库");
            return;
        }
        List<ErpNewGoodsModel> mNewErpNewGoodsModel = listItemAdapter.getList();
        if (checkInput(isCommit, mNewErpNewGoodsModel)) {
            for (int i = 0; i < mNewErpNewGoodsModel.size(); i++) {
                ErpNewGoodsModel model = mNewErpNewGoodsModel.get(i);
                // A taking_qty of -1 marks an uncounted item. The toast shows a 1-based position
                // and the list scrolls to it, so for i = 2 the message says 3.
                if (model != null && model.getTaking_qty() == -1) {
                    ToastUtils.showShort(getString(R.string.erp_stock_err_goods, i + 1 + ""));
                    mErpOrderGoodsList.setSelection(i);
                    return;
                }
            }
            AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName()
                    + "-" + getString(R.string.event_staging));
            HashMap<String, Object> mParam = new HashMap<String, Object>();
            mParam.put("company_id", takingPresenter.getCompany_id());
            mParam.put("view_key", "");
            // This is null when the header cannot be built. In that case nothing is sent, and
            // getHeaderJson has already shown the toast.
            JSONArray jsonArray = getSaveData(isLoadSave);
            if(jsonArray != null) {
                mParam.put("save_data", jsonArray.toJSONString());
                if (billType.isHasObjectKey()) {
                    mParam.put("object_key", billType.getObject_key());
                }
                addAuditUserParam(mParam, isCommit);
                // delete_data is sent only when re-saving a server draft that has recorded
                // deletions. It is wrapped as {"entry1":[ids]}.
                if (isLoadSave) {
                    JSONObject entry1 = new JSONObject();
                    JSONArray delete_ids = getDelete_idsJson();
                    if (delete_ids != null && delete_ids.size() > 0) {
                        entry1.put("entry1", delete_ids);
                        mParam.put("delete_data", entry1.toJSONString());
                    }
                }
                if (isCommit) {
                    takingPresenter.sendHandlerNewCommitData(mParam);
                } else {
                    takingPresenter.sendHandlerSaveData(mParam);
                }
            }
        }
    }
    @Nullable
    private JSONArray getSaveData(boolean isLoadSave) {
        JSONArray jsonArray;
        JSONObject header = getHeaderJson();
        if(header == null) {
            jsonArray = null;
        }else {
            JSONArray entries = getEntriesJson();
            if (isLoadSave && myStockTaking != null) {
                header.put("data_id", myStockTaking.getId());
            }
            JSONObject headerObj = new JSONObject();
            headerObj.put("object_data_key", "bill_stocktaking_store_header");
            headerObj.put("structure", "header");
            headerObj.put("data", header);
            JSONObject entryObj = new JSONObject();
            entryObj.put("object_data_key", "bill_stocktaking_store_entry1");
            entryObj.put("structure", "entry1");
            entryObj.put("data", entries);

            jsonArray = new JSONArray();
            jsonArray.add(headerObj);
            jsonArray.add(entryObj);
        }
        return jsonArray;
    }
    /**
     * Audit users are added only on commit, and only when audit nodes were inflated into
     * mDynamicNodeLayout.
     */
    private void addAuditUserParam(Map<String, Object> mParam, boolean isCommit) {
        if (isCommit) {
            if (mDynamicNodeLayout.getChildCount() > 0) {
                mParam.put("audit_user", SelectCustomAuditUtils.getAuditUserArray(mAuditUserMap));
            }
        }
    }
    /**
     * An empty list fails with a toast. On commit, every audit node must also show a selected
     * user, and the first blank node's tag is named in the message. Staging skips the audit check.
     */
    private boolean checkInput(boolean isCommit, List<ErpNewGoodsModel> mNewErpNewGoodsModel) {
        boolean valid = false;
        if (CollectionUtils.isEmpty(mNewErpNewGoodsModel)) {
            ToastUtils.showShort(getString(R.string.erp_stock_choose_goods));
        } else {
            if (isCommit) {
                if (mDynamicNodeLayout.getChildCount() > 0) {
                    int count = mDynamicNodeLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        ContentRelativeLayout nodeLayout = (ContentRelativeLayout) mDynamicNodeLayout.getChildAt(i);
                        if (StringUtils.isBlank(nodeLayout.getText().toString())) {
                            ToastUtils.showShort(String.format(getString(R.string.erp_select_custom_audit_level), nodeLayout.getTag()));
                            return valid;
                        }
                    }
                }
            }
            valid = true;
        }
        return valid;
    }
    @Nullable
    private JSONArray getEntriesJson() {
        JSONArray entries = new JSONArray();
        List<ErpNewGoodsModel> mNewErpNewGoodsModel = listItemAdapter.getList();
        int size = mNewErpNewGoodsModel.size();
        for (int i = 0; i < size; i++) {
            ErpNewGoodsModel myOrderEntry = mNewErpNewGoodsModel.get(i);
            JSONObject js = new JSONObject();
            js.put("taking_qty", myOrderEntry.getTaking_qty());
            if(curSelectedStockModel != null) {
                js.put("stock_id", curSelectedStockModel.getId());
                js.put("stock_name", curSelectedStockModel.getName());
            }
            js.put("sku_id", myOrderEntry.getSku_id());
            if (myOrderEntry.getId() != 0L) {
                js.put("data_id", myOrderEntry.getId());
            }
            entries.add(js);
        }
        return entries;
    }
    /**
     * Returns null, after showing a toast, when either the store or the stock is missing. The
     * stock fields come from curSelectedStockModel rather than from any item.
     */
    private JSONObject getHeaderJson() {
        JSONObject jsonObject = new JSONObject();
        if (erpUserInfoStoresModel!=null&& curSelectedStockModel !=null) {
            jsonObject.put("stock_id", curSelectedStockModel.getId());
            jsonObject.put("stock_name", curSelectedStockModel.getName());
            jsonObject.put("company_id", takingPresenter.getCompany_id());
            jsonObject.put("store_id", erpUserInfoStoresModel.getId());
            jsonObject.put("store_name", erpUserInfoStoresModel.getName());
        } else {
            ToastUtils.showShort(getString(R.string.erp_no_get_userinfo_refresh));
            jsonObject = null;
        }
        return jsonObject;
    }
    /**
     * Copies the ids the adapter recorded as deleted. Any exception returns null, which the caller
     * treats the same as an empty array.
     */
    private JSONArray getDelete_idsJson() {
        JSONArray delete_ids;
        try {
            delete_ids = new JSONArray();
            List<Long> mNewErpStockGoodsModel = listItemAdapter.getDeleteItemId();
            for (int i = 0; i < mNewErpStockGoodsModel.size(); i++) {
                long deleteId = mNewErpStockGoodsModel.get(i);
                delete_ids.add(deleteId);
            }
        }catch (Exception e) {
            delete_ids = null;
        }
        return delete_ids;
    }
    @Override
    public void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel) {
        if(erpUserInfoStoresModel != null) {
            this.erpUserInfoStoresModel = erpUserInfoStoresModel;
            if(curSelectedStockModel == null) {
                List<ErpStockInfoModel> stockList = erpUserInfoStoresModel.getStock_list();
                if (CollectionUtils.isNotEmpty(stockList)) {
                    for (ErpStockInfoModel stockInfoModel : stockList) {
                        if (stockInfoModel.getId() == erpUserInfoStoresModel.getDefault_stock_id()) {
                            curSelectedStockModel = stockInfoModel;
                        }
                    }
                }
                // If no listed stock matches, a stock model is built from the default id and name
                // so that loading can still go ahead.
                if(curSelectedStockModel == null) {
                    curSelectedStockModel = new ErpStockInfoModel();
                    curSelectedStockModel.setId(erpUserInfoStoresModel.getDefault_stock_id());
                    curSelectedStockModel.setName(erpUserInfoStoresModel.getDefault_stock_name());
                }
                setStockTakingToUI(curSelectedStockModel.getName(), 0);
                takingPresenter.setStock_id(curSelectedStockModel.getId());
                takingPresenter.saveLocalDbSelectedStockModel(curSelectedStockModel);
                getErpStockTakingBillList(curSelectedStockModel.getId());
            }
        }else{
            // A null store shows the placeholder text and a count of 0.
            setStockTakingToUI("请选择", 0);
        }
    }
    /**
     * Used for explicit stock picks. Unlike the default path, it also resets loadView and stops
     * the refresh spinner.
     */
    private void setStockInfoToUi(ErpStockInfoModel erpStockInfoModel) {
        curSelectedStockModel = erpStockInfoModel;
        takingPresenter.saveLocalDbSelectedStockModel(curSelectedStockModel);
        setStockTakingToUI(curSelectedStockModel.getName(), 0);
        takingPresenter.setStock_id(curSelectedStockModel.getId());
        getErpStockTakingBillList(curSelectedStockModel.getId());
        loadView.initData();
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Loads the server's staged bill for stockId and merges it with the local cache. If the server
     * has a draft and the cache holds items, the user chooses between them. Otherwise a server
     * draft wins, and with no draft any local cache is used. With neither, the current list is
     * left unchanged.
     */
    private void getErpStockTakingBillList(final long stockId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("company_id", takingPresenter.getCompany_id());
        param.put("stock_id", stockId);
        if (billType != null) {
            param.put("object_key", billType.getObject_key());
        }
        NetworkLayerApi.getErpStockTakingBillByUser(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response != null) {
                    mMyStockTakingEntry = new ArrayList<ErpNewGoodsModel>();
                    // Ids of the server entries. They are recorded as deletions when the local
                    // list replaces the server one, so saving over the draft can remove those
                    // server rows.
                    final ArrayList<Long> entry_ids = new ArrayList<Long>();
                    if (response.containsKey("entry1")) {
                        JSONArray entry1 = response.getJSONArray("entry1");
                        if (entry1 != null && entry1.size() > 0) {
                            for (int i = 0; i < entry1.size(); i++) {
                                JSONObject obj = (JSONObject) entry1.get(i);
                                if (obj != null) {
                                    ErpNewGoodsModel product = ErpGoodsDetailHelper.getStockGoodsWithDic(obj);
                                    if (product != null) {
                                        entry_ids.add(product.getId());
                                        mMyStockTakingEntry.add(product);
                                    }
                                }
                            }
                        }
                    }
                    // Reset before parsing, so that a stock with no draft does not keep the
                    // previous stock's header.
                    myStockTaking = null;
                    if (response.containsKey("header")) {
                        JSONObject header = response.getJSONObject("header");
                        if (header != null) {
                            myStockTaking = ErpFlowModelHelper.getErpFlowModelWithDic(header);
                        }
                    }
                    final StockGoodsModel goodsModel = takingPresenter.getLocalDbStockModelData(stockId);
                    if (myStockTaking != null) {// 云端有暂存单据
                        isLoadingSave = true;
                        if(goodsModel != null && CollectionUtils.isNotEmpty(goodsModel.getRealmList())) {
                            double time = goodsModel.getTime();
                            double build_date = myStockTaking.getBuild_date();
                            String top = "本地暂存 更新时间：" + DateUtils.format(time, "yyyy-MM-dd HH:mm:ss");
                            String bottom = "云端暂存 更新时间：" + DateUtils.format(build_date, "yyyy-MM-dd HH:mm:ss");
                            // The top option keeps the local cache and the bottom option keeps the
                            // server draft. The dialog shows both update times in the same format.
                            new WidgetChooseLoadDialog(activity, top, bottom, new WidgetChooseLoadDialog.ChooseCallBack() {
                                @Override
                                public void top() {
                                    listItemAdapter.addDeleteItemId(entry_ids);
                                    RealmList<ErpNewGoodsModel> realmList = goodsModel.getRealmList();
                                    Realm realm = DbHandler.getRealm();
                                    // copyFromRealm detaches the objects, so they stay usable
                                    // after the read Realm is closed on the next line.
                                    mMyStockTakingEntry = realm.copyFromRealm(realmList);
                                    DbHandler.closeReadRealm(realm);
                                    listItemAdapter.setList(mMyStockTakingEntry);
                                    setStockTakingToUI(null, listItemAdapter.getCount());
                                }
                                @Override
                                public void bottom() {
                                    listItemAdapter.setList(mMyStockTakingEntry);
                                    setStockTakingToUI(null, listItemAdapter.getCount());
                                }
                            }).show();
                        }else {
                            listItemAdapter.setList(mMyStockTakingEntry);
                            setStockTakingToUI(null, listItemAdapter.getCount());
                        }
                    } else {
                        isLoadingSave = false;
                        if(goodsModel != null && CollectionUtils.isNotEmpty(goodsModel.getRealmList())) {
                            // With no server header, entry_ids holds only entries from entry1, so
                            // it is empty when the response has none.
                            listItemAdapter.addDeleteItemId(entry_ids);
                            RealmList<ErpNewGoodsModel> realmList = goodsModel.getRealmList();
                            Realm realm = DbHandler.getRealm();
                            mMyStockTakingEntry = realm.copyFromRealm(realmList);
                            DbHandler.closeReadRealm(realm);
                            listItemAdapter.setList(mMyStockTakingEntry);
                            setStockTakingToUI(null, listItemAdapter.getCount());
                        }
                    }
                }else {
                    // A null response is treated as having no draft, and the list is left
                    // unchanged.
                    isLoadingSave = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                isLoadingSave = false;
                // On network failure the cached list for this stock is used instead, if one
                // exists.
                loadStockGoodsLoc(stockId);
            }
        });
    }
    /**
     * Offline fallback. It does nothing when nothing is cached for the stock or the cache is
     * empty.
     */
    private void loadStockGoodsLoc(long stockId) {
        StockGoodsModel goodsModel = takingPresenter.getLocalDbStockModelData(stockId);
        if(goodsModel != null) {
            RealmList<ErpNewGoodsModel> list = goodsModel.getRealmList();
            if(CollectionUtils.isNotEmpty(list)) {
                Realm realm = DbHandler.getRealm();
                mMyStockTakingEntry = realm.copyFromRealm(list);
                DbHandler.closeReadRealm(realm);
                listItemAdapter.setList(mMyStockTakingEntry);
                setStockTakingToUI(null, listItemAdapter.getCount());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (listItemAdapter != null && listItemAdapter.getCount() > 0) {
            PromptManager.dialogShow(ErpStockTakingActivity.this, getString(R.string.erp_left_back_stock_tasking), R.string.is_btn_text_quit, R.string.erp_cart_goods_staging, new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    PromptManager.dismissDialog(dialog);
                    commitStockTakingBill(false, isLoadingSave);
                }
                @Override
                public void onPositive(MaterialDialog dialog) {
                    PromptManager.dismissDialog(dialog);
                    finish();
                }
            });
        }else {
            if(isLoadingSave) {
                takingPresenter.sendHandlerDeleteData(myStockTaking.getId());
                super.onBackPressed();
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected boolean updateCartData(ErpGoodsModel ErpStockGoodsModel, boolean isAddAnimation, View beginView) {
        if (ErpStockGoodsModel.getStock_qty() == 0 || ErpStockGoodsModel.getStock_qty() == -1) {
            ErpStockGoodsModel.setStock_qty(1);
        }
        ErpStockGoodsModel.setTaking_qty(1);
        ArrayList<ErpGoodsModel> ErpStockGoodsModels = new ArrayList<ErpGoodsModel>();
        ErpStockGoodsModels.add(ErpStockGoodsModel);
        if (CollectionUtils.isNotEmpty(ErpStockGoodsModels) && returnCallBack != null) {
            returnCallBack.returnCallBack(ErpStockGoodsModels);
        }
        return true;
    }
    @Override
    protected void noSelfStoreNotifyAction() {
        Intent intent = new Intent();
        intent.setClass(this, StoreSelectActivity.class);
        startActivityForResult(intent, 197);
    }
}
