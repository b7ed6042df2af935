/*
 * Builds a PatrolStore from JSON, keyed by patrol_store_id rather than id. An existing record
 * found through TaskAssignHelper.findByKey is copied out of Realm and updated; otherwise a new one
 * is created. Only title, detail_view_key and object_key are overlaid.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.module.task.ui.model.PatrolStore;

import io.realm.Realm;

public class PatrolStoreHelper extends DbHandler{
    public static PatrolStore storeWithDictionary(JSONObject dictJson){
        // A missing patrol_store_id reads as 0, so such input is looked up and created under key
        // 0.
        long id = dictJson.getLongValue("patrol_store_id");
        Realm realm =getRealm();
        PatrolStore myOldPatrolStore = TaskAssignHelper.findByKey(realm,PatrolStore.class,"patrol_store_id",id);
        PatrolStore patrolStore ;
        if (myOldPatrolStore == null){
            patrolStore = new PatrolStore();
            patrolStore.setPatrol_store_id(id);
        } else {
            patrolStore = realm.copyFromRealm(myOldPatrolStore);
        }
        updataStoreDictionary(patrolStore,dictJson);
        TaskAssignHelper.closeReadRealm(realm);
        return patrolStore;
    }

    private static void updataStoreDictionary(PatrolStore myMedia, JSONObject dictJson) {
        if (dictJson.containsKey("title")){
            myMedia.setTitle(dictJson.getString("title"));
        }
        if (dictJson.containsKey("detail_view_key")){
            myMedia.setDetail_view_key(dictJson.getString("detail_view_key"));
        }
        if (dictJson.containsKey("object_key")){
            myMedia.setObject_key(dictJson.getString("object_key"));
        }
    }
}
