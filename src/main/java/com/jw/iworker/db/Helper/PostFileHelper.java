/*
 * Turns JSON attachment entries into PostFile objects. If a stored record has the same id, it
 * starts from a detached copy of that record, so fields missing from the JSON keep their stored
 * values. fileWithDic walks an array and hands each element to fileWithDictionary, which opens a
 * Realm, looks up the id, closes the Realm and returns an unmanaged object. Nothing is written
 * back to the database here.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.PostFile;

import io.realm.Realm;
import io.realm.RealmList;

public class PostFileHelper extends DbHelper {

    public static RealmList fileWithDic(JSONArray dicJson) {
        RealmList realmList = new RealmList();
        for (int i = 0 ; i < dicJson.size() ; i++){
            realmList.add(fileWithDictionary(dicJson.getJSONObject(i)));
        }
        return realmList;
    }

    public static PostFile fileWithDictionary(JSONObject dictJson){
        // getLongValue gives 0 when "id" is missing, so every such entry maps onto the stored
        // record with id 0.
        long id = dictJson.getLongValue("id");
        Realm realm = DbHelper.getRealm();
        PostFile mOldPostFile = DbHelper.findById(realm,PostFile.class,id);
        PostFile mPostFile ;
        if(mOldPostFile == null){
            mPostFile = new PostFile();
            mPostFile.setId(id);
        }else {
            // Copying detaches the record, so it can be edited and returned after the read Realm
            // is closed.
            mPostFile = realm.copyFromRealm(mOldPostFile);
        }
        upDatePostFileWithDictJson(mPostFile,dictJson);
        DbHelper.closeReadRealm(realm);
        return mPostFile;
    }

    private static void upDatePostFileWithDictJson(PostFile postFile, JSONObject dictJson){
        if(dictJson.containsKey("filename")) postFile.setFilename(dictJson.getString("filename"));
        if(dictJson.containsKey("filesize")) postFile.setFilesize(dictJson.getFloatValue("filesize"));
        if(dictJson.containsKey("file_original")) postFile.setFile_original(dictJson.getString("file_original"));
        if(dictJson.containsKey("data_attach_type")) postFile.setData_attach_type(dictJson.getIntValue("data_attach_type"));
    }
}
