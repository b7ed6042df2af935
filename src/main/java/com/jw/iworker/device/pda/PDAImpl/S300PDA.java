/*
 * Print-only device class: scan init returns null without registering anything. Print init builds
 * an S300 print module from the inherited context and the given config.
 */
package com.jw.iworker.device.pda.PDAImpl;

import android.content.Context;

import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.base.BasePDA;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.base.BasePdaScanMoudle;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.device.pda.moudle.S300PdaPrintModule;

/**
 * 支持的这款PDA实现类
 */
public class S300PDA extends BasePDA
{
    public S300PDA(Context context)
    {
        super(context);
    }

    @Override
    public BasePdaScanMoudle initScanMoudle(PdaScanCallback listener)
    {
        return null;
    }

    /**
     * PdaPrintException is declared, but the constructor's failure is caught here, so callers get
     * null instead.
     */
    @Override
    public BasePdaPrintMoudle initPrintMoudle(PrintConfig printConfig)
            throws PdaPrintException
    {
        BasePdaPrintMoudle printMoudle = null;
        try
        {
            printMoudle = new S300PdaPrintModule(mContext, printConfig);
            setPrintMoudle(printMoudle);
        } catch (PdaPrintException e)
        {
            e.printStackTrace();
        }
        return printMoudle;
    }


    public static boolean isSupportPrint(){
        return true;
    }

    /**
     * Read reflectively by PdaManager.checkPdaIsSupportScan, which then reports false for this
     * model.
     */
    public static boolean isSupportScan(){
        return false;
    }
}
