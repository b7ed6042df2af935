/*
 * Holds one entry of a share breakdown: an id and id_type, a name, and two numbers, percent_data
 * and data. All fields are plain properties.
 */
package com.jw.iworker.module.member.model;

import java.io.Serializable;

public class MemberTypeRadioModel implements Serializable {

    private long id;
    private int id_type;
    private String name;
    /**
     * Stored separately from data. Nothing here works out one from the other, so the two agree
     * only if the source gives matching values.
     */
    private double percent_data;
    private double data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPercent_data() {
        return percent_data;
    }

    public void setPercent_data(double percent_data) {
        this.percent_data = percent_data;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
