/*
 * Declares the view contract for settling an order against a member. Beyond the loading calls it
 * inherits from ILoadViewInterface, it shows the member and the local cart, redraws the member and
 * trade order together, and toggles a not-found tip. It also opens the order-status query screen
 * with the pay status and the pay parameters that produced it.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;

public interface CashierMemberSettleContrat {
    interface ICashierMemberSettleView extends ILoadViewInterface {

        void showMemberInfo(CashierMemberBean memberInfo);

        void showLocalOrderInfo(CartBean cartData);

        void refreshOrderInfo(CashierMemberBean memberInfo,TradeOrderBean orderInfo);

        /**
         * One flag drives both showing and hiding the tip.
         */
        void showNoFindMemberTip(boolean show);

        void goQueryOrderStatusActivity(OrderPayStatusBean bean,CashierPayParamsBean cashierPayParamsBean);

    }
}
