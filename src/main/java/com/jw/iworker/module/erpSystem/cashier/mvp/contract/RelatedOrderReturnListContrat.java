/*
 * Declares the view listing the return orders tied to a sales order. It offers only the two-pane
 * parts: left and right view holders, their table headers, a loading flag and a data-changed
 * notice.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.LinearLayout;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

/**
 * 销售单关联的退货单列表界面接口
 */
public interface RelatedOrderReturnListContrat {

    interface RelatedOrderReturnListView extends ILoadViewInterface {

        BaseViewHolder getLeftOrderViewHolder();

        BaseViewHolder getRightDetailedViewHolder();

        LinearLayout getLeftTableHeader();

        LinearLayout getRightTableHeader();

        void setLoadProgressLayout(boolean isShow);

        void notifyDataSetChanged();
    }
}
