/*
 * Screen for creating or editing a leave request: it collects the reason, leave type, day count,
 * start/end dates, attachments, related flows, custom fields and any approvers the initiator must
 * pick, then posts them. Edit mode is entered when the application holds a MyFlow and the intent
 * has no "new" extra. A new request first loads its approval chain from the server, and a stored
 * draft can be restored into the form. Field state (times, type, days, approver map) is shared by
 * the UI callbacks. It is read by getLeaveParam and getParamter, which build the request.
 * sendLeave validates the form, wayToSend checks the upload size, and startSendLeave posts the
 * request.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BaseOptionElementsHelper;
import com.jw.iworker.db.Helper.CreateFlowConfigHelper;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.EntrysModelHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.Helper.PreferFlowTypeModelHelper;
import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.flow.ui.helper.FlowAuditConfigHelper;
import com.jw.iworker.module.flow.ui.helper.FlowConfigHelper;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfig;
import com.jw.iworker.module.flow.ui.model.CreateFlowConfigEntry;
import com.jw.iworker.module.flow.ui.model.EntrysModel;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.flow.ui.model.LeaveParam;
import com.jw.iworker.module.flow.ui.widget.CreateCustomFlowLayout;
import com.jw.iworker.module.flow.ui.widget.ProcessDescriptionLayout;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CreateItemUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.CustomerFlowLayout;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewLeaveActivity extends CreateBaseActivity implements OnClickListener {
	/**
	 * First MyBaseAll record in the database; its base options supply the list of leave types.
	 */
	private MyBaseAll myBaseAll;
	/**
	 * Set in initData to the last base option whose type is "leave"; while null, the leave-type
	 * picker is refused and no type list is built.
	 */
	private BaseOption mBaseAllBaseOptionsModel; // 请假配置
	private RelativeLayout mStartBtn, mEndBtn, mFlowBtn, mTypeBtn, mDaysBtn; // 请假天数,审批按钮
	private TextView mStartText, mDaysText, mFlowText, mEndText, mTypeText;
	/**
	 * Times are kept as display strings in the current format (date only, or date plus HH:mm) and
	 * parsed back to milliseconds only when validating or building the request.
	 */
	private String mStartTime, mEndTime, mContextStr;
	/**
	 * isStartTime tells the shared time-wheel callback which field it is filling; isEditLeave is
	 * true only when editing a posted leave, not a restored draft.
	 */
	private boolean isStartTime, isEditLeave = false;
	private MyFlow mMyFlow;
	private String mLeaveTypeName;
	private int mLeaveTypeId;
	/**
	 * Active leave types shown in the type wheel; the wheel returns an index into this list.
	 */
	private List<SingleSelectInfo> mSingleSelectData = null;
	private AtEditText mAtEditText;
	private CreateCustomFlowLayout mCreateCustomFlowLayout;// 自定义组件
	private NumberKeyBoardHelper mNumberKeyBoardHelper;// 数字键盘帮助类
	private WheelViewHelper mWheelViewHelper, mWheelTimeHelper;
	private boolean mIsWholeDay = true; // 是否全天
	/**
	 * Passed with the time string to the time wheel; 3 pairs with the date-only format and 5 with
	 * the date plus hours/minutes format, and toggleWholeDay keeps the two in step.
	 */
	private int mTimeColNum = 3;
	private long mFromScheduleSettingTime; // 从二键日程录入过来到日期
	/**
	 * Nothing in this class sets this flag to true, so the schedule time above is used only if it
	 * is set elsewhere.
	 */
	private boolean mFromSeheduleSettingFlag = false;
	/**
	 * mLeaveDay starts at "0", which sendLeave rejects until the number keyboard supplies a
	 * positive value; mUrlString is filled as a side effect of getParamter.
	 */
	private String mLeaveDay = "0", mUrlString = "";
	/**
	 * A value above 0 marks an edit and makes getParamter send post_id and use the edit URL.
	 */
	private long mPostId; // 编辑的请假ID

	private Intent mIntent;
	private Set<String> atUserIds = new HashSet<String>();
	private ImageButton mGlobeDays;
	private List<CreateFlowConfigEntry> mEntryList = new ArrayList<CreateFlowConfigEntry>();

	/**
	 * Entry id and level of the approver row last tapped; they tell onActivityResult which row the
	 * user-picker result belongs to.
	 */
	private int mEntryLevel = -1;
	private long mEntrysId = 0;
	/**
	 * Rows created for levels whose approver the initiator must choose; each row's tag is its
	 * config entry.
	 */
	private List<View> mExecutorListView = new ArrayList<View>();
	/**
	 * Maps an approval level to the chosen user id; -1 means not chosen yet and blocks submission
	 * in getExecuterArray.
	 */
	private Map<Integer, Long> mExecuterMap;
	/**
	 * Display names of chosen approvers, keyed by user id, used to preselect the current choice
	 * when the picker is reopened.
	 */
	private HashMap<Long, String> mHasSeelecdName;
	private ProcessDescriptionLayout processDescriptionLayout;
	private boolean isSendFile;
	/**
	 * Id of the draft restored through request code 232; 0 means no draft, and it is also the id
	 * used when saving or deleting the draft.
	 */
	private long mDraftTagId = 0;
	private TextView textView;
	@Override
	protected int getActivityTag() {
		return R.integer.NewLeaveActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.write_leave;
	}

	@Override
	protected void initView() {
		// A "key_since" extra pre-fills both start and end with the same date, so initDatePicker
		// keeps these values instead of using today.
		if (getIntent().hasExtra("key_since")) {
			mStartTime = DateUtils.format(getIntent().getLongExtra("key_since", Calendar.getInstance().getTimeInMillis()), "yyyy年M月d日");
			mEndTime = DateUtils.format(getIntent().getLongExtra("key_since", Calendar.getInstance().getTimeInMillis()), "yyyy年M月d日");
		}

		setLeftImageRes(R.drawable.title_back_select, new OnClickListener() {
			@Override
			public void onClick(View v) {
				NewLeaveActivity.this.finish();
			}
		});

		textView = (TextView) findViewById(R.id.right_text_tv);

		setRightText(R.string.is_sure, new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disables the confirm button to stop double submits; every failed validation and
				// both network callbacks enable it again.
				textView.setEnabled(false);
				sendLeave();
			}
		});
		// 请假原因
		mAtEditText = (AtEditText) findViewById(R.id.at_edit);
		// 请假功能控件
		mDaysBtn = (RelativeLayout) findViewById(R.id.leave_days_layout);
		mTypeBtn = (RelativeLayout) findViewById(R.id.leave_cause_layout);
		mFlowBtn = (RelativeLayout) findViewById(R.id.leave_approval_layout);
		mStartBtn = (RelativeLayout) findViewById(R.id.leave_start_time_layout);
		mEndBtn = (RelativeLayout) findViewById(R.id.leave_end_time_layout);
		mDaysText = (TextView) findViewById(R.id.leave_days_tv);
		mTypeText = (TextView) findViewById(R.id.leave_cause_tv);
		mFlowText = (TextView) findViewById(R.id.leave_approval_tv);
		mStartText = (TextView) findViewById(R.id.leave_start_time_value_tv);
		mEndText = (TextView) findViewById(R.id.leave_end_time_value_tv);
		mGlobeDays = (ImageButton) findViewById(R.id.write_Is_Wholeday_button);
		// 新增自定义组件
		mCreateCustomFlowLayout = (CreateCustomFlowLayout) findViewById(R.id.leave_expense_ly);

		processDescriptionLayout = (ProcessDescriptionLayout) findViewById(R.id.leave_process_description);
	}

	@Override
	protected void initEvent() {

		mIntent = getIntent();
		// 判断是附件(图片，文件) 分享
		if (mIntent.hasExtra("param")) {

			@SuppressWarnings("unchecked")
			Map<String, Object> sendParam = (Map<String, Object>) getIntent().getSerializableExtra("param");
			if (sendParam != null) {

				Object shareType = sendParam.get(FileShareActivity.SHARE_TYPE);
				Object fileArray = sendParam.get(FileShareActivity.FILE_LIST);

				if (shareType != null && shareType instanceof Integer) {
					if (((Integer) shareType).intValue() == FileShareActivity.SHARE_TYPE_PICTURE) { // 分享图片
						if (fileArray != null && fileArray instanceof ArrayList<?>) {
							mLoadFileAndImageView.addPictureItemts((ArrayList) fileArray);
						}
					} else if (((Integer) shareType).intValue() == FileShareActivity.SHARE_TYPE_FILE) { // 文件
						if (fileArray != null && fileArray instanceof ArrayList<?>) {
							mLoadFileAndImageView.addFileItemts((ArrayList) fileArray);
						}
					}
				}
			}
		}

		if (mIntent.hasExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE)) {
			associateLayoutHelper.addFlowString(mIntent.getStringExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE));
		}
		setText("新建请假");
		MyFlow myFlow = null;
		// Without the "new" extra the form edits the flow held by the application, which is
		// cleared at once so a later screen does not pick it up again.
		if (!getIntent().hasExtra("new")) {
			myFlow = IworkerApplication.getInstance().getMyFlow();
			IworkerApplication.getInstance().setMyFlow(null);
			if (myFlow != null)
				initEditValue(myFlow);
		} else {
			isEditLeave = false;
			mCreateCustomFlowLayout.setProcess(processDescriptionLayout);
			// Counts one more use of the leave type in the preferred flow-type list.
			PreferFlowTypeModelHelper.preferFlowTypeIncreasing(CreateItemUtils.LEAVE_INDEX, getString(R.string.flow_leave), "");
			// Draft support is turned on only when the caller asks for it: judgeCache offers to
			// restore a stored draft, and the staging button saves the form as a draft and closes
			// the screen.
			if (getIntent().getBooleanExtra(NEED_DRAFT_TAG, false)) {
				judgeCache();
				setRightStaging(new OnClickListener() {
					@Override
					public void onClick(View v) {
						MaterialDialog materialDialog = PromptManager
								.showIndeterminateProgressDialog(NewLeaveActivity.this, getString(R.string.save_flow_doing));
						// mContextStr must be refreshed before getLeaveParam, which copies it into
						// the status field.
						mContextStr = mAtEditText.getEditText();
						DraftHelper.draftDictionary(mDraftTagId,
								mAtEditText.getEditText(),
								getParamter(getLeaveParam(true)),
								DraftHelper.DraFtType.leave);
						PromptManager.dismissDialog(materialDialog);
						finish();
					}
				});
			}

			associateLayoutHelper.addFlow(null);
		}

		// Builds the custom fields for the leave form, filled from the edited flow's field data or
		// left empty for a new request.
		mCreateCustomFlowLayout.getFlowFliedItem(CreateCustomFlowLayout.EXPENSE_LEAVE,
				myFlow != null ? myFlow.getField_data_text() : "");
		mDaysBtn.setOnClickListener(this);
		mTypeBtn.setOnClickListener(this);
		mFlowBtn.setOnClickListener(this);
		mStartBtn.setOnClickListener(this);
		mEndBtn.setOnClickListener(this);
		mGlobeDays.setOnClickListener(this);

		mAtEditText.setFragmentActivity(this);
		// isEditLeave is already final here because initEditValue ran earlier in this method; the
		// callback stores the entered day count as a string and shows it with a days suffix.
		mNumberKeyBoardHelper = new NumberKeyBoardHelper(this, findViewById(R.id.writeleave_bottomlayout), isEditLeave, 1,
				new NumberKeyBoardHelper.Callback() {
					@Override
					public void callback(String moneyStr) {
						mLeaveDay = moneyStr;
						mDaysText.setText(mLeaveDay + "天");
					}

					@Override
					public void complete() {
					}
				});
		// Two wheel helpers share one bottom layout; the first is the leave-type picker and is
		// given its callback on each open, and the second always reports selected times.
		mWheelViewHelper = new WheelViewHelper(this, findViewById(R.id.writeleave_bottomlayout));
		mWheelTimeHelper = new WheelViewHelper(this, findViewById(R.id.writeleave_bottomlayout));
		mWheelTimeHelper.setCallBack(mTimeSelectCallBack);

		mFlowBtn.setEnabled(true);
	}

	@Override
	protected void initData() {
		List<BaseOption> lBaseAllBackSectionModels = null;
		// Reads the first MyBaseAll only when at least one is stored; otherwise the leave option
		// stays null and leave types cannot be chosen.
		if (DbHandler.RealmDataCount(MyBaseAll.class) > 0) {
			myBaseAll = DbHandler.findAll(MyBaseAll.class)
					.get(0);
			if (myBaseAll != null) {
				lBaseAllBackSectionModels = myBaseAll.getBase_options();
			}
		}
		if (lBaseAllBackSectionModels != null) {
			// The loop does not stop at a match, so if several options have type "leave" the last
			// one is used.
			for (int i = 0; i < lBaseAllBackSectionModels.size(); i++) {
				if (lBaseAllBackSectionModels.get(i).getType().equals("leave")) {
					mBaseAllBaseOptionsModel = lBaseAllBackSectionModels.get(i);
				}
			}
		}
		initDatePicker();
		initSingleSelectData();

		// A new request fetches the approval chain from the server; an edit keeps the audit
		// entries already shown by setMyFlowAudit.
		if (!isEditLeave)
			requestFlowConfig();
	}

	/**
	 * Fills the form from a posted flow or from a flow rebuilt from a draft. The flow is treated
	 * as an edit only when no draft id is set. Otherwise a restored draft would post to the edit
	 * URL with its own id.
	 */
	private void initEditValue(MyFlow myFlow) {

		setText("编辑请假");
		if (mDraftTagId <= 0) {
			isEditLeave = true;
			mPostId = myFlow.getId();
			mMyFlow = myFlow;
		}

		mIsWholeDay = myFlow.is_whole();
		mAtEditText.setEditText(myFlow.getText());
		mLoadFileAndImageView.addFiles(myFlow.getFiles());
		mLoadFileAndImageView.addPictures(myFlow.getPictures());
		// The whole-day flag picks the display format, and that format must match the one
		// setTaskSelectTime and getLeaveParam later use to parse the same strings.
		if (mIsWholeDay) {
			mStartTime = DateUtils.format(myFlow.getStart_date(),
					"yyyy年M月d日");
			mEndTime = DateUtils.format(myFlow.getEnd_date(),
					"yyyy年M月d日");
		} else {
			mStartTime = DateUtils.format(myFlow.getStart_date(),
					"yyyy年M月d日 HH:mm");
			mEndTime = DateUtils.format(myFlow.getEnd_date(),
					"yyyy年M月d日 HH:mm");
		}
		mStartText.setText(mStartTime + " " + DateUtils.dateStringToWeek(mStartTime));
		mEndText.setText(mEndTime + " " + DateUtils.dateStringToWeek(mEndTime));
		if (mIsWholeDay) {
			mTimeColNum = 3;
			mGlobeDays.setBackgroundDrawable(getResources().getDrawable(R.mipmap.whole_day_yes));
		} else {
			mTimeColNum = 5;
			mGlobeDays.setBackgroundDrawable(getResources().getDrawable(R.mipmap.whole_day_no));
		}
		mLeaveDay = String.valueOf(myFlow.getLeave_days());
		mDaysText.setText(mLeaveDay + "天");

		// The stored leave type is a JSON object with id and name; the name lets
		// initSingleSelectData mark the matching option as selected.
		if (StringUtils.isNotBlank(myFlow.getLeave_type())) {
			mLeaveTypeId = JSON.parseObject(myFlow.getLeave_type()).getInteger("id");
			mLeaveTypeName = JSON.parseObject(myFlow.getLeave_type()).getString("name");
		}

		myFlow.getAudit_entrys();
		setMyFlowAudit(myFlow);
		associateLayoutHelper.addFlow(myFlow);
	}

	/**
	 * Asks the server for the leave flow config; on a response it shows the approval chain and
	 * adds rows for approvers the initiator must pick. Errors are ignored, so the approval text
	 * keeps its layout value.
	 */
	private void requestFlowConfig() {
		Map<String, Object> mConfigParamter = new HashMap<String, Object>();
		mConfigParamter.put("type", "leave");
		NetworkLayerApi.requestFlowConfig(mConfigParamter, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (response != null) {
					CreateFlowConfig createFlowConfig = CreateFlowConfigHelper.configPartWithJson(response);
					mEntryList = createFlowConfig.getEntrys();
					setFlowEntry(mEntryList);
					setExecutorLayout(mEntryList);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
	}

	/**
	 * Shows the approval chain of an existing flow; tapping it opens FlowImageActivity with the
	 * total levels and the flow's current level, passing the entries through the application
	 * object instead of the intent.
	 */
	private void setMyFlowAudit(final MyFlow mFlowDetailsInfo) {
		final RealmList<MyFlowAudit> audit_entrys = mFlowDetailsInfo
				.getAudit_entrys();
		final FlowAuditConfigHelper configHelper = new FlowAuditConfigHelper(audit_entrys, activity);
		if (CollectionUtils.isNotEmpty(audit_entrys)) {
			String mCustonerName = configHelper.getFlowImageNameStr();
			mFlowText.setText(mCustonerName);
			mFlowBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CollectionUtils.isNotEmpty(audit_entrys)) {
						List<MyFlowAudit> mListAuditEntrys = configHelper.getCustomerLeave();
						if (mListAuditEntrys != null) {
							Intent intent = new Intent(activity, FlowImageActivity.class);
							intent.putExtra("level", configHelper.getAllLevle());
							intent.putExtra("currentlevel", mFlowDetailsInfo.getCurrent_level());
							IworkerApplication.getInstance().setFlowMyFlowAudit(audit_entrys);
							startActivity(intent);
						}
					}
				}
			});
		} else {
			mFlowText.setText("未配置");
		}
	}

	/**
	 * Same as setMyFlowAudit but for a new request built from the server config, so the current
	 * level is always 0 and the entry count is sent as "dataSize".
	 */
	private void setFlowEntry(final List<CreateFlowConfigEntry> mEntrysModel) {
		final FlowConfigHelper configHelper = new FlowConfigHelper(mEntrysModel, activity);
		if (CollectionUtils.isNotEmpty(mEntrysModel)) {
			String mCustonerName = configHelper.getFlowImageNameStr();
			mFlowText.setText(mCustonerName);
			mFlowBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CollectionUtils.isNotEmpty(mEntrysModel)) {
						List<MyFlowAudit> mListAuditEntrys = configHelper.getCustomerLeave();
						if (mListAuditEntrys != null) {
							Intent intent = new Intent(activity, FlowImageActivity.class);
							intent.putExtra("level", configHelper.getAllLevle());
							intent.putExtra("currentlevel", 0);
							intent.putExtra("dataSize", mListAuditEntrys.size());
							IworkerApplication.getInstance().setFlowMyFlowAudit(mListAuditEntrys);
							startActivity(intent);
						}
					}
				}
			});
		} else {
			mFlowText.setText("未配置");
		}
	}

	/**
	 * For each entry with audit type 11 it adds a tappable row and a -1 placeholder in
	 * mExecuterMap. getExecuterArray then refuses to submit until every such level has a user.
	 * With no such entries, the approver section is hidden.
	 */
	private void setExecutorLayout(List<CreateFlowConfigEntry> mEntrysModel) {
		if (CollectionUtils.isNotEmpty(mEntrysModel)) {
			for (EntrysModel entrysModel : mEntrysModel) {
				// 审核类型 11: 由发起人指定审核人
				if (entrysModel != null && entrysModel.getAudit_type() == 11) {
					if (mExecuterMap == null)
						mExecuterMap = new HashMap<Integer, Long>();
					if (mHasSeelecdName == null)
						mHasSeelecdName = new HashMap<Long, String>();
					mExecuterMap.put(entrysModel.getLevel(), -1L);
					CustomerFlowLayout mExecutorModel = new CustomerFlowLayout(getBaseContext());
					mExecutorModel.setTag(entrysModel);
					mExecutorModel.setLeftText(getString(R.string.act_di) + entrysModel.getLevel() + getString(R.string.act_flow_audit));
					mExecutorModel.setRightTextHint(getString(R.string.is_pleaseSelect));
					mExecutorModel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							EntrysModel model = (EntrysModel) v.getTag();
							if (model != null) {
								executeToClick(model.getId(), model.getLevel(), model.getAudit_scope());
							}

						}
					});
					mAddExecuterLayout.addView(mExecutorModel);
					mExecutorListView.add(mExecutorModel);
				}
			}
		}
		if (CollectionUtils.isEmpty(mExecutorListView)) {
			mExecuterLayout.setVisibility(View.GONE);
		} else {
			mExecuterLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens a single-user picker limited to the users in the entry's audit scope. If this level
	 * already has a chosen user, that user's id and name are passed so the picker shows the
	 * current choice.
	 */
	private void executeToClick(long mId, int level, String mAudit_Scope) {
		mEntrysId = mId;
		mEntryLevel = level;
		String mUserIds = EntrysModelHelper.getAuditScopeUserIds(mAudit_Scope);
		Intent intent = new Intent(this, SelectDGOUserActivity.class);
		if (mExecuterMap != null) {
			// The level was put in the map with -1 by setExecutorLayout, so the lookup is non-null
			// for any row created there.
			long mUserId = mExecuterMap.get(mEntryLevel);
			if (mUserId > 0) {
				List<Long> mHasSeelecdId = new ArrayList<Long>();
				mHasSeelecdId.add(mUserId);
				HashMap<Long, String> mNewHasSelectName = new HashMap<Long, String>();
				mNewHasSelectName.put(mUserId, mHasSeelecdName.get(mUserId));
				intent.putExtra("has_select_id", (Serializable) mHasSeelecdId);
				intent.putExtra("has_select_name", mNewHasSelectName);
			}
		}
		intent.putExtra("user_id_can_view", mUserIds);
		intent.putExtra("user_id_can_view_boolean", true);
		intent.putExtra("single_user", true);
		intent.putExtra("select_holder_layout", 0);
		// Request code 10014 is routed to setEntryUserData in onActivityResult.
		startActivityForResult(intent, 10014);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leave_days_layout:
				// Closes the soft keyboard first so the number keyboard is not hidden under it.
				KeyBoardUtils.closeNewKeybord(mAtEditText, getBaseContext());
				if (mNumberKeyBoardHelper != null) {
					mNumberKeyBoardHelper.showKeyBoardMenu();
				}
				break;
			case R.id.leave_cause_layout:
				if (mBaseAllBaseOptionsModel != null) {
					// The type wheel is reloaded with the current list and callback on each open
					// because the same helper instance has no fixed data.
					mWheelViewHelper.setSingleSelectStrings(mSingleSelectData);
					mWheelViewHelper.setTime("", 1, 2);
					mWheelViewHelper.setCallBack(mSingleSelectCallBack);
					mWheelViewHelper.showSelectDialog();
				} else {
					ToastUtils.showShort("基础数据获取失败,建议退出账号重新登录!");
				}
				break;
			case R.id.leave_start_time_layout:
				isStartTime = true;
				showStartTimeDialog();
				break;
			case R.id.leave_end_time_layout:
				isStartTime = false;
				showEndTimeDialog();
				break;
			case R.id.write_Is_Wholeday_button:
				toggleWholeDay();
				break;
			default:
				break;
		}
	}

	/**
	 * Switches between whole-day and timed mode and resets both start and end to the current time
	 * in the new format. Times already picked are discarded because the old strings could not be
	 * parsed with the new format.
	 */
	private void toggleWholeDay() {

		if (mIsWholeDay) {

			mIsWholeDay = false;
			mStartTime = DateUtils.format(System.currentTimeMillis(),
					"yyyy年M月d日 HH:mm");
			mEndTime = mStartTime;
			if (mFromSeheduleSettingFlag) {
				mStartTime = DateUtils.format(mFromScheduleSettingTime,
						"yyyy年M月d日 HH:mm");
				mEndTime = mStartTime;
			}
			mStartText.setText(mStartTime + " " + DateUtils.dateStringToWeek(mStartTime));
			mEndText.setText(mEndTime + " " + DateUtils.dateStringToWeek(mEndTime));
			mGlobeDays.setBackgroundDrawable(getResources().getDrawable(
					R.mipmap.whole_day_no));
			mTimeColNum = 5;
		} else {
			mIsWholeDay = true;
			mStartTime = DateUtils.format(System.currentTimeMillis(),
					"yyyy年M月d日");
			mEndTime = mStartTime;
			if (mFromSeheduleSettingFlag) {
				mStartTime = DateUtils.format(mFromScheduleSettingTime,
						"yyyy年M月d日");
				mEndTime = mStartTime;
			}
			mStartText.setText(mStartTime + " " + DateUtils.dateStringToWeek(mStartTime));
			mEndText.setText(mEndTime + " " + DateUtils.dateStringToWeek(mEndTime));
			mGlobeDays.setBackgroundDrawable(getResources().getDrawable(
					R.mipmap.whole_day_yes));
			mTimeColNum = 3;
		}
	}

	private void showStartTimeDialog() {
		// Closes any open time wheel before reloading it with the field's current value and column
		// count.
		mWheelTimeHelper.disSelectDialog();
		mWheelTimeHelper.setTime(mStartTime, mTimeColNum, 1);
		mWheelTimeHelper.showSelectDialog();
	}

	private void showEndTimeDialog() {
		mWheelTimeHelper.disSelectDialog();
		mWheelTimeHelper.setTime(mEndTime, mTimeColNum, 1);
		mWheelTimeHelper.showSelectDialog();
	}

	private void initDatePicker() {

		// Fills start and end with the current time only when nothing set them before, such as
		// "key_since" or an edited flow; both fields are then shown with their weekday.
		if (StringUtils.isBlank(mStartTime)) {
			mStartTime = DateUtils.format(System.currentTimeMillis(),
					mIsWholeDay ? "yyyy年M月d日"
							: "yyyy年M月d日 HH:mm");
			mEndTime = mStartTime;
			if (mFromSeheduleSettingFlag) {
				mStartTime = DateUtils.format(mFromScheduleSettingTime,
						mIsWholeDay ? "yyyy年M月d日"
								: "yyyy年M月d日 HH:mm");
				mEndTime = mStartTime;
			}
		}
		mStartText.setText(mStartTime + " " + DateUtils.dateStringToWeek(mStartTime));
		mEndText.setText(mEndTime + " " + DateUtils.dateStringToWeek(mEndTime));

	}

	WheelViewHelper.SelectCallBack mSingleSelectCallBack = new WheelViewHelper.SelectCallBack() {

		@Override
		public void callback(String mTimeStr, int type) {
			setItemSelect(type);
		}

		@Override
		public void dismissCallBack() {
		}
	};
	WheelViewHelper.SelectCallBack mTimeSelectCallBack = new WheelViewHelper.SelectCallBack() {

		@Override
		public void callback(String mTimeStr, int type) {
			if (isStartTime) {
				mStartTime = mTimeStr;
				mStartText.setText(mStartTime + " " + DateUtils.dateStringToWeek(mStartTime));
			} else {
				mEndTime = mTimeStr;
				mEndText.setText(mEndTime + " " + DateUtils.dateStringToWeek(mEndTime));
			}
			setTaskSelectTime();
		}

		@Override
		public void dismissCallBack() {
		}
	};

	/**
	 * Parses both strings with the format for the current mode and moves the other field if
	 * needed. Example: if start is changed to the 10th while end is the 8th, end becomes the 10th;
	 * if end is changed to the 5th while start is the 8th, start becomes the 5th.
	 */
	public void setTaskSelectTime() {
		/**
		 * 时间验证
		 */
		String format;
		if (!mIsWholeDay) {
			format = "yyyy年M月d日 HH:mm";
		} else {
			format = "yyyy年M月d日";
		}
		long startTimeEnter = DateUtils.format(mStartTime, format);
		long endTimeEnter = DateUtils.format(mEndTime, format);
		if (isStartTime) {
			if (startTimeEnter > endTimeEnter) {
				mEndTime = mStartTime;
				mEndText.setText(mEndTime + " " + DateUtils.dateStringToWeek(mEndTime));
			}
		} else {
			if (endTimeEnter < startTimeEnter) {
				mStartTime = mEndTime;
				mStartText.setText(mStartTime + " " + DateUtils.dateStringToWeek(mStartTime));
			}
		}
	}

	/**
	 * Takes the chosen row's id and name, then marks only the rows whose name matches as selected
	 * and shows that name, so the wheel opens on the same type next time.
	 */
	private void setItemSelect(int selectItem) {
		if (mBaseAllBaseOptionsModel != null) {
			SingleSelectInfo singleSelectInfo = mSingleSelectData.get(selectItem);
			mLeaveTypeId = singleSelectInfo.getId();
			mLeaveTypeName = singleSelectInfo.getName();
			int size = mSingleSelectData.size();
			for (int i = 0; i < size; i++) {
				if (StringUtils.isNotBlank(mLeaveTypeName) && mLeaveTypeName.equals(mSingleSelectData.get(i).getName())) {
					mSingleSelectData.get(i).setSelected(true);
					mTypeText.setText(mSingleSelectData.get(i).getName());
				} else {
					mSingleSelectData.get(i).setSelected(false);
				}
			}
		}
	}

	/**
	 * Builds the leave-type list from the option's elements, keeping only entries whose state is
	 * 1. A type name already known from an edit or draft is marked as selected and its id reused.
	 * With no name, the first active type becomes the default.
	 */
	private void initSingleSelectData() {
		if (mBaseAllBaseOptionsModel != null) {
			String element = mBaseAllBaseOptionsModel.getElements();
			if (StringUtils.isBlank(element)) {
				return;
			}
			RealmList<MyBusinessPhase> myBusinessPhases = BaseOptionElementsHelper.parseBusinessPhase(element);
			if (mBaseAllBaseOptionsModel != null && !CollectionUtils.isEmpty(myBusinessPhases)) {
				try {
					mSingleSelectData = new ArrayList<SingleSelectInfo>();
					List<MyBusinessPhase> mTypeList = new ArrayList<MyBusinessPhase>();
					for (MyBusinessPhase mBaseAllElementsModel : myBusinessPhases) {
						if (mBaseAllElementsModel.getState() == 1) {
							mTypeList.add(mBaseAllElementsModel);
						}
					}

					if (CollectionUtils.isNotEmpty(mTypeList)) {
						int size = mTypeList.size();
						for (int i = 0; i < size; i++) {
							SingleSelectInfo mSingleSelectInfo;
							MyBusinessPhase option = mTypeList.get(i);
							if (StringUtils.isNotBlank(mLeaveTypeName)) {
								if (mLeaveTypeName.equals(option.getName())) {
									mSingleSelectInfo = new SingleSelectInfo(mLeaveTypeName, option.getId(), true);
									mTypeText.setText(mTypeList.get(i).getName());
									mLeaveTypeId = option
											.getId();
								} else {
									mSingleSelectInfo = new SingleSelectInfo(option.getName(),
											option.getId(), false);
								}
							} else {
								if (i == 0) {
									mLeaveTypeName = option.getName();
									mLeaveTypeId = option
											.getId();
									mTypeText.setText(mLeaveTypeName);
									mSingleSelectInfo = new SingleSelectInfo(option.getName(),
											option.getId(), true);
								} else {
									mSingleSelectInfo = new SingleSelectInfo(option.getName(),
											option.getId(), false);
								}
							}
							mSingleSelectData.add(mSingleSelectInfo);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Turns the approver map into a JSON array of level_no and user_id objects, e.g. {2=57} gives
	 * [{"level_no":2,"user_id":57}]. If any level is still unset it shows a prompt and returns an
	 * empty string, which sendLeave treats as a failed check.
	 */
	protected String getExecuterArray() {

		JSONArray jsonArray = new JSONArray();
		if (mExecuterMap != null) {
			Iterator<Integer> iterator = mExecuterMap.keySet().iterator();
			while (iterator.hasNext()) {
				JSONObject jsonObject = new JSONObject();
				int leave = iterator.next();
				if (mExecuterMap.get(leave) <= 0) {
					ToastUtils.showShort("请指定第" + leave + "级审核人");
					return "";
				}
				jsonObject.put("level_no", leave);
				jsonObject.put("user_id", mExecuterMap.get(leave));
				jsonArray.add(jsonObject);
			}
		}
		return jsonArray.toJSONString();
	}

	/**
	 * Validates in order: chosen approvers, non-empty reason, a day count above 0, then every
	 * required custom field. The first failure shows a prompt, re-enables the confirm button and
	 * stops.
	 */
	private void sendLeave() {
		if (StringUtils.isBlank(getExecuterArray())) {
			textView.setEnabled(true);
			return;
		}
		mContextStr = mAtEditText.getEditText();
		if (StringUtils.isBlank(mContextStr)) {
			ToastUtils.showShort("请输入请假内容");
			textView.setEnabled(true);
			return;
		}
		// mLeaveDay is a decimal string from the number keyboard, so "0.5" passes while the
		// default "0" is rejected.
		if (Double.parseDouble(mLeaveDay) <= 0) {
			ToastUtils.showShort("请输入请假天数");
			textView.setEnabled(true);
			return;
		}
		// Only rows tagged with an ExpenseItem are checked; a required item with blank text blocks
		// sending and names the field.
		for (ContentRelativeLayout layout : mCreateCustomFlowLayout.customerProjectItem) {
			Object tag = layout.getTag();
			if (tag != null && tag instanceof ExpenseItem) {
				ExpenseItem tag1 = (ExpenseItem) layout.getTag();
				if (tag1.isRequired() && StringUtils.isBlank(layout.getText())) {
					ToastUtils.showShort(tag1.getName() + "不能为空");
					textView.setEnabled(true);
					return;
				}
			}
		}

		AppAnalyticsUtil.eventAnalytics(activity,activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));

		isSendFile = CollectionUtils
				.isNotEmpty(mLoadFileAndImageView.getFileItems());

		wayToSend(getLeaveParam(false));
	}

	/**
	 * Adds up the local attachment sizes and lets FileUtils decide whether the upload may go
	 * ahead. For example, files of 300 and 700 bytes give 1000. Without files the request is sent
	 * at once.
	 */
	private void wayToSend(final LeaveParam mLeaveParam) {
		List<FileItem> fileItems = mLeaveParam.getFiles();
		if (CollectionUtils.isNotEmpty(fileItems)) {
			long allSize = 0;
			for (FileItem fileItem : fileItems) {
				allSize = allSize + fileItem.getFileSize();
			}
			FileUtils.detailFileUploadSize(this, allSize, new FileUtils.DetailFileResult() {

				@Override
				public void conformDownloadConditions() {
					startSendLeave(mLeaveParam);
				}

				@Override
				public void notConformConditions() {
					textView.setEnabled(true);
				}
			});
		} else {
			startSendLeave(mLeaveParam);
		}
	}

	/**
	 * Shows a progress dialog and posts the leave. On a parsed flow it stores it, deletes any
	 * draft, reports success and closes with RESULT_OK. A null or unparsable response only closes
	 * the dialog and re-enables the button.
	 */
	private void startSendLeave(final LeaveParam mLeaveParam) {
		final MaterialDialog mMaterialDialog = PromptManager
				.showIndeterminateProgressDialog(this, getResources()
						.getString(R.string.is_sending));
		// Must run before the request because getParamter also sets mUrlString, choosing the new
		// or edit URL.
		Map<String, Object> mParater = getParamter(mLeaveParam);
		NetworkLayerApi.requestSendLeave(mUrlString, mParater, mLeaveParam.getFiles(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				PromptManager.dismissDialog(mMaterialDialog);
				textView.setEnabled(true);
				if (response != null) {
					MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
					if (myFlow != null) {
						DbHandler.add(myFlow);
						String strMessage = "新建请假成功";
						if (isEditLeave) {
							DbHandler.delete(MyFlow.class, response.getLong("id"));
							strMessage = "编辑请假成功";
						}
						DraftHelper.deleteDraftModel(mDraftTagId);
						ToastUtils.showShort(strMessage);
						Intent intent = new Intent();
						setResult(RESULT_OK, intent);
						finish();
					}
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				PromptManager.dismissDialog(mMaterialDialog);
				textView.setEnabled(true);
			}
		});
	}

	/**
	 * Copies the form state into a LeaveParam, parsing the start and end strings into milliseconds
	 * with the format of the current mode.
	 */
	private LeaveParam getLeaveParam(boolean draft) {
		LeaveParam mLeaveParam = new LeaveParam();
		mLeaveParam.setStatus(mContextStr);
		mLeaveParam.setDays(mLeaveDay);
		mLeaveParam.setAtUserIds(mAtEditText.getmAtUserIds());
		mLeaveParam.setIs_whole(mIsWholeDay);
		mLeaveParam.setPostId(mPostId);
		mLeaveParam.setmServiceFiles(mLoadFileAndImageView.getServiceFileItems());
		if (mIsWholeDay) {
			mLeaveParam.setStartdate(DateUtils.format(mStartTime,
					"yyyy年M月d日"));
			mLeaveParam.setEnddate(DateUtils.format(mEndTime,
					"yyyy年M月d日"));
		} else {
			mLeaveParam.setStartdate(DateUtils.format(mStartTime,
					"yyyy年M月d日 HH:mm"));
			mLeaveParam.setEnddate(DateUtils.format(mEndTime,
					"yyyy年M月d日 HH:mm"));
		}
		// Drafts keep the type as JSON with id and name so it can be shown again on restore; a
		// real submit sends only the numeric id.
		if (draft) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", mLeaveTypeId);
			jsonObject.put("name", mLeaveTypeName);
			mLeaveParam.setLeavetype(jsonObject
					.toJSONString());
		} else {
			mLeaveParam.setLeavetype(String.valueOf(mLeaveTypeId));
		}
		mLeaveParam.setFiles(mLoadFileAndImageView.getFileItems());
		return mLeaveParam;
	}

	/**
	 * Sends each result to its owner: 17 to the mention editor, 10014 to the approver rows, and
	 * 232 to draft restore. Every OK result is also passed to the custom field that opened the
	 * request.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The custom field is captured first so it also gets results whose request code is handled
		// above.
		ExpenseItem expenseItem = null;
		if (mCreateCustomFlowLayout.currentView != null) {
			Object tag = mCreateCustomFlowLayout.currentView.getTag();
			if (tag != null && tag instanceof ExpenseItem) {
				expenseItem = (ExpenseItem) tag;
			}
		}
		if (resultCode == RESULT_OK) {
			if (requestCode == 17) {
				mAtEditText.onActivityResult(requestCode, data);
			} else if (requestCode == 10014) {
				setEntryUserData(mEntrysId, data);
			} else if (requestCode == 232) {
				// The draft is taken from the application object and cleared after use.
				// mDraftTagId is set before initEditValue so the restored form stays a new
				// request, and the type list is rebuilt to select the draft's type.
				DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
				if (draftModel != null) {
					mDraftTagId = draftModel.getId();
					mMyFlow = DraftHelper.partLeaveWithFileValue(draftModel);
					if (mMyFlow != null) {
						initEditValue(mMyFlow);
						initSingleSelectData();
					}
					IworkerApplication.getInstance().setDraftModel(null);
				}
			}
			if (expenseItem != null) {
				expenseItem.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Finds the approver row whose tag id matches the entry that opened the picker. It shows the
	 * chosen name and records the first selected id for the level saved in executeToClick. The
	 * picker was opened in single-user mode, so only one id is expected.
	 */
	public void setEntryUserData(long mCurrendEntryId, Intent data) {
		for (View mView : mExecutorListView) {
			long mId = 0;
			Object tag = mView.getTag();
			if (tag instanceof EntrysModel) {
				mId = ((EntrysModel) tag).getId();
			} else if (tag instanceof MyFlowAudit) {
				mId = ((MyFlowAudit) tag).getId();
			}
			if (mId != mCurrendEntryId)
				continue;
			List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
			HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
			CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
			mCustomeFlowLayout.setRightText(StringUtils.getSelectUserFormations(mHasSelectUser));
			mExecuterMap.put(mEntryLevel, mHasSelectUserId.get(0));
			mHasSeelecdName.put(mHasSelectUserId.get(0), mHasSelectUser.get(mHasSelectUserId.get(0)));
			break;
		}
	}

	/**
	 * Builds the form fields for the request and chooses the URL. Dates are sent in seconds, e.g.
	 * 1500000000000 ms becomes "1500000000". Custom field values are added last with putAll, so
	 * they replace any fixed key with the same name.
	 */
	private Map<String, Object> getParamter(LeaveParam mLeaveParam) {
		Map<String, Object> params = mCreateCustomFlowLayout.getStringObjectMap();
		Map<String, Object> mParamter = new HashMap<String, Object>();
		mParamter.put("status", mLeaveParam.getStatus());
		mParamter.put("leavetype", mLeaveParam.getLeavetype());
		mParamter.put("startdate", String.valueOf(mLeaveParam.getStartdate() / 1000));
		mParamter.put("enddate", String.valueOf(mLeaveParam.getEnddate() / 1000));
		mParamter.put("days", mLeaveParam.getDays());
		mParamter.put("is_whole", String.valueOf(mLeaveParam.is_whole()));
		mParamter.put("at_user_ids", mLeaveParam.getAtUserIds());
		mParamter.put("audit_user", getExecuterArray());
		mParamter.put("relation_workflow", associateLayoutHelper.getAssociateModel().getFlow_string());
		// Edits add post_id, the ids of attachments already on the server and, when the flow's
		// owner differs from the stored user id, other_edit.
		if (mLeaveParam.getPostId() > 0) {
			if (mMyFlow != null) {
				MyUser myUser = mMyFlow.getUser();
				if (myUser != null && myUser.getId() != ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0L))).longValue()) {
					mParamter.put("other_edit", true);
				}
			}
			mParamter.put("post_id", mLeaveParam.getPostId());

			mParamter.put("attach_ids", JSON.toJSONString(mLeaveParam.getmServiceFiles()));

			mUrlString = URLConstants.getUrl(URLConstants.EDIT_LEAVE_URL);
		} else {
			mUrlString = URLConstants.getUrl(URLConstants.SEND_LEAVE_URL);
		}
		mParamter.putAll(params);
		return mParamter;
	}

	/**
	 * If a leave draft is stored, it asks whether to restore it; confirming opens the draft
	 * screen, whose result comes back as request code 232.
	 */
	private void judgeCache() {
		if (DraftHelper.compareDraftData(DraftHelper.DraFtType.leave)) {
			PromptManager
					.showMessageWithBtnDialog(this, getString(R.string.is_well_notify),
							getString(R.string.is_create_task_no_leave_flow),
							new OnDialogClickInvoke() {
								@Override
								public void onPositiveInvoke() {
									DraftHelper.stagMessage(NewLeaveActivity.this, DraftHelper.DraFtType.leave);
								}

								@Override
								public void onNegativeInvoke() {

								}
							});
		}
	}

}
