/*
 * Three toActivity overloads funnel into one that starts an Intent: a Class with an optional
 * Bundle becomes an explicit Intent first, and a null Bundle adds no extras.
 */
package com.jw.iworker.hybrid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * H5 动作里跳转原生界面用。传入的 Context 不是 Activity 时（如 WebView 的应用上下文）
 * 加 FLAG_ACTIVITY_NEW_TASK。
 */
public class ActivityUtil {

    public static void toActivity(Context context, Class<?> clazz) {
        toActivity(context, clazz, null);
    }

    public static void toActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        toActivity(context, intent);
    }

    public static void toActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs a new task; an
        // Activity context keeps the launch in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
