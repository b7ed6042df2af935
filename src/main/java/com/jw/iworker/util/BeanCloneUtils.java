/*
 * Makes a deep copy of an object by writing it with Java serialization into a memory buffer and
 * reading it back, so the copy shares no reachable objects with the source. A null source returns
 * null.
 */
package com.jw.iworker.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 实体的深度拷贝工具类
 */
public class BeanCloneUtils {
    public static <T> T cloneTo(T src) throws RuntimeException {
        T result = null;
        if (src != null) {
            ByteArrayOutputStream memoryBuffer = new ByteArrayOutputStream();
            ObjectOutputStream out = null;
            ObjectInputStream in = null;
            try {
                // Every object reachable from src must be Serializable; otherwise writeObject
                // throws and the error is rethrown as a RuntimeException.
                out = new ObjectOutputStream(memoryBuffer);
                out.writeObject(src);
                // Flushing before toByteArray puts any buffered block data into the bytes the
                // reader sees.
                out.flush();
                in = new ObjectInputStream(new ByteArrayInputStream(memoryBuffer.toByteArray()));
                @SuppressWarnings("unchecked")
                T dist = (T) in.readObject();
                result = dist;
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ex) {
                        throw new RuntimeException(ex);
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
        return result;
    }
}
