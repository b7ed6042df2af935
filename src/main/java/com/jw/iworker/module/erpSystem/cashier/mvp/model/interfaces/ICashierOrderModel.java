package com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces;

import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierOrderActionResponseBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReturnOrderConverDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.MemberRechangeBillBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.RelatedReturnOrderDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ReturnOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierOrderReturnPrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierPreSalePrintBillBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSaleBillSettlePrintBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order, payment, return and receipt operations of the cashier. Results come back through
 * HttpResponseListener callbacks. The methods returning generic T hand back the request parameters
 * they were called with, so a caller can tell whether a late response still belongs to its current
 * request. T is inferred at the call site, so assigning it to a type other than the one the
 * implementation returns fails with ClassCastException.
 */
public interface ICashierOrderModel{

    /**
     * 获取订单列表数据
     * @param params 请求参数
     * @param responseListener 响应结果回调所需参数
     * @param <T> 响应结果类型
     * @return 当前请求参数，用于请求返回结果判断
     * **/
    <T> T getOrderListData(Map<String, Object> params, HttpResponseListener<List<TradeOrderBean>> responseListener);

    /**
     * 获取会员充值账单列表
     * @param params 请求参数
     * @param responseListener 响应结果回调
     */
    void getMemberRechargeBillListData(Map<String, Object> params, HttpResponseListener<List<MemberRechangeBillBean>> responseListener);

    /**
     * 获取订单详情
     * @param params 请求参数
     * @param responseListener 响应结果回调所需参数
     * @param <T> 响应结果类型
     * @return 当前请求参数，用于请求返回结果判断
     * **/
    <T> T getOrderDetail(Map<String, Object> params, HttpResponseListener<TradeOrderBean> responseListener);

    /**
     * 提交订单并获取网络订单详情
     * @param params    //请求参数
     * @param responseListener  //响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  当前请求参数，用于请求返回结果判断
     */
    <T> T postOrderInfo(Map<String, Object> params, HttpResponseListener<TradeOrderBean> responseListener);

    /**
     * 提交支付请求
     * @param params    //请求参数
     * @param responseListener  //响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  当前请求参数，用于请求返回结果判断
     */
    <T> T postOrderPay(Map<String, Object> params, HttpResponseListener<OrderPayStatusBean> responseListener);

    /**
     * 取消订单请求
     * @param params    //请求参数
     * @param responseListener  //响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  当前请求参数，用于请求返回结果判断
     */
    <T> T cancelOrderRequest(Map<String, Object> params, HttpResponseListener<CashierOrderActionResponseBean> responseListener);

    /**
     * 关闭订单请求
     * @param params    //请求参数
     * @param responseListener  //响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  当前请求参数，用于请求返回结果判断
     */
    <T> T closeOrderRequest(Map<String, Object> params, HttpResponseListener<CashierOrderActionResponseBean> responseListener);

    /**
     * 查询订单状态
     * @param params    //请求参数
     * @param responseListener  //响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  当前请求参数，用于请求返回结果判断
     */
    <T> T queryOrderStatus(Map<String, Object> params, HttpResponseListener<OrderPayStatusBean> responseListener);

    /**
     * 获取退单列表数据
     * @param params 请求参数
     * @param responseListener  响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  响应结果类型
     */
    <T> T getOrderReturnListData(Map<String, Object> params, HttpResponseListener<List<ReturnOrderBean>> responseListener);

    /**
     * 生成退货单操作
     * @param params    //请求参数
     * @param responseListener  //响应结果回调所需参数
     * @param <T>   //响应结果类型
     * @return  响应结果类型
     */
    <T> T postOrderReturnBill(Map<String, Object> params, HttpResponseListener<TradeOrderBean> responseListener);

    /**
     * 将支付参数实例转换成请求参数
     * @param payParamsBean  支付参数
     * @return  请求参数
     */
    Map<String, Object> getParamsFromPayParamsBean(String orderNum, CashierPayParamsBean payParamsBean);

    /**
     * 获取转售订单详情
     * @param params    请求参数
     * @param responseListener  响应结果回调所需参数
     */
    void getConverOrderReturnDetail(Map<String, Object> params, HttpResponseListener<CashierReturnOrderConverDetailBean> responseListener);

    /**
     * 获取转售单退单详情
     * @param params    请求参数
     * @param responseListener  响应结果回调
     */
    void getOrderReturnDetail(HashMap<String, Object> params, HttpResponseListener<RelatedReturnOrderDetailBean> responseListener);

    /**
     * 计算预存金额的总价
     *
     * @param cartBean 订单实例
     */
    double calculateDepositTotalForCart(CartBean cartBean);

    /**
     * 转换预售单详细结算收银小票数据
     * @param cartBean 预售订单实例
     */
    CashierPreSalePrintBillBean converPreSaleOrderSettlePrintBean(TradeOrderBean cartBean);

    /**
     * 转换销售单详细结算收银小票数据
     * @param cartBean 订单实例
     */
    CashierSaleBillSettlePrintBean converSaleOrderSettlePrintBean(TradeOrderBean cartBean);

    /**
     * 转换订单退单小票数据
     * @param orderBean 订单实例
     */
    CashierOrderReturnPrintBean converOrderReturnPrintBean(TradeOrderBean orderBean);
}
