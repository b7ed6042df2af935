/*
 * Builds a form that creates a new actual-return-money record or edits an existing one, then posts
 * it to the server. initView decides the mode: edit mode takes a MyFlow parked on the application
 * object, while create mode reads association, workflow and draft extras from the launching
 * Intent. initData and onActivityResult then fill a shared set of id and name fields. Picker
 * screens return values by request code, and the presenter's configuration callbacks show or hide
 * form rows. On submit, checkPostDataUsable gates the request, and prepareParams turns all that
 * shared state into the parameter map that both the create and update calls send.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.SendBackBaseConfig;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ReturnMoneyExpectedRListActivity;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel;
import com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel;
import com.jw.iworker.module.flow.returnMoney.model.ParameterReturn;
import com.jw.iworker.module.flow.returnMoney.presenter.CreateReturnMoneyInterface;
import com.jw.iworker.module.flow.returnMoney.presenter.CreateReturnMoneyPresenter;
import com.jw.iworker.module.flow.ui.FlowEnum;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.module.flow.ui.helper.FlowTypeHelper;
import com.jw.iworker.module.flow.ui.secondary.FlowChooseTypeActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.expectedReturn.ExpectedRUtils;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.ppc.ui.fragment.BusinessFragment;
import com.jw.iworker.module.publicModule.statusAction.invoke.BillDetailAction;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectAtPeopleActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity serves both create and edit; mPostId decides which network call the confirm button
 * makes. The presenter reaches back into this class only through the CreateReturnMoneyInterface
 * methods.
 */
public class NewReturnMoneyActivity extends CreateBaseActivity implements OnClickListener, CreateReturnMoneyInterface {
    private ContentRelativeLayout mReturnMoney, mReturnTime, mReturnPeople, mReturnProject;
    private ContentRelativeLayout mReturnCustomer, mReturnNotice, mReturnFlowLayout, mReturnBusiness;
    private WheelViewHelper mWheelViewHelper;
    /**
     * Amount as text, sent unchanged as "amount". It is written by the number keypad, the edit or
     * draft load, a contract association and a business pick, and the last writer wins.
     */
    private String returnMoney = "";
    /**
     * Request codes for picker screens handled in onActivityResult; the code also uses bare codes
     * 110, 111, 193, 232, 810, 820 and 840 there.
     */
    private static final int RQ_CODE_CUSTOMER = 102;
    private static final int RQ_CODE_PROJECT = 103;
    private static final int RQ_CODE_EXPECTED_RM = 104;
    private static final int RQ_CODE_SALESMAN = 105;
    /**
     * These flags start true and are cleared when the user explicitly picks a customer, project,
     * business or contract. While a flag is still true, choosing an expected return or a contract
     * may auto-fill that field; once it is false, the user's own pick is kept.
     */
    private boolean isFirstCustomer = true;
    private boolean isFirstExpectedR = true;
    private boolean isFirstProject = true;
    private boolean isFirstBusinessAndContract = true;
    /**
     * The chosen project and customer ids go to the server as project_id and customer_id and
     * default to 0 when nothing is chosen.
     */
    private long mBackProjectId;
    private long mBackCusomerId;
    private String mBackProjectName, mBackCusomerName;
    /**
     * mBusinessId and mContractId are kept mutually exclusive by every handler that sets one,
     * which zeroes the other. prepareParams sends the business if it is above 0 and the contract
     * otherwise.
     */
    private long mBusinessId;
    private long mContractId;
    /**
     * The linked expected-return id is sent as expect_backsection_id only when it is above 0; the
     * amount string is used only for display.
     */
    private long mExpectedRmId;
    private String mExpectedRmAmount;
    private String mContractBillNo;
    private String mBusinessName;
    private static final int PEOPLE_REQUEST = 17;
    private long mSalesmanId;
    private String mSalesmanName;
    private ContentRelativeLayout mAssociatedExpectedRmRl;
    private ContentRelativeLayout mAssociatedBusinessTypeRl;
    private ContentRelativeLayout mSalesManRl;
    private String mReturnMoneyTime;
    private NumberKeyBoardHelper mNumberKeyBoardHelper;
    /**
     * The association kind passed by the caller. Its getTypeId and getTypeName give the Intent
     * keys that initData reads the id and name from.
     */
    private FlowEnum.ActualRmAssociateType mAssociatedType;
    private MyFlow mMyFlow;
    /**
     * Set together when the screen is opened from an ERP bill. The JSON holds the source bill id,
     * number and an object id that depends on the bill kind.
     */
    private boolean isContractAssociateFlag;
    private JSONObject contractAssociateJson;
    private TextView textView;
    private boolean mIsEditReturnMoney;
    /**
     * Server id of the record being edited. When it is above 0, the form is in edit mode: submit
     * calls updateReturnMoney and prepareParams adds post_id and the edit action.
     */
    private long mPostId;
    private static final int WORKFLOW_REQUEST = 0x120;
    /**
     * JSON text describing the related workflows. It is sent as relation_workflow and is also
     * handed back to the workflow chooser so that it can show the current selection.
     */
    private String mFlowListData;
    /**
     * Auditor id and name from the people picker. mUserids is sent as auditor_id only when the
     * auditor row is visible and has text.
     */
    private String mUserids, mUserName;
    private CreateReturnMoneyPresenter moneyPresenter;
    private ContentRelativeLayout mMoneySpeciesLayout;  //回款币种
    private ContentRelativeLayout mRMoneyReceivedAccountLayout; // 收款账户
    private ContentRelativeLayout mMoneyBillLayout;
    /**
     * Currency name and key come from the base-currency request for new records, or from the flow
     * or draft being loaded. They are overwritten by the currency picker under request code 810.
     */
    private String moneySpeciesName = "";
    private String moneySpeciesKey = "";
    /**
     * The receiving bank account is shown and picked only when the finance module is reported
     * open.
     */
    private String bankAccountName = "";
    private String bankAccountId = "";
    /**
     * JSON object text with source_flow_no and source_flow_data. prepareParams merges its keys
     * straight into the request, and an empty string means no linked ERP bills.
     */
    private String resultMoneyBillString = "";


    @Override
    protected int getActivityTag() {
        return R.integer.NewReturnMoneyActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_return_money;
    }

