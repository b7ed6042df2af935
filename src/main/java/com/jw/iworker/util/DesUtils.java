/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, passing the ciphertext
 * around as unwrapped Base64 text. Every call builds a new Cipher from the fixed key, so no cipher
 * state is kept between calls.
 */
package com.jw.iworker.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密，用于本地保存的手势密码等
 */
public class DesUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /** 本地加密用的密钥(8字节) */
    private static final String KEY = "jwiworkr";
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    private static Cipher getCipher(int mode) throws Exception {
        // These same bytes build both the DES key and the CBC IV, and DES needs an 8-byte IV, so
        // KEY must encode to exactly 8 bytes.
        byte[] keyBytes = KEY.getBytes(UTF_8);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey, new IvParameterSpec(keyBytes));
        return cipher;
    }

    /**
     * 加密，结果为Base64
     */
    public static String encode(String data) throws Exception {
        if (data == null) {
            return null;
        }
        // Null input yields null; exceptions from cipher setup or doFinal propagate to the caller.
        return Base64.encode(getCipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(UTF_8)));
    }

    public static String decode(String data) throws Exception {
        if (data == null) {
            return null;
        }
        // Throws on invalid Base64, bad padding or any other data not produced by encode;
        // decodeIgnoreException turns those failures into "".
        return new String(getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data)), UTF_8);
    }

    /**
     * 解密，失败(空值、不是加密串)时返回""
     */
    public static String decodeIgnoreException(String data) {
        // Blank input returns "" without attempting to decrypt.
        if (StringUtils.isBlank(data)) {
            return "";
        }
        try {
            return decode(data);
        } catch (Exception e) {
            return "";
        }
    }

    public static class Base64 {
        public static String encode(byte[] data) {
            // NO_WRAP keeps the output on one line, and decode uses the same flag so the two stay
            // symmetric.
            return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
        }

        public static byte[] decode(String data) {
            return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
        }
    }
}
