/*
 * Forwards goods-list and fuzzy-search requests to NetworkLayerApi with the caller's parameters
 * and listeners. It holds no state, so callers build the parameters and handle the responses
 * themselves.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.io.NetworkLayerApi;

import java.util.Map;

public class ToolsGoodsListManager {

    public void getDataForService(Map<String,Object> mParameter,Response.Listener<JSONObject> successListener,Response.ErrorListener errorListener){
        NetworkLayerApi.getErpGoodsSalesData(mParameter, successListener,errorListener);
    }

    public void searchGoodsForNet(Map<String,Object> mParameter, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        NetworkLayerApi.getGoodsForFuzzySearch(mParameter,successListener,errorListener);
    }

}
