/*
 * Holds the OAuth client credentials and the relative API paths for approval, chat and company
 * calls. It also builds full URLs at call time. The base address comes first from a stored
 * preference and otherwise from the configured server address. Trailing slashes are removed, then
 * "/" and the API version are added in front of the relative path. Nothing is cached, so a change
 * to either source takes effect on the next call.
 */
package com.jw.iworker.commons;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

/**
 * 接口地址。
 * 基础地址：私有云按 consumer_key 查到的地址（偏好 key_url_base_value），没有则用配置文件 res/raw/iworker 的
 * iworker.ip（登录页填写的服务器地址，即偏好 Configuration.SUPER_PATH，会优先于它）。
 * 接口地址 = 基础地址 + API_VERSION + 相对路径，例如 http://host/api/v2/task/create.json
 */
public class URLConstants {

    /**
     * OAuth consumer key / secret（hybrid 页面也要用）
     */
    public static String key = "iworker_android";
    /**
     * Paired with key and returned by getOauthSecret. Both fields are non-final statics, so any
     * reassignment is seen by later callers.
     */
    public static String secret = "e1a64568106e7f6d99a534e2d8b88cb7";

    /**
     * Has no leading slash but a trailing one; getUrl adds the separator before it, and the
     * relative path follows directly.
     */
    public static final String API_VERSION = "api/v2/";

    /* 同意 */
    public static final String LEAVE_AUDIT_AGREE = "leave/agree.json";
    /**
     * Approve endpoints, one per approval kind. The prefix (expenses, back, announce, feeapply,
     * leave) names the module, and the same prefixes repeat in the groups below.
     */
    public static final String EXPENSES_AUDIT_AGREE_STATUSES = "expenses/agree.json";
    public static final String RETURN_MONEY_AUDIT_AGREE = "back/agree.json";
    public static final String ANNOUNCED_AUDIT_AUDIT_AGREE = "announce/agree.json";
    public static final String COST_REQUEST_AUDIT_AUDIT_AGREE = "feeapply/agree.json";

    /* 退回 */
    public static final String EXPENSES_BACK_STATUSES = "expenses/send_back.json";
    public static final String LEAVE_DISAGREE_AUDIT = "leave/send_back.json";
    public static final String RETURN_MONEY_BACK_AUDIT = "back/send_back.json";
    public static final String ANNOUNCED_BACK_AUDIT = "announce/send_back.json";
    public static final String CUSTOMER_FLOW_UNAGREE_AUDIT = "workflow/send_back.json";
    public static final String COST_REQUEST_BACK_AUDIT = "feeapply/send_back.json";

    /* 不同意 */
    public static final String EXPENSE_DISAGREE_AUDIT = "expenses/disagree.json";
    public static final String LEAVE_HAS_DISAGREE_AUDIT = "leave/disagree.json";
    public static final String RETURN_MONEY_DISAGREE_AUDIT = "back/disagree.json";
    public static final String WORKER_FLOW_DISAGREE_AUDIT = "workflow/disagree.json";
    public static final String FEEAPPLY_HAS_DISAGREE_AUDIT = "feeapply/disagree.json";

    /* 同意前检查（相对路径，不经 getUrl 传给 NetworkLayerApi） */
    public static final String LEAVE_AUDIT_CHECK = "leave/check_audit_detail.json";
    public static final String EXPENSES_AUDIT_CHECK = "expenses/check_audit_detail.json";
    public static final String CUSTOMER_FLOW_CHECK_AUDIT = "workflow/check_audit_detail.json";
    public static final String FEEAPPLY_AUDIT_CHECK = "feeapply/check_audit_detail.json";

    /* 同意并选择下一审批人（相对路径） */
    public static final String LEAVE_SELECT_AUDIT = "leave/select_audit.json";
    public static final String EXPENSES_SELECT_AUDIT = "expenses/select_audit.json";
    public static final String CUSTOMER_FLOW_SELECT_AUDIT = "workflow/select_audit.json";
    public static final String FEEAPPLY_SELECT_AUDIT = "feeapply/select_audit.json";
    /**
     * The select_audit_agree paths sit next to the matching select_audit path for each module.
     */
    public static final String LEAVE_SELECT_AUDIT_AGREE = "leave/select_audit_agree.json";
    public static final String EXPENSES_SELECT_AUDIT_AGREE = "expenses/select_audit_agree.json";
    public static final String CUSTOMER_FLOW_SELECT_AUDIT_AGREE = "workflow/select_audit_agree.json";
    public static final String FEEAPPLY_SELECT_AUDIT_AGREE = "feeapply/select_audit_agree.json";

