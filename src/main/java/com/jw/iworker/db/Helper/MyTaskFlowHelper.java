/*
 * Converts task-flow JSON from the server into MyTaskFlow models and derives a display summary of
 * who is working on the current stage. taskFlowWithDictionary starts from a detached copy of any
 * stored record with the same id, and upDatetaskFlowWithDictJson overlays the keys that are
 * present. As its last step the updater calls getAssignsUserState, which picks the current node
 * and hands it to getSingleNodeInfo for an HTML-styled assignee list. finish ties these together
 * for a raw JSON string: it builds the model, passes it to DbHandler.add, and then may clear the
 * matching pending-list entry from Realm.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowListReplace;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.util.PreferencesUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.math.BigDecimal;

public class MyTaskFlowHelper extends DbHelper {
    /**
     * A missing id reads as 0 through getLongValue, so such input is looked up and created under
     * id 0. copyFromRealm returns an unmanaged copy, which lets the setters run without a write
     * transaction and keeps the object usable after the realm is handed to closeReadRealm. Values
     * stored earlier survive for any key absent from dictJson.
     */
    public static MyTaskFlow taskFlowWithDictionary(JSONObject dictJson){
        long id = dictJson.getLongValue("id");
        Realm realm =getRealm();
        MyTaskFlow myOldTaskFlow =findById(realm,MyTaskFlow.class,id);
        MyTaskFlow myTaskFlow;
        if (myOldTaskFlow == null){
            myTaskFlow = new MyTaskFlow();
            myTaskFlow.setId(id);
        } else {
            myTaskFlow = realm.copyFromRealm(myOldTaskFlow);
        }
        upDatetaskFlowWithDictJson(myTaskFlow,dictJson);
        closeReadRealm(realm);
        return myTaskFlow;
    }

    /**
     * Order matters only at the end: the assign summary is computed after state and current_level
     * have been set. It therefore sees this response's values or, when those keys are missing, the
     * ones carried over from the stored copy.
     */
    private static void upDatetaskFlowWithDictJson(MyTaskFlow myTaskFlow, JSONObject dictJson) {
        if (dictJson.containsKey("created_at")){
            myTaskFlow.setCreated_at(dictJson.getDoubleValue("created_at"));
        }
        if (dictJson.containsKey("text")){
            myTaskFlow.setText(dictJson.getString("text"));
        }
        if (dictJson.containsKey("is_media")){
            myTaskFlow.setIs_media(dictJson.getInteger("is_media"));
        }
        if (dictJson.containsKey("comments")){
            myTaskFlow.setComments(dictJson.getInteger("comments"));
        }
        if (dictJson.containsKey("source")){
            myTaskFlow.setSource(dictJson.getString("source"));
        }
        // The double is expanded through BigDecimal so the stored string has no exponent. For
        // example, 1.4E9 becomes 1400000000 rather than the 1.4E9 that Double.toString would give.
        if (dictJson.containsKey("lastreply")){
            double value = dictJson.getDoubleValue("lastreply");
            BigDecimal bigDecimal = new BigDecimal(value);
            myTaskFlow.setLastreply(bigDecimal.toPlainString());
        }
        if (dictJson.containsKey("apptype")){
            myTaskFlow.setApptype(dictJson.getInteger("apptype"));
        }
        if (dictJson.containsKey("groupid")){
            myTaskFlow.setGroupid(dictJson.getInteger("groupid"));
        }
        if (dictJson.containsKey("user")){
            JSONObject userObject = dictJson.getJSONObject("user");
            if (userObject!=null){
                MyUser user = UserHelper.userWithDictionary(userObject);
                myTaskFlow.setUser(user);
            }
        }
        if (dictJson.containsKey("group_can_view")){
            myTaskFlow.setGroup_can_view(dictJson.getBooleanValue("group_can_view"));
        }
        if (dictJson.containsKey("relation_type")){
            myTaskFlow.setRelation_type(dictJson.getInteger("relation_type"));
        }
        if (dictJson.containsKey("if_can_praise")){
            myTaskFlow.setIf_can_praise(dictJson.getBoolean("if_can_praise"));
        }
        if (dictJson.containsKey("praises")){
            myTaskFlow.setPraises(dictJson.getInteger("praises"));
        }
        if (dictJson.containsKey("taskflow_id")){
            myTaskFlow.setTaskflow_id(dictJson.getLongValue("taskflow_id"));
        }
        if (dictJson.containsKey("name")){
            myTaskFlow.setName(dictJson.getString("name"));
        }
        if (dictJson.containsKey("state")){
            myTaskFlow.setState(dictJson.getInteger("state"));
        }
        if (dictJson.containsKey("current_level")){
            myTaskFlow.setCurrent_level(dictJson.getInteger("current_level"));
        }
        if (dictJson.containsKey("start_date")){
            myTaskFlow.setStart_date(dictJson.getDoubleValue("start_date"));
        }
        if (dictJson.containsKey("end_date")){
            myTaskFlow.setEnd_date(dictJson.getDoubleValue("end_date"));
        }
        if (dictJson.containsKey("is_whole")){
            myTaskFlow.setIs_whole(dictJson.getBooleanValue("is_whole"));
        }
        if (dictJson.containsKey("copy_user_num")){
            myTaskFlow.setCopy_user_num(dictJson.getInteger("copy_user_num"));
        }
        // An absent, null or empty array leaves the previous copy_users untouched instead of
        // clearing it. Null entries inside the array are dropped, so the list can be shorter than
        // the array.
        if (dictJson.containsKey("copy_users")){
            JSONArray copyUserArray = dictJson.getJSONArray("copy_users");
            if (copyUserArray!= null && copyUserArray.size()>0){
                RealmList<MyUser> userList = new RealmList<>();
                for (int i = 0;i<copyUserArray.size();i++){
                    JSONObject usersObject = copyUserArray.getJSONObject(i);
                    if (usersObject!=null){
                        MyUser myUser =UserHelper.userWithDictionary(usersObject);
                        userList.add(myUser);
                    }
                }
                myTaskFlow.setCopy_users(userList);
            }
        }
        if (dictJson.containsKey("if_can_edit")){
            myTaskFlow.setIf_can_edit(dictJson.getBooleanValue("if_can_edit"));
        }
        if (dictJson.containsKey("if_can_delete")){
            myTaskFlow.setIf_can_delete(dictJson.getBooleanValue("if_can_delete"));
        }
        if (dictJson.containsKey("if_can_urge")){
            myTaskFlow.setIf_can_urge(dictJson.getBooleanValue("if_can_urge"));
        }
        if (dictJson.containsKey("if_can_restart")){
            myTaskFlow.setIf_can_restart(dictJson.getBooleanValue("if_can_restart"));
        }
        if (dictJson.containsKey("if_can_stop")){
            myTaskFlow.setIf_can_stop(dictJson.getBooleanValue("if_can_stop"));
        }
        if (dictJson.containsKey("if_can_finish")){
            myTaskFlow.setIf_can_finish(dictJson.getBooleanValue("if_can_finish"));
        }
        if (dictJson.containsKey("if_can_claim")){
            myTaskFlow.setIf_can_claim(dictJson.getBooleanValue("if_can_claim"));
        }
        if (dictJson.containsKey("if_can_accept")){
            myTaskFlow.setIf_can_accept(dictJson.getBooleanValue("if_can_accept"));
        }
        if (dictJson.containsKey("if_can_reject")){
            myTaskFlow.setIf_can_reject(dictJson.getBooleanValue("if_can_reject"));
        }
        if (dictJson.containsKey("if_can_pause")){
            myTaskFlow.setIf_can_pause(dictJson.getBooleanValue("if_can_pause"));
        }
        if (dictJson.containsKey("if_can_resume")){
            myTaskFlow.setIf_can_resume(dictJson.getBooleanValue("if_can_resume"));
        }
        if (dictJson.containsKey("if_can_transfer")){
            myTaskFlow.setIf_can_transfer(dictJson.getBooleanValue("if_can_transfer"));
        }
        if (dictJson.containsKey("if_can_reply")){
            myTaskFlow.setIf_can_reply(dictJson.getBooleanValue("if_can_reply"));
        }
        if (dictJson.containsKey("if_can_take_photo")){
            myTaskFlow.setIf_can_take_photo(dictJson.getBooleanValue("if_can_take_photo"));
        }
        if (dictJson.containsKey("if_can_take_attend")){
            myTaskFlow.setIf_can_take_attend(dictJson.getBooleanValue("if_can_take_attend"));
        }
        if (dictJson.containsKey("attend_record")){
            JSONObject attendObject = dictJson.getJSONObject("attend_record");
            if (attendObject!=null){
                MySignInfo mySignInfo = SingleInfoHelper.singleInfoWithDictionary(attendObject);
                myTaskFlow.setAttend_record(mySignInfo);
            }
        }
        if (dictJson.containsKey("if_can_copy")){
            myTaskFlow.setIf_can_copy(dictJson.getBoolean("if_can_copy"));
        }
        if (dictJson.containsKey("if_can_callback")){
            myTaskFlow.setIf_can_callback(dictJson.getBoolean("if_can_callback"));
        }
        // nodes and fields are kept as their raw JSON text. getAssignsUserState reads the node
        // array from dictJson itself, not from this string.
        if (dictJson.containsKey("nodes")){
            myTaskFlow.setNodes(dictJson.getString("nodes"));
        }
        if (dictJson.containsKey("fields")) {
            myTaskFlow.setFields(dictJson.getString("fields"));
        }
        if (dictJson.containsKey("relation_taskflow")){
            myTaskFlow.setRelation_taskflow(dictJson.getBoolean("relation_taskflow"));
        }
        if (dictJson.containsKey("relation_taskflow_category")){
            myTaskFlow.setRelation_taskflow_category(dictJson.getString("relation_taskflow_category"));
        }
        // Files and pictures follow the same rule as copy_users: only a non-empty array replaces
        // the stored list.
        if (dictJson.containsKey("files")){
            JSONArray filesArray = dictJson.getJSONArray("files");
            if (filesArray!=null && filesArray.size()>0){
                RealmList<PostFile> filesList = new RealmList<>();
                for (int i =0;i < filesArray.size();i++){
                    JSONObject filesObject = filesArray.getJSONObject(i);
                    if (filesObject!=null){
                        PostFile postFile = PostFileHelper.fileWithDictionary(filesObject);
                        filesList.add(postFile);
                    }
                }
                myTaskFlow.setFiles(filesList);
            }
        }
        if (dictJson.containsKey("pictures")){
            JSONArray picturesArray = dictJson.getJSONArray("pictures");
            if (picturesArray!=null && picturesArray.size()>0){
                RealmList<PostPicture> picturesList = new RealmList<>();
                for (int i =0;i < picturesArray.size();i++){
                    JSONObject picturesObject = picturesArray.getJSONObject(i);
                    if (picturesObject!=null){
                        PostPicture postPicture = PostPicturesHelper.postPicturesWithDictionary(picturesObject);
                        picturesList.add(postPicture);
                    }
                }
                myTaskFlow.setPictures(picturesList);
            }
        }
        // The same object is passed as the last argument so that getAssignsUserState can also
        // record the stage description on it.
        myTaskFlow.setAssignContent(getAssignsUserState(dictJson, myTaskFlow.getCurrent_level(),myTaskFlow.getState(), myTaskFlow));
    }

    /**
     * Returns an HTML-marked status string. A state of 1 returns the completed label before any
     * node is read. State 2 returns the terminated label, but only after the stage description has
     * been stored. Otherwise the chosen node must have the same level as pCurrentLevel; when no
     * node matches, or the chosen source is null, the result is the in-progress label.
     */
    public static String getAssignsUserState(JSONObject pJSONObject, int pCurrentLevel, int state, MyTaskFlow pTaskFlowListModel) {
        if (state == 1) {
            return "<font color=#45bf7b>已完成</font>";
        }
        // When current_node is present, the nodes array is not consulted, even if current_node is
        // null or its level differs. Both of those cases end in the in-progress label.
        if (pJSONObject.containsKey("current_node")) {
            JSONObject lJSONObject = pJSONObject.getJSONObject("current_node");
            if (lJSONObject != null) {
                String lStateDescription = lJSONObject.getString("state_description");
                // An absent or empty state_description falls back to a stage label built from the
                // raw level text; for example, level 3 gives 第3阶段.
                if (lStateDescription == null || lStateDescription.isEmpty()) {
                    lStateDescription = "第" + lJSONObject.getString("level") + "阶段";
                }
                if(pTaskFlowListModel != null) {
                    pTaskFlowListModel.setStateDescription(lStateDescription);
                }
                if (state == 2) {
                    return "已终止";
                }
                int currentLevel = lJSONObject.getIntValue("level");
                if (currentLevel == pCurrentLevel) {
                    return getSingleNodeInfo(pCurrentLevel, lJSONObject);
                }
            }
        } else {
            // Scans nodes in order and uses the first one whose level equals pCurrentLevel. For
            // example, with current_level 2 and nodes at levels 1 and 2, the second entry supplies
            // the description and the assignee list.
            JSONArray lJSONArray = pJSONObject.getJSONArray("nodes");
            if (lJSONArray != null) {
                for (int i = 0; i < lJSONArray.size(); i++) {
                    JSONObject lJSONObject = lJSONArray.getJSONObject(i);
                    int currentLevel = lJSONObject.getIntValue("level");
                    if (pCurrentLevel == currentLevel) {
                        String lStateDescription = lJSONObject.getString("state_description");
                        if (lStateDescription == null || lStateDescription.isEmpty()) {
                            lStateDescription = "第" + lJSONObject.getString("level") + "阶段";
                        }
                        if(pTaskFlowListModel != null) {
                            pTaskFlowListModel.setStateDescription(lStateDescription);
                        }
                        if (state == 2) {
                            return "已终止";
                        }
                        return getSingleNodeInfo(pCurrentLevel, lJSONObject);
                    }
                }
            }
        }
        return "正在进行中";
    }

    /**
     * A node that needs a claim and has zero assigned users yields the awaiting-claim label.
     * Otherwise each entry in assigns is rendered as a font-coloured name followed by a
     * non-breaking space, and a node without assigns gives an empty string.
     */
    private static String getSingleNodeInfo(int currentLevel, JSONObject lJSONObject) {
        StringBuilder lStringBuilder = new StringBuilder();
        String lResult = "";
        int lAssignUserCount = lJSONObject.getIntValue("assign_users_count");
        if (lJSONObject.getIntValue("is_need_claim") == 1 && lAssignUserCount == 0) {
            lResult = "待认领";
        } else {
            JSONArray lJSONArray = lJSONObject.getJSONArray("assigns");
            if (lJSONArray != null) {
                // lUserName is declared outside the loop, so an entry without assign_user repeats
                // the previous entry's name, or appends "null" when it is the first entry.
                String lUserName = null;
                for (int i = 0; i < lJSONArray.size(); i++) {
                    JSONObject lChildrenJsonObject = lJSONArray.getJSONObject(i);
                    String status = lChildrenJsonObject.getString("status");
                    JSONObject assign_user = lChildrenJsonObject.getJSONObject("assign_user");
                    if (assign_user != null) {
                        lUserName = assign_user.getString("name");
                    }
                    // The status picks the colour and suffix. accept, reject and pause use
                    // #000000, with reject and pause adding a bracketed label. finish uses the
                    // same colour as the completed label, and remain or any unknown status uses
                    // #979797. Example: assigns [A accept, B finish] gives <font
                    // color=#000000>A</font> &nbsp;<font color=#45bf7b>B</font>&nbsp;.
                    if ("accept".equals(status)) {
                        lStringBuilder.append("<font color=#000000>").append(lUserName).append("</font>").append(" &nbsp;");
                    } else if ("reject".equals(status)) {
                        lStringBuilder.append("<font color=#000000>").append(lUserName).append("  (拒绝) ").append("</font>").append("&nbsp;");
                    } else if ("remain".equals(status)) {
                        lStringBuilder.append("<font color=#979797>").append(lUserName).append("</font>").append(" &nbsp;");
                    } else if ("pause".equals(status)) {
                        lStringBuilder.append("<font color=#000000>").append(lUserName).append(" (暂停) ").append("</font>").append(" &nbsp;");
                    } else if ("finish".equals(status)) {
                        lStringBuilder.append("<font color=#45bf7b>" + lUserName + "</font>").append("&nbsp;");
                    } else {
                        lStringBuilder.append("<font color=#979797>" + lUserName + "</font>").append("&nbsp;");
                    }
                }
            }
            lResult = lStringBuilder.toString();
        }
        return lResult;
    }

    /**
     * Any exception while parsing, building or saving is caught and printed, so callers get no
     * signal of failure. That includes a null getUser() when neither the response nor the stored
     * copy has a user.
     */
    public static void finish(String taskFlowDetailsEntityJsonString) {
        try {
            JSONObject mJSONObject = JSONObject.parseObject(taskFlowDetailsEntityJsonString);
            MyTaskFlow lTaskFlowListModel = taskFlowWithDictionary(mJSONObject);
            DbHandler.add(lTaskFlowListModel);
            // The pending entry is cleared when the flow is completed, or when its user id differs
            // from the logged-in id stored under iworker.userid (0 when unset). The delete runs
            // between beginTransaction and commitTransaction because Realm writes require a
            // transaction.
            if (lTaskFlowListModel.getState() == 1 || lTaskFlowListModel.getUser().getId() != (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) {
                Realm realm = DbHandler.getRealm();
                realm.beginTransaction();
                // Only MyTaskFlowListReplace rows for this id with the UN_DEAL type are cleared;
                // other list types for the same flow stay.
                realm.where(MyTaskFlowListReplace.class).equalTo("task_flow_id", lTaskFlowListModel.getId()).equalTo("task_flow_type", TaskFlowEnum.Type.UN_DEAL.typeInt).findAll().clear();
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
