/*
 * Runs the task-flow status actions offered on a details screen. Most actions post a request
 * carrying the post id, and on a non-null JSON reply they parse it into a MyTaskFlow, usually
 * store it locally, and hand it to the activity's refresh. Other actions open another screen for a
 * result. Restart, finish and edit first ask the server which path applies, then branch on a
 * returned state to a direct request, a confirmation dialog or an edit screen. The ids, claim flag
 * and details model are fixed in the constructor. tmpPath is written by photo capture and read
 * back through getTmpPath.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.Helper.StateClassHelper;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowListReplace;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.taskFlow.model.StateClass;
import com.jw.iworker.module.taskFlow.ui.CopyTaskFlowActivity;
import com.jw.iworker.module.taskFlow.ui.EditTaskFlowActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTransferActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each override maps one status action to its request or screen. Requests that show a progress
 * dialog dismiss it in both the success and error callbacks, so a failed call never leaves the
 * spinner up.
 */
public class TaskFlowMethod extends ActionMethod {
    /**
     * Computed once from the details model in the constructor and forwarded to the transfer screen
     * as "is_claim". It is not recomputed after a refresh.
     */
    private final boolean mIsClaim;
    /**
     * Host screen used for dialogs, strings, starting screens and refresh(MyTaskFlow). The
     * constructor only accepts a TaskFlowDetailsActivity, so that is its runtime type.
     */
    private BaseActivity mBaseActivity;
    /**
     * Record id sent as "post_id" in every request this class builds. It is also the key for the
     * local deletes of MyTaskFlow and MyTaskFlowListReplace rows.
     */
    private long mPostId;
    /**
     * Details model passed to the constructor and assigned only there. The edit, copy and
     * finish-input screens receive it through the application singleton rather than the intent.
     */
    private MyTaskFlow pTaskFlowDetailsModel;
    /**
     * Task-flow id taken from the model, distinct from mPostId. Only associatedWorkflow reads it.
     */
    private long taskFlow_id;

    /**
     * Returns the image path chosen by the last photo() call. It is null until a capture has been
     * prepared; when no SD card is found the previous value is left unchanged.
     */
    public String getTmpPath() {
        return tmpPath;
    }

    private String tmpPath;

    /**
     * The model must be non-null, because its id, task-flow id and claim flag are read here
     * immediately.
     */
    public TaskFlowMethod(TaskFlowDetailsActivity pTaskFlowDetailsActivity, MyTaskFlow pTaskFlowDetailsModel) {
        this.pTaskFlowDetailsModel = pTaskFlowDetailsModel;
        this.mBaseActivity = pTaskFlowDetailsActivity;
        this.mPostId = pTaskFlowDetailsModel.getId();
        this.taskFlow_id = pTaskFlowDetailsModel.getTaskflow_id();
        mIsClaim = TaskFlowParse.getIsNeedClaim(pTaskFlowDetailsModel);
    }

