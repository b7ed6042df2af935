/*
 * Transfers the current user's approval step on a flow item to other users and posts the choice to
 * a server endpoint picked by the flow's app type. The user picks recipients through
 * SelectDGOUserActivity (request code 215), and onActivityResult stores their ids and names. Two
 * toggles are held in fields: whether the user stays an approver, and whether to wait for the
 * previous level. The confirm button in the title bar calls transferFlowToOther. On success it
 * saves the returned flow to the database and finishes with RESULT_OK.
 */
package com.jw.iworker.module.flow.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  流程转交
 */
public class FlowTranslateActivity extends BaseActivity implements View.OnClickListener {


    private long userId;
    /**
     * Starts true and is sent as with_self (1 or 0).
     */
    private boolean isSelectMySelf = true;  // 是否还为当前审核人
    private AtEditText mTransferContentEditText;
    private long mPostId;
    /**
     * Chooses the transfer endpoint; the default of 0 matches no case, so the transfer does
     * nothing.
     */
    private int mAppType;            // 流程类型
    private LinearLayout transferContainerLL;
    private ContentRelativeLayout mTransferMySelfLayout;
    private ContentRelativeLayout mTransferUserLayout;
    private List<Long> mTransferUserIds = new ArrayList<Long>();
    private ContentRelativeLayout mTransfAuditTypeLayout; // 审批方式
    /**
     * When true, an audit_type parameter is added to the request; when false, none is sent.
     */
    private boolean isOnAboveAll = false; // 是否等上一级审批完成

    @Override
    protected int getActivityTag() {
        return R.integer.TaskTranslateActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_translate;
    }

    @Override
    protected void initView() {
        mPostId = this.getIntent().getLongExtra("postId", 0);
        mAppType = this.getIntent().getIntExtra("mAppType", 0);
        mTransferContentEditText = (AtEditText) findViewById(R.id.content_et);
        mTransferMySelfLayout = (ContentRelativeLayout) findViewById(R.id.myselef_crl);
        mTransferMySelfLayout.setLeftTextViewText("自己仍然为该级审批人");
        mTransferUserLayout = (ContentRelativeLayout) findViewById(R.id.executor_crl);
        mTransferUserLayout.setLeftTextViewText("审批人");
        transferContainerLL = (LinearLayout) findViewById(R.id.transfer_container);

        addTransferOption();
    }

