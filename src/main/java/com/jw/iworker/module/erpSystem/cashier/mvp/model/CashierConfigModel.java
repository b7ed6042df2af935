/*
 * Reads and writes store-scoped cashier configuration entries on the server through one shared
 * instance. Both calls build a map from the company id in preferences, the key, the current store
 * id from CashierConfigManager and the fixed type "store", so an entry is addressed by company,
 * store and key. saveConfig also sends the value, and the id when one is given, and passes the raw
 * JSONObject reply on. getConfig parses the reply into a CashierConfigBean. A Volley error becomes
 * an HttpResponseException holding the error's message.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierConfigBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierConfigModel;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.PreferencesUtils;

import java.util.HashMap;

public class CashierConfigModel implements ICashierConfigModel  {
    /**
     * The one instance handed out by getInstance; it stays null until the first call.
     */
    private static CashierConfigModel model;

    /**
     * Private, so instances can only come from getInstance.
     */
    private CashierConfigModel() {

    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static CashierConfigModel getInstance(){
        if(null == model){
            synchronized (CashierConfigModel.class){
                if(null == model){
                    model = new CashierConfigModel();
                }
            }
        }
        return model;
    }


    @Override
    public void saveConfig(String id, String key, String value,final HttpResponseListener<JSONObject> listener) {
        HashMap<String,Object> params = new HashMap<>();
        // With no stored company id the preference default 0L is sent.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        params.put("key",key);
        params.put("value",value);
        // The store id is read at call time, so switching stores in CashierConfigManager changes
        // which store's entry is written.
        params.put("type_id", CashierConfigManager.getInstance().getStoreId());
        params.put("type","store");
        // A null or empty id leaves the id key out of the request, while a non-empty id is sent
        // with the key and value.
        if(!TextUtils.isEmpty(id)){
            params.put("id",id);
        }
        CashierApiService.setConfigData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply goes back unparsed, so the caller reads whatever fields it needs from
                // the JSONObject.
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    @Override
    public void getConfig(String key, final HttpResponseListener<CashierConfigBean> listener) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        params.put("key",key);
        params.put("type_id", CashierConfigManager.getInstance().getStoreId());
        params.put("type","store");
        CashierApiService.getConfigData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null reply is reported as onSuccess(null), so callers treat a missing config
                // as success with no bean.
                if(null != response){
                    CashierConfigBean cashierConfigBean = JSON.parseObject(response.toJSONString(),CashierConfigBean.class);
                    listener.onSuccess(cashierConfigBean);
                }else{
                    listener.onSuccess(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }
}
