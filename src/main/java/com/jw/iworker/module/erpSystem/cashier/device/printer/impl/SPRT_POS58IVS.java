/*
 * Drives a 58 mm receipt printer through a stream handed in at construction. Each call turns into
 * raw command bytes written to the inherited outputStream and flushed at once. Text goes through
 * str2ByteArr before writing, and images are converted by draw2PxPoint before their header is
 * sent. printQrcode first resets the printer through initPrinter, then sends the store,
 * error-level, size and print blocks in that order. The init bytes come from Xprinter_80.ESC_INIT,
 * so both printers share that sequence. reset detaches the stream through the base class.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.impl;

import android.graphics.Bitmap;
import android.support.annotation.IntRange;

import com.jw.iworker.module.erpSystem.cashier.device.printer.BasePrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrintTicketTypeEnum;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;

import java.io.OutputStream;

/**
 * 思普瑞特(SPRT) POS58IV-S 小票打印机
 */
public class SPRT_POS58IVS extends BasePrinter {

    /**
     * Single control bytes that open the multi-byte commands below; ESC and GS start most of them.
     */
    public static final byte CR = 0x0D;
    public static final byte CAN = 0x18;
    public static final byte CLR = 0x0C;
    public static final byte ESC = 0x1B;
    public static final byte DLE = 0x10;
    public static final byte EOT = 0x04;
    public static final byte FS = 0x1C;
    public static final byte GS = 0x1D;
    public static final byte HT = 0x09;
    public static final byte LF = 0x0A;
    public static final byte STX = 0x02;
    public static final byte US = 0x1F;

    /**
     * BasePrinter keeps this stream as outputStream, which every writing method in this class
     * uses.
     */
    public SPRT_POS58IVS(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void printText(String text) throws Exception {
        byte[] content = str2ByteArr(text);
        outputStream.write(content);
        outputStream.flush();
    }

    @Override
    public void newLineAndPrintText(String text) throws Exception {
        // The newline goes out first so the text starts on a fresh line; each step flushes on its
        // own.
        printLine();
        printText(text);
    }

    @Override
    public void printTextAndNewLine(String text) throws Exception {
        printText(text);
        printLine();
    }

    @Override
    public void printBitmap(Bitmap bitmap) throws Exception {
        // A null bitmap sends nothing at all, not even the header.
        if (bitmap != null) {
            // The image is converted before any header byte is written, so a conversion that
            // throws leaves the printer without a partial command.
            byte[] imageByte = draw2PxPoint(bitmap);
            outputStream.write(ESC);
            outputStream.write(0x2A);
            outputStream.write(0x21);
            // Width is sent as two bytes, low then high; OutputStream.write(int) keeps only the
            // low 8 bits, so a 384-pixel width goes out as 128 then 1.
            outputStream.write(bitmap.getWidth());
            outputStream.write(bitmap.getWidth() >> 8);
            outputStream.write(imageByte);
            outputStream.flush();
        }
    }

    @Override
    public void printBarCode(String text, int barCodeType) throws Exception {
        outputStream.write(GS);
        outputStream.write(0x6b);
        // barCodeType is written unchanged as the type byte; after the encoded text a 0 byte ends
        // the data, unlike Xprinter_80, which sends a length byte first.
        outputStream.write(barCodeType);
        outputStream.write(str2ByteArr(text));
        outputStream.write(0x00);
        outputStream.flush();
    }

    @Override
    public void barCodeWidthHeight(@IntRange(from=1,to = 255) int height) throws Exception {
        outputStream.write(GS);
        outputStream.write(0x68);
        // Height is written as a single byte, which is why the annotation limits it to 1..255.
        outputStream.write(height);
        outputStream.flush();
    }

    @Override
    public void barCodeHRIPostion(@IntRange(from=0,to=3) int postion) throws Exception {

    }

    @Override
    public void openBarCodeSupport() throws Exception {
        outputStream.write(GS);
        outputStream.write(0x48);
        outputStream.write(0x01);
        outputStream.flush();
    }

    @Override
    public void printQrcode(String content, @IntRange(from=1,to=16) int qrcodeSize) throws Exception {
        // Sends the init sequence first, so modes set before this call are reset before the code
        // is built.
        initPrinter();
        outputStream.write(GS);
        outputStream.write(str2ByteArr("(k"));
        // The block length counts the encoded content plus the 3 function bytes that follow it,
        // sent low byte then high: 20 content bytes give 23 then 0, and 300 bytes give 303, sent
        // as 47 then 1.
        outputStream.write(str2ByteArr(content).length + 3);
        outputStream.write((str2ByteArr(content).length + 3) >> 8);
        outputStream.write(49);
        outputStream.write(80);
        outputStream.write(48);
        outputStream.write(str2ByteArr(content));

        // The next three blocks each have a fixed length of 3 (sent as 3, 0); the last one prints
        // the stored data, so it must follow the store block above.
        outputStream.write(GS);
        outputStream.write(str2ByteArr("(k"));
        outputStream.write(3);
        outputStream.write(0);
        outputStream.write(49);
        outputStream.write('E');
        outputStream.write('1');

        outputStream.write(GS);
        outputStream.write(str2ByteArr("(k"));
        outputStream.write(3);
        outputStream.write(0);
        outputStream.write(49);
        outputStream.write('C');
        // qrcodeSize goes out as one byte; the annotation keeps it within 1..16.
        outputStream.write(qrcodeSize);

        outputStream.write(GS);
        outputStream.write(str2ByteArr("(k"));
        outputStream.write(3);
        outputStream.write(0);
        outputStream.write(49);
        outputStream.write('Q');
        outputStream.write(0x30);
        outputStream.flush();
    }

    @Override
    public void printLine(int lineNum) throws Exception {
        // Zero or a negative lineNum sends nothing; each line flushes separately.
        for (int i = 0; i < lineNum; i++) {
            printLine();
        }
    }

    @Override
    public void printLine() throws Exception {
        outputStream.write(str2ByteArr("\n"));
        outputStream.flush();
    }

    @Override
    public void setAlignPosition(@IntRange(from=0,to=2) int position) throws Exception {
        // position is written as a raw byte; the annotation limits it to 0..2.
        outputStream.write(ESC);
        outputStream.write(0x61);
        outputStream.write(position);
        outputStream.flush();
    }

    @Override
    public void initPrinter() throws Exception {
        // Borrows Xprinter_80's init constant, so changing that array changes this printer's init
        // too.
        outputStream.write(Xprinter_80.ESC_INIT);
        outputStream.flush();
    }

    private void setChineseModel() throws Exception{
        outputStream.write(0x1B);
        outputStream.write(0x55);
        outputStream.flush();
    }

    @Override
    public void setBold(boolean val) throws Exception {

    }

    @Override
    public void paperCut() throws Exception {

    }

    @Override
    public void openCashBox() throws Exception {
        // Fixed five-byte sequence, identical to Xprinter_80.openCashBox.
        outputStream.write(ESC);
        outputStream.write(0x70);
        outputStream.write(0);
        outputStream.write(0x0A);
        outputStream.write(0x0A);
        outputStream.flush();
    }

    @Override
    public void printTab(int num) throws Exception {

    }

    @Override
    public void setUnderline(@IntRange(from=0,to=1) int val) throws Exception {

    }

    @Override
    public void setFontZoomIn() throws Exception {
        // The mode byte 0x30 is the OR of 0x10 and 0x20, the width and height values that the two
        // methods below send on their own.
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0x30);
        outputStream.flush();
    }

