/*
 * Turns the action buttons of a toolkit bill's detail screen into server requests and screen
 * launches for the bill and its attached approval workflow. The constructor parses the bill header
 * and workflow JSON once into fields (bill id, view keys, object key, post id, app type), and
 * every later action reads those fields. Bill status changes all go through doActionKey into
 * sendHandlerDisposeBillStatus, and submit and confirm first ask the server whether a custom
 * approver must be picked. Approval runs as a chain: the executor check, an optional user picker,
 * an optional handwritten signature, then the upload. The steps are linked by request codes that
 * onActivityResult must receive back from the host activity.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.EntrysModelHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.FlowReplaceModel;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpSelectCustomAuditActivity;
import com.jw.iworker.module.flow.ui.FlowImageActivity;
import com.jw.iworker.module.flow.ui.FlowTranslateActivity;
import com.jw.iworker.module.more.ui.SignatureWriteActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;
import com.jw.iworker.module.ppc.ui.activity.CreateBusinessActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.module.task.ui.model.ToolsFlowToTaskModel;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.widget.ActionLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no UI of its own; every dialog, toast and child screen is shown through mBaseActivity, and
 * success paths end by refreshing or finishing that activity.
 */
public class ToolsBillFlowInvoke extends ActionMethod {

    /**
     * Host screen used as context for dialogs, as launcher for child activities and as target of
     * refresh, setResult and finish.
     */
    private BaseActivity mBaseActivity;

    /**
     * Raw detail payload; its header, workflow, btns and entrys strings are re-parsed on demand by
     * the flow, button, association and push actions.
     */
    private ToolsBillDetailModel toolsBillDetailModel;
    /**
     * Parsed header. It stays null when the header string is blank, which pay checks before
     * reading store, amount and customer.
     */
    private JSONObject headerObject;
    /**
     * Value of the header's data_id. It stays 0 when the key is absent, and it is the id sent for
     * delete, status actions, payment and flow-to-task.
     */
    private long billId;
    private String detailViewKey;
    private String addViewKey;
    private String objectKey;

    /**
     * Workflow parsed in the constructor; assignFinishWithInput reads its audit_agree_type to
     * decide whether a handwritten signature is required.
     */
    private MyFlow mFlowDetailsInfo;
    /**
     * Workflow post id, sent as post_id by every approval, reject, urge and comment request and
     * used as the key when cached flow rows are deleted. It stays 0 without a workflow.
     */
    private long postId;
    /**
     * Workflow app type, passed to the transfer screen and used by auditAgreeInvoke to choose the
     * agree URL.
     */
    private int apptype;

    /**
     * Progress dialog of the most recent status action, kept in a field so the response callbacks
     * of sendHandlerDisposeBillStatus can dismiss it.
     */
    private MaterialDialog materialDialog;
    public static int EDIT_REQUEST_CODE = 101;
    public static final String ASSOCIATE_BILL_DATA = "associate_bill_data";

    /**
     * A null model leaves every field at its default, so the ids are 0 and the keys are null. Each
     * header key is read only if present, so a partial header sets only the fields it carries.
     */
    public ToolsBillFlowInvoke(BaseActivity activity, ToolsBillDetailModel toolsBillDetailModel) {
        mBaseActivity = activity;
        if (toolsBillDetailModel != null) {
            this.toolsBillDetailModel = toolsBillDetailModel;
            String header = toolsBillDetailModel.getHeader();
            String workflow = toolsBillDetailModel.getWorkflow();
            if (StringUtils.isNotBlank(header)) {
                // Kept as a field because pay later reads store_id, discount_total_amt and
                // customer_id from the same object.
                headerObject = JSONObject.parseObject(header);
                if (headerObject.containsKey("data_id")) {
                    billId = headerObject.getLongValue("data_id");
                }
                if (headerObject.containsKey("detail_view_key")) {
                    detailViewKey = headerObject.getString("detail_view_key");
                }
                if (headerObject.containsKey("add_view_key")) {
                    addViewKey = headerObject.getString("add_view_key");
                }
                if (headerObject.containsKey("object_key")) {
                    objectKey = headerObject.getString("object_key");
                }
            }
            if (StringUtils.isNotBlank(workflow)) {
                // The workflow string is parsed straight into MyFlow so that postId and apptype
                // come from the same object that assignFinishWithInput checks later.
                mFlowDetailsInfo = JSON.parseObject(workflow, MyFlow.class);
                postId = mFlowDetailsInfo.getId();
                apptype = mFlowDetailsInfo.getApptype();
            }
        }
    }

