/*
 * Shows a paged goods list for a tools form, lets the user gather goods into an in-memory cart,
 * and hands the cart back as JSON through EventBus. initData creates the presenter, then
 * initIntent copies the intent extras into the presenter and the search bar, builds the adapter
 * and requests the first page. Results arrive through successfulToNet, searchSuccessfulToNet and
 * the search bar's own callback, and all of them share the page and pages counters, where page is
 * the next page to request. Goods reach mHasAddErpGoods from a row's add button or from
 * ToolsGoodsDetailActivity's result. The shared submit listener then serializes the cart into
 * backResultModel, posts it and closes the screen.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsGetGoodsDetailParamModel;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsCartHelp;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsListHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsListModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpGoodsShowAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.ErpGoodsTypeActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.CartAddAnimationView;
import com.jw.iworker.widget.ErpSearchTilteLayout;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewToolsGoodsListActivity extends BaseActivity implements ToolsGoodsListInterface {
    private ToolsGoodsListPresenter toolsGoodsListPresenter;
    /**
     * Request code for the scan screen opened from the search bar's scan button, matched again in
     * onActivityResult.
     */
    private final int SEARCH_CORD = 1110;
    /**
     * Request code for ToolsGoodsDetailActivity, whose RESULT_OK intent carries the chosen goods
     * under "goods_model".
     */
    private final int DETAIL_ADD_CORD = 1;
    protected ErpSearchTilteLayout mErpSearchTitleLayout;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private ToolsGoodsShowAdapter toolsGoodsShowAdapter;
    protected PopupWindow mGoodsCartListPw;
    /**
     * Starts at 1 and is set to the loaded page plus one after each response. More can load while
     * page <= pages, so after page 2 of 3 page becomes 3 and one more load is allowed.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * Set in onActivityResult to type_data when a non-empty category map comes back, otherwise
     * all_data, and passed to the presenter.
     */
    private GoodsSortType mListSortType = GoodsSortType.all_data;
    private TextView cartRedTv;
    private TextView cartMoneyTv;
    private ImageView shoppingCartIv;
    protected TextView mGoCartSendTv;
    /**
     * Stays null until the first add and is then created by handleAddGoodsToList. The cart popup's
     * dismiss callback can replace it with the list it returns.
     */
    private List<ErpGoodsModel> mHasAddErpGoods;
    private View rootView;
    private HashMap<String, Object> chooseGoodsSearch;
    public static final String OBJECT_KEY = "object_key" ;
    public static final String PROPERTY_PARAM = "property_param" ;
    public static final String IN_STOCK = "in_stock" ;
    public static final String MEMBER_ID = "member_id" ;
    /**
     * Read from the INFO_STOCK_ORDER extra. initToolsGoodsShowAdapter uses it to pick the adapter
     * constructor, so it must be set before the adapter is built.
     */
    private String stockOrder;
    private ErpGoodsCartHelp erpGoodsCartHelp;
    public static final String INFO_STOCK_ORDER = "info_stock_order" ;
    public static final String LIST_TYPE = "list_type" ;
    public static final String SEARCH_TYPE = "search_type" ;
    /**
     * One listener shared by the bottom send button and the cart popup's submit button, so both
     * submit the same way.
     */
    private View.OnClickListener onClickListener;
    /**
     * Last text reported by the search bar or read from it, sent with every page request so that
     * paging keeps the current filter.
     */
    private String searchContent;
    /**
     * Taken from the intent. While it is null, submitting does nothing and the screen stays open.
     */
    private BackResultModel backResultModel;



    public enum GoodsSortType{
        all_data,
        type_data
    }
    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tools_goods_list_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_goods_title));
        setRightVisibility(true);
        rootView = findViewById(R.id.tools_goods_list_root_view);
        mySwipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
        mErpSearchTitleLayout = (ErpSearchTilteLayout)findViewById(R.id.tools_search_title_layout);
        mErpSearchTitleLayout.setBillType(ErpCommonEnum.BillType.TOOLS_CONTROLS);
        cartMoneyTv = (TextView)findViewById(R.id.erp_shopping_cart_money_tv);
        cartMoneyTv.setVisibility(View.GONE);
        cartRedTv = (TextView)findViewById(R.id.count_tv);
        cartRedTv.setVisibility(View.GONE);
        shoppingCartIv = (ImageView)findViewById(R.id.erp_shooping_hint_iv);
        mGoCartSendTv = (TextView) findViewById(R.id.erp_to_send_goods_tv);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pulling down only stops the animation and does not reload. Loading more requests the
        // current page only while page has not passed pages.
        mySwipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                mySwipeRefreshLayout.disMissRefreshAnimation();
            }

            @Override
            public void refreshMore() {
                if(page <= pages){
                    handlerGetDataForNet();
                }else{
                    mySwipeRefreshLayout.disMissRefreshAnimation();
                }
            }
        },false);
        // Here page is the page the search bar itself loaded. Page 1 clears the adapter and resets
        // the counter, and a non-null response sets the next page to page + 1 and updates pages.
        mErpSearchTitleLayout.setSearchResultCallBack(new ErpSearchTilteLayout.SearchResultCallBack() {
            @Override
            public void resultCallBack(JSONObject response, int page, String content) {
                searchContent = content;
                mySwipeRefreshLayout.disMissRefreshAnimation();
                if(page == 1){
                    toolsGoodsShowAdapter.clearAllData();
                    NewToolsGoodsListActivity.this.page = 1;
                }
                if(response != null){
                    ErpGoodsListModel erpGoodsListModel = ErpGoodsListHelper.getGoodsListWithDic(response);
                    List<ErpGoodsModel> skuList = erpGoodsListModel.getSku_list();
                    toolsGoodsShowAdapter.addList(skuList);
                    NewToolsGoodsListActivity.this.page = page + 1;
                    pages = erpGoodsListModel.getPages();
                }
            }
        });
        shoppingCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart popup only opens when at least one item has been added.
                if(CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
                    addChatItemView();
                }
            }
        });
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the cart to a JSON array string, stores it in backResultModel and posts
                // it with event code 2. finish runs even when serialization throws, but only when
                // both checks pass.
                if(backResultModel != null && CollectionUtils.isNotEmpty(mHasAddErpGoods)){
                    try {
                        JSONArray senArray = (JSONArray) JSONArray.toJSON(mHasAddErpGoods);
                        backResultModel.setPostListValue(senArray.toJSONString());
                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                        toolsEventBusModel.setEventCode(2);
                        toolsEventBusModel.setEventObject(backResultModel);
                        EventBus.getDefault().post(toolsEventBusModel);
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    finish();
                }
            }
        };
        mGoCartSendTv.setOnClickListener(onClickListener);
        mErpSearchTitleLayout.setErpScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan flow is keyed by the presenter's object key, and its result returns
                // under SEARCH_CORD.
                mErpSearchTitleLayout.getUserToolsConfigAndJumpCapture(toolsGoodsListPresenter.getObjectKey(), SEARCH_CORD);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before initIntent, because initIntent calls its setters and
        // then starts the first load.
        initPresenter();
        initIntent(getIntent());

    }

    private void initToolsGoodsShowAdapter(){
        // Stock order "out" or "diaobo" builds the adapter with true. Any other value, or a blank
        // one, uses the no-argument constructor.
        if (StringUtils.isNotBlank(stockOrder)) {
            if ("out".equals(stockOrder) || "diaobo".equals(stockOrder)) {
                toolsGoodsShowAdapter = new ToolsGoodsShowAdapter(true);
            }else{
                toolsGoodsShowAdapter = new ToolsGoodsShowAdapter();
            }
        }else{
            toolsGoodsShowAdapter = new ToolsGoodsShowAdapter();
        }
        toolsGoodsShowAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                List<ErpGoodsModel> data = toolsGoodsShowAdapter.getData();
                // Guards against positions outside the adapter's current data before the detail
                // screen is opened.
                if(position > -1 && position < data.size()){
                    ErpGoodsModel erpGoodsModel = data.get(position);
                    if(erpGoodsModel != null){
                        Intent intent = new Intent();
                        intent.setClass(activity, ToolsGoodsDetailActivity.class);
                        ToolsGetGoodsDetailParamModel paramModel = new ToolsGetGoodsDetailParamModel();
                        paramModel.setObjectKey(toolsGoodsListPresenter.getObjectKey());
                        // sku_id is put into the presenter's detail parameter map, and the map
                        // travels to ToolsGoodsDetailActivity inside the serializable "net_param"
                        // model.
                        Map<String,Object> newParam = toolsGoodsListPresenter.getGoodsDetailParam();
                        newParam.put("sku_id",erpGoodsModel.getId());
                        paramModel.setParam(newParam);
                        intent.putExtra("net_param",paramModel);
                        startActivityForResult(intent,DETAIL_ADD_CORD);
                    }
                }
            }
        });
        toolsGoodsShowAdapter.setErpGoodsAddBack(new ErpGoodsShowAdapter.ErpGoodsAddBack() {
            @Override
            public void addGoodsToBack(View view, int point, double num) {
                // point is used as an index into the adapter's current data. The goods are added
                // to the cart, and the row view is the start point of the fly-in animation.
                List<ErpGoodsModel> mAllData = toolsGoodsShowAdapter.getData();
                if(CollectionUtils.isNotEmpty(mAllData)){
                    ErpGoodsModel erpGoodsModel = mAllData.get(point);
                    handleAddGoodsToList(view,erpGoodsModel);
                }
            }
        });
        mySwipeRefreshLayout.setAdapter(toolsGoodsShowAdapter);
    }

    /**
     * Adds the goods to the cart unless an item with the same id (compared with ==) is already
     * there. Only a new item starts the animation, so a duplicate leaves the cart and the badge
     * unchanged.
     */
    private void handleAddGoodsToList(View view,ErpGoodsModel erpGoodsModel){

        if (mHasAddErpGoods != null) {
            boolean isHasGoods = false;
            for (ErpGoodsModel hasGoods : mHasAddErpGoods) {
                if (hasGoods.getId() == erpGoodsModel.getId()) {
                    isHasGoods = true;
                    break;
                }
            }
            if (!isHasGoods) {
                mHasAddErpGoods.add(erpGoodsModel);
                initAddCartAnimation(view);
            }
        } else {
            mHasAddErpGoods = new ArrayList<>();
            mHasAddErpGoods.add(erpGoodsModel);
            initAddCartAnimation(view);
        }
    }

    /**
     * Builds the cart helper once and reuses it, with its number display turned off. When the
     * popup is dismissed, the list it returns replaces the cart and the badge and send button are
     * refreshed.
     */
    protected void addChatItemView() {
        if(erpGoodsCartHelp == null){
            erpGoodsCartHelp = new ErpGoodsCartHelp(activity,ErpCommonEnum.BillType.TOOLS_CONTROLS);
            erpGoodsCartHelp.setCartNumberShow(false);
        }
        mGoodsCartListPw = erpGoodsCartHelp.showCartItemPopWindow(mHasAddErpGoods,rootView,
                getString( R.string.member_btn_submit),onClickListener);
        erpGoodsCartHelp.setPopWindDissMissFace(new ErpGoodsCartHelp.PopWindDissMissFace() {
            @Override
            public void disMissToGoods(List<ErpGoodsModel> mHasAddErp) {
                mHasAddErpGoods = mHasAddErp;
                shoppingCartDetail();
            }
        });
    }

    /**
     * Keeps the badge and send button in step with the cart. A non-empty cart enables sending and
     * shows the item count, while an empty or null cart disables sending and hides the badge.
     */
    protected void shoppingCartDetail() {
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            if(mGoCartSendTv != null){
                mGoCartSendTv.setEnabled(true);
            }
            cartRedTv.setVisibility(View.VISIBLE);
            cartRedTv.setText(String.valueOf(mHasAddErpGoods.size()));
        }else{
            if(mGoCartSendTv != null ){
                mGoCartSendTv.setEnabled(false);
            }
            cartRedTv.setVisibility(View.GONE);
        }
    }

    /**
     * Floats a temporary view over the decor view from the tapped row to the cart icon. When the
     * animation ends the view is removed and the badge is refreshed. A null beginView skips all of
     * this, so callers passing null must refresh the badge themselves.
     */
    private void initAddCartAnimation(View beginView){
        if(beginView != null){
            final CartAddAnimationView cartAddAnimationView = new CartAddAnimationView(this);
            cartAddAnimationView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cartAddAnimationView.setViewBackgroundIm(R.mipmap.cart_add_animation_view);
            cartAddAnimationView.setCartImageView(shoppingCartIv);

            final ViewGroup parentsLayout = (ViewGroup) getWindow().getDecorView();
            parentsLayout.addView(cartAddAnimationView);
            cartAddAnimationView.setAnimationEndInterface(new CartAddAnimationView.AnimationEndInterface() {
                @Override
                public void animationEnd() {
                    parentsLayout.removeView(cartAddAnimationView);
                    shoppingCartDetail();
                }
            });
            int[] imageLocation = new int[2];
            beginView.getLocationInWindow(imageLocation);
            int[] cartLoation = new int[2];
            shoppingCartIv.getLocationInWindow(cartLoation);

            // Offsets use integer quarter-widths. A view at (200, 500) with width 80 starts at
            // (180, 520), and a cart icon at (40, 900) with width 60 ends at (55, 900).
            float startX = imageLocation[0] - beginView.getWidth() / 4;
            float startY = imageLocation[1] + beginView.getWidth() / 4;
            float toX = cartLoation[0] + shoppingCartIv.getWidth() / 4;
            float toY = cartLoation[1];
            cartAddAnimationView.initAnimation(startX,startY,toX,toY);

        }
    }

    /**
     * Shows the refresh spinner and asks the presenter for the page held in page with the current
     * search text. The spinner is cleared by the success or failure callback.
     */
    private void handlerGetDataForNet() {
        mySwipeRefreshLayout.setRefreshing(true);
        toolsGoodsListPresenter.getGoodsListForNet(searchContent,page);
    }
    /**
     * Each extra is optional and is applied only if present. The adapter is built last because it
     * depends on stockOrder, and the first page is requested only after every presenter setting is
     * in place.
     */
    private  void initIntent(Intent intent){
        if(intent.hasExtra(PROPERTY_PARAM)){
            Map<String,Object> propertyParam = (Map)intent.getSerializableExtra(PROPERTY_PARAM);
            mErpSearchTitleLayout.setFilterParam(propertyParam);
            toolsGoodsListPresenter.setPropertyParam(propertyParam);
        }
        if(intent.hasExtra(OBJECT_KEY)){
            String objectKey = intent.getStringExtra(OBJECT_KEY);
            mErpSearchTitleLayout.setObjectKey(objectKey);
            toolsGoodsListPresenter.setObjectKey(objectKey);
        }
        if(intent.hasExtra(IN_STOCK)){
            // The defaults -1 and 0 are never used, because each value is read only when its extra
            // exists.
            int isInStock = intent.getIntExtra(IN_STOCK,-1);
            toolsGoodsListPresenter.setIsInStock(isInStock);
        }
        if(intent.hasExtra(MEMBER_ID)){
            long memberID = intent.getLongExtra(MEMBER_ID,0);
            toolsGoodsListPresenter.setMemberID(memberID);
        }
        if(intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            backResultModel = (BackResultModel)intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        if(intent.hasExtra(INFO_STOCK_ORDER)){
            stockOrder = intent.getStringExtra(INFO_STOCK_ORDER);
        }
        if(intent.hasExtra(SEARCH_TYPE)){
            String searchType = intent.getStringExtra(SEARCH_TYPE);
            mErpSearchTitleLayout.setSearchType(searchType);
            toolsGoodsListPresenter.setSearchType(searchType);
        }
        if(intent.hasExtra(LIST_TYPE)){
            String listType = intent.getStringExtra(LIST_TYPE);
            toolsGoodsListPresenter.setListType(listType);
        }

        initToolsGoodsShowAdapter();
        handlerGetDataForNet();
    }
    private void initPresenter() {
        toolsGoodsListPresenter = new ToolsGoodsListPresenter(this,new ToolsGoodsListManager());
    }

    /**
     * A response for page 1 clears the old rows first. The next page comes from the response's own
     * page number, so a reply for page 2 sets page to 3. An empty adapter afterwards shows the
     * no-goods image.
     */
    @Override
    public void successfulToNet(ErpGoodsListModel erpGoodsListModel) {
        mySwipeRefreshLayout.disMissRefreshAnimation();
        if(page == 1){
            mySwipeRefreshLayout.getAdapter().getData().clear();
        }
        page = erpGoodsListModel.getPage() + 1;
        pages = erpGoodsListModel.getPages();
        List<ErpGoodsModel> sku_list = erpGoodsListModel.getSku_list();
        toolsGoodsShowAdapter.addList(sku_list);
        if(toolsGoodsShowAdapter.getItemCount() > 0){
            mySwipeRefreshLayout.setDefaultImageGone();
        }else{
            mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
        }
    }

    @Override
    public void failToNet(VolleyError error) {
        mySwipeRefreshLayout.disMissRefreshAnimation();
    }

    /**
     * Replaces the whole list with scan results without touching pages. The scan path sets page to
     * 1 before calling the presenter.
     */
    @Override
    public void searchSuccessfulToNet(List<ErpGoodsModel> erpGoodsModels) {
        mySwipeRefreshLayout.getAdapter().getData().clear();
        toolsGoodsShowAdapter.addList(erpGoodsModels);
        if(toolsGoodsShowAdapter.getItemCount() > 0){
            mySwipeRefreshLayout.setDefaultImageGone();
        }else{
            mySwipeRefreshLayout.setDefaultImage(R.mipmap.erp_have_not_goods);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二维码
        if (resultCode == RESULT_OK && requestCode == SEARCH_CORD) {
            // The scanned text and batch flag go to the presenter's search. Its results arrive in
            // searchSuccessfulToNet.
            if (data != null && data.hasExtra("capture_activity")) {
                String displayContents = data.getStringExtra("capture_activity");
                boolean isBatch = data.getBooleanExtra("is_picker_number",false);
                page = 1;
                toolsGoodsListPresenter.searchGoodsForNet(displayContents,isBatch);
            }
        }
        //选择商品分类
        if(resultCode == RESULT_OK && requestCode == 1111){
            // For request code 1111, the category map and title are stored on the search bar and
            // the presenter. An empty map switches back to all_data, and the list restarts from
            // page 1 with the current search text.
            searchContent = mErpSearchTitleLayout.getSearchValue();
            chooseGoodsSearch = (HashMap<String,Object>) data.getSerializableExtra(ErpGoodsTypeActivity.DATA_TYPE_ID);
            mErpSearchTitleLayout.setLastChoose(chooseGoodsSearch);
            String chooseTitle = data.getStringExtra(ErpGoodsTypeActivity.DATA_TYPE_TITLE);
            if(StringUtils.isNotBlank(chooseTitle)){
                setText(chooseTitle);
            }
            if(CollectionUtils.isEmpty(chooseGoodsSearch)){
                mListSortType = GoodsSortType.all_data;
            }else{
                mListSortType = GoodsSortType.type_data;
            }
            toolsGoodsListPresenter.setChooseGoodsSearch(chooseGoodsSearch);
            toolsGoodsListPresenter.setListSortType(mListSortType);
            page = 1;
            handlerGetDataForNet();
        }
        //商品详情添加
        if(resultCode == RESULT_OK && requestCode == DETAIL_ADD_CORD){
            // The detail screen's goods are added without animation, since no view is passed. That
            // is why the badge is refreshed explicitly right after.
            ErpGoodsModel goodsDetailModel = (ErpGoodsModel) data.getSerializableExtra("goods_model");
            if(goodsDetailModel != null){
                handleAddGoodsToList(null,goodsDetailModel);
                shoppingCartDetail();
            }

        }
    }
}
