/*
 * Sends store-patrol requests through NetworkLayerApi and turns the replies into beans. Each
 * request carries the company id read from preferences, defaulting to 0 when none is stored.
 * fastjson parses each reply by writing the received JSON back to text and binding it to the bean
 * class, and the result goes to the caller's HttpResponseListener. Volley errors reach that
 * listener as an HttpResponseException. deleteStorePatrol takes no callback and only reports
 * failure with a toast.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStoreBean;
import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseStorePatrolBean;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CruiseShopModel {

    /**
     * 获取巡店预备信息 并本地存储
     */
    public void getPreMissionForNet() {

    }

    /**
     * 获取巡店预备信息 并回调
     */
    public void postAttendToNet(double lat, double lng, final HttpResponseListener<List<CruiseStoreBean>> httpResponseListener) {
        // Requests the patrol store list for the given coordinates, sent as doubles under the keys
        // lng and lat.
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        param.put("lng", lng);
        param.put("lat",lat);
        NetworkLayerApi.getPatrolStoreList(param,  new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A null body calls neither onSuccess nor onFailure, so the caller gets no
                // callback at all.
                if(response != null){
                    // An empty array parses to an empty list, which is still passed to onSuccess.
                    List<CruiseStoreBean> storeBeen = JSONArray.parseArray(response.toJSONString(),CruiseStoreBean.class);
                   httpResponseListener.onSuccess(storeBeen);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the Volley error's message text is kept, and it may be null.
                httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }


    /**
     * Fetches the patrol details of one store; currentStore must not be null, since its store id
     * is read before the request is built.
     */
    public void getCruiseShopTypeForNet(CruiseStoreBean currentStore, final HttpResponseListener<CruiseStorePatrolBean> httpResponseListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        param.put("store_id", currentStore.getStore_id());
        NetworkLayerApi.getStorePatrolInfo(param,  new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response != null){
                    CruiseStorePatrolBean cruiseStorePatrolBean = JSONObject.parseObject(response.toJSONString(), CruiseStorePatrolBean.class);
                    httpResponseListener.onSuccess(cruiseStorePatrolBean);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }


    /**
     * 上传巡店签到信息
     */
    public void postAttendShopToNet(){

    }

    /**
     * 上传巡店签退信息
     */
    public void postLeaveShopToNet(){

    }


    /**
     * Asks the server to delete one patrol bill, whose id is read from the JSON header string of
     * storeBeen.
     */
    public void deleteStorePatrol(CruiseStorePatrolBean storeBeen) {
        HashMap<String, Object> mParam = new HashMap<>();
        // Here the preference value is passed boxed, while the other requests unbox it to a long.
        mParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        JSONArray ids = new JSONArray();
        JSONObject jsonObject = JSON.parseObject(storeBeen.getHeader());
        // If parsing the header yields null, nothing is sent and no message is shown.
        if (jsonObject != null){
            ids.add(jsonObject.getLongValue("id"));
            // The ids go out as JSON text: a header id of 42 becomes "[42]".
            mParam.put("delete_ids", ids.toJSONString());
            mParam.put("object_key", "bill_patrol_store");
            // Success is ignored, and a failure only shows the network-error toast, so the caller
            // cannot tell whether the delete went through.
            NetworkLayerApi.sendHandlerDeleteData(mParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }
}
