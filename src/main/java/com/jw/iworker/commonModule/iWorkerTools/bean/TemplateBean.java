/*
 * Realm-persisted, serializable template record whose primary key is id.
 * TemplateBeanHelper.inviteTemplateWithDic fills or refreshes it from server JSON. The structured
 * payload fields, such as view_items, view_config, info, workflow_template and sender_appoint, are
 * kept as strings because the helper copies them with getString. They are parsed only where they
 * are used.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class TemplateBean extends RealmObject implements Serializable{

    @PrimaryKey
    private long id;

    private String show_name;//模板名称

    /**
     * JSON text copied verbatim from the server's view_items key; it is not parsed on this bean.
     */
    private String view_items;//模板数据

    private String view_key;//模板ID

    /**
     * Neither company_id nor view_type is copied by updateTemplateBeanForNet. A bean refreshed
     * from JSON keeps the value already stored, and a new one stays at 0.
     */
    private long company_id;//公司ID

    private String object_key;//键值

    private int view_type;//类型

    private String sender_appoint;

    /**
     * Read with getLongValue, so a template_id key present with a null value is stored as 0, not
     * left unchanged.
     */
    private long template_id;

    private String workflow_template;

    private String info;

    private String root_view_key;

    private String view_config;

    public String getView_config() {
        return view_config;
    }

    public void setView_config(String view_config) {
        this.view_config = view_config;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getView_items() {
        return view_items;
    }

    public void setView_items(String view_items) {
        this.view_items = view_items;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public String getSender_appoint() {
        return sender_appoint;
    }

    public void setSender_appoint(String sender_appoint) {
        this.sender_appoint = sender_appoint;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }

    public String getWorkflow_template() {
        return workflow_template;
    }

    public void setWorkflow_template(String workflow_template) {
        this.workflow_template = workflow_template;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRoot_view_key() {
        return root_view_key;
    }

    public void setRoot_view_key(String root_view_key) {
        this.root_view_key = root_view_key;
    }
}
