/*
 * Drives a 58 mm printer over USB by extending UsbPrinter and sending every command through the
 * inherited output overloads, for single ints and for byte arrays. No flush calls are made here.
 * Several commands are built from the byte-array constants at the top, with an argument byte
 * appended after them. resetToDefault chains setBold, setFontDefault and setAlignPosition, in that
 * order. Text, newlines and tabs all go through str2ByteArr.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.impl;

import android.graphics.Bitmap;

import com.jw.iworker.module.erpSystem.cashier.device.printer.PrintTicketTypeEnum;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;
import com.jw.iworker.module.erpSystem.cashier.device.printer.UsbPrinter;

public class Xprinter_58_Usb extends UsbPrinter {



    public static final byte ESC = 0x1B;
    public static final byte FS = 0x1C;
    public static final byte GS = 0x1D;

    public static final byte[] POS_CUT_MODE_FULL = new byte[]{};
    public static final byte[] POS_CUT_MODE_PARTIAL = new byte[]{};
    public static final byte[] ESC_OPEN_BARCODE_SUPPORT = {};
    /**
     * Leading bytes of the HRI position command; barCodeHRIPostion appends the position byte after
     * them.
     */
    public static final byte[] ESC_BARCODE_TEXT_POSITION = new byte[]{0x1D, 0x48};
    /**
     * Two-byte init command, sent alone by initPrinter and first by printQrcode.
     */
    public static final byte[] ESC_INIT = new byte[]{ESC, 0x40};
    public static final byte[] ESC_OPEN_DRAWER = new byte[]{};
    public static final byte[] ESC_SELECT_CHARACTER = new byte[]{};
    public static final byte[] ESC_PRINT_BITMAP = new byte[]{};

    @Override
    public void printText(String text) throws Exception {
        byte[] contentByte = str2ByteArr(text);
        // output(byte[]) comes from UsbPrinter; this class never handles the transfer itself.
        output(contentByte);
    }

    @Override
    public void newLineAndPrintText(String text) throws Exception {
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

    }

    @Override
    public void printBarCode(String data, int symbology) throws Exception {
        // Type byte, then a length byte from data.length(), then the encoded bytes. The length
        // counts chars, so it matches the data only when each char encodes to one byte: "123456"
        // gives 6.
        output(GS);
        output('k');
        output(symbology);
        output(data.length());
        output(str2ByteArr(data));
    }

    @Override
    public void openBarCodeSupport() throws Exception {
        output(ESC_OPEN_BARCODE_SUPPORT);
        output(0x01);
    }

    @Override
    public void barCodeWidthHeight(int height) throws Exception {
        // 29 is the same value as GS (0x1D), so this sends the same height command as the other
        // printers.
        output(29);
        output('h');
        output(height);
    }

    @Override
    public void barCodeHRIPostion(int pos) throws Exception {
        output(ESC_BARCODE_TEXT_POSITION);
        // The position goes out as a single byte after the two prefix bytes.
        output(pos);
    }

    @Override
    public void printQrcode(String data, int modulesize) throws Exception {
        // Resets the printer first, like the stream-based printers, before its single fixed-length
        // (3, 0) block.
        initPrinter();

        output(GS);
        output(str2ByteArr("(k"));
        output(3);
        output(0);
        output(49);
        output(81);
        output(48);
    }

    @Override
    public void printLine(int lineNum) throws Exception {
        // Zero or a negative lineNum sends nothing.
        if (lineNum > 0) {
            for (int i = 0; i < lineNum; i++) {
                printLine();
            }
        }
    }

    @Override
    public void printLine() throws Exception {
        byte[] contentByte = str2ByteArr("\n");
        output(contentByte);
    }

    @Override
    public void setAlignPosition(int position) throws Exception {
        // The cast keeps only the low 8 bits of position.
        byte[] command = new byte[]{ESC, 0x61, (byte) position};
        output(command);
    }

    @Override
    public void initPrinter() throws Exception {
        output(ESC_INIT);
    }

    @Override
    public void setBold(boolean val) throws Exception {
        byte[] command = new byte[]{ESC, 0x45, 0x00};
        // The third byte is replaced by 1 or 0 according to val.
        command[2] = (byte) (val ? 0x01 : 0x00);
        output(command);
    }

    @Override
    public void paperCut() throws Exception {
        // The same four bytes as Xprinter_80.paperCut.
        output(GS);
        output('V');
        output(0x30);
        output(0);
    }

    @Override
    public void openCashBox() throws Exception {
        output(ESC_OPEN_DRAWER);
    }

    @Override
    public void printTab(int num) throws Exception {
        // Each tab is a separate output call; a num of zero or less sends none.
        for (int i = 0; i < num; i++) {
            output(str2ByteArr("\t"));
        }
    }

    @Override
    public void setUnderline(int val) throws Exception {
        // 27 equals ESC, so this is the same underline sequence that Xprinter_80.setUnderline
        // writes.
        output(27);
        output('-');
        output(val);
    }

    @Override
    public void setFontZoomIn() throws Exception {
        output(ESC_SELECT_CHARACTER);
    }

    @Override
    public void setFontZoomInWidth() throws Exception {
        output(ESC_SELECT_CHARACTER);
    }

    @Override
    public void setFontZoomInHeight() throws Exception {
        output(ESC_SELECT_CHARACTER);
    }


    @Override
    public void setFontDefault() throws Exception {
        output(ESC_SELECT_CHARACTER);
    }

    @Override
    public void feed() throws Exception {
        output(ESC_SELECT_CHARACTER);
    }

    @Override
    public void feedAndCut() throws Exception {

    }


    @Override
    public void resetToDefault() throws Exception {
        // Bold goes off first, then font, then alignment is set to 0.
        setBold(false);
        setFontDefault();
        setAlignPosition(0);
    }

    @Override
    public void printDividingLine() throws Exception {
        printTextAndNewLine("--------------------------------");
    }

    @Override
    public PrintTicketTypeEnum getTicketWidthType() {
        return PrintTicketTypeEnum.MM58;
    }

    @Override
    public PrinterConnectType getPrinterConnectType() {
        // Reports USB, while both stream-based printers in this package report COM.
        return PrinterConnectType.USB;
    }

}
