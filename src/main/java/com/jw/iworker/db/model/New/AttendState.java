/*
 * Carries one day's sign-in status. It holds whether signing in and signing out are currently
 * allowed, a numeric date, a detail record for each action and a text state for each. Both flags
 * start false and both detail models start null, so a fresh instance reads as neither action
 * allowed and nothing recorded.
 */
package com.jw.iworker.db.model.New;

/**
 * 当天的签到状态
 */
public class AttendState {

    private boolean canSign;
    private boolean canSignOut;
    /**
     * Stored as a double rather than the String used by AttendSetting's date.
     */
    private double date;
    /**
     * Null until the day's sign-in detail is set, so readers must check for null before use; the
     * same holds for signOutDetailModel.
     */
    private AttendSignDetailModel signDetailModel;
    private AttendSignDetailModel signOutDetailModel;
    private String signOutState;
    private String signState;

    public boolean isCanSign() {
        return canSign;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    public boolean isCanSignOut() {
        return canSignOut;
    }

    public void setCanSignOut(boolean canSignOut) {
        this.canSignOut = canSignOut;
    }

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public AttendSignDetailModel getSignDetailModel() {
        return signDetailModel;
    }

    public void setSignDetailModel(AttendSignDetailModel signDetailModel) {
        this.signDetailModel = signDetailModel;
    }

    public AttendSignDetailModel getSignOutDetailModel() {
        return signOutDetailModel;
    }

    public void setSignOutDetailModel(AttendSignDetailModel signOutDetailModel) {
        this.signOutDetailModel = signOutDetailModel;
    }

    public String getSignOutState() {
        return signOutState;
    }

    public void setSignOutState(String signOutState) {
        this.signOutState = signOutState;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }
}
