package com.jw.iworker.module.erpSystem.cashier.device.printer;

/**
 * 打印机连接方式: 串口 / USB
 */
public enum PrinterConnectType {
    COM,
    USB
}
