/*
 * Decrypts a Base64 string with DES under a key derived from a string, and decodes the result as
 * UTF-8; any failure becomes a RuntimeException instead of a null result.
 */
package com.jw.iworker.commons;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptDecryptDES {

    /**
     * Charset used only to turn decrypted bytes into the returned string.
     */
    private static final String encoding = "utf-8";

    /**
     * 解密
     *
     * @param cryptData
     * @param secretKey
     * @return
     */
    public static String decryptBasedDes(String cryptData, String secretKey)  {
        // DESKeySpec takes the first 8 bytes of the key string in the platform charset; a shorter
        // key fails and is rethrown below.
        String decryptedData = null;
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // 创建一个DESKeySpec对象

            DESKeySpec deskey = new DESKeySpec(secretKey.getBytes());
            // 创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // 将DESKeySpec对象转换成SecretKey对象
            SecretKey key = keyFactory.generateSecret(deskey);
            // Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, key, sr);
            // 真正开始解密操作
            decryptedData =  new String(cipher.doFinal(Base64.decode(cryptData, Base64.DEFAULT)), encoding);

        } catch (Exception e) {
            // Wraps every checked and runtime failure, so callers see a single unchecked exception
            // type.
            throw new RuntimeException("解密错误，错误信息：", e);
        }
        // Reached only on success, so the value is never null here.
        return decryptedData;
    }
}
