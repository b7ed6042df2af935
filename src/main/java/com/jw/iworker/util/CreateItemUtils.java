/*
 * Builds the "create new" menu: a fixed catalogue of CreateItemModel entries, each keyed by one of
 * the id fields below, is filtered and then turned into grid cells whose click listeners open the
 * matching screen. getAllCreateItemModel supplies the catalogue. initCreateItemMenu drops entries
 * by user type, a global URL flag, per-module visibility (getCreateItemPermission) and the
 * requested menu type. fixCreateItemIntentParam then wraps the surviving entries into maps with a
 * prepared Intent. The ids compared throughout are the static long fields of this class, and the
 * user id read from preferences under "iworker.userid". itemMenuHasModel reuses the full menu to
 * test whether one id would appear.
 */
package com.jw.iworker.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.GridViewAdapter;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.db.model.New.PreferFlowTypeModel;
import com.jw.iworker.module.chat.ui.MultCallSelectPeopleActivity;
import com.jw.iworker.module.dynamicState.ui.CreateNewMessageActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseApplyActivity;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.module.flow.ui.NewLeaveActivity;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.module.ppc.ui.activity.CrmTypeListActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only; the menu-type constants select a branch in initCreateItemMenu, and the long
 * ids identify entries by value with ==, so two entries sharing an id would be treated alike.
 */
public class CreateItemUtils {
    /**
     * Menu-type selectors for initCreateItemMenu; a value it has no branch for, such as
     * CREATE_TYPE_FLOW, yields an empty menu.
     */
    public final static int CREATE_TYPE_ALL = 0;

    public final static int CREATE_TYPE_FLOW = 1;

    public final static int CREATE_TYPE_SCHEDULE = 2;

    public final static int CREATE_TYPE_PROJECT_STATUS = 3;

    public final static int CREATE_TYPE_PROJECT_EXPENSE = 4;
    /**
     * Same as the schedule menu but without attendance and task-flow entries.
     */
    public final static int CREATE_TYPE_SCHEDULE_NO_ATTEND = 5 ;//不包含考勤。

    /**
     * 新建消息
     **/
    public static long MESSAGE_INDEX = 0;
    /**
     * 新建任务
     **/
    public static long TASK_INDEX = -1;
    /**
     * 新建私信
     **/
    public static long PRIVATE_INDEX = -2;
    /**
     * 新建审批
     **/
    public static long FLOW_INDEX = -3;
    /**
     * 新建任务审批
     **/
    public static long TASK_FLOW_INDEX = -4;
    /**
     * 多人呼 工具目前不做权限控制 只做显示控制
     **/
    public static long MULTI_CALL_INDEX = -5;
    /**
     * 新建日程
     **/
    public static long WORK_PLAN_INDEX = -6;
    /**
     * 新建考勤
     **/
    public static long ATTEND_INDEX = -7;
    /**
     * 新建AFR报销
     **/
    public static long AFR_INDEX = -8;
    /**
     * 请假
     **/
    public static long LEAVE_INDEX = -9;
    /**
     * 费用申请
     **/
    public static long EXPENSE_APPLY_INDEX = -10;
    /**
     * 回款
     **/
    public static long RETURNED_MONEY_INDEX = -11;
    /**
     * 查看crm
     **/
    public static long CRM_INDEX = -12;
    /**
     * 新建客户
     **/
    public static long CUSTOMER_INDEX = -13;
    /**
     * 新建商机
     **/
    public static long BUSINESS_INDEX = -14;


    /**
     * 合同orID
     **/
    public static long CONTRACT_INDEX = -15;


    /**
     * 预计回款
     **/
    public static long EXPECTED_RETURN_MONEY_INDEX = -16;


    /**
     * Fixed template key strings, each equal to its own field name.
     */
    public static String TEMPLATE_CUSTOMER = "TEMPLATE_CUSTOMER";
    /**
     * 请假
     **/
    public static String TEMPLATE_LEAVE = "TEMPLATE_LEAVE";
    /**
     * 公告
     **/
    public static String TEMPLATE_NOTICE = "TEMPLATE_NOTICE";
    /**
     * AFR报销
     **/
    public static String TEMPLATE_AFR = "TEMPLATE_AFR";
    /***** ERP相关模板固定id******/
    /**
     * 回款
     **/
    public static String TEMPLATE_BACKSECTION = "TEMPLATE_BACKSECTION";
    /**
     * 费用申请
     */
    public static String TEMPLATE_FEEAPPLY = "TEMPLATE_FEEAPPLY";

