/*
 * Decides whether a user is logged in by checking that both the token and token secret read from
 * preferences are non-blank, with empty text as the default for missing values.
 */
package com.jw.iworker.util;

import android.content.Context;

/**
 * 登录状态
 */
public class UserUtils {

    /**
     * 登录成功后保存了token和token secret(OauthTokenParse)，退出时清空
     */
    public static boolean isUserLogin(Context context) {
        String token = (String) PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.IWORKER_TOKEN, "");
        String tokenSecret = (String) PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.IWORKER_TOKEN_SECRET, "");
        return StringUtils.isNotBlank(token) && StringUtils.isNotBlank(tokenSecret);
    }
}
