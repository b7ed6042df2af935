/*
 * Supports the screen that edits or advances a running workflow. It builds the submit, node and
 * finish request parameters, parses node and field JSON held by a MyTaskFlow, and picks out nodes
 * by level. The finish request is built in two parts: makeAttachForFinishRequestWithInput gathers
 * and renames the files to upload, taking the attendance decision as a boolean, and
 * makeParamesForFinishRequestWithInput builds the form fields from the StateClass flags that
 * checkIsNeedAttend and checkIsNeedNextAssign also test. Lists are sent as JSON strings through
 * fastjson, and the class keeps no state.
 */
package com.jw.iworker.module.taskFlow.business;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.Helper.MyTaskFlowFieldsHelper;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.location.model.LocationOptionModel;
import com.jw.iworker.module.taskFlow.model.SendAllTaskFLowModel;
import com.jw.iworker.module.taskFlow.model.StateClass;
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
 * Desc:编辑工作流流程
 */

public class EditTaskFlowBusiness {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_DEPARTMENT = 1;
    public static final int TYPE_USER = 2;

    /**
     * 构建提交信息的参数
     */
    public Map<String, Object> getFormSendParameter(SendAllTaskFLowModel sendAllTaskFLowModel) {
        // Unlike the creation form, this one is keyed by post_id and also carries attach_ids.
        // Attachments, nodes and fields are each serialized to a JSON array string, and
        // copy-recipient lists are added only when non-empty.
        Map<String, Object> mAllFormParameter = new HashMap<String, Object>();
        mAllFormParameter.put("post_id", sendAllTaskFLowModel.getPost_id());
        mAllFormParameter.put("attach_ids", JSON.toJSONString(sendAllTaskFLowModel.getmSerViceFile()));
        mAllFormParameter.put("nodes", JSON.toJSONString(sendAllTaskFLowModel.getNodes()));
        mAllFormParameter.put("fields", JSON.toJSONString(sendAllTaskFLowModel.getFields()));
        mAllFormParameter.put("is_whole", sendAllTaskFLowModel.getIs_whole());
        mAllFormParameter.put("startdate", sendAllTaskFLowModel.getStartdate());
        mAllFormParameter.put("enddate", sendAllTaskFLowModel.getEnddate());
        if (CollectionUtils.isNotEmpty(sendAllTaskFLowModel.getCopy_users_user())) {
            mAllFormParameter.put("copy_users_user", JSON.toJSONString(sendAllTaskFLowModel.getCopy_users_user()));
        }
        if (CollectionUtils.isNotEmpty(sendAllTaskFLowModel.getCopy_users_group())) {
            mAllFormParameter.put("copy_users_group", JSON.toJSONString(sendAllTaskFLowModel.getCopy_users_group()));
        }
        if (CollectionUtils.isNotEmpty(sendAllTaskFLowModel.getCopy_users_org())) {
            mAllFormParameter.put("copy_users_org", JSON.toJSONString(sendAllTaskFLowModel.getCopy_users_org()));
        }
        return mAllFormParameter;
    }

    /**
     * 构建节点的提交参数
     */
    public Map<String, Object> getNodeParameter(SendAllTaskFLowModel sendAllTaskFLowModel) {
        // A reduced form with only post_id and the JSON-encoded nodes, leaving out fields, dates
        // and copy recipients.
        Map<String, Object> mNodeParameter = new HashMap<String, Object>();
        mNodeParameter.put("post_id", sendAllTaskFLowModel.getPost_id());
        mNodeParameter.put("nodes", JSON.toJSONString(sendAllTaskFLowModel.getNodes()));
        return mNodeParameter;
    }

