package com.jw.iworker.module.erpSystem.cashier.widget;

/**
 * 收银台操作区的点击回调, event 为 CashierConstans.ACTION_* 操作码
 */
public interface OnOperatingListener {
    void onAction(int event);
}
