/*
 * Holds one approval record, per the class Javadoc, as a Realm object keyed by id that is also
 * Serializable, so it can be kept in the local Realm database and passed whole through Java
 * serialization. Its fields follow the snake_case keys of the sample JSON in the field comment:
 * numbers for amounts, counts and dates, booleans for what the signed-in user may do, and text for
 * titles. Submitter, auditor, customer, project and business are linked Realm objects, and audits,
 * custom fields, files, pictures and expense entries are RealmLists. Every method only reads or
 * writes one field, with no checks or conversion.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 这是我的审批实体类
 */

public class MyFlow extends RealmObject implements Serializable{

    /**
     * afr_amount : 0.0
     * afr_id : 0
     * amount : 0.0
     * amount_former:0.0
     * apptype : 0
     * audit_user : {"id":0}
     * back_date : 0.0
     * check_user_id : 0
     * comments : 0
     * content :
     * current_level : 1
     * end_date : 0.0
     * feeapply_amount : 0.0
     * feeapply_dept :
     * feeapply_fee_type :
     * feeapply_id : 0
     * audit_entrys : []
     * audits : []
     * fields : []
     * files : []
     * group_can_view : false
     * groupid : 0
     * id : 1
     * if_can_audit : true
     * if_can_auditor_edit : false
     * if_can_back : false
     * if_can_delete : false
     * if_can_edit : false
     * if_can_praise : false
     * if_can_restart : false
     * if_can_to_afr : false
     * if_can_to_task : false
     * if_can_transfer : false
     * if_can_unaudit : false
     * if_can_urge : false
     * is_complete_data : false
     * is_media : 0
     * is_whole : false
     * lastreply : 0.0
     * leave_days : 0.0
     * leave_id : 0
     * leave_type :
     * link_afr : false
     * link_afr_postid : 0
     * link_feeapply : false
     * link_feeapply_postid : 0
     * link_task : false
     * link_task_postid : 0
     * linked_task : 0
     * note :
     * pictures : []
     * praises : 0
     * relation_data :
     * relation_type : 0
     * source : main
     * start_date : 0.0
     * state : 7
     * text :
     * user : {"id":0,"gender":"m"}
     * wf_name :
     * wf_template_id : 3
     * type :
     * at_users : {"id":0,"gender":"m"}
     * audit_agree_type : 1  审批审核时间 0或null切不等于2的先后每个环节时间升序
     */

    @PrimaryKey
    private long id;
    /**
     * Held as a String, unlike amount, amount_former and feeapply_amount, which are double, so a
     * value like the sample's 0.0 is kept as the text "0.0" and must be parsed before any
     * arithmetic.
     */
    private String afr_amount;//费用申请金额(产生审批所在环节的审核次数？？)
    private int afr_id;//费用申请单编号
    /**
     * Money is kept in binary floating point, so sums can drift: 0.1 + 0.2 gives
     * 0.30000000000000004, which matters when comparing amounts for equality or adding many of
     * them.
     */
    private double amount;//费用单金额
    private double amount_former;//费用单程式前的金额(项目相关)
    private int apptype;
    /**
     * Dates here (back_date, created_at, end_date, start_date, lastreply, expect_backsection_date)
     * are doubles, not Date or long, and are stored exactly as set; a date never set reads as 0.0,
     * the same value the sample shows.
     */
    private double back_date;//借支对应归还日期
    private int check_user_id;//智能秘书点赞用户编号(如果点过，则是自己的id)
    private int comments;//评论数量
    private String content;//审批描述
    private double created_at;//创建时间
    private int current_level;//审批当前环节

    private double end_date;//请假对应结束时间
    private double feeapply_amount;//费用申请关联的费用申请单金额
    private String feeapply_fee_type;//费用具体描述(由于后台取值可能为dist_judge_fee_cost标识所以需要解析一次、但是如果是其他模块云扩展过来的审批则取值为真实数据)
    private String afr_fee_type;//费用具体描述
    private String feeapply_dept;//费用申请部门
    private int feeapply_id;
    /**
     * audit_entrys and audits hold the same element type in two separate lists; neither has an
     * initializer, so on an instance not yet managed by Realm each stays null until its setter
     * runs.
     */
    private RealmList<MyFlowAudit> audit_entrys;
    private RealmList<MyFlowAudit> audits;//审批信息
    private RealmList<MyCustomFlowField> fields;//云相关附加配置
    /**
     * On a managed instance these list fields are Realm-backed, so adding or removing items
     * changes the stored record and must happen inside a write transaction.
     */
    private RealmList<PostFile> files;//云所有相关附件数据
    private boolean group_can_view;//当前登录用户是否是审批管理员
    private int groupid;//自定义模板所在分组
    private long b_id;//审核数据的ids
    /**
     * Every permission flag defaults to false, so an instance filled without them grants none of
     * the actions until each is set to true.
     */
    private boolean if_can_audit;//当前登录用户是否审批人
    private boolean if_can_auditor_edit;//当前登录用户是否有编辑内容权限(提单者)
    private boolean if_can_back;//当前登录用户是否有驳回权限
    private boolean if_can_delete;//当前登录用户是否有删除权限

