/*
 * Flat Serializable carrier for one entry: ids, text, timestamps, a run of if_can_* flags, task
 * and flow details, the related user, group, project and customer, assignment and audit lists,
 * location, attachments and a remind option. It holds no logic: each getter returns its field as
 * stored and each setter replaces it, so lists and nested objects are shared by reference with
 * whoever set them or reads them. Java serialization also writes the nested objects and lists, so
 * it succeeds only if every non-null one of them is itself serializable at run time.
 */
package com.jw.iworker.module.ppc.bean;

import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import java.io.Serializable;
import java.util.List;

public class MyProjectDynamicModel implements Serializable {

    /**
     * id and groupid are long, while task_id further down is only an int.
     */
    private long id;
    private long groupid;
    private String text;
    /**
     * Both timestamps are doubles, and this class does no unit conversion on them.
     */
    private double created_at;
    private double lastreply;
    private String source;
    /**
     * Primitive booleans default to false, so a flag missing from the source reads the same as an
     * explicit false.
     */
    private boolean is_complete_data;
    private boolean group_can_view;
    /**
     * Each if_can_* flag is only stored here; nothing in this class derives it from state or from
     * the user.
     */
    private boolean if_can_delete;
    private boolean is_sms_remind;
    private boolean if_can_edit;
    private boolean if_can_finish;
    private boolean if_can_restart;
    private boolean if_can_evaluate;
    private boolean has_attend;
    private boolean is_whole;
    private String wf_name;
    /**
     * Int codes default to 0 when unset, so 0 cannot mark a known value apart from absence.
     */
    private int relation_type;
    private int apptype;
    private int comments;
    private int task_id;
    /**
     * state is a bare int, and this class does not limit its range.
     */
    private int state;
    private String style;
    private int priority;
    private int limit_day;
    private int point;
    private int current_level;
    /**
     * The amount and both dates are Strings, kept exactly as set, with no parsing or format check.
     */
    private String feeapply_amount;
    private String start_date;
    private String end_date;
    private String linked_flow;
    private String task_type;
    private String address;
    /**
     * Nested objects are null until set; the getters return null rather than an empty object.
     */
    private MyUser user;
    private MyGroup group;
    private MyProject project;
    private MyCustomer customer;
    /**
     * Lists stay null until set and never default to an empty list, so iterate only after a null
     * check.
     */
    private List<MyTaskAssign> assigns;
    /**
     * Two separate MyFlowAudit lists are kept side by side; setting one leaves the other
     * untouched.
     */
    private List<MyFlowAudit> audit_entrys;
    private List<MyFlowAudit> audits;
    /**
     * relation_data holds text, while the id and name below hold a simpler reference; each setter
     * updates only its own field.
     */
    private String relation_data;
    private long relation_simple_data_id;
    private String relation_simple_data_name;
    private boolean link_customer;
    private int praises;
    private boolean if_can_praise;
    private boolean link_project;
    private boolean link_flow;
    private boolean is_attend;
    /**
     * is_media is an int, not a boolean like the other is_ fields.
     */
    private int is_media;
    /**
     * Coordinates are doubles that default to 0.0 when they are not set.
     */
    private double lng;
    private double lat;
    private List<PostFile> files;
    private List<PostPicture> pictures;
    /**
     * A single remind option, null when none was set.
     */
    private MyRemindOption remind1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupid() {
        return groupid;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * This getter keeps the field's name instead of the is-prefixed bean form used by
     * isGroup_can_view, so callers use is_complete_data().
     */
    public boolean is_complete_data() {
        return is_complete_data;
    }

    public void setIs_complete_data(boolean is_complete_data) {
        this.is_complete_data = is_complete_data;
    }

    public boolean isGroup_can_view() {
        return group_can_view;
    }

    public void setGroup_can_view(boolean group_can_view) {
        this.group_can_view = group_can_view;
    }

    public boolean isIf_can_delete() {
        return if_can_delete;
    }

    public void setIf_can_delete(boolean if_can_delete) {
        this.if_can_delete = if_can_delete;
    }

    public boolean is_sms_remind() {
        return is_sms_remind;
    }

    public void setIs_sms_remind(boolean is_sms_remind) {
        this.is_sms_remind = is_sms_remind;
    }

    public boolean isIf_can_edit() {
        return if_can_edit;
    }

    public void setIf_can_edit(boolean if_can_edit) {
        this.if_can_edit = if_can_edit;
    }

    public boolean isIf_can_finish() {
        return if_can_finish;
    }

    public void setIf_can_finish(boolean if_can_finish) {
        this.if_can_finish = if_can_finish;
    }

    public boolean isIf_can_restart() {
        return if_can_restart;
    }

    public void setIf_can_restart(boolean if_can_restart) {
        this.if_can_restart = if_can_restart;
    }

    public boolean isIf_can_evaluate() {
        return if_can_evaluate;
    }

    public void setIf_can_evaluate(boolean if_can_evaluate) {
        this.if_can_evaluate = if_can_evaluate;
    }

    public boolean isHas_attend() {
        return has_attend;
    }

    public void setHas_attend(boolean has_attend) {
        this.has_attend = has_attend;
    }

    /**
     * Named the same way as is_complete_data: the getter is the field name itself.
     */
    public boolean is_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public String getWf_name() {
        return wf_name;
    }

    public void setWf_name(String wf_name) {
        this.wf_name = wf_name;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    /**
     * apptype is returned as the raw int; this class does no mapping of codes.
     */
    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getState() {
        return state;
    }

    /**
     * No transition rule is enforced here; any int is accepted as the new state.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * limit_day is an int while start_date and end_date are Strings, so comparing them needs
     * parsing first.
     */
    public int getLimit_day() {
        return limit_day;
    }

    public void setLimit_day(int limit_day) {
        this.limit_day = limit_day;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getCurrent_level() {
        return current_level;
    }

    public void setCurrent_level(int current_level) {
        this.current_level = current_level;
    }

    public String getFeeapply_amount() {
        return feeapply_amount;
    }

    public void setFeeapply_amount(String feeapply_amount) {
        this.feeapply_amount = feeapply_amount;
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

    /**
     * linked_flow is text and separate from the boolean link_flow flag further down; this class
     * does not keep the two in step.
     */
    public String getLinked_flow() {
        return linked_flow;
    }

    public void setLinked_flow(String linked_flow) {
        this.linked_flow = linked_flow;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public MyGroup getGroup() {
        return group;
    }

    public void setGroup(MyGroup group) {
        this.group = group;
    }

    public MyProject getProject() {
        return project;
    }

    public void setProject(MyProject project) {
        this.project = project;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model.
     */
    public List<MyTaskAssign> getAssigns() {
        return assigns;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setAssigns(List<MyTaskAssign> assigns) {
        this.assigns = assigns;
    }

    public List<MyFlowAudit> getAudit_entrys() {
        return audit_entrys;
    }

    public void setAudit_entrys(List<MyFlowAudit> audit_entrys) {
        this.audit_entrys = audit_entrys;
    }

    public List<MyFlowAudit> getAudits() {
        return audits;
    }

    public void setAudits(List<MyFlowAudit> audits) {
        this.audits = audits;
    }

    public String getRelation_data() {
        return relation_data;
    }

    public void setRelation_data(String relation_data) {
        this.relation_data = relation_data;
    }

    /**
     * A primitive long, so a missing simple reference reads as 0.
     */
    public long getRelation_simple_data_id() {
        return relation_simple_data_id;
    }

    public void setRelation_simple_data_id(long relation_simple_data_id) {
        this.relation_simple_data_id = relation_simple_data_id;
    }

    public String getRelation_simple_data_name() {
        return relation_simple_data_name;
    }

    public void setRelation_simple_data_name(String relation_simple_data_name) {
        this.relation_simple_data_name = relation_simple_data_name;
    }

    public boolean isLink_customer() {
        return link_customer;
    }

    public void setLink_customer(boolean link_customer) {
        this.link_customer = link_customer;
    }

    /**
     * praises is a plain count; whether the user can praise is the separate if_can_praise flag.
     */
    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public boolean isIf_can_praise() {
        return if_can_praise;
    }

    public void setIf_can_praise(boolean if_can_praise) {
        this.if_can_praise = if_can_praise;
    }

    public boolean isLink_project() {
        return link_project;
    }

    public void setLink_project(boolean link_project) {
        this.link_project = link_project;
    }

    public boolean isLink_flow() {
        return link_flow;
    }

    public void setLink_flow(boolean link_flow) {
        this.link_flow = link_flow;
    }

    /**
     * Like is_complete_data, this getter is named after the field itself; has_attend above is a
     * separate flag with its own isHas_attend getter.
     */
    public boolean is_attend() {
        return is_attend;
    }

    public void setIs_attend(boolean is_attend) {
        this.is_attend = is_attend;
    }

    /**
     * Returns the int code as set, or 0 when it was never set.
     */
    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Latitude as set, with no range check, so any double, including NaN, is kept.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public List<PostFile> getFiles() {
        return files;
    }

    /**
     * Stores the given list as it is, including null.
     */
    public void setFiles(List<PostFile> files) {
        this.files = files;
    }

    public List<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<PostPicture> pictures) {
        this.pictures = pictures;
    }

    /**
     * Only one remind option slot exists, under the name remind1.
     */
    public MyRemindOption getRemind1() {
        return remind1;
    }

    public void setRemind1(MyRemindOption remind1) {
        this.remind1 = remind1;
    }
}
