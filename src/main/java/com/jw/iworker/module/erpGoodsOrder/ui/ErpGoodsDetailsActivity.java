/*
 * Shows one goods item through ErpGoodsInfoFragment and, on submit, turns it into input for a bill
 * chosen by bill type. initData reads the extras: bill type (NOT_BILL if absent), sku id,
 * quantity, default stock and store id. It then sets the submit label from ErpBillInterfaceModel
 * and adds the fragment. The bottom button and the fragment share submitOnClickListener, which
 * leads to setSubmitIntent. Stock taking opens ErpStockTakingActivity with the item. Batch-enabled
 * goods go through WidgetBatchListDialog, whose confirm callback caches the chosen batches. Other
 * goods are merged into the cached cart list for the bill type, and the screen closes.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpBillInterfaceModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.BottomLongButton;
import com.jw.iworker.widget.SlideDetailsLayout;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品详情，生成单据(可根据不同类型生成库存/商品)
 */
public class ErpGoodsDetailsActivity extends BaseActivity implements SlideDetailsLayout.ISlideCallback {
    /**
     * Keys read in initData; the default stock keys there are plain literals instead.
     */
    public static final String EXTRA_VIEW_TYPE = "view_type";
    public static final String EXTRA_SKU_ID = "sku_id";
    public static final String EXTRA_SKU_NUMBER = "sku_number";
    public static final String EXTRA_STORE_ID = "store_id";
    private Intent intent;
    private ErpBillInterfaceModel billInterfaceModel;
    private ErpCommonEnum.BillType billType;
    private ErpGoodsInfoFragment goodsInfoFragment;
    /**
     * Stays -1 when the bundle has no sku id.
     */
    private long skuId = -1;
    private double goodsNumber;
    private ErpStockInfoModel salesStockInfo;
    private long salesStockId;
    private String salesStockName;
    /**
     * Stays 0 unless EXTRA_STORE_ID is present.
     */
    private long store_id = 0l;
    private BottomLongButton longButton;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpGoodsDetailsActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_goods_details;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.act_title_goods_detail));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        longButton = (BottomLongButton) findViewById(R.id.submit);
    }

    @Override
    protected void initEvent() {
        longButton.setOnClickListener(submitOnClickListener);
    }

    private void setSubmitIntent(ErpCommonEnum.BillType viewType) {
        // Does nothing if the fragment was never added, for example with a null bundle or a failed
        // transaction, or if its model is not ready yet.
        if (null != goodsInfoFragment && null != goodsInfoFragment.getGoodsDetailModel()) {
            List<ErpGoodsModel> goodsList = new ArrayList<>();
            final ErpGoodsModel goodsDetailModel = goodsInfoFragment.getGoodsDetailModel();
            // A quantity below 1, such as 0 or 0.5, is rejected with a toast and nothing is
            // submitted.
            if (goodsDetailModel.getCartnNumber() < 1) {
                ToastUtils.showShort(getString(R.string.erp_qty_in_store_empty));
                return;
            } else {
                goodsList.add(goodsDetailModel);
            }
            Intent intent = new Intent();
            // Stock taking passes a one-item list and leaves this screen open, unlike the other
            // branches.
            if (viewType == ErpCommonEnum.BillType.STOCK_TAKING_BILL) {
                intent.setClass(getBaseContext(), ErpStockTakingActivity.class);
                intent.putExtra("pass_goods_intent", (Serializable) goodsList);
                startActivity(intent);
            } else {
                GoodsBatchHelper pickerHelper = new GoodsBatchHelper(goodsDetailModel, viewType);
                if (pickerHelper.isOpenBatch()) {
                    // Built with the billType field, which matches viewType because
                    // submitOnClickListener passes billType.
                    WidgetBatchListDialog widgetBatchListDialog = new WidgetBatchListDialog(activity, salesStockId, billType
                            , goodsDetailModel, null);
                    widgetBatchListDialog.setOnDialogActionListener(new WidgetBatchListDialog.OnDialogActionListener() {
                        @Override
                        public void enSure(RealmList<ProductBatchDetailBean> batchList, ErpStockInfoModel stockInfoModel) {
                            // A null stock caches nothing and keeps the screen open.
                            if (null != stockInfoModel) {
                                goodsDetailModel.setStock_id(stockInfoModel.getId());
                                goodsDetailModel.setStock_name(stockInfoModel.getName());
                                // Stock id and name are set before caching, so the cached item
                                // carries the stock picked in the dialog.
                                ErpCacheDataFromUI.setCacheSelectGoodBatchNum(viewType, goodsDetailModel, batchList, true);
                                finish();
                            }
                        }

                        @Override
                        public void enCancel() {

                        }
                    });
                } else {
                    // The cart is shared per bill type through ErpCacheDataFromUI, so this edits
                    // the same list that other screens read.
                    List<ErpGoodsModel> erpGoodsModels = ErpCacheDataFromUI.getCacheUICartGoodsList(billType);
                    // The default stock from the extras overrides the item's stock only when both
                    // the id (> 0) and the name are present.
                    if (salesStockId > 0 && null != salesStockName) {
                        goodsDetailModel.setStock_id(salesStockId);
                        goodsDetailModel.setStock_name(salesStockName);
                    }
                    // The last flag is true only for SALE_BILL; the list that comes back replaces
                    // the cached one.
                    erpGoodsModels = ErpUtils.adapterAddItem(erpGoodsModels, goodsDetailModel, billType == ErpCommonEnum.BillType.SALE_BILL);
                    ErpCacheDataFromUI.saveCacheUICartGoodsList(erpGoodsModels, billType);
                    finish();
                }
            }
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, nothing below runs: billType stays null and no fragment is added, so
        // submit has no effect.
        if (null != bundle) {
            if (bundle.containsKey(EXTRA_VIEW_TYPE)) {
                billType = (ErpCommonEnum.BillType) bundle.getSerializable(EXTRA_VIEW_TYPE);
            } else {
                billType = ErpCommonEnum.BillType.NOT_BILL;
            }
            billInterfaceModel = new ErpBillInterfaceModel(billType);
            skuId = bundle.getLong(EXTRA_SKU_ID, -1);
            goodsNumber = bundle.getDouble(EXTRA_SKU_NUMBER, 0);
            // Defaults to 0, which the > 0 check in setSubmitIntent treats as having no default
            // stock.
            salesStockId = bundle.getLong("default_stock_id", 0);
            salesStockName = bundle.getString("default_stock_name");
            if (bundle.containsKey(EXTRA_STORE_ID)) {
                store_id = bundle.getLong(EXTRA_STORE_ID);
            }
            // A bill type with a blank submit tag hides the bottom button entirely.
            if (StringUtils.isBlank(billInterfaceModel.getBillSubmitTag())) {
                longButton.setVisibility(View.GONE);
            } else {
                longButton.setButtonText(billInterfaceModel.getBillSubmitTag());
            }

            try {
                FragmentManager fm = getSupportFragmentManager();
                goodsInfoFragment = ErpGoodsInfoFragment.getInstance(store_id, skuId, salesStockId, goodsNumber
                        , billType, submitOnClickListener);
                // commitAllowingStateLoss lets the add go through even after state is saved, at
                // the cost of the fragment possibly being lost on restore.
                fm.beginTransaction().add(R.id.goodsDetail, goodsInfoFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(getString(R.string.toast_load_page_failed));
            }
        }
    }

    View.OnClickListener submitOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The event name is the activity's simple class name, a hyphen, and the bill type,
            // such as "...-SALE_BILL".
            AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + billType);
            setSubmitIntent(billType);
        }
    };

    /**
     * This and the next two callbacks come from SlideDetailsLayout.ISlideCallback and are left
     * empty.
     */
    @Override
    public void refresh(Object o) {

    }

    @Override
    public void openDetails(boolean moveToBottom) {

    }

    @Override
    public void closeDetails(boolean moveToTop) {

    }
}
