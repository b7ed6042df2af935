/*
 * Holds the /dev path of one serial node found by getAllDevices.
 */
package com.jw.iworker.module.erpSystem.cashier.device;

/**
 * 系统中找到的一个串口设备节点
 */
public class SerialDevicesInfo {
    public String path;

    public SerialDevicesInfo(String path) {
        this.path = path;
    }
}
