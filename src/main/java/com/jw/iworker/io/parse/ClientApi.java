/*
 * Saves server endpoints from a client configuration JSON into preferences: the API base URL, the
 * socket URL and the file server URL, each written only when its key is present.
 */
package com.jw.iworker.io.parse;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

public class ClientApi {
	public static void parse(JSONObject jsonObject) {
		if (jsonObject != null) {
			if (jsonObject.containsKey("api_url")) {
				// A non-blank locally configured super path takes precedence over the
				// server-supplied api_url, which is then not stored.
				String superPath = Configuration.getSuperPath();
				if(StringUtils.isNotBlank(superPath)){
					PreferencesUtils.putPreferenceValue("key_url_base_value", superPath);
				}else{
					PreferencesUtils.putPreferenceValue("key_url_base_value", jsonObject.getString("api_url"));
				}
			}
			if (jsonObject.containsKey("is_priv")) {

			}
			if(jsonObject.containsKey("socket_url")){
				PreferencesUtils.putPreferenceValue("key.app.socket.url", jsonObject.getString("socket_url"));
			}
			if(jsonObject.containsKey("file_server_url")){
				PreferencesUtils.putPreferenceValue("key_file_server_url", jsonObject.getString("file_server_url"));
			}
		}
	}
}
