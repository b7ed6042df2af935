/*
 * Serializable record of one person on a business-flow node: an int state and the user's full
 * name. BizFlowNodeBean holds these in both audits and assigns.
 */
package com.jw.iworker.module.businessFlow.bean;

import java.io.Serializable;

public class AuditBean implements Serializable {

    private int state;
    private String user_fullname;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUser_fullname() {
        return user_fullname;
    }

    public void setUser_fullname(String user_fullname) {
        this.user_fullname = user_fullname;
    }
}
