/*
 * Static gateway to the payment endpoints of NetworkLayerApi: submit, cancel, close, query status,
 * and load store payment settings. Each public pay call picks a relative URL and goes through
 * postPay or getPayResult. Both share payBackListener, which turns the JSON reply into a
 * PayBackBean and reports to an IPayCallBack. getPayBasicInfo parses a StorePaySettingInfo
 * instead. For the only-save record type it rebuilds the method list from pay_info_json before
 * passing the object on. The class keeps no state, so calls are independent of each other.
 */
package com.jw.iworker.util.payManager.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.JSONParseUtils;
import com.jw.iworker.util.payManager.PayConst;
import com.jw.iworker.util.payManager.bean.PayBackBean;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.util.payManager.payInterface.IPayCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayModel {
    /**
     * Sends the caller's parameter map unchanged to the submit endpoint. The reply arrives as
     * PayBackBean or an error message.
     */
    public static void submitPay(Map<String,Object> parmas,IPayCallBack callBack){
        postPay("erp_client_tools/submit_pay.json",parmas,callBack);
    }

    /**
     * Cancelling goes through the bill-status handling endpoint, not a separate cancel endpoint.
     */
    public static void cancelPay(Map<String,Object> parmas,IPayCallBack callBack){
        postPay("erp_client_tools/handler_dispose_bill_status.json",parmas,callBack);
    }
    
    public static void closePay(Map<String,Object> parmas,IPayCallBack callBack){
        postPay("",parmas,callBack);
    }

    /**
     * Queries payment status through NetworkLayerApi.getPayResult. It shares the reply parsing of
     * the post calls.
     */
    public static void queryPayResult(Map<String,Object> parmas,IPayCallBack callBack){
        getPayResult("erp_client_tools/get_bill_payment_status.json",parmas,callBack);
    }

    private static void getPayResult(String url,Map<String, Object> parmas,final IPayCallBack callBack){
        NetworkLayerApi.getPayResult(url,parmas, payBackListener(callBack), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For a status query, a Volley error is reported with a fixed message. postPay
                // passes on the error's own message instead.
                callBack.onError("服务器请求错误");
            }
        });
    }

    private static void postPay(String url,Map<String, Object> parmas,final IPayCallBack callBack){
        NetworkLayerApi.postPay(url, parmas, payBackListener(callBack), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onError(error.getMessage());
            }
        });
    }

    /**
     * The payment and the result query both hand their reply to callBack as a PayBackBean; an
     * exception from parseObject is reported as a parse error.
     */
    private static Response.Listener<JSONObject> payBackListener(final IPayCallBack callBack){
        // A null result from parseObject is reported as a request error. The catch also wraps
        // callBack.onSuccess, so an exception thrown inside onSuccess is reported through onError
        // as a parse error.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                       // The already parsed JSONObject is written back to a string and parsed
                       // again so fastjson can bind it to the PayBackBean fields.
                       PayBackBean payBackBean = JSON.parseObject(response.toJSONString(),PayBackBean.class);
                    if(payBackBean != null){
                        callBack.onSuccess(payBackBean);
                    }else {
                        callBack.onError("服务器请求错误");
                    }

                }catch (Exception e){
                    callBack.onError("支付结果解析错误");
                }
            }
        };
    }

    /**
     * Same parsing as payBackListener, but failures go to an HttpResponseListener wrapped in
     * HttpResponseException. Every failure path, Volley errors included, ends in onFailure.
     */
    private static void postPay(String url,Map<String, Object> parmas,final HttpResponseListener<PayBackBean> listener){
        NetworkLayerApi.postPay(url, parmas, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    PayBackBean payBackBean = JSON.parseObject(response.toJSONString(),PayBackBean.class);
                    if(payBackBean != null){
                        listener.onSuccess(payBackBean);
                    }else {
                        listener.onFailure(new HttpResponseException("服务器请求错误"));
                    }

                }catch (Exception e){
                    listener.onFailure(new HttpResponseException("支付结果解析错误"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(new HttpResponseException("支付结果解析错误"));
            }
        });
    }

    /**
     * Loads the store's payment settings and hands the parsed StorePaySettingInfo to callBack.
     */
    public static void getPayBasicInfo(Map<String, Object> parmas,final IPayCallBack callBack){
        NetworkLayerApi.getStorePaySettingInfo(parmas,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    StorePaySettingInfo storePaySettingInfo = JSON.parseObject(response.toJSONString(),StorePaySettingInfo.class);
                    if(storePaySettingInfo != null){
                        // The list is rebuilt before onSuccess, so the caller already sees the
                        // filtered methods.
                        handlePayConfigList(storePaySettingInfo);
                        callBack.onSuccess(storePaySettingInfo);
                    }else {
                        callBack.onError("支付配置请求错误");
                    }

                }catch (JSONException e){
                    callBack.onError("支付配置解析错误");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onError(error.getMessage());
            }
        });
    }

    private static void handlePayConfigList(StorePaySettingInfo storePaySettingInfo){
        if(storePaySettingInfo != null){
            int recordTypeId = storePaySettingInfo.getRecord_type_id();
            // Only the only-save record type rebuilds the list. For any other type, pay_info stays
            // as parsed from the response.
            if(recordTypeId == PayConst.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE){
                List<PayConfig> payConfigs = new ArrayList<PayConfig>();
                String payInfoJson = storePaySettingInfo.getPay_info_json();
                 JSONArray jsonArray = (JSONArray) JSONArray.parse(payInfoJson);
                // The null check sits in the loop condition, so a null parse result leaves
                // payConfigs empty.
                for(int i = 0;jsonArray != null && i<jsonArray.size();i++){
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    // Status is read from the nested value object. For example,
                    // {"name":"CASH","pay_type_name":"Cash","value":{"status":"active"}} is kept
                    // because the comparison ignores case, while "inactive" or a missing status is
                    // skipped.
                    String status = JSONParseUtils.getJsonObjString(jsonObject,"value","status");
                    if("ACTIVE".equalsIgnoreCase(status)){
                        String code = JSONParseUtils.getJsonObjString(jsonObject,"name");
                        String pay_type_name = JSONParseUtils.getJsonObjString(jsonObject,"pay_type_name");
                        PayConfig payConfig = new PayConfig();
                        payConfig.setName(code);
                        payConfig.setPay_type_name(pay_type_name);
                        payConfigs.add(payConfig);
                    }
                }
                // When no entry is active, the parsed pay_info is left in place rather than
                // cleared.
                if(CollectionUtils.isNotEmpty(payConfigs)){
                    storePaySettingInfo.setPay_info(payConfigs);
                }
            }
        }
    }

}
