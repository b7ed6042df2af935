/*
 * Base screen for the ERP goods-order screens. It wraps each subclass layout in a shared
 * search-title frame and builds a bottom cart bar according to bottomModel(). It keeps the cart
 * list mHasAddErpGoods in step with a per-bill-type cache: the list is reloaded in onResume and
 * written back through the subclass's setUiCacheData in onPause. Goods reach the cart from search
 * results passed by intent, from handheld scanner results looked up by fuzzy search, or from
 * subclass calls to updateCartData, which edits the list and refreshes the bar through
 * shoppingCartDetail. For stock-taking bills, adding goods opens a count dialog that hands the
 * item to the stock-taking screen instead of changing the cart.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.device.pda.ErpPdaScanHelper;
import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaScanException;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsCartHelp;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsDetailHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUserInfoStoreHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockTakingCacheUIDataModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.presenter.view.WidgetStockTakingDialog;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.SoundPlayUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.CartAddAnimationView;
import com.jw.iworker.widget.ErpSearchTilteLayout;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the title mode, bottom mode, bill type, the cache read/write pair and how
 * store info is shown; cart handling, scanning and layout wrapping are shared here.
 */
public abstract class ErpBaseActivity extends BaseActivity {
    /**
     * Bottom modes read by initBottom: ZERO hides the list commit bar and keeps the staging/submit
     * bar, ONE hides the staging/submit bar and keeps the list commit bar, TWO hides both and
     * wires no cart listeners.
     */
    public static final int BOTTOM_TYPE_ZERO = 0; //购物车
    public static final int BOTTOM_TYPE_ONE = 1; //仅展示购物车
    public static final int BOTTOM_TYPE_TWO = 2; //无
    /**
     * Per-line limit checked by checkIsOverMaxTotalAmount; a line whose total price is strictly
     * greater than this blocks staging and submitting.
     */
    public static final double MAX_TOTAL_AMOUNT = 1000000000;

    /**
     * Intent extra key carrying a serializable List<ErpGoodsModel>; erpGoodsSearchReturn reads it,
     * and the stock-taking dialog writes it when it opens the stock-taking screen.
     */
    public static final String PASS_GOODS_INTENT = "pass_goods_intent";
    public static String ERP_BILL_TYPE = "erp_model_type";

    public static String ERP_STORE_ID = "erp_store_id";


    /**
     * Add-type marker set on goods that enter a stock-taking bill through the count dialog.
     */
    public static String SEARCH_ADD_GOODS = "search_add_goods";

    public interface PopMenuCallback<T> {
        void onPopMenuItemClick(List<T> goodsList, int position);
    }

    public abstract int titleModel();

    public abstract int bottomModel();

    /**
     * Request codes passed to getParam: the staging button sends TEMPORARY_ORDER and the submit
     * button sends SUBMIT_ORDER.
     */
    protected final int SUBMIT_ORDER = 0x01;
    protected final int TEMPORARY_ORDER = 0x02;
    /**
     * When false, onPause skips setUiCacheData, so the current cart is not written back to the
     * cache.
     */
    protected boolean isSaveGoodsModel = true;
    protected boolean isGoHomePage = false;
    /**
     * Set in onBackPressed and never reset in this class, so subclasses can tell a back-key exit
     * from other pauses.
     */
    protected boolean isBackPressed = false;

    /**
     * Gates noSelfStoreNotifyAction when the store request reports no store for the user; the UI
     * is still cleared either way.
     */
    private boolean isShowInfoStores = true;


    protected ImageView mNoGoodsTagIv;

    protected void setShowInfoStores(boolean isShow) {
        this.isShowInfoStores = isShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sound setup must happen before the default scan callback plays its success or failure
        // sounds.
        SoundPlayUtils.init();
    }

