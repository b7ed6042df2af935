/*
 * Holds one project record as a Realm database row that can also go through Java serialization,
 * with links to users, a customer, a project type, a business, files and pictures. Each field has
 * a getter and a setter that pass values straight through, with no checks or conversions. Realm
 * keys stored rows on id. When an instance is managed, reads and writes go through the accessors,
 * and the setters take effect only inside a write transaction.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MyProject extends RealmObject implements Serializable{

    /**
     * Realm keeps one stored row per id value, so copying a second object with an existing id into
     * the database either fails or replaces the stored row, depending on which insert call is
     * used.
     */
    @PrimaryKey
    private long id;
    private String def_field_values;
    /**
     * Kept apart from id; nothing in this class copies one into the other, so the two can differ
     * unless the caller sets both.
     */
    private long project_id;
    private String project_name;
    private boolean can_view;
    private boolean group_can_view;
    private boolean if_can_close;
    private boolean if_can_delete;
    private boolean if_can_edit;
    private boolean if_can_restart;
    private boolean is_complete_data;
    private boolean is_attend;
    private int state;
    /**
     * A long, while groupid further down is an int; they are separate columns with their own
     * accessors, and setting one leaves the other unchanged.
     */
    private long group_id;
    /**
     * Holds links to MyUser rows rather than embedded copies. On a managed project, an edit made
     * through this list changes the shared user row, and adding or removing entries must happen
     * inside a write transaction.
     */
    private RealmList<MyUser> team_users;
    /**
     * Stored as a double, while start_date, end_date and lastreply here are Strings, so comparing
     * creation time with them needs a conversion outside this class.
     */
    private double created_at;
    private String text;
    /**
     * An int, not a boolean like the permission flags, so it can hold values other than zero and
     * one; unset, it reads as 0.
     */
    private int is_media;
    private int comments;
    private String source;
    private String lastreply;
    /**
     * Files and pictures are two independent lists of linked rows; on a newly built unmanaged
     * object they stay null until a setter gives them a list.
     */
    private RealmList<PostFile> files;
    private RealmList<PostPicture> pictures;
    private int apptype;
    private int groupid;
    private MyUser manager;
    private MyUser user;
    private MyCustomer customer;
    private ProjectType projecttype;
    private int relation_type;
    /**
     * Held as text, so no parsing or rounding happens here; any arithmetic on the amount needs a
     * conversion first.
     */
    private String amount;
    private String start_date;
    private String end_date;
    private String description;
    private String type;
    private String number;
    /**
     * MyTask also links a MyBusiness, so a business row can be reached from either model.
     */
    private MyBusiness business;

    public String getDef_field_values() {
        return def_field_values;
    }

    public void setDef_field_values(String def_field_values) {
        this.def_field_values = def_field_values;
    }

    public RealmList<PostFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<PostFile> files) {
        this.files = files;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public ProjectType getProjecttype() {
        return projecttype;
    }

    public void setProjecttype(ProjectType projecttype) {
        this.projecttype = projecttype;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProject_id() {
        return project_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    /**
     * isCan_view and getCan_view return the same field, as do the is and get pairs for
     * group_can_view, the four if_can_ flags and is_complete_data. Either name reads one value,
     * and each flag has a single setter.
     */
    public boolean isCan_view() {
        return can_view;
    }

    public boolean isGroup_can_view() {
        return group_can_view;
    }

    public boolean isIf_can_close() {
        return if_can_close;
    }

    public boolean isIf_can_delete() {
        return if_can_delete;
    }

    public boolean isIf_can_edit() {
        return if_can_edit;
    }

    public boolean isIf_can_restart() {
        return if_can_restart;
    }

    public boolean is_complete_data() {
        return is_complete_data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * is_attend has only this reader, with no get form like the flags above.
     */
    public boolean is_attend() {
        return is_attend;
    }

    public void setIs_attend(boolean is_attend) {
        this.is_attend = is_attend;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public RealmList<MyUser> getTeam_users() {
        return team_users;
    }

    public void setTeam_users(RealmList<MyUser> team_users) {
        this.team_users = team_users;
    }

    public boolean getCan_view() {
        return can_view;
    }

    public void setCan_view(boolean can_view) {
        this.can_view = can_view;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLastreply() {
        return lastreply;
    }

    public void setLastreply(String lastreply) {
        this.lastreply = lastreply;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public MyUser getManager() {
        return manager;
    }

    public void setManager(MyUser manager) {
        this.manager = manager;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    public boolean getIs_complete_data() {
        return is_complete_data;
    }

    public void setIs_complete_data(boolean is_complete_data) {
        this.is_complete_data = is_complete_data;
    }

    public boolean getGroup_can_view() {
        return group_can_view;
    }

    public void setGroup_can_view(boolean group_can_view) {
        this.group_can_view = group_can_view;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean getIf_can_edit() {
        return if_can_edit;
    }

    public void setIf_can_edit(boolean if_can_edit) {
        this.if_can_edit = if_can_edit;
    }

    public boolean getIf_can_restart() {
        return if_can_restart;
    }

    public void setIf_can_restart(boolean if_can_restart) {
        this.if_can_restart = if_can_restart;
    }

    public boolean getIf_can_close() {
        return if_can_close;
    }

    public void setIf_can_close(boolean if_can_close) {
        this.if_can_close = if_can_close;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIf_can_delete() {
        return if_can_delete;
    }

    public void setIf_can_delete(boolean if_can_delete) {
        this.if_can_delete = if_can_delete;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setBusiness(MyBusiness business) {
        this.business = business;
    }

    public MyBusiness getBusiness() {
        return business;
    }
}
