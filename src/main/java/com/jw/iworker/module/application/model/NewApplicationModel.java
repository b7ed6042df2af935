/*
 * Describes one application entry for a company as a Realm object, with a getter and setter for
 * each column. Realm uses the field names as column names by default, so the snake_case names are
 * also the stored column names. Renaming a field changes the schema. The only derived value is
 * getModel_type, which ignores the stored model_type for type-2 entries.
 */
package com.jw.iworker.module.application.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * When an instance is managed by Realm, its accessors read and write the database, so a setter on
 * a managed object must run inside a write transaction. A plain unmanaged instance is only an
 * ordinary Java object.
 */
public class NewApplicationModel extends RealmObject {

    @PrimaryKey
    private String id;
    /**
     * Primitive fields such as this one read as 0 or false when never set, while String fields
     * read as null.
     */
    private long company_id;
    private int application_id;
    private String name;
    private String app_version;
    private String down_mix_app_url;
    private String classX;
    private String model;
    private String is_my_app;
    private String url;
    private String logo;
    private String model_type;
    /**
     * Stored as a primitive boolean, so an entry whose click flag was never set reads as not
     * clickable.
     */
    private boolean if_can_click_app;
    private String click_app_error_msg;
    private String model_type_name;
    private String system_type;
    private String data_id;
    private String view_level;
    private String detail_url;
    private String sort_order;
    private String last_modify_date;
    private String object_key;
    private String view_key;
    private String root_view_key;
    private int view_type;
    private String title;
    /**
     * Stored like the other columns, but its setter sits apart at the end of the class with no
     * other special handling.
     */
    private int drawableResId;
    private String img;
    private int type;//应用类型，2 为混合应用包
    /**
     * A long counter with no derived logic; the value is stored and returned unchanged.
     */
    private long num;

    public boolean isIf_can_click_app() {
        return if_can_click_app;
    }

    public void setIf_can_click_app(boolean if_can_click_app) {
        this.if_can_click_app = if_can_click_app;
    }

    public String getClick_app_error_msg() {
        return click_app_error_msg;
    }

    public void setClick_app_error_msg(String click_app_error_msg) {
        this.click_app_error_msg = click_app_error_msg;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDown_mix_app_url() {
        return down_mix_app_url;
    }

    public void setDown_mix_app_url(String down_mix_app_url) {
        this.down_mix_app_url = down_mix_app_url;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public int getApplication_id() {
        return application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIs_my_app() {
        return is_my_app;
    }

    public void setIs_my_app(String is_my_app) {
        this.is_my_app = is_my_app;
    }

    /**
     * A type of 2 takes priority: the getter returns "third_max_app" even if model_type holds
     * something else or is null. For example, an entry with type 2 and model_type "x" reports
     * "third_max_app", while type 1 with "x" reports "x". setModel_type still stores its argument,
     * which shows up again if type later changes.
     */
    public String getModel_type() {
        //混合应用
        if (this.type == 2) {
            return "third_max_app";
        }
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public String getModel_type_name() {
        return model_type_name;
    }

    public void setModel_type_name(String model_type_name) {
        this.model_type_name = model_type_name;
    }

    public String getSystem_type() {
        return system_type;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public String getView_level() {
        return view_level;
    }

    public void setView_level(String view_level) {
        this.view_level = view_level;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getLast_modify_date() {
        return last_modify_date;
    }

    public void setLast_modify_date(String last_modify_date) {
        this.last_modify_date = last_modify_date;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    public String getRoot_view_key() {
        return root_view_key;
    }

    public void setRoot_view_key(String root_view_key) {
        this.root_view_key = root_view_key;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

}
