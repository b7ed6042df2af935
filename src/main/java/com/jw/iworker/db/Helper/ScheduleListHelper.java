/*
 * Flattens one schedule-list JSON item into a new ScheduleListModel, copying each present key. It
 * builds the nested picture through PostPicturesHelper and the user through UserHelper. Each call
 * gives a fresh object that keeps nothing from earlier data.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.ScheduleListModel;

/**
 * 日程列表的一项(计划、请假、日志等)
 */
public class ScheduleListHelper extends DbHelper {

    public static ScheduleListModel singleInfoWithDictionary(JSONObject dictJson) {
        ScheduleListModel model = new ScheduleListModel();
        if (dictJson.containsKey("id")) {
            model.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("apptype")) {
            // apptype, is_media, state and plan_type are ints, and a key present but null reads as
            // 0, the same as an explicit 0.
            model.setApptype(dictJson.getIntValue("apptype"));
        }
        if (dictJson.containsKey("text")) {
            model.setText(dictJson.getString("text"));
        }
        if (dictJson.containsKey("is_media")) {
            model.setIs_media(dictJson.getIntValue("is_media"));
        }
        if (dictJson.containsKey("state")) {
            model.setState(dictJson.getIntValue("state"));
        }
        if (dictJson.containsKey("plan_type")) {
            model.setPlan_type(dictJson.getIntValue("plan_type"));
        }
        if (dictJson.containsKey("is_whole")) {
            model.setIs_whole(dictJson.getBooleanValue("is_whole"));
        }
        // Times are read as doubles, so fractional values keep their fraction.
        if (dictJson.containsKey("created_at")) {
            model.setCreated_at(dictJson.getDoubleValue("created_at"));
        }
        if (dictJson.containsKey("start_date")) {
            model.setStart_date(dictJson.getDoubleValue("start_date"));
        }
        if (dictJson.containsKey("end_date")) {
            model.setEnd_date(dictJson.getDoubleValue("end_date"));
        }
        // leave_days is kept as text, so a numeric 1.5 becomes "1.5".
        if (dictJson.containsKey("leave_days")) {
            model.setLeave_days(dictJson.getString("leave_days"));
        }
        // lat and lng read as 0.0 when the key holds null.
        if (dictJson.containsKey("lat")) {
            model.setLat(dictJson.getDoubleValue("lat"));
        }
        if (dictJson.containsKey("lng")) {
            model.setLng(dictJson.getDoubleValue("lng"));
        }
        if (dictJson.containsKey("task_post_id")) {
            model.setTask_post_id(dictJson.getIntValue("task_post_id"));
        }
        // A picture or user key that is absent or holds null leaves that field unset.
        if (dictJson.containsKey("picture")) {
            JSONObject picture = dictJson.getJSONObject("picture");
            if (picture != null) {
                model.setPicture(PostPicturesHelper.postPicturesWithDictionary(picture));
            }
        }
        if (dictJson.containsKey("user")) {
            JSONObject user = dictJson.getJSONObject("user");
            if (user != null) {
                model.setUser(UserHelper.userWithDictionary(user));
            }
        }
        return model;
    }
}
