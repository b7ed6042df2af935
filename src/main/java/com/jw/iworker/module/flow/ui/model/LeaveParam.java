/*
 * Gathers status and days strings, an atUserIds string, an is_whole flag, a post id, start and end
 * dates, a leavetype string, a list of Integer ids and a list of FileItem files.
 */
package com.jw.iworker.module.flow.ui.model;

import com.jw.iworker.io.base.FileItem;
import java.io.Serializable;
import java.util.List;

public class LeaveParam implements Serializable {

    private String status;
    /**
     * days is a String, so arithmetic on it needs parsing; nothing here ties it to the start and
     * end dates.
     */
    private String days;
    private String atUserIds;
    private boolean is_whole;
    /**
     * A primitive long, 0 when unset.
     */
    private long postId;
    /**
     * A list of Integer kept apart from files; nothing here keeps the two in step.
     */
    private List<Integer> mServiceFiles;
    /**
     * startdate and enddate are boxed Long, so unlike postId they can be null; unboxing a null one
     * throws NullPointerException.
     */
    private Long startdate;
    private Long enddate;
    private String leavetype;
    /**
     * For Java serialization of this object to succeed, FileItem must be serializable too.
     */
    private List<FileItem> files;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(String atUserIds) {
        this.atUserIds = atUserIds;
    }

    public boolean is_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public List<Integer> getmServiceFiles() {
        return mServiceFiles;
    }

    public void setmServiceFiles(List<Integer> mServiceFiles) {
        this.mServiceFiles = mServiceFiles;
    }

    public Long getStartdate() {
        return startdate;
    }

    public void setStartdate(Long startdate) {
        this.startdate = startdate;
    }

    public Long getEnddate() {
        return enddate;
    }

    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public List<FileItem> getFiles() {
        return files;
    }

    public void setFiles(List<FileItem> files) {
        this.files = files;
    }
}
