/*
 * Inventory query screen for one store: it lists goods held in a chosen stock of that store, ten
 * per page, and opens a detail screen for a tapped item. The store and an optional default stock
 * arrive in the launching intent, and the title lets the user switch stock when the store has
 * several. Search text from the title box, a scan or the PDA scanner, and a category filter
 * returned through onNewIntent, each reset paging and reload through changeSceneToValue,
 * getDataForService and getParam. A scan flagged as a batch number instead runs a fuzzy goods
 * search that replaces the list.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ErpSearchTilteLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpStoreQueryActivity extends ErpBaseActivity{
    public static String CAN_SEE_DETAIL = "can_see_detail";
    /**
     * Store passed in the launching intent. Its stock list supplies the title choices.
     */
    private ErpUserInfoStoresModel mCurrentStoresModel;
    private List<ErpStockInfoModel> curStoreStockList;
    /**
     * page is the next page to request and pages is the last page the server reported. Load-more
     * continues while page <= pages.
     */
    private int page = 1 ;
    private int pages = 1 ;
    private ErpStockInfoModel curSelectedStockModel ;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ErpQueryAdapter erpQueryAdapter;
    /**
     * Category filter from ErpGoodsTypeActivity, merged into the request parameters. It is cleared
     * whenever a text search starts, and mAllSearchStr is cleared whenever a category is chosen.
     */
    private HashMap<String,Object> chooseGoodsSearch ;
    private String mAllSearchStr = "";

    /**
     * Uses the bill type from the intent extras. It falls back to STORE_INVENTORY when there are
     * no extras or no such entry.
     */
    @Override
    public ErpCommonEnum.BillType initBillType() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            ErpCommonEnum.BillType billType = (ErpCommonEnum.BillType) bundle.getSerializable(ERP_BILL_TYPE);
            if (billType != null){
                return (ErpCommonEnum.BillType)bundle.getSerializable(ERP_BILL_TYPE);
            }
        }
        return ErpCommonEnum.BillType.STORE_INVENTORY;
    }

    @Override
    public int titleModel() {
        return 1;
    }

    @Override
    public int bottomModel() {
        return 2;
    }

    @Override
    public void setUiCacheData() {

    }

    @Override
    public void getUiCacheData() {

    }

    @Override
    public void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel) {

    }

    @Override
    protected int getActivityTag() {
        return R.integer.ErpStoreQueryActivity;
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
                // Pull-to-refresh only ends the animation and does not reload. Reloading happens
                // through changeSceneToValue instead.
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }

            @Override
            public void refreshMore() {
                // Example: after page 2 of 3 arrives, page is 3, and 3 <= 3 loads it. page then
                // becomes 4, which is past pages, so the animation is simply dismissed.
                if (page <= pages){
                    getDataForService();
                    return;}
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
        },false);
        erpQueryAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // The bounds check guards against a stale position. The detail screen receives the
                // tapped goods together with the current stock and store.
                if (position >= 0 && position < erpQueryAdapter.getItemCount()){
                    Intent intent = new Intent();
                    intent.setClass(ErpStoreQueryActivity.this ,ErpStoreQueryStockDetailActivity.class);
                    intent.putExtra("chooseGoods",erpQueryAdapter.getDataAtPosition(position));
                    intent.putExtra("chooseStock",curSelectedStockModel);
                    intent.putExtra("chooseStore",mCurrentStoresModel);
                    startActivity(intent);
                }
            }
        });
        mErpSearchTilteLayout.setSearValueBack(true,new ErpSearchTilteLayout.SearchStrCallBack() {
            @Override
            public void searchStr(String mSearchStr) {
                // Blank input is ignored. Otherwise the text replaces any category filter and the
                // list restarts from page 1.
                if (StringUtils.isNotBlank(mSearchStr)){
                    page = 1 ;
                    mAllSearchStr = mSearchStr;
                    chooseGoodsSearch = null;
                     changeSceneToValue();
                }
            }
        });
    }

    @Override
    protected void getUserInfoInStore() {

    }

    @Override
    protected void initData() {
        // Reads the store from the launching intent and, if one is present, loads its first page.
        postStoreModelAction(getIntent());
        setLeftDefault();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A category result takes priority. It replaces the text search, shows the choice in the
        // title search box and reloads.
        if (intent.hasExtra(ErpGoodsTypeActivity.DATA_TYPE_ID)){
            chooseGoodsSearch = (HashMap<String, Object>) intent.getSerializableExtra(ErpGoodsTypeActivity.DATA_TYPE_ID);
            mErpSearchTilteLayout.setLastChoose(chooseGoodsSearch);
            mErpSearchTilteLayout.clearEditValue();
            mAllSearchStr = "" ;
            changeSceneToValue();
            return;
        }
        if (intent.hasExtra("capture_activity")){
            String content = intent.getExtras().getString("capture_activity");
            // A scan flagged as a batch number goes to the fuzzy goods search instead of the stock
            // query.
            boolean isBatchNumber = intent.getBooleanExtra("is_picker_number", false);
            if (isBatchNumber){
                todoSearch(content);
                return;
            }
            // Any other non-blank scan becomes the search text, with the category filter dropped,
            // as with typed input.
            if (StringUtils.isNotBlank(content)) {
                mAllSearchStr = content;
                chooseGoodsSearch = null;
                mErpSearchTilteLayout.clearEditValue();
                changeSceneToValue();
            }
        }
    }

    /**
     * Fuzzy goods search by text, used for batch-number scans. It trims the text and adds the
     * company id stored in preferences (0 when missing), plus whatever getParamToNewPrice adds. On
     * success it replaces the whole list with the returned goods. A response without sku_list, or
     * with an empty list, shows the not-found message and leaves the list unchanged. A network
     * failure shows the network error toast.
     */
    @Override
    protected void todoSearch(String mSearchStr) {
        Map<String,Object> mParamter = new HashMap<>();
        mParamter.put("company_id", (long)PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        mParamter.put("search_content" ,mSearchStr.trim());
        getParamToNewPrice(mParamter);
        NetworkLayerApi.getGoodsForFuzzySearch(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("sku_list")){
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                    page = erpGoodsListModel.getPage()+1;
                    // Load-more only continues the stock query, so paging ends after a fuzzy result.
                    pages = erpGoodsListModel.getPage();
                    List<ErpGoodsModel> sku_list = erpGoodsListModel.getSku_list();
                    if (CollectionUtils.isNotEmpty(sku_list)){
                        erpQueryAdapter.refreshAfterClear(sku_list);
                        return;
                    }
                }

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
     * Acts only when the intent carries stores_model. It drops both search filters, keeps a
     * supplied default stock, builds the title and loads page 1. Without default_stock_model and
     * with no stock chosen yet, setTitleAction picks the store's default stock.
     */
    private void postStoreModelAction(Intent intent) {
        if (intent.getExtras() != null){
            Serializable storeObj = intent.getExtras().getSerializable("stores_model");
            Serializable defaultStockObj = intent.getExtras().getSerializable("default_stock_model");
            if (storeObj != null){
                chooseGoodsSearch = null;
                mAllSearchStr = "" ;
                mErpSearchTilteLayout.clearEditValue();
                mCurrentStoresModel = (ErpUserInfoStoresModel) storeObj;
                curStoreStockList = mCurrentStoresModel.getStock_list();
                if (defaultStockObj != null){
                    curSelectedStockModel = (ErpStockInfoModel) defaultStockObj;
                }
                setTitleAction(mCurrentStoresModel);
                changeSceneToValue();
            }
        }
    }
    private void setTitleAction(ErpUserInfoStoresModel storesModel) {
         // Does nothing unless a store is set and its stock list is non-empty.
         if (mCurrentStoresModel != null && CollectionUtils.isNotEmpty(curStoreStockList)){
            int storeListSize = curStoreStockList.size();
            final ArrayList<String> titles = new ArrayList<>();
             for (int i = 0; i <storeListSize; i++) {
                 ErpStockInfoModel stockInfoModel = curStoreStockList.get(i);
                 // A stock already chosen is kept. Otherwise the one whose id equals the store's
                 // default_stock_id is selected.
                 if (curSelectedStockModel == null && stockInfoModel.getId() == mCurrentStoresModel.getDefault_stock_id()){
                      curSelectedStockModel = stockInfoModel;
                 }
                 // Names are added in stock-list order, so the popup position picked below indexes
                 // curStoreStockList directly.
                 titles.add(stockInfoModel.getName());
            }

             // A switchable title appears only with more than one stock and a current selection.
             // For example, two stocks with no id matching the default leave no selection, so the
             // title is set to an empty string.
             if (storeListSize > 1 && curSelectedStockModel != null){
                 setText(curSelectedStockModel.getName(), new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         PromptManager.showCustomMessage(ErpStoreQueryActivity.this, titles, new PromptManager.PopMenuCallback() {
                             @Override
                             public void onPopMenuItemClick(List list, int position) {
                                 ErpStockInfoModel erpStockInfoModel = curStoreStockList.get(position);
                                 if (erpStockInfoModel != null){
                                     curSelectedStockModel = erpStockInfoModel;
                                     setText(curSelectedStockModel.getName());
                                     // Picking a stock resets paging and reloads for the new stock
                                     // id.
                                     changeSceneToValue();
                                 }

                             }
                         });

                     }
                 });
             }else {
                 setText(curSelectedStockModel != null ? curSelectedStockModel.getName() : "");
             }

        }
    }

    /**
     * With no stock selected, this only stops the refresh animation. When getParam returns null
     * because the company id or stock id is not positive, it also shows the no-store message.
     */
    private void getDataForService() {
        if (curSelectedStockModel != null){
            Map<String, Object> mGetrParam = getParam(curSelectedStockModel.getId());
            if (mGetrParam != null){
                getCurentStoreInventory(mGetrParam);
                return;
            }else {
                ToastUtils.showShort(getString(R.string.erp_no_has_stroe_error));
            }
        }
        mySwipeRefreshLayout.disMissRefreshAnimation();
    }

    /**
     * Page 1 clears the adapter so it replaces the list, and later pages append. page then moves
     * one past the returned page, and pages takes the server's total. A null sku_list shows the
     * data error toast. The empty-state image follows the adapter's item count even when the
     * response is null. On a network error only the animation stops.
     */
    private void getCurentStoreInventory(Map<String, Object> mGetrParam) {
        if (mGetrParam != null){
            NetworkLayerApi.erpGetInventory(mGetrParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                    if (response != null){
                        if (page == 1){
                            erpQueryAdapter.clearAllData();
                        }
                        ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                        page = erpGoodsListModel.getPage() +1 ;
                        pages = erpGoodsListModel.getPages() ;
                        List<ErpGoodsModel> sku_list = erpGoodsListModel.getSku_list();
                        if (sku_list != null){
                            erpQueryAdapter.addList(sku_list);
                        }else {
                            ToastUtils.showShort(getString(R.string.product_list_data_error));
                        }
                    }
                    if (erpQueryAdapter.getItemCount() > 0){
                        mySwipeRefreshLayout.setDefaultImageGone();
                    }else {
                        mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                }
            });
        }

    }


    /**
     * Returns null when the stored company id or mStockId is not positive. Each request asks for
     * 10 items of the current page. Category entries are copied after the base keys, so a
     * same-named key there replaces the base value. Non-blank search text is added last as
     * search_content.
     */
    private Map<String, Object> getParam(long mStockId) {
        Map<String, Object> mParam = null ;
        long comPanyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L);
        if (comPanyId > 0 && mStockId > 0){
            mParam = new HashMap<String, Object>();
            mParam.put("company_id", comPanyId);
            mParam.put("stock_id", mStockId);
            mParam.put("page", page);
            mParam.put("count", 10);
        }else {
            return mParam;
        }
        if (billType.isHasObjectKey()) {
            mParam.put("object_key", billType.getObject_key());
        }

        if (!CollectionUtils.isEmpty(chooseGoodsSearch)) {
            mParam.putAll(chooseGoodsSearch);
        }
        if (StringUtils.isNotBlank(mAllSearchStr)) {
            mParam.put("search_content", mAllSearchStr);
        }
        return mParam;
    }
    /**
     * Each stock switch, search text and category change goes through here. Paging returns to page
     * 1 and the list is cleared at once so stale rows disappear, then page 1 is requested.
     */
    private void changeSceneToValue() {
        page = 1;
        pages = 1;
        erpQueryAdapter.clearAllData();
        getDataForService();
    }
    /**
     * The PDA scanner acts like typed search: non-blank results replace the category filter and
     * reload. Start and failure events are ignored.
     */
    @Override
    protected PdaScanCallback getPdaScanCallback() {
        return new PdaScanCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(final String result) {
                if (StringUtils.isNotBlank(result)){
                    mAllSearchStr = result;
                    chooseGoodsSearch = null;
                    mErpSearchTilteLayout.clearEditValue();
                    changeSceneToValue();
                }
            }

            @Override
            public void onFail(PdaScanException error) {

            }
        };
    }
}
