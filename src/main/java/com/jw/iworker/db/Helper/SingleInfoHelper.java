/*
 * Builds a MySignInfo sign-in record from server JSON, merging it into the stored record with the
 * same id when one exists. singleInfoWithDictionary does the lookup and takes either a detached
 * copy or a fresh object. updateSingleInfoWithDictionary then overwrites the fields whose keys are
 * present. Nested user, task, customer and picture objects come from their own helpers, and the
 * result is not saved here.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostPicture;

import io.realm.Realm;

public class SingleInfoHelper extends DbHelper {

    public  static MySignInfo singleInfoWithDictionary(JSONObject dicJson){

        // A missing "id" reads as 0 through getLongValue.
        long id=dicJson.getLongValue("id");
        Realm realm=getRealm();
        MySignInfo myOldSignInfo=findById(realm,MySignInfo.class,id);
        MySignInfo mySignInfo;
        if(myOldSignInfo==null){
            mySignInfo=new MySignInfo();
            mySignInfo.setId(id);
        }else{
            // The detached copy keeps stored values for keys absent from this JSON, and it can be
            // edited without a write transaction.
            mySignInfo=realm.copyFromRealm(myOldSignInfo);
        }
        updateSingleInfoWithDictionary(mySignInfo,dicJson);
        closeReadRealm(realm);
        return mySignInfo;
    }



    private static void updateSingleInfoWithDictionary(MySignInfo mySignInfo,JSONObject dictJson){
        // A user key holding null leaves the existing user in place.
        if(dictJson.containsKey("user")){
            JSONObject jsonObject=dictJson.getJSONObject("user");
            if(jsonObject!=null){
                MyUser user=UserHelper.userWithDictionary(jsonObject);
                mySignInfo.setUser(user);
            }
        }

        if(dictJson.containsKey("lng")){
            mySignInfo.setLng(dictJson.getDoubleValue("lng"));
        }
        if(dictJson.containsKey("lat")){
            mySignInfo.setLat(dictJson.getDoubleValue("lat"));
        }
        if(dictJson.containsKey("address")){
            mySignInfo.setAddress(dictJson.getString("address"));
        }
        // One timestamp feeds both date and lastreply. For example, a sign-in at 1500.5 also gets
        // lastreply 1500.5.
        if(dictJson.containsKey("date")){
            double date=dictJson.getDoubleValue("date");
            mySignInfo.setDate(date);
            mySignInfo.setLastreply(date);
        }
        if(dictJson.containsKey("task_post_id")){
            mySignInfo.setTask_post_id(dictJson.getLongValue("task_post_id"));
        }
        if(dictJson.containsKey("post_comment_id")){
            mySignInfo.setPost_comment_id(dictJson.getLongValue("post_comment_id"));
        }
        if(dictJson.containsKey("address_id")){
            mySignInfo.setAddress_id(dictJson.getLongValue("address_id"));
        }
        if(dictJson.containsKey("company_name")){
            mySignInfo.setCompany_name(dictJson.getString("company_name"));
        }
        // This runs after the top-level company_name, so a name inside company replaces it. For
        // example, {company_name:A, company:{company_name:B}} ends with B.
        if(dictJson.containsKey("company")){
            JSONObject comPanyJson=dictJson.getJSONObject("company");
            if(comPanyJson!=null){
                if(comPanyJson.containsKey("id")){
                    mySignInfo.setCompany_id(comPanyJson.getLongValue("id"));
                }
                if(comPanyJson.containsKey("company_name")){
                    mySignInfo.setCompany_name(comPanyJson.getString("company_name"));
                }
            }
        }
        if(dictJson.containsKey("task")){
            JSONObject taskJson=dictJson.getJSONObject("task");
            if(taskJson!=null){
                mySignInfo.setTask(TaskHelper.taskWithDictionary(taskJson));
            }
        }
        if(dictJson.containsKey("remarks")){
            mySignInfo.setRemarks(dictJson.getString("remarks"));
        }
        if(dictJson.containsKey("attend_type")){
            mySignInfo.setAttend_type(dictJson.getIntValue("attend_type"));
        }
        //store
        if(dictJson.containsKey("store")){
            // The store object is kept as its JSON text rather than parsed. A JSON null clears the
            // field to null.
            JSONObject storeJSONObject=dictJson.getJSONObject("store");
            mySignInfo.setStore(storeJSONObject!=null?storeJSONObject.toJSONString():null);
        }
        if(dictJson.containsKey("customer")){
            JSONObject jsonObject=dictJson.getJSONObject("customer");
            if(jsonObject!=null){
                mySignInfo.setCustomer(CustomerHelper.customerWithDictionary(jsonObject));
            }
        }
        // A single picture object is expected here, not an array.
        if(dictJson.containsKey("picture")){
            JSONObject  pictureObject = dictJson.getJSONObject("picture");
            if (pictureObject!=null){
                PostPicture postPicture= PostPicturesHelper.postPicturesWithDictionary(pictureObject);
                mySignInfo.setPicture(postPicture);
            }
        }

    }

}
