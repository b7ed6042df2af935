/*
 * Persists a business opportunity in Realm, keyed by id. It links to other rows: the customer, the
 * manager and team users, the phase, the source, custom field values, files and pictures. It also
 * holds amount and possibility as text, timestamps as doubles, coordinates, permission flags and
 * relation flags. There is no logic, and every getter returns the stored value, so defaults of 0,
 * false or null show through until set.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 商机
 */
public class MyBusiness extends RealmObject implements Serializable {

    /**
     * As primary key, a save through copyToRealmOrUpdate replaces the row with the same id, while
     * copyToRealm with an existing id fails. b_id is a separate long and is not the key.
     */
    @PrimaryKey
    private long id;
    /**
     * A String, so it keeps whatever formatting the writer gave it and must be parsed before any
     * arithmetic.
     */
    private String amount;
    private int apptype;
    private long b_id;
    private String business_name;
    /**
     * Links to a MyBusinessSource row; that class has no primary key, so each business copied into
     * Realm adds its own new source row instead of reusing one.
     */
    private MyBusinessSource business_source;
    private boolean can_view;
    private int comments;
    /**
     * created_at, lastreply and signing_date are raw doubles, not Date objects, so comparing or
     * formatting them works on the number directly.
     */
    private double created_at;
    private MyCustomer customer;
    /**
     * Reuses CustomerFields, the same custom-value type held by contacts.
     */
    private RealmList<CustomerFields> fields;
    private RealmList<PostFile> files;
    private boolean group_can_view;
    private int groupid;
    /**
     * The four if_can_* flags default to false, so a business whose flags were never filled reads
     * as unable to close, delete, edit or restart.
     */
    private boolean if_can_close;
    private boolean if_can_delete;
    private boolean if_can_edit;
    private boolean if_can_restart;
    /**
     * The accessors for is_attend and is_complete_data are is_attend() and getIs_complete_data(),
     * unlike the isX form used by the other flags.
     */
    private boolean is_attend;
    private boolean is_complete_data;
    /**
     * An int rather than a boolean; the meaning of its values is set by the writing code.
     */
    private int is_media;
    private double lastreply;
    /**
     * lat and lng default to 0.0, so within this class an unset location cannot be told apart from
     * a real coordinate of 0.0.
     */
    private double lat;
    /**
     * link_customer, link_flow and link_project are independent booleans; nothing here ties them
     * to whether customer or other links are actually set.
     */
    private boolean link_customer;
    private boolean link_flow;
    private boolean link_project;
    private double lng;
    private MyUser manager;
    private String name;
    /**
     * Links to a MyBusinessPhase row, which has an int primary key. Saving a business with
     * copyToRealmOrUpdate therefore also updates the shared phase row with that id, and every
     * business linked to it sees the change.
     */
    private MyBusinessPhase phase;
    private RealmList<PostPicture> pictures;
    private String possibility;
    private int relation_type;
    private double signing_date;
    private String source;
    /**
     * state (int), status (String) and status_name (String) are stored separately, and this class
     * does not keep them in step.
     */
    private int state;
    private String status;
    private String status_name;
    /**
     * Each team member is a linked MyUser row, the same type as manager, so one user may appear in
     * both.
     */
    private RealmList<MyUser> team_users;
    private String text;
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public long getB_id() {
        return b_id;
    }

    public void setB_id(long b_id) {
        this.b_id = b_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public MyBusinessSource getBusiness_source() {
        return business_source;
    }

    public void setBusiness_source(MyBusinessSource business_source) {
        this.business_source = business_source;
    }

    public boolean isCan_view() {
        return can_view;
    }

    public void setCan_view(boolean can_view) {
        this.can_view = can_view;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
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

    public RealmList<CustomerFields> getFields() {
        return fields;
    }

    public void setFields(RealmList<CustomerFields> fields) {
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

    public boolean isIf_can_close() {
        return if_can_close;
    }

    public void setIf_can_close(boolean if_can_close) {
        this.if_can_close = if_can_close;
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

    public boolean isIf_can_restart() {
        return if_can_restart;
    }

    public void setIf_can_restart(boolean if_can_restart) {
        this.if_can_restart = if_can_restart;
    }

    public boolean is_attend() {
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

    public double getLastreply() {
        return lastreply;
    }

    public void setLastreply(double lastreply) {
        this.lastreply = lastreply;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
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

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public MyUser getManager() {
        return manager;
    }

    public void setManager(MyUser manager) {
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MyBusinessPhase getPhase() {
        return phase;
    }

    public void setPhase(MyBusinessPhase phase) {
        this.phase = phase;
    }

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public String getPossibility() {
        return possibility;
    }

    public void setPossibility(String possibility) {
        this.possibility = possibility;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public double getSigning_date() {
        return signing_date;
    }

    public void setSigning_date(double signing_date) {
        this.signing_date = signing_date;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public RealmList<MyUser> getTeam_users() {
        return team_users;
    }

    public void setTeam_users(RealmList<MyUser> team_users) {
        this.team_users = team_users;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
