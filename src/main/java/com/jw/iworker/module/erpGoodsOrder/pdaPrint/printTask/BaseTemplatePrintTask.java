/*
 * Base for print jobs that run on their own thread. A task holds the data to print, the printer
 * module and an optional callback, and subclasses put the printing in run. Being a Thread, one
 * instance can be started only once, so printing again needs a new task object.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.printTask;

import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.callback.PdaPrintCallback;

import java.io.Serializable;

public class BaseTemplatePrintTask<T> extends Thread implements Runnable, Serializable {
    public static final int CALLBACK_TYPE_ON_STATR = 1;
    public static final int CALLBACK_TYPE_ON_SUCCESS = 2;
    public static final int CALLBACK_TYPE_ON_FAIL = 3;
    protected T data;
    protected BasePdaPrintMoudle printMoudle;
    protected PdaPrintCallback mCallback;
    protected Class view;

    public BaseTemplatePrintTask() {
    }

    public BaseTemplatePrintTask(T t) {
        this.data = t;
    }

    public BaseTemplatePrintTask(T t, BasePdaPrintMoudle pdaPrintMoudle) {
        this.data = t;
        this.printMoudle = pdaPrintMoudle;
    }

    /**
     * Empty, so starting a bare BaseTemplatePrintTask ends at once without touching the printer.
     */
    @Override
    public void run() {
    }

    @Override
    public synchronized void start() {
        super.start();
    }

    public void setPrintMoudle(BasePdaPrintMoudle pdaPrintMoudle) {
        this.printMoudle = pdaPrintMoudle;
    }

    public void setCallback(PdaPrintCallback callback) {
        this.mCallback = callback;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Class getView() {
        return view;
    }

    public void setView(Class view) {
        this.view = view;
    }
}
