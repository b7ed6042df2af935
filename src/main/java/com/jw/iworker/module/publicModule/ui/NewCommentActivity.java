/*
 * Lets the user write a reply with @ mentions and attachments, then posts it and returns RESULT_OK
 * to the caller. initData reads the intent extras: a business-flow flag, the target id and a type.
 * Tapping the confirm text checks that the input is not blank, disables the button and calls
 * replay. replay picks one of two NetworkLayerApi calls and one of three parameter builders. Both
 * callbacks re-enable the button and dismiss the progress dialog, and a non-null response closes
 * the screen. onActivityResult sends picker results either to the mention field or to the
 * attachment view.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.LoadFileAndImageView;

import java.util.HashMap;
import java.util.Map;

public class NewCommentActivity extends BaseActivity {
    private AtEditText editText;
    private LoadFileAndImageView loadFile;

    public static final int REQUEST_CODE = 103185;
    public static final String IS_BUSINESS_FLOW_REPLAY = "is_business_flow_replay";
    /**
     * Set from the intent in initData. When true, replay uses detailBusinessFlowReplay, and type
     * is then ignored.
     */
    private boolean businessFlowReplay = false;
    /**
     * Id of the item being replied to, defaulting to 0 when the extra is absent. Depending on the
     * mode it is sent as post_id, in_reply_to_status_id or in_reply_to_comment_id.
     */
    private long mPostId;
    /**
     * 1 is the default and replies to a status. Any other value replies to a comment.
     */
    private int type;

    @Override
    protected int getActivityTag() {
        return R.integer.NewCommentActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_comments_layout;
    }

    @Override
    protected void initView() {
        editText = (AtEditText) findViewById(R.id.status_content_edittext);
        loadFile = (LoadFileAndImageView) findViewById(R.id.loadfile);
        // Both widgets are bound to this activity, and their picker results are forwarded to them
        // by onActivityResult below.
        loadFile.bindActivity(this);
        editText.setFragmentActivity(this);
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.is_post_comment));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before validating blocks a second submit while the request
                // is in flight. The blank-input path and both network callbacks turn it back on.
                findViewById(R.id.right_text_tv).setEnabled(false);
                if (StringUtils.isBlank(editText.getEditText())) {
                    ToastUtils.showShort(getString(R.string.is_plz_input_comment_content));
                    findViewById(R.id.right_text_tv).setEnabled(true);
                    return;
                }
                replay();
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        businessFlowReplay = intent.getBooleanExtra(IS_BUSINESS_FLOW_REPLAY, false);
        mPostId = intent.getLongExtra("extra.param.id.key", 0l);
        type = intent.getIntExtra("extra.param.type.key", 1);
        editText.setmAtSelectType(AtEditText.AtSelectType.SELECT_GROUP);
    }

    /**
     * The progress dialog is shown before the request and dismissed in both callbacks. A null JSON
     * response counts as failure: a toast is shown and the screen stays open, with the button
     * re-enabled so the user can retry.
     */
    private void replay() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        if (businessFlowReplay) {
            NetworkLayerApi.detailBusinessFlowReplay(prepareBusinessFlowReplayParams(), loadFile.getFileItems(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    findViewById(R.id.right_text_tv).setEnabled(true);
                    PromptManager.dismissDialog(materialDialog);
                    if (jsonObject != null) {
                        ToastUtils.showShort(R.string.is_sending_success);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(R.string.is_sending_failed);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    findViewById(R.id.right_text_tv).setEnabled(true);
                    ToastUtils.showNetErrorToast();
                    PromptManager.dismissDialog(materialDialog);
                }
            });
        } else {
            Map<String, Object> params;
            //新建二级评论
            if (type == 1) {
                params = prepareParams();
            } else {
                //新建三级评论
                params = prepareCommentParams();
            }
            NetworkLayerApi.replay(params, loadFile.getFileItems(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    findViewById(R.id.right_text_tv).setEnabled(true);
                    PromptManager.dismissDialog(materialDialog);
                    if (jsonObject != null) {
                        ToastUtils.showShort(R.string.is_sending_success);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(R.string.is_sending_failed);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    findViewById(R.id.right_text_tv).setEnabled(true);
                    ToastUtils.showNetErrorToast();
                    PromptManager.dismissDialog(materialDialog);
                }
            });
        }
    }

    /**
     * The status and post id are sent as plain fields, but the mentions go as one JSON string,
     * unlike the separate at_* fields of the other two builders.
     */
    private Map<String, Object> prepareBusinessFlowReplayParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", mPostId);
        params.put("status", editText.getEditText());
        params.put("at", getBFAtIds());
        return params;
    }

    /**
     * Builds one JSON object with the keys user, group and org, holding the edit text's three
     * mention id values, and serializes it with fastjson.
     */
    private String getBFAtIds() {
        JSONObject obj = new JSONObject();
        obj.put("user", editText.getmAtUserIds());
        obj.put("group", editText.getAtGroupIds());
        obj.put("org", editText.getAtOrgIds());
        return obj.toJSONString();
    }

    /**
     * at_user_ids is always sent, even when empty. The group and org ids are added only when not
     * blank.
     */
    private Map<String, Object> prepareParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("in_reply_to_status_id", mPostId);
        params.put("status", editText.getEditText());
        params.put("at_user_ids", editText.getmAtUserIds());
        if (StringUtils.isNotBlank(editText.getAtGroupIds())) {
            params.put("at_group_ids", editText.getAtGroupIds());
        }
        if (StringUtils.isNotBlank(editText.getAtOrgIds())) {
            params.put("at_org_ids", editText.getAtOrgIds());
        }
        return params;
    }

    /**
     * Identical to prepareParams except that the id goes under in_reply_to_comment_id.
     */
    private Map<String, Object> prepareCommentParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("in_reply_to_comment_id", mPostId);
        params.put("status", editText.getEditText());
        params.put("at_user_ids", editText.getmAtUserIds());
        if (StringUtils.isNotBlank(editText.getAtGroupIds())) {
            params.put("at_group_ids", editText.getAtGroupIds());
        }
        if (StringUtils.isNotBlank(editText.getAtOrgIds())) {
            params.put("at_org_ids", editText.getAtOrgIds());
        }
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17: result of picking @ targets
        if (requestCode == 17) {
            editText.onActivityResult(requestCode, data);
        } else {
            loadFile.onActivityResult(requestCode, resultCode, data);
        }
    }
}
