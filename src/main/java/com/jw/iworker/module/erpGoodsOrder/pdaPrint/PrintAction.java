/*
 * Starts PDA print tasks, after first checking that the device is a PDA; on other devices it shows
 * a toast and does nothing. execute posts the task to a shared Handler created on first use, so
 * the task runs on the Looper thread of the first caller. threadPoolExecute runs the task on the
 * long-running thread pool, or on a new thread if no pool exists.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint;

import android.os.Handler;

import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printTask.BaseTemplatePrintTask;
import com.jw.iworker.util.ToastUtils;

public class PrintAction {
    /**
     * Created lazily by initPrintHandler; the no-argument Handler constructor binds to the calling
     * thread's Looper.
     */
    private static Handler handler;

    public static void execute(BaseTemplatePrintTask task,BasePdaPrintMoudle pdaPrintMoudle) {
        // The print module is attached only when a task is given.
        if (task != null) {
            task.setPrintMoudle(pdaPrintMoudle);
        }
        execute(task);
    }

    public static void execute(BaseTemplatePrintTask task) {
        boolean isClientDevice = PdaManager.isPdaDevice();
        if (!isClientDevice) {
            //不满足打印条件
            ToastUtils.showShort("当前设备不支持打印.");
            return;
        }
        // The first call must come from a thread with a Looper, such as the main thread; otherwise
        // creating the Handler fails.
        initPrintHandler();
        handler.post(task);
    }

    public static void threadPoolExecute(BaseTemplatePrintTask task) {
        boolean isClientDevice = PdaManager.isPdaDevice();
        if (!isClientDevice) {
            //不满足打印条件
            ToastUtils.showShort("当前设备不支持打印.");
            return;
        }
        initPrintHandler();
        // Falls back to a dedicated thread so that printing still runs off the caller's thread
        // when no pool is available.
        if (ThreadPoolManager.getLongRunThreadPool() != null) {
            ThreadPoolManager.getLongRunThreadPool().execute(task);
        } else {
            new Thread(task).start();
        }
    }


    private static void initPrintHandler() {
        if (handler == null) {
            handler = new Handler();
        }
    }

}