    /**
     * Creates the 13 catalogue entries, each with a localized title, an icon and a target activity
     * class. CONTRACT_INDEX, EXPECTED_RETURN_MONEY_INDEX, CUSTOMER_INDEX and BUSINESS_INDEX get no
     * entry here, so only lists built by other callers can carry them.
     */
    public static List<CreateItemModel> getAllCreateItemModel(Context context) {
        List<CreateItemModel> itemModels = new ArrayList<CreateItemModel>();
        CreateItemModel createMessage = setCreateItemParam(MESSAGE_INDEX, context.getString(R.string.is_new_message), R.drawable.icon_jw_to_write_msg_logo, CreateNewMessageActivity.class);
        CreateItemModel createTask = setCreateItemParam(TASK_INDEX, context.getString(R.string.is_task), R.drawable.icon_jw_to_write_task_logo, CreateTaskActivity.class);
        CreateItemModel createPrivateMsg = setCreateItemParam(PRIVATE_INDEX, context.getString(R.string.is_MyprivateMessage), R.drawable.icon_jw_to_write_statu_logo, SelectDGOUserActivity.class);
        CreateItemModel createTaskFLow = setCreateItemParam(TASK_FLOW_INDEX, context.getString(R.string.is_task_flow_title), R.drawable.icon_jw_create_task_flow_logo, TaskFlowTypeListActivity.class);
        CreateItemModel createFlow = setCreateItemParam(FLOW_INDEX, context.getString(R.string.is_flow), R.drawable.icon_jw_to_write_flow_logo, FlowTypeListActivity.class);
        CreateItemModel createMulitCall = setCreateItemParam(MULTI_CALL_INDEX, context.getString(R.string.is_mult_call), R.drawable.icon_jw_mutip_call, MultCallSelectPeopleActivity.class);
        CreateItemModel workPlan = setCreateItemParam(WORK_PLAN_INDEX, context.getString(R.string.is_workplan), R.drawable.icon_jw_write_workplan, CreateWorkPlanActivity.class);
        CreateItemModel worker = setCreateItemParam(ATTEND_INDEX, context.getString(R.string.is_atten_right_text), R.drawable.icon_adress_select, WorkerAttendActivity.class);
        CreateItemModel afr = setCreateItemParam(AFR_INDEX, context.getString(R.string.flow_afr), R.drawable.icon_jw_to_write_expense_logo, CreateExpenseActivity.class);
        CreateItemModel leave = setCreateItemParam(LEAVE_INDEX, context.getString(R.string.flow_leave), R.drawable.icon_jw_to_write_leave_logo, NewLeaveActivity.class);
        CreateItemModel expenseApply = setCreateItemParam(EXPENSE_APPLY_INDEX, context.getString(R.string.flow_expense_apply), R.drawable.icon_jw_to_write_expense_apply_logo, CreateExpenseApplyActivity.class);
        CreateItemModel returnMoney = setCreateItemParam(RETURNED_MONEY_INDEX, context.getString(R.string.flow_return_money), R.drawable.icon_jw_return_money, ToolsCreateActualReturnedActivity.class);
        CreateItemModel crm = setCreateItemParam(CRM_INDEX, context.getString(R.string.crm_name_cn), R.drawable.icon_jw_to_crm_logo, CrmTypeListActivity.class);
        itemModels.add(createMessage);
        itemModels.add(createTask);
        itemModels.add(createPrivateMsg);
        itemModels.add(createTaskFLow);
        itemModels.add(createFlow);
        itemModels.add(createMulitCall);
        // Attendance is added before the work plan, so every menu filtered from this list shows
        // attendance first even though it is built later.
        itemModels.add(worker);
        itemModels.add(workPlan);
        itemModels.add(afr);
        itemModels.add(leave);
        itemModels.add(expenseApply);
        itemModels.add(returnMoney);
        itemModels.add(crm);

        return itemModels;
    }

