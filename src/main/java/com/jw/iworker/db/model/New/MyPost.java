/*
 * Persists one post as a Realm row: scalar columns for counters, flags and text, to-one links to
 * the author, group and media, and RealmList links to files, pictures, vote options and survey
 * records. Accessors only assign and return values. On managed objects Realm's proxy overrides
 * them and the setters need an open write transaction. Keyed by id, so an update-style save
 * replaces the stored post with the same id.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 动态
 */
public class MyPost extends RealmObject {

    /**
     * Primary key; Realm indexes it and refuses a second post with the same value on plain insert.
     */
    @PrimaryKey
    private long id;
    /**
     * Counter columns such as all_hit, all_p_hit, comments and praises are ints that default to 0
     * and are not kept in step with any list here; each holds only what its setter stored.
     */
    private int all_hit;
    private int all_p_hit;
    private int apptype;
    private int comments;
    private String content;
    /**
     * created_at, endtime and lastreply are double columns whose unit this class does not fix;
     * unset values read 0.0.
     */
    private double created_at;
    private double endtime;
    /**
     * On an object built with new, this list is null until a setter supplies one; once saved,
     * Realm holds its items as linked PostFile rows.
     */
    private RealmList<PostFile> files;
    private MyGroup group;
    private boolean group_can_view;
    /**
     * Stored apart from the group link above; setting one does not change the other.
     */
    private long groupid;
    private boolean if_can_delete;
    private boolean if_can_praise;
    private boolean is_end;
    /**
     * is_media is an int, not a boolean like is_vote and is_end, so callers compare it against
     * numbers.
     */
    private int is_media;
    private boolean is_vote;
    private double lastreply;
    private MyMedia media;
    /**
     * Vote options, kept as linked rows, with the same null-until-set rule as the other lists.
     */
    private RealmList<MyVoteOption> opt_list;
    private RealmList<PostPicture> pictures;
    private int praises;
    private String relation_data;
    private String sound_url;
    private String source;
    /**
     * su_records and su_title hold survey rows; MySurveyQuest declares no fields, so each linked
     * record carries no column data of its own.
     */
    private RealmList<MySurveyQuest> su_records;
    private RealmList<MySurvey> su_title;
    private String text;
    private String title;
    private int type;
    /**
     * Author link; null until set, in which case getUser returns null and callers must check
     * before use.
     */
    private MyUser user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAll_hit() {
        return all_hit;
    }

    public void setAll_hit(int all_hit) {
        this.all_hit = all_hit;
    }

    public int getAll_p_hit() {
        return all_p_hit;
    }

    public void setAll_p_hit(int all_p_hit) {
        this.all_p_hit = all_p_hit;
    }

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

    public double getEndtime() {
        return endtime;
    }

    public void setEndtime(double endtime) {
        this.endtime = endtime;
    }

    public RealmList<PostFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<PostFile> files) {
        this.files = files;
    }

    public MyGroup getGroup() {
        return group;
    }

    public void setGroup(MyGroup group) {
        this.group = group;
    }

    public boolean isGroup_can_view() {
        return group_can_view;
    }

    public void setGroup_can_view(boolean group_can_view) {
        this.group_can_view = group_can_view;
    }

    public long getGroupid() {
        return groupid;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public boolean isIf_can_delete() {
        return if_can_delete;
    }

    public void setIf_can_delete(boolean if_can_delete) {
        this.if_can_delete = if_can_delete;
    }

    public boolean isIf_can_praise() {
        return if_can_praise;
    }

    public void setIf_can_praise(boolean if_can_praise) {
        this.if_can_praise = if_can_praise;
    }

    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public int getIs_media() {
        return is_media;
    }

    public void setIs_media(int is_media) {
        this.is_media = is_media;
    }

    public boolean is_vote() {
        return is_vote;
    }

    public void setIs_vote(boolean is_vote) {
        this.is_vote = is_vote;
    }

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public MyMedia getMedia() {
        return media;
    }

    public void setMedia(MyMedia media) {
        this.media = media;
    }

    public RealmList<MyVoteOption> getOpt_list() {
        return opt_list;
    }

    public void setOpt_list(RealmList<MyVoteOption> opt_list) {
        this.opt_list = opt_list;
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

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public RealmList<MySurveyQuest> getSu_records() {
        return su_records;
    }

    public void setSu_records(RealmList<MySurveyQuest> su_records) {
        this.su_records = su_records;
    }

    public RealmList<MySurvey> getSu_title() {
        return su_title;
    }

    public void setSu_title(RealmList<MySurvey> su_title) {
        this.su_title = su_title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyUser getUser() {
        return user;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
