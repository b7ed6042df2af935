/*
 * Holds one slice of a consumption breakdown: a name, percent_data and data. No field is derived
 * from another.
 */
package com.jw.iworker.module.member.model.dashboard;

import java.io.Serializable;

public class MemberConsumptionRadioModel implements Serializable {

    private String name;
    /**
     * Not computed from data here, so the share and the amount come in separately.
     */
    private double percent_data;
    private double data;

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
