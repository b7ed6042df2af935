/*
 * Drives an 80 mm receipt printer through a stream given at construction, writing raw command
 * bytes to the inherited outputStream and flushing after each command. initPrinter sends ESC_INIT
 * followed by an FS 0x26 command, and printQrcode calls it before its four blocks. SPRT_POS58IVS
 * borrows ESC_INIT from here. The font-size methods write the same mode value to both an FS 0x21
 * and an ESC 0x21 command. feedAndCut and resetToDefault are built from the single-command
 * methods, and reset detaches the stream.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.impl;

import android.graphics.Bitmap;

import com.jw.iworker.module.erpSystem.cashier.device.printer.BasePrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrintTicketTypeEnum;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;

import java.io.OutputStream;

/**
 * Xprinter 80mm 打印机实现
 */
public class Xprinter_80 extends BasePrinter {

    /**
     * Single control bytes that open the commands below; ESC, GS, FS and LF are written directly
     * by this class.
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

    public static final byte[] POS_CUT_MODE_FULL = new byte[]{};
    public static final byte[] POS_CUT_MODE_PARTIAL = new byte[]{};
    public static final byte[] ESC_OPEN_BARCODE_SUPPORT = {};
    public static final byte[] ESC_BARCODE_TEXT_POSITION = new byte[]{0x1D, 0x48};//HRI字符打印位置（Print Position of Human Readable Characters）
    /**
     * Also read by SPRT_POS58IVS.initPrinter, so a change here affects both printers.
     */
    public static final byte[] ESC_INIT = new byte[]{ESC, 0x40};
    public static final byte[] ESC_OPEN_DRAWER = new byte[]{};
    public static final byte[] ESC_SELECT_CHARACTER = new byte[]{};
    /**
     * Header for image data; printBitmap appends the width as low and high bytes, then the
     * converted image.
     */
    public static final byte[] ESC_PRINT_BITMAP = new byte[]{ESC, 0x2A, 0x21};

    public Xprinter_80(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void printText(String text) throws Exception {
        byte[] contentByte = str2ByteArr(text);
        outputStream.write(contentByte);
        outputStream.flush();
    }

    @Override
    public void newLineAndPrintText(String text) throws Exception {
        // Writes the newline inline instead of calling printLine; the result is the same bytes
        // with two flushes.
        byte[] contentByte = str2ByteArr("\n");
        outputStream.write(contentByte);
        outputStream.flush();
        contentByte = str2ByteArr(text);
        outputStream.write(contentByte);
        outputStream.flush();
    }

    @Override
    public void printTextAndNewLine(String text) throws Exception {
        byte[] contentByte = str2ByteArr(text);
        outputStream.write(contentByte);
        outputStream.flush();
        printLine();
    }

    @Override
    public void printBitmap(Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            // Converted before the header is sent; a null bitmap sends nothing.
            byte[] imageByte = draw2PxPoint(bitmap);
            outputStream.write(ESC_PRINT_BITMAP);
            outputStream.write(bitmap.getWidth());
            outputStream.write(bitmap.getWidth() >> 8);
            outputStream.write(imageByte);
            outputStream.flush();
        }
    }

    @Override
    public void printBarCode(String data, int symbology) throws Exception {
        outputStream.write(GS);
        outputStream.write(0x6b);
        outputStream.write(symbology);
        // The length byte is the char count, not the encoded size, so it matches only for one-byte
        // chars: "6901234567892" sends 13.
        outputStream.write(data.length());
        outputStream.write(str2ByteArr(data));
        outputStream.flush();
    }

    @Override
    public void openBarCodeSupport() throws Exception {
        outputStream.write(ESC_OPEN_BARCODE_SUPPORT);
        outputStream.write(0x01);
        outputStream.flush();
    }

    @Override
    public void barCodeWidthHeight(int height) throws Exception {
        outputStream.write(GS);
        outputStream.write(0x68);
        outputStream.write(height);
        outputStream.flush();
    }

    @Override
    public void barCodeHRIPostion(int pos) throws Exception {
        outputStream.write(ESC_BARCODE_TEXT_POSITION);
        outputStream.write(pos);
        outputStream.flush();
    }

    @Override
    public void printQrcode(String data, int modulesize) throws Exception {
        // Same sequence as SPRT_POS58IVS.printQrcode: reset, then a store block whose length is
        // the encoded data plus 3, low byte then high (20 bytes give 23, 0; 300 give 47, 1).
        initPrinter();
        outputStream.write(GS);
        outputStream.write(str2ByteArr("(k"));
        outputStream.write(str2ByteArr(data).length + 3);
        outputStream.write((str2ByteArr(data).length + 3) >> 8);
        outputStream.write(49);
        outputStream.write(80);
        outputStream.write(48);
        outputStream.write(str2ByteArr(data));

        // Three fixed-length blocks follow; the final one prints what the store block saved, so
        // the order must stay.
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
        // modulesize is written as one byte, so only its low 8 bits reach the printer.
        outputStream.write(modulesize);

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
        // Zero or a negative lineNum sends nothing; each newline flushes on its own.
        if (lineNum > 0) {
            for (int i = 0; i < lineNum; i++) {
                printLine();
            }
        }
    }