    /**
     * Fills a model from plain values; wf_template_key is left unset, unlike the flow-type
     * overload below.
     */
    public static CreateItemModel setCreateItemParam(long id, String name, int icon, Class clazz) {
        CreateItemModel itemModel = new CreateItemModel();
        itemModel.setItemId(id);
        itemModel.setItemName(name);
        itemModel.setItemIcon(icon);
        itemModel.setItemMainActivity(clazz);
        return itemModel;
    }

    /**
     * Takes the id and title from a preferred flow type and also copies its workflow template key,
     * so the resulting entry is keyed by the flow type's own id.
     */
    public static CreateItemModel setCreateItemParam(PreferFlowTypeModel preferFlowTypeModel, int icon, Class clazz) {
        CreateItemModel itemModel = new CreateItemModel();
        itemModel.setItemId(preferFlowTypeModel.getId());
        itemModel.setItemName(preferFlowTypeModel.getName());
        itemModel.setWf_template_key(preferFlowTypeModel.getWf_template_key());
        itemModel.setItemIcon(icon);
        itemModel.setItemMainActivity(clazz);
        return itemModel;
    }

    /**
     * Each catalogue entry passes three gates in order: visibility for the user, module
     * permission, then the whitelist of the requested menu type. Catalogue order is kept. Example:
     * a free external user asking for CREATE_TYPE_ALL, with every module visible, gets message,
     * task, private message, task flow and attendance; work plan and multi-call fall to the
     * external rule, flow and CRM to the free-user rule.
     */
    public static List<CreateItemModel> initCreateItemMenu(final int mWriteType, Context activity) {
        List<CreateItemModel> itemModels = new ArrayList<CreateItemModel>();
        List<CreateItemModel> allItems = getAllCreateItemModel(activity);
        // Falls back to 0 when no user id has been stored.
        long userId = (Long)PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        boolean isExternal = PermissionUtils.isExternal(userId);
        boolean isFreeUser = PermissionUtils.isFreeUser(userId);
        for (CreateItemModel itemModel : allItems) {
            final long itemId = itemModel.getItemId();
            boolean isVisibale = true;
            // External users never see the flow, AFR, leave, expense-apply, returned-money,
            // work-plan or multi-call entries.
            if (isExternal && (itemId == FLOW_INDEX || itemId == AFR_INDEX || itemId == LEAVE_INDEX || itemId == EXPENSE_APPLY_INDEX || itemId == RETURNED_MONEY_INDEX
                    || itemId==WORK_PLAN_INDEX || itemId== MULTI_CALL_INDEX)) {
                isVisibale = false;
            }
            // When the application's mNewUrlFlag is 1, multi-call is hidden for every user.
            if (IworkerApplication.mNewUrlFlag == 1 && itemId == MULTI_CALL_INDEX){
                isVisibale = false;
            }
            boolean hasPermission;
            hasPermission = getCreateItemPermission(itemModel);
            // An entry failing either gate is skipped before the menu type is looked at, so no
            // branch below can bring it back.
            if(!isVisibale||!hasPermission)
                continue;
            // Schedule menu: task, work plan, attendance and task flow for everyone who passed the
            // gates, leave only for users who are not free users.
            if (mWriteType == CREATE_TYPE_SCHEDULE) {
                if (itemId == TASK_INDEX || itemId == WORK_PLAN_INDEX) {
                    itemModels.add(itemModel);
                }
                if (itemId == ATTEND_INDEX) {
                    itemModels.add(itemModel);
                }
                if(itemId == TASK_FLOW_INDEX){
                    itemModels.add(itemModel);
                }
                if(itemId== LEAVE_INDEX){
                    if(!isFreeUser){
                        itemModels.add(itemModel);
                    }
                }
            } else if (mWriteType == CREATE_TYPE_SCHEDULE_NO_ATTEND){
                // Like the schedule menu minus attendance and task flow.
                if (itemId == TASK_INDEX || itemId == WORK_PLAN_INDEX ) {
                    itemModels.add(itemModel);
                }
                if(itemId== LEAVE_INDEX){
                    if(!isFreeUser){
                        itemModels.add(itemModel);
                    }
                }
            }else if (mWriteType == CREATE_TYPE_PROJECT_STATUS) {
                // Project status menu: only task and message, and nothing at all for free users.
                if(!isFreeUser && (itemId == TASK_INDEX || itemId == MESSAGE_INDEX)){
                    itemModels.add(itemModel);
                }
            } else if (mWriteType == CREATE_TYPE_PROJECT_EXPENSE) {
                // Project expense menu: only AFR and expense apply, and nothing for free users.
                if(!isFreeUser && (itemId == AFR_INDEX || itemId == EXPENSE_APPLY_INDEX)){
                    itemModels.add(itemModel);
                }
            } else if (mWriteType == CREATE_TYPE_ALL) {
                // Full menu: AFR, leave, expense apply and returned money are never whitelisted
                // here, so they never appear in this menu.
                if (itemId == MESSAGE_INDEX || itemId == TASK_INDEX || itemId == PRIVATE_INDEX || itemId == TASK_FLOW_INDEX||itemId==MULTI_CALL_INDEX||
                        itemId==ATTEND_INDEX||itemId==WORK_PLAN_INDEX) {
                    itemModels.add(itemModel);
                }
                // Flow and CRM are added only for users who are not free users.
                if (!isFreeUser && (itemId == FLOW_INDEX || itemId == CRM_INDEX)){
                    itemModels.add(itemModel);
                }
            }
        }
        return itemModels;
    }

