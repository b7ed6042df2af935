/*
 * Parses a task-flow assignment JSON string into lists of organisations, groups or users, with one
 * method for each of the top-level keys "org", "group" and "user". Each method returns null rather
 * than an empty list for blank input, a missing key, a null or empty array, or any exception, so
 * callers must check for null. Org and group entries become TaskFlowAssignModel id/name pairs,
 * while user entries go through UserHelper.userWithDictionary.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.taskFlow.model.TaskFlowAssignModel;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowAssignHelper {

    /**
     * For example, {"org":[{"id":3,"name":"A"},{"name":"B"}]} yields two models in array order.
     * The second keeps the model's default id because it has no id key.
     */
    public static List<TaskFlowAssignModel> parseTaskFlowAssign(String taskFlowAssignObj){

        List<TaskFlowAssignModel> taskFlowAssignModelList=null;

        if(!StringUtils.isNotBlank(taskFlowAssignObj)){
            return taskFlowAssignModelList;
        }
        try{

            // The string is parsed twice, once for the key check and again for the array. Invalid
            // JSON makes the first parse throw, and the catch then returns null.
            if(!JSON.parseObject(taskFlowAssignObj).containsKey("org")){
                return taskFlowAssignModelList;
            }

            JSONArray assignOrgJsonArray=JSON.parseObject(taskFlowAssignObj).getJSONArray("org");

            if(assignOrgJsonArray==null||assignOrgJsonArray.size()==0){
                return taskFlowAssignModelList;
            }

            taskFlowAssignModelList=new ArrayList<>();

            for(int i=0;i<assignOrgJsonArray.size();i++){
                TaskFlowAssignModel taskFlowAssignModel=new TaskFlowAssignModel();
                JSONObject object=assignOrgJsonArray.getJSONObject(i);
                // A null array element makes object null, so containsKey throws and the whole
                // result becomes null instead of that entry being skipped.
                if(object.containsKey("id")){
                    taskFlowAssignModel.setId(object.getLongValue("id"));
                }
                if(object.containsKey("name")){
                    taskFlowAssignModel.setName(object.getString("name"));
                }
                taskFlowAssignModelList.add(taskFlowAssignModel);
            }
        }catch (Exception ex){
            // Any failure discards the entries already collected: the trace is printed and null is
            // returned.
            ex.printStackTrace();
            taskFlowAssignModelList=null;
        }

        return taskFlowAssignModelList;
    }

    /**
     * Follows the same steps as parseTaskFlowAssign but reads the "group" array. For example,
     * {"group":[]} returns null.
     */
    public static List<TaskFlowAssignModel> parseTaskFlowGroupAssign(String taskFlowAssignObj){

        List<TaskFlowAssignModel> taskFlowAssignModelList=null;

        if(!StringUtils.isNotBlank(taskFlowAssignObj)){
            return taskFlowAssignModelList;
        }
        try{

            if(!JSON.parseObject(taskFlowAssignObj).containsKey("group")){
                return taskFlowAssignModelList;
            }

            JSONArray assignOrgJsonArray=JSON.parseObject(taskFlowAssignObj).getJSONArray("group");

            if(assignOrgJsonArray==null||assignOrgJsonArray.size()==0){
                return taskFlowAssignModelList;
            }

            taskFlowAssignModelList=new ArrayList<>();

            for(int i=0;i<assignOrgJsonArray.size();i++){
                TaskFlowAssignModel taskFlowAssignModel=new TaskFlowAssignModel();
                JSONObject object=assignOrgJsonArray.getJSONObject(i);
                if(object.containsKey("id")){
                    taskFlowAssignModel.setId(object.getLongValue("id"));
                }
                if(object.containsKey("name")){
                    taskFlowAssignModel.setName(object.getString("name"));
                }
                taskFlowAssignModelList.add(taskFlowAssignModel);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            taskFlowAssignModelList=null;
        }
        return taskFlowAssignModelList;
    }

    /**
     * Entries for which UserHelper returns null are dropped, so the list may be shorter than the
     * array. If every entry is dropped, the method returns an empty list, not null.
     */
    public static List<MyUser> parseTaskFlowUserAssign(String taskFlowAssignObj){

        List<MyUser> userList=null;

        if(!StringUtils.isNotBlank(taskFlowAssignObj)){
            return userList;
        }
        try{

            if(!JSON.parseObject(taskFlowAssignObj).containsKey("user")){
                return userList;
            }

            JSONArray assignOrgJsonArray=JSON.parseObject(taskFlowAssignObj).getJSONArray("user");

            if(assignOrgJsonArray==null||assignOrgJsonArray.size()==0){
                return userList;
            }

            userList=new ArrayList<>();

            for(int i=0;i<assignOrgJsonArray.size();i++){
                JSONObject object=assignOrgJsonArray.getJSONObject(i);
                MyUser user=UserHelper.userWithDictionary(object);
                if(user!=null){
                    userList.add(user);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
            userList=null;
        }
        return userList;
    }



}
