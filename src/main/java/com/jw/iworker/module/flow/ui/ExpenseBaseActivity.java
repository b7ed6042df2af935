/*
 * Builds the screen for creating or editing an expense flow of type "afr". Views are bound in
 * initView and wired in initEvent. initData reads intent extras to preset associations and shared
 * files, and fetches the approval flow config when the flow has no id yet. For an existing flow,
 * initWidgeView fills the form from a MyFlow. Cost rows in CostDetailLayout report type and date
 * clicks through callbacks; these open wheel pickers whose picks go back to the row as
 * CostDetailEvenModel values, the same model EventBus delivers. Per-level executor picks are
 * collected in mExecuterMap from SelectDGOUserActivity results, and checkParameter validates
 * everything before submission.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CreateFlowConfigHelper;
import com.jw.iworker.db.Helper.EntrysModelHelper;
import com.jw.iworker.db.model.New.FlowTypeModel;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.flow.ui.helper.CostApplyHelper;
import com.jw.iworker.module.flow.ui.helper.FlowAuditConfigHelper;
import com.jw.iworker.module.flow.ui.helper.FlowConfigHelper;
import com.jw.iworker.module.flow.ui.model.CostDetailEvenModel;
import com.jw.iworker.module.flow.ui.model.CostDetailModel;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfig;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfigEntry;
import com.jw.iworker.module.flow.ui.model.EntrysModel;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.flow.ui.widget.CreateCustomFlowLayout;
import com.jw.iworker.module.flow.ui.widget.ProcessDescriptionLayout;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.wheel.CostDetailWheelViewHelper;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.CostDetailLayout;
import com.jw.iworker.widget.CustomerFlowLayout;
import com.jw.iworker.widget.TextViewUtils;
import com.jw.iworker.widget.relativeUtils.TitleLinearLayout;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own clicks for the department and flow rows, which initEvent registers on this; the
 * flow row's listener may later be replaced by setFlowEntry or setMyFlowAudit.
 */
public class ExpenseBaseActivity extends CreateBaseActivity implements View.OnClickListener{
	public AtEditText mAtEditText;
	public CostDetailLayout costDetailLayout;
    public View mBottomLayout;
    public CreateCustomFlowLayout createCustomFlowLayout;
    public ProcessDescriptionLayout processDescriptionLayout;
    public ContentRelativeLayout mDepartmentLayout,mApprovalFlowLayout,mCostAllMoneyLayout;
    public CostDetailLayout.CostTypeCallBack costTypeCallBack;
    public CostDetailLayout.CostMoenyCallBack costMoenyCallBack;
    //记录所有费用的钱数
    public String mExpendAllMoneyStr = "0.00";
    /**
     * mOrgSelectId is the chosen paying organization; mOrgId is the signed-in user's organization
     * from getUserDB, used by translateDates to preselect an entry when nothing is chosen yet.
     */
    public long mOrgSelectId,mOrgId;
    public String mOrgSelectName;
    /**
     * Options for the department picker, rebuilt by translateDates and sorted by each
     * organization's order; the department row shows a toast instead of a picker while this is
     * empty.
     */
    public List<SingleSelectInfo> mSingleSelectOrgData = new ArrayList<>();
    public String mSendUrl = "";
    /**
     * Stays null until requestFlowConfig gets a response; it then feeds the flow row and the
     * executor rows.
     */
    public List<CreateFlowConfigEntry> mFlowConfigEntry;
	/**
	 * Read from the TO_AFR intent extra, defaulting to false.
	 */
	public boolean isAfr = false;
    protected long createUserId;
    /**
     * Level of the executor row last clicked; -1 until executeToClick runs, and read back in
     * onActivityResult to know which row the picked user belongs to.
     */
    private int mEntryLevel = -1;
    /**
     * Zero means a new flow, which is the only case where initData requests the flow config;
     * initWidgeView overwrites it with the loaded flow's id.
     */
    public long postId;

    /**
     * Intent extra key whose boolean value initData stores in isAfr.
     */
    public static final String TO_AFR = "turn_to_afr";
    @Override
    protected int getActivityTag() {
        return R.integer.NewExpenseActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_new_expense_layout;
    }

    @Override
    protected void initView() {
        mAtEditText = (AtEditText) getViewById(R.id.atEditText);
        costDetailLayout = (CostDetailLayout) getViewById(R.id.cost_detail_layout);
        mBottomLayout = getViewById(R.id.bottom_view);
        mDepartmentLayout = (ContentRelativeLayout)getViewById(R.id.expense_depatrment);
        mApprovalFlowLayout = (ContentRelativeLayout)getViewById(R.id.expense_flow);
        mCostAllMoneyLayout = (ContentRelativeLayout) getViewById(R.id.expense_all_money);
		mExecuterLayout = (TitleLinearLayout) getViewById(R.id.act_executer_layout);
		mAddExecuterLayout = (LinearLayout) getViewById(R.id.act_executer_add_layout);
        createCustomFlowLayout = (CreateCustomFlowLayout) getViewById(R.id.expense_custom_ly);
        processDescriptionLayout = (ProcessDescriptionLayout) getViewById(R.id.expense_process_description);

        // The total row is display only: grey text, no arrow, and hidden until
        // setAllMoneyVisibility finds more than one cost row.
        mCostAllMoneyLayout.setRightTextColor(getResources().getColor(TextViewUtils.grey3_999999));
        mCostAllMoneyLayout.setShowArrow(false);
        mCostAllMoneyLayout.setVisibility(View.GONE);

        // Registers the project, customer, business and flow associations with null, before
        // initData and initWidgeView add preset values through the same helper.
        associateLayoutHelper.addProject(null);
        associateLayoutHelper.addCustomer(null);
        associateLayoutHelper.addBusiness(null);
        associateLayoutHelper.addFlow(null);
    }

