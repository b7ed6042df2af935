/*
 * Persists one phase option keyed by an int id. It records the owning company, a default value, a
 * grade, an is_used marker, a state, a type and a name.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 商机阶段(也用于请假类型等选项)
 */
public class MyBusinessPhase extends RealmObject implements Serializable {

    /**
     * With this int primary key, copyToRealmOrUpdate replaces the row that has the same id, and
     * every MyBusiness linking to that row sees the new values.
     */
    @PrimaryKey
    private int id;
    /**
     * Stored as an int here but as a long in AttendSetting, so comparing the two needs a widening
     * conversion.
     */
    private int company_id;
    private String default_value;
    private int grade;
    /**
     * An int rather than a boolean, so its values carry whatever meaning the writer gives them.
     */
    private int is_used;
    private String name;
    private int state;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
