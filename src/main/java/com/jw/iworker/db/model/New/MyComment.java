/*
 * Persists one reply keyed by id, holding its text, author, creation time, files and pictures. It
 * also holds fields tying it to other records (link_status, attend_id, attend_record) and the name
 * of the user it answers. It has plain getters and setters only, so unset fields read as 0, false
 * or null.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 回复
 */
public class MyComment extends RealmObject {

    /**
     * Primary key: copyToRealmOrUpdate replaces the reply with the same id, and copyToRealm with
     * an existing id fails.
     */
    @PrimaryKey
    private long id;
    /**
     * attend_id is an int while attend_record links to a MySignInfo row; the two are stored
     * separately and nothing here keeps them consistent.
     */
    private int attend_id;
    private MySignInfo attend_record;
    /**
     * comment_type, handle_type and level are plain ints whose meanings are set by the code that
     * writes them.
     */
    private int comment_type;
    private double created_at;
    private RealmList<PostFile> files;
    private int handle_type;
    /**
     * A String rather than a boolean, so checks on it compare text.
     */
    private String is_system;
    private int level;
    private long link_status;
    private RealmList<PostPicture> pictures;
    /**
     * The replied-to user is kept only as text, while the author in user is a linked MyUser row.
     */
    private String reply_comment_user;
    private String text;
    private MyUser user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAttend_id() {
        return attend_id;
    }

    public void setAttend_id(int attend_id) {
        this.attend_id = attend_id;
    }

    public MySignInfo getAttend_record() {
        return attend_record;
    }

    public void setAttend_record(MySignInfo attend_record) {
        this.attend_record = attend_record;
    }

    public int getComment_type() {
        return comment_type;
    }

    public void setComment_type(int comment_type) {
        this.comment_type = comment_type;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public RealmList<PostFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<PostFile> files) {
        this.files = files;
    }

    public int getHandle_type() {
        return handle_type;
    }

    public void setHandle_type(int handle_type) {
        this.handle_type = handle_type;
    }

    public String getIs_system() {
        return is_system;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getLink_status() {
        return link_status;
    }

    public void setLink_status(long link_status) {
        this.link_status = link_status;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public String getReply_comment_user() {
        return reply_comment_user;
    }

    public void setReply_comment_user(String reply_comment_user) {
        this.reply_comment_user = reply_comment_user;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
