/*
 * Carries out the actions a user can take on a workflow post by opening screens or sending network
 * requests keyed by the post id. These actions are approve, reject, reverse an approval, urge,
 * transfer, delete, like, comment, edit, and turn into a task or expense. Each ActionMethod
 * override forwards to a helper that picks a screen class or endpoint from the app type number,
 * then posts through NetworkLayerApi behind a progress dialog. After a successful state change,
 * the cached MyFlow and FlowReplaceModel rows for the post are dropped and the host is reloaded
 * through refreshActivity. Approval can take two steps: a server check may open a user picker, and
 * agree type 1 opens a signature screen whose result must come back through onActivityResult, with
 * the chosen approver held in static ActionConstants fields and the image in lPItems.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.EntrysModelHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.FlowReplaceModel;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.flow.ui.CreateCustomFlowActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseApplyActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.flow.ui.FlowImageActivity;
import com.jw.iworker.module.flow.ui.FlowTranslateActivity;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.module.flow.ui.NewLeaveActivity;
import com.jw.iworker.module.flow.ui.helper.FlowTypeHelper;
import com.jw.iworker.module.more.ui.SignatureWriteActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one post's context to the action callbacks: the host activity, app type, post id, flow
 * data and fragment. Every request and every local delete below uses mPostId as the post_id key.
 */
public class FlowActionInvoke extends ActionMethod {

    /**
     * Request code for the single-user picker that chickFlowExecutor opens when the server asks
     * for the next approver. Because the picker is started on mBaseActivity, the chosen user is
     * delivered to that activity's result callback under this code.
     */
    public static final int NEXT_SELECT_USER = 153;
    protected BaseActivity         mBaseActivity;
    /**
     * Selects the edit screen and the endpoints. The switches below handle 3, 6, 7, 11, 12 and 14,
     * but each switch covers its own subset of these values.
     */
    protected int mAppType;
    /**
     * agreeInvoke and assignFinishWithInput read getAudit_agree_type from this whenever
     * needToAudit is true, so it must be set before those run.
     */
    protected MyFlow mFlowDetailsInfo;
    protected long mPostId;
    protected BaseFragment mCurrentFragment;
    /**
     * Becomes true once relationWorkflow has launched its screen. Nothing in this class sets it
     * back, so callers reset it with setRefresh.
     */
    private boolean isRefresh = false;

    /**
     * Request codes for SignatureWriteActivity. agreeInvoke starts the screen with
     * NOT_GET_PIC_REQUEST, which leads to auditAgreeInvoke. assignFinishWithInput starts it with
     * GET_PIC_REQUEST, which leads to auditAssignFinishWithInput. This lets onActivityResult tell
     * which request to resend with the image.
     */
    public static final int NOT_GET_PIC_REQUEST = 0x485;
    public static final int GET_PIC_REQUEST = 0x486;
    /**
     * Signature image to upload. getFilePathToDo replaces this list on every activity result, and
     * it stays empty when the file could not be read.
     */
    protected List<FileItem> lPItems;


    /**
     * Leaves every field unset. The action methods dereference mBaseActivity, so an instance built
     * this way needs its protected fields filled before any action runs.
     */
    public FlowActionInvoke() {
    }

