package com.iboxpay.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the iboxpay print SDK's IPrintJobStatusCallback: how the print service reports a
 * job's status (0 done, -1 failed, 4 out of paper) with a message. Stub is the base the app
 * implements it with.
 */
public interface IPrintJobStatusCallback extends IInterface {

    void onPrintJobStatusChange(int status, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IPrintJobStatusCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
