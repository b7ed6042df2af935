/*
 * Wraps the member endpoints of CashierApiService behind one shared instance: looking up a member,
 * adding or updating one, submitting a recharge bill, and building the receipt bean for a
 * recharge. getMemberDetail, addOrUpdateMember and submitRechargePay pass the caller's map to the
 * service and parse the JSON reply with fastjson into a bean. They report the result through the
 * HttpResponseListener and turn Volley errors into an HttpResponseException carrying the error
 * message. converMemberRechargePrintBean makes no request. It combines the recharge amounts, the
 * member and the pay status with store and saler data from CashierConfigManager into a
 * CashierMemberRechargePrintBean.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierMemberRechargePrintBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierMemberModel;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.PreferencesUtils;

import java.util.Map;

public class CashierMemberModel implements ICashierMemberModel {

    /**
     * The shared instance, created on the first getInstance call.
     */
    private static CashierMemberModel model;

    /**
     * Private, so getInstance is the only source of instances.
     */
    private CashierMemberModel() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CashierMemberModel getInstance() {
        if (null == model) {
            synchronized (CashierMemberModel.class) {
                if (null == model) {
                    model = new CashierMemberModel();
                }
            }
        }
        return model;
    }


    @Override
    public void getMemberDetail(Map<String, Object> params, final HttpResponseListener<CashierMemberBean> httpResponseListener) {
        // Writes into the caller's map, so accurate=1 also stays in that map after the call.
        params.put("accurate",1);
        CashierApiService.getMemberInfo(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply with no rows key or an empty rows array is reported as onSuccess(null),
                // so "no member found" is a success with no bean. When several rows come back,
                // only the first is used.
                if(response.containsKey("rows") && response.getJSONArray("rows").size() >= 1){
                    // The row is cast to JSONObject and reserialized so fastjson can bind it to
                    // CashierMemberBean.
                    JSONObject memberInfo = (JSONObject) response.getJSONArray("rows").get(0);
                    try {
                        CashierMemberBean cashierMemberBean = JSON.parseObject(memberInfo.toJSONString(),CashierMemberBean.class);
                        httpResponseListener.onSuccess(cashierMemberBean);
                    }catch (JSONException e){
                        e.printStackTrace();
                        // A row that will not bind becomes a failure with the localized
                        // parse-error message.
                        httpResponseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }

                }else{
                    httpResponseListener.onSuccess(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stack trace is printed before the error message is passed on.
                error.printStackTrace();
                httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    @Override
    public void addOrUpdateMember(Map<String, Object> params, final HttpResponseListener<CashierMemberBean> httpResponseListener) {
        CashierApiService.addOrUpdateMember(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // As with lookups, a null reply is success with no bean, not a failure.
                if(null != response){
                    CashierMemberBean cashierMemberBean = JSON.parseObject(response.toJSONString(),CashierMemberBean.class);
                    httpResponseListener.onSuccess(cashierMemberBean);
                }else{
                    httpResponseListener.onSuccess(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                httpResponseListener.onFailure(new HttpResponseException(error.getMessage()));
            }
        });
    }

    @Override
    public void queryRechargePaySatatus(Map<String, Object> params, HttpResponseListener<JSONObject> httpResponseListener) {
        CashierApiService.queryRechargePayBillSatatus(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    public void submitRechargePay(Map<String, Object> params, final HttpResponseListener<OrderPayStatusBean> httpResponseListener) {
        // Writes into the caller's map; with no stored company id the preference default 0L is
        // sent.
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        CashierApiService.postMemberRechargeBill(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Unlike getMemberDetail and addOrUpdateMember, a null reply here is a failure
                // with the localized data-back error message. A recharge submission therefore
                // never succeeds without an OrderPayStatusBean.
                if(null != response){
                    try {
                        OrderPayStatusBean orderPayStatusBean = JSON.parseObject(response.toJSONString(),OrderPayStatusBean.class);
                        httpResponseListener.onSuccess(orderPayStatusBean);
                    }catch (JSONException e){
                        e.printStackTrace();
                        httpResponseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_parse_error)));
                    }
                }else{
                    httpResponseListener.onFailure(new HttpResponseException(IworkerApplication.getContext().getString(R.string.http_tip_data_back_error)));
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
     * Returns null unless both memberInfo and payStatusBean are non-null. Fields set before the
     * try are always filled. Inside the try, steps stop at the first exception, which is only
     * printed, so the bean is still returned with the later fields unset.
     */
    @Override
    public CashierMemberRechargePrintBean converMemberRechargePrintBean(String rechargeAmount, String donationAmount, String curAvailableAmount,CashierMemberBean memberInfo, OrderPayStatusBean payStatusBean) {
        CashierMemberRechargePrintBean cashierMemberRechargePrintBean = null;
        if(null != memberInfo && null != payStatusBean){
            cashierMemberRechargePrintBean = new CashierMemberRechargePrintBean();
            cashierMemberRechargePrintBean.setOrderNo(payStatusBean.getOrder_no());
            cashierMemberRechargePrintBean.setShopName(CashierConfigManager.getInstance().getStoreName());
            // These chained getters run outside the try, so a null store base info, store info or
            // selected saler throws out of the method. The cashier name is the store info's name.
            cashierMemberRechargePrintBean.setCashierName(CashierConfigManager.getInstance().getStoreBaseInfoBean().getStore_info().getName());
            cashierMemberRechargePrintBean.setSalerName(CashierConfigManager.getInstance().getSelectedSaler().getName());
            cashierMemberRechargePrintBean.setRechargeAmount(rechargeAmount);
            cashierMemberRechargePrintBean.setRechargeAccount(memberInfo.getName());
            try{
                // A null or empty donation becomes "0", both for the printed donation and for the
                // sum below.
                if(TextUtils.isEmpty(donationAmount)){
                    donationAmount = "0";
                }
                cashierMemberRechargePrintBean.setDonationAmount(donationAmount);

                ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(payStatusBean.getPay_way_code());
                // A pay way code that maps to no PayType prints "--".
                cashierMemberRechargePrintBean.setRechargeType(null == payType ? "--" : payType.getName());

                String time = payStatusBean.getBuild_date();
                cashierMemberRechargePrintBean.setRechargeTime(time);

                // Example: recharge "100", donation "" (so "0") and available "50.5" give 100.0 +
                // 0.0 + 50.5 = 150.5, printed as "150.5". A non-numeric recharge amount throws
                // here, after donation, type and time are already set.
                double total = Double.parseDouble(rechargeAmount) + Double.parseDouble(donationAmount);
                // A null available amount counts as 0. An empty string instead makes parseDouble
                // throw into the catch, which leaves the current amount unset.
                double availableAmountDouble = Double.parseDouble(null == curAvailableAmount ? "0" : curAvailableAmount);
                cashierMemberRechargePrintBean.setCurrentAmount("" + (total + availableAmountDouble));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return cashierMemberRechargePrintBean;
    }

}
