/*
 * Realm object for one approval-flow template entry, held in FlowTypeModel.template under a
 * folder. It stores the template name as its primary key, together with folder, company, creator,
 * state and type fields. The class has only plain getters and setters and no logic.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FlowTypeItemModel extends RealmObject {
    /**
     * Keyed by name, so two templates with the same name cannot both be stored; an
     * insert-or-update with an existing name replaces the earlier entry.
     */
    @PrimaryKey
    private String name;
    /**
     * An int rather than a boolean, returned unchanged by getIs_system().
     */
    private int is_system;
    private int folder_type;
    private int state;
    private String creator_id;
    private String creator_name;
    private int template_id;
    /**
     * The creation time is kept as a String and is not parsed here.
     */
    private  String  creator_time;



    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    /**
     * Reads the same have_attach field as getHave_attach(), so the two always agree.
     */
    public boolean isHave_attach() {
        return have_attach;
    }

    /**
     * 文件夹的id  folder_id
     */
    private String folder_id;
    /**
     * 文件夹的名字  folder_name
     */
    private String folder_name;
    /**
     * 企业id     company_id
     */
    private String company_id;
    /**
     *   have_attach
     */
    private boolean have_attach;
    /**
     *   app_type
     */
    private String app_type;

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setHave_attach(boolean have_attach) {
        this.have_attach = have_attach;
    }

    public boolean getHave_attach() {
        return have_attach;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setFolder_type(int folder_type) {
        this.folder_type = folder_type;
    }

    public int getFolder_type() {
        return folder_type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getCreator_name() {
        return creator_name;
    }



    /**
     * A String type, held separately from app_type and folder_type; all three are stored exactly
     * as given.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setCreator_time(String creator_time) {
        this.creator_time = creator_time;
    }

    public String getCreator_time() {
        return creator_time;
    }

}