    /**
     * Its accessors are named is_need_audit and setIs_need_audit, like those of is_erp,
     * is_complete_data and is_whole, rather than the isX form used by the if_can_ flags.
     */
    private boolean is_need_audit;//当前数据是否需要审批

    private boolean if_can_edit;//当前登录用户是否有编辑权限
    private boolean if_can_praise;//当前登录用户是否有"赞"权限
    private boolean if_can_restart;//当前登录用户是否有重新提交权限
    private boolean if_can_to_afr;//当前登录用户是否有费用申请单权限
    private boolean if_can_to_task;//当前登录用户是否有转任务权限

    private boolean if_can_transfer;//当前登录用户是否有转审批权限
    private boolean if_can_unaudit;//当前登录用户是否有撤销审批权限
    private boolean if_can_urge;//当前登录用户是否有催审权限
    private boolean is_complete_data;//当前请假业务是否是全天

    private boolean is_erp;//是否是erp审批
    private boolean is_whole;

    private String relation_workflow;//繁琐的异地出差显示内容
    private double expect_backsection_date;//预计归还时间(未填写)
    private double can_use_amount;//出纳可用金额

    /**
     * An int rather than a boolean, unlike the other is_ fields, so it can carry values other than
     * 0 and 1.
     */
    private int is_media;
    private double lastreply;//最后评论时间
    private double leave_days;//请假天数
    private int leave_id;//请假模板编号
    private String leave_type;//请假类别
    /**
     * Each link_ flag and its matching _postid id are set by separate setters and nothing here
     * keeps them in step, so a true flag with id 0, or an id with a false flag, can both be
     * stored.
     */
    private boolean link_afr;//是否有包含的费用申请单
    private long link_afr_postid;//包含的费用申请单的编号
    private boolean link_feeapply; //是否有包含的费用申请
    private long link_feeapply_postid; //包含的费用申请id

    private boolean link_task;//是否有包含的任务
    private long link_task_postid;//包含的任务的id
    private int linked_task;//包含的任务
    private String note;//备注
    private RealmList<PostPicture> pictures;//评论手机截屏图片关联
    private int praises;//点赞数量
    private String relation_data;//关联业务模板数据(什么标识、待验证)
    /**
     * The explicit 0 matches Java's default for int, so new instances read 0 until
     * setRelation_type is called.
     */
    private int relation_type = 0;

    /**
     * Linked Realm objects such as audit_user, user, customer and project are null until set, so
     * readers must handle null when none was assigned.
     */
    private MyUser audit_user;

    /**
     * Kept as a String, not a MyUser like user and audit_user, even though the sample shows an
     * object with id and gender.
     */
    private String at_users;

    private MyUser user;//申请人用户

    private MyCustomer customer;//客户详情

    private MyProject project;//项目详情

    private String source;//特殊标识(表示模板来自哪个模块)
    private double start_date;//费用申请关联的请假单开始时间
    private int state;//当前用户可用权限标识
    private String text;//标题
    private String type;//标识(主要是区别模板编号的)
    private String wf_name;//审批标题
    /**
     * Held as a long, while feeapply_id, afr_id and leave_id are int, so template ids beyond the
     * int range still fit here.
     */
    private long wf_template_id;//模板编号(如果是我的绩效则对应任务自定义字段编号)

    private String receive_account;
    /**
     * receive_account_id is a String while pay_org_id, saler_id, business_id and contract_id are
     * long, so ids in this class are not all of one type.
     */
    private String receive_account_id;
    private String source_bill_no;
    private String source_bill_data;
    private String audit_date;
    private String audit_state;//审核状态
    private String pay_org_name;//付款组织名称
    private long pay_org_id;//付款组织编号
    /**
     * Expense detail rows; the field has no initializer, so it is null on an unmanaged instance
     * until setEntry is called.
     */
    private RealmList<MyExpenseDetail> entry;
    private String myBillString;

    private String currency_key; // 币别key
    private String currency_name; // 币别名称

