/*
 * Declares the view for a store's presale order list: left order and right detail holders with
 * their table headers, a data-changed notice, a loading flag and an end-of-refresh callback. The
 * selected order's CashierReserveOrderBean goes to refreshSelectedOrderAttachInfo for the detail
 * pane.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.LinearLayout;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveOrderBean;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

/**
 * 门店预订单列表界面接口
 */
public interface CashierReserveOrderListContrat {

    interface ICashierReserveOrderListView extends ILoadViewInterface {

        /**
         * 显示选中单据的详情
         */
        void refreshSelectedOrderAttachInfo(CashierReserveOrderBean selectedTradeOrder);

        void onRefreshComplete();

        BaseViewHolder getLeftOrderViewHolder();

        BaseViewHolder getRightDetailedViewHolder();

        LinearLayout getLeftTableHeader();

        LinearLayout getRightTableHeader();

        void notifyDataSetChanged();

        void setLoadProgressLayout(boolean isLoad);
    }
}