    /**
     * Builds the full CREATE_TYPE_ALL menu with the application context and returns true on the
     * first entry whose id matches. Because that menu never includes AFR, leave, expense apply or
     * returned money, ids such as AFR_INDEX or LEAVE_INDEX always give false.
     */
    public static boolean itemMenuHasModel(long itemId){
        boolean hasModel=false;
        int createType=0;
        long userId = (Long)PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        boolean isFreeUser = PermissionUtils.isFreeUser(userId);
        List<CreateItemModel> createItemModelList = CreateItemUtils.initCreateItemMenu(createType, IworkerApplication.getContext());
        for (CreateItemModel model:createItemModelList) {
            long  modelitemId= model.getItemId();
            if(modelitemId==itemId){
               hasModel=true;
                return hasModel;
            }
        }
        return hasModel;
    }

    /**
     * Maps ten of the catalogue ids to module visibility keys and denies the entry when
     * PermissionUtils.isModuleVisible returns false for its key. Multi-call, attendance and CRM
     * have no key and are always permitted by this check.
     */
    private static boolean getCreateItemPermission(CreateItemModel itemModel) {
        boolean hasPermission;
        hasPermission = true;
        if (itemModel.getItemId() == MESSAGE_INDEX) {
            if (!PermissionUtils.isModuleVisible("post.message.disable")) {
                hasPermission = false;
            }
        }else if (itemModel.getItemId() == TASK_INDEX) {
            if (!PermissionUtils.isModuleVisible("schedule.task.disable")) {
                hasPermission = false;
            }
        }  else if (itemModel.getItemId() == PRIVATE_INDEX) {
            if (!PermissionUtils.isModuleVisible("private.status.disable")) {
                hasPermission = false;
            }
        } else if (itemModel.getItemId() == FLOW_INDEX) {
            if (!PermissionUtils.isModuleVisible("flow.status.disable")) {
                hasPermission = false;
            }
        }else if(itemModel.getItemId() == TASK_FLOW_INDEX){
            if(!PermissionUtils.isModuleVisible("flow.taskflow.disable")){
                hasPermission = false;
            }
        }else if (itemModel.getItemId() == WORK_PLAN_INDEX) {
            if (!PermissionUtils.isModuleVisible("schedule.workplan.disable")) {
                hasPermission = false;
            }
        }else if (itemModel.getItemId() == AFR_INDEX) {
            if (!PermissionUtils.isModuleVisible("flow.afr.disable")) {
                hasPermission = false;
            }
        }else if (itemModel.getItemId() == LEAVE_INDEX) {
            if (!PermissionUtils.isModuleVisible("flow.leave.disable")) {
                hasPermission = false;
            }
        }else if (itemModel.getItemId() == RETURNED_MONEY_INDEX) {
            if (!PermissionUtils.isModuleVisible("flow.backsection.disable")) {
                hasPermission = false;
            }
        }else if (itemModel.getItemId() == EXPENSE_APPLY_INDEX) {
            if (!PermissionUtils.isModuleVisible("flow.feeapply.disable")) {
                hasPermission = false;
            }
        }

        return hasPermission;
    }

