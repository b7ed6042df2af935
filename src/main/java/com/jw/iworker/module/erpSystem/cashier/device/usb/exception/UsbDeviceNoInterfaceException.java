/*
 * Checked exception for a USB device that has no interface, with an optional detail message.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb.exception;

public class UsbDeviceNoInterfaceException extends UsbException {

    public UsbDeviceNoInterfaceException() {
        super();
    }

    public UsbDeviceNoInterfaceException(String detailMessage) {
        super(detailMessage);
    }
}
