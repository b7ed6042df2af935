/*
 * Starts, stops and reports the device's push registration. It picks Huawei push when
 * Build.MANUFACTURER lowercases to "huawei", and Xiaomi push on every other device, including when
 * the maker is unknown. A static flag set through setIsBindServer makes startPushService skip all
 * work while it is true, and stopPushService clears it. The Huawei token is kept in the private
 * preferences under KEY_IWORKER_CHANNEL_ID.
 */
package com.jw.iworker.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.huawei.android.pushagent.api.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushServiceUtil {
    public static final String PUSH_TYPE_XIAOMI = "xiaomi";
    public static final String PUSH_TYPE_HUAWEI = "huawei";
    //判断是否服务器绑定
    private static boolean isBindServer = false;

    public static boolean isBindServer() {
        return isBindServer;
    }

    public static void setIsBindServer(boolean isBindServer) {
        PushServiceUtil.isBindServer = isBindServer;
    }

    /**
     * 打开推送服务
     * @param context
     */
    public static void startPushService(Context context) {
        //已绑定时不再启动，减少不必要的服务启动
        if(!isBindServer()) {
            String phoneManufacturer = getPhoneManufacturer();
            if (phoneManufacturer.toLowerCase().equals(PUSH_TYPE_HUAWEI)) {
                PushManager.requestToken(context);
            } else {
                // Registers with Xiaomi push only from the app's main process, so the app's other
                // processes do not register again.
                if (shouldInit(context)) {
                    String miId = AppUtils.getMetaDataValue("XIAOMI_API_ID");
                    String miKey = AppUtils.getMetaDataValue("XIAOMI_API_KEY");
                    // A leading "M" is stripped from each meta-data value before use, so "M123"
                    // becomes "123". Values without it pass unchanged.
                    if (miId.startsWith("M")) {
                        miId = miId.substring(1);
                    }
                    if (miKey.startsWith("M")) {
                        miKey = miKey.substring(1);
                    }
                    MiPushClient.registerPush(context, miId, miKey);
                }
            }
        }
    }

    /**
     * 关闭推送服务
     * @param context
     */
    public static void stopPushService(Context context) {
        // Clears the flag first so that a later startPushService registers again.
        setIsBindServer(false);
        String phoneManufacturer = getPhoneManufacturer();
        if (phoneManufacturer.toLowerCase().equals(PUSH_TYPE_HUAWEI)) {
            String channelId = (String) PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.KEY_IWORKER_CHANNEL_ID, "");
            // Deregisters with the saved token, then blanks it so sendDeviceChannelInfo stops
            // reporting it.
            PushManager.deregisterToken(context,channelId);
            PreferencesUtils.putPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.KEY_IWORKER_CHANNEL_ID, "");

        } else {
            MiPushClient.unregisterPush(context);
        }
    }

    /**
     * 发送设备和相关信息
     * @param context
     * @param action
     */
    public static void sendDeviceChannelInfo(Context context, String action) {
        String phoneManufacturer = getPhoneManufacturer();

        if (phoneManufacturer.toLowerCase().equals(PUSH_TYPE_HUAWEI)) {
            String channelId = (String) PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.KEY_IWORKER_CHANNEL_ID, "");
            // Sends the token with the action only when the token is not blank, so nothing is sent
            // before registration has produced one. The Xiaomi branch below applies the same check
            // to its reg ID.
            if (StringUtils.isNotBlank(channelId)) {
                Utils.sendHuaweiPushTokenInfo(channelId, action);
            }
        } else {
            String regId = MiPushClient.getRegId(context);
            if (StringUtils.isNotBlank(regId)) {
                Utils.sendMiPushRegInfo(regId, action);
            }
        }
    }

    /**
     * Never returns null: a blank manufacturer or any exception gives "", so callers can call
     * toLowerCase safely.
     */
    private static String getPhoneManufacturer() {
        String phoneBrand = "";
        try {
            phoneBrand = Build.MANUFACTURER;
            if (!StringUtils.isNotBlank(phoneBrand)) {
                phoneBrand = "";
            }
        } catch (Exception e) {
            phoneBrand = "";
        }
        return phoneBrand;
    }

    /**
     * True only when the current pid appears in the running process list under a name equal to the
     * package name, that is, when this is the main process.
     */
    private static boolean shouldInit(Context context) {

        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
