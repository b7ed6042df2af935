/*
 * Lists how much of one goods item each stock location holds, merging the results of two server
 * lookups. initData reads the goods and store extras, shows the goods picture, name and number,
 * and starts the store-level request. When that request finishes, whether it succeeds or fails,
 * getOtherStockForNet runs a second lookup. showHasQtyStock merges both results into
 * allAssignStoreModel, sorts them by quantity and displays only positive quantities. The filter
 * icon switches between those positive rows and the full merged list. Rows holding stock of a
 * batch-tracked item open the batch number screen.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpTransferStoreOutHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpAssignStoreModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.StockProductBatchNoDetailListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.BaseWidget.ListItemAdapter;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.logWidget.LogImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @FileName: com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryOtherStockActivity.java
 * 查询多分仓的数据结构
 */
public class ErpStoreQueryOtherStockActivity extends BaseActivity {

    private TextView mErpGoodsDescribeBill;
    private ImageView mErpGoodsDescribeImage;
    private TextView mErpGoodsDescribeTv;
    private ListView mErpChooseStockItem;
    private ErpGoodsModel erpGoodsModel;
    /**
     * The store chosen by the caller; its id is sent as store_id in the first request.
     */
    private ErpUserInfoStoresModel mStoreInfo;

    private LogImageView filterIv;
    /**
     * true means rows with zero or negative quantity are hidden. It starts true to match the list
     * first shown by showHasQtyStock.
     */
    private boolean filterType = true;
    /**
     * Merged and sorted rows from both lookups. It stays null until showHasQtyStock runs, and the
     * filter handler checks for that.
     */
    private List<ErpAssignStoreModel> allAssignStoreModel;

