/*
 * Shows one goods item's stock in the chosen warehouse and in other stores. initData reads the
 * goods and warehouse from the launching intent and fills the header, the current-warehouse rows
 * and the price and in/out-detail rows. It then starts two requests in sequence: first the
 * other-stock list, then the area list, which runs whether the first succeeds or fails.
 * handShowStockData merges both results into mOtherStockList, and the filter toggle later
 * re-renders that cached list without new requests. Every render of the other-stores section goes
 * through getStockDetailAtUi, which sorts by quantity and prepends a total row.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ViewTypeHelp;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpTransferStoreOutHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpAssignStoreModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.StockProductBatchNoDetailListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErpWareHouseQueryStockDetailActivity extends BaseActivity {

    private ErpStockInfoModel mCurrentErpStockInfoModel;
    private ErpGoodsModel erpGoodsModel;

    /********************view***************/
    private ImageView mErpGoodsDescribeImage;
    private TextView mErpGoodsDescribeBill;
    private TextView mErpGoodsDescribeTv;
    private LinearLayout mErpStockDetail;
    private LinearLayout mMyStockMessageLayout;
    private LinearLayout mStockBillDetailLayout;
    /**
     * When true, only stores with a quantity above zero are listed. It starts true and each tap on
     * filterCb flips it.
     */
    private boolean filterType = true;
    private LogImageView filterCb;
    private LogRelativeLayout stockFilterLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpWareHouseQueryStockDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_inventory_stock_detail;
    }

    @Override
    protected void initView() {
        mErpGoodsDescribeImage = (ImageView) findViewById(R.id.erp_goods_describe_image);
        mErpGoodsDescribeBill = (TextView) findViewById(R.id.erp_goods_bill_id);
        mErpGoodsDescribeBill.setVisibility(View.VISIBLE);
        mErpGoodsDescribeTv = (TextView) findViewById(R.id.erp_goods_describe_tv);
        mErpStockDetail = (LinearLayout) findViewById(R.id.stock_detail_layout);
        mErpStockDetail.setVisibility(View.VISIBLE);
        mMyStockMessageLayout = (LinearLayout) findViewById(R.id.my_stock_layout);
        mStockBillDetailLayout = (LinearLayout) findViewById(R.id.stock_other_bill_detail_layout);
        stockFilterLayout = (LogRelativeLayout) findViewById(R.id.stock_filter_layout);
        stockFilterLayout.setVisibility(View.VISIBLE);
        filterCb = (LogImageView) findViewById(R.id.erp_filter_stock_cb);
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.erp_title_ware_house_stock));
        setLeftDefault();
        filterCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip the filter, switch the icon to match, and re-render from the cached list;
                // no request is made, so nothing changes before the requests have filled
                // mOtherStockList.
                filterType = !filterType;
                filterCb.setImageResource(filterType ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
                initFilterAction(filterType);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("chooseGoods"))
            this.erpGoodsModel = (ErpGoodsModel) intent.getSerializableExtra("chooseGoods");
        if (intent.hasExtra("chooseStock")) {
            this.mCurrentErpStockInfoModel = (ErpStockInfoModel) intent.getSerializableExtra("chooseStock");
        }
        // Both extras are needed because the header, both sections and the requests read both
        // models, and getParam dereferences each without a null check. If either extra is missing,
        // the screen stays empty and no request is sent.
        if (null != erpGoodsModel && null != mCurrentErpStockInfoModel) {
            GlideUtils.load(erpGoodsModel.getBmiddle_pic(), R.mipmap.erp_default_graph, mErpGoodsDescribeImage);
            mErpGoodsDescribeTv.setText(erpGoodsModel.getName());
            mErpGoodsDescribeBill.setText(erpGoodsModel.getNumber());
            addMyStockAtUi(erpGoodsModel);
            addStockBillAtUi(erpGoodsModel);
            getOtherStockForNet();
        }
    }

    private void addMyStockAtUi(final ErpGoodsModel erpGoodsModel) {
        ArrayList<ViewTypeHelp> list = new ArrayList<>();
        if (erpGoodsModel != null) {
            // The warehouse name comes from the chosen stock model, not from the goods.
            ViewTypeHelp myStockDetail = new ViewTypeHelp(getString(R.string.erp_my_ware_house), mCurrentErpStockInfoModel.getName(), null, false, true);
            list.add(myStockDetail);
            double currentQty = erpGoodsModel.getStock_qty();
            ViewTypeHelp currentStock = new ViewTypeHelp(getString(R.string.erp_current_ware_house), ErpUtils.getStringFormat(currentQty, erpGoodsModel.getUnit_decimal()) + erpGoodsModel.getUnit(), false, true);
            // Only a positive quantity on goods whose batch flag is "1" becomes a link, coloured
            // colorPrimary, to the batch list for this warehouse. Zero, negative or unbatched
            // stock stays plain text.
            if (currentQty > 0 && "1".equals(erpGoodsModel.getIs_open_batch())) {
                currentStock.listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = StockProductBatchNoDetailListActivity.jumpActivity(activity, erpGoodsModel);
                        intent.putExtra("stock_id", mCurrentErpStockInfoModel.getId());
                        intent.putExtra("title", mCurrentErpStockInfoModel.getName());
                        startActivity(intent);
                    }
                };
                currentStock.colorText = R.color.colorPrimary;
            }
            list.add(currentStock);
            ViewTypeHelp.setViewTypeHelpsToUi(mMyStockMessageLayout, list);
        }
    }

    private void addStockBillAtUi(ErpGoodsModel erpGoodsModel) {
        ArrayList<ViewTypeHelp> list = new ArrayList<>();
        if (erpGoodsModel != null) {
            // The price text is built by ErpUtils.getPriceString from the goods model and prefixed
            // with the yuan sign and two spaces.
            ViewTypeHelp salePrice = new ViewTypeHelp(getString(R.string.erp_goods_price), "¥  " + ErpUtils.getPriceString(erpGoodsModel), null, false, true);
            list.add(salePrice);
            // Tapping this row opens the in/out detail screen for the same goods and warehouse.
            ViewTypeHelp inOutStockDetails = new ViewTypeHelp(getString(R.string.erp_in_out_ware_house_detail), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpErpWareHouseQueryDetailToGoodsActivity();
                }
            }, true, true);
            list.add(inOutStockDetails);
            ViewTypeHelp.setViewTypeHelpsToUi(mStockBillDetailLayout, list);
        }
    }

    /**
     * Builds the rows for the other-stores section: a total row first, then one row per store. It
     * clears mErpStockDetail first, so callers only have to add the returned rows. It returns an
     * empty list when there is no goods model or no store, which leaves the section blank. Callers
     * always pass a non-null list, since the sort runs before the empty check.
     */
    public List<ViewTypeHelp> getStockDetailAtUi(List<ErpAssignStoreModel> mStoreList) {
        if (null != mErpStockDetail) {
            mErpStockDetail.removeAllViews();
        }
        ArrayList<ViewTypeHelp> list = new ArrayList<>();
        if (erpGoodsModel != null) {
            // largest quantity first
            Collections.sort(mStoreList, new Comparator<ErpAssignStoreModel>() {
                @Override
                public int compare(ErpAssignStoreModel o1, ErpAssignStoreModel o2) {
                    // The list is sorted in place, so when initFilterAction passes
                    // mOtherStockList, the cached list itself is reordered. Collections.sort is
                    // stable, so stores with equal quantities keep their merged order.
                    return Double.compare(o2.getQty(), o1.getQty());
                }
            });
            if (CollectionUtils.isNotEmpty(mStoreList)) {
                List<ViewTypeHelp> mStockList = new ArrayList<>();
                double mAllQty = 0;
                for (final ErpAssignStoreModel model : mStoreList) {
                    double qtyNumber = model.getQty();
                    // Signed quantities are summed, so negative stock lowers the total.
                    mAllQty += qtyNumber;
                    ViewTypeHelp stock = new ViewTypeHelp(model.getStock_name(), ErpUtils.getStringFormat(model.getQty(), erpGoodsModel.getUnit_decimal()) + erpGoodsModel.getUnit());
                    // Each store row follows the same link rule as the current-warehouse row, but
                    // passes that store's stock_id and name to the batch list.
                    if (qtyNumber > 0 && "1".equals(erpGoodsModel.getIs_open_batch())) {
                        stock.listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = StockProductBatchNoDetailListActivity.jumpActivity(activity, erpGoodsModel);
                                intent.putExtra("stock_id", model.getStock_id());
                                intent.putExtra("title", model.getStock_name());
                                startActivity(intent);
                            }
                        };
                        stock.colorText = R.color.colorPrimary;
                    }
                    mStockList.add(stock);
                }
                // The total adds the current warehouse's own quantity to the listed stores, so it
                // depends on the filter. Example: current 5, stores 3, 0 and -2; filtered gives
                // 5+3 = 8, unfiltered gives 5+3+0-2 = 6.
                list.add(new ViewTypeHelp(getString(R.string.erp_total_stock), ErpUtils.getStringFormat(erpGoodsModel.getStock_qty() + mAllQty, erpGoodsModel.getUnit_decimal()) + erpGoodsModel.getUnit()));
                list.addAll(mStockList);
            }
        }
        return list;
    }

    private void jumpErpWareHouseQueryDetailToGoodsActivity() {
        Intent intent = new Intent(this, ErpWareHouseQueryDetailToGoodsActivity.class);
        intent.putExtra("chooseGoods", erpGoodsModel);
        intent.putExtra("chooseStock", mCurrentErpStockInfoModel);
        startActivity(intent);
    }


    /**
     * Holds the first request's stores until handShowStockData replaces it with the merged list of
     * both requests. It is null until either sets it, and initFilterAction does nothing while it
     * is null.
     */
    private List<ErpAssignStoreModel> mOtherStockList;
    private void getOtherStockForNet() {
        NetworkLayerApi.getErpOtherStockSkuList(getParam(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A null or empty response leaves mOtherStockList unchanged. Null JSON items, and
                // items the helper returns as null, are skipped.
                if (null != response && response.size() > 0) {
                    int size = response.size();
                    List<ErpAssignStoreModel> mStoreList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        if (null == jsonObject) continue;
                        ErpAssignStoreModel erpAssignStoreModel = ErpTransferStoreOutHelper.getAssignStoreModelWithDic(jsonObject);
                        if (erpAssignStoreModel != null) {
                            mStoreList.add(erpAssignStoreModel);
                        }
                    }
                    mOtherStockList = mStoreList;
                }
                // The second request is chained here and in the error callback, so it always
                // follows this one.
                getErpBasicGetAreaSkuList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getErpBasicGetAreaSkuList();
            }
        });
    }

    private void getErpBasicGetAreaSkuList() {
        // sku_id must be positive. Otherwise only a toast is shown, handShowStockData is never
        // called, and the stock section is not rendered until the filter is toggled.
        long sku_id = erpGoodsModel.getId();
        if(sku_id > 0){
            long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            Map<String,Object> param = new HashMap<>();
            param.put("company_id",company_id);
            // store_id and include_myself are sent as fixed values of 1, while getParam sends the
            // chosen stock id.
            param.put("store_id",1);
            param.put("sku_id",sku_id);
            param.put("include_myself",1);
            NetworkLayerApi.getErpBasicGetOtherSkuList(param, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    List<ErpAssignStoreModel> allAssignStoreModel = new ArrayList<>();
                    if (null != response && response.size() > 0) {
                        for(int i = 0 ; i < response.size();i++){
                            JSONObject jsonObject = response.getJSONObject(i);
                            if(jsonObject != null) {
                                ErpAssignStoreModel model = ErpTransferStoreOutHelper.getAssignStoreModelWithDic(jsonObject);
                                allAssignStoreModel.add(model);
                            }

                        }
                    }
                    handShowStockData(allAssignStoreModel);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the merge still runs, so the first request's stores, if any, are
                    // shown alone.
                    handShowStockData(null);
                }
            });

        }else{
            ToastUtils.showShort(getString(R.string.message_unread_message_param));
        }
    }

    /**
     * Merges the area results, placed first, with the stores from the first request. It caches the
     * merged list in mOtherStockList for the filter toggle and renders it under the current
     * filter. Example: area rows 4 and 0 plus other row 2; with filterType true, rows 4 and 2 are
     * kept and shown in that order after the descending sort.
     */
    private void handShowStockData(List<ErpAssignStoreModel> allAssignStoreModel){
        List<ErpAssignStoreModel> allModel = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(allAssignStoreModel)){
            allModel.addAll(allAssignStoreModel);
        }

        if(CollectionUtils.isNotEmpty(mOtherStockList)){
            allModel.addAll(mOtherStockList);
        }
        mOtherStockList = allModel;
        if(null != mOtherStockList) {
            List<ErpAssignStoreModel> showModel = new ArrayList<>();
            // The first display follows the current filter state, which initially keeps only
            // positive quantities.
            for (ErpAssignStoreModel erpAssignStoreModel : mOtherStockList){
                if (!filterType || erpAssignStoreModel.getQty() > 0){
                    showModel.add(erpAssignStoreModel);
                }
            }
            ViewTypeHelp.setViewTypeHelpsToUi(mErpStockDetail, getStockDetailAtUi(showModel));

        }
    }


    /**
     * Builds the body of the first request: the company id read from preferences (0 when unset),
     * the chosen warehouse id and the goods id. Both models must be non-null, which the guard in
     * initData ensures.
     */
    private Map<String, Object> getParam() {
        Map<String, Object> mParam = new HashMap<>();
        long mCompanyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        long mStockId = this.mCurrentErpStockInfoModel.getId();
        long mSkuId = erpGoodsModel.getId();
        mParam.put("company_id", mCompanyId);
        mParam.put("stock_id", mStockId);
        mParam.put("sku_id", mSkuId);
        return mParam;
    }

    /**
     * Re-renders the cached stores for the new filter state. With isCheck true, only quantities
     * above zero are copied into a new list. With false, mOtherStockList itself is passed, and
     * getStockDetailAtUi then sorts it in place.
     */
    private void initFilterAction(boolean isCheck) {
        if (null == mOtherStockList || null == mErpStockDetail) return;
        mErpStockDetail.removeAllViews();
        if (isCheck) {
            int size = mOtherStockList.size();
            List<ErpAssignStoreModel> newStockList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ErpAssignStoreModel erpAssignStoreModel = mOtherStockList.get(i);
                if (erpAssignStoreModel.getQty() > 0) {
                    newStockList.add(erpAssignStoreModel);
                }
            }
            ViewTypeHelp.setViewTypeHelpsToUi(mErpStockDetail, getStockDetailAtUi(newStockList));
        } else {
            ViewTypeHelp.setViewTypeHelpsToUi(mErpStockDetail, getStockDetailAtUi(mOtherStockList));
        }

    }
}
