/*
 * Stores cashier peripheral settings in one private SharedPreferences file. saveConfigObject
 * Java-serializes a Serializable value, Base64-encodes the bytes and stores them as a string under
 * a key. getConfigObject reverses those steps. Both sides use the same preferences name and Base64
 * flag, so a value written by one can be read back by the other only while the stored class can
 * still be deserialized.
 */
package com.jw.iworker.module.erpSystem.cashier.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本机收银外设配置 (打印机, 电子秤) 的保存与读取, 对象序列化后存于 SharedPreferences
 */
public class CashierDeviceConfigManager {
    private static final String PREFERENCES_NAME = "cashier_device_config";

    public static void saveConfigObject(Context context, String key, Serializable object) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A null object removes the key, so a later getConfigObject for that key returns null.
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getConfigObject(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
