/*
 * Links one MyUser to an int state as a Realm row without a primary key, and can pass through Java
 * serialization.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 任务执行人
 */
public class MyTaskAssign extends RealmObject implements Serializable {

    private int state;
    private MyUser user;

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