    @Override
    public void stop() {
        // Stop clears cached list-replacement rows for this post before refreshing. Unlike the
        // other state changes, it does not add the parsed flow to the local database.
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestTaskFLowStop(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    DbHandler.delete(MyTaskFlowListReplace.class, "task_flow_id", mPostId);
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    mBaseActivity.refresh(myTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void claim() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestTaskFlowClaim(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissing before the null check closes the spinner even when the reply is
                // empty; in that case no refresh happens.
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(myTaskFlow);
                    mBaseActivity.refresh(myTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void accept() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        // Accept and reject differ only in the "state" value: 1 here, 0 in reject. Each also goes
        // to its own endpoint.
        mParamter.put("state", 1);
        NetworkLayerApi.requestTaskFlowAccept(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(myTaskFlow);
                    mBaseActivity.refresh(myTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void reject() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("state", 0);
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestTaskFlowReject(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(myTaskFlow);
                    mBaseActivity.refresh(myTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void pause() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        // State 1 pauses. resume sends the same pause request with state 0.
        mParamter.put("state", 1);
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestTaskFlowPause(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(myTaskFlow);
                    mBaseActivity.refresh(myTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void resume() {
        // Resuming uses the pause request with state 0
        final Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("state", 0);
        mParamter.put("post_id", mPostId);
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        NetworkLayerApi.requestTaskFlowPause(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(myTaskFlow);
                    mBaseActivity.refresh(myTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void replayInvoke() {
        Intent lIntent = new Intent(mBaseActivity, NewCommentActivity.class);
        lIntent.putExtra("extra.param.id.key", mPostId);
        mBaseActivity.startActivityForResult(lIntent, 193);
    }

    @Override
    public void restartInvoke() {
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestTaskFlowRestart(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    StateClass stateClass = StateClassHelper.stateClassWithJson(response);
                    if (stateClass != null) {
                        if (stateClass.getState() == 0) {
                            assignRestart();
                        } else if (stateClass.getState() == 1) {
                            showSenderCheckRestartDialog();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Direct restart path for state 0. On a non-null reply it stores the returned flow and
     * refreshes the screen.
     */
    private void assignRestart() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestAssignRestart(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow lMyTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(lMyTaskFlow);
                    mBaseActivity.refresh(lMyTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    private void showSenderCheckRestartDialog() {
        // The same string serves as both title and message. Only the positive button continues to
        // senderRestart; the negative button just closes the dialog.
        PromptManager.showMessageWithBtnDialog(mBaseActivity, mBaseActivity.getString(R.string.is_task_node_restart),
                mBaseActivity.getString(R.string.is_task_node_restart),
                new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        senderRestart();
                    }

                    @Override
                    public void onNegativeInvoke() {

                    }
                });
    }

    /**
     * Restart that runs after the user confirms. It follows the same store-then-refresh pattern as
     * assignRestart.
     */
    private void senderRestart() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestSenderRestart(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow lMyTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.add(lMyTaskFlow);
                    mBaseActivity.refresh(lMyTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void finishInvoke() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> paramter = new HashMap<>();
        paramter.put("post_id", mPostId);
        NetworkLayerApi.requestFinishInvoke(paramter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    StateClass stateClass = StateClassHelper.stateClassWithJson(response);
                    if (stateClass != null) {
                        if (stateClass.getState() == 0) {
                            assignFinish();
                        } else if (stateClass.getState() == 1) {
                            assignFinishWithInput(stateClass);
                        } else if (stateClass.getState() == 2) {
                            showCheckFinishDialog();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    /**
     * Direct finish with no extra field values, which is why null is passed as the second
     * argument. On reply it drops list-replacement rows, stores the flow, passes the raw JSON text
     * to MyTaskFlowHelper.finish, and only then refreshes.
     */
    private void assignFinish() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> paramter = new HashMap<>();
        paramter.put("post_id", mPostId);
        NetworkLayerApi.requestEditFinishField(paramter, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow lMyTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    // The rows are removed before the new flow is added, so a refresh does not
                    // pick up stale list entries for this post.
                    DbHandler.delete(MyTaskFlowListReplace.class, "task_flow_id", mPostId);
                    DbHandler.add(lMyTaskFlow);
                    MyTaskFlowHelper.finish(JSONObject.toJSONString(response));
                    mBaseActivity.refresh(lMyTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    private void assignFinishWithInput(StateClass pData) {
        // Edit type 2 tells the editor it is completing a finish. The server's StateClass travels
        // under "is_back_finish_edit_model". Request code 225 is shared with edit, editAssign and
        // copy, so the host handles all of their results the same way.
        Intent lIntent = new Intent(mBaseActivity, EditTaskFlowActivity.class);
        // The model is set on the application singleton before the screen starts, so the editor
        // can read it when it opens.
        IworkerApplication.getInstance().setTaskFlowDetailsModel(pTaskFlowDetailsModel);
        lIntent.putExtra("is_select_edit_type", 2);
        lIntent.putExtra("is_back_finish_edit_model", pData);
        mBaseActivity.startActivityForResult(lIntent, 225);
    }

    private void showCheckFinishDialog() {
        PromptManager.showMessageWithBtnDialog(mBaseActivity, mBaseActivity.getString(R.string.is_task_node_finish),
                mBaseActivity.getString(R.string.is_task_node_finish),
                new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        sendFinish();
                    }

                    @Override
                    public void onNegativeInvoke() {

                    }
                });
    }

    private void sendFinish() {
        // Finish that runs after the user confirms (state 2). Unlike assignFinish, it does not
        // call MyTaskFlowHelper.finish.
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestSendFinish(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    MyTaskFlow lMyTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                    DbHandler.delete(MyTaskFlowListReplace.class, "task_flow_id", mPostId);
                    DbHandler.add(lMyTaskFlow);
                    mBaseActivity.refresh(lMyTaskFlow);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    @Override
    public void transferInvoke() {
        try {
            if (StringUtils.isNotBlank(pTaskFlowDetailsModel.getNodes())) {
                List<TaskFlowNodeModel> mTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(pTaskFlowDetailsModel.getNodes());
                List<MyUser> mCanSelectUser = mTaskFlowNodeModels.get(pTaskFlowDetailsModel.getCurrent_level() - 1).getOptional_assign_users();
                // The selectable assignees are split into outside users and company users. Company
                // ids go into the intent as a comma-joined string, while outside users go through
                // the application singleton together with a flag.
                List<MyUser> mOutSideUser = UserManager.getOutSiseForSource(mCanSelectUser);
                List<MyUser> mCompanyUser = UserManager.getCompanyUserForSource(mCanSelectUser);
                String selectUserId = getCanSelectUserId(mCompanyUser);
                Intent lIntent = new Intent(mBaseActivity, TaskFlowTransferActivity.class);
                lIntent.putExtra("is_claim", mIsClaim);
                lIntent.putExtra("post_id", mPostId);
                lIntent.putExtra("can_select_id", selectUserId);
                // The "can_select_out_user" extra is set only when outside users exist. Otherwise
                // the transfer screen receives no flag and the singleton list is left untouched.
                if (CollectionUtils.isNotEmpty(mOutSideUser)) {
                    lIntent.putExtra("can_select_out_user", true);
                    IworkerApplication.getInstance().setTaskFlowCanSelect(mOutSideUser);
                }
                mBaseActivity.startActivityForResult(lIntent, 401);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins user ids with commas, so users with ids 3 and 7 yield "3,7". A null or empty list
     * yields an empty string.
     */
    private String getCanSelectUserId(List<MyUser> mCanSelectUser) {
        String selectUserId = "";
        if (CollectionUtils.isNotEmpty(mCanSelectUser)) {
            List<Long> mUserIds = new ArrayList<>();
            for (MyUser userModel : mCanSelectUser) {
                mUserIds.add(userModel.getId());
            }
            selectUserId = StringUtils.join(mUserIds, ",");
        }
        return selectUserId;
    }

    @Override
    public void editInvoke() {
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_check_data));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.requestCheckEdit(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                if (response != null) {
                    int state = -1;
                    List<Integer> can_edit_nodes = new ArrayList<>();
                    if (response.containsKey("state")) {
                        state = response.getIntValue("state");
                    }
                    if (response.containsKey("can_edit_nodes")) {
                        JSONArray nodes = response.getJSONArray("can_edit_nodes");
                        // A missing or empty array leaves can_edit_nodes empty; editAssign still
                        // runs if the state is 1.
                        if (nodes != null && nodes.size() > 0) {
                            for (int i = 0; i < nodes.size(); i++) {
                                can_edit_nodes.add(nodes.getIntValue(i));
                            }
                        }
                    }
                    if (state == 0) {
                        edit();
                    } else if (state == 1) {
                        editAssign(can_edit_nodes);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    /**
     * Full edit, marked by edit type 0, with the model handed over through the application
     * singleton.
     */
    public void edit() {
        Intent lIntent = new Intent(mBaseActivity, EditTaskFlowActivity.class);
        IworkerApplication.getInstance().setTaskFlowDetailsModel(pTaskFlowDetailsModel);
        lIntent.putExtra("is_select_edit_type", 0);
        mBaseActivity.startActivityForResult(lIntent, 225);
    }

    /**
     * Restricted edit, marked by edit type 1. pArray must be an ArrayList because it is cast for
     * putIntegerArrayListExtra; editInvoke builds one. Nothing opens when the model is null.
     */
    public void editAssign(List<Integer> pArray) {
        if (pTaskFlowDetailsModel != null) {
            IworkerApplication.getInstance().setTaskFlowDetailsModel(pTaskFlowDetailsModel);
            Intent lIntent = new Intent(mBaseActivity, EditTaskFlowActivity.class);
            lIntent.putExtra("is_select_edit_type", 1);
            lIntent.putIntegerArrayListExtra("is_back_node_task_flow_model", (ArrayList<Integer>) pArray);
            mBaseActivity.startActivityForResult(lIntent, 225);
        }
    }

    @Override
    public void attendInvoke() {
        Intent lIntent = new Intent(mBaseActivity, CreateMyLocationActivity.class);
        lIntent.putExtra("request_type", CreateMyLocationActivity.RequestType.TASK_FLOW);
        lIntent.putExtra("request_post_id", mPostId);
        mBaseActivity.startActivityForResult(lIntent, 12576);
    }

    @Override
    public void photo() {
        getPicFromCapture();
    }

    @Override
    public void urgeInvoke() {
        PromptManager.showUrgeDialog(mBaseActivity, true, true, new OnSimpleDialogClickInvoke() {
            @Override
            public void onPositiveInvoke(String... data) {
                final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                        mBaseActivity.getString(R.string.is_posting));
                Map<String, Object> mParamter = new HashMap<>();
                mParamter.put("post_id", mPostId);
                // The SMS and email values are sent exactly as the dialog returned them.
                mParamter.put("is_sms", data[1]);
                mParamter.put("is_email", data[2]);
                mParamter.put("reason", data[0]);
                NetworkLayerApi.statusUrge(mParamter, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(lMaterialDialog);
                        if (response != null) {
                            MyTaskFlow lMyTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                            DbHandler.add(lMyTaskFlow);
                            mBaseActivity.refresh(lMyTaskFlow);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PromptManager.dismissDialog(lMaterialDialog);
                    }
                });
            }
        });
    }

    @Override
    public void deleteInvoke() {
        final MaterialDialog lPromptManager = PromptManager.showIndeterminateProgressDialog(mBaseActivity,
                mBaseActivity.getString(R.string.is_deleting));
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", mPostId);
        NetworkLayerApi.deleteStatus(mParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DbHandler.delete(MyTaskFlow.class, "id", mPostId);
                ToastUtils.showShort(R.string.is_delete_success);
                PromptManager.dismissDialog(lPromptManager);
                EventBusBean refreshTaskFlowEventBean = new EventBusBean(800001);
                EventBusUtils.post(refreshTaskFlowEventBean);
                mBaseActivity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(lPromptManager);
                ToastUtils.showShort(R.string.is_delete_failed);
            }
        });
    }
    /**
     * Prepares a file for the camera to write into and launches the capture. Without an SD card it
     * shows a toast and returns before touching tmpPath.
     */
    private void getPicFromCapture() {
        try {
            if (!FileUtils.checkSDCardExist()) {
                ToastUtils.showShort("没有SD卡");
                return;
            }
            File mImgOutPut = new File(FileUtils.BASE_DISK_IMAGE_DIR,
                    ImageUtils.getPhotoFileName());
            // tmpPath is stored before the camera starts, so the capture result can be matched to
            // this file. It is already set even if creating the file below throws.
            tmpPath = mImgOutPut.getPath();
            // The parent directories and an empty file are created only when the generated name
            // does not exist yet.
            if (!mImgOutPut.exists()) {
                mImgOutPut.getParentFile().mkdirs();
                mImgOutPut.createNewFile();
            }
            // The "output" extra asks the camera app to write the full image to the file Uri
            // instead of returning a thumbnail. The result arrives under request code 10001.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri uri = Uri.fromFile(mImgOutPut);
            intent.putExtra("output", uri);
            mBaseActivity.startActivityForResult(intent, 10001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void copy() {
        Intent lIntent = new Intent(mBaseActivity, CopyTaskFlowActivity.class);
        IworkerApplication.getInstance().setTaskFlowDetailsModel(pTaskFlowDetailsModel);
        mBaseActivity.startActivityForResult(lIntent, 225);
    }

    @Override
    public void callBack() {
        PromptManager.showEditTextDialog(mBaseActivity, R.string.is_rebut_reason, R.string.is_not_input_hello, R.string.is_rebut_plz_reason, new OnSimpleDialogClickInvoke() {
            @Override
            public void onInputOkInvoke(CharSequence input) {
                final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, R.string.is_rebuting, null);
                Map<String, Object> mParamter = new HashMap<>();
                mParamter.put("post_id", mPostId);
                mParamter.put("reason", input.toString());
                NetworkLayerApi.requestDisagree(URLConstants.getUrl("taskflow/callback.json"), mParamter, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        PromptManager.dismissDialog(materialDialog);
                        if (response != null) {
                            // This two-argument delete is keyed only by the post id, while the
                            // next line targets the list rows through the "task_flow_id" column.
                            DbHandler.delete(MyTaskFlow.class, mPostId);
                            DbHandler.delete(MyTaskFlowListReplace.class, "task_flow_id", mPostId);
                            if (mBaseActivity instanceof TaskFlowDetailsActivity) {
                                TaskFlowDetailsActivity taskFlowDetailsActivity = (TaskFlowDetailsActivity) mBaseActivity;
                                taskFlowDetailsActivity.refresh();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PromptManager.dismissDialog(materialDialog);
                    }
                });
            }
        });
    }

    @Override
    public void associatedWorkflow() {
        Intent intent = new Intent(mBaseActivity, TaskFlowTypeListActivity.class);
        Map<String, Object> map = new HashMap<>();
        map.put("related_task_flow_id", taskFlow_id);
        intent.putExtra("param", (Serializable) map);
        mBaseActivity.startActivity(intent);
    }

}
