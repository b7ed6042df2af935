/*
 * Node in an organization tree that adds to TreeNode a department model, a stored child count, a
 * set of ids, a py string and a second child list, mShowAllchildren. Callers fill that list
 * through addShowAllchildren. getSubUsersCount then walks it recursively: leaf nodes count as
 * users, and non-leaf nodes are descended into. The result is the number of distinct users
 * anywhere below the node, not the number of direct children.
 */
package com.jw.iworker.module.publicModule.ui.bean;

import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.addressList.bean.TreeNode;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrgNode<T> extends TreeNode<T> {

    private MyOrganization mDepartmentModel;
    private int childSize;

    private Set<Long> ids = new HashSet<>();

    private String py;

    //显示所有下属
    private List<OrgNode<T>> mShowAllchildren = new ArrayList<>();

    public OrgNode() {
    }

    public OrgNode(long id, long pid, String name) {
        super(id, pid, name, null, true);
    }

    public OrgNode(long id, long pid, String name, T t, boolean isLeaf) {
        super(id, pid, name, t, isLeaf);
    }

    public MyOrganization getDepartmentModel() {
        return mDepartmentModel;
    }

    public void setDepartmentModel(MyOrganization pDepartmentModel) {
        mDepartmentModel = pDepartmentModel;
    }


    /**
     * The set is rebuilt on every call, so the cost grows with the size of the subtree. Duplicates
     * collapse according to MyUser's equals and hashCode. For example, two departments that each
     * hold the same user plus one other user yield 3, not 4.
     */
    public int getSubUsersCount() {
        return getSubUsers().size();
    }

    /**
     * 递归获取所有子用户，去重
     */
    private HashSet<MyUser> getSubUsers() {
        HashSet<MyUser> subUsers = new HashSet<>();
        for (OrgNode<T> node : mShowAllchildren) {
            if (node.isLeaf()) {
                // The cast requires every leaf's source to be a MyUser; a leaf that carries
                // another type throws ClassCastException here.
                subUsers.add((MyUser) node.getSource());
            } else {
                subUsers.addAll(node.getSubUsers());
            }
        }
        return subUsers;
    }

    @Override
    public int getChildSize() {
        return childSize;
    }

    @Override
    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public Set<Long> getIds() {
        return ids;
    }

    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    /**
     * A null or empty list is ignored. Entries are appended without checking, so adding the same
     * list twice stores its nodes twice, although getSubUsersCount still counts each user once.
     */
    public void addShowAllchildren(List<OrgNode<T>> childrens) {
        if (!CollectionUtils.isEmpty(childrens)) {
            mShowAllchildren.addAll(childrens);
        }
    }

    public List<OrgNode<T>> getShowAllchildren() {
        return mShowAllchildren;
    }
}
