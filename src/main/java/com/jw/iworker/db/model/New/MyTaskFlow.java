/*
 * Persists one task flow as a Realm row keyed by id. It holds scalar columns for dates, counts and
 * state, to-one links to the user and to a sign-in record, and RealmList links to copied users,
 * files and pictures. It also holds a long run of boolean permission flags. Every accessor only
 * assigns or returns a value. No method checks one column against another, so keeping state in
 * line with the flags, or copy_user_num in line with copy_users, is up to whoever fills the
 * object.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 任务流
 */
public class MyTaskFlow extends RealmObject {

    /**
     * Realm primary key; an update-style save replaces the stored flow with this id, while a plain
     * insert of a duplicate fails.
     */
    @PrimaryKey
    private long id;
    /**
     * apptype is an int code stored as given; this class assigns no meaning to its values.
     */
    private int apptype;
    private String assignContent;
    /**
     * To-one link to a MySignInfo row; storing the flow also stores that record, and the link is
     * null until set.
     */
    private MySignInfo attend_record;
    private int comments;
    /**
     * A separate int count; nothing here recalculates it from copy_users, so the two can differ if
     * only one is set.
     */
    private int copy_user_num;
    /**
     * Linked MyUser rows; on an object made with new this list stays null until setCopy_users is
     * called.
     */
    private RealmList<MyUser> copy_users;
    /**
     * created_at, start_date and end_date are double columns whose unit this class does not fix;
     * unset dates read 0.0.
     */
    private double created_at;
    private int current_level;
    private double end_date;
    /**
     * fields and nodes are each held as a single string; this class stores them as text and never
     * parses them.
     */
    private String fields;
    private RealmList<PostFile> files;
    private boolean group_can_view;
    /**
     * groupid is an int here, while MyPost keeps its groupid as a long, so values above
     * 2,147,483,647 fit there but not here.
     */
    private int groupid;
    /**
     * Each if_can_* flag is an independent boolean column that defaults to false, so a flag never
     * written reads false.
     */
    private boolean if_can_accept;
    private boolean if_can_callback;
    private boolean if_can_claim;
    private boolean if_can_copy;
    private boolean if_can_delete;
    private boolean if_can_edit;
    private boolean if_can_finish;
    private boolean if_can_pause;
    private boolean if_can_praise;
    private boolean if_can_reject;
    private boolean if_can_reply;
    private boolean if_can_restart;
    private boolean if_can_resume;
    private boolean if_can_stop;
    /**
     * take_attend and take_photo follow the same rule as the other flags: stored as given and
     * never derived from state.
     */
    private boolean if_can_take_attend;
    private boolean if_can_take_photo;
    private boolean if_can_transfer;
    private boolean if_can_urge;
    /**
     * is_media is an int while is_whole beside it is a boolean; that boolean's getter is
     * getIs_whole, not an is-prefixed name like the flags above.
     */
    private int is_media;
    private boolean is_whole;
    /**
     * lastreply is stored as a String here, unlike the double lastreply in MyPost and MySignInfo,
     * so the two cannot be compared without conversion.
     */
    private String lastreply;
    private String name;
    private String nodes;
    /**
     * Picture rows linked as a list; null on a new object until set, like files.
     */
    private RealmList<PostPicture> pictures;
    private int praises;
    /**
     * relation_taskflow, relation_taskflow_category and relation_type are three independent
     * columns; setting one does not set or clear the others.
     */
    private boolean relation_taskflow;
    private String relation_taskflow_category;
    private int relation_type;
    private String source;
    private double start_date;
    /**
     * state is an int and stateDescription a separate string; this class does not derive one from
     * the other, so both must be set together to stay in step.
     */
    private int state;
    private String stateDescription;
    /**
     * taskflow_id is a plain long, distinct from the primary key id; two rows may share a
     * taskflow_id because only id is kept unique.
     */
    private long taskflow_id;
    private String text;
    /**
     * User link; null until set, so getUser may return null.
     */
    private MyUser user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public String getAssignContent() {
        return assignContent;
    }

    public void setAssignContent(String assignContent) {
        this.assignContent = assignContent;
    }

    public MySignInfo getAttend_record() {
        return attend_record;
    }

