/*
 * Treats the device as able to run the cashier only when its screen is wider than it is tall.
 */
package com.jw.iworker.module.erpSystem.cashier.module;

import android.content.Context;

import com.jw.iworker.util.DeviceUtils;

public class CashierUtils {


    public static boolean checkCashierSupport(Context context){
        final int  deviceWidth = DeviceUtils.getDeviceWidth(context);
        final int  deviceHeight = DeviceUtils.getDeviceHeight(context);
        // The comparison is strict, so a square screen returns false.
        return deviceWidth > deviceHeight;
    }
}
