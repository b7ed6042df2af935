/*
 * Logs the user out by stopping push, analytics, notifications, services and pending requests, and
 * by deleting local files, the database and preferences. It then either opens the login screen or
 * leaves the app to close. Every public entry point ends in clear, whose isExitApp flag decides
 * whether the saved account name is written back and LoginActivity is started. Passive logout
 * first records that another login took place and clears only after the user presses the dialog's
 * positive button.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.base.MySingletonQueue;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.service.FileWatchService;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.PushServiceUtil;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

public class LoginOutHelper {


    /**
     *主动退出
     * @param activity
     */
    public static void loginoutActive(FragmentActivity activity) {
        PushServiceUtil.sendDeviceChannelInfo(activity, "clear");
        // false makes clear keep the last account name and send the user to LoginActivity.
        clear((Activity)activity, false);
    }

    public static void cleanAndExitApp(Activity context) {
        PushServiceUtil.sendDeviceChannelInfo(context, "clear");
        // true makes clear skip restoring the account name and skip jumpToOauth, so preferences
        // stay fully wiped and no screen is opened.
        clear(context, true);
    }

    /**
     *被动退出
     * @param activity
     * @param warm
     */
    public static void loginoutPassive(final Activity activity, String warm) {
        // Both flags are set before the tip is shown, and only onPositive resets them, so any
        // other way of closing the dialog leaves them true.
        PreferencesUtils.putPreferenceValue("key.iworker.login.other", true);
        SocketConfig.putOtherUserIsLogin(activity, true);
        PromptManager.logoutWithTip(activity, warm, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                PreferencesUtils.putPreferenceValue("key.iworker.login.other", false);
                SocketConfig.putOtherUserIsLogin(activity, false);
                clear(activity, false);
                dialog.dismiss();
            }
        });
    }

    /**
     * If a step in the try block throws, the remaining steps there are skipped, but the finally
     * block still stops FileWatchService, wipes preferences and, when not exiting, navigates to
     * login.
     */
    public static void clear(Activity activity, boolean isExitApp) {
        try {
            PushServiceUtil.stopPushService(activity);
            AppAnalyticsUtil.accountLoginOutAnalytics(activity);
            NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            if (IworkerApplication.getInstance().mServiceManager != null) {
                IworkerApplication.getInstance().mServiceManager.stopService();
            }
            MySingletonQueue.getRequestQueue(activity).cancelAll();
            // Resets the data URL to the configured "iworker.ip" value so the next login starts
            // from the default server address.
            IworkerApplication.mGetDataUrl = Configuration.getInstance(activity).getString("iworker.ip");
            FileUtils.deleteIworkerFile();
            // The read Realm is closed before DbHandler.delete runs at the end of this block.
            DbHandler.closeReadRealm();
            ErpCacheDataFromUI.clearUICacheData();
            DbHandler.delete();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileWatchService.stop(activity.getApplicationContext());
            // keep the last account name across the preference reset
            String userAccount = (String)PreferencesUtils.getPreferenceValue("iworker.user.account", "");
            PreferencesUtils.clear();
            if (!isExitApp) {
                PreferencesUtils.putPreferenceValue("iworker.user.account", userAccount);
                // Clears the tracked activity stack, resets the shared error message and opens
                // login, in that order.
                ActivityStack.getActivityStack().clear();
                ResponseCodeHandler.message = ResponseCodeHandler.DEFAULT_ERROR_MESSAGE;
                jumpToOauth(activity);
            }
        }
    }



    /**
     * Marks key_is_fist_enter false, starts LoginActivity and finishes the calling activity so it
     * is not left behind the login screen.
     */
    private static void jumpToOauth(Activity activity) {
        PreferencesUtils.putPreferenceValue("key_is_fist_enter", false);
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    public static void cashierExit(Activity context) {
        cleanAndExitApp(context);
        // Written after cleanAndExitApp, whose clear has already wiped preferences, so this value
        // survives the reset; the exit path skips jumpToOauth, so it is set here instead.
        PreferencesUtils.putPreferenceValue("key_is_fist_enter", false);
    }
}
