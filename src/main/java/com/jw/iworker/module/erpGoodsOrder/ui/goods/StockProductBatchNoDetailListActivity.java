/*
 * Lists the stock held for one goods SKU, split by batch number, with quantity and stock age for
 * each batch, all fetched in one request. initData reads the title, SKU id, stock id and goods
 * model from the intent extras. When a goods model is present, it asks GoodsBatchHelper for the
 * display name of the batch field and uses it to label the header's batch column. onRefresh with
 * action 1 fetches that label again and then calls getBatchNoDetailListForNet, which appends the
 * parsed rows to mListData and ends the refresh state. initView turns off load-more and
 * pull-to-refresh.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.helper.GoodsBatchHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockProductBatchNoDetailListActivity extends BaseListActivity<ProductBatchDetailBean> {
    public static final String STOCK_PRODUCT_MODEL = "stock_product_model";
    public static final String SKU_ID = "sku_id";
    public static final String STOCK_ID = "stock_id";
    public static final String BATCH_TITLE = "title";
    /**
     * Both ids default to 0. A zero skuId makes the network load do nothing, while a zero stockId
     * is sent unchanged.
     */
    private long skuId;
    private long stockId;
    private GoodsBatchHelper pickerHelper;
    private ErpGoodsModel goodsData;
    private TextView ProductBatchTitleLeftView;

    @Override
    protected int getActivityTag() {
        return R.integer.StockProductBatchNoDetailListActivity;
    }

    /**
     * Puts in only the SKU id and the goods model. A caller that wants one stock must add STOCK_ID
     * to the returned intent; otherwise stockId stays 0.
     */
    public static Intent jumpActivity(Activity activity, ErpGoodsModel goodsModel) {
        Intent intent = new Intent(activity, StockProductBatchNoDetailListActivity.class);
        intent.putExtra(SKU_ID, goodsModel.getId());
        intent.putExtra("goods_data", goodsModel);
        return intent;
    }

    @Override
    protected void initView() {
        super.initView();
        // With both gestures off, the list comes from a single full fetch with no paging.
        mPullRecycler.enableLoadMore(false);
        mPullRecycler.enablePullToRefresh(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(BATCH_TITLE)) {
            setText(intent.getStringExtra(BATCH_TITLE));
        }
        if (intent.hasExtra(SKU_ID)) {
            skuId = intent.getLongExtra(SKU_ID, 0);
        }
        if (intent.hasExtra(STOCK_ID)) {
            stockId = intent.getLongExtra(STOCK_ID, 0);
        }
        // Without a goods model no helper is created, and onRefresh then loads the list without
        // fetching the field name.
        goodsData = (ErpGoodsModel) intent.getSerializableExtra("goods_data");
        if (goodsData != null) {
            pickerHelper = new GoodsBatchHelper(goodsData);
            pickerHelper.getBatchFieldName(new CallBack<String>() {
                @Override
                public void callBack(String s) {
                    ProductBatchTitleLeftView.setText(s);
                }
            });
        }
        // Read before super.initData, which starts the first load with the goods and stock.
        super.initData();
    }

    public void getBatchNoDetailListForNet() {
        if (skuId != 0) {
            // The company id comes from preferences, 0L when unset, and is sent along with the SKU
            // and stock ids.
            long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String, Object> param = new HashMap<>();
            param.put("company_id", company_id);
            param.put("sku_id", skuId);
            param.put("stock_id", stockId);
            NetworkLayerApi.getBatchInventory(param, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        // The array is turned back into JSON text and parsed into beans. An empty
                        // result leaves the list unchanged, and a parse error is swallowed.
                        List<ProductBatchDetailBean> parseArray = JSONArray.parseArray(response.toJSONString(), ProductBatchDetailBean.class);
                        if (CollectionUtils.isNotEmpty(parseArray)) {
                            // Appends rather than replaces, so the new rows join whatever
                            // mListData already holds.
                            mListData.addAll(parseArray);
                            getAdapter().notifyDataSetChanged();
                        }
                    } catch (Exception ignored) {

                    }
                    // Runs after success, an empty result and a failed parse alike, and the error
                    // listener does the same, so every answered request ends the refresh state.
                    onRefreshCompleted();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onRefreshCompleted();
                }
            });
        }
    }


    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.item_stock_product_batch_list_detail, null);
        // A fixed height of 40dp, converted to pixels, the same as the header row.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(40)));
        return new StockProductBatchDetailViewHolder(view);
    }

    @Override
    protected View addListHeadView() {
        // The header reuses the row layout so that its columns line up with the data rows. Its
        // batch-number text view is kept so that it can show the name of the batch field.
        View view = View.inflate(this, R.layout.item_stock_product_batch_list_detail, null);
        ProductBatchTitleLeftView = (TextView) view.findViewById(R.id.item_stock_product_batch_list_detail_batch_no_tv);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(40)));
        return view;
    }

    @Override
    protected String getMiddleTitleText() {
        return "商品批号详情";
    }

    class StockProductBatchDetailViewHolder extends BaseViewHolder {

        private TextView tvBatchNo;
        private TextView tvQty;
        private TextView tvStockAge;

        public StockProductBatchDetailViewHolder(View itemView) {
            super(itemView);
            tvBatchNo = (TextView) itemView.findViewById(R.id.item_stock_product_batch_list_detail_batch_no_tv);
            tvQty = (TextView) itemView.findViewById(R.id.item_stock_product_batch_list_detail_qty_tv);
            tvStockAge = (TextView) itemView.findViewById(R.id.item_stock_product_batch_list_detail_stock_age_tv);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            ProductBatchDetailBean productBatchDetailBean = mListData.get(position);
            if (productBatchDetailBean != null) {
                tvBatchNo.setText(productBatchDetailBean.getBatch_no());
                // ErpUtils formats the quantity using the row's unit_decimal.
                tvQty.setText(ErpUtils.getStringFormat(productBatchDetailBean.getQty(), productBatchDetailBean.getUnit_decimal()));
                tvStockAge.setText(productBatchDetailBean.getStock_age());
            }
        }
    }


    @Override
    public void onRefresh(int action) {
        // Only action 1 loads anything; every other action does nothing.
        switch (action) {
            case 1:
                if(pickerHelper != null){
                    // The field name is fetched first and the list is requested inside its
                    // callback, so the load waits for that answer. The header view may not exist
                    // yet, hence the null check.
                    pickerHelper.getBatchFieldName(new CallBack<String>() {
                        @Override
                        public void callBack(String s) {
                            if (ProductBatchTitleLeftView != null) {
                                ProductBatchTitleLeftView.setText(s);
                            }
                            getBatchNoDetailListForNet();
                        }
                    });
                }else {
                    getBatchNoDetailListForNet();
                }
                break;
            default:
                break;
        }
    }
}
