/*
 * Fetches a store's promotion rules and flattens them into PromotionRuleBean entries, keeping the
 * result in a static in-memory cache for a limited time. getStorePromotionInfo serves a non-empty,
 * unexpired cached list straight away; otherwise it requests the rules through CashierApiService,
 * converts each promotion's sale_rule JSON, stores the list with setCacheBean and only then
 * reports it. Because the cache map is static and keyed by the single key "cache", every caller
 * shares one list. clearCache and expiry inside getCacheBean both empty it, which forces the next
 * call back to the network.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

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
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionCacheBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionRuleBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.PromotionSelectContract;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionSelectModel implements PromotionSelectContract.IPromotionSelectModel{

    /**
     * Lazily created shared instance, built inside getInstance under a class lock.
     */
    private static PromotionSelectModel model;

    /**
     * Holds at most one entry under the key "cache". It stays null until the first setCacheBean
     * call.
     */
    private static Map<String,PromotionCacheBean> cacheBeanMap;
    //缓存有效时间 半小时
    private static final long VALIDITY_TIME = 30 * 60 * 1000;

    /**
     * The null check is repeated inside the synchronized block so that two threads passing the
     * first check together still create only one instance.
     */
    public static PromotionSelectModel getInstance(){
        if(model == null){
            synchronized (PromotionSelectModel.class){
                if(model == null){
                    model = new PromotionSelectModel();
                }
            }
        }
        return model;
    }

    /**
     * Returns true when nothing valid is cached, because the rules are unknown and a fetch may
     * still find some. It returns false only when an unexpired cached list is empty.
     */
    public boolean hasPromotionRules() {
        List<PromotionRuleBean> promotionRuleBeanList = getCacheBean();
        return promotionRuleBeanList == null || promotionRuleBeanList.size() > 0;
    }

    public void clearCache() {
        if(cacheBeanMap != null){
            cacheBeanMap.clear();
        }
    }

    /**
     * Returns the cached list while it is younger than VALIDITY_TIME, otherwise null. As a side
     * effect it clears an expired entry. Example: a list stored at time t is still returned at
     * t+1,799,999 ms but is cleared at t+1,800,000 ms.
     */
    private static List<PromotionRuleBean> getCacheBean(){
        List<PromotionRuleBean>  list = null;
        if(cacheBeanMap != null && cacheBeanMap.get("cache") != null){
            PromotionCacheBean cacheBean = cacheBeanMap.get("cache");
            long timeNow = System.currentTimeMillis();
            if(timeNow - cacheBean.getTimestamp() < VALIDITY_TIME){
                list = cacheBean.getPromotionBeen();
            }else{
                cacheBeanMap.clear();
            }
        }
        return list;
    }

    /**
     * Reuses the existing cache bean if there is one and refreshes its timestamp, so each store
     * restarts the validity window.
     */
    private static void setCacheBean(List<PromotionRuleBean> promotionBeen){
        if(cacheBeanMap == null){
            cacheBeanMap = new HashMap<>();
        }
        PromotionCacheBean cacheBean = cacheBeanMap.get("cache");
        if(cacheBean == null){
            cacheBean = new PromotionCacheBean();
        }
        cacheBean.setTimestamp(System.currentTimeMillis());
        cacheBean.setPromotionBeen(promotionBeen);
        cacheBeanMap.put("cache",cacheBean);
    }

    @Override
    public void getStorePromotionInfo(String storeId, final HttpResponseListener<List<PromotionRuleBean>> promotionListener ) {
        // An expired or empty cached list counts as a miss, so an empty result is fetched again on
        // every call.
        List<PromotionRuleBean> promotionBeanList = getCacheBean();
        if( CollectionUtils.isNotEmpty(promotionBeanList)){
            promotionListener.onSuccess(promotionBeanList);
        }else{
            Map<String ,Object> param = new HashMap<>();
            // The company id is read from preferences and defaults to 0 when it was never saved.
            param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
            param.put("store_id", storeId);
            CashierApiService.getStorePromotionInfo(param, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    if(response != null){
                        try {
                            List<PromotionRuleBean> ruleBeanList = new ArrayList<PromotionRuleBean>();
                            for(int i=0 ;i < response.size() ; i++){
                                PromotionBean promotionBean = JSON.parseObject(response.getJSONObject(i).toJSONString(),PromotionBean.class);
                                PromotionRuleBean ruleBean ;
                                // sale_rule may hold a single object or an array. Any other parsed
                                // value, such as a plain number, produces no rule for that
                                // promotion.
                                Object rule = JSON.parse(promotionBean.getSale_rule());
                                // A single object becomes one rule of type 0, with the discount
                                // type and amount taken from its "type" and "discount" keys.
                                if(rule instanceof JSONObject){
                                    ruleBean = new PromotionRuleBean();
                                    ruleBean.setType(0);
                                    ruleBean.setDiscount_type(((JSONObject)rule).getIntValue("type"));
                                    ruleBean.setDiscount_amount(((JSONObject)rule).getDoubleValue("discount"));
                                    ruleBean.setId(promotionBean.getId());
                                    ruleBean.setActivity_type(promotionBean.getActivity_type());
                                    ruleBean.setActivity_name(promotionBean.getActivity_name());
                                    ruleBean.setSale_type_id(promotionBean.getSale_type_id());
                                    ruleBean.setSale_scope(promotionBean.getSale_scope());
                                    ruleBeanList.add(ruleBean);
                                }else if(rule instanceof JSONArray){
                                    int size = ((JSONArray) rule).size();
                                    for(int j = 0; j < size ; j++){
                                        ruleBean = JSON.parseObject(((JSONArray) rule).getJSONObject(j).toJSONString(),PromotionRuleBean.class);
                                        ruleBean.setType(1);
                                        ruleBean.setId(promotionBean.getId());
                                        ruleBean.setActivity_type(promotionBean.getActivity_type());
                                        ruleBean.setActivity_name(promotionBean.getActivity_name());
                                        ruleBean.setSale_type_id(promotionBean.getSale_type_id());
                                        ruleBean.setSale_scope(promotionBean.getSale_scope());
                                        ruleBeanList.add(ruleBean);
                                    }
                                }
                            }
                            // The list is cached before the listener runs, so a nested call made
                            // from onSuccess already sees the cached list.
                            setCacheBean(ruleBeanList);
                            promotionListener.onSuccess(ruleBeanList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            promotionListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                        }
                    }else{
                        promotionListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_back_error)));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    promotionListener.onFailure(new HttpResponseException(error.getMessage()));
                }
            });
        }
    }
}