    @Override
    protected void initView() {
        // The presenter is created before any other view setup, because initData later calls it.
        moneyPresenter = new CreateReturnMoneyPresenter(this);
        setLeftImageRes(R.drawable.title_back_select, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = (TextView)findViewById(R.id.right_text_tv);
        setRightText(R.string.is_sure,new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is disabled at once so that a second tap cannot send a
                // duplicate request. It is enabled again when validation fails or the network call
                // errors, and a successful call finishes the activity instead.
                textView.setEnabled(false);
                if (checkPostDataUsable()) {
                    AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                    // A positive mPostId, which only initFlowData sets, selects update over
                    // create.
                    if (mPostId > 0) {
                        updateReturnMoney();
                    } else {
                        createReturnMoney();
                    }
                }else {
                    textView.setEnabled(true);
                }
            }
        });
        mAssociatedExpectedRmRl = (ContentRelativeLayout) getViewById(R.id.associated_expected_money_layout);
        mAssociatedBusinessTypeRl = (ContentRelativeLayout) getViewById(R.id.associated_business_type_layout);
        mSalesManRl = (ContentRelativeLayout) getViewById(R.id.sales_man_rl);
        mReturnMoney = (ContentRelativeLayout) this.getViewById(R.id.retrun_money_count);
        mReturnTime = (ContentRelativeLayout) this.getViewById(R.id.retrun_money_time);
        mReturnProject = (ContentRelativeLayout) this.getViewById(R.id.expense_project);
        mReturnProject.setVisibility(View.GONE);
        mReturnCustomer = (ContentRelativeLayout) this.getViewById(R.id.expense_customer);
        mReturnCustomer.setVisibility(View.GONE);
        mReturnBusiness = (ContentRelativeLayout) this.getViewById(R.id.expense_business);
        mReturnBusiness.setVisibility(View.GONE);
        mReturnFlowLayout = (ContentRelativeLayout) this.getViewById(R.id.expense_flow_layout);
        mReturnPeople = (ContentRelativeLayout) this.getViewById(R.id.retrun_money_people);
        mReturnNotice = (ContentRelativeLayout) this.getViewById(R.id.retrun_money_notice);
        mReturnNotice.setVisibility(View.GONE);
        mMoneySpeciesLayout = (ContentRelativeLayout) this.getViewById(R.id.return_money_species);
        mRMoneyReceivedAccountLayout = (ContentRelativeLayout) this.getViewById(R.id.return_money_receive_account);
        mRMoneyReceivedAccountLayout.setVisibility(View.GONE);
        mMoneyBillLayout = (ContentRelativeLayout) getViewById(R.id.associated_business_correspondence);