    private ListItemAdapter<ErpAssignStoreModel> adapter = new ListItemAdapter<ErpAssignStoreModel>(activity) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused as a ContentRelativeLayout; otherwise a new one is
            // created.
            ContentRelativeLayout viewHolder = null;
            if (convertView == null) {
                viewHolder = new ContentRelativeLayout(activity);
            } else {
                viewHolder = (ContentRelativeLayout) convertView;
            }
            final ErpAssignStoreModel item = adapter.getItem(position);
            viewHolder.setLeftTextViewText(item.getStock_name());
            double qty = item.getQty();
            // The quantity is formatted with the goods item's unit_decimal precision.
            viewHolder.setRightTextViewText(ErpUtils.getStringFormat(qty, erpGoodsModel.getUnit_decimal()));
            // Rows with no stock, or whose goods item is not batch-tracked (is_open_batch other
            // than "1"), are made inert. The listener is cleared because a recycled view may still
            // carry one from an earlier clickable row. These rows also get grey text and no arrow.
            if(qty <= 0 || !"1".equals(erpGoodsModel.getIs_open_batch())){
                viewHolder.setOnClickListener(null);
                viewHolder.setRightTextColor(getResources().getColor(R.color.black1_666666));
                viewHolder.setShowArrow(false);
            }else{
                viewHolder.setShowArrow(true);
                viewHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the batch list for this goods item, narrowed to this row's
                        // stock_id and titled with the stock name.
                        Intent intent = StockProductBatchNoDetailListActivity.jumpActivity(activity, erpGoodsModel);
                        intent.putExtra("stock_id", item.getStock_id());
                        intent.putExtra("title", item.getStock_name());
                        startActivity(intent);
                    }
                });
                viewHolder.setRightTextColor(getResources().getColor(R.color.colorPrimary));
            }
            return viewHolder;
        }
    };


    @Override
    protected int getActivityTag() {
        return R.integer.ErpStoreQueryOtherStockActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_goods_transfer_choose_stock;
    }

    @Override
    protected void initView() {
        mErpGoodsDescribeBill = (TextView) findViewById(R.id.erp_goods_bill_id);
        mErpGoodsDescribeBill.setVisibility(View.VISIBLE);
        mErpGoodsDescribeImage = (ImageView) findViewById(R.id.erp_goods_describe_image);
        mErpGoodsDescribeTv = (TextView) findViewById(R.id.erp_goods_describe_tv);
        mErpChooseStockItem = (ListView) findViewById(R.id.erp_choose_stock_item);

        filterIv = (LogImageView) findViewById(R.id.erp_filter_store_cb);
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.store_query_stock_detail_other_stock));
        setLeftDefault();

        filterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the filter swaps the icon and refilters the cached list without a new
                // request.
                filterType = !filterType;
                filterIv.setImageResource(filterType ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
                initFilterAction(filterType);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("chooseGoods")) {
            erpGoodsModel = (ErpGoodsModel) intent.getSerializableExtra("chooseGoods");
        }
        if (intent.hasExtra("chooseStock")) {
            mStoreInfo = (ErpUserInfoStoresModel) intent.getSerializableExtra("chooseStock");
        }

        // Without a goods extra, nothing is requested and the list stays empty.
        if (erpGoodsModel != null) {
            Glide.with(IworkerApplication.getContext()).load(erpGoodsModel.getBmiddle_pic()).centerCrop()
                    .placeholder(R.mipmap.erp_default_graph).crossFade().into(mErpGoodsDescribeImage);
            mErpGoodsDescribeTv.setText(erpGoodsModel.getName());
            mErpGoodsDescribeBill.setText(erpGoodsModel.getNumber());
            getErpBasicGetAreaSkuList(erpGoodsModel.getId());
        }

        mErpChooseStockItem.setAdapter(adapter);
    }

    private void getErpBasicGetAreaSkuList(long sku_id) {
        // When the store or goods id is zero or negative, a toast is shown and nothing is
        // requested, so getOtherStockForNet never runs and the list stays empty.
        long storeId = mStoreInfo.getId();
        if(storeId <= 0 || sku_id <= 0){
            ToastUtils.showShort(getString(R.string.message_unread_message_param));
            return;
        }

        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", company_id);
        param.put("store_id", mStoreInfo.getId());
        param.put("sku_id", sku_id);

        NetworkLayerApi.getErpBasicGetOtherSkuList(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null && response.size() > 0) {
                    // The first lookup's rows are stored in allAssignStoreModel, where
                    // showHasQtyStock later picks them up for merging.
                    allAssignStoreModel = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        if (jsonObject != null) {
                            ErpAssignStoreModel model = ErpTransferStoreOutHelper.getAssignStoreModelWithDic(jsonObject);
                            allAssignStoreModel.add(model);
                        }
                    }
                }
                // The second lookup is chained here and in the error handler, so it always follows
                // the first one. An empty or failed first reply leaves allAssignStoreModel null.
                getOtherStockForNet();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getOtherStockForNet();
            }
        });
    }

    /**
     * Parameters for the second lookup: the same company and goods item, with stock_id set to 1
     * and include_myself set to 1.
     */
    private Map<String, Object> getStockParam() {
        Map<String, Object> mParam = new HashMap<>();
        long mCompanyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        long mSkuId = erpGoodsModel.getId();
        mParam.put("company_id", mCompanyId);
        mParam.put("stock_id", 1);
        mParam.put("sku_id", mSkuId);
        mParam.put("include_myself", 1);

        return mParam;
    }


    private void getOtherStockForNet() {
        NetworkLayerApi.getErpOtherStockSkuList(getStockParam(), new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {


                // An empty or null array shows only the rows of the first request.
                if (response != null && response.size() > 0) {
                    int size = response.size();
                    List<ErpAssignStoreModel> mAllStockList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        if (jsonObject != null) {
                            ErpAssignStoreModel erpAssignStoreModel = ErpTransferStoreOutHelper.getAssignStoreModelWithDic(jsonObject);
                            // Entries that parse to null are skipped.
                            if (erpAssignStoreModel != null) {
                                mAllStockList.add(erpAssignStoreModel);
                            }
                        }
                    }

                    showHasQtyStock(mAllStockList);
                } else {
                    showHasQtyStock(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed second lookup is handled like an empty one, so only the first lookup's
                // rows are shown.
                showHasQtyStock(null);
            }
        });
    }

    private void showHasQtyStock(List<ErpAssignStoreModel> allModel) {
        // Builds the merged list with the first lookup's rows followed by this call's rows. It
        // then replaces allAssignStoreModel, so the filter later works on both sets.
        List<ErpAssignStoreModel> erpAssignStoreModels = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(allAssignStoreModel)){
            erpAssignStoreModels.addAll(allAssignStoreModel);
        }

        if(CollectionUtils.isNotEmpty(allModel)){
            erpAssignStoreModels.addAll(allModel);
        }

        allAssignStoreModel = erpAssignStoreModels;
        // descending by quantity
        Collections.sort(allAssignStoreModel, new Comparator<ErpAssignStoreModel>() {
            @Override
            public int compare(ErpAssignStoreModel lhs, ErpAssignStoreModel rhs) {
                // Passing rhs first reverses the natural order. For example, quantities 3, 10 and
                // 0 sort to 10, 3, 0.
                return Double.compare(rhs.getQty(), lhs.getQty());
            }
        });

        // Only positive quantities are shown at first, matching filterType starting true. From 10,
        // 3, 0, the rows 10 and 3 are shown, and 0 appears only once the filter is turned off.
        List<ErpAssignStoreModel> showModel = new ArrayList<>();
        for (ErpAssignStoreModel erpAssignStoreModel : allAssignStoreModel) {
            if (erpAssignStoreModel.getQty() > 0) {
                showModel.add(erpAssignStoreModel);
            }
        }

        // addList adds these rows to the adapter; the filter handler later replaces them through
        // setList.
        adapter.addList(showModel);

    }


    /**
     * Builds the launching intent. The store object is cast to Serializable and read back in
     * initData as ErpUserInfoStoresModel.
     */
    public static void jumpErpStoreQueryOtherStockActivity(Activity activity, ErpGoodsModel erpGoodsModel, Object object) {
        Intent intent = new Intent(activity, ErpStoreQueryOtherStockActivity.class);
        intent.putExtra("chooseGoods", erpGoodsModel);
        intent.putExtra("chooseStock", (Serializable) object);
        activity.startActivity(intent);
    }



    /**
     * Does nothing before the merged list exists. When checked, it keeps rows with positive
     * quantity in their sorted order. When unchecked, it shows every merged row, including zero
     * and negative quantities. setList replaces the adapter's contents each time.
     */
    private void initFilterAction(boolean isCheck) {
        if (allAssignStoreModel == null || adapter == null) {
            return;
        } else {
            if (isCheck) {
                int size = allAssignStoreModel.size();
                List<ErpAssignStoreModel> newStockList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ErpAssignStoreModel erpAssignStoreModel = allAssignStoreModel.get(i);
                    if (erpAssignStoreModel.getQty() > 0) {
                        newStockList.add(erpAssignStoreModel);
                    }
                }
                adapter.setList(newStockList);
            } else {
                adapter.setList(allAssignStoreModel);
            }
        }
    }

}
