/*
 * Command set that every receipt-printer implementation provides. It covers text with line
 * control, bitmaps, barcodes and QR codes, alignment and font styles, paper cut, the cash drawer,
 * and queries for paper width and connection type. reset is the only command that declares no
 * exception; BasePrinter and UsbPrinter implement it by dropping their output channel.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

import android.graphics.Bitmap;

/**
 * 小票打印机指令接口 (ESC/POS)
 */
public interface IPrinter {

    void printText(String text) throws Exception;

    void newLineAndPrintText(String text) throws Exception;

    /**
     * CashierPrintUtils sends every line it lays out through this method.
     */
    void printTextAndNewLine(String text) throws Exception;

    void printBitmap(Bitmap bitmap) throws Exception;

    void printBarCode(String data, int symbology) throws Exception;

    void openBarCodeSupport() throws Exception;

    void barCodeWidthHeight(int height) throws Exception;

    void barCodeHRIPostion(int pos) throws Exception;

    void printQrcode(String data, int modulesize) throws Exception;

    void printLine(int lineNum) throws Exception;

    void printLine() throws Exception;

    /**
     * 对齐方式 0:左 1:中 2:右
     */
    void setAlignPosition(int position) throws Exception;

    void initPrinter() throws Exception;

    void setBold(boolean val) throws Exception;

    void paperCut() throws Exception;

    void openCashBox() throws Exception;

    void printTab(int num) throws Exception;

    void setUnderline(int val) throws Exception;

    void setFontZoomIn() throws Exception;

    void setFontZoomInWidth() throws Exception;

    void setFontZoomInHeight() throws Exception;

    void setFontDefault() throws Exception;

    void feed() throws Exception;

    void feedAndCut() throws Exception;

    void resetToDefault() throws Exception;

    void printDividingLine() throws Exception;

    /**
     * 小票纸宽
     */
    PrintTicketTypeEnum getTicketWidthType();

    /**
     * Returns one of the two PrinterConnectType values, COM or USB.
     */
    PrinterConnectType getPrinterConnectType();

    /**
     * 释放打印机占用的输出通道
     */
    void reset();
}
