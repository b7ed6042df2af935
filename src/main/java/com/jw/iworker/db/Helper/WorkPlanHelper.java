/*
 * Turns server JSON into MyWorkPlan models, and decodes the JSON text that those models keep for
 * questions, post relations and the attendance record. workPlanWithDictionary looks the plan up in
 * Realm by id and takes a detached copy, or starts a new one. upDateWorkPlanWithDict then lays the
 * JSON keys over that copy, handing nested users, projects, customers, businesses, pictures and
 * files to their own helpers. The fields questions, post_relations and attend_record are stored as
 * raw JSON strings. The static parsers below turn them back into beans when they are read.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.module.workplan.bean.PlanAttendRelation;
import com.jw.iworker.module.workplan.bean.PlanPostRelations;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestion;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanHelper extends DbHelper {

    /**
     * Returns a plan that reflects the stored record plus whatever keys the JSON carries, so a
     * partial payload merges with what is already saved. A JSON object without "id" gives id 0
     * through getLongValue. Nothing is written to Realm here; the result is a plain object.
     */
    public static MyWorkPlan workPlanWithDictionary(JSONObject dictJson) {
        long workPlanId = dictJson.getLongValue("id");
        MyWorkPlan workPlanModel;
        Realm realm = getRealm();
        MyWorkPlan myOldWorkPlan = findById(realm, MyWorkPlan.class, workPlanId);
        if (myOldWorkPlan == null) {
            workPlanModel = new MyWorkPlan();
            workPlanModel.setId(workPlanId);
        } else {
            // copyFromRealm gives a detached object. The setters in upDateWorkPlanWithDict can
            // then run without a write transaction, and the object stays usable after the realm is
            // closed below.
            workPlanModel = realm.copyFromRealm(myOldWorkPlan);
        }
        upDateWorkPlanWithDict(workPlanModel, dictJson);
        // The realm is closed only after the update, once the copy has been built from the stored
        // record.
        closeReadRealm(realm);
        return workPlanModel;
    }

    /**
     * Every field is touched only when its key is present, so an absent key keeps the earlier
     * value. A key that is present but holds JSON null resets the field to a default instead:
     * fastjson's getDoubleValue and getIntValue give 0, getBooleanValue gives false, and getString
     * gives null.
     */
    private static void upDateWorkPlanWithDict(MyWorkPlan workPlanModel, JSONObject workPlanJson) {
        if (workPlanJson.containsKey("created_at")) {
            workPlanModel.setCreated_at(workPlanJson.getDoubleValue("created_at"));
        }
        if (workPlanJson.containsKey("evaluate_date")) {
            workPlanModel.setEvaluate_date(workPlanJson.getDoubleValue("evaluate_date"));
        }
        if (workPlanJson.containsKey("start_date")) {
            workPlanModel.setStart_date(workPlanJson.getDoubleValue("start_date"));
        }
        if (workPlanJson.containsKey("end_date")) {
            workPlanModel.setEnd_date(workPlanJson.getDoubleValue("end_date"));
        }
        if (workPlanJson.containsKey("lastreply")) {
            workPlanModel.setLastreply(workPlanJson.getDoubleValue("lastreply"));
        }
        if (workPlanJson.containsKey("text")) {
            workPlanModel.setText(workPlanJson.getString("text"));
        }
        if (workPlanJson.containsKey("source")) {
            workPlanModel.setSource(workPlanJson.getString("source"));
        }
        if (workPlanJson.containsKey("plan_type")) {
            workPlanModel.setPlan_type(workPlanJson.getIntValue("plan_type"));
        }
        if (workPlanJson.containsKey("copy_user_count")) {
            workPlanModel.setCopy_user_count(workPlanJson.getIntValue("copy_user_count"));
        }
        if (workPlanJson.containsKey("comments")) {
            workPlanModel.setComments(workPlanJson.getIntValue("comments"));
        }
        if (workPlanJson.containsKey("content")) {
            workPlanModel.setContent(workPlanJson.getString("content"));
        }
        if (workPlanJson.containsKey("apptype")) {
            workPlanModel.setApptype(workPlanJson.getIntValue("apptype"));
        }
        if (workPlanJson.containsKey("is_media")) {
            workPlanModel.setIs_media(workPlanJson.getIntValue("is_media"));
        }
        if (workPlanJson.containsKey("groupid")) {
            workPlanModel.setGroupid(workPlanJson.getIntValue("groupid"));
        }
        if (workPlanJson.containsKey("is_template")) {
            workPlanModel.setIs_template(workPlanJson.getIntValue("is_template"));
        }
        if (workPlanJson.containsKey("is_complete_data")) {
            workPlanModel.setIs_complete_data(workPlanJson.getBooleanValue("is_complete_data"));
        }
        if (workPlanJson.containsKey("group_can_view")) {
            workPlanModel.setGroup_can_view(workPlanJson.getBooleanValue("group_can_view"));
        }
        if (workPlanJson.containsKey("if_can_edit")) {
            workPlanModel.setIf_can_edit(workPlanJson.getBooleanValue("if_can_edit"));
        }
        if (workPlanJson.containsKey("if_can_delete")) {
            workPlanModel.setIf_can_delete(workPlanJson.getBooleanValue("if_can_delete"));
        }
        if (workPlanJson.containsKey("if_can_evaluate")) {
            workPlanModel.setIf_can_evaluate(workPlanJson.getBooleanValue("if_can_evaluate"));
        }
        if (workPlanJson.containsKey("if_can_view_eval_content")) {
            workPlanModel.setIf_can_view_eval_content(workPlanJson.getBooleanValue("if_can_view_eval_content"));
        }
        if (workPlanJson.containsKey("relation_type")) {
            workPlanModel.setRelation_type(workPlanJson.getIntValue("relation_type"));
        }
        if (workPlanJson.containsKey("plan_id")) {
            workPlanModel.setPlan_id(workPlanJson.getIntValue("plan_id"));
        }
        if (workPlanJson.containsKey("state")) {
            workPlanModel.setState(workPlanJson.getIntValue("state"));
        }
        if (workPlanJson.containsKey("point")) {
            workPlanModel.setPoint(workPlanJson.getDoubleValue("point"));
        }
        if (workPlanJson.containsKey("evaluateDesc")) {
            workPlanModel.setEvaluateDesc(workPlanJson.getString("evaluateDesc"));
        }
        if (workPlanJson.containsKey("evaluateDate")) {
            workPlanModel.setEvaluateDate(workPlanJson.getLongValue("evaluateDate"));
        }
        if (workPlanJson.containsKey("evaluateDate")) {
            workPlanModel.setEvaluateDate(workPlanJson.getLongValue("evaluateDate"));
        }

        // Unlike the scalar fields, a JSON null here leaves the existing evaluator untouched,
        // because the setter is skipped when userJson is null.
        if (workPlanJson.containsKey("evaluate_user")) {
            JSONObject userJson = workPlanJson.getJSONObject("evaluate_user");
            MyUser userModel;
            if (userJson != null) {
                userModel = UserHelper.userWithDictionary(userJson);
                workPlanModel.setEvaluate_user(userModel);
            }
        }
        if (workPlanJson.containsKey("user")) {
            JSONObject userJson = workPlanJson.getJSONObject("user");
            MyUser userModel;
            if (userJson != null) {
                userModel = UserHelper.userWithDictionary(userJson);
                workPlanModel.setUser(userModel);
            }
        }

        // The copy list is rebuilt from scratch. Each element must wrap the person under a nested
        // "user" key, and elements without one are dropped. For example, three entries where one
        // lacks "user" yield two users. copy_user_count comes from its own key and is not derived
        // from this list.
        if (workPlanJson.containsKey("copy_to_users")) {
            JSONArray mCopyArray = workPlanJson.getJSONArray("copy_to_users");
            if (mCopyArray != null) {
                RealmList copyTOArray = new RealmList();
                for (int i = 0; i < mCopyArray.size(); i++) {
                    JSONObject copyToUserObject = mCopyArray.getJSONObject(i);
                    JSONObject user = copyToUserObject.getJSONObject("user");
                    if (user != null) {
                        MyUser myUser = UserHelper.userWithDictionary(user);
                        copyTOArray.add(myUser);
                    }
                }
                workPlanModel.setCopy_to_users(copyTOArray);
            }
        }
        if (workPlanJson.containsKey("project")) {
            JSONObject project = workPlanJson.getJSONObject("project");
            if (project != null) {
                workPlanModel.setProject(ProjectHelper.projectWithDictionary(project));
            }
        }
        if (workPlanJson.containsKey("customer")) {
            JSONObject customer = workPlanJson.getJSONObject("customer");
            if (customer != null) {
                workPlanModel.setCustomer(CustomerHelper.customerWithDictionary(customer));
            }
        }
        if (workPlanJson.containsKey("business")) {
            JSONObject business = workPlanJson.getJSONObject("business");
            if (business != null) {
                workPlanModel.setBusiness(BusinessHelper.businessWithDictionary(business));
            }
        }
        // These four use getBoolean rather than getBooleanValue, so a JSON null reaches the setter
        // as null instead of false.
        if (workPlanJson.containsKey("link_customer")) {
            workPlanModel.setLink_customer(workPlanJson.getBoolean("link_customer"));
        }
        if (workPlanJson.containsKey("link_project")) {
            workPlanModel.setLink_project(workPlanJson.getBoolean("link_project"));
        }
        if (workPlanJson.containsKey("link_flow")) {
            workPlanModel.setLink_flow(workPlanJson.getBoolean("link_flow"));
        }
        if (workPlanJson.containsKey("is_attend")) {
            workPlanModel.setIs_attend(workPlanJson.getBoolean("is_attend"));
        }

        // A present "pictures" array replaces the whole stored list. Each element is converted by
        // PostPicturesHelper, in array order.
        if (workPlanJson.containsKey("pictures")) {
            JSONArray jsonArray = workPlanJson.getJSONArray("pictures");
            if (jsonArray != null) {
                RealmList realmList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    realmList.add(PostPicturesHelper.postPicturesWithDictionary(jsonArray.getJSONObject(i)));
                }
                workPlanModel.setPictures(realmList);
            }
        }

        // Files follow the same replace-whole-list rule as pictures, with PostFileHelper
        // converting each element.
        if (workPlanJson.containsKey("files")) {
            JSONArray jsonArray = workPlanJson.getJSONArray("files");
            if (jsonArray != null) {
                RealmList realmList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    realmList.add(PostFileHelper.fileWithDictionary(jsonArray.getJSONObject(i)));
                }
                workPlanModel.setFiles(realmList);
            }
        }

        // The questions array is kept as its JSON text. parse() below turns it into
        // WorkPlanQuestion objects when needed.
        if (workPlanJson.containsKey("questions")) {
            workPlanModel.setQuestions(workPlanJson.getString("questions"));
        }
        // The reader names in data_list are read only when read_count is above 0. With a count of
        // 0, the count is updated but the earlier data_list string is left as it was.
        if (workPlanJson.containsKey("read_count")) {
            int readCound = workPlanJson.getIntValue("read_count");
            workPlanModel.setRead_count(readCound);
            if (readCound > 0) {
                if (workPlanJson.containsKey("data_list")) {
                    JSONArray readList = workPlanJson.getJSONArray("data_list");
                    if (readList != null && readList.size() > 0) {
                        int size = readList.size();
                        // join the readers' full names, separated by two spaces
                        StringBuffer mFullName = new StringBuffer();
                        for (int i = 0; i < size; i++) {
                            JSONObject mItemObject = readList.getJSONObject(i);
                            if (mItemObject != null && mItemObject.containsKey("fullname")) {
                                mFullName.append(mItemObject.getString("fullname"));
                                mFullName.append("  ");
                            }
                        }
                        // If no entry had a "fullname", the earlier stored string is kept rather
                        // than cleared.
                        if (mFullName.length() > 0) {
                            workPlanModel.setData_list(mFullName.toString());
                        }
                    }
                }
            }
        }

        // Stored as raw JSON text and decoded later by postRelationsWithDic.
        if (workPlanJson.containsKey("post_relations")) {
            workPlanModel.setPost_relations(workPlanJson.getString("post_relations"));
        }

        // Stored as raw JSON text and decoded later by postRelationsAttendWithDic.
        if (workPlanJson.containsKey("attend_record")) {
            workPlanModel.setAttend_record(workPlanJson.getString("attend_record"));
        }
    }

    /**
     * A null input returns null. Input that fastjson parses to a null array returns an empty list
     * instead, so callers must handle both results. Each element is converted by
     * WorkPlanQuestion.parse in order.
     */
    public static List<WorkPlanQuestion> parse(String questionString) {
        if (questionString == null)
            return null;
        JSONArray jsonArray = JSON.parseArray(questionString);
        List<WorkPlanQuestion> workPlanQuestions = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                workPlanQuestions.add(WorkPlanQuestion.parse(jsonArray.getJSONObject(i)));
            }
        }
        return workPlanQuestions;
    }


    /**
     * Decodes the post_relations text into one bean per array element. It returns null for blank
     * input, for an empty array, and for any exception during parsing or conversion. That includes
     * a null array element, whose containsKey call throws and is caught here. A non-empty array
     * gives a list of the same length, and keys missing from an element leave that bean's defaults
     * in place.
     */
    public static List<PlanPostRelations> postRelationsWithDic(String relationJson) {
        if (StringUtils.isNotBlank(relationJson)) {
            List<PlanPostRelations> list = new ArrayList<>();
            try {
                JSONArray relationArray = JSONArray.parseArray(relationJson);
                PlanPostRelations planPostRelations;
                JSONObject relationObject;
                int arraySize = relationArray.size();
                if (arraySize > 0) {
                    for (int i = 0; i < arraySize; i++) {
                        relationObject = relationArray.getJSONObject(i);
                        planPostRelations = new PlanPostRelations();
                        if (relationObject.containsKey("type")) {
                            planPostRelations.setType(relationObject.getString("type"));
                        }
                        if (relationObject.containsKey("name")) {
                            planPostRelations.setName(relationObject.getString("name"));
                        }
                        if (relationObject.containsKey("count")) {
                            planPostRelations.setCount(relationObject.getIntValue("count"));
                        }
                        if (relationObject.containsKey("post_ids")) {
                            planPostRelations.setPost_ids(relationObject.getString("post_ids"));
                        }
                        list.add(planPostRelations);
                    }
                    // The early return means only a non-empty array gets past this point with a
                    // list. An empty array falls through to the null at the end.
                    return list;
                }
            } catch (Exception e) {
                // The error is only printed, and the method goes on to return null, so a malformed
                // string looks the same to callers as a missing one.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Decodes the attend_record text into a single bean. Blank input returns null. Otherwise a
     * bean is always created, and keys missing from the JSON leave its defaults. There is no
     * try/catch here, so a parse failure from JSONObject.parseObject goes to the caller, unlike in
     * postRelationsWithDic.
     */
    public static PlanAttendRelation postRelationsAttendWithDic(String attendStr) {
        PlanAttendRelation relation = null;
        if (StringUtils.isNotBlank(attendStr)) {
            JSONObject relationAttendJs;
            relation = new PlanAttendRelation();
            relationAttendJs = JSONObject.parseObject(attendStr);
            if (relationAttendJs.containsKey("name")) {
                relation.setName(relationAttendJs.getString("name"));
            }
            if (relationAttendJs.containsKey("plan_type")) {
                // plan_type is read as a string here, although upDateWorkPlanWithDict stores the
                // plan's own plan_type as an int.
                relation.setPlan_type(relationAttendJs.getString("plan_type"));
            }
            if (relationAttendJs.containsKey("count")) {
                relation.setCount(relationAttendJs.getIntValue("count"));
            }
            if (relationAttendJs.containsKey("post_id")) {
                relation.setPost_id(relationAttendJs.getLongValue("post_id"));
            }
        }
        return relation;
    }
}
