/*
 * Shows one ERP goods SKU and lets the user pick a spec variant of it. initData reads the fragment
 * arguments and calls getGoodsDetailFromNetwork. The response fills goodsDetailModel,
 * goodsModelList and salesAllList, builds erpGoodsParamSelect, and showGoodsDetail renders the
 * name, price, picture pager, base64 HTML description and parameter table. Tapping the spec row
 * opens a popup with one single-choice option group per property. Checking an option goes through
 * checkedChangedListener, which asks erpGoodsParamSelect for the matching SKU and swaps
 * goodsDetailModel. Dismissing the popup copies the spec and quantity back and refetches detail
 * for the new skuId.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSaleHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSalesEntryHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpBillInterfaceModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.MyViewPagerAdapter;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.homepage.ui.adapter.ListItemAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BottomLongButton;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.MoneyTextView;
import com.jw.iworker.widget.MultiLineRadioGroup;
import com.jw.iworker.widget.NumericGoodsLinearLayout;
import com.jw.iworker.widget.NumericUpDownLinearLayout;
import com.jw.iworker.widget.SlideDetailsLayout;
import com.jw.iworker.widget.logWidget.LogCheckBox;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogRelativeLayout;
import com.jw.iworker.widget.logWidget.LogScrollview;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.logWidget.LogWebView;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The hosting activity must implement SlideDetailsLayout.ISlideCallback, because onAttach rejects
 * any other host.
 */
public class ErpGoodsInfoFragment extends BaseFragment{
    /**
     * Zero means no store. getGoodsDetailFromNetwork sends store_id only when this is greater than
     * 0.
     */
    private long storeId = 0;
    /**
     * -1 means no SKU was given, and initData then skips the network load. resetGoodsInfo
     * overwrites it with the id of the variant picked in the popup, so the next fetch loads that
     * variant.
     */
    private long skuId = -1;
    private MaterialDialog materialDialog;
    private ScrollView mScrollView;
    private LogTextView mTvMoreDetails;
    /**
     * Pages backing mVpAdapterPicture. Index 0 is the fixed ImageView created in initView, which
     * receives the main picture. Each all_pic entry is appended after it.
     */
    private ArrayList<View> pictures;
    private ViewPager mVpPicture;
    private ViewPager mVpDetailMore;
    private TabLayout mTabMoreDetail;
    MyViewPagerAdapter mVpAdapterMoreDetail;
    MyViewPagerAdapter mVpAdapterPicture;
    View mLlWebView;
    LogWebView mWvDetail;
    LogScrollview mLlGoodsParam;
    LinearLayout mLlParams;
    /**
     * Holds the base64-decoded description markup written by setMoreDetailIntroduce, not an
     * address.
     */
    private String url = "";
    private NumericGoodsLinearLayout mNumNumber;
    private LinearLayout mLlParamDetail;
    /**
     * Built only when a detail response carries both a property JSON and a non-empty sku_list, so
     * it stays null for goods without specs.
     */
    private ErpGoodsParamSelect erpGoodsParamSelect;
    private TextView mTvDescription;
    private MoneyTextView mTvOldPrice;
    private MoneyTextView mTvPrice;
    private TextView mTvParam;
    private LinearLayout mSelectTypeLayout;
    private LogRelativeLayout mLlNumber;
    private ImageView mTvParamIv;
    private LogTextView mTvNumber;
    /**
     * The SKU currently shown. Each detail response replaces it, and so does each variant switch
     * in checkedChangedListener, so every listener reads it fresh rather than capturing it.
     */
    private ErpGoodsModel goodsDetailModel;
    /**
     * Replaced only when a response has a non-empty sku_list; otherwise the list from an earlier
     * response is kept.
     */
    private List<ErpGoodsModel> goodsModelList;
    private ImageView paramClose;
    /**
     * Initial quantity from the arguments, defaulting to 0. It is shown until the detail response
     * sets the cart number.
     */
    private double goodsNumber;
    private  PopupWindow paramPopupWindow;
    private LogImageView paramIcon;
    private LogTextView paramPrice;
    private LogTextView paramTvNumber;
    private LinearLayout paramList;
    private LogTextView paramCode;
    private LogTextView paramStock;
    private NumericGoodsLinearLayout paramNumber;
    /**
     * Maps each property name to its option group in the popup. It is rebuilt every time the popup
     * is opened, because the popup layout is inflated anew.
     */
    private HashMap<String, ErpGoodsParamUtil> paramUtilMap;
    /**
     * Derived from the unit's decimal places in showGoodsDetail and shared by the main and popup
     * counters, so both round quantities the same way.
     */
    private DecimalFormat numberFormat;
    /**
     * Holds "tag-text" of the last option that fired checkedChangedListener, so that a repeated
     * event for the same option is ignored.
     */
    private String lastPressTag;
    private BottomLongButton paramSubmit;
    private LinearLayout goodsSalesPromotionLayout;
    private PopupWindow salesMessagePopupWindow;
    private ImageView goodsSaleRightIv;
    private LinearLayout goodsSalesPromotionDetailLayout;
    /**
     * Assigned only when a response yields at least one parsed promotion; otherwise the earlier
     * list stays.
     */
    private List<ErpGoodsSaleModel> salesAllList;
    private ListItemAdapter saleListAdapter;
    private ErpCommonEnum.BillType viewType;
    private ErpBillInterfaceModel billInterfaceModel;
    private long tagGoodsId;
    /**
     * From the arguments, defaulting to 0. It is passed to both counters' setGoodsModel for batch
     * selection.
     */
    private long defaultStockId;
    /**
     * Set directly by getInstance instead of through the arguments bundle. showGoodsParams
     * attaches it to the popup's submit button.
     */
    private View.OnClickListener submitOnClickListener;