    /**
     * pBaseFragment is read by toTaskInvoke and toAfrInvoke for the content they pass on, so it
     * must be non-null for those two actions.
     */
    public FlowActionInvoke(BaseActivity pFlowDetailsActivity, int pAppType, long pPostId, MyFlow pFlowDetailsInfo, BaseFragment pBaseFragment) {
        mBaseActivity = pFlowDetailsActivity;
        mAppType = pAppType;
        mFlowDetailsInfo = pFlowDetailsInfo;
        mPostId = pPostId;
        mCurrentFragment = pBaseFragment;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public void flowInvoke() {
        // The flow chart needs audit entries; without flow data or entries, only a toast is shown.
        if (mFlowDetailsInfo != null && mFlowDetailsInfo.getAudit_entrys() != null) {
            Intent intent = new Intent(mBaseActivity, FlowImageActivity.class);
            // Only the highest level and the current level go in the intent. The entry list itself
            // is handed over through the application singleton.
            intent.putExtra("level", getAllLevle(mFlowDetailsInfo.getAudit_entrys()));
            intent.putExtra("currentlevel", mFlowDetailsInfo.getCurrent_level());
            IworkerApplication.getInstance().setFlowMyFlowAudit(mFlowDetailsInfo.getAudit_entrys());
            mBaseActivity.startActivity(intent);
        } else {
            ToastUtils.showShort(mBaseActivity.getString(R.string.is_flow_image_not_use));
        }
    }

    @Override
    public void replayInvoke() {
        Intent intent = new Intent(mBaseActivity, NewCommentActivity.class);
        intent.putExtra("extra.param.id.key", mPostId);
        // Request code 193 is shared by the comment, edit, task, expense and related-flow screens.
        mBaseActivity.startActivityForResult(intent, 193);
    }

    @Override
    public void editInvoke() {
        // Only app types 3, 7, 11 and 14 have an edit screen; any other type does nothing.
        switch (mAppType) {
            case 3:
                editInvoke(CreateExpenseActivity.class, mFlowDetailsInfo);
                break;
            case 7:
                editInvoke(NewLeaveActivity.class, mFlowDetailsInfo);
                break;
            case 11:
                editInvoke(CreateCustomFlowActivity.class, mFlowDetailsInfo);
                break;
            case 14:
                editInvoke(CreateExpenseApplyActivity.class, mFlowDetailsInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void toTaskInvoke() {
        // Builds a temporary task model whose id is the post id, whose task_id is -1 and whose
        // text comes from the fragment; a null mCurrentFragment throws here.
        MyTask lTaskModel = new MyTask();
        lTaskModel.setId(mPostId);
        lTaskModel.setText(mCurrentFragment.getFlowToTaskContent());
        lTaskModel.setTask_id(-1L);
        toTaskInvoke(lTaskModel);
    }

    @Override
    public void toAfrInvoke() {
        // The fragment builds the flow that is then handed to the expense screen.
        MyFlow lFlowDetailsInfo = mCurrentFragment.getToAfrContent();
        toAfrInvoke(lFlowDetailsInfo);
    }

    @Override
    public void urgeInvoke() {
        urgeInvokeStatus();
    }

    @Override
    public void transferInvoke() {
        Intent it = new Intent();
        // Opens the transfer screen with the post id and app type, using request code 200.
        it.setClass(mBaseActivity, FlowTranslateActivity.class);
        it.putExtra("postId", mPostId);
        it.putExtra("mAppType", mAppType);
        mBaseActivity.startActivityForResult(it, 200);
    }

    @Override
    public void backInvoke() {
        // Rejection asks for a reason first; disagreeInvoke throws for app types it does not list.
        disagreeInvoke(mAppType);
    }

    @Override
    public void auditInvoke() {
        // auditInvoke and agree both pass needToAudit as true, so the signature check in
        // agreeInvoke applies to both.
        agreeInvoke(mAppType, true);
    }

    @Override
    public void agree() {
        agreeInvoke(mAppType, true);
    }

    @Override
    public void unAuditInvoke() {
        // Reverses an approval already given, using the endpoint for the current app type.
        actionAntiTriai(mPostId, mAppType);
    }

    @Override
    public void deleteInvoke() {
        // deleteInvoke itself chooses between the MyPost and MyFlow tables from mAppType.
        deleteInvoke("这个流程", MyFlow.class);
    }

    @Override
    public void praise() {
        praiseFlow();
    }

    @Override
    public void cancelPraise() {
        unPraise();
    }

    /** Returns the highest audit level among the given audit entries. */
    public static int getAllLevle(List<MyFlowAudit> audits) {
        // Starts at 0 and keeps the larger value, so a null list, an empty list or one with only
        // negative levels yields 0. Example: for levels 1, 3, 2 the value goes 0 to 1, then 3, and
        // 2 is skipped because 3 > 2, returning 3.
        int allLeave = 0;
        if (!CollectionUtils.isEmpty(audits)) {
            for (MyFlowAudit mAudit : audits) {
                if (allLeave > mAudit.getLevel()) {
                    continue;
                }
                allLeave = mAudit.getLevel();
            }
        }
        return allLeave;
    }


    public <T> void editInvoke(Class<? extends BaseActivity> activityClass, T model) {
        Intent intent = new Intent(mBaseActivity, activityClass);
        // The model reaches the edit screen through IworkerApplication.setMyFlow after a cast to
        // MyFlow, so any other type throws ClassCastException. Only the post id travels in the
        // intent.
        IworkerApplication.getInstance().setMyFlow((MyFlow) model);
        intent.putExtra("extra.param.id.key", mPostId);
        mBaseActivity.startActivityForResult(intent, 193);
    }

    public void toTaskInvoke(final MyTask taskModel) {
        // A null task model opens nothing.
        if (taskModel != null) {
            Intent intent = new Intent(mBaseActivity, CreateTaskActivity.class);
            intent.putExtra("id", taskModel.getId());
            intent.putExtra("task_id", taskModel.getTask_id());
            intent.putExtra("text", taskModel.getText());
            mBaseActivity.startActivityForResult(intent, 193);
        }
    }

    @Override
    public void relationWorkflow() {
        // The flow is posted as a sticky EventBus event, so the opened list can still receive it
        // after it starts. Its JSON form from FlowTypeHelper goes in the intent under
        // RELATION_WORKFLOW_CREATE.
        JSONArray item = FlowTypeHelper.getJsonObject(mFlowDetailsInfo);
        Intent intent = new Intent();
        EventBusUtils.postSticky(mFlowDetailsInfo);
        intent.setClass(mBaseActivity, FlowTypeListActivity.class);
        intent.putExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE, item.toString());
        mBaseActivity.startActivityForResult(intent, 193);
        // Set after launching, so isRefresh() reports true from then on until a caller resets it.
        isRefresh = true;
    }


    public void toAfrInvoke(MyFlow pFlowDetailsInfo) {
        Intent intent = new Intent(mBaseActivity, CreateExpenseActivity.class);
        intent.putExtra("turn_to_afr", true);
        // The flow for the expense screen goes through the application singleton; the intent
        // carries only the turn_to_afr flag.
        IworkerApplication.getInstance().setMyFlow(pFlowDetailsInfo);
        mBaseActivity.startActivityForResult(intent, 193);
    }


    public void urgeInvokeStatus() {
        PromptManager.showUrgeDialog(mBaseActivity, true, false, new OnSimpleDialogClickInvoke() {
            @Override
            public void onPositiveInvoke(String... data) {
                final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, R.string.is_sending, null);
                Map<String, Object> mParameter = new HashMap<>();
                mParameter.put("post_id", mPostId);
                mParameter.put("is_sms", data[1]);
                mParameter.put("reason", data[0]);
                postData(materialDialog, mParameter);
            }


        });
    }

    /**
     * On success, the flow returned by the server replaces the cached one and the host is
     * refreshed with it. A null response, or one FlowHelper cannot parse, only closes the dialog.
     * On error a failure toast is shown.
     */
    private void postData(final MaterialDialog materialDialog, Map<String, Object> mParameter) {
        NetworkLayerApi.statusUrge(mParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(mBaseActivity.getString(R.string.is_urge_success));
                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                    if(myFlow!=null){
                        DbHandler.add(myFlow);
                        mBaseActivity.refresh(myFlow);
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


    public void disagreeInvoke(int type) {
        // Types outside 3, 6, 7, 11, 12 and 14 throw before any dialog opens, so the default
        // branch below is never reached.
        if (type != 3 && type != 7 && type != 11 && type != 12 && type != 6 && type != 14)
            throw new IllegalArgumentException("The parameter type must be expense or leave or customFlow or returnMoney or notic!");
        String url;
        switch (type) {
            case 3:
                url = URLConstants.getUrl(URLConstants.EXPENSES_BACK_STATUSES);
                break;
            case 7:
                url = URLConstants.getUrl(URLConstants.LEAVE_DISAGREE_AUDIT);
                break;
            case 12:
                url = URLConstants.getUrl(URLConstants.RETURN_MONEY_BACK_AUDIT);
                break;
            case 6:
                url = URLConstants.getUrl(URLConstants.ANNOUNCED_BACK_AUDIT);
                break;
            case 11:
                url = URLConstants.getUrl(URLConstants.CUSTOMER_FLOW_UNAGREE_AUDIT);
                break;
            case 14:
                url = URLConstants.getUrl(URLConstants.COST_REQUEST_BACK_AUDIT);
                break;
            default:
                url = "";
                break;
        }
        // The anonymous listener below captures this final copy of the chosen endpoint.
        final String s = url;
        // Nothing is sent until the user confirms a reason in this input dialog.
        PromptManager.showEditTextDialog(mBaseActivity, R.string.is_rebut_reason, R.string.is_not_input_hello, R.string.is_rebut_plz_reason, new OnSimpleDialogClickInvoke() {
            @Override
            public void onInputOkInvoke(CharSequence input) {
                final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, R.string.is_rebuting, null);
                Map<String, Object> mParamter = new HashMap<>();
                mParamter.put("post_id", mPostId);
                mParamter.put("reason", input.toString());
                NetworkLayerApi.requestDisagree(s, mParamter, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(materialDialog);
                        if (response != null) {
                            // Removing both cached rows for the post means no pre-rejection copy
                            // stays in the local database when the host reloads.
                            DbHandler.delete(MyFlow.class, mPostId);
                            DbHandler.delete(FlowReplaceModel.class, "post_id", mPostId);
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


    public void agreeInvoke(int type, boolean needToAudit) {
        // Same type guard as disagreeInvoke, checked before any branch runs.
        if (type != 3 && type != 7 && type != 11 && type != 12 && type != 6 && type != 14)
            throw new IllegalArgumentException("The parameter type must be expense or leave or customFlow or returnMoney or notic!");
        String url = "";
        // Types 3, 7, 11 and 14 go through a server check in chickFlowExecutor and return here.
        // Only 12 and 6 continue to the direct agree below.
        switch (type) {
            case 3:
                chickFlowExecutor(URLConstants.EXPENSES_AUDIT_CHECK);
                return;
            case 7:
                chickFlowExecutor(URLConstants.LEAVE_AUDIT_CHECK);
                return;
            case 12:
                url = URLConstants.getUrl(URLConstants.RETURN_MONEY_AUDIT_AGREE);
                break;
            case 6:
                url = URLConstants.getUrl(URLConstants.ANNOUNCED_AUDIT_AUDIT_AGREE);
                break;
            case 11:
                chickFlowExecutor(URLConstants.CUSTOMER_FLOW_CHECK_AUDIT);
                return;
            case 14:
                chickFlowExecutor(URLConstants.FEEAPPLY_AUDIT_CHECK);
                return;
            default:
                break;
        }
        // Agree type 1 requires a handwritten signature before posting
        if (needToAudit && mFlowDetailsInfo.getAudit_agree_type() == 1) {
            Intent intent = new Intent();
            intent.setClass(mBaseActivity, SignatureWriteActivity.class);
            intent.putExtra("title_write", mBaseActivity.getString(R.string.signature_write_by_flow));
            // The signed result returns as NOT_GET_PIC_REQUEST, and onActivityResult then sends
            // auditAgreeInvoke with the image attached.
            mBaseActivity.startActivityForResult(intent, NOT_GET_PIC_REQUEST);
        } else {
            // Unsigned agree: only the post id is posted, and success clears the cache and reloads
            // the host.
            Map<String, Object> params = new HashMap<>();
            params.put("post_id", mPostId);
            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
            NetworkLayerApi.requestPostByUrlElment(url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(materialDialog);
                    if (null != response) {
                        DbHandler.delete(MyFlow.class, mPostId);
                        DbHandler.delete(FlowReplaceModel.class, "post_id", mPostId);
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
            });
        }
    }

    /**
     * Asks the server whether the next step needs a chosen approver, then either opens a picker or
     * continues straight to assignFinishWithInput.
     */
    public void chickFlowExecutor(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_check_data));
        NetworkLayerApi.requestCheckFlowExecut(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // A null response, or one without state, only closes the dialog.
                if (response != null && response.containsKey("state")) {
                    // State 1 with a user_scope opens a single-select picker limited to the ids
                    // EntrysModelHelper extracts from user_scope. Any other state continues at
                    // once with no user and needToAudit true.
                    if (response.getIntValue("state") == 1 && response.containsKey("user_scope")) {
                        String mUserIds = EntrysModelHelper.getAuditScopeUserIds(response.getString("user_scope"));
                        Intent intent = new Intent();
                        intent.setClass(mBaseActivity, SelectDGOUserActivity.class);
                        intent.putExtra("user_id_can_view", mUserIds);
                        intent.putExtra("user_id_can_view_boolean", true);
                        intent.putExtra("single_user", true);
                        intent.putExtra("select_holder_layout", 0);
                        mBaseActivity.startActivityForResult(intent, NEXT_SELECT_USER);
                    } else {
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

    public void assignFinishWithInput(final boolean isSendUser, final String userId, boolean needToAudit) {
        // These static fields carry the choice across the signature screen, whose result arrives
        // later in onActivityResult. Every call overwrites them, so a second call before that
        // result replaces the first choice.
        ActionConstants.isSendUser = isSendUser;
        ActionConstants.userId = userId;
        // The signed path resumes through onActivityResult under GET_PIC_REQUEST, which reads the
        // approver back from ActionConstants.
        if (needToAudit && mFlowDetailsInfo.getAudit_agree_type() == 1) {
            Intent intent = new Intent();
            intent.setClass(mBaseActivity, SignatureWriteActivity.class);
            intent.putExtra("title_write", "手写签批");
            mBaseActivity.startActivityForResult(intent, GET_PIC_REQUEST);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("post_id", mPostId);
            // audit_user is sent only when a user was picked; with isSendUser false, userId is
            // ignored.
            if (isSendUser) {
                params.put("audit_user", userId);
            }
            final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
            String url = "";
            // Only 3, 7, 11 and 14 map to an endpoint. These are the same types agreeInvoke routes
            // through chickFlowExecutor.
            switch (mAppType) {
                case 7:
                    url = URLConstants.LEAVE_SELECT_AUDIT;
                    break;
                case 3:
                    url = URLConstants.EXPENSES_SELECT_AUDIT;
                    break;
                case 11:
                    url = URLConstants.CUSTOMER_FLOW_SELECT_AUDIT;
                    break;
                case 14:
                    url = URLConstants.FEEAPPLY_SELECT_AUDIT;
                    break;
                default:
                    break;
            }
            NetworkLayerApi.flowSelectExect(url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(lMaterialDialog);
                    if (null != response) {
                        DbHandler.delete(MyFlow.class, mPostId);
                        DbHandler.delete(FlowReplaceModel.class, "post_id", mPostId);
                        ToastUtils.showShort("处理成功");
                        // With a chosen approver the host screen closes; otherwise it reloads in
                        // place.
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

    /**
     * Posts the post id without a progress dialog. On success, the cached rows are removed using
     * the id of the returned flow rather than postId. A response FlowHelper cannot parse changes
     * nothing.
     */
    public void actionAntiTriai(long postId, int type) {
        String urlStr = "";
        switch (type) {
            case 3:
                urlStr = URLConstants.getUrl(URLConstants.EXPENSE_DISAGREE_AUDIT);
                break;
            case 7:
                urlStr = URLConstants.getUrl(URLConstants.LEAVE_HAS_DISAGREE_AUDIT);
                break;
            case 12:
                urlStr = URLConstants.getUrl(URLConstants.RETURN_MONEY_DISAGREE_AUDIT);
                break;
            case 11:
                urlStr = URLConstants.getUrl(URLConstants.WORKER_FLOW_DISAGREE_AUDIT);
                break;
            case 14:
                urlStr = URLConstants.getUrl(URLConstants.FEEAPPLY_HAS_DISAGREE_AUDIT);
                break;
            default:
                break;
        }
        final String mURl = urlStr;
        Map<String, Object> mPostParameter = new HashMap<>();
        mPostParameter.put("post_id", postId);
        final Map<String, Object> mNewPostParameter = mPostParameter;
        NetworkLayerApi.requestPostByUrlElment(mURl, mNewPostParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                    if (myFlow != null) {
                        DbHandler.delete(MyFlow.class, myFlow.getId());
                        DbHandler.delete(FlowReplaceModel.class, "post_id", myFlow.getId());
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

    public <T extends RealmObject> void deleteInvoke(String title, final Class<T> clazz) {
        Map<String, Object> paramList = new HashMap<>();
        paramList.put("post_id", mPostId);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
        // The success path does not inspect the response: any reply counts as deleted.
        NetworkLayerApi.deleteStatus(paramList, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_delete_success);
                try {
                    // Posts of app type 6 are stored as MyPost, and all others as MyFlow.
                    if (mAppType == 6) {
                        DbHandler.delete(MyPost.class, mPostId);
                    } else {
                        DbHandler.delete(MyFlow.class, mPostId);
                    }
                    DbHandler.delete(FlowReplaceModel.class, "post_id", mPostId);
                    Intent intent = new Intent();
                    intent.putExtra("id", mPostId);
                    // Result code -1 is Activity.RESULT_OK. It passes the deleted id back to
                    // whichever screen started the host.
                    mBaseActivity.setResult(-1, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the host closes even when a database delete throws.
                    mBaseActivity.finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_delete_failed);
            }
        });
    }

    /**
     * Likes the post without a progress dialog. The flow the server returns replaces the cached
     * one before refresh(), and a failure only shows a toast.
     */
    public void praiseFlow() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        NetworkLayerApi.requestPraiseStatus(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                    if (myFlow != null) {
                        DbHandler.add(myFlow);
                        mBaseActivity.refresh();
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

    /**
     * Mirrors praiseFlow against the unlike endpoint, replacing the cached flow the same way.
     */
    public void unPraise() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        NetworkLayerApi.requestUnPraiseStatus(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                    if (myFlow != null) {
                        DbHandler.add(myFlow);
                        mBaseActivity.refresh();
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

    // Handles the signature image returned by SignatureWriteActivity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code -1 is RESULT_OK; a cancelled result or one without data does nothing.
        if (resultCode == -1 && null != data) {
            String filePath = data.getStringExtra("file_path");
            // lPItems is rebuilt from the returned path before the code chooses which request to
            // resend.
            getFilePathToDo(filePath);
            if (lPItems != null && lPItems.size() > 0) {
                switch (requestCode) {
                    case NOT_GET_PIC_REQUEST:
                        auditAgreeInvoke(mAppType);
                        break;
                    case GET_PIC_REQUEST:
                        auditAssignFinishWithInput(ActionConstants.isSendUser,ActionConstants.userId);
                        break;
                }
            } else {
                // An unreadable image is reported only for GET_PIC_REQUEST; a NOT_GET_PIC_REQUEST
                // result without an image sends nothing.
                if (GET_PIC_REQUEST == requestCode) {
                    ToastUtils.showShort("SD卡信息获取失败");
                }
            }
        }
    }

    protected void getFilePathToDo(String tmpPath) {
        // Starts from a fresh empty list each time, so an earlier signature is never resent. A
        // blank path or a path that is not a file leaves it empty.
        lPItems = new ArrayList<>();
        if (StringUtils.isNotBlank(tmpPath)) {
            File tmpFile = new File(tmpPath);
            if (tmpFile != null && tmpFile.isFile()) {
                Bitmap mBitmap;
                int degree = ImageUtils.getBigMapRotation(tmpPath);
                // A positive rotation from the image metadata is applied to the scaled bitmap;
                // otherwise the scaled bitmap is used as is.
                if (degree > 0) {
                    mBitmap = ImageUtils.rotateBitmapByDegree(ImageUtils.getSuitableBitmap(tmpPath), degree);
                } else {
                    mBitmap = ImageUtils.getSuitableBitmap(tmpPath);
                }
                // An exception while encoding leaves the list empty, which onActivityResult treats
                // as no image.
                try {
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
     * Sends the agree request with the signature image attached. In the code shown it runs only
     * after NOT_GET_PIC_REQUEST, which agreeInvoke starts only for types 12 and 6.
     */
    public void auditAgreeInvoke(int type) {
        String url = "";
        switch (type) {
            case 3:
                url = URLConstants.getUrl(URLConstants.EXPENSES_AUDIT_AGREE_STATUSES);
                break;
            case 7:
                url = URLConstants.getUrl(URLConstants.LEAVE_AUDIT_AGREE);
                break;
            case 12:
                url = URLConstants.getUrl(URLConstants.RETURN_MONEY_AUDIT_AGREE);
                break;
            case 6:
                url = URLConstants.getUrl(URLConstants.ANNOUNCED_AUDIT_AUDIT_AGREE);
                break;
            case 14:
                url = URLConstants.getUrl(URLConstants.COST_REQUEST_AUDIT_AUDIT_AGREE);
                break;
            default:
                break;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
        // lPItems is uploaded alongside the post id, and success clears the cache and reloads the
        // host.
        NetworkLayerApi.requestPostByUrlElment(url, params, lPItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (null != response) {
                    DbHandler.delete(MyFlow.class, mPostId);
                    DbHandler.delete(FlowReplaceModel.class, "post_id", mPostId);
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
        });
    }
    /**
     * Signed counterpart of assignFinishWithInput: it uses the same audit_user rule and type
     * mapping, but targets the SELECT_AUDIT_AGREE endpoints with lPItems attached. isSendUser and
     * userId come from the ActionConstants values stored before the signature screen opened.
     */
    public void auditAssignFinishWithInput(final boolean isSendUser, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        if (isSendUser) {
            params.put("audit_user", userId);
        }
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
        String url = "";
        switch (mAppType) {
            case 7:
                url = URLConstants.LEAVE_SELECT_AUDIT_AGREE;
                break;
            case 3:
                url = URLConstants.EXPENSES_SELECT_AUDIT_AGREE;
                break;
            case 11:
                url = URLConstants.CUSTOMER_FLOW_SELECT_AUDIT_AGREE;
                break;
            case 14:
                url = URLConstants.FEEAPPLY_SELECT_AUDIT_AGREE;
                break;
            default:
                break;
        }
        NetworkLayerApi.flowSelectExectAudio(url, params, lPItems, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (null != response) {
                    DbHandler.delete(MyFlow.class, mPostId);
                    DbHandler.delete(FlowReplaceModel.class, "post_id", mPostId);
                    ToastUtils.showShort("处理成功");
                    // With a chosen approver the screen closes, as in the unsigned path in
                    // assignFinishWithInput. Otherwise it reloads in place.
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
     * A FlowDetailsActivity host reloads by post id and then has mShouldSaveData cleared; any
     * other host gets refresh().
     */
    public void refreshActivity() {
        if (mBaseActivity instanceof FlowDetailsActivity) {
            FlowDetailsActivity mFlowDetailsActivity = (FlowDetailsActivity)mBaseActivity;
            // The id is converted to int through a string, so a post id above Integer.MAX_VALUE
            // throws NumberFormatException.
            mFlowDetailsActivity.getData(Integer.parseInt(String.valueOf(mPostId)));
            mFlowDetailsActivity.mShouldSaveData = false;
        } else {
            mBaseActivity.refresh();
        }
    }
}
