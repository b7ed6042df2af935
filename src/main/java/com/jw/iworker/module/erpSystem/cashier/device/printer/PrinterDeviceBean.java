/*
 * Serializable description of one supported printer: display name, implementing class and
 * connection parameters. The constructor used fixes the connection type, so a COM bean carries a
 * SerialModel and a USB bean a UsbDeviceModel, and the other model stays null.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

import com.jw.iworker.module.erpSystem.cashier.device.SerialModel;
import com.jw.iworker.module.erpSystem.cashier.device.usb.UsbDeviceModel;

import java.io.Serializable;

/**
 * 一种受支持的小票打印机: 名称, 实现类, 连接方式及串口 / USB 参数
 */
public class PrinterDeviceBean implements Serializable {
    private String name;
    /**
     * The printer implementation class, such as Xprinter_80.class in the supported-device table.
     */
    private Class<?> refClass;
    private PrinterConnectType connectType;
    private SerialModel serialModel;
    private UsbDeviceModel usbDeviceModel;
    /**
     * False after construction; only setStart changes it.
     */
    private boolean start;

    /**
     * No setter changes connectType afterwards, so it always matches the kind of model passed in
     * here.
     */
    public PrinterDeviceBean(String name, Class<?> refClass, SerialModel serialModel) {
        this.name = name;
        this.refClass = refClass;
        this.connectType = PrinterConnectType.COM;
        this.serialModel = serialModel;
    }

    public PrinterDeviceBean(String name, Class<?> refClass, UsbDeviceModel usbDeviceModel) {
        this.name = name;
        this.refClass = refClass;
        this.connectType = PrinterConnectType.USB;
        this.usbDeviceModel = usbDeviceModel;
    }

    public String getName() {
        return name;
    }

    public Class<?> getRefClass() {
        return refClass;
    }

    public PrinterConnectType getConnectType() {
        return connectType;
    }

    public SerialModel getSerialModel() {
        return serialModel;
    }

    public UsbDeviceModel getUsbDeviceModel() {
        return usbDeviceModel;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
