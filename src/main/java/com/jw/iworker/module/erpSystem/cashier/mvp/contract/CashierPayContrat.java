/*
 * Declares the view for scan payment and payment status checks. Most status steps take an
 * OrderPayStatusBean: showing a QR code when the customer scans, refreshing pay info, sending one
 * status query, starting repeated polling and refreshing after success. queryEndRefreshView,
 * startCountDownAction and setChangeScanBtnVisible take no data.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderPayStatusBean;

/**
 * 扫码支付与支付状态查询界面接口
 */
public interface CashierPayContrat {

    interface CashierPayView extends ILoadViewInterface {

        /**
         * 顾客扫码时显示收款二维码
         */
        void showPayQrcode(OrderPayStatusBean orderPayStatusBean);

        void refreshPayInfo(OrderPayStatusBean orderPayStatusBean);

        void setChangeScanBtnVisible();

        /**
         * 查询一次支付状态
         */
        void sendQueryPayStatusRequest(OrderPayStatusBean orderPayStatusBean);

        void paySuccessRefreshView(OrderPayStatusBean orderPayStatusBean);

        /**
         * 开始轮询支付状态
         */
        void startRefreshQueryView(OrderPayStatusBean orderPayStatusBean);

        void queryEndRefreshView();

        void startCountDownAction();
    }
}