    /**
     * 设置字符宽度放大
     * @throws Exception
     */
    @Override
    public void setFontZoomInWidth() throws Exception {
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0x10);
        outputStream.flush();
    }

    /**
     * 设置字符高度放大
     * @throws Exception
     */
    @Override
    public void setFontZoomInHeight() throws Exception {
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0x20);
        outputStream.flush();
    }


    @Override
    public void setFontDefault() throws Exception {
        // Mode byte 0 clears the size bits set by the zoom methods; the second command is the same
        // ESC '-' sequence that Xprinter_80.setUnderline sends, here with 0.
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0x00);
        outputStream.flush();
        outputStream.write(ESC);
        outputStream.write(0x2D);
        outputStream.write(0x00);
        outputStream.flush();
    }

    @Override
    public void feed() throws Exception {
        // One fixed count byte, 0x78 (120), follows ESC 'J'.
        outputStream.write(ESC);
        outputStream.write('J');
        outputStream.write(0x78);
        outputStream.flush();
    }

    @Override
    public void feedAndCut() throws Exception {

    }

    @Override
    public void resetToDefault() throws Exception {
        // Restores the font modes and alignment 0 without re-sending the init sequence, so other
        // printer state stays as it was.
        setFontDefault();
        setAlignPosition(0);
    }

    @Override
    public void printDividingLine() throws Exception {
        // A fixed dash string, shorter than the one Xprinter_80 uses for its 80 mm width.
        printTextAndNewLine("--------------------------------");
    }

    @Override
    public PrintTicketTypeEnum getTicketWidthType() {
        return PrintTicketTypeEnum.MM58;
    }

    @Override
    public PrinterConnectType getPrinterConnectType() {
        return PrinterConnectType.COM;
    }

    @Override
    public void reset() {
        // Unbinds the stream in BasePrinter rather than writing any reset command.
        unBindOutputStream();
    }
}
