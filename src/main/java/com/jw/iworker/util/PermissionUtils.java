/*
 * Answers permission questions from the local database: which users and departments a given user
 * may see, and which modules and invite actions are enabled. Department trees are walked
 * recursively through active (status 1) organisations linked by parent id, collecting internal
 * users whose state is 1. getPermissionUsers and getPermissionOrgs combine three roots: the
 * topmost schedule-sharing department above the user's own, the departments the user manages, and
 * the departments that list the user as an other manager. They reset the static upperDepartment
 * before getShareOrg walks upward.
 */
package com.jw.iworker.util;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionUtils {
    /**
     * These keys are looked up in the company's module-setting JSON by isModuleVisible; a
     * non-empty value other than "0" hides the module.
     */
    public static final String MODULE_PLATFORM = "platform.status.disable";
    public static final String MODULE_BACK_SECTION = "flow.backsection.disable";
    public static final String MODULE_WORK_FLOW = "flow.workflow.disable";
    public static final String MODULE_TASK_FLOW = "flow.taskflow.disable";
    public static final String MODULE_DOCUMENT = "document.status.disable";
    public static final String MODULE_STATUS = "post.status.disable";
    public static final String MODULE_MESSAGE = "post.message.disable";
    public static final String MODULE_MEMBER = "member.status.disable";
    public static final String MODULE_BUSINESS = "customer.business.disable";
    public static final String MODULE_CUSTOMER = "customer.status.disable";
    public static final String MODULE_WORK_PLAN = "schedule.workplan.disable";
    public static final String MODULE_PRIVATE = "private.status.disable";
    public static final String MODULE_PROJECT = "project.status.disable";
    public static final String MODULE_FLOW = "flow.status.disable";
    public static final String MODULE_SCHEDULE = "schedule.status.disable";
    public static final String MODULE_TASK = "schedule.task.disable";
    public static final String MODULE_GROUP = "group.status.disable";
    public static final String MODULE_LEAVE = "flow.leave.disable";
    public static final String MODULE_AFR = "flow.afr.disable";
    public static final String MODULE_FEE_APPLY = "flow.feeapply.disable";
    public static final String MODULE_CREATE_COMPANY = "personal.create_company.disable";
    /**
     * Shared mutable criteria map: getOrgsId overwrites its two entries on every call and passes
     * the whole map as the query.
     */
    public static final Map<String, Object> KEY_VALUES = new HashMap<>();
    /**
     * Result slot for getShareOrg's upward walk; -1 means no sharing department was found.
     */
    private static long upperDepartment = -1;

    /**
     * Returns the internal active users of the department and of all its active descendants. Each
     * child's own users are added here and again inside the recursive call, and the set keeps one
     * copy. Example: department 1 has active child 2, whose active child is 3, so the result holds
     * the users of 1, 2 and 3.
     */
    public static Set<Long> getLowerDepartmentUsers(long id) {
        Set<Long> userids = new HashSet<>();
        filterUser(userids, id);
        List<MyOrganization> childs = DbHandler.
                findResultByNameValueWithStatus(MyOrganization.class,"parent",id,"status",1);
        if (CollectionUtils.isNotEmpty(childs)) {
            for (int i = 0; i < childs.size(); i++) {
                long childid = childs.get(i).getId();
                // Children with id 0 are skipped and not descended into.
                if (childid != 0) {
                    filterUser(userids, childid);
                    userids.addAll(getLowerDepartmentUsers(childid));
                }
            }
        }
        return userids;
    }

    /**
     * Same walk as getLowerDepartmentUsers, but keyed by user id with the user's name as the
     * value; for a repeated id, the last name put wins.
     */
    public static Map<Long,String> getLowerDepartmentUsersIDAndNames(long id) {
        Map<Long, String> userids = new HashMap<>();
        filterUser(userids, id);
        List<MyOrganization> childs = DbHandler.
                findResultByNameValueWithStatus(MyOrganization.class,"parent",id,"status",1);
        if (CollectionUtils.isNotEmpty(childs)) {
            for (int i = 0; i < childs.size(); i++) {
                long childid = childs.get(i).getId();
                if (childid != 0) {
                    filterUser(userids, childid);
                    userids.putAll(getLowerDepartmentUsersIDAndNames(childid));
                }
            }
        }
        return userids;
    }

    /**
     * Adds the department's own users, then looks the department itself up by id and status 1.
     * Only when it is active are its descendants' users added, via
     * getLowerDepartmentUsersIDAndNames, so an inactive or missing department yields only its
     * direct users.
     */
    public static Map<Long,String> getCurrentDepartmentUserIdAndName(long id) {
        Map<Long, String> userids = new HashMap<>();
        filterUser(userids, id);
        List<MyOrganization> childs = DbHandler.
                findResultByNameValueWithStatus(MyOrganization.class,"id",id,"status",1);
        if (CollectionUtils.isNotEmpty(childs)) {
            for (int i = 0; i < childs.size(); i++) {
                long childid = childs.get(i).getId();
                if (childid != 0) {
                    filterUser(userids, childid);
                    userids.putAll(getLowerDepartmentUsersIDAndNames(childid));
                }
            }
        }
        return userids;
    }

    /**
     * Keeps only users that are not external and have state 1; a department with no users adds
     * nothing.
     */
    private static void filterUser(Set<Long> userids, long child) {
        List<MyUser> userModels1 = DbHandler.findResultByNameValue(MyUser.class, "org_id", child);
        if (CollectionUtils.isNotEmpty(userModels1)) {
            for (MyUser userModel : userModels1) {
                if (!userModel.getIs_external() && userModel.getState() == 1) {
                    userids.add(userModel.getId());
                }
            }
        }
    }

    private static void filterUser(Map<Long, String> userids, long child) {
        List<MyUser> userModels1 = DbHandler.findResultByNameValue(MyUser.class, "org_id", child);
        if (CollectionUtils.isNotEmpty(userModels1)) {
            for (MyUser userModel : userModels1) {
                if (!userModel.getIs_external() && userModel.getState() == 1) {
                    userids.put(userModel.getId(), userModel.getName());
                }
            }
        }
    }

    /**
     * Direct users of the department are added without checking the department's own status. Each
     * active child is then expanded through getLowerDepartmentUsers, so the result covers the
     * whole active subtree.
     */
    public static Set<Long> getOtherManagerAndMember(long id) {
        Set<Long> userIds = new HashSet<>();
        List<MyUser> userModels = DbHandler.findResultByNameValue(MyUser.class, "org_id", id);
        for (MyUser userModel : userModels) {
            if (!userModel.getIs_external() && userModel.getState() == 1) {
                userIds.add(userModel.getId());
            }
        }
        List<MyOrganization> childs = DbHandler.
                findResultByNameValueWithStatus(MyOrganization.class,"parent",id,"status",1);
        for (MyOrganization child : childs) {
            userIds.addAll(getLowerDepartmentUsers(child.getId()));
        }
        return userIds;
    }

    /**
     * The starting id is always included, even when that department is inactive; descendants are
     * reached only through active children with non-zero ids. Example: 5 has active children 6 and
     * 8, and 8 has active child 9, giving {5, 6, 8, 9}.
     */
    public static Set<Long> getLowerDepartmentIds(long id) {
        Set<Long> orgIds = new HashSet<>();
        orgIds.add(id);
        List<MyOrganization> childs = DbHandler.
                findResultByNameValueWithStatus(MyOrganization.class,"parent",id,"status",1);
        for (MyOrganization child : childs) {
            if (child.getId() != 0) {
                orgIds.addAll(getLowerDepartmentIds(child.getId()));
            }
        }
        return orgIds;
    }

    /**
     * Collects the active departments whose manager is this user.
     */
    public static Set<Long> getOrgsId(long userId) {
        Set<Long> longs = new HashSet<>();
        KEY_VALUES.put("manager_id",userId);
        KEY_VALUES.put("status",1);
        List<MyOrganization> departmentModels = DbHandler.
                findResultByNamesValues(MyOrganization.class, KEY_VALUES);
        for (MyOrganization departmentModel : departmentModels) {
            longs.add(departmentModel.getId());
        }
        return longs;
    }

    /**
     * Matches when the user id appears as a whole number in the department's other-manager string.
     */
    public static Set<Long> getOtherManagerOrgIds(long userId) {
        Set<Long> longs = new HashSet<>();
        List<MyOrganization> otherMangerParamDepartment = DbHandler.findAllWithEqual(MyOrganization.class, "status", 1L);
        for (MyOrganization departmentModel : otherMangerParamDepartment) {
            // Splitting on runs of non-digits turns "12,345;7" into 12, 345 and 7, so user 34 does
            // not match 345; a leading separator yields an empty first piece, which matches no id.
            if (departmentModel.getOtherManager() != null && Arrays.asList(departmentModel.getOtherManager().split("\\D+")).contains(String.valueOf(userId))) {
                longs.add(departmentModel.getId());
            }
        }
        return longs;
    }

    /**
     * Walks up the parent chain, overwriting upperDepartment at each department that shares
     * schedules, so the highest sharing ancestor wins. The walk stops at id 0 or at a parent that
     * is not found; the recursive return value is ignored and the static field is returned.
     * Example: 7 (not sharing) to 3 (sharing) to 1 (sharing) to 0 returns 1. A missing first
     * department returns -1 at once.
     */
    public static Long getShareOrg(long departmentid) {
        MyOrganization departmentModel = DbHandler.findById(MyOrganization.class, departmentid);
        if (departmentModel == null) return -1L;
        if (departmentModel.getShare_schedule()) {
            upperDepartment = departmentid;
        }
        if(departmentid==0){
            return upperDepartment;
        }else{
            getShareOrg(departmentModel.getParent());
        }
        return upperDepartment;
    }

    public static Set<Long> getPermissionUsers(long userId) {
        // This reset must come first, because getShareOrg only ever sets the field and a value
        // left over from an earlier call would otherwise leak into this result.
        upperDepartment = -1;
        Set<Long> orgIds = new HashSet<>();
        Set<Long> userIds = new HashSet<>();
        // The user always sees themselves; an unknown user id returns only this one id.
        userIds.add(userId);
        MyUser userModel = DbHandler.findById(MyUser.class, userId);
        if (userModel == null) return userIds;
        Long shareDept = getShareOrg(userModel.getOrg_id());
        if(shareDept!=-1){
            orgIds.add(shareDept);
        }
        orgIds.addAll(getOrgsId(userId));
        for (Long orgId : orgIds) {
            userIds.addAll(getLowerDepartmentUsers(orgId));
        }
        // Departments where the user is an other manager contribute their direct members and the
        // users of all their active descendants.
        Set<Long> otherManagerOrgIds = getOtherManagerOrgIds(userId);
        for (Long otherManagerOrgId : otherManagerOrgIds) {
            userIds.addAll(getOtherManagerAndMember(otherManagerOrgId));
        }
        return userIds;
    }

    /**
     * Uses the same three roots as getPermissionUsers but returns department ids, expanding each
     * root to itself and its active descendants; an unknown user gives an empty set.
     */
    public static Set<Long> getPermissionOrgs(long userId) {
        upperDepartment = -1;
        Set<Long> orgIds = new HashSet<>();
        MyUser userModel = DbHandler.findById(MyUser.class, userId);
        if (userModel == null) return orgIds;
        Long shareDept = getShareOrg(userModel.getOrg_id());
        if(shareDept!=-1){
            orgIds.add(shareDept);
        }
        orgIds.addAll(getOrgsId(userId));
        Set<Long> otherManagerOrgIds = getOtherManagerOrgIds(userId);
        orgIds.addAll(otherManagerOrgIds);
        Set<Long> longs = new HashSet<>();
        for(Long departmentId : orgIds){
            longs.addAll(getLowerDepartmentIds(departmentId));
        }
        return longs;
    }

    /**
     * Reads only the first MyBaseAll row and parses its module_setting text as JSON; with no row
     * it returns null.
     */
    private static JSONObject getModuleSetting(){
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAlls)){
            MyBaseAll myBaseAll = myBaseAlls.get(0);
            if (myBaseAll != null){
                String moduleSettingString = myBaseAll.getModule_setting();
                return JSONObject.parseObject(moduleSettingString);
            }
        }
        return null;
    }

    /**
     * A module is visible by default: no settings, a missing key, or a null, empty or "0" value
     * all keep it visible, while any other value, such as "1", hides it.
     */
    public static boolean isModuleVisible(String module){
        boolean result = true;
        JSONObject moduleString = getModuleSetting();
        if (moduleString == null) return result;
        if (moduleString.containsKey(module)){
            String visible = moduleString.getString(module);
            result =  visible == null || visible.length() ==0 || "0".equals(visible);
        }
        return result;
    }

    /**
     * Unknown users count as neither admin nor external.
     */
    public static boolean isCompanyAdmin(long userId){
        MyUser myUser = DbHandler.findById(MyUser.class, userId);
        return myUser != null ? myUser.getIs_company_admin() : false;
    }

    public static boolean isExternal(long userId){
        MyUser myUser = DbHandler.findById(MyUser.class, userId);
        return myUser != null ? myUser.getIs_external() : false;
    }

    /**
     * An unknown user is treated as free.
     */
    public static boolean isFreeUser(long userId){
        MyUser myUser = DbHandler.findById(MyUser.class, userId);
        if (myUser == null) return true;
        return !myUser.getIs_paid();
    }

    /**
     * Company-wide flag from the first MyBaseAll row; inviting is allowed when no row exists.
     */
    public static boolean canInviteExternal(){
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAlls)){
            MyBaseAll myBaseAll = myBaseAlls.get(0);
            if (myBaseAll != null){
                return myBaseAll.isCan_invite_ext();
            }
        }
        return true;
    }

    public static boolean hasInvitePermission(){
        // The current user id comes from preferences and defaults to 0; an admin may invite even
        // when the company flag is off.
        long uid = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        return isCompanyAdmin(uid) || canInviteExternal();
    }

    /**
     * Id 0 is treated as the system user.
     */
    public static boolean isSystemUser(long userid){
        return userid == 0;
    }
}
