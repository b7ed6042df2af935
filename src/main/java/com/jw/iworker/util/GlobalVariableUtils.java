/*
 * Reads the signed-in session's values from shared preferences, each with a default when unset,
 * and resolves the user's name from the local database.
 */
package com.jw.iworker.util;

import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;

public class GlobalVariableUtils {

    /**
     * Returns 0 when no company id has been stored.
     */
    public static long getCompanyId() {
        return (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
    }

    public static long getUserId() {
        return (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
    }

    /**
     * Returns an empty string when no MyUser row exists for the stored user id, for example when
     * the id defaults to 0.
     */
    public static String getUserName() {
        String name = "";
        MyUser myUser = DbHandler.findById(MyUser.class, getUserId());
        if (myUser != null) {
            name = myUser.getName();
        }
        return name;
    }

    public static String getCompanyName() {
        return (String) PreferencesUtils.getPreferenceValue("iworker.company_name", "");
    }

    public static String getToken() {
        String token = (String) PreferencesUtils.getPreferenceValue("iworker.token", "");
        return token;
    }

    public static String getTokenSecret() {
        String tokenSecret = (String) PreferencesUtils.getPreferenceValue("iworker.tokensecret", "");
        return tokenSecret;
    }
}
