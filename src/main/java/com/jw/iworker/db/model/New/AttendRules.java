/*
 * Bundles four integer attendance rule values (late, leave_early, sign and sign_out), each 0 until
 * set. It has no logic, so whatever the numbers mean is applied by the code that reads them.
 */
package com.jw.iworker.db.model.New;

/**
 * 考勤规则(迟到、早退等)
 */
public class AttendRules {

    private int late;
    private int leave_early;
    private int sign;
    private int sign_out;

    public int getLate() {
        return late;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public int getLeave_early() {
        return leave_early;
    }

    public void setLeave_early(int leave_early) {
        this.leave_early = leave_early;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getSign_out() {
        return sign_out;
    }

    public void setSign_out(int sign_out) {
        this.sign_out = sign_out;
    }
}
