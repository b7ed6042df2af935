/*
 * Lists the attached displays through DisplayManager, and uses that list to say whether a second
 * screen exists or to return one screen by its position.
 */
package com.jw.iworker.module.erpSystem.cashier.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

/**
 * 多屏(客显副屏)工具
 */
public class MutilDisplayUtils {

    private static Display[] getDisplays(Context context) {
        // DisplayManager exists only from API 17, so older devices report no displays and
        // checkIsSupportMutilDisplay returns false.
        if (Build.VERSION.SDK_INT < 17) {
            return new Display[0];
        }
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return new Display[0];
        }
        return displayManager.getDisplays();
    }

    /**
     * 是否连接了多个屏幕
     */
    public static boolean checkIsSupportMutilDisplay(Context context) {
        return getDisplays(context).length > 1;
    }

    /**
     * 获取第 index 个屏幕, 没有时返回 null (0 为主屏)
     */
    public static Display getDisplay(Context context, int index) {
        Display[] displays = getDisplays(context);
        // Negative or out-of-range indexes give null; for example, with only the main display
        // attached, index 1 returns null.
        if (index >= 0 && index < displays.length) {
            return displays[index];
        }
        return null;
    }
}
