/*
 * Parses a flow audit entry from JSON into CreateFlowConfigEntry, building its audit users through
 * UserHelper and keeping audit_scope as a raw string. It also extracts the comma-separated user
 * ids from such a scope string.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfigEntry;

import java.util.ArrayList;
import java.util.List;

public class EntrysModelHelper {
    public static CreateFlowConfigEntry entrysPastWithJson(JSONObject jsonObject) {
        CreateFlowConfigEntry configPastAudit = new CreateFlowConfigEntry();
        if (jsonObject.containsKey("id")) {
            configPastAudit.setId(jsonObject.getLongValue("id"));
        }
        if (jsonObject.containsKey("level")) {
            configPastAudit.setLevel(jsonObject.getIntValue("level"));
        }
        if (jsonObject.containsKey("audit_type")) {
            configPastAudit.setAudit_type(jsonObject.getIntValue("audit_type"));
        }
        // Null array elements are skipped, and a null or empty array leaves audit_user unset
        // rather than setting an empty list.
        if (jsonObject.containsKey("audit_user")) {
            JSONArray jsonArray = jsonObject.getJSONArray("audit_user");
            if (jsonArray != null && jsonArray.size() > 0) {
                List<MyUser> myUserList = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject userJson = jsonArray.getJSONObject(i);
                    if (userJson != null) {
                        MyUser myUser = UserHelper.userWithDictionary(userJson);
                        myUserList.add(myUser);
                    }
                }
                configPastAudit.setAudit_user(myUserList);
            }
        }
        if (jsonObject.containsKey("audit_scope")) {
            configPastAudit.setAudit_scope(jsonObject.getString("audit_scope"));
        }
        return configPastAudit;
    }

    /**
     * Parses the scope as JSON and joins its "user" array with commas, e.g. {"user":[3,7]} gives
     * "3,7". Null input, no "user" key, an empty array or any parse error gives "". A null "user"
     * value or null element throws inside the try and also ends as "".
     */
    public static String getAuditScopeUserIds(String mAuditScope) {
        if (mAuditScope != null) {
            try {
                StringBuffer stringBuffer = new StringBuffer();
                JSONObject auditObject = JSONObject.parseObject(mAuditScope);
                if (auditObject!= null && auditObject.containsKey("user")) {
                    JSONArray userArray = auditObject.getJSONArray("user");
                    int getSize = userArray.size();
                    for (int i = 0; i < getSize; i++) {
                        stringBuffer.append(userArray.getString(i).toString() + ",");
                    }
                    // The substring drops the trailing comma appended after the last id.
                    return (stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
