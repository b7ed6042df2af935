/*
 * Callback for raw serial bytes, with the same buffer and size arguments as
 * SerialUtils.onDataReceived.
 */
package com.jw.iworker.module.erpSystem.cashier.device.callback;

/**
 * 串口数据接收回调
 */
public interface SerialDataReceiverListen {
    void onDataReceived(byte[] buffer, int size);
}
