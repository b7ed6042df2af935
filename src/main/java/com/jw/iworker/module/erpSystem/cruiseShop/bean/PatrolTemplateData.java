/*
 * Describes one patrol module with its ids, its name and the template it belongs to, plus its
 * check entries. Entries come in two forms: children is the typed list of PatrolChildren, while
 * childrenData is a string kept alongside it. The class never syncs the two, so callers must
 * update both when one changes.
 */
package com.jw.iworker.module.erpSystem.cruiseShop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个巡店项 (模块) 及其检查条目; childrenData 为已填写的条目数据 (JSON)
 */
public class PatrolTemplateData implements Serializable {
    private long id;
    private String name;
    private long company_id;
    private long template_id;
    private String template_name;
    /**
     * Raw text, unlike children, and setting one does not touch the other.
     */
    private String childrenData;
    private List<PatrolChildren> children;

    /**
     * 巡店项下的一个检查条目
     */
    public static class PatrolChildren implements Serializable {
        private long id;
        private String name;
        /**
         * A String flag compared as text by callers, like the is_require in PatrolChildrenData.
         */
        private String is_require;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_require() {
            return is_require;
        }

        public void setIs_require(String is_require) {
            this.is_require = is_require;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getChildrenData() {
        return childrenData;
    }

    public void setChildrenData(String childrenData) {
        this.childrenData = childrenData;
    }

    public List<PatrolChildren> getChildren() {
        return children;
    }

    public void setChildren(List<PatrolChildren> children) {
        this.children = children;
    }
}
