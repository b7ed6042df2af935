package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaScanException;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpQueryAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.ErpGoodsTypeActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ErpSearchTilteLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * erp仓库查询
 */

public class ErpWarehouseQueryActivity extends ErpBaseActivity {

    /**
     * The warehouse from "stock_model". It is passed, together with the tapped row, to the
     * stock-detail screen.
     */
    private ErpStockInfoModel mCurrenErpStockInfoModel;
    private static final int REQUEST_DATA_COUNT = 10;
    /**
     * The next page to request, starting at 1. After each inventory response it becomes the
     * returned page plus one.
     */
    private int page = 1;
    /**
     * The total page count from the last response. refreshMore keeps loading while page <= pages:
     * after page 3 of 3, page becomes 4 and loading stops.
     */
    private int pages = 1;
    /**
     * The filter map from the goods-type screen, merged into the request parameters. It is set to
     * null whenever free text or a scan becomes the query.
     */
    private HashMap<String,Object> chooseGoodsSearch;
    /**
     * Stays 0 until detailSelect sets it. getParam refuses any id <= 0, so no request is sent
     * before a warehouse is known.
     */
    private long mStockId = 0;
    /**
     * Sent as search_content when not blank. It is cleared when a goods-type filter is chosen.
     */
    private String mAllSearchStr = "";
    /**
     * The ids of these models are sent as a JSON array under sku_ids. When the list is empty,
     * nothing is sent.
     */
    private List<ErpGoodsModel> mScanModels = new ArrayList<>();
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ErpQueryAdapter erpQueryAdapter;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpWarehouseQueryActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_swipe_refresh_layout;
    }

    @Override
    protected void initView() {
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        erpQueryAdapter = new ErpQueryAdapter();
        mySwipeRefreshLayout.setAdapter(erpQueryAdapter);
    }

    @Override
    protected void initEvent() {
        mySwipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                // Pulling down from the top only stops the animation and does not reload the list.
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }

            @Override
            public void refreshMore() {
                // Loads the next page only while page has not passed the total; otherwise the
                // load-more animation is just dismissed.
                if (page<=pages){
                    getDataForService(mStockId);
                } else {
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                }
            }
        },false);
        setLeftDefault();
        erpQueryAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions outside the adapter's current rows, because the list may have
                // changed since the tap.
                if (position>=0&&position<erpQueryAdapter.getItemCount()){
                    Intent intent = new Intent();
                    intent.setClass(ErpWarehouseQueryActivity.this, ErpWareHouseQueryStockDetailActivity.class);
                    intent.putExtra("chooseGoods",erpQueryAdapter.getDataAtPosition(position));
                    intent.putExtra("chooseStock",mCurrenErpStockInfoModel);
                    ErpWarehouseQueryActivity.this.startActivity(intent);
                }
            }
        });
        mErpSearchTilteLayout.setSearValueBack(true, new ErpSearchTilteLayout.SearchStrCallBack() {
            @Override
            public void searchStr(String mSearchStr) {
                // Blank searches are ignored. A real search drops the type filter and resets
                // paging, so getParam sends page 1.
                if (StringUtils.isNotBlank(mSearchStr)){
                    page = 1;
                    pages = 1;
                    mAllSearchStr = mSearchStr;
                    chooseGoodsSearch = null;
                    mScanModels.clear();
                    erpQueryAdapter.clearAllData();
                    getDataForService(mStockId);
                }
            }
        });
    }


    @Override
    public ErpCommonEnum.BillType initBillType() {
        // The bill type comes from the ERP_BILL_TYPE extra and defaults to WAREHOUSE_INVENTORY.
        // getParam uses billType to decide whether to add object_key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ERP_BILL_TYPE)){
            return (ErpCommonEnum.BillType) bundle.getSerializable(ERP_BILL_TYPE);
        } else {
            return ErpCommonEnum.BillType.WAREHOUSE_INVENTORY;
        }
    }

    @Override
    public void setUiCacheData() {

    }

    @Override
    public void getUiCacheData() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Nothing can be queried without a warehouse, so the activity closes instead.
        if (intent.hasExtra("stock_model")){
            mCurrenErpStockInfoModel = (ErpStockInfoModel) intent.getSerializableExtra("stock_model");
            detailSelect(mCurrenErpStockInfoModel);
        } else {
            finish();
        }
    }

    @Override
    public int titleModel() {
        return 1;
    }

    @Override
    public void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel) {

    }

    @Override
    public int bottomModel() {
        return 2;
    }

    private void setTitleValue(String mTitleValue){
        setText(mTitleValue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Paging is reset for every new intent, even one that carries neither of the extras
        // handled below.
        page = 1;
        pages = 1;
        if (intent.hasExtra(ErpGoodsTypeActivity.DATA_TYPE_ID)){
            String chooseTitle = intent.getStringExtra(ErpGoodsTypeActivity.DATA_TYPE_TITLE);
            if (StringUtils.isNotBlank(chooseTitle)){
                setText(chooseTitle);
            }
            mScanModels.clear();
            mErpSearchTilteLayout.clearEditValue();
            mAllSearchStr = "";
            // The type filter replaces the free-text search and is also stored on the title layout
            // as the last choice.
            chooseGoodsSearch = (HashMap<String, Object>) intent.getSerializableExtra(ErpGoodsTypeActivity.DATA_TYPE_ID);
            mErpSearchTilteLayout.setLastChoose(chooseGoodsSearch);
            erpQueryAdapter.clearAllData();
            getDataForService(mStockId);
        }
        if (intent.hasExtra("capture_activity")){
            String content =  intent.getExtras().getString("capture_activity");
            boolean isPickerNumber  =  intent.getBooleanExtra("is_picker_number",false);
            // Picker-number scans use the fuzzy goods search. Any other non-blank scan becomes the
            // search text for the warehouse query.
            if (isPickerNumber){
                todoSearch(content);
            }else if (StringUtils.isNotBlank(content)){
                mAllSearchStr = content;
                mScanModels.clear();
                mErpSearchTilteLayout.clearEditValue();
                chooseGoodsSearch = null;
                erpQueryAdapter.clearAllData();
                getDataForService(mStockId);
            }
        }
    }


    @Override
    protected void todoSearch(String mSearchStr) {
        Map<String,Object> mParamter = new HashMap<>();
        // The company id is read from preferences and defaults to 0.
        mParamter.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        mParamter.put("search_content", mSearchStr.trim());
        getParamToNewPrice(mParamter);
        NetworkLayerApi.getGoodsForFuzzySearch(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response!=null&&response.containsKey("sku_list")){
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                    // Only the fuzzy result's page is listed; pages is kept below page so refreshMore
                    // does not add rows from the inventory request with the current filters.
                    page = erpGoodsListModel.getPage()+1;
                    pages = erpGoodsListModel.getPage();
                    List<ErpGoodsModel> skuList = erpGoodsListModel.getSku_list();
                    if(CollectionUtils.isNotEmpty(skuList)){
                        erpQueryAdapter.refreshAfterClear(skuList);
                        return;
                    }
                }
                // This message appears when the response has no sku_list or an empty one; in that
                // case the current rows stay as they are.
                ToastUtils.showShort(getResources().getString(R.string.msg_not_find_goods));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Sets the stock id and title, then loads the first page. A null model does nothing, so
     * mStockId stays 0.
     */
    private  void detailSelect(ErpStockInfoModel mCurrenErpStockInfoModel){
        if (mCurrenErpStockInfoModel!=null){
            mStockId = mCurrenErpStockInfoModel.getId();
            setTitleValue(mCurrenErpStockInfoModel.getName());
            erpQueryAdapter.clearAllData();
            getDataForService(mStockId);
        }
    }

    /**
     * Sends the request for whatever page currently holds; callers reset page to 1 first when they
     * want a fresh list.
     */
    private void getDataForService(long mStockId){
        HashMap<String, Object> mParannetMap = getParam(mStockId);
        getInventory(mParannetMap);
    }

    private HashMap<String, Object> getParam(long mStockId){
        long mCompanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        HashMap<String, Object> param = new HashMap<>();
        // Without a positive company and stock id, null is returned. getInventory then stops the
        // refresh animation, shows a message and sends nothing.
        if (mCompanyId<=0||mStockId<=0){
            param = null;
        } else {
            param.put("company_id",mCompanyId);
            param.put("stock_id",mStockId);
            // The type filter is merged after company_id and stock_id, so a filter key with the
            // same name would replace either one.
            if (!CollectionUtils.isEmpty(chooseGoodsSearch)){
                param.putAll(chooseGoodsSearch);
            }
            if (StringUtils.isNotBlank(mAllSearchStr)){
                param.put("search_content", mAllSearchStr);
            }
            if (billType.isHasObjectKey()){
                param.put("object_key",billType.getObject_key());
            }
            // sku_ids is added only when mScanModels is not empty, because getSkuIdsToJson returns
            // an empty string otherwise.
            String mScanIds = getSkuIdsToJson();
            if (StringUtils.isNotBlank(mScanIds)) {
                param.put("sku_ids", mScanIds);
            }
            // page is the next page to fetch; each request asks for REQUEST_DATA_COUNT (10) rows.
            param.put("page",page);
            param.put("count",REQUEST_DATA_COUNT);
        }
        return param;
    }

    /**
     * Serializes the scanned models' ids, so ids 5 and 7 give [5,7]. An empty list gives an empty
     * string.
     */
    private String getSkuIdsToJson(){
        String s = "";
        if (CollectionUtils.isNotEmpty(mScanModels)) {
            JSONArray jsonArray = new JSONArray();
            for (ErpGoodsModel erpGoodsModel : mScanModels) {
                jsonArray.add(erpGoodsModel.getId());
            }
            s = jsonArray.toJSONString();
        }
        return s;
    }

    private void getInventory(HashMap<String, Object> mParam){
        if (mParam==null){
            mySwipeRefreshLayout.disMissRefreshAnimation();
            ToastUtils.showShort(getString(R.string.message_unread_message_param));
        } else {
            NetworkLayerApi.erpGetInventory(mParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The animation is stopped before parsing, so it ends even when the response
                    // is null.
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                    if (response!=null){
                       // A first-page response replaces the rows; later pages are appended.
                       if (page==1){
                           erpQueryAdapter.clearAllData();
                       }
                        ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                        page = erpGoodsListModel.getPage()+1;
                        pages = erpGoodsListModel.getPages();
                        List<ErpGoodsModel> skuList = erpGoodsListModel.getSku_list();
                        if (CollectionUtils.isNotEmpty(skuList)){
                            erpQueryAdapter.addList(skuList);
                        }
                    }
                    // The empty-state image depends on the total row count, so a later empty page
                    // keeps earlier rows visible.
                    if (erpQueryAdapter.getItemCount()>0){
                        mySwipeRefreshLayout.setDefaultImageGone();
                    } else {
                        mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // page is left unchanged on error, so the next refreshMore asks for the same
                    // page again.
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected PdaScanCallback getPdaScanCallback() {
        return new PdaScanCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // A non-blank scan is handled like a typed search, but it also clears the search
                // box. The scanned text is sent as search_content against the current warehouse.
                if (StringUtils.isNotBlank(result)){
                    page = 1;
                    pages = 1;
                    mAllSearchStr = result;
                    mScanModels.clear();
                    mErpSearchTilteLayout.clearEditValue();
                    chooseGoodsSearch = null;
                    erpQueryAdapter.clearAllData();
                    getDataForService(mStockId);
                }
            }

            @Override
            public void onFail(PdaScanException error) {

            }
        };
    }



}