    //扩展业务（型号）
    private MyBusiness business;
    /**
     * business_id and business_name are stored apart from the linked business object, and
     * setBusiness changes neither, so all three must be set together to stay consistent.
     */
    private long business_id;
    private String business_name;

    //采购合同
    private long contract_id;
    private String contract_bill_no;

    //借支对应归还 新增属性
    private long expect_backsection_id;
    private double expect_backsection_amount;

    private String saler_fullname;
    private long saler_id;

    /**(非bodyremote返回值)自定义单据字段内容*/
    private String field_data_text;

    private String object_key;//动态类型

    private long data_id;//七牛标识

    //审批审核时间标识
    private long audit_agree_type;

    /**
     * The wf_template_key field these accessors use is declared just below them; Java allows
     * members in any order, so this behaves the same as a field declared first.
     */
    public String getWf_template_key() {
        return wf_template_key;
    }

    public void setWf_template_key(String wf_template_key) {
        this.wf_template_key = wf_template_key;
    }

    //审批wf标识(相关信息模板)
    private String wf_template_key;


    public String getRelation_workflow() {
        return relation_workflow;
    }

    public void setRelation_workflow(String relation_workflow) {
        this.relation_workflow = relation_workflow;
    }

    public double getExpect_backsection_date() {
        return expect_backsection_date;
    }

    public void setExpect_backsection_date(double expect_backsection_date) {
        this.expect_backsection_date = expect_backsection_date;
    }

    public double getCan_use_amount() {
        return can_use_amount;
    }

    public void setCan_use_amount(double can_use_amount) {
        this.can_use_amount = can_use_amount;
    }

    /**
     * Named is_erp rather than isIs_erp, so code that finds accessors by the usual bean pattern
     * must look for this exact name.
     */
    public boolean is_erp() {
        return is_erp;
    }

    public void setIs_erp(boolean is_erp) {
        this.is_erp = is_erp;
    }

    public String getMyBillString() {
        return myBillString;
    }

