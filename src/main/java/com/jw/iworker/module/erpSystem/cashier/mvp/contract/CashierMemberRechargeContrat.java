/*
 * Declares the view for topping up a member account. It shows pay buttons only for the pay methods
 * in the store's configuration list, shows the member's current balance, and opens and closes a
 * submit dialog for the chosen PayType. After a successful payment it refreshes from an
 * OrderPayStatusBean; for scan payment it passes that status together with a CashierPayParamsBean
 * to a status query screen.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;

import java.util.List;

/**
 * 会员充值界面接口
 */
public interface CashierMemberRechargeContrat {

    interface ICashierMemberRechargeView extends ILoadViewInterface {

        /**
         * 按门店开启的支付方式显示支付按钮
         */
        void initPayBtn(List<StoreBaseInfoBean.StoreItemPayConfig> supportPayConfigList);

        void showCurrentMemberBalance(CashierMemberBean memberBean);

        void showRechargeSubmitDialog(ErpCommonEnum.PayType payType);

        void hideRechargeSubmitDialog();

        /**
         * 充值成功后刷新余额等信息
         */
        void rechargeSuccessViewRefresh(OrderPayStatusBean payStatusBean);

        /**
         * 扫码支付时进入支付状态查询界面
         */
        void goQueryOrderActivity(OrderPayStatusBean orderPayStatusBean, CashierPayParamsBean payParamsBean);
    }
}
