/*
 * Holds audit_type and level ints, an audit_scope string, a long id and a list of MyUser objects.
 */
package com.jw.iworker.module.flow.ui.model;

import com.jw.iworker.db.model.New.MyUser;
import java.io.Serializable;
import java.util.List;

/**
 * CreateFlowConfigEntry extends this class, so any field added here appears in every config entry.
 */
public class EntrysModel implements Serializable {

    private int audit_type;
    private int level;
    private String audit_scope;
    private long id;
    /**
     * For Java serialization of this object to succeed, MyUser must be serializable, and so must
     * the list implementation stored here.
     */
    private List<MyUser> audit_user;

    public int getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAudit_scope() {
        return audit_scope;
    }

    public void setAudit_scope(String audit_scope) {
        this.audit_scope = audit_scope;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<MyUser> getAudit_user() {
        return audit_user;
    }

    public void setAudit_user(List<MyUser> audit_user) {
        this.audit_user = audit_user;
    }
}
