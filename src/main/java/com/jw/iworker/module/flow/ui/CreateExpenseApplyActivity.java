/*
 * Builds the screen for creating or editing an expense application on top of ExpenseBaseActivity.
 * initData picks the mode. A positive postId loads a flow handed over through the application
 * singleton and fills the form for editing. Otherwise it sets up empty cost rows and, when the
 * intent asks for drafts, adds a staging button and offers to restore a saved draft. getParam
 * builds the request map from the form and also sets mSendUrl, so it must run before the network
 * call that reads mSendUrl. On success the returned flow is stored locally, the draft row is
 * deleted and RESULT_OK is returned to the caller.
 */
package com.jw.iworker.module.flow.ui;

import android.app.Activity;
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
import com.jw.iworker.module.flow.ui.helper.CostApplyHelper;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.flow.ui.widget.CreateCustomFlowLayout;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  描述：创建费用申请
 */

public class CreateExpenseApplyActivity extends ExpenseBaseActivity {

    /**
     * Set only in initData when postId is positive. It switches the progress text, the success
     * message, the request URL and the edit-only parameters.
     */
    private boolean mIsEdit;
    /**
     * Id of the draft being worked on. It stays 0 until a draft is chosen through request code
     * 232. It is used as the key when staging and when deleting the draft after a successful send.
     */
    private long mDraftTagId= 0l;
    @Override
    protected void initView() {
        super.initView();
        mAtEditText.setFragmentActivity(this);
        setText(getResources().getString(R.string.flow_expense_apply));
    }

    @Override
    public String getTypeString() {
        return "feeapply";
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendExpenseApply();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        MyFlow mFlowDetailsInfo=null;
        if(postId > 0) {
            mIsEdit = true;
            // The flow is read from the singleton and the slot is cleared right away, so the
            // handed-over flow is consumed once.
            mFlowDetailsInfo =IworkerApplication.getInstance().getMyFlow();
            IworkerApplication.getInstance().setMyFlow(null);
            if(mFlowDetailsInfo != null) {
                MyUser myUser = mFlowDetailsInfo.getUser();
                if(myUser != null) {
                    // Kept so getParam can compare the creator with the logged-in user and flag
                    // edits made by someone else.
                    createUserId=myUser.getId();
                }
                initWidgeView(mFlowDetailsInfo);
            }
        }else{
            createCustomFlowLayout.setProcess(processDescriptionLayout);
            costDetailLayout.initItemtView();
            boolean draFt=getIntent().getBooleanExtra(NEED_DRAFT_TAG,false);
            if(draFt){
                stagingExpense();
                judgeCache();
            }
        }
        // Custom fields load in both modes. Existing field text is passed only when editing; a new
        // application passes an empty string.
        createCustomFlowLayout.getFlowFliedItem(CreateCustomFlowLayout.EXPENSE_APPLY,
                mFlowDetailsInfo==null?"":mFlowDetailsInfo.getField_data_text());
        initSelectOrgData();
    }

