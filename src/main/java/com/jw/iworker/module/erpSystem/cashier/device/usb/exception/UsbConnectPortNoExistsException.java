/*
 * Checked exception for a USB connection port that does not exist; the detail message is optional.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb.exception;

public class UsbConnectPortNoExistsException extends UsbException {

    public UsbConnectPortNoExistsException() {
        super();
    }

    public UsbConnectPortNoExistsException(String detailMessage) {
        super(detailMessage);
    }
}