    public void setMyBillString(String myBillString) {
        this.myBillString = myBillString;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this record;
     * on a managed instance they need a write transaction.
     */
    public RealmList<MyExpenseDetail> getEntry() {
        return entry;
    }

    public void setEntry(RealmList<MyExpenseDetail> entry) {
        this.entry = entry;
    }

    public long getPay_org_id() {
        return pay_org_id;
    }

    public void setPay_org_id(long pay_org_id) {
        this.pay_org_id = pay_org_id;
    }

    public String getPay_org_name() {
        return pay_org_name;
    }

    public void setPay_org_name(String pay_org_name) {
        this.pay_org_name = pay_org_name;
    }

    /**
     * Returns null when no business was set; it is separate from getBusiness_id and
     * getBusiness_name.
     */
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

    /**
     * Returns the amount as text; a caller needing a number must parse it and handle null or
     * non-numeric text.
     */
    public String getAfr_amount() {
        return afr_amount;
    }

    public void setAfr_amount(String afr_amount) {
        this.afr_amount = afr_amount;
    }

    public int getAfr_id() {
        return afr_id;
    }

    public void setAfr_id(int afr_id) {
        this.afr_id = afr_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public MyUser getAudit_user() {
        return audit_user;
    }

    public void setAudit_user(MyUser audit_user) {
        this.audit_user = audit_user;
    }

    public double getBack_date() {
        return back_date;
    }

    public void setBack_date(double back_date) {
        this.back_date = back_date;
    }

    public int getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(int check_user_id) {
        this.check_user_id = check_user_id;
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

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public int getCurrent_level() {
        return current_level;
    }

    public void setCurrent_level(int current_level) {
        this.current_level = current_level;
    }

    public double getEnd_date() {
        return end_date;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public double getFeeapply_amount() {
        return feeapply_amount;
    }

    public void setFeeapply_amount(double feeapply_amount) {
        this.feeapply_amount = feeapply_amount;
    }

    public String getFeeapply_dept() {
        return feeapply_dept;
    }

    public void setFeeapply_dept(String feeapply_dept) {
        this.feeapply_dept = feeapply_dept;
    }

    public String getAfr_fee_type() {
        return afr_fee_type;
    }

    public void setAfr_fee_type(String afr_fee_type) {
        this.afr_fee_type = afr_fee_type;
    }

    public String getFeeapply_fee_type() {
        return feeapply_fee_type;
    }

    public void setFeeapply_fee_type(String feeapply_fee_type) {
        this.feeapply_fee_type = feeapply_fee_type;
    }

    /**
     * The matching getter, getLeave_type, sits further down between getLeave_id and isLink_afr.
     */
    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public int getFeeapply_id() {
        return feeapply_id;
    }

    public void setFeeapply_id(int feeapply_id) {
        this.feeapply_id = feeapply_id;
    }

    /**
     * Returns null on an unmanaged instance whose list was never set, since the field has no
     * initializer.
     */
    public RealmList<MyFlowAudit> getAudit_entrys() {
        return audit_entrys;
    }

    public void setAudit_entrys(RealmList<MyFlowAudit> audit_entrys) {
        this.audit_entrys = audit_entrys;
    }

    public RealmList<MyFlowAudit> getAudits() {
        return audits;
    }

    public void setAudits(RealmList<MyFlowAudit> audits) {
        this.audits = audits;
    }

    public RealmList<MyCustomFlowField> getFields() {
        return fields;
    }

    public void setFields(RealmList<MyCustomFlowField> fields) {
        this.fields = fields;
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

    public long getB_id() {
        return b_id;
    }

    public void setB_id(long b_id) {
        this.b_id = b_id;
    }

    /**
     * The id is the Realm primary key, so two records with the same id map to one stored row.
     */
    public long getId() {
        return id;
    }

    /**
     * Realm forbids changing the primary key of a managed object, so call this only on an
     * unmanaged instance, before it is copied into Realm.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean isIf_can_audit() {
        return if_can_audit;
    }

    public void setIf_can_audit(boolean if_can_audit) {
        this.if_can_audit = if_can_audit;
    }

    public boolean isIf_can_auditor_edit() {
        return if_can_auditor_edit;
    }

    public void setIf_can_auditor_edit(boolean if_can_auditor_edit) {
        this.if_can_auditor_edit = if_can_auditor_edit;
    }

    public boolean isIf_can_back() {
        return if_can_back;
    }

    public void setIf_can_back(boolean if_can_back) {
        this.if_can_back = if_can_back;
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

    public boolean isIf_can_praise() {
        return if_can_praise;
    }

    public void setIf_can_praise(boolean if_can_praise) {
        this.if_can_praise = if_can_praise;
    }

    public boolean isIf_can_restart() {
        return if_can_restart;
    }

    public void setIf_can_restart(boolean if_can_restart) {
        this.if_can_restart = if_can_restart;
    }

    public boolean isIf_can_to_afr() {
        return if_can_to_afr;
    }

    public void setIf_can_to_afr(boolean if_can_to_afr) {
        this.if_can_to_afr = if_can_to_afr;
    }

    public boolean isIf_can_to_task() {
        return if_can_to_task;
    }

    public void setIf_can_to_task(boolean if_can_to_task) {
        this.if_can_to_task = if_can_to_task;
    }

    public boolean isIf_can_transfer() {
        return if_can_transfer;
    }

    public void setIf_can_transfer(boolean if_can_transfer) {
        this.if_can_transfer = if_can_transfer;
    }

    public boolean isIf_can_unaudit() {
        return if_can_unaudit;
    }

    public void setIf_can_unaudit(boolean if_can_unaudit) {
        this.if_can_unaudit = if_can_unaudit;
    }

    public boolean isIf_can_urge() {
        return if_can_urge;
    }

    public void setIf_can_urge(boolean if_can_urge) {
        this.if_can_urge = if_can_urge;
    }

    public boolean is_complete_data() {
        return is_complete_data;
    }

    public void setIs_complete_data(boolean is_complete_data) {
        this.is_complete_data = is_complete_data;
    }

    /**
     * Returns the raw int; no mapping to a boolean is done here.
     */
    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public boolean is_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public double getLeave_days() {
        return leave_days;
    }

    public void setLeave_days(double leave_days) {
        this.leave_days = leave_days;
    }

    public int getLeave_id() {
        return leave_id;
    }

    public void setLeave_id(int leave_id) {
        this.leave_id = leave_id;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public boolean isLink_afr() {
        return link_afr;
    }

    public void setLink_afr(boolean link_afr) {
        this.link_afr = link_afr;
    }

    public long getLink_afr_postid() {
        return link_afr_postid;
    }

    public void setLink_afr_postid(long link_afr_postid) {
        this.link_afr_postid = link_afr_postid;
    }

    public boolean isLink_feeapply() {
        return link_feeapply;
    }

    public void setLink_feeapply(boolean link_feeapply) {
        this.link_feeapply = link_feeapply;
    }

    public long getLink_feeapply_postid() {
        return link_feeapply_postid;
    }

    public void setLink_feeapply_postid(long link_feeapply_postid) {
        this.link_feeapply_postid = link_feeapply_postid;
    }

    public boolean isLink_task() {
        return link_task;
    }

    public void setLink_task(boolean link_task) {
        this.link_task = link_task;
    }

    public long getLink_task_postid() {
        return link_task_postid;
    }

    public void setLink_task_postid(long link_task_postid) {
        this.link_task_postid = link_task_postid;
    }

    public int getLinked_task() {
        return linked_task;
    }

    public void setLinked_task(int linked_task) {
        this.linked_task = linked_task;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public String getRelation_data() {
        return relation_data;
    }

    public void setRelation_data(String relation_data) {
        this.relation_data = relation_data;
    }

    /**
     * Returns 0 unless setRelation_type was called with another value.
     */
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

    public String getWf_name() {
        return wf_name;
    }

    public void setWf_name(String wf_name) {
        this.wf_name = wf_name;
    }

    public long getWf_template_id() {
        return wf_template_id;
    }

    public void setWf_template_id(long wf_template_id) {
        this.wf_template_id = wf_template_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the raw String form of the mentioned users; nothing here parses it into MyUser
     * objects.
     */
    public String getAt_users() {
        return at_users;
    }

    public void setAt_users(String at_users) {
        this.at_users = at_users;
    }

    /**
     * A long can't be null, so an unset value reads 0, which the class comment groups with null
     * when it describes the audit time order.
     */
    public void setAudit_agree_type(long audit_agree_type) {
        this.audit_agree_type = audit_agree_type;
    }

    public long getAudit_agree_type() {
        return audit_agree_type;
    }

    public String getSaler_fullname() {
        return saler_fullname;
    }

    public void setSaler_fullname(String saler_fullname) {
        this.saler_fullname = saler_fullname;
    }

    public long getSaler_id() {
        return saler_id;
    }

    public void setSaler_id(long saler_id) {
        this.saler_id = saler_id;
    }

    /**
     * Independent of getBusiness; the linked object's own id isn't read here, so the two can
     * differ if set apart.
     */
    public long getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(long business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public long getContract_id() {
        return contract_id;
    }

    public void setContract_id(long contract_id) {
        this.contract_id = contract_id;
    }

    public String getContract_bill_no() {
        return contract_bill_no;
    }

    public void setContract_bill_no(String contract_bill_no) {
        this.contract_bill_no = contract_bill_no;
    }

    public long getExpect_backsection_id() {
        return expect_backsection_id;
    }

    public void setExpect_backsection_id(long expect_backsection_id) {
        this.expect_backsection_id = expect_backsection_id;
    }

    public double getExpect_backsection_amount() {
        return expect_backsection_amount;
    }

    public void setExpect_backsection_amount(double expect_backsection_amount) {
        this.expect_backsection_amount = expect_backsection_amount;
    }

    /**
     * The text is returned exactly as set; this class does not build it from fields or entry.
     */
    public String getField_data_text() {
        return field_data_text;
    }

    public void setField_data_text(String field_data_text) {
        this.field_data_text = field_data_text;
    }

    public String getCurrency_key() {
        return currency_key;
    }

    public void setCurrency_key(String currency_key) {
        this.currency_key = currency_key;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    /**
     * Returns the account id as text, unlike the long ids elsewhere in this class.
     */
    public String getReceive_account_id() {
        return receive_account_id;
    }

    public void setReceive_account_id(String receive_account_id) {
        this.receive_account_id = receive_account_id;
    }

    public String getReceive_account() {
        return receive_account;
    }

    public void setReceive_account(String receive_account) {
        this.receive_account = receive_account;
    }

    public String getSource_bill_no() {
        return source_bill_no;
    }

    public void setSource_bill_no(String source_bill_no) {
        this.source_bill_no = source_bill_no;
    }

    public String getSource_bill_data() {
        return source_bill_data;
    }

    public void setSource_bill_data(String source_bill_data) {
        this.source_bill_data = source_bill_data;
    }

    /**
     * amount_former is a separate double beside amount; setting one never changes the other.
     */
    public double getAmount_former() {
        return amount_former;
    }

    public void setAmount_former(double amount_former) {
        this.amount_former = amount_former;
    }

    public String getAudit_date() {
        return audit_date;
    }

    public void setAudit_date(String audit_date) {
        this.audit_date = audit_date;
    }

    /**
     * Reads the flag declared among the if_can_ fields; it is false until set.
     */
    public boolean is_need_audit() {
        return is_need_audit;
    }

    public void setIs_need_audit(boolean is_need_audit) {
        this.is_need_audit = is_need_audit;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    /**
     * Returns 0 until set, the Java default for long.
     */
    public long getData_id() {
        return data_id;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getObject_key() {
        return object_key;
    }

}