    public void setAttend_record(MySignInfo attend_record) {
        this.attend_record = attend_record;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getCopy_user_num() {
        return copy_user_num;
    }

    public void setCopy_user_num(int copy_user_num) {
        this.copy_user_num = copy_user_num;
    }

    public RealmList<MyUser> getCopy_users() {
        return copy_users;
    }

    public void setCopy_users(RealmList<MyUser> copy_users) {
        this.copy_users = copy_users;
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

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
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

    public boolean isIf_can_accept() {
        return if_can_accept;
    }

    public void setIf_can_accept(boolean if_can_accept) {
        this.if_can_accept = if_can_accept;
    }

    public boolean isIf_can_callback() {
        return if_can_callback;
    }

    public void setIf_can_callback(boolean if_can_callback) {
        this.if_can_callback = if_can_callback;
    }

    public boolean isIf_can_claim() {
        return if_can_claim;
    }

    public void setIf_can_claim(boolean if_can_claim) {
        this.if_can_claim = if_can_claim;
    }

    public boolean isIf_can_copy() {
        return if_can_copy;
    }

    public void setIf_can_copy(boolean if_can_copy) {
        this.if_can_copy = if_can_copy;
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

    public boolean isIf_can_finish() {
        return if_can_finish;
    }

    public void setIf_can_finish(boolean if_can_finish) {
        this.if_can_finish = if_can_finish;
    }

    public boolean isIf_can_pause() {
        return if_can_pause;
    }

    public void setIf_can_pause(boolean if_can_pause) {
        this.if_can_pause = if_can_pause;
    }

    public boolean isIf_can_praise() {
        return if_can_praise;
    }

    public void setIf_can_praise(boolean if_can_praise) {
        this.if_can_praise = if_can_praise;
    }

    public boolean isIf_can_reject() {
        return if_can_reject;
    }

    public void setIf_can_reject(boolean if_can_reject) {
        this.if_can_reject = if_can_reject;
    }

    public boolean isIf_can_reply() {
        return if_can_reply;
    }

    public void setIf_can_reply(boolean if_can_reply) {
        this.if_can_reply = if_can_reply;
    }

    public boolean isIf_can_restart() {
        return if_can_restart;
    }

    public void setIf_can_restart(boolean if_can_restart) {
        this.if_can_restart = if_can_restart;
    }

    public boolean isIf_can_resume() {
        return if_can_resume;
    }

    public void setIf_can_resume(boolean if_can_resume) {
        this.if_can_resume = if_can_resume;
    }

    public boolean isIf_can_stop() {
        return if_can_stop;
    }

    public void setIf_can_stop(boolean if_can_stop) {
        this.if_can_stop = if_can_stop;
    }

    public boolean isIf_can_take_attend() {
        return if_can_take_attend;
    }

    public void setIf_can_take_attend(boolean if_can_take_attend) {
        this.if_can_take_attend = if_can_take_attend;
    }

    public boolean isIf_can_take_photo() {
        return if_can_take_photo;
    }

    public void setIf_can_take_photo(boolean if_can_take_photo) {
        this.if_can_take_photo = if_can_take_photo;
    }

    public boolean isIf_can_transfer() {
        return if_can_transfer;
    }

    public void setIf_can_transfer(boolean if_can_transfer) {
        this.if_can_transfer = if_can_transfer;
    }

    public boolean isIf_can_urge() {
        return if_can_urge;
    }

    public void setIf_can_urge(boolean if_can_urge) {
        this.if_can_urge = if_can_urge;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public boolean getIs_whole() {
        return is_whole;
    }

    public void setIs_whole(boolean is_whole) {
        this.is_whole = is_whole;
    }

    public String getLastreply() {
        return lastreply;
    }

    public void setLastreply(String lastreply) {
        this.lastreply = lastreply;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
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

    public boolean isRelation_taskflow() {
        return relation_taskflow;
    }

    public void setRelation_taskflow(boolean relation_taskflow) {
        this.relation_taskflow = relation_taskflow;
    }

    public String getRelation_taskflow_category() {
        return relation_taskflow_category;
    }

    public void setRelation_taskflow_category(String relation_taskflow_category) {
        this.relation_taskflow_category = relation_taskflow_category;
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

    /**
     * Only writes state; stateDescription and the if_can_* flags keep whatever values they had.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public void setStateDescription(String stateDescription) {
        this.stateDescription = stateDescription;
    }

    public long getTaskflow_id() {
        return taskflow_id;
    }

    public void setTaskflow_id(long taskflow_id) {
        this.taskflow_id = taskflow_id;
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
