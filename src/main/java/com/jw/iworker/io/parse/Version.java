/*
 * Parses the server's latest-version JSON with fastjson into a version string, a download URL and
 * a description. parse is the only place where these fields are set.
 */
package com.jw.iworker.io.parse;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 服务器返回的最新版本信息：版本号、下载地址、更新说明
 */
public class Version implements Serializable {

    private String version;
    private String url;
    private String description;

    /**
     * 没有 version 字段（或 json 为 null）时返回 null
     */
    public static Version parse(JSONObject jsonObject) {
        // Only the "version" key is checked; url and description are null when their keys are
        // missing.
        if (jsonObject == null || !jsonObject.containsKey("version")) {
            return null;
        }
        Version version = new Version();
        version.version = jsonObject.getString("version");
        version.url = jsonObject.getString("url");
        version.description = jsonObject.getString("description");
        return version;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
