/*
 * Device class for the model mapped to it in SupportPdaDeviceMapping, offering both scanning and
 * printing. Each init call builds a new module from the given listener or the inherited context,
 * registers it on the base class and returns it.
 */
package com.jw.iworker.device.pda.PDAImpl;

import android.content.Context;

import com.jw.iworker.device.pda.PrintConfig;
import com.jw.iworker.device.pda.base.BasePDA;
import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.base.BasePdaScanMoudle;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaPrintException;
import com.jw.iworker.device.pda.moudle.ItekPdaPrintModule;
import com.jw.iworker.device.pda.moudle.ItekPdaScanModule;

public class ItekPDA extends BasePDA
{
    public ItekPDA(Context context)
    {
        super(context);
    }

    @Override
    public BasePdaScanMoudle initScanMoudle(PdaScanCallback listener)
    {
        BasePdaScanMoudle scanModule = new ItekPdaScanModule(listener);
        setScanMoudle(scanModule);
        return scanModule;
    }


    @Override
    public BasePdaPrintMoudle initPrintMoudle(PrintConfig printConfig)
    {
        BasePdaPrintMoudle printMoudle = null;
        try
        {
            // If this constructor throws PdaPrintException, the trace is printed, nothing is
            // registered and null is returned.
            printMoudle = new ItekPdaPrintModule(mContext, printConfig);
            setPrintMoudle(printMoudle);
        } catch (PdaPrintException e)
        {
            e.printStackTrace();
        }
        return printMoudle;
    }



    /**
     * PdaManager calls these static methods by name through reflection.
     */
    public static boolean isSupportPrint(){
        return true;
    }

    public static boolean isSupportScan(){
        return true;
    }
}
