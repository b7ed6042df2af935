/*
 * Holds the single device object for the current model and hands out its scan and print modules.
 * The object is built lazily: Build.MODEL is looked up in SupportPdaDeviceMapping and the matched
 * class is instantiated reflectively with a Context. On an unmapped model it stays null and the
 * getters return null. The init methods ask the device object to build a module, and the destroy
 * methods release it and clear it on the device object. The support checks cache their answers in
 * static Boolean fields.
 */
package com.jw.iworker.device.pda;

import android.content.Context;
import android.os.Build;

import com.jw.iworker.device.pda.base.BasePDA;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.base.BasePdaScanMoudle;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.util.ReflectUtils;

public class PdaManager {
    //对外唯一
    private static BasePDA pda;

    /**
     * Null means not yet checked. isPdaDevice only ever stores true here, so on a non-PDA model
     * the lookup is repeated on each call.
     */
    public static Boolean isSupportDevice = null;
    public static Boolean isSupportPrint = null;
    public static Boolean isSupportScan = null;

    public static BasePdaPrintMoudle getPdaPrintModule(Context mContext) {
        checkPdaIsCreate(mContext);
        return pda != null ? pda.getPdaPrintMoudle() : null;
    }

    private static void newInstancePda(Context mContext)
    {
        String deviceName = Build.MODEL;
        Class pdaClz = SupportPdaDeviceMapping.mapping(deviceName);
        if(pdaClz!=null){
            try {
                // A failed constructor lookup is printed and leaves pda null.
                pda = (BasePDA) ReflectUtils.newInstance(pdaClz, mContext);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    private static void newInstancePda(Context mContext, PrintConfig config)
    {
        newInstancePda(mContext);
        if (config != null)
            pda.setPrintConfig(config);
    }


    private static void checkPdaIsCreate(Context mContext)
    {
        if (pda == null) newInstancePda(mContext);
    }


    public static BasePdaPrintMoudle initPdaPrintModule(Context mContext, PrintConfig config)
    {
        // Returns what the device object holds after initPrintMoudle, not that call's return
        // value.
        if (pda == null) newInstancePda(mContext);
        if (pda == null) return null;
        try {
            pda.initPrintMoudle(config);
        } catch (PdaPrintException e) {
            e.printStackTrace();
        }
        return pda != null ? pda.getPdaPrintMoudle() : null;
    }

    public static BasePdaScanMoudle initPdaScanModule(Context mContext){
        if(pda==null)
            newInstancePda(mContext);
        try {
            // The scan module is built with a null listener; the callback is attached later
            // through setCallback. With no device object this call cannot run, so the exception is
            // printed and null is returned.
            pda.initScanMoudle(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pda!= null?pda.getPdaScanMoudle():null;
    }

    public static void destroyPrintModule(){
        if(pda!=null) {
            if (pda.getPdaPrintMoudle() != null){
                try {
                    pda.getPdaPrintMoudle().destroy();
                } catch (PdaPrintException e) {
                    e.printStackTrace();
                }
            }
           // The reference is cleared whether or not destroy threw.
           pda.setPrintMoudle(null);
        }
    }

    public static void destroyScanModule(){
        if(pda!=null) {
            if (pda.getPdaScanMoudle() != null){
               try {
                   pda.getPdaScanMoudle().destroy();
               } catch (Exception e) {
                   e.printStackTrace();
               }
            }
            // Same order as for print: release, then clear, with any exception printed.
            pda.setScanMoudle(null);
        }
    }

    public static BasePdaScanMoudle getPdaScanModule(Context mContext, PdaScanCallback callback)
    {
        if (pda == null) newInstancePda(mContext);
        // The callback is handed to the device object and also set on a module that already exists.
        pda.setScanCallback(callback);
        BasePdaScanMoudle scanMoudle = pda.getPdaScanMoudle();
        if (scanMoudle != null) scanMoudle.setCallback(callback);
        return scanMoudle;
    }

    /**
     * Never creates the device object; returns null until one of the Context-taking methods has
     * built it.
     */
    public static BasePdaScanMoudle getPdaScanModule()
    {
        return pda != null ? pda.getPdaScanMoudle() : null;
    }

    public static boolean isPdaDevice(){
       boolean isSupport = false;

        if(isSupportDevice!=null){
            isSupport = isSupportDevice;
        }else {
            String deviceModel = Build.MODEL;
            Class pdaClz = SupportPdaDeviceMapping.mapping(deviceModel);
            if(pdaClz!=null){
                isSupportDevice = true;
                isSupport = isSupportDevice;
            }
        }
        return isSupport;
    }

    public static boolean checkPdaIsSupportPrint(){
        boolean isSupport = false;

        // A cached answer, true or false, is returned without a lookup.
        if(isSupportPrint!=null){
            isSupport = isSupportPrint;
        }else {
            if(isPdaDevice()){
                String deviceModel = Build.MODEL;
                Class pdaClz = SupportPdaDeviceMapping.mapping(deviceModel);
                if(pdaClz!=null){
                    try {
                        // Calls the device class's static isSupportPrint; a non-Boolean result or
                        // any exception falls through to caching false.
                        Object supportObj = ReflectUtils.invokePublicStaticMethod(pdaClz,"isSupportPrint",null,null);
                        if(supportObj!=null&&supportObj instanceof  Boolean){
                            isSupportPrint = (Boolean)supportObj;
                            // Example: Build.MODEL "S300" lowercases to s300 and maps to S300PDA,
                            // so true is cached and returned.
                            return isSupportPrint;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // When the device is not a PDA, has no mapped class or gives no usable answer, false
            // is cached and later calls skip the lookup.
            isSupportPrint = false;
        }
        return isSupport;
    }

    public static boolean checkPdaIsSupportScan(){
        boolean isSupport = false;
        if(isSupportScan!=null){
            isSupport = isSupportScan;
        }else {
            if(isPdaDevice()){
                String deviceModel = Build.MODEL;
                Class pdaClz = SupportPdaDeviceMapping.mapping(deviceModel);
                if(pdaClz!=null){
                    try {
                        // Same flow as the print check; this yields false for s300 and s302 and
                        // true for itek82_wet_kk.
                        Object supportObj = ReflectUtils.invokePublicStaticMethod(pdaClz,"isSupportScan",null,null);
                        if(supportObj!=null&&supportObj instanceof  Boolean){
                            isSupportScan = (Boolean)supportObj;
                            return isSupportScan;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            isSupportScan = false;
        }
        return isSupport;
    }

    /**
     * Only delegates; the support check already returns false on any non-PDA model.
     */
    public static boolean isPdaAndSupportScan(){
        return checkPdaIsSupportScan();
    }

    public static boolean isPdaAndSupportPrint(){
        return checkPdaIsSupportPrint();
    }

}
