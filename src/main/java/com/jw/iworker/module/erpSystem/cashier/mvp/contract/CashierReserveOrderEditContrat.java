/*
 * Declares the view for picking up a presale order by converting it into a sales order. It exposes
 * left and right view holders with their table headers, a data-changed notice and a loading flag.
 * It shows the source order's information, then moves on with a TradeOrderBean, either to
 * settlement with a given PayType or, once the sales order exists, to choosing a pay type.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.LinearLayout;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveConverOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

/**
 * 预订单提货 (转销售单) 界面接口
 */
public interface CashierReserveOrderEditContrat {

    interface CashierReserveOrderEditView extends ILoadViewInterface {

        BaseViewHolder getLeftOrderViewHolder();

        BaseViewHolder getRightDetailedViewHolder();

        LinearLayout getLeftTableHeader();

        LinearLayout getRightTableHeader();

        void notifyDataSetChanged();

        void setLoadProgressLayout(boolean isLoading);

        /**
         * 显示来源单据信息
         */
        void refreshOrderOtherInfo(CashierReserveConverOrderBean cashierReserveOrderBean);

        void toOrderSettleActivity(ErpCommonEnum.PayType payType, TradeOrderBean orderBean);

        /**
         * 生成销售单后去选择支付方式
         */
        void toSelectedPayTypeActivity(TradeOrderBean orderBean);
    }
}
