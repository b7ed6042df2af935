/*
 * Builds a MyProject from a server JSON object by merging it into any copy already stored in
 * Realm. projectWithDictionary looks up the record by the JSON "id" and takes an unmanaged copy,
 * or starts a fresh object. It then hands the object to updateProjectWithDictJson, which
 * overwrites only the fields whose keys appear. Nested users, customer, business, project type,
 * files and pictures are built through their own helper classes. Nothing is written back to the
 * database here, so the caller receives a detached object.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.ProjectType;

import io.realm.Realm;
import io.realm.RealmList;

public class ProjectHelper extends DbHelper {



    /**
     * Returns an object that Realm does not manage, so the caller can change it outside a write
     * transaction and keep using it after the realm is closed.
     */
    public static MyProject projectWithDictionary(JSONObject dictJson){

        // fastjson's getLongValue yields 0 when "id" is missing, so such input is looked up and
        // created under id 0.
        long id=dictJson.getLongValue("id");
        Realm realm=getRealm();
        MyProject myOldProject=findById(realm,MyProject.class,id);
        MyProject myProject;
        if(myOldProject==null){
            myProject=new MyProject();
            myProject.setId(id);
        }else{
            // copyFromRealm gives a detached copy holding the stored values, so keys absent from
            // the JSON keep what was saved. For example, a stored state of 2 plus JSON without
            // "state" still returns state 2.
            myProject=realm.copyFromRealm(myOldProject);
        }
        updateProjectWithDictJson(myProject,dictJson);
        // The realm is closed only after the update has finished working on the copy.
        closeReadRealm(realm);
        return myProject;
    }



    /**
     * Applies each present key to the project, and a missing key leaves its field untouched. A
     * present scalar key holding JSON null gets the default of the getter used: 0, false or a null
     * string. Object and array keys holding null are skipped, so their old values survive.
     */
    private static void updateProjectWithDictJson(MyProject myProject,JSONObject dictJson){

        if(dictJson.containsKey("project_id")){
            myProject.setProject_id(dictJson.getLongValue("project_id"));
        }
        if(dictJson.containsKey("project_name")){
            myProject.setProject_name(dictJson.getString("project_name"));
        }
        if(dictJson.containsKey("is_attend")){
            final boolean isAttend=dictJson.getBooleanValue("is_attend");
            myProject.setIs_attend(isAttend);
            // Only true sets type to "1". A false flag updates is_attend but leaves any earlier
            // type in place.
            if(isAttend){
                myProject.setType("1");
            }
        }
        if(dictJson.containsKey("state")){
            myProject.setState(dictJson.getIntValue("state"));
        }
        if(dictJson.containsKey("group_id")){
            myProject.setGroup_id(dictJson.getIntValue("group_id"));
        }
        if(dictJson.containsKey("team_users")){
            // The whole member list is replaced by a new one built in array order. A null array
            // keeps the existing members.
            JSONArray jsonArray=dictJson.getJSONArray("team_users");
            if(jsonArray!=null){
                RealmList<MyUser> realmList=new RealmList<>();
                for(int i=0;i<jsonArray.size();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    MyUser user=UserHelper.userWithDictionary(jsonObject);
                    realmList.add(user);
                }
                myProject.setTeam_users(realmList);
            }
        }
        if(dictJson.containsKey("can_view")){
            myProject.setCan_view(dictJson.getBooleanValue("can_view"));
        }
        // created_at is stored as a double, so fractional timestamps from the server are kept.
        if(dictJson.containsKey("created_at")){
            myProject.setCreated_at(dictJson.getDoubleValue("created_at"));
        }
        if(dictJson.containsKey("lastreply")){
            myProject.setLastreply(dictJson.getString("lastreply"));
        }
        if(dictJson.containsKey("text")){
            myProject.setText(dictJson.getString("text"));
        }
        if(dictJson.containsKey("source")){
            myProject.setSource(dictJson.getString("source"));
        }
        if(dictJson.containsKey("is_media")){
            myProject.setIs_media(dictJson.getIntValue("is_media"));
        }
        if(dictJson.containsKey("comments")){
            myProject.setComments(dictJson.getIntValue("comments"));
        }
        if(dictJson.containsKey("apptype")){
            myProject.setApptype(dictJson.getIntValue("apptype"));
        }
        if(dictJson.containsKey("groupid")){
            myProject.setGroupid(dictJson.getIntValue("groupid"));
        }
        if(dictJson.containsKey("manager")){
            JSONObject jsonObject=dictJson.getJSONObject("manager");
            if(jsonObject!=null){
                MyUser user=UserHelper.userWithDictionary(jsonObject);
                myProject.setManager(user);
            }
        }
        if(dictJson.containsKey("user")){
            JSONObject jsonObject=dictJson.getJSONObject("user");
            if(jsonObject!=null){
                MyUser user=UserHelper.userWithDictionary(jsonObject);
                myProject.setUser(user);
            }
        }
        if(dictJson.containsKey("customer")){
            JSONObject jsonObject=dictJson.getJSONObject("customer");
            if(jsonObject!=null){
                myProject.setCustomer(CustomerHelper.customerWithDictionary(jsonObject));
            }
        }
        if(dictJson.containsKey("business")){
            JSONObject jsonObject=dictJson.getJSONObject("business");
            if(jsonObject!=null){
                myProject.setBusiness(BusinessHelper.businessWithDictionary(jsonObject));
            }
        }
        if(dictJson.containsKey("relation_type")){

            myProject.setRelation_type(dictJson.getIntValue("relation_type"));
        }
        if(dictJson.containsKey("is_complete_data")){
            myProject.setIs_complete_data(dictJson.getBooleanValue("is_complete_data"));
        }
        if(dictJson.containsKey("group_can_view")){
            myProject.setGroup_can_view(dictJson.getBooleanValue("group_can_view"));
        }
        if(dictJson.containsKey("amount")){
            myProject.setAmount(dictJson.getString("amount"));
        }
        if(dictJson.containsKey("if_can_restart")){

            myProject.setIf_can_restart(dictJson.getBooleanValue("if_can_restart"));
        }
        if(dictJson.containsKey("if_can_edit")){

            myProject.setIf_can_edit(dictJson.getBooleanValue("if_can_edit"));
        }
        if(dictJson.containsKey("if_can_delete")){

            myProject.setIf_can_delete(dictJson.getBooleanValue("if_can_delete"));
        }
        if(dictJson.containsKey("number")){
            myProject.setNumber(dictJson.getString("number"));
        }
        if(dictJson.containsKey("if_can_close")){
            myProject.setIf_can_close(dictJson.getBooleanValue("if_can_close"));
        }
        if(dictJson.containsKey("start_date")){
            myProject.setStart_date(dictJson.getString("start_date"));
        }
        if(dictJson.containsKey("end_date")){
            myProject.setEnd_date(dictJson.getString("end_date"));
        }
        if(dictJson.containsKey("def_field_values")){
            myProject.setDef_field_values(dictJson.getString("def_field_values"));
        }
        if(dictJson.containsKey("description")){
            myProject.setDescription(dictJson.getString("description"));
        }
        if(dictJson.containsKey("projecttype")){
            JSONObject jsonObject=dictJson.getJSONObject("projecttype");
            if(jsonObject!=null){
                ProjectType projectType= ProjectTypeHelper.projectTypeWithDictionary(jsonObject);
                myProject.setProjecttype(projectType);
            }
        }
        if(dictJson.containsKey("files")){
            JSONArray  mFilesArray = dictJson.getJSONArray("files");
            if (mFilesArray!=null){
                // Raw RealmList, so whatever PostFileHelper.fileWithDictionary returns is added
                // without a type check.
                RealmList realmList=new RealmList<>();
                for (int i = 0; i <mFilesArray.size(); i++) {
                    realmList.add(PostFileHelper.fileWithDictionary(mFilesArray.getJSONObject(i)));
                }
                myProject.setFiles(realmList);
            }
        }
        if(dictJson.containsKey("pictures")){
            // Like team_users, a non-null array replaces all pictures, and a null one keeps the
            // old list.
            JSONArray   field = dictJson.getJSONArray("pictures");
            if (field!=null){
                RealmList<PostPicture> realmList=new RealmList<>();
                for (int i = 0; i < field.size(); i++) {
                    PostPicture filesBean= PostPicturesHelper.postPicturesWithDictionary(field.getJSONObject(i));
                    realmList.add(filesBean);
                }
                myProject.setPictures(realmList);
            }
        }


    }
}