    /**
     * Variant without store or stock, so initData reads store_id and default_stock_id as 0.
     */
    public static ErpGoodsInfoFragment getInstance(long skuId, double number, ErpCommonEnum.BillType viewType, View.OnClickListener submitOnClickListener){
        ErpGoodsInfoFragment fragment = new ErpGoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("sku_id", skuId);
        bundle.putDouble("number", number);
        bundle.putSerializable("view_type",viewType);
        fragment.setArguments(bundle);
        fragment.submitOnClickListener = submitOnClickListener;
        return fragment;
    }

    /**
     * Variant that also carries a store id, which is sent with the detail request, and a default
     * stock id for batch selection.
     */
    public static ErpGoodsInfoFragment getInstance(long storeId, long skuId, long stockId, double number, ErpCommonEnum.BillType viewType, View.OnClickListener submitOnClickListener){
        ErpGoodsInfoFragment fragment = new ErpGoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("store_id", storeId);
        bundle.putLong("sku_id", skuId);
        bundle.putDouble("number", number);
        bundle.putSerializable("view_type",viewType);
        bundle.putLong("default_stock_id",stockId);
        fragment.setArguments(bundle);
        fragment.submitOnClickListener = submitOnClickListener;
        return fragment;
    }

    /**
     * Set in onAttach and used by open and close to slide the detail panel.
     */
    private SlideDetailsLayout.ISlideCallback mISlideCallback;

