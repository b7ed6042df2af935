/*
 * Realm-stored record that pairs a point string and a description with two MyUser references, user
 * and eva_user, under a long id; it also implements Serializable, so standard Java serialization
 * can be applied to it.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import com.jw.iworker.db.model.New.MyUser;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MyTaskGrade extends RealmObject implements Serializable {


    private String point;
    private MyUser user;

    private String desc;
    private MyUser eva_user;
    /**
     * Realm treats this id as the primary key, so at most one stored MyTaskGrade row can have a
     * given id.
     */
    @PrimaryKey
    private long id;


    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }


    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public MyUser getEva_user() {
        return eva_user;
    }

    public void setEva_user(MyUser eva_user) {
        this.eva_user = eva_user;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
