/*
 * Turns a trade order or a pay status into beans for the second screen and posts them on the
 * default EventBus. Each event is wrapped in an EventBusBean with an integer code: 9001011 for the
 * bill summary and 9001009 for waiting-for-payment info. Money values are formatted to two-decimal
 * strings through ErpNumberHelper before posting. Both pay overloads fill the same fields from the
 * pay status. They differ only in where discount, amount and deposit come from: the user's pay
 * parameters or the order header.
 */
package com.jw.iworker.module.erpSystem.cashier.module;

import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierSecondDisplayOrderInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.WaitPayInfoBean;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于处理第二屏相关数据显示的工具类
 *
 */
public class SecondDisplayUtils {
    /**
     * 发送账单信息到第二屏
     *
     * @param billInfo 账单信息
     */
    public static void showSecondDisplayOrderInfo(TradeOrderBean billInfo) {
        // A null bill or a null header posts nothing; no empty bean is sent.
        if (billInfo != null && billInfo.getHeader() != null) {

            final TradeOrderBean.TradeOrderHeader header = billInfo.getHeader();
            CashierSecondDisplayOrderInfoBean cashierSecondDisplayOrderInfoBean = new CashierSecondDisplayOrderInfoBean();
            // The displayed discount and total come from discount_amt and discount_total_amt, each
            // kept to two decimals.
            cashierSecondDisplayOrderInfoBean.setDiscountAmount(ErpNumberHelper.getKeepDecimalNumStr(header.getDiscount_amt(), 2));
            cashierSecondDisplayOrderInfoBean.setTotal(ErpNumberHelper.getKeepDecimalNumStr(header.getDiscount_total_amt(), 2));
            // Both pay overloads set the same object key on WaitPayInfoBean, which ties the bill
            // summary to the later pay events.
            cashierSecondDisplayOrderInfoBean.setOrderObjectKey(billInfo.getHeader().getObject_key());
            // Subscribers tell this event apart by the code 9001011 carried in EventBusBean.
            EventBusBean eventBusBean = new EventBusBean(9001011, cashierSecondDisplayOrderInfoBean);
            EventBus.getDefault().post(eventBusBean);
        }
    }

    /**
     * 发送订单支付的相关信息到第二屏等待支付展示
     *
     * @param orderPayStatusBean 订单支付的相关信息
     * @param payParamsBean      用户选择支付的信息
     */
    public static void showSecondDisplayPayInfo(OrderPayStatusBean orderPayStatusBean, CashierPayParamsBean payParamsBean) {
        // orderPayStatusBean must be non-null because it is dereferenced at once, while
        // payParamsBean may be null.
        final WaitPayInfoBean waitPayInfoBean = new WaitPayInfoBean();

        // The pay way code is mapped to an ErpCommonEnum.PayType; the QR code, order number and
        // object key are copied as they are.
        final ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(orderPayStatusBean.getPay_way_code());
        waitPayInfoBean.setPayType(payType);
        waitPayInfoBean.setQrcodeUrl(orderPayStatusBean.getQr_code());
        waitPayInfoBean.setOrderNo(orderPayStatusBean.getOrder_no());
        // The receivable amount is the pay status total, not the bill amount, and is formatted to
        // two decimals.
        waitPayInfoBean.setReceivableAmount(ErpNumberHelper.getKeepDecimalNumStr(orderPayStatusBean.getTotal_amount(), 2));
        waitPayInfoBean.setOrderObjectKey(orderPayStatusBean.getObject_key());

        // Without payParamsBean, the discount, amount and deposit stay unset on the bean.
        if (payParamsBean != null) {
            waitPayInfoBean.setDiscountAmount(ErpNumberHelper.getKeepDecimalNumStr(payParamsBean.getDiscountAmt(), 2));
            // The bill amount is passed through as given, unlike the header overload, which
            // formats it to two decimals.
            waitPayInfoBean.setAmount(payParamsBean.getBillAmount());

            // The deposit is shown only when it is positive; zero or a negative value leaves it
            // unset.
            if (payParamsBean.getAvailableDepositAmt() > 0) {
                waitPayInfoBean.setDepositAmt(ErpNumberHelper.getKeepDecimalNumStr(payParamsBean.getAvailableDepositAmt(), 2));
            }
        }


        // Uses the same code 9001009 as the header overload, so subscribers cannot tell which
        // overload built the bean.
        EventBusBean eventBusBean = new EventBusBean(9001009, waitPayInfoBean);
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * 发送订单支付的相关信息到第二屏等待支付展示
     *
     * @param orderPayStatusBean 订单支付的相关信息
     * @param header 订单主单信息
     */
    public static void showSecondDisplayPayInfo(OrderPayStatusBean orderPayStatusBean, TradeOrderBean.TradeOrderHeader header) {
        // Mirrors the pay-params overload, but discount, bill amount and deposit come from the
        // order header.
        final WaitPayInfoBean waitPayInfoBean = new WaitPayInfoBean();

        final ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(orderPayStatusBean.getPay_way_code());
        waitPayInfoBean.setPayType(payType);
        waitPayInfoBean.setQrcodeUrl(orderPayStatusBean.getQr_code());
        waitPayInfoBean.setOrderNo(orderPayStatusBean.getOrder_no());
        waitPayInfoBean.setReceivableAmount(ErpNumberHelper.getKeepDecimalNumStr(orderPayStatusBean.getTotal_amount(), 2));
        waitPayInfoBean.setOrderObjectKey(orderPayStatusBean.getObject_key());

        // A null header leaves the discount, amount and deposit unset.
        if (header != null) {
            waitPayInfoBean.setDiscountAmount(ErpNumberHelper.getKeepDecimalNumStr(header.getDiscount_amt(), 2));
            waitPayInfoBean.setAmount(ErpNumberHelper.getKeepDecimalNumStr(header.getBill_amount(), 2));


            // As in the other overload, only a positive available deposit is shown.
            if (header.getAvailable_deposit_amt() > 0) {
                waitPayInfoBean.setDepositAmt(ErpNumberHelper.getKeepDecimalNumStr(header.getAvailable_deposit_amt(), 2));
            }
        }


        EventBusBean eventBusBean = new EventBusBean(9001009, waitPayInfoBean);
        EventBus.getDefault().post(eventBusBean);

    }

}
