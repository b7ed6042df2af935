/*
 * Records a USB device's model code, the port it is attached to and a started flag. The model code
 * is set once in the constructor and has no setter, while the port and the flag can change freely
 * and start out as null and false.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb;

import java.io.Serializable;

/**
 * USB 设备型号与所接端口
 */
public class UsbDeviceModel implements Serializable {
    private String devModelCode;
    private String portName;
    private boolean start;

    public UsbDeviceModel(String devModelCode) {
        this.devModelCode = devModelCode;
    }

    public String getDevModelCode() {
        return devModelCode;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
