/*
 * Holds the single message string returned for an invite.
 */
package com.jw.iworker.db.shenhua;

/**
 * 邀请成员的结果
 */
public class InviteShenhuaModel {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
