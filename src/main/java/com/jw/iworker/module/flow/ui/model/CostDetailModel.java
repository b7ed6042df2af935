/*
 * Holds one cost entry: a hint name, a cost type id and name, start and end time strings, a use, a
 * note and a double amount.
 */
package com.jw.iworker.module.flow.ui.model;

import java.io.Serializable;

public class CostDetailModel implements Serializable {

    private String hintName;
    /**
     * A primitive int, 0 when unset, and not kept in step with costTypeName.
     */
    private int costTypeId;
    private String costTypeName;
    /**
     * Start and end times are plain strings; nothing here parses them or checks that the end
     * follows the start.
     */
    private String costStartTime;
    private String costEndTime;
    private String costUse;
    private String costNote;
    /**
     * A double, so amounts carry binary floating-point rounding.
     */
    private double costMoney;

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public int getCostTypeId() {
        return costTypeId;
    }

    public void setCostTypeId(int costTypeId) {
        this.costTypeId = costTypeId;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public String getCostStartTime() {
        return costStartTime;
    }

    public void setCostStartTime(String costStartTime) {
        this.costStartTime = costStartTime;
    }

    public String getCostEndTime() {
        return costEndTime;
    }

    public void setCostEndTime(String costEndTime) {
        this.costEndTime = costEndTime;
    }

    public String getCostUse() {
        return costUse;
    }

    public void setCostUse(String costUse) {
        this.costUse = costUse;
    }

    public String getCostNote() {
        return costNote;
    }

    public void setCostNote(String costNote) {
        this.costNote = costNote;
    }

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }
}