    /**
     * mNoGoodsTagIv is never assigned here, so this does nothing until a subclass sets the view.
     */
    protected void setNoGoodsVisibility(boolean visibility) {
        if (mNoGoodsTagIv != null) {
            mNoGoodsTagIv.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    protected View rootView;

    @Override
    public void setContentView(int layoutResID) {
        // The shared frame is inflated first and the subclass layout is placed inside its
        // container. rootView must exist before initTitle and initBottom, because findViewById
        // here resolves against rootView. billType is set before the listener choice and before
        // the title callbacks read it.
        rootView = View.inflate(this, R.layout.erp_base_search_title_activity, null);
        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
        View.inflate(this, layoutResID, container);
        billType = initBillType();
        // For tools-controls bills, the commit click serializes the cart to JSON on
        // backResultModel, posts it on the EventBus and finishes; if backResultModel is null the
        // click does nothing.
        if (billType == ErpCommonEnum.BillType.TOOLS_CONTROLS) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (backResultModel != null) {
                        try {
                            backResultModel.setPostListValue(JSONArray.toJSONString(mHasAddErpGoods));
                            EventBus.getDefault().post(backResultModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ErpBaseActivity.this.finish();
                    }
                }
            };
        } else {
            // All other bill types take their commit behaviour from ErpBaseHelper, keyed by the
            // bill type.
            onClickListener = ErpBaseHelper.getCommitOnClickListener(activity, billType);
        }
        // Every call to setContentView resets the edit flag, so subclasses that edit an existing
        // bill must set it afterwards.
        isEditBill = false;
        initTitle();
        initBottom();
        // The platform content view is set only after title and bottom are wired, using the
        // wrapped rootView rather than the subclass layout alone.
        super.setContentView(rootView);
    }

    protected ErpSearchTilteLayout mErpSearchTilteLayout;

    private void initBottom() {
        // Starts with an empty cart so the listeners below have a list; onResume replaces it with
        // the cached list.
        mHasAddErpGoods = new ArrayList<>();
        erpListCommit = findViewByIdBottom(R.id.erp_list_commit_layout);
        erpCommitLayout = findViewByIdBottom(R.id.erp_commit_layout);
        mCartStagingTv = (TextView) findViewByIdBottom(R.id.erp_cart_staging_tv);
        mCartSendTv = (TextView) findViewByIdBottom(R.id.erp_cart_send_goods_tv);
        mGoCartSendTv = (TextView) findViewByIdBottom(R.id.erp_to_send_goods_tv);
        // Uses findViewById, which this class also points at rootView, so it resolves the same way
        // as findViewByIdBottom.
        mCartRedNumberView = (LinearLayout) findViewById(R.id.erp_cart_red_count);
        mCartCountTv = (TextView) findViewByIdBottom(R.id.count_tv);
        mCartHintIv = (ImageView) findViewByIdBottom(R.id.erp_shooping_hint_iv);
        mCartMoneyTv = (TextView) findViewByIdBottom(R.id.erp_shopping_cart_money_tv);
        mCartAmount = (TextView) findViewByIdBottom(R.id.erp_combined_amount_tv);
        mChartGoodsShowRl = (RelativeLayout) findViewByIdBottom(R.id.erp_shopping_goods_rl);
        mChartGoodsLl = (LinearLayout) findViewByIdBottom(R.id.erp_shopping_goods_ll);
        mTotalAmountTv = (TextView) findViewByIdBottom(R.id.erp_combined_amount_tv);

        switch (bottomModel()) {
            case BOTTOM_TYPE_ZERO:
                mCartStagingTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Staging is refused when any line exceeds MAX_TOTAL_AMOUNT. The analytics
                        // event name is the concrete screen's simple class name, a dash and the
                        // staging label.
                        if (!checkIsOverMaxTotalAmount()) {
                            AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_staging));
                            getParam(TEMPORARY_ORDER, false);
                        }
                    }
                });
                // The submit button's current text becomes the label passed to the cart popup; in
                // mode TWO the field keeps its default.
                mCartSendTvString = mCartSendTv.getText().toString();
                mCartSendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!checkIsOverMaxTotalAmount()) {
                            AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                            getParam(SUBMIT_ORDER, false);
                        }
                    }
                });
                erpListCommit.setVisibility(View.GONE);

                break;
            case BOTTOM_TYPE_ONE:
                // In mode ONE the popup label comes from the list commit button instead, and only
                // that bar stays visible.
                mCartSendTvString = mGoCartSendTv.getText().toString();
                erpCommitLayout.setVisibility(View.GONE);
                break;
            case BOTTOM_TYPE_TWO:
                erpListCommit.setVisibility(View.GONE);
                erpCommitLayout.setVisibility(View.GONE);
                // Returning here skips the commit and cart-popup listeners below, so mode TWO has
                // no cart interaction at all.
                return;
        }
        // The list commit button and the cart popup share the same onClickListener built in
        // setContentView.
        mGoCartSendTv.setOnClickListener(onClickListener);
        mChartGoodsShowRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cart area opens the popup only when the cart has at least one line.
                if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
                    addChatItemtView();
                }
            }
        });
    }


    /**
     * Lines are checked in order, and only the first offender is reported, with a 1-based line
     * number: a bad third line shows "3". Returns true when the action must stop.
     */
    protected boolean checkIsOverMaxTotalAmount() {
        for (int i = 0; i < mHasAddErpGoods.size(); i++) {
            ErpGoodsModel goodsModel = mHasAddErpGoods.get(i);
            if (goodsModel.getTotalPrices() > MAX_TOTAL_AMOUNT) {
                ToastUtils.showShort(String.format(getString(R.string.erp_line_number), String.valueOf(i + 1)) + getString(R.string.erp_product_edit_amount_max_tip));
                return true;
            }
        }
        return false;
    }

    /**
     * Hook that builds and sends the order; empty here, so staging and submit do nothing unless a
     * subclass overrides it.
     */
    protected void getParam(int submitOrder, boolean isBackHome) {
    }

    public abstract ErpCommonEnum.BillType initBillType();


    @Override
    public void onBackPressed() {
        isBackPressed = true;
        super.onBackPressed();
    }

    /**
     * The title layout asks for its mode and bill type through callbacks, so billType is read when
     * the layout calls, not when initTitle runs.
     */
    protected void initTitle() {
        final int titleType = titleModel();
        mErpSearchTilteLayout = (ErpSearchTilteLayout) rootView.findViewById(R.id.erpSearchTilteLayout);

        mErpSearchTilteLayout.setCb(new ErpSearchTilteLayout.SearchAndScanCallBack() {
            @Override
            public int typeViewCallBack() {
                return titleType;
            }

            @Override
            public ErpCommonEnum.BillType billTypeCallBack() {
                return billType;
            }
        });
    }

    protected ErpUserInfoStoresModel erpUserInfoStoresModel;

    protected View.OnClickListener onClickListener;


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the cart for this bill type from the UI cache; a null cache becomes
        // an empty list, so later loops need no null checks.
        mHasAddErpGoods = ErpCacheDataFromUI.getCacheUICartGoodsList(billType);
        if (mHasAddErpGoods == null) {
            mHasAddErpGoods = new ArrayList<>();
        }
        // Subclass state is restored after the cart list is in place.
        getUiCacheData();
        if (PdaManager.isPdaAndSupportScan()) {
            // The scanner is rebuilt on every resume because onPause tears it down.
            initPdaScan();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The cart popup is closed before the screen pauses.
        if (mGoodsCartListPw != null && mGoodsCartListPw.isShowing()) {
            mGoodsCartListPw.dismiss();
        }
        if (isSaveGoodsModel) {
            // The subclass writes its state to the cache only when isSaveGoodsModel allows it;
            // onResume reads it back.
            setUiCacheData();
        }
        if (PdaManager.isPdaAndSupportScan()) {
            // The scan helper and the scan module are both released on pause and recreated by
            // initPdaScan on the next resume.
            ErpPdaScanHelper.getInstance(this).destroy();
            PdaManager.destroyScanModule();
        }
    }

    protected long store_id;

    public abstract void getUiCacheData();

    public abstract void setUiCacheData();

    protected ErpCommonEnum.BillType billType;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Search and capture screens deliver chosen goods back through new intents.
        erpGoodsSearchReturn(intent);
    }

    protected void erpGoodsSearchReturn(Intent data) {
        List<ErpGoodsModel> erpGoodsModels = null;
        // PASS_GOODS_INTENT is read first and the "capture_activity" extra only when it is absent;
        // a missing or empty list changes nothing.
        if (data.hasExtra(PASS_GOODS_INTENT)) {
            erpGoodsModels = (List<ErpGoodsModel>) data.getSerializableExtra(PASS_GOODS_INTENT);
        } else if (data.hasExtra("capture_activity")) {
            erpGoodsModels = (List<ErpGoodsModel>) data.getSerializableExtra("capture_activity");
        }
        if (CollectionUtils.isNotEmpty(erpGoodsModels)) {
            // Without a returnCallBack the goods go straight into the bill-type cache, and the
            // next onResume loads them. With one set, the subclass receives them and the cache is
            // left untouched.
            if (returnCallBack == null) {
                ErpCacheDataFromUI.saveCacheUICartGoodsList(erpGoodsModels, billType);
            } else {
                returnCallBack.returnCallBack(erpGoodsModels);
            }
        }
    }

    @Override
    public View findViewById(int id) {
        // Every lookup, including the platform's, searches the wrapped rootView; calling this
        // before setContentView throws because rootView is still null.
        return rootView.findViewById(id);
    }

    public View findViewByIdBottom(int id) {
        return rootView.findViewById(id);
    }

    /**
     * A response whose ret is 10000, or whose data key holds null, counts as no store: the UI gets
     * null and the user may be notified. Otherwise the parsed model is shared on the application,
     * the title layout, the cache and the subclass. A null parse result updates none of these, and
     * a null response is ignored.
     */
    protected void getUserInfoInStore() {
        NetworkLayerApi.getErpUserInfoInStore(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    if ((response.containsKey("ret") && response.getIntValue("ret") == 10000) || (response.containsKey("data") && response.get("data") == null)) {
                        setInfoStoresToUi(null);
                        if (isShowInfoStores) {
                            ErpBaseActivity.this.noSelfStoreNotifyAction();
                        }
                    } else {
                        erpUserInfoStoresModel = ErpUserInfoStoreHelper.getUserInfoFopDrc(response);
                        IworkerApplication.erpUserInfoStoresModel = erpUserInfoStoresModel;
                        if (erpUserInfoStoresModel != null) {
                            mErpSearchTilteLayout.setStoreInfoModel(erpUserInfoStoresModel);
                            ErpCacheDataFromUI.setErpUserInfoStoresModel(erpUserInfoStoresModel);
                            setInfoStoresToUi(erpUserInfoStoresModel);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the application-wide store model is cleared and the subclass
                // is told there is no store.
                IworkerApplication.erpUserInfoStoresModel = null;
                setInfoStoresToUi(null);
            }
        });
    }

    /**
     * Default notice for users without a store; subclasses may override it with a different
     * action.
     */
    protected void noSelfStoreNotifyAction() {
        ToastUtils.showShort(getString(R.string.erp_no_get_userinfo_in_sort));
    }

    public abstract void setInfoStoresToUi(ErpUserInfoStoresModel erpUserInfoStoresModel);

    protected TextView mCartStagingTv;
    protected TextView mCartSendTv;
    /**
     * Fallback popup label, kept when initBottom never reads a button text.
     */
    protected String mCartSendTvString = "提交";
    protected TextView mGoCartSendTv;
    protected ImageView mCartHintIv;
    protected TextView mCartCountTv;
    protected TextView mCartMoneyTv;
    protected TextView mCartAmount;
    protected TextView mTotalAmountTv;
    protected RelativeLayout mChartGoodsShowRl;
    protected LinearLayout mChartGoodsLl;
    protected LinearLayout mCartRedNumberView;
    public View erpListCommit;
    public View erpCommitLayout;
    /**
     * Must be set by a subclass for the tools-controls commit click to post and finish.
     */
    protected BackResultModel backResultModel;
    protected boolean isEditBill = false;

    protected PopupWindow mGoodsCartListPw;
    protected List<ErpGoodsModel> mHasAddErpGoods;

    /**
     * The popup works on the cart list. On dismiss it hands back the edited list, which replaces
     * mHasAddErpGoods, and then the totals and the subclass list are refreshed.
     */
    protected void addChatItemtView() {
        ErpGoodsCartHelp erpGoodsCartHelp = new ErpGoodsCartHelp(activity, billType);
        mGoodsCartListPw = erpGoodsCartHelp.showCartItemPopWindow(mHasAddErpGoods, rootView, mCartSendTvString, onClickListener);
        erpGoodsCartHelp.setPopWindDissMissFace(new ErpGoodsCartHelp.PopWindDissMissFace() {
            @Override
            public void disMissToGoods(List<ErpGoodsModel> hasAddErpGoods) {
                mHasAddErpGoods = hasAddErpGoods;
                shoppingCartDetail();
                refreshListAdapter();
            }
        });
    }

    //购物车列表数据变化需要刷新当前页面
    protected void refreshListAdapter() {
    }

    //根据列表数据启用或禁用提交按钮
    protected void setSendIsOk(List<ErpGoodsModel> mAdapterData) {
        // Both send buttons follow whether the given list has entries; null buttons are skipped.
        if (CollectionUtils.isNotEmpty(mAdapterData)) {
            if (mGoCartSendTv != null) {
                mGoCartSendTv.setEnabled(true);
            }
            if (mCartSendTv != null) {
                mCartSendTv.setEnabled(true);
            }
        } else {
            if (mGoCartSendTv != null) {
                mGoCartSendTv.setEnabled(false);
            }
            if (mCartSendTv != null) {
                mCartSendTv.setEnabled(false);
            }
        }
    }

    /**
     * Running totals are recomputed from the cart by changeCartVale on every refresh and are not
     * persisted.
     */
    protected double cartNumber = 0;
    protected double mCartMoney = 0;

    protected void shoppingCartDetail() {
        // Totals are recomputed first so the texts below match the current list.
        changeCartVale(mHasAddErpGoods);
        if (CollectionUtils.isNotEmpty(mHasAddErpGoods)) {
            if (mGoCartSendTv != null) {
                mGoCartSendTv.setEnabled(true);
            }

            if (mCartSendTv != null) {
                mCartSendTv.setEnabled(true);
                // The badge and the staging background are updated only when the submit button
                // exists, which is the case in bottom mode ZERO.
                mCartRedNumberView.setVisibility(View.VISIBLE);

                if (mCartStagingTv != null) {
                    mCartStagingTv.setBackgroundResource(R.drawable.erp_goods_carts_commit);
                }
                // Stock-taking shows the number of lines, while other bills show the summed
                // quantity: lines of 2 and 3 units show "2" versus "5".
                if (billType == ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
                    mCartCountTv.setText("" + mHasAddErpGoods.size());
                } else {
                    mCartCountTv.setText(ErpUtils.getStringFormat(cartNumber, 0));
                }
                // The amount is shown with two decimals after a currency prefix.
                mCartMoneyTv.setText("¥  " + ErpUtils.getStringFormat(mCartMoney, 2));
            }
        } else {
            if (mGoCartSendTv != null) {
                mGoCartSendTv.setEnabled(false);
            }

            if (mCartSendTv != null) {
                mCartSendTv.setEnabled(false);
            }

            mCartRedNumberView.setVisibility(View.GONE);
            mCartStagingTv.setBackgroundResource(R.drawable.erp_goods_cartsno_commit);
            // Here cartNumber has just been reset to 0 by changeCartVale, so this shows zero with
            // two decimals.
            mCartMoneyTv.setText(ErpUtils.getStringFormat(cartNumber, 2));
        }
    }


    /**
     * Both totals restart at zero and sum over every line. Worked example: price 12.5 with
     * quantity 2 plus price 3 with quantity 1 gives cartNumber 3 and mCartMoney 28.
     */
    protected void changeCartVale(List<ErpGoodsModel> mHasAddErpGoods) {
        cartNumber = 0;
        mCartMoney = 0;
        for (ErpGoodsModel erpGoodsModel : mHasAddErpGoods) {
            cartNumber += erpGoodsModel.getCartnNumber();
            mCartMoney += erpGoodsModel.getPrice() * erpGoodsModel.getCartnNumber();
        }
    }

    public interface SearchReturnCallBack<T> {
        void returnCallBack(List<T> goodsList);
    }

    /**
     * Raw callback type; when set, it takes goods returned by intent in place of the cache.
     */
    protected SearchReturnCallBack returnCallBack;

    public void setReturnCallBack(SearchReturnCallBack returnCallBack) {
        this.returnCallBack = returnCallBack;
    }

    /**
     * Routes one scan action to the title's right icon and to the store-sales scan area if that
     * view exists; a null callback is ignored.
     */
    protected void setErpSearchLayoutRightIvClickCallbck(View.OnClickListener callbck) {
        if (callbck != null) {
            if (mErpSearchTilteLayout != null) {
                mErpSearchTilteLayout.setSearchRightIVBack(callbck);
            }
            View view = findViewById(R.id.erp_store_sales_scan_layout);
            if (view != null) {
                view.setOnClickListener(callbck);
            }

        }
    }


    /*-----------------------------------------
    * iworker-pda扫码，需将onKeyDown中的keyCode关键值添加onKeyDown
    * ---------------------------------------------------------------------------------------*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // iworker-pda扫码，需将onKeyDown中的keyCode关键值添加onKeyDown
        if (event.getAction() == KeyEvent.ACTION_DOWN && PdaManager.isPdaAndSupportScan()) {
            if (keyCode == 136 || keyCode == 137) {//设备扫码键需要在onkeydown方法添加监听，才能触发扫码功能。
                // Starts decoding only on key-down events on a device that supports scanning.
                ErpPdaScanHelper.getInstance(ErpBaseActivity.this).startDecode();
            }
        }
        // Every key, including the scan keys, still goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private PdaScanCallback pdaScanCallback; //该回调可在子类重写

    /**
     * Subclasses return their own scan callback here; null makes initPdaScan install the default
     * one.
     */
    protected PdaScanCallback getPdaScanCallback() {
        return null;
    }

    private void initPdaScan() {
        //pda,实例扫描类,并设置回调
        if (PdaManager.isPdaAndSupportScan()) {
            pdaScanCallback = getPdaScanCallback();
            if (pdaScanCallback != null) {
                ErpPdaScanHelper.getInstance(ErpBaseActivity.this).setScanCallback(pdaScanCallback);
            } else {
                pdaScanCallback = new PdaScanCallback() {
                    @Override
                    public void onSuccess(String scanResult) {
                        // A successful scan plays a sound and sends the scanned text to the goods
                        // search.
                        SoundPlayUtils.play(1);
                        todoSearch(scanResult);
                    }

                    @Override
                    public void onFail(PdaScanException error) {
                        SoundPlayUtils.play(2);
                    }

                    @Override
                    public void onStart() {

                    }

                };
                ErpPdaScanHelper.getInstance(ErpBaseActivity.this).setScanCallback(pdaScanCallback);
            }
            //标题栏扫码回调
            setErpSearchLayoutRightIvClickCallbck(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ErpPdaScanHelper.getInstance(ErpBaseActivity.this).startDecode();
                }
            });
        }
    }

    /**
     * @param result
     * @return 是否为盘点单（由盘点弹窗处理）
     */
    protected boolean updateCartData(final ErpGoodsModel result, boolean showAnimation, final View beginView) {
        // Passes quantity 0: for a non-stock-taking bill this removes a matching line and adds
        // nothing for new goods.
        return updateCartData(result, showAnimation, beginView, 0);
    }

    protected boolean updateCartData(final ErpGoodsModel result, boolean showAnimation, final View beginView, double quantity) {
        if (mHasAddErpGoods == null) {
            mHasAddErpGoods = new ArrayList<>();
        }

        boolean isStockTakingAndShowDialog = false;
        // Stock-taking bills never touch the cart here. They build a count dialog for the goods in
        // the currently selected stock (store id 0 when none is selected) and return true. When no
        // stock-taking cache exists no dialog is built, yet true is still returned.
        if (billType == ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
            ErpStockTakingCacheUIDataModel stockTakingCacheUIDataModel = ErpCacheDataFromUI.getStockTakingCacheUIDataModel();
            if (null != stockTakingCacheUIDataModel) {
                ErpStockInfoModel curSelectedStockModel = stockTakingCacheUIDataModel.getCurSelectedStockModel();
                final ErpNewGoodsModel erpMyOrderInfoModel = getChooseErpMyOrderEntry(result, curSelectedStockModel != null ? curSelectedStockModel.getId() : 0L);
                final WidgetStockTakingDialog dialog = new WidgetStockTakingDialog(activity, "取消", "加入盘点单", erpMyOrderInfoModel);
                dialog.setDialogCallBack(new WidgetStockTakingDialog.DialogCallBack() {
                    @Override
                    public void enSure(String count) {
                        // The entered count must parse as a double. The goods then go to the
                        // stock-taking screen as a one-item list under PASS_GOODS_INTENT.
                        result.setTaking_qty(Double.parseDouble(count));
                        //新增数据来源，搜索商品
                        result.setAddType(SEARCH_ADD_GOODS);
                        Intent gotoIntent = new Intent(activity, ErpStockTakingActivity.class);
                        ArrayList<ErpGoodsModel> goodsModels = new ArrayList<>();
                        goodsModels.add(result);
                        gotoIntent.putExtra(PASS_GOODS_INTENT, goodsModels);
                        ErpBaseActivity.this.startActivity(gotoIntent);
                    }

                    @Override
                    public void enCancel() {
                        dialog.dismiss();
                    }
                });
            }
            isStockTakingAndShowDialog = true;
        } else {
            // A null result changes nothing and returns false.
            if (result != null) {
                boolean isHasGoods = false;
                for (ErpGoodsModel erpGoodsModel : mHasAddErpGoods) {
                    // Lines are matched by id, and the given quantity replaces the old one rather
                    // than adding to it. The loop breaks right after any removal, so iteration
                    // never continues over the changed list.
                    if (erpGoodsModel.getId() == result.getId()) {
                        isHasGoods = true;
                        erpGoodsModel.setCartnNumber(quantity);
                        if (quantity == 0) {
                            mHasAddErpGoods.remove(erpGoodsModel);
                        }
                        break;
                    }
                }
                // New goods are added only with a non-zero quantity. Example: goods absent from
                // the cart with quantity 2 become a new line of 2, while quantity 0 adds nothing.
                if (!isHasGoods && quantity != 0) {
                    result.setCartnNumber(quantity);
                    mHasAddErpGoods.add(result);
                }
                if (showAnimation && beginView != null) {

                    if (mChartGoodsShowRl != null) {

                        // The flying-cart view is drawn on the window's decor view so it can cross
                        // both the list and the bottom bar, and it removes itself when the
                        // animation ends.
                        final CartAddAnimationView cartAddAnimationView = new CartAddAnimationView(this);
                        cartAddAnimationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        cartAddAnimationView.setViewBackgroundIm(R.mipmap.cart_add_animation_view);
                        cartAddAnimationView.setCartImageView(mCartHintIv);
                        final ViewGroup parentsLayout = (ViewGroup) getWindow().getDecorView();
                        parentsLayout.addView(cartAddAnimationView);
                        cartAddAnimationView.setAnimationEndInterface(new CartAddAnimationView.AnimationEndInterface() {
                            @Override
                            public void animationEnd() {
                                parentsLayout.removeView(cartAddAnimationView);
                            }
                        });
                        int beginLocation[] = new int[2];
                        beginView.getLocationInWindow(beginLocation);
                        int cartLoation[] = new int[2];
                        mChartGoodsShowRl.getLocationInWindow(cartLoation);
                        // The start point is offset a quarter of the source width left and down,
                        // and the end point a quarter of the cart area's width in. A source at
                        // (100, 400) with width 80 starts at (80, 420).
                        float beginX = beginLocation[0] - beginView.getWidth() / 4;
                        float beginY = beginLocation[1] + beginView.getWidth() / 4;
                        float toX = cartLoation[0] + (mChartGoodsShowRl.getWidth()) / 4;
                        float toY = cartLoation[1];
                        cartAddAnimationView.initAnimation(beginX, beginY, toX, toY);
                    }

                }
                // Totals and buttons refresh after every cart change, animated or not.
                shoppingCartDetail();
            }
        }
        return isStockTakingAndShowDialog;
    }

    //获取下单商品的明细数据
    protected ErpNewGoodsModel getChooseErpMyOrderEntry(ErpGoodsModel result, long store_id) {
        Class stockGoodsClass = StockGoodsModel.class;
        long mCompanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        StockGoodsModel stockGoodsModel = (StockGoodsModel) DbHandler.findById(stockGoodsClass, "companyStockKey", mCompanyId + "_" + store_id);
        if (stockGoodsModel != null && stockGoodsModel.getRealmList() != null) {
            RealmList<ErpNewGoodsModel> stockTakingEntryList = stockGoodsModel.getRealmList();
            for (int i = 0; i < stockTakingEntryList.size(); i++) {
                ErpNewGoodsModel outStockEntryModel = stockTakingEntryList.get(i);
                if (result.getId() == outStockEntryModel.getSku_id()) {
                    Realm realm = DbHandler.getRealm();
                    ErpNewGoodsModel erpNewGoodsModel = realm.copyFromRealm(outStockEntryModel);
                    erpNewGoodsModel.setParentname(result.getParentname());
                    erpNewGoodsModel.setProperty_value(result.getProperty_value());
                    DbHandler.closeReadRealm(realm);
                    return erpNewGoodsModel;
                }
            }
        }
        ErpNewGoodsModel erpNewGoodsModel = ErpGoodsDetailHelper.changeGoodsModel(result);
        erpNewGoodsModel.setTaking_qty(0);
        return erpNewGoodsModel;
    }

    /**
     * 扫码获取搜索商品信息
     * @param mSearchStr
     */
    protected void todoSearch(final String mSearchStr) {
        // The search sends the stored company id (0 when unset) and the trimmed scan text, and
        // subclasses may add price parameters before the request goes out.
        Map<String, Object> mParamter = new HashMap<>();
        long mCompanyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        mParamter.put("company_id", mCompanyId);
        mParamter.put("search_content", mSearchStr.trim());
        //子类可补充获取商品最新价格所需的参数
        getParamToNewPrice(mParamter);
        NetworkLayerApi.getGoodsForFuzzySearch(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response != null && response.containsKey("sku_list")) {
                    final JSONArray goodsListDicArray = response.getJSONArray("sku_list");
                    if (goodsListDicArray != null && goodsListDicArray.size() > 0) {
                        // Only the first returned SKU is used, and it is added with quantity 1, so
                        // rescanning goods already in the cart sets that line back to 1.
                        JSONObject goodsDic = goodsListDicArray.getJSONObject(0);
                        ErpGoodsModel result = ErpGoodsDetailHelper.getGoodsWithDic(goodsDic);
                        if (result.getCartnNumber() <= 0) {
                            result.setCartnNumber(1);
                        }
                        updateCartData(result, false, null, 1);
                        return;
                    }
                }
                // An empty or missing sku_list reports failure to the scan callback (the default
                // one plays the failure sound) and shows a not-found toast.
                if (pdaScanCallback != null) {
                    pdaScanCallback.onFail(new PdaScanException("not find goods!"));
                }
                ToastUtils.showShort(getResources().getString(R.string.msg_not_find_goods));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network errors show the standard toast and also report failure to the scan
                // callback.
                ToastUtils.showNetErrorToast();
                if (pdaScanCallback != null) {
                    pdaScanCallback.onFail(new PdaScanException("net error!"));
                }

            }
        });
    }

    /**
     * 子类可在此补充获取商品最新价格所需的搜索参数
     *
     * @param mParamter
     */
    protected void getParamToNewPrice(Map<String, Object> mParamter) {

    }


    /**
     * Relative endpoint path for custom audit levels; subclasses can override it to point
     * elsewhere.
     */
    protected String getCustomAuditLevelUrl() {
        return "erp_basic/get_wf_entry.json";
    }
}
