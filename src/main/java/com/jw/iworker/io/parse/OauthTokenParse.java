/*
 * Stores the tokens from an OAuth JSON response in preferences, and also hands the oauth token and
 * its secret to SocketConfig for the socket connection.
 */
package com.jw.iworker.io.parse;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.util.PreferencesUtils;

public class OauthTokenParse {
	/**
	 * Returns false only for null input; any non-null object returns true, even if it holds none
	 * of the token keys.
	 */
	public static boolean parse(JSONObject jsonObject){
		boolean b=true;
		if(jsonObject==null){
			b=false;
		}else{
			if (jsonObject.containsKey("oauth_token")) {
				PreferencesUtils.putPreferenceValue("iworker.token", jsonObject.getString("oauth_token"));
				//将key写到缓存中给socket使用
				SocketConfig.putToken(IworkerApplication.getContext(),jsonObject.getString("oauth_token"));
			}
			if (jsonObject.containsKey("oauth_token_secret")) {

				PreferencesUtils.putPreferenceValue("iworker.tokensecret",  jsonObject.getString("oauth_token_secret"));
				SocketConfig.putTokenSecret(IworkerApplication.getContext(),jsonObject.getString("oauth_token_secret"));
			}
			// Refresh and access tokens go to preferences only, unlike the token and secret above.
			if (jsonObject.containsKey("refresh_token")) {
				PreferencesUtils.putPreferenceValue("iworker.refreshtoken",  jsonObject.getString("refresh_token"));
			}
			if (jsonObject.containsKey("access_token")) {
				PreferencesUtils.putPreferenceValue("iworker.accesstoken", jsonObject.getString("access_token"));

			}
		}
		return b;
	}
}
