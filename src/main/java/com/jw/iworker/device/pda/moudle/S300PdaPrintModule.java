/*
 * Queues receipt content for the iboxpay print system service and submits it as one job. The
 * string printText overloads, printNewLine and the Bitmap printImg overloads each append a
 * PrintItemJobInfo to receiptTasks, which is created on first use. allOutPrint hands the
 * accumulated job to PrintManager.printLocaleJob together with S300PrintCallback and then drops
 * it, so items must be appended before each submit. The callback passes results back through the
 * base class's print callback, and most of the other overridden settings have empty bodies or
 * return fixed values.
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
 * S300 PDA打印机的方法
 */
public class S300PdaPrintModule extends BasePdaPrintMoudle {

    // 默认字体大小
    public static int FONT_MAX = 2;
    /**
     * FONT_MIN is the value printText(text, gravity) puts in both size arguments of
     * CharacterParams, and S302PdaPrintModule reads it from this class as well.
     */
    public static int FONT_MIN = 1;
    /**
     * printText(String) and printImg(Bitmap, int, int) pass gravity 0, the same value as
     * FONT_POSITION_LEFT.
     */
    public static int FONT_POSITION_LEFT = 0;
    public static int FONT_POSITION_CENTER = 1;
    public static int FONT_POSITION_RIGHT = 2;
    /**
     * Set by both constructors; allOutPrint calls it without a null check.
     */
    private PrintManager mPrintManager;

    /**
     * Looks the service up through the inherited mContext, not the context argument;
     * getSystemService returns null for a service name the system does not know.
     */
    public S300PdaPrintModule(Context context, PrintConfig printConfig) throws PdaPrintException {
        super(context, printConfig);
        //获取打印机系统服务
        mPrintManager = (PrintManager) mContext.getSystemService("iboxpay_print");

    }

    public S300PdaPrintModule(Context context) throws PdaPrintException {
        super(context);
        //获取打印机系统服务
        mPrintManager = (PrintManager) context.getSystemService("iboxpay_print");
    }

    /**
     * Pending job shared by all the append methods; null means nothing has been queued since the
     * last allOutPrint.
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
        // A newline goes in as an ordinary text item at gravity 0 and FONT_MIN size, not as a
        // paper feed.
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
        // Created lazily, so the first item after allOutPrint starts a new job instead of touching
        // the one already submitted.
        if (receiptTasks == null)
            receiptTasks = new PrintJobInfo();
        receiptTasks.addPrintItemJobTask(new PrintItemJobInfo(text, new CharacterParams(FONT_MIN, FONT_MIN, gravity)));
    }

    @Override
    public void printText(String text, int gravity, int fontSize) throws PdaPrintException {
        if (receiptTasks == null)
            receiptTasks = new PrintJobInfo();
        // The same fontSize fills both size arguments; for example, fontSize 2 gives
        // CharacterParams(2, 2, gravity).
        receiptTasks.addPrintItemJobTask(new PrintItemJobInfo(text, new CharacterParams(fontSize, fontSize, gravity)));
    }

    @Override
    public void printImg(byte[] data, int size, int width) throws PdaPrintException {

    }

    @Override
    public void printImg(Bitmap bitmap, int size, int width) throws PdaPrintException {
        // size and width are handed on, but the four-argument overload builds GraphParams from 0,
        // 0 and gravity only, so they do not change the queued image.
        printImg(bitmap, size, width, 0);
    }

    @Override
    public void printImg(Bitmap bitmap, int size, int width, int gravity) throws PdaPrintException {
        if (receiptTasks == null)
            receiptTasks = new PrintJobInfo();
        receiptTasks.addPrintItemJobTask(new PrintItemJobInfo(bitmap, new GraphParams(0, 0, gravity)));
    }

    @Override
    public void allOutPrint() {
        mPrintManager.printLocaleJob(receiptTasks, S300PrintCallback);
        // Clearing the field after submission makes the next append create a fresh PrintJobInfo.
        receiptTasks = null;
    }

    @Override
    public int getStatus() throws PdaPrintException {
        return 0;
    }

    /**
     * Receives job status from the print service and does nothing when no print callback is set on
     * the base class. Statuses 0 and 1 are ignored, while -1, 4 and any other value call
     * onPrintFail with msg wrapped in a PdaPrintException.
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
                    // Unlike -1 and 4, other statuses fail without writing a log line.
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