    /**
     * Returns null, not an empty list, for a null or empty input, so callers must check for null.
     * Otherwise it gives one map per entry in input order with keys "pic", "text" and "click",
     * where "click" is a listener using an Intent prepared once per entry.
     */
    public static List<Map<String, Object>> fixCreateItemIntentParam(final FragmentActivity activity, List<CreateItemModel> createItemModelList) {
        List<Map<String, Object>> value = null;
        if (createItemModelList != null && createItemModelList.size() != 0) {
            value = new ArrayList<>();
            for (final CreateItemModel itemModel : createItemModelList) {
                Map<String, Object> maps = new HashMap<String, Object>();
                final Intent intent = new Intent();
                maps.put("pic", itemModel.getItemIcon());
                maps.put("text", itemModel.getItemName());
                // Every prepared intent is marked as related to the current app, with its type, id
                // and name taken from IworkerApplication at build time rather than at click time.
                intent.putExtra("is_relevance", true);
                intent.putExtra("relecance_apptype", IworkerApplication.getInstance().getAppPBCType());
                // Type 0 is the project-status app: the post id is 0, and the group id is the
                // app's own id for message entries or the project post id for all others. Any
                // other type sends group id 0 and the app id as the post id.
                if(IworkerApplication.getInstance().getAppPBCType()==0){//项目动态应用
                    intent.putExtra("apptype_postid",0L);
                    if(itemModel.getItemId()==MESSAGE_INDEX){//消息
                        intent.putExtra("apptype_groupid", IworkerApplication.getInstance().getAppPBCId());
                    }else{//工作应用
                        intent.putExtra("apptype_groupid", IworkerApplication.getInstance().getProjectPostId());
                    }
                }else{
                    intent.putExtra("apptype_groupid",0L);
                    intent.putExtra("apptype_postid",IworkerApplication.getInstance().getAppPBCId());
                }
                intent.putExtra("apptype_name", IworkerApplication.getInstance().getAppPBCName());
                // Only entries with a target activity get an explicit component and the draft
                // flag; without one the intent has no target.
                if (itemModel.getItemMainActivity() != null) {
                    intent.setClass(activity, itemModel.getItemMainActivity());
                    intent.putExtra(CreateBaseActivity.NEED_DRAFT_TAG, true);
                }


                // The listener captures the same Intent object, so extras it adds on a click stay
                // on that intent for later clicks of the same cell.
                maps.put("click", new GridViewAdapter.PopupItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // Logs an analytics event named by the host activity's simple name and the
                        // item id, for example "X--2" for a private message from an activity named
                        // X.
                        AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + itemModel.getItemId());
                        // Private message: for an external user, the people picker is limited to
                        // the stored contact id and uses selection layout 2; it is started with
                        // request code 209.
                        if (itemModel.getItemId() == PRIVATE_INDEX) {
                            long userId = (Long)PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
                            if(PermissionUtils.isExternal(userId)){//是外部用户
                                String linkmanId = (String)PreferencesUtils.getPreferenceValue("out_company_linkman_user", "");
                                intent.putExtra("user_id_can_view",linkmanId);
                                intent.putExtra("user_id_can_view_boolean",true);
                                intent.putExtra("select_holder_layout",2);
                            }
                            activity.startActivityForResult(intent, 209);
                        } else if (itemModel.getItemId() == CONTRACT_INDEX) {
                            ToolsHelper.jumpToolsNewTemplate(activity, ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());
                        }else if (itemModel.getItemId() == EXPECTED_RETURN_MONEY_INDEX) {
                            ToolsHelper.jumpToolsNewTemplate(activity, ErpCommonEnum.BillType.EXPECTED_RETURN.getObject_key());
                        }else if (itemModel.getItemId() == RETURNED_MONEY_INDEX) {
                            ToolsHelper.jumpToolsNewTemplate(activity, ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key());
                        } else {
                            // All other entries open as a new record with request code 193.
                            intent.putExtra("new", true);
                            activity.startActivityForResult(intent, 193);
                        }

                    }
                });
                value.add(maps);
            }
        }
        return value;
    }
}
