/*
 * Lets the user hand a task flow post over to other users with a reason, optionally keeping
 * themselves on it. The launching intent supplies post_id, is_claim, can_select_id and
 * can_select_out_user. The executor row opens SelectDGOUserActivity, and onActivityResult stores
 * the picked ids and names. Confirming builds a bracketed id list from those ids, plus the current
 * user's id when the self toggle is on, and posts it with the reason. Success returns RESULT_OK,
 * the back arrow returns RESULT_CANCELED, and on destroy two values held by the application object
 * are cleared.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.SelectOutSideUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子转交
 */

public class TaskFlowTransferActivity extends BaseActivity implements View.OnClickListener {

    public static final int TASK_FLOW_TRANSFER_CODE = 401;
    private AtEditText mAtEditText;
    private ContentRelativeLayout mAddMyselfToTranslfer;
    ContentRelativeLayout crlExcutor;
    /**
     * Starts on, so the current user is included unless the row is toggled off or the screen is in
     * claim mode.
     */
    boolean isSelectMSelf = true;
    /**
     * Picked user ids, replaced wholesale by each picker result and handed back to the picker as
     * its preselection.
     */
    private List<Long> mHasSelectUserId = new ArrayList<Long>();
    /**
     * Names for the picked ids, shown on the executor row and handed back to the picker.
     */
    private HashMap<Long, String> mSelectUserName = new HashMap<Long, String>();

    private long mPostId;
    private boolean mIsClaim;

