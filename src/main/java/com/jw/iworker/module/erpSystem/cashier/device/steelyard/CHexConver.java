/*
 * Converts byte arrays to upper-case hex text and back at two characters per byte, and left-pads
 * binary text to eight digits.
 */
package com.jw.iworker.module.erpSystem.cashier.device.steelyard;

/**
 * 十六进制字符串与字节数组互转
 */
public class CHexConver {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转大写十六进制串, 每字节两位, 无分隔
     */
    public static String byte2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            // Shifting a negative byte sign-extends, hence the 0x0F mask on both nibbles: (byte)
            // -1 gives indexes 15 and 15, printed as FF.
            sb.append(HEX[(aB >> 4) & 0x0F]).append(HEX[aB & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 十六进制串 (无空格) 转字节数组
     */
    public static byte[] hexStr2Byte(String src) {
        int len = src.length() / 2;
        byte[] ret = new byte[len];
        for (int i = 0; i < len; i++) {
            // parseInt yields 0 to 255 and the cast wraps the top half, so "FF" gives -1; an odd
            // final character is ignored, and a non-hex pair throws NumberFormatException.
            ret[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * 二进制串左补 0 到 8 位
     */
    public static String fillZeroToBinaryString(String binary) {
        StringBuilder sb = new StringBuilder(binary);
        while (sb.length() < 8) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
