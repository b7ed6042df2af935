/*
 * Stores one department as a Realm row; every field is a primitive or string column reached only
 * through its matching accessor pair, with no logic beyond assignment.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 部门
 */
public class MyOrganization extends RealmObject {

    /**
     * Unique key for the table, so saving a row whose id already exists overwrites that row under
     * Realm's update calls.
     */
    @PrimaryKey
    private long id;
    private long manager_id;
    private String name;
    private int order;
    private String otherManager;
    /**
     * parent is a plain long column, not a Realm link, so Realm neither resolves nor checks it; an
     * unset value reads as 0.
     */
    private long parent;
    private boolean share_schedule;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getManager_id() {
        return manager_id;
    }

    public void setManager_id(long manager_id) {
        this.manager_id = manager_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getOtherManager() {
        return otherManager;
    }

    public void setOtherManager(String otherManager) {
        this.otherManager = otherManager;
    }

    public long getParent() {
        return parent;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    public boolean getShare_schedule() {
        return share_schedule;
    }

    public void setShare_schedule(boolean share_schedule) {
        this.share_schedule = share_schedule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
