/*
 * Turns task flow node JSON into TaskFlowNodeModel objects. The two list methods parse a JSON
 * array string and pass each non-null element object to the matching per-node method. They collect
 * the results in array order. The per-node methods copy the keys found in one node object onto a
 * freshly constructed model and return it. No state is shared between calls, and none of these
 * methods write to a Realm.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.util.StringUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowNodeModelHelper extends DbHelper {

    /**
     * Returns an empty list, never null, when the string is null, blank or an empty array.
     * Malformed JSON is not caught here, so the exception thrown by fastjson's parseArray reaches
     * the caller.
     */
    public static List<TaskFlowNodeModel> nodeListWithDictionary(String jsonArray){
        List<TaskFlowNodeModel> maskFlowNodeList = new ArrayList<>();
        if(StringUtils.isNotBlank(jsonArray)){
            JSONArray mNodeArrayJson = JSONArray.parseArray(jsonArray);
            if(mNodeArrayJson != null && mNodeArrayJson.size() > 0){
                for (int i = 0;i<mNodeArrayJson.size();i++){
                    JSONObject mItemJson = mNodeArrayJson.getJSONObject(i);
                    // Null elements are skipped, so for [null, {...}] the result holds one model
                    // and can be shorter than the array.
                    if(mItemJson != null){
                        TaskFlowNodeModel taskFlowNodeModel = taskFLowNodeWithDictionary(mItemJson);
                        // taskFLowNodeWithDictionary returns null only for a null argument, and
                        // the element is already known to be non-null, so every element that
                        // reaches this point is added.
                        if(taskFlowNodeModel != null){
                            maskFlowNodeList.add(taskFlowNodeModel);
                        }
                    }
                }
            }
        }
        return maskFlowNodeList;
    }

    /**
     * Builds a new model from one node object. Keys absent from the object leave the model's own
     * defaults in place, so {} yields a default model rather than null.
     */
    public static TaskFlowNodeModel taskFLowNodeWithDictionary(JSONObject dictJson){
        if(dictJson == null){
            return null;
        }
        TaskFlowNodeModel taskFlowNodeModel = new TaskFlowNodeModel();
        // getInteger returns a boxed Integer, which is null when the key maps to JSON null. The
        // getIntValue calls further down turn JSON null into 0 instead.
        if(dictJson.containsKey("level")){
            taskFlowNodeModel.setLevel(dictJson.getInteger("level"));
        }
        if(dictJson.containsKey("remark")){
            taskFlowNodeModel.setRemark(dictJson.getString("remark"));
        }
        if(dictJson.containsKey("require_attend")){
            taskFlowNodeModel.setRequire_attend(dictJson.getInteger("require_attend"));
        }
        if(dictJson.containsKey("state_description")){
            taskFlowNodeModel.setState_description(dictJson.getString("state_description"));
        }
        if(dictJson.containsKey("only_need_one_finish")){
            taskFlowNodeModel.setOnly_need_one_finish(dictJson.getInteger("only_need_one_finish"));
        }
        if(dictJson.containsKey("require_photo")){
            taskFlowNodeModel.setRequire_photo(dictJson.getInteger("require_photo"));
        }
        if(dictJson.containsKey("require_attach")){
            taskFlowNodeModel.setRequire_attach(dictJson.getInteger("require_attach"));
        }
        if(dictJson.containsKey("assign_type")){
            taskFlowNodeModel.setAssign_type(dictJson.getInteger("assign_type"));
        }

        if(dictJson.containsKey("assigns")){
            // assigns is kept as the raw string form of the value rather than being parsed into a
            // list.
            taskFlowNodeModel.setAssigns(dictJson.getString("assigns"));
        }
        if(dictJson.containsKey("optional_assign_users")){
            JSONArray jsonArray = dictJson.getJSONArray("optional_assign_users");
            // A null or empty array leaves optional_assign_users unset instead of storing an empty
            // list.
            if(jsonArray != null && jsonArray.size() > 0){
                RealmList<MyUser> realmList = new RealmList<>();
                // The try wraps the whole loop. If converting the third of five users throws, the
                // first two are kept and the partial list is still assigned below.
                try{
                    for (int i =0;i<jsonArray.size(); i++){
                        JSONObject userJson = jsonArray.getJSONObject(i);
                        MyUser myUser = UserHelper.userWithDictionary(userJson);
                        // Users for which UserHelper.userWithDictionary returns null are dropped
                        // rather than stored as null entries.
                        if(myUser != null){
                            realmList.add(myUser);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                taskFlowNodeModel.setOptional_assign_users(realmList);
            }
        }
        if(dictJson.containsKey("optional_assign")){
            taskFlowNodeModel.setOptional_assign(dictJson.getString("optional_assign"));
        }
        if(dictJson.containsKey("claim_limit")){
            // getIntValue maps a JSON null to 0, so {"claim_limit": null} stores 0 rather than
            // leaving the field unchanged.
            taskFlowNodeModel.setClaim_limit(dictJson.getIntValue("claim_limit"));
        }
        if(dictJson.containsKey("assign_users_count")){
            taskFlowNodeModel.setAssign_users_count(dictJson.getIntValue("assign_users_count"));
        }
        if(dictJson.containsKey("begin_date")){
            // Dates are read as primitive doubles, so a JSON null under begin_date or finish_date
            // becomes 0.0.
            taskFlowNodeModel.setBegin_date(dictJson.getDoubleValue("begin_date"));
        }
        if(dictJson.containsKey("finish_date")){
            taskFlowNodeModel.setFinish_date(dictJson.getDoubleValue("finish_date"));
        }
        if(dictJson.containsKey("status")){
            taskFlowNodeModel.setStatus(dictJson.getString("status"));
        }
        if(dictJson.containsKey("is_need_claim")){
            taskFlowNodeModel.setIs_need_claim(dictJson.getIntValue("is_need_claim"));
        }
        return taskFlowNodeModel;
    }


    /**
     * Parses the string exactly as nodeListWithDictionary does but converts each element with
     * taskFLowNodeWithDetailDictionary. A blank string or an empty array gives an empty list.
     */
    public static List<TaskFlowNodeModel> nodeListWithDetailDictionary(String jsonArray){
        List<TaskFlowNodeModel> maskFlowNodeList = new ArrayList<>();
        if(StringUtils.isNotBlank(jsonArray)){
            JSONArray mNodeArrayJson = JSONArray.parseArray(jsonArray);
            if(mNodeArrayJson != null && mNodeArrayJson.size() > 0){
                for (int i = 0;i<mNodeArrayJson.size();i++){
                    JSONObject mItemJson = mNodeArrayJson.getJSONObject(i);
                    if(mItemJson != null){
                        TaskFlowNodeModel taskFlowNodeModel = taskFLowNodeWithDetailDictionary(mItemJson);
                        if(taskFlowNodeModel != null){
                            maskFlowNodeList.add(taskFlowNodeModel);
                        }
                    }
                }
            }
        }
        return maskFlowNodeList;
    }

    /**
     * Builds a fresh model from one node object of a detail response. It reads the same scalar
     * keys as taskFLowNodeWithDictionary and returns null only for a null argument.
     */
    public static TaskFlowNodeModel taskFLowNodeWithDetailDictionary(JSONObject dictJson){
        if(dictJson == null){
            return null;
        }
        TaskFlowNodeModel taskFlowNodeModel = new TaskFlowNodeModel();
        // As in the plain variant, absent keys leave defaults untouched, while JSON null reaches
        // the setter as null for getInteger and getString, and as 0 for the ...Value getters.
        if(dictJson.containsKey("level")){
            taskFlowNodeModel.setLevel(dictJson.getInteger("level"));
        }
        if(dictJson.containsKey("remark")){
            taskFlowNodeModel.setRemark(dictJson.getString("remark"));
        }
        if(dictJson.containsKey("require_attend")){
            taskFlowNodeModel.setRequire_attend(dictJson.getInteger("require_attend"));
        }
        if(dictJson.containsKey("state_description")){
            taskFlowNodeModel.setState_description(dictJson.getString("state_description"));
        }
        if(dictJson.containsKey("only_need_one_finish")){
            taskFlowNodeModel.setOnly_need_one_finish(dictJson.getInteger("only_need_one_finish"));
        }
        if(dictJson.containsKey("require_photo")){
            taskFlowNodeModel.setRequire_photo(dictJson.getInteger("require_photo"));
        }
        if(dictJson.containsKey("require_attach")){
            taskFlowNodeModel.setRequire_attach(dictJson.getInteger("require_attach"));
        }
        if(dictJson.containsKey("assign_type")){
            taskFlowNodeModel.setAssign_type(dictJson.getInteger("assign_type"));
        }

        if(dictJson.containsKey("assigns")){
            taskFlowNodeModel.setAssigns(dictJson.getString("assigns"));
        }
        if(dictJson.containsKey("optional_assign_users")){
        }
        if(dictJson.containsKey("optional_assign")){
            taskFlowNodeModel.setOptional_assign(dictJson.getString("optional_assign"));
        }
        if(dictJson.containsKey("claim_limit")){
            taskFlowNodeModel.setClaim_limit(dictJson.getIntValue("claim_limit"));
        }
        if(dictJson.containsKey("assign_users_count")){
            taskFlowNodeModel.setAssign_users_count(dictJson.getIntValue("assign_users_count"));
        }
        if(dictJson.containsKey("begin_date")){
            taskFlowNodeModel.setBegin_date(dictJson.getDoubleValue("begin_date"));
        }
        if(dictJson.containsKey("finish_date")){
            taskFlowNodeModel.setFinish_date(dictJson.getDoubleValue("finish_date"));
        }
        if(dictJson.containsKey("status")){
            taskFlowNodeModel.setStatus(dictJson.getString("status"));
        }
        if(dictJson.containsKey("is_need_claim")){
            taskFlowNodeModel.setIs_need_claim(dictJson.getIntValue("is_need_claim"));
        }
        return taskFlowNodeModel;
    }

}
