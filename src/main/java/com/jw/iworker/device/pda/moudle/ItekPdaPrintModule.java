/*
 * Printer driver backed by the device's PrinterModuleManager service. Construction obtains a
 * manager, applies the typeface and any config values, then starts the service and records the
 * result in isStart. printText calls checkIsStartSuccess, which recreates the manager or restarts
 * the service on demand, and it turns a nonzero print result into a PdaPrintException carrying the
 * device status. Most other methods forward one call to the manager and wrap RemoteException in
 * PdaPrintException. destroy releases the manager, and checkIsStartSuccess is the path that
 * recreates it.
 */
package com.jw.iworker.device.pda.moudle;

import android.content.Context;
import android.d5.printermodule.hardware.IPrinterModuleListener;
import android.d5.printermodule.hardware.PrinterModuleManager;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.callback.PdaPrintCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;

public class ItekPdaPrintModule extends BasePdaPrintMoudle {

    private PrinterModuleManager mPrinterModuleManager;

    private PdaPrintCallback printCallback;
    public ItekPdaPrintModule(Context context) throws PdaPrintException {
        super(context);
        // The manager must exist before initConfig, which skips every setting while it is null.
        mPrinterModuleManager  = getPrinterModuleManager(context);
        mContext = context;
        // A null config still sets the typeface, then returns before the optional settings.
        initConfig(null);//初始化一下，修改字库
        startServer();
    }
    /**
     * Same steps as the one-argument constructor, with the given config applied.
     */
    public ItekPdaPrintModule(Context context,PrintConfig printConfig) throws PdaPrintException {
        super(context, printConfig);
        mContext = context;
        mPrinterModuleManager = getPrinterModuleManager(context);
        initConfig(printConfig);
        startServer();
    }

