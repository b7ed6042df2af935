/*
 * Builds a new voice attachment from JSON, copying its sound URL and length when those keys are
 * present.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyMedia;

/**
 * 语音附件
 */
public class MyMediaHelp extends DbHelper {

    public static MyMedia mediaWithDictionary(JSONObject dictJson) {
        MyMedia media = new MyMedia();
        if (dictJson.containsKey("sound_url")) {
            media.setSound_url(dictJson.getString("sound_url"));
        }
        // A sound_len holding null reads as 0.
        if (dictJson.containsKey("sound_len")) {
            media.setSound_len(dictJson.getIntValue("sound_len"));
        }
        return media;
    }
}
