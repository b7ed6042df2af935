/*
 * Shared base for printer drivers: it fixes the print, layout and status operations a driver must
 * supply. It also keeps the context, a started flag, a post-print feed count and an optional print
 * callback. Drivers set isStart when their printer service starts and read mPrintCompletedForword
 * after a byte print job.
 */
package com.jw.iworker.device.pda.base;

import android.content.Context;

import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.callback.PdaPrintCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.device.pda.intf.IPdaPrintMoudle;

public abstract class BasePdaPrintMoudle implements IPdaPrintMoudle {

    private PdaPrintCallback printCallback;

    protected Context mContext;

    public BasePdaPrintMoudle(Context context) throws PdaPrintException {
        mContext = context;
    }

    /**
     * The config is not stored here; a subclass must apply it itself, as the concrete driver does
     * through initConfig.
     */
    public BasePdaPrintMoudle(Context context, PrintConfig config) throws PdaPrintException {
        mContext = context;
    }

    /**
     * Public and written by subclasses; false until a driver reports that its service started.
     */
    public boolean isStart;

    /**
     * Feed steps to advance after a print; stays 0 unless a config supplies a nonzero value.
     */
    protected int mPrintCompletedForword;

    /**
     * 配置参数
     * @param config 配置对象
     */
    public abstract void initConfig(PrintConfig config);
    public abstract void printText(String data, int fontGravity) throws PdaPrintException;
    public abstract void printText(String data, int fontGravity , int size) throws PdaPrintException;
    public abstract void printText(String data) throws PdaPrintException ;
    public abstract void printImg(byte[] buf ,int bLength ,int format) throws PdaPrintException ;
    public abstract int getStatus() throws PdaPrintException;
    public abstract void setTextSize(int size) throws PdaPrintException ;
    public abstract boolean setPrintSpeedDensity(int size) throws PdaPrintException ;
    public abstract boolean setPadding(int left , int right) throws PdaPrintException ;
    public abstract double getPrintTemperature() throws PdaPrintException ;
    public abstract void destroy() throws PdaPrintException ;
    public abstract void setTextBold(boolean isBold);
    public abstract void setLinerange(int range);
    public abstract void setFakeBoldText(boolean flag) throws PdaPrintException;
    public abstract boolean setTextFace(String path) throws PdaPrintException;

    //前走
    public abstract void pageForword(int times) throws PdaPrintException ;

    //退走
    public abstract void pageBack(int times) throws PdaPrintException ;


    public abstract void reset() throws PdaPrintException ;

    /**
     * No-op by default; subclasses may override it.
     */
    public void allOutPrint(){};

    public void setPrintCallback(PdaPrintCallback callback){
        this.printCallback = callback;
    }

    public PdaPrintCallback getPrintCallback() {
        return printCallback;
    }



}
