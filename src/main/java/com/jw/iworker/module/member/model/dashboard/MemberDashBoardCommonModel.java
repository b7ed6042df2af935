/*
 * Holds the common parameters for a dashboard: id_type and id, date_type, a name, guid_key, and a
 * list of module strings. The numbers default to 0 and the references stay null until they are
 * set.
 */
package com.jw.iworker.module.member.model.dashboard;

import java.io.Serializable;
import java.util.List;

public class MemberDashBoardCommonModel implements Serializable {

    private int id_type;
    private long id;
    private int date_type;
    private String name;
    private String guid_key;
    /**
     * Null until setModule is called. getModule returns this same list, so any change made through
     * it changes the model.
     */
    private List<String> module;

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuid_key() {
        return guid_key;
    }

    public void setGuid_key(String guid_key) {
        this.guid_key = guid_key;
    }

    public List<String> getModule() {
        return module;
    }

    public void setModule(List<String> module) {
        this.module = module;
    }
}
