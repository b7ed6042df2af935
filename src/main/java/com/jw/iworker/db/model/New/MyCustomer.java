/*
 * Realm model of a customer record. It combines scalar details (name, address, contact person,
 * location, type and property labels) with links to other Realm objects: contact lists, extra
 * fields, files, pictures, a managing MyUser and a list of viewing users. Every member is a plain
 * accessor with no checks or derived values. Several flags named like permissions (can_view,
 * if_can_edit, if_can_delete) are stored as given and never computed here.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 客户
 */
public class MyCustomer extends RealmObject implements Serializable {

    /**
     * Primary key. One row per id, with 0 as the Java default when unset.
     */
    @PrimaryKey
    private long id;
    /**
     * Integer code stored as given. No values are checked or interpreted in this class.
     */
    private int apptype;
    private boolean can_view;
    private String city;
    private int comments;
    /**
     * RealmList links. On an unmanaged object these stay null until a setter assigns them. On a
     * managed object Realm returns a live list, and adding or removing items must happen inside a
     * write transaction.
     */
    private RealmList<CustomerContacts> contacts;
    private double created_at;
    private String customer_address;
    /**
     * A long kept separately from the primary key id. Nothing in this class ties the two together.
     */
    private long customer_id;
    private String customer_name;
    private String customer_note;
    private String customer_type_name;
    private String fax;
    private RealmList<CustomerFields> fields;
    private RealmList<PostFile> files;
    /**
     * group_can_view sits beside can_view as a separate flag. Neither is derived from the other.
     */
    private boolean group_can_view;
    private int groupid;
    private boolean if_can_delete;
    private boolean if_can_edit;
    private boolean is_attend;
    private boolean is_complete_data;
    private int is_media;
    /**
     * Stored as a double like created_at. Both pass through the accessors without conversion.
     */
    private double lastreply;
    /**
     * lat and lng are doubles that default to 0.0 when never set, so an unset location reads as
     * the point 0,0.
     */
    private double lat;
    private boolean link_customer;
    private String link_email;
    private boolean link_flow;
    private String link_man;
    private String link_phone;
    private String link_position;
    private boolean link_project;
    private double lng;
    /**
     * Single optional link to a MyUser. Null means no manager is attached.
     */
    private MyUser manager;
    private RealmList<PostPicture> pictures;
    private int property;
    private String property_name;
    private String province;
    private int relation_type;
    private String source;
    private String text;
    private String type;
    /**
     * Link list to MyUser rows, the same type used by manager. The same user may appear both here
     * and as manager.
     */
    private RealmList<MyUser> view_users;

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

    /**
     * isCan_view and getCan_view both read the same can_view field, so either gives the same
     * result.
     */
    public boolean isCan_view() {
        return can_view;
    }

    public boolean getCan_view() {
        return can_view;
    }

    public void setCan_view(boolean can_view) {
        this.can_view = can_view;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public RealmList<CustomerContacts> getContacts() {
        return contacts;
    }

    public void setContacts(RealmList<CustomerContacts> contacts) {
        this.contacts = contacts;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_note() {
        return customer_note;
    }

    public void setCustomer_note(String customer_note) {
        this.customer_note = customer_note;
    }

    public String getCustomer_type_name() {
        return customer_type_name;
    }

    public void setCustomer_type_name(String customer_type_name) {
        this.customer_type_name = customer_type_name;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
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

    /**
     * Accessor for is_attend without a get or is prefix. It returns the stored field as is.
     */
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

    /**
     * Though named like a flag, is_media is an int, not a boolean, so values other than 0 and 1
     * can be stored.
     */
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

    public String getLink_email() {
        return link_email;
    }

    public void setLink_email(String link_email) {
        this.link_email = link_email;
    }

    public boolean isLink_flow() {
        return link_flow;
    }

    public void setLink_flow(boolean link_flow) {
        this.link_flow = link_flow;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getLink_position() {
        return link_position;
    }

    public void setLink_position(String link_position) {
        this.link_position = link_position;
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

    public RealmList<PostPicture> getPictures() {
        return pictures;
    }

    public void setPictures(RealmList<PostPicture> pictures) {
        this.pictures = pictures;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public RealmList<MyUser> getView_users() {
        return view_users;
    }

    public void setView_users(RealmList<MyUser> view_users) {
        this.view_users = view_users;
    }
}
