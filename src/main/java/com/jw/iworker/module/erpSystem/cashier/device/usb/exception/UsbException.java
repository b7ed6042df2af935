/*
 * Common checked base type for the four USB exceptions, so callers can catch them together.
 */
package com.jw.iworker.module.erpSystem.cashier.device.usb.exception;

public class UsbException extends Exception {

    public UsbException() {
        super();
    }

    public UsbException(String detailMessage) {
        super(detailMessage);
    }
}
