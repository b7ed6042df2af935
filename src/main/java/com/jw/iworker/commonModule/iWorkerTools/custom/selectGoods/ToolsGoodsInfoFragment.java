/*
 * Shows one goods item's detail page inside a slide-details layout: a picture pager, the price and
 * description, promotion entries, and a lower pager with an HTML introduction tab and a parameters
 * tab. initData reads the request map and bill-type key from the arguments and sends one network
 * request. The response fills goodsDetailModel, the SKU list, the sale activities and an
 * ErpGoodsParamSelect. Tapping the type row opens a popup of property check boxes; each pick swaps
 * goodsDetailModel for the matching SKU, and dismissing the popup copies the choice back to the
 * main page. The host activity must implement ISlideCallback, and the submit listener passed to
 * getInstance is attached to the popup's submit button.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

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
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsGetGoodsDetailParamModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSaleHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSalesEntryHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsParamSelect;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsParamUtil;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.MyViewPagerAdapter;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.homepage.ui.adapter.ListItemAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PopupWindowUtils;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The quantity, price and parameter views on the main page and in the popup are all driven from
 * goodsDetailModel, which holds whichever SKU is currently selected.
 */
public class ToolsGoodsInfoFragment extends BaseFragment {

    private SlideDetailsLayout mSlideDetailsLayout;
    private ScrollView mScrollView;
    private LinearLayout mFragment;

    private TextView mTvDescription;// 描述
    private MoneyTextView mTvPrice;// 价格
    private MoneyTextView mTvOldPrice;// 旧价格
    private LinearLayout mSelectTypeLayout;// 选择类型
    private TextView mTvParam;
    private ImageView mTvParamIv;// 选择类型后面的箭头
    private LogRelativeLayout mLlNumber;// 购买数量
    private LogTextView mTvNumber;// 描述
    private NumericGoodsLinearLayout mNumNumber;// 数量
    private LogTextView mTvMoreDetails;// 商品详情
    private ViewPager mVpPicture;// 主图
    private ArrayList<View> pictures;
    private MyViewPagerAdapter mVpAdapterPicture;
    private ViewPager mVpDetailMore;// 详情
    private LinearLayout mLlParams;// 商品属性
    private MyViewPagerAdapter mVpAdapterMoreDetail;
    private TabLayout mTabMoreDetail;// 商品详情标签
    private View mLlWebView;// webview
    private LogWebView mWvDetail;// 详情
    private LogScrollview mLlGoodsParam;// 属性

    private LinearLayout mLlParamDetail;// 规格详情
    private LogImageView paramIcon;//商品图
    private LogTextView paramPrice;//商品价格
    private LogTextView paramCode;//商品编码
    private LogTextView paramStock;//商品库存
    private LogTextView paramTvNumber;// 描述
    private ImageView paramClose; //关闭按钮
    private LinearLayout paramList; //商品参数
    private NumericGoodsLinearLayout paramNumber;// 购买数量
    private BottomLongButton paramSubmit; //提交按钮

    private long storeId = 0;
    /**
     * Starts at -1 and is set to the selected SKU's id each time resetGoodsInfo runs after a
     * property pick.
     */
    private long skuId = -1;

    private PopupWindow paramPopupWindow;
    private LinearLayout goodsSalesPromotionLayout;
    //优惠信息listview
    private LinearLayout goodsSalesPromotionDetailLayout;

    private SlideDetailsLayout.ISlideCallback mISlideCallback;

    /**
     * Holds the Base64-decoded description text that setMoreDetailIntroduce wraps in an HTML page,
     * not an address.
     */
    private String url = "";

    /**
     * Replaced by the SKU model from erpGoodsParamSelect whenever the user picks a property in the
     * popup, so later reads see the chosen SKU rather than the first response.
     */
    private ErpGoodsModel goodsDetailModel; //商品详情
    /**
     * Stays null when the response has no non-empty sku_list; in that case no ErpGoodsParamSelect
     * is built.
     */
    private List<ErpGoodsModel> goodsModelList; //商品列表
    private ErpGoodsParamSelect erpGoodsParamSelect; //型号选择类
    private ImageView goodsSaleRightIv;
    private DecimalFormat numberFormat;
    private double goodsNumber;
    /**
     * Set to the current model's id when the property popup opens and again when it is dismissed.
     */
    private long tagGoodsId;
    private long defaultStockId;
    /**
     * Bill-type key compared against ErpCommonEnum.BillType keys to decide whether the quantity
     * rows, old price and sale activities are shown; a null key matches none of them.
     */
    private String objectKey;//类型
    private PopupWindow salesMessagePopupWindow;
    private ListItemAdapter saleListAdapter;
    private ErpGoodsSalesEntryHelper erpGoodsSalesEntryHelper;

