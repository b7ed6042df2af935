/*
 * Shows a paged goods list for picking one item and returning it to a form. initIntent reads the
 * intent extras into fields and starts the first load. getDataForService builds the request
 * parameters from those fields and appends each page to the adapter, while the page and pages
 * fields decide whether a pull-up loads more. Search results come back through the search title
 * layout's callback, and a scan result comes back through onActivityResult into toolsSearch, which
 * replaces the list with the first match. Tapping a row's add control writes that goods item into
 * the BackResultModel from the intent, posts it on the default EventBus with event code 2 and
 * closes the screen; initEvent reads the stockOrder and ObjectKey that initIntent sets, so
 * initIntent must run first.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsDetailsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpGoodsShowAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseHelper;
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

import org.greenrobot.eventbus.EventBus;

public class ToolsGoodsListActivity extends ErpBaseActivity {

    /**
     * Intent extra keys that initIntent reads; each one changes a field only when the caller
     * supplies it.
     */
    public static final String INSTOCK = "in_stock";
    public static final String MEMBER_ID = "member_id";
    public static final String OBJECT_KEY = "object_key";
    public static final String PROPERTY_PARAM = "property_param";
    public static final String INFO_STOCK_ORDER = "info_stock_order";
    public static final String SEARCH_TYPE = "search_type";
    // request code for the scan (capture) screen
    private static final int REQUEST_TYPE = 1110;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_swipe_refresh_layout;
    }

    private String ObjectKey;
    public enum GoodsSortType{
        all_data,//全部产品
        type_data,//分类产品
    }
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ErpGoodsShowAdapter erpGoodsShowAdapter;
    private Map<String, Object> propertyParam;
    /**
     * -1 means no in-stock filter was passed; the value goes to the search layout only when the
     * extra is present.
     */
    private int isInStock = -1;
    private long memberID;

    private String searchContent;//搜索内容
    private String searchType;
    private String stockOrder;
    private HashMap<String, Object> chooseGoodsSearch;
    private GoodsSortType mListSortType = GoodsSortType.all_data;
    /**
     * page is the next page to request and pages is the total page count from the latest response;
     * refreshMore loads only while page <= pages.
     */
    private int page = 1;
    private int pages = 1;

    @Override
    protected void initView(){
        setText(getString(R.string.erp_goods_title));
        setRightVisibility(false);
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Pull-down only stops the animation and does not reload. Pull-up loads the stored next
        // page: after the server returns page 3 of 3, page becomes 4, so further pull-ups just
        // stop the animation.
        mySwipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
            @Override
            public void refreshMore() {
                if(page <= pages) {
                    getDataForService(page);
                }else{
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                }
            }
        },false);
        // Hides the base screen's commit controls; either view may be null, hence the checks.
        if(erpListCommit != null) {
            erpListCommit.setVisibility(View.GONE);
        }
        if (erpCommitLayout != null){
            erpCommitLayout.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        initIntent(intent);

    }
    @Override
    protected void initEvent(){
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {  @Override
        public void onClick(View v) {
            ToolsGoodsListActivity.this.onBackPressed();
        }
        });

        setRightText("");
        // ObjectKey is set only by initIntent, so it must have run before this line.
        mErpSearchTilteLayout.setObjectKey(ObjectKey);
        mErpSearchTilteLayout.setErpScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mErpSearchTilteLayout.getUserToolsConfigAndJumpCapture(ObjectKey,REQUEST_TYPE);
            }
        });
        mErpSearchTilteLayout.setSearchResultCallBack(new ErpSearchTilteLayout.SearchResultCallBack() {
            @Override
            public void resultCallBack(JSONObject dic, int page, String content) {
                // Keeping the search text means later getDataForService pages send search_content,
                // so a pull-up continues the same search.
                searchContent = content;
                mySwipeRefreshLayout.disMissRefreshAnimation();
                // A page-1 search result replaces the list and sets the local page counter to the
                // next page. Later pages are appended.
                if(page == 1){
                    erpGoodsShowAdapter.clearAllData();
                    ToolsGoodsListActivity.this.page = 2;
                }
                if(dic!=null){
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(dic);
                    List<ErpGoodsModel> sku_list = erpGoodsListModel.getSku_list();
                    erpGoodsShowAdapter.addList(sku_list);
                    pages = erpGoodsListModel.getPages();
                }
            }
        });

        // stockOrder comes from the INFO_STOCK_ORDER extra; the values "out" and "diaobo" select
        // the adapter constructor with the extra true flag.
        if(StringUtils.isNotBlank(stockOrder) && (stockOrder.equals("out")||stockOrder.equals("diaobo"))){
            erpGoodsShowAdapter = new ErpGoodsShowAdapter(activity, billType,true);
        }else{
            erpGoodsShowAdapter = new ErpGoodsShowAdapter(activity, billType);
        }
        erpGoodsShowAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // The detail screen opens for every bill type except tools-controls and
                // stock-taking; the bounds check guards positions that no longer exist after the
                // list is cleared.
                if (billType != ErpCommonEnum.BillType.TOOLS_CONTROLS&&billType != ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
                    List<ErpGoodsModel> data = erpGoodsShowAdapter.getData();
                    if (position > -1 && position < data.size()) {
                        ErpGoodsModel erpGoodsModel = data.get(position);
                        if (erpGoodsModel != null) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ErpGoodsDetailsActivity.class);
                            intent.putExtra("sku_id", erpGoodsModel.getId());
                            intent.putExtra("sku_number", erpGoodsModel.getCartnNumber());
                            intent.putExtra("view_type", billType);
                            // store_id is passed only for sale bills, and only when it is
                            // positive.
                            if(billType == ErpCommonEnum.BillType.SALE_BILL&&store_id>0){
                                intent.putExtra("store_id",store_id);
                            }
                            startActivity(intent);
                        }
                    }
                }

            }
        });
        erpGoodsShowAdapter.setErpGoodsAddBack(new ErpGoodsShowAdapter.ErpGoodsAddBack() {
            @Override
            public void addGoodsToBack(View v, int type, double number) {
                List<ErpGoodsModel> mAllData = erpGoodsShowAdapter.getData();
                boolean notEmpty = CollectionUtils.isNotEmpty(mAllData);
                try{
                    if(notEmpty) {
                        // type is used as the row index; an out-of-range value throws, the outer
                        // catch swallows it, and the screen stays open.
                        ErpGoodsModel erpGoodsModel = mAllData.get(type);
                        // Without a BackResultModel from the intent, nothing is returned and the
                        // screen stays open.
                        if (backResultModel != null) {
                            try {
                                // The picked item is sent as a one-element JSON array string, and
                                // event code 2 marks the event for EventBus subscribers.
                                JSONArray jsonArray=new JSONArray();
                                jsonArray.add(JSONObject.toJSON(erpGoodsModel));
                                backResultModel.setPostListValue(JSONArray.toJSONString(jsonArray));
                                ToolsEventBusModel toolsEventBusModel=new ToolsEventBusModel();
                                toolsEventBusModel.setEventCode(2);
                                toolsEventBusModel.setEventObject(backResultModel);
                                EventBus.getDefault().post(toolsEventBusModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // finish sits after the inner catch, so the screen closes even when
                            // serializing or posting throws.
                            finish();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        mySwipeRefreshLayout.setAdapter(erpGoodsShowAdapter);

        // A base-class onClickListener, when set, takes priority over the default commit handler
        // for this bill type.
        mCartSendTv.setOnClickListener(onClickListener == null ? ErpBaseHelper.getCommitOnClickListener(activity, billType) : onClickListener);
    }

    @Override
    protected void initData() {
        // Keeps the soft keyboard hidden when the screen opens, even though a search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the adapter the base class's current added-goods list each time the screen becomes
        // visible again.
        erpGoodsShowAdapter.setHasAddGoods(mHasAddErpGoods);
    }

    @Override
    protected void refreshListAdapter(){
        super.refreshListAdapter();
        erpGoodsShowAdapter.setHasAddGoods(mHasAddErpGoods);
        erpGoodsShowAdapter.refreshAdapter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-reads the extras and reloads from page 1; fields whose extras are
        // absent keep their earlier values.
        initIntent(intent);
    }

    private void initIntent(Intent intent) {
        // Each field is overwritten only when its extra is present, so a missing extra keeps the
        // default or the value from an earlier intent.
        if (intent.hasExtra(PROPERTY_PARAM)) {
            propertyParam = (Map<String, Object>) intent.getSerializableExtra(PROPERTY_PARAM);
        }
        mErpSearchTilteLayout.setFilterParam(propertyParam);
        mErpSearchTilteLayout.setToolsSearch(true);
        if (intent.hasExtra(OBJECT_KEY)) {
            ObjectKey = intent.getStringExtra(OBJECT_KEY);
        }
        if (intent.hasExtra(INSTOCK)) {
            isInStock = intent.getIntExtra(INSTOCK, -1);
            mErpSearchTilteLayout.isInStock(isInStock);
        }
        if (intent.hasExtra(MEMBER_ID)) {
            memberID = intent.getLongExtra(MEMBER_ID,0);
        }
        if (intent.hasExtra(ErpGoodsTypeActivity.DATA_TYPE_ID)){
            chooseGoodsSearch = (HashMap<String, Object>) intent.getSerializableExtra(ErpGoodsTypeActivity.DATA_TYPE_ID);
            mErpSearchTilteLayout.setLastChoose(chooseGoodsSearch);
            String chooseTitle = intent.getStringExtra(ErpGoodsTypeActivity.DATA_TYPE_TITLE);
            if (StringUtils.isNotBlank(chooseTitle)) {
                setText(chooseTitle);
            }
            // An empty category choice falls back to all_data, so getDataForService adds no
            // category parameters.
            if (CollectionUtils.isEmpty(chooseGoodsSearch)) {
                mListSortType = GoodsSortType.all_data;
            } else {
                mListSortType = GoodsSortType.type_data;
            }
        }
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)) {
            backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if (intent.hasExtra(ERP_STORE_ID)) {
            store_id = intent.getLongExtra(ERP_STORE_ID, 0);
        }
        if(intent.hasExtra(INFO_STOCK_ORDER)){
            stockOrder = intent.getStringExtra(INFO_STOCK_ORDER);
        }
        if (intent.hasExtra(SEARCH_TYPE)){
            searchType = intent.getStringExtra(SEARCH_TYPE);
        }
        mErpSearchTilteLayout.setStoreId(store_id);
        mErpSearchTilteLayout.setSearchType(searchType);
        // Every new intent restarts paging from the first page.
        page = 1;
        // The condition holds only for ORDER_BILL, because its second half excludes
        // CUSTOMER_ORDER_BILL. An order bill that has no store info yet fetches it through
        // getUserInfoInStore, and setInfoStoresToUi starts the load when it is called.
        if((billType == ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL ||billType == ErpCommonEnum.BillType.ORDER_BILL)&& billType != ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL){
            if(billType == ErpCommonEnum.BillType.ORDER_BILL && erpUserInfoStoresModel != null){
                getDataForService(page);
            }else{
                getUserInfoInStore();
            }
        }else {
            getDataForService(page);
        }

    }


    /**
     * Later puts overwrite earlier ones. propertyParam goes in first, so any page, company_id or
     * object_key entry in it is replaced. In type_data mode the category map goes in last and
     * overrides everything, including page.
     */
    private void getDataForService(final int pageName){
        // The company id comes from preferences and is 0 when unset.
        long company_id= (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        Map<String, Object> param = new HashMap<String,Object>();
        if (propertyParam != null) {
            param.putAll(propertyParam);
        }
        if (searchContent!=null){
            param.put("search_content", searchContent);
        }
        param.put("company_id", company_id);
        param.put("page", pageName);
        param.put("object_key", ObjectKey);
        if (StringUtils.isNotBlank(searchType)){
            param.put("search_type", searchType);
        }
        getClassParam(param);
        if(mListSortType == GoodsSortType.type_data){
            if (!CollectionUtils.isEmpty(chooseGoodsSearch)) {
                param.putAll(chooseGoodsSearch);
            }
        }

        NetworkLayerApi.getErpGoodsSalesData(param, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(response != null) {
                            // A page-1 response replaces the list instead of appending to it.
                            if (pageName == 1) {
                                page = 1;
                                mySwipeRefreshLayout.setRefreshing(true);
                                mySwipeRefreshLayout.getAdapter().getData().clear();
                                erpGoodsShowAdapter.notifyDataSetChanged();
                            }
                            mySwipeRefreshLayout.disMissRefreshAnimation();
                            ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                            // The next page is the server's page + 1. For example, a response with
                            // page 2 and pages 5 sets page to 3 and pages to 5.
                            page = erpGoodsListModel.getPage() + 1;
                            pages = erpGoodsListModel.getPages();
                            List<ErpGoodsModel> sku_list = erpGoodsListModel.getSku_list();
                            erpGoodsShowAdapter.addList(sku_list);
                        }
                        // This runs even for a null response, so the empty-state image always
                        // matches the current item count.
                        if (erpGoodsShowAdapter.getItemCount() > 0) {
                            mySwipeRefreshLayout.setDefaultImageGone();
                        } else {
                            mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
                        }
                    }
                },new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // page is left unchanged on error, so the next pull-up retries the same
                        // page.
                        mySwipeRefreshLayout.disMissRefreshAnimation();

                    }
                }

        );

    }

    /**
     * 设置搜索args的值
     */
    private void getClassParam(Map<String,Object> mParamter) {
        // ObjectKey is matched against the sale and customer-order keys before billType is
        // checked, so the store_order branch applies only when ObjectKey matches neither. class_id
        // is added only when memberID is positive, and in the store_order branch its value comes
        // from erpUserInfoStoresModel.
        if(ObjectKey.equals(ErpCommonEnum.BillType.SALE_BILL.getObject_key())){
            mParamter.put("class_name","store_member");
            if(memberID>0) {
                mParamter.put("class_id", memberID);
            }
        }else if(ObjectKey.equals(ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key())){
            mParamter.put("class_name","customer");
            if(memberID>0) {
                mParamter.put("class_id", memberID);
            }
        }else if (billType == ErpCommonEnum.BillType.ORDER_BILL) {
            mParamter.put("class_name","store_order");
            if(memberID>0){
                mParamter.put("class_id", erpUserInfoStoresModel.getId());
            }
        }
    }
    @Override
    public ErpCommonEnum.BillType initBillType() {
        // A missing bill type extra defaults to ORDER_BILL.
        ErpCommonEnum.BillType billType = (ErpCommonEnum.BillType)getIntent().getSerializableExtra(ERP_BILL_TYPE);
        if (billType == null){
            billType = ErpCommonEnum.BillType.ORDER_BILL;
        }
        return billType;
    }

    @Override
    public int titleModel() {
        return 1;
    }

    @Override
    public int bottomModel() {
        // Stock-taking and transfer bills get bottom layout 2; every other bill type gets 1.
        if(billType == ErpCommonEnum.BillType.STOCK_TAKING_BILL||billType == ErpCommonEnum.BillType.TRANSFER_BILL){
            return 2;
        }

        return 1;
    }

    @Override
    public void setUiCacheData() {
        // Saves the added-goods list in the cache under the current bill type.
        ErpCacheDataFromUI.saveCacheUICartGoodsList(mHasAddErpGoods,billType);
    }

    @Override
    public void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel) {
        // The store model passed in is not used here; this hides the store info and reloads from
        // page 1.
        setShowInfoStores(false);
        page = 1;
        getDataForService(page);
    }

    @Override
    public void getUiCacheData() {
        shoppingCartDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the empty-state image while the screen is paused.
        mySwipeRefreshLayout.setDefaultImageGone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TYPE:
                    // A missing result or missing scan extra is ignored.
                    if(data==null||!data.hasExtra("capture_activity")){
                        break;
                    }
                    String displayContents = data.getStringExtra("capture_activity");
                    // When is_picker_number is true, the scanned text is sent as search_batch;
                    // otherwise it is sent as search_content.
                    boolean isBatch= data.getBooleanExtra("is_picker_number",false);
                    toolsSearch(displayContents,isBatch);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 搜索商品
     *
     * @param displayContents 扫码内容
     * @param isBatch 是否是批号
     */
    protected synchronized void toolsSearch(String displayContents,boolean isBatch) {
        // Unlike getDataForService, propertyParam is added after company_id, object_key and the
        // search key, so its entries override them.
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("company_id", (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        mParamter.put("object_key", ObjectKey);
        if(isBatch){
            mParamter.put("search_batch", displayContents);
        }else{
            mParamter.put("search_content", displayContents);
        }
        if (propertyParam != null) {
            mParamter.putAll(propertyParam);
        }
        getClassParam(mParamter);
        // Only the first match is shown, and it replaces the whole list. A response without
        // sku_list leaves the list unchanged, and page, pages and searchContent are never updated
        // here. Exceptions in the handler are swallowed.
        NetworkLayerApi.getGoodsForFuzzySearch(mParamter, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.containsKey("sku_list")) {
                        JSONArray sku_list = response.getJSONArray("sku_list");
                        if (sku_list != null && sku_list.size() > 0) {
                            JSONObject jsonObject = sku_list.getJSONObject(0);
                            ErpGoodsModel model = ErpGoodsDetailHelper.getGoodsWithDic(jsonObject);

                            mySwipeRefreshLayout.getAdapter().getData().clear();
                            List<ErpGoodsModel> skuLists = new ArrayList<>();
                            skuLists.add(model);
                            erpGoodsShowAdapter.addList(skuLists);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.msg_not_find_goods));
                        }
                    }
                    if (erpGoodsShowAdapter.getItemCount() > 0) {
                        mySwipeRefreshLayout.setDefaultImageGone();
                    } else {
                        mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
                    }
                } catch (Exception e) {

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows a toast and leaves the list as it was.
                ToastUtils.showNetErrorToast();
            }
        });
    }

}
