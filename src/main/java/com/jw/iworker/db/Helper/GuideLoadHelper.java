/*
 * Builds the GuideLoadModel for the current company from a server JSON object. The record is keyed
 * by the company id held in preferences, not by any id in the JSON, and a stored record is copied
 * out detached and merged key by key.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.GuideLoadModel;
import com.jw.iworker.util.PreferencesUtils;

import io.realm.Realm;

public class GuideLoadHelper extends DbHelper {
    public static GuideLoadModel guideLoadModelWithDictionary(JSONObject jsonObject){
         // When no company id is stored, the default 0L is used, so every such call shares the
         // record with id 0.
         long id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        Realm realm = getRealm();
        GuideLoadModel oldGuideLoadModel = DbHandler.findById(GuideLoadModel.class, id);
        GuideLoadModel guideLoadModel;
        if (oldGuideLoadModel == null) {
             guideLoadModel = new GuideLoadModel();
             guideLoadModel.setId(id);
        }else{
            guideLoadModel = realm.copyFromRealm(oldGuideLoadModel);
        }
        updateGuideLoadWithDic(guideLoadModel,jsonObject);
        closeReadRealm(realm);
        return guideLoadModel;
    }
    private static void updateGuideLoadWithDic(GuideLoadModel guideLoadModel,JSONObject jsonObject){
         if (jsonObject.containsKey("status")){
            guideLoadModel.setStatus(jsonObject.getIntValue("status"));
        }
        if (jsonObject.containsKey("last_time")){
            guideLoadModel.setLast_time(jsonObject.getLongValue("last_time"));
        }
        if (jsonObject.containsKey("urls")){
            // urls and paths are kept as the text of their JSON arrays, such as ["a","b"], not as
            // lists.
            guideLoadModel.setUrls(jsonObject.getJSONArray("urls").toString());
        }
        if (jsonObject.containsKey("paths")){
            guideLoadModel.setPaths(jsonObject.getJSONArray("paths").toString());
        }
    }
}
