/*
 * Maps report-sort JSON through fastjson. The item list nests this same type, so one class holds
 * both categories and the reports under them. Because it is Serializable, a whole tree can be
 * placed in an Intent.
 */
package com.jw.iworker.module.homepage.ui.report.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 报表排序数据：一级为报表分类，item 为分类下的报表。state 为 1 表示启用（显示），其他为停用。
 * 用无参构造解析服务器数据；ReportSortActionView 用 ReportSortBean(true) 作启用/停用两个标题行的占位。
 */
public class ReportSortBean implements Serializable {

    private long id;
    private String title;
    private String logo;
    private int state;
    /**
     * Stays null when the parsed JSON carries no item field.
     */
    private List<ReportSortBean> item;

    /**
     * 标题占位行，不提交
     */
    private boolean nullData;

    public ReportSortBean() {
    }

    /**
     * Only this constructor sets nullData; beans made by the no-arg constructor keep false.
     */
    public ReportSortBean(boolean nullData) {
        this.nullData = nullData;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ReportSortBean> getItem() {
        return item;
    }

    public void setItem(List<ReportSortBean> item) {
        this.item = item;
    }

    /**
     * fastjson skips this property in both directions, so a placeholder never sends the flag to
     * the server and parsed beans keep false.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isNullData() {
        return nullData;
    }
}
