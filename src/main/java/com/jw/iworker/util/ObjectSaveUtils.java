/*
 * Stores a Serializable object with Java serialization in a file named by the key, inside an
 * "object_save" folder in the app's private files directory, and reads it back. Saving and reading
 * both go through getFile, so one key always maps to the same file. Saving again under a key
 * replaces the earlier object.
 */
package com.jw.iworker.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把可序列化的对象保存在应用私有目录，按key读取
 */
public class ObjectSaveUtils {

    private static final String DIR_NAME = "object_save";

    private static File getFile(Context context, String key) {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        // Created on demand, so both save and read work before anything has been stored.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    public static boolean saveObject(Context context, String key, Serializable object) {
        ObjectOutputStream out = null;
        try {
            // An I/O failure prints the stack trace and returns false. The stream is closed in
            // finally whether the write succeeds or fails.
            out = new ObjectOutputStream(new FileOutputStream(getFile(context, key)));
            out.writeObject(object);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    /**
     * 没有保存过时返回null
     */
    public static Object getObject(Context context, String key) throws IOException, ClassNotFoundException {
        File file = getFile(context, key);
        // A key that was never saved gives null. Read errors and unknown classes propagate to the
        // caller as the declared exceptions.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(fis);
        }
    }
}
