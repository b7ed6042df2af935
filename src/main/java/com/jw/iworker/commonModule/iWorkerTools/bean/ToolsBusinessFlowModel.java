/*
 * Holds the parsed bill flow data of a detail page: the flow, view data and button permissions as
 * raw strings, the template built from view_item, the lock flag, and the files and pictures
 * strings. ToolsBusinessFlowDetailHelper.detailBusinessFlowData fills it; the class itself only
 * stores and returns values.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import java.io.Serializable;

/**
 * @describe 单据流程数据实体类
 */


public class ToolsBusinessFlowModel implements Serializable{

    //详情页中单据流程
    private String businessflow;
    //详情页中需要的各种具体数据
    private String view_data;
    //详情页中所需的按钮权限
    private String button_auth;
    //流程详情页对应模板数据
    private TemplateBean templateBean;
    //表示是否需要锁定布局(0:不需要锁定，1:需要锁定)
    private int lock_view;
    /**
     * Copied unparsed from the files and pictures keys of the flow JSON; null when the key was
     * absent.
     */
    private String files;
    private String pictures;

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setTemplateBean(TemplateBean templateBean) {
        this.templateBean = templateBean;
    }

    /**
     * Null when the flow JSON had no view_item or its value was null, so check before use.
     */
    public TemplateBean getTemplateBean() {
        return templateBean;
    }

    public String getButton_auth() {
        return button_auth;
    }

    public void setButton_auth(String button_auth) {
        this.button_auth = button_auth;
    }

    public String getView_data() {
        return view_data;
    }

    public void setView_data(String view_data) {
        this.view_data = view_data;
    }

    public String getBusinessflow() {
        return businessflow;
    }

    public void setBusinessflow(String businessflow) {
        this.businessflow = businessflow;
    }

    /**
     * Returns 0, meaning no lock, when lock_view was never set, since an int field starts at 0.
     */
    public int getLock_view() {
        return lock_view;
    }

    public void setLock_view(int lock_view) {
        this.lock_view = lock_view;
    }
}
