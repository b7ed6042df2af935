/*
 * Declares only the view side of member lookup: it shows the member found, or null when none is
 * found, and it can move on to the recharge page or the edit page.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;

/**
 * 收银会员查询界面接口
 */
public interface CashierMemberQueryContrat {

    interface ICashierMemberQueryView extends ILoadViewInterface {

        /**
         * 显示查到的会员, 没有时为 null
         */
        void showMemberDetail(CashierMemberBean member);

        void toMemberRechargePage();

        void toMemberEditPage();
    }
}