    /**
     *暂存费用申请
     */
    private void stagingExpense(){
        // Saves the form plus the custom field values as an expense-apply draft under mDraftTagId,
        // then closes the screen without sending anything.
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(CreateExpenseApplyActivity.this, getString(R.string.save_flow_doing));
                Map<String, Object> param =getParam();
                Map<String,Object> paramCustom=createCustomFlowLayout.getStringObjectMap();
                param.putAll(paramCustom);
                DraftHelper.draftDictionary(mDraftTagId, mAtEditText.getEditText(), param, DraftHelper.DraFtType.expenseApply);
                PromptManager.dismissDialog(materialDialog);
                finish();
            }
        });
    }

    private void judgeCache(){
        // The prompt appears only for a new application and only when DraftHelper reports
        // expense-apply draft data. The positive button hands control to DraftHelper.stagMessage;
        // the negative button does nothing.
        if(postId==0&&DraftHelper.compareDraftData(DraftHelper.DraFtType.expenseApply))
        PromptManager.showMessageWithBtnDialog(this,getString(R.string.is_well_notify),
                getString(R.string.is_create_expense_apply_no_send), new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        DraftHelper.stagMessage(CreateExpenseApplyActivity.this, DraftHelper.DraFtType.expenseApply);

                    }

                    @Override
                    public void onNegativeInvoke() {

                    }
                });
    }
    private void sendExpenseApply() {
        // If validation fails, no dialog is shown and no request is made.
        boolean checkOk = checkParameter();
        if (checkOk) {
            final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this,
                    mIsEdit ? getResources().getString(R.string.edit_expense_apply) :getResources().getString(R.string.create_expense_apply_loading));
            Map<String, Object> mParamter = getParam();
            Map<String,Object> param=createCustomFlowLayout.getStringObjectMap();
            // audit_user and client_version go only into real submissions, not drafts. Custom
            // field values are merged last, so they replace any same-named keys from getParam.
            mParamter.put("audit_user", getExecuterArray());
            mParamter.put("client_version", 6);
            mParamter.putAll(param);
            NetworkLayerApi.requestCreateExpense(mSendUrl, mParamter, mLoadFileAndImageView.getFileItems(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            PromptManager.dismissDialog(mMaterialDialog);
                            // A null response closes the dialog but leaves the screen open.
                            if (response != null) {
                                String strMessage = getResources().getString(R.string.create_expense_apply_success);
                                if (mIsEdit) {
                                    strMessage = getResources().getString(R.string.edit_expense_apply_success);
                                    // When editing, the stored row with the returned id is deleted
                                    // before the updated flow built from the response is added.
                                    DbHandler.delete(MyFlow.class, response.getLongValue("id"));
                                }
                                ToastUtils.showShort(strMessage);
                                //把当前创建的费用申请保存到数据库中
                                MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                                DbHandler.add(myFlow);
                                // 设置回调值,扔到工作流列表中
                                DraftHelper.deleteDraftModel(mDraftTagId);
                                Intent inent = new Intent();
                                setResult(Activity.RESULT_OK, inent);
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error only the dialog is closed, so the form stays filled and the user
                    // can submit again.
                    PromptManager.dismissDialog(mMaterialDialog);
                }
            });
        }
    }

    @Override
    protected void initWidgeView(MyFlow mFlowDetailsInfo) {
        // The total is taken from the flow's fee amount and assigned before delegating to the base
        // class with the same flow.
        mExpendAllMoneyStr = String.valueOf(mFlowDetailsInfo.getFeeapply_amount());
        super.initWidgeView(mFlowDetailsInfo);
    }

    /**
     * 获取请求参数
     */
    private Map<String, Object> getParam() {
        // Example: with business id 57 the map also gets relation_type 2, relation_id 57,
        // link_type 3 and link_data 57. With 0 none of these four keys are added.
        HashMap<String, Object> sendParam = new HashMap<String, Object>();
        sendParam.put("status",mAtEditText.getEditText());
        sendParam.put("pay_org", mOrgSelectId);
        sendParam.put("amount", mExpendAllMoneyStr);
        sendParam.put("project",associateLayoutHelper.getAssociateModel().getProject_id());
        sendParam.put("customer",  associateLayoutHelper.getAssociateModel().getCustomer_id());
        sendParam.put("relation_workflow",  associateLayoutHelper.getAssociateModel().getFlow_string());
        sendParam.put("entry", CostApplyHelper.getEntryJsonStr(costDetailLayout.getAllControlsData().values()));
        sendParam.put("at_user_ids",mAtEditText.getmAtUserIds());
        long mFlowBusinessId= associateLayoutHelper.getAssociateModel().getBusiness_id();
        if(mFlowBusinessId>0) {
            sendParam.put("relation_type",2);
            sendParam.put("relation_id",mFlowBusinessId);
            sendParam.put("link_type",3);
            sendParam.put("link_data",mFlowBusinessId);
        }
        if (mIsEdit) {
            sendParam.put("post_id", postId);
            sendParam.put("attach_ids", JSON.toJSONString(mLoadFileAndImageView.getServiceFileItems()));
            // The stored user id defaults to 0 and is unboxed for the comparison. other_edit is
            // added only when the flow's creator differs from the logged-in user.
            if(createUserId!= (Long) PreferencesUtils.getPreferenceValue( "iworker.userid", 0l))
            {
                sendParam.put("other_edit",true);
            }
            // The URL is chosen here as a side effect, so every call site that sends must call
            // getParam first.
            mSendUrl = URLConstants.getUrl(URLConstants.EDI_EXPENSEAPPLY_URL);
        } else {
            mSendUrl = URLConstants.getUrl(URLConstants.SEND_EXPENSEAPPLY_URL);
        }
        return sendParam;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Focus is cleared only when the bottom layout exists.
        if(mBottomLayout!=null){
            mAtEditText.clearFocus();
            mAtEditText.setFocusable(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(data!=null) {
                // Any OK result, whatever its request code, is first forwarded to the ExpenseItem
                // tagged on the custom field view that started the pick.
                if(createCustomFlowLayout.currentView!=null) {
                    Object tag = createCustomFlowLayout.currentView.getTag();
                    if (tag != null && tag instanceof ExpenseItem) {
                        ExpenseItem expenseItem = (ExpenseItem) tag;
                        expenseItem.onActivityResult(requestCode, resultCode, data);
                    }
                }
                // Code 232 returns a chosen draft. The existing cost rows are removed before the
                // draft's flow refills the form, so rows are not doubled. The singleton slot is
                // then cleared.
                if (requestCode == 232) {
                    DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
                    if (draftModel != null) {
                        mDraftTagId = draftModel.getId();
                        MyFlow myFlow = DraftHelper.partFlowWithFileValue(draftModel);
                        if (myFlow != null) {
                            costDetailLayout.removeAllControls();
                            initWidgeView(myFlow);
                        }
                        IworkerApplication.getInstance().setDraftModel(null);
                    }
                }
            }
        }
    }

}
