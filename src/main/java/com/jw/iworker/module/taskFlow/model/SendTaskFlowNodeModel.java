/*
 * Serializable description of one flow node: its level, an is_claim int, and the assignees split
 * into user, group and org id lists, the same three-way split the copy lists of
 * SendAllTaskFLowModel use.
 */
package com.jw.iworker.module.taskFlow.model;

import java.io.Serializable;
import java.util.List;

public class SendTaskFlowNodeModel implements Serializable {

    private int level;
    /**
     * An int rather than a boolean; the meaning of each value is not defined in this class.
     */
    private int is_claim;
    private List<Long> assign_users_user;
    private List<Long> assign_users_group;
    private List<Long> assign_users_org;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIs_claim() {
        return is_claim;
    }

    public void setIs_claim(int is_claim) {
        this.is_claim = is_claim;
    }

    public List<Long> getAssign_users_user() {
        return assign_users_user;
    }

    public void setAssign_users_user(List<Long> assign_users_user) {
        this.assign_users_user = assign_users_user;
    }

    public List<Long> getAssign_users_group() {
        return assign_users_group;
    }

    public void setAssign_users_group(List<Long> assign_users_group) {
        this.assign_users_group = assign_users_group;
    }

    public List<Long> getAssign_users_org() {
        return assign_users_org;
    }

    public void setAssign_users_org(List<Long> assign_users_org) {
        this.assign_users_org = assign_users_org;
    }
}