    @Override
    public void initConfig(PrintConfig config) {
        if(mPrinterModuleManager != null){
            try {
                // Set on every call, before the null-config check; a failure here is only logged.
                mPrinterModuleManager.setFontTypeface(5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(config == null)return;
            // One try covers all settings, so the first failure skips the ones after it.
            try{
                // Zero or negative values keep the device default; each numeric setting is sent
                // only when positive.
                if(config.textSize> 0){
                    setTextSize(config.textSize);
                }
                if(config.printSpeedDensity > 0){
                    // Capped at 10: a density of 15 is sent as 10, while 7 is sent as 7.
                    setPrintSpeedDensity(config.printSpeedDensity <= 10 ? config.printSpeedDensity : 10);
                }
                // Sent when either side is positive, so left 5 and right 0 sends both values.
                if(config.leftPadding > 0 || config.rightPadding > 0){
                    setPadding(config.leftPadding,config.rightPadding);
                }
                // Applied unconditionally, so a config with the flag false turns fake bold off.
                setFakeBoldText(config.setFakeBoldText);
                // A zero keeps the previous feed count; negative values are stored as given.
                if(config.printCompletedForword != 0){
                    mPrintCompletedForword = config.printCompletedForword;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startServer() {
        try {
            // Any exception is logged and leaves isStart as it was.
            isStart = mPrinterModuleManager.startServer();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintStartServer", "Start Fail");
        }
    }
    @NonNull
    private PrinterModuleManager getPrinterModuleManager(Context context) {
        PrinterModuleManager printerModuleManager = newPrinterModuleManager(context);
        int tryNum = 0;
        // The loop retries only while the reference is null, with at most two more attempts 100 ms
        // apart. A non-null instance ends it at once. The sleep blocks the calling thread.
        while(tryNum < 2){
            if(printerModuleManager == null){
                SystemClock.sleep(100);
                printerModuleManager = newPrinterModuleManager(context);
                tryNum++;
            }else{
                break;
            }
        }
        return printerModuleManager;
    }
    @NonNull
    private PrinterModuleManager newPrinterModuleManager(Context context) {
        // The listener ignores every event and its asBinder returns null; status here comes only
        // from getStatus.
        return new PrinterModuleManager(context, new IPrinterModuleListener() {
            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void even(int statu, String data){
            }
        });
    }

    /**
     * 设置是否是伪粗体
     * @param flag
     */
    @Override
    public void setFakeBoldText(boolean flag) throws PdaPrintException{
        try {
            mPrinterModuleManager.setFakeBoldText(flag);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure becomes a PdaPrintException carrying only the message text.
            throw new PdaPrintException(e.getMessage());
        }
    }

    public void initDev() throws PdaPrintException {
        boolean re = false;
        try {
            // A positive result from initDev counts as started; zero or negative sets isStart to
            // false.
            re = mPrinterModuleManager.initDev() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
        isStart = re;
    }
    @Override
    public void reset() throws PdaPrintException {
        try {
            // Same re-initialisation as initDev, but only a RemoteException is wrapped.
            isStart = mPrinterModuleManager.initDev() > 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public void printNewLine() throws PdaPrintException {
        // A newline goes through printText, so it also runs the start check and raises the
        // status-based error.
        printText("\n");
    }

    @Override
    public void printText(String... multilineText) throws PdaPrintException {
    }

    @Override
    public void pageForword(int times) throws PdaPrintException {
        try {
            mPrinterModuleManager.onPageForword(times);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public void pageBack(int times) throws PdaPrintException {
        try {
            mPrinterModuleManager.onPageBackword(times);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public void printText(String data) throws PdaPrintException {
        // Creates the manager if destroy cleared it, and restarts the service if isStart is false.
        checkIsStartSuccess();
        try {
            int printSataus = mPrinterModuleManager.onPrintWord(data);
            // Any nonzero return is a failure; getStatus is queried so the exception carries a
            // code getErrorDesc can describe, for example 241 for no paper.
            if (printSataus != 0) {
                int status = getStatus();
                throw new PdaPrintException(status, "print fail");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // If getStatus fails too, its own PdaPrintException is thrown instead of this one.
            int status = getStatus();
            throw new PdaPrintException(status, e.getMessage());
        }
    }

    @Override
    public void printText(String data, int fontGravity) throws PdaPrintException {
        // Gravity is ignored by this driver; the text prints with the current settings.
        printText(data);
    }

    @Override
    public void printText(String data, int fontGravity, int size) throws PdaPrintException {
        // Both gravity and size are ignored; set the size beforehand with setTextSize.
        printText(data);
    }

    public void printTextForByte(byte[] buf,int bLength) throws PdaPrintException{
        try {
            mPrinterModuleManager.onPrintWordModem(buf,bLength);
            // Feeds mPrintCompletedForword steps after the raw text, 0 by default; only byte
            // printing does this, printText does not.
            pageForword(mPrintCompletedForword);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }
    @Override
    public void printImg(byte[] buf, int bLength, int format) throws PdaPrintException {
        try {
            // Unlike printText, this runs no start check and no status lookup; only a
            // RemoteException is reported.
            mPrinterModuleManager.onPrintImage(buf,bLength,format);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public void printImg(Bitmap bitmap, int leftPadding, int maxHeight) throws PdaPrintException {

    }

    @Override
    public void printImg(Bitmap bitmap, int leftPadding, int maxHeight, int alignment) throws PdaPrintException {

    }

    @Override
    public int getStatus() throws PdaPrintException {
        try {
            return mPrinterModuleManager.getStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public void setTextSize(int size) throws PdaPrintException {
        try {
            // Odd sizes are rounded down to an even value before sending.
            size = checkSize(size);
            mPrinterModuleManager.setWordSize(size);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    private int checkSize(int size) {
        // Rounds odd values down: 7 gives 6, 8 stays 8, and -3 gives -4 because -3 % 2 is -1.
        return size % 2 != 0 ? size - 1 : size;
    }

    @Override
    public boolean setPrintSpeedDensity(int size) throws PdaPrintException {
        try {
            // The service returns 0 for an accepted setting, so this is true only for 0.
            return mPrinterModuleManager.setPrintSpeedDensity(size) == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public boolean setPadding(int left, int right) throws PdaPrintException {
        try {
            // Same 0-means-accepted convention as setPrintSpeedDensity.
            return mPrinterModuleManager.setLinerPadding(left,right) == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public boolean setTextFace(String path) throws PdaPrintException {
        try {
            // Same 0-means-accepted convention; the path is passed to the service unchanged.
            return  mPrinterModuleManager.setWordTypeface(path) ==0;
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public double getPrintTemperature() throws PdaPrintException {
        try {
            return mPrinterModuleManager.getPrintTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new PdaPrintException(e.getMessage());
        }
    }

    @Override
    public void setTextBold(boolean isBold) {
        try {
            // Same call as setFakeBoldText, but a RemoteException is only logged because the
            // interface method declares no exception.
            mPrinterModuleManager.setFakeBoldText(isBold);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLinerange(int range) {
        try {
            // Failures are only logged because the interface method declares no exception.
            mPrinterModuleManager.setLinerange(range);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() throws PdaPrintException {
        // On a RemoteException the reference is kept and isStart is not cleared.
        try {
            if(mPrinterModuleManager != null){
                mPrinterModuleManager.distory();
            }
            mPrinterModuleManager = null;
            isStart = false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public PrinterModuleManager getPrinterModuleManager(){
        return mPrinterModuleManager;
    }

    /**
     * Rebuilds the manager if destroy cleared it, then starts the service while isStart is false.
     * If no manager can be obtained, nothing is started.
     */
    public void checkIsStartSuccess(){
        if(mPrinterModuleManager == null){
            mPrinterModuleManager = getPrinterModuleManager(mContext);
        }
        if(!isStart && mPrinterModuleManager != null){
            startServer();
        }
    }

    /**
     * True after destroy, or when no manager was obtained.
     */
    public boolean checkJniPrinterIsNull() {
        return mPrinterModuleManager == null;
    }
}
