/*
 * Implements the actions on a task detail screen, all keyed by the id of the MyTask passed at
 * construction. Comment, location, transfer, edit and score only open another screen for a result.
 * Urge, finish, restart, confirm and delete post the id as "post_id". After urge and restart the
 * returned task is parsed with TaskHelper and stored before the detail reloads from the network.
 * Finish and confirm first clear cached task rows, and confirm passes the parsed task straight to
 * updateUI. Delete asks for confirmation, clears the cached rows and closes the screen with result
 * OK.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyTaskReplace;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.module.task.ui.ScoreActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.task.ui.TaskTranslateActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskActionMethod extends ActionMethod {


    /**
     * Host screen used for every dialog, navigation, reload and result.
     */
    private TaskDetailActivity mTaskDetailActivity;
    /**
     * Source of the task id for every request and extra; must be non-null for any action.
     */
    private MyTask mTaskModel;

    /**
     * pPostId is not stored; all ids come from pTaskModel.
     */
    public TaskActionMethod(TaskDetailActivity pTaskDetailActivity, long pPostId, MyTask pTaskModel) {
        this.mTaskModel = pTaskModel;
        this.mTaskDetailActivity = pTaskDetailActivity;
    }

    @Override
    public void replayInvoke() {
        Intent intent = new Intent(mTaskDetailActivity, NewCommentActivity.class);
        // Type 1 plus the task id; request code 193 is shared with editInvoke.
        intent.putExtra("extra.param.type.key",1);
        intent.putExtra("extra.param.id.key",mTaskModel.getId());
        mTaskDetailActivity.startActivityForResult(intent, 193);
    }

    @Override
    public void attendInvoke() {
        Intent it = new Intent();
        it.setClass(mTaskDetailActivity, CreateMyLocationActivity.class);
        // The id is turned into a String here, while transfer sends it as a long under "postId";
        // both use request code 200.
        it.putExtra("taskId", ""+mTaskModel.getId() );
        mTaskDetailActivity.startActivityForResult(it, 200);
    }

    @Override
    public void transferInvoke() {
        Intent it = new Intent();
        it.setClass(mTaskDetailActivity, TaskTranslateActivity.class);
        it.putExtra("postId", mTaskModel.getId() );
        mTaskDetailActivity.startActivityForResult(it, 200);
    }

    @Override
    public void urgeInvoke() {
        PromptManager.showUrgeDialog(mTaskDetailActivity, true,true , new OnSimpleDialogClickInvoke() {
            @Override
            public void onPositiveInvoke(String... data) {
               // The dialog's strings are passed on unchanged to urge.
               urge(data);
            }
        });
    }

    /**
     * data needs at least three entries, in this order: reason at 0, sms flag at 1, email flag at
     * 2; fewer entries throw ArrayIndexOutOfBoundsException.
     */
    private void urge(String... data){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("is_sms",data[1]);
        params.put("is_email",data[2]);
        params.put("reason",data[0]);
        params.put("post_id", mTaskModel.getId());
        NetworkLayerApi.statusUrge(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    ToastUtils.showShort(R.string.is_sending_success);
                    // The updated task from the response is stored locally before the screen
                    // refetches.
                    MyTask myTask = TaskHelper.taskWithDictionary(response);
                    DbHandler.add(myTask);
                    mTaskDetailActivity.loadTaskDetailFromNet();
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
    public void finishInvoke() {
        finish();
    }

    private void finish(){
        // The progress dialog covers the request and is dismissed in both callbacks.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mTaskDetailActivity, mTaskDetailActivity.getString(R.string.is_posting));
        Map<String, Object> param = new HashMap<>();
        param.put("post_id", mTaskModel.getId());
        NetworkLayerApi.finishTask(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    TaskHelper.taskWithDictionary(response);
                    // Cached replace rows and task rows are matched on task_id and removed, and
                    // only then does the detail reload from the server.
                    DbHandler.delete(MyTaskReplace.class, "task_id", mTaskModel.getId());
                    DbHandler.delete(MyTask.class, "task_id", mTaskModel.getId());
                    mTaskDetailActivity.loadTaskDetailFromNet();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
            }
        });

    }

    @Override
    public void restartInvoke() {
        Map<String, Object> param = new HashMap<>();
        param.put("post_id", mTaskModel.getId());
        // This call takes the activity as well and shows no progress dialog of its own.
        NetworkLayerApi.restartTask(mTaskDetailActivity,param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    MyTask myTask = TaskHelper.taskWithDictionary(response);
                    DbHandler.add(myTask);
                    mTaskDetailActivity.loadTaskDetailFromNet();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void evaluate() {
        // Collects the user of each assignee in list order; getAssigns must not be null.
        List<MyUser> lUserModels = new ArrayList<>();
        for (int i = 0; i < mTaskModel.getAssigns().size(); i++) {
            lUserModels.add(mTaskModel.getAssigns().get(i).getUser());
        }
        // The grade list is null when there are no assignees, and scoreInvoke passes it on as is.
        scoreInvoke(buidleMyTaskGrade(lUserModels), ScoreActivity.ScoreType.TASK);
    }

    @Override
    public void editInvoke() {
        Intent intent = new Intent(mTaskDetailActivity, CreateTaskActivity.class);
        // Unlike the customer, project and business editors, the task editor reads the id from
        // "extra.param.id.key".
        intent.putExtra("extra.param.id.key", mTaskModel.getId());
        mTaskDetailActivity.startActivityForResult(intent, 193);
    }

    @Override
    public void deleteInvoke() {
        // Delete runs only from the positive button; the negative button does nothing.
        PromptManager.showMessageWithBtnDialog(mTaskDetailActivity, "\u662f\u5426\u5220\u9664\u8be5\u4efb\u52a1", "", new OnDialogClickInvoke() {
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
        Map<String, Object> param = new HashMap<>();
        param.put("post_id", mTaskModel.getId());
        NetworkLayerApi.deleteStatus(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Order on success: toast, drop cached replace rows by task_id and the task row by
                // id, set result OK, then finish.
                ToastUtils.showShort(mTaskDetailActivity.getString(R.string.is_delete_success));
                DbHandler.delete(MyTaskReplace.class, "task_id", mTaskModel.getId());
                DbHandler.delete(MyTask.class, "id", mTaskModel.getId());
                mTaskDetailActivity.setResult(-1);
                mTaskDetailActivity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(R.string.is_delete_failed);
            }
        });
    }
    /**
     * Builds one grade per assignee, with the user's name as the default description. Existing
     * evaluations are laid over these only when the task has some and its point is above 0. For
     * example, assignees with ids 3 and 7 and one evaluation for user 7 with point 4 give user 3
     * with the name only, and user 7 with point 4 and the evaluation's description.
     */
    private List<MyTaskGrade> buidleMyTaskGrade(List<MyUser> mAssignsUser) {
        // Returns null for a null or empty assignee list, or when there is no task model.
        if (!CollectionUtils.isNotEmpty(mAssignsUser) || mTaskModel == null) {
            return null;
        }
        int mUserL = mAssignsUser.size();
        List<MyTaskGrade> list = new ArrayList<>();
        for (int i = 0; i < mUserL; i++) {
            MyUser mNowUser = mAssignsUser.get(i);
            MyTaskGrade mMyTaskGrade = new MyTaskGrade();
            mMyTaskGrade.setUser(mNowUser);
            mMyTaskGrade.setDesc(mNowUser.getName());
            list.add(mMyTaskGrade);
        }
        // apply existing evaluations to the matching assignees
        if (CollectionUtils.isNotEmpty(mTaskModel.getList_evaluate()) && mTaskModel.getPoint() > 0) {
            List<MyTaskGrade> mEvaluateModelList = mTaskModel.getList_evaluate();
            for (MyTaskGrade mEvaluateModel : mEvaluateModelList) {
                for (MyTaskGrade mMyTaskGrade : list) {
                    // Matching stops at the first grade with that user, and evaluations with no
                    // match are dropped.
                    if (mMyTaskGrade.getUser().getId() == mEvaluateModel.getUser().getId()) {
                        mMyTaskGrade.setPoint(mEvaluateModel.getPoint());
                        mMyTaskGrade.setDesc(mEvaluateModel.getDesc());
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * The list, possibly null, is put in the extras as Serializable; ArrayList, as built by
     * buidleMyTaskGrade, is Serializable.
     */
    public void scoreInvoke(List<MyTaskGrade> taskExecutor, ScoreActivity.ScoreType pScoreType) {
        Intent it = new Intent();
        it.setClass(mTaskDetailActivity, ScoreActivity.class);
        it.putExtra("postId", mTaskModel.getId());
        it.putExtra("type", pScoreType);
        it.putExtra("extra.param.obj.key" , (Serializable) taskExecutor);
        mTaskDetailActivity.startActivityForResult(it, 200);
    }

    @Override
    public void taskConfirm() {
        // The progress dialog is dismissed in both callbacks; a failure shows no message.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(mTaskDetailActivity, mTaskDetailActivity.getString(R.string.is_posting));
        Map<String, Object> param = new HashMap<>();
        param.put("post_id", mTaskModel.getId());
        NetworkLayerApi.confirmTask(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    MyTask myTask = TaskHelper.taskWithDictionary(response);
                    DbHandler.delete(MyTaskReplace.class, "task_id", mTaskModel.getId());
                    DbHandler.delete(MyTask.class, "task_id", mTaskModel.getId());
                    // The parsed task is not stored locally here; the screen is redrawn from it
                    // directly instead of refetched.
                    mTaskDetailActivity.updateUI(myTask);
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
