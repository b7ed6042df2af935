/*
 * Supplies the front cashier screen with store and product data. getCategoryProductData fetches
 * categories with their SKUs, parses them by hand into Realm beans, and stores them through
 * DbHandler before handing them to the listener; searchProductForKeywords then queries the stored
 * products locally. getStoreBaseInfo fetches the store's base info bean, while the stock filter in
 * getCategoryProductData reads a StoreBaseInfoBean from CashierConfigManager and applies only when
 * that manager holds one. saveTempOrder keeps carts in the same database, and getTempOrderNum
 * counts them. A single shared instance comes from getInstance.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.FrontCashierContrat;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.DeviceUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.PreferencesUtils;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FrontCashierModel implements FrontCashierContrat.IFrontCashierModel{
    /**
     * A single instance, created lazily and shared by every getInstance caller.
     */
    private static FrontCashierModel model;


    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static FrontCashierModel getInstance(){
        if(model == null){
            synchronized (FrontCashierModel.class){
                if(model == null){
                    model = new FrontCashierModel();
                }
            }
        }
        return model;
    }

    /**
     * The generic return value is always null; the categories arrive only through
     * responseListener.
     */
    @Override
    public <T> T getCategoryProductData(String storeId , final HttpResponseListener<List<CategoryProductBean>> responseListener) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("store_id",storeId);
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        // org_id is filled from the same company id preference as company_id.
        params.put("org_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        params.put("class_name", "store_member");
        // TODO: 时间戳
        params.put("timestamp", 0);
        //开启收款的库区，如果为null 就不过滤
        StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();
        // The stock filter is added only when the store info, its store_info and a non-empty
        // default stock id all exist. Otherwise stock_id is left out and products are not filtered
        // by stock.
        if(storeBaseInfoBean != null && storeBaseInfoBean.getStore_info() != null){
           String stockId = storeBaseInfoBean.getStore_info().getDefault_stock_id();
            if(!TextUtils.isEmpty(stockId)){
                params.put("stock_id",stockId);
            }
        }

        CashierApiService.getCategoryProducts(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(response != null){
                    try {
                       final List<CategoryProductBean> categoryProductBeens = parseCategoryBeanData( response);
                        // Storing and notifying share one posted runnable, so the categories are
                        // written through DbHandler before the listener receives them.
                        MainHandler.getInstance().post(new Runnable(){
                            @Override
                            public void run() {
                                DbHandler.addAll(categoryProductBeens);
                                responseListener.onSuccess(categoryProductBeens);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }else {
                    // A null array is reported with the back-data error string, not as an empty
                    // success.
                    responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_back_error)));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });

        return null;
    }

    /**
     * Builds one CategoryProductBean per array element, copying only the keys that are present.
     * Any exception inside an element is logged and that whole category is skipped, so later
     * categories still parse.
     */
    private List<CategoryProductBean> parseCategoryBeanData(JSONArray response) {
        List<CategoryProductBean> categoryProductBeens = new ArrayList<>();
        for(int i =0;i < response.size(); i++){
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                CategoryProductBean categoryProductBean = new CategoryProductBean();
                if(jsonObject.containsKey("category_name")){
                    categoryProductBean.setCategory_name(jsonObject.getString("category_name"));
                }
                if(jsonObject.containsKey("category_id")){
                    categoryProductBean.setCategory_id(jsonObject.getLongValue("category_id"));
                }
                // When skus is present, the category always gets a RealmList, empty if the array
                // is null or has no entries. When skus is absent, setSkus is never called.
                if(jsonObject.containsKey("skus")){

                    JSONArray skuJsonArr = jsonObject.getJSONArray("skus");
                    RealmList<ProductBean>  productBeens = new RealmList<>();
                    if(skuJsonArr != null && skuJsonArr.size() > 0){
                        for(int j = 0; j < skuJsonArr.size(); j++){
                            ProductBean productBean = new ProductBean();
                            JSONObject skuJsonObj = skuJsonArr.getJSONObject(j);
                            parseGoodBean(productBean, skuJsonObj);
                            productBeens.add(productBean);
                        }
                    }
                    categoryProductBean.setSkus(productBeens);
                }
                //全部商品分类
                categoryProductBeens.add(categoryProductBean);
            }catch (Exception e){
                e.printStackTrace();
                Log.e(this.getClass().getSimpleName(), "product parse error");
            }
        }
        return categoryProductBeens;
    }

    /**
     * Copies each SKU field only when its key exists and leaves the bean's defaults otherwise.
     * fastjson's getDoubleValue and getIntValue turn a JSON null into 0.
     */
    private void parseGoodBean(ProductBean productBean, JSONObject skuJsonObj) {
        if(skuJsonObj.containsKey("sku_id")){
            productBean.setSku_id(skuJsonObj.getString("sku_id"));
        }
        if(skuJsonObj.containsKey("sku_name")){
            productBean.setSku_name(skuJsonObj.getString("sku_name"));
        }
        if(skuJsonObj.containsKey("sku_no")){
            productBean.setSku_no(skuJsonObj.getString("sku_no"));
        }
        if(skuJsonObj.containsKey("unit")){
            productBean.setUnit(skuJsonObj.getString("unit"));
        }
        if(skuJsonObj.containsKey("unit_decimal")){
            productBean.setUnit_decimal(skuJsonObj.getIntValue("unit_decimal"));
        }
        if(skuJsonObj.containsKey("price")){
            productBean.setPrice(skuJsonObj.getDoubleValue("price"));
        }
        if(skuJsonObj.containsKey("old_price")){
            productBean.setOld_price(skuJsonObj.getDoubleValue("old_price"));
        }
        if(skuJsonObj.containsKey("is_weighing")){
            productBean.setIs_weighing(skuJsonObj.getBoolean("is_weighing"));
        }
        if(skuJsonObj.containsKey("thumbnail_pic")){
            productBean.setThumbnail_pic(skuJsonObj.getString("thumbnail_pic"));
        }
        if(skuJsonObj.containsKey("bmiddle_pic")){
            productBean.setBmiddle_pic(skuJsonObj.getString("bmiddle_pic"));
        }
        if(skuJsonObj.containsKey("original_pic")){
            productBean.setOriginal_pic(skuJsonObj.getString("original_pic"));
        }
        if(skuJsonObj.containsKey("stripe_code")){
            productBean.setStripe_code(skuJsonObj.getString("stripe_code"));
        }
        if(skuJsonObj.containsKey("unit_cost")){
            productBean.setUnit_cost(skuJsonObj.getString("unit_cost"));
        }
        if(skuJsonObj.containsKey("retail_price")){
            productBean.setRetail_price(skuJsonObj.getDoubleValue("retail_price"));
        }
        // The deposit has its own try, so a bad ud_product_deposit value loses only the deposit,
        // and the product is still added to its category.
        try{
            if(skuJsonObj.containsKey("ud_product_deposit")){
                productBean.setProduct_deposit(skuJsonObj.getDoubleValue("ud_product_deposit"));
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(this.getClass().getSimpleName(), "product deposit parse error");
        }
    }

    @Override
    public void saveTempOrder(CartBean cartBean) {
        // Adds the cart to the local database; getTempOrderNum counts these saved carts.
        DbHandler.add(cartBean);
    }

    @Override
    public List<ProductBean> searchProductForKeywords(String keywords) {
        // Matches the keywords as a substring of sku_no, sku_name or stripe_code, and any one
        // field is enough. The RealmResults returned are bound to the Realm instance from
        // DbHandler.getRealm().
        RealmResults<ProductBean> productList = DbHandler.getRealm().where(ProductBean.class).contains("sku_no", keywords).or().contains("sku_name", keywords).or().contains("stripe_code", keywords).findAll();

        return productList;
    }

    @Override
    public <T> T getStoreBaseInfo(final HttpResponseListener<StoreBaseInfoBean> responseListener) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0l));
        // The timestamp is sent in whole seconds, so 1234567 ms becomes 1234.
        params.put("timestamp", System.currentTimeMillis()/1000);
        params.put("device_no", DeviceUtils.getDeviceIdCode());
        CashierApiService.getStoreBaseInfo(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null reply fails with the back-data error, and a bind failure fails with the
                // parse-error string.
                if(response != null){
                    try {
                        StoreBaseInfoBean storeBaseInfoBean = JSON.parseObject(response.toJSONString(), StoreBaseInfoBean.class);
                        responseListener.onSuccess(storeBaseInfoBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }else {
                    responseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_back_error)));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
        // As in getCategoryProductData, this returns null and the bean arrives only through the
        // listener.
        return null;
    }

    @Override
    public long getTempOrderNum() {
      // Counts every stored CartBean row, so the number covers all carts saved through
      // saveTempOrder.
      long allCount = DbHandler.findAllCount(CartBean.class);
        return allCount;
    }

}
