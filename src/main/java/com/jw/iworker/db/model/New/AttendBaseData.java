/*
 * Holds the rules used when signing in for attendance. These are the thresholds in attendRules, an
 * allowed distance, a list of company addresses, and separate settings for signing in and signing
 * out. It is a plain object, not a Realm model, so it lives only in memory. Its companyAddresses
 * list is not tied to a database unless a caller does that.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;

/**
 * 签到的基本规则数据
 */
public class AttendBaseData {

    private AttendRules attendRules;
    /**
     * Defaults to 0 until set; this class fixes no unit and applies no check to the value.
     */
    private int attend_distance;
    private RealmList<ProjectType> companyAddresses;
    private AttendSetting signOutSetting;
    private AttendSetting signSetting;

    public AttendRules getAttendRules() {
        return attendRules;
    }

    public void setAttendRules(AttendRules attendRules) {
        this.attendRules = attendRules;
    }

    public int getAttend_distance() {
        return attend_distance;
    }

    public void setAttend_distance(int attend_distance) {
        this.attend_distance = attend_distance;
    }

    public RealmList<ProjectType> getCompanyAddresses() {
        return companyAddresses;
    }

    public void setCompanyAddresses(RealmList<ProjectType> companyAddresses) {
        this.companyAddresses = companyAddresses;
    }

    public AttendSetting getSignOutSetting() {
        return signOutSetting;
    }

    public void setSignOutSetting(AttendSetting signOutSetting) {
        this.signOutSetting = signOutSetting;
    }

    public AttendSetting getSignSetting() {
        return signSetting;
    }

    public void setSignSetting(AttendSetting signSetting) {
        this.signSetting = signSetting;
    }
}
