/*
 * Declares the view and the local model for held orders, which are kept as CartBean. The model
 * lists all held orders sorted by hold time, deletes one and reports the outcome as a boolean, and
 * copies one so the copy is detached from the database. Unlike the other list views here, this
 * view extends IView rather than ILoadViewInterface.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import android.widget.LinearLayout;

import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.List;

/**
 * 挂单 (暂存单) 列表界面与本地数据接口
 */
public interface TempOrderListContrat {

    interface ITempOrderListView extends IView {

        BaseViewHolder getLeftOrderViewHolder();

        BaseViewHolder getRightDetailedViewHolder();

        LinearLayout getLeftTableHeader();

        LinearLayout getRightTableHeader();

        void notifyDataSetChanged();

        void setLoadProgressLayout(boolean isShow);
    }

    interface ITempOrderListModel {

        /**
         * 按挂单时间排序的全部暂存单
         */
        List<CartBean> getTempOrderList();

        boolean delTempOrder(CartBean cartBean);

        /**
         * 复制一份脱离数据库的暂存单
         */
        CartBean copyCartBeanObject(CartBean cartBean);
    }
}
