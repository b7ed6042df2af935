/*
 * Operations a printer driver exposes: text, multi-line text and images from raw bytes or a
 * Bitmap, paper feed in both directions, layout settings, status, temperature, reset and teardown.
 * Most methods report device errors as PdaPrintException.
 */
package com.jw.iworker.device.pda.intf;

import android.graphics.Bitmap;

import com.jw.iworker.device.pda.exception.PdaPrintException;

public interface IPdaPrintMoudle {
    void printText(String data) throws PdaPrintException;
    void printNewLine() throws PdaPrintException;

    /**
     * 打印多行
     * @param multilineText 多行文字数组
     */
    void printText(String... multilineText) throws PdaPrintException;

    void printImg(byte[] buf ,int bLength ,int format) throws PdaPrintException;
    void printImg(Bitmap bitmap, int leftPadding, int maxHeight) throws PdaPrintException;
    void printImg(Bitmap bitmap, int leftPadding, int maxHeight, int alignment) throws PdaPrintException;
    void reset() throws PdaPrintException;
    int getStatus() throws PdaPrintException;
    void setTextSize(int size) throws PdaPrintException;
    boolean setPrintSpeedDensity(int size) throws PdaPrintException;
    boolean setPadding(int left , int right) throws PdaPrintException;
    double getPrintTemperature() throws PdaPrintException;
    void destroy() throws PdaPrintException;
    void setTextBold(boolean isBold);
    void setLinerange(int range);
    void pageForword(int times) throws PdaPrintException;
    void pageBack(int times) throws PdaPrintException;
    boolean setTextFace(String path) throws PdaPrintException;
}
