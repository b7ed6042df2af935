/*
 * Helpers for choosing custom auditors. getAuditUserArray turns a level-to-user map into a JSON
 * array of level_no/user_id objects. parseUserIds flattens the user, group and org lists of an
 * audit-scope JSON string into one comma-separated string and reports parse failures with a toast.
 */
package com.jw.iworker.module.erpGoodsOrder.business;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;

public class SelectCustomAuditUtils {
    public static final int AUDIT_TYPE_APPOINT = 11;//指定审核
    public static final int SELECT_AUDIT_USER_CODE = 1001;//选择审核人

    /**
     * Produces one object per map entry, in HashMap iteration order rather than level order. Each
     * value must be non-null because it is unboxed into a long, and an empty map gives an empty
     * array.
     */
    public static JSONArray getAuditUserArray(HashMap<Integer, Long> mAuditUserMap) {
        JSONArray auditUserArray = new JSONArray();
        Iterator<Integer> auditUserSet = mAuditUserMap.keySet().iterator();
        while (auditUserSet.hasNext()) {
            int levelNo = auditUserSet.next();
            long userId = mAuditUserMap.get(levelNo);

            JSONObject object = new JSONObject();
            object.put("level_no", levelNo);
            object.put("user_id", userId);
            auditUserArray.add(object);
        }
        return auditUserArray;
    }

    /**
     * 将审核范围中的 user、group、org 拼接为逗号分隔的字符串
     */
    public static String parseUserIds(String auditScope) {
        String userIds = "";
        try {
            JSONObject auditScopeObj = JSONObject.parseObject(auditScope);
            if (auditScopeObj.containsKey("user")) {
                JSONArray auditUsers = auditScopeObj.getJSONArray("user");
                if (auditUsers != null && auditUsers.size() > 0) {
                    userIds += StringUtils.getStringFromJsonArray(auditUsers) + ",";
                }
            }

            if (auditScopeObj.containsKey("group")) {
                JSONArray auditGroup = auditScopeObj.getJSONArray("group");
                if (auditGroup != null && auditGroup.size() > 0) {
                    userIds += StringUtils.getStringFromJsonArray(auditGroup) + ",";
                }
            }

            if (auditScopeObj.containsKey("org")) {
                JSONArray auditGroup = auditScopeObj.getJSONArray("org");
                if (auditGroup != null && auditGroup.size() > 0) {
                    userIds += StringUtils.getStringFromJsonArray(auditGroup) + ",";
                }
            }

            // Each non-empty list appends its text plus a comma, so only the final comma is cut.
            // For example, with user and org present the result is userText,orgText; with none
            // present it stays empty.
            if (userIds.length() > 0) {
                userIds = userIds.substring(0, userIds.length() - 1);
            }
        } catch (Exception e) {
            ToastUtils.showShort(IworkerApplication.getContext().getString(R.string.erp_parse_data_failed));
            userIds = "";
        }
        return userIds;
    }
}
