/*
 * Fetches return-money report data over the network and passes it, parsed into beans, to a
 * contract callback. Each method sends its parameter map through NetworkLayerApi. When the JSON
 * reply is not null, it parses the reply with CompletedRateParse and calls onSuccess. It calls
 * onFailed with a short message when the reply is null or the request errors. One shared instance
 * comes from getInstance, and the class keeps no other state, so concurrent requests do not
 * interfere inside it.
 */
package com.jw.iworker.module.flow.returnMoney.model;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.flow.returnMoney.contract.ReturnMoneyReportContract;
import com.jw.iworker.module.flow.returnMoney.parse.CompletedRateParse;

import java.util.Map;

public class ReturnMoneyReportModel implements ReturnMoneyReportContract.ReportModel {
    private static ReturnMoneyReportModel model;
    /**
     * Creates the shared instance lazily. It checks for null both outside and inside the class
     * lock, so the lock is taken only while no instance exists yet.
     */
    public static ReturnMoneyReportModel getInstance(){
        if (model == null){
            synchronized (ReturnMoneyReportModel.class){
                if (model == null){
                    model = new ReturnMoneyReportModel();
                }
            }
        }
        return model;
    }
    @Override
    public void getReportDataFromNet(Map<String, Object> param, final ReturnMoneyReportContract.CallBack callBack) {

        // A null reply and a null parse result both end in the same no-data message, and a Volley
        // error ends in the network-failure message. The callback therefore cannot tell an empty
        // reply from a missing one.
        NetworkLayerApi.requestTotalBackMoney(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null){
                    CompletedRateOrgInfo reportInfo = CompletedRateParse.completedRateOrgInfoParse(response);
                    if (reportInfo == null){
                        callBack.onFailed("暂无数据");
                    }else {
                        callBack.onSuccess(reportInfo);
                    }

                }else {
                    callBack.onFailed("暂无数据");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailed("网络请求失败");
            }
        });
    }



    @Override
    public void getUserReportDataFromNet(Map<String, Object> param, final ReturnMoneyReportContract.CallBack callBack) {

        NetworkLayerApi.requestUserBackMoney(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null){
                    // completedRateDetailInfoParse always returns a new object. Any non-null reply
                    // is therefore reported as success, even one with none of the expected keys,
                    // which leaves every field of the bean null.
                    CompletedRateDetailInfo completedRateDetailInfo = CompletedRateParse.completedRateDetailInfoParse(response);
                    callBack.onSuccess(completedRateDetailInfo);
                }else {
                    callBack.onFailed("暂无数据");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailed("网络请求失败");
            }
        });
    }
}
