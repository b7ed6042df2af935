/*
 * Builds a screen that fills in and sends an approval flow made from a server template of custom
 * fields, either as a new flow or as an edit of an existing one. initData picks the mode. An edit
 * takes the flow object parked on the application singleton. A new flow requests the template by
 * id and caches it. In both modes getFlowModel adds one CustomerFlowLayout row per field to
 * mAddModelayout, tagged with the field id, then adds a flow chart row and one approver row per
 * self-chosen level. Row clicks go through mItemClick to onClickDetail, which opens a wheel picker
 * or a child activity. Results come back through onActivityResult and are matched to rows by the
 * remembered field id, while sendCustomeFlow and initDraftData both read the rows back through
 * getFileModelData.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.EntrysModelHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.Helper.FlowsTemplateHelper;
import com.jw.iworker.db.Helper.PreferFlowTypeModelHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.File;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpUserInfoStoresModel;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreSelectActivity;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.flow.ui.model.EntrysModel;
import com.jw.iworker.module.flow.ui.secondary.CustomMakeCardActivity;
import com.jw.iworker.module.flow.ui.secondary.FlowChooseTypeActivity;
import com.jw.iworker.module.flow.ui.widget.ProcessDescriptionLayout;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.CustomerFlowLayout;
import com.jw.iworker.widget.logWidget.LogLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 该页面发送不同的模板...跟据 Activity 里 传的id来加载.
 */
public class CreateCustomFlowActivity extends CreateBaseActivity {

	/**
	 * Request codes for the project, customer and store pickers. onActivityResult uses them to
	 * decide which picker answered and how to read its result.
	 */
	private static final int RQ_CODE_PROJECT = 101;
	private static final int RQ_CODE_CUSTOMER = 102;
	private static final int RQ_CODE_STORE = 103;
	private static final int CHOOSE_DATE = 104;
	/**
	 * Request code for the related-flow chooser. Its result carries a JSON string holding a count
	 * and a flow list.
	 */
	private static final int RQ_CODE_WORKFLOW = 10004;

	/**
	 * Field type codes compared with Integer.parseInt(getField_type()). setFoleModel,
	 * addEditFlowMode, addCreateFlowMode, onClickDetail and getFileModelData all branch on them. A
	 * type missing from a branch chain gets no hint there, and no editor opens when its row is
	 * clicked.
	 */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_NUMBER = 2;
	public static final int TYPE_DATE = 3;
	public static final int TYPE_PROJECT = 4;
	public static final int TYPE_CUSTOMER = 5;
	public static final int TYPE_OPTIONS = 6;
	public static final int TYPE_TIME = 7;
	public static final int TYPE_CARD = 12;
	/**
	 * An audit type, not a field type. Entries with this audit_type are approval levels where the
	 * sender picks the approver, so each gets a row and an entry in mExecutorMap.
	 * getFlowImageNameStr and getCustomerLeave compare audit types against it and against the
	 * literal 12.
	 */
	public static final int EXECUTOR_BEGIN_TYPE = 11;
	public static final int TYPE_STORE = 13;
	public static final int TYPE_WORK_FLOW = 14;
	//添加编辑模式参数
	private MyFlow mCustomerFlowDetailsInfo;
	/**
	 * Id of the draft restored in the 232 result branch, 0 until then. initDraftData saves under
	 * it and a successful send deletes it.
	 */
	private long draftId;
	/**
	 * JSON array of {id, name, value} objects rebuilt by every getFileModelData call and stored as
	 * the draft value string.
	 */
	private String draftValues;

	//  提交给后台的模型id字符串.
	private String sendIds;
	//	提交给后台的模型value字符串.
	private String sendValues;

	/**
	 * Both wheel helpers share mBottomLayout. The time helper serves TYPE_TIME rows.
	 * mWheelViewHelper serves date rows and is replaced by a fresh instance each time an options
	 * row opens.
	 */
	private WheelViewHelper mTimeWheelViewHelper;
	private WheelViewHelper mWheelViewHelper;
	/**
	 * Display pattern for time rows, switched between date only and date plus time by the
	 * whole-day flag. getFileModelData parses row text back with this same pattern, so it must
	 * always match the text the rows show.
	 */
	public String dateFormatWholeDay = "yyyy年M月d日 HH:mm";
	/**
	 * Text of the current option choice. detailSelectItem marks the matching entry as selected,
	 * and setItemSelect overwrites it with the picked entry.
	 */
	private String mFiledOptionName;
	/**
	 * One row per field, each tagged with its field id as a boxed long. Every lookup by field id
	 * walks this list, and getFlowModel clears it before rebuilding the rows.
	 */
	private List<View> mFlowListView = new ArrayList<>();
	/**
	 * Approver rows. Each tag is an EntrysModel in create mode or a MyFlowAudit in edit mode, and
	 * setEntryUserData handles both.
	 */
	private List<View> mExecutorListView = new ArrayList<>();

	/**
	 * Field id of the row clicked last. The wheel callbacks and setItemSelect write their result
	 * into the row carrying this tag.
	 */
	private long hasSelectId;
	private List<SingleSelectInfo> mSingleSelectData;
	/**
	 * In create mode this is the template id from the "id" extra. In edit mode initData replaces
	 * it with the flow's own id, so it is later sent as post_id. It also keys the draft lookups.
	 */
	private long flowId;
	private String templateKey;
	private boolean isEdit = false;
	/**
	 * Field id of the row whose child activity is open. onActivityResult writes the returned value
	 * into the row with this tag.
	 */
	private long mFiledId = 0;
	/**
	 * Entry id and level of the approver row whose user picker is open, set by executeToClick and
	 * read back by setEntryUserData.
	 */
	private long mEntrysId = 0;
	private int mEntryLevel = -1;




	/**
	 * Maps approval level to the chosen user id, where -1 means nobody is chosen yet. It is
	 * created only when at least one self-chosen level exists, so null means no approver is
	 * needed. getExecuterArray refuses to build the list while any value is 0 or less.
	 */
	private Map<Integer, Long> mExecutorMap;
	/**
	 * Audit entries of the flow being edited. setEditExecutorLayout and editFlowEntry build their
	 * rows from them.
	 */
	private List<MyFlowAudit> mEditEntrysModel;
	/**
	 * Template fields in row order. getFileModelData walks this list, so the order of the sent
	 * values follows it.
	 */
	private List<MyCustomFlowField> mModelField;
	/**
	 * Ids of the picked customer and project, sent in place of the row text. 0 means nothing is
	 * picked, and such a field then sends an empty value.
	 */
	private long mCustomerId;
	private long mProjectId;
	/**
	 * getFileModelData resets this to true, then required-field checks and the approver check in
	 * sendCustomeFlow can clear it.
	 */
	private boolean isCanSendFlow = true;
	/**
	 * Template name, shown as the title and inside the progress text.
	 */
	private String cf_name = "";
	/**
	 * Endpoint chosen by getPostParameter, so getPostParameter must run before
	 * requestSendCustomFlow reads it.
	 */
	private String mUrlString = "";
	private AtEditText mAtEditText;
	/**
	 * Approval levels parsed from the template's entrys JSON in create mode. setFlowEntry and
	 * setExecutorLayout read them.
	 */
	private List<EntrysModel> mEntrysModel = new ArrayList<>();
	/**
	 * Maps a chosen approver id to a display name, so the user picker can reopen with the current
	 * choice pre-selected.
	 */
	private HashMap<Long, String> mHasSelectName;
	private LogLinearLayout mAddModelayout;
	private TextView textView;
	/**
	 * Id of the picked store, with the same 0-means-none rule as the customer and project ids.
	 */
	private long mStoreId;
	private LinearLayout mBottomLayout;
	/**
	 * JSON list of related flows. It comes from the saved field, the chooser result or a draft,
	 * and it is sent as-is as that field's value.
	 */
	private String mFlowString;
	private MaterialDialog mMaterialDialog;
	/**
	 * JSON array from the relation-create extra. getPostParameter turns its first element into
	 * source_workflow.
	 */
	private String mCreateFlowString;
	/**
	 * True only for the two template keys checked in initData. It makes getFlowModel add the
	 * whole-day toggle row.
	 */
	private boolean isNeedWholeDaySelect = false;
	private boolean mIsWholeDay = false;
	/**
	 * Time rows labelled "起始时间" or "终止时间". The whole-day toggle reformats them when it flips.
	 */
	private ArrayList<CustomerFlowLayout> needWholeDaySelectTimeView = new ArrayList<>();