    //存放所有的sale
    private List<ErpGoodsSaleModel> salesAllList;

    /**
     * The request parameters go into the arguments bundle under "net_param" as a Serializable, but
     * the submit listener is only kept in a field, so it is set only on instances built through
     * this method.
     */
    public static ToolsGoodsInfoFragment getInstance(ToolsGetGoodsDetailParamModel param, View.OnClickListener submitOnClickListener) {
        ToolsGoodsInfoFragment fragment = new ToolsGoodsInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("net_param", param);
        fragment.setArguments(args);
        fragment.submitOnClickListener = submitOnClickListener;
        return fragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.ErpGoodsInfoFragment;
    }


    /**
     * The host activity is cast to ISlideCallback here because open and close call it; any other
     * host fails at attach time with an IllegalArgumentException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SlideDetailsLayout.ISlideCallback) {
            mISlideCallback = (SlideDetailsLayout.ISlideCallback) activity;
        } else {
            throw new IllegalArgumentException("Your activity must be implements ISlideCallback");
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.erp_goods_info;
    }

    @Override
    protected void initView() {
        mSlideDetailsLayout = (SlideDetailsLayout) findViewById(R.id.slideDetails);
        mScrollView = (ScrollView) findViewById(R.id.goodsDetailScrollView);
        // The detail content is inflated separately and added as the scroll view's single child,
        // so every field below is looked up in mFragment rather than in the fragment root.
        mFragment = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_detail_fragment, null);
        mScrollView.addView(mFragment);

        mTvDescription = (TextView) mFragment.findViewById(R.id.tv_leftTextView);
        mTvPrice = (MoneyTextView) mFragment.findViewById(R.id.tv_bottomTextView);
        mTvOldPrice = (MoneyTextView) mFragment.findViewById(R.id.tv_old_price);
        mSelectTypeLayout = (LinearLayout) mFragment.findViewById(R.id.goods_has_choose_layout);
        mTvParam = (TextView) mFragment.findViewById(R.id.goodsField);
        mTvParamIv = (ImageView) mFragment.findViewById(R.id.goods_choose_right_image);
        mLlNumber = (LogRelativeLayout) mFragment.findViewById(R.id.goodsCountLayout);
        mTvNumber = (LogTextView) mFragment.findViewById(R.id.goodsCount);
        mNumNumber = (NumericGoodsLinearLayout) mFragment.findViewById(R.id.numeric);
        // The main-page stepper starts hidden; only its number is used, as the value copied to and
        // from the popup's stepper.
        mNumNumber.setVisibility(View.GONE);
        // Keeps the soft keyboard hidden when the page opens, even though the quantity field is
        // editable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTvMoreDetails = (LogTextView) mFragment.findViewById(R.id.moreDetailsSeparateSpace);
        mVpPicture = (ViewPager) mFragment.findViewById(R.id.goodsPicture);
        goodsSalesPromotionLayout = (LinearLayout) mFragment.findViewById(R.id.goods_sales_promotion_layout);
        goodsSalesPromotionDetailLayout = (LinearLayout) mFragment.findViewById(R.id.goods_sales_promotion_detail);
        goodsSaleRightIv = (ImageView) mFragment.findViewById(R.id.goods_sale_right_image);

        // The picture pager is seeded with one empty ImageView; page 0 is reserved for the main
        // picture that the response and each SKU switch load into, and downloadImage appends the
        // extra pictures after it.
        pictures = new ArrayList<View>();
        pictures.add(new ImageView(getActivity()));
        mVpAdapterPicture = new MyViewPagerAdapter(getActivity(), pictures, null);
        mVpPicture.setAdapter(mVpAdapterPicture);

        // Unlike the fields above, the lower pager and its tabs live in the fragment's own layout,
        // not in mFragment.
        mVpDetailMore = (ViewPager) findViewById(R.id.goodsDetailMore);
        mLlWebView = LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_detail_webview, null);
        mWvDetail = (LogWebView) mLlWebView.findViewById(R.id.erp_web_view);
        mWvDetail.setSetIsLanJieEvent(true);
        setWebViewContent();

        mLlGoodsParam = (LogScrollview) LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_detail_param, null);
        mLlGoodsParam.setSetIsLanJieEvent(true);
        mLlParams = (LinearLayout) mLlGoodsParam.findViewById(R.id.goodsParamLayout);

        // Two pages, the HTML introduction and the parameter list, with titles from string
        // resources; the offscreen limit equal to the page count keeps both pages alive so the
        // WebView is not reloaded when switching tabs.
        List<View> listView = new ArrayList<View>();
        listView.add(mLlWebView);
        listView.add(mLlGoodsParam);
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.button_goods_introduce));
        list.add(getString(R.string.button_goods_param));
        mVpAdapterMoreDetail = new MyViewPagerAdapter(getActivity(), listView, list);
        mVpDetailMore.setAdapter(mVpAdapterMoreDetail);
        mVpDetailMore.setOffscreenPageLimit(list.size());
        mVpDetailMore.setCurrentItem(0);

        mTabMoreDetail = (TabLayout) findViewById(R.id.goodsDetailTab);
        // Tabs are added by hand, then bound to the pager so that tapping a tab switches the page
        // and swiping a page moves the tab indicator.
        for (int i = 0; i < list.size(); i++) {
            mTabMoreDetail.addTab(mTabMoreDetail.newTab().setText(list.get(i)));
        }
        mTabMoreDetail.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabMoreDetail.setTabsFromPagerAdapter(mVpAdapterMoreDetail);
        mTabMoreDetail.setupWithViewPager(mVpDetailMore);
        mVpDetailMore.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabMoreDetail));

        erpGoodsSalesEntryHelper = new ErpGoodsSalesEntryHelper();
    }

    @Override
    protected void initEvent() {
        mSelectTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when the current model has a non-blank property_value; for
                // goods without properties, or before the response arrives, the tap does nothing.
                boolean ishadProperty = goodsDetailModel != null && StringUtils.isNotBlank(goodsDetailModel.getProperty_value());
                if (ishadProperty) {
                    // The popup layout is inflated anew on every open, so showGoodsParams rebuilds
                    // the check-box groups and paramUtilMap each time.
                    mLlParamDetail = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.erp_goods_param_select, null);
                    showGoodsParams();
                    tagGoodsId = goodsDetailModel.getId();
                    paramPopupWindow = PopupWindowUtils.showGoodsParamLayout((BaseActivity) getActivity(), mSlideDetailsLayout, mLlParamDetail);
                    // The dismiss listener is what copies the popup's selection and quantity back
                    // to the main page.
                    paramPopupWindow.setOnDismissListener(mOnDismissListener);
                }
            }
        });

        // Opens a bottom popup listing every parsed sale activity; the inline area shows at most
        // two, so this is where the full list is seen.
        goodsSalesPromotionDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后加载当前活动的dialog
                if (CollectionUtils.isNotEmpty(salesAllList)) {
                    View titleDetailsView = LayoutInflater.from(IworkerApplication.getContext()).inflate(R.layout.goods_sales_message_layout, null);
                    LinearLayout mSalesListView = (LinearLayout) titleDetailsView.findViewById(R.id.goods_sale_message_lv);
                    ImageView salesDissmissBtn = (ImageView) titleDetailsView.findViewById(R.id.goods_sales_dissmiss_pop);
                    salesDissmissBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (salesMessagePopupWindow != null)
                                salesMessagePopupWindow.dismiss();
                        }
                    });
                    // The final argument is true here and false in addSalesMessage, so the popup
                    // and the inline area build their entry views differently.
                    List<View> mSalesView = erpGoodsSalesEntryHelper.initSaleModelToView(getActivity(), salesAllList, erpGoodsSalesEntryHelper.initSaleRuleModels(salesAllList), null, true);
                    if (CollectionUtils.isNotEmpty(mSalesView)) {
                        for (View view : mSalesView) {
                            mSalesListView.addView(view);
                        }
                    }
                    // The popup is 40 percent of the display height, for example a 1920-pixel-tall
                    // screen gives 768 pixels.
                    int height = (int) ((getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 0.4);
                    salesMessagePopupWindow = PopupWindowUtils.showSimplePopupWindow((BaseActivity) getActivity(), mSlideDetailsLayout, titleDetailsView, Gravity.BOTTOM, height);
                    // Restores full background alpha when the promotion popup closes.
                    salesMessagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            PopupWindowUtils.backgroundAlpha(1f);
                            salesMessagePopupWindow.dismiss();
                        }
                    });

                }
            }
        });
    }

    /**
     * Set only by getInstance and attached to the popup's submit button in showGoodsParams.
     */
    private View.OnClickListener submitOnClickListener;

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        // Starts as an empty map, so the request is still sent, without parameters, when the
        // bundle lacks "net_param".
        Map<String, Object> param = new HashMap<>();
        if (bundle != null) {
            if (bundle.containsKey("net_param")) {
                ToolsGetGoodsDetailParamModel param_model = (ToolsGetGoodsDetailParamModel) bundle.getSerializable("net_param");
                param = param_model.getParam();
                objectKey = param_model.getObjectKey();
            }
            // The main-page quantity starts at 1 before the request; the response then sets the
            // model's cart number to 1 as well.
            mNumNumber.setNumber(1);
            getGoodsDetailFromNetwork(param);
            // Runs right after the request is queued, so objectKey is already read from the
            // bundle; the response callback also depends on it to filter sale activities.
            if (ErpCommonEnum.BillType.TRANSFER_BILL.getObject_key().equals(objectKey) ||
                    ErpCommonEnum.BillType.TRANSFER_BILL40.getObject_key().equals(objectKey) ||
                    ErpCommonEnum.BillType.ORDER_BILL.getObject_key().equals(objectKey)) {
                //调拨单和订货单不需要选择数量
                mLlNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both helpers simply forward to the host activity captured in onAttach.
     */
    protected void open(boolean isSmooth) {
        mISlideCallback.openDetails(isSmooth);
    }

    protected void close(boolean isSmooth) {
        mISlideCallback.closeDetails(isSmooth);
    }

    /**
     * 设置webview
     */
    private void setWebViewContent() {
        // Single-column layout, JavaScript enabled and UTF-8 as default text encoding for the
        // description HTML.
        WebSettings mWebSettings = mWvDetail.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // Links tapped inside the description open in this same WebView; returning true tells the
        // WebView the load was handled here.
        mWvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                view.loadUrl(newUrl);
                return true;
            }
        });
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private MaterialDialog materialDialog;

