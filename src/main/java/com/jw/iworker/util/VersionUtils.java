/*
 * Fills a request parameter map with the client type and the app version name, keeping any value
 * the caller already set; a null map is ignored.
 */
package com.jw.iworker.util;

import com.jw.iworker.IworkerApplication;

import java.util.Map;

/**
 * 每个请求都带上客户端类型和版本
 */
public class VersionUtils {

    public static final String PARAM_CLIENT = "client_type";
    public static final String PARAM_VERSION = "client_version";
    public static final String CLIENT_ANDROID = "android";

    public static void commitParamRequest(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        // containsKey is used rather than a null check, so a key the caller mapped to null is kept
        // as it is.
        if (!params.containsKey(PARAM_CLIENT)) {
            params.put(PARAM_CLIENT, CLIENT_ANDROID);
        }
        if (!params.containsKey(PARAM_VERSION)) {
            params.put(PARAM_VERSION, AppUtils.getVersionName(IworkerApplication.getContext()));
        }
    }
}
