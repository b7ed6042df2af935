/*
 * Base for printers that write commands to an OutputStream. It converts text to GBK bytes and
 * turns bitmaps into 24-dot column bands, and leaves the commands that use them to subclasses.
 * reset only drops the stream reference without closing it, so whoever opened the stream still has
 * to close it.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 基于输出流的打印机基类, 指令写入 outputStream
 */
public abstract class BasePrinter implements IPrinter {

    protected OutputStream outputStream;

    public BasePrinter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * 打印机使用 GBK 编码
     */
    protected byte[] str2ByteArr(String text) {
        // Null text prints nothing and becomes an empty array.
        if (text == null) {
            return new byte[0];
        }
        try {
            return text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if GBK is unavailable.
            return text.getBytes();
        }
    }

    /**
     * 把位图转为 24 点纵向打印数据 (每列 3 个字节, 黑点为 1)
     */
    protected byte[] draw2PxPoint(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounds the height up to whole 24-dot bands. A 50-pixel-high image gives 3 bands and 3 *
        // width * 3 bytes; rows below the image stay white.
        int bands = (height + 23) / 24;
        byte[] data = new byte[bands * width * 3];
        int k = 0;
        for (int band = 0; band < bands; band++) {
            for (int x = 0; x < width; x++) {
                for (int m = 0; m < 3; m++) {
                    int b = 0;
                    for (int n = 0; n < 8; n++) {
                        int y = band * 24 + m * 8 + n;
                        // Shifts before setting the bit, so the topmost of the 8 pixels ends up in
                        // the high bit of the byte.
                        b = b << 1;
                        if (y < height && isBlack(bitmap.getPixel(x, y))) {
                            b |= 1;
                        }
                    }
                    data[k++] = (byte) b;
                }
            }
        }
        return data;
    }

    private boolean isBlack(int pixel) {
        // Weights red, green and blue 0.3/0.59/0.11. A pixel counts as black only when it is
        // mostly opaque (alpha above 0x80) and darker than mid-gray, so transparent areas print
        // white.
        int gray = (int) (Color.red(pixel) * 0.3 + Color.green(pixel) * 0.59 + Color.blue(pixel) * 0.11);
        return Color.alpha(pixel) > 0x80 && gray < 128;
    }

    /**
     * 解除输出流的绑定
     */
    protected void unBindOutputStream() {
        outputStream = null;
    }

    @Override
    public void reset() {
        unBindOutputStream();
    }
}
