/*
 * Persists one row of integer load states, one for each kind of base data: all, inside,
 * organisation, outside and users. Because id is the primary key, saving with copyToRealmOrUpdate
 * replaces the row that has the same id. Saving with copyToRealm when that id already exists
 * fails.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 基础数据的加载状态
 */
public class BasicDataStateModel extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * Every state defaults to 0 until set; what each number means is decided by the code that
     * writes them.
     */
    private int baseAll_state;
    private int inSide_state;
    private int org_state;
    private int outside_state;
    private int user_state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBaseAll_state() {
        return baseAll_state;
    }

    public void setBaseAll_state(int baseAll_state) {
        this.baseAll_state = baseAll_state;
    }

    public int getInSide_state() {
        return inSide_state;
    }

    public void setInSide_state(int inSide_state) {
        this.inSide_state = inSide_state;
    }

    public int getOrg_state() {
        return org_state;
    }

    public void setOrg_state(int org_state) {
        this.org_state = org_state;
    }

    public int getOutside_state() {
        return outside_state;
    }

    public void setOutside_state(int outside_state) {
        this.outside_state = outside_state;
    }

    public int getUser_state() {
        return user_state;
    }

    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }
}