    /**
     * Builds the wait-for-previous-level row in code and appends it to transfer_container. Its
     * check image mirrors isOnAboveAll, starting unchecked.
     */
    private void addTransferOption() {
        mTransfAuditTypeLayout = new ContentRelativeLayout(this);
        mTransfAuditTypeLayout.setVisibleBottomLine(false);
        mTransfAuditTypeLayout.setLeftTextViewText(getString(R.string.transfer_flow_audit_type));
        if(isOnAboveAll){
            mTransfAuditTypeLayout.setRightImageView(R.mipmap.whole_day_yes);
        }else {
            mTransfAuditTypeLayout.setRightImageView(R.mipmap.whole_day_no);
        }
        mTransfAuditTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOnAboveAll = !isOnAboveAll;
                if(isOnAboveAll){
                    mTransfAuditTypeLayout.setRightImageView(R.mipmap.whole_day_yes);
                }else {
                    mTransfAuditTypeLayout.setRightImageView(R.mipmap.whole_day_no);
                }
            }
        });
        transferContainerLL.addView(mTransfAuditTypeLayout);
    }

    @Override
    protected void initEvent() {
        mTransferMySelfLayout.setOnClickListener(this);
        mTransferUserLayout.setOnClickListener(this);
        if (isSelectMySelf) {
            mTransferMySelfLayout.setRightImageView(R.mipmap.whole_day_yes);
        } else {
            mTransferMySelfLayout.setRightImageView(R.mipmap.whole_day_no);
        }
    }

    @Override
    protected void initData() {
        setLeftText(R.string.is_cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText(R.string.is_transfer_flow);
        setRightText(R.string.is_ensure, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                transferFlowToOther();
            }
        });

    }

    private void transferFlowToOther() {
        String transferUserIdStr = getTransferUserIdString();
        // A blank id string means no recipient was chosen, so the user only gets a prompt to pick
        // one.
        if (!StringUtils.isBlank(transferUserIdStr)) {
            String strUrl = null;
            // Only app types 2, 3, 7, 11 and 14 have endpoints; any other type returns here before
            // the progress dialog is shown.
            switch (mAppType) {
                case 2:
                    strUrl = URLConstants.getUrl(URLConstants.TRANSFER_TASK_AUDIT);
                    break;
                case 3:
                    strUrl = URLConstants.getUrl(URLConstants.EXPENSE_TRANSFET_URL);
                    break;
                case 7:
                    strUrl = URLConstants.getUrl(URLConstants.LEAVE_TRANSFER_URL);
                    break;
                case 11:
                    strUrl = URLConstants.getUrl(URLConstants.STATUS_TRANSFER_URL);
                    break;
                case 14:
                    strUrl = URLConstants.getUrl(URLConstants.FEEAPPLY_TRANSFER_URL);
                    break;
                default:
                    return;

            }


            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, R.string.is_loading_relay, null);
            Map<String, Object> mParamter = new HashMap<String, Object>();
            mParamter.put("post_id", mPostId);
            // The ids are sent as a bracketed list string; for ids 5 and 9 this is "[5, 9]".
            mParamter.put("transfer_user", "[" + transferUserIdStr + "]");
            mParamter.put("reason", mTransferContentEditText.getEditText());
            mParamter.put("with_self", isSelectMySelf ? 1 : 0);
            if(isOnAboveAll){
                // The audit_type value differs by app type: 2 for type 11 and 7 for all others.
                if(mAppType == 11){
                    mParamter.put("audit_type", 2);
                }else{
                    mParamter.put("audit_type", 7);
                }
            }
            NetworkLayerApi.transferFlowToOther(strUrl, mParamter, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(materialDialog);
                    // A null response only closes the dialog and leaves the screen open.
                    if (response != null) {
                        MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                        DbHandler.add(myFlow);
                        final Intent intent = new Intent();
                        intent.putExtra("extra.param.user.id.key", mPostId);
                        FlowTranslateActivity.this.setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    PromptManager.dismissDialog(materialDialog);
                    ToastUtils.showNetErrorToast();
                }
            });

        } else {
            ToastUtils.showShort(getString(R.string.is_plz_choice_transfer_user));
        }
    }

    /**
     * 转交人的Id，用“,”分隔
     */
    private String getTransferUserIdString() {
        String transferUserIdStr = null;
        if (CollectionUtils.isNotEmpty(mTransferUserIds)) {
            // List.toString gives "[5, 9]". The first deleteCharAt removes "[", and the second
            // index is computed afterwards on the shorter builder, so it removes "]" and leaves
            // "5, 9".
            StringBuilder lStringBuilder = new StringBuilder(mTransferUserIds.toString());
            if (lStringBuilder.length() > 0) {
                lStringBuilder.deleteCharAt(0).deleteCharAt(lStringBuilder.length() - 1);
            }
            transferUserIdStr = lStringBuilder.toString();
        }
        return transferUserIdStr;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.executor_crl:
                Intent intent = new Intent(this, SelectDGOUserActivity.class);
                this.startActivityForResult(intent, 215);
                break;
            case R.id.myselef_crl:
                // The image is picked from the old flag value before the flag flips, so it shows
                // the new state: true becomes the unchecked image and false.
                mTransferMySelfLayout.setRightImageView(isSelectMySelf ? R.mipmap.whole_day_no : R.mipmap.whole_day_yes);
                isSelectMySelf = !isSelectMySelf;
            default:
                ;
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result, for example after cancelling the picker, keeps the earlier recipients.
        // resultCode is not checked.
        if (data != null) {
            if (requestCode == 215) {
                // 选择的转交人
                mTransferUserIds = (List<Long>) data.getExtras().get("extra.param.obj.key");
                HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                mTransferUserLayout.setRightTextViewText(StringUtils.getSelectUserFormations(mHasSelectUser));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
