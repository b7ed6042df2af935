/*
 * Static helpers that sort an integer order pay status against CashierConstans codes. One checks
 * for the single success code; the other checks for either the cancel code or the closed code.
 */
package com.jw.iworker.module.erpSystem.cashier.module;

import com.jw.iworker.module.erpSystem.cashier.CashierConstans;

public class CashierPayUtils {

    /**
     * 检查是否是付款成功状态
     *
     * @param status 当前订单支付状态
     * @return 返回是否是付款成功的状态
     */
    public static boolean checkPayStatusIsSuccess(int status) {
        return status == CashierConstans.PAY_STATUS_TRADE_SUCCESS;
    }

    /**
     * 检查是否是付款失败或者关闭的状态
     *
     * @param status 当前订单支付状态
     * @return 返回是否订单是付款失败或者关闭的状态
     */
    public static boolean checkPayStatusIsCancelOrClose(int status) {
        // Any other status, including success, returns false.
        return status == CashierConstans.PAY_STATUS_TRADE_CANCEL
                || status == CashierConstans.PAY_STATUS_TRADE_CLOSED;
    }

}
