/*
 * Carries out the status actions on a customer, project or business detail screen: restart,
 * delete, edit, follow or unfollow, and close. Each server action sends the record id as "post_id"
 * through NetworkLayerApi, mostly behind an indeterminate progress dialog that is dismissed in
 * both the success and the error callback. The hosting BasePPCDetailActivity is then asked to
 * reload its detail. The app type given at construction decides which local table is purged, which
 * broadcast extras are sent and which editor screen opens; delete closes the host screen with
 * result OK.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.ppc.ui.activity.CreateBusinessActivity;
import com.jw.iworker.module.ppc.ui.activity.CreateProjectActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCreateCustomerActivity;
import com.jw.iworker.module.ppc.ui.base.BasePPCDetailActivity;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PPCActionInvoke extends ActionMethod {

    /**
     * Host screen; every dialog, reload, broadcast, navigation and setResult call goes through it.
     */
    private BasePPCDetailActivity mBaseActivity;
    /**
     * -1 is the default; restartInvoke does nothing while it is -1, and the other actions send the
     * value as it stands.
     */
    private long id = -1;
    // 4: customer, 5: project, 13: business
    private int mAppType;

    /**
     * Only stores the host, id and app type; nothing is loaded or sent until an action method
     * runs.
     */
    public PPCActionInvoke(BasePPCDetailActivity pMyProjectDetailActivity, long id, int pAppType) {
        this.mBaseActivity = pMyProjectDetailActivity;
        this.id = id;
        this.mAppType = pAppType;
    }

    @Override
    public void restartInvoke() {
        if (id != -1) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("post_id", id);
            // The dialog is shown before the request is queued and is dismissed in whichever
            // callback fires.
            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
            NetworkLayerApi.restartProject(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(materialDialog);
                    // The response body is not read; the screen refetches its detail to show the
                    // restarted state.
                    mBaseActivity.loadDetail();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    PromptManager.dismissDialog(materialDialog);
                    // On failure the dialog goes away and the detail is left as it was.
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }


    @Override
    public void deleteInvoke() {
        // Deletion runs only from the positive button; the negative button just closes the dialog.
        PromptManager.showMessageWithBtnDialog(mBaseActivity, "\u63d0\u793a", "\u662f\u5426\u5220\u9664", new OnDialogClickInvoke() {
            @Override
            public void onPositiveInvoke() {
                delete();
            }
            @Override
            public void onNegativeInvoke() {
            }
        });
    }

    private void delete(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", id);
        NetworkLayerApi.deleteProject(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.showShort(R.string.is_delete_success);
                // Defaults to the delete-search-row action; the customer branch swaps it to the
                // sync-list action, so each delete sends exactly one broadcast.
                Intent receiverIntent = new Intent("com.jw.iworker.del_search_row_receiver");
                if(response != null){
                    if(mAppType == 5){
                        // Project and business rows are removed from the local database by id; the
                        // customer branch removes no row and relies on the sync broadcast with the
                        // id instead.
                        DbHandler.delete(MyProject.class ,"id" , id);
                        receiverIntent.putExtra("search_data_type" , 5);
                    }else if(mAppType == 4) {
                        MyCustomer customer = DbHandler.findById(MyCustomer.class ,"id" , id);
                        receiverIntent.setAction("com.jw.iworker.sync_list_data_receiver");
                        receiverIntent.putExtra("search_data_type" , 4);
                        receiverIntent.putExtra("sync_action_data_id" , id);
                    }else if(mAppType == 13){
                        DbHandler.delete(MyBusiness.class , "id" , id);
                        receiverIntent.putExtra("search_data_type" , 13);
                    }
                    // -1 is the value of Activity.RESULT_OK, so the caller sees the delete as
                    // successful.
                    mBaseActivity.setResult(-1);
                    mBaseActivity.finish();
                    // Added after the type branch so every broadcast carries the id; an app type
                    // other than 4, 5 or 13 gets the id but no search_data_type.
                    receiverIntent.putExtra("search_data_id" , id);
                    if(mBaseActivity != null){
                        // finish only schedules the close, so the activity can still send the
                        // broadcast afterwards.
                        mBaseActivity.sendBroadcast(receiverIntent);
                    }
                }
            }
        });
    }

    @Override
    public void editInvoke() {
        // Each type reuses its create screen as the editor; any other type does nothing.
        if (mAppType == 4) {
            navigationToActivity(NewCreateCustomerActivity.class);
        }else if (mAppType == 5) {
            navigationToActivity(CreateProjectActivity.class);
        }else if (this.mAppType == 13){
            navigationToActivity(CreateBusinessActivity.class);
        }
    }

    /**
     * The id goes under "extra.param.type.key", and startActivity is used, so no result comes back
     * to the detail screen.
     */
    private void navigationToActivity(Class clz) {
        Intent intent = new Intent(mBaseActivity,clz);
        intent.putExtra("extra.param.type.key", id);
        mBaseActivity.startActivity(intent);
    }

    @Override
    public void addAttend() {
        // Flag 1 follows the record and 0 unfollows it; attend sends it as "type".
        attend(1);
    }

    @Override
    public void cancelAttend() {
        attend(0);
    }

    @Override
    public void close() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", id);
        NetworkLayerApi.closeProject(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // All three known types reload the same way; a null response or another type only
                // dismisses the dialog.
                if (response != null) {
                    if (mAppType == 5) {
                        mBaseActivity.loadDetail();
                    }else if(mAppType == 4){
                        mBaseActivity.loadDetail();
                    }else if(mAppType == 13){
                        mBaseActivity.loadDetail();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure dismisses the dialog without a message, leaving the detail unchanged.
                PromptManager.dismissDialog(materialDialog);
            }
        });
    }

    private void attend(int attendFlag) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", id);
        params.put("type", attendFlag);
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mBaseActivity, mBaseActivity.getString(R.string.is_posting));
        NetworkLayerApi.attentionPPC(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    // For projects and businesses the cached row is removed from the local
                    // database before the detail is refetched.
                    if (mAppType == 5) {
                        DbHandler.delete(MyProject.class, "id", id);
                        mBaseActivity.loadDetail();
                    } else if (mAppType == 4) {
                        mBaseActivity.loadDetail();
                        // This local id, read from the response's "id" key, hides the field for
                        // the rest of the branch, so the broadcast carries the server's value;
                        // fastjson's getLongValue yields 0 when the key is absent.
                        long id = response.getLongValue("id");
                        Intent receiverIntent = new Intent();
                        receiverIntent.setAction("com.jw.iworker.sync_list_data_receiver");
                        receiverIntent.putExtra("search_data_type" , 4);
                        receiverIntent.putExtra("sync_action_data_id" , id);
                        mBaseActivity.sendBroadcast(receiverIntent);
                    } else if (mAppType == 13) {
                        DbHandler.delete(MyBusiness.class, "id", id);
                        mBaseActivity.loadDetail();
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

}