    /* 转交 */
    public static final String TRANSFER_TASK_AUDIT = "task/transfer_audit.json";
    public static final String EXPENSE_TRANSFET_URL = "expenses/transfer.json";
    public static final String LEAVE_TRANSFER_URL = "leave/transfer.json";
    public static final String STATUS_TRANSFER_URL = "workflow/transfer.json";
    public static final String FEEAPPLY_TRANSFER_URL = "feeapply/transfer.json";

    /* 新建、修改审批 */
    public static final String SEND_LEAVE_URL = "flow/create_leave.json";
    public static final String EDIT_LEAVE_URL = "flow/update_leave.json";
    public static final String SEND_EXPENSE_URL = "flow/create_expenses.json";
    public static final String EDI_EXPENSE_URL = "flow/update_expenses.json";
    public static final String SEND_EXPENSEAPPLY_URL = "flow/create_feeapply.json";
    public static final String EDI_EXPENSEAPPLY_URL = "flow/update_feeapply.json";
    public static final String CREATE_NEW_CUSTOME_FLOW_URL = "flow/create_workflow.json";
    public static final String EDIT_CUSTOME_FLOW_URL = "flow/update_workflow.json";

    /* 审批模板（相对路径） */
    public static final String EXPENSE_LEAVE = "expenses/get_template.json";
    public static final String EXPENSE_APPLY = "feeapply/get_template.json";
    public static final String EXPENSE_FLOW = "workflow/get_template.json";

    /* 回款列表（相对路径） */
    public static final String RETURN_MONEY_LIST_URL = "flow/back_list.json";
    public static final String MYPROJECT_BACK_URL = "flow/back_project_list.json";
    public static final String MYCUSTOMER_BACK_URL = "flow/back_customer_list.json";

    /* 聊天发送 */
    public static final String SEND_TEXT_OR_IMAGE_URL = "chat/send.json";
    public static final String SEND_AUDIO_URL = "chat/send_voice.json";
    public static final String SEND_LOCATION_URL = "chat/send_location.json";

    /* 我的单位列表、成员信息 */
    public static final String COMPANY_LIST_URL = "company/list.json";
    public static final String GET_USER_INFO_URL = "users/show.json";

    /**
     * Returns the current static value rather than a copy made when the class loaded.
     */
    public static String getOauthKey() {
        return key;
    }

    public static String getOauthSecret() {
        return secret;
    }

    /**
     * 基础地址，不以 / 结尾
     */
    private static String getBaseUrl() {
        // A stored base address takes priority, and the configured server address is used only
        // when the stored value is blank.
        String baseUrl = (String) PreferencesUtils.getPreferenceValue("key_url_base_value", "");
        if (StringUtils.isBlank(baseUrl)) {
            baseUrl = Configuration.getInstance(IworkerApplication.getContext()).getString(Configuration.KEY_IP);
        }
        // The configuration lookup may return null. Turning it into "" keeps the loop below and
        // the concatenation in getUrl from failing or producing "null".
        if (baseUrl == null) {
            baseUrl = "";
        }
        // Removes every trailing slash, for example "B//" becomes "B", so getUrl never produces a
        // double slash.
        while (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return baseUrl;
    }

    /**
     * @param path 相对路径，例如 task/create.json
     */
    public static String getUrl(String path) {
        // For base "B" and path "task/create.json" this returns "B/api/v2/task/create.json". A
        // blank base yields "/api/v2/task/create.json".
        return getBaseUrl() + "/" + API_VERSION + path;
    }

    /**
     * @param path 以 / 开头的路径，不加接口版本
     */
    public static String getUrlWithNoAPIVersion(String path) {
        // No separator is added, so the path must start with "/". For example, "B" plus "/x" gives
        // "B/x".
        return getBaseUrl() + path;
    }
}
