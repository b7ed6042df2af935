/*
 * Edit screen for one cart line of an ERP bill. It finds the goods model in the per-bill-type cart
 * cache, using the id and bill type from the intent and, for sale bills, the stock id too. It then
 * builds rows for stock, unit, original price, unit price, quantity, amount and batch. Price,
 * quantity and amount edits all feed one ErpGoodPriceCalculateHelpModel, and updatePriceOrTotal
 * writes the derived value into the other box. Price, quantity, total and note reach the cached
 * model only when submit runs; a stock pick or a confirmed batch dialog writes through at once,
 * and delete removes the model from the cached list.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodPriceCalculateHelpModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.view.WidgetBatchListDialog;
import com.jw.iworker.module.erpGoodsOrder.widget.ErpProductDetailBatchInputView;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.MoneyTextView;
import com.jw.iworker.widget.NumericGoodsLinearLayout;
import com.jw.iworker.widget.NumericUpDownLinearLayout;
import com.jw.iworker.widget.RoundCornerPriceEditText;
import com.jw.iworker.widget.RowCustomRightViewLayout;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Expects PRODUCT_ID, PRODUCT_TYPE as a serialized BillType, PRODUCT_STOCK_ID and an optional
 * "store_stock_list" extra; addOptView needs mErpGoodModel and the calculation model set by
 * initData before it runs.
 */
public class ErpBeforeBuyingProductEditDetailActivity extends BaseActivity {

    /**
     * Intent extra keys read in getGoodModelForIntent. A missing id or stock id reads as 0, and a
     * missing id or type leaves mErpGoodModel null, so no rows are built.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_TYPE = "product_type";
    public static final String PRODUCT_STOCK_ID = "product_stock_id";

    /**
     * Set as the price box limit. A typed price above it is stored in the calculation model as
     * this value, and submit refuses to save while the model price exceeds it.
     */
    public static final double MAX_PRICE_VAL = 9999999.99;//单价最大值
    /**
     * Same role for the amount box: typed totals above it are stored as this value, and submit
     * rejects a model total above it.
     */
    public static final double MAX_TOTAL_VAL = 9999999999.99;//总金额最大值
    private EditText mEtNote;
    private TextView mTvDelBtn;
    private LinearLayout mLlProductOptContainer;
    private TextView mTvProductName;
    private TextView mTvProductNo;
    private ImageView mIvProductPic;

    /**
     * Keys for the cart cache lookup; productStockId is only compared for sale bills, where a line
     * must match both product id and stock id.
     */
    private long productId;
    private long productStockId;
    private ErpGoodsModel mErpGoodModel;
    private ErpCommonEnum.BillType billType;

    private RoundCornerPriceEditText mTotalEt;
    private RoundCornerPriceEditText mPriceEt;
    private NumericGoodsLinearLayout numericUpDownLinearLayout;
    /**
     * Working copy of price, quantity and total. It is rebuilt from the goods model each time
     * initData runs, so it always starts from the model's stored values.
     */
    private ErpGoodPriceCalculateHelpModel mGoodPriceCaculateModel;

    /**
     * Two fixed decimals for price and total text, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Stocks offered in the sale-bill stock menu, cast from the "store_stock_list" extra; null
     * when the extra is absent.
     */
    private List<ErpStockInfoModel> stockList;
    private TextView stockTextView;

    private GoodsBatchHelper batchHelper;

    private RowCustomRightViewLayout batchLayout;
    private ErpProductDetailBatchInputView batchInputView;


    /**
     * The box being typed into is never the one rewritten, so an edit cannot overwrite the field
     * the user is typing in.
     */
    public static final int UPDATE_TYPE_PRICE = 1;//单价通过改变总计更新
    public static final int UPDATE_TYPE_TOTAL = 2;//总计通过改变单价更新
    /**
     * onActivityResult reads a scanned batch number only for results with this request code and
     * RESULT_OK.
     */
    public static final int CAPTURE_PICKER_REQUEST_CODE = 0x123;//扫二维码发起 requestCode

    @Override
    protected int getActivityTag() {
        return R.integer.ErpBeforeBuyingProductEditDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_before_buying_product_edit_detail;
    }

