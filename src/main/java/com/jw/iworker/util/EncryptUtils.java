/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as 32 uppercase hex characters.
 */
package com.jw.iworker.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要算法
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * MD5，结果为大写十六进制
     */
    public static String encryptMD5ToString(String data) {
        // Null input gives "" rather than a digest.
        if (data == null) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            char[] chars = new char[bytes.length * 2];
            for (int i = 0, j = 0; i < bytes.length; i++) {
                // Bytes are signed, so the mask after the shift keeps the index within 0–15; byte
                // 0xAB gives 'A' and then 'B'.
                chars[j++] = HEX_DIGITS[(bytes[i] >>> 4) & 0x0f];
                chars[j++] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
