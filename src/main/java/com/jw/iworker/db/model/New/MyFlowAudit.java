/*
 * Realm model of one approver entry in an approval flow. It holds the flow id, the level and state
 * as ints, a scope string, an audit date and a link to the approving MyUser, all with bare
 * accessors.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 审批人
 */
public class MyFlowAudit extends RealmObject implements Serializable {

    /**
     * Primary key. One row per id.
     */
    @PrimaryKey
    private long id;
    /**
     * A long here, while most other models in this package store times as doubles.
     */
    private long audit_date;
    private String audit_scope;
    private int audit_type;
    /**
     * Plain long reference to a flow. Realm does not enforce that a matching flow row exists.
     */
    private long flow_id;
    /**
     * level and state are raw ints stored as given. No range is checked.
     */
    private int level;
    private int state;
    /**
     * Optional link to a MyUser. Null leaves the entry without an approver.
     */
    private MyUser user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAudit_date() {
        return audit_date;
    }

    public void setAudit_date(long audit_date) {
        this.audit_date = audit_date;
    }

    public String getAudit_scope() {
        return audit_scope;
    }

    public void setAudit_scope(String audit_scope) {
        this.audit_scope = audit_scope;
    }

    public int getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
    }

    public long getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(long flow_id) {
        this.flow_id = flow_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