    private void getGoodsDetailFromNetwork(Map<String, Object> param) {
        //在请求数据前，移除展示所有优惠信息容器所以的view
        goodsSalesPromotionDetailLayout.removeAllViews();
        // The progress dialog stays up until either the response or the error listener dismisses
        // it.
        materialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(),
                getString(R.string.is_pull_refresh_header_hint_loading));
        NetworkLayerApi.getErpGoodsDetail(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);

                // The detail block is handled first so that goodsDetailModel is set before its
                // property_value is parsed at the end of this callback.
                if (response != null) {
                    if (response.containsKey("detail")) {
                        JSONObject dic = response.getJSONObject("detail");
                        if (dic != null) {
                            goodsDetailModel = ErpGoodsDetailHelper.getGoodsWithDic(dic);
                            // The main picture goes into the reserved page 0 created in initView.
                            ImageView img = (ImageView) pictures.get(0);
                            Glide.with(IworkerApplication.getContext()).load(goodsDetailModel.getBmiddle_pic())
                                    .centerCrop().placeholder(R.mipmap.erp_default_graph).crossFade().into(img);
                            // Cart quantity is forced to 1 before showGoodsDetail reads it into
                            // the steppers.
                            goodsDetailModel.setCartnNumber(1);
                            showGoodsDetail();
                        }
                    }
                    if (response.containsKey("sku_list")) {
                        JSONArray array = response.getJSONArray("sku_list");
                        // Each SKU object becomes its own model; an absent or empty sku_list
                        // leaves goodsModelList unchanged.
                        if (array != null && array.size() > 0) {
                            goodsModelList = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject dic = array.getJSONObject(i);
                                ErpGoodsModel goodsModel = ErpGoodsDetailHelper.getGoodsWithDic(dic);
                                goodsModelList.add(goodsModel);
                            }
                        }
                    }
                    //返回活动信息
                    if (response.containsKey("sale_activity")) {
                        //只有是销售单的时候才去接收活动信息
                        if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {
                            //获取到SaleList,再去加载并显示优惠信息,这里是添加头部信息
                            JSONArray array = response.getJSONArray("sale_activity");
                            // Entries the helper cannot parse come back null and are dropped;
                            // salesAllList and the inline area change only when at least one entry
                            // parsed.
                            if (array != null && array.size() > 0) {
                                int commonSize = array.size();
                                List<ErpGoodsSaleModel> salesList = new ArrayList<>();
                                for (int i = 0; i < commonSize; i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    ErpGoodsSaleModel erpGoodsSaleModel = ErpGoodsSaleHelper.parsGoodsSaleModelForJson(jsonObject);
                                    if (erpGoodsSaleModel != null) {
                                        salesList.add(erpGoodsSaleModel);
                                    }
                                }
                                if (CollectionUtils.isNotEmpty(salesList)) {
                                    salesAllList = salesList;
                                    addSalesMessage(salesAllList);
                                }
                            }
                        }
                    }