    /**
     * Raw id string from the caller, forwarded unchanged to the picker as user_id_can_view.
     */
    private String mCanSelectUserIds;
    private boolean mCanSelectOutSideUser;


    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowTransferActivity;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.task_flow_transfer;
    }


    @Override
    protected void initView() {
        mAtEditText = (AtEditText) findViewById(R.id.at_edit);

        mAddMyselfToTranslfer = (ContentRelativeLayout) findViewById(R.id.myselef_crl);
        crlExcutor = (ContentRelativeLayout) findViewById(R.id.transfer_person);

        mAddMyselfToTranslfer.setOnClickListener(this);
        crlExcutor.setOnClickListener(this);
        // The icon reflects the current toggle value.
        if (isSelectMSelf) {
            mAddMyselfToTranslfer.setRightImageView(R.mipmap.whole_day_yes);
        } else {
            mAddMyselfToTranslfer.setRightImageView(R.mipmap.whole_day_no);
        }
    }

    @Override
    protected void initEvent() {
        setText(R.string.is_transfer_task_flow);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        setRightText(R.string.is_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mTransferPeople = getTransferPeopleString();
                // A null string means no user was picked; the self toggle alone does not allow a
                // transfer.
                if (mTransferPeople == null) {
                    ToastUtils.showShort("请选择转发人");
                } else {
                    transfer(mTransferPeople);
                }
            }
        });


        // The default of -1 marks a missing post id, in which case an error toast is shown and the
        // screen closes.
        mPostId = getIntent().getLongExtra("post_id", -1);
        mIsClaim = getIntent().getBooleanExtra("is_claim", false);
        mCanSelectUserIds = getIntent().getStringExtra("can_select_id");
        mCanSelectOutSideUser = getIntent().getBooleanExtra("can_select_out_user", false);
        if (mPostId == -1) {
            ToastUtils.showShort("数据出错");
            finish();
        }
        // In claim mode the self row is hidden and with_self is sent as 0; the picker is also
        // limited to a single user.
        if (mIsClaim) {
            mAddMyselfToTranslfer.setVisibility(View.GONE);
            isSelectMSelf = false;
        }

    }

    private void transfer(String mTransferPeople) {
        // The progress dialog is dismissed in both the success and the error listener.
        final MaterialDialog lMaterialDialog = PromptManager.showIndeterminateProgressDialog(TaskFlowTransferActivity.this,
                getString(R.string.is_posting));
        NetworkLayerApi.transferTaskFlow(prepareParams(mTransferPeople), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(lMaterialDialog);
                ToastUtils.showShort(getResources().getString(R.string.is_transfer_success));
                Intent lIntent = new Intent();
                setResult(RESULT_OK, lIntent);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                PromptManager.dismissDialog(lMaterialDialog);
            }
        });
    }

    private Map<String, Object> prepareParams(String mTransferPeople) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", mPostId);
        // The transfer_user value comes from getTransferPeopleString, the same source as the
        // caller's argument.
        params.put("transfer_user", getTransferPeopleString());
        params.put("reason", mAtEditText.getEditText());
        // The self toggle is sent as 1 or 0.
        params.put("with_self", isSelectMSelf ? 1 : 0);
        return params;
    }


    /**
     * Returns null when nothing is picked. Trace: ids 7 and 9 print as "[7, 9]"; prefixing "[" and
     * deleting the first and last characters leaves "[7, 9"; with the self toggle on, a comma and
     * the stored user id (say 42) are appended, then "]", giving "[7, 9,42]".
     */
    private String getTransferPeopleString() {
        String res = null;
        if (CollectionUtils.isNotEmpty(mHasSelectUserId)) {
            StringBuilder lStringBuilder = new StringBuilder();
            lStringBuilder.append("[").append(mHasSelectUserId.toString());
            if (lStringBuilder.length() > 0) {
                lStringBuilder.deleteCharAt(0).deleteCharAt(lStringBuilder.length() - 1);
            }
            if (isSelectMSelf) {
                if (lStringBuilder.length() > 1) {
                    lStringBuilder.append(",");
                }
                // Reads the current user id from preferences, defaulting to 0.
                String userIds = "" + ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)).longValue();
                lStringBuilder.append(userIds);
            }

            lStringBuilder.append("]");

            res = lStringBuilder.toString();
        }

        return res;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myselef_crl:
                if (isSelectMSelf) {
                    mAddMyselfToTranslfer.setRightImageView(R.mipmap.whole_day_no);
                } else {
                    mAddMyselfToTranslfer.setRightImageView(R.mipmap.whole_day_yes);
                }
                // The icon was set from the old value before this flip, so icon and flag end up in
                // step.
                isSelectMSelf = isSelectMSelf ? false : true;
                break;
            case R.id.transfer_person:
                Intent intent = new Intent(TaskFlowTransferActivity.this,
                        SelectDGOUserActivity.class);
                if (mIsClaim) {
                    intent.putExtra("single_user", true);
                }
                if(mCanSelectOutSideUser) {
                    // Layout 3 with the FOR_SUPERIOR type is sent when outside users may be
                    // chosen; otherwise layout 0 is used.
                    intent.putExtra("select_holder_layout", 3);
                    intent.putExtra("out_side_value_come_type", SelectOutSideUserActivity.OutSideValue.FOR_SUPERIOR);
                }
                else{
                    intent.putExtra("select_holder_layout", 0);
                }
                intent.putExtra("user_id_can_view", mCanSelectUserIds);
                intent.putExtra("user_id_can_view_boolean", true);
                if (CollectionUtils.isNotEmpty(mHasSelectUserId)) {
                    intent.putExtra("has_select_id", (Serializable) mHasSelectUserId);
                    intent.putExtra("has_select_name", mSelectUserName);
                }
                // Request code 215 is matched in onActivityResult.
                startActivityForResult(intent, 215);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned data for code 215 replaces the selection, whatever the resultCode is.
        if (data != null) {
            if (requestCode == 215) {
                // The picker returns ids and names under these keys; the names map also fills the
                // executor row's text.
                mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
                mSelectUserName = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                crlExcutor.setRightTextViewText(StringUtils.getSelectUserFormations(mSelectUserName));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the replacement user model and the selectable-user value held on the
        // application object when this screen closes.
        IworkerApplication mAppliact = ((IworkerApplication) getApplication());
        mAppliact.setReplaceUserModel(null);
        mAppliact.setTaskFlowCanSelect(null);
    }
}
