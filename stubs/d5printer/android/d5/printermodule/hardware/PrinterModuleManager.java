package android.d5.printermodule.hardware;

import android.content.Context;
import android.os.RemoteException;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Stand-in for the D5 PDA's printer module manager (android.d5.printermodule). There is no print
 * head here: what would go on paper is written, as text, into one paper buffer shared by every
 * manager (the device has one printer), which a test reads with {@link #getPaper()}. Text prints
 * as given; raw (modem) bytes are read as GBK text, the POS printers' Chinese code page; an image
 * prints as the line "[image N bytes]"; a page forward feeds empty lines. Printing works only
 * between startServer (or initDev) and distory: otherwise the print calls return -1. The
 * listener is kept; the stand-in has no device events to send it.
 */
public class PrinterModuleManager {

    private static final StringBuilder PAPER = new StringBuilder();

    private final IPrinterModuleListener listener;
    private boolean started;
    private int wordSize = 24;
    private int fontTypeface;
    private boolean fakeBold;
    private int linerange;
    private int speedDensity;
    private int leftPadding;
    private int rightPadding;
    private String wordTypeface;

    public PrinterModuleManager(Context context, IPrinterModuleListener listener) {
        this.listener = listener;
    }

    /**
     * Everything printed so far, by every manager.
     */
    public static String getPaper() {
        synchronized (PAPER) {
            return PAPER.toString();
        }
    }

    public static void clearPaper() {
        synchronized (PAPER) {
            PAPER.setLength(0);
        }
    }

    public boolean startServer() throws RemoteException {
        started = true;
        return true;
    }

    public int initDev() throws RemoteException {
        started = true;
        return 1;
    }

    public void distory() throws RemoteException {
        started = false;
    }

    public int getStatus() throws RemoteException {
        return 0;
    }

    /**
     * The stand-in head has no sensor; it reports 0.
     */
    public double getPrintTemperature() throws RemoteException {
        return 0;
    }

    public int onPrintWord(String data) throws RemoteException {
        if (!started) {
            return -1;
        }
        print(data);
        return 0;
    }

    public int onPrintWordModem(byte[] buf, int length) throws RemoteException {
        if (!started) {
            return -1;
        }
        print(new String(buf, 0, Math.min(length, buf.length), Charset.forName("GBK")));
        return 0;
    }

    public int onPrintImage(byte[] buf, int length, int format) throws RemoteException {
        if (!started) {
            return -1;
        }
        print("[image " + length + " bytes]\n");
        return 0;
    }

    public void onPageForword(int lines) throws RemoteException {
        StringBuilder feed = new StringBuilder();
        for (int i = 0; i < lines; i++) {
            feed.append('\n');
        }
        synchronized (PAPER) {
            PAPER.append(feed);
        }
    }

    /**
     * Paper cannot be pulled back into the buffer; nothing changes.
     */
    public void onPageBackword(int lines) throws RemoteException {
    }

    public void setWordSize(int size) throws RemoteException {
        wordSize = size;
    }

    public void setFontTypeface(int typeface) throws RemoteException {
        fontTypeface = typeface;
    }

    /**
     * Returns 0 when the font file exists, -1 otherwise.
     */
    public int setWordTypeface(String path) throws RemoteException {
        if (path == null || !new File(path).isFile()) {
            return -1;
        }
        wordTypeface = path;
        return 0;
    }

    public void setFakeBoldText(boolean bold) throws RemoteException {
        fakeBold = bold;
    }

    public void setLinerange(int range) throws RemoteException {
        linerange = range;
    }

    public int setPrintSpeedDensity(int density) throws RemoteException {
        speedDensity = density;
        return 0;
    }

    public int setLinerPadding(int left, int right) throws RemoteException {
        leftPadding = left;
        rightPadding = right;
        return 0;
    }

    private static void print(String text) {
        synchronized (PAPER) {
            PAPER.append(text);
        }
    }
}
