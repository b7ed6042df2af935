/*
 * Holds one task record as a Realm database row that can also go through Java serialization, with
 * links to its creator, customer, business, project, assignments, media, reminder options, a
 * patrol store and evaluation grades. Its getters and setters pass values straight through with no
 * checks or conversions. Realm keys stored rows on id. When the object is managed, reads and
 * writes go through the accessors, and setters must run inside a write transaction. Unlike
 * MyProject, its start, end and last-reply times are doubles rather than Strings.
 */
package com.jw.iworker.db.model.New;

import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.task.ui.model.PatrolStore;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 任务
 */
public class MyTask extends RealmObject implements Serializable{

    /**
     * Primary key: one stored task per id value; task_id is a separate column that nothing here
     * keeps in step with id.
     */
    @PrimaryKey
    private long id;
    private long task_id;
    private String text;
    private String source;
    /**
     * created_at, lastreply, start_date and end_date are all doubles, so they compare with each
     * other directly; this class fixes no unit or time zone for them.
     */
    private double created_at;
    private double lastreply;
    private int comments;
    private double start_date;
    private double end_date;
    private boolean is_whole;
    private boolean if_can_edit;
    private boolean if_can_delete;
    private boolean if_can_evaluate;
    private boolean has_attend;
    private boolean is_attend;
    private boolean is_send_sms;
    private boolean is_send_email;
    private boolean is_email_remind;
    private boolean is_sms_remind;
    /**
     * Longitude and latitude are plain doubles with no range check. An unset pair reads as 0.0 and
     * 0.0, the same values a real point at that position would hold.
     */
    private double lng;
    private double lat;
    private String address;
    private boolean if_can_confirm;
    /**
     * A float, so a fractional day count such as 0.5 is stored exactly as given.
     */
    private float limit_day;
    private String task_type;
    /**
     * Kept as one String rather than a list of users, so any splitting or user lookup happens
     * outside this class.
     */
    private String at_users;
    /**
     * An int kept apart from the media link below; setting one does not set the other, and an
     * unset value reads as 0.
     */
    private int is_media;
    private String link_flow_name;
    private long link_flow_postid;
    /**
     * A plain int counter; nothing in this class increments it, so it holds whatever value was
     * last set.
     */
    private int read_count;
    private MyMedia media;
    /**
     * Stored as a single String; any structure inside it is read and built outside this class.
     */
    private String data_list;

    /**
     * Assignment rows linked as a RealmList. On a managed task, changes to this list are written
     * to the database and must happen inside a write transaction.
     */
    private RealmList<MyTaskAssign> assigns;
    private MyUser user;
    private MyCustomer customer;
    private MyBusiness business;
    private float point;
    private RealmList<PostPicture> pictures;
    private RealmList<PostFile> files;
    /**
     * Links a whole MyProject row, so a task can reach that project's users, files and permission
     * flags through this one field.
     */
    private MyProject project;

    /**
     * link_customer, link_project and link_flow are kept apart from the customer, project and
     * link_flow_ fields. Nothing here makes them agree, so a flag can be true while the matching
     * link is null, or the reverse.
     */
    private boolean link_customer;
    private boolean link_project;
    private boolean link_flow;
    private int apptype;
    private int priority;
    private String style;

    /**
     * Two reminder slots, each an option object plus a time String; the slots are independent, and
     * either option can be left null.
     */
    private MyRemindOption remind1;
    private String remind1_time;
    private MyRemindOption remind2;
    private String remind2_time;
    /**
     * Links a PatrolStore from the task UI model package; for Realm to store this link, that type
     * must itself be a Realm model.
     */
    private PatrolStore patrol_store;
    /**
     * An int code with no constants or checks in this class, so any integer is accepted.
     */
    private int state;
    /**
     * Evaluation grades as a RealmList of MyTaskGrade; the point field above is a separate float
     * and is not computed from this list.
     */
    private RealmList<MyTaskGrade> list_evaluate;

    /**
     * 是否能催办，是否能转办字段
     */
    private boolean if_can_urge;
    private boolean if_can_transfer;
    /**
     * if_can_finish2 and if_can_restart2, like if_can_confirm, are read with an is prefix, while
     * the other if_can_ flags here use get. Code looking them up by accessor name must use the
     * matching form.
     */
    private boolean if_can_finish2;
    private boolean if_can_restart2;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIf_can_confirm() {
        return if_can_confirm;
    }