    /**
     * 转换字段列表
     */
    public List<MyTaskFlowCustomerFields> getFieldListFromJson(String filesJson) {
        // Blank input or an empty array yields an empty list, and null elements are skipped, the
        // same as CreateTaskFlowBusiness.getFileList.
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

    /**
     * 筛选出层级在给定列表中的节点
     */
    public List<TaskFlowNodeModel> getFilterNodes(MyTaskFlow pTaskFlowDetailsModel, ArrayList<Integer> pIntegerArrayList) {
        // Keeps nodes whose level appears in pIntegerArrayList, in the order the node JSON lists
        // them; e.g. levels [1,2,3,2] with list [2] give the two level-2 nodes. Blank node JSON
        // gives an empty list.
        List<TaskFlowNodeModel> lTaskFlowNodeModels = new ArrayList<>();
        if (StringUtils.isNotBlank(pTaskFlowDetailsModel.getNodes())) {
            List<TaskFlowNodeModel> mTaskFlowNodeModelList = TaskFlowNodeModelHelper.nodeListWithDictionary(pTaskFlowDetailsModel.getNodes());
            for (TaskFlowNodeModel lTaskFlowNodeModel : mTaskFlowNodeModelList) {
                if (pIntegerArrayList.contains(lTaskFlowNodeModel.getLevel())) {
                    lTaskFlowNodeModels.add(lTaskFlowNodeModel);
                }
            }
        }
        return lTaskFlowNodeModels;
    }

    //判断当前节点是否需要分配下一节点处理人
    public boolean checkIsNeedNextAssign(StateClass pStateClass) {
        // A null state counts as not needing an assigner, so callers need no null check of their
        // own.
        if (pStateClass != null && pStateClass.isNeed_next_node_assigner()) {
            return true;
        } else {
            return false;
        }
    }

    //判断当前节点是否需要考勤
    public boolean checkIsNeedAttend(StateClass pStateClass) {
        // A null state means no attendance is needed, as in checkIsNeedNextAssign.
        if (pStateClass != null && pStateClass.isNeed_attend()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns the nodes one level past current_level; e.g. with current_level 1 and three nodes at
     * levels 1 to 3, it gives the level-2 node. It returns null, not an empty list, when
     * current_level is at or beyond the node count. It returns an empty list when the detail model
     * is null or its node JSON is blank, so callers must handle both cases.
     */
    public List<TaskFlowNodeModel> getNextNode(MyTaskFlow pTaskFlowDetailsModel) {
        List<TaskFlowNodeModel> lTaskFlowNodeModel = new ArrayList<>();
        if (pTaskFlowDetailsModel != null) {
            List<TaskFlowNodeModel> lTaskFlowNodeModels = null;
            if (StringUtils.isNotBlank(pTaskFlowDetailsModel.getNodes())) {
                lTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(pTaskFlowDetailsModel.getNodes());
            }
            if (lTaskFlowNodeModels != null) {
                int lCurrentLevel = pTaskFlowDetailsModel.getCurrent_level();
                if (lCurrentLevel >= lTaskFlowNodeModels.size()) {
                    lTaskFlowNodeModel = null;
                } else {
                    for (TaskFlowNodeModel pTaskFlowNodeModel : lTaskFlowNodeModels) {
                        if (pTaskFlowNodeModel.getLevel() == lCurrentLevel + 1) {
                            lTaskFlowNodeModel.add(pTaskFlowNodeModel);
                        }
                    }
                }
            }
        }
        return lTaskFlowNodeModel;
    }

    /**
     * Joins names the same way as in CreateTaskFlowBusiness: all names across groups, separated by
     * single spaces, with the trailing space trimmed, and an empty string for an empty map.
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
     * Takes any Map, so key order follows that map's iteration, for example insertion order for a
     * LinkedHashMap.
     */
    public List<Long> getMapKeys(Map<Long, String> mItemData) {
        Iterator<Long> iterator = mItemData.keySet().iterator();
        List<Long> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            long mLog = iterator.next();
            keys.add(mLog);
        }
        return keys;
    }

    /**
     * 完成按钮的，拼凑出所有需要上传的附件
     */
    public List<FileItem> makeAttachForFinishRequestWithInput(boolean isNeedAttend, LocationOptionModel pLocationOptionModel, List<FileItem> pPhotoFiles, List<FileItem> pFileItems) {
        // Files are added in a fixed order: photos, then attendance files, then the other files
        // unchanged.
        List<FileItem> lFileItems = new ArrayList<>();
        if (pPhotoFiles != null) {

            // Renames the caller's FileItem objects in place, so passing the same items twice adds
            // the prefix twice; e.g. a.jpg becomes photo_a.jpg.
            for (FileItem lFileItem : pPhotoFiles) {
                lFileItem.setName("photo_" + lFileItem.getName());
            }
            lFileItems.addAll(pPhotoFiles);
        }
        // Attendance files are included only when attendance is needed and a location model
        // exists, and their names get the attend_attach prefix.
        if (isNeedAttend && pLocationOptionModel != null) {
            for (FileItem lFileItem : pLocationOptionModel.getFileItem()) {
                lFileItem.setName("attend_attach" + lFileItem.getName());
            }
            lFileItems.addAll(pLocationOptionModel.getFileItem());
        }
        if (pFileItems != null) {
            lFileItems.addAll(pFileItems);
        }
        return lFileItems;
    }

    /**
     * 完成按钮的构建所有的参数
     */
    public Map<String, Object> makeParamesForFinishRequestWithInput(StateClass mStateClass, long post_id, String fields, LocationOptionModel pLocationOptionModel, int is_claim, String assign_users_user, String assign_users_group, String assign_users_org) {
        // post_id and fields are always present. The attendance and assignment groups below are
        // added only when the StateClass asks for them, so a null state adds neither.
        Map<String, Object> mFinishParames = new HashMap<>();
        mFinishParames.put("post_id", post_id);
        mFinishParames.put("fields", fields);
        if (pLocationOptionModel != null && mStateClass != null && mStateClass.isNeed_attend()) {
            mFinishParames.put("attend_lng", pLocationOptionModel.getLng());
            mFinishParames.put("attend_lat", pLocationOptionModel.getLat());
            // Address and detail address are joined with a comma; e.g. "Main St" and "Room 3" give
            // "Main St,Room 3".
            mFinishParames.put("attend_address", pLocationOptionModel.getAddress() + "," + pLocationOptionModel.getDetailAddress());
            // The location's id goes to attend_customer_id for type 1 and to attend_address_id for
            // type 3; any other type sends no id.
            if (pLocationOptionModel.getType() == 1) {
                mFinishParames.put("attend_customer_id", pLocationOptionModel.getId());
            } else if (pLocationOptionModel.getType() == 3) {
                mFinishParames.put("attend_address_id", pLocationOptionModel.getId());
            }
        }
        if (mStateClass != null && mStateClass.isNeed_next_node_assigner()) {
            // is_claim is sent whenever an assigner is needed, while each assign_users_* string is
            // added only when non-blank.
            mFinishParames.put("is_claim", is_claim);
            if (!StringUtils.isBlank(assign_users_user)) {
                mFinishParames.put("assign_users_user", assign_users_user);
            }
            if (!StringUtils.isBlank(assign_users_group)) {
                mFinishParames.put("assign_users_group", assign_users_group);
            }
            if (!StringUtils.isBlank(assign_users_org)) {
                mFinishParames.put("assign_users_org", assign_users_org);
            }
        }
        return mFinishParames;
    }

    /**
     * Returns null rather than an empty JSON array for null or empty input; otherwise it returns a
     * JSON array string such as [3,7].
     */
    public String convertListToString(List<Long> pLongs) {
        if (pLongs == null || pLongs.size() == 0) {
            return null;
        }

        return JSON.toJSONString(pLongs);

    }
}
