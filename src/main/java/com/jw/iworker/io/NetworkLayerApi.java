/*
 * Stateless static facade over RequestHandler. Each public method resolves an endpoint, usually by
 * passing a relative path through URLConstants.getUrl, and forwards params, optional files and the
 * caller's listeners to the matching get or post, object or array, plain or ForFile variant.
 * Methods that take an Activity first open a progress dialog and wrap the listeners with
 * dismissThen and dismissOrToast, so the dialog closes on either outcome. A handful wrap the
 * success listener to persist the response first, into the local database through DbHandler, into
 * preferences and SocketConfig, or through OauthTokenParse and ClientApi, before the caller hears
 * of it.
 */
package com.jw.iworker.io;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BaseAllHelper;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.io.base.RequestHandler;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.io.parse.ClientApi;
import com.jw.iworker.io.parse.OauthTokenParse;
import com.jw.iworker.module.chat.ui.ChatDetailsActivity;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.taskFlow.TaskFlowEnum;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器接口的统一入口。
 * 每个方法对应一个接口路径（相对 URLConstants.getUrl 拼出的地址），经 RequestHandler 发出，
 * 应答由 ResponseCodeHandler 解析：Listener&lt;JSONObject&gt; 拿到 data 对象（data 为布尔值时是整个应答），
 * Listener&lt;JSONArray&gt; 拿到 data 数组，失败时 ErrorListener 的 message 即服务器的 msg。
 * 第一个参数为 Activity 的方法自己显示提交中的对话框，失败时没有 ErrorListener 则提示服务器的 msg。
 */
public class NetworkLayerApi {

    /**
     * 邀请接受（invite/accept.json，invite/refuse.json）
     */
    public static void acceptInvite(Activity activity, boolean isAccept, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // The dialog is created before the request is queued; dismissThen and dismissOrToast below
        // both close it, so it disappears on success and on failure alike.
        final MaterialDialog dialog = showSendingDialog(activity);
        // isAccept true sends to the accept path and false to the refuse path. No caller error
        // listener is accepted, so a failure ends as a toast once the dialog is closed.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(isAccept ? "invite/accept.json" : "invite/refuse.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 客户地址新建（customer_address/create.json）
     */
    public static void addCustomerAddress(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Plain pass-through with no dialog and no response processing; the created address object
        // and any failure go straight to the caller's listeners.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("customer_address/create.json"), params, listener, errorListener);
    }

    /**
     * 聊天添加成员（chat/add_members.json）
     */
    public static void addUserToChatGroup(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Null is handed to RequestHandler directly, not wrapped in dismissOrToast, so this class
        // adds no failure handling; what a failed add does is left to RequestHandler.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/add_members.json"), params, listener, null);
    }

    /**
     * 多方通话添加成员（talk/add_members.json）
     */
    public static void appendUserToMultiTalk(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Same shape as adding chat members: an object listener and a null error listener handed
        // straight to RequestHandler, with no dialog and no toast from this class.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/add_members.json"), params, listener, null);
    }

    /**
     * 应用获取（application/get_model_setting.json）
     */
    public static void applicationModelSetting(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Read through the get variant with the caller's params; the resulting settings object
        // reaches the listener unchanged and nothing is cached here.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("application/get_model_setting.json"), params, listener, errorListener);
    }

    /**
     * 项目/客户/商机关注/取消关注（ppc/follow.json）
     */
    public static void attentionPPC(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Follow and unfollow share this one fixed path, so which of them the server applies
        // depends entirely on what the caller puts in params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("ppc/follow.json"), params, listener, errorListener);
    }

    /**
     * 商品自动生成批号（erp_product/generate_batch.json）
     */
    public static void automaticallyGetBatch(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant: the generated batch values arrive as the data array rather than inside an
        // object, and errors go to errorListener unwrapped.
        RequestHandler.postJsonArrayRequest(URLConstants.getUrl("erp_product/generate_batch.json"), params, listener, errorListener);
    }

    /**
     * 单位切换单位（company/change.json）
     */
    public static void changeCompany(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Posts the switch only; the company id and name written by saveLoginUser are not updated
        // by this method, so refreshing them is up to the caller.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("company/change.json"), params, listener, errorListener);
    }

    /**
     * 聊天转让管理员（chat/change_manager.json）
     */
    public static void changeGroupChatManager(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Straight post with the caller's listeners; no dialog is shown and no local chat data is
        // changed by this method.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/change_manager.json"), params, listener, errorListener);
    }

    /**
     * 聊天订阅/退订推送（chat/subscribe.json）
     */
    public static void chatMsgSubscribe(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Subscribe and unsubscribe share this path, so the params alone decide which one the
        // server applies; the result object passes through untouched.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/subscribe.json"), params, listener, errorListener);
    }

    /**
     * 配置获取（config/get_app_version.json）
     */
    public static void checkAppUpdate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Takes no params; null is passed to RequestHandler, and the version object reaches the
        // listener as the server returns it.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("config/get_app_version.json"), null, listener, errorListener);
    }

    /**
     * 多方通话是否可以发起（talk/check_can_talk.json）
     */
    public static void checkCanTalk(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // No caller params; the answer on whether a talk may start comes back to the object
        // listener with no interpretation here.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("talk/check_can_talk.json"), null, listener, errorListener);
    }