    public void setIf_can_confirm(boolean if_can_confirm) {
        this.if_can_confirm = if_can_confirm;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public double getStart_date() {
        return start_date;
    }

    public void setStart_date(double start_date) {
        this.start_date = start_date;
    }

    public double getEnd_date() {
        return end_date;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public boolean getIs_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public boolean getIf_can_edit() {
        return if_can_edit;
    }

    public void setIf_can_edit(boolean if_can_edit) {
        this.if_can_edit = if_can_edit;
    }

    public boolean getIf_can_delete() {
        return if_can_delete;
    }

    public void setIf_can_delete(boolean if_can_delete) {
        this.if_can_delete = if_can_delete;
    }

    public boolean isIf_can_finish2() {
        return if_can_finish2;
    }

    public void setIf_can_finish2(boolean if_can_finish2) {
        this.if_can_finish2 = if_can_finish2;
    }

    public boolean isIf_can_restart2() {
        return if_can_restart2;
    }

    public void setIf_can_restart2(boolean if_can_restart2) {
        this.if_can_restart2 = if_can_restart2;
    }

    public boolean getIf_can_urge() {
        return if_can_urge;
    }

    public void setIf_can_urge(boolean if_can_urge) {
        this.if_can_urge = if_can_urge;
    }

    public boolean getIf_can_transfer() {
        return if_can_transfer;
    }

    public void setIf_can_transfer(boolean if_can_transfer) {
        this.if_can_transfer = if_can_transfer;
    }

    public boolean getIf_can_evaluate() {
        return if_can_evaluate;
    }

    public void setIf_can_evaluate(boolean if_can_evaluate) {
        this.if_can_evaluate = if_can_evaluate;
    }

    public boolean getHas_attend() {
        return has_attend;
    }

    public void setHas_attend(boolean has_attend) {
        this.has_attend = has_attend;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public float getLimit_day() {
        return limit_day;
    }

    public void setLimit_day(float limit_day) {
        this.limit_day = limit_day;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public String getLink_flow_name() {
        return link_flow_name;
    }

    public void setLink_flow_name(String link_flow_name) {
        this.link_flow_name = link_flow_name;
    }

    public long getLink_flow_postid() {
        return link_flow_postid;
    }

    public void setLink_flow_postid(long link_flow_postid) {
        this.link_flow_postid = link_flow_postid;
    }

    public MyMedia getMedia() {
        return media;
    }

    public void setMedia(MyMedia media) {
        this.media = media;
    }

    public RealmList<MyTaskAssign> getAssigns() {
        return assigns;
    }

    public void setAssigns(RealmList<MyTaskAssign> assigns) {
        this.assigns = assigns;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public boolean getLink_customer() {
        return link_customer;
    }

    public void setLink_customer(boolean link_customer) {
        this.link_customer = link_customer;
    }

    public boolean getLink_project() {
        return link_project;
    }

    public void setLink_project(boolean link_project) {
        this.link_project = link_project;
    }

    public MyBusiness getBusiness() {
        return business;
    }

    public void setBusiness(MyBusiness business) {
        this.business = business;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    public MyProject getProject() {
        return project;
    }

    public void setProject(MyProject project) {
        this.project = project;
    }

    public MyRemindOption getRemind1() {
        return remind1;
    }

    public void setRemind1(MyRemindOption remind1) {
        this.remind1 = remind1;
    }

    public String getRemind1_time() {
        return remind1_time;
    }

    public void setRemind1_time(String remind1_time) {
        this.remind1_time = remind1_time;
    }

    public MyRemindOption getRemind2() {
        return remind2;
    }

    public void setRemind2(MyRemindOption remind2) {
        this.remind2 = remind2;
    }

    public String getRemind2_time() {
        return remind2_time;
    }

    public void setRemind2_time(String remind2_time) {
        this.remind2_time = remind2_time;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public RealmList<MyTaskGrade> getList_evaluate() {
        return list_evaluate;
    }

    public void setList_evaluate(RealmList<MyTaskGrade> list_evaluate) {
        this.list_evaluate = list_evaluate;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public RealmList<PostFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<PostFile> files) {
        this.files = files;
    }

    public boolean getLink_flow() {
        return link_flow;
    }

    public void setLink_flow(boolean link_flow) {
        this.link_flow = link_flow;
    }

    public boolean getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(boolean is_attend) {
        this.is_attend = is_attend;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getData_list() {
        return data_list;
    }

    public void setData_list(String data_list) {
        this.data_list = data_list;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getAt_users() {
        return at_users;
    }

    public void setAt_users(String at_users) {
        this.at_users = at_users;
    }

    public PatrolStore getPatrol_store() {
        return patrol_store;
    }

    public void setPatrol_store(PatrolStore patrol_store) {
        this.patrol_store = patrol_store;
    }

    /**
     * These four notice and reminder flags are read through methods named after the fields
     * themselves, with no separate get or is form.
     */
    public boolean is_send_sms() {
        return is_send_sms;
    }

    public void setIs_send_sms(boolean is_send_sms) {
        this.is_send_sms = is_send_sms;
    }

    public boolean is_send_email() {
        return is_send_email;
    }

    public void setIs_send_email(boolean is_send_email) {
        this.is_send_email = is_send_email;
    }

    public boolean is_email_remind() {
        return is_email_remind;
    }

    public void setIs_email_remind(boolean is_email_remind) {
        this.is_email_remind = is_email_remind;
    }

    public boolean is_sms_remind() {
        return is_sms_remind;
    }

    public void setIs_sms_remind(boolean is_sms_remind) {
        this.is_sms_remind = is_sms_remind;
    }
}
