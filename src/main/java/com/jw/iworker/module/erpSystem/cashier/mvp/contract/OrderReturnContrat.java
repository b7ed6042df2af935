/*
 * Declares the view for returning goods from a sales order. Besides the two-pane holders, headers,
 * notify call and loading flag, it shows the order's TradeOrderBean and refreshes the return
 * amount and submit button from a conversion result that may be null. It also prompts with the
 * return details before the return is confirmed.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.LinearLayout;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReturnOrderConverDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

/**
 * 销售单退货界面接口
 */
public interface OrderReturnContrat {

    interface IOrderReturnView extends ILoadViewInterface {

        /**
         * 确认退货前提示退货信息
         */
        void alertReturnSubmitInfo();

        BaseViewHolder getLeftOrderViewHolder();

        BaseViewHolder getRightDetailedViewHolder();

        LinearLayout getLeftTableHeader();

        LinearLayout getRightTableHeader();

        void notifyDataSetChanged();

        void setLoadProgressLayout(boolean show);

        void showOrderInfo(TradeOrderBean orderBean);

        /**
         * 按转单结果显示退货金额和提交按钮, 没有结果时为 null
         */
        void refreshActionView(CashierReturnOrderConverDetailBean buildRetrunInfo);
    }
}
