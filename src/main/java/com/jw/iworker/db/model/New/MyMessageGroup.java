/*
 * Holds one chat group as a Realm object keyed by the String link_id, with its title, latest
 * message, time, push and pinning flags, creator, manager and member list. Every method only reads
 * or writes one field. New instances start with isLocalCreated true, and on a managed instance
 * setters must run inside a write transaction.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 群信息表
 */
public class MyMessageGroup  extends RealmObject{

    private double date;
    private boolean is_multi_prv;
    private boolean is_top;
    /**
     * A String primary key, so each link_id maps to one stored row, and Realm does not allow
     * changing it once the object is managed.
     */
    @PrimaryKey
    private String link_id;
    private String message;
    private String profile_image_url;
    private String title;
    private boolean disable_push;
    private int dynamic_num;

    private MyUser create_user;//创建者

    /**
     * No initializer, so this is null on an unmanaged instance until setGroup_users runs.
     */
    private RealmList<MyUser> group_users;//集合

    /**
     * Separate from create_user; setting one never changes the other.
     */
    private MyUser managerUser;//管理员


    /**本地新建加入的身份标注(用于标记重建会话是否有数据)*/
    private boolean isLocalCreated = true;

    public MyUser getCreate_user() {
        return create_user;
    }

    public void setCreate_user(MyUser create_user) {
        this.create_user = create_user;
    }


    public RealmList<MyUser> getGroup_users() {
        return group_users;
    }

    public void setGroup_users(RealmList<MyUser> group_users) {
        this.group_users = group_users;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double pDate) {
        date = pDate;
    }

    public boolean is_multi_prv() {
        return is_multi_prv;
    }

    public void setIs_multi_prv(boolean pIs_multi_prv) {
        is_multi_prv = pIs_multi_prv;
    }

    public boolean is_top() {
        return is_top;
    }

    public void setIs_top(boolean pIs_top) {
        is_top = pIs_top;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String pLink_id) {
        link_id = pLink_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String pMessage) {
        message = pMessage;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String pProfile_image_url) {
        profile_image_url = pProfile_image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public boolean isDisable_push() { return disable_push; }

    public void setDisable_push(boolean disable_push) { this.disable_push = disable_push; }

    public int getDynamic_num() {
        return dynamic_num;
    }

    public void setDynamic_num(int dynamic_num) {
        this.dynamic_num = dynamic_num;
    }

    /**
     * Returns true for any instance until setLocalCreated(false) is called, because of the field's
     * initializer.
     */
    public boolean isLocalCreated() {
        return isLocalCreated;
    }

    public void setLocalCreated(boolean localCreated) {
        isLocalCreated = localCreated;
    }

    public MyUser getManagerUser() { return managerUser; }

    public void setManagerUser(MyUser managerUser) { this.managerUser = managerUser; }

}
