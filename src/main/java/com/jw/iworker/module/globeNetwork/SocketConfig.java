/*
 * Static getters and setters for socket and push settings, all backed by the one PUBLIC preference
 * store from PreferencesUtils. Writes use apply, so disk writes are asynchronous while later reads
 * in this process see the new value at once. Login state is not stored but derived: getUserIsLogin
 * needs both the token and the secret to be non-blank. When unset, the push, sound, vibration and
 * screen-on flags read true, the other-login flag reads false, ids read 0 and strings read empty.
 */
package com.jw.iworker.module.globeNetwork;

import android.content.Context;
import android.content.SharedPreferences;

import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

/**
 * socket 及推送用到的配置，存在多进程共享的公共 SharedPreferences 里（退出登录时 PreferencesUtils.clear 一并清除）
 */
public class SocketConfig {

    /**
     * Key names in the shared store; renaming one leaves the values saved under the old key
     * unread.
     */
    private static final String KEY_TOKEN = "socket.token";
    private static final String KEY_TOKEN_SECRET = "socket.token_secret";
    private static final String KEY_USER_ID = "socket.user_id";
    private static final String KEY_COMPANY_ID = "socket.company_id";
    private static final String KEY_OPEN_PUSH_MSG = "key.open_push_msg_flag";
    private static final String KEY_PUSH_MSG_SOUND = "key.push.msg.sound.flag";
    private static final String KEY_PUSH_VIBRATION = "key.push.msg.vibration.flag";
    private static final String KEY_SCREEN_ON = "iworker_screen_on";
    private static final String KEY_OTHER_USER_LOGIN = "key.iworker.login.other";

    /**
     * Every accessor goes through here, so all keys live in the PUBLIC store that PreferencesUtils
     * returns.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferencesUtils.getSharedPreferences(PreferencesUtils.SharedPreferenceType.PUBLIC);
    }

    public static void putToken(Context context, String token) {
        // apply saves asynchronously, but a getToken right after already returns the new value.
        getPreferences(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken(Context context) {
        // Returns an empty string when nothing is stored, which getUserIsLogin treats as logged
        // out.
        return getPreferences(context).getString(KEY_TOKEN, "");
    }

    public static void putTokenSecret(Context context, String tokenSecret) {
        getPreferences(context).edit().putString(KEY_TOKEN_SECRET, tokenSecret).apply();
    }

    public static String getTokenSecret(Context context) {
        return getPreferences(context).getString(KEY_TOKEN_SECRET, "");
    }

    public static void putUserId(Context context, long userId) {
        getPreferences(context).edit().putLong(KEY_USER_ID, userId).apply();
    }

    public static long getUserId(Context context) {
        // Returns 0 when no user id has been stored.
        return getPreferences(context).getLong(KEY_USER_ID, 0L);
    }

    public static void putCompanyId(Context context, long companyId) {
        getPreferences(context).edit().putLong(KEY_COMPANY_ID, companyId).apply();
    }

    public static long getCompanyId(Context context) {
        return getPreferences(context).getLong(KEY_COMPANY_ID, 0L);
    }

    public static void putIsOpenPushMsg(Context context, boolean open) {
        getPreferences(context).edit().putBoolean(KEY_OPEN_PUSH_MSG, open).apply();
    }

    public static boolean getIsOpenPushMsg(Context context) {
        // Defaults to true, so push stays on until the user turns it off.
        return getPreferences(context).getBoolean(KEY_OPEN_PUSH_MSG, true);
    }

    public static void putPushMsgSound(Context context, boolean sound) {
        getPreferences(context).edit().putBoolean(KEY_PUSH_MSG_SOUND, sound).apply();
    }

    public static boolean getPushMsgSound(Context context) {
        // Sound defaults to on when no value has been saved.
        return getPreferences(context).getBoolean(KEY_PUSH_MSG_SOUND, true);
    }

    public static void putPushVibration(Context context, boolean vibration) {
        getPreferences(context).edit().putBoolean(KEY_PUSH_VIBRATION, vibration).apply();
    }

    public static boolean getPushVibration(Context context) {
        // Vibration defaults to on when no value has been saved.
        return getPreferences(context).getBoolean(KEY_PUSH_VIBRATION, true);
    }

    public static void putScreenIsOn(Context context, boolean screenOn) {
        getPreferences(context).edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }

    public static boolean getScreenIsOn(Context context) {
        // Treated as screen on until a value is recorded.
        return getPreferences(context).getBoolean(KEY_SCREEN_ON, true);
    }

    public static void putOtherUserIsLogin(Context context, boolean otherLogin) {
        getPreferences(context).edit().putBoolean(KEY_OTHER_USER_LOGIN, otherLogin).apply();
    }

    public static boolean getOtherUserIsLogin(Context context) {
        // Defaults to false, meaning no other-device login has been recorded.
        return getPreferences(context).getBoolean(KEY_OTHER_USER_LOGIN, false);
    }

    /**
     * 有 token 即为已登录
     */
    public static boolean getUserIsLogin(Context context) {
        // Both values must be non-blank. For example, a token with an empty secret gives false,
        // and ServiceManager.restartService then leaves the socket service stopped.
        return StringUtils.isNotBlank(getToken(context)) && StringUtils.isNotBlank(getTokenSecret(context));
    }
}
