/*
 * Adapts the ActionMethod callbacks to one post shown in StatusDetailsActivity, using the post id
 * fixed at construction for every request and intent. Reply and to-task both open other screens
 * with request code 193, so the detail activity's result handler receives both under one code.
 * Praise and unpraise send only post_id, and on success they ask the activity to reload instead of
 * changing any local state. Delete shows a progress dialog that either outcome dismisses.
 */
package com.jw.iworker.module.publicModule.statusAction.invoke;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态（消息、公告、投票、调查）详情页的操作：回复、点赞 / 取消点赞、转任务、删除。
 * 点赞结果回来后详情页重新拉取动态；删除成功后返回 RESULT_OK 并关闭详情页。
 */
public class StatusActionMethod extends ActionMethod {

    /**
     * Every callback calls back into this activity, so it must still be alive when a response
     * arrives.
     */
    private StatusDetailsActivity mActivity;
    private long mPostId;

    public StatusActionMethod(StatusDetailsActivity activity, long postId) {
        this.mActivity = activity;
        this.mPostId = postId;
    }

    @Override
    public void replayInvoke() {
        Intent intent = new Intent(mActivity, NewCommentActivity.class);
        intent.putExtra("extra.param.id.key", mPostId);
        // Uses the same request code 193 as toTaskInvoke.
        mActivity.startActivityForResult(intent, 193);
    }

    @Override
    public void praise() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        NetworkLayerApi.requestPraiseStatus(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response body is ignored: any successful reply triggers a full reload, so
                // the praise state comes from the server.
                mActivity.loadDataFromServer();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is reloaded, so the praise shown stays as it was.
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    public void cancelPraise() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        NetworkLayerApi.requestUnPraiseStatus(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Same as praise: any successful reply reloads the whole post.
                mActivity.loadDataFromServer();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    public void toTaskInvoke() {
        // The cached post is read only to prefill the task text. If it is not in the local
        // database, an empty string is sent.
        MyPost post = DbHandler.findById(MyPost.class, mPostId);
        Intent intent = new Intent(mActivity, CreateTaskActivity.class);
        intent.putExtra("id", mPostId);
        // Passed as a long literal, so a reader using getLongExtra finds it; an int extra would
        // not match and would give that reader its default.
        intent.putExtra("task_id", -1L);
        intent.putExtra("text", post != null ? post.getText() : "");
        mActivity.startActivityForResult(intent, 193);
    }

    @Override
    public void deleteInvoke() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        // Created before the request and declared final, so both anonymous listeners can dismiss
        // it.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(
                mActivity, mActivity.getResources().getString(R.string.is_posting));
        NetworkLayerApi.deleteStatus(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_delete_success);
                // Removes the local copy by id, so later lookups such as the one in toTaskInvoke
                // no longer find it.
                DbHandler.delete(MyPost.class, "id", mPostId);
                Intent intent = new Intent();
                // The caller receives the deleted id under delete_id along with RESULT_OK.
                intent.putExtra("delete_id", mPostId);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the cached post and the open screen are left as they were.
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_delete_failed);
            }
        });
    }
}
