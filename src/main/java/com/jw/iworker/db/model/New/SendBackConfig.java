/*
 * Realm table for an approval configuration: a type string, an integer is_must_check code, a list
 * of per-field settings and a list of linked users.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 回款等审批的配置
 */
public class SendBackConfig extends RealmObject {

    /**
     * On a managed object both lists are live RealmLists; because SendBackBaseConfig has no
     * primary key, each save adds new field rows instead of updating the old ones.
     */
    private RealmList<SendBackBaseConfig> back_base_config;
    /**
     * An int rather than a boolean, so any integer value can be stored.
     */
    private int is_must_check;
    private String type;
    private RealmList<MyUser> users;

    public RealmList<SendBackBaseConfig> getBack_base_config() {
        return back_base_config;
    }

    public void setBack_base_config(RealmList<SendBackBaseConfig> back_base_config) {
        this.back_base_config = back_base_config;
    }

    public int getIs_must_check() {
        return is_must_check;
    }

    public void setIs_must_check(int is_must_check) {
        this.is_must_check = is_must_check;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<MyUser> getUsers() {
        return users;
    }

    public void setUsers(RealmList<MyUser> users) {
        this.users = users;
    }
}
