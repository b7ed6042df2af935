/*
 * Shows a paged goods list loaded from the server for the current bill type. The list can be
 * narrowed by a category filter passed in the intent, or replaced by results from the title-bar
 * search. initData and onNewIntent both run initIntent, which reads the filter, bill, store and
 * return-result extras and then starts loading page 1. For an order bill with no store info yet,
 * it fetches that info first. getDataForService and the search callback both fill
 * erpGoodsShowAdapter, while page, pages and searchContent decide what a pull-up load-more does.
 * Cart changes from the adapter go to the base class through updateCartData, and the cart list
 * mHasAddErpGoods is pushed back to the adapter on resume and on refresh.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpGoodsShowAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseHelper;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.ErpGoodsTypeActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.ErpSearchTilteLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpGoodsListActivity extends ErpBaseActivity {
    /**
     * all_data requests the list unfiltered; type_data makes getDataForService merge
     * chooseGoodsSearch into the request parameters.
     */
    public enum GoodsSortType {
        all_data,
        type_data
    }
    /**
     * 商品列表筛选类型
     */
    private GoodsSortType mListSortType = GoodsSortType.all_data;
    /**
     * 商品显示
     */
    private ErpGoodsShowAdapter erpGoodsShowAdapter;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Next page to request, counted from 1; after each successful load it is set to the server's
     * returned page plus one, and it is reset to 1 whenever a fresh list starts.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; load-more stops requesting once page
     * exceeds it.
     */
    private int pages = 1;
    /**
     * 当前搜索的参数
     */
    private String searchContent;
    /**
     * Filter parameters from the category screen, copied into every list request while
     * mListSortType is type_data and also handed to the search bar as its last choice.
     */
    private HashMap<String, Object> chooseGoodsSearch;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_swipe_refresh_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_goods_title));
        setRightVisibility(false);
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mySwipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                // Pull-down reloads nothing here; it only stops the refresh animation.
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
            @Override
            public void refreshMore() {
                // A non-blank key means the list holds search results, so load-more asks the
                // search bar to continue its search instead of paging the plain list.
                if (StringUtils.isNotBlank(searchContent)) {
                    /**
                     * 如果有模糊搜索
                     */
                    mErpSearchTilteLayout.startSearch();
                } else {
                    /**
                    * 如果当前页小于等于总页数
                    */
                    if (page <= pages) {
                        // Example: after the server answers page 2 of 3, page and pages are both
                        // 3, so this fetches page 3; that answer sets page to 4, and the next
                        // load-more only stops the animation.
                        getDataForService(page);
                    } else {
                        mySwipeRefreshLayout.disMissRefreshAnimation();
                    }
                }
            }
        }, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras, so a relaunch of this screen with a new category filter reloads
        // from page 1 with the new settings.
        initIntent(intent);
    }

    /**
     * 初始化必要的参数
     * @param intent
     */
    private void initIntent(Intent intent) {
        // The category extra switches the list between filtered and unfiltered; an empty map falls
        // back to all_data.
        if (intent.hasExtra(ErpGoodsTypeActivity.DATA_TYPE_ID)) {
            chooseGoodsSearch = (HashMap<String, Object>) intent.getSerializableExtra(ErpGoodsTypeActivity.DATA_TYPE_ID);
            mErpSearchTilteLayout.setLastChoose(chooseGoodsSearch);
            String chooseTitle = intent.getStringExtra(ErpGoodsTypeActivity.DATA_TYPE_TITLE);
            if (StringUtils.isNotBlank(chooseTitle)) {
                setText(chooseTitle);
            }
            if (CollectionUtils.isEmpty(chooseGoodsSearch)) {
                mListSortType = GoodsSortType.all_data;
            } else {
                mListSortType = GoodsSortType.type_data;
            }
            // A goods_type entry in the filter overrides the title taken from DATA_TYPE_TITLE.
            Object goods_type_name = chooseGoodsSearch.get("goods_type");
            if (goods_type_name != null) {
                setText(goods_type_name.toString());
            }
        }
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)) {
            backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if (intent.hasExtra(ERP_STORE_ID)) {
            store_id = intent.getLongExtra(ERP_STORE_ID, 0l);
        }
        // The search bar gets the store id even when the extra is absent, keeping whatever
        // store_id already held.
        mErpSearchTilteLayout.setStoreId(store_id);
        if (billType == ErpCommonEnum.BillType.SALE_BILL) {
            mErpSearchTilteLayout.setHandleBySelf(true);
        }
        // Each pass through initIntent restarts paging from the first page.
        page = 1;
        // Order bills without store info fetch it first and leave the first page load to
        // setInfoStoresToUi, which resets page and calls getDataForService(1).
        if (billType == ErpCommonEnum.BillType.ORDER_BILL && erpUserInfoStoresModel == null) {
            getUserInfoInStore();
        } else {
            getDataForService(page);
        }
    }

    @Override
    public ErpCommonEnum.BillType initBillType() {
        ErpCommonEnum.BillType type = (ErpCommonEnum.BillType)getIntent().getSerializableExtra(ERP_BILL_TYPE);
        // With no bill type in the launch intent, the screen behaves as an order bill.
        if (type == null) {
            type = ErpCommonEnum.BillType.ORDER_BILL;
        }
        return type;
    }

    @Override
    public int titleModel() {
        return 1;
    }

    @Override
    public int bottomModel() {
        // Stock-taking and transfer bills use bottom model 2; every other bill type uses 1.
        return (billType == ErpCommonEnum.BillType.STOCK_TAKING_BILL || billType == ErpCommonEnum.BillType.TRANSFER_BILL) ? 2: 1;
    }

    /**
     * 设置一些需要存储在本界面的列表数据
     */
    @Override
    public void setUiCacheData() {
        // Persists the cart list keyed by the current bill type.
        ErpCacheDataFromUI.saveCacheUICartGoodsList(mHasAddErpGoods, billType);
    }

    @Override
    public void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel) {
        // Once store info is available, the store info view is hidden and the list reloads from
        // page 1.
        setShowInfoStores(false);
        page = 1;
        getDataForService(page);
    }

    /**
     * 获取存储在本界面上的数据
     */
    @Override
    public void getUiCacheData() {
        shoppingCartDetail();
    }
    /**
     * 添加扫描的商品
     * @param cacheModel
     */
    private void addScanModel(ErpGoodsModel cacheModel) {
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            for (ErpGoodsModel model: mHasAddErpGoods) {
                if (model.getId() == cacheModel.getId()) {
                    mHasAddErpGoods.remove(model);
                    break;
                }
            }
            mHasAddErpGoods.add(cacheModel);
        } else {
            mHasAddErpGoods.add(cacheModel);
        }
    }
    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightText("");
        mErpSearchTilteLayout.setSearchResultCallBack(new ErpSearchTilteLayout.SearchResultCallBack() {
            @Override
            public void resultCallBack(JSONObject backJson, int currentPage, String key) {
                // The search bar reports its key with every result; a blank key turns load-more
                // back to plain paging.
                searchContent = key;
                mySwipeRefreshLayout.disMissRefreshAnimation();
                // A first-page result replaces the list and resets page, so plain paging started
                // afterwards begins again at page 1.
                if (currentPage == 1) {
                    erpGoodsShowAdapter.clearAllData();
                    page = 1;
                }
                if (backJson != null) {
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(backJson);
                    List<ErpGoodsModel> goodsModelList = erpGoodsListModel.getSku_list();
                    erpGoodsShowAdapter.addList(goodsModelList);
                }
            }
        });
        erpGoodsShowAdapter = new ErpGoodsShowAdapter(activity, billType);
        erpGoodsShowAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Tool-control and stock-taking bills open no detail screen from this list; other
                // bill types open the goods detail with its id, cart quantity and bill type.
                if (billType != ErpCommonEnum.BillType.TOOLS_CONTROLS && billType != ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
                    List<ErpGoodsModel> erpGoodsModelList = erpGoodsShowAdapter.getData();
                    if (position > -1 && position < erpGoodsModelList.size()) {
                        ErpGoodsModel model = erpGoodsModelList.get(position);
                        if (model != null) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ErpGoodsDetailsActivity.class);
                            intent.putExtra("sku_id", model.getId());
                            intent.putExtra("sku_number", model.getCartnNumber());
                            intent.putExtra("view_type", ErpGoodsListActivity.this.billType);
                            // The store id is sent only for sale bills with a positive store, the
                            // same rule getDataForService uses for its request.
                            if (billType == ErpCommonEnum.BillType.SALE_BILL && store_id > 0) {
                                intent.putExtra("store_id", store_id);
                            }
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        erpGoodsShowAdapter.setErpGoodsAddBack(new ErpGoodsShowAdapter.ErpGoodsAddBack() {
            @Override
            public void addGoodsToBack(View view, int point, double num) {
                List<ErpGoodsModel> allErpGoodsList = erpGoodsShowAdapter.getData();
                if (CollectionUtils.isNotEmpty(allErpGoodsList)) {
                    // An out-of-range point throws from get and is only logged, so a stale adapter
                    // position does not crash the screen.
                    try {
                        ErpGoodsModel model = allErpGoodsList.get(point);
                        updateCartData(model, false, view, num);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        mySwipeRefreshLayout.setAdapter(erpGoodsShowAdapter);
        // A listener already held in onClickListener takes precedence; otherwise ErpBaseHelper
        // supplies the default commit action for this bill type.
        mCartSendTv.setOnClickListener(onClickListener == null ? ErpBaseHelper.getCommitOnClickListener(activity, billType) : onClickListener);
    }

    @Override
    protected void initData() {
        /**
         * 禁止自动弹出键盘
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        // The launch intent goes through the same path as onNewIntent, which starts the first
        // load.
        initIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the current cart list to the adapter so that quantities changed while this screen
        // was in the background show in the rows.
        erpGoodsShowAdapter.setHasAddGoods(mHasAddErpGoods);
    }

    @Override
    protected void refreshListAdapter() {
        super.refreshListAdapter();
        erpGoodsShowAdapter.setHasAddGoods(mHasAddErpGoods);
        erpGoodsShowAdapter.refreshAdapter();
    }

    private void getDataForService(final int pageName){
        // The company id comes from preferences and is 0 if unset.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", company_id);
        params.put("page", pageName);
        if (billType == ErpCommonEnum.BillType.SALE_BILL && store_id > 0) {
            params.put("store_id", store_id);
        }
        if (billType != null) {
            params.put("object_key", billType.getObject_key());
        }
        // getParamToNewPrice receives the map before the category filter is merged, so a filter
        // key with the same name replaces the earlier value.
        getParamToNewPrice(params);
        if (mListSortType == GoodsSortType.type_data && !CollectionUtils.isEmpty(chooseGoodsSearch)) {
            params.putAll(chooseGoodsSearch);
        }
        NetworkLayerApi.getErpGoodsSalesData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // Only an answer to a page-1 request clears the current rows; later pages are
                    // appended.
                    if (pageName == 1) {
                        page = 1;
                        mySwipeRefreshLayout.setRefreshing(true);//初始化显示正在刷新界面
                        mySwipeRefreshLayout.getAdapter().getData().clear();
                        erpGoodsShowAdapter.notifyDataSetChanged();
                    }
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                    // The server's page number, not the requested one, decides the next page: an
                    // answer of page 1 of 4 gives page 2 and pages 4.
                    page = erpGoodsListModel.getPage() + 1;
                    pages = erpGoodsListModel.getPages();
                    List<ErpGoodsModel> goodsModelList = erpGoodsListModel.getSku_list();
                    erpGoodsShowAdapter.addList(goodsModelList);
                }
                // The empty-state image is decided after every response, including a null one,
                // from what the adapter holds.
                if (erpGoodsShowAdapter.getItemCount() > 0 ) {
                    mySwipeRefreshLayout.setDefaultImageGone();
                } else {
                    mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure page is left unchanged, so the next load-more retries the same page.
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The empty-state image is hidden whenever the screen pauses.
        mySwipeRefreshLayout.setDefaultImageGone();
    }
}
