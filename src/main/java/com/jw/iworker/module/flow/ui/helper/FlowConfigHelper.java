/*
 * Derives audit data from the configured entries used when creating a flow: a flat list of pending
 * audits, the highest level, and a comma-joined approver line. Unlike the audit-based helper, an
 * entry here carries a list of users, so one entry can become several audits and several names.
 * The entries and the activity are fixed at construction, and the activity only supplies string
 * resources.
 */
package com.jw.iworker.module.flow.ui.helper;

import android.app.Activity;

import com.jw.iworker.R;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfigEntry;
import com.jw.iworker.module.flow.ui.model.EntrysModel;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowConfigHelper {
    private List<CreateFlowConfigEntry> mEntrysModel;
    private Activity activity;

    public FlowConfigHelper(List<CreateFlowConfigEntry> mEntrysModel, Activity activity) {
        this.mEntrysModel = mEntrysModel;
        this.activity = activity;
    }

    /**
     * Entries of types 11 and 12 each give one audit with no user. Any other type gives one audit
     * per user in getAudit_user, all sharing the entry's type and level with state 0. An entry
     * with an empty user list adds nothing, null entries are skipped, and an empty input returns
     * null.
     */
    public List<MyFlowAudit> getCustomerLeave() {
        List<MyFlowAudit> mACreateFlowConfigEntryArray = null;
        if (CollectionUtils.isNotEmpty(mEntrysModel)) {
            mACreateFlowConfigEntryArray = new ArrayList<>();
            for (EntrysModel entrysModel : mEntrysModel) {
                if (entrysModel != null) {
                    if (entrysModel.getAudit_type() != 11 && entrysModel.getAudit_type() != 12) {
                        List<MyUser> mUserModelList = entrysModel.getAudit_user();
                        // For example, a type-5 entry at level 2 with two users gives two level-2
                        // audits, one for each user.
                        for (MyUser mUserModel : mUserModelList) {
                            MyFlowAudit mACreateFlowConfigEntry = new MyFlowAudit();
                            mACreateFlowConfigEntry.setAudit_type(entrysModel.getAudit_type());
                            mACreateFlowConfigEntry.setLevel(entrysModel.getLevel());
                            mACreateFlowConfigEntry.setUser(mUserModel);
                            mACreateFlowConfigEntry.setState(0);
                            mACreateFlowConfigEntryArray.add(mACreateFlowConfigEntry);
                        }
                    } else if (entrysModel.getAudit_type() == 11) {
                        //开始跟进流程
                        MyFlowAudit mACreateFlowConfigEntry = new MyFlowAudit();
                        mACreateFlowConfigEntry.setAudit_type(entrysModel.getAudit_type());
                        mACreateFlowConfigEntry.setLevel(entrysModel.getLevel());
                        mACreateFlowConfigEntry.setState(0);
                        mACreateFlowConfigEntryArray.add(mACreateFlowConfigEntry);
                    } else if (entrysModel.getAudit_type() == 12) {
                        MyFlowAudit mACreateFlowConfigEntry = new MyFlowAudit();
                        mACreateFlowConfigEntry.setAudit_type(entrysModel.getAudit_type());
                        mACreateFlowConfigEntry.setLevel(entrysModel.getLevel());
                        mACreateFlowConfigEntry.setState(0);
                        mACreateFlowConfigEntryArray.add(mACreateFlowConfigEntry);
                    }
                }
            }
        }
        return mACreateFlowConfigEntryArray;
    }

    /**
     * Returns the largest level, or 0 for an empty list, and never less than 0 because the maximum
     * starts there. Levels 1, 3, 2 give 3.
     */
    public int getAllLevle() {
        int allLeave = 0;
        if (!CollectionUtils.isEmpty(mEntrysModel)) {
            for (EntrysModel mAudit : mEntrysModel) {
                if (allLeave > mAudit.getLevel()) {
                    continue;
                }
                allLeave = mAudit.getLevel();
            }
        }
        return allLeave;
    }

    /**
     * Types 11, 12 and 13 always use their fixed resource text, whatever users the entry has.
     * Other types append each user's name followed by a comma, and a null user list adds nothing.
     */
    public String getFlowImageNameStr() {
        String resultStr = "";
        if (CollectionUtils.isNotEmpty(mEntrysModel)) {
            StringBuffer mUserSB = new StringBuffer();
            for (EntrysModel entrysModel : mEntrysModel) {
                if (entrysModel != null) {
                    switch (entrysModel.getAudit_type()) {
                        case 11:
                            mUserSB.append(activity.getResources().getString(R.string.act_customer_for_start));
                            mUserSB.append(",");
                            break;
                        case 12:
                            mUserSB.append(activity.getResources().getString(R.string.act_customer_for_before));
                            mUserSB.append(",");
                            break;
                        case 13:
                            mUserSB.append(activity.getResources().getString(R.string.act_customer_for_project_manage));
                            mUserSB.append(",");
                            break;
                        default:
                            List<MyUser> lUserModels = entrysModel.getAudit_user();
                            if (lUserModels != null) {
                                for (MyUser lUserModel : lUserModels) {
                                    mUserSB.append(UserManager.getName(lUserModel)).append(",");
                                }
                            }
                            break;
                    }
                }
            }
            // Every piece ends with a comma, so dropping the last one leaves a plain join. A
            // type-11 entry followed by an entry with users X and Y gives the start text followed
            // by ",X,Y".
            if (mUserSB.toString().endsWith(",")) {
                mUserSB.deleteCharAt(mUserSB.length() - 1);
            }
            resultStr = mUserSB.toString();
        }
        return resultStr;
    }
}
