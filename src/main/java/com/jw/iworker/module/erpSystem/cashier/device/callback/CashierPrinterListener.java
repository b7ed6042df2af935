/*
 * Receives the result of one print task: finished, or a failure message.
 */
package com.jw.iworker.module.erpSystem.cashier.device.callback;

/**
 * 打印结果回调 (主线程)
 */
public interface CashierPrinterListener {
    void onPrintFinish();

    void onPrintFailure(String message);
}
