/*
 * Maps device model names to the PDA classes that PdaManager instantiates.
 */
package com.jw.iworker.device.pda;

import com.jw.iworker.device.pda.PDAImpl.ItekPDA;
import com.jw.iworker.device.pda.PDAImpl.S300PDA;
import com.jw.iworker.device.pda.PDAImpl.S302PDA;
import com.jw.iworker.device.pda.intf.IPda;

import java.util.HashMap;

/**
 * 所有PDA设备名称到该PDA实现类的映射
 */
public class SupportPdaDeviceMapping
{
    private static HashMap<String, Class<? extends IPda>> mPdaMap = new HashMap<>();

    static
    {
        mPdaMap.put("itek82_wet_kk", ItekPDA.class);
        mPdaMap.put("s300", S300PDA.class);
        mPdaMap.put("s302", S302PDA.class);
    }

    public static Class mapping(String devName){
        if(devName==null){
            return null;
        }
        // Lowercases the name first, so keys must be stored in lowercase; a null or unknown name
        // yields null, which PdaManager treats as not a PDA.
        return mPdaMap.get(devName.toLowerCase());
    }
}