    @Override
    protected int getFragmentTag() {
        return R.integer.ErpGoodsInfoFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SlideDetailsLayout.ISlideCallback) {
            mISlideCallback = (SlideDetailsLayout.ISlideCallback) activity;
        } else throw new IllegalArgumentException("Your activity must be implements ISlideCallback");
    }

    private SlideDetailsLayout mSlideDetailsLayout;
    private LinearLayout mFragment;

    @Override
    protected int getResourceId() {
        return R.layout.erp_goods_info;
    }

    /**
     * The goods section is inflated separately and added into the scroll view. The picture pager
     * starts with one blank ImageView, so page 0 exists before any data arrives. The lower pager
     * holds the web description and the parameter list, in the same order as the two tab titles.
     */
    @Override
    protected void initView() {
        mSlideDetailsLayout = (SlideDetailsLayout) findViewById(com.jw.iworker.R.id.slideDetails);
        mScrollView = (ScrollView) findViewById(R.id.goodsDetailScrollView);
        mFragment = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_detail_fragment, null);
        mScrollView.addView(mFragment);
        mTvDescription = (TextView)mFragment.findViewById(R.id.tv_leftTextView);
        mTvPrice = (MoneyTextView)mFragment.findViewById(R.id.tv_bottomTextView);
        mTvOldPrice = (MoneyTextView) mFragment.findViewById(R.id.tv_old_price);
        mSelectTypeLayout = (LinearLayout)mFragment.findViewById(R.id.goods_has_choose_layout);
        mTvParam = (TextView)mFragment.findViewById(R.id.goodsField);
        mTvParamIv = (ImageView) mFragment.findViewById(R.id.goods_choose_right_image);
        mLlNumber = (LogRelativeLayout)mFragment.findViewById(R.id.goodsCountLayout);
        mTvNumber = (LogTextView)mFragment.findViewById(R.id.goodsCount);
        mNumNumber = (NumericGoodsLinearLayout)mFragment.findViewById(R.id.numeric);
        // Keeps the keyboard hidden when the page opens, even though the quantity field is
        // editable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTvMoreDetails = (LogTextView)mFragment.findViewById(R.id.moreDetailsSeparateSpace);
        mVpPicture = (ViewPager)mFragment.findViewById(R.id.goodsPicture);
        goodsSalesPromotionLayout = (LinearLayout)mFragment.findViewById(R.id.goods_sales_promotion_layout);
        goodsSalesPromotionDetailLayout = (LinearLayout)mFragment.findViewById(R.id.goods_sales_promotion_detail);
        goodsSaleRightIv = (ImageView)mFragment.findViewById(R.id.goods_sale_right_image);
        pictures = new ArrayList<>();
        pictures.add(new ImageView(getActivity()));
        mVpAdapterPicture = new MyViewPagerAdapter(getActivity(), pictures, null);
        mVpPicture.setAdapter(mVpAdapterPicture);

        mVpDetailMore = (ViewPager)findViewById(R.id.goodsDetailMore);
        mLlWebView = LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_detail_webview, null);
        mWvDetail = (LogWebView)mLlWebView.findViewById(R.id.erp_web_view);
        mWvDetail.setSetIsLanJieEvent(true);
        // Must follow the lookup of mWvDetail, since it configures that view.
        setWebViewContent();
        mLlGoodsParam = (LogScrollview)LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_detail_param, null);
        mLlGoodsParam.setSetIsLanJieEvent(true);
        mLlParams = (LinearLayout)mLlGoodsParam.findViewById(R.id.goodsParamLayout);

        List<View> detailViewList = new ArrayList<>();
        detailViewList.add(mLlWebView);
        detailViewList.add(mLlGoodsParam);
        List<String> tabTitle =new ArrayList<>();
        tabTitle.add(getString(R.string.button_goods_introduce));
        tabTitle.add(getString(R.string.button_goods_param));
        mVpAdapterMoreDetail = new MyViewPagerAdapter(getActivity(),detailViewList, tabTitle);
        mVpDetailMore.setAdapter(mVpAdapterMoreDetail);
        // A limit equal to the page count (2) keeps both detail pages alive while swiping.
        mVpDetailMore.setOffscreenPageLimit(tabTitle.size());
        mVpDetailMore.setCurrentItem(0);
        mTabMoreDetail = (TabLayout) findViewById(R.id.goodsDetailTab);
        for (int i = 0; i < tabTitle.size(); i++) {
            mTabMoreDetail.addTab(mTabMoreDetail.newTab().setText(tabTitle.get(i)));
        }
        mTabMoreDetail.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabMoreDetail.setTabsFromPagerAdapter(mVpAdapterMoreDetail);
        mTabMoreDetail.setupWithViewPager(mVpDetailMore);
        mVpDetailMore.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabMoreDetail));
        // Used both by addSalesMessage for the inline preview and by the promotion popup in
        // initEvent.
        erpGoodsSalesEntryHelper = new ErpGoodsSalesEntryHelper();
    }

    @Override
    protected void initEvent() {
        mSelectTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when the current model has a non-blank property_value and
                // the view type is not NOT_BILL; otherwise the tap does nothing.
                boolean hasParam = goodsDetailModel != null && StringUtils.isNotBlank(goodsDetailModel.getProperty_value());
                if (hasParam){
                    if (viewType != ErpCommonEnum.BillType.NOT_BILL){
                        // A fresh layout is inflated on each open, so showGoodsParams rebinds
                        // every popup view and option group from scratch.
                        mLlParamDetail = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_param_select, null);
                        showGoodsParams();

                        tagGoodsId = goodsDetailModel.getId();
                        paramPopupWindow = PopupWindowUtils.showGoodsParamLayout((BaseActivity) getActivity(), mSlideDetailsLayout, mLlParamDetail);
                        // On close, mOnDismissListener copies the popup state back and refetches
                        // detail.
                        paramPopupWindow.setOnDismissListener(mOnDismissListener);
                    }
                }
            }
        });

        // Both buttons copy the counter value into the current model's cart number. Before the
        // first response there is no model, so nothing is stored.
        mNumNumber.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack(){

            @Override
            public void downClick() {
                if (goodsDetailModel != null){
                    goodsDetailModel.setCartnNumber(mNumNumber.getNumber());
                }
            }

            @Override
            public void upClick() {
                if (goodsDetailModel != null){
                    goodsDetailModel.setCartnNumber(mNumNumber.getNumber());
                }
            }
        });

        goodsSalesPromotionDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when promotions exist. It builds views for all of them with the last
                // flag true, while the inline preview in addSalesMessage passes false.
                if (CollectionUtils.isNotEmpty(salesAllList)){
                    View saleView = LayoutInflater.from(IworkerApplication.getContext()).inflate(R.layout.goods_sales_message_layout, null);
                    LinearLayout salesLayout = (LinearLayout) saleView.findViewById(R.id.goods_sale_message_lv);
                    ImageView imageView = (ImageView) saleView.findViewById(R.id.goods_sales_dissmiss_pop);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (salesMessagePopupWindow != null) {
                                salesMessagePopupWindow.dismiss();
                            }
                        }
                    });
                    List<View> mSalesView = erpGoodsSalesEntryHelper.
                                initSaleModelToView(getActivity(), salesAllList,
                                        erpGoodsSalesEntryHelper.initSaleRuleModels(salesAllList), null, true);
                    if (CollectionUtils.isNotEmpty(mSalesView)){
                        for (View view : mSalesView) {
                            salesLayout.addView(view);
                        }
                    }
                    // The popup is 40 percent of the display height; for example, a 1920 px
                    // display gives (int)(1920 * 0.4) = 768.
                    int windownHeight = (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() * 0.4);
                    salesMessagePopupWindow = PopupWindowUtils.showSimplePopupWindow((BaseActivity) getActivity(), mSlideDetailsLayout, saleView, Gravity.BOTTOM, windownHeight);
                    salesMessagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores full background opacity.
                            PopupWindowUtils.backgroundAlpha(1);
                            salesMessagePopupWindow.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null){
            storeId = getArguments().getLong("store_id",0);
            skuId = getArguments().getLong("sku_id", -1);
            goodsNumber = getArguments().getDouble("number",0);
            defaultStockId = getArguments().getLong("default_stock_id", 0);
            viewType = (ErpCommonEnum.BillType) getArguments().getSerializable("view_type");
            // Shown immediately; showGoodsDetail later overwrites it with the model's cart number.
            mNumNumber.setNumber(goodsNumber);
            if (skuId != -1){
                getGoodsDetailFromNetwork();
            }
            // NOT_BILL hides both the spec arrow and the quantity row. Transfer and order bills,
            // below, hide only the quantity row.
            if (viewType == ErpCommonEnum.BillType.NOT_BILL){
                mTvParamIv.setVisibility(View.GONE);
                mLlNumber.setVisibility(View.GONE);
            }
            if (viewType == ErpCommonEnum.BillType.TRANSFER_BILL||viewType == ErpCommonEnum.BillType.TRANSFER_BILL40 || viewType == ErpCommonEnum.BillType.ORDER_BILL){
                mLlNumber.setVisibility(View.GONE);
            }
            // Its submit tag decides whether the popup shows a submit button and what text it
            // carries.
            billInterfaceModel = new ErpBillInterfaceModel(viewType);
        }
    }

    private ErpGoodsSalesEntryHelper erpGoodsSalesEntryHelper;

    protected void open(boolean smooth) {
        mISlideCallback.openDetails(smooth);
    }
    protected void close(boolean smooth) {
        mISlideCallback.closeDetails(smooth);
    }

    /**
     * Copies the popup's quantity, spec text, name and price back to the main view. Any exception
     * in that copy, for example a null erpGoodsParamSelect when no sku_list came back, is printed
     * and skipped, so the popup still closes and the refetch still runs.
     */
    PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            try {
                mNumNumber.setNumber(paramNumber.getNumber());
                mTvParam.setText(getParamFromJson(erpGoodsParamSelect.getCurrentParamJson()));
                mTvDescription.setText(goodsDetailModel.getNumber() + " " + goodsDetailModel.getName());
                mTvPrice.setMoneyText(ErpUtils.getPriceString(goodsDetailModel.getPrice()));
                setMoreDetailParam(erpGoodsParamSelect.getCurrentParamJson());
            }catch (Exception e){
                e.printStackTrace();
            }
            PopupWindowUtils.backgroundAlpha(1);
            if (paramPopupWindow != null && paramPopupWindow.isShowing()) {
                paramPopupWindow.dismiss();
            }
            // Loads skuId, which resetGoodsInfo has moved to the chosen variant, so the page
            // reflects the new SKU.
            getGoodsDetailFromNetwork();
            tagGoodsId = goodsDetailModel.getId();
        }
    };

    private void setWebViewContent() {
        // Single-column layout with JavaScript on. Links in the description open inside the same
        // view, because shouldOverrideUrlLoading loads them itself and returns true.
        WebSettings settings = mWvDetail.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        mWvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private void getGoodsDetailFromNetwork(){
        // company_id comes from preferences with 0 as the default. store_id is added only when
        // positive, and object_key only when a view type was given.
        Map<String, Object> param = new HashMap<>();
        Long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", (long)0);
        param.put("company_id", company_id.longValue());
        param.put("sku_id", skuId);
        if (storeId > 0){
            param.put("store_id",storeId);
        }
        if (viewType != null){
            param.put("object_key",viewType.getObject_key());
        }
        // Promotion views are cleared before the request, so repeated loads, such as after each
        // popup close, do not stack duplicates.
        goodsSalesPromotionDetailLayout.removeAllViews();
        materialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(), getString(R.string.is_pull_refresh_header_hint_loading));
        NetworkLayerApi.getErpGoodsDetail(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null){
                    if (response.containsKey("detail")){
                        JSONObject detail = response.getJSONObject("detail");
                        if (detail != null){
                            // A cached selection for this view type restores the earlier quantity
                            // and batch number. Without one, the quantity starts at 1.
                            goodsDetailModel = ErpGoodsDetailHelper.getGoodsWithDic(detail);

                            ErpGoodsModel goodsModel = ErpCacheDataFromUI.getCacheSelectGoodsList(viewType, goodsDetailModel);
                            // The main picture always goes into page 0; extra pictures are
                            // appended by showGoodsDetail.
                            ImageView imageView = (ImageView) pictures.get(0);
                            Glide
                                    .with(IworkerApplication.getContext())
                                    .load(goodsDetailModel.getBmiddle_pic())
                                    .centerCrop()
                                    .placeholder(R.mipmap.erp_default_graph)
                                    .crossFade()
                                    .into(imageView);
                            if (goodsModel == null){
                                goodsDetailModel.setCartnNumber(1);
                            }else {
                                goodsDetailModel.setCartnNumber(goodsModel.getCartnNumber());
                                goodsDetailModel.setBatch_number(goodsModel.getBatch_number());
                            }
                            showGoodsDetail();
                        }
                    }
                    // Every sku_list entry is parsed into a model. The models are the candidates
                    // that erpGoodsParamSelect matches against when options are checked.
                    if (response.containsKey("sku_list")){
                        JSONArray skuList = response.getJSONArray("sku_list");
                        if(skuList != null && skuList.size() > 0){
                            goodsModelList = new ArrayList<>();
                            for(int i = 0;i < skuList.size();i++){
                                JSONObject sku = skuList.getJSONObject(i);
                                ErpGoodsModel goodsModel = ErpGoodsDetailHelper.getGoodsWithDic(sku);
                                goodsModelList.add(goodsModel);
                            }
                        }
                    }
                    if (response.containsKey("sale_activity")){
                        JSONArray saleArray = response.getJSONArray("sale_activity");
                        if(saleArray != null && saleArray.size() > 0){
                            int arraySize = saleArray.size();
                            List<ErpGoodsSaleModel> salesList = new ArrayList<>();
                            for(int i = 0;i < arraySize;i++){
                                JSONObject saleJson = saleArray.getJSONObject(i);
                                // Entries that fail to parse come back null and are dropped, so
                                // salesAllList holds only usable promotions.
                                ErpGoodsSaleModel erpGoodsSaleModel = ErpGoodsSaleHelper.parsGoodsSaleModelForJson(saleJson);
                                if(erpGoodsSaleModel != null){
                                    salesList.add(erpGoodsSaleModel);
                                }
                            }
                            if (CollectionUtils.isNotEmpty(salesList)){
                                salesAllList = salesList;
                                addSalesMessage(salesAllList);
                            }
                        }
                    }
                    // The selector is rebuilt from the current spec only when both that spec and a
                    // SKU list exist. The SKU list may come from an earlier response if this one
                    // had none.
                    JSONObject param = goodsDetailModel == null ? null : JSONObject.parseObject(goodsDetailModel.getProperty_value());
                    if (param != null && goodsModelList != null) {
                        erpGoodsParamSelect = new ErpGoodsParamSelect(param, goodsModelList);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the loading dialog is closed and a network error toast is shown; the
                // fields keep their previous values.
                materialDialog.dismiss();
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Shows at most two promotion rows, because the loop breaks after index 1; for example, five
     * views add only indices 0 and 1. Rows are made non-clickable so taps reach the container's
     * listener, which opens the full list. With no views the whole section is hidden.
     */
    private void addSalesMessage(List<ErpGoodsSaleModel> salesList) {
        List<View> mSalesView = erpGoodsSalesEntryHelper.
                initSaleModelToView(getActivity(), salesList,
                        erpGoodsSalesEntryHelper.initSaleRuleModels(salesAllList), null, false);
        if (CollectionUtils.isNotEmpty(mSalesView)){
            goodsSalesPromotionLayout.setVisibility(View.VISIBLE);
            int size = mSalesView.size();
            for (int i = 0; i < size; i++) {
                View salesView = mSalesView.get(i);
                salesView.setClickable(false);
                goodsSalesPromotionDetailLayout.addView(salesView);
                if (i == 1){
                    break;
                }
            }
        }else {
            goodsSalesPromotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the object's values with spaces in its iteration order; for example,
     * {"color":"red","size":"L"} gives "red L". A null object gives an empty string.
     */
    private String getParamFromJson(JSONObject jsonObject) {
        String property = "";
        if (jsonObject != null){
            property = StringUtils.join(jsonObject.values()," ");
        }
        return property;
    }

    /**
     * 显示物品详情
     */
    private void showGoodsDetail(){
        // Everything runs inside one try, so a parse failure part-way leaves the later sections
        // untouched. The old price shows only for SALE_BILL and when above 0. Prices keep two
        // decimals, so 12.5 is shown as "12.50".
        try {
            mTvDescription.setText(goodsDetailModel.getNumber() + " " + goodsDetailModel.getName());
            mTvPrice.setMoneyText(ErpNumberHelper.getKeepDecimalNumStr(goodsDetailModel.getPrice(), 2));
            if (viewType == ErpCommonEnum.BillType.SALE_BILL){
                if (goodsDetailModel.getOld_price()>0){
                    mTvOldPrice.setVisibility(View.VISIBLE);
                    mTvOldPrice.setMoneyText(ErpNumberHelper.getKeepDecimalNumStr(goodsDetailModel.getOld_price(), 2));
                }else {
                    mTvOldPrice.setVisibility(View.GONE);
                }
            }
            mTvNumber.setText(String.format(getString(R.string.erp_count), goodsDetailModel.getUnit()));
            // Stored in the field so that showGoodsParams applies the same precision to the popup
            // counter.
            numberFormat = ErpUtils.getDecimalFormat(goodsDetailModel.getUnit_decimal());
            mNumNumber.setNumberFormat(numberFormat);
            mNumNumber.setNumber(goodsDetailModel.getCartnNumber());
            // Rebinds the batch dialog callbacks to the model just loaded.
            resetGoodModelBatchAction();
            EditText numberText = mNumNumber.getNumberText();
            // Limits typed input to the unit's decimals. Every non-empty edit writes the value
            // into the current model's cart number.
            ErpUtils.setEditTextAccuracy(numberText, goodsDetailModel.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                @Override
                public void callBack(CharSequence content) {
                    if (!TextUtils.isEmpty(content)){
                       goodsDetailModel.setCartnNumber(mNumNumber.getNumber());
                    }
                }
            });
            // Extra pages from an earlier load are dropped, then each all_pic entry is appended
            // as an extra picture page after page 0.
            pictures.subList(1, pictures.size()).clear();
            mVpAdapterPicture.notifyDataSetChanged();
            // Each all_pic entry's bmiddle_pic is loaded into a new page appended after page 0.
            JSONArray allPic = JSONArray.parseArray(goodsDetailModel.getAll_pic());
            if(allPic != null && allPic.size() > 0){
                for (int i = 0; i < allPic.size() ; i ++){
                    String url = allPic.getJSONObject(i).getString("bmiddle_pic");
                    downloadImage(0, url);
                }
            }
            setMoreDetailIntroduce();
            // The parameter table is filled from property_value first, and the user-defined fields
            // are then appended. The JSONObject overload clears the table and the JSONArray
            // overload does not, so this order keeps both sets visible.
            if (StringUtils.isNotBlank(goodsDetailModel.getProperty_value())) {
                mSelectTypeLayout.setVisibility(View.VISIBLE);
                JSONObject jsonProperty = JSONObject.parseObject(goodsDetailModel.getProperty_value());
                mTvParam.setText(getParamFromJson(jsonProperty));
                setMoreDetailParam(jsonProperty);
            } else {
                mSelectTypeLayout.setVisibility(View.GONE);
            }
            // User-defined fields also make the spec row visible, even when there is no
            // property_value.
            if (StringUtils.isNotBlank(goodsDetailModel.getUser_defined_fields())) {
                JSONArray jsonFields = JSON.parseArray(goodsDetailModel.getUser_defined_fields());
                if (jsonFields != null && jsonFields.size() > 0){
                    mSelectTypeLayout.setVisibility(View.VISIBLE);
                    setMoreDetailParam(jsonFields);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setMoreDetailIntroduce() {
        // Decodes the base64 description and wraps it in a page whose style keeps images within
        // the screen width. If decoding fails, for example on a null or malformed description, a
        // toast is shown and the web view keeps its earlier content.
        try {
            url = new String(Base64.decode(goodsDetailModel.getDescription(), Base64.DEFAULT));
            String temp = "<html>" +
                    "<style>" +
                    "body{padding:1px;}" +
                    "img{max-width:100%}" +
                    "</style>" +
                    "<body>" +
                    url +
                    "</body>" +
                    "</html>";
            mWvDetail.loadDataWithBaseURL(null, temp.toString(), "text/html", "utf-8", null);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.toast_goods_detail_decode_failed);
        }
    }

    private void setMoreDetailParam(JSONObject jsonProperty) {
        // Clears the table first, so each call shows only this object's key and value rows.
        mLlParams.removeAllViewsInLayout();
        if (jsonProperty != null){
            Iterator iterator = jsonProperty.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                ContentRelativeLayout text = new ContentRelativeLayout(getActivity());
                text.setLeftTextViewText(key);
                text.setShowArrow(false);
                text.setRightTextViewText(jsonProperty.getString(key));
                mLlParams.addView(text);
            }
        }
    }

    /**
     * Adds one name and value row per array entry without clearing, so it appends to whatever the
     * object overload left.
     */
    private void setMoreDetailParam(JSONArray jsonProperty) {
        if (jsonProperty != null){
            for (int i = 0; i < jsonProperty.size(); i++) {
                JSONObject jsonObject = jsonProperty.getJSONObject(i);
                ContentRelativeLayout text = new ContentRelativeLayout(getActivity());
                text.setLeftTextViewText(jsonObject.getString("name"));
                text.setShowArrow(false);
                text.setRightTextViewText(jsonObject.getString("value"));
                mLlParams.addView(text);
            }
        }
    }

    /**
     * 下载图片
     * @param type
     * @param imageURL
     */
    private void downloadImage(final int type, String imageURL){
        // Type 0 appends a new pager page, and only while the fragment is attached to an activity.
        // Type 1 loads into paramIcon, which must already be bound by showGoodsParams. Any other
        // type does nothing.
        if (type == 0){
            if (getActivity() != null){
                ImageView imageView = new ImageView(getActivity());
                Glide
                        .with(IworkerApplication.getContext())
                        .load(imageURL)
                        .centerCrop()
                        .placeholder(R.mipmap.erp_default_graph)
                        .crossFade()
                        .into(imageView);
                pictures.add(imageView);
                mVpAdapterPicture.notifyDataSetChanged();
            }
        }else if (type == 1){
            Glide
                    .with(IworkerApplication.getContext())
                    .load(imageURL)
                    .centerCrop()
                    .placeholder(R.mipmap.erp_default_graph)
                    .crossFade()
                    .into(paramIcon);
        }
    }

    /**
     * Returns the SKU currently shown, which is null before the first response and reflects any
     * variant switch.
     */
    public ErpGoodsModel getGoodsDetailModel(){
        return goodsDetailModel;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing the spec popup here also fires mOnDismissListener, which copies the popup
        // state back and starts a refetch.
        if (paramPopupWindow != null && paramPopupWindow.isShowing()) {
            paramPopupWindow.dismiss();
        }
        if (salesMessagePopupWindow != null && salesMessagePopupWindow.isShowing()) {
            salesMessagePopupWindow.dismiss();
        }
    }

    /**
     * 商品规格
     */
    private void showGoodsParams(){
        // Requires goodsDetailModel and billInterfaceModel to be set. The click handler guarantees
        // the first and initData creates the second. Unlike the main view, the popup keeps its
        // quantity row for ORDER_BILL.
        if (mLlParamDetail != null){
            paramIcon = (LogImageView) mLlParamDetail.findViewById(R.id.image);
            paramIcon.setCircularBead(true);
            paramPrice = (LogTextView) mLlParamDetail.findViewById(R.id.price);
            paramCode = (LogTextView) mLlParamDetail.findViewById(R.id.skuId);
            paramStock = (LogTextView) mLlParamDetail.findViewById(R.id.stock);
            paramTvNumber = (LogTextView) mLlParamDetail.findViewById(R.id.goodsCount);
            paramClose = (ImageView)mLlParamDetail.findViewById(R.id.close_iv);
            View goodsLayout =  (View) mLlParamDetail.findViewById(R.id.goodsCountLayout);
            if (viewType == ErpCommonEnum.BillType.NOT_BILL||viewType == ErpCommonEnum.BillType.TRANSFER_BILL||viewType == ErpCommonEnum.BillType.TRANSFER_BILL40){
                goodsLayout.setVisibility(View.GONE);
            }
            paramTvNumber.setText(String.format(getString(R.string.erp_count), goodsDetailModel.getUnit()));
            // Runs before paramNumber is assigned below. It looks the counter up from
            // mLlParamDetail itself, so it binds the popup counter as well.
            resetGoodModelBatchAction();
            paramNumber = (NumericGoodsLinearLayout) mLlParamDetail.findViewById(R.id.numeric);
            EditText numberText = paramNumber.getNumberText();
            ErpUtils.setEditTextAccuracy(numberText, goodsDetailModel.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                @Override
                public void callBack(CharSequence content) {
                    if (!TextUtils.isEmpty(content)){
                        goodsDetailModel.setCartnNumber(paramNumber.getNumber());
                    }
                }
            });
            // Uses the format derived in showGoodsDetail, so popup quantities round like the main
            // counter.
            paramNumber.setNumberFormat(numberFormat);
            paramNumber.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                @Override
                public void downClick() {
                    goodsDetailModel.setCartnNumber(paramNumber.getNumber());
                }

                @Override
                public void upClick() {
                    goodsDetailModel.setCartnNumber(paramNumber.getNumber());
                }
            });
            paramClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paramPopupWindow != null && paramPopupWindow.isShowing()) {
                        paramPopupWindow.dismiss();
                    }
                }
            });
            paramList = (LinearLayout) mLlParamDetail.findViewById(R.id.goodsParam);
            paramSubmit = (BottomLongButton)mLlParamDetail.findViewById(R.id.submit);
            // Submission is handled by the listener given to getInstance. The button is hidden
            // when the bill type has no submit tag.
            paramSubmit.setOnClickListener(submitOnClickListener);
            if (StringUtils.isBlank(billInterfaceModel.getBillSubmitTag())){
                paramSubmit.setVisibility(View.GONE);
            }else {
                paramSubmit.setButtonText(billInterfaceModel.getBillSubmitTag());
            }
            downloadImage(1, goodsDetailModel.getBmiddle_pic());
            paramPrice.setText("\u00a5  " + ErpUtils.getPriceString(goodsDetailModel));
            paramCode.setText(goodsDetailModel.getNumber());
            paramStock.setText(String.valueOf(goodsDetailModel.getStock_qty()));
            // The popup counter starts from the main counter's value.
            paramNumber.setNumber(mNumNumber.getNumber());
            paramUtilMap = new HashMap<>();
            // Each property_all key holds comma-separated options; for example, "color":
            // "red,blue" gives one single-choice group tagged color, with the options red and
            // blue.
            JSONObject jsonPropertyAll = JSONObject.parseObject(goodsDetailModel.getProperty_all());
            if (jsonPropertyAll != null){
                Iterator iterator = jsonPropertyAll.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    final ErpGoodsParamUtil param = new ErpGoodsParamUtil(getActivity());
                    param.setIsSingle(true);
                    param.setOnCheckChangedListener(checkedChangedListener);
                    param.setParamName(key);
                    param.setMultiLineGroupTag(key);
                    String[] arrType = jsonPropertyAll.getString(key).split(",");
                    for (String str : arrType) {
                        param.addParam(str);
                    }
                    paramList.addView(param);
                    paramUtilMap.put(key, param);
                }
            }
            // Preselects the options of the current SKU once all groups exist.
            if (erpGoodsParamSelect != null){
                initParam(erpGoodsParamSelect.getCurrentParamJson());
            }
        }
    }

    private void resetGoodModelBatchAction() {
        // The popup counter is bound only while a popup layout exists. Its confirm handler sets
        // the stock when one was chosen, caches the batches, computes the quantity from them and
        // closes the activity. The last cache flag is true only for SALE_BILL.
        if (mLlParamDetail != null){
            paramNumber =  (NumericGoodsLinearLayout) mLlParamDetail.findViewById(R.id.numeric);
            paramNumber.setGoodsModel(goodsDetailModel, defaultStockId, viewType, new WidgetBatchListDialog.OnDialogActionListener() {
                @Override
                public void enSure(RealmList<ProductBatchDetailBean> batchList, ErpStockInfoModel stockInfoModel) {
                    if (stockInfoModel != null){
                        goodsDetailModel.setStock_name(stockInfoModel.getName());
                        goodsDetailModel.setStock_id(stockInfoModel.getId());
                    }
                    ErpCacheDataFromUI.setCacheSelectGoodBatchNum(viewType, goodsDetailModel, batchList, viewType == ErpCommonEnum.BillType.SALE_BILL);
                    GoodsBatchHelper goodsPickerHelper  = new GoodsBatchHelper(goodsDetailModel, viewType);
                    // The quantity equals what the chosen batches add up to, as computed by
                    // GoodsBatchHelper.
                    double number = GoodsBatchHelper.getBatchNumber(batchList, goodsPickerHelper);
                    paramNumber.setNumber(number);
                    getActivity().finish();
                }

                @Override
                public void enCancel() {

                }
            });
        }
        // The main counter's confirm handler does its work only when a stock was chosen. It caches
        // the batches with the flag true, shows the model's cart number and closes the activity.
        mNumNumber.setGoodsModel(goodsDetailModel, defaultStockId, viewType, new WidgetBatchListDialog.OnDialogActionListener() {
                @Override
                public void enSure(RealmList<ProductBatchDetailBean> batchList, ErpStockInfoModel stockInfoModel) {
                    if (stockInfoModel != null){
                        goodsDetailModel.setStock_name(stockInfoModel.getName());
                        goodsDetailModel.setStock_id(stockInfoModel.getId());
                        ErpCacheDataFromUI.setCacheSelectGoodBatchNum(viewType, goodsDetailModel, batchList, true);
                        mNumNumber.setNumber(goodsDetailModel.getCartnNumber());
                        getActivity().finish();
                    }
                }

                @Override
                public void enCancel() {

                }
            });
    }

    private void resetGoodsInfo() {
        // Called after a variant switch. It moves skuId to the new SKU, so the refetch on dismiss
        // loads it, and shows the new price, code and stock in the popup. Both counters get the
        // new cart number, and the batch callbacks are rebound to the new model.
        downloadImage(1,goodsDetailModel.getThumbnail_pic());
        skuId = goodsDetailModel.getId();
        paramPrice.setText("\u00a5  " + ErpUtils.getPriceString(goodsDetailModel));
        paramCode.setText(goodsDetailModel.getNumber());
        paramStock.setText(String.valueOf(goodsDetailModel.getStock_qty()));
        mNumNumber.setNumber(goodsDetailModel.getCartnNumber());
        paramNumber.setNumber(goodsDetailModel.getCartnNumber());
        resetGoodModelBatchAction();
    }

    /**
     * 初始化规格参数
     */
    private void initParam(JSONObject jsonObject) {
        // For each key of the current spec, finds the checkbox whose text equals the key's value,
        // sets its state to 0 and clicks it. resetParamState runs only when the last key matches;
        // for example, with two keys it runs on the match at i == 1. A key with no group throws,
        // and the exception is printed, ending the loop.
        try {
            Iterator iterator = jsonObject.keySet().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                ErpGoodsParamUtil erpGoodsParamUtil = paramUtilMap.get(key);
                for (LogCheckBox checkBox : erpGoodsParamUtil.getMultiLineGroup().getViewList()) {
                    if (checkBox.getText().equals(jsonObject.getString(key))) {
                        checkBox.setState(0);
                        erpGoodsParamUtil.getMultiLineGroup().onClick(checkBox);
                        if (i == jsonObject.values().size()-1){
                            resetParamState();
                        }
                        break;
                    }
                }
                i++;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void resetParamState(){
        // Every option whose state is not 0 is set to 1 if erpGoodsParamSelect allows it next to
        // the current choice, otherwise to 2. Options in state 0 are left as they are.
        try {
            for (ErpGoodsParamUtil erpGoodsParamUtil : paramUtilMap.values()) {
                for (LogCheckBox checkBox :erpGoodsParamUtil.getMultiLineGroup().getViewList()){
                    if (checkBox.getState() == 0){
                        continue;
                    }
                    boolean isCanSelect = erpGoodsParamSelect.isCanSelect(erpGoodsParamUtil.getMultiLineGroupTag(), checkBox.getText().toString());
                    if (isCanSelect){
                        checkBox.setState(1);
                        continue;
                    }
                    checkBox.setState(2);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    MultiLineRadioGroup.OnCheckedChangedListener checkedChangedListener = new MultiLineRadioGroup.OnCheckedChangedListener() {
        @Override
        public void onItemChecked(MultiLineRadioGroup group, int position, int preState) {
            // The tag combines group and option text, for example "color-red". An event for the
            // same option as the last one is ignored.
            String currentTag = group.getTag().toString() + "-" +group.getViewList().get(position).getText();
            if(!currentTag.equals(lastPressTag)){
                lastPressTag = currentTag;
                // An option whose previous state was 0 changes nothing. Previous state 1 replaces
                // that group's value and recomputes states. Previous state 2 picks an existing
                // combination and reapplies the whole spec through initParam.
                if(preState != 0){
                    if(preState == 1){
                        erpGoodsParamSelect.resetSelectedParam(group.getTag().toString(), group.getViewList().get(position).getText().toString());
                        resetParamState();
                    }
                    if(preState == 2){
                        erpGoodsParamSelect.reChooseExistParam(group.getTag().toString(), group.getViewList().get(position).getText().toString());
                        initParam(erpGoodsParamSelect.getCurrentParamJson());
                    }
                    // Switches to the SKU matching the new choice. A cart number of 0 is raised to
                    // 1, so the variant never starts empty.
                    goodsDetailModel = erpGoodsParamSelect.getCurrentGoodsModel();
                    if (goodsDetailModel.getCartnNumber() == 0){
                        goodsDetailModel.setCartnNumber(1);
                    }
                    ImageView imageView = (ImageView) pictures.get(0);
                    Glide
                            .with(IworkerApplication.getContext())
                            .load(goodsDetailModel.getBmiddle_pic())
                            .centerCrop()
                            .placeholder(R.mipmap.erp_default_graph)
                            .crossFade()
                            .into(imageView);
                    // Returns the pager to page 0, so the updated main picture is visible.
                    int currentItem = mVpPicture.getCurrentItem();
                    if (currentItem != 0){
                        mVpPicture.setCurrentItem(0);
                    }
                    resetGoodsInfo();
                }
            }
        }
    };

}
