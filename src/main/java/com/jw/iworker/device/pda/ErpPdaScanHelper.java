/*
 * Keeps one shared helper in front of the device's scan module. getInstance creates the helper
 * once and asks PdaManager for a module whenever the static one is null. setScanCallback or
 * openScan start scanning, startDecode triggers a read, and destroy releases the module and clears
 * the reference. A flag set by openScan and cleared by destroy gates startDecode.
 */
package com.jw.iworker.device.pda;

import android.content.Context;

import com.jw.iworker.device.pda.base.BasePdaScanMoudle;
import com.jw.iworker.device.pda.callback.PdaScanCallback;

public class ErpPdaScanHelper {
    private static ErpPdaScanHelper erpPdaScanHelper;
    private static BasePdaScanMoudle pdaScanModule;

    private boolean initScanDeviceState = false;

    public static boolean isPda(){
        return PdaManager.isPdaDevice();
    }

    private ErpPdaScanHelper(){

    }

    public static ErpPdaScanHelper getInstance(Context context){
        if(erpPdaScanHelper==null){
            synchronized(ErpPdaScanHelper.class){
                if(erpPdaScanHelper==null){
                    erpPdaScanHelper = new ErpPdaScanHelper();
                }
            }
        }
        // Runs on every call, so a module released by destroy is built again on the next
        // getInstance.
        if(pdaScanModule==null){
            pdaScanModule = PdaManager.initPdaScanModule(context);
        }
        return erpPdaScanHelper;
    }

    public void setScanCallback(PdaScanCallback scanCallback){
        if(scanCallback==null){
            throw new IllegalArgumentException("The PDA Scan Callbcak not be null");
        }
       this.openScan();
       if(pdaScanModule!=null){
           pdaScanModule.setCallback(scanCallback);
       }
    }

    //对外开放的关闭扫描方法
    public void stopScan(){
       if(pdaScanModule!=null){
           pdaScanModule.stop();
       }
    }

    public void openScan(){
        this.initScanDeviceState = true;
        if(pdaScanModule!=null){
            pdaScanModule.start();
        }
    }

    public void startDecode(){
        if(PdaManager.isPdaDevice()&&pdaScanModule != null){
            // Without a prior openScan or setScanCallback, this call does nothing.
            if(initScanDeviceState){
                pdaScanModule.decode();
            }
        }
    }

    private void closeScan(){
        this.initScanDeviceState = false;
        if(pdaScanModule!=null){
            pdaScanModule.destroy();
            pdaScanModule=null;
        }
    }

    public void destroy(){
        this.closeScan();
    }
}