    /**
     * Binds only the static layout views; the option rows come later in addOptView because they
     * depend on the loaded goods model.
     */
    @Override
    protected void initView() {
        mIvProductPic = (ImageView) findViewById(R.id.erp_before_buying_pro_edit_detail_pic_iv);
        mTvProductNo = (TextView) findViewById(R.id.erp_before_buying_pro_edit_detail_no_tv);
        mTvProductName = (TextView) findViewById(R.id.erp_before_buying_pro_edit_detail_name_tv);
        mLlProductOptContainer = (LinearLayout) findViewById(R.id.erp_before_buying_pro_edit_detail_opt_container_ll);
        mTvDelBtn = (TextView) findViewById(R.id.erp_before_buying_pro_edit_detail_del_btn_tv);
        mEtNote = (EditText) findViewById(R.id.erp_before_buying_pro_edit_detail_opt_note_et);

        setLeftDefault();
        setText(getString(R.string.erp_before_buying_product_detail_page_title));
    }

    /**
     * The title-bar save button runs submit; the delete text goes through a confirmation dialog
     * first.
     */
    @Override
    protected void initEvent() {
        setRightText(R.string.erp_product_edit_save_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mTvDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delProductAction();
            }
        });
    }

    /**
     * On confirm, removes this model from the cached cart list of the bill type and closes. remove
     * relies on equality with the instance found in getGoodModelForIntent. If the cached list is
     * null or empty, the screen stays open.
     */
    private void delProductAction() {
        PromptManager.showMessageWithBtnDialog(ErpBeforeBuyingProductEditDetailActivity.this,
                getString(R.string.erp_product_edit_del_title_tip),
                getString(R.string.erp_product_edit_del_tip),
                new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        List<ErpGoodsModel> goodsList = ErpCacheDataFromUI.getCacheUICartGoodsList(billType);
                        if (!CollectionUtils.isEmpty(goodsList)) {
                            goodsList.remove(mErpGoodModel);
                            finish();
                        }
                    }

                    @Override
                    public void onNegativeInvoke() {
                    }
                });
    }

    /**
     * Also called after the batch dialog confirms; it re-reads the model from the cache and
     * rebuilds every row. With no matching cart line, only the static views are shown.
     */
    @Override
    protected void initData() {
        getGoodModelForIntent();
        if (mErpGoodModel != null) {
            initProductBaseInfo();
            // Seeded with the model's price, quantity and total in that order.
            mGoodPriceCaculateModel = new ErpGoodPriceCalculateHelpModel(mErpGoodModel.getPrice(),
                    mErpGoodModel.getCartnNumber(),
                    mErpGoodModel.getTotalPrices());
            addOptView();
        }
    }

    /**
     * Rows are added in order: stock (sale bills only), unit, original price, price, quantity,
     * amount and batch. Price and amount rows are built for every bill type but added only for
     * non-transfer bills.
     */
    private void addOptView() {
        // Created only on the first call and reused on later rebuilds.
        if (batchHelper == null) {
            batchHelper = new GoodsBatchHelper(mErpGoodModel, billType);
        }
        // Clearing first keeps a rebuild after the batch dialog from stacking a second set of
        // rows.
        mLlProductOptContainer.removeAllViews();

        //出库选择仓库(出库单据)
        if (ErpCommonEnum.BillType.SALE_BILL == billType ) {
            RowCustomRightViewLayout stockRowLayout = new RowCustomRightViewLayout(this);
            stockTextView = new TextView(this);
            stockTextView.setText(TextUtils.isEmpty(mErpGoodModel.getStock_name()) ? "" : mErpGoodModel.getStock_name());
            stockTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            stockRowLayout.setLeftTitle(getString(R.string.erp_product_edit_out_stock_tip)).setLineVisible(false, true).addRightView(stockTextView, 14);
            // Blue text marks the stock as choosable when there are stocks to pick or batches are
            // on; the row is clickable either way.
            if (CollectionUtils.isNotEmpty(stockList) || batchHelper.isOpenBatch()) {
                stockTextView.setTextColor(getResources().getColor(R.color.blue1_4a90e2));
            }
            stockRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation comes before either picker. With batches on, the stock is
                    // handled in the batch dialog; otherwise it is chosen from the stock menu.
                    PromptManager.showSimpleSubmitDialog(activity, "提示", "切换仓库保存操作后会导致已选择仓库的商品被清空，是否继续?", new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            if (batchHelper.isOpenBatch()) {
                                toProductBatchEditListActivity();
                            } else {
                                showSelectStockListPopwindow();
                            }
                        }
                    });
                }
            });
            mLlProductOptContainer.addView(stockRowLayout);
        }

        //单位
        RowCustomRightViewLayout unitRowLayout = new RowCustomRightViewLayout(this);
        TextView unitText = new TextView(this);
        unitText.setText(mErpGoodModel.getUnit());
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        unitRowLayout.setLeftTitle(getString(R.string.erp_product_edit_unit_tip)).setLineVisible(false, true).addRightView(unitText, 14);
        mLlProductOptContainer.addView(unitRowLayout);
        //原价
        RowCustomRightViewLayout originalPriceRowLayout = new RowCustomRightViewLayout(this);
        MoneyTextView originalPriceText = new MoneyTextView(this);
        // Transfer bills show the original price without strike-through and later leave out the
        // price and amount rows.
        if (billType != ErpCommonEnum.BillType.TRANSFER_BILL) {
            originalPriceText.setDeleteLine(true);
        }
        originalPriceText.setMoneyText(ErpUtils.getStringFormat(mErpGoodModel.getOld_price()));
        originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        originalPriceRowLayout.setLeftTitle(getString(R.string.erp_original_price_tip)).setLineVisible(false, true).addRightView(originalPriceText, 14);
        mLlProductOptContainer.addView(originalPriceRowLayout);
        //单价
        mPriceEt = new RoundCornerPriceEditText(this);
        mPriceEt.setMaxVal(MAX_PRICE_VAL);
        mPriceEt.setText(StringUtils.convertIntString(decimalFormat.format(mErpGoodModel.getPrice())));
        // One 100x30 dp params object is shared by the price and amount boxes.
        LinearLayout.LayoutParams roundEtParams = new LinearLayout.LayoutParams(ViewUtils.dip2px(this, 100), ViewUtils.dip2px(this, 30));
        mPriceEt.setLayoutParams(roundEtParams);
        RowCustomRightViewLayout priceRowLayout = new RowCustomRightViewLayout(this);
        priceRowLayout.setLeftTitle(getString(R.string.erp_product_edit_price_tip)).setLineVisible(false, true).addRightView(mPriceEt, 14);
        // Acts only while the price box has focus, so text set by updatePriceOrTotal while another
        // box is focused does not loop back. Invalid text sets the total to 0 but leaves the price
        // unchanged. A valid price above MAX_PRICE_VAL, e.g. 12000000, is stored as 9999999.99.
        // The amount box is then rewritten from the model.
        ErpUtils.setEditTextAccuracy(mPriceEt, 2, 7, new ErpUtils.EditTextCallBack() {
            @Override
            public void callBack(CharSequence content) {
                if (mPriceEt.hasFocus()) {
                    if (!StringUtils.checkNumIsValid(String.valueOf(content))) {
                        mGoodPriceCaculateModel.setTotal(0);
                        updatePriceOrTotal(UPDATE_TYPE_TOTAL);
                    } else {
                        double price = Double.parseDouble(String.valueOf(content));
                        if (price > mPriceEt.getMaxVal()) {
                            mGoodPriceCaculateModel.setPrice(mPriceEt.getMaxVal());
                        } else {
                            mGoodPriceCaculateModel.setPrice(price);
                        }
                        updatePriceOrTotal(UPDATE_TYPE_TOTAL);
                    }
                }
            }
        });
        if (billType != ErpCommonEnum.BillType.TRANSFER_BILL) {
            mLlProductOptContainer.addView(priceRowLayout);
        }
        //数量
        numericUpDownLinearLayout = new NumericGoodsLinearLayout(this);
        // With zero unit decimals the quantity shows as a whole number, e.g. 3.0 becomes "3".
        if (mErpGoodModel.getUnit_decimal() == 0) {
            numericUpDownLinearLayout.setNumberFormat(new DecimalFormat("0"));
        }
        double cartnNumber = mErpGoodModel.getCartnNumber();
        numericUpDownLinearLayout.getNumberText().setText(ErpUtils.getStringFormat(cartnNumber, mErpGoodModel.getUnit_decimal()));
        // With batches on, the quantity widget gets the model and a listener that opens the batch
        // dialog in place of the up/down callbacks, so the steppers do not change the calculation
        // model.
        if (batchHelper.isOpenBatch()) {
            numericUpDownLinearLayout.setGoodsModel(mErpGoodModel,billType, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toProductBatchEditListActivity();
                }
            });
        } else {
            // Each step changes the quantity through the calculation model, then the amount box is
            // refreshed from its total.
            numericUpDownLinearLayout.setUpDownButtonBack(new NumericUpDownLinearLayout.UpDownButtonBack() {
                @Override
                public void downClick() {
                    mGoodPriceCaculateModel.delNum();
                    updatePriceOrTotal(UPDATE_TYPE_TOTAL);
                }

                @Override
                public void upClick() {
                    mGoodPriceCaculateModel.addNum();
                    updatePriceOrTotal(UPDATE_TYPE_TOTAL);
                }
            });
        }
        // Focus-guarded like the price box. Invalid quantity text counts as 0, so clearing the
        // field makes the amount box show the model total for zero quantity.
        numericUpDownLinearLayout.setEditTextChangedBack(new NumericUpDownLinearLayout.EditTextChangedBack() {

            @Override
            public void onChanged() {
                if (numericUpDownLinearLayout.getNumberText().hasFocus()) {
                    if (StringUtils.checkNumIsValid(String.valueOf(numericUpDownLinearLayout.getNumber()))) {
                        mGoodPriceCaculateModel.setNum(Double.parseDouble(String.valueOf(numericUpDownLinearLayout.getNumber())));
                    } else {
                        mGoodPriceCaculateModel.setNum(0);
                    }
                    updatePriceOrTotal(UPDATE_TYPE_TOTAL);
                }
            }
        }, mErpGoodModel.getUnit_decimal());
        RowCustomRightViewLayout qtyRowLayout = new RowCustomRightViewLayout(this);
        qtyRowLayout.setLeftTitle(getString(R.string.erp_product_edit_qty_tip)).setLineVisible(false, true).addRightView(numericUpDownLinearLayout, 14);
        mLlProductOptContainer.addView(qtyRowLayout);
        //金额
        mTotalEt = new RoundCornerPriceEditText(this);
        mTotalEt.setMaxVal(MAX_TOTAL_VAL);
        mTotalEt.setText(decimalFormat.format(mErpGoodModel.getTotalPrices()));
        mTotalEt.setLayoutParams(roundEtParams);
        RowCustomRightViewLayout totalRowLayout = new RowCustomRightViewLayout(this);
        totalRowLayout.setLeftTitle(getString(R.string.erp_product_edit_amount_tip)).setLineVisible(false, true).addRightView(mTotalEt, 14);
        // Acts only while the amount box has focus. Invalid text calls reset on the whole
        // calculation model, not just the total. A valid total above MAX_TOTAL_VAL is stored as
        // MAX_TOTAL_VAL. The price box is then rewritten from the model.
        ErpUtils.setEditTextAccuracy(mTotalEt, 2, 12, new ErpUtils.EditTextCallBack() {
            @Override
            public void callBack(CharSequence content) {
                if (mTotalEt.hasFocus()) {
                    if (!StringUtils.checkNumIsValid(String.valueOf(content))) {
                        mGoodPriceCaculateModel.reset();
                        updatePriceOrTotal(UPDATE_TYPE_PRICE);
                    } else {
                        double total = Double.parseDouble(String.valueOf(content));
                        if (total > mTotalEt.getMaxVal()) {
                            mGoodPriceCaculateModel.setTotal(mTotalEt.getMaxVal());
                        } else {
                            mGoodPriceCaculateModel.setTotal(total);
                        }

                        updatePriceOrTotal(UPDATE_TYPE_PRICE);
                    }
                }
            }
        });
        if (billType != ErpCommonEnum.BillType.TRANSFER_BILL) {
            mLlProductOptContainer.addView(totalRowLayout);
        }
        //批号
        batchLayout = new RowCustomRightViewLayout(this);
        batchInputView = new ErpProductDetailBatchInputView(this);
        if(batchHelper.isOneGoodOneBatch()){
            batchInputView.setCartNum(cartnNumber);
            batchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toProductBatchEditListActivity();
                }
            });
        } else if (batchHelper.isOneGoodMoreBatch()) {
            batchInputView.setCartNum(cartnNumber);
            batchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toProductBatchEditListActivity();
                }
            });
        }
        if (batchHelper != null) {
            // The input view is attached inside the callback, so the batch row stays empty until
            // the helper returns a title.
            batchHelper.getBatchFieldName(new CallBack<String>() {
                @Override
                public void callBack(String text) {
                    batchLayout.setLeftTitle(text).setLineVisible(false, false).addRightView(batchInputView, 14);
                }
            });
        } else {
            batchLayout.setLeftTitle("批号").setLineVisible(false, false).addRightView(batchInputView, 14);
            batchHelper.getBatchFieldName(new CallBack<String>() {
                @Override
                public void callBack(String text) {
                    batchLayout.setLeftTitle(text);
                }
            });
        }
        mLlProductOptContainer.addView(batchLayout);

        // The row is still added when batches are off but hidden, so updatePriceOrTotal can still
        // reach it.
        if (!batchHelper.isOpenBatch()) {
            batchLayout.setVisibility(View.GONE);
        }
        //备注
        mEtNote.setText(mErpGoodModel.getGoodsNotd());
    }

    //出库单据选择仓库
    private void showSelectStockListPopwindow() {
        // Does nothing if stockList is null or empty. Titles are built in list order, so the
        // tapped position indexes stockList directly. The chosen id and name go onto the goods
        // model at once, before save.
        if (CollectionUtils.isNotEmpty(stockList)) {
            List<String> stockTitles = new ArrayList<>();
            for (ErpStockInfoModel erpStockInfoModel : stockList) {
                stockTitles.add(erpStockInfoModel.getName());
            }
            PromptManager.showCustomMessage(this, stockTitles, new PromptManager.PopMenuCallback() {
                @Override
                public void onPopMenuItemClick(List list, int position) {
                    ErpStockInfoModel erpStockInfoModel = stockList.get(position);
                    if (erpStockInfoModel != null) {
                        stockTextView.setText(erpStockInfoModel.getName());
                        mErpGoodModel.setStock_id(erpStockInfoModel.getId());
                        mErpGoodModel.setStock_name(erpStockInfoModel.getName());
                    }
                }
            });
        }
    }

    /**
     * On confirm, the dialog's batch list is stored in the cart cache for this model. initData
     * then rebuilds the screen from the cache, which also drops price, quantity and amount edits
     * not yet saved. Cancel changes nothing.
     */
    private void toProductBatchEditListActivity() {
        if (mErpGoodModel != null) {
            new WidgetBatchListDialog(activity, billType, mErpGoodModel, new WidgetBatchListDialog.DialogCallBack<WidgetBatchListDialog>() {
                @Override
                public void enSure(WidgetBatchListDialog content) {
                    RealmList<ProductBatchDetailBean> batchNumList = content.getBatchList();
                    ErpCacheDataFromUI.setCacheSelectGoodBatchNum(billType, mErpGoodModel, batchNumList);
                    initData();
                }

                @Override
                public void enCancel(WidgetBatchListDialog content) {

                }
            });
        }
    }

    private void initProductBaseInfo() {
        // Loads the thumbnail center-cropped with a cross-fade into the header image.
        Glide.with(this).load(mErpGoodModel.getThumbnail_pic()).centerCrop().crossFade().into(mIvProductPic);
        mTvProductNo.setText(mErpGoodModel.getNumber());
        mTvProductName.setText(mErpGoodModel.getName());
    }

    /**
     * Only displays values: it reads the derived price or total from the calculation model and
     * shows it with two decimals, e.g. a total of 25 shows as "25.00". With batches on, it also
     * passes the current quantity to the batch input and makes the batch row tappable only when
     * that quantity is not 0.
     */
    private void updatePriceOrTotal(int updateType) {
        if (updateType == UPDATE_TYPE_PRICE) {
            String price = decimalFormat.format(mGoodPriceCaculateModel.getPrice());
            mPriceEt.setText(StringUtils.convertIntString(price));
        } else if (updateType == UPDATE_TYPE_TOTAL) {
            String total = decimalFormat.format(mGoodPriceCaculateModel.getTotal());
            mTotalEt.setText(total);
        }

        if (batchHelper != null && batchHelper.isOpenBatch()) {
            double num = mGoodPriceCaculateModel.getNum();
            if (num != 0) {
                batchLayout.setClickable(true);
            } else {
                batchLayout.setClickable(false);
            }
            batchInputView.setCartNum(num);
        }
    }

    private void updateQty() {
        numericUpDownLinearLayout.setNumber(mGoodPriceCaculateModel.getNum());
    }

    /**
     * The limit checks run first; on failure a toast shows and nothing is saved. Otherwise the
     * calculation model is copied onto mErpGoodModel, which is the same object held in the cached
     * cart list, and the screen closes.
     */
    private void submit() {
        //单价与金额不得超出最大值
        if (mGoodPriceCaculateModel.getPrice() > mPriceEt.getMaxVal()) {
            ToastUtils.showShort(getString(R.string.erp_product_edit_price_max_tip));
            return;
        } else if (mGoodPriceCaculateModel.getTotal() > mTotalEt.getMaxVal()) {
            ToastUtils.showShort(getString(R.string.erp_product_edit_amount_max_tip));
            return;
        }

        //数量
        mErpGoodModel.setCartnNumber(mGoodPriceCaculateModel.getNum());
        //单价
        mErpGoodModel.setPrice(mGoodPriceCaculateModel.getPrice());
        //总价
        mErpGoodModel.setTotalPrices(mGoodPriceCaculateModel.getTotal());

        // The note is stored trimmed, so leading and trailing spaces are not saved.
        mErpGoodModel.setGoodsNotd(mEtNote.getText().toString().trim());

        finish();
    }

    /**
     * Scans the cached cart list of the bill type for the first item with a matching id. For sale
     * bills the stock id must match as well, e.g. id 7 with stock 3 skips an id-7 line in stock 2.
     * With no match, mErpGoodModel keeps its previous value.
     */
    private void getGoodModelForIntent() {
        Intent intent = getIntent();
        productId = intent.getLongExtra(PRODUCT_ID, 0);
        productStockId = intent.getLongExtra(PRODUCT_STOCK_ID, 0);
        billType = (ErpCommonEnum.BillType) intent.getSerializableExtra(PRODUCT_TYPE);
        // Unchecked cast of the serialized extra; stays null when the caller passes no stock list.
        stockList = (List<ErpStockInfoModel>) intent.getSerializableExtra("store_stock_list");
        if (productId > 0 && billType != null) {
            List<ErpGoodsModel> goodsList = ErpCacheDataFromUI.getCacheUICartGoodsList(billType);
            if (goodsList != null && goodsList.size() > 0) {
                for (ErpGoodsModel good : goodsList) {
                    if (good.getId() == productId) {
                        if (billType == ErpCommonEnum.BillType.SALE_BILL) {
                            if (productStockId == good.getStock_id()) {
                                mErpGoodModel = good;
                                break;
                            }
                        } else {
                            mErpGoodModel = good;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first scanned string is used as the batch number; a null or empty list leaves the
     * batch input unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_PICKER_REQUEST_CODE) {
            List<String> pickerList = (List<String>) data.getSerializableExtra("capture_data");
            if (pickerList != null && pickerList.size() > 0) {
                String picker = pickerList.get(0);
                batchInputView.setBatchNum(picker);
            }
        }
    }
}
