/*
 * Fetches contract signing report data over the network and hands the parsed results to a
 * callback. One shared instance serves both the organization-level request and the per-user
 * request. Each request wraps the callback in Volley listeners that parse the JSON reply with
 * CompletedRateParse. A null reply and a network error report the same fixed message through
 * onFailed in both requests, and the organization request also reports it when parsing yields
 * null.
 */
package com.jw.iworker.module.ppc.contract.model;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateDetailInfo;
import com.jw.iworker.module.flow.returnMoney.bean.CompletedRateOrgInfo;
import com.jw.iworker.module.flow.returnMoney.parse.CompletedRateParse;
import com.jw.iworker.module.ppc.contract.contractSignContract.ContractSignReportContract;

import java.util.Map;

public class ContractSignReportModel implements ContractSignReportContract.ReportModel {

    /**
     * Lazily created shared instance, filled by getInstance.
     */
    private static ContractSignReportModel model;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ContractSignReportModel getInstance() {
        if (model == null) {
            synchronized (ContractSignReportModel.class) {
                if (model == null) {
                    model = new ContractSignReportModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getReportDataFromNet(Map<String, Object> params, final ContractSignReportContract.CallBack callBack) {
        NetworkLayerApi.getContractSignReport(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    CompletedRateOrgInfo completedRateOrgInfo = CompletedRateParse.completedRateOrgInfoParse(response);
                    if (completedRateOrgInfo == null) {
                        callBack.onFailed("暂无数据");
                    } else {
                        callBack.onSuccess(completedRateOrgInfo);
                    }
                } else {
                    callBack.onFailed("暂无数据");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailed("暂无数据");
            }
        });
    }

    @Override
    public void getUserReportDataFromNet(Map<String, Object> params, final ContractSignReportContract.CallBack callBack) {
        NetworkLayerApi.getUserContractSignReport(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    CompletedRateDetailInfo info = CompletedRateParse.completedRateDetailInfoParse(response);
                    callBack.onSuccess(info);
                } else {
                    callBack.onFailed("暂无数据");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailed("暂无数据");
            }
        });
    }
}
