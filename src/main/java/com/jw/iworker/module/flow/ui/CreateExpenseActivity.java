/*
 * Screen for submitting an expense claim in one of three modes chosen in initData: a new claim (no
 * post id and not from a fee application), an edit of an existing claim, or a new claim linked to
 * a fee application when isAfr is set. For the edit and linked modes the flow is taken once from
 * the application object, cleared there, and fed to initWidgeView to prefill the form. Submitting
 * runs sendExpense, which checks attachment size, and then startSendExpense, which validates,
 * builds the request map with getParam and, on success, refreshes the local flow cache, deletes
 * the draft and finishes with RESULT_OK. New claims can also be saved as drafts and restored
 * through onActivityResult.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.flow.ui.helper.CostApplyHelper;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.flow.ui.widget.CreateCustomFlowLayout;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateExpenseActivity extends ExpenseBaseActivity {
    /**
     * True only when editing an existing claim; it selects the edit URL, post_id and attach_ids in
     * getParam and the edit messages after sending.
     */
    private boolean mIsEdit;
    private MyFlow mFlowDetailsInfo;
    /**
     * Id of the fee application this claim is created from; set only in linked mode and sent as
     * link_feeapply.
     */
    private long applyPostId;
    /**
     * Id of the draft being worked on; it is 0 until a draft is restored and is used both when
     * saving a draft and when deleting it after a successful send.
     */
    private long mDraftTagId = 0;

    @Override
    protected void initView() {
        super.initView();
        mAtEditText.setFragmentActivity(this);
        setText(getString(R.string.is_expense));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendExpense();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // New claim: set up empty process and cost-detail rows; the draft button and the offer to
        // restore are added only when the caller set NEED_DRAFT_TAG.
        if (postId <= 0 && !isAfr) {
            createCustomFlowLayout.setProcess(processDescriptionLayout);
            costDetailLayout.initItemtView();
            if (getIntent().getBooleanExtra(NEED_DRAFT_TAG, false)) {
                stagingExpense();
                judgeCache();
            }
        } else {
            // The flow is handed over through the application object and cleared right away, so a
            // later screen does not pick up the same flow.
            mFlowDetailsInfo = IworkerApplication.getInstance().getMyFlow();
            IworkerApplication.getInstance().setMyFlow(null);
            if (mFlowDetailsInfo != null) {
                MyUser myUser = mFlowDetailsInfo.getUser();
                if (myUser != null) {
                    // The creator id is kept so getParam can tell whether someone other than the
                    // creator is editing.
                    createUserId = myUser.getId();
                }
                // From a fee application, the flow's id becomes applyPostId and the claim is new;
                // otherwise the screen edits that flow.
                if (isAfr) {
                    mIsEdit = false;
                    applyPostId = mFlowDetailsInfo.getId();
                } else {
                    mIsEdit = true;
                }
                initWidgeView(mFlowDetailsInfo);
            }
        }

        // Existing custom field values are loaded only when editing; a new or linked claim starts
        // with empty custom fields.
        createCustomFlowLayout.getFlowFliedItem(CreateCustomFlowLayout.EXPENSE_FLOW, (!isAfr && mFlowDetailsInfo != null )? mFlowDetailsInfo.getField_data_text() : "");
        initSelectOrgData();
    }

    @Override
    protected void initWidgeView(MyFlow mFlowDetailsInfo) {


        //申请的金额
        mExpendAllMoneyStr = String.valueOf(mFlowDetailsInfo.getAfr_amount());
        if (isAfr) {
            setText(getString(R.string.is_expense));
            //关联参照为空
            mFlowDetailsInfo.setRelation_workflow("");
        } else if (mIsEdit) {
            setText(getString(R.string.edit_expense));
        }
        super.initWidgeView(mFlowDetailsInfo);
    }

    /**
     * 获取创建报销的参数
     *
     * @return
     */
    private Map<String, Object> getParam() {
        // Custom field values are added last with putAll, so a custom field with the same key as a
        // fixed parameter replaces it.
        Map<String, Object> params = createCustomFlowLayout.getStringObjectMap();
        Map<String, Object> mParam = new HashMap<>();
        mParam.put("status", mAtEditText.getEditText());
        mParam.put("pay_org", mOrgSelectId);
        mParam.put("amount", mExpendAllMoneyStr);
        mParam.put("project", associateLayoutHelper.getAssociateModel().getProject_id());
        mParam.put("customer", associateLayoutHelper.getAssociateModel().getCustomer_id());
        mParam.put("relation_workflow", associateLayoutHelper.getAssociateModel().getFlow_string());
        mParam.put("entry", CostApplyHelper.getEntryJsonStr(costDetailLayout.getAllControlsData().values()));
        mParam.put("at_user_ids", mAtEditText.getmAtUserIds());

        // A business id above 0 is sent both as relation_id with relation_type 2 and as link_data
        // with link_type 3; at 0 or below none of these four keys is sent.
        long mFlowBusinessId = associateLayoutHelper.getAssociateModel().getBusiness_id();

        if (mFlowBusinessId > 0) {
            mParam.put("relation_type", 2);
            mParam.put("relation_id", mFlowBusinessId);
            mParam.put("link_type", 3);
            mParam.put("link_data", mFlowBusinessId);
        }

        // The URL and extra keys follow the mode: linked claims use the send URL with
        // link_feeapply, edits use the edit URL with post_id and the already uploaded attachments
        // as JSON, and plain new claims use the send URL. mSendUrl is set here as a side effect
        // and is read by startSendExpense.
        if (applyPostId > 0) {
            mParam.put("link_feeapply", applyPostId);
            mSendUrl = URLConstants.getUrl(URLConstants.SEND_EXPENSE_URL);
        } else if (mIsEdit) {
            mParam.put("post_id", postId);
            mParam.put("attach_ids", JSON.toJSONString(mLoadFileAndImageView.getServiceFileItems()));
            // other_edit is sent only when the stored creator differs from the logged-in user id
            // kept in preferences under iworker.userid.
            if (createUserId != (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) {
                mParam.put("other_edit", true);
            }
            mSendUrl = URLConstants.getUrl(URLConstants.EDI_EXPENSE_URL);
        } else {
            mSendUrl = URLConstants.getUrl(URLConstants.SEND_EXPENSE_URL);
        }
        mParam.putAll(params);
        return mParam;
    }

    /**
     * send expense
     */
    private void sendExpense() {
        List<FileItem> fileItems = mLoadFileAndImageView.getFileItems();
        // Attachment sizes are summed and checked by FileUtils before sending; if the check fails,
        // nothing is sent, and with no attachments the check is skipped.
        if (CollectionUtils.isNotEmpty(fileItems)) {
            long allSize = 0;
            for (FileItem fileItem : fileItems) {
                allSize += fileItem.getFileSize();
            }
            FileUtils.detailFileUploadSize(this, allSize, new FileUtils.DetailFileResult() {
                @Override
                public void conformDownloadConditions() {
                    startSendExpense();
                }

                @Override
                public void notConformConditions() {

                }
            });
        } else {
            startSendExpense();
        }

    }

    private void startSendExpense() {
        // Nothing is sent unless checkParameter passes.
        boolean checkOk = checkParameter();
        if (checkOk) {
            final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, mIsEdit ? getString(R.string.edit_expense) : getString(R.string.create_expense_loading));
            // getParam must run before the request because it also sets mSendUrl.
            Map<String, Object> mParamter = getParam();
            Map<String, Object> param = createCustomFlowLayout.getStringObjectMap();
            mParamter.put("audit_user", getExecuterArray());
            mParamter.putAll(param);
            NetworkLayerApi.requestCreateExpense(mSendUrl, mParamter, mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    PromptManager.dismissDialog(mMaterialDialog);
                    if (response != null) {
                        String strMessage = CreateExpenseActivity.this.getString(R.string.create_expense_success);
                        if (mIsEdit) {
                            strMessage = CreateExpenseActivity.this.getString(R.string.edit_expense_cuccess);
                            // On edit, the cached flow with the returned id is deleted before the
                            // parsed response is added, so the cache ends up with the server's new
                            // copy.
                            DbHandler.delete(MyFlow.class, response.getLongValue("id"));
                        }
                        ToastUtils.showShort(strMessage);
                        MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                        DbHandler.add(myFlow);

                        Intent inent = new Intent();
                        setResult(RESULT_OK, inent);
                        // The draft under mDraftTagId is removed only after the server has
                        // accepted the claim.
                        DraftHelper.deleteDraftModel(mDraftTagId);
                        finish();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the progress dialog closes; the form stays open with its
                    // data.
                    PromptManager.dismissDialog(mMaterialDialog);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the at-text field loses focus and stops being focusable, but only when the
        // bottom layout exists.
        if (mBottomLayout != null) {
            mAtEditText.clearFocus();
            mAtEditText.setFocusable(false);
        }
    }

    private void judgeCache() {
        // The restore offer appears only for a new claim when DraftHelper reports stored expense
        // draft data; accepting hands control to DraftHelper.stagMessage.
        if (postId == 0 && DraftHelper.compareDraftData(DraftHelper.DraFtType.expense)) {
            PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_create_expense_no_send), new OnDialogClickInvoke() {
                @Override
                public void onPositiveInvoke() {
                    DraftHelper.stagMessage(CreateExpenseActivity.this, DraftHelper.DraFtType.expense);
                }

                @Override
                public void onNegativeInvoke() {
                }
            });
        }
    }

    private void stagingExpense() {
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(CreateExpenseActivity.this, getString(R.string.save_flow_doing));
                // The draft is saved under mDraftTagId with the text and the full getParam map, so
                // a restored draft holds the same keys a submission would send.
                DraftHelper.draftDictionary(mDraftTagId, mAtEditText.getEditText(), getParam(), DraftHelper.DraFtType.expense);
                PromptManager.dismissDialog(materialDialog);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results for request 17 go to the at-text field; request 232 brings back a chosen
            // draft through the application object.
            if (requestCode == 17) {
                mAtEditText.onActivityResult(requestCode, data);
            } else if (requestCode == 232) {
                DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
                if (draftModel != null) {
                    mDraftTagId = draftModel.getId();
                    MyFlow myFlow = DraftHelper.partFlowWithFileValue(draftModel);
                    if (myFlow != null) {
                        // Existing cost rows are removed before the draft's flow refills the form,
                        // so the rows are not doubled.
                        costDetailLayout.removeAllControls();
                        initWidgeView(myFlow);
                    }
                    // The draft handover is cleared so it is used only once.
                    IworkerApplication.getInstance().setDraftModel(null);
                }
            }
            // Every OK result is also passed to the ExpenseItem tagged on the currently active
            // custom flow view, if there is one.
            if (createCustomFlowLayout.currentView != null) {
                Object tag = createCustomFlowLayout.currentView.getTag();
                if (tag != null && tag instanceof ExpenseItem) {
                    ExpenseItem expenseItem = (ExpenseItem) tag;
                    expenseItem.onActivityResult(requestCode, resultCode, data);
                }
            }

        }

    }


}
