/*
 * Declares the view contract for the plain settlement screen. Beyond ILoadViewInterface, it shows
 * a temporary TradeOrderBean, opens the order-status query screen with the pay result and its
 * parameters, and checks an EditText for empty input with a tip to show. It also exposes hooks for
 * automatic pay submission, the number keyboard's state and the pay type.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.EditText;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;

public interface CashierSettleContrat {
    interface ICashierSettleView extends ILoadViewInterface {

        void showTempOrderInfo(TradeOrderBean tradeOrderBean);

        void goQueryOrderStatusActivity(OrderPayStatusBean bean,CashierPayParamsBean cashierPayParamsBean);

        boolean checkEtInputIsEmpty(EditText editText, String tip);

        void autoSubmitPayHandle();

        void refreshNumKeyBoardStatus();

        void setPayType();
    }

}
