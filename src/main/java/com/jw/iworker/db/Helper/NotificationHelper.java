/*
 * Builds a new system notification from JSON, copying each present key and building the sender
 * through UserHelper. This method keeps no state and looks nothing up itself.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyNotification;

/**
 * 系统通知
 */
public class NotificationHelper extends DbHelper {

    public static MyNotification notificationWithDictionary(JSONObject dictJson) {
        MyNotification notification = new MyNotification();
        if (dictJson.containsKey("id")) {
            notification.setId(dictJson.getLongValue("id"));
        }
        if (dictJson.containsKey("title")) {
            notification.setTitle(dictJson.getString("title"));
        }
        if (dictJson.containsKey("text")) {
            notification.setText(dictJson.getString("text"));
        }
        // date is kept as the text that was sent, not converted to a number.
        if (dictJson.containsKey("date")) {
            notification.setDate(dictJson.getString("date"));
        }
        if (dictJson.containsKey("link_module")) {
            notification.setLink_module(dictJson.getString("link_module"));
        }
        if (dictJson.containsKey("post_id")) {
            notification.setPost_id(dictJson.getLongValue("post_id"));
        }
        // is_system reads false when null, and fastjson also takes 1 or "true" as true.
        if (dictJson.containsKey("is_system")) {
            notification.setIs_system(dictJson.getBooleanValue("is_system"));
        }
        // A sender key that is absent or holds null leaves sender unset.
        if (dictJson.containsKey("sender")) {
            JSONObject sender = dictJson.getJSONObject("sender");
            if (sender != null) {
                notification.setSender(UserHelper.userWithDictionary(sender));
            }
        }
        return notification;
    }
}