	/**
	 * Shared click handler for every field row. It stores the tag in hasSelectId and opens the
	 * editor of each field whose id matches, so a duplicated id would open more than one.
	 */
	View.OnClickListener mItemClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			long id = (long) v.getTag();
			hasSelectId = id;
			for (int i = 0; i < mModelField.size(); i++) {
				MyCustomFlowField mMyCustomFlowField = mModelField.get(i);
				if (mMyCustomFlowField != null && mMyCustomFlowField.getId() == id) {
					onClickDetail(mMyCustomFlowField);
				}
			}
		}
	};

	/**
	 * Writes the picked text into the row of the clicked field. onClickDetail also installs it on
	 * the date helper, so date rows use it too.
	 */
	WheelViewHelper.SelectCallBack mTimeSelectCallBack = new WheelViewHelper.SelectCallBack() {
		@Override
		public void callback(String mTimeStr, int selectIndex) {

			for (View mView : mFlowListView) {
				if (((long) mView.getTag()) == hasSelectId) {
					CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
					mCustomeFlowLayout.setRightText(mTimeStr);
				}
			}

		}
		@Override
		public void dismissCallBack() {
		}
	};

	/**
	 * Hands the picked index to setItemSelect, which updates both mSingleSelectData and the row.
	 */
	WheelViewHelper.SelectCallBack mSingleSelectCallBack = new WheelViewHelper.SelectCallBack() {
		@Override
		public void callback(String mTimeStr, int selectIndex) {

			setItemSelect(selectIndex);
		}

		@Override
		public void dismissCallBack() {

		}
	};

	/**
	 * Installed on the date helper in initView. onClickDetail swaps in mTimeSelectCallBack before
	 * each date picker opens.
	 */
	WheelViewHelper.SelectCallBack mDataSelectCallBack = new WheelViewHelper.SelectCallBack() {
		@Override
		public void callback(String mTimeStr, int selectIndex) {

			for (View mView : mFlowListView) {
				if (((long) mView.getTag()) == hasSelectId) {
					CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
					mCustomeFlowLayout.setRightText(mTimeStr);
				}
			}
		}

		@Override
		public void dismissCallBack() {

		}
	};

	@Override
	protected int getActivityTag() {
		return R.integer.CreateCustomFlowActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.act_create_custome_flow_layout;
	}

	@Override
	protected void initView() {
		textView = (TextView) findViewById(R.id.right_text_tv);
		setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setRightText(R.string.is_sure, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled before sending so a second tap cannot post twice. Every
				// path of sendCustomeFlow that does not finish the screen enables it again.
				textView.setEnabled(false);
				sendCustomeFlow();
			}
		});
		mAtEditText = (AtEditText) findViewById(R.id.header_content_layout);
		mAtEditText.setFragmentActivity(this);
		mAddModelayout = (LogLinearLayout) findViewById(R.id.create_custom_view);
		mBottomLayout = (LinearLayout) findViewById(R.id.custom_flow_layout);

		// Two helpers keep the time picker's state apart from the date and option picker state.
		mTimeWheelViewHelper = new WheelViewHelper(this, mBottomLayout);
		mTimeWheelViewHelper.setCallBack(mTimeSelectCallBack);
		mWheelViewHelper = new WheelViewHelper(this, mBottomLayout);
		mWheelViewHelper.setCallBack(mDataSelectCallBack);
	}

	@Override
	protected void initEvent() {

	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {

			//是否有分享来的内容数据,如果有那么直接添加到当前..
			if (intent.hasExtra("param")) {
				// The shared-content map arrives as a serializable extra. Only picture and file
				// share types with an ArrayList payload are added to the attachment view.
				Map<String, Object> sendParam = (Map<String, Object>) intent.getSerializableExtra("param");
				if (sendParam != null) {
					Object shareType = sendParam.get(FileShareActivity.SHARE_TYPE);
					Object fileArray = sendParam.get(FileShareActivity.FILE_LIST);
					if (shareType != null && shareType instanceof Integer) {
						if ((int) shareType == FileShareActivity.SHARE_TYPE_PICTURE) {
							if (fileArray != null && fileArray instanceof ArrayList) {
								mLoadFileAndImageView.addPictureItemts((ArrayList) fileArray);
							}
						} else if ((int) shareType == FileShareActivity.SHARE_TYPE_FILE) {
							if (fileArray != null && fileArray instanceof ArrayList) {
								mLoadFileAndImageView.addFileItemts((ArrayList) fileArray);
							}
						}
					}
				}
			}

			// Read before the mode check. The edit branch later replaces it with the edited flow's
			// own id.
			flowId = intent.getExtras().getLong("id");
			// A missing "new" extra means edit mode. The flow is then handed over through the
			// application singleton instead of the intent.
			if (!intent.hasExtra("new")) {
				//如果没有new 都是编辑进来的
				//从 IworkerApplication 取出数据.
				mCustomerFlowDetailsInfo = IworkerApplication.getInstance().getMyFlow();
				// The shared slot is cleared right after reading, so a later screen does not pick
				// up the same flow. If it was already empty, the screen stays without rows.
				IworkerApplication.getInstance().setMyFlow(null);
				if (mCustomerFlowDetailsInfo == null) {
					return;
				}
				templateKey = mCustomerFlowDetailsInfo.getWf_template_key();
				isNeedWholeDaySelect = "wf_template_key_outting".equals(templateKey)  //外出
						|| "wf_template_key_work_overtime".equals(templateKey);  //加班
				mIsWholeDay = mCustomerFlowDetailsInfo.is_whole();
				// Chosen before any rows are built, because addEditFlowMode formats time values
				// with it.
				dateFormatWholeDay = mIsWholeDay ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm";

				isEdit = true;
				cf_name = mCustomerFlowDetailsInfo.getWf_name();
				if (cf_name == null) {
					cf_name = "";
				}
				setText(cf_name);
				mLoadFileAndImageView.addFiles(mCustomerFlowDetailsInfo.getFiles());
				mLoadFileAndImageView.addPictures(mCustomerFlowDetailsInfo.getPictures());
				//获取审批人数据
				mEditEntrysModel = mCustomerFlowDetailsInfo.getAudit_entrys();
				mModelField = mCustomerFlowDetailsInfo.getFields();
				mAtEditText.setEditText(mCustomerFlowDetailsInfo.getText());
				flowId = mCustomerFlowDetailsInfo.getId();
				// Edit mode builds rows from the local flow object and makes no template request.
				getFlowModel(mModelField);
				return;
			}
			if (intent.hasExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE)) {
				mCreateFlowString = intent.getStringExtra(FlowTypeListActivity.RELATION_WORKFLOW_CREATE);
			}

			templateKey = intent.getStringExtra("wf_template_key");
			isNeedWholeDaySelect = "wf_template_key_outting".equals(templateKey)  //外出
					|| "wf_template_key_work_overtime".equals(templateKey);  //加班

			isEdit = false;
			// The staging button appears only when the caller asks for drafts. It saves through
			// initDraftData and then closes, and judgeCache offers any stored draft for this
			// template.
			if (getIntent().getBooleanExtra(NEED_DRAFT_TAG, false)) {
				setRightStaging(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						initDraftData();
						finish();
					}
				});
				judgeCache();
			}

			Map<String, Object> mParamter = new HashMap<>();
			mParamter.put("template_id", flowId);
			mParamter.put("client_version", AppUtils.getVersionName(getApplicationContext()));
			// Create mode loads the template by id. All rows are built inside this callback, so
			// the screen has no fields until the response arrives.
			NetworkLayerApi.requestCustomFlowModel(mParamter, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					if (response != null) {
						// The parsed template is stored through DbHandler before its parts are
						// read.
						MyFlowTemplate myFlowTemplate = FlowsTemplateHelper.sendFlowsTemplateWithDictionary(response);
						if (myFlowTemplate != null) {
							DbHandler.add(myFlowTemplate);
							String mEntrysModelStr = myFlowTemplate.getEntrys();
							// Entries are parsed into mEntrysModel before getFlowModel runs,
							// because setFlowEntry and setExecutorLayout read that list. Rows land
							// in this order: fields, whole-day toggle, flow chart, form file,
							// remark.
							JSONArray jsonArray = JSONArray.parseArray(mEntrysModelStr);
							if (jsonArray != null && jsonArray.size() > 0) {
								for (int i = 0; i < jsonArray.size(); i++) {
									JSONObject template = jsonArray.getJSONObject(i);
									if (template != null) {
										mEntrysModel.add(EntrysModelHelper.entrysPastWithJson(template));
									}
								}
							}
							setBaseModle(myFlowTemplate);
							mModelField = myFlowTemplate.getFields();
							getFlowModel(mModelField);
							setFormModel(myFlowTemplate);

							setRemark(myFlowTemplate);
							// Records use of this template in the preferred flow type store.
							PreferFlowTypeModelHelper.preferFlowTypeIncreasing(flowId, myFlowTemplate.getWf_name(), templateKey);
						}

					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// A failed template request closes the screen, since nothing can be filled in
					// without it.
					ToastUtils.showNetErrorToast();
					finish();
				}
			});
		}

	}

	/**
	 * Uses the template name as the screen title and as cf_name for the progress text.
	 */
	private void setBaseModle(MyFlowTemplate mCustomFlowModel) {
		if (mCustomFlowModel != null) {
			cf_name = mCustomFlowModel.getWf_name();
			setText(cf_name);
		}
	}

	/**
	 * Rebuilds the field rows only when fields exist, clearing the old rows first. The flow chart
	 * and approver rows are added in every case, using the edit or the create data depending on
	 * isEdit.
	 */
	private void getFlowModel(List<MyCustomFlowField> mModelField) {
		if (CollectionUtils.isNotEmpty(mModelField)) {
			mFlowListView.clear();
			mAddModelayout.removeAllViews();
			int size = mModelField.size();
			for (int i = 0; i < size; i++) {
				if (mModelField.get(i) != null) {
					setFoleModel(mModelField.get(i));
				}
			}
			if (isNeedWholeDaySelect) {
				addWholeDayView();
			}
		}
		if (isEdit) {
			editFlowEntry(mEditEntrysModel);
			setEditExecutorLayout();
		} else {
			setFlowEntry(mEntrysModel);
			setExecutorLayout();
		}

	}

	/**
	 * Adds the whole-day toggle. Each flip updates the icon, the display pattern and every row in
	 * needWholeDaySelectTimeView.
	 */
	private void addWholeDayView() {
		final CustomerFlowLayout relativeLayout = new CustomerFlowLayout(activity);
		relativeLayout.setLeftText("全天");
		relativeLayout.setRightImageView(mIsWholeDay ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);

		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIsWholeDay = !mIsWholeDay;
				relativeLayout.setRightImageView(mIsWholeDay ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
				dateFormatWholeDay = mIsWholeDay ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm";
				if (CollectionUtils.isNotEmpty(needWholeDaySelectTimeView)) {
					for (CustomerFlowLayout customerFlowLayout : needWholeDaySelectTimeView) {
						String mFlowTime = customerFlowLayout.getRightText();
						// Turning whole day off resets each start and end row to the current time.
						// Turning it on re-reads the row text with the date-only pattern and shows
						// only the date.
						if (!mIsWholeDay) {
							long time = System.currentTimeMillis();
							mFlowTime = DateUtils.format(time, dateFormatWholeDay);
						} else {
							long time = DateUtils.getLongForDateString(mFlowTime, "yyyy年M月d日");
							mFlowTime = DateUtils.format(time, dateFormatWholeDay);
						}
						customerFlowLayout.setRightText(mFlowTime);
					}
				}
			}
		});
		mAddModelayout.addView(relativeLayout);
	}

	/**
	 * Adds the create-mode flow chart row. Its text comes from getFlowImageNameStr, and "未配置" is
	 * shown when the template has no levels.
	 */
	private void setFlowEntry(final List<EntrysModel> mEntrysModel) {

		CustomerFlowLayout mFlowModel = new CustomerFlowLayout(getBaseContext());
		mFlowModel.setLeftText("流程图");
		if (CollectionUtils.isNotEmpty(mEntrysModel)) {
			String mCustonerName = getFlowImageNameStr(mEntrysModel);
			mFlowModel.setRightText(mCustonerName);
			mFlowModel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (CollectionUtils.isNotEmpty(mEntrysModel)) {
						// Entries are turned into MyFlowAudit items and passed to
						// FlowImageActivity through the application singleton, with the highest
						// level and the item count as extras.
						List<MyFlowAudit> mListAuditEntrys = getCustomerLeave(mEntrysModel);
						if (mListAuditEntrys != null) {
							Intent intent = new Intent(CreateCustomFlowActivity.this, FlowImageActivity.class);
							intent.putExtra("level", getAllLevle(mEntrysModel));
							intent.putExtra("currentlevel", 0);
							intent.putExtra("dataSize", mListAuditEntrys.size());
							IworkerApplication.getInstance().setFlowMyFlowAudit(mListAuditEntrys);
							startActivity(intent);
						}
					}

				}
			});
		} else {
			mFlowModel.setRightText("未配置");
		}
		mAddModelayout.addView(mFlowModel);

	}

	/**
	 * Adds one approver row per level of type 11. Each level is seeded with -1, so sending stays
	 * blocked until a user is picked for it. The approver section is hidden when no such row
	 * exists.
	 */
	private void setExecutorLayout() {

		if (CollectionUtils.isNotEmpty(mEntrysModel)) {
			for (final EntrysModel entrysModel : mEntrysModel) {
				if (entrysModel != null && entrysModel.getAudit_type() == EXECUTOR_BEGIN_TYPE) {
					if (mExecutorMap == null) {
						mExecutorMap = new HashMap<>();
					}

					if (mHasSelectName == null) {
						mHasSelectName = new HashMap<>();
					}
					mExecutorMap.put(entrysModel.getLevel(), -1L);
					CustomerFlowLayout mExecutorModel = new CustomerFlowLayout(getBaseContext());
					// The entry itself is the tag, so the click handler and setEntryUserData can
					// read its id, level and scope.
					mExecutorModel.setTag(entrysModel);
					mExecutorModel.setLeftText(getString(R.string.act_di) + entrysModel.getLevel() + getString(R.string.act_flow_audit));
					mExecutorModel.setRightTextHint(getString(R.string.is_pleaseSelect));

					mExecutorModel.setOnClickListener(new View.OnClickListener() {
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

	private void setEditExecutorLayout() {

		if (CollectionUtils.isNotEmpty(mEditEntrysModel)) {
			for (final MyFlowAudit myFlowAudit : mEditEntrysModel) {
				// In edit mode a level already holding a user (id > 0) is pre-filled, so it passes
				// validation without a new choice.
				if (myFlowAudit != null && myFlowAudit.getAudit_type() == EXECUTOR_BEGIN_TYPE) {
					if (mExecutorMap == null) {
						mExecutorMap = new HashMap<>();
					}

					if (mHasSelectName == null) {
						mHasSelectName = new HashMap<>();
					}
					// Seeded as unchosen first, then replaced below when the saved entry already
					// names a user.
					mExecutorMap.put(myFlowAudit.getLevel(), -1L);
					CustomerFlowLayout mExecutorModel = new CustomerFlowLayout(getBaseContext());
					mExecutorModel.setTag(myFlowAudit);
					mExecutorModel.setLeftText(getString(R.string.act_di) + myFlowAudit.getLevel() + getString(R.string.act_flow_audit));
					MyUser myUser = myFlowAudit.getUser();
					if (myUser != null && myUser.getId() > 0) {
						mExecutorModel.setRightTextHint(myUser.getName());
						mExecutorMap.put(myFlowAudit.getLevel(), myUser.getId());
						mHasSelectName.put(myUser.getId(), myUser.getName());
					} else {
						mExecutorModel.setRightTextHint(getString(R.string.is_pleaseSelect));
					}

					mExecutorModel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyFlowAudit model = (MyFlowAudit) v.getTag();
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
	 * Remembers which entry and level the picker serves, then opens a single-user picker limited
	 * to the user ids in the level's audit scope. Its result comes back under request code 10014.
	 */
	private void executeToClick(long mId, int level, String mAudit_Scope) {
		mEntrysId = mId;
		mEntryLevel = level;
		String mUserIds = EntrysModelHelper.getAuditScopeUserIds(mAudit_Scope);
		Intent intent = new Intent(this, SelectDGOUserActivity.class);
		if (mExecutorMap != null) {
			// Every approver row's level was put into the map when the row was built, so the
			// lookup finds a value. A positive id is passed on as the current selection, together
			// with its name.
			long mUserId = mExecutorMap.get(mEntryLevel);
			if (mUserId > 0) {
				List<Long> mHasSeelecdId = new ArrayList<>();
				mHasSeelecdId.add(mUserId);
				HashMap<Long, String> mNewHasSelectName = new HashMap<>();
				mNewHasSelectName.put(mUserId, mHasSelectName.get(mUserId));
				intent.putExtra("has_select_id", (Serializable) mHasSeelecdId);
				intent.putExtra("has_select_name", mNewHasSelectName);
			}
		}
		intent.putExtra("user_id_can_view", mUserIds);
		intent.putExtra("user_id_can_view_boolean", true);
		intent.putExtra("single_user", true);
		intent.putExtra("select_holder_layout", 0);
		startActivityForResult(intent, 10014);

	}

	/**
	 * Builds one field row. The field type and the required flag are parsed with Integer.parseInt,
	 * so a non-numeric value throws NumberFormatException. The field id becomes the row tag that
	 * every later lookup uses.
	 */
	private void setFoleModel(MyCustomFlowField mMyCustomFlowField) {

		if (mMyCustomFlowField != null) {
			CustomerFlowLayout mFlowModel = new CustomerFlowLayout(getBaseContext());
			int fieldType = Integer.parseInt(mMyCustomFlowField.getField_type());
			mFlowModel.setTag(mMyCustomFlowField.getId());
			mFlowModel.setOnClickListener(mItemClick);
			mFlowModel.setLeftText(mMyCustomFlowField.getField_name());
			if (Integer.parseInt(mMyCustomFlowField.getIs_required()) == 1) {
				// Required fields show the red marker. getFileModelData enforces the same flag
				// when the data is sent.
				mFlowModel.setLeftRedTvVisible(true);
			}
			if (isEdit) {
				addEditFlowMode(mMyCustomFlowField, mFlowModel, fieldType);
			} else {
				addCreateFlowMode(mMyCustomFlowField, mFlowModel, fieldType);
			}

			mFlowListView.add(mFlowModel);
			mAddModelayout.addView(mFlowModel);
		}

	}

	/**
	 * Fills a row from a saved value, falling back to hints. The draft restore in onActivityResult
	 * reuses it after writing the draft value into the field model. Picker types also restore
	 * mCustomerId, mProjectId or mStoreId, so an untouched field resends its old id.
	 */
	private void addEditFlowMode(MyCustomFlowField mMyCustomFlowField, CustomerFlowLayout mFlowModel, int fieldType) {
		if (fieldType == TYPE_TEXT) {
			if (StringUtils.isBlank(mMyCustomFlowField.getField_value())) {
				mFlowModel.setRightTextHint(mMyCustomFlowField.getField_length() + getResources().getString(R.string.is_how_many_characters));
			} else {
				mFlowModel.setRightText(mMyCustomFlowField.getField_value());
			}
		} else if (fieldType == TYPE_NUMBER) {
			if (StringUtils.isBlank(mMyCustomFlowField.getField_value())) {
				mFlowModel.setRightTextHint("0.00");
			} else {
				mFlowModel.setRightText(mMyCustomFlowField.getField_value());
			}
		} else if (fieldType == TYPE_DATE) {
			if (StringUtils.isNotBlank(mMyCustomFlowField.getField_value())) {
				// Server dates arrive as "yyyy-MM-dd" and are shown with the Chinese date pattern.
				// getFileModelData converts them back the same way.
				String mDateTimeStr = DateUtils.format(DateUtils.getLongForDateString(mMyCustomFlowField.getField_value(), "yyyy-MM-dd"), "yyyy年M月d日");
				mFlowModel.setRightText(mDateTimeStr);
			} else {
				String currentTime = DateUtils.format(System.currentTimeMillis(), "yyyy年M月d日");
				mFlowModel.setRightText(currentTime);
			}

		} else if (fieldType == TYPE_TIME) {
			if (StringUtils.isNotBlank(mMyCustomFlowField.getField_value())) {
				String mFlowTime = mMyCustomFlowField.getField_value();
				//先把服务端的时间字符串转换成时间戳,再按显示格式转换回来.
				long time = DateUtils.getLongForDateString(mFlowTime, mIsWholeDay ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
				mFlowTime = DateUtils.format(time, dateFormatWholeDay);
				mFlowModel.setRightText(mFlowTime);
			} else {
				long time = System.currentTimeMillis();
				String currentTime = DateUtils.format(time, dateFormatWholeDay);
				mFlowModel.setRightText(currentTime);
			}
			if (isNeedWholeDaySelect) {
				String leftText = mFlowModel.getLeftText();
				if ("起始时间".equals(leftText) || "终止时间".equals(leftText)) {
					needWholeDaySelectTimeView.add(mFlowModel);
				}
			}
		} else if (fieldType == TYPE_CUSTOMER) {
			if (mMyCustomFlowField.getCustomer() != null) {
				if (mMyCustomFlowField.getCustomer().getId() != 0) {
					mCustomerId = mMyCustomFlowField.getCustomer().getId();
					mFlowModel.setRightText(mMyCustomFlowField.getCustomer().getCustomer_name());
				}
			} else {
				mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
			}
		} else if (fieldType == TYPE_PROJECT) {
			if (mMyCustomFlowField.getProject() != null) {
				if (mMyCustomFlowField.getProject().getId() != 0L) {
					mProjectId = mMyCustomFlowField.getProject().getId();
					mFlowModel.setRightText(mMyCustomFlowField.getProject().getProject_name());
				}
			} else {
				mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
			}
		} else if (fieldType == TYPE_STORE) {
			String store = mMyCustomFlowField.getStore();
			if (StringUtils.isNotBlank(store)) {
				// The store is kept as a JSON object string and parsed into
				// ErpUserInfoStoresModel. Its id is reused for sending and its name is shown.
				ErpUserInfoStoresModel selectedStoresModel = JSONObject.parseObject(store, ErpUserInfoStoresModel.class);
				if (selectedStoresModel.getId() != 0L) {
					mStoreId = selectedStoresModel.getId();
					mFlowModel.setRightText(selectedStoresModel.getName());
				}
			} else {
				mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
			}

		} else if (fieldType == TYPE_WORK_FLOW) {
			mFlowString = mMyCustomFlowField.getFlow();
			if (StringUtils.isNotBlank(mFlowString) && CollectionUtils.isNotEmpty(JSONArray.parseArray(mFlowString))) {
				JSONArray jsonArray = JSONArray.parseArray(mFlowString);
				int number = 0;
				// Only the first element's num is read, so a list [{"num":3},{"num":2}] shows 3.
				int intValue = ((JSONObject) jsonArray.get(0)).getIntValue("num");
				number += intValue;
				mFlowModel.setRightText(number + "");
			} else {
				mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
			}

		} else if (fieldType == TYPE_OPTIONS) {
			// The choice is shown only when the field still has an option list, and that choice is
			// kept so the picker can mark it.
			if (StringUtils.isNotBlank(mMyCustomFlowField.getOption_value())) {
				mFiledOptionName = mMyCustomFlowField.getField_value();
				mFlowModel.setRightText(mMyCustomFlowField.getField_value());
			} else {
				mFlowModel.setRightTextHint(getResources().getString(R.string.is_pleaseSelect));
			}

		} else if (fieldType == TYPE_CARD) {
			if (StringUtils.isBlank(mMyCustomFlowField.getField_value())) {
				mFlowModel.setRightTextHint(getString(R.string.is_string_none));
			} else {
				mFlowModel.setRightText(mMyCustomFlowField.getField_value());
			}
		}
	}

	/**
	 * @param mMyCustomFlowField 自定义字段模型
	 * @param mFlowModel         显示在界面上的 UI
	 * @param fieldType          种类
	 */
	private void addCreateFlowMode(MyCustomFlowField mMyCustomFlowField, CustomerFlowLayout mFlowModel, int fieldType) {
		// New rows start empty except date and time rows, which default to now. That is why
		// getFileModelData never reports those two types as missing.
		if (fieldType == TYPE_TEXT) {
			mFlowModel.setRightTextHint(mMyCustomFlowField.getField_length() + getResources().getString(R.string.is_how_many_characters));
		} else if (fieldType == TYPE_NUMBER) {
			mFlowModel.setRightTextHint("0.00");
		} else if (fieldType == TYPE_DATE) {
			String currentTime = DateUtils.format(System.currentTimeMillis(), "yyyy年M月d日");
			mFlowModel.setRightText(currentTime);
		} else if (fieldType == TYPE_TIME) {
			long time = System.currentTimeMillis();
			String currentTime = DateUtils.format(time, dateFormatWholeDay);
			mFlowModel.setRightText(currentTime);
			if (isNeedWholeDaySelect) {
				String leftText = mFlowModel.getLeftText();
				if ("起始时间".equals(leftText) || "终止时间".equals(leftText)) {
					needWholeDaySelectTimeView.add(mFlowModel);
				}
			}
		} else if (fieldType == TYPE_CUSTOMER) {
			mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
		} else if (fieldType == TYPE_PROJECT) {
			mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
		} else if (fieldType == TYPE_STORE) {
			mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
		} else if (fieldType == TYPE_WORK_FLOW) {
			mFlowModel.setRightTextHint(getResources().getString(R.string.is_taskNoConnectCustomer));
		} else if (fieldType == TYPE_OPTIONS) {
			mFlowModel.setRightTextHint(getResources().getString(R.string.is_pleaseSelect));
		}
	}

	/**
	 * Stores the field id in mFiledId for the result handler, then opens the editor for the
	 * field's type. Request code 193 matches no named branch in onActivityResult, so those results
	 * go to setResultData.
	 */
	private void onClickDetail(MyCustomFlowField mMyCustomFlowField) {
		mFiledId = mMyCustomFlowField.getId();
		int fieldType = Integer.parseInt(mMyCustomFlowField.getField_type());
		long fieldId = mMyCustomFlowField.getId();
		if (fieldType == TYPE_TEXT) {
			// The current row text is passed as the starting value, together with the field's
			// length limit.
			String value = getTextFiledContent(fieldId);
			String labletv = mMyCustomFlowField.getField_name();
			Intent intent = new Intent();
			intent.putExtra("title", labletv);
			if (StringUtils.isNotBlank(value)) {
				intent.putExtra("value", value);
			}
			intent.putExtra("input_text_length", Integer.valueOf(mMyCustomFlowField.getField_length()));
			intent.setClass(this, EditInformationActivity.class);
			startActivityForResult(intent, 193);
		}
		if (fieldType == TYPE_NUMBER) {
			String value = getTextFiledContent(fieldId);
			String labletv = mMyCustomFlowField.getField_name();
			Intent intent = new Intent();
			intent.putExtra("extra.param.back.name.key", labletv);
			if (StringUtils.isNotBlank(value)) {
				intent.putExtra("extra.param.obj.key", value);
			} else {
				intent.putExtra("extra.param.obj.key", "0.00");
			}
			intent.setClass(this, EditMoneyNumberActivity.class);
			startActivityForResult(intent, 193);

		} else if (fieldType == TYPE_TIME) {
			if (!mIsWholeDay) {
				String value = getTextFiledContent(fieldId);
				mTimeWheelViewHelper.disSelectDialog();
				// In whole-day mode the time picker gets the same arguments the date field uses
				// (3, 1), in line with the date-only display.
				mTimeWheelViewHelper.setTime(value, 5, 1);
				mTimeWheelViewHelper.showSelectDialog();
			} else {
				String value = getTextFiledContent(fieldId);
				mTimeWheelViewHelper.disSelectDialog();
				mTimeWheelViewHelper.setTime(value, 3, 1);
				mTimeWheelViewHelper.showSelectDialog();
			}
		} else if (fieldType == TYPE_DATE) {
			int mColNum = 3;
			String value = getTextFiledContent(fieldId);
			mWheelViewHelper.disSelectDialog();
			// The options branch can leave this helper holding the single-select callback, so the
			// date callback is set again before the picker shows.
			mWheelViewHelper.setCallBack(mTimeSelectCallBack);
			mWheelViewHelper.setTime(value, mColNum, 1);
			mWheelViewHelper.showSelectDialog();
		}else if (fieldType == TYPE_OPTIONS) {
			mFiledOptionName = getTextFiledContent(fieldId);
			detailSelectItem(mMyCustomFlowField.getOption_value());
			if (!CollectionUtils.isEmpty(mSingleSelectData)) {
				// Each options click makes a new helper, so the option list and callback of a
				// previous field do not carry over.
				mWheelViewHelper = new WheelViewHelper(this, mBottomLayout);
				int mColNum = 1;
				mWheelViewHelper.setSingleSelectStrings(mSingleSelectData);
				mWheelViewHelper.setTime("", mColNum, 2);
				mWheelViewHelper.setCallBack(mSingleSelectCallBack);
				mWheelViewHelper.showSelectDialog();
			}
		} else if (fieldType == TYPE_PROJECT) {
			Intent intentP = new Intent();
			intentP.setClass(this, PPCProjectActivity.class);
			intentP.putExtra("extra.param.type.key", 5);
			intentP.putExtra("need_replay", true);
			startActivityForResult(intentP, RQ_CODE_PROJECT);
		} else if (fieldType == TYPE_STORE) {
			Intent intentP = new Intent();
			intentP.setClass(this, StoreSelectActivity.class);
			intentP.putExtra("request_url", "erp_basic/get_user_can_view_store_list.json");
			startActivityForResult(intentP, RQ_CODE_STORE);
		} else if (fieldType == TYPE_WORK_FLOW) {
			// The current related-flow list is passed in so the chooser can start from it.
			Intent intent = FlowChooseTypeActivity.jumpFlowChooseTypeActivity(activity);
			intent.putExtra("flow_list_data", mFlowString);
			activity.startActivityForResult(intent, RQ_CODE_WORKFLOW);
		} else if (fieldType == TYPE_CUSTOMER) {
			Intent intentC = new Intent();
			intentC.setClass(this, PPCCustomerActivity.class);
			intentC.putExtra("extra.param.type.key", 4);
			intentC.putExtra("need_replay", true);
			startActivityForResult(intentC, RQ_CODE_CUSTOMER);
		} else if (fieldType == TYPE_CARD) {
			String labletv = mMyCustomFlowField.getField_name();
			Intent intent = new Intent();
			intent.putExtra("extra.param.back.name.key", labletv);
			intent.putExtra("custom_work_flow_id", fieldId);
			intent.setClass(activity, CustomMakeCardActivity.class);
			startActivityForResult(intent, 193);
		}

	}

	/**
	 * Returns the text of the row tagged with the given field id, or "" when no such row exists.
	 */
	private String getTextFiledContent(long id) {
		if (CollectionUtils.isNotEmpty(mFlowListView)) {
			for (View view : mFlowListView) {
				long tag = (long) view.getTag();
				if (tag == id) {
					CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) view;
					return mCustomeFlowLayout.getRightText();
				}
			}
		}
		return "";
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without extras are skipped here and only reach the base class. Request code 17
		// is forwarded to AtEditText.
		if (data != null && data.getExtras() != null) {
			if (requestCode == 17) {
				mAtEditText.onActivityResult(requestCode, data);
			} else if (requestCode == RQ_CODE_CUSTOMER) {
				for (View mView : mFlowListView) {
					// Only the row whose tag equals mFiledId receives the picked name, and the id
					// is kept for sending.
					if (Long.parseLong(mView.getTag().toString()) == mFiledId) {
						CustomerPassModel customerPassModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
						if (customerPassModel != null) {
							CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
							mCustomeFlowLayout.setRightText(customerPassModel.getCustomer_name());
							mCustomerId = customerPassModel.getId();
						}

					}
				}
			} else if (requestCode == RQ_CODE_PROJECT) {
				for (View mView : mFlowListView) {
					if (Long.parseLong(mView.getTag().toString()) == mFiledId) {
						ProjectPassModel projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
						if (projectPassModel != null) {
							CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
							mCustomeFlowLayout.setRightText(projectPassModel.getProject_name());

							mProjectId = projectPassModel.getId();
						}
					}
				}
			} else if (requestCode == RQ_CODE_STORE) {

				for (View mView : mFlowListView) {
					if (Long.parseLong(mView.getTag().toString()) == mFiledId) {
						ErpUserInfoStoresModel selectedStoresModel =
								(ErpUserInfoStoresModel) data.getSerializableExtra("stores_model");
						if (selectedStoresModel != null) {
							CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) mView;
							mCustomerFlowLayout.setRightText(selectedStoresModel.getStore_name());
							mStoreId = selectedStoresModel.getId();
						}
					}
				}

			} else if (requestCode == RQ_CODE_WORKFLOW) {
				// The chooser returns a JSON object. Its flow_count is shown and its
				// flow_list_data becomes the value sent, with "无" shown when the count is 0 or the
				// list is blank.
				String requestData = data.getStringExtra("choose_flow_list_data");
				JSONObject jsonObject = JSONObject.parseObject(requestData);
				int flow_count = jsonObject.getIntValue("flow_count");
				mFlowString = jsonObject.getString("flow_list_data");
				for (View mView : mFlowListView) {
					if (Long.parseLong(mView.getTag().toString()) == mFiledId) {
						CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) mView;
						if (StringUtils.isNotBlank(mFlowString) && flow_count != 0) {
							mCustomerFlowLayout.setRightText(flow_count + "");
						} else {
							mCustomerFlowLayout.setRightText("无");
						}
						break;
					}
				}
			} else if (requestCode == 10014) { //审批人
				// The approver picker result, started by executeToClick under this code.
				setEntryUserData(mEntrysId, data);
			} else {
				// Every other code with extras, including 193, is read as a plain string value for
				// the row in mFiledId.
				setResultData(mFiledId, data);
			}

		}
		// Draft restore. It reads the {id, value, name} array saved by getFileModelData, writes each
		// value into the matching field model, and re-renders the row in edit style. Only rows
		// that already exist are updated, so nothing is restored before the template has loaded.
		if (requestCode == 232) {
			if (resultCode == RESULT_OK) {
				DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
				if (draftModel != null) {
					String title = draftModel.getTitle();
					mAtEditText.setEditText(title);
					draftId = draftModel.getId();
					String valueStr = draftModel.getmValueString();
					if (valueStr == null) {
						return;
					}
					JSONArray draftValueArray = JSONArray.parseArray(valueStr);

					if (mFlowListView != null && mModelField != null && draftValueArray != null) {
						int draftValueSize = draftValueArray.size();
						for (int i = 0; i < draftValueSize; i++) {

							JSONObject draftObject = draftValueArray.getJSONObject(i);
							long fieldId = draftObject.getLongValue("id");
							String value = draftObject.getString("value");
							CustomerFlowLayout customerFlowLayout = getFileLayoutById(fieldId);
							MyCustomFlowField myCustomFlowField = getFileModelById(fieldId);
							if (customerFlowLayout != null && myCustomFlowField != null) {
								myCustomFlowField.setField_value(value);
								// The row is redrawn in edit style even in create mode, so date
								// and time values saved in server format display correctly.
								addEditFlowMode(myCustomFlowField, customerFlowLayout, Integer.parseInt(myCustomFlowField.getField_type()));
								// A picked customer, project, store or related flow is restored as its picker
								// sets it: the id (or the flow list) for the send and the saved row text.
								int type = Integer.parseInt(myCustomFlowField.getField_type());
								String name = draftObject.getString("name");
								// For picker types the draft value is the id or flow list and name
								// is the shown text. For example {"id":7,"value":"42","name":"X"}
								// on a customer field sets mCustomerId to 42 and the row text to
								// "X".
								if (StringUtils.isNotBlank(value) && StringUtils.isNotBlank(name) && (type == TYPE_CUSTOMER || type == TYPE_PROJECT || type == TYPE_STORE || type == TYPE_WORK_FLOW)) {
									if (type == TYPE_CUSTOMER) {
										mCustomerId = Long.parseLong(value);
									} else if (type == TYPE_PROJECT) {
										mProjectId = Long.parseLong(value);
									} else if (type == TYPE_STORE) {
										mStoreId = Long.parseLong(value);
									} else {
										mFlowString = value;
									}
									customerFlowLayout.setRightText(name);
								}
							}
						}
					}
				}
			}
		}

		// Every result also reaches the base class, whichever branch above handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Linear search by tag, returning null when no row carries the id.
	 */
	private CustomerFlowLayout getFileLayoutById(long fileId) {
		if (CollectionUtils.isNotEmpty(mFlowListView)) {
			for (View view : mFlowListView) {
				long tag = (long) view.getTag();
				if (fileId == tag) {
					return (CustomerFlowLayout) view;
				}
			}
		}
		return null;
	}

	/**
	 * Linear search over the template fields, returning null when no field has the id.
	 */
	private MyCustomFlowField getFileModelById(long fileId) {
		if (CollectionUtils.isNotEmpty(mModelField)) {
			for (MyCustomFlowField myCustomFlowField : mModelField) {
				long id = myCustomFlowField.getId();
				if (fileId == id) {
					return myCustomFlowField;
				}
			}
		}
		return null;
	}

	/**
	 * Writes the returned string into every row tagged with the given field id.
	 */
	public void setResultData(long mCuttonFiledId, Intent data) {
		for (View mView : mFlowListView) {
			if (Long.parseLong(mView.getTag().toString()) == mCuttonFiledId) {
				String content = (String) data.getExtras().get("extra.param.obj.key");
				CustomerFlowLayout mCustomerFlowLayout = (CustomerFlowLayout) mView;
				mCustomerFlowLayout.setRightText(content);
			}
		}
	}

	public void setEntryUserData(long mCurrendEntryId, Intent data) {
		for (View mView : mExecutorListView) {
			long mId = 0;
			// The tag type depends on the mode that built the row, so both model types are read
			// for their entry id.
			Object tag = mView.getTag();
			if (tag instanceof EntrysModel) {
				EntrysModel mEntry = (EntrysModel) tag;
				mId = mEntry.getId();
			} else if (tag instanceof MyFlowAudit) {
				MyFlowAudit mauditEntrys = (MyFlowAudit) tag;
				mId = mauditEntrys.getId();
			}

			if (mId == mCurrendEntryId) {
				List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
				HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
				CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
				mCustomeFlowLayout.setRightText(StringUtils.getSelectUserFormations(mHasSelectUser));
				// The first picked id is stored under the level remembered by executeToClick. The
				// picker runs in single-user mode, so one id is expected.
				mExecutorMap.put(mEntryLevel, mHasSelectUserId.get(0));
				mHasSelectName.put(mHasSelectUserId.get(0), mHasSelectUser.get(mHasSelectUserId.get(0)));
				break;

			}
		}
	}

	/**
	 * Takes the name at the picked index, marks only the matching entries as selected, and shows
	 * the name in the clicked row. Index 0 is the "无" entry added by detailSelectItem.
	 */
	private void setItemSelect(int selectItem) {
		int size;
		mFiledOptionName = mSingleSelectData.get(selectItem).getName();
		size = mSingleSelectData.size();

		for (int i = 0; i < size; i++) {
			if (StringUtils.isNotBlank(mFiledOptionName) && mFiledOptionName.equals(mSingleSelectData.get(i).getName())) {
				mSingleSelectData.get(i).setSelected(true);
				for (View mView : mFlowListView) {
					if (((long) mView.getTag()) == hasSelectId) {
						CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
						mCustomeFlowLayout.setRightText(mFiledOptionName);
					}
				}
			} else {
				mSingleSelectData.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Send order: non-blank text first, then field values and required checks, then the approver
	 * list, and only then the request.
	 */
	private void sendCustomeFlow() {
		String mStatusStr = mAtEditText.getEditText();
		if (StringUtils.isBlank(mStatusStr)) {
			ToastUtils.showShort(R.string.is_please_enter_the_send_content);
			textView.setEnabled(true);
			return;
		}
		getFileModelData();
		if (mExecutorMap != null) {
			JSONArray jsonArray = getExecuterArray();
			// A null list means some level has no approver yet. getExecuterArray has already shown
			// a message naming that level.
			if (jsonArray == null) {
				isCanSendFlow = false;
			}
		}
		if (isCanSendFlow) {
			AppAnalyticsUtil.eventAnalytics(activity,activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
			mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, "正在" + (isEdit ? "编辑" : "发送") + cf_name);
			// Collects again right before building the parameters, so sendIds and sendValues match
			// the rows as they are at send time.
			getFileModelData();
			Map<String, Object> mParameter = getPostParameter(isEdit, flowId,mAtEditText.getmAtUserIds(),sendIds,sendValues, mStatusStr, mLoadFileAndImageView.getServiceFileItems());

			NetworkLayerApi.requestSendCustomFlow(mUrlString, mParameter, mLoadFileAndImageView.getFileItems(),
					new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					PromptManager.dismissDialog(mMaterialDialog);
					textView.setEnabled(true);
					if (response != null) {
						if (isEdit) {
							// The cached copy is deleted by the returned id before the freshly
							// parsed flow is stored.
							DbHandler.delete(MyFlow.class, response.getIntValue("id"));
							ToastUtils.showShort("编辑成功");
						} else {
							ToastUtils.showShort("发送成功");
						}
						MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
						if (myFlow != null) {
							DbHandler.add(myFlow);
							// 删除草稿数据.
							DraftHelper.deleteDraftModel(draftId);

							Intent intent = new Intent();
							setResult(RESULT_OK, intent);
							finish();
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					ToastUtils.showNetErrorToast();
					PromptManager.dismissDialog(mMaterialDialog);
					// On a network error the screen stays open with the button enabled again, so
					// the user can retry.
					textView.setEnabled(true);
				}
			});
		} else {
			textView.setEnabled(true);
		}
	}

	//获取自定义字段的模型.
	private void getFileModelData() {

		isCanSendFlow = true;
		// With no fields or no rows, the previous sendIds, sendValues and draftValues are kept.
		if (CollectionUtils.isEmpty(mModelField) || CollectionUtils.isEmpty(mFlowListView)) {
			return;
		}


		JSONArray mValueJSONArray = new JSONArray();
		JSONArray mIdJSONArray = new JSONArray();

		// 草稿值数组.
		JSONArray mIdAndValueArray = new JSONArray();


		for (MyCustomFlowField mMyCustomFlowField : mModelField) {
			if (mMyCustomFlowField != null) {
				long fieldId = mMyCustomFlowField.getId();
				String str = "";

				JSONObject keyObject = new JSONObject();
				keyObject.put("id", fieldId);


				for (View mView : mFlowListView) {
					if (mView != null) {
						if (fieldId == (long) mView.getTag()) {
							mIdJSONArray.add(mMyCustomFlowField.getId());
							CustomerFlowLayout mCustomeFlowLayout = (CustomerFlowLayout) mView;
							// The draft keeps the row text beside the value, as a picked customer,
							// project, store or flow is sent by id or list only.
							keyObject.put("name", mCustomeFlowLayout.getRightText());
							int type = Integer.parseInt(mMyCustomFlowField.getField_type());

							if (type == TYPE_TIME) {
								str = mCustomeFlowLayout.getRightText();
								// Display text is parsed with the current pattern and always sent
								// as "yyyy-MM-dd HH:mm", so a whole-day row is sent with a
								// midnight time.
								str = DateUtils.format(DateUtils.getLongForDateString(str, dateFormatWholeDay),
										"yyyy-MM-dd HH:mm");
							} else if (type == TYPE_DATE) {
								str = DateUtils.format(DateUtils.getLongForDateString(mCustomeFlowLayout.getRightText(), "yyyy年M月d日"), "yyyy-MM-dd");
							} else if (type == TYPE_CUSTOMER) {
								str = "";
								if (mCustomerId > 0L) {
									str = mCustomerId + "";
								}
							} else if (type == TYPE_PROJECT) {
								str = "";
								if (mProjectId > 0L) {
									str = mProjectId + "";
								}
							} else if (type == TYPE_STORE) {
								str = "";
								if (mStoreId > 0L) {
									str = mStoreId + "";
								}
							} else if (type == TYPE_WORK_FLOW) {
								str = "";
								if (StringUtils.isNotBlank(mFlowString)) {
									str = mFlowString + "";
								}
							} else if (type == TYPE_NUMBER) {
								str = mCustomeFlowLayout.getRightText();
							} else {
								str = mCustomeFlowLayout.getRightText();
							}


							if (type == TYPE_PROJECT || type == TYPE_CUSTOMER || type == TYPE_STORE || type == TYPE_WORK_FLOW) {
								if (Integer.parseInt(mMyCustomFlowField.getIs_required()) == 1) {
									if (StringUtils.isBlank(str)) {
										ToastUtils.showShort(mMyCustomFlowField.getField_name() + "为必录项");
										isCanSendFlow = false;
									}
								}
								// Picker types check only that a required value is present and
								// skip the general check below, since their value is already known
								// to be an id or a list.
								continue;
							}

							if (Integer.parseInt(mMyCustomFlowField.getIs_required()) == 1) {
								if (StringUtils.isBlank(str)) {
									// Date and time rows are exempt because they always default to
									// the current time when built.
									if (type != TYPE_DATE && type != TYPE_TIME) {
										ToastUtils.showShort(mMyCustomFlowField.getField_name() + "为必录项");
										isCanSendFlow = false;
									}
								}

							}

						}
					}
				}


				keyObject.put("value", str);
				mValueJSONArray.add(str);
				mIdAndValueArray.add(keyObject);

			}
		}

		// 用于生成草稿的数据值字符串.
		draftValues = mIdAndValueArray.toJSONString();
		sendIds = mIdJSONArray.toString();
		sendValues = mValueJSONArray.toString();
	}

	/**
	 * Splits the comma list and puts "无" first, so "A,B" becomes ["无","A","B"] at indexes 0 to 2.
	 * In create mode with no earlier choice, "无" becomes the current choice. Each value passes
	 * through replaceRetrunStr before it is compared and stored.
	 */
	private void detailSelectItem(String mSelectValue) {
		if (StringUtils.isNotBlank(mSelectValue)) {
			mSingleSelectData = new ArrayList<>();
			String[] values = mSelectValue.split(",");

			// 在选项最前面加上"无"
			String[] newValues = new String[values.length + 1];
			for (int index = 0; index < newValues.length; index++) {
				if (index == 0) {
					newValues[0] = "无";
				} else {
					newValues[index] = values[index - 1];
				}
			}
			values = newValues;
			int len = values.length;
			for (int i = 0; i < len; i++) {
				String value = values[i];
				value = StringUtils.replaceRetrunStr(value);
				if (StringUtils.isBlank(mFiledOptionName) && !isEdit) {
					if (i == 0) {
						mFiledOptionName = value;
					}
				}

				SingleSelectInfo mSingleSelectInfo;

				// An entry is marked selected when its text equals the current choice, which lets
				// the wheel start on it.
				if (StringUtils.isNotBlank(value) && mFiledOptionName.equals(value)) {
					mSingleSelectInfo = new SingleSelectInfo(value, i, true);
				} else {
					mSingleSelectInfo = new SingleSelectInfo(value, i, false);
				}
				mSingleSelectData.add(mSingleSelectInfo);
			}
		}
	}

	//设置表单
	private void setFormModel(MyFlowTemplate mCustomFlowModel) {
		if (mCustomFlowModel == null) {
			return;
		}
		if (mCustomFlowModel.getFile() == null) {
			return;
		}
		PostFile mFilesModel = mCustomFlowModel.getFile();
		final File mFileInfo = new File();
		mFileInfo.setTitle(mFilesModel.getFilename());
		mFileInfo.setFile_data_file_original(mFilesModel.getFile_original());
		mFileInfo.setFile_data_filesize(String.valueOf(mFilesModel.getFilesize()));
		LinearLayout mFieldsLayout = ViewUtils.getLinearLayoutOrientationVertical(this);
		View mFormModel = LayoutInflater.from(getBaseContext()).inflate(R.layout.act_flow_form_layout, null);
		TextView mDownTv = (TextView) mFormModel.findViewById(R.id.flow_form_down_tv);
		mDownTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(CreateCustomFlowActivity.this, FileViewActivity.class);
				IworkerApplication.getInstance().setFilesModel(FileUtils.translateFileToPostFile(mFileInfo));
				startActivityForResult(intent, 162);
			}
		});
		TextView mFormNamrTv = (TextView) mFormModel.findViewById(R.id.flow_file_name_tv);
		mFormNamrTv.setText(mFilesModel.getFilename());
		mFieldsLayout.addView(mFormModel, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mAddModelayout.addView(mFieldsLayout);

	}

	/**
	 * 设置备注
	 */
	private void setRemark(MyFlowTemplate mCustomFlowModel) {
		String remark = mCustomFlowModel.getRemark();
		if (!StringUtils.isNotBlank(remark)) {
			return;
		}
		LinearLayout mFieldsLayout = ViewUtils.getLinearLayoutOrientationVertical(this);
		ProcessDescriptionLayout processDescriptionLayout = new ProcessDescriptionLayout(this);
		processDescriptionLayout.setVisibility(View.VISIBLE);
		processDescriptionLayout.setDescription(null, remark);
		mFieldsLayout.addView(processDescriptionLayout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mAddModelayout.addView(mFieldsLayout);

	}

	/**
	 * 获取配置管理
	 */
	private String getFlowConfigInfo(List<MyFlowAudit> pAuditEntryses) {

		StringBuilder mStringBuilder = new StringBuilder();
		if (pAuditEntryses != null) {
			for (MyFlowAudit mEntry : pAuditEntryses) {
				if (mEntry == null) {
					continue;
				}
				if (mEntry.getUser() != null) {
					if (mEntry.getUser().getId() > 0) {
						mStringBuilder.append(UserManager.getName(mEntry.getUser())).append(",");
					}
				}
			}
		}

		if (mStringBuilder.toString().endsWith(",")) {
			mStringBuilder.deleteCharAt(mStringBuilder.length() - 1);
		}
		return mStringBuilder.toString();
	}

	/**
	 * 编辑情况下的流程显示界面
	 */

	private void editFlowEntry(final List<MyFlowAudit> mEditEntrysModel) {

		if (mEditEntrysModel == null) {
			return;
		}
		LinearLayout mLinearLayout = new LinearLayout(getBaseContext());
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearLayout.setLayoutParams(params);
		mLinearLayout.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_2x));
		mLinearLayout.setBackgroundColor(getResources().getColor(R.color.all_background_color));
		mAddModelayout.addView(mLinearLayout);
		CustomerFlowLayout mFlowModel = new CustomerFlowLayout(getBaseContext());
		mFlowModel.setLeftText("流程图");
		if (CollectionUtils.isNotEmpty(mEditEntrysModel)) {
			mFlowModel.setRightText(getFlowConfigInfo(mEditEntrysModel));
			mFlowModel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CreateCustomFlowActivity.this, FlowImageActivity.class);
					intent.putExtra("level", getEditAllLevle(mEditEntrysModel));
					intent.putExtra("currentlevel", 0);
					IworkerApplication.getInstance().setFlowMyFlowAudit(mEditEntrysModel);
					startActivity(intent);
				}
			});
		} else {
			mFlowModel.setRightText("未配置");
		}
		mAddModelayout.addView(mFlowModel);
	}

	/**
	 * Returns the highest level, so levels 1, 3, 2 give 3. An empty or null list gives 0.
	 */
	private int getEditAllLevle(List<MyFlowAudit> audits) {
		int allLeave = 0;
		if (!CollectionUtils.isEmpty(audits)) {
			for (MyFlowAudit mAudit : audits) {
				if (allLeave > mAudit.getLevel()) {
					continue;
				}
				allLeave = mAudit.getLevel();
			}
		}
		return allLeave;
	}

	/**
	 * Same highest-level rule for template entries. FlowImageActivity receives it as the "level"
	 * extra.
	 */
	public int getAllLevle(List<EntrysModel> mEntrysModel) {
		int allLeave = 0;
		if (!CollectionUtils.isEmpty(mEntrysModel)) {
			for (EntrysModel mAudit : mEntrysModel) {
				if (allLeave > mAudit.getLevel()) {
					continue;
				}
				allLeave = mAudit.getLevel();
			}
		}
		return allLeave;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The progress dialog is closed when the screen pauses, so it is not left showing after
		// the screen is hidden.
		if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
			mMaterialDialog.dismiss();
		}
	}

	/**
	 * Builds the send parameters and, as a side effect, sets mUrlString to the edit or the create
	 * endpoint. An edit sends post_id and the attachment ids. The other_edit flag is set when the
	 * flow's owner differs from the user id stored in preferences.
	 */
	private Map<String, Object> getPostParameter(boolean isEdit, long flowId, String mAtUserIds, String mFieldsModelIds, String mFileModelData, String mContent,List<Integer> mFiles) {
		Map<String, Object> mParameter = new HashMap<>();
		if (isEdit) {
			mParameter.put("post_id", flowId);
			mParameter.put("attach_ids", JSON.toJSONString(mFiles));
			if (mCustomerFlowDetailsInfo != null && mCustomerFlowDetailsInfo.getUser() != null && mCustomerFlowDetailsInfo.getUser().getId() !=
					(Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) {
				mParameter.put("other_edit", true);
			}
			if (mCustomerFlowDetailsInfo != null) {
				mParameter.put("flow_id", mCustomerFlowDetailsInfo.getWf_template_id());
				mParameter.put("wf_template_key", mCustomerFlowDetailsInfo.getWf_template_key());
			}
			mUrlString = URLConstants.getUrl(URLConstants.EDIT_CUSTOME_FLOW_URL);
		} else {
			mUrlString = URLConstants.getUrl(URLConstants.CREATE_NEW_CUSTOME_FLOW_URL);
			mParameter.put("flow_id", flowId);
			mParameter.put("wf_template_key", templateKey);
		}
		mParameter.put("client_version", AppUtils.getVersionName(getApplicationContext()));
		// getExecuterArray is called again here, so the approver list is built from mExecutorMap
		// at this moment.
		mParameter.put("audit_user", getExecuterArray());
		if (mFieldsModelIds != null) {
			mParameter.put("field_ids", mFieldsModelIds);
		}
		if (mFileModelData != null) {
			mParameter.put("field_values", mFileModelData);
		}
		mParameter.put("at_user_ids", mAtUserIds);
		mParameter.put("status", mContent);
		// The whole-day flag is sent as 1 or 0 for every template, including those without the
		// toggle.
		mParameter.put("is_whole", mIsWholeDay ? 1 : 0);
		if (StringUtils.isNotBlank(mCreateFlowString)) {
			JSONArray array = JSON.parseArray(mCreateFlowString);
			if (CollectionUtils.isNotEmpty(array)) {
				// Only the first relation element is used, with its post_id array reduced to its
				// first entry. For example [{"post_id":[5,6],"flow_type":"t"}] becomes
				// {"post_id":5,"flow_type":"t"}.
				JSONObject object = array.getJSONObject(0);
				JSONArray post_id = object.getJSONArray("post_id");

				if (CollectionUtils.isNotEmpty(post_id)) {
					object.put("post_id", post_id.get(0));
					object.put("flow_type", object.getString("flow_type"));
					mParameter.put("source_workflow", object.toString());
				}
			}

		}
		return mParameter;
	}

	/**
	 * Turns mExecutorMap into [{level_no, user_id}]. It returns null at the first level without a
	 * user, after naming that level in a toast. HashMap key order is unspecified, so the levels
	 * are not guaranteed to appear sorted.
	 */
	private JSONArray getExecuterArray() {
		JSONArray jsonArray = new JSONArray();
		if (mExecutorMap != null) {
			for (int leave : mExecutorMap.keySet()) {
				JSONObject jsonObject = new JSONObject();
				if (mExecutorMap.get(leave) <= 0) {
					ToastUtils.showShort("请指定第" + leave + "级审核人");
					return null;
				} else {
					jsonObject.put("level_no", leave);
					jsonObject.put("user_id", mExecutorMap.get(leave));
					jsonArray.add(jsonObject);
				}
			}
		}
		return jsonArray;
	}

	/**
	 * Builds the flow chart summary. Types 11 and 12 add fixed labels, and other entries add their
	 * users' names, all comma-joined with the last comma removed.
	 */
	private String getFlowImageNameStr(List<EntrysModel> mEntrysModel) {
		String s;
		if (CollectionUtils.isNotEmpty(mEntrysModel)) {
			StringBuffer mUserSB = new StringBuffer();
			for (EntrysModel entrysModel : mEntrysModel) {
				if (entrysModel != null) {
					switch (entrysModel.getAudit_type()) {
						case EXECUTOR_BEGIN_TYPE:
							mUserSB.append(getResources().getString(R.string.act_customer_for_start));
							mUserSB.append(",");
							break;
						case 12:
							mUserSB.append(getResources().getString(R.string.act_customer_for_before));
							mUserSB.append(",");
							break;
						default:
							List<MyUser> lUserModels = entrysModel.getAudit_user();
							if (lUserModels != null) {
								for (MyUser lUserModel : lUserModels) {
									mUserSB.append(UserManager.getName(lUserModel)).append(",");
								}
							}
							break;
					}
				}
			}

			if (mUserSB.toString().endsWith(",")) {
				mUserSB.deleteCharAt(mUserSB.length() - 1);
			}
			s = mUserSB.toString();
		} else {
			s = "";
		}
		return s;
	}

	/**
	 * Expands entries into flow chart items with state 0. Types 11 and 12 become one item without
	 * a user, and other entries become one item per listed user. Null is returned for an empty
	 * list.
	 */
	private List<MyFlowAudit> getCustomerLeave(List<EntrysModel> mEntrysModel) {
		List<MyFlowAudit> list;
		if (CollectionUtils.isNotEmpty(mEntrysModel)) {
			list = new ArrayList<>();
			for (EntrysModel entrysModel : mEntrysModel) {
				if (entrysModel != null) {
					if (entrysModel.getAudit_type() == EXECUTOR_BEGIN_TYPE || entrysModel.getAudit_type() == 12) {
						if (entrysModel.getAudit_type() == EXECUTOR_BEGIN_TYPE) {
							MyFlowAudit mAuditEntrys = new MyFlowAudit();
							mAuditEntrys.setAudit_type(entrysModel.getAudit_type());
							mAuditEntrys.setLevel(entrysModel.getLevel());
							mAuditEntrys.setState(0);
							list.add(mAuditEntrys);
						} else if (entrysModel.getAudit_type() == 12) {
							MyFlowAudit mAuditEntrys = new MyFlowAudit();
							mAuditEntrys.setAudit_type(entrysModel.getAudit_type());
							mAuditEntrys.setLevel(entrysModel.getLevel());
							mAuditEntrys.setState(0);
							list.add(mAuditEntrys);
						}
					} else {
						List<MyUser> lUserModels = entrysModel.getAudit_user();
						if (lUserModels == null) {
							continue;
						}
						for (MyUser mUserModel : lUserModels) {
							MyFlowAudit mAuditEntrys = new MyFlowAudit();
							mAuditEntrys.setAudit_type(entrysModel.getAudit_type());
							mAuditEntrys.setLevel(entrysModel.getLevel());
							mAuditEntrys.setUser(mUserModel);
							mAuditEntrys.setState(0);
							list.add(mAuditEntrys);
						}
					}
				}
			}
		} else {
			list = null;
		}
		return list;
	}


	//--暂存--
	private void judgeCache() {
		// When a stored draft exists for this template id, a dialog asks whether to use it. The
		// positive answer hands the draft over to DraftHelper.stagMessage.
		if (DraftHelper.compareDraftData(DraftHelper.DraFtType.customerFlow, flowId)) {
			PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string
					.is_create_task_no_custom_flow), new OnDialogClickInvoke() {
				@Override
				public void onPositiveInvoke() {
					DraftHelper.stagMessage(CreateCustomFlowActivity.this, DraftHelper.DraFtType.customerFlow, flowId);
				}

				@Override
				public void onNegativeInvoke() {

				}
			});
		}
	}


	/**
	 * Collects the current values and saves them as a draft under draftId, which is 0 unless a
	 * draft was restored, together with the text field content.
	 */
	private void initDraftData() {
		getFileModelData();
		if (draftValues != null) {
			DraftHelper.draftDictionary(draftId, flowId, mAtEditText.getEditText(), draftValues, DraftHelper.DraFtType.customerFlow);
		}

	}

}
