/*
 * Builds a new task assignment from JSON, holding the completion state and the assignee built
 * through UserHelper.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyTaskAssign;

/**
 * 任务的执行人及其完成状态
 */
public class TaskAssignHelper extends DbHelper {

    public static MyTaskAssign myTaskAssignWithDictionary(JSONObject dictJson) {
        MyTaskAssign taskAssign = new MyTaskAssign();
        // A state key holding null reads as 0.
        if (dictJson.containsKey("state")) {
            taskAssign.setState(dictJson.getIntValue("state"));
        }
        if (dictJson.containsKey("user")) {
            JSONObject user = dictJson.getJSONObject("user");
            // Without a user object in the JSON the assignee stays unset.
            if (user != null) {
                taskAssign.setUser(UserHelper.userWithDictionary(user));
            }
        }
        return taskAssign;
    }
}
