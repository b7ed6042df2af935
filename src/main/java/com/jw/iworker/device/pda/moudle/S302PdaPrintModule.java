/*
 * Queues receipt items for the iboxpay print system service and submits them as one job, in the
 * same shape as S300PdaPrintModule. Text and Bitmap image calls append PrintItemJobInfo entries to
 * receiptTasks, which is created on first use. allOutPrint passes the job to
 * PrintManager.printLocaleJob with a status stub and clears it, so items must be appended before
 * each submit. The default text size comes from S300PdaPrintModule.FONT_MIN, and status results go
 * to the base class's print callback.
 */
package com.jw.iworker.device.pda.moudle;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.iboxpay.print.IPrintJobStatusCallback;
import com.iboxpay.print.PrintManager;
import com.iboxpay.print.model.CharacterParams;
import com.iboxpay.print.model.GraphParams;
import com.iboxpay.print.model.PrintItemJobInfo;
import com.iboxpay.print.model.PrintJobInfo;
import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.exception.PdaPrintException;

/**
 * S302 PDA打印机的方法
 */
public class S302PdaPrintModule extends BasePdaPrintMoudle {

    /**
     * Set by both constructors; allOutPrint calls it without a null check.
     */
    private PrintManager mPrintManager;

    /**
     * Both constructors here look the service up through the inherited mContext; getSystemService
     * returns null for a name the system does not know.
     */
    public S302PdaPrintModule(Context context, PrintConfig printConfig) throws PdaPrintException {
        super(context, printConfig);
        //获取打印机系统服务
        mPrintManager = (PrintManager) mContext.getSystemService("iboxpay_print");

    }

    public S302PdaPrintModule(Context context) throws PdaPrintException {
        super(context);
        //获取打印机系统服务
        mPrintManager = (PrintManager) mContext.getSystemService("iboxpay_print");
    }

    /**
     * Holds the items queued since the last allOutPrint; it is null when nothing is pending.
     */
    private PrintJobInfo receiptTasks;

    @Override
    public void initConfig(PrintConfig printConfig) {

    }

    @Override
    public void setFakeBoldText(boolean isFold) throws PdaPrintException {

    }

    @Override
    public void reset() throws PdaPrintException {

    }

    @Override
    public void printNewLine() throws PdaPrintException {
        // The newline is queued as a text item at gravity 0 and FONT_MIN size.
        printText("\n");
    }

    @Override
    public void printText(String text) throws PdaPrintException {
        printText(text, 0);
    }

    @Override
    public void printText(String... text) throws PdaPrintException {

    }

    @Override
    public void printText(String text, int gravity) throws PdaPrintException {
        // Lazy creation means the first item after a submit begins a new job.
        if (receiptTasks == null)
            receiptTasks = new PrintJobInfo();
        // The size constant is read from S300PdaPrintModule, so changing FONT_MIN there also
        // changes the default text here; it fills both size arguments.
        receiptTasks.addPrintItemJobTask(new PrintItemJobInfo(text, new CharacterParams(S300PdaPrintModule.FONT_MIN, S300PdaPrintModule.FONT_MIN, gravity)));
    }

    @Override
    public void printText(String text, int gravity, int fontSize) throws PdaPrintException {
        if (receiptTasks == null)
            receiptTasks = new PrintJobInfo();
        // fontSize fills both size arguments; for example, 2 gives CharacterParams(2, 2, gravity).
        receiptTasks.addPrintItemJobTask(new PrintItemJobInfo(text, new CharacterParams(fontSize, fontSize, gravity)));
    }

    @Override
    public void printImg(byte[] data, int size, int width) throws PdaPrintException {

    }

    @Override
    public void printImg(Bitmap bitmap, int size, int width) throws PdaPrintException {
        printImg(bitmap, size, width, 0);
    }

    @Override
    public void printImg(Bitmap bitmap, int size, int width, int gravity) throws PdaPrintException {
        if (receiptTasks == null)
            receiptTasks = new PrintJobInfo();
        // Only gravity reaches GraphParams, so the size and width from callers play no part in the
        // queued image.
        receiptTasks.addPrintItemJobTask(new PrintItemJobInfo(bitmap, new GraphParams(0, 0, gravity)));
    }

    @Override
    public void allOutPrint() {
        mPrintManager.printLocaleJob(receiptTasks, S300PrintCallback);
        // Setting the field to null after submitting keeps later appends out of the job already
        // sent.
        receiptTasks = null;
    }

    @Override
    public int getStatus() throws PdaPrintException {
        return 0;
    }

    /**
     * Statuses 0 and 1 pass silently. Every other status calls onPrintFail with the service's msg,
     * and -1 and 4 also log, but all of this happens only when a print callback is set.
     */
    private IPrintJobStatusCallback.Stub S300PrintCallback = new IPrintJobStatusCallback.Stub() {
        @Override
        public void onPrintJobStatusChange(int status, String msg) throws RemoteException {
            if (getPrintCallback() != null) {
                switch (status) {
                    case -1:
                        getPrintCallback().onPrintFail(new PdaPrintException(msg));
                        Log.e("print status:", "-1：打印任务失败/n");
                        break;
                    case 0:
                    case 1:
                        break;
                    case 4:
                        getPrintCallback().onPrintFail(new PdaPrintException(msg));
                        Log.e("print status:", "4：打印任务的时候出现缺纸/n");
                        break;
                    default:
                        getPrintCallback().onPrintFail(new PdaPrintException(msg));
                        break;
                }
            }
        }
    };

    @Override
    public void setTextSize(int fontsize) throws PdaPrintException {

    }

    @Override
    public void pageForword(int length) throws PdaPrintException {

    }

    @Override
    public void pageBack(int length) throws PdaPrintException {

    }

    @Override
    public boolean setPrintSpeedDensity(int mode) throws PdaPrintException {
        return false;
    }

    @Override
    public boolean setPadding(int left, int right) throws PdaPrintException {
        return false;
    }

    @Override
    public boolean setTextFace(String face) throws PdaPrintException {
        return false;
    }

    @Override
    public double getPrintTemperature() throws PdaPrintException {
        return 0;
    }

    @Override
    public void setTextBold(boolean isBold) {

    }

    @Override
    public void setLinerange(int num) {

    }

    @Override
    public void destroy() throws PdaPrintException {

    }
}
