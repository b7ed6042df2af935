/*
 * Generic tree node holding an id, a parent id, a display name and a payload of type T. It also
 * keeps display state: a leaf flag, an expanded flag, a sort value and a child count. The parent
 * link is separate from pid. isRoot and getLevel look only at that link, so setParent must be
 * called for them to reflect the tree.
 */
package com.jw.iworker.module.addressList.bean;

/**
 * 树形结构的节点：id、父 id、名称、节点携带的数据（如叶子节点上的用户），
 * 以及展开状态、排序和层级（由父节点链计算，根节点为 0）。
 */
public class TreeNode<T> {

    private long id;
    private long pid;
    private String name;
    private T source;
    private boolean isLeaf;
    private boolean isExpanded;
    private int sort;
    /**
     * A stored number only; nothing here counts children or keeps it in step with the tree.
     */
    private int childSize;
    private TreeNode<T> parent;

    public TreeNode() {
    }

    public TreeNode(long id, long pid, String name, T source, boolean isLeaf) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.source = source;
        this.isLeaf = isLeaf;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getSource() {
        return source;
    }

    public void setSource(T source) {
        this.source = source;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getChildSize() {
        return childSize;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        this.parent = parent;
    }

    /**
     * A node whose pid is set but whose parent link is null still counts as root.
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 节点深度，根节点为 0
     */
    public int getLevel() {
        // Walks up the parent links one step per level, e.g. root gives 0, its child 1 and a
        // grandchild 2. A cycle in the parent links would recurse until the stack overflows.
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