    /**
     * 单位配置（登录后首次加载、回到前台、socket 重连时检查）：应答写入本地 MyBaseAll，调用方只关心成功与否
     */
    public static void checkConfigVersion(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Wraps the caller's listener so the company configuration is written locally before the
        // caller is told of success; errors bypass the wrapper and go to errorListener as given.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("config/get_base_all.json"), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // BaseAllHelper turns the whole response into the stored configuration record; if
                // this conversion or the write throws, the caller's listener is not reached.
                DbHandler.add(BaseAllHelper.baseAllWithDictionary(response));
                // listener must be non-null: it is called without a check, and only after the
                // database write has happened.
                listener.onResponse(response);
            }
        }, errorListener);
    }

    /**
     * 客户列表（customer/check_name_rows.json）
     */
    public static void checkCustomerName(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Get variant with the caller's params; the matching rows come back inside an object
        // rather than as a bare array.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("customer/check_name_rows.json"), params, listener, errorListener);
    }

    /**
     * 检查组织架构变化：变化的组织写入本地库；调用方读 {ret:true, data:[组织]}
     */
    public static void checkOrgChange(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The array variant is used because the server answers with a data array of changed
        // organizations; the wrapper below stores them and repackages the array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("org/change_list.json"), null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Saved before the caller's listener runs, so the local organization table already
                // holds the changes when the caller reacts.
                saveOrganizations(response);
                // The caller gets an object even though the server sent an array; an empty array
                // still yields ret true with an empty data array.
                JSONObject result = new JSONObject();
                result.put("ret", true);
                result.put("data", response);
                listener.onResponse(result);
            }
        }, errorListener);
    }

    /**
     * 账号校验注册验证码（account/check_register_code.json）
     */
    public static void checkRegisterCode(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Progress dialog opened before the code is checked; whichever of the two wrappers fires
        // closes it.
        final MaterialDialog dialog = showSendingDialog(activity);
        // There is no error listener parameter, so a rejected code shows only as a toast with the
        // error text or the fallback message.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/check_register_code.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 应用清除角标（application/clear_badge.json）
     */
    public static void clearApplicationBadgeNum(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners and no dialog; no badge value is changed locally by
        // this method.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("application/clear_badge.json"), params, listener, errorListener);
    }

    /**
     * 项目关闭（project/close.json）
     */
    public static void closeProject(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Closing is a single post with no dialog; local project data is not touched here, and the
        // response object passes through unchanged.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("project/close.json"), params, listener, errorListener);
    }

    /**
     * 任务确认（task/confirm.json）
     */
    public static void confirmTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners and no dialog; the response object is handed over
        // untouched and errorListener is not wrapped.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/confirm.json"), params, listener, errorListener);
    }

    /**
     * 商机新建（business/create.json）
     */
    public static void createBusiness(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile variant: the attachment list travels with params in one request, and files is
        // forwarded exactly as given.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("business/create.json"), params, files, listener, errorListener);
    }

    /**
     * 发起聊天（单聊或群聊），成功后直接打开聊天界面
     */
    public static void createChatMessage(final Activity activity, Map<String, Object> params) {
        // Dialog shown before the request; the custom success handler and dismissOrToast each
        // close it.
        final MaterialDialog dialog = showSendingDialog(activity);
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/create.json"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Closed first, before the database write and the navigation, so the dialog is
                // already gone even if either later step throws.
                PromptManager.dismissDialog(dialog);
                // PrivateHelper maps the response into a conversation record, which is stored
                // locally and then used to fill the chat screen's extras.
                MyMessageGroup messageGroup = PrivateHelper.messageGroupWithDictionary(response);
                DbHandler.add(messageGroup);
                Intent intent = new Intent(activity, ChatDetailsActivity.class);
                intent.putExtra("link_id", messageGroup.getLink_id());
                // A blank title falls back to a fixed group-chat label, so the chat screen is
                // never handed an empty name; a non-blank title is used as is.
                intent.putExtra("link_name", StringUtils.isBlank(messageGroup.getTitle()) ? "群聊" : messageGroup.getTitle());
                intent.putExtra("link_mult", messageGroup.is_multi_prv());
                // Started from the activity passed to this method, which this listener keeps a
                // reference to until the response or error arrives.
                activity.startActivity(intent);
            }
        }, dismissOrToast(dialog, null));
    }

    /**
     * 单位新建（company/create.json）
     */
    public static void createCompany(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // The error listener is null and not wrapped, so this class adds no failure handling, and
        // the new company is not stored locally here.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("company/create.json"), params, listener, null);
    }

    /**
     * 客户新建（customer/create.json）
     */
    public static void createCustomer(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener) {
        final MaterialDialog dialog = showSendingDialog(activity);
        // Files and params go in one ForFile request; with no error listener argument, a failure
        // ends as a toast after the dialog closes.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("customer/create.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 群组新建（group/create.json）
     */
    public static void createGroup(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Dialog shown before sending; the wrapped listeners close it whether the creation
        // succeeds or fails.
        final MaterialDialog dialog = showSendingDialog(activity);
        // errorListener is wrapped rather than replaced: when it is given it receives the error,
        // and only when it is null does a toast appear instead.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("group/create.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 项目新建（project/create.json）
     */
    public static void createProject(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener) {
        // Opens the sending dialog; activity must be non-null because showSendingDialog reads a
        // string resource from it.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no caller error listener taken, a failure shows the error text or the fallback
        // message as a toast.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("project/create.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 审批新建（flow/create_back.json）
     */
    public static void createReturnMoney(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post with no dialog; the caller's listeners see success and failure unchanged.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("flow/create_back.json"), params, files, listener, errorListener);
    }

    /**
     * 任务新建（task/create.json）
     */
    public static void createTask(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same dialog and wrapper pairing as task editing; a non-null errorListener suppresses the
        // toast and receives the error instead.
        final MaterialDialog dialog = showSendingDialog(activity);
        // On success the dialog closes before the caller's listener runs, so that listener can
        // open new screens without the dialog still showing.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("task/create.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 任务新建（task/create_voice.json）
     */
    public static void createVoiceTask(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Voice task creation follows the plain task flow: progress dialog first, then the same
        // two wrappers.
        final MaterialDialog dialog = showSendingDialog(activity);
        // files is forwarded as given; nothing in this method checks what it contains or whether
        // it is empty.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("task/create_voice.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 工作计划新建（workplan/create.json）
     */
    public static void createWorkPlan(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post with no dialog or wrapping; the created plan's object goes to listener
        // unchanged and errors go straight to errorListener.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("workplan/create.json"), params, files, listener, errorListener);
    }

    /**
     * 群组删除（group/delete.json）
     */
    public static void deleteGroup(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Only the failure side is wrapped, with no dialog and no caller error listener, so a
        // failure becomes a toast with the error text or the fallback message.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("group/delete.json"), params, listener, dismissOrToast(null, null));
    }

    /**
     * 项目删除（project/delete.json）
     */
    public static void deleteProject(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Unlike group deletion, null goes to RequestHandler unwrapped, so this class raises no
        // toast when the deletion fails.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("project/delete.json"), params, listener, null);
    }

    /**
     * 评论删除（comment/delete.json）
     */
    public static void deleteRepLayQuery(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; nothing is removed from local data here, so updating
        // any shown list is up to the caller.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("comment/delete.json"), params, listener, errorListener);
    }

    /**
     * 动态删除（status/delete.json）
     */
    public static void deleteStatus(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post only; a locally held copy of the status, if any, is not deleted by this method.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("status/delete.json"), params, listener, errorListener);
    }

    /**
     * 业务流删除（bizflow/delete.json）
     */
    public static void detailBusinessFlowDelete(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners and no dialog; the response object passes through
        // unchanged.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("bizflow/delete.json"), params, listener, errorListener);
    }

    /**
     * 业务流执行事件（bizflow/event.json）
     */
    public static void detailBusinessFlowEvent(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The path is fixed, so which event runs is carried entirely by params; the result object
        // goes to listener untouched.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("bizflow/event.json"), params, listener, errorListener);
    }

    /**
     * 评论新建（comment/create_bizflow.json）
     */
    public static void detailBusinessFlowReplay(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Comment creation with attachments goes through the ForFile variant, forwarding files
        // exactly as given.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("comment/create_bizflow.json"), params, files, listener, errorListener);
    }

    /**
     * 客户地址修改（customer_address/update.json）
     */
    public static void editCustomerAddress(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; it mirrors address creation but targets the update
        // path, and no dialog is shown.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("customer_address/update.json"), params, listener, errorListener);
    }

    /**
     * 任务修改（task/update.json）
     */
    public static void editTask(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Edits use the same dialog pattern as creation: the dialog opens before the request is
        // queued.
        final MaterialDialog dialog = showSendingDialog(activity);
        // A non-null errorListener takes the error instead of the toast; the dialog closes either
        // way, before any caller code runs.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("task/update.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 工作流修改单个字段（taskflow/update_field.json）
     */
    public static void editTaskFlowSingleField(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post variant with the caller's listeners; which field changes, and to what value, comes
        // entirely from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/update_field.json"), params, listener, errorListener);
    }

    /**
     * 任务修改（task/update_voice.json）
     */
    public static void editVoiceTask(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Dialog for the voice edit, opened before the request is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // Same wrapping as the plain task edit, so what the user sees on failure depends on
        // whether errorListener was supplied.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("task/update_voice.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 工作计划修改（workplan/update.json）
     */
    public static void editWorkPlan(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post with no dialog; files travel with params as given, and both outcomes go
        // straight to the caller.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("workplan/update.json"), params, files, listener, errorListener);
    }

    /**
     * 库存库存（erp_stock/inventory_rows.json）
     */
    public static void erpGetInventory(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Get variant returning an object; any paging or filter values come only from params, as
        // this method adds none.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_stock/inventory_rows.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_tools_config.json）
     */
    public static void erpToolsConfig(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Reads a configuration object with the get variant; nothing is cached locally, so each
        // call asks the server again.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_tools_config.json"), params, listener, errorListener);
    }

    /**
     * 任务评价（task/evaluate.json）
     */
    public static void evaluateTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the rating values are whatever params contain, and
        // none are checked here.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/evaluate.json"), params, listener, errorListener);
    }

    /**
     * 工作计划评价（workplan/evaluate.json）
     */
    public static void evaluateWorkPlan(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same call shape as task evaluation but on the work-plan path, with no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("workplan/evaluate.json"), params, listener, errorListener);
    }

    /**
     * 聊天退出（chat/exit.json）
     */
    public static void exitChatGroup(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes to RequestHandler unwrapped, and no local chat record is
        // removed by this method.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/exit.json"), params, listener, null);
    }

    /**
     * 群组退出（group/exit.json）
     */
    public static void exitGroup(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Unlike leaving a chat, leaving a group shows a progress dialog before sending.
        final MaterialDialog dialog = showSendingDialog(activity);
        // No caller error listener is taken, so a failure text is toasted after the dialog closes.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("group/exit.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 任务完成（task/finish.json）
     */
    public static void finishTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners and no dialog; the finished task's object is passed
        // back unchanged.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/finish.json"), params, listener, errorListener);
    }

    /**
     * 审批同意并选择下一审批人，url 为相对路径（URLConstants.*_SELECT_AUDIT）
     */
    public static void flowSelectExect(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url must be relative: getUrl is applied here, unlike the methods whose url argument is
        // described as a complete address.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 审批同意并选择下一审批人（带语音），url 为相对路径（URLConstants.*_SELECT_AUDIT_AGREE）
     */
    public static void flowSelectExectAudio(String url, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A relative url, as in the plain variant; the voice files go in the same ForFile request
        // as params.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl(url), params, files, listener, errorListener);
    }

    /**
     * 聊天转发（chat/forward.json）
     */
    public static void forWardMessage(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Forwarding is a single post; which messages go to which targets comes entirely from
        // params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/forward.json"), params, listener, errorListener);
    }

    /**
     * 回款列表，url 为相对路径（URLConstants.RETURN_MONEY_LIST_URL 等）
     */
    public static void getActualReturnMoneyTimeLine(String url, Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // url is resolved through getUrl here, so pass a relative path; the listener receives the
        // data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_all_template.json）
     */
    public static void getAllTempalteByDataId(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Get variant with the caller's params; the templates arrive as an object and are not
        // cached here.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_all_template.json"), params, listener, errorListener);
    }

    /**
     * 配置获取（config/get_announcement.json）
     */
    public static void getAnnouncement(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Reads the announcement object with the caller's params; nothing is stored locally.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("config/get_announcement.json"), params, listener, errorListener);
    }

    /**
     * 财务获取（erp_finance/get_ap_period_range.json）
     */
    public static void getApPeriodRange(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant: the period range comes back as a data array rather than an object.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_finance/get_ap_period_range.json"), params, listener, errorListener);
    }

    /**
     * 应用获取（application/get_market.json）
     */
    public static void getApplicationMarketInfos(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant with the caller's params and listeners; no dialog and no transformation
        // of the result.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("application/get_market.json"), params, listener, errorListener);
    }

    /**
     * 财务获取（erp_finance/get_ar_period_range.json）
     */
    public static void getArPeriodRange(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Counterpart of the ap range call on the ar path; it also delivers an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_finance/get_ar_period_range.json"), params, listener, errorListener);
    }

    /**
     * 考勤列表（attend/customer_list.json）
     */
    public static void getAttendCustomerData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant; any paging or filtering comes through params, as this method adds
        // nothing.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("attend/customer_list.json"), params, listener, errorListener);
    }

    /**
     * 账号获取（account/get_audit_agree_setting.json）
     */
    public static void getAuditAgreeSetting(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object result read with the get variant; the matching write is saveAuditAgreeSetting.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("account/get_audit_agree_setting.json"), params, listener, errorListener);
    }

    /**
     * ERP基础资料获取（erp_basic/get_basic_currency.json）
     */
    public static void getBasicCurrency(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Get variant; the currency data arrives as an object and errorListener is passed
        // unwrapped.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_basic/get_basic_currency.json"), params, listener, errorListener);
    }

    /**
     * 库存列表（erp_stock/batch_list.json）
     */
    public static void getBatchInventory(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant listing batch inventory rows; any filters come from params.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_stock/batch_list.json"), params, listener, errorListener);
    }

    /**
     * 库存列表（erp_stock/batch_number_list.json）
     */
    public static void getBatchNumberList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant shaped like the batch list above, on the batch-number path.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_stock/batch_number_list.json"), params, listener, errorListener);
    }

    /**
     * ERP单据列表（erp_client_tools/dashboard_bill_rows.json）
     */
    public static void getBillListForDashboard(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant even though rows are listed, so the caller reads the rows out of the
        // returned object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/dashboard_bill_rows.json"), params, listener, errorListener);
    }

    /**
     * ERP单据列表（erp_client_tools/get_relate_bill_list.json）
     */
    public static void getBillRelationItems(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant: related bills come back directly as the data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/get_relate_bill_list.json"), params, listener, errorListener);
    }

    /**
     * 业务流详情（bizflow/show.json）
     */
    public static void getBusinessFlow(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one business flow; params must identify which one, as nothing is
        // added here.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("bizflow/show.json"), params, listener, errorListener);
    }

    /**
     * 业务流列表（bizflow/timeline.json）
     */
    public static void getBusinessFlowTimeline(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the timeline; paging params pass through untouched.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("bizflow/timeline.json"), params, listener, errorListener);
    }

    /**
     * 报表获取（report/get_contract_sign.json）
     */
    public static void getContractSignReport(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Report object through the get variant; no local storage and no dialog.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("report/get_contract_sign.json"), params, listener, errorListener);
    }

    /**
     * 审批层级，url 为相对路径（如 erp_basic/get_wf_entry.json）
     */
    public static void getCustomAuditLevelList(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is relative and resolved here; the level list arrives inside an object, not as a
        // bare array.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 客户地址列表（customer_address/address_rows.json）
     */
    public static void getCustomerAddressList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant although it lists addresses, so the caller unpacks the rows from the
        // returned object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("customer_address/address_rows.json"), params, listener, errorListener);
    }

    /**
     * 财务列表（erp_finance/customer_balance_rows.json）
     */
    public static void getCustomerBalanceList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the balance rows; params carry any filter and paging values.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_finance/customer_balance_rows.json"), params, listener, errorListener);
    }

    /**
     * 财务获取（erp_finance/get_customer_credit.json）
     */
    public static void getCustomerCreditData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Credit figures for whatever customer params name, returned as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_finance/get_customer_credit.json"), params, listener, errorListener);
    }

    /**
     * 财务获取（erp_finance/get_customer_receive_amount.json）
     */
    public static void getCustomerReceiveAmount(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the received amount; errors pass straight to errorListener.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_finance/get_customer_receive_amount.json"), params, listener, errorListener);
    }

    /**
     * 财务列表（erp_finance/backsection_list.json）
     */
    public static void getDetailByBacksection(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant: the section list comes back directly as the data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_finance/backsection_list.json"), params, listener, errorListener);
    }

    /**
     * 审批列表（flow/expenses_directory_list.json）
     */
    public static void getDirectoryAfrData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant; the expense directory entries come back as the data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("flow/expenses_directory_list.json"), params, listener, errorListener);
    }

    /**
     * 客户列表（customer/directory_list.json）
     */
    public static void getDirectoryCustomerData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant, the same shape as the other directory-list calls in this class.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("customer/directory_list.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/directory_list.json）
     */
    public static void getDirectoryPostData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant following the same directory-list pattern as customers.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/directory_list.json"), params, listener, errorListener);
    }

    /**
     * 任务列表（task/directory_list.json）
     */
    public static void getDirectoryTaskData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant following the same directory-list pattern.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("task/directory_list.json"), params, listener, errorListener);
    }

    /**
     * 工作流列表（taskflow/directory_list.json）
     */
    public static void getDirectoryTaskFlowData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Directory listing for task flows, delivered as the data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("taskflow/directory_list.json"), params, listener, errorListener);
    }

    /**
     * 客户获取（customer/get_directory_title.json）
     */
    public static void getDirectoryTitleData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant: the title data sits inside an object rather than an array.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("customer/get_directory_title.json"), params, listener, errorListener);
    }

    /**
     * 工作计划列表（workplan/directory_list.json）
     */
    public static void getDirectoryWorkPlanData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for work-plan directory entries.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("workplan/directory_list.json"), params, listener, errorListener);
    }

    /**
     * 可查看的店面/仓库，url 为相对路径
     */
    public static void getErpAllowedViewStoreList(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Relative url resolved here; the caller chooses which store or warehouse path to query.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * ERP基础资料列表（erp_basic/other_store_sku_list.json）
     */
    public static void getErpBasicGetOtherSkuList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for other stores' SKU rows.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_basic/other_store_sku_list.json"), params, listener, errorListener);
    }

    /**
     * ERP基础资料列表（erp_basic/get_user_stock_list.json）
     */
    public static void getErpBasicGetUserStockList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the stock entries of the user named by the request.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_basic/get_user_stock_list.json"), params, listener, errorListener);
    }

    /**
     * ERP报表获取（erp_report/get_dashboard_common.json）
     */
    public static void getErpDashboardCommonData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Dashboard common figures delivered as an object through the get variant.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_report/get_dashboard_common.json"), params, listener, errorListener);
    }

    /**
     * ERP报表获取（erp_report/get_popular_goods.json）
     */
    public static void getErpDashboardPopularGoodList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for popular goods; the list is read from inside the returned object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_report/get_popular_goods.json"), params, listener, errorListener);
    }

    /**
     * ERP报表获取（erp_report/get_sale_ranking.json）
     */
    public static void getErpDashboardSaleRankingList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the sale ranking; no local caching.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_report/get_sale_ranking.json"), params, listener, errorListener);
    }

    /**
     * ERP报表获取（erp_report/get_statistics_array.json）
     */
    public static void getErpDashboardStatisticsDataForArray(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array counterpart of the statistics call below; use it when the caller needs an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_report/get_statistics_array.json"), params, listener, errorListener);
    }

    /**
     * ERP报表获取（erp_report/get_statistics.json）
     */
    public static void getErpDashboardStatisticsDataForObject(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object counterpart of the array statistics call above.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_report/get_statistics.json"), params, listener, errorListener);
    }

    /**
     * 商品详情（erp_product/goods_detail.json）
     */
    public static void getErpGoodsDetail(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one goods detail, chosen by params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_product/goods_detail.json"), params, listener, errorListener);
    }

    /**
     * 商品获取（erp_product/get_goods_related.json）
     */
    public static void getErpGoodsRelatedData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Related data for the goods in params, returned as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_product/get_goods_related.json"), params, listener, errorListener);
    }

    /**
     * 商品列表（erp_product/sales_rows.json）
     */
    public static void getErpGoodsSalesData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for sales rows, which sit inside the returned object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_product/sales_rows.json"), params, listener, errorListener);
    }

    /**
     * 库存列表（erp_stock/other_stock_sku_list.json）
     */
    public static void getErpOtherStockSkuList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for other stocks' SKU rows.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_stock/other_stock_sku_list.json"), params, listener, errorListener);
    }

    /**
     * 库存列表（erp_stock/inventory_detail_rows.json）
     */
    public static void getErpStockInventoryDetailList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant even for detail rows; the rows sit inside the returned object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_stock/inventory_detail_rows.json"), params, listener, errorListener);
    }

    /**
     * 库存详情（erp_stock/stock_taking_detail.json）
     */
    public static void getErpStockTakingBillByUser(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant returning one stock-taking bill.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_stock/stock_taking_detail.json"), params, listener, errorListener);
    }

    /**
     * ERP基础资料获取（erp_basic/get_user_store_info.json）
     */
    public static void getErpUserInfoInStore(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // This method sends no params of its own; null goes to RequestHandler.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_basic/get_user_store_info.json"), null, listener, errorListener);
    }

    /**
     * 会员分页列表（erp_membership/expense_page.json）
     */
    public static void getExpenseList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged object result; the page arguments come only from params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_membership/expense_page.json"), params, listener, errorListener);
    }

    /**
     * 费用模板，url 为相对路径（URLConstants.EXPENSE_LEAVE 等）
     */
    public static void getExpenseTemplate(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is relative and passed through getUrl here, unlike the methods that take a complete
        // address.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 筛选分页列表（filter/result_page.json）
     */
    public static void getFilterResultListData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged filter results as an object; the filter criteria ride in params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("filter/result_page.json"), params, listener, errorListener);
    }

    /**
     * 财务获取（erp_finance/get_model_auth.json）
     */
    public static void getFinanceModelAuth(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the finance module rights.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_finance/get_model_auth.json"), params, listener, errorListener);
    }

    /**
     * 审批获取（flow/get_flow_types.json）
     */
    public static void getFlowTypeForNet(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant: the flow types arrive as the data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("flow/get_flow_types.json"), params, listener, errorListener);
    }

    /**
     * 商品获取（erp_product/get_fuzzy_search.json）
     */
    public static void getGoodsForFuzzySearch(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for fuzzy search; the search text is carried in params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_product/get_fuzzy_search.json"), params, listener, errorListener);
    }

    /**
     * 商品列表（erp_product/sale_activity_list.json）
     */
    public static void getGoodsSalesMessage(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for sale activities.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_product/sale_activity_list.json"), params, listener, errorListener);
    }

    /**
     * ERP单据单据列表（erp_client_tools/handler_select_list.json）
     */
    public static void getHandlerSelectList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant; its totals come from the separate sum call below.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/handler_select_list.json"), params, listener, errorListener);
    }

    /**
     * ERP单据单据列表合计（erp_client_tools/handler_select_sum.json）
     */
    public static void getHandlerSelectListSum(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object holding the totals for the select list above, fetched as a separate request.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_select_sum.json"), params, listener, errorListener);
    }

    /**
     * ERP单据关联单据列表（erp_client_tools/handler_relation_list.json）
     */
    public static void getHandlerSelectRelationList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for relation rows.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/handler_relation_list.json"), params, listener, errorListener);
    }

    /**
     * 筛选获取（filter/get_filter_info.json）
     */
    public static void getListFilterInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant describing the filter options.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("filter/get_filter_info.json"), params, listener, errorListener);
    }

    /**
     * 考勤获取（attend/get_make_up_template.json）
     */
    public static void getMakeUpAttendance(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the make-up template.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("attend/get_make_up_template.json"), params, listener, errorListener);
    }

    /**
     * 会员获取（erp_membership/get_dashboard_common.json）
     */
    public static void getMemberDashboardCommonData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the membership dashboard figures.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_membership/get_dashboard_common.json"), params, listener, errorListener);
    }

    /**
     * 会员获取（erp_membership/get_statistics_array.json）
     */
    public static void getMemberDashboardStatisticsDataForArray(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array counterpart of the membership statistics object call.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_membership/get_statistics_array.json"), params, listener, errorListener);
    }

    /**
     * 会员获取（erp_membership/get_statistics.json）
     */
    public static void getMemberDashboardStatisticsDataForObject(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object counterpart of the membership statistics array call.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_membership/get_statistics.json"), params, listener, errorListener);
    }

    /**
     * 会员详情（erp_membership/member_detail.json）
     */
    public static void getMemberDetailInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one member's detail, chosen by params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_membership/member_detail.json"), params, listener, errorListener);
    }

    /**
     * 会员分页列表（erp_membership/member_page.json）
     */
    public static void getMemberListData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged member list as an object; page and filter values come from params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_membership/member_page.json"), params, listener, errorListener);
    }

    /**
     * ERP基础资料获取（erp_basic/get_money_species.json）
     */
    public static void getMoneySpecies(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant listing money species.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_basic/get_money_species.json"), params, listener, errorListener);
    }

    /**
     * 门店巡店列表（erp_store/patrol_store_list.json）
     */
    public static void getPatrolStoreList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for patrol stores.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_store/patrol_store_list.json"), params, listener, errorListener);
    }

    /**
     * 支付结果查询，url 为相对路径（erp_client_tools/get_bill_payment_status.json）
     */
    public static void getPayResult(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Relative url resolved here; each call sends one independent request and keeps no state
        // between calls.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 工资列表（salary/history_list.json）
     */
    public static void getPersonalHistoricalWagesList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for salary history.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("salary/history_list.json"), params, listener, errorListener);
    }

    /**
     * 考勤分页列表（attend/plan_relation_page.json）
     */
    public static void getPlanRelationAttendList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged attendance entries delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("attend/plan_relation_page.json"), params, listener, errorListener);
    }

    /**
     * 工作流分页列表（taskflow/plan_page.json）
     */
    public static void getPlanTaskFlowList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged task flows delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("taskflow/plan_page.json"), params, listener, errorListener);
    }

    /**
     * 任务分页列表（task/plan_page.json）
     */
    public static void getPlanTaskList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged tasks delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("task/plan_page.json"), params, listener, errorListener);
    }

    /**
     * 项目获取（project/get_template.json）
     */
    public static void getProjectTemplate(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant: project templates arrive as the data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("project/get_template.json"), params, listener, errorListener);
    }

    /**
     * 账号获取（account/get_push_sound.json）
     */
    public static void getPushSetFotNet(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant; the matching write is setPushMusicToNet on the set path.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("account/get_push_sound.json"), params, listener, errorListener);
    }

    /**
     * ERP基础资料获取（erp_basic/get_received_accounts.json）
     */
    public static void getReceivedAccounts(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for received accounts.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_basic/get_received_accounts.json"), params, listener, errorListener);
    }

    /**
     * 动态分页列表（status/relation_page.json）
     */
    public static void getRelationPostList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged relation statuses delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("status/relation_page.json"), params, listener, errorListener);
    }

    /**
     * 工作流列表（taskflow/relation_list.json）
     */
    public static void getRelationTaskFlow(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for related task flows.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("taskflow/relation_list.json"), params, listener, errorListener);
    }

    /**
     * 关联审批列表，url 为相对路径（如 leave/relation_workflows_list.json）
     */
    public static void getRelationWorkFlowsList(String url, Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Relative url resolved here; the related list arrives as a data array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 报表获取（report/get_report_sort.json）
     */
    public static void getReportSortListData(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the report order; the matching write is submitReportSortData.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("report/get_report_sort.json"), params, listener, errorListener);
    }

    /**
     * 日程获取（schedule/get_post_number.json）
     */
    public static void getScheduleItemPostNumber(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the schedule post count.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("schedule/get_post_number.json"), params, listener, errorListener);
    }

    /**
     * 商品列表（erp_product/sku_increment_list.json）
     */
    public static void getSkuIncrementList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for SKU increments; the matching state comes from getSkuIncrementState.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_product/sku_increment_list.json"), params, listener, errorListener);
    }

    /**
     * 商品获取（erp_product/get_sku_increment_state.json）
     */
    public static void getSkuIncrementState(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the increment state.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_product/get_sku_increment_state.json"), params, listener, errorListener);
    }

    /**
     * 商品列表（erp_product/sku_price_list.json）
     */
    public static void getSkuPriceList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for SKU prices.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_product/sku_price_list.json"), params, listener, errorListener);
    }

    /**
     * ERP基础资料详情（erp_basic/store_detail.json）
     */
    public static void getStoreDetiles(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one store's detail.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_basic/store_detail.json"), params, listener, errorListener);
    }

    /**
     * 门店巡店获取（erp_store/get_patrol_info.json）
     */
    public static void getStorePatrolInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for patrol info.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_store/get_patrol_info.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_pay_setting.json）
     */
    public static void getStorePaySettingInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the store payment settings.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_pay_setting.json"), params, listener, errorListener);
    }

    /**
     * 门店巡店详情（erp_store/patrol_record_detail.json）
     */
    public static void getStoreRecordDetileList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one patrol record.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_store/patrol_record_detail.json"), params, listener, errorListener);
    }

    /**
     * 门店巡店列表（erp_store/patrol_record_list.json）
     */
    public static void getStoreRecordList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for patrol records.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_store/patrol_record_list.json"), params, listener, errorListener);
    }

    /**
     * 财务获取（erp_finance/get_supplier_pay_amount.json）
     */
    public static void getSupplierPayAmount(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the supplier pay amount.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_finance/get_supplier_pay_amount.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_template_by_root_view.json）
     */
    public static void getTemPlateByRootViewKey(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant; the root view key is taken from params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_template_by_root_view.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_template.json）
     */
    public static void getTemPlateByViewKey(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant; the view key is taken from params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_template.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_template_by_object.json）
     */
    public static void getTemplateByObjectKey(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant; the object key is taken from params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_template_by_object.json"), params, listener, errorListener);
    }

    /**
     * ERP单据单据详情（erp_client_tools/handler_select_one.json）
     */
    public static void getToolsBillForNet(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for a single bill, chosen by params.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_select_one.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_edit_template.json）
     */
    public static void getToolsEditTemplate(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the edit template.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/get_edit_template.json"), params, listener, errorListener);
    }

    /**
     * ERP单据列表（erp_client_tools/order_list.json）
     */
    public static void getToolsOrderList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for order rows.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/order_list.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_order_type.json）
     */
    public static void getToolsOrderType(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for order types.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/get_order_type.json"), params, listener, errorListener);
    }

    /**
     * 报表获取（report/get_user_contract_sign.json）
     */
    public static void getUserContractSignReport(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Per-user counterpart of getContractSignReport, also delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("report/get_user_contract_sign.json"), params, listener, errorListener);
    }

    /**
     * 动态分页列表（status/user_page.json）
     */
    public static void getUserPostList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged user statuses delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("status/user_page.json"), params, listener, errorListener);
    }

    /**
     * 日程分页列表（schedule/post_page.json）
     */
    public static void getUserSchedulePostList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paged schedule posts delivered as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("schedule/post_page.json"), params, listener, errorListener);
    }

    /**
     * 工资获取（salary/get_user_wages.json）
     */
    public static void getUserWages(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the user's wages; no dialog, and errors pass unwrapped.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("salary/get_user_wages.json"), params, listener, errorListener);
    }

    /**
     * H5列表（h5/post_list.json）
     */
    public static void h5PostList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for H5 posts; errors pass straight to errorListener.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("h5/post_list.json"), params, listener, errorListener);
    }

    /**
     * ERP单据获取（erp_client_tools/get_convert_rule.json）
     */
    public static void handlerGetConvertRuleListForPullDown(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the convert rules.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/get_convert_rule.json"), params, listener, errorListener);
    }

    /**
     * ERP单据列表（erp_client_tools/source_bill_list.json）
     */
    public static void handlerGetSourceBillListConvert(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the source bills.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("erp_client_tools/source_bill_list.json"), params, listener, errorListener);
    }

    /**
     * 邀请新建（invite/create_external.json，invite/create.json）
     */
    public static void invitePersonBySelf(Activity activity, boolean isOutSide, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // The dialog opens before either invite path is chosen and sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // isOutSide true picks the external invite path and false the internal one; with no error
        // listener taken, a failure ends as a toast.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(isOutSide ? "invite/create_external.json" : "invite/create.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 成员邀请未激活成员（users/invite_inactive.json）
     */
    public static void inviteUnUser(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners and no dialog; which inactive users are invited comes
        // from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("users/invite_inactive.json"), params, listener, errorListener);
    }

    /**
     * 审批列表（flow/expenses_business_list.json）
     */
    public static void loadBusinessFeeTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for business expense entries; paging comes through params.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("flow/expenses_business_list.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/business_dynamic_list.json）
     */
    public static void loadBusinessTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the business dynamic timeline.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/business_dynamic_list.json"), params, listener, errorListener);
    }

    /**
     * 审批列表（flow/expenses_customer_list.json）
     */
    public static void loadCustomerFeeTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for customer expense entries.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("flow/expenses_customer_list.json"), params, listener, errorListener);
    }

    /**
     * 商机列表（business/customer_list.json）
     */
    public static void loadCustomerRelatedBusinessTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the businesses related to a customer.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("business/customer_list.json"), params, listener, errorListener);
    }

    /**
     * 项目列表（project/customer_list.json）
     */
    public static void loadCustomerRelatedProjectTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the projects related to a customer.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("project/customer_list.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/customer_dynamic_list.json）
     */
    public static void loadCustomerTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the customer dynamic timeline.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/customer_dynamic_list.json"), params, listener, errorListener);
    }

    /**
     * 群组详情（group/show.json）
     */
    public static void loadGroupMembers(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped, and the group data arrives inside an
        // object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("group/show.json"), params, listener, null);
    }

    /**
     * 审批列表（flow/expenses_project_list.json）
     */
    public static void loadProjectFeeTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for project expense entries.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("flow/expenses_project_list.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/project_dynamic_list.json）
     */
    public static void loadProjectTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the project dynamic timeline.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/project_dynamic_list.json"), params, listener, errorListener);
    }

    /**
     * 登录（xAuth）：保存 token、文件服务器地址与当前用户、单位后再回调
     */
    public static void login(Activity activity, final Map<String, Object> params, final Response.Listener<JSONObject> listener) {
        // Dialog opened before the credentials are sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // Success is wrapped so the session is stored before the caller runs; failure goes through
        // dismissOrToast with no caller error listener, so it ends as a toast.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("oauth/access_token.json"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Closed first, so the dialog does not stay up if a later step throws.
                PromptManager.dismissDialog(dialog);
                // Token data is parsed before the user is saved and before the caller is called,
                // so it is already in place when the caller's listener starts further requests.
                OauthTokenParse.parse(response);
                // Reads server addresses from the same login response; register makes no such
                // call.
                ClientApi.parse(response);
                // The login name is stored from params, its x_auth_username entry, not from the
                // response; params must be non-null because get is called on it.
                PreferencesUtils.putPreferenceValue("iworker.user.account", params.get("x_auth_username"));
                // The user sits under the response's user key; a missing key gives null, which
                // saveLoginUser ignores.
                saveLoginUser(response.getJSONObject("user"));
                // Called last, after every save above, and without a null check, so listener must
                // be non-null.
                listener.onResponse(response);
            }
        }, dismissOrToast(dialog, null));
    }

    /**
     * 账号修改密码（account/modify_password.json）
     */
    public static void modifyPassword(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // the server's refusal (wrong old password ...) is shown, as the other account calls do
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/modify_password.json"), params, listener, dismissOrToast(null, null));
    }

    /**
     * 多方通话新建（talk/create.json）
     */
    public static void newMultTalk(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/create.json"), params, listener, errorListener);
    }

    /**
     * 任务新建（task/create_from_patrol.json）
     */
    public static void postCruiseToTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/create_from_patrol.json"), params, listener, errorListener);
    }

    /**
     * 账号删除（account/delete_signature.json）
     */
    public static void postDeleteSignature(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("account/delete_signature.json"), params, files, listener, errorListener);
    }

    /**
     * 支付提交，url 为相对路径（如 erp_client_tools/submit_pay.json）
     */
    public static void postPay(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 报表获取（report/get_h5_versions.json）
     */
    public static void postReportUpdate(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("report/get_h5_versions.json"), params, listener, errorListener);
    }

    /**
     * 门店巡店新建（erp_store/create_patrol_record.json）
     */
    public static void postSaveModuleData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_store/create_patrol_record.json"), params, listener, errorListener);
    }

    /**
     * 门店巡店新建（erp_store/create_patrol_sign.json）
     */
    public static void postSaveStoreSign(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_store/create_patrol_sign.json"), params, listener, errorListener);
    }

    /**
     * ERP单据生成拣货单（erp_client_tools/bill_picking.json）
     */
    public static void postToolsToBillPicking(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/bill_picking.json"), params, listener, errorListener);
    }

    /**
     * 账号修改（account/update_signature.json）
     */
    public static void postUpdateSignature(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("account/update_signature.json"), params, files, listener, errorListener);
    }

    /**
     * 工资校验查询密码（salary/validate_password.json）
     */
    public static void postValidatePassword(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("salary/validate_password.json"), params, listener, errorListener);
    }

    /**
     * 文档详情（document/show_folder.json）
     */
    public static void projectRequestDocument(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("document/show_folder.json"), params, listener, errorListener);
    }

    /**
     * 文档新建（document/upload_project.json）
     */
    public static void projectUpFileToService(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        RequestHandler.postJsonArrayRequestForFile(URLConstants.getUrl("document/upload_project.json"), params, files, listener, errorListener);
    }

    /**
     * 多方通话重拨（talk/recall.json）
     */
    public static void recallMultiTalk(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/recall.json"), params, listener, null);
    }

    /**
     * 注册（账号、验证码、密码、姓名、单位名）：成功即登录，保存 token 与当前用户、单位后再回调
     */
    public static void register(Activity activity, final Map<String, Object> params, final Response.Listener<JSONObject> listener) {
        // Dialog opened before the registration data is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // Same wrapping as login; with no error listener taken, a failure ends as a toast.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/register.json"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Closed before the saves, so a throwing step cannot leave the dialog showing.
                PromptManager.dismissDialog(dialog);
                // Token data from the registration response is parsed first, as in login.
                OauthTokenParse.parse(response);
                // The account name comes from params' account entry here, where login uses
                // x_auth_username.
                PreferencesUtils.putPreferenceValue("iworker.user.account", params.get("account"));
                // Same user extraction as login; a response with no user key leaves the stored
                // user and company ids unchanged.
                saveLoginUser(response.getJSONObject("user"));
                // listener is called last and must be non-null.
                listener.onResponse(response);
            }
        }, dismissOrToast(dialog, null));
    }

    /**
     * 聊天删除（chat/delete.json，chat/delete_message.json）
     */
    public static void removeChatMessage(Activity activity, boolean isConversation, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Dialog opened before either delete path is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // isConversation true deletes the whole conversation and false a single message; failures
        // toast, as no error listener is taken.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl(isConversation ? "chat/delete.json" : "chat/delete_message.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 聊天移除成员（chat/remove_members.json）
     */
    public static void removeUserFromChatGroup(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes to RequestHandler unwrapped; no local membership data is
        // changed here.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/remove_members.json"), params, listener, null);
    }

    /**
     * 多方通话移除成员（talk/remove_members.json）
     */
    public static void removeUserFromMulitTalk(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Same shape as removing chat members, on the talk path.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/remove_members.json"), params, listener, null);
    }

    /**
     * 评论新建（comment/create.json）
     */
    public static void replay(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post; attachments travel with the comment params exactly as given.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("comment/create.json"), params, files, listener, errorListener);
    }

    /**
     * 审批增量列表（flow/app_changes.json）
     */
    public static void requestAppFlowList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental flow changes; the increment marker is whatever params
        // carry.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("flow/app_changes.json"), params, listener, errorListener);
    }

    /**
     * 工作计划列表（workplan/application_list.json）
     */
    public static void requestApplicationWorkPlanList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the work plans of an application.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("workplan/application_list.json"), params, listener, errorListener);
    }

    /**
     * 工作流负责人重启（taskflow/assign_restart.json）
     */
    public static void requestAssignRestart(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the restart target comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/assign_restart.json"), params, listener, errorListener);
    }

    /**
     * 考勤列表（attend/get_address_list.json）
     */
    public static void requestAttendAddressList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for attendance addresses.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("attend/get_address_list.json"), params, listener, errorListener);
    }

    /**
     * 考勤详情（attend/day_detail.json）
     */
    public static void requestAttendNewList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one day's attendance detail.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("attend/day_detail.json"), params, listener, errorListener);
    }

    /**
     * socket 通知单位配置有变化（config_keys）：只更新这些配置项
     */
    public static void requestBaseConfig(Map<String, Object> params, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same config path as checkConfigVersion, but the caller's params are sent and a different
        // helper builds what is stored.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("config/get_base_all.json"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // baseAllKeysWithDictionary builds the record from the response; the write happens
                // before the caller is told.
                DbHandler.add(BaseAllHelper.baseAllKeysWithDictionary(response));
                // listener must be non-null, as it is called without a check after the write.
                listener.onResponse(response);
            }
        }, errorListener);
    }

    /**
     * 商机列表（business/list.json）
     */
    public static void requestBusiness(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the business list; errors pass unwrapped.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("business/list.json"), params, listener, errorListener);
    }

    /**
     * 商机各状态数量（business/state_count.json）
     */
    public static void requestBusinessStatusCount(Map<String, Object> params, Response.Listener<JSONArray> listener) {
        // A null error listener goes through unwrapped; the counts arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("business/state_count.json"), params, listener, null);
    }

    /**
     * 日程获取（schedule/get_calendar.json）
     */
    public static void requestCalendar(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Unlike most reads, this one shows a progress dialog, because it takes an Activity.
        final MaterialDialog dialog = showSendingDialog(activity);
        // The get variant wrapped like the posts: the dialog closes on both outcomes, and a null
        // errorListener means a toast.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("schedule/get_calendar.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 日程获取（schedule/get_day.json）
     */
    public static void requestCalendarList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one day's schedule, with no dialog.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("schedule/get_day.json"), params, listener, errorListener);
    }

    /**
     * 聊天详情（chat/show.json）
     */
    public static void requestChatGroupDetail(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one chat group's detail.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("chat/show.json"), params, listener, errorListener);
    }

    /**
     * 聊天列表（chat/list.json）
     */
    public static void requestChatGroupList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the chat list; paging values come from params.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("chat/list.json"), params, listener, errorListener);
    }

    /**
     * 聊天列表（chat/message_list.json）
     */
    public static void requestChatMessageList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // A null listener is swapped for one that ignores the array, so RequestHandler is not
        // handed a null success listener by this method.
        if (listener == null) {
            // 只为让服务器把这个会话的未读清零，不关心返回
            listener = new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                }
            };
        }
        // The possibly replaced listener and the caller's errorListener go through unchanged.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("chat/message_list.json"), params, listener, errorListener);
    }

    /**
     * 工作流能否编辑（taskflow/check_edit_detail.json）
     */
    public static void requestCheckEdit(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant answering whether the task flow may be edited.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("taskflow/check_edit_detail.json"), params, listener, errorListener);
    }

    /**
     * ERP单据同意前检查（erp_client_tools/check_audit_detail.json）
     */
    public static void requestCheckFlowExecut(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Fixed-path overload; the url overload below takes a relative path instead.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/check_audit_detail.json"), params, listener, errorListener);
    }

    /**
     * 审批同意前检查，url 为相对路径（URLConstants.*_AUDIT_CHECK）
     */
    public static void requestCheckFlowExecut(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Relative url resolved here; otherwise identical to the fixed-path overload above.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(url), params, listener, errorListener);
    }

    /**
     * 评论列表（comment/list.json）
     */
    public static void requestComments(Map<String, Object> params, Response.Listener<JSONArray> listener) {
        // A null error listener goes through unwrapped; the comments arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("comment/list.json"), params, listener, null);
    }

    /**
     * 工作流新建（taskflow/create_copy.json）
     */
    public static void requestCopyTaskFlow(List<FileItem> files, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Note the argument order, files before params, unlike most ForFile methods here.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("taskflow/create_copy.json"), params, files, listener, errorListener);
    }

    /**
     * 新建/修改费用、费用申请，url 为完整地址（URLConstants.getUrl(SEND_EXPENSE_URL) 等）
     */
    public static void requestCreateExpense(String url, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given with no getUrl call, so it must already be complete.
        RequestHandler.postJsonObjectRequestForFile(url, params, files, listener, errorListener);
    }

    /**
     * 审批获取（flow/get_workflow_template.json）
     */
    public static void requestCustomFlowModel(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the workflow template.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("flow/get_workflow_template.json"), params, listener, errorListener);
    }

    /**
     * 客户列表（customer/list.json）
     */
    public static void requestCustomer(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the customer list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("customer/list.json"), params, listener, errorListener);
    }

    /**
     * 客户各状态数量（customer/state_count.json）
     */
    public static void requestCustomerStatusCount(Map<String, Object> params, Response.Listener<JSONArray> listener) {
        // A null error listener goes through unwrapped; the counts arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("customer/state_count.json"), params, listener, null);
    }

    /**
     * 退回审批，url 为完整地址（URLConstants.getUrl(*_BACK_*) 等）
     */
    public static void requestDisagree(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given, so it must already be a complete address.
        RequestHandler.postJsonObjectRequest(url, params, listener, errorListener);
    }

    /**
     * 工作流修改（taskflow/update.json）
     */
    public static void requestEditAllTaskFlow(List<FileItem> files, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Files come before params in the arguments, as in requestCopyTaskFlow.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("taskflow/update.json"), params, files, listener, errorListener);
    }

    /**
     * 工作流完成节点（taskflow/finish_node.json）
     */
    public static void requestEditFinishField(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Here params come before files, unlike the other task-flow ForFile methods.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("taskflow/finish_node.json"), params, files, listener, errorListener);
    }

    /**
     * 工作流完成（taskflow/finish.json）
     */
    public static void requestFinishInvoke(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no local task-flow data is updated.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/finish.json"), params, listener, errorListener);
    }

    /**
     * 审批获取（flow/get_create_config.json）
     */
    public static void requestFlowConfig(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the create configuration.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("flow/get_create_config.json"), params, listener, errorListener);
    }

    /**
     * 账号获取找回密码验证码（account/forget_password_code.json）
     */
    public static void requestForgetPasswordCode(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Dialog opened before the code request is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no error listener taken, a refusal shows as a toast after the dialog closes.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/forget_password_code.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 群组列表（group/user_list.json）
     */
    public static void requestGroup(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the user's groups.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("group/user_list.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/group_list.json）
     */
    public static void requestGroupDynamicList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for a group's dynamic list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/group_list.json"), params, listener, errorListener);
    }

    /**
     * 群组列表（group/list.json）
     */
    public static void requestGroupList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the group list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("group/list.json"), params, listener, errorListener);
    }

    /**
     * 审批列表（flow/list.json）
     */
    public static void requestHomeFlowList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the home flow list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("flow/list.json"), params, listener, errorListener);
    }

    /**
     * 成员列表（users/internal_list.json）
     */
    public static void requestInterUserList(Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // This method sends no params of its own; the internal users arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("users/internal_list.json"), null, listener, errorListener);
    }

    /**
     * 邀请列表（invite/list.json）
     */
    public static void requestInviteList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for invitations.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("invite/list.json"), params, listener, errorListener);
    }

    /**
     * 位置上报新建（location/create.json）
     */
    public static void requestLoaction(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post; the attached files travel with the location params.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("location/create.json"), params, files, listener, errorListener);
    }

    /**
     * 位置上报增量列表（location/changes.json）
     */
    public static void requestLocationList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental location changes.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("location/changes.json"), params, listener, errorListener);
    }

    /**
     * 配置获取（config/get_module_config.json）
     */
    public static void requestModuleConfig(JSONArray keys, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Builds a fresh map, so the caller supplies only the keys array.
        Map<String, Object> params = new HashMap<>();
        // keys must be non-null; the whole array is sent as one JSON text, so ["a","b"] becomes
        // the single string value of keys.
        params.put("keys", keys.toJSONString());
        // Object variant; the per-key settings come back inside that object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("config/get_module_config.json"), params, listener, errorListener);
    }

    /**
     * 单位列表（company/list.json）
     */
    public static void requestMyCompanyList(Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // This method sends no params of its own; the companies arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("company/list.json"), null, listener, errorListener);
    }

    /**
     * 工作流修改节点（taskflow/update_nodes.json）
     */
    public static void requestNodeTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the node data comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/update_nodes.json"), params, listener, errorListener);
    }

    /**
     * 通知列表（notification/list.json）
     */
    public static void requestNotificationList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for notifications.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("notification/list.json"), params, listener, errorListener);
    }

    /**
     * 组织架构：写入本地库，调用方只关心成功与否
     */
    public static void requestOrg(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Array variant with no params; the wrapper stores every organization before the caller
        // hears of it.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("org/list.json"), null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Saved before the caller is called, so its local reads see the new data.
                saveOrganizations(response);
                // No ret flag is set here, unlike checkOrgChange, so callers read only data.
                JSONObject result = new JSONObject();
                result.put("data", response);
                // listener must be non-null, as it is called without a check.
                listener.onResponse(result);
            }
        }, errorListener);
    }

    /**
     * socket 通知组织有变化（org_ids）：重新取这些组织写入本地库
     */
    public static void requestOrgChangeList(Map<String, Object> params, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses the caller's params, unlike requestOrg, and the refresh path.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("org/refresh_list.json"), params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Only the returned organizations are written; others stay as stored.
                saveOrganizations(response);
                // Repackaged as {data: array} without ret, like requestOrg.
                JSONObject result = new JSONObject();
                result.put("data", response);
                listener.onResponse(result);
            }
        }, errorListener);
    }

    /**
     * 考勤新建（attend/create_outside.json）
     */
    public static void requestOutSide(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post for outside attendance with photos or files.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("attend/create_outside.json"), params, files, listener, errorListener);
    }

    /**
     * 考勤新建（attend/create_outside_location.json）
     */
    public static void requestOutSideLocation(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Plain post without files for the outside location.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("attend/create_outside_location.json"), params, listener, errorListener);
    }

    /**
     * 考勤增量列表（attend/outside_changes.json）
     */
    public static void requestOutSideLocationList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental outside attendance changes.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("attend/outside_changes.json"), params, listener, errorListener);
    }

    /**
     * 成员列表（users/external_list.json）
     */
    public static void requestOutUserList(Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // This method sends no params of its own; the external users arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("users/external_list.json"), null, listener, errorListener);
    }

    /**
     * 任务增量列表（task/overtime_changes.json）
     */
    public static void requestOverTimeTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental overtime task changes.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("task/overtime_changes.json"), params, listener, errorListener);
    }

    /**
     * 公众平台列表（platform/list.json）
     */
    public static void requestPlatform(Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // This method sends no params of its own; the platforms arrive as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("platform/list.json"), null, listener, errorListener);
    }

    /**
     * 平台消息详情（platform_message/show.json）
     */
    public static void requestPlatformDetails(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped; detail as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("platform_message/show.json"), params, listener, null);
    }

    /**
     * 平台消息列表（platform_message/list.json）
     */
    public static void requestPlatformMessageList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for platform messages.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("platform_message/list.json"), params, listener, errorListener);
    }

    /**
     * 平台消息详情（platform_message/share_detail.json）
     */
    public static void requestPlatformShare(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped; share detail as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("platform_message/share_detail.json"), params, listener, null);
    }

    /**
     * 审批同意/不同意等，url 为完整地址（URLConstants.getUrl(...)）
     */
    public static void requestPostByUrlElment(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given and must already be complete.
        RequestHandler.postJsonObjectRequest(url, params, listener, errorListener);
    }

    /**
     * 审批同意/不同意等，url 为完整地址（URLConstants.getUrl(...)）
     */
    public static void requestPostByUrlElment(String url, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile overload; url again must already be complete.
        RequestHandler.postJsonObjectRequestForFile(url, params, files, listener, errorListener);
    }

    /**
     * 动态点赞（status/praise.json）
     */
    public static void requestPraiseStatus(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no local praise count is changed.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("status/praise.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/praise_user_list.json）
     */
    public static void requestPraiseUser(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the users who praised a status.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/praise_user_list.json"), params, listener, errorListener);
    }

    /**
     * 项目列表（project/list.json）
     */
    public static void requestProject(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the project list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("project/list.json"), params, listener, errorListener);
    }

    /**
     * 项目各状态数量（project/state_count.json）
     */
    public static void requestProjectStatusCount(Map<String, Object> params, Response.Listener<JSONArray> listener) {
        // A null error listener goes through unwrapped; counts as an array.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("project/state_count.json"), params, listener, null);
    }

    /**
     * 账号获取注册验证码（account/register_code.json）
     */
    public static void requestRegisterCode(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Dialog opened before the code request is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no error listener taken, a refusal shows as a toast.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/register_code.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 回款获取（back/get_targets.json）
     */
    public static void requestReturnMoneyTargets(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for return-money targets; saving them is sendReturnMoneyTargets.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("back/get_targets.json"), params, listener, errorListener);
    }

    /**
     * 任务增量列表（task/running_changes.json）
     */
    public static void requestRunningTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental running task changes.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("task/running_changes.json"), params, listener, errorListener);
    }

    /**
     * 新建/修改自定义审批，url 为完整地址（URLConstants.getUrl(CREATE_NEW_CUSTOME_FLOW_URL) 等）
     */
    public static void requestSendCustomFlow(String url, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given and must already be complete.
        RequestHandler.postJsonObjectRequestForFile(url, params, files, listener, errorListener);
    }

    /**
     * 工作流提交完成（taskflow/send_finish.json）
     */
    public static void requestSendFinish(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/send_finish.json"), params, listener, errorListener);
    }

    /**
     * 新建/修改请假，url 为完整地址（URLConstants.getUrl(SEND_LEAVE_URL) 等）
     */
    public static void requestSendLeave(String url, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given and must already be complete.
        RequestHandler.postJsonObjectRequestForFile(url, params, files, listener, errorListener);
    }

    /**
     * 工作流新建（taskflow/create.json）
     */
    public static void requestSendTaskFlow(List<FileItem> files, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Files come before params, as in the other task-flow create calls.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("taskflow/create.json"), params, files, listener, errorListener);
    }

    /**
     * 工作流发起人重启（taskflow/sender_restart.json）
     */
    public static void requestSenderRestart(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the restart target comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/sender_restart.json"), params, listener, errorListener);
    }

    /**
     * 动态详情（status/show.json）
     */
    public static void requestStatusDetails(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for one status's detail.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("status/show.json"), params, listener, errorListener);
    }

    /**
     * 动态列表（status/list.json）
     */
    public static void requestStatusList(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the status list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/list.json"), params, listener, errorListener);
    }

    /**
     * 工作流结束（taskflow/stop.json）
     */
    public static void requestTaskFLowStop(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no local state change.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/stop.json"), params, listener, errorListener);
    }

    /**
     * 工作流接受（taskflow/accept.json）
     */
    public static void requestTaskFlowAccept(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/accept.json"), params, listener, errorListener);
    }

    /**
     * 工作流认领（taskflow/claim.json）
     */
    public static void requestTaskFlowClaim(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/claim.json"), params, listener, errorListener);
    }

    /**
     * 工作流列表（taskflow/list.json）
     */
    public static void requestTaskFlowList(TaskFlowEnum.Type type, Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // The path depends on type through getTaskFlowListPath; a null type throws there before
        // any request is sent.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(getTaskFlowListPath(type)), params, listener, errorListener);
    }

    /**
     * 工作流获取（taskflow/get_template.json）
     */
    public static void requestTaskFlowModel(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the task-flow template.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("taskflow/get_template.json"), params, listener, errorListener);
    }

    /**
     * 工作流暂停（taskflow/pause.json）
     */
    public static void requestTaskFlowPause(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/pause.json"), params, listener, errorListener);
    }

    /**
     * 工作流拒绝（taskflow/reject.json）
     */
    public static void requestTaskFlowReject(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/reject.json"), params, listener, errorListener);
    }

    /**
     * 工作流重新开启（taskflow/restart.json）
     */
    public static void requestTaskFlowRestart(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/restart.json"), params, listener, errorListener);
    }

    /**
     * 任务列表（task/list.json）
     */
    public static void requestTaskTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the task list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("task/list.json"), params, listener, errorListener);
    }

    /**
     * 动态获取（status/get_topic_summary.json）
     */
    public static void requestTopicSummary(Response.Listener<JSONObject> listener) {
        // No params and a null error listener, both handed over unwrapped.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("status/get_topic_summary.json"), null, listener, null);
    }

    /**
     * 报表获取（report/get_back_money.json）
     */
    public static void requestTotalBackMoney(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for the total back money report.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("report/get_back_money.json"), params, listener, errorListener);
    }

    /**
     * 审批增量列表（flow/unfinish_changes.json）
     */
    public static void requestUnFinishFlowList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental unfinished flow changes.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("flow/unfinish_changes.json"), params, listener, errorListener);
    }

    /**
     * 工作流增量列表（taskflow/unfinish_changes.json）
     */
    public static void requestUnFinishTaskFlowList(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for incremental unfinished task-flow changes.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("taskflow/unfinish_changes.json"), params, listener, errorListener);
    }

    /**
     * 动态取消点赞（status/unpraise.json）
     */
    public static void requestUnPraiseStatus(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Counterpart of requestPraiseStatus on the unpraise path.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("status/unpraise.json"), params, listener, errorListener);
    }

    /**
     * 报表获取（report/get_user_back_money.json）
     */
    public static void requestUserBackMoney(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Per-user counterpart of requestTotalBackMoney.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("report/get_user_back_money.json"), params, listener, errorListener);
    }

    /**
     * 成员详情（users/show.json）
     */
    public static void requestUserDetails(Response.Listener<JSONObject> listener, Map<String, Object> params) {
        // Note the argument order, listener before params; a null error listener goes through
        // unwrapped.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("users/show.json"), params, listener, null);
    }

    /**
     * 动态列表（status/user_list.json）
     */
    public static void requestUserDynamicUrl(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for one user's dynamic list.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("status/user_list.json"), params, listener, errorListener);
    }

    /**
     * 单位的用户列表；调用方读 {ret:true, data:[用户]}
     */
    public static void requestUserList(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Array variant with no params and no local storage.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("users/list.json"), null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject result = new JSONObject();
                // Sets ret true for any array, including an empty one, so callers can read the
                // object shape.
                result.put("ret", true);
                result.put("data", response);
                // listener must be non-null, as it is called without a check.
                listener.onResponse(result);
            }
        }, errorListener);
    }

    /**
     * 选好单位后确认身份，返回自己在该单位的用户信息
     */
    public static void requestVerifyCredentials(final Response.Listener<Object> listener, Response.ErrorListener errorListener, Map<String, Object> params) {
        // Only a null map gets the default; a caller-supplied map is sent as is, with no
        // company_id added.
        if (params == null) {
            params = new HashMap<>();
            // Falls back to the stored company id, or 0 when none has been saved.
            params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        }
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("account/verify_credentials.json"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole response is treated as the user object here, whereas login passes its
                // user sub-object.
                saveLoginUser(response);
                // Called after the saves, so the stored ids are current when the caller runs.
                listener.onResponse(response);
            }
        }, errorListener);
    }

    /**
     * 私有云：按 consumer_key 查接口地址和 socket 地址 {api_url, socket_url}
     */
    public static void requestVolleyLogin(Map<String, Object> params, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The caller's params, such as the consumer key, go through unchanged.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("account/client_api.json"), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Parsed before the caller is called, so the addresses are stored first.
                ClientApi.parse(response);
                // listener must be non-null; it receives the raw response.
                listener.onResponse(response);
            }
        }, errorListener);
    }

    /**
     * 工作计划列表（workplan/list.json）
     */
    public static void requestWorkPlanTimeLine(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for the work-plan timeline.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("workplan/list.json"), params, listener, errorListener);
    }

    /**
     * 账号重置密码（account/reset_password.json）
     */
    public static void resetPassword(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Dialog opened before the reset is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no error listener taken, a failure shows as a toast.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/reset_password.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 项目重新开启（project/restart.json）
     */
    public static void restartProject(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("project/restart.json"), params, listener, errorListener);
    }

    /**
     * 任务重新开启（task/restart.json）
     */
    public static void restartTask(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Dialog opened before the restart is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // A non-null errorListener replaces the toast; the dialog closes either way.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/restart.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 账号保存（account/set_audit_agree_setting.json）
     */
    public static void saveAuditAgreeSetting(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the read side is getAuditAgreeSetting.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/set_audit_agree_setting.json"), params, listener, errorListener);
    }

    /**
     * 应用保存（application/set_model_setting.json）
     */
    public static void saveNewApplicationModel(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the read side is applicationModelSetting.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("application/set_model_setting.json"), params, listener, errorListener);
    }

    /**
     * 商机列表（business/search_list.json）
     */
    public static void searchBusiness(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for business search results.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("business/search_list.json"), params, listener, errorListener);
    }

    /**
     * 客户列表（customer/search_list.json）
     */
    public static void searchCustomer(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for customer search results.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("customer/search_list.json"), params, listener, errorListener);
    }

    /**
     * 项目列表（project/search_list.json）
     */
    public static void searchProject(Map<String, Object> params, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array variant for project search results.
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl("project/search_list.json"), params, listener, errorListener);
    }

    /**
     * 发送聊天消息，url 为完整地址（URLConstants.getUrl(SEND_TEXT_OR_IMAGE_URL) 等）
     */
    public static void sendChatMessage(Map<String, Object> params, String url, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given and must already be complete; note params come first.
        RequestHandler.postJsonObjectRequestForFile(url, params, files, listener, errorListener);
    }

    /**
     * 意见反馈新建（feedback/create.json）
     */
    public static void sendFeedBack(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post; attachments travel with the feedback params.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("feedback/create.json"), params, files, listener, errorListener);
    }

    /**
     * ERP单据删除单据（erp_client_tools/handler_delete_data.json）
     */
    public static void sendHandlerDeleteData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no local data is deleted.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_delete_data.json"), params, listener, errorListener);
    }

    /**
     * ERP单据处理单据状态（erp_client_tools/handler_dispose_bill_status.json）
     */
    public static void sendHandlerDisposeBillStatus(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the status change comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_dispose_bill_status.json"), params, listener, errorListener);
    }

    /**
     * ERP单据提交单据（erp_client_tools/handler_new_commit_data.json）
     */
    public static void sendHandlerNewCommitData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_new_commit_data.json"), params, listener, errorListener);
    }

    /**
     * ERP单据保存单据（erp_client_tools/handler_save_data.json）
     */
    public static void sendHandlerSaveData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_save_data.json"), params, listener, errorListener);
    }

    /**
     * 考勤新建（attend/create_inside.json）
     */
    public static void sendInSideAttendData(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post for inside attendance with photos or files.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("attend/create_inside.json"), params, files, listener, errorListener);
    }

    /**
     * 回款保存（back/set_targets.json）
     */
    public static void sendReturnMoneyTargets(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the read side is requestReturnMoneyTargets.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("back/set_targets.json"), params, listener, errorListener);
    }

    /**
     * ERP单据按模板保存单据（erp_client_tools/handler_save_template_data.json）
     */
    public static void sendToolsBillToNet(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the template data comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_save_template_data.json"), params, listener, errorListener);
    }

    /**
     * 会员删除（erp_membership/delete.json）
     */
    public static void setMemberDelete(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no local member data is deleted.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_membership/delete.json"), params, listener, errorListener);
    }

    /**
     * 聊天消息免打扰（chat/set_push.json）
     */
    public static void setModelPush(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the push setting comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/set_push.json"), params, listener, errorListener);
    }

    /**
     * 多方通话全员静音（talk/mute_all.json）
     */
    public static void setMuteAll(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/mute_all.json"), params, listener, errorListener);
    }

    /**
     * 多方通话单人静音（talk/mute_member.json）
     */
    public static void setMuteMember(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/mute_member.json"), params, listener, null);
    }

    /**
     * 账号保存（account/set_push_sound.json）
     */
    public static void setPushMusicToNet(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the read side is getPushSetFotNet.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("account/set_push_sound.json"), params, listener, errorListener);
    }

    /**
     * 动态催办（status/urge.json）
     */
    public static void statusUrge(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("status/urge.json"), params, listener, errorListener);
    }

    /**
     * 多方通话结束（talk/stop.json）
     */
    public static void stopMulitTalk(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("talk/stop.json"), params, listener, null);
    }

    /**
     * 会员保存（erp_membership/save_member.json）
     */
    public static void submitMemberInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_membership/save_member.json"), params, listener, errorListener);
    }

    /**
     * 报表保存（report/set_report_sort.json）
     */
    public static void submitReportSortData(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the read side is getReportSortListData.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("report/set_report_sort.json"), params, listener, errorListener);
    }

    /**
     * 多方通话详情（talk/state_detail.json）
     */
    public static void syncMultiTalkState(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped; state as an object.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("talk/state_detail.json"), params, listener, null);
    }

    /**
     * 工作流签到（taskflow/attend.json）
     */
    public static void taskFlowAttend(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post for task-flow sign-in with files.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("taskflow/attend.json"), params, files, listener, errorListener);
    }

    /**
     * 任务新建（task/create_from_bill.json）
     */
    public static void toolsFlowToTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; the bill data comes from params.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/create_from_bill.json"), params, listener, errorListener);
    }

    /**
     * ERP单据单据转换（erp_client_tools/handler_bill_convert.json）
     */
    public static void toolsHandlerBillConvert(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("erp_client_tools/handler_bill_convert.json"), params, listener, errorListener);
    }

    /**
     * ERP单据提交前校验（erp_client_tools/submit_valid_detail.json）
     */
    public static void toolsSubmitValid(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant returning the validation result.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("erp_client_tools/submit_valid_detail.json"), params, listener, errorListener);
    }

    /**
     * 审批转交，url 为完整地址（URLConstants.getUrl(*_TRANSFER_URL) 等）
     */
    public static void transferFlowToOther(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is used as given and must already be complete.
        RequestHandler.postJsonObjectRequest(url, params, listener, errorListener);
    }

    /**
     * 群组转交（group/transfer.json）
     */
    public static void transferGroup(Activity activity, Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // Dialog opened before the transfer is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no error listener taken, a failure shows as a toast.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("group/transfer.json"), params, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 任务转交（task/transfer.json）
     */
    public static void transferTask(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("task/transfer.json"), params, listener, errorListener);
    }

    /**
     * 工作流转交（taskflow/transfer.json）
     */
    public static void transferTaskFlow(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("taskflow/transfer.json"), params, listener, errorListener);
    }

    /**
     * 文档新建（document/upload.json）
     */
    public static void upFileToService(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // Array ForFile variant: the uploaded documents come back as an array.
        RequestHandler.postJsonArrayRequestForFile(URLConstants.getUrl("document/upload.json"), params, files, listener, errorListener);
    }

    /**
     * 商机修改（business/update.json）
     */
    public static void updateBusiness(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post with the caller's listeners.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("business/update.json"), params, files, listener, errorListener);
    }

    /**
     * 聊天修改群名称（chat/update_title.json）
     */
    public static void updateChatGruopTitle(Map<String, Object> params, Response.Listener<JSONObject> listener) {
        // A null error listener goes through unwrapped.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("chat/update_title.json"), params, listener, null);
    }

    /**
     * 客户修改（customer/update.json）
     */
    public static void updateCustomer(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener) {
        // Dialog opened before the update is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no error listener taken, a failure shows as a toast.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("customer/update.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 成员修改外部联系人（users/update_external.json）
     */
    public static void updateExtUser(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("users/update_external.json"), params, listener, errorListener);
    }

    /**
     * 群组修改（group/update.json）
     */
    public static void updateGroup(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Dialog opened before the update is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // A non-null errorListener replaces the toast; the dialog closes either way.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("group/update.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, errorListener));
    }

    /**
     * 项目修改（project/update.json）
     */
    public static void updateProject(Activity activity, Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener) {
        // Dialog opened before the update is sent.
        final MaterialDialog dialog = showSendingDialog(activity);
        // With no error listener taken, a failure shows as a toast.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("project/update.json"), params, files, dismissThen(dialog, listener), dismissOrToast(dialog, null));
    }

    /**
     * 审批修改（flow/update_back.json）
     */
    public static void updateReturnMoney(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post with the caller's listeners.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("flow/update_back.json"), params, files, listener, errorListener);
    }

    /**
     * 动态投票（status/vote.json）
     */
    public static void vote(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("status/vote.json"), params, listener, errorListener);
    }

    /**
     * 审批同意并选择下一审批人（flow/select_audit_agree.json）
     */
    public static void workFlowSelectExect(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Fixed-path counterpart of flowSelectExect.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("flow/select_audit_agree.json"), params, listener, errorListener);
    }

    /**
     * 审批同意并选择下一审批人（语音）（flow/select_audit_agree_voice.json）
     */
    public static void workFlowSelectExectAudio(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Fixed-path counterpart of flowSelectExectAudio.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("flow/select_audit_agree_voice.json"), params, files, listener, errorListener);
    }

    /**
     * activity must be non-null, since the message is read from its resources.
     */
    private static MaterialDialog showSendingDialog(Activity activity) {
        return PromptManager.showIndeterminateProgressDialog(activity, activity.getString(R.string.dialog_is_sending));
    }

    /**
     * Wraps any listener type; a null listener still gets the dialog closed.
     */
    private static <T> Response.Listener<T> dismissThen(final MaterialDialog dialog, final Response.Listener<T> listener) {
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // Dismissed before the listener runs, so the dialog is gone even if it throws.
                PromptManager.dismissDialog(dialog);
                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        };
    }

    /**
     * dialog may be null, as deleteGroup passes; a caller's errorListener replaces the toast.
     */
    private static Response.ErrorListener dismissOrToast(final MaterialDialog dialog, final Response.ErrorListener errorListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(dialog);
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                } else {
                    // Shows the error text when it is not blank, else ResponseCodeHandler.message.
                    ToastUtils.showShort(StringUtils.isNotBlank(error.getMessage()) ? error.getMessage() : ResponseCodeHandler.message);
                }
            }
        };
    }

    /**
     * 工作流列表按类型取不同的接口：全部、待我处理、某客户/项目/商机下的工作流（post_id 为其 id）
     */
    private static String getTaskFlowListPath(TaskFlowEnum.Type type) {
        // Each listed type maps to one path, and any other type takes the default; a null type
        // throws.
        switch (type) {
            case UN_DEAL:
                return "taskflow/todo_list.json";
            case CONTANT_CUSTONER:
                return "taskflow/customer_list.json";
            case CONTANT_PROJECT:
                return "taskflow/project_list.json";
            case CONTANT_BUSINESS:
                return "taskflow/business_list.json";
            default:
                return "taskflow/list.json";
        }
    }

    /**
     * 组织架构写入本地库（按 id 覆盖）
     */
    private static void saveOrganizations(JSONArray orgs) {
        // A null or empty array is skipped, so DbHandler.addAll is not called.
        if (orgs != null && orgs.size() > 0) {
            // Goes back through JSON text so each entry becomes a MyOrganization.
            DbHandler.addAll(JSON.parseArray(orgs.toJSONString(), MyOrganization.class));
        }
    }

    /**
     * 登录或确认单位后，记下当前用户和单位（socket 也要用）
     */
    private static void saveLoginUser(JSONObject user) {
        // A null user changes nothing.
        if (user != null) {
            // A missing id reads as 0 and is stored as such.
            long userId = user.getLongValue("id");
            PreferencesUtils.putPreferenceValue("iworker.userid", userId);
            // The same user id also goes to SocketConfig.
            SocketConfig.putUserId(IworkerApplication.getContext(), userId);
            JSONObject company = user.getJSONObject("company");
            // Without a company object, the stored company id and name stay as they were.
            if (company != null) {
                PreferencesUtils.putPreferenceValue("iworker.company_id", company.getLongValue("id"));
                PreferencesUtils.putPreferenceValue("iworker.company_name", company.getString("name"));
                SocketConfig.putCompanyId(IworkerApplication.getContext(), company.getLongValue("id"));
            }
        }
    }

    /**
     * 发布动态（status/create.json）
     */
    public static void createStatus(Map<String, Object> params, List<FileItem> files, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // ForFile post with the caller's listeners.
        RequestHandler.postJsonObjectRequestForFile(URLConstants.getUrl("status/create.json"), params, files, listener, errorListener);
    }

    /**
     * 消息已读、未读成员（chat/read_users.json）
     */
    public static void requestChatMessageReadUsers(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Object variant for read and unread users.
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl("chat/read_users.json"), params, listener, errorListener);
    }

    /**
     * 修改个人资料（users/update.json）
     */
    public static void updateUserInfo(Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Post with the caller's listeners; no dialog.
        RequestHandler.postJsonObjectRequest(URLConstants.getUrl("users/update.json"), params, listener, errorListener);
    }
}
