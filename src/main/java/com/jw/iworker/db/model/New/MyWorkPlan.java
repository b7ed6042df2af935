/*
 * Realm table for one work log or plan entry: its text and content, time fields, state and type
 * codes, permission flags, and links to the author, evaluator, customer, business, project, copied
 * users, files and pictures. Each getter and setter reads or writes one column with no checks.
 * Linked users, files and pictures live in their own tables; because MyUser, PostFile and
 * PostPicture have primary keys, saving a plan with copyToRealmOrUpdate updates those shared rows
 * instead of duplicating them. Some facts are held twice in different forms, and this class does
 * not keep the copies in step.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 工作日志/计划
 */
public class MyWorkPlan extends RealmObject {

    /**
     * Primary key, so writing a plan whose id already exists replaces that row.
     */
    @PrimaryKey
    private long id;
    private int apptype;
    private String attend_record;
    /**
     * Single links such as business, customer, project, user and evaluate_user are null when not
     * set.
     */
    private MyBusiness business;
    private int comments;
    private String content;
    /**
     * copy_to_users holds the linked users, while copy_user_count is a separate integer; nothing
     * here recomputes the count from the list size.
     */
    private RealmList<MyUser> copy_to_users;
    private int copy_user_count;
    /**
     * The double time fields (created_at, start_date, end_date, evaluate_date, lastreply) are
     * stored as given, with no unit conversion in this class.
     */
    private double created_at;
    private MyCustomer customer;
    /**
     * data_list, post_relations and questions are raw strings; no parsing or validation happens
     * here.
     */
    private String data_list;
    private double end_date;
    /**
     * evaluateDate (long) and evaluate_date (double) are two independent columns; each setter
     * updates only its own field, so readers must use the same one that writers fill.
     */
    private long evaluateDate;
    private String evaluateDesc;
    private double evaluate_date;
    private MyUser evaluate_user;
    /**
     * On a managed plan, files and pictures return live RealmLists that are never null; on an
     * unmanaged object they stay null until set.
     */
    private RealmList<PostFile> files;
    private boolean group_can_view;
    private int groupid;
    /**
     * The if_can_* flags default to false, so each reads as false until it has been set.
     */
    private boolean if_can_delete;
    private boolean if_can_edit;
    private boolean if_can_evaluate;
    private boolean if_can_view_eval_content;
    private boolean is_attend;
    private boolean is_complete_data;
    /**
     * is_media and is_template are int columns rather than booleans, so values other than 0 and 1
     * can be stored.
     */
    private int is_media;
    private int is_template;
    private double lastreply;
    /**
     * The link_* booleans are plain flags; they are not derived from whether the customer, project
     * or other links are null.
     */
    private boolean link_customer;
    private boolean link_flow;
    private boolean link_project;
    private RealmList<PostPicture> pictures;
    private int plan_id;
    private int plan_type;
    /**
     * A double with no range enforced.
     */
    private double point;
    private String post_relations;
    private MyProject project;
    private String questions;
    /**
     * read_count and comments are counts stored as given; nothing in this class increments them.
     */
    private int read_count;
    private int relation_type;
    private String source;
    private double start_date;
    private int state;
    private String text;
    private MyUser user;

    public long getId() {
        return id;
    }

    /**
     * Set id before the plan is first written; Realm refuses to change the primary key of a
     * managed object.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public String getAttend_record() {
        return attend_record;
    }

    public void setAttend_record(String attend_record) {
        this.attend_record = attend_record;
    }

    public MyBusiness getBusiness() {
        return business;
    }

    public void setBusiness(MyBusiness business) {
        this.business = business;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RealmList<MyUser> getCopy_to_users() {
        return copy_to_users;
    }

    /**
     * On a managed plan, assigning a list replaces the stored list's contents with the given
     * elements.
     */
    public void setCopy_to_users(RealmList<MyUser> copy_to_users) {
        this.copy_to_users = copy_to_users;
    }

    public int getCopy_user_count() {
        return copy_user_count;
    }

    public void setCopy_user_count(int copy_user_count) {
        this.copy_user_count = copy_user_count;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(MyCustomer customer) {
        this.customer = customer;
    }

    public String getData_list() {
        return data_list;
    }

    public void setData_list(String data_list) {
        this.data_list = data_list;
    }

    public double getEnd_date() {
        return end_date;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public long getEvaluateDate() {
        return evaluateDate;
    }

    public void setEvaluateDate(long evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public String getEvaluateDesc() {
        return evaluateDesc;
    }

    public void setEvaluateDesc(String evaluateDesc) {
        this.evaluateDesc = evaluateDesc;
    }

    public double getEvaluate_date() {
        return evaluate_date;
    }

    public void setEvaluate_date(double evaluate_date) {
        this.evaluate_date = evaluate_date;
    }

    public MyUser getEvaluate_user() {
        return evaluate_user;
    }

    public void setEvaluate_user(MyUser evaluate_user) {
        this.evaluate_user = evaluate_user;
    }

    public RealmList<PostFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<PostFile> files) {
        this.files = files;
    }

    public boolean isGroup_can_view() {
        return group_can_view;
    }

    public void setGroup_can_view(boolean group_can_view) {
        this.group_can_view = group_can_view;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public boolean isIf_can_delete() {
        return if_can_delete;
    }

    public void setIf_can_delete(boolean if_can_delete) {
        this.if_can_delete = if_can_delete;
    }

    public boolean isIf_can_edit() {
        return if_can_edit;
    }

    public void setIf_can_edit(boolean if_can_edit) {
        this.if_can_edit = if_can_edit;
    }

    public boolean isIf_can_evaluate() {
        return if_can_evaluate;
    }

    public void setIf_can_evaluate(boolean if_can_evaluate) {
        this.if_can_evaluate = if_can_evaluate;
    }

    public boolean getIf_can_view_eval_content() {
        return if_can_view_eval_content;
    }

    public void setIf_can_view_eval_content(boolean if_can_view_eval_content) {
        this.if_can_view_eval_content = if_can_view_eval_content;
    }

    public boolean getIs_attend() {
        return is_attend;
    }

    public void setIs_attend(boolean is_attend) {
        this.is_attend = is_attend;
    }

    public boolean getIs_complete_data() {
        return is_complete_data;
    }

    public void setIs_complete_data(boolean is_complete_data) {
        this.is_complete_data = is_complete_data;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public int getIs_template() {
        return is_template;
    }

    public void setIs_template(int is_template) {
        this.is_template = is_template;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public boolean isLink_customer() {
        return link_customer;
    }

    public void setLink_customer(boolean link_customer) {
        this.link_customer = link_customer;
    }

    public boolean isLink_flow() {
        return link_flow;
    }

    public void setLink_flow(boolean link_flow) {
        this.link_flow = link_flow;
    }

    public boolean isLink_project() {
        return link_project;
    }

    public void setLink_project(boolean link_project) {
        this.link_project = link_project;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getPost_relations() {
        return post_relations;
    }

    public void setPost_relations(String post_relations) {
        this.post_relations = post_relations;
    }

    public MyProject getProject() {
        return project;
    }

    public void setProject(MyProject project) {
        this.project = project;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getStart_date() {
        return start_date;
    }

    public void setStart_date(double start_date) {
        this.start_date = start_date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
