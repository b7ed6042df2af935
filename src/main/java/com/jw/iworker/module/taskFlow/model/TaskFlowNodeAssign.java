/*
 * Describes one assignment on a task-flow node: its id, claim, assign and state codes, handle
 * time, status text and assigned user. parse builds it from a fastjson JSONObject, copying each
 * field only when its key is present. A missing key leaves the Java default, 0 or null. The nested
 * assign_user object is turned into a MyUser by UserHelper, not looked up in local storage.
 */
package com.jw.iworker.module.taskFlow.model;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;

public class TaskFlowNodeAssign {

    private long id;
    private int claim_state;
    private int assign_state;
    private int state;
    private int handle_time;
    private String status;
    /**
     * Built from the response by UserHelper, not fetched from the local user table.
     */
    private MyUser assign_user;

    public long getId() {
        return id;
    }

    public void setId(long pId) {
        id = pId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String pStatus) {
        status = pStatus;
    }

    public int getAssign_state() {
        return assign_state;
    }

    public void setAssign_state(int pAssign_state) {
        assign_state = pAssign_state;
    }

    public MyUser getAssign_user() {
        return assign_user;
    }

    public void setAssign_user(MyUser pAssign_user) {
        assign_user = pAssign_user;
    }

    public int getClaim_state() {
        return claim_state;
    }

    public void setClaim_state(int pClaim_state) {
        claim_state = pClaim_state;
    }

    public int getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(int pHandle_time) {
        handle_time = pHandle_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int pState) {
        state = pState;
    }

    /**
     * A null object gives null, not an empty assignment, so callers must check the result before
     * use.
     */
    public static TaskFlowNodeAssign parse(JSONObject dictJsonObject) {
        if (dictJsonObject == null) {
            return null;
        } else {
            TaskFlowNodeAssign nodeAssign = new TaskFlowNodeAssign();
            if (dictJsonObject.containsKey("id")) {
                // fastjson's getLongValue gives 0 when the key is present but its value is null,
                // so an explicit null id reads the same as a missing one.
                long id = dictJsonObject.getLongValue("id");
                nodeAssign.setId(id);
            }
            if (dictJsonObject.containsKey("claim_state")) {
                nodeAssign.setClaim_state(dictJsonObject.getIntValue("claim_state"));
            }
            if (dictJsonObject.containsKey("assign_state")) {
                nodeAssign.setAssign_state(dictJsonObject.getIntValue("assign_state"));
            }
            if (dictJsonObject.containsKey("state")) {
                nodeAssign.setState(dictJsonObject.getIntValue("state"));
            }
            if (dictJsonObject.containsKey("handle_time")) {
                nodeAssign.setHandle_time(dictJsonObject.getIntValue("handle_time"));
            }
            if (dictJsonObject.containsKey("status")) {
                nodeAssign.setStatus(dictJsonObject.getString("status"));
            }

            // Only the presence of the key is checked here; what a null or malformed user object
            // turns into is left to UserHelper.
            if (dictJsonObject.containsKey("assign_user")) {
                MyUser myUser = UserHelper.userWithDictionary(dictJsonObject.getJSONObject("assign_user"));
                nodeAssign.setAssign_user(myUser);
            }
            return nodeAssign;
        }
    }
}
