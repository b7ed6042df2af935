/*
 * Base for a handheld device that owns one scan module and one print module. Each module is built
 * lazily on the first getter call by the subclass factories initScanMoudle and initPrintMoudle.
 * The default scan callback and print config are read only at that moment, so they must be set
 * before the first getter call. destroy releases both modules and clears the references, so the
 * next getter builds fresh ones.
 */
package com.jw.iworker.device.pda.base;

import android.content.Context;

import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.device.pda.intf.IPda;

/**
 * 设备抽象类，如果出现新的机型则按照一下方面实现
 * 1.集成BasePDA
 * 2.实现抽象方法initPrintMoudle,initScanMoudle
 */
public abstract class BasePDA implements IPda{
    //设备型号
    public String deviceName;

    protected Context mContext;

    //扫描模块
    private BasePdaScanMoudle scanMoudle;
    //打印模块
    private BasePdaPrintMoudle printMoudle;
    //扫描默认回调
    private PdaScanCallback mCallback;
    //打印默认配置
    private PrintConfig mConfig;

    /**
     * 初始化打印模块
     *
     * @return 打印模块
     */
    public abstract BasePdaPrintMoudle initPrintMoudle(PrintConfig config)throws PdaPrintException;

    /**
     * Called from getPdaScanMoudle only while no scan module exists, with whatever callback is
     * held at that moment, which may be null.
     */
    public abstract BasePdaScanMoudle initScanMoudle(PdaScanCallback callback);

    public BasePDA(Context context) {
        mContext = context;
    }


    @Override
    public BasePdaScanMoudle getPdaScanMoudle() {
        // A later setScanCallback does not reach a module that is already built; use the module's
        // own setCallback for that.
        if(scanMoudle == null){
            scanMoudle = initScanMoudle(mCallback);
        }
        return scanMoudle;
    }

    @Override
    public BasePdaPrintMoudle getPdaPrintMoudle() {
        if(printMoudle == null) {
            try {
                // On PdaPrintException the field stays null, so this returns null and the next
                // call tries again.
                printMoudle = initPrintMoudle(mConfig);
            } catch (PdaPrintException e) {
                e.printStackTrace();
            }
        }
        return printMoudle;
    }

    /**
     * Static, so a subclass can only hide it; the result depends on which class name the call is
     * written against.
     */
    public static boolean isSupportPrint() {
        return false;
    }

    public static boolean isSupportScan() {
        return false;
    }

    public void destroy() {
        try{
            // Both teardowns share one try, so an exception from the scan module skips the print
            // module.
            if(scanMoudle != null){
                scanMoudle.destroy();
                scanMoudle = null;
            }
            if(printMoudle != null){
                printMoudle.destroy();
                printMoudle = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置打印模块
     *
     * @param printMoudle 打印模块
     */
    public void setPrintMoudle(BasePdaPrintMoudle printMoudle) {
        // Replaces any current module without destroying it; the getter then returns this one
        // instead of building one.
        this.printMoudle = printMoudle;
    }

    /**
     * 设置扫码模块
     *
     * @param scanMoudle 扫码模块
     */
    public void setScanMoudle(BasePdaScanMoudle scanMoudle) {
        this.scanMoudle = scanMoudle;
    }

    /**
     * 设置扫码默认回调
     * @param callback 回调
     */
    public void setScanCallback(PdaScanCallback callback){
        this.mCallback = callback;
    }

    /**
     * 设置打印默认配置
     * @param config 配置
     */
    public void setPrintConfig(PrintConfig config){
        // A null config is ignored and the earlier one is kept, unlike setScanCallback, which
        // accepts null.
        if(config !=null){
            mConfig = config;
        }
    }
}
