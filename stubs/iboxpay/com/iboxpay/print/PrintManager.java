package com.iboxpay.print;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.iboxpay.print.model.PrintItemJobInfo;
import com.iboxpay.print.model.PrintJobInfo;

/**
 * Stand-in for the iboxpay print SDK's PrintManager, the "iboxpay_print" system service of the
 * S300/S302 terminals. Outside such a terminal that service does not exist; a test makes one with
 * the public constructor (and may register it as that system service). It has no print head: a
 * job's items go, in order, into this manager's paper buffer ({@link #getPaper()}), a text item as
 * its text and an image item as the line "[image WxH]". The callback then hears status 0; a job
 * with no items hears -1. The callback is called on the caller's thread.
 */
public class PrintManager {

    public static final int STATUS_DONE = 0;
    public static final int STATUS_FAILED = -1;

    private final StringBuilder paper = new StringBuilder();

    public PrintManager(Context context) {
    }

    public void printLocaleJob(PrintJobInfo job, IPrintJobStatusCallback callback) {
        int status;
        String msg;
        if (job == null || job.getPrintItemJobTasks().isEmpty()) {
            status = STATUS_FAILED;
            msg = "no print items";
        } else {
            synchronized (paper) {
                for (PrintItemJobInfo item : job.getPrintItemJobTasks()) {
                    if (item.getText() != null) {
                        paper.append(item.getText());
                    } else if (item.getBitmap() != null) {
                        paper.append("[image ").append(item.getBitmap().getWidth()).append('x')
                                .append(item.getBitmap().getHeight()).append("]\n");
                    }
                }
            }
            status = STATUS_DONE;
            msg = "print done";
        }
        if (callback != null) {
            try {
                callback.onPrintJobStatusChange(status, msg);
            } catch (RemoteException e) {
                Log.e("PrintManager", "print status callback failed", e);
            }
        }
    }

    /**
     * Everything this manager has printed.
     */
    public String getPaper() {
        synchronized (paper) {
            return paper.toString();
        }
    }
}
