/*
 * Declares the cashier member operations: adding or updating a member, loading member details,
 * paying a recharge and checking its payment status. Each of these reports its result through an
 * HttpResponseListener callback instead of returning it. One synchronous method turns the
 * collected member and payment data into a recharge print bean.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierMemberRechargePrintBean;

import java.util.Map;

public interface ICashierMemberModel{

    /**
     * 添加或更新会员信息
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void addOrUpdateMember(Map<String, Object> params, HttpResponseListener<CashierMemberBean> responseListener);

    /**
     * 获取会员基本信息
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void getMemberDetail(Map<String, Object> params, HttpResponseListener<CashierMemberBean> responseListener);

    /**
     * 会员充值支付
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void submitRechargePay(Map<String, Object> params, HttpResponseListener<OrderPayStatusBean> responseListener);

    /**
     * Checks the payment status of a submitted recharge. The outcome is passed to the listener as
     * a raw JSONObject rather than a typed bean.
     */
    void queryRechargePaySatatus(Map<String, Object> params, HttpResponseListener<JSONObject> responseListener);

    /**
     * Builds the recharge print data synchronously from the given sponser, order number, pay type,
     * member and payment-status beans.
     */
    CashierMemberRechargePrintBean converMemberRechargePrintBean(String sponser, String orderNo, String payType, CashierMemberBean memberBean, OrderPayStatusBean payStatusBean);

}