    /**
     * 删除单据
     */
    @Override
    public void deleteBillInvoke() {
        // Nothing is sent until the user confirms; the negative button does nothing.
        PromptManager.showMessageWithBtnDialog(mBaseActivity, mBaseActivity.getString(R.string.is_well_notify),
                mBaseActivity.getString(R.string.is_delete), new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        //出现等待条
                        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                                mBaseActivity.getString(R.string.is_posting));
                        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                PromptManager.dismissDialog(materialDialog);
                                if (response != null) {
                                    ToastUtils.showShort(mBaseActivity.getString(R.string.is_delete_success));
                                    // RESULT_OK tells the opener that the bill changed; finish is
                                    // needed because the deleted bill can no longer be shown.
                                    mBaseActivity.setResult(Activity.RESULT_OK);
                                    mBaseActivity.finish();
                                }
                            }
                        };

                        Response.ErrorListener errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                PromptManager.dismissDialog(materialDialog);
                                ToastUtils.showNetErrorToast();
                            }
                        };
                        // The server takes a JSON array string of ids, so the single bill id is
                        // wrapped, e.g. billId 42 becomes "[42]". company_id falls back to 0 when
                        // the preference is unset.
                        HashMap<String, Object> mParam = new HashMap<>();
                        mParam.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                        JSONArray ids = new JSONArray();
                        ids.add(billId);
                        mParam.put("delete_ids", ids.toJSONString());
                        mParam.put("object_key", objectKey);
                        NetworkLayerApi.sendHandlerDeleteData(mParam, successListener, errorListener);
                    }

                    @Override
                    public void onNegativeInvoke() {

                    }
                }
        );
    }

    /**
     * 关闭
     */
    @Override
    public void closeBill() {
        // Status actions differ only in the label shown in progress and toast text and in the
        // action_id the server executes.
        doActionKey("关闭", "erp_close");
    }

    /**
     * 提交单据
     */
    @Override
    public void submitBillInvoke() {
        // The same lookup appears in confirmBill. The workflow entries configured for this
        // object_key decide whether the action runs at once or needs an approver picked first.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        param.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        param.put("object_key", objectKey);
        //通过object_key 判断是工具包的哪一个单据
        NetworkLayerApi.getCustomAuditLevelList("erp_basic/get_wf_entry.json", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("entrys")) {
                    JSONArray array = response.getJSONArray("entrys");
                    // The first entry with audit_type 11 sends the whole entry array to the
                    // approver screen with action erp_submit and request code 1001, and return
                    // skips the direct submit. That screen then carries the action through itself.
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        int audit_type = object.getIntValue("audit_type");

                        if (audit_type == 11) {
                            Intent intent = new Intent();
                            intent.putExtra("entrys", array.toJSONString());
                            intent.putExtra("bill_id", billId);
                            intent.putExtra("object_key", objectKey);
                            intent.putExtra("action_id", "erp_submit");
                            intent.setClass(mBaseActivity, ErpSelectCustomAuditActivity.class);
                            mBaseActivity.startActivityForResult(intent, 1001);
                            return;
                        }
                    }
                }
                // Reached when the response is null, has no entrys, or has no entry of audit_type
                // 11; the bill is then submitted directly.
                doActionKey("提交", "erp_submit");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 确认单据
     */
    @Override
    public void confirmBill() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        param.put("user_id", PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        param.put("object_key", objectKey);
        //通过object_key 判断是工具包的哪一个单据
        NetworkLayerApi.getCustomAuditLevelList("erp_basic/get_wf_entry.json", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Mirrors submitBillInvoke, except that erp_confirm is the action handed to the
                // approver screen or executed directly.
                if (response != null && response.containsKey("entrys")) {
                    JSONArray array = response.getJSONArray("entrys");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        int audit_type = object.getIntValue("audit_type");

                        if (audit_type == 11) {
                            Intent intent = new Intent();
                            intent.putExtra("entrys", array.toJSONString());
                            intent.putExtra("bill_id", billId);
                            intent.putExtra("object_key", objectKey);
                            intent.putExtra("action_id", "erp_confirm");
                            intent.setClass(mBaseActivity, ErpSelectCustomAuditActivity.class);
                            mBaseActivity.startActivityForResult(intent, 1001);
                            return;
                        }
                    }
                }
                doActionKey("提交", "erp_confirm");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * 反审核
     */
    @Override
    public void unAuditBillInvoke() {
        doActionKey("反审核", "erp_unaudit");
    }

    /**
     * 作废
     */
    @Override
    public void invalid() {
        doActionKey("作废", "erp_cancellation");
    }

    /**
     * 撤销
     */
    @Override
    public void revokeBillInvoke() {
        doActionKey("撤销", "erp_revoke");
    }

    /**
     * 启动
     */
    @Override
    public void openBillInvoke() {
        doActionKey("重启", "erp_open");
    }

    /**
     * All current callers go through this overload, so isClose is false and a successful status
     * change refreshes the screen instead of closing it.
     */
    private void doActionKey(String text, String action_id) {
        doActionKey(text, action_id, false);
    }

    /**
     * 订货通单据流程操作
     */
    private void doActionKey(final String text, String action_id, boolean isClose) {
        // Builds the common status request: the bill id wrapped in a one-element JSON array
        // string, e.g. "[42]", with the action id and object key.
        HashMap<String, Object> mPara = new HashMap<String, Object>();
        mPara.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        JSONArray array = new JSONArray();
        array.add(billId);
        mPara.put("bill_ids", array.toJSONString());
        mPara.put("action_id", action_id);
        mPara.put("object_key", objectKey);
        sendHandlerDisposeBillStatus(mPara, text, isClose);
    }

    @Override
    public void transferInvoke() {
        // Hands the post id and app type to the transfer screen; its result comes back under
        // request code 200.
        Intent it = new Intent();
        it.setClass(mBaseActivity, FlowTranslateActivity.class);
        it.putExtra("postId", postId);
        it.putExtra("mAppType", apptype);
        mBaseActivity.startActivityForResult(it, 200);
    }

    /***
     * 同意
     */
    public void agreeInvoke() {
        // Approval starts with the server's executor check, not with a direct agree request.
        chickFlowExecutor();
    }

    @Override
    public void agree() {
        agreeInvoke();
    }

    @Override
    public void unAuditInvoke() {
        actionAntiTriai();
    }

    @Override
    public void backInvoke() {
        disagreeInvoke();
    }


    @Override
    public void toTaskInvoke() {
        // The base behaviour runs first, then the workflow is converted into a new task.
        super.toTaskInvoke();
        dealWithFlowToTask();
    }

    /**
     * Request code that links the next-user picker to onActivityResult.
     */
    public static final int NEXT_SELECT_USER = 153;
    /**
     * Request code for the handwritten signature screen; its result triggers the signed upload.
     */
    public static final int GET_PIC_REQUEST = 1158;

    //下一步处理人
    public void chickFlowExecutor() {
        // The check needs only the post id. A progress dialog stays up until either callback
        // dismisses it.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", postId);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_check_data));
        NetworkLayerApi.requestCheckFlowExecut(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null && response.containsKey("state")) {
                    int state = response.getIntValue("state");
                    // State 1 with a user_scope means the next handler must be chosen. The scope
                    // is turned into the allowed user ids and the picker is limited to a single
                    // user.
                    if (state == 1 && response.containsKey("user_scope")) {
                        String userScopes = response.getString("user_scope");
                        //选择下一步处理人
                        String mUserIds = EntrysModelHelper.getAuditScopeUserIds(userScopes);
                        Intent intent = new Intent();
                        intent.setClass(mBaseActivity, SelectDGOUserActivity.class);
                        intent.putExtra("user_id_can_view", mUserIds);
                        intent.putExtra("user_id_can_view_boolean", true);
                        intent.putExtra("single_user", true);
                        intent.putExtra("select_holder_layout", 0);
                        mBaseActivity.startActivityForResult(intent, NEXT_SELECT_USER);
                    } else {
                        // Any other state, or state 1 with no user_scope, finishes the step with
                        // no chosen user; a signature may still be required. A null response or
                        // one without state does nothing beyond closing the dialog.
                        assignFinishWithInput(false, "", true);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    /***
     * 完成
     * isSendUser true是否通过选择人
     */
    public void assignFinishWithInput(boolean isSendUser, String userId, boolean needToAudit) {
        // Stored in static ActionConstants fields because the signature screen answers later in
        // onActivityResult. auditAssignFinishWithInput reads them back from there.
        ActionConstants.isSendUser = isSendUser;
        ActionConstants.userId = userId;
        // audit_agree_type 1 means a signature must be uploaded, so the request is deferred to the
        // GET_PIC_REQUEST result. needToAudit false skips this check.
        if (needToAudit && 1 == mFlowDetailsInfo.getAudit_agree_type()) {
            Intent intent = new Intent();
            intent.setClass(mBaseActivity, SignatureWriteActivity.class);
            intent.putExtra("title_write", "手写签批");
            mBaseActivity.startActivityForResult(intent, GET_PIC_REQUEST);
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("post_id", postId);
            // audit_user is sent only when a next handler was picked; without it only the post id
            // is sent.
            if (isSendUser) {
                params.put("audit_user", userId);
            }
            final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                    mBaseActivity.getString(R.string.is_posting));
            NetworkLayerApi.workFlowSelectExect(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(lMaterialDialog);
                    if (response != null) {
                        // Both the cached flow and its replacement rows are removed by post id, so
                        // no stale approval state remains cached.
                        DbHandler.delete(MyFlow.class, postId);
                        DbHandler.delete(FlowReplaceModel.class, "post_id", postId);
                        ToastUtils.showShort("处理成功");
                        // After handing the flow to a chosen user the screen closes; otherwise it
                        // reloads to show the new state.
                        if (isSendUser) {
                            mBaseActivity.finish();
                        } else {
                            refreshActivity();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showNetErrorToast();
                    PromptManager.dismissDialog(lMaterialDialog);
                }
            });
        }
    }

    /***
     * 驳回
     */
    public void disagreeInvoke() {
        // The reject URL is resolved before the reason dialog opens. The request is sent only
        // after the user enters a reason.
        String url = URLConstants.getUrl(URLConstants.CUSTOMER_FLOW_UNAGREE_AUDIT);
        PromptManager.showEditTextDialog(mBaseActivity, R.string.is_rebut_reason,
                R.string.is_not_input_hello, R.string.is_rebut_plz_reason, new OnSimpleDialogClickInvoke() {
                    @Override
                    public void onInputOkInvoke(CharSequence input) {
                        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, R.string.is_rebuting, null);
                        Map<String, Object> mParamter = new HashMap<String, Object>();
                        mParamter.put("post_id", postId);
                        // The typed reason is sent unchanged with the post id.
                        mParamter.put("reason", input.toString());
                        NetworkLayerApi.requestDisagree(url, mParamter, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                PromptManager.dismissDialog(materialDialog);
                                if (response != null) {
                                    // A successful reject clears the cached flow rows and reloads
                                    // the screen without a toast.
                                    DbHandler.delete(MyFlow.class, postId);
                                    DbHandler.delete(FlowReplaceModel.class, "post_id", postId);
                                    refreshActivity();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtils.showNetErrorToast();
                                PromptManager.dismissDialog(materialDialog);
                            }
                        });
                    }
                });
    }

    /***
     * 反审核
     */
    public void actionAntiTriai() {
        // The map is copied into a final local because the dialog callback below reads it.
        Map<String, Object> mPostParameter = new HashMap<String, Object>();
        mPostParameter.put("post_id", postId);
        final Map<String, Object> mNewPostParameter = mPostParameter;
        // Only the positive button sends the request; no progress dialog is shown.
        PromptManager.showTriaiThreeBtn(mBaseActivity, R.string.is_flow_anti, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                NetworkLayerApi.requestPostByUrlElment(URLConstants.getUrl
                                (URLConstants.WORKER_FLOW_DISAGREE_AUDIT),
                        mNewPostParameter, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (response != null) {
                                    // The response is parsed back into a flow, and the cache rows
                                    // are deleted by the id it returns rather than by postId. A
                                    // response that yields no flow changes nothing.
                                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                                    if (myFlow != null) {
                                        DbHandler.delete(MyFlow.class, myFlow.getId());
                                        DbHandler.delete(FlowReplaceModel.class,
                                                "post_id", myFlow.getId());
                                        ToastUtils.showShort("处理成功");
                                        refreshActivity();
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtils.showNetErrorToast();

                            }
                        });
            }
        });
    }

    /**
     * The progress text is built from the label, so each status action shows its own message.
     */
    public void sendHandlerDisposeBillStatus(HashMap<String, Object> mParam, final String content, final boolean isClose) {
        materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, "正在" + content + "中...");
        NetworkLayerApi.sendHandlerDisposeBillStatus(mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // Any response, even an empty one, counts as success: the toast shows, RESULT_OK
                // is set and the screen closes or refreshes.
                ToastUtils.showShort(content + "成功");
                mBaseActivity.setResult(Activity.RESULT_OK);
                if (isClose) {
                    mBaseActivity.finish();
                } else {
                    refreshActivity();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Protected so that subclasses can replace how the screen reloads after a successful action.
     */
    protected void refreshActivity() {
        mBaseActivity.refresh();
    }

    /***
     * 催审
     */
    @Override
    public void urgeInvoke() {
        urgeInvokeStatus();
    }

    public void urgeInvokeStatus() {
        // The dialog's results arrive as a string array: index 0 is the reason and index 1 is the
        // SMS flag.
        PromptManager.showUrgeDialog(mBaseActivity, true, false, new OnSimpleDialogClickInvoke() {
            @Override
            public void onPositiveInvoke(String... data) {
                final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, R.string.is_sending, null);
                Map<String, Object> mParameter = new HashMap<String, Object>();
                mParameter.put("post_id", postId);
                mParameter.put("is_sms", data[1]);
                mParameter.put("reason", data[0]);
                postData(materialDialog, mParameter);
            }
        });
    }

    /**
     * Split out so the urge dialog callback only builds parameters; this method owns the request
     * and the dialog dismissal.
     */
    private void postData(final MaterialDialog materialDialog, Map<String, Object> mParameter) {
        NetworkLayerApi.statusUrge(mParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(mBaseActivity.getString(R.string.is_urge_success));
                    // Unlike agree and reject, a successful urge stores the returned flow in the
                    // cache and refreshes the screen with that object.
                    MyFlow mFlowDetailsInfo = FlowHelper.singleInfoWithDictionary(response);
                    if (mFlowDetailsInfo != null) {
                        DbHandler.add(mFlowDetailsInfo);
                        mBaseActivity.refresh(mFlowDetailsInfo);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(mBaseActivity.getString(R.string.is_urge_failed));
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    /**
     * 流程
     */
    @Override
    public void flowInvoke() {
        // Nothing happens without a workflow string or when it has no audit_entrys key. A key
        // whose value is null shows a toast instead.
        if (toolsBillDetailModel != null) {
            String workflow = toolsBillDetailModel.getWorkflow();
            if (StringUtils.isNotBlank(workflow)) {
                JSONObject workflowObject = JSONObject.parseObject(workflow);
                if (workflowObject.containsKey("audit_entrys")) {
                    JSONArray auditEntry = workflowObject.getJSONArray("audit_entrys");
                    if (auditEntry == null) {
                        ToastUtils.showShort(mBaseActivity.getString(R.string.is_flow_image_not_use));
                    } else {
                        // The entry list travels through the application singleton rather than the
                        // intent. The intent carries only the highest level and the current level.
                        List<MyFlowAudit> MyFlowAudits = JSONArray.parseArray(auditEntry.toString(), MyFlowAudit.class);
                        Intent intent = new Intent(mBaseActivity, FlowImageActivity.class);
                        intent.putExtra("level", getAllLevle(MyFlowAudits));
                        intent.putExtra("currentlevel", workflowObject.getIntValue("current_level"));
                        IworkerApplication.getInstance().setFlowMyFlowAudit(MyFlowAudits);
                        mBaseActivity.startActivity(intent);
                    }
                }
            }
        }

    }

    /**
     * 获取总共的级别
     */
    public static int getAllLevle(List<MyFlowAudit> MyFlowAudits) {
        // Returns the highest level in the list, e.g. levels 1, 3, 2 give 3. Because the start
        // value is 0, an empty or null list gives 0 and so does a list of only negative levels.
        int allLeave = 0;
        if (!CollectionUtils.isEmpty(MyFlowAudits)) {
            for (MyFlowAudit mAudit : MyFlowAudits) {
                if (allLeave > mAudit.getLevel()) {
                    continue;
                }
                allLeave = mAudit.getLevel();
            }
        }
        return allLeave;
    }

    /***
     * 评论
     */
    @Override
    public void replayInvoke() {
        // Opens comments for the workflow post; the result comes back under request code 193.
        Intent intent = new Intent(mBaseActivity, NewCommentActivity.class);
        intent.putExtra("extra.param.id.key", postId);
        mBaseActivity.startActivityForResult(intent, 193);
    }

    /***
     编辑
     */
    @Override
    public void editInvoke() {
        // Editing needs the header's add_view_key. The edit screen class is chosen from objectKey,
        // and the screen receives the view key, post id and bill id.
        if (StringUtils.isNotBlank(addViewKey)) {
            Intent intent = new Intent(mBaseActivity, ToolsHelper.getToolsEditClass(objectKey));
            intent.putExtra("view_key", addViewKey);
            intent.putExtra("business_flow_post_id", postId);
            intent.putExtra("data_id", billId);
            mBaseActivity.startActivity(intent);
        } else {
            ToastUtils.showShort(mBaseActivity.getString(R.string.tools_view_key_has_not));
        }
    }

    /**
     * 编辑单据
     */
    @Override
    public void editBillInvoke() {
        // Same as editInvoke, but started for a result under EDIT_REQUEST_CODE so the caller can
        // react to a saved edit.
        if (StringUtils.isNotBlank(addViewKey)) {
            Intent intent = new Intent(mBaseActivity, ToolsHelper.getToolsEditClass(objectKey));
            intent.putExtra("view_key", addViewKey);
            intent.putExtra("business_flow_post_id", postId);
            intent.putExtra("data_id", billId);
            mBaseActivity.startActivityForResult(intent, EDIT_REQUEST_CODE);
        } else {
            ToastUtils.showShort(mBaseActivity.getString(R.string.tools_view_key_has_not));
        }
    }

    /**
     * Request code for an agree that carries an attached picture; its result leads to
     * auditAgreeInvoke.
     */
    public static final int NOT_GET_PIC_REQUEST = 1157;

    /**
     * Results of activities started through mBaseActivity arrive here only when the host passes
     * them on. Cancelled results and results without data are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case NEXT_SELECT_USER:
                    //下一步处理人
                    List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
                    if (CollectionUtils.isNotEmpty(mHasSelectUserId)) {
                        // needToAudit stays true, so a required signature is still requested after
                        // the user is chosen.
                        assignFinishWithInput(true, String.valueOf(mHasSelectUserId.get(0)), true);
                    }
                    break;
                case GET_PIC_REQUEST:
                    //手写签批
                    String filePath = data.getStringExtra("file_path");
                    // lPItems is rebuilt from the returned path. The upload runs only if the image
                    // was loaded, so a missing or unreadable file sends nothing.
                    getFilePathToDo(filePath);
                    if (lPItems != null && lPItems.size() > 0) {
                        // Reads the user choice stored before the signature screen opened.
                        auditAssignFinishWithInput(ActionConstants.isSendUser, ActionConstants.userId);
                    }
                    break;

                case NOT_GET_PIC_REQUEST:
                    //附件同意
                    String tmpPath = data.getStringExtra("file_path");
                    getFilePathToDo(tmpPath);
                    if (lPItems != null && lPItems.size() > 0) {
                        // The agree URL is chosen by the app type taken from the workflow in the
                        // constructor.
                        auditAgreeInvoke(apptype);
                    }
                    break;
            }
        }
    }

    /**
     * Second half of assignFinishWithInput: the same request and success handling, but the
     * signature image in lPItems is uploaded along with it.
     */
    public void auditAssignFinishWithInput(boolean isSendUser, String userId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", postId);
        if (isSendUser) {
            params.put("audit_user", userId);
        }
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        NetworkLayerApi.workFlowSelectExectAudio(params, lPItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    DbHandler.delete(MyFlow.class, postId);
                    DbHandler.delete(FlowReplaceModel.class, "post_id", postId);
                    ToastUtils.showShort("处理成功");
                    if (isSendUser) {
                        mBaseActivity.finish();
                    } else {
                        refreshActivity();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }


    /**
     * 附件同意
     */
    public void auditAgreeInvoke(int type) {
        // Maps the app type to its agree endpoint: 3, 7, 6, 12 and 14 each pick their own URL, and
        // other types match no case.
        String url = "";
        switch (type) {
            case 3:
                url = URLConstants.getUrl(URLConstants.EXPENSES_AUDIT_AGREE_STATUSES);
                break;
            case 7:
                url = URLConstants.getUrl(URLConstants.LEAVE_AUDIT_AGREE);
                break;
            case 6:
                url = URLConstants.getUrl(URLConstants.ANNOUNCED_AUDIT_AUDIT_AGREE);
                break;
            case 12:
                url = URLConstants.getUrl(URLConstants.RETURN_MONEY_AUDIT_AGREE);
                break;
            case 14:
                url = URLConstants.getUrl(URLConstants.COST_REQUEST_AUDIT_AUDIT_AGREE);
                break;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", postId);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        // The attachment list filled by getFilePathToDo is sent with the post id.
        NetworkLayerApi.requestPostByUrlElment(url, params, lPItems, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(materialDialog);
                        if (response != null) {
                            DbHandler.delete(MyFlow.class, postId);
                            DbHandler.delete(FlowReplaceModel.class, "post_id", postId);
                            ToastUtils.showShort("处理成功");
                            refreshActivity();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showNetErrorToast();
                        PromptManager.dismissDialog(materialDialog);
                    }
                }
        );
    }

    /**
     * Attachments shared between getFilePathToDo and the two uploading methods; it must be filled
     * before either upload runs.
     */
    protected List<FileItem> lPItems;

    protected void getFilePathToDo(String tmpPath) {
        // A fresh list on every call, so earlier attachments are never resent and a failed load
        // leaves it empty.
        lPItems = new ArrayList<FileItem>();
        if (StringUtils.isNotBlank(tmpPath)) {
            File tmpFile = new File(tmpPath);
            if (tmpFile != null && tmpFile.isFile()) {
                Bitmap mBitmap;
                // A positive rotation read from the image means the bitmap is turned upright
                // before encoding; otherwise the scaled bitmap is used as it is.
                int degree = ImageUtils.getBigMapRotation(tmpPath);
                if (degree > 0) {
                    mBitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                } else {
                    mBitmap = ImageUtils.getSuitableBitmap(tmpPath);
                }
                try {
                    // The bytes of the processed bitmap are uploaded, while the thumbnail URL and
                    // path still point at the original file. An exception here leaves the list
                    // empty.
                    FileItem mFileItem = new FileItem(ImageUtils.bitmap2Bytes(mBitmap));
                    mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                    mFileItem.setmFilePath(tmpPath);
                    mFileItem.setType("image");
                    mFileItem.setTypeUpdate(0);
                    lPItems.add(mFileItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 流程转任务
     */
    private void dealWithFlowToTask() {
        // The server needs the workflow post id and the bill id as source_id to build the task
        // data.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", postId);
        param.put("source_id", billId);
        NetworkLayerApi.toolsFlowToTask(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        // A response that cannot be parsed is only printed, and no task screen
                        // opens.
                        ToolsFlowToTaskModel toolsFlowToTaskModel = JSON.parseObject(response.toJSONString(),
                                ToolsFlowToTaskModel.class);
                        Intent intent = new Intent();
                        intent.setClass(mBaseActivity, CreateTaskActivity.class);
                        intent.putExtra("task_data", toolsFlowToTaskModel);
                        mBaseActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    public void pay() {
        super.pay();
        Intent intent = new Intent();
        intent.setClass(mBaseActivity, PaymentSelectActivity.class);
        // The payment screen gets the bill identity plus store and amount from the header. The
        // amount discount_total_amt is narrowed to float.
        intent.putExtra("object_key", objectKey);
        intent.putExtra("bill_id", billId);
        if (headerObject != null) {
            intent.putExtra("store_id", headerObject.getLongValue("store_id"));
            intent.putExtra("pay_amount", (float) headerObject.getDoubleValue("discount_total_amt"));
            long customerId = headerObject.getLongValue("customer_id");
            // member_id is added only for a nonzero customer_id, so a bill without a customer is
            // paid without a member.
            if (customerId != 0) {
                intent.putExtra("member_id", customerId);
            }
        }
        mBaseActivity.startActivity(intent);
        // Flags the host to reload once the payment screen returns.
        mBaseActivity.isRefresh = true;
    }

    @Override
    public ErpButton associated(ActionLayout actionLayout) {
        // With a model, the buttons come from its btns JSON; without one, the base class decides.
        ErpButton button = null;
        if (toolsBillDetailModel != null) {
            String btns = toolsBillDetailModel.getBtns();
            button = JSON.parseObject(btns, ErpButton.class);
        } else {
            button = super.associated(actionLayout);
        }
        return button;
    }

    @Override
    public void associatedWorkflow() {
        if (toolsBillDetailModel != null) {
            try {
                Map<String, Object> param = new HashMap<String, Object>();
                // The bill header is parsed into ErpFlowModel and wrapped in a map under
                // ASSOCIATE_BILL_DATA for the workflow type list. Any exception is caught and
                // nothing is shown.
                ErpFlowModel erpFlowModel = JSON.parseObject(toolsBillDetailModel.getHeader(), ErpFlowModel.class);
                param.put(ASSOCIATE_BILL_DATA, erpFlowModel);
                Intent intent = new Intent();
                intent.setClass(mBaseActivity, TaskFlowTypeListActivity.class);
                intent.putExtra("param", (Serializable) param);
                mBaseActivity.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void toolsBillRelevance(ErpButton.PushButton pushButton) {
        // Uses the button's target object key and rule key; a null button does nothing.
        if (pushButton != null) {
            String to_object_key = pushButton.getKey();
            String rule_key = pushButton.getRule_key();
            toolsBillRelevance(to_object_key, rule_key);
        }
    }

    /**
     * 工具包单据关联
     */
    private void toolsBillRelevance(String to_object_key, String rule_key) {
        // Collects the ids to convert into {"header": headerId, structureName: [rowIds], ...},
        // e.g. header id 42 with entry structure s1 holding rows 5 and 6 gives
        // {"header":42,"s1":[5,6]}.
        JSONObject convertData = new JSONObject();
        // Re-parsed locally from the model, so the header field set in the constructor is not used
        // or changed here.
        JSONObject headerObject = JSONObject.parseObject(toolsBillDetailModel.getHeader());
        if (headerObject.containsKey("id")) {
            convertData.put("header", headerObject.getLongValue("id"));
        }
        JSONArray entrysArray = JSONArray.parseArray(toolsBillDetailModel.getEntrys());
        int entrysArraySize = entrysArray.size();
        for (int i = 0; i < entrysArraySize; i++) {
            JSONArray dataIdArray = new JSONArray();
            JSONObject entryObject = entrysArray.getJSONObject(i);
            String structure = "";
            if (entryObject.containsKey("structure")) {
                structure = entryObject.getString("structure");
            }
            if (entryObject.containsKey("data")) {
                JSONArray dataArray = entryObject.getJSONArray("data");
                int dataSize = dataArray.size();
                for (int j = 0; j < dataSize; j++) {
                    JSONObject dataObject = dataArray.getJSONObject(j);
                    long entryDataId = 0;
                    // Rows without an id are skipped, so only identified rows are pushed.
                    if (dataObject.containsKey("id")) {
                        entryDataId = dataObject.getLongValue("id");
                        dataIdArray.add(entryDataId);
                    }
                }
            }
            // An entry without a structure name is dropped even if it has row ids, since there is
            // no key to store them under.
            if (StringUtils.isNotBlank(structure)) {
                convertData.put(structure, dataIdArray);
            }
        }
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString
                (R.string.push_tools_message));
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("object_key", objectKey);
        param.put("to_object_key", to_object_key);
        param.put("rule_key", rule_key);
        // Always a push conversion from this bill to the target object type.
        param.put("direction", "push");
        param.put("need_convert_data", convertData.toJSONString());
        param.put("company_id", companyId);
        // Copied into a final local so the response callback can read it.
        final String finalTo_object_key = to_object_key;
        NetworkLayerApi.toolsHandlerBillConvert(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    Intent createIntent = new Intent();
                    // The create screen class is chosen from the target key. Pre-filled data and
                    // the push flag are added only when the response has convert_data; otherwise
                    // the screen opens empty.
                    createIntent.setClass(mBaseActivity, ToolsHelper.getToolsCreateClass(finalTo_object_key));
                    createIntent.putExtra("object_key", finalTo_object_key);
                    if (response.containsKey("convert_data")) {
                        JSONObject convertData = response.getJSONObject("convert_data");
                        ToolsBillDetailModel toolsBillDetailModel = ToolsBillDetailHelper.parsingToolsBillDetail(convertData);
                        createIntent.putExtra("push_down_data", toolsBillDetailModel);
                        createIntent.putExtra("is_push", true);
                    }
                    mBaseActivity.startActivityForResult(createIntent, 193);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    public void baseCrmBusiness() {
        Intent intent = new Intent(mBaseActivity, CreateBusinessActivity.class);
        // The bill header is parsed into ErpFlowModel and passed to the business creation screen
        // under ASSOCIATE_BILL_DATA.
        ErpFlowModel erpFlowModel = JSON.parseObject(toolsBillDetailModel.getHeader(), ErpFlowModel.class);
        intent.putExtra(ASSOCIATE_BILL_DATA, erpFlowModel);
        mBaseActivity.startActivity(intent);
    }

    @Override
    public void toReturnedMoney() {
        // Pushes this bill to the actual returned money bill, using the fixed rule that converts
        // from the expected returned money bill.
        String to_object_key = "bill_actual_returned_money";
        String rule_key = "bill_expect_returned_money_to_bill_actual_returned_money";
        toolsBillRelevance(to_object_key, rule_key);
    }
}