                    // The selector is built from the current item's property_value object and the
                    // SKU list and needs both; without it, the popup groups are shown but nothing
                    // is pre-selected and picks cannot switch SKUs.
                    JSONObject propertyValue = JSONObject.parseObject(goodsDetailModel.getProperty_value());
                    if (propertyValue != null && goodsModelList != null) {
                        erpGoodsParamSelect = new ErpGoodsParamSelect(propertyValue, goodsModelList);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed and a network-error toast shown; the models keep
                // whatever they held before.
                materialDialog.dismiss();
                ToastUtils.showNetErrorToast();
            }
        });
    }


    /**
     * 添加优惠信息
     */
    private void addSalesMessage(List<ErpGoodsSaleModel> salesList) {
        // Builds one view per sale rule from the whole list, then shows only a preview.
        List<View> listView = erpGoodsSalesEntryHelper.initSaleModelToView(getActivity(), salesList, erpGoodsSalesEntryHelper.initSaleRuleModels(salesAllList), null, false);
        if (CollectionUtils.isNotEmpty(listView)) {
            goodsSalesPromotionLayout.setVisibility(View.VISIBLE);
            int size = listView.size();
            for (int i = 0; i < size; i++) {
                View view = listView.get(i);
                // Entries are made non-clickable so taps fall through to the container, whose
                // listener opens the full list popup.
                view.setClickable(false);
                goodsSalesPromotionDetailLayout.addView(view);
                // Stops after the second entry; for five activities only indices 0 and 1 are added
                // inline.
                if (i == 1) {
                    //加载两条就可以了
                    break;
                }
            }
        } else {
            // Hides the whole promotion block when the helper produces no views.
            goodsSalesPromotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the object's values with single spaces in its iteration order, for example values
     * "red" and "L" give "red L"; a null object gives an empty string.
     */
    private String getParamFromJson(JSONObject obj) {
        String param = "";
        if (obj != null) {
            param = StringUtils.join(obj.values(), " ");
        }
        return param;
    }

    private void showGoodsDetail() {
        // Every step runs in one try block, so an exception in any of them skips the remaining
        // ones and only prints the stack trace.
        try {
            // Shown as the item number, a space, then the name.
            mTvDescription.setText(goodsDetailModel.getNumber() + " " + goodsDetailModel.getName());

            mTvPrice.setMoneyText(ErpNumberHelper.getKeepDecimalNumStr(goodsDetailModel.getPrice(), 2));
            // The old price appears only for sale bills and only when it is greater than zero; for
            // other bill types the view keeps its layout visibility.
            if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {

                if (goodsDetailModel.getOld_price() > 0) {
                    //显示原价
                    mTvOldPrice.setVisibility(View.VISIBLE);
                    mTvOldPrice.setMoneyText(ErpNumberHelper.getKeepDecimalNumStr(goodsDetailModel.getOld_price(), 2));
                } else {
                    mTvOldPrice.setVisibility(View.GONE);
                }
            }
            mTvNumber.setText(String.format(getString(R.string.erp_count), goodsDetailModel.getUnit()));
            // This format, derived from the unit's decimal places, is also reused by the popup's
            // stepper, so the popup relies on this method having run first.
            numberFormat = ErpUtils.getDecimalFormat(goodsDetailModel.getUnit_decimal());
            mNumNumber.setNumberFormat(numberFormat);
            mNumNumber.setNumber(goodsDetailModel.getCartnNumber());
            resetGoodModelBatchAction();
            EditText numberText = mNumNumber.getNumberText();
            // Typing a quantity stores it on the model; an empty field is ignored, so clearing the
            // box keeps the last stored number.
            ErpUtils.setEditTextAccuracy(numberText, goodsDetailModel.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                @Override
                public void callBack(CharSequence charSequence) {
                    if (!TextUtils.isEmpty(charSequence)) {
                        goodsDetailModel.setCartnNumber(mNumNumber.getNumber());
                    }
                }
            });

            // all_pic is a JSON array of objects; each bmiddle_pic is appended as a new pager page
            // after the reserved main picture.
            JSONArray jsonArray = JSONArray.parseArray(goodsDetailModel.getAll_pic());
            if (jsonArray != null && jsonArray.size() > 0) {
                int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String img_url = object.getString("bmiddle_pic");
                    downloadImage(0, img_url);
                }
            }

            setMoreDetailIntroduce();

            // A property object shows the type row with the values joined as the summary and fills
            // the parameter tab with one row per property.
            if (StringUtils.isNotBlank(goodsDetailModel.getProperty_value())) {
                mSelectTypeLayout.setVisibility(View.VISIBLE);
                JSONObject info = JSONObject.parseObject(goodsDetailModel.getProperty_value());
                mTvParam.setText(getParamFromJson(info));
                setMoreDetailParam(info);
            } else {
                mSelectTypeLayout.setVisibility(View.GONE);
            }
            // Custom fields are appended to the parameter tab after the properties and also make
            // the type row visible, though tapping it still needs property_value to open the
            // popup.
            if (StringUtils.isNotBlank(goodsDetailModel.getUser_defined_fields())) {
                JSONArray info = JSON.parseArray(goodsDetailModel.getUser_defined_fields());
                if (info != null && info.size() > 0) {
                    mSelectTypeLayout.setVisibility(View.VISIBLE);
                    setMoreDetailParam(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMoreDetailIntroduce() {
        try {
            // The description is Base64-encoded; the decoded bytes form the HTML body, and the
            // style keeps images within the page width; a decoding failure shows a toast instead.
            url = new String(Base64.decode(goodsDetailModel.getDescription(), Base64.DEFAULT));
            String html = "<html><style>body{padding:1px;}img{max-width:100%}</style><body>" + url + "</body></html>";
            mWvDetail.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.toast_goods_detail_decode_failed);
        }
    }

    /**
     * Clears the tab and writes one row per key with the value on the right; called again on popup
     * dismiss, it also removes rows the JSONArray overload had appended.
     */
    private void setMoreDetailParam(JSONObject info) {
        mLlParams.removeAllViewsInLayout();
        if (info != null) {
            Set<String> set = info.keySet();
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                String key = it.next().toString();
                ContentRelativeLayout text = new ContentRelativeLayout(getActivity());
                text.setLeftTextViewText(key);
                text.setShowArrow(false);
                text.setRightTextViewText(info.getString(key));
                mLlParams.addView(text);
            }
        }
    }

    /**
     * 设置erp参数
     */
    private void setMoreDetailParam(JSONArray info) {
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                JSONObject infos = info.getJSONObject(i);
                ContentRelativeLayout text = new ContentRelativeLayout(getActivity());
                text.setLeftTextViewText(infos.getString("name"));
                text.setShowArrow(false);
                text.setRightTextViewText(infos.getString("value"));
                mLlParams.addView(text);
            }
        }
    }

    /**
     * Tag 0 appends a new picture page, skipped when the fragment has no activity; tag 1 loads
     * into the popup's icon, which showGoodsParams must have bound first; any other tag does
     * nothing.
     */
    private void downloadImage(int tag, String img_url) {
        if (tag == 0) {
            if (getActivity() != null) {
                ImageView img = new ImageView(getActivity());
                Glide.with(IworkerApplication.getContext()).load(img_url)
                        .centerCrop().placeholder(R.mipmap.erp_default_graph).crossFade().into(img);
                pictures.add(img);
                mVpAdapterPicture.notifyDataSetChanged();
            }
        } else if (tag == 1) {
            Glide.with(IworkerApplication.getContext()).load(img_url)
                    .centerCrop().placeholder(R.mipmap.erp_default_graph).crossFade().into(paramIcon);
        }
    }

    /**
     * Returns the SKU currently selected in the popup, or the first response's item if no pick was
     * made, and null before the response arrives.
     */
    public ErpGoodsModel getGoodsDetailModel() {
        return this.goodsDetailModel;
    }

    /**
     * Both popups are closed when the fragment pauses; closing the property popup also runs
     * mOnDismissListener, which copies its state to the main page.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (paramPopupWindow != null && paramPopupWindow.isShowing()) {
            paramPopupWindow.dismiss();
        }
        if (salesMessagePopupWindow != null && salesMessagePopupWindow.isShowing()) {
            salesMessagePopupWindow.dismiss();
        }
    }

    /**
     * 设置商品参数
     */
    private void showGoodsParams() {
        // Binds the freshly inflated popup; the quantity row is hidden for the non-bill and
        // transfer bill types, a different set from the one initData hides on the main page.
        if (mLlParamDetail != null) {
            paramIcon = (LogImageView) mLlParamDetail.findViewById(R.id.image);
            paramIcon.setCircularBead(true);
            paramPrice = (LogTextView) mLlParamDetail.findViewById(R.id.price);
            paramCode = (LogTextView) mLlParamDetail.findViewById(R.id.skuId);
            paramStock = (LogTextView) mLlParamDetail.findViewById(R.id.stock);
            paramTvNumber = (LogTextView) mLlParamDetail.findViewById(R.id.goodsCount);
            paramClose = (ImageView) mLlParamDetail.findViewById(R.id.close_iv);
            View goodsLayout = mLlParamDetail.findViewById(R.id.goodsCountLayout);
            if (ErpCommonEnum.BillType.NOT_BILL.getObject_key().equals(objectKey) ||
                    ErpCommonEnum.BillType.TRANSFER_BILL.getObject_key().equals(objectKey) ||
                    ErpCommonEnum.BillType.TRANSFER_BILL40.getObject_key().equals(objectKey)) {
                goodsLayout.setVisibility(View.GONE);
            }
            paramTvNumber.setText(String.format(getString(R.string.erp_count), goodsDetailModel.getUnit()));
            resetGoodModelBatchAction();
            paramNumber = (NumericGoodsLinearLayout) mLlParamDetail.findViewById(R.id.numeric);
            EditText numberText = paramNumber.getNumberText();
            // The quantity typed in the popup is stored on the model; empty text is ignored.
            ErpUtils.setEditTextAccuracy(numberText, goodsDetailModel.getUnit_decimal(), new ErpUtils.EditTextCallBack() {
                @Override
                public void callBack(CharSequence charSequence) {
                    if (!TextUtils.isEmpty(charSequence)) {
                        goodsDetailModel.setCartnNumber(paramNumber.getNumber());
                    }
                }
            });
            paramNumber.setNumberFormat(numberFormat);
            // The plus and minus buttons store the stepper's new value on the model.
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
            paramSubmit = (BottomLongButton) mLlParamDetail.findViewById(R.id.submit);
            // Uses the listener passed to getInstance, so submitting is handled by the caller.
            paramSubmit.setOnClickListener(submitOnClickListener);
            downloadImage(1, goodsDetailModel.getBmiddle_pic());
            paramPrice.setText("¥  " + ErpUtils.getPriceString(goodsDetailModel));
            paramCode.setText(goodsDetailModel.getNumber());
            paramStock.setText(String.valueOf(goodsDetailModel.getStock_qty()));
            // The popup quantity starts from the main page's value.
            paramNumber.setNumber(mNumNumber.getNumber());
            paramUtilMap = new HashMap<>();
            // property_all maps each property name to a comma-separated list of options; for
            // example "red,blue" gives two boxes, "red" and "blue", in a single-choice group
            // tagged with the property name so the listener can read it back.
            JSONObject propertyAllJsonObject = JSONObject.parseObject(goodsDetailModel.getProperty_all());
            if (propertyAllJsonObject != null) {
                Set<String> set = propertyAllJsonObject.keySet();
                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    ErpGoodsParamUtil param = new ErpGoodsParamUtil(getActivity());
                    param.setIsSingle(true);
                    param.setOnCheckChangedListener(checkedChangedListener);
                    param.setParamName(key);
                    param.setMultiLineGroupTag(key);
                    String[] arrType = propertyAllJsonObject.getString(key).split(",");
                    for (String str : arrType) {
                        param.addParam(str);
                    }
                    paramList.addView(param);

                    paramUtilMap.put(key, param);
                }
            }
            //根据型号选择mVP进行默认型号展示
            if (erpGoodsParamSelect != null) {
                initParam(erpGoodsParamSelect.getCurrentParamJson());
            }
        }
    }

    private void resetGoodModelBatchAction() {
    }

    /**
     * Refreshes the popup after an SKU switch, using the thumbnail picture rather than the
     * middle-sized one, and sets both steppers to the new model's quantity.
     */
    private void resetGoodsInfo() {
        downloadImage(1, goodsDetailModel.getThumbnail_pic());
        skuId = goodsDetailModel.getId();
        paramPrice.setText("¥  " + ErpUtils.getPriceString(goodsDetailModel));
        paramCode.setText(goodsDetailModel.getNumber());
        paramStock.setText(String.valueOf(goodsDetailModel.getStock_qty()));
        mNumNumber.setNumber(goodsDetailModel.getCartnNumber());
        paramNumber.setNumber(goodsDetailModel.getCartnNumber());
        resetGoodModelBatchAction();
    }

    /**
     * 初始化型号
     */
    private void initParam(JSONObject propertyValueJson) {
        // For each property in the given object it finds the box whose text equals the value in
        // that property's group, sets it to state 0 and passes it to the group's click handling; a
        // key missing from paramUtilMap throws and ends the loop in the catch.
        try {
            int i = 0;
            Set<String> set = propertyValueJson.keySet();
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                String key = it.next().toString();
                ErpGoodsParamUtil erpGoodsParamUtil = paramUtilMap.get(key);
                List<LogCheckBox> viewList = erpGoodsParamUtil.getMultiLineGroup().getViewList();
                for (LogCheckBox checkBox : viewList) {
                    if (checkBox.getText().equals(propertyValueJson.getString(key))) {
                        checkBox.setState(0);
                        erpGoodsParamUtil.getMultiLineGroup().onClick(checkBox);
                        // Availability states are recomputed only when the match happens in the
                        // last property; with two properties that is when i is 1, so an unmatched
                        // last value skips the reset.
                        if (i == (propertyValueJson.values().size() - 1)) {
                            resetParamState();
                        }
                        break;
                    }
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重设参数状态
     */
    private void resetParamState() {
        // States used here: 0 for the chosen box, 1 for an option that combines with the current
        // selection, 2 for one that does not; chosen boxes are left alone and every other box is
        // re-rated by the selector.
        try {
            for (ErpGoodsParamUtil erpGoodsParamUtil : paramUtilMap.values()) {
                List<LogCheckBox> viewList = erpGoodsParamUtil.getMultiLineGroup().getViewList();
                for (LogCheckBox checkBox : viewList) {
                    if (checkBox.getState() == 0) {
                        continue;
                    } else {
                        boolean canSelect = erpGoodsParamSelect.isCanSelect(erpGoodsParamUtil.getMultiLineGroupTag(), checkBox.getText().toString());
                        if (canSelect) {
                            checkBox.setState(1);
                        } else {
                            checkBox.setState(2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //存放参数选框的map;
    private HashMap<String, ErpGoodsParamUtil> paramUtilMap;
    /**
     * The tag has the form "property-value", for example "color-red".
     */
    private String lastPressTag;//记录上一次点击的位置，防止多次点击同一个地方；

    /**
     * Runs when a box in any property group is checked; preState is the box's state before the
     * click.
     */
    MultiLineRadioGroup.OnCheckedChangedListener checkedChangedListener = new MultiLineRadioGroup.OnCheckedChangedListener() {
        @Override
        public void onItemChecked(MultiLineRadioGroup group, int position, int preState) {
            String currentTag = group.getTag().toString() + "-" + group.getViewList().get(position).getText();
            if (currentTag.equals(lastPressTag)) {
                return;
            } else {
                lastPressTag = currentTag;
            }
            // A box already in state 0 is the current choice, so nothing changes.
            if (preState == 0) {
                return;
            }
            // A selectable option is merged into the current selection, then the other boxes are
            // re-rated.
            if (preState == 1) {
                //原来选中的是可以选择的，在当前条件下重新组合属性集合；
                erpGoodsParamSelect.resetSelectedParam(group.getTag().toString(),
                        group.getViewList().get(position).getText().toString());
                resetParamState();
            }
            // An unavailable option makes the selector pick an existing combination that includes
            // it, and initParam re-checks the boxes to match that combination.
            if (preState == 2) {
                //原来选中的是不可以选择的，在选中次属性的情况下，重新选择存在的属性集合；
                erpGoodsParamSelect.reChooseExistParam(group.getTag().toString(),
                        group.getViewList().get(position).getText().toString());
                initParam(erpGoodsParamSelect.getCurrentParamJson());
            }
            // The selected SKU becomes the page's model; a quantity of 0 is raised to 1 so the
            // steppers never start empty.
            goodsDetailModel = erpGoodsParamSelect.getCurrentGoodsModel();
            if (goodsDetailModel.getCartnNumber() == 0) {
                goodsDetailModel.setCartnNumber(1);
            }
            // The new SKU's picture replaces page 0 and the pager jumps back to it so the change
            // is visible.
            ImageView img = (ImageView) pictures.get(0);
            Glide.with(IworkerApplication.getContext()).load(goodsDetailModel.getBmiddle_pic())
                    .centerCrop().placeholder(R.mipmap.erp_default_graph).crossFade().into(img);
            int currentItem = mVpPicture.getCurrentItem();
            if (currentItem != 0) {
                mVpPicture.setCurrentItem(0);
            }
            resetGoodsInfo();
        }
    };

    PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Copies the popup's quantity, property summary, description, price and parameter tab
            // back to the main page; any failure, for example with no selector, is caught so the
            // alpha reset and id update below still run.
            try {

                mNumNumber.setNumber(paramNumber.getNumber());
                mTvParam.setText(getParamFromJson(erpGoodsParamSelect.getCurrentParamJson()));
                mTvDescription.setText(goodsDetailModel.getNumber() + " " + goodsDetailModel.getName());
                mTvPrice.setMoneyText(ErpUtils.getPriceString(goodsDetailModel.getPrice()));
                setMoreDetailParam(erpGoodsParamSelect.getCurrentParamJson());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Restores full background alpha for the page under the popup.
            PopupWindowUtils.backgroundAlpha(1);
            if (paramPopupWindow != null && paramPopupWindow.isShowing()) {
                paramPopupWindow.dismiss();
            }
            tagGoodsId = goodsDetailModel.getId();
        }
    };


}