        Intent intent = this.getIntent();
        setText(getString(R.string.is_new_return_money));
        // Without the "new" extra the screen is in edit mode. The flow to edit is taken from the
        // application object and then cleared, so a later screen cannot pick up the same instance.
        // If none is parked, mPostId stays 0 and the form behaves like a create.
        if (!intent.hasExtra("new")) {
            //editor
            mMyFlow = IworkerApplication.getInstance().getMyFlow();
            IworkerApplication.getInstance().setMyFlow(null);
            if (mMyFlow != null) {
                setText(R.string.is_edit_return_money);
                mPostId = mMyFlow.getId();
                initFlowData(mMyFlow);
            }
        } else {
            mIsEditReturnMoney = false;
            // Opened from an existing ERP bill. The bill's contract, expected return, customer and
            // project are copied in and shown, before initData runs.
            if (intent.hasExtra("associate_bill_data")) {
                ErpFlowModel flowModel = (ErpFlowModel) intent.getSerializableExtra("associate_bill_data");
                if (flowModel != null) {
                    String objectKey = intent.getStringExtra(BillDetailAction.OBJECT_KEY);
                    isContractAssociateFlag = true;
                    contractAssociateJson = new JSONObject();
                    contractAssociateJson.put("source_bill_id", flowModel.getId());
                    contractAssociateJson.put("source_bill_no", flowModel.getBill_no());
                    // The literal "bill_expect_returned_money" key means the bill is an expected
                    // return, so both the bill itself and its contract, if any, become
                    // associations. The contract branch below instead copies the contract amount
                    // and salesman.
                    if (objectKey.equals("bill_expect_returned_money")) {
                        contractAssociateJson.put("source_object_id", 77);
                        if (flowModel.getContract_id() > 0) {
                            mBusinessId = 0;
                            mContractId = flowModel.getContract_id();
                            mContractBillNo = flowModel.getContract_bill_no();
                            mAssociatedBusinessTypeRl.setRightTextViewText("【" + getString(R.string.crm_contract) + "】" + mContractBillNo);
                        }
                        if (flowModel.getId() > 0) {
                            mExpectedRmId = flowModel.getId();
                            mExpectedRmAmount = String.valueOf(flowModel.getAmount());
                            mAssociatedExpectedRmRl.setRightTextViewText(getString(R.string.money_sign) + mExpectedRmAmount);
                        }
                    } else if (ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key().equals(objectKey)) {
                        contractAssociateJson.put("source_object_id", 74);
                        // A contract-sourced form starts with the whole contract amount as the
                        // return amount; the user can still change it through the keypad.
                        returnMoney = String.valueOf(flowModel.getContract_amount());
                        mReturnMoney.setRightTextViewText(returnMoney);

                        mSalesmanId = flowModel.getSaler_id();
                        mSalesmanName = flowModel.getSaler_name();
                        mSalesManRl.setRightTextViewText(mSalesmanName);
                        if (flowModel.getId() > 0) {
                            mBusinessId = 0;
                            mContractId = flowModel.getId();
                            mContractBillNo = flowModel.getBill_no();
                            mAssociatedBusinessTypeRl.setRightTextViewText("【" + getString(R.string.crm_contract) + "】" + mContractBillNo);
                        }
                    }
                    // The project row is made visible here, but the customer row's visibility is
                    // left to setBackConfig and the permission checks.
                    if (flowModel.getCustomer_id() > 0) {
                        mReturnProject.setVisibility(View.VISIBLE);
                        mBackCusomerId = flowModel.getCustomer_id();
                        mBackCusomerName = flowModel.getCustomer_name();
                        mReturnCustomer.setRightTextViewText(mBackCusomerName);
                        // When the caller also asks to create a bill link, one entry (id, bill_id,
                        // object_key) is prebuilt in the same shape that the ERP bill picker
                        // returns. The row shows the count, which is always 1 here. The flow
                        // number falls back to bill_no when bill_number is blank.
                        if (getIntent().getBooleanExtra("associate_bill_data_create",false)){
                            JSONArray billDataJob = new JSONArray();
                            JSONObject billIdsJob = new JSONObject();
                            billIdsJob.put("id",flowModel.getId());
                            billIdsJob.put("bill_id",flowModel.getBill_id());
                            billIdsJob.put("object_key",flowModel.getObject_key());
                            billDataJob.add(billIdsJob);
                            JSONObject object = new JSONObject();
                            object.put("source_flow_no", StringUtils.isNotBlank(flowModel.getBill_number()) ? flowModel.getBill_number():flowModel.getBill_no());
                            object.put("source_flow_data", billDataJob);
                            resultMoneyBillString = object.toString();
                            mMoneyBillLayout.setRightTextViewText(String.valueOf(billDataJob.size()));
                        }
                    }
                    if (flowModel.getProject_id() > 0) {
                        mReturnProject.setVisibility(View.VISIBLE);
                        mBackProjectId = flowModel.getProject_id();
                        mBackProjectName = flowModel.getProject_name();
                        mReturnProject.setRightTextViewText(mBackProjectName);
                    }
                }
            }
            // A related-workflow selection may be passed in. If it parses to zero entries, the
            // stored text is cleared so that nothing is sent, and the row shows the placeholder
            // used for an empty selection.
            if (intent.hasExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE)) {
                mFlowListData = intent.getStringExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE);
                List<FlowTypeHelper.FlowSelectModel> flowSelectModels = FlowTypeHelper
                        .parse(mFlowListData);
                int number = CollectionUtils.getListCount(flowSelectModels) ;
                if (number == 0) {
                    mFlowListData = "";
                    mReturnFlowLayout.setRightTextViewText("无");
                } else {
                    mReturnFlowLayout.setRightTextViewText("" + number);
                }
            }
            // The staging button and the cached-draft prompt are offered only for new records
            // whose caller asked for draft support.
            if (this.getIntent().getBooleanExtra(NEED_DRAFT_TAG,false)){
                setRightStaging(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(NewReturnMoneyActivity.this, getString(R.string.save_flow_doing));
                        // The draft stores the same map that would be submitted, so a restored
                        // draft needs prepareParams to have been valid at save time. Saving runs
                        // synchronously between showing and dismissing the progress dialog.
                        DraftHelper.draftDictionary(mDraftTagId,"实际回款",prepareParams(), DraftHelper.DraFtType.returnMoney);
                        PromptManager.dismissDialog(materialDialog);
                        NewReturnMoneyActivity.this.finish();
                    }
                });
                judgeCache();
            }
            // 获取基础币种
            getSpeciesInfo();
        }
    }

    /**
     * Id of the draft this form was restored from, or 0. It labels the saved draft and is deleted
     * after a successful create.
     */
    private long mDraftTagId = 0;

    @Override
    protected void initEvent() {
        mAssociatedExpectedRmRl.setOnClickListener(this);
        mAssociatedBusinessTypeRl.setOnClickListener(this);
        mSalesManRl.setOnClickListener(this);
        mReturnMoney.setOnClickListener(this);
        mReturnTime.setOnClickListener(this);
        mReturnProject.setOnClickListener(this);
        mReturnCustomer.setOnClickListener(this);
        mReturnFlowLayout.setOnClickListener(this);
        mReturnPeople.setOnClickListener(this);
        mReturnNotice.setOnClickListener(this);
        mMoneySpeciesLayout.setOnClickListener(this);
        mRMoneyReceivedAccountLayout.setOnClickListener(this);
        mMoneyBillLayout.setOnClickListener(this);
        // The keypad helper receives mIsEditReturnMoney, which initView sets. It therefore sees
        // the edit flag only if initView has run first. The minus key is hidden, so the keypad
        // cannot enter a negative sign.
        mNumberKeyBoardHelper = new NumberKeyBoardHelper(this, findViewById(R.id.bottom_view), mIsEditReturnMoney, 0, numberCallBack);
        mNumberKeyBoardHelper.setMinusBtnShow(false);
    }

    /**
     * The keypad may return text with a currency prefix. When the yen sign followed by two spaces
     * is present, only the part after it is kept; for example, "¥  1200.50" becomes "1200.50".
     */
    private NumberKeyBoardHelper.Callback numberCallBack = new NumberKeyBoardHelper.Callback() {
        public void callback(String moneyStr) {
            if (moneyStr != null) {
                if (moneyStr.contains("¥  ")) {
                    returnMoney = moneyStr.split("¥  ")[1];
                } else {
                    returnMoney = moneyStr;
                }
            }
            // When the keypad passes null, the previous amount is kept and shown again.
            mReturnMoney.setRightTextViewText(returnMoney);
        }

        @Override
        public void complete() {

        }
    };

    @Override
    protected void initData() {
        final Intent intent = this.getIntent();
        // Files or pictures shared into the app arrive as a map under "param". The share type
        // picks whether the list is added as pictures or as files, and any other type adds
        // nothing.
        if (intent.hasExtra("param")) {
            Map<String, Object> sendParam = (Map<String, Object>) intent.getSerializableExtra("param");
            if (sendParam != null) {
                Object shareType = sendParam.get(FileShareActivity.SHARE_TYPE);
                Object fileArray = sendParam.get(FileShareActivity.FILE_LIST);
                if (shareType != null && shareType instanceof Integer) {
                    if ((Integer) shareType == FileShareActivity.SHARE_TYPE_PICTURE) {
                        if (fileArray != null && fileArray instanceof ArrayList) {
                            mLoadFileAndImageView.addPictureItemts((ArrayList) fileArray);
                        }
                    } else if ((Integer) shareType == FileShareActivity.SHARE_TYPE_FILE) {
                        if (fileArray != null && fileArray instanceof ArrayList) {
                            mLoadFileAndImageView.addFileItemts((ArrayList) fileArray);
                        }
                    }
                }
            }

        }
        // A caller can pre-associate a single project, business, customer, contract or expected
        // return. The id and name are read from Intent keys named by the enum constant.
        if (intent.hasExtra("associate_type")) {
            mAssociatedType = (FlowEnum.ActualRmAssociateType) intent.getSerializableExtra("associate_type");

            long id = 0;
            String name = "";
            if (intent.hasExtra(mAssociatedType.getTypeId())) {
                id = intent.getLongExtra(mAssociatedType.getTypeId(), 0);
            }
            // The name is read only when the id key is present; a caller that supplies a name
            // alone gets the empty default.
            if (intent.hasExtra(mAssociatedType.getTypeId())) {
                name = intent.getStringExtra(mAssociatedType.getTypeName());
            }

            switch (mAssociatedType) {

                case ASSOCIATE_PROJECT:

                    mBackProjectId = id;
                    mBackProjectName = name;
                    mReturnProject.setRightTextViewText(mBackProjectName);
                    break;
                case ASSOCIATE_BUSINESS:

                    mBusinessId = id;
                    mBusinessName = name;
                    mAssociatedBusinessTypeRl .setRightTextViewText(mBusinessName);
                    break;
                case ASSOCIATE_CUSTOMER:

                    mBackCusomerId = id;
                    mBackCusomerName = name;
                    mReturnCustomer.setRightTextViewText(mBackCusomerName);
                    break;
                // The create and plain variants of contract and expected-return association are
                // handled identically.
                case ASSOCIATE_CONTRACT_CREATE:

                    mContractId = id;
                    mContractBillNo = name;
                    mAssociatedBusinessTypeRl .setRightTextViewText(mContractBillNo);
                    break;

                case ASSOCIATE_CONTRACT:

                    mContractId = id;
                    mContractBillNo = name;
                    mAssociatedBusinessTypeRl .setRightTextViewText(mContractBillNo);
                    break;
                case ASSOCIATE_EXPECTED_RM_CREATE:

                    mExpectedRmId = id;
                    mExpectedRmAmount = name;
                    mAssociatedExpectedRmRl.setRightTextViewText(mExpectedRmAmount);
                    break;

                case ASSOCIATE_EXPECTED_RM:

                    mExpectedRmId = id;
                    mExpectedRmAmount = name;
                    mAssociatedExpectedRmRl.setRightTextViewText(mExpectedRmAmount);
                    break;
                default:
                    break;
            }
        }
        // A new record defaults to today, formatted with the same year-month-day pattern that
        // prepareParams parses back. An edited or restored record keeps its own date.
        mReturnMoneyTime = StringUtils.isBlank(mReturnMoneyTime) ? DateUtils.format(
                System.currentTimeMillis(), "yyyy年M月d日") : mReturnMoneyTime;
        mReturnTime.setRightTextViewText(mReturnMoneyTime + " " + DateUtils.dateStringToWeek(mReturnMoneyTime));
        // With no salesman set yet, the current user from preferences is used, and the display
        // name comes from the local user table. An unknown user shows an empty name but keeps the
        // id.
        if (mSalesmanId <= 0) {
            mSalesmanId = (Long) PreferencesUtils.getPreferenceValue(
                    "iworker.userid", 0L);
            MyUser mMyUser = DbHandler.findById(MyUser.class,
                    mSalesmanId);
            if (mMyUser != null) {
                mSalesmanName = mMyUser.getName();
            } else {
                mSalesmanName = "";
            }
            mSalesManRl.setRightTextViewText(mSalesmanName);
        }
        // Form configuration and finance-module state are requested last, once the rows carry
        // their initial values. setBackConfig and openFinanceModel are the entry points this class
        // offers for such results.
        moneyPresenter.initBaseAllConfig();
        moneyPresenter.getFinanceModelAuth();
    }

    /**
     * Fills the form from a server record for editing. The shared fields are loaded by
     * initDraftView; this method adds the auditor, associations, linked workflows, ERP bills,
     * salesman and attachments.
     */
    private void initFlowData(MyFlow mMyFlow) {
        mIsEditReturnMoney = true;
        // 空间数据赋值
        initDraftView(mMyFlow);
        // A record with an auditor shows that auditor as required. A record without one hides the
        // auditor row, but setBackConfig also writes that row's visibility.
        if (mMyFlow.getAudit_user() != null) {
            mUserids = String.valueOf(mMyFlow.getAudit_user().getId());
            mUserName = mMyFlow.getAudit_user().getName();
            mReturnPeople.setRightTextViewText(mUserName);
            mReturnPeople.setLeftRedTvVisible(true);
        } else {
            mReturnPeople.setVisibility(View.GONE);
        }
        if (mMyFlow.getCustomer() != null) {
            mReturnProject.setVisibility(View.VISIBLE);
            mBackCusomerId = mMyFlow.getCustomer().getId();
            mBackCusomerName = mMyFlow.getCustomer().getCustomer_name();
            mReturnCustomer.setRightTextViewText(mBackCusomerName);
        }
        // 收款账户赋值
        if (StringUtils.isNotBlank(mMyFlow.getReceive_account()) && StringUtils.isNotBlank(mMyFlow.getReceive_account_id())) {
            bankAccountName = mMyFlow.getReceive_account();
            bankAccountId = mMyFlow.getReceive_account_id();
            mRMoneyReceivedAccountLayout.setRightTextViewText(bankAccountName);
        }
        if (mMyFlow.getProject() != null) {
            mReturnProject.setVisibility(View.VISIBLE);
            mBackProjectId = mMyFlow.getProject().getId();
            mBackProjectName = mMyFlow.getProject().getProject_name();
            mReturnProject.setRightTextViewText(mBackProjectName);
        }
        if (mMyFlow.getExpect_backsection_id() > 0) {
            mExpectedRmId = mMyFlow.getExpect_backsection_id();
            mExpectedRmAmount = String.valueOf(mMyFlow.getExpect_backsection_amount());
            mAssociatedExpectedRmRl.setRightTextViewText(getString(R.string.money_sign) + mExpectedRmAmount);
        }
        // When the record carries both a business and a contract, the business wins through this
        // else-if, matching the precedence in prepareParams.
        if (mMyFlow.getBusiness_id() > 0) {
            mContractId = 0;
            mBusinessId = mMyFlow.getBusiness_id();
            mBusinessName = mMyFlow.getBusiness_name();
            StringBuilder health = new StringBuilder();
            health.append("【商机】").append(mMyFlow.getBusiness_name());
            mAssociatedBusinessTypeRl.setRightTextViewText(health.toString());
        } else if (mMyFlow.getContract_id() > 0) {
            mBusinessId = 0;
            mContractId = mMyFlow.getContract_id();
            mContractBillNo = mMyFlow.getContract_bill_no();
            StringBuilder health = new StringBuilder();
            health.append("【").append(getString(R.string.crm_contract)).append("】");
            health.append(mMyFlow.getContract_bill_no());
            mAssociatedBusinessTypeRl.setRightTextViewText(health.toString());
        }
        if (StringUtils.isNotBlank(mMyFlow.getRelation_workflow())) {
            mFlowListData = mMyFlow.getRelation_workflow();
            List<FlowTypeHelper.FlowSelectModel> flowSelectModels = FlowTypeHelper.parse(mFlowListData);
            // The count here comes from getSelectCount, while the create path uses the raw list
            // count. Unlike the create path, a zero count keeps mFlowListData.
            int number = FlowTypeHelper.getSelectCount(flowSelectModels);
            if (number == 0) {
                mReturnFlowLayout.setRightTextViewText("无");
            } else {
                mReturnFlowLayout.setRightTextViewText("" + number);
            }
        }
        String sourceBillData = mMyFlow.getSource_bill_data();
        String sourceBillNo = mMyFlow.getSource_bill_no();
        // The stored bill data string is wrapped back into the same source_flow_no and
        // source_flow_data object that the bill picker produces. The row shows the element count
        // of the parsed array, for example 2 for an array of two entries.
        if (StringUtils.isNotBlank(sourceBillData) && StringUtils.isNotBlank(sourceBillNo)) {
            JSONObject object = new JSONObject();
            object.put("source_flow_no", sourceBillNo);
            object.put("source_flow_data", sourceBillData);
            resultMoneyBillString = object.toString();
            JSONArray jsonArray = JSON.parseArray(sourceBillData);
            mMoneyBillLayout.setRightTextViewText(String.valueOf(jsonArray.size()));
        }
        // The record's salesman always replaces the default; because mSalesmanId is then above 0,
        // initData keeps it instead of using the current user.
        mSalesmanId = mMyFlow.getSaler_id();
        mSalesmanName = mMyFlow.getSaler_fullname();
        mSalesManRl.setRightTextViewText(mSalesmanName);

        // Existing attachments are loaded into the shared file view, whose server items are sent
        // as attach_ids on update.
        mLoadFileAndImageView.addFiles(mMyFlow.getFiles());
        mLoadFileAndImageView.addPictures(mMyFlow.getPictures());
    }

    /**
     * Sets the fields that a server record and a saved draft share: date, amount, note and
     * currency. It is used for edit loading and for request code 232 draft restore.
     */
    private void initDraftView(MyFlow mMyFlow){
        // The stored back date is parsed and reformatted to the form's year-month-day pattern, so
        // that prepareParams can parse it again on submit.
        mReturnMoneyTime = DateUtils.format(
                DateUtils.getDateTime(mMyFlow.getBack_date()), "yyyy年M月d日");
        String amountFormer = String.valueOf(mMyFlow.getAmount_former());
        returnMoney = amountFormer;
        mReturnMoney.setRightTextViewText(amountFormer);
        // The currency is applied only when both the name and the key are present; otherwise the
        // value from the base-currency request stays.
        mReturnNotice.setRightTextViewText(mMyFlow.getNote());

        // 币种赋值
        if (StringUtils.isNotBlank(mMyFlow.getCurrency_name()) && StringUtils.isNotBlank(mMyFlow.getCurrency_key())) {
            moneySpeciesName = mMyFlow.getCurrency_name();
            moneySpeciesKey = mMyFlow.getCurrency_key();
            mMoneySpeciesLayout.setRightTextViewText(moneySpeciesName);
        }
    }

    @Override
    public void onClick(View v) {
        v.setTag(false);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.retrun_money_time:
                mWheelViewHelper = new WheelViewHelper(this, findViewById(R.id.bottom_view));
                mWheelViewHelper.setTime(mReturnMoneyTime, 3, 1);
                mWheelViewHelper.setCallBack(mTimeSelectCallBack);
                mWheelViewHelper.showSelectDialog();
                break;
            // 回款币种
            case R.id.return_money_species:
                // The currency and receiving-account pickers use request codes 810 and 820, whose
                // results are read from the extras bundle in onActivityResult.
                Intent intent1 = MoneySpeciesListActivity.newIntent(this);
                startActivityForResult(intent1, 810);
                break;
            case R.id.retrun_money_count:
                mNumberKeyBoardHelper.showKeyBoardMenu();
                break;
            // 收款账户
            case R.id.return_money_receive_account:
                Intent intent2 = ReceiveAccountsListActivity.newIntent(this);
                startActivityForResult(intent2, 820);
                break;
            case R.id.sales_man_rl:
                // The salesman picker is preselected with the current salesman and limited to a
                // single user. The returned list's first id becomes the new salesman.
                List<Long> mUserSet = new ArrayList<Long>();
                mUserSet.add(mSalesmanId);
                LinkedHashMap<Long, String> mSelectNamesMap = new LinkedHashMap<Long, String>();
                mSelectNamesMap.put(mSalesmanId, mSalesmanName);
                intent.putExtra("has_select_id", (Serializable) mUserSet);
                intent.putExtra("has_select_name", mSelectNamesMap);
                intent.putExtra("single_user", true);
                intent.putExtra("select_holder_layout", 0);
                intent.setClass(activity, SelectDGOUserActivity.class);
                startActivityForResult(intent, RQ_CODE_SALESMAN);
                break;
            case R.id.retrun_money_notice:
                String value = mReturnNotice.getText();
                String mLableTv = getString(R.string.remark_note);
                if (StringUtils.isNotBlank(mLableTv)) {
                    intent.putExtra("title", mLableTv);
                }
                if (StringUtils.isNotBlank(value)) {
                    intent.putExtra("value", value);
                }
                // The note editor is capped at 500 characters; its text returns under request code
                // 193.
                intent.putExtra("input_text_length", 500);
                intent.setClass(this, EditInformationActivity.class);
                startActivityForResult(intent, 193);
                break;
            case R.id.associated_expected_money_layout:
                intent.setClass(this, ReturnMoneyExpectedRListActivity.class);
                intent.putExtra("extra.param.obj.key", 1L);
                intent.putExtra("title", "关联预计回款");
                startActivityForResult(intent, RQ_CODE_EXPECTED_RM);
                break;
            case R.id.associated_business_type_layout:
                // The business-type row opens a popup grid instead of a picker. onActivityResult
                // handles business results under code 110 and contract results under 111.
                List<Map<String, Object>> list = ExpectedRUtils.getPopupMaps(activity);
                if (CollectionUtils.isNotEmpty(list)) {
                    PopupWindowUtils.showGridViewPopupWindowWithOwns(activity, v.getRootView(), list, false);
                }
                break;
            case R.id.retrun_money_people:
                intent.setClass(this, SelectAtPeopleActivity.class);
                intent.putExtra("type", SelectAtPeopleActivity.DataSourceType.LOCAL_AUDITS);
                startActivityForResult(intent, PEOPLE_REQUEST);
                break;
            case R.id.expense_project:
                intent.setClass(this, PPCProjectActivity.class);
                intent.putExtra("extra.param.type.key", 5);
                intent.putExtra("need_replay", true);
                startActivityForResult(intent, RQ_CODE_PROJECT);
                break;
            case R.id.expense_customer:
                intent.setClass(this, PPCCustomerActivity.class);
                intent.putExtra("extra.param.type.key", 4);
                intent.putExtra("need_replay", true);
                startActivityForResult(intent, RQ_CODE_CUSTOMER);
                break;
            case R.id.associated_business_correspondence:
                // Linked ERP bills are filtered by customer, so a customer must be chosen first.
                // The current selection is passed back in so the picker can show it.
                if (StringUtils.isBlank(mReturnCustomer.getText())){
                    ToastUtils.showShort("请先选择客户");
                    return;
                }
                Intent intent3 = new Intent(activity,MoneyErpBillActivity.class);
                intent3.putExtra("result_money_bill",resultMoneyBillString);
                intent3.putExtra("customer_id",mBackCusomerId);
                startActivityForResult(intent3,840);
                break;
            case R.id.expense_flow_layout:
                // The chooser Intent is built by FlowChooseTypeActivity and given the current
                // selection; its result returns under WORKFLOW_REQUEST.
                intent = FlowChooseTypeActivity.jumpFlowChooseTypeActivity(activity);
                intent.putExtra("flow_list_data",mFlowListData);
                activity.startActivityForResult(intent, WORKFLOW_REQUEST);
                break;

            default:
                break;
        }
    }

    /**
     * Results are handled in two passes: the first needs only RESULT_OK, while the second also
     * needs non-null data. Request code 193 appears in both, and both passes write the same note
     * text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 193) {
                if (data.getExtras() != null) {
                    String content = (String) data.getExtras().get("extra.param.obj.key");
                    if (content != null) {
                        mReturnNotice.setRightTextViewText(content);
                    }
                }
            } else if (requestCode == 232){
                DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
                if (draftModel != null){
                    mDraftTagId = draftModel.getId();
                    MyFlow mMyFlow = DraftHelper.parReturnMoneyWithFileValue(draftModel);
                    if (mMyFlow != null){
                        initDraftView(mMyFlow);
                    }
                    IworkerApplication.getInstance().setDraftModel(null);
                }
            }else if (requestCode == WORKFLOW_REQUEST) {

                // The chooser returns JSON holding a count and the selection text. The count
                // drives the row label, and the text replaces mFlowListData even when the count is
                // 0.
                String requestData = data.getStringExtra("choose_flow_list_data");

                JSONObject jsonObject = JSONObject.parseObject(requestData);

                int flow_count = jsonObject.getIntValue("flow_count");
                mFlowListData = jsonObject.getString("flow_list_data");
                if (flow_count == 0) {
                    mReturnFlowLayout.setRightTextViewText("无");
                } else {
                    mReturnFlowLayout.setRightTextViewText(""+flow_count);
                }
            } else if (requestCode == PEOPLE_REQUEST) {
                mUserids = data.getExtras().getString("extra.param.user.id.key");
                mUserName = data.getExtras().getString("extra.param.user.name.key");
                mReturnPeople.setRightTextViewText(mUserName);
            }else if (requestCode == RQ_CODE_EXPECTED_RM) {
                // Choosing an expected return also fills customer, project, and business or
                // contract, but only those the user has not picked by hand. Its own id and amount
                // always replace the previous ones.
                ParameterReturn parseObject = (ParameterReturn) data.getSerializableExtra("extra_intent_associated_string");
                if (parseObject != null) {
                    mExpectedRmId = parseObject.getId();
                    mExpectedRmAmount = parseObject.getAmount() + "";
                    if (isFirstCustomer && parseObject.getCustomer_id() > 0) {
                        mBackCusomerId = parseObject.getCustomer_id();
                        mBackCusomerName = parseObject.getCustomer_name();
                        mReturnCustomer.setRightTextViewText(mBackCusomerName);
                    }
                    if (isFirstProject && parseObject.getProject_id() > 0) {
                        mBackProjectId = parseObject.getProject_id();
                        mBackProjectName = parseObject.getProject_name();
                        mReturnProject.setRightTextViewText(mBackProjectName);
                    }
                    if (isFirstBusinessAndContract && parseObject.getBusiness_id() > 0) {
                        mContractId = 0;
                        mBusinessId = parseObject.getBusiness_id();
                        mBusinessName = parseObject.getBusiness_name();
                        StringBuilder health = new StringBuilder();
                        health.append("【商机】").append(mBusinessName);
                        mAssociatedBusinessTypeRl.setRightTextViewText(health.toString());
                    }
                    // Because this check follows the business check, an expected return that
                    // carries both a business id and a contract id leaves the contract chosen. For
                    // example, business 5 with contract 9 ends with mBusinessId 0 and mContractId
                    // 9.
                    if (isFirstBusinessAndContract && parseObject.getContract_id() > 0) {
                        mBusinessId = 0;
                        mContractId = parseObject.getContract_id();
                        mContractBillNo = parseObject.getContract_bill_no();
                        StringBuilder health = new StringBuilder();
                        health.append("【").append(getString(R.string.crm_contract)).append("】");
                        health.append(mContractBillNo != null ? mContractBillNo : "");
                        mAssociatedBusinessTypeRl.setRightTextViewText(health.toString());
                    }

                    // The row label joins the expected date when present, the amount and the
                    // currency name. A zero date leaves only the amount part.
                    String mTVText = "";
                    if (parseObject.getExpect_backsection_date()>0){
                        mTVText = DateUtils.mDetailTime(parseObject.getExpect_backsection_date(), true);
                    }
                    String currency_name = parseObject.getCurrency_name();
                    mTVText = mTVText + " 预计回款 " + mExpectedRmAmount + " " + (StringUtils.isNotBlank(currency_name) ? currency_name : "");
                    mAssociatedExpectedRmRl .setRightTextViewText(mTVText);
                }
            } else if (requestCode == RQ_CODE_SALESMAN) {
                // The salesman picker returns parallel structures, a list of ids and an id-to-name
                // map; only the first id is used.
                List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
                HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                mSalesmanId = mHasSelectUserId.get(0);
                mSalesmanName = mHasSelectUser.get(mHasSelectUserId.get(0));
                mSalesManRl.setRightTextViewText(mSalesmanName);
            } else if (requestCode == 110) {
                Parameter parameter = data.getParcelableExtra("extra.param.obj.key");
                String businessAmount = data.getStringExtra(BusinessFragment.BUSINESS_AMOUNT);
                if (parameter != null) {
                    isFirstBusinessAndContract = false;
                    mContractId = 0;
                    mBusinessId = parameter.getId();
                    mBusinessName = parameter.getName();
                    StringBuilder health = new StringBuilder();
                    health.append("【商机】").append(mBusinessName);
                    mAssociatedBusinessTypeRl.setRightTextViewText(health.toString());
                    if (StringUtils.isNotBlank(businessAmount)) {
                        try {
                            double anInt = Double.parseDouble(businessAmount);
                            // The business amount string is multiplied by 10000 before it is
                            // shown and submitted. For example, "1.5" becomes "15000.0".
                            // Unparseable input leaves the amount unchanged.
                            String mAmount = (anInt * 10000) + "";
                            returnMoney = mAmount;
                            mReturnMoney.setRightTextViewText(mAmount);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            } else if (requestCode == 111) {
                // Request code 111 brings back a contract. It replaces any business, and stops
                // later auto-fill of the business or contract field.
                ParameterReturn parseObject = (ParameterReturn) data.getSerializableExtra("extra_intent_associated_string");
                if (parseObject != null) {
                    isFirstBusinessAndContract = false;
                    mBusinessId = 0;
                    mContractId = parseObject.getId();
                    mContractBillNo = parseObject.getBill_no();
                    StringBuilder health = new StringBuilder();
                    health.append("【").append(getString(R.string.crm_contract)).append("】");
                    mAssociatedBusinessTypeRl.setRightTextViewText(health.append(mContractBillNo).toString());

                    // The contract's expected return is applied while isFirstExpectedR is true.
                    // This row then shows only the amount, without the date and currency that the
                    // expected-return picker adds.
                    if (isFirstExpectedR && parseObject.getExpect_backsection_id() > 0) {
                        mExpectedRmId = parseObject.getExpect_backsection_id();
                        mExpectedRmAmount = parseObject.getExpect_backsection_amount() + "";
                        mAssociatedExpectedRmRl .setRightTextViewText(mExpectedRmAmount);
                    }
                    if (isFirstBusinessAndContract && parseObject.getId() > 0) {
                        mBusinessId = 0;
                        mContractId = parseObject.getId();
                        mContractBillNo = parseObject.getBill_no();
                        health = new StringBuilder();
                        health.append("【").append(getString(R.string.crm_contract)).append("】");
                        mAssociatedBusinessTypeRl.setRightTextViewText(health.append(mContractBillNo).toString());
                    }
                    // The contract's customer and project fill in only fields the user has not
                    // picked by hand.
                    if (isFirstCustomer && parseObject.getCustomer_id() > 0) {
                        mBackCusomerId = parseObject.getCustomer_id();
                        mBackCusomerName = parseObject.getCustomer_name();
                        mReturnCustomer.setRightTextViewText(mBackCusomerName);
                    }
                    if (isFirstProject && parseObject.getProject_id() > 0) {
                        mBackProjectId = parseObject.getProject_id();
                        mBackProjectName = parseObject.getProject_name();
                        mReturnProject.setRightTextViewText(mBackProjectName);
                    }
                }
            }else if (requestCode == 820){
                Bundle bundle = data.getExtras();
                MoneyAccountModel moneyAccountModel = (MoneyAccountModel) bundle.getSerializable("money_accounts_obtain");
                if (moneyAccountModel != null){
                    bankAccountName = moneyAccountModel.getName();
                    bankAccountId = moneyAccountModel.getId();
                    mRMoneyReceivedAccountLayout.setRightTextViewText(bankAccountName);
                }
            }else if (requestCode == 810){
                Bundle bundle = data.getExtras();
                MoneySpeciesModel moneySpeciesModel = (MoneySpeciesModel) bundle.getSerializable("money_species_obtain");
                if (moneySpeciesModel != null){
                    moneySpeciesName = moneySpeciesModel.getCurrency_name();
                    moneySpeciesKey = moneySpeciesModel.getCurrency_key();
                    mMoneySpeciesLayout.setRightTextViewText(moneySpeciesName);
                }
            }

        }


        // The second pass handles pickers whose data is read with null-guarded access.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == RQ_CODE_CUSTOMER) {
                    CustomerPassModel customerPassModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
                    if (customerPassModel != null) {
                        isFirstCustomer = false;
                        mBackCusomerName = customerPassModel.getCustomer_name();
                        mReturnCustomer.setRightTextViewText(mBackCusomerName);
                        mBackCusomerId = customerPassModel.getId();
                    }
                } else if (requestCode == RQ_CODE_PROJECT) {
                    // Choosing a project also brings its customer along unless the user has
                    // already picked a customer. The project pick itself always replaces the
                    // previous project.
                    ProjectPassModel projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
                    if (projectPassModel != null) {
                        isFirstProject = false;
                        mBackProjectName = projectPassModel.getProject_name();
                        mReturnProject.setRightTextViewText(mBackProjectName);
                        mBackProjectId = projectPassModel.getId();
                        CustomerPassModel customerPassModel = projectPassModel.getCustomerPassModel();
                        if (isFirstCustomer && customerPassModel != null) {
                            mBackCusomerName = customerPassModel.getCustomer_name();
                            mReturnCustomer.setRightTextViewText(mBackCusomerName);
                            mBackCusomerId = customerPassModel.getId();
                        }
                    }
                }else if (requestCode == 193){
                    String content = data.getStringExtra("extra.param.obj.key");
                    if (content != null) {
                        mReturnNotice.setRightTextViewText(content);
                    }
                }else if (requestCode == 840){
                    // An empty result clears the link: resultMoneyBillString becomes blank, so
                    // prepareParams merges nothing. Otherwise the row shows how many entries
                    // source_flow_data holds.
                    resultMoneyBillString = data.getStringExtra("extra.param.obj.key");
                    if (StringUtils.isNotBlank(resultMoneyBillString)){
                        JSONObject object = JSONObject.parseObject(resultMoneyBillString);
                        JSONArray jsonArray = JSON.parseArray(object.getString("source_flow_data"));
                        mMoneyBillLayout.setRightTextViewText(String.valueOf(jsonArray.size()));
                    }else {
                        mMoneyBillLayout.setRightTextViewText("");
                    }
                }

            }
        }
    }

    /**
     * The wheel's date string is stored as is. prepareParams parses it with the year-month-day
     * pattern, so the wheel must produce that same format.
     */
    WheelViewHelper.SelectCallBack mTimeSelectCallBack = new WheelViewHelper.SelectCallBack() {

        @Override
        public void dismissCallBack() {

        }

        @Override
        public void callback(String mTimeStr, int selectIndex) {
            mReturnMoneyTime = mTimeStr;
            mReturnTime.setRightTextViewText(mReturnMoneyTime + " " + DateUtils.dateStringToWeek(mReturnMoneyTime));
        }
    };

    /**
     * Each row check must return true for submission to go ahead. && stops at the first row that
     * fails, in the order listed, so only that row's check runs its feedback.
     */
    private boolean checkPostDataUsable() {
        return isItemEmpty(mReturnTime) && isItemEmpty(mReturnMoney) && isItemEmpty(mSalesManRl) && isItemEmpty(mReturnNotice) && isItemEmpty(mReturnProject)
                && isItemEmpty(mReturnCustomer) && isItemEmpty(mReturnPeople) && isItemEmpty(mMoneySpeciesLayout);
    }

    /**
     * Creates the record with the current parameters and the file list. A non-null response
     * deletes the draft this form came from and finishes with RESULT_OK. A null response only
     * dismisses the dialog.
     */
    private void createReturnMoney() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(NewReturnMoneyActivity.this, getString(R.string.is_posting));
        NetworkLayerApi.createReturnMoney(prepareParams(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort("创建成功");
                    DraftHelper.deleteDraftModel(mDraftTagId);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
                // Re-enabling the confirm button after a network error lets the user retry without
                // reopening the form.
                textView.setEnabled(true);
            }
        });
    }

    /**
     * Updates the edited record, then refreshes its cached copy in the local database from the
     * response. It finishes with RESULT_OK even when the response is null; only a network error
     * keeps the form open.
     */
    private void updateReturnMoney() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(NewReturnMoneyActivity.this, getString(R.string.is_posting));
        NetworkLayerApi.updateReturnMoney(prepareParams(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort("更新成功");
                    //更新本地缓存
                    long id = response.getLongValue("id");
                    // The cached flow is deleted by id and rebuilt from the response, rather than
                    // changed in place. A response without an id leaves the cache untouched.
                    if (id > 0) {
                        DbHandler.delete(MyFlow.class, id);
                        MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                        DbHandler.add(myFlow);
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
                textView.setEnabled(true);
            }
        });
    }

    /**
     * Builds the request map shared by create, update and draft saving. Its contents depend on the
     * mode and on which associations are set.
     */
    private Map<String, Object> prepareParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (mPostId > 0) {
            params.put("post_id", mPostId);
            if (mMyFlow != null) {
                MyUser user = mMyFlow.getUser();
                // other_edit is sent when the record's author differs from the current user id in
                // preferences; a record without a user never sets it.
                if (user != null && user.getId() != (Long) PreferencesUtils.getPreferenceValue(
                        "iworker.userid", 0L)) {
                    params.put("other_edit", true);
                }
            }
            // Attachment ids already on the server are sent only on edit; new files travel
            // separately as file items in the network call.
            params.put("attach_ids", com.alibaba.fastjson.JSON.toJSONString(mLoadFileAndImageView.getServiceFileItems()));
            params.put("action", "edit_backsection");
        } else {
            params.put("action", "add_backsection");
        }
        // The displayed date is parsed back with the same pattern used to display it, and the
        // parsed value is divided by 1000. For example, a parsed 86400000 is sent as 86400.
        long backDateStr = DateUtils.format(mReturnMoneyTime, "yyyy年M月d日") / 1000;
        params.put("back_date", backDateStr);
        params.put("amount", returnMoney);
        params.put("customer_id", mBackCusomerId);
        params.put("note", mReturnNotice.getText());
        params.put("project_id", mBackProjectId);
        params.put("saler_id", mSalesmanId);
        params.put("relation_workflow", mFlowListData);
        // 币种
        params.put("currency_name",moneySpeciesName);
        params.put("currency_key",moneySpeciesKey);
        // 收款账户
        params.put("receive_account",bankAccountName);
        params.put("receive_account_id",bankAccountId);

        // The bill JSON's keys are merged at the top level, so source_flow_no and source_flow_data
        // become request fields of their own. Any key in it that matches a field set above
        // replaces that field.
        if (StringUtils.isNotBlank(resultMoneyBillString)) {
            JSONObject billJson = JSON.parseObject(resultMoneyBillString);
            params.putAll(billJson);
        }

        if (mExpectedRmId > 0) {
            params.put("expect_backsection_id", mExpectedRmId);
        }
        // The business takes precedence: biz_type 1 sends the business id and biz_type 2 the
        // contract id. With both at 0, no biz fields are sent.
        if (mBusinessId > 0) {
            params.put("biz_type", 1);
            params.put("biz_value", mBusinessId);
        } else if (mContractId > 0) {
            params.put("biz_type", 2);
            params.put("biz_value", mContractId);
        }
        // Audit fields are added only when the auditor row is visible and filled; a hidden row
        // sends no auditor even if mUserids still holds one.
        if (mReturnPeople.getVisibility() == View.VISIBLE && StringUtils.isNotBlank(mReturnPeople.getText())) {
            params.put("is_need_audit", 1);
            params.put("auditor_id", mUserids);
        }


        return params;
    }

    /**
     * Applies one configured row. A hidden row is only hidden, and a visible required row gets the
     * red marker. The marker is only ever turned on here, never off.
     */
    private void setViewVisibleAndMustInput(ContentRelativeLayout view,
                                            boolean isVisible,  boolean isMustInput) {
        if (isVisible) {
            if (isMustInput) {
                view.setLeftRedTvVisible(true);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void openFinanceModel(boolean isOpen) {
        // The receiving-account row appears only while the finance module is reported open. The
        // account fields are still sent when the row is hidden.
        mRMoneyReceivedAccountLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the server form configuration. The auditor row is shown and required when
     * is_must_check is 1 and hidden otherwise. Each named base config then sets one row's
     * visibility and required marker. Config names not listed here leave their rows unchanged.
     */
    @Override
    public void setBackConfig(SendBackConfig sendBackConfig) {
        if (sendBackConfig.getIs_must_check() == 1) {
            mReturnPeople.setLeftRedTvVisible(true);
            mReturnPeople.setVisibility(View.VISIBLE);
        } else {
            mReturnPeople.setVisibility(View.GONE);
        }
        RealmList<SendBackBaseConfig> baseConfigs = sendBackConfig.getBack_base_config();
        // Module permissions are checked only after the loop, so a disabled module hides its row
        // even when the config asks to show it.
        for (SendBackBaseConfig mBackBaseConfigModel : baseConfigs) {
            boolean isVisible = mBackBaseConfigModel.is_show();
            boolean mustInput = mBackBaseConfigModel.isMust_input();
            if (mBackBaseConfigModel.getName().equals("back_note")) {
                setViewVisibleAndMustInput(mReturnNotice, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_customer")) {
                setViewVisibleAndMustInput(mReturnCustomer, isVisible, mustInput);
                // A visible customer row also shows the linked-bill row, since bill linking needs
                // a customer. Hiding the customer does not hide that row here; only the permission
                // check below does.
                if (isVisible){
                    mMoneyBillLayout.setVisibility(View.VISIBLE);
                }
            } else if (mBackBaseConfigModel.getName().equals("back_project")) {
                setViewVisibleAndMustInput(mReturnProject, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_saler")) {
                setViewVisibleAndMustInput(mSalesManRl, isVisible, mustInput);
            } else if (mBackBaseConfigModel.getName().equals("back_worker")) {
                // The back_worker entry controls the business-type association row.
                setViewVisibleAndMustInput(mAssociatedBusinessTypeRl, isVisible, mustInput);
            }
        }
        if (!PermissionUtils.isModuleVisible("project.status.disable")) {
            mReturnProject.setVisibility(View.GONE);
        }
        // Without the customer module, the customer row and the linked-bill row are hidden
        // together, keeping the rule that bills need a customer.
        if (!PermissionUtils.isModuleVisible("customer.status.disable")) {
            mReturnCustomer.setVisibility(View.GONE);
            mMoneyBillLayout.setVisibility(View.GONE);
        }
        if (!PermissionUtils.isModuleVisible("customer.business.disable")) {
            mReturnBusiness.setVisibility(View.GONE);
        }
    }

    /**
     * When a return-money draft already exists, asks whether to use it. Accepting hands off to
     * DraftHelper.stagMessage, and the draft chosen there returns through request code 232.
     */
    private void judgeCache(){
        boolean isCache = DraftHelper.compareDraftData(DraftHelper.DraFtType.returnMoney);
        if (isCache){
            PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify),
                    getString(R.string.is_create_task_no_return_money_flow), new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {
                            DraftHelper.stagMessage(NewReturnMoneyActivity.this, DraftHelper.DraFtType.returnMoney);
                        }

                        @Override
                        public void onNegativeInvoke() {
                        }
                    });
        }
    }

    /**
     * Fetches the base currency for new records and fills the currency name, key and row from the
     * response. It is called only in create mode; edit mode keeps the record's own currency.
     */
    private void getSpeciesInfo(){
        CreateReturnMoneyPresenter.getBasicCurrency(new CallBack<JSONObject>() {
            @Override
            public void callBack(JSONObject request) {
                // The callback writes the currency fields whenever the response arrives. If it
                // arrives after the user has picked another currency, the pick is replaced.
                moneySpeciesName = request.getString("currency_name");
                moneySpeciesKey = request.getString("currency_key");
                mMoneySpeciesLayout.setRightTextViewText(moneySpeciesName);
            }
        });

    }
}
