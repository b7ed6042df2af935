/*
 * Builds the request parameters for creating a workflow from a template and converts selection and
 * field data for that screen. getParameterList gives the query that loads a template's details,
 * and getFileList turns the returned field JSON into field models. getFormSendParameter packs the
 * user's input for submission. Node and field lists are sent as JSON strings rather than nested
 * objects, and since the methods keep no state, one instance can be reused.
 */
package com.jw.iworker.module.taskFlow.business;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.db.Helper.MyTaskFlowFieldsHelper;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowFieldModel;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowNodeModel;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Desc:新建工作流
 */

public class CreateTaskFlowBusiness {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_DEPARTMENT = 1;
    public static final int TYPE_USER = 2;

    /**
     * 查询工作流流程详情的参数
     */
    public Map<String, Object> getParameterList(long mTaskFlowId) {
        // Also sends the app's version name, read through the application context, as
        // client_version.
        Map<String, Object> parameList = new HashMap<String, Object>();
        parameList.put("template_id", mTaskFlowId);
        parameList.put("client_version", AppUtils.getVersionName(IworkerApplication.getContext()));
        return parameList;
    }

    /**
     * 构建提交信息的参数
     *
     * @param mTaskFlowId   模板ID
     * @param mNodesId      节点分配人
     * @param mFieldsId     字段值
     * @param is_whole      是否整个工作流包括
     */
    public Map<String, Object> getFormSendParameter(long mTaskFlowId, List<SendTaskFlowNodeModel> mNodesId, List<SendTaskFlowFieldModel> mFieldsId,
                                                    boolean is_whole, int startdate, int enddate, List<Long> mCopyUserId, List<Long> mCopyGropeId, List<Long> mOrgId) {
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("template_id", mTaskFlowId);
        // fastjson serializes each list to a JSON array string, so the map holds only strings,
        // numbers and booleans.
        parameter.put("nodes", JSON.toJSONString(mNodesId));
        parameter.put("fields", JSON.toJSONString(mFieldsId));
        parameter.put("is_whole", is_whole);
        parameter.put("startdate", startdate);
        parameter.put("enddate", enddate);
        // Each copy-recipient list is added only when non-empty, so a missing key, not an empty
        // array, means there are no recipients of that kind.
        if (CollectionUtils.isNotEmpty(mCopyUserId)) {
            parameter.put("copy_users_user", JSON.toJSONString(mCopyUserId));
        }
        if (CollectionUtils.isNotEmpty(mCopyGropeId)) {
            parameter.put("copy_users_group", JSON.toJSONString(mCopyGropeId));
        }
        if (CollectionUtils.isNotEmpty(mOrgId)) {
            parameter.put("copy_users_org", JSON.toJSONString(mOrgId));
        }
        return parameter;
    }

    /**
     * Joins every selected name across all groups with single spaces and trims the trailing space;
     * e.g. {0:{1:"A"}, 2:{5:"B",6:"C"}} gives "A B C". Group order follows the outer map's
     * iteration, and names within a group follow insertion order. An empty map, or groups that are
     * all empty, give an empty string.
     */
    public String getSelectUserFormations(Map<Integer, LinkedHashMap<Long, String>> mHasSelectAllData) {
        String user_names = "";
        if (!mHasSelectAllData.isEmpty()) {
            //合并用户名称
            StringBuffer mNameSb = new StringBuffer();
            Set<Integer> key = mHasSelectAllData.keySet();
            for (Iterator<Integer> it = key.iterator(); it.hasNext(); ) {
                int mItemKey = it.next();
                HashMap<Long, String> mItemData = mHasSelectAllData.get(mItemKey);
                Iterator mNameStr = mItemData.values().iterator();
                while (mNameStr.hasNext()) {
                    mNameSb.append(mNameStr.next() + " ");
                }
            }
            //去掉最后一个空格
            if (mNameSb.length() > 0) {
                user_names = mNameSb.toString().substring(0, mNameSb.length() - 1);
            }
        }
        return user_names;
    }

    /**
     * Copies the map's keys into a new list in the map's iteration order, which for a plain
     * HashMap is not insertion order.
     */
    public List<Long> getMapKeys(HashMap<Long, String> mItemData) {
        Iterator<Long> iterator = mItemData.keySet().iterator();
        List<Long> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            long mLog = iterator.next();
            keys.add(mLog);
        }
        return keys;
    }


    /**
     * 转换文件列表
     */
    public List<MyTaskFlowCustomerFields> getFileList(String filesJson) {
        // Blank input or an empty array gives an empty list, and null array elements are skipped.
        // Each object is converted by MyTaskFlowFieldsHelper.taskFlowFieldsWithDictionary.
        List<MyTaskFlowCustomerFields> files = new ArrayList<MyTaskFlowCustomerFields>();
        if (StringUtils.isNotBlank(filesJson)) {
            JSONArray fileArray = JSONArray.parseArray(filesJson);
            if (fileArray != null && fileArray.size() > 0) {
                for (int i = 0; i < fileArray.size(); i++) {
                    JSONObject fileObject = fileArray.getJSONObject(i);
                    if (fileObject != null) {
                        files.add(MyTaskFlowFieldsHelper.taskFlowFieldsWithDictionary(fileObject));
                    }
                }
            }
        }
        return files;
    }
}
