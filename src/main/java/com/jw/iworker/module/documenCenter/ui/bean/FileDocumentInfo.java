/*
 * Serializable bean for one entry of a document tree: its id, title, int permission level, several
 * parent ids, child ids, an optional FileInfo payload and an expanded flag. The only logic is
 * getLevel, which counts steps up the chain of parentFile object links.
 */
package com.jw.iworker.module.documenCenter.ui.bean;

import java.io.Serializable;
import java.util.List;

public class FileDocumentInfo implements Serializable{
    /**
     * Permission levels as plain ints, ascending from none (0) through view (1), download (2) and
     * upload (3) to manager (9).
     */
    public static int PERM_MANAGER = 9;   //管理
    public static int PERM_UPLOAD = 3;
    public static int PERM_DOWNLOAD = 2;
    public static int PERM_VIEW = 1;
    public static int PERM_NO = 0;


    private long id;
    private String title;           //名称
    private int  has_children;
    private int  perm;             //权限

    private long  parent_id;
    private String icon;
    private long pid;             //上级目录id

    private FileInfo file_data;

    private int type;
    private long file_id;
    private int allType;

    /**
     * Filled by whoever builds the entry; no method here reads or sets it apart from its getter
     * and setter.
     */
    private long parent;        //当前返回数据的父文件夹id
    private boolean isExpanded;

    private List<Long> chilesId;        //当前文件夹的子级id

    /**
     * Object link to the parent entry, separate from the numeric parent_id, pid and parent fields;
     * only this link is used by getLevel.
     */
    private FileDocumentInfo parentFile;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHas_children() {
        return has_children;
    }

    public void setHas_children(int has_children) {
        this.has_children = has_children;
    }

    public int getPerm() {
        return perm;
    }

    public void setPerm(int perm) {
        this.perm = perm;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public FileInfo getFile_data() {
        return file_data;
    }

    public void setFile_data(FileInfo file_data) {
        this.file_data = file_data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFile_id() {
        return file_id;
    }

    public void setFile_id(long file_id) {
        this.file_id = file_id;
    }

    public int getAllType() {
        return allType;
    }

    public void setAllType(int allType) {
        this.allType = allType;
    }

    public long getParent() {
        return parent;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public List<Long> getChilesId() {
        return chilesId;
    }

    public FileDocumentInfo getParentFile() {
        return parentFile;
    }

    public void setParentFile(FileDocumentInfo parentFile) {
        this.parentFile = parentFile;
    }

    public void setChilesId(List<Long> chilesId) {
        this.chilesId = chilesId;
    }

    /**
     * Recurses up parentFile: an entry with no parent is level 0, its child 1 and that child's
     * child 2. It assumes the parentFile links end in a null, with no entry reachable from itself.
     */
    public int getLevel() {
        return parentFile == null ? 0 : parentFile.getLevel() + 1;
    }
}
