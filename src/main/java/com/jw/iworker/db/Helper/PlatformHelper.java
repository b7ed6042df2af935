/*
 * Converts public-platform JSON into two separate, unsaved model types. One is a list entry
 * (MyPlatformInfo) with id, title and date. The other is an article (MyPlatform) that adds
 * summary, body, document and cover URL. Both methods copy only present keys and share no state.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.db.model.New.MyPlatformInfo;

/**
 * 公众平台：平台列表(MyPlatformInfo)和单个平台的文章(MyPlatform)
 */
public class PlatformHelper extends DbHelper {

    public static MyPlatformInfo platforminfoWithDictionary(JSONObject dictJson) {
        MyPlatformInfo platformInfo = new MyPlatformInfo();
        if (dictJson.containsKey("id")) {
            platformInfo.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("title")) {
            platformInfo.setTitle(dictJson.getString("title"));
        }
        if (dictJson.containsKey("date")) {
            // date is read as a double, so a value such as 1.5 keeps its fraction, and a null date
            // gives 0.0.
            platformInfo.setDate(dictJson.getDoubleValue("date"));
        }
        return platformInfo;
    }

    public static MyPlatform platformWithDictionary(JSONObject dictJson) {
        MyPlatform platform = new MyPlatform();
        if (dictJson.containsKey("id")) {
            // Here id is read as an int, while the list entry reads it as a long.
            platform.setId(dictJson.getIntValue("id"));
        }
        if (dictJson.containsKey("title")) {
            platform.setTitle(dictJson.getString("title"));
        }
        // The key is spelled sumary both in the JSON and in the model setter.
        if (dictJson.containsKey("sumary")) {
            platform.setSumary(dictJson.getString("sumary"));
        }
        if (dictJson.containsKey("content")) {
            platform.setContent(dictJson.getString("content"));
        }
        if (dictJson.containsKey("document")) {
            platform.setDocument(dictJson.getString("document"));
        }
        if (dictJson.containsKey("cover_url")) {
            platform.setCover_url(dictJson.getString("cover_url"));
        }
        if (dictJson.containsKey("date")) {
            platform.setDate(dictJson.getDoubleValue("date"));
        }
        return platform;
    }
}
