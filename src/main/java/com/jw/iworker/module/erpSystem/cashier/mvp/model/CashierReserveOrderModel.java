/*
 * Handles presale order requests for the cashier. Each network method writes the saved company id,
 * plus any fixed object keys, into the caller's parameter map and passes it to CashierApiService
 * with a Volley success listener and an error listener. It then parses the fastjson reply into a
 * bean and reports the outcome through the given HttpResponseListener. Single-object replies fail
 * when they are null or cannot be parsed, while list replies drop bad elements and still succeed.
 * markResevreStatus makes no request: it sets the gift and product all-out flags on an order that
 * is already loaded, and the model keeps no state of its own.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierGoodPriceBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveConverOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierReserveOrderModel;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预售数据
 */
public class CashierReserveOrderModel implements ICashierReserveOrderModel {


    /**
     * Fetches one presale order. company_id and object_key are put into the caller's map in place
     * and overwrite any values already held under those keys, so a reused map carries them into
     * later requests. The bean or the failure arrives only through responseListener.
     */
    @Override
    public void getReserveOrderDetail(final Map<String, Object> orderDetailReqParams,final HttpResponseListener<CashierReserveOrderBean> responseListener) {
        // The company id is read from preferences, with 0 as the fallback when none was saved.
        orderDetailReqParams.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        orderDetailReqParams.put("object_key", "bill_order_presale");
        CashierApiService.getTransactionOrderDetail(orderDetailReqParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null body becomes a failure with a fixed message rather than a null bean
                // passed to onSuccess.
                if(response == null){
                    responseListener.onFailure(new HttpResponseException("订单详情获取失败"));
                }else {
                    try {
                        // The reply is turned back into JSON text so fastjson can bind it to the
                        // bean class. A binding error lands in the catch and is reported with the
                        // generic parse-error string.
                        CashierReserveOrderBean orderBeen = JSON.parseObject(response.toJSONString(), CashierReserveOrderBean.class);
                        responseListener.onSuccess(orderBeen);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    /**
     * Follows the same flow as getReserveOrderDetail but posts to the conversion call. It also
     * adds rule_key and to_object_key beside object_key, so the request names both the source and
     * the target object key, and the reply is bound to CashierReserveConverOrderBean.
     */
    @Override
    public void getReserveOrderConverDetail(final Map<String, Object> orderDetailReqParams,final HttpResponseListener<CashierReserveConverOrderBean> responseListener) {
        orderDetailReqParams.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        orderDetailReqParams.put("object_key", "bill_order_presale");
        orderDetailReqParams.put("rule_key", "bill_order_presale_to_bill_order_sale");
        orderDetailReqParams.put("to_object_key", "bill_order_sale");
        CashierApiService.postConverResevreOrderDetail(orderDetailReqParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    responseListener.onFailure(new HttpResponseException("订单详情获取失败"));
                } else {
                    try {
                        CashierReserveConverOrderBean orderBeen = JSON.parseObject(response.toJSONString(), CashierReserveConverOrderBean.class);
                        responseListener.onSuccess(orderBeen);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    /**
     * Submits gift out-bound data with only company_id added. A null reply fails with a fixed
     * submit-failure message, and a parsed reply comes back as a TradeOrderBean.
     */
    @Override
    public void postGiftBoundData(Map<String, Object> giftOutBoundReqParams, final HttpResponseListener<TradeOrderBean> responseListener) {
        giftOutBoundReqParams.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        CashierApiService.gitfOut(giftOutBoundReqParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response == null){
                    responseListener.onFailure(new HttpResponseException("提交失败"));
                }else {
                    try {
                        TradeOrderBean tradeOrderBean = JSON.parseObject(response.toJSONString(), TradeOrderBean.class);
                        responseListener.onSuccess(tradeOrderBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    /**
     * Uses the same null check, parsing and error wrapping as postGiftBoundData, but sends through
     * postRelationSalesBill.
     */
    @Override
    public void postRelationSalesBill(Map<String, Object> salesBillReqParams, final HttpResponseListener<TradeOrderBean> responseListener) {
        salesBillReqParams.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        CashierApiService.postRelationSalesBill(salesBillReqParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response == null){
                    responseListener.onFailure(new HttpResponseException("提交失败"));
                }else {
                    try {
                        TradeOrderBean tradeOrderBean = JSON.parseObject(response.toJSONString(), TradeOrderBean.class);
                        responseListener.onSuccess(tradeOrderBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    /**
     * Loads presale orders as a list, parsing each array element on its own.
     */
    @Override
    public void getReserveOrderList(Map<String, Object> params, final HttpResponseListener<List<CashierReserveOrderBean>> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        CashierApiService.getTransactionOrderList(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<CashierReserveOrderBean> orderBeanList = new ArrayList<>();
                // Because the try sits inside the loop, one malformed element is logged and
                // dropped while the others are kept. For example, three elements with a bad second
                // one give a list of two.
                if(response != null && response.size() > 0){
                    for(int i =0;i < response.size(); i++){
                        JSONObject jsonObject = response.getJSONObject(i);
                        try {
                            CashierReserveOrderBean orderBeen = JSON.parseObject(jsonObject.toString(), CashierReserveOrderBean.class);
                            orderBeanList.add(orderBeen);
                        } catch (JSONException e) {
                            Log.e(CashierOrderModel.class.getSimpleName(), IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error));
                        }
                    }
                }
                // Success is reported even for a null or empty array; the list is then empty,
                // never null.
                responseListener.onSuccess(orderBeanList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    /**
     * Besides company_id, this adds class_name and the store id held by CashierConfigManager, so
     * that manager must already know the store when this is called.
     */
    @Override
    public void getLatestProductPrice(HashMap<String, Object> params, final HttpResponseListener<List<CashierGoodPriceBean>> httpResponseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        params.put("class_name", "store_order");
        params.put("store_id",CashierConfigManager.getInstance().getStoreId());
        CashierApiService.getLatestProductPrice(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<CashierGoodPriceBean> productPriceList = new ArrayList<>();
                if(response != null && response.size() > 0){
                    for(int i =0;i < response.size(); i++){
                        JSONObject jsonObject = response.getJSONObject(i);
                        try {
                            // Each price element is parsed alone, so a bad one is logged and
                            // skipped, as in getReserveOrderList.
                            CashierGoodPriceBean orderBeen = JSON.parseObject(jsonObject.toJSONString(), CashierGoodPriceBean.class);
                            productPriceList.add(orderBeen);
                        } catch (JSONException e) {
                            Log.e(CashierReserveOrderBean.class.getSimpleName(), IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error));
                        }
                    }
                }
                // As in getReserveOrderList, onSuccess gets an empty list when the array was null
                // or empty.
                httpResponseListener.onSuccess(productPriceList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    /**
     * Recomputes both all-out flags from the combined entries. For a null order or an entry list
     * that fails the non-empty check, it does nothing and leaves any earlier flags as they were.
     */
    @Override
    public void markResevreStatus(CashierReserveOrderBean tradeOrderBean) {
        if (tradeOrderBean != null && CollectionUtils.isNotEmpty(tradeOrderBean.getCombinEntrys())) {
            //是否全出标识
            boolean giftIsAllOut = true;
            boolean productIsAllOut = true;

            List<TradeOrderBean.TradeOrderEntryGoodBean> goods = tradeOrderBean.getCombinEntrys();
            // Each flag starts true and turns false once one entry of its kind still has
            // return_qty below qty; a kind with no entries keeps true. Example: a gift with qty 2
            // and return_qty 2 plus a product with qty 3 and return_qty 1 give a gift flag of true
            // and a product flag of false.
            for(TradeOrderBean.TradeOrderEntryGoodBean good :goods){
                    if(good.getReturn_qty() < good.getQty()){
                        // is_free decides which flag an unfinished entry clears: free entries
                        // count as gifts and all others as products.
                        if(good.is_free()){
                            giftIsAllOut = false;
                        }else {
                            productIsAllOut = false;
                        }
                    }
            }
            // Both flags are written after the loop, so they always reflect every entry together.
            tradeOrderBean.setGiftIsAllout(giftIsAllOut);
            tradeOrderBean.setProductIsAllOut(productIsAllOut);

      }
    }
}
