/*
 * Declares the view for the store's sales order (transaction query) list. Along with the two-pane
 * holders, headers, notify call and loading flag, it shows the selected TradeOrderBean's details,
 * clears all data, runs an order cancel action and signals the end of a refresh.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.LinearLayout;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

/**
 * 门店销售单 (交易查询) 列表界面接口
 */
public interface TradesListContract {

    interface ITradesListView extends ILoadViewInterface {

        /**
         * 显示选中单据的详情
         */
        void refreshSelectedOrderAttachInfo(TradeOrderBean selectedTradeOrder);

        void clearAllData();

        void cancelOrderAction();

        void onRefreshComplete();

        BaseViewHolder getLeftOrderViewHolder();

        BaseViewHolder getRightDetailedViewHolder();

        LinearLayout getLeftTableHeader();

        LinearLayout getRightTableHeader();

        void notifyDataSetChanged();

        void setLoadProgressLayout(boolean isLoad);
    }
}