    protected void setAllMoneyVisibility()
    {
        Map<Integer, CostDetailModel> allControlsData =  costDetailLayout.getAllControlsData();
        mCostAllMoneyLayout.setVisibility(allControlsData.size() > 1 ?  View.VISIBLE : View.GONE);
    }
	
	@Override
	protected void initEvent() {
		setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        mDepartmentLayout.setOnClickListener(this);
        mApprovalFlowLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
        // Loads mOrgId first, because translateDates compares organizations against it to pick the
        // default department.
        getUserDB();
        // Three separate picker helpers, so the type, start date and end date dialogs each keep
        // their own row tag and callback.
        mWheelTypeViewHelper = new CostDetailWheelViewHelper(this, mBottomLayout);
        mWheelStartTimeViewHelper = new CostDetailWheelViewHelper(this, mBottomLayout);
        mWheelEndTimeViewHelper = new CostDetailWheelViewHelper(this, mBottomLayout);
		mTypeList = CostApplyHelper.initCostTypeInfomation();
		Intent intent = getIntent();
        // Missing extra gives 0, which is treated as a new flow; an edited flow gets its audit
        // chain from MyFlow in setMyFlowAudit instead of the server config.
        postId = intent.getLongExtra("extra.param.id.key", 0);
		isAfr = intent.getBooleanExtra(ExpenseBaseActivity.TO_AFR, false);
        if(postId == 0) {
            requestFlowConfig();
        }
        // apptype_groupid wins; apptype_postid is used only while group_id is still 0, e.g. no
        // group extra and post id 42 gives 42, while group id 5 keeps 5. Because of the hasExtra
        // guards the -1 defaults are never taken, and with neither extra the id stays 0.
        long group_id = 0;
        String apptyName = "";
        if (intent.hasExtra("apptype_groupid"))
            group_id = intent.getLongExtra("apptype_groupid", -1);
        if (intent.hasExtra("apptype_postid")) {
            if(group_id==0) {
                group_id = intent.getLongExtra("apptype_postid", -1);
            }
        }
        if (intent.hasExtra("apptype_name")) {
            apptyName = intent.getStringExtra("apptype_name");
        }
        // Association kind 0 presets a project, 1 a customer and 2 a business with the id and name
        // above; any other value adds nothing.
        if (intent.hasExtra("relecance_apptype")) {
            int mApptype = intent.getIntExtra("relecance_apptype", -1);
            switch (mApptype) {
                case 0:
                    associateLayoutHelper.addProject(group_id, apptyName);
                    break;
                case 1:
                    associateLayoutHelper.addCustomer(group_id, apptyName);
                    break;
                case 2:
                    associateLayoutHelper.addBusiness(group_id, apptyName);
                    break;
                default:
                    break;
            }

        }
        if (intent.hasExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE)) {
            associateLayoutHelper.addFlowString(intent.getStringExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE));
        }

        // Files shared into the app arrive as a map: a picture share type adds the list as
        // pictures, a file share type adds it as files, and a non-Integer type or a non-ArrayList
        // list is ignored.
        if(intent.hasExtra("param")){
            Map sendParam = (Map<String,Object>)intent.getSerializableExtra("param");
            if(sendParam!=null) {
                Object shareType = sendParam.get(FileShareActivity.SHARE_TYPE);
                Object filesArrayStr=sendParam.get(FileShareActivity.FILE_LIST);
                if(shareType!=null && shareType instanceof Integer){
                    if((Integer)shareType ==FileShareActivity.SHARE_TYPE_PICTURE){
                        if(filesArrayStr!=null && filesArrayStr instanceof ArrayList) {
                            mLoadFileAndImageView.addPictureItemts((ArrayList) filesArrayStr);
                        }
                    }else if((Integer)shareType ==FileShareActivity.SHARE_TYPE_FILE){
                        if(filesArrayStr!=null && filesArrayStr instanceof ArrayList){
                            mLoadFileAndImageView.addFileItemts((ArrayList) filesArrayStr);
                        }
                    }
                }
            }
        }
		// Each cost row passes its own view tag, so the picker result can be routed back to the
		// same row through costCallBack.
		costTypeCallBack = new CostDetailLayout.CostTypeCallBack() {
			
			@Override
			public void clickTypeCallBack(String viewTag, int typeId) {
                getSelectType(viewTag,typeId);
			}
			
			@Override
			public void clickStartTimeCallBack(String viewTag, String startTime) {
                getStartSelectTime(viewTag,startTime);
			}
			
			@Override
			public void clickEndTimeCallBack(String viewTag, String endTime) {
                getEndSelectTime(viewTag,endTime);
			}
		};
        costMoenyCallBack = new CostDetailLayout.CostMoenyCallBack() {
            // Runs on every change to the row amounts: it first re-evaluates the total row's
            // visibility, then stores and shows the total formatted by ErpUtils.getThousands with
            // two digits. An exception is only printed, leaving the previous text on screen.
            @Override
            public void sendCostMoneyBack(double money) {
                setAllMoneyVisibility();
                try {
                    mExpendAllMoneyStr = String.valueOf(money);
                    mCostAllMoneyLayout.setRightTextViewText("¥  "+ ErpUtils.getThousands(money,2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        costDetailLayout.setCostTypeCallBack(costTypeCallBack);
        costDetailLayout.setCostMoenyCallBack(costMoenyCallBack);
	}

    /**
     * Looks up the signed-in user by the id stored under "iworker.userid" (0 when absent); if no
     * record or a null record is found, mOrgId keeps its previous value, 0 on first use.
     */
    private void getUserDB(){
        List<MyUser> mUser = DbHandler.findResultByNameValue(MyUser.class,"id",
                (Long) PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0L)));
        if(CollectionUtils.isNotEmpty(mUser)){
            if(mUser.get(0)!=null) {
                mOrgId = mUser.get(0).getOrg_id();
            }
        }

    }
	
	@Override
	protected void onResume()
	{
		super.onResume();
		startEventBus();
	}
	
	private void startEventBus()
	{
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Fills the form from an existing flow: id, files, pictures, text, associations, cost rows and
	 * audit chain. The paying organization is applied only when its id is above 0, so a flow
	 * without one leaves the department row untouched.
	 */
	protected void initWidgeView(final MyFlow mFlowDetailsInfo){
        postId = mFlowDetailsInfo.getId();
        mLoadFileAndImageView.addFiles(mFlowDetailsInfo.getFiles());
        mLoadFileAndImageView.addPictures(mFlowDetailsInfo.getPictures());
        // Shows whatever mExpendAllMoneyStr holds at this moment, "0.00" unless a money callback
        // has already run.
        mCostAllMoneyLayout.setRightTextViewText(mExpendAllMoneyStr);
        if(mFlowDetailsInfo.getPay_org_id()>0){
            mOrgSelectId = mFlowDetailsInfo.getPay_org_id();
            mOrgSelectName = mFlowDetailsInfo.getPay_org_name();
            mDepartmentLayout.setRightTextViewText(mOrgSelectName);
        }
		mAtEditText.setEditText(mFlowDetailsInfo.getText());
        if(mFlowDetailsInfo.getCustomer()!=null){
            associateLayoutHelper.addCustomer(mFlowDetailsInfo.getCustomer());
        }
        if(mFlowDetailsInfo.getProject()!=null){
            associateLayoutHelper.addProject(mFlowDetailsInfo.getProject());
        }
        if(mFlowDetailsInfo.getBusiness() != null){
            associateLayoutHelper.addBusiness(mFlowDetailsInfo.getBusiness());
        }
        if(StringUtils.isNotBlank(mFlowDetailsInfo.getRelation_workflow())){
            associateLayoutHelper.addFlow(mFlowDetailsInfo);
        }
        setEntryValue(mFlowDetailsInfo.getEntry());
		mFlowDetailsInfo.getAudit_entrys();
        setMyFlowAudit(mFlowDetailsInfo);
	}

    /**
     * For a loaded flow the flow row shows a fixed label and, when no audit entries exist, a fixed
     * "not configured" text while keeping the listener from initEvent. Otherwise it replaces that
     * listener with one that opens FlowImageActivity at the flow's current level. The audit list
     * goes through the application object rather than the intent.
     */
    private void setMyFlowAudit(final MyFlow mFlowDetailsInfo) {
        final RealmList<MyFlowAudit> audit_entrys = mFlowDetailsInfo.getAudit_entrys();
        final FlowAuditConfigHelper configHelper = new FlowAuditConfigHelper(audit_entrys,activity);
        mApprovalFlowLayout.setLeftTextViewText("流程图");
        if(!CollectionUtils.isNotEmpty(audit_entrys)) {
            mApprovalFlowLayout.setRightTextViewText("未配置");
        }else{
            String mCustonerName = configHelper.getFlowImageNameStr();
            mApprovalFlowLayout.setRightTextViewText(mCustonerName);
            mApprovalFlowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CollectionUtils.isNotEmpty(audit_entrys)) {
                        List<MyFlowAudit> mListAuditEntrys= configHelper.getCustomerLeave();
                        if(mListAuditEntrys!=null) {
                            Intent intent = new Intent(activity, FlowImageActivity.class);
                            intent.putExtra("level", configHelper.getAllLevle());
                            intent.putExtra("currentlevel", mFlowDetailsInfo.getCurrent_level());
                            IworkerApplication.getInstance().setFlowMyFlowAudit(audit_entrys);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置费用明细的值。
     */
    public void setEntryValue(RealmList<MyExpenseDetail> expenseDetails){
        // Rows are keyed by their index in expenseDetails. A row whose parsing throws, such as
        // non-numeric dates or amount, is skipped, so keys can have gaps: rows 0 and 2 valid with
        // row 1 failing gives keys {0, 2}. A null list still passes an empty map and re-checks the
        // total row.
        Map<Integer,CostDetailModel> controlsValueMap = new HashMap<>();
        if(expenseDetails != null){
            int size = expenseDetails.size();
            for (int i = 0;i < size;i++){
                try {
                    MyExpenseDetail myExpenseDetail = expenseDetails.get(i);
                    CostDetailModel costDetailModel = new CostDetailModel();
                    // The hint name is left blank, so checkParameter's error toasts for loaded
                    // rows begin with an empty name.
                    costDetailModel.setHintName("");
                    String feeType = myExpenseDetail.getAfr_fee_type();
                    // The "afr" fee type JSON is preferred and the fee-apply type is the fallback,
                    // each read as an object with "id" and "name"; with both blank the row keeps
                    // the model's default type id, which checkParameter rejects if it is not above
                    // 0.
                    if(StringUtils.isNotBlank(feeType)){
                        JSONObject typeObject = JSONObject.parseObject(feeType);
                        costDetailModel.setCostTypeId(typeObject.getInteger("id"));
                        costDetailModel.setCostTypeName(typeObject.getString("name"));
                    }else{
                        String feeapplyType = myExpenseDetail.getFeeapply_fee_type();
                        if(StringUtils.isNotBlank(feeapplyType)){
                            JSONObject typeObject = JSONObject.parseObject(feeapplyType);
                            costDetailModel.setCostTypeId(typeObject.getInteger("id"));
                            costDetailModel.setCostTypeName(typeObject.getString("name"));
                        }
                    }
                    String startTime = myExpenseDetail.getBegin_date();
                    String endTime = myExpenseDetail.getEnd_date();
                    // Stored dates are numeric text; they are formatted with the same pattern that
                    // checkParameter later parses back to compare start and end.
                    costDetailModel.setCostStartTime(DateUtils.format(Double.parseDouble(startTime), "yyyy年M月d日"));
                    costDetailModel.setCostEndTime(DateUtils.format(Double.parseDouble(endTime), "yyyy年M月d日"));
                    costDetailModel.setCostUse(myExpenseDetail.getUsage());
                    costDetailModel.setCostNote(myExpenseDetail.getRemark());
                    costDetailModel.setCostMoney(Double.parseDouble(myExpenseDetail.getAmount()));
                    controlsValueMap.put(i,costDetailModel);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        costDetailLayout.setControlsValue(controlsValueMap);
        setAllMoneyVisibility();
    }
	
	/**
	 * Delivered on the main thread, so it can touch the row views directly; it feeds the rows the
	 * same way the picker callbacks below do.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CostDetailEvenModel costDetailEvenModel)
	{
		if(costDetailEvenModel != null)
		{
			costDetailLayout.initDataToControls(costDetailEvenModel);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        unregisterEventBus();
        DbHandler.deleteDB(FlowTypeModel.class);
	}

    private void unregisterEventBus()
    {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            case R.id.expense_depatrment:
                if(!CollectionUtils.isEmpty(mSingleSelectOrgData)) {
                    WheelViewHelper mWheelViewHelper = new WheelViewHelper(this, mBottomLayout);
                    mWheelViewHelper.setSingleSelectStrings(mSingleSelectOrgData);
                    mWheelViewHelper.setTime("", 1, 2);
                    mWheelViewHelper.setCallBack(mSingleOrgSelectCallBack);
                    mWheelViewHelper.showSelectDialog();
                }else{
                    ToastUtils.showShort(getResources().getString(R.string.get_cost_type_error_message));
                }
                break;
            case R.id.expense_flow:
                if(CollectionUtils.isNotEmpty(mFlowConfigEntry)) {
                    List<MyFlowAudit> mListAuditEntrys= new ArrayList<>();
                    for(CreateFlowConfigEntry mEntry :mFlowConfigEntry) {
                        if (CollectionUtils.isNotEmpty(mEntry.getAudit_user())) {
                            for (MyUser mUserModel : mEntry.getAudit_user()) {
                                MyFlowAudit mAuditEntrys = new MyFlowAudit();
                                mAuditEntrys.setAudit_type(mEntry.getAudit_type());
                                mAuditEntrys.setLevel(mEntry.getLevel());
                                mAuditEntrys.setUser(mUserModel);
                                mAuditEntrys.setState(0);
                                mListAuditEntrys.add(mAuditEntrys);
                            }
                        }
                    }
                    Intent intent = new Intent(this, FlowImageActivity.class);
                    intent.putExtra("level", mFlowConfigEntry.size());
                    intent.putExtra("currentlevel", 0);
                    IworkerApplication.getInstance().setFlowMyFlowAudit(mListAuditEntrys);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Dismisses any dialog this helper already shows, tags it with the row, presets the row's
     * current start time and routes the pick to mTimeSelectCallBack; getEndSelectTime does the
     * same with its own helper.
     */
    private void getStartSelectTime(String viewTag, String mStartTime){
        mWheelStartTimeViewHelper.disSelectDialog();
        mWheelStartTimeViewHelper.setCostItemTag(viewTag);
        mWheelStartTimeViewHelper.setTime(mStartTime, 3, 1);
        mWheelStartTimeViewHelper.setCostSelectCallBack(mTimeSelectCallBack);
        mWheelStartTimeViewHelper.showSelectDialog();
    }
    private void getEndSelectTime(String viewTag,String mEndTime){
        mWheelEndTimeViewHelper.disSelectDialog();
        mWheelEndTimeViewHelper.setCostItemTag(viewTag);
        mWheelEndTimeViewHelper.setTime(mEndTime, 3, 1);
        mWheelEndTimeViewHelper.setCostSelectCallBack(mTimeSelectCallBack);
        mWheelEndTimeViewHelper.showSelectDialog();
    }
    /**
     * Builds the type options from mTypeList, marking the option whose id equals typeId. When
     * typeId is not above 0 the first option is marked instead: with options A(3), B(5), typeId 0
     * marks A and typeId 5 marks B. A positive typeId that matches no option marks nothing, and a
     * null or empty list shows a toast instead of the picker.
     */
    private void getSelectType(String viewTag,int typeId){
        if(mTypeList!=null){
            mSingleSelectData = new ArrayList<>();
            for(int i=0;mTypeList!=null&&i<mTypeList.size();i++) {
                MyBusinessPhase option = mTypeList.get(i);
                SingleSelectInfo mSingleSelectInfo;
                if(typeId>0) {
                        if(typeId==option.getId()) {
                            mSingleSelectInfo = new SingleSelectInfo(option.getName(),
                                    option.getId(), true);
                            typeId = option.getId();
                        }else{
                            mSingleSelectInfo = new SingleSelectInfo(option.getName(),
                                    option.getId(), false);
                        }
                }
                else{
                    if(i==0) {
                        mSingleSelectInfo = new SingleSelectInfo(option.getName(),
                                option.getId(), true);
                        typeId = option.getId();
                    }else {
                        typeId = option.getId();
                        mSingleSelectInfo = new SingleSelectInfo(option.getName(),
                                typeId, false);
                    }
                }
                mSingleSelectData.add(mSingleSelectInfo);
            }
            if(!CollectionUtils.isEmpty(mSingleSelectData)) {
                mWheelTypeViewHelper.setCostItemTag(viewTag);
                mWheelTypeViewHelper.setSingleSelectStrings(mSingleSelectData);
                mWheelTypeViewHelper.setTime("", 1, 2);
                mWheelTypeViewHelper.setCostSelectCallBack(mSingleSelectCallBack);
                mWheelTypeViewHelper.showSelectDialog();
            }else{
                ToastUtils.showShort(getResources().getString(R.string.get_cost_type_error_message));
            }
        }else{
            ToastUtils.showShort(getResources().getString(R.string.get_cost_type_error_message));
        }
    }
    /**
     * Takes the id and name at the picked index, then marks every option with that same name as
     * selected and the rest as not, and shows the name on the department row. Any exception, such
     * as an index outside the list, is printed and the previous choice stays.
     */
    WheelViewHelper.SelectCallBack mSingleOrgSelectCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            try {
                int size = mSingleSelectOrgData.size();
                mOrgSelectId = mSingleSelectOrgData.get(selectIndex).getId();
                mOrgSelectName = mSingleSelectOrgData.get(selectIndex).getName();
                for(int i=0;i<size;i++){
                    if(StringUtils.isNotBlank(mOrgSelectName) && mOrgSelectName.equals(mSingleSelectOrgData.get(i).getName())){
                        mSingleSelectOrgData.get(i).setSelected(true);
                        mDepartmentLayout.setRightTextViewText(mOrgSelectName);
                    }else{
                        mSingleSelectOrgData.get(i).setSelected(false);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void dismissCallBack() {

        }
    };
    /**
     * Only costCallBack is used: it hands the picked time text to the row identified by costTag.
     */
    CostDetailWheelViewHelper.CostSelectCallBack mTimeSelectCallBack = new CostDetailWheelViewHelper.CostSelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {

        }

        @Override
        public void dismissCallBack() {

        }

        @Override
        public void costCallBack(String costTag, String mTimeStr, int selectIndex) {
            CostDetailEvenModel costDetailEvenModel = new CostDetailEvenModel();
            costDetailEvenModel.setLayoutTag(costTag);
            costDetailEvenModel.setLayoutValue(mTimeStr);
            if(costDetailLayout!=null) {
                costDetailLayout.initDataToControls(costDetailEvenModel);
            }
        }
    };
    /**
     * Re-marks the selection by name like the organization picker, then sends the row a JSON
     * string with "type_id" and "type_name" as its value; picking the second of options A(3) and
     * B(5) sends type_id 5 and type_name B.
     */
    CostDetailWheelViewHelper.CostSelectCallBack mSingleSelectCallBack = new CostDetailWheelViewHelper.CostSelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
        }

        @Override
        public void dismissCallBack() {

        }

        @Override
        public void costCallBack(String costTag, String mTimeStr, int selectIndex) {
            int size = mSingleSelectData.size();
            int mExpenseTypeId = mSingleSelectData.get(selectIndex).getId();
            String mExpenseTypeName = mSingleSelectData.get(selectIndex).getName();
            for(int i=0;i<size;i++){
                if(StringUtils.isNotBlank(mExpenseTypeName) && mExpenseTypeName.equals(mSingleSelectData.get(i).getName())){
                    mSingleSelectData.get(i).setSelected(true);
                }else{
                    mSingleSelectData.get(i).setSelected(false);
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type_id",mExpenseTypeId);
            jsonObject.put("type_name",mExpenseTypeName);
            CostDetailEvenModel costDetailEvenModel = new CostDetailEvenModel();
            costDetailEvenModel.setLayoutTag(costTag);
            costDetailEvenModel.setLayoutValue(jsonObject.toJSONString());
            if(costDetailLayout!=null) {
                costDetailLayout.initDataToControls(costDetailEvenModel);
            }
        }
    };
	
    /**
     * Created in initData and reused for every row, so each dialog is retagged before it is shown.
     */
    public CostDetailWheelViewHelper mWheelStartTimeViewHelper,mWheelEndTimeViewHelper,mWheelTypeViewHelper;
    public List<SingleSelectInfo> mSingleSelectData;
    public List<MyBusinessPhase> mTypeList;

    /**
     * Sent as the "type" parameter of the flow config request; a subclass can override it to ask
     * for another flow type.
     */
    public String getTypeString() {
        return "afr";
    }

    /**
     * On a non-null response it parses the config, keeps its entries and builds both the flow row
     * and the executor rows from them. Errors are ignored, so the flow row keeps its initial state
     * and mFlowConfigEntry stays null.
     */
    private void requestFlowConfig() {
        Map<String, Object> mConfigParamter = new HashMap<>();
        mConfigParamter.put("type", getTypeString());
        NetworkLayerApi.requestFlowConfig(mConfigParamter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    CreateFlowConfig createFlowConfig = CreateFlowConfigHelper.configPartWithJson(response);
                    mFlowConfigEntry = createFlowConfig.getEntrys();
                    setFlowEntry(mFlowConfigEntry);
                    setExecutorLayout(mFlowConfigEntry);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
    /**
     * Same as setMyFlowAudit, but for a new flow: the image opens at level 0 and also receives the
     * number of audit entries as "dataSize".
     */
    private void setFlowEntry(final List<CreateFlowConfigEntry> mEntrysModel) {
        final FlowConfigHelper configHelper = new FlowConfigHelper(mEntrysModel,activity);
        mApprovalFlowLayout.setLeftTextViewText("流程图");
        if(!CollectionUtils.isNotEmpty(mEntrysModel)) {
            mApprovalFlowLayout.setRightTextViewText("未配置");
        }else{
            String mCustonerName = configHelper.getFlowImageNameStr();
            mApprovalFlowLayout.setRightTextViewText(mCustonerName);
            mApprovalFlowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CollectionUtils.isNotEmpty(mEntrysModel)) {
                        List<MyFlowAudit> mListAuditEntrys= configHelper.getCustomerLeave();
                        if(mListAuditEntrys!=null) {
                            Intent intent = new Intent(activity, FlowImageActivity.class);
                            intent.putExtra("level", configHelper.getAllLevle());
                            intent.putExtra("currentlevel", 0);
                            intent.putExtra("dataSize",mListAuditEntrys.size());
                            IworkerApplication.getInstance().setFlowMyFlowAudit(mListAuditEntrys);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }
    /**
     * Adds one clickable row for each entry with audit type 11 and seeds mExecuterMap with -1 for
     * its level, marking it as not yet chosen. getExecuterArray rejects any level still at or
     * below 0. The row tag is the entry, so a click knows its level and audit scope. The executor
     * section is shown only when at least one such row exists.
     */
    private void setExecutorLayout(List<CreateFlowConfigEntry> mEntrysModel) {
        if (CollectionUtils.isNotEmpty(mEntrysModel)) {
            for (EntrysModel entrysModel : mEntrysModel) {
                if (entrysModel == null)
                    continue;
                if (entrysModel.getAudit_type() == 11) {
                    if(mExecuterMap==null) {
                        mExecuterMap = new HashMap<>();
                    }
                    if(mHasSelecdName==null){
                        mHasSelecdName = new HashMap<>();
                    }
                    // Entries sharing a level overwrite one map key, so two rows can share a
                    // single pick.
                    mExecuterMap.put(entrysModel.getLevel(), -1l);
                    CustomerFlowLayout mExecutorModel = new CustomerFlowLayout(getBaseContext());
                    mExecutorModel.setTag(entrysModel);
                    mExecutorModel.setLeftText(getString(R.string.act_di) + entrysModel.getLevel() + getString(R.string.act_flow_audit));
                    mExecutorModel.setRightTextHint(getString(R.string.is_pleaseSelect));
                    mExecutorModel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        EntrysModel model = (EntrysModel) v.getTag();
                        if (model != null) {
                            executeToClick(model.getLevel(), model.getAudit_scope());
                        }
                        }
                    });
                    mAddExecuterLayout.addView(mExecutorModel);
                    mExecutorListView.add(mExecutorModel);
                }
            }
        }
        if(CollectionUtils.isEmpty(mExecutorListView)){
            mExecuterLayout.setVisibility(View.GONE);
        }else{
            mExecuterLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Remembers the level so onActivityResult can route the result. The allowed users come from
     * the entry's audit scope. If this level already has a user above 0, that id and its stored
     * name are sent as preselected. The picker is limited to a single user.
     */
    private void executeToClick(int level, String mAudit_Scope){
        mEntryLevel=level;
        String mUserIds = EntrysModelHelper.getAuditScopeUserIds(mAudit_Scope);
        Intent intent = new Intent(this, SelectDGOUserActivity.class);
        if(mExecuterMap!=null){
            long mUserId = mExecuterMap.get(mEntryLevel);
            if(mUserId>0){
                List<Long> mHasSeelecdId = new ArrayList<>();
                mHasSeelecdId.add(mUserId);
                HashMap<Long,String> mNewHasSelectName = new HashMap<>();
                mNewHasSelectName.put(mUserId,mHasSelecdName.get(mUserId));
                intent.putExtra("has_select_id", (Serializable) mHasSeelecdId);
                intent.putExtra("has_select_name", mNewHasSelectName);
            }
        }
        intent.putExtra("user_id_can_view",mUserIds);
        intent.putExtra("user_id_can_view_boolean",true);
        intent.putExtra("single_user",true);
        intent.putExtra("select_holder_layout",0);
        startActivityForResult(intent, 10014);
    }
    /**
     * Level to chosen user id, -1 until a user is picked; created lazily by setExecutorLayout and
     * stays null when no entry has audit type 11.
     */
    private Map<Integer,Long> mExecuterMap;
    /**
     * User id to display name for picked executors, used to preselect the name when a row is
     * opened again.
     */
    private HashMap<Long,String> mHasSelecdName;
    /**
     * Executor rows in the order they were added; setEntryUserData searches them by their tag's
     * level.
     */
    private List<View> mExecutorListView = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 10014:
                    setEntryUserData(mEntryLevel,data);
                    break;
            }
        }
    }

    /**
     * Updates only the first row whose tag level equals the given level; the break stops after it.
     * The picked ids list and the id-to-name map come from the result extras, and the first id
     * becomes this level's executor in mExecuterMap and mHasSelecdName.
     */
    public void setEntryUserData(long mCurrendEntryId, Intent data){
        for (View mView : mExecutorListView) {
            long level=0;
            Object tag = mView.getTag();
            if(tag instanceof EntrysModel){
                level = ((CreateFlowConfigEntry) tag).getLevel();
            }else if(tag instanceof MyFlowAudit){
                level  = ((MyFlowAudit) tag).getLevel();
            }
            if(level!=mCurrendEntryId)
                continue;
            List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
            HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
            CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
            mCustomeFlowLayout.setRightText(StringUtils.getSelectUserFormations(mHasSelectUser));
            mExecuterMap.put(mEntryLevel, mHasSelectUserId.get(0));
            mHasSelecdName.put(mHasSelectUserId.get(0),mHasSelectUser.get(mHasSelectUserId.get(0)));
            break;
        }


    }

    /**
     * 获得执行人数组
     */
    protected JSONArray getExecuterArray(){
        // Builds one {"level_no", "user_id"} object per level, e.g. {1:7, 2:9} gives two objects.
        // Any level still at or below 0 shows a toast naming that level and returns null, which
        // callers treat as failure. A null map yields an empty array. Order follows the HashMap's
        // key order.
        JSONArray jsonArray = new JSONArray();
        if(mExecuterMap!=null) {
            Iterator<Integer> iterator = mExecuterMap.keySet().iterator();
            while (iterator.hasNext()) {
                JSONObject jsonObject = new JSONObject();
                int leave = iterator.next();
                if(mExecuterMap.get(leave)<=0){
                    ToastUtils.showShort("请指定第"+leave+"级审核人");
                    return null;
                }
                jsonObject.put("level_no", leave);
                jsonObject.put("user_id",mExecuterMap.get(leave));
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    public boolean checkParameter() {

        // Checks run in a fixed order and stop at the first failure with a toast: executors, text,
        // at least one cost row, then for each row amount above 0, type id above 0, and start not
        // after end. Equal start and end dates pass.
        if(getExecuterArray()==null){
            return false;
        }
        if (StringUtils.isBlank(mAtEditText.getEditText())) {
            ToastUtils.showShort(getResources().getString(R.string.is_please_enter_content));
            return false;
        }
        Map<Integer, CostDetailModel> detailValue =  costDetailLayout.getAllControlsData();
        if (null == detailValue || detailValue.size()==0) {
            ToastUtils.showShort(getResources().getString(R.string.please_add_expense_detail));
            return false;
        }
        Collection<CostDetailModel> CostDetailModelArray = detailValue.values();
        for (CostDetailModel costDetailModel : CostDetailModelArray) {
            if (costDetailModel.getCostMoney() <= 0) {
                ToastUtils.showShort(costDetailModel.getHintName() + " " +
                        getString(R.string.is_editexpenseMoney));
                return false;
            }
            if (costDetailModel.getCostTypeId() <= 0) {
                ToastUtils.showShort(costDetailModel.getHintName() + " " +
                        getString(R.string.is_select_cost_type));
                return false;
            }
            String startTime =  costDetailModel.getCostStartTime();
            String endTime =  costDetailModel.getCostEndTime();
            // Both dates are parsed with the same pattern setEntryValue formats them with, so
            // loaded rows and picked rows compare the same way.
            long start = DateUtils.format(startTime,"yyyy年M月d日");
            long end = DateUtils.format(endTime,"yyyy年M月d日");
            if(start>end){
                ToastUtils.showShort(costDetailModel.getHintName() + " " +
                        getString(R.string.is_start_Later_than_end));
                return false;
            }

            // Required custom fields are checked inside the row loop, so they are rechecked once
            // per row; a required field tagged ExpenseItem with blank text fails with its name in
            // the toast.
            for(ContentRelativeLayout layout:createCustomFlowLayout.customerProjectItem){
                Object tag = layout.getTag();
                if(tag!=null && tag instanceof ExpenseItem){
                    ExpenseItem tag1 = (ExpenseItem) tag;
                    if(tag1.isRequired()){
                        if(StringUtils.isBlank(layout.getText())){
                            ToastUtils.showShort(tag1.getName()+"不能为空");
                            return false;
                        }
                    }
                }
            }
        }
        return true;

    }


    /**
     * Asks the server whether organizations changed. When "ret" is true, or the request fails, it
     * reloads organizations with status 1 from the local database into the picker; a false "ret"
     * or a null response leaves the list as it is.
     */
    public void initSelectOrgData(){
        NetworkLayerApi.checkOrgChange(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response==null)
                    return;
                if(response.getBoolean("ret")){
                    List<MyOrganization> lOrgInfoData = DbHandler.findAllWithEqual(MyOrganization.class,"status",1L);
                    translateDates(lOrgInfoData);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                List<MyOrganization> lOrgInfoData = DbHandler.findAllWithEqual(MyOrganization.class,"status",1L);
                translateDates(lOrgInfoData);
            }
        });
    }

    /**
     * An empty or null input leaves the current options untouched; otherwise the list is cleared
     * and rebuilt. The id 0 organization gets a fixed label. Ids pass through Integer.parseInt, so
     * an id above Integer.MAX_VALUE throws NumberFormatException.
     */
    public void translateDates(List<MyOrganization> pOrgInfoDatas){
        if(CollectionUtils.isNotEmpty(pOrgInfoDatas)){
            if(mSingleSelectOrgData!=null)
                mSingleSelectOrgData.clear();
            for(MyOrganization mOrganization:pOrgInfoDatas){
                // With a name already chosen, only the organization with that exact name is marked
                // and sets mOrgSelectId. Without one, the organization whose id equals mOrgId, the
                // user's own, is marked and becomes the chosen name and id.
                if(StringUtils.isNotBlank(mOrgSelectName)) {
                    if (mOrgSelectName.equals(mOrganization.getName())) {
                        SingleSelectInfo mSelectInfo = new SingleSelectInfo(mOrgSelectName, Integer.parseInt(String.valueOf(mOrganization.getId())), true);
                        mDepartmentLayout.setRightTextViewText(mOrgSelectName);
                        mOrgSelectId = mOrganization.getId();
                        mSingleSelectOrgData.add(mSelectInfo);
                    } else {
                        SingleSelectInfo mSelectInfo = new SingleSelectInfo();
                        if(mOrganization.getId()==0){
                            mSelectInfo.setName("全单位");
                            mSelectInfo.setId(Integer.parseInt(String.valueOf(mOrganization.getId())));
                            mSelectInfo.setSelected(false);
                            mSelectInfo.setType(1);
                            mSelectInfo.setmObj(mOrganization);
                            mSelectInfo.setOrder(mOrganization.getOrder());
                            mSingleSelectOrgData.add(mSelectInfo);
                        }else{
                            mSelectInfo.setName(mOrganization.getName());
                            mSelectInfo.setId(Integer.parseInt(String.valueOf(mOrganization.getId())));
                            mSelectInfo.setSelected(false);
                            mSelectInfo.setType(1);
                            mSelectInfo.setmObj(mOrganization);
                            mSelectInfo.setOrder(mOrganization.getOrder());
                            mSingleSelectOrgData.add(mSelectInfo);
                        }
                    }
                }else{
                    SingleSelectInfo mSelectInfo = new SingleSelectInfo();
                    if(mOrganization.getId()==0){
                        mSelectInfo.setName("全单位");
                        mSelectInfo.setId(Integer.parseInt(String.valueOf(mOrganization.getId())));
                        mSelectInfo.setType(1);
                        mSelectInfo.setmObj(mOrganization);
                        mSelectInfo.setOrder(mOrganization.getOrder());
                        if(mOrgId == mOrganization.getId()){
                            mSelectInfo.setSelected(true);
                            mOrgSelectName = mSelectInfo.getName();
                            mDepartmentLayout.setRightTextViewText(mOrgSelectName);
                            mOrgSelectId = mOrganization.getId();
                        }
                        mSingleSelectOrgData.add(mSelectInfo);
                    }else{
                        mSelectInfo.setName(mOrganization.getName());
                        mSelectInfo.setId(Integer.parseInt(String.valueOf(mOrganization.getId())));
                        mSelectInfo.setSelected(false);
                        mSelectInfo.setType(1);
                        mSelectInfo.setmObj(mOrganization);
                        mSelectInfo.setOrder(mOrganization.getOrder());
                        if(mOrgId == mOrganization.getId()){
                            mSelectInfo.setSelected(true);
                            mOrgSelectName = mSelectInfo.getName();
                            mDepartmentLayout.setRightTextViewText(mOrgSelectName);
                            mOrgSelectId = mOrganization.getId();
                        }
                        mSingleSelectOrgData.add(mSelectInfo);
                    }
                }
            }

            // Sorts ascending by order, e.g. orders 3, 1, 2 become 1, 2, 3, so the picker shows
            // organizations in that order and not database order.
            Collections.sort(mSingleSelectOrgData, new Comparator<SingleSelectInfo>() {
                @Override
                public int compare(final SingleSelectInfo object1, final SingleSelectInfo object2) {
                    return object1.getOrder() - object2.getOrder();
                }
            });
        }
    }
}
