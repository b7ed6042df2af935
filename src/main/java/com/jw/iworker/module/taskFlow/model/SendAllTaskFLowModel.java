/*
 * Serializable bundle of task flow data: a post id, start and end dates, field answers as
 * SendTaskFlowFieldModel, level nodes as SendTaskFlowNodeModel, copy recipients split into group,
 * org and user id lists, plus attachments. Java serialization of the whole object succeeds only if
 * every list element, FileItem included, is itself Serializable.
 */
package com.jw.iworker.module.taskFlow.model;

import com.jw.iworker.io.base.FileItem;
import java.io.Serializable;
import java.util.List;

public class SendAllTaskFLowModel implements Serializable {

    private long post_id;
    /**
     * The dates are int, not long; their unit is not fixed here.
     */
    private int startdate;
    private int enddate;
    private List<SendTaskFlowFieldModel> fields;
    private List<SendTaskFlowNodeModel> nodes;
    /**
     * is_whole is a String, not a boolean; the values it takes are set by callers.
     */
    private String is_whole;
    /**
     * Copy recipients are split by kind into three id lists that are set independently, and any of
     * them may be null.
     */
    private List<Long> copy_users_group;
    private List<Long> copy_users_org;
    private List<Long> copy_users_user;
    /**
     * Attachments sit in two lists, FileItem objects in mListFile and Integer values in
     * mSerViceFile, set separately with no link between their lengths.
     */
    private List<FileItem> mListFile;
    private List<Integer> mSerViceFile;

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public int getStartdate() {
        return startdate;
    }

    public void setStartdate(int startdate) {
        this.startdate = startdate;
    }

    public int getEnddate() {
        return enddate;
    }

    public void setEnddate(int enddate) {
        this.enddate = enddate;
    }

    public List<SendTaskFlowFieldModel> getFields() {
        return fields;
    }

    public void setFields(List<SendTaskFlowFieldModel> fields) {
        this.fields = fields;
    }

    public List<SendTaskFlowNodeModel> getNodes() {
        return nodes;
    }

    public void setNodes(List<SendTaskFlowNodeModel> nodes) {
        this.nodes = nodes;
    }

    public String getIs_whole() {
        return is_whole;
    }

    public void setIs_whole(String is_whole) {
        this.is_whole = is_whole;
    }

    public List<Long> getCopy_users_group() {
        return copy_users_group;
    }

    public void setCopy_users_group(List<Long> copy_users_group) {
        this.copy_users_group = copy_users_group;
    }

    public List<Long> getCopy_users_org() {
        return copy_users_org;
    }

    public void setCopy_users_org(List<Long> copy_users_org) {
        this.copy_users_org = copy_users_org;
    }

    public List<Long> getCopy_users_user() {
        return copy_users_user;
    }

    public void setCopy_users_user(List<Long> copy_users_user) {
        this.copy_users_user = copy_users_user;
    }

    public List<FileItem> getmListFile() {
        return mListFile;
    }

    public void setmListFile(List<FileItem> mListFile) {
        this.mListFile = mListFile;
    }

    public List<Integer> getmSerViceFile() {
        return mSerViceFile;
    }

    public void setmSerViceFile(List<Integer> mSerViceFile) {
        this.mSerViceFile = mSerViceFile;
    }
}
