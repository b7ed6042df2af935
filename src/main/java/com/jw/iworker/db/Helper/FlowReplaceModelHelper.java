package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.FlowReplaceModel;

import io.realm.Realm;

public class FlowReplaceModelHelper extends DbHelper {
    /**
     * Merges post_id and type into the stored model found by the dictionary's "id". It works on a
     * detached copy, so no write transaction is needed. A new model takes the dictionary's "id"
     * as its id.
     */
    public static  FlowReplaceModel getFlowReplaceModelWithDic(JSONObject dicJson) {
        long id = dicJson.getLongValue("id");
        Realm realm = getRealm();
        FlowReplaceModel  myOldFlow = findById(realm, FlowReplaceModel.class, id);
        FlowReplaceModel  myFlow ;
        if (myOldFlow == null) {
            myFlow = new FlowReplaceModel();
            myFlow.setId(id);
        }else{
            myFlow = realm.copyFromRealm(myOldFlow);
        }
        updateFlowWithDic(myFlow,dicJson);
        FlowHelper.closeReadRealm(realm);
        return myFlow;
    }
    private static FlowReplaceModel updateFlowWithDic(FlowReplaceModel model,JSONObject dicJson){

        if (dicJson.containsKey("post_id")){
            model.setPost_id(dicJson.getLongValue("post_id"));
        }

        if (dicJson.containsKey("type")){
            model.setType(dicJson.getIntValue("type"));
        }


        return model;
    }

}