    @Override
    public void printLine() throws Exception {
        byte[] contentByte = str2ByteArr("\n");
        outputStream.write(contentByte);
        outputStream.flush();
    }

    @Override
    public void setAlignPosition(int position) throws Exception {
        // position is written as one raw byte with no range check in this class.
        outputStream.write(ESC);
        outputStream.write(0x61);
        outputStream.write(position);
        outputStream.flush();
    }

    @Override
    public void initPrinter() throws Exception {
        // The FS 0x26 command follows the init bytes, so every init on this printer also re-sends
        // it after the reset.
        outputStream.write(ESC_INIT);
        outputStream.flush();
        outputStream.write(FS);
        outputStream.write(0x26);
        outputStream.flush();
    }

    @Override
    public void setBold(boolean val) throws Exception {
        outputStream.write(ESC);
        outputStream.write('E');
        // The boolean becomes the argument byte, 1 or 0.
        outputStream.write(val ? 0x01 : 0x00);
        outputStream.flush();
    }

    @Override
    public void paperCut() throws Exception {
        outputStream.write(GS);
        outputStream.write('V');
        outputStream.write(0x30);
        outputStream.write(0);
        outputStream.flush();
    }

    @Override
    public void openCashBox() throws Exception {
        // A fixed five-byte sequence with no arguments.
        outputStream.write(ESC);
        outputStream.write(0x70);
        outputStream.write(0);
        outputStream.write(0x0A);
        outputStream.write(0x0A);
        outputStream.flush();
    }

    @Override
    public void printTab(int num) throws Exception {
        // Tabs are buffered and flushed once after the loop; a num of zero or less flushes an
        // empty write.
        for (int i = 0; i < num; i++) {
            outputStream.write(str2ByteArr("\t"));
        }
        outputStream.flush();
    }

    @Override
    public void setUnderline(int val) throws Exception {
        outputStream.write(ESC);
        outputStream.write('-');
        outputStream.write(val);
        outputStream.flush();
    }

    @Override
    public void setFontZoomIn() throws Exception {
        // The same value goes to both the FS 0x21 and ESC 0x21 commands; 0xC is 0x4 | 0x8, the
        // values that the width and height methods below send.
        outputStream.write(FS);
        outputStream.write(0x21);
        outputStream.write(0xc);
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0xc); //12
        outputStream.flush();
    }

    /**
     * 设置字符宽度放大
     * @throws Exception
     */
    @Override
    public void setFontZoomInWidth() throws Exception {
        outputStream.write(FS);
        outputStream.write(0x21);
        outputStream.write(0x4);
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0x4); //4
        outputStream.flush();
    }

    /**
     * 设置字符高度放大
     * @throws Exception
     */
    @Override
    public void setFontZoomInHeight() throws Exception {
        outputStream.write(FS);
        outputStream.write(0x21);
        outputStream.write(0x8);
        outputStream.write(ESC);
        outputStream.write(0x21);
        outputStream.write(0x8); //8
        outputStream.flush();
    }


    @Override
    public void setFontDefault() throws Exception {
        outputStream.write(FS);
        outputStream.write(0x21);
        outputStream.write(0x1);
        outputStream.flush();
    }

    @Override
    public void feed() throws Exception {
        // ESC 'd' with a count of 4, then a line feed, flushed together.
        outputStream.write(ESC);
        outputStream.write('d');
        outputStream.write(0x4);
        outputStream.write(LF);
        outputStream.flush();
    }

    @Override
    public void feedAndCut() throws Exception {
        // Reuses the two methods above in order, feed before cut; both already flush.
        feed();
        paperCut();
        outputStream.flush();
    }

    @Override
    public void resetToDefault() throws Exception {
        // Clears bold, font size, underline and alignment in sequence without re-sending the init
        // sequence.
        setBold(false);
        setFontDefault();
        setUnderline(0);
        setAlignPosition(0);
        outputStream.flush();
    }

    @Override
    public void printDividingLine() throws Exception {
        // A longer dash string than the 58 mm printers use, to suit the MM80 width reported below.
        printTextAndNewLine("------------------------------------------------");
    }

    @Override
    public PrintTicketTypeEnum getTicketWidthType() {
        return PrintTicketTypeEnum.MM80;
    }

    @Override
    public PrinterConnectType getPrinterConnectType() {
        return PrinterConnectType.COM;
    }

    @Override
    public void reset() {
        // Unbinds the stream in BasePrinter rather than writing any printer command.
        unBindOutputStream();
    }
}
