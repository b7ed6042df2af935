/*
 * Builds an in-memory MyProjectDynamicModel from one JSON object without touching any database, so
 * each call yields a fresh model and no values are carried over. Scalars are copied only when
 * their key is present, otherwise the model keeps its defaults. Nested objects such as user,
 * group, project, customer and the reminder go to their own helpers. Array keys become java.util
 * lists only when the array has at least one element, with null entries dropped, and the relation
 * summary object is flattened into an id field and a name field.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;

import java.util.ArrayList;
import java.util.List;

public class MyProjectDynamicHelper {

    /**
     * Never returns null, and a missing key is never an error. fastjson's getLongValue,
     * getIntValue, getDoubleValue and getBooleanValue turn a key that is present but null into 0
     * or false, so such keys overwrite the model's default with that zero value.
     */
    public static MyProjectDynamicModel projectDynamicWithJson(JSONObject jsonObject) {
        MyProjectDynamicModel myProjectDynamicModel = new MyProjectDynamicModel();
        if (jsonObject.containsKey("id"))
            myProjectDynamicModel.setId(jsonObject.getLongValue("id"));
        if (jsonObject.containsKey("groupid"))
            myProjectDynamicModel.setGroupid(jsonObject.getLongValue("groupid"));
        if (jsonObject.containsKey("text"))
            myProjectDynamicModel.setText(jsonObject.getString("text"));
        if (jsonObject.containsKey("created_at"))
            myProjectDynamicModel.setCreated_at(jsonObject.getDoubleValue("created_at"));
        if (jsonObject.containsKey("lastreply"))
            myProjectDynamicModel.setLastreply(jsonObject.getDoubleValue("lastreply"));
        if (jsonObject.containsKey("source"))
            myProjectDynamicModel.setSource(jsonObject.getString("source"));
        if (jsonObject.containsKey("is_complete_data"))
            myProjectDynamicModel.setIs_complete_data(jsonObject.getBooleanValue("is_complete_data"));
        if (jsonObject.containsKey("group_can_view"))
            myProjectDynamicModel.setGroup_can_view(jsonObject.getBooleanValue("group_can_view"));
        if (jsonObject.containsKey("if_can_delete"))
            myProjectDynamicModel.setIf_can_delete(jsonObject.getBooleanValue("if_can_delete"));
        if (jsonObject.containsKey("is_sms_remind"))
            myProjectDynamicModel.setIs_sms_remind(jsonObject.getBooleanValue("is_sms_remind"));
        if (jsonObject.containsKey("if_can_edit"))
            myProjectDynamicModel.setIf_can_edit(jsonObject.getBooleanValue("if_can_edit"));
        if (jsonObject.containsKey("if_can_finish"))
            myProjectDynamicModel.setIf_can_finish(jsonObject.getBooleanValue("if_can_finish"));
        if (jsonObject.containsKey("if_can_restart"))
            myProjectDynamicModel.setIf_can_restart(jsonObject.getBooleanValue("if_can_restart"));
        if (jsonObject.containsKey("if_can_restart"))
            myProjectDynamicModel.setIf_can_restart(jsonObject.getBooleanValue("if_can_restart"));
        if (jsonObject.containsKey("if_can_evaluate"))
            myProjectDynamicModel.setIf_can_evaluate(jsonObject.getBooleanValue("if_can_evaluate"));
        if (jsonObject.containsKey("has_attend"))
            myProjectDynamicModel.setHas_attend(jsonObject.getBooleanValue("has_attend"));
        if (jsonObject.containsKey("is_whole"))
            myProjectDynamicModel.setIs_whole(jsonObject.getBooleanValue("is_whole"));
        if (jsonObject.containsKey("wf_name"))
            myProjectDynamicModel.setWf_name(jsonObject.getString("wf_name"));
        if (jsonObject.containsKey("relation_type"))
            myProjectDynamicModel.setRelation_type(jsonObject.getIntValue("relation_type"));
        // apptype is only stored here; no title or content is derived from it, and "text" is
        // copied as-is into text.
        if (jsonObject.containsKey("apptype"))
            myProjectDynamicModel.setApptype(jsonObject.getIntValue("apptype"));
        if (jsonObject.containsKey("comments"))
            myProjectDynamicModel.setComments(jsonObject.getIntValue("comments"));
        if (jsonObject.containsKey("task_id"))
            myProjectDynamicModel.setTask_id(jsonObject.getIntValue("task_id"));
        if (jsonObject.containsKey("state"))
            myProjectDynamicModel.setState(jsonObject.getIntValue("state"));
        if (jsonObject.containsKey("style"))
            myProjectDynamicModel.setStyle(jsonObject.getString("style"));
        if (jsonObject.containsKey("priority"))
            myProjectDynamicModel.setPriority(jsonObject.getIntValue("priority"));
        if (jsonObject.containsKey("limit_day"))
            myProjectDynamicModel.setLimit_day(jsonObject.getIntValue("limit_day"));
        if (jsonObject.containsKey("point"))
            myProjectDynamicModel.setPoint(jsonObject.getIntValue("point"));
        if (jsonObject.containsKey("current_level"))
            myProjectDynamicModel.setCurrent_level(jsonObject.getIntValue("current_level"));
        // The amount and the dates are kept as the strings the server sent; nothing here parses or
        // formats them.
        if (jsonObject.containsKey("feeapply_amount"))
            myProjectDynamicModel.setFeeapply_amount(jsonObject.getString("feeapply_amount"));
        if (jsonObject.containsKey("start_date"))
            myProjectDynamicModel.setStart_date(jsonObject.getString("start_date"));
        if (jsonObject.containsKey("end_date"))
            myProjectDynamicModel.setEnd_date(jsonObject.getString("end_date"));
        if (jsonObject.containsKey("linked_flow"))
            myProjectDynamicModel.setLinked_flow(jsonObject.getString("linked_flow"));
        if (jsonObject.containsKey("task_type"))
            myProjectDynamicModel.setTask_type(jsonObject.getString("task_type"));
        if (jsonObject.containsKey("address"))
            myProjectDynamicModel.setAddress(jsonObject.getString("address"));
        // A "user" key that is present but null leaves the model's user unset; group, project,
        // customer and remind1 below follow the same pattern.
        if (jsonObject.containsKey("user")) {
            JSONObject userObject = jsonObject.getJSONObject("user");
            if (userObject != null) {
                MyUser myUser = UserHelper.userWithDictionary(userObject);
                myProjectDynamicModel.setUser(myUser);
            }
        }

        if (jsonObject.containsKey("group")) {
            JSONObject groupObject = jsonObject.getJSONObject("group");
            if (groupObject != null) {
                MyGroup myGroup = GroupHelper.groupWithDictionary(groupObject);
                myProjectDynamicModel.setGroup(myGroup);
            }
        }
        if (jsonObject.containsKey("project")) {
            JSONObject projectObject = jsonObject.getJSONObject("project");
            if (projectObject != null) {
                MyProject myProject = ProjectHelper.projectWithDictionary(projectObject);
                myProjectDynamicModel.setProject(myProject);
            }
        }
        if (jsonObject.containsKey("customer")) {
            JSONObject cusotmerObject = jsonObject.getJSONObject("customer");
            if (cusotmerObject != null) {
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(cusotmerObject);
                myProjectDynamicModel.setCustomer(myCustomer);
            }
        }
        // A null or empty array leaves assigns at the model's default instead of setting an empty
        // list. Null elements are dropped, so the list can be shorter than the JSON array: three
        // entries with one null give two MyTaskAssign objects.
        if (jsonObject.containsKey("assigns")) {
            JSONArray assignsArray = jsonObject.getJSONArray("assigns");
            if (assignsArray != null && assignsArray.size() > 0) {
                List<MyTaskAssign> assignsList = new ArrayList<>();
                for (int i = 0; i < assignsArray.size(); i++) {
                    JSONObject assignsObject = assignsArray.getJSONObject(i);
                    if (assignsObject != null) {
                        MyTaskAssign myTaskAssign = TaskAssignHelper.myTaskAssignWithDictionary(assignsObject);
                        assignsList.add(myTaskAssign);
                    }
                }
                myProjectDynamicModel.setAssigns(assignsList);
            }
        }
        // audit_entrys and audits are parsed by the same helper into the same MyFlowAudit type and
        // differ only in which list they fill; both follow the non-empty and null-skipping rule
        // used for assigns.
        if (jsonObject.containsKey("audit_entrys")) {
            JSONArray entrysArray = jsonObject.getJSONArray("audit_entrys");
            if (entrysArray != null && entrysArray.size() > 0) {
                List<MyFlowAudit> auditEntrysArray = new ArrayList<>();
                for (int i = 0; i < entrysArray.size(); i++) {
                    JSONObject entrysJson = entrysArray.getJSONObject(i);
                    if (entrysJson != null) {
                        MyFlowAudit myFlowAudit = MyFlowAuditHelper.flowAuditPastWithJson(entrysJson);
                        auditEntrysArray.add(myFlowAudit);
                    }
                }
                myProjectDynamicModel.setAudit_entrys(auditEntrysArray);
            }
        }
        if (jsonObject.containsKey("audits")) {
            JSONArray auditsArray = jsonObject.getJSONArray("audits");
            if (auditsArray != null && auditsArray.size() > 0) {
                List<MyFlowAudit> auditArray = new ArrayList<>();
                for (int i = 0; i < auditsArray.size(); i++) {
                    JSONObject auditsJson = auditsArray.getJSONObject(i);
                    if (auditsJson != null) {
                        MyFlowAudit myFlowAudit = MyFlowAuditHelper.flowAuditPastWithJson(auditsJson);
                        auditArray.add(myFlowAudit);
                    }
                }
                myProjectDynamicModel.setAudits(auditArray);
            }
        }

        // Kept as raw JSON text, unlike relation_simple_data, which is unpacked below.
        if (jsonObject.containsKey("relation_data")) {
            myProjectDynamicModel.setRelation_data(jsonObject.getString("relation_data"));
        }
        // Only id and name are taken. Example: {"id":7,"name":"X"} sets id 7 and name X, a missing
        // id gives 0, a missing name gives null, and other keys in the object are ignored.
        if (jsonObject.containsKey("relation_simple_data")) {
            JSONObject relation_simple_data = jsonObject.getJSONObject("relation_simple_data");
            if (relation_simple_data != null) {
                myProjectDynamicModel.setRelation_simple_data_id(relation_simple_data.getLongValue("id"));
                myProjectDynamicModel.setRelation_simple_data_name(relation_simple_data.getString("name"));
            }
        }
        if (jsonObject.containsKey("link_customer"))
            myProjectDynamicModel.setLink_customer(jsonObject.getBooleanValue("link_customer"));
        if (jsonObject.containsKey("praises"))
            myProjectDynamicModel.setPraises(jsonObject.getIntValue("praises"));
        if (jsonObject.containsKey("if_can_praise"))
            myProjectDynamicModel.setIf_can_praise(jsonObject.getBooleanValue("if_can_praise"));
        if (jsonObject.containsKey("link_project"))
            myProjectDynamicModel.setLink_project(jsonObject.getBooleanValue("link_project"));
        if (jsonObject.containsKey("link_flow"))
            myProjectDynamicModel.setLink_flow(jsonObject.getBooleanValue("link_flow"));
        if (jsonObject.containsKey("is_attend"))
            myProjectDynamicModel.setIs_attend(jsonObject.getBooleanValue("is_attend"));
        if (jsonObject.containsKey("is_media"))
            myProjectDynamicModel.setIs_media(jsonObject.getIntValue("is_media"));
        // Coordinates become 0 when the key is present with a null value, so 0 does not by itself
        // mean the key was absent.
        if (jsonObject.containsKey("lng"))
            myProjectDynamicModel.setLng(jsonObject.getDoubleValue("lng"));
        if (jsonObject.containsKey("lat"))
            myProjectDynamicModel.setLat(jsonObject.getDoubleValue("lat"));


        // Same rule as assigns: an empty or null array leaves files unset, and null entries are
        // skipped.
        if (jsonObject.containsKey("files")) {
            JSONArray filesArray = jsonObject.getJSONArray("files");
            if (filesArray != null && filesArray.size() > 0) {
                List<PostFile> fileArray = new ArrayList<>();
                for (int i = 0; i < filesArray.size(); i++) {
                    JSONObject filesObject = filesArray.getJSONObject(i);
                    if (filesObject != null) {
                        PostFile postFile = PostFileHelper.fileWithDictionary(filesObject);
                        fileArray.add(postFile);
                    }
                }
                myProjectDynamicModel.setFiles(fileArray);
            }
        }
        if (jsonObject.containsKey("pictures")) {
            JSONArray picturesArray = jsonObject.getJSONArray("pictures");
            if (picturesArray != null && picturesArray.size() > 0) {
                List<PostPicture> pictures = new ArrayList<>();
                for (int i = 0; i < picturesArray.size(); i++) {
                    // Each non-null picture entry is parsed by the picture helper into a
                    // PostPicture.
                    JSONObject filesObject = picturesArray.getJSONObject(i);
                    if (filesObject != null) {
                        PostPicture postPicture = PostPicturesHelper.postPicturesWithDictionary(filesObject);
                        pictures.add(postPicture);
                    }
                }
                myProjectDynamicModel.setPictures(pictures);
            }
        }

        // Only this single reminder option is read from the JSON object.
        if (jsonObject.containsKey("remind1")) {
            JSONObject remind1Object = jsonObject.getJSONObject("remind1");
            if (remind1Object != null) {
                MyRemindOption myRemindOption = RemindOptionHelper.remindOptionWithDictionary(remind1Object);
                myProjectDynamicModel.setRemind1(myRemindOption);
            }
        }
        // Returned without being stored anywhere, so the caller decides whether and where the
        // model is kept.
        return myProjectDynamicModel;

    }


}
