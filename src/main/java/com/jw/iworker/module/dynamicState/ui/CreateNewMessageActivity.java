/*
 * Composes and posts a new status message. initData reads the launching extras to fix the target
 * group and any linked project, customer or opportunity record. send checks the input, builds the
 * request parameters from the editor, the target and the linked record, and uploads them with the
 * attached files. The confirm button stays disabled until a reply arrives. onActivityResult routes
 * each returning screen by request code: the @ picker goes back to the editor, the group picker
 * sets mGroupId, and every other code goes to the attachment view.
 */
package com.jw.iworker.module.dynamicState.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.MyPostHelper;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDepartmentActivity;
import com.jw.iworker.module.publicModule.ui.bean.SelectDepartmentData;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.LoadFileAndImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发新消息（动态）：正文（可 @ 人、群组、部门）、图片和附件，发送范围为全公司或某个群组。
 * 从群组详情进入时带 apptype_groupid / apptype_name，发到该群组且不能改；从项目、客户、商机的动态进入时
 * 还带上该记录（relecance_apptype，客户、商机为 apptype_postid），发送到一栏显示其名称且不能改，同任务表单：project、customer，
 * 商机为 relation_id / link_data。
 * 发送成功后把服务器返回的动态存入本地，返回 RESULT_OK（带 Intent）。
 */
public class CreateNewMessageActivity extends BaseActivity {

    /**
     * Must differ from REQUEST_AT and from any request code the attachment view uses, because
     * onActivityResult sends every unmatched code to the attachment view.
     */
    private static final int REQUEST_SELECT_GROUP = 227;
    private static final int REQUEST_AT = AtEditText.STATUS_AT_REQUEST_CODE;

    private AtEditText mContentEt;
    private LoadFileAndImageView mLoadFile;
    private ContentRelativeLayout mGroupLayout;
    /**
     * 0 means no group and is sent as group_id 0. In that case the send-to row keeps the
     * whole-company label unless an extra replaced it.
     */
    private long mGroupId = 0L;
    /**
     * -1 means no linked record. 0 is a project, 1 a customer and 2 an opportunity, matching the
     * branches in send.
     */
    private int mAppType = -1;
    /**
     * The linked record's id. Only values above 0 add record parameters.
     */
    private long mAppId = 0L;

    @Override
    protected int getActivityTag() {
        return R.integer.CreateNewMessageActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_new_message;
    }

    @Override
    protected void initView() {
        setText(R.string.create_new_message_title);
        setLeftDefault();
        mContentEt = (AtEditText) findViewById(R.id.status_content_edittext);
        mLoadFile = (LoadFileAndImageView) findViewById(R.id.loadfile);
        mGroupLayout = (ContentRelativeLayout) findViewById(R.id.create_message_group_layout);
        // The attachment view and the editor are both bound to this activity so they can start
        // their own pickers. Those pickers' results come back through onActivityResult.
        mLoadFile.bindActivity(this);
        mContentEt.setFragmentActivity(this);
        mContentEt.setmAtSelectType(AtEditText.AtSelectType.SELECT_GROUP);
        mGroupLayout.setLeftTextViewText(getString(R.string.create_new_message_send_to));
        mGroupLayout.setRightTextViewText(getString(R.string.create_new_message_all_company));
    }

    @Override
    protected void initEvent() {
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewMessageActivity.this, SelectDepartmentActivity.class);
                // Type 0 is passed under the same key that the returned group list is read from
                // later.
                intent.putExtra("extra.param.type.key", 0);
                startActivityForResult(intent, REQUEST_SELECT_GROUP);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Either extra locks the send-to row. When only apptype_postid is present, mGroupId stays
        // 0 and the row shows apptype_name.
        if (intent.getLongExtra("apptype_groupid", 0L) > 0 || intent.getLongExtra("apptype_postid", 0L) > 0) {
            mGroupId = intent.getLongExtra("apptype_groupid", 0L);
            mGroupLayout.setRightTextViewText(intent.getStringExtra("apptype_name"));
            mGroupLayout.setEnabled(false);
        }
        // 从项目、客户、商机的动态进入时带上该记录（项目取 ProjectPostId，同任务表单）
        mAppType = intent.getIntExtra("relecance_apptype", -1);
        // For type 0 the apptype_postid extra is ignored. For any other type a missing extra
        // leaves mAppId at 0, so send adds no record parameters.
        mAppId = mAppType == 0 ? IworkerApplication.getInstance().getProjectPostId() : intent.getLongExtra("apptype_postid", 0L);
    }

    private void send() {
        // The title bar's right-hand text view. It is disabled during the request so a second tap
        // cannot post the message twice.
        final View sendView = findViewById(R.id.right_text_tv);
        // Rejects the post only when the text is blank and there are no attachments; either one
        // alone is enough to send.
        if (StringUtils.isBlank(mContentEt.getEditText()) && CollectionUtils.isEmpty(mLoadFile.getFileItems())) {
            ToastUtils.showShort(R.string.create_new_message_empty);
            return;
        }
        sendView.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("status", mContentEt.getEditText());
        params.put("group_id", mGroupId);
        params.put("at_user_ids", mContentEt.getmAtUserIds());
        // At most one record branch applies. Type 2 sends the id twice, as relation_id and as
        // link_data, together with fixed relation_type and link_type values.
        if (mAppId > 0 && mAppType == 0) {
            params.put("project", mAppId);
        } else if (mAppId > 0 && mAppType == 1) {
            params.put("customer", mAppId);
        } else if (mAppId > 0 && mAppType == 2) {
            params.put("relation_type", 2);
            params.put("relation_id", mAppId);
            params.put("link_type", 3);
            params.put("link_data", mAppId);
        }
        // The @ group and @ organization ids are sent only when the editor has collected some.
        if (StringUtils.isNotBlank(mContentEt.getAtGroupIds())) {
            params.put("at_group_ids", mContentEt.getAtGroupIds());
        }
        if (StringUtils.isNotBlank(mContentEt.getAtOrgIds())) {
            params.put("at_org_ids", mContentEt.getAtOrgIds());
        }
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.createStatus(params, mLoadFile.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Both callbacks re-enable the button and close the progress dialog before doing
                // anything else.
                sendView.setEnabled(true);
                PromptManager.dismissDialog(dialog);
                if (response != null) {
                    MyPost post = MyPostHelper.postWithDictionary(response);
                    if (post != null) {
                        DbHandler.add(post);
                    }
                    ToastUtils.showShort(R.string.is_sending_success);
                    Intent data = new Intent();
                    // Returns post_id 0 when the reply could not be turned into a MyPost, but the
                    // post is still reported as sent.
                    data.putExtra("post_id", post != null ? post.getId() : 0L);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // A null reply keeps the screen open with its text and attachments untouched.
                    ToastUtils.showShort(R.string.is_sending_failed);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendView.setEnabled(true);
                PromptManager.dismissDialog(dialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AT) {
            mContentEt.onActivityResult(requestCode, data);
        } else if (requestCode == REQUEST_SELECT_GROUP) {
            // A cancelled or empty pick leaves the current target unchanged.
            if (resultCode == RESULT_OK && data != null) {
                List<SelectDepartmentData> groups = data.getParcelableArrayListExtra("extra.param.type.key");
                if (CollectionUtils.isNotEmpty(groups)) {
                    // Only the first chosen group is used.
                    mGroupId = groups.get(0).getId();
                    mGroupLayout.setRightTextViewText(groups.get(0).getName());
                }
            }
        } else {
            // Every other request code goes to the attachment view.
            mLoadFile.onActivityResult(requestCode, resultCode, data);
        }
    }
}
