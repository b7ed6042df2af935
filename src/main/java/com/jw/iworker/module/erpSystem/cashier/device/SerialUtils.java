/*
 * Opens a serial device node as plain file streams, runs a background thread that reads from it
 * and hands each chunk to the subclass's onDataReceived, and writes through pushMsg. When the node
 * is absent, the object still accepts writes, but they go to an in-memory ByteArrayOutputStream
 * and no reader thread starts. closeSerialPort interrupts the reader, closes both streams and sets
 * them to null; after that, pushMsg throws IOException.
 */
package com.jw.iworker.module.erpSystem.cashier.device;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 串口读写: 打开设备节点, 后台线程读取数据交给 onDataReceived, pushMsg 写数据.
 * 没有串口原生库 (termios 设置) 时按节点文件直接读写; 设备节点不存在时,
 * 写出的数据保留在内存缓冲 (getOutputStream 返回的 ByteArrayOutputStream) 中.
 */
public abstract class SerialUtils {
    private static final String TAG = "SerialUtils";

    /**
     * Used only in the log message and the closed-port error text.
     */
    private final String path;
    private InputStream inputStream;
    private OutputStream outputStream;
    private ReadThread readThread;

    public SerialUtils(String path, int baudrate, int databits, int stopbits, char parity) throws IOException {
        this.path = path;
        // A null path is treated like a missing node and takes the in-memory branch.
        File device = path == null ? null : new File(path);
        if (device != null && device.exists()) {
            // A permission failure throws SecurityException, which is unchecked, rather than the
            // declared IOException.
            if (!device.canRead() || !device.canWrite()) {
                throw new SecurityException("no permission to open serial port " + path);
            }
            inputStream = new FileInputStream(device);
            outputStream = new FileOutputStream(device);
            // The reader starts only after both streams are assigned, because its first pass reads
            // inputStream.
            readThread = new ReadThread();
            readThread.start();
        } else {
            Log.w(TAG, "serial port " + path + " not found, data is kept in memory");
            outputStream = new ByteArrayOutputStream();
        }
    }

    /**
     * 接收到串口数据
     */
    protected abstract void onDataReceived(byte[] buffer, int size);

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void pushMsg(byte[] bytes) throws IOException {
        // Null only after closeSerialPort, since both constructor branches assign an output
        // stream.
        if (outputStream == null) {
            throw new IOException("serial port " + path + " is closed");
        }
        outputStream.write(bytes);
        outputStream.flush();
    }

    public void closeSerialPort() {
        if (readThread != null) {
            // The read loop also ends when inputStream becomes null or a read fails, so closing
            // and nulling the streams below stops the thread even when the interrupt lands between
            // reads.
            readThread.interrupt();
            readThread = null;
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputStream = null;
        outputStream = null;
    }

    private class ReadThread extends Thread {
        @Override
        public void run() {
            // The 64-byte buffer is reused on every read, and only its first size bytes are valid.
            // onDataReceived must copy any bytes it keeps before returning.
            byte[] buffer = new byte[64];
            while (!isInterrupted()) {
                try {
                    // Reads the field once into a local, so a concurrent closeSerialPort that
                    // nulls it cannot cause a NullPointerException partway through the call.
                    InputStream in = inputStream;
                    if (in == null) {
                        return;
                    }
                    int size = in.read(buffer);
                    // -1 means end of stream and ends the thread; a zero-length read just loops
                    // without calling onDataReceived.
                    if (size < 0) {
                        return;
                    }
                    if (size > 0) {
                        onDataReceived(buffer, size);
                    }
                } catch (IOException e) {
                    // Any read error ends the thread quietly, including one caused by closing the
                    // stream.
                    return;
                }
            }
        }
    }

    /**
     * 列出系统的串口设备节点 (按 /proc/tty/drivers 中 serial 类驱动查找 /dev 下的节点)
     */
    public static List<SerialDevicesInfo> getAllDevices() {
        // Returns an empty list, never null, when /proc/tty/drivers is missing or cannot be read.
        List<SerialDevicesInfo> devices = new ArrayList<>();
        File drivers = new File("/proc/tty/drivers");
        if (!drivers.exists()) {
            return devices;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(drivers));
            String line;
            List<String> roots = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                // Each line is split on runs of spaces. A line whose last column is "serial" has
                // its device root four columns from the end; for example, "serial /dev/ttyS 4
                // 64-111 serial" yields "/dev/ttyS".
                String[] w = line.trim().split(" +");
                if (w.length >= 5 && "serial".equals(w[w.length - 1])) {
                    roots.add(w[w.length - 4]);
                }
            }
            File[] files = new File("/dev").listFiles();
            if (files != null) {
                for (String root : roots) {
                    for (File file : files) {
                        // Matches by prefix, so root /dev/ttyS picks up /dev/ttyS0, /dev/ttyS1 and
                        // so on. A file that matches two roots is added once per root.
                        if (file.getAbsolutePath().startsWith(root)) {
                            devices.add(new SerialDevicesInfo(file.getAbsolutePath()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return devices;
    }
}
