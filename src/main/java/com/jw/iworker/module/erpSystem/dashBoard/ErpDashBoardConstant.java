/*
 * Supplies dashboard chart colours from a fixed palette and maps any integer index onto it.
 */
package com.jw.iworker.module.erpSystem.dashBoard;

import android.graphics.Color;

/**
 * 看板公共常量
 */
public class ErpDashBoardConstant {

    /**
     * 看板图表的系列颜色, 按序号循环使用
     */
    private static final int[] ERP_GLOBAL_COLORS = {
            Color.parseColor("#FF7A45"),
            Color.parseColor("#36CFC9"),
            Color.parseColor("#597EF7"),
            Color.parseColor("#FFC53D"),
            Color.parseColor("#9254DE"),
            Color.parseColor("#73D13D"),
            Color.parseColor("#F759AB"),
            Color.parseColor("#40A9FF")
    };

    /**
     * Wraps the index by its absolute value modulo the palette size of 8, so index 9 gives slot 1
     * and -3 gives slot 3. Integer.MIN_VALUE stays negative under Math.abs, but it is a multiple
     * of 8, so it lands on slot 0.
     */
    public static int getErpGlobakColor(int index) {
        return ERP_GLOBAL_COLORS[Math.abs(index) % ERP_GLOBAL_COLORS.length];
    }
}
