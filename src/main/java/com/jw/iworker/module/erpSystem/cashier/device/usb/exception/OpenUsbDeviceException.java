/*
 * Checked exception for a failure to open a USB device, with an optional detail message.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb.exception;

public class OpenUsbDeviceException extends UsbException {

    public OpenUsbDeviceException(String detailMessage) {
        super(detailMessage);
    }

    public OpenUsbDeviceException() {
        super();
    }
}
