/*
 * Lists a product's in/out records for one chosen warehouse, fetched a page at a time from the
 * server into a pull-to-refresh list. initEvent reads the product and warehouse from the intent,
 * builds the adapter and wires a click listener that opens a record's bill. initData attaches the
 * adapter and loads page 1, and later pages come from refreshMore. Because initData uses the
 * adapter built in initEvent, it relies on initEvent having run first. The page and pages fields
 * are shared by the request callback and the refresh handler.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.query;

import android.content.Intent;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓库商品出入库详情记录
 */
public class ErpWareHouseQueryDetailToGoodsActivity extends BaseActivity {

    private MySwipeRefreshLayout mOrderToGoodsList;

    /**
     * erpGoodsModel 商品实体
     * object 仓库信息对象(选择)
     */
    private ErpGoodsModel erpGoodsModel;
    /**
     * Supplies stock_id for every request and the name passed to the adapter; requests dereference
     * it, so the chooseStock extra must be present.
     */
    private ErpStockInfoModel object;

    private ErpForTheDetailAdapter erpForTheDetailAdapter;
    /**
     * Both start at 1, so refreshMore loads nothing until a response reports more than one page.
     */
    private int page = 1, pages = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.ErpWareHouseQueryDetailToGoodsActivity;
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
        setText(getString(R.string.erp_in_out_ware_house_detail));
        setLeftDefault();
        Intent intent = getIntent();
        if (intent.hasExtra("chooseGoods")) {
            erpGoodsModel = (ErpGoodsModel) intent.getSerializableExtra("chooseGoods");
        }
        if (intent.hasExtra("chooseStock")) {
            object = (ErpStockInfoModel) intent.getSerializableExtra("chooseStock");
        }
        // When no warehouse or name is available, the adapter gets an empty string instead of
        // null.
        erpForTheDetailAdapter = new ErpForTheDetailAdapter(getBaseContext(), object == null || TextUtils.isEmpty(object.getName()) ? "" : object.getName());
        erpForTheDetailAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position is checked against the adapter's item count before the row is read.
                if (position >= 0 && position < erpForTheDetailAdapter.getItemCount()) {
                    ErpGoodsOutInWareHouseModel erpForTheModel = erpForTheDetailAdapter.getDataAtPosition(position);
                    if (erpForTheModel != null) {
                        long id = erpForTheModel.getBill_id();
                        String objectKey = erpForTheModel.getObject_key();
                        // Opening-stock records have no bill to open, so tapping them does
                        // nothing.
                        if (objectKey.equals("bill_stock_init")) {
                            return;
                        }
                        // These bill types open in the generic template detail screen using the
                        // object key and bill id. Every other type goes through ToolsHelper.
                        if (objectKey.equals(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key()) ||
                                objectKey.equals(ErpCommonEnum.BillType.STOCK_RETURN_BILL.getObject_key()) ||
                                objectKey.equals(ErpCommonEnum.BillType.STOCK_OUT_DISTRIBUTION.getObject_key())||
                                objectKey.equals(ErpCommonEnum.BillType.PURCHASE_STOCK_IN.getObject_key()))
                            {
                            Intent intent = new Intent(ErpWareHouseQueryDetailToGoodsActivity.this, ToolsAllTemplateDetailActivity.class);
                            intent.putExtra(ToolsAllTemplateDetailActivity.OBJECT_KEY, erpForTheModel.getObject_key());
                            intent.putExtra(ToolsAllTemplateDetailActivity.DATA_ID, erpForTheModel.getBill_id());
                            startActivity(intent);
                        } else {
                            ToolsHelper.jumpToolsErpDetail(activity, id, objectKey);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The list always starts from page 1 and requests it right away.
        page = 1;
        mOrderToGoodsList.setAdapter(erpForTheDetailAdapter);
        mOrderToGoodsList.setRefreshAction(refreshInterface, true);
        getErpStockInventoryDetailList(page);
    }

    MySwipeRefreshLayout.RefreshInterface refreshInterface = new MySwipeRefreshLayout.RefreshInterface() {
        @Override
        public void refreshNew() {
            // Pulling down only stops the animation and does not reload, so the list grows only
            // through refreshMore.
            mOrderToGoodsList.disMissRefreshAnimation();
        }

        @Override
        public void refreshMore() {
            // Loads the next page only while one remains. With page 2 of 3 it requests page 3, and
            // with page 3 of 3 it only stops the animation.
            if (page < pages) {
                getErpStockInventoryDetailList(page + 1);
            } else {
                mOrderToGoodsList.disMissRefreshAnimation();
            }
        }
    };

    private void getErpStockInventoryDetailList(final int mPage) {
        // The company id is read from preferences and defaults to 0 when it is not stored.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", company_id);
        param.put("stock_id", object.getId());
        param.put("sku_id", erpGoodsModel.getId());
        param.put("page", mPage);
        NetworkLayerApi.getErpStockInventoryDetailList(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The animation is stopped before parsing, so it ends even when the response
                // carries no rows.
                mOrderToGoodsList.disMissRefreshAnimation();
                if (response != null) {
                    if (response.containsKey("page")) {
                        // page moves forward only when the server reports it. After a failed
                        // request, the next pull retries the same page.
                        page = response.getIntValue("page");
                    }
                    if (response.containsKey("pages")) {
                        pages = response.getIntValue("pages");
                    }
                    if (response.containsKey("rows")) {
                        JSONArray mDataArray = response.getJSONArray("rows");
                        if (mDataArray != null && mDataArray.size() > 0) {

                            int size = mDataArray.size();
                            List<ErpGoodsOutInWareHouseModel> mHasData = new ArrayList<ErpGoodsOutInWareHouseModel>();
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = mDataArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    ErpGoodsOutInWareHouseModel erpGoodsOutInWareHouseModel = ErpGoodsFortheHelper.getFortheModelForNet(jsonObject);
                                    // Rows are kept only when ErpUtils.isNotReturnBill returns
                                    // false for their object key. All other rows are dropped
                                    // before they reach the adapter.
                                    if (erpGoodsOutInWareHouseModel != null&& !ErpUtils.isNotReturnBill(erpGoodsOutInWareHouseModel.getObject_key()))
                                        mHasData.add(erpGoodsOutInWareHouseModel);
                                }
                            }
                            // Each page is passed to addList as it arrives, so the rows follow the
                            // order in which pages were loaded.
                            erpForTheDetailAdapter.addList(mHasData);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the spinner is stopped and page and pages stay unchanged.
                mOrderToGoodsList.disMissRefreshAnimation();

            }
        });
    }
}
