/*
 * Holds one participant's state in a multi-user call: user id, call state code, its text, and a
 * mute flag. The static parse builds an instance from a fastjson JSONObject and copies each of the
 * four keys only when it is present. A missing key leaves that field at its Java default, 0 or
 * null. A null object yields null.
 */
package com.jw.iworker.module.chat.bean;

import com.alibaba.fastjson.JSONObject;

public class MultiUserTalkState {

    /**
     * call_state : 0
     * call_state_text : 未开始
     */

    private long user_id;
    private int call_state;
    private String call_state_text;
    /**
     * Mute flag kept as an int, as sent in the JSON, not as a boolean.
     */
    private int is_mute;

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(final int pIs_mute) {
        is_mute = pIs_mute;
    }

    public int getCall_state() {
        return call_state;
    }

    public void setCall_state(int pCall_state) {
        call_state = pCall_state;
    }

    public String getCall_state_text() {
        return call_state_text;
    }

    public void setCall_state_text(String pCall_state_text) {
        call_state_text = pCall_state_text;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long pUser_id) {
        user_id = pUser_id;
    }

    /**
     * Copies each key only if present, so a JSON object without call_state gives call_state 0,
     * which is indistinguishable from an explicit 0.
     */
    public static MultiUserTalkState parse(JSONObject jsonObject) {
        MultiUserTalkState lMultiUserTalkState;
        if (jsonObject == null) {
            lMultiUserTalkState = null;
        } else {
            lMultiUserTalkState = new MultiUserTalkState();

            if (jsonObject.containsKey("user_id")) {
                lMultiUserTalkState.setUser_id(jsonObject.getLongValue("user_id"));
            }

            if (jsonObject.containsKey("call_state_text")) {
                lMultiUserTalkState.setCall_state_text(jsonObject.getString("call_state_text"));
            }

            if (jsonObject.containsKey("call_state")) {
                lMultiUserTalkState.setCall_state(jsonObject.getIntValue("call_state"));
            }
            if (jsonObject.containsKey("is_mute")) {
                lMultiUserTalkState.setIs_mute(jsonObject.getIntValue("is_mute"));
            }
        }

        return lMultiUserTalkState;
    }

}
