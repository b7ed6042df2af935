/*
 * Network side of report sort editing, with one call to load the current sort list and one to
 * submit a new order. Each method writes company_id and user_id from preferences into the caller's
 * map, defaulting to 0 when unset. It then calls NetworkLayerApi and turns the Volley outcome into
 * HttpResponseListener callbacks. Failures carry an HttpResponseException whose message comes from
 * app string resources or from the Volley error. Loading binds the array to ReportSortBean
 * objects, while submit ignores the response body and reports an empty string.
 */
package com.jw.iworker.module.homepage.ui.report.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.homepage.ui.report.bean.ReportSortBean;
import com.jw.iworker.util.PreferencesUtils;

import java.util.List;
import java.util.Map;

public class ReportSortEditModel implements ReportSortEditContact.IReportSortEditModel {
    @Override
    public void getCurReportSortData(Map<String, Object> params, final HttpResponseListener<List<ReportSortBean>> responseListener) {
        // Changes the caller's map in place and overwrites any company_id or user_id it already
        // held.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        NetworkLayerApi.getReportSortListData(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(response!=null){
                    try {
                        // Serializes the array back to text and reparses it to bind each element
                        // to ReportSortBean; elements that cannot be bound raise JSONException and
                        // become a parse-error failure.
                        List<ReportSortBean> reportSortBeens = JSON.parseArray(response.toJSONString(), ReportSortBean.class);
                        responseListener.onSuccess(reportSortBeens);
                    }catch (JSONException e){
                        e.printStackTrace();
                        // Uses the application context for the message, so it does not depend on
                        // any screen still being alive.
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                } else{
                    // A null body counts as a failure, with a message distinct from a parse error.
                    responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_back_error)));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Passes the Volley error's own message straight through to the listener.
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });

    }

    @Override
    public void submitCurReportSortData(Map<String, Object> params, final HttpResponseListener<String> responseListener) {
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        NetworkLayerApi.submitReportSortData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response!=null){
                    try {
                        // Any non-null JSON object counts as success whatever it contains, and the
                        // listener gets an empty string because nothing is read from the body.
                        responseListener.onSuccess("");
                    }catch (JSONException e){
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                } else{
                    // A null body is reported as a failure, the same way as in the load path.
                    responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_back_error)));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }
}
