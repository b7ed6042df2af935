package com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces;

import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierGoodPriceBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveConverOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reserve and pre-sale order operations: listing, detail, conversion into a sales order, the
 * latest retail prices, posting gifts or related sales bills, and marking a reserve order's
 * status. All except markResevreStatus report back through HttpResponseListener callbacks.
 * markResevreStatus takes no callback and returns nothing.
 */
public interface ICashierReserveOrderModel {

    /**
     * 获取预约单列表数据
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void getReserveOrderList(Map<String, Object> params, HttpResponseListener<List<CashierReserveOrderBean>> responseListener);


    /**
     * 获取预售单详情
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void getReserveOrderDetail(Map<String, Object> params, HttpResponseListener<CashierReserveOrderBean> responseListener);

    /**
     * 预售单转换成订单详情
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void getReserveOrderConverDetail(Map<String, Object> params, HttpResponseListener<CashierReserveConverOrderBean> responseListener);

    /**
     * 获取商品最新零售价
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void getLatestProductPrice(HashMap<String, Object> params, HttpResponseListener<List<CashierGoodPriceBean>> responseListener);

    /**
     * 标记预售单状态
     * @param reserveOrder 预售单
     */
    void markResevreStatus(CashierReserveOrderBean reserveOrder);

    /**
     * 提交预约单生成订单的商品关联赠送
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void postGiftBoundData(Map<String, Object> params, HttpResponseListener<TradeOrderBean> responseListener);

    /**
     * 提交单品关联销售单
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void postRelationSalesBill(Map<String, Object> params, HttpResponseListener<TradeOrderBean> responseListener);
}
