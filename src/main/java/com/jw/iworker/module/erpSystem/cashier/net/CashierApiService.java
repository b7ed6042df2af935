/*
 * Wraps each cashier backend call in a static method that resolves a relative path through
 * URLConstants.getUrl and hands it, with the caller's params map and both Volley callbacks, to
 * RequestHandler. No method keeps state or touches the response, so parsing and error handling are
 * left to the listeners. Methods named get, query or valid send GET, and the rest send POST. Five
 * GET methods expect a JSONArray and every other method a JSONObject. Some methods share an
 * endpoint, so for those the params map is the only thing that differs.
 */
package com.jw.iworker.module.erpSystem.cashier.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.io.base.RequestHandler;

import java.util.Map;

/**
 * 收银台的接口，路径见 CashierUrlConstans
 */
public class CashierApiService {

    /**
     * 会员新增、编辑
     */
    public static void addOrUpdateMember(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // This method has no branch, so adding and editing a member can differ only in the params
        // the caller passes.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_MEMBER_ADD_OR_EDIT_REQUEST_URL), params, listener, errorListener);
    }

    /**
     * 可查看的仓库、店面、机构
     */
    public static void getAllowedStoreListData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A GET whose listener takes a JSONObject, unlike getCategoryProducts below, which expects
        // an array.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.ERP_BASIC_GET_ALLOWED_VIEW_STROE_LIST), params, listener, errorListener);
    }

    /**
     * 店面的商品分类及商品
     */
    public static void getCategoryProducts(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // The listener is typed JSONArray, so this endpoint has to answer with a top-level array
        // rather than an object.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(CashierUrlConstans.GET_STORE_CATEGORY_AND_PRODUCT_URL), params, listener, errorListener);
    }

    /**
     * 获取指定模型的配置项
     */
    public static void getConfigData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Read side of the config endpoints; setConfigData posts to the matching write endpoint.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.COMMON_CONFIG_DATA_GET_URL), params, listener, errorListener);
    }

    /**
     * 商品最新零售价
     */
    public static void getLatestProductPrice(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Also typed JSONArray, so the reply has to be an array even when one product is asked
        // for.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(CashierUrlConstans.GET_GOODS_LATEST_PRODUCT_PRICE), params, listener, errorListener);
    }

    /**
     * 会员信息
     */
    public static void getMemberInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_MEMBER_INFO_DATA_URL), params, listener, errorListener);
    }

    /**
     * 收银台绑定的设备配置
     */
    public static void getPosBindConfig(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Read half of the device binding pair; postPosBindConfig writes through
        // POST_POS_BIND_CONFIG.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_POS_BIND_CONFIG), params, listener, errorListener);
    }

    /**
     * 对账
     */
    public static void getReconciliationData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Backs ICashierCheckModel's reconciliation fetch; any period limits travel in params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_CASHIER_RECONCILIATION_DATA_URL), params, listener, errorListener);
    }

    /**
     * 退货单详情
     */
    public static void getRelatedOrderReturnDetail(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses the same GET_SINGLE_BUSINESS_DATA endpoint as getTransactionOrderDetail, so only
        // params tell a return order from a sales order.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_SINGLE_BUSINESS_DATA), params, listener, errorListener);
    }

    /**
     * 订单关联的退货单
     */
    public static void getRelatedOrderReturnList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Typed JSONArray; the source order to match must be identified in params.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(CashierUrlConstans.GET_RELATED_ORDER_RETURN_LIST), params, listener, errorListener);
    }

    /**
     * 店面基础信息
     */
    public static void getStoreBaseInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_STORE_BASE_INFO_URL), params, listener, errorListener);
    }

    /**
     * 店面的促销规则
     */
    public static void getStorePromotionInfo(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // The path is a literal here, not a CashierUrlConstans field, so changes to that constants
        // class do not affect this call.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_basic/get_store_promotion.json"), params, listener, errorListener);
    }

    /**
     * 交易单据详情
     */
    public static void getTransactionOrderDetail(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same endpoint and verb as getRelatedOrderReturnDetail; the two methods differ only in
        // their names.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_SINGLE_BUSINESS_DATA), params, listener, errorListener);
    }

    /**
     * 交易列表
     */
    public static void getTransactionOrderList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Typed JSONArray; any paging or filter values come only from params.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(CashierUrlConstans.GET_TRANSACTION_LIST_URL), params, listener, errorListener);
    }

    /**
     * 赠品出库
     */
    public static void gitfOut(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts to POST_BILL_NEW_URL with nothing added here, so every field describing the
        // outbound bill comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_BILL_NEW_URL), params, listener, errorListener);
    }

    /**
     * 取消订单
     */
    public static void postCancelOrderRequest(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_CANCEL_ORDER_REQUEST_URL), params, listener, errorListener);
    }

    /**
     * 关闭订单
     */
    public static void postCloseOrderRequest(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_CANCEL_ORDER_REQUEST_URL), params, listener, errorListener);
    }

    /**
     * 销售单转退货单
     */
    public static void postConverOrderReturnDetail(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Shares GET_SALE_ORDER_CONVER_URL and the POST verb with postConverResevreOrderDetail, so
        // sale-to-return and presale-to-sale conversion differ only in params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_SALE_ORDER_CONVER_URL), params, listener, errorListener);
    }

    /**
     * 预售单转销售单
     */
    public static void postConverResevreOrderDetail(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_SALE_ORDER_CONVER_URL), params, listener, errorListener);
    }

    /**
     * 会员充值、退款
     */
    public static void postMemberRechargeBill(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Recharge and refund go through this one call, so params alone mark the direction.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_MEMBER_RECHARGE_REQUEST_URL), params, listener, errorListener);
    }

    /**
     * 提交订单
     */
    public static void postOrderInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Shares POST_HANDLER_BILL_CONVERT_AND_COMMIT_URL with postRelationSalesBill;
        // postReturnedBill uses the separate POST_HANDLER_BILL_CONVER_URL.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_HANDLER_BILL_CONVERT_AND_COMMIT_URL), params, listener, errorListener);
    }

    /**
     * 收银台支付
     */
    public static void postOrderPay(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The pay method and amounts ride in params; the result reaches the listener as a raw
        // JSONObject.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_CASHIER_ORDER_PAY_URL), params, listener, errorListener);
    }

    /**
     * 保存收银台绑定的设备配置
     */
    public static void postPosBindConfig(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Write half of the binding pair read by getPosBindConfig.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_POS_BIND_CONFIG), params, listener, errorListener);
    }

    /**
     * 提交预售单关联的销售单
     */
    public static void postRelationSalesBill(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_HANDLER_BILL_CONVERT_AND_COMMIT_URL), params, listener, errorListener);
    }

    /**
     * 提交退货单
     */
    public static void postReturnedBill(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses POST_HANDLER_BILL_CONVER_URL, a different constant from the commit endpoint used
        // for sales bills.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_HANDLER_BILL_CONVER_URL), params, listener, errorListener);
    }

    /**
     * 订单支付状态
     */
    public static void queryOrderStatus(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Shares GET_ORDER_PAY_STATUS_URL with queryRechargePayBillSatatus; params identify the
        // bill being checked.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_ORDER_PAY_STATUS_URL), params, listener, errorListener);
    }

    /**
     * 充值单支付状态
     */
    public static void queryRechargePayBillSatatus(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_ORDER_PAY_STATUS_URL), params, listener, errorListener);
    }

    /**
     * 保存某一类型的配置项
     */
    public static void setConfigData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Write counterpart of getConfigData.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.COMMON_CONFIG_DATA_POST_URL), params, listener, errorListener);
    }

    /**
     * 保存锁屏密码
     */
    public static void updateLockPwd(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paired with validLockPwd, which reads from GET_CASHIER_LOCK_PWD_URL; this call posts to
        // POST_CASHIER_LOCK_PWD_URL.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.POST_CASHIER_LOCK_PWD_URL), params, listener, errorListener);
    }

    /**
     * 获取锁屏密码（校验用）
     */
    public static void validLockPwd(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only fetches the stored value; any comparison with user input is left to the listener.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(CashierUrlConstans.GET_CASHIER_LOCK_PWD_URL), params, listener, errorListener);
    }
}
