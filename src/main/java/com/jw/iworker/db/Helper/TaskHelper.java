/*
 * Converts server task JSON into MyTask objects and maps a task state string to display markup.
 * taskWithDictionary looks the id up in the local Realm and starts from a detached copy of any
 * stored task, or from a blank one. upDateTaskWithDict then overwrites only the fields whose keys
 * appear in the JSON, handing nested objects and arrays to the media, assign, user, business,
 * customer, project, remind, grade, picture, file and patrol-store helpers. The returned task is
 * not written back to the Realm here. taskStateView turns a state value into an HTML fragment and
 * falls back to the completed label for anything it does not recognise.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyMedia;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.task.ui.model.PatrolStore;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;

public class TaskHelper extends DbHelper{
    /**
     * dictJson must be non-null and carry an id. getLong returns a boxed Long, and unboxing it
     * into taskId throws when the key is missing or null.
     */
    public static MyTask taskWithDictionary(JSONObject dictJson){
        long taskId = dictJson.getLong("id");
        Realm realm = getRealm();
        // When a stored row exists, fields missing from this JSON keep their stored values,
        // because upDateTaskWithDict only overwrites keys that are present.
        MyTask myOldTask = findById(realm, MyTask.class, taskId);
        MyTask myTask ;
        // With no stored task, the method starts from a blank model that carries only the id.
        if(myOldTask == null){
            myTask = new MyTask();
            myTask.setId(taskId);
        }else{
            // copyFromRealm returns an unmanaged copy. Its setters can therefore run outside a
            // write transaction, and none of the changes below reach the database.
            myTask = realm.copyFromRealm(myOldTask);
        }
        upDateTaskWithDict(myTask,dictJson);
        // The copy is taken before this call because objects managed by a closed Realm can no
        // longer be read.
        closeReadRealm(realm);
        return myTask;
    }


    /**
     * Mutates taskModel in place. Each key present in taskJson overwrites its field and absent
     * keys leave the field alone, with files as the one exception. For example,
     * {"id":5,"text":"x"} applied to a stored task changes only id and text and sets files to
     * null.
     */
    public static void upDateTaskWithDict(MyTask taskModel,JSONObject taskJson){
        if(taskJson.containsKey("task_id")){
            taskModel.setTask_id(taskJson.getLong("task_id"));
        }
        if(taskJson.containsKey("id")){
            // taskWithDictionary has already set the id from this same key, so here it is
            // rewritten with the same value.
            taskModel.setId(taskJson.getLong("id"));
        }
        if(taskJson.containsKey("apptype")){
            taskModel.setApptype(taskJson.getInteger("apptype"));
        }
        if(taskJson.containsKey("text")){
            taskModel.setText(taskJson.getString("text"));
        }
        if(taskJson.containsKey("source")){
            taskModel.setSource(taskJson.getString("source"));
        }
        if(taskJson.containsKey("created_at")){
            // Boxed getters such as getDouble, getInteger and getBoolean pass a JSON null through
            // to the setter. getBooleanValue, used for the remind and confirm flags, turns it into
            // false.
            taskModel.setCreated_at(taskJson.getDouble("created_at"));
        }
        if(taskJson.containsKey("comments")){
            taskModel.setComments(taskJson.getInteger("comments"));
        }
        if(taskJson.containsKey("state")){
            taskModel.setState(taskJson.getInteger("state"));
        }

        if(taskJson.containsKey("style")){
            String mStateStr = taskJson.getString("style");

            // A blank or null style, e.g. "" or JSON null, is stored as "finished". This matches
            // the fallback used by taskStateView.
            if(StringUtils.isNotBlank(mStateStr)){
                taskModel.setStyle(mStateStr);
            }else {
                taskModel.setStyle("finished");
            }
        }
        if(taskJson.containsKey("lastreply")){
            taskModel.setLastreply(taskJson.getDouble("lastreply"));
        }
        if(taskJson.containsKey("start_date")){
            taskModel.setStart_date(taskJson.getDouble("start_date"));
        }
        if(taskJson.containsKey("end_date")){
            taskModel.setEnd_date(taskJson.getDouble("end_date"));
        }
        if(taskJson.containsKey("is_whole")){
            taskModel.setIs_whole(taskJson.getBoolean("is_whole"));
        }
        if(taskJson.containsKey("if_can_edit")){
            taskModel.setIf_can_edit(taskJson.getBoolean("if_can_edit"));
        }
        if(taskJson.containsKey("if_can_delete")){
            taskModel.setIf_can_delete(taskJson.getBoolean("if_can_delete"));
        }
        if(taskJson.containsKey("if_can_finish2")){
            taskModel.setIf_can_finish2(taskJson.getBoolean("if_can_finish2"));
        }
        if(taskJson.containsKey("if_can_restart2")){
            taskModel.setIf_can_restart2(taskJson.getBoolean("if_can_restart2"));
        }
        if(taskJson.containsKey("if_can_urge")){
            taskModel.setIf_can_urge(taskJson.getBoolean("if_can_urge"));
        }
        if(taskJson.containsKey("if_can_transfer")){
            taskModel.setIf_can_transfer(taskJson.getBoolean("if_can_transfer"));
        }
        if(taskJson.containsKey("if_can_evaluate")){
            taskModel.setIf_can_evaluate(taskJson.getBoolean("if_can_evaluate"));
        }
        if(taskJson.containsKey("if_can_confirm")){
            taskModel.setIf_can_confirm(taskJson.getBooleanValue("if_can_confirm"));
        }
        if(taskJson.containsKey("has_attend")){
            taskModel.setHas_attend(taskJson.getBoolean("has_attend"));
        }
        if(taskJson.containsKey("lng")){
            taskModel.setLng(taskJson.getDouble("lng"));
        }
        if(taskJson.containsKey("lat")){
            taskModel.setLat(taskJson.getDouble("lat"));
        }
        if(taskJson.containsKey("address")){
            taskModel.setAddress(taskJson.getString("address"));
        }
        if(taskJson.containsKey("priority")){
            taskModel.setPriority(taskJson.getInteger("priority"));
        }
        if(taskJson.containsKey("limit_day")){
            taskModel.setLimit_day(taskJson.getFloat("limit_day"));
        }
        if(taskJson.containsKey("task_type")){
            taskModel.setTask_type(taskJson.getString("task_type"));
        }
        if(taskJson.containsKey("is_media")){
            taskModel.setIs_media(taskJson.getInteger("is_media"));
        }
        if(taskJson.containsKey("link_flow_name")){
            taskModel.setLink_flow_name(taskJson.getString("link_flow_name"));
        }
        if(taskJson.containsKey("link_flow_postid")){
            taskModel.setLink_flow_postid(taskJson.getLong("link_flow_postid"));
        }
        if(taskJson.containsKey("link_flow")){
            taskModel.setLink_flow(taskJson.getBoolean("link_flow"));
        }
        if(taskJson.containsKey("is_attend")){
            taskModel.setIs_attend(taskJson.getBoolean("is_attend"));
        }
        // Nested objects are converted by their own helpers. A JSON null under the key leaves the
        // current value in place rather than clearing it.
        if(taskJson.containsKey("media")){
            JSONObject media = taskJson.getJSONObject("media");
            if(media != null){
                MyMedia myMedia = MyMediaHelp.mediaWithDictionary(media);
                taskModel.setMedia(myMedia);
            }
        }
        if(taskJson.containsKey("assigns")){
            JSONArray mAssignsArray = taskJson.getJSONArray("assigns");
            // Each element's conversion result is added as returned, giving one entry per array
            // element. A present but empty array replaces any stored assigns with an empty list.
            if(mAssignsArray != null){
                RealmList mList = new RealmList<>();
                for (int i = 0;i<mAssignsArray.size();i++){
                    mList.add(TaskAssignHelper.myTaskAssignWithDictionary(mAssignsArray.getJSONObject(i)));
                }
                taskModel.setAssigns(mList);
            }
        }
        if(taskJson.containsKey("user")){
            JSONObject userJson = taskJson.getJSONObject("user");
            if(userJson != null){
                MyUser userModel = UserHelper.userWithDictionary(userJson);
                taskModel.setUser(userModel);
            }
        }
        if(taskJson.containsKey("link_customer")){
            taskModel.setLink_customer(taskJson.getBoolean("link_customer"));
        }
        if(taskJson.containsKey("link_project")){
            taskModel.setLink_project(taskJson.getBoolean("link_project"));
        }
        if(taskJson.containsKey("business")){
            JSONObject business = taskJson.getJSONObject("business");
            if(business != null){
                MyBusiness myBusiness = BusinessHelper.businessWithDictionary(business);
                taskModel.setBusiness(myBusiness);
            }
        }
        // is_sms_remind and is_send_sms both write the send-sms flag. When both keys are present,
        // the later is_send_sms wins, so true followed by false leaves false.
        if(taskJson.containsKey("is_sms_remind")){
            taskModel.setIs_send_sms(taskJson.getBooleanValue("is_sms_remind"));
        }
        if(taskJson.containsKey("is_email_remind")){
            taskModel.setIs_email_remind(taskJson.getBooleanValue("is_email_remind"));
        }

        if(taskJson.containsKey("is_send_sms")){
            taskModel.setIs_send_sms(taskJson.getBooleanValue("is_send_sms"));
        }

        if(taskJson.containsKey("is_send_email")){
            taskModel.setIs_send_email(taskJson.getBooleanValue("is_send_email"));
        }

        if(taskJson.containsKey("customer")){
            JSONObject customer = taskJson.getJSONObject("customer");
            if(customer!=null){
                MyCustomer myCustomer = CustomerHelper.customerWithDictionary(customer);
                taskModel.setCustomer(myCustomer);
            }
        }
        if(taskJson.containsKey("project")){
            JSONObject project = taskJson.getJSONObject("project");
            if(project != null){
                MyProject myProject = ProjectHelper.projectWithDictionary(project);
                taskModel.setProject(myProject);
            }
        }
        // Each remind object is converted separately. A JSON null under remind1 or remind2 keeps
        // the previous option.
        if(taskJson.containsKey("remind1")){
            JSONObject remind1 = taskJson.getJSONObject("remind1");
            if(remind1!=null){
                MyRemindOption myRemindOption = TaskRemindHelp.taskRemindWithDictionary(remind1);
                taskModel.setRemind1(myRemindOption);
            }
        }
        if(taskJson.containsKey("remind2")){
            JSONObject remind2 = taskJson.getJSONObject("remind2");
            if(remind2!=null){
                MyRemindOption myRemindOption = TaskRemindHelp.taskRemindWithDictionary(remind2);
                taskModel.setRemind2(myRemindOption);
            }
        }
        if(taskJson.containsKey("remind1_time")){
            taskModel.setRemind1_time(taskJson.getString("remind1_time"));
        }
        if(taskJson.containsKey("remind2_time")){
            taskModel.setRemind2_time(taskJson.getString("remind2_time"));
        }
        if(taskJson.containsKey("point")){
            taskModel.setPoint(taskJson.getFloat("point"));
        }
        if(taskJson.containsKey("at_users")){
            taskModel.setAt_users(taskJson.getString("at_users"));
        }
        if(taskJson.containsKey("list_evaluate")){
            JSONArray  evaluateArray= taskJson.getJSONArray("list_evaluate");
            // A null or empty list_evaluate leaves existing grades untouched. assigns, pictures
            // and files differ: there, an empty array does replace the stored list.
            if(evaluateArray != null && evaluateArray.size() > 0){
                RealmList<MyTaskGrade> gradeList = new RealmList<>();
                for (int i =0 ;i<evaluateArray.size();i++){
                    JSONObject gradeObject = evaluateArray.getJSONObject(i);
                    if(gradeObject != null){
                        MyTaskGrade myTaskGrade = MyTaskGradeHelper.gradeWithDictionary(gradeObject);
                        gradeList.add(myTaskGrade);
                    }
                }
                taskModel.setList_evaluate(gradeList);
            }
        }
        if(taskJson.containsKey("pictures")){
            JSONArray mPicturesArray = taskJson.getJSONArray("pictures");
            if(mPicturesArray != null){
                RealmList<PostPicture> realmList = new RealmList<>();
                PostPicture postPicture ;
                for (int i = 0;i<mPicturesArray.size();i++){
                    JSONObject mPictureObject = mPicturesArray.getJSONObject(i);
                    postPicture = PostPicturesHelper.postPicturesWithDictionary(mPictureObject);
                    realmList.add(postPicture);
                }
                taskModel.setPictures(realmList);
            }
        }
        if(taskJson.containsKey("files")){
            JSONArray mFileArray = taskJson.getJSONArray("files");
            if(mFileArray != null){
                RealmList<PostFile> realmList = new RealmList<>();
                PostFile mPostFile;
                for (int i=0;i<mFileArray.size();i++){
                    JSONObject mFileObject = mFileArray.getJSONObject(i);
                    mPostFile = PostFileHelper.fileWithDictionary(mFileObject);
                    realmList.add(mPostFile);
                }
                taskModel.setFiles(realmList);
            }
        }else {
            // files is the only field cleared when its key is missing. A present empty array gives
            // an empty list, and a JSON null under the key leaves the attachments unchanged.
            taskModel.setFiles(null);
        }
        // read_count is stored even when it is 0. Reader names are rebuilt only for a positive
        // count with a non-empty data_list; otherwise the previous data_list string stays.
        if(taskJson.containsKey("read_count")){
            int readCound = taskJson.getIntValue("read_count");
            taskModel.setRead_count(readCound);
            if(readCound > 0){
                if(taskJson.containsKey("data_list")){
                    JSONArray readList= taskJson.getJSONArray("data_list");
                    if(readList != null && readList.size() > 0){
                        int size = readList.size();
                        // Each fullname is appended with a trailing comma, and entries without the
                        // key are skipped. [{"fullname":"A"},{},{"fullname":"B"}] builds "A,B,",
                        // which the substring below trims to "A,B".
                        StringBuffer mFullName = new StringBuffer();
                        for (int i = 0;i < size;i++){
                            JSONObject mItemObject = readList.getJSONObject(i);
                            if(mItemObject != null && mItemObject.containsKey("fullname")){
                                mFullName.append(mItemObject.getString("fullname"));
                                mFullName.append(",");
                            }
                        }
                        // Guards the trim. If no entry had a fullname the buffer is empty, and
                        // substring(0, -1) would throw.
                        if(mFullName.length()>0){
                            taskModel.setData_list(mFullName.substring(0, mFullName.length()-1));
                        }
                    }
                }
            }
        }
        if(taskJson.containsKey("patrol_store")){
            JSONObject patrolJson = taskJson.getJSONObject("patrol_store");
            if(patrolJson != null){
                PatrolStore patrolStore = PatrolStoreHelper.storeWithDictionary(patrolJson);
                taskModel.setPatrol_store(patrolStore);
            }
        }
    }

    /**
     * running is the only value that yields plain text. overtime and pending get their own
     * coloured labels. finished, over_finished, any other value, null and blank all yield the same
     * green completed markup. The colours show only where the string is rendered as HTML.
     */
    public static String taskStateView(String mTaskState) {
        StringBuffer mStateStr = new StringBuffer();
        if (StringUtils.isNotBlank(mTaskState)) {
            if (mTaskState.equals("running")) {
                mStateStr.append("未完成");
            } else if (mTaskState.equals("overtime")) {
                mStateStr.append("<font color=#E15025>已超期</font>");
            } else if (mTaskState.equals("pending")) {
                mStateStr.append("<font color=#F89E36>待确认</font>");
            } else if (mTaskState.equals("finished")) {
                mStateStr.append("<font color=#45BF78>已完成</font>");
            } else if(mTaskState.equals("over_finished")){
                mStateStr.append("<font color=#45BF78>已完成</font>");
            } else {
                mStateStr.append("<font color=#45BF78>已完成</font>");
            }
        }else {
            mStateStr.append("<font color=#45BF78>已完成</font>");
        }
        return mStateStr.toString();
    }

}
