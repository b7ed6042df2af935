/*
 * Plain holder for one task-flow node, with a getter and setter per field that store and return
 * values unchanged and check nothing. It does not extend RealmObject, though its
 * optional_assign_users field is a RealmList of MyUser.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;

/**
 * 任务流节点
 */
public class TaskFlowNodeModel {

    /**
     * assign_type, the claim and finish switches and the require_ fields are ints rather than
     * booleans, and this class gives no value a meaning, so readers compare against whatever codes
     * the data carries.
     */
    private int assign_type;
    private int assign_users_count;
    /**
     * assigns and optional_assign are plain strings that are never parsed here, unlike
     * optional_assign_users, which holds MyUser objects.
     */
    private String assigns;
    /**
     * begin_date and finish_date are doubles, not Date objects, so any time unit or conversion
     * belongs to the code that fills and reads them.
     */
    private double begin_date;
    private int claim_limit;
    private double finish_date;
    private int is_need_claim;
    private int level;
    private int only_need_one_finish;
    private String optional_assign;
    /**
     * Null until setOptional_assign_users is called; the getter returns the stored list itself, so
     * changes made through it show in this object.
     */
    private RealmList<MyUser> optional_assign_users;
    private String remark;
    private int require_attach;
    private int require_attend;
    private int require_photo;
    private String state_description;
    /**
     * status is a String while level is an int, and neither is checked against any range.
     */
    private String status;

    public int getAssign_type() {
        return assign_type;
    }

    public void setAssign_type(int assign_type) {
        this.assign_type = assign_type;
    }

    public int getAssign_users_count() {
        return assign_users_count;
    }

    public void setAssign_users_count(int assign_users_count) {
        this.assign_users_count = assign_users_count;
    }

    public String getAssigns() {
        return assigns;
    }

    public void setAssigns(String assigns) {
        this.assigns = assigns;
    }

    public double getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(double begin_date) {
        this.begin_date = begin_date;
    }

    public int getClaim_limit() {
        return claim_limit;
    }

    public void setClaim_limit(int claim_limit) {
        this.claim_limit = claim_limit;
    }

    public double getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(double finish_date) {
        this.finish_date = finish_date;
    }

    public int getIs_need_claim() {
        return is_need_claim;
    }

    public void setIs_need_claim(int is_need_claim) {
        this.is_need_claim = is_need_claim;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOnly_need_one_finish() {
        return only_need_one_finish;
    }

    public void setOnly_need_one_finish(int only_need_one_finish) {
        this.only_need_one_finish = only_need_one_finish;
    }

    public String getOptional_assign() {
        return optional_assign;
    }

    public void setOptional_assign(String optional_assign) {
        this.optional_assign = optional_assign;
    }

    public RealmList<MyUser> getOptional_assign_users() {
        return optional_assign_users;
    }

    public void setOptional_assign_users(RealmList<MyUser> optional_assign_users) {
        this.optional_assign_users = optional_assign_users;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRequire_attach() {
        return require_attach;
    }

    public void setRequire_attach(int require_attach) {
        this.require_attach = require_attach;
    }

    public void setRequire_attend(int require_attend) {
        this.require_attend = require_attend;
    }

    public int getRequire_photo() {
        return require_photo;
    }

    public void setRequire_photo(int require_photo) {
        this.require_photo = require_photo;
    }

    public String getState_description() {
        return state_description;
    }

    public void setState_description(String state_description) {
        this.state_description = state_description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
