/*
 * Turns flow-template JSON into a MyFlowTemplate by merging it over the stored record with the
 * same id. The public method opens a Realm, finds or creates the object, hands it to the private
 * updater and then closes the Realm. The updater copies only keys that are present. It builds the
 * attached file through PostFileHelper and the field list through MyCustomFlowFieldHelper.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyFlowTemplate;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * 自定义审批模板(flows_new / custom_flows 及单个模板详情)
 */
public class FlowsTemplateHelper extends DbHelper {

    /**
     * Merges the JSON into a detached copy of the stored template with the same id, or into a new
     * one. A missing id becomes 0. Nothing is persisted here.
     */
    public static MyFlowTemplate sendFlowsTemplateWithDictionary(JSONObject dictJson) {
        // getLongValue gives 0 when id is absent or null, so such JSON merges into whatever is
        // stored under id 0.
        long id = dictJson.getLongValue("id");
        Realm realm = getRealm();
        MyFlowTemplate myOldFlowTemplate = findById(realm, MyFlowTemplate.class, id);
        MyFlowTemplate myFlowTemplate;
        if (myOldFlowTemplate == null) {
            myFlowTemplate = new MyFlowTemplate();
            myFlowTemplate.setId(id);
        } else {
            // copyFromRealm gives an unmanaged object, so the setters below need no write
            // transaction and leave the stored row as it was.
            myFlowTemplate = realm.copyFromRealm(myOldFlowTemplate);
        }
        updateFlowTemplateWithDict(myFlowTemplate, dictJson);
        // Closed only after the copy is taken and the update has run, since copyFromRealm reads
        // through this Realm.
        closeReadRealm(realm);
        return myFlowTemplate;
    }

    private static void updateFlowTemplateWithDict(MyFlowTemplate myFlowTemplate, JSONObject dictJson) {
        if (dictJson.containsKey("wf_name")) {
            myFlowTemplate.setWf_name(dictJson.getString("wf_name"));
        }
        if (dictJson.containsKey("remark")) {
            myFlowTemplate.setRemark(dictJson.getString("remark"));
        }
        if (dictJson.containsKey("entrys")) {
            // Kept as JSON text; the screen parses it with EntrysModelHelper.
            myFlowTemplate.setEntrys(dictJson.getString("entrys"));
        }
        if (dictJson.containsKey("file")) {
            JSONObject file = dictJson.getJSONObject("file");
            // A file key holding null keeps the file already on the object.
            if (file != null) {
                myFlowTemplate.setFile(PostFileHelper.fileWithDictionary(file));
            }
        }
        if (dictJson.containsKey("fields")) {
            JSONArray jsonArray = dictJson.getJSONArray("fields");
            // A present fields array replaces the whole list, even when it is empty, while a
            // fields key holding null keeps the old list.
            if (jsonArray != null) {
                RealmList<MyCustomFlowField> fields = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    fields.add(MyCustomFlowFieldHelper.CustomFlowFieldWithDictionary(jsonArray.getJSONObject(i)));
                }
                myFlowTemplate.setFields(fields);
            }
        }
    }
}
