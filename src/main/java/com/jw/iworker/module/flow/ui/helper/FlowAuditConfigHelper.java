/*
 * Derives display data from an existing flow's audit list: a fresh copy of the audit entries with
 * state reset, the highest audit level, and a comma-joined line of approver names. The list and
 * the activity are fixed at construction and only read. The activity supplies string resources for
 * entries of types 11, 12 and 13 that have no usable user. Each method walks the list on its own,
 * so they can be called in any order.
 */
package com.jw.iworker.module.flow.ui.helper;

import android.app.Activity;

import com.jw.iworker.R;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowAuditConfigHelper {
    private List<MyFlowAudit> audits;
    private Activity activity;

    public FlowAuditConfigHelper(List<MyFlowAudit> audits, Activity activity) {
        this.audits = audits;
        this.activity = activity;
    }

    /**
     * Builds new MyFlowAudit objects instead of reusing the inputs, copying type and level and
     * setting state to 0. The user is copied only for types other than 11 and 12, so those two
     * come back without a user. Null entries are skipped, and an empty list gives null rather than
     * an empty list.
     */
    public List<MyFlowAudit> getCustomerLeave() {
        List<MyFlowAudit> mAuditEntrysArray = null;
        if (CollectionUtils.isNotEmpty(audits)) {
            mAuditEntrysArray = new ArrayList<>();
            for (MyFlowAudit entrysModel : audits) {
                if (entrysModel != null) {
                    if (entrysModel.getAudit_type() != 11 && entrysModel.getAudit_type() != 12) {
                        MyUser user = entrysModel.getUser();
                        MyFlowAudit mAuditEntrys = new MyFlowAudit();
                        mAuditEntrys.setAudit_type(entrysModel.getAudit_type());
                        mAuditEntrys.setLevel(entrysModel.getLevel());
                        mAuditEntrys.setUser(user);
                        mAuditEntrys.setState(0);
                        mAuditEntrysArray.add(mAuditEntrys);
                    } else if (entrysModel.getAudit_type() == 11) {
                        //开始跟进流程
                        MyFlowAudit mAuditEntrys = new MyFlowAudit();
                        mAuditEntrys.setAudit_type(entrysModel.getAudit_type());
                        mAuditEntrys.setLevel(entrysModel.getLevel());
                        mAuditEntrys.setState(0);
                        mAuditEntrysArray.add(mAuditEntrys);
                    } else if (entrysModel.getAudit_type() == 12) {
                        MyFlowAudit mAuditEntrys = new MyFlowAudit();
                        mAuditEntrys.setAudit_type(entrysModel.getAudit_type());
                        mAuditEntrys.setLevel(entrysModel.getLevel());
                        mAuditEntrys.setState(0);
                        mAuditEntrysArray.add(mAuditEntrys);
                    }
                }
            }
        }
        return mAuditEntrysArray;
    }

    /**
     * Returns the highest level in the list, or 0 when the list is empty. Since the running
     * maximum starts at 0, negative levels never win. For levels 2, 5, 3 the result is 5.
     */
    public int getAllLevle() {
        int allLeave = 0;
        if (!CollectionUtils.isEmpty(audits)) {
            for (MyFlowAudit mAudit : audits) {
                if (allLeave > mAudit.getLevel()) {
                    continue;
                }
                allLeave = mAudit.getLevel();
            }
        }
        return allLeave;
    }

    /**
     * Each non-null entry adds one name and a comma, and the final comma is dropped. Types 11, 12
     * and 13 use the user's name when the user is present with a non-zero id, and otherwise a
     * fixed resource string for that type.
     */
    public String getFlowImageNameStr() {
        String resultStr = "";
        if (CollectionUtils.isNotEmpty(audits)) {
            StringBuffer mUserSB = new StringBuffer();
            for (MyFlowAudit entrysModel : audits) {
                if (entrysModel != null) {
                    MyUser user1 = entrysModel.getUser();
                    switch (entrysModel.getAudit_type()) {
                        case 11:
                            if (user1 != null && user1.getId() != 0) {
                                mUserSB.append(user1.getName());
                                mUserSB.append(",");
                            } else {
                                mUserSB.append(activity.getResources().getString(R.string.act_customer_for_start));
                                mUserSB.append(",");
                            }
                            break;
                        case 12:
                            if (user1 != null && user1.getId() != 0) {
                                mUserSB.append(user1.getName());
                                mUserSB.append(",");
                            } else {
                                mUserSB.append(activity.getResources().getString(R.string.act_customer_for_before));
                                mUserSB.append(",");
                            }
                            break;
                        case 13:
                            if (user1 != null && user1.getId() != 0) {
                                //流程审核人[字符串]
                                mUserSB.append(user1.getName());
                                mUserSB.append(",");
                            } else {
                                //流程审核人[字符串]
                                mUserSB.append(activity.getResources().getString(R.string.act_customer_for_project_manage));
                                mUserSB.append(",");
                            }
                            break;
                        default:
                            // For other types, a missing user or a zero id adds only the comma, so
                            // such an entry leaves an empty slot, as in "A,,B".
                            MyUser user = entrysModel.getUser();
                            if (user1 != null && user1.getId() != 0) {
                                mUserSB.append(UserManager.getName(user));
                            }
                            mUserSB.append(",");
                            break;
                    }
                }
            }
            // Only one trailing comma is removed, so if the last entries had no user the result
            // still ends in a comma, as in "A,".
            if (mUserSB.toString().endsWith(",")) {
                mUserSB.deleteCharAt(mUserSB.length() - 1);
            }
            resultStr = mUserSB.toString();
        }
        return resultStr;
    }
}
