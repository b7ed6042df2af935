package com.android.hardwaredecode;

import java.nio.charset.Charset;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the PDA scan head's serial interface (com.android.hardwaredecode). There is no scan
 * head here: a test (or a tool) feeds it what the scanner reads with {@link #feed(String)}, and
 * the serial interface keeps those reads in order until decode takes them. decode waits up to
 * DECODE_TIMEOUT_MS for a read while the port is open, copies it into the buffer and returns its
 * length; it returns 0 when the port is closed or nothing was read in time.
 */
public final class SerialInterface {

    public static final long DECODE_TIMEOUT_MS = 3000;

    private static final LinkedBlockingQueue<byte[]> READS = new LinkedBlockingQueue<byte[]>();
    private static volatile boolean open;

    private SerialInterface() {
    }

    public static void start() {
        open = true;
    }

    public static void close() {
        open = false;
    }

    /**
     * Hands the interface one scan, as the scan head would send it.
     */
    public static void feed(String code) {
        READS.add(code.getBytes(Charset.forName("UTF-8")));
    }

    public static int decode(byte[] buf, int length) {
        if (!open) {
            return 0;
        }
        byte[] read;
        try {
            read = READS.poll(DECODE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        if (read == null) {
            return 0;
        }
        int n = Math.min(length, Math.min(buf.length, read.length));
        System.arraycopy(read, 0, buf, 0, n);
        return n;
    }
}
