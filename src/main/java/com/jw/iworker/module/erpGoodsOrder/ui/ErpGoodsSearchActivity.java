package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpGoodsShowAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.baseActivity.ErpBaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.ErpGoodsTypeActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ErpSearchTilteLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络搜索商品界面
 */
public class ErpGoodsSearchActivity extends ErpBaseActivity {
    private ErpSearchTilteLayout mErpSearLayout; //顶部title
    private MySwipeRefreshLayout mySwipeRefreshLayout; //加载刷新view
    private EditText serchEdit; //编辑
    /**
     * Accumulates every loaded page; adapter positions map directly onto this list, and it is
     * cleared only when a new search is started from the search button.
     */
    private List<ErpGoodsModel> mAllData = new ArrayList<>(); //搜索出来的数据
    private ErpGoodsShowAdapter erpGoodsShowAdapter; //适配器
    private String mSearcValue; //查询字符串
    /**
     * Page number for the next request: set to 1 for a new search and incremented only when a
     * response carries a non-empty sku_list, so after an empty or failed page the same page is
     * requested again.
     */
    private int mIndex; //页码
    /**
     * Progress dialog, created only for searches started from the search button.
     */
    private MaterialDialog materialDialog;


    /**
     * 获取当前界面的tag值
     *
     * @return 当前界面tag值
     */
    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsSearchActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_new_goods_search;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.is_search));
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mErpSearLayout = (ErpSearchTilteLayout) findViewById(R.id.erp_search_layout);
        mCartCountTv = (TextView) findViewById(R.id.count_tv);
        mCartMoneyTv = (TextView) findViewById(R.id.erp_shopping_cart_money_tv);
        mCartRedNumberView = (LinearLayout) findViewById(R.id.erp_cart_red_count);
        mChartGoodsShowRl = (RelativeLayout) findViewById(R.id.erp_shopping_goods_rl);
        serchEdit = mErpSearLayout.getmSearchValueEt();
        erpGoodsShowAdapter = new ErpGoodsShowAdapter(activity,billType);
        mySwipeRefreshLayout.setAdapter(erpGoodsShowAdapter);
        // Search button: closes the keyboard, and if the input is blank it only shows a toast,
        // keeping the current results on screen.
        mErpSearLayout.setSearchRightTvTextAndBack(getResources().getString(R.string.is_search), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mErpSearLayout != null) {
                    KeyBoardUtils.closeKeybord(serchEdit, IworkerApplication.getContext());
                }
                String mSeachValie = mErpSearLayout.getSearchValue();
                if (StringUtils.isNotBlank(mSeachValie)) {
                    // Old results are dropped before the new first page arrives, because the
                    // response handler appends to mAllData rather than replacing it.
                    if (mAllData != null) {
                        mAllData.clear();
                    }
                    mSearcValue = mSeachValie;
                    mIndex = 1;
                    // Passing true shows the progress dialog for this first page.
                    todoSearch(mSearcValue, true, mIndex);
                } else {
                    ToastUtils.showShort(getString(R.string.erp_is_search_value_empty));
                }
            }
        });

        // Left icon opens the goods type screen; the store id is forwarded only for sales bills.
        mErpSearLayout.setLeftIvBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ErpGoodsTypeActivity.jumpErpGoodsTypeActivity(activity,billType,null);
                if(billType == ErpCommonEnum.BillType.SALE_BILL){
                    intent.putExtra(ERP_STORE_ID,store_id);
                }
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select,new View.OnClickListener(){
            @Override
            public void onClick(View view){
                finish();
            }
        });
        // Pull-down only stops the animation and does not reload; pull-up loads the next page of
        // the current query.
        mySwipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }

            @Override
            public void refreshMore() {
                todoSearch(mSearcValue, false, mIndex);
            }
        }, false);
        erpGoodsShowAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Stock-taking bills never open details; the bounds check ignores positions
                // outside mAllData.
                if (billType != ErpCommonEnum.BillType.STOCK_TAKING_BILL && position > -1 && position < mAllData.size()) {
                    ErpGoodsModel erpGoodsModel = mAllData.get(position);
                    if (erpGoodsModel != null) {
                            Intent intent = new Intent();
                            intent.setClass(ErpGoodsSearchActivity.this, ErpGoodsDetailsActivity.class);
                            intent.putExtra("sku_id", erpGoodsModel.getId());
                            intent.putExtra("sku_number", erpGoodsModel.getCartnNumber());
                            // store_id is sent only when positive, since 0 is the default when
                            // none was passed in.
                            if (store_id > 0) {
                                intent.putExtra("store_id", store_id);
                            }
                            intent.putExtra("view_type", billType);
                            startActivity(intent);
                    }
                }
            }
        });
        erpGoodsShowAdapter.setErpGoodsAddBack(new ErpGoodsShowAdapter.ErpGoodsAddBack() {
            @Override
            public void addGoodsToBack(View itemView, int point,double addNumber) {
                // Add-to-cart callback: an out-of-range position is ignored, and any exception
                // from updateCartData is printed and does not reach the adapter.
                if(CollectionUtils.isNotEmpty(mAllData) && point > -1 && point < mAllData.size()){
                    try {
                        ErpGoodsModel erpGoodsModel = mAllData.get(point);
                        updateCartData(erpGoodsModel,false,itemView,addNumber);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null when the caller sent no query, in which case no search runs until the user presses
        // the search button.
        mSearcValue = intent.getStringExtra("search_content");
        if (intent.hasExtra(ERP_STORE_ID)) {
            store_id = intent.getLongExtra(ERP_STORE_ID, 0l);
        }
        if (StringUtils.isNotBlank(mSearcValue)) {
            mIndex = 1;
            // Passing false means this first search runs without a progress dialog.
            todoSearch(mSearcValue, false, mIndex);
            serchEdit.setText(mSearcValue);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the current mHasAddErpGoods to the adapter each time the screen becomes visible
        // again.
        erpGoodsShowAdapter.setHasAddGoods(mHasAddErpGoods);
    }

    @Override
    protected void refreshListAdapter() {
        super.refreshListAdapter();
        erpGoodsShowAdapter.setHasAddGoods(mHasAddErpGoods);
        erpGoodsShowAdapter.refreshAdapter();
    }

    /**
     * Store info has no effect on this screen.
     */
    @Override
    public void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel) {

    }

    /**
     * 网络查询商品
     *
     * @param mSearchStr 网络查询字符串
     * @param isBeginSearch 是否开始搜素
     * @param pageName 页码
     */
    private void todoSearch(String mSearchStr, boolean isBeginSearch, final int pageName) {
        // Request parameters: company, query text, page index, and for sales bills with a positive
        // store id the store as well.
        Map<String, Object> mParamter = new HashMap<>();
        // Company id comes from preferences, with 0 when it was never stored.
        mParamter.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        mParamter.put("search_content", mSearchStr);
        mParamter.put("index", pageName);
        if(billType == ErpCommonEnum.BillType.SALE_BILL && store_id > 0){
            mParamter.put("store_id",store_id);
        }
        // Lets the base class add its pricing parameters to the same map before the request is
        // sent.
        getParamToNewPrice(mParamter);
        if(isBeginSearch){
            materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_searching));
        }
        NetworkLayerApi.getGoodsForFuzzySearch(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                dissDialog();
                mySwipeRefreshLayout.disMissRefreshAnimation();
                // A response without sku_list changes nothing in the list; only the empty-state
                // image is re-evaluated below.
                if(jsonObject != null && jsonObject.containsKey("sku_list")){
                    JSONArray jsonArray = jsonObject.getJSONArray("sku_list");
                    List<ErpGoodsModel> mGoodsList =new ArrayList<>();
                    if(jsonArray != null && jsonArray.size() > 0){
                        // Example: page 1 returns 20 goods, so mIndex becomes 2; if page 2 returns
                        // an empty array mIndex stays 2 and the next pull asks for page 2 again.
                        mIndex++;
                        for(int i=0;i < jsonArray.size();i++){
                            JSONObject mItemGoodsObject = jsonArray.getJSONObject(i);
                            if(mItemGoodsObject != null){
                                // Entries that are null or that the helper cannot turn into a
                                // model are skipped, so a page may add fewer items than the array
                                // holds.
                                ErpGoodsModel erpGoodsModel = ErpGoodsDetailHelper.getGoodsWithDic(mItemGoodsObject);
                                if(erpGoodsModel != null){
                                    mGoodsList.add(erpGoodsModel);
                                }
                            }
                        }
                    }
                    // Appends to the earlier pages and hands the whole list to the adapter, which
                    // keeps positions aligned with mAllData.
                    mAllData.addAll(mGoodsList);
                    erpGoodsShowAdapter.refreshWithLocalData(mAllData);
                }
                // Shows the "no goods" image when the adapter is empty, whether from an empty
                // result or an unusable response.
                if(erpGoodsShowAdapter.getItemCount() > 0){
                    mySwipeRefreshLayout.setDefaultImageGone();
                }else{
                    mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the page index is not advanced and the existing results stay.
                dissDialog();
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }
        });

    }

    /**
     * The null check covers searches that never created a dialog, such as the initial intent
     * search or a load-more.
     */
    private void dissDialog(){
        if (materialDialog != null && materialDialog.isShowing()) {
            PromptManager.dismissDialog(materialDialog);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the cart popup when the activity pauses, so it is not left showing over another
        // screen.
        if(mGoodsCartListPw!=null && mGoodsCartListPw.isShowing()) {
            mGoodsCartListPw.dismiss();
        }
    }

    @Override
    public ErpCommonEnum.BillType initBillType() {
        // Missing bill type defaults to a sales bill.
        ErpCommonEnum.BillType billType = (ErpCommonEnum.BillType) getIntent().getSerializableExtra(ERP_BILL_TYPE);
        if(billType == null){
            billType = ErpCommonEnum.BillType.SALE_BILL;
        }
        return billType;
    }


    @Override
    public int titleModel() {
        return 3;
    }

    @Override
    public int bottomModel() {
        // Stock-taking and transfer bills use bottom mode 2; all other bill types use mode 1.
        return (billType == ErpCommonEnum.BillType.STOCK_TAKING_BILL || billType == ErpCommonEnum.BillType.TRANSFER_BILL) ? 2 : 1;
    }

    @Override
    public void setUiCacheData() {
        // Before the cart state is cached, the keyboard is closed, and the added goods are saved
        // under the current bill type.
        KeyBoardUtils.closeKeybord(serchEdit, IworkerApplication.getContext());
        ErpCacheDataFromUI.saveCacheUICartGoodsList(mHasAddErpGoods,billType);
    }

    @Override
    public void getUiCacheData() {
        // Restores the cart count and money views from mHasAddErpGoods, then rebuilds the cart
        // detail.
        changeCartVale(mHasAddErpGoods);
        shoppingCartDetail();
    }
}
