/*
 * Fetches reconciliation data for the cashier check and turns it into a CashierCheckPrintBean
 * ready to print. The company id is added to the caller's params and the request goes through
 * CashierApiService. The JSON reply is parsed with fastjson, the store name and current cashier
 * account name from CashierConfigManager are stamped onto the bean, and the bean goes to the
 * listener. Parse errors and Volley errors both reach onFailure.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierCheckPrintBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierCheckContrat;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.PreferencesUtils;

import java.util.Map;

public class CashierCheckModel implements CashierCheckContrat.ICashierCheckModel {
    @Override
    public void getReconciliationData(Map<String, Object> params, final HttpResponseListener<CashierCheckPrintBean> listener) {
        // Writes into the caller's map in place; with no stored company id the preference default
        // 0L is sent.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        CashierApiService.getReconciliationData(params,new Response.Listener<JSONObject>(){

            @Override
            public void onResponse(JSONObject response) {
                try{
                    // The reply is turned back into a string and reparsed so fastjson can bind it
                    // to the bean class.
                    CashierCheckPrintBean cashierCheckPrintBean = JSONObject.parseObject(response.toJSONString(),CashierCheckPrintBean.class);
                    if(null != cashierCheckPrintBean){
                        // The server reply does not carry these names, so they are filled from the
                        // locally held store configuration before the bean is passed on.
                        cashierCheckPrintBean.setShopName(CashierConfigManager.getInstance().getStoreName());
                        cashierCheckPrintBean.setCashierAccountName(CashierConfigManager.getInstance().getCurCashierAccountName());
                        listener.onSuccess(cashierCheckPrintBean);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // The user sees a localized parse-error message from resources, not the
                    // exception text.
                    listener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

}
