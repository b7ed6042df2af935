/*
 * Checked exception for a USB device that lacks permission, with an optional detail message.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb.exception;

public class UsbDeviceNoPermissionException extends UsbException {

    public UsbDeviceNoPermissionException() {
        super();
    }

    public UsbDeviceNoPermissionException(String detailMessage) {
        super(detailMessage);
    }
}
