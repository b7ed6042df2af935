/*
 * Shows a paged list of stock in/out records for one goods item in one stock location, and opens
 * the source bill when a row is tapped. initEvent reads the goods and stock extras from the
 * launching intent and builds the adapter. initData then attaches that adapter, registers the
 * refresh callbacks and requests page 1. Each reply updates the shared page and pages counters and
 * appends its rows to the adapter. refreshMore uses those counters to decide whether to fetch
 * another page.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsFortheHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsOutInWareHouseModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpStockInfoModel;
import com.jw.iworker.module.erpGoodsOrder.ui.adapter.ErpForTheDetailAdapter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @FileName: com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryDetailToGoodsActivity.java
 */
public class ErpStoreQueryDetailToGoodsActivity extends BaseActivity {

    /**
     * Hosts the record list and calls anInterface on pull-down and on load-more.
     */
    private MySwipeRefreshLayout mOrderToGoodsList;
    private ErpForTheDetailAdapter erpForTheDetailAdapter;
    private ErpGoodsModel erpGoodsModel;
    private ErpStockInfoModel mStockInfo;
    /**
     * page is the last page the server reported and pages is the total it reported. Both start at
     * 1, so refreshMore fetches nothing until a reply reports more than one page.
     */
    private int page = 1;
    private int pages = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpStoreQueryDetailToGoodsActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_order_to_goods_activity;
    }

    @Override
    protected void initView() {

        mOrderToGoodsList = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initEvent() {
        setText("出入库明细");
        setLeftDefault();
        Intent intent = getIntent();
        if(intent.hasExtra("chooseGoods")){
            erpGoodsModel = (ErpGoodsModel) intent.getSerializableExtra("chooseGoods");
        }

        if(intent.hasExtra("chooseStock")){
            mStockInfo = (ErpStockInfoModel) intent.getSerializableExtra("chooseStock");
        }
        // The adapter gets the stock name, or an empty string when no stock extra was passed.
        erpForTheDetailAdapter = new ErpForTheDetailAdapter(getBaseContext(), mStockInfo == null ? "" : mStockInfo.getName());
        erpForTheDetailAdapter.setOnItemClickListener(new RecyclerItemClick() {

            @Override
            public void onItemClick(int position) {
                // Taps outside the adapter's current rows are ignored.
                if(position < 0 || position >= erpForTheDetailAdapter.getItemCount()){
                    return;
                }
                ErpGoodsOutInWareHouseModel object = erpForTheDetailAdapter.getDataAtPosition(position);
                if(object != null){
                    long bill_id = object.getBill_id();
                    String object_key = object.getObject_key();
                    // Rows keyed bill_stock_init have no bill to open, so tapping them does
                    // nothing.
                    if(object_key.equals("bill_stock_init")){
                        return;
                    }else{
                        // The bill types listed here open the generic template detail screen,
                        // which is keyed by object key and bill id. Every other key goes through
                        // ToolsHelper.jumpToolsErpDetail.
                        if(object_key.equals(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key())
                                || object_key.equals(ErpCommonEnum.BillType.STOCK_RETURN_BILL.getObject_key())
                                || object_key.equals(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key())
                                ||object_key.equals(ErpCommonEnum.BillType.PURCHASE_STOCK_IN.getObject_key())){
                            Intent intent = new Intent(ErpStoreQueryDetailToGoodsActivity.this, ToolsHelper.getToolsDetailClass(object.getObject_key()));
                            intent.putExtra(ToolsAllTemplateDetailActivity.OBJECT_KEY, object.getObject_key());
                            intent.putExtra(ToolsAllTemplateDetailActivity.DATA_ID, object.getBill_id());
                            startActivity(intent);
                        }else{
                            ToolsHelper.jumpToolsErpDetail(ErpStoreQueryDetailToGoodsActivity.this, bill_id, object_key);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Every load starts again from page 1.
        page = 1;
        mOrderToGoodsList.setAdapter(erpForTheDetailAdapter);
        mOrderToGoodsList.setRefreshAction(anInterface, true);

        getErpStockInventoryDetailList(page);
    }


    /**
     * refreshNew only stops the animation. refreshMore asks for page + 1 while page < pages. For
     * example, with page 2 of 5 it requests page 3; with page 5 of 5 it only stops the spinner.
     */
    MySwipeRefreshLayout.RefreshInterface anInterface = new MySwipeRefreshLayout.RefreshInterface() {
        @Override
        public void refreshNew() {
            mOrderToGoodsList.disMissRefreshAnimation();
        }

        @Override
        public void refreshMore() {
            if (page < pages) {
                getErpStockInventoryDetailList(page+1);
            } else {
                mOrderToGoodsList.disMissRefreshAnimation();
            }
        }
    };

    /**
     * Requests one page of records for the chosen stock and goods. When either extra is missing,
     * no request is sent at all. The company id comes from preferences and defaults to 0.
     */
    private void getErpStockInventoryDetailList(int mPage){
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();

        if(mStockInfo != null && erpGoodsModel != null){
            param.put("company_id", company_id);
            param.put("stock_id", mStockInfo.getId());
            param.put("sku_id", erpGoodsModel.getId());
            param.put("page", mPage);

            NetworkLayerApi.getErpStockInventoryDetailList(param, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // The spinner is stopped first on every successful reply, whether or not it
                    // carries rows.
                    mOrderToGoodsList.disMissRefreshAnimation();
                    if(response != null){

                        if(response.containsKey("page")){
                            // page is taken from the reply rather than from the requested mPage,
                            // so the next refreshMore continues from what the server reports.
                            page = response.getIntValue("page");
                        }

                        if(response.containsKey("total")){

                        }
                        if (response.containsKey("pages")) {
                            pages = response.getIntValue("pages");
                        }


                        if (response.containsKey("rows")) {
                            JSONArray mDataArray = response.getJSONArray("rows");
                            if (mDataArray != null && mDataArray.size() > 0) {
                                int size = mDataArray.size();
                                List<ErpGoodsOutInWareHouseModel> mHasData = new ArrayList<>();

                                for (int i = 0; i < size; i++) {
                                    JSONObject jsonObject = mDataArray.getJSONObject(i);
                                    if (jsonObject != null) {
                                        ErpGoodsOutInWareHouseModel erpGoodsOutInWareHouseModel = ErpGoodsFortheHelper.getFortheModelForNet(jsonObject);
                                        // A row is kept only when parsing yields a model and
                                        // ErpUtils.isNotReturnBill returns false for its object
                                        // key.
                                        if(erpGoodsOutInWareHouseModel != null && !ErpUtils.isNotReturnBill(erpGoodsOutInWareHouseModel.getObject_key())){
                                            mHasData.add(erpGoodsOutInWareHouseModel);
                                        }
                                    }
                                }

                                // Rows are appended rather than replacing the list, so pages build
                                // up in load order. A page with no kept rows adds nothing.
                                erpForTheDetailAdapter.addList(mHasData);
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only stops the spinner. page and pages stay as they were, so
                    // the next load-more asks for the same page again.
                    mOrderToGoodsList.disMissRefreshAnimation();
                }
            });
        }


    }


    /**
     * Builds the launching intent. The stock object is cast to Serializable, so the caller must
     * pass a serializable stock, which initEvent reads back as ErpStockInfoModel.
     */
    public static void jumpErpStoreQueryDetailToGoodsActivity(Activity activity, ErpGoodsModel erpGoodsModel, Object object){
        Intent intent = new Intent(activity, ErpStoreQueryDetailToGoodsActivity.class);
        intent.putExtra("chooseGoods", erpGoodsModel);
        intent.putExtra("chooseStock", (Serializable) object);
        activity.startActivity(intent);
    }


}
