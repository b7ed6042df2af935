/*
 * Printer base that sends command bytes over a USB bulk transfer instead of an OutputStream.
 * setConnection and setEndpointIntr must both be called before any output, and reset clears both.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.io.IOException;

/**
 * USB 打印机基类: 指令经 bulkTransfer 写到已打开设备的端点
 */
public abstract class UsbPrinter extends BasePrinter {

    private static final int TIMEOUT = 3000;

    private UsbDeviceConnection connection;
    private UsbEndpoint endpointIntr;

    public UsbPrinter() {
        // Passes no stream, because output goes through the USB connection; the inherited
        // outputStream stays null.
        super(null);
    }

    public void setConnection(UsbDeviceConnection connection) {
        this.connection = connection;
    }

    public void setEndpointIntr(UsbEndpoint endpointIntr) {
        this.endpointIntr = endpointIntr;
    }

    protected synchronized void output(byte[] data) throws IOException {
        // Null or empty data returns early, before the connection is checked, so it succeeds even
        // when nothing is connected.
        if (data == null || data.length == 0) {
            return;
        }
        if (connection == null || endpointIntr == null) {
            throw new IOException("usb printer is not connected");
        }
        // Waits at most TIMEOUT, 3 seconds. Only a negative return counts as failure; a short
        // positive byte count is not treated as an error.
        int ret = connection.bulkTransfer(endpointIntr, data, data.length, TIMEOUT);
        if (ret < 0) {
            throw new IOException("usb printer write failure");
        }
    }

    protected void output(int data) throws IOException {
        output(new byte[]{(byte) data});
    }

    @Override
    public synchronized void reset() {
        connection = null;
        endpointIntr = null;
    }
}
