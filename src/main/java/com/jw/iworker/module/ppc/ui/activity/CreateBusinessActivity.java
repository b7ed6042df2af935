/*
 * Builds the form for creating or editing a business opportunity, then submits it to the server
 * and saves the reply in the local database. initView binds the rows. initEvent routes the ten
 * built-in rows to onClick and sets up two number keyboards. initData fills the source, phase and
 * state pick lists and pre-fills the rows from the stored MyBusiness when an id extra is given. It
 * then adds extra rows from a JSON field definition. Wheels, keyboards and child activities write
 * their results into row text and id fields. On confirm, the required rows are checked,
 * preparePostParams gathers text and ids, and create or update posts them with attachments.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BusinessHelper;
import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyBusinessSource;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.MyBusinessField;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.LoadFileAndImageView;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Row text is the value sent for most fields. The id fields below hold the values sent for
 * manager, customer, source, phase and state.
 */
public class CreateBusinessActivity extends BaseActivity implements View.OnClickListener {

    private ContentRelativeLayout bussinessName;
    private ContentRelativeLayout businessManager;
    private ContentRelativeLayout viewUser;
    private ContentRelativeLayout expectedAmount;//预计签单金额
    private ContentRelativeLayout expectedDate;//预计签单日期
    private ContentRelativeLayout linkCustomer;//关联客户
    private ContentRelativeLayout businessSource;//商机来源
    private ContentRelativeLayout businessPhase;//商机阶段
    private ContentRelativeLayout bussinessPossible;//商机可能性
    private ContentRelativeLayout businessState;//商机状态


    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. The participant
     * picker uses the literal code 215 instead of a constant.
     */
    private static final int RQ_CODE_CUSTOMER = 101;
    private static final int RQ_CODE_MANAGER = 102;
    private static final int RQ_CODE_POSSIBLE = 103;
    private static final int RQ_CODE_EXPECTED_AMOUNT = 104;
    private static final int RQ_CODE_NUMBER = 105;
    private static final int RQ_CODE_BUSINESS_NAME = 106;
    private static final int RQ_CODE_CUSTOM_TEXT = 107;

    /**
     * Maps each required extra field's display name to its row, filled by createBusiness. The
     * confirm handler walks this map and stops at the first blank row. HashMap order is not fixed,
     * so which blank row gets reported can vary. Two fields with the same name leave only the
     * later row in the map.
     */
    Map<String, ContentRelativeLayout> needToFillContent = new HashMap<>();

    /**
     * The row that the next child activity result is written to. onClick and the extra-row
     * listeners set it. preparePostParams also moves it across the extra rows, because
     * setParamBusiness reads the tag from it.
     */
    private ContentRelativeLayout currentView;
    private LinearLayout businessContent;
    private LinearLayout content;
    /**
     * Filled once by initBusinessSource. showWheelViewAddDefaultInfo builds its own local list
     * under the same name, which does not touch this field.
     */
    List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();//商机来源
    List<SingleSelectInfo> mPhaseSelectData = new ArrayList<>();//商机阶段
    private List<SingleSelectInfo> mBusinessState = new ArrayList<>();//商机状态
    private WheelViewHelper mWheelViewHelper;
    private WheelViewHelper mPhaseWheelViewHelper;
    private WheelViewHelper mSourceWheelViewHelper;
    private WheelViewHelper mTimeWheelViewHelper;
    private WheelViewHelper mStateWheeliewHelper;
    /**
     * Epoch milliseconds, starting at the current time. preparePostParams sends it as seconds:
     * 1700000000123 ms becomes 1700000000.
     */
    private long expectedSigneTime = Calendar.getInstance().getTimeInMillis();//预计签单日期

    /**
     * A value of 0 means nothing is chosen yet. checkRequestCanPost rejects a manager or customer
     * id at or below 0.
     */
    private long mManagerId;//负责人id
    private long mCustomerId;//关联客户id
    private long mSounrceId;//商机来源
    /**
     * Post id from the "extra.param.type.key" extra, default 0. initData pre-fills when it is
     * non-zero, and submission takes the update path only when it is above 0.
     */
    private long mPostId;

    private NumberKeyBoardHelper amountInputKeyBoardPopwindow;
    private NumberKeyBoardHelper stageNumberInputPopwindow;

    /**
     * member, selectUserid and mAssignUserIds are three views of the participants: id to name, the
     * id list, and int ids. Both the edit pre-fill and the picker result update all three
     * together. mAssignUserIds is the one sent as assign_users.
     */
    private Map<Long, String> member = new HashMap<>();
    private List<Long> selectUserid = new ArrayList<>();
    private Set<Integer> mAssignUserIds = new HashSet<>();

    private MyBusiness myBusinessModle;
    /**
     * Sent as "phase" and "state". stateId counts from 1, one above the wheel index.
     */
    int phaseId;
    int stateId;
    /**
     * Last wheel index chosen in an option-list extra row. All such rows share it. The dismiss
     * callback reads it and resets it to 0 unless the row is cleared.
     */
    private int selectIndexCurrent = 0;
    private LoadFileAndImageView mLoadFileAndImageView;

    /**
     * Collects one entry per extra row, keyed by the row tag. It is kept across preparePostParams
     * calls and serialized as "field_array".
     */
    private JSONObject businessJson = new JSONObject();

    @Override
    protected int getActivityTag() {
        return R.integer.CreateBusinessActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.create_business_opportunity;
    }

    @Override
    protected void initView() {
        // Read first, because initData and submission both branch on this id.
        mPostId = getIntent().getLongExtra("extra.param.type.key", 0);
        bussinessName = (ContentRelativeLayout) findViewById(R.id.businessName_crl);
        businessManager = (ContentRelativeLayout) findViewById(R.id.businessManager_crl);
        viewUser = (ContentRelativeLayout) findViewById(R.id.viewUser_crl);
        expectedAmount = (ContentRelativeLayout) findViewById(R.id.expectedAmount_crl);
        expectedDate = (ContentRelativeLayout) findViewById(R.id.expectedDate_crl);
        linkCustomer = (ContentRelativeLayout) findViewById(R.id.linkCustomer_crl);
        businessSource = (ContentRelativeLayout) findViewById(R.id.businessSource_crl);
        businessPhase = (ContentRelativeLayout) findViewById(R.id.businessPhase_crl);
        bussinessPossible = (ContentRelativeLayout) findViewById(R.id.bussinessPossible_crl);
        businessState = (ContentRelativeLayout) findViewById(R.id.businessState_crl);

        businessContent = (LinearLayout) findViewById(R.id.customerContent_ll);
        content = (LinearLayout) findViewById(R.id.content_ll);
        mLoadFileAndImageView = (LoadFileAndImageView) findViewById(R.id.loadfile);
        // Binds this activity to the attachment view. onActivityResult forwards successful results
        // to it, and its file lists go into the create and update calls.
        mLoadFileAndImageView.bindActivity(this);
    }

    /**
     * Every built-in row uses this activity as its click listener, so onClick picks the behaviour
     * by view id.
     */
    @Override
    protected void initEvent() {
        bussinessName.setOnClickListener(this);
        businessManager.setOnClickListener(this);
        viewUser.setOnClickListener(this);
        expectedAmount.setOnClickListener(this);
        expectedDate.setOnClickListener(this);
        linkCustomer.setOnClickListener(this);
        businessSource.setOnClickListener(this);
        businessPhase.setOnClickListener(this);
        bussinessPossible.setOnClickListener(this);
        businessState.setOnClickListener(this);

        // The keyboard callback writes its string straight into the amount row. That row's text is
        // what preparePostParams sends as "amount".
        amountInputKeyBoardPopwindow = new NumberKeyBoardHelper(this, getWindow().getDecorView(), true, 0, 2,
                new NumberKeyBoardHelper.Callback() {
                    @Override
                    public void callback(String moneyStr) {
                        expectedAmount.setRightTextViewText(moneyStr);
                    }

                    @Override
                    public void complete() {

                    }
                });
        // Turns off the automatic RMB prefix, so the amount row holds only the keyboard's string.
        amountInputKeyBoardPopwindow.isAutoAddRmbPrefix(false);

        // Appends "%" to the entered possibility. preparePostParams strips the "%" again before
        // posting.
        stageNumberInputPopwindow = new NumberKeyBoardHelper(this, getWindow().getDecorView(), true, 1, 0,
                new NumberKeyBoardHelper.Callback() {
                    @Override
                    public void callback(String number) {
                        bussinessPossible.setRightTextViewText(number + "%");
                    }

                    @Override
                    public void complete() {

                    }
                });
    }


    /**
     * Order matters here. The wheel helpers and pick lists are set up first, then the rows are
     * pre-filled in edit mode or preset in create mode, and the extra rows are added last.
     */
    @Override
    protected void initData() {
        mTimeWheelViewHelper = new WheelViewHelper(this, content);
        setLeftDefault();
        // The confirm button checks the required extra rows first, then the name, manager and
        // customer. It then logs an analytics event and chooses update or create.
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (String key : needToFillContent.keySet()) {
                    ContentRelativeLayout current = needToFillContent.get(key);
                    // The first blank required row stops submission and shows a toast built from
                    // the field name plus a fixed suffix.
                    if (StringUtils.isBlank(current.getText())) {
                        ToastUtils.showShort(key.concat("不能为空"));
                        return;
                    }
                }
                if (checkRequestCanPost()) {
                    AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-"
                            + getString(R.string.event_submit));
                    if (mPostId > 0)
                        updateBusiness();
                    else
                        craeteBusiness();
                }
            }
        });
        mPhaseWheelViewHelper = new WheelViewHelper(this, content);
        mSourceWheelViewHelper = new WheelViewHelper(this, content);
        mStateWheeliewHelper = new WheelViewHelper(this, content);
        // Runs before the edit pre-fill, so it first sets the first source, first phase, first
        // state and the phase's default possibility. In edit mode the stored source, phase,
        // possibility and state then replace these values when present.
        setBusinessData();

        if (mPostId != 0) {
            //说明现在不是创建商机 反之是编辑商机
            setText(R.string.is_edit_business_opportunity);

            // Loads the local copy of the business being edited. Every row below is filled from
            // it.
            myBusinessModle = DbHandler.findById(MyBusiness.class, mPostId);
            bussinessName.setRightTextViewText(myBusinessModle.getBusiness_name());
            if (myBusinessModle.getManager() != null) {
                businessManager.setRightTextViewText(myBusinessModle.getManager().getName());
                mManagerId = IntegerUtils.parse(myBusinessModle.getManager().getId());
            }
            // Team names are joined with a comma after each one, for example "A,B,", and shown as
            // the participants text.
            StringBuffer stringBuffer = new StringBuffer();
            if (CollectionUtils.isNotEmpty(myBusinessModle.getTeam_users())) {
                // Each team user fills all three participant structures, so the picker opens with
                // the current team and an unchanged team is sent back as it is.
                for (MyUser userModel : myBusinessModle.getTeam_users()) {
                    mAssignUserIds.add(IntegerUtils.parse(userModel.getId()));
                    stringBuffer.append(userModel.getName()).append(",");
                    member.put(userModel.getId(), userModel.getName());
                    selectUserid.add(Long.valueOf(userModel.getId()));
                }
            }
            viewUser.setRightTextViewText(stringBuffer.toString());
            expectedAmount.setRightTextViewText(myBusinessModle.getAmount());
            // Converts the stored signing date to milliseconds and formats it with the same
            // pattern the date wheel uses.
            expectedSigneTime = DateUtils.mDoubletoLong(myBusinessModle.getSigning_date());
            expectedDate.setRightTextViewText(DateUtils.format(expectedSigneTime, "yyyy年M月d日 EEEE"));
            if (myBusinessModle.getCustomer() != null) {
                mCustomerId = IntegerUtils.parse(myBusinessModle.getCustomer().getId());
                linkCustomer.setRightTextViewText(myBusinessModle.getCustomer().getCustomer_name());
            }
            if (myBusinessModle.getBusiness_source() != null) {
                mSounrceId = IntegerUtils.parse(myBusinessModle.getBusiness_source().getId());
                businessSource.setRightTextViewText(myBusinessModle.getBusiness_source().getName());
            }

            if (myBusinessModle.getPhase() != null) {
                businessPhase.setRightTextViewText(myBusinessModle.getPhase().getName());
                phaseId = IntegerUtils.parse(myBusinessModle.getPhase().getId());
            }
            // The stored possibility is shown with "%" appended and no rounding, unlike
            // setBusinessPossible.
            bussinessPossible.setRightTextViewText(myBusinessModle.getPossibility() + "%");
            // stateId is parsed from the stored status, and the row shows the stored status name
            // instead of a Constants entry.
            stateId = IntegerUtils.parse(myBusinessModle.getStatus());
            businessState.setRightTextViewText(myBusinessModle.getStatus_name());
            mLoadFileAndImageView.addFiles(myBusinessModle.getFiles());
            mLoadFileAndImageView.addPictures(myBusinessModle.getPictures());
        } else {
            setText(R.string.is_create_business_opportunity);
            //说明 现在是创建商机
            long apptyId = 0;
            String apptyName = "";
            Intent intent = getIntent();
            if (intent.hasExtra("apptype_postid")) {
                apptyId = intent.getLongExtra("apptype_postid", 0);
            }
            if (intent.hasExtra("apptype_name")) {
                apptyName = intent.getStringExtra("apptype_name");
            }
            linkCustomer.setRightTextViewText(apptyName);
            mCustomerId = apptyId;
        }
        // Runs after the branch above, because createBusiness uses myBusinessModle (null in create
        // mode) to decide whether extra rows get stored values.
        createBusiness(getCustomerField());
    }

    /**
     * Reads the first stored MyBaseAll, parses its business_def JSON, and turns each element of
     * the "business" array into a MyBusinessField, in array order. For {"business":[a,b]} it
     * returns two fields. It returns null when there is no row, no definition, or no "business"
     * key.
     */
    private List<MyBusinessField> getCustomerField() {
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                String businessDef = myBaseAll.getBusiness_def();
                if (businessDef != null) {
                    JSONObject businessDefJsonString = JSON.parseObject(businessDef);
                    if (businessDefJsonString.containsKey("business")) {
                        JSONArray businessJsonArray = businessDefJsonString.getJSONArray("business");
                        List<MyBusinessField> list = new ArrayList<>();
                        for (int i = 0; i < businessJsonArray.size(); i++) {
                            JSONObject businessChildrenJson = businessJsonArray.getJSONObject(i);
                            MyBusinessField myBusinessField = MyBusinessField.parse(businessChildrenJson);
                            list.add(myBusinessField);
                        }
                        return list;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds one row to businessContent for each field whose key is non-blank and is none of the
     * eight keys handled by built-in rows. A field is required when is_required is the string "1".
     */
    private void createBusiness(final List<MyBusinessField> myBusinessFields) {
        ContentRelativeLayout current;
        if (myBusinessFields != null) {
            for (final MyBusinessField business : myBusinessFields) {
                final String key = business.getKey();
                if (StringUtils.isNotBlank(key) && !key.equals("name") && !key.equals
                        ("customer_id") &&
                        !key.equals("source") && !key.equals("signing_amount") && !key.equals
                        ("phase") && !key.equals("signing_date") && !key.equals("possibility") &&
                        !key.equals("status")) {
                    // In edit mode, looks up the row's stored value by key. If several stored
                    // fields share the key, the last one wins. With no match the row starts empty.
                    if (myBusinessModle != null) {
                        RealmList<CustomerFields> fields = myBusinessModle.getFields();
                        String fieldContent = "";
                        if (fields != null) {
                            for (CustomerFields field : fields) {
                                if (key.equals(field.getKey())) {
                                    fieldContent = field.getValue();
                                }
                            }
                        }
                        current = ViewUtils
                                .createContentRelativeLayoutWithRequire(businessContent,
                                business.getName(), fieldContent, "1".equals(business
                                        .getIs_required()));
                    } else {
                        current = ViewUtils
                                .createContentRelativeLayoutWithRequire(businessContent,
                                business.getName(), "", "1".equals(business.getIs_required()));
                    }
                    // The tag holds the field key. setParamBusiness reads it later to name the
                    // row's entry in field_array.
                    current.setTag(business.getKey());
                    // Required rows are registered under their display name, which is also the
                    // name the confirm toast shows.
                    if ("1".equals(business.getIs_required())) {
                        needToFillContent.put(business.getName(), current);
                    }
                    // Final copy so the click listener and the wheel callback refer to this row,
                    // not to the reused loop variable.
                    final ContentRelativeLayout layout = current;
                    current.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The checks run in a fixed order. A non-blank options string always
                            // wins and opens a wheel. Otherwise type 3 picks a date, type 2 edits
                            // a number, and any other type edits text. getType must be numeric
                            // text here, because Integer.valueOf throws on anything else.
                            if (StringUtils.isNotBlank(business.getOptions())) {
                                showWheelViewAddDefaultInfo(business.getOptions(), getCallback
                                        (layout));
                                return;
                            }
                            // type 3: date field
                            if (Integer.valueOf(business.getType()) == 3) {
                                showDateSelect(layout, 3);
                                return;
                            }
                            // type 2: numeric field
                            if (Integer.valueOf(business.getType()) == 2) {
                                // Number rows pass the label and current value, or "0.00" when
                                // blank. The RQ_CODE_NUMBER result is written into currentView,
                                // which is set here.
                                currentView = layout;
                                String value = layout.getText();
                                String labletv = layout.getLeftText();
                                Intent intent = new Intent();
                                intent.putExtra("extra.param.back.name.key", labletv);
                                if (StringUtils.isNotBlank(value)) {
                                    intent.putExtra("extra.param.obj.key", value);
                                } else {
                                    intent.putExtra("extra.param.obj.key", "0.00");
                                }
                                intent.setClass(CreateBusinessActivity.this, EditMoneyNumberActivity
                                        .class);
                                startActivityForResult(intent, RQ_CODE_NUMBER);
                            } else {
                                // Text rows pass the title, current value and the field's length
                                // limit. The RQ_CODE_CUSTOM_TEXT result goes into currentView.
                                currentView = layout;
                                Intent intent = new Intent(CreateBusinessActivity.this,
                                        EditInformationActivity.class);
                                intent.putExtra("title", layout.getLeftText());
                                intent.putExtra("value", layout.getText());
                                intent.putExtra("input_text_length", business.getLength());
                                startActivityForResult(intent, RQ_CODE_CUSTOM_TEXT);
                            }
                        }
                    });
                    current.setTag(business.getKey());
                }
            }
        }
    }

    /**
     * Builds the wheel callback for one option row. It reads names from mWheelViewHelper, which is
     * always the helper from the latest showWheelViewAddDefaultInfo call. Example with options
     * "A,B": the list is [default, A, B]. Picking index 2 shows B and sets selectIndexCurrent to
     * 2, then dismiss shows B again and resets the index to 0.
     */
    private WheelViewHelper.SelectCallBack getCallback(final ContentRelativeLayout current) {
        return new WheelViewHelper.SelectCallBack() {
            @Override
            public void callback(String mTimeStr, int selectIndex) {
                selectIndexCurrent = selectIndex;
                String name = mWheelViewHelper.getSingleSelectData().get(selectIndex).getName();
                current.setRightTextViewText(name);
            }

            @Override
            public void dismissCallBack() {
                String name = mWheelViewHelper.getSingleSelectData().get(selectIndexCurrent)
                        .getName();
                // Dismiss with index 0 clears the row when entry 0's name is "无". Otherwise the
                // row shows the name at the stored index.
                if (name.equals("无") && selectIndexCurrent == 0) {
                    current.setRightTextViewText("");
                } else {
                    current.setRightTextViewText(name);
                    selectIndexCurrent = 0;
                }
            }
        };
    }

    /**
     * Creates a new wheel for each click. The list is SingleSelectInfo.mDefaultInfo followed by
     * the comma-separated options. StringTokenizer skips empty pieces, so "A,,B" gives [default,
     * A, B].
     */
    private void showWheelViewAddDefaultInfo(String showValue, WheelViewHelper
            .SelectCallBack callback) {
        mWheelViewHelper = new WheelViewHelper(this, content);
        StringTokenizer stringTokenizer = new StringTokenizer(showValue, ",");
        List<SingleSelectInfo> mSourceSelectData = new ArrayList<>();
        mSourceSelectData.add(SingleSelectInfo.mDefaultInfo);
        while (stringTokenizer.hasMoreElements()) {
            SingleSelectInfo singleSelectInfo = new SingleSelectInfo();
            singleSelectInfo.setName(stringTokenizer.nextToken());
            mSourceSelectData.add(singleSelectInfo);
        }
        mWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
        mWheelViewHelper.setTime("", 1, 2);
        mWheelViewHelper.setCallBack(callback);
        mWheelViewHelper.showSelectDialog();
    }

    @Override
    public void onClick(View v) {
        // Every view registered here is a ContentRelativeLayout. The clicked row becomes
        // currentView, and its text is read for the name editor.
        currentView = (ContentRelativeLayout) v;
        String text = currentView.getText();
        switch (v.getId()) {
            case R.id.businessName_crl:
                //商机名称
                Intent ediDescriptionIntent = new Intent(this, EditInformationActivity.class);
                ediDescriptionIntent.putExtra("title", currentView.getLeftText());
                ediDescriptionIntent.putExtra("input_text_length", 200);
                // The row's "未填写" placeholder is not passed on as a value, so the editor opens
                // empty.
                if ("未填写".equals(text)) {
                    text = "";
                }
                ediDescriptionIntent.putExtra("value", text);
                startActivityForResult(ediDescriptionIntent, RQ_CODE_BUSINESS_NAME);
                break;
            case R.id.businessManager_crl:
                //负责人
                Intent intent1 = new Intent(this, SelectDGOUserActivity.class);
                // Opens the user picker in single_user mode. onActivityResult reads the first
                // returned id as the manager.
                intent1.putExtra("select_holder_layout", 0);
                intent1.putExtra("single_user", true);
                startActivityForResult(intent1, RQ_CODE_MANAGER);
                break;
            case R.id.viewUser_crl:
                //参与人
                Intent intent2 = new Intent(this, SelectDGOUserActivity.class);
                // The picker receives the current id list and id-to-name map. Its result comes
                // back under request code 215.
                intent2.putExtra("select_holder_layout", 4);
                intent2.putExtra("has_select_id", (Serializable) selectUserid);
                intent2.putExtra("has_select_name", (Serializable) member);
                startActivityForResult(intent2, 215);
                break;
            case R.id.expectedAmount_crl:
                //预计签单金额
                amountInputKeyBoardPopwindow.showKeyBoardMenu();
                break;
            case R.id.expectedDate_crl:
                //预计签单日期
                mTimeWheelViewHelper.setTime(DateUtils.format(expectedSigneTime, "yyyy年M月d日 EEEE"), 3, 1);
                mTimeWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {
                        expectedSigneTime = DateUtils.getLongDateTime(mTimeStr);
                        expectedDate.setRightTextViewText(DateUtils.format(expectedSigneTime,
                                "yyyy年M月d日 EEEE"));
                    }

                    @Override
                    public void dismissCallBack() {

                    }
                });
                mTimeWheelViewHelper.showSelectDialog();
                break;
            case R.id.linkCustomer_crl:
                //关联客户
                Intent myPPCIntent = new Intent(this, PPCCustomerActivity.class);
                myPPCIntent.putExtra("extra.param.type.key", 4);
                myPPCIntent.putExtra("need_replay", true);
                startActivityForResult(myPPCIntent, RQ_CODE_CUSTOMER);
                break;
            case R.id.businessSource_crl:
                //商机来源
                mSourceWheelViewHelper.setSingleSelectStrings(mSourceSelectData);
                mSourceWheelViewHelper.setTime("", 1, 2);
                mSourceWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {
                        businessSource.setRightTextViewText(mSourceSelectData.get(selectIndex)
                                .getName());
                        mSounrceId = mSourceSelectData.get(selectIndex).getId();
                    }

                    @Override
                    public void dismissCallBack() {

                    }
                });
                mSourceWheelViewHelper.showSelectDialog();
                break;
            case R.id.businessPhase_crl:
                //商机阶段
                mPhaseWheelViewHelper.setSingleSelectStrings(mPhaseSelectData);
                mPhaseWheelViewHelper.setTime("", 1, 2);
                mPhaseWheelViewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {
                        SingleSelectInfo singleSelectInfo = mPhaseSelectData.get(selectIndex);
                        businessPhase.setRightTextViewText(singleSelectInfo.getName());
                        setBusinessPossible(singleSelectInfo.getDefault_value());
                        phaseId = mPhaseSelectData.get(selectIndex).getId();
                    }

                    @Override
                    public void dismissCallBack() {

                    }
                });

                mPhaseWheelViewHelper.showSelectDialog();
                break;
            case R.id.bussinessPossible_crl:
                //商机可能性
                stageNumberInputPopwindow.showKeyBoardMenu();
                break;
            case R.id.businessState_crl:
                //商机状态
                mStateWheeliewHelper.setSingleSelectStrings(mBusinessState);
                mStateWheeliewHelper.setTime("", 1, 2);
                mStateWheeliewHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {
                        businessState.setRightTextViewText(mBusinessState.get(selectIndex)
                                .getName());
                        // Wheel index 0 becomes state 1, matching the i + 1 numbering in
                        // initBusinessState.
                        stateId = selectIndex + 1;
                    }

                    @Override
                    public void dismissCallBack() {

                    }
                });
                mStateWheeliewHelper.showSelectDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. A cancelled child leaves every row, id and attachment
        // unchanged.
        if (resultCode == RESULT_OK) {
            //预计签单金额
            if (requestCode == RQ_CODE_EXPECTED_AMOUNT) {
                expectedAmount.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
            }
            //商机可能性
            else if (requestCode == RQ_CODE_POSSIBLE) {
                bussinessPossible.setRightTextViewText(data.getStringExtra("extra.param.obj.key") + "%");
            } else if (requestCode == RQ_CODE_BUSINESS_NAME) {
                bussinessName.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_CUSTOM_TEXT) {
                currentView.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_NUMBER) {
                currentView.setRightTextViewText(data.getStringExtra("extra.param.obj.key"));
            } else if (requestCode == RQ_CODE_MANAGER) {
                // The picker returns an id list plus an id-to-name map. The manager is updated
                // only when both are present.
                List<Long> managerID = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                HashMap<Long, String> serializableExtra = (HashMap<Long, String>) data
                        .getSerializableExtra("extra.param.obj1.key");
                if (managerID != null && serializableExtra != null) {
                    // Only the first returned id is used, since the picker was opened in
                    // single_user mode.
                    businessManager.setRightTextViewText(serializableExtra.get(managerID.get(0)));
                    // The first id is stored as mManagerId through its string form.
                    mManagerId = Long.parseLong(String.valueOf(managerID.get(0)));
                }
            } else if (requestCode == RQ_CODE_CUSTOMER) {
                if (data != null) {
                    CustomerPassModel customerPassModel = (CustomerPassModel) data
                            .getSerializableExtra("extra.param.obj.key");
                    if (customerPassModel != null) {
                        linkCustomer.setRightTextViewText(customerPassModel.getCustomer_name());
                        mCustomerId = customerPassModel.getId();
                    }
                }
            } else if (requestCode == 215 && resultCode == RESULT_OK && data != null) {
                // Replaces the whole participant set. The returned ids are narrowed to int for
                // mAssignUserIds, and the name map and id list replace the old ones so the next
                // picker opens with this selection.
                mAssignUserIds.clear();
                selectUserid = (List<Long>) data.getExtras().get("extra.param.obj.key");
                for (Long aLong : selectUserid) {
                    mAssignUserIds.add(aLong.intValue());
                }
                member = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                viewUser.setRightTextViewText(StringUtils.getSelectUserFormations(member));
            }
            // Every OK result is also passed to the attachment view, whatever its request code.
            mLoadFileAndImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Phase and source lists come from the first stored MyBaseAll and stay empty without one. The
     * state list is always built from Constants.
     */
    private void setBusinessData() {
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        if (!CollectionUtils.isEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (myBaseAll != null) {
                initBusinessPhase(myBaseAll.getBusiness_phase());
                initBusinessSource(myBaseAll.getBusiness_source());
            }
        }
        //初始化商机状态
        initBusinessState();
    }

    /**
     * Each source becomes a wheel entry. An entry whose name equals the row's current text is
     * marked selected and applied. Otherwise the first entry is applied as the default. Example:
     * row text "B" with sources [A, B] applies A at i=0, then B at i=1, so B and B's id remain.
     */
    private void initBusinessSource(RealmList<MyBusinessSource> myBusinessSources) {
        SingleSelectInfo singleSelectInfo;
        if (myBusinessSources != null) {
            for (int i = 0; i < myBusinessSources.size(); i++) {
                MyBusinessSource myBusinessSource = myBusinessSources.get(i);
                if (StringUtils.isNotBlank(businessSource.getText()) && businessSource.getText()
                        .equals(myBusinessSource.getName())) {
                    singleSelectInfo = new SingleSelectInfo(myBusinessSource.getName(), Integer
                            .parseInt(String.valueOf(myBusinessSource.getId())), true);
                    businessSource.setRightTextViewText(myBusinessSource.getName());
                    mSounrceId = myBusinessSource.getId();
                } else {
                    if (i == 0) {
                        businessSource.setRightTextViewText(myBusinessSource.getName());
                        mSounrceId = myBusinessSource.getId();
                    }
                    singleSelectInfo = new SingleSelectInfo(myBusinessSource.getName(),
                            Integer.parseInt(String.valueOf(myBusinessSource.getId())), false);
                }
                mSourceSelectData.add(singleSelectInfo);
            }
        }
    }

    /**
     * Works like initBusinessSource and also carries each phase's default_value into its entry.
     * Whichever phase gets applied also sets the possibility row through setBusinessPossible.
     */
    private void initBusinessPhase(RealmList<MyBusinessPhase> myBusinessPhases) {
        SingleSelectInfo singleSelectInfo;
        if (myBusinessPhases != null) {
            for (int i = 0; i < myBusinessPhases.size(); i++) {
                MyBusinessPhase myBusinessPhase = myBusinessPhases.get(i);
                if (StringUtils.isNotBlank(businessPhase.getText()) && businessPhase.getText()
                        .equals(myBusinessPhase.getName())) {
                    singleSelectInfo = new SingleSelectInfo(myBusinessPhase.getName(), Integer
                            .parseInt(String.valueOf(myBusinessPhase.getId())), true);
                    singleSelectInfo.setDefault_value(myBusinessPhase.getDefault_value());
                    setBusinessPossible(myBusinessPhase.getDefault_value());
                    businessPhase.setRightTextViewText(myBusinessPhase.getName());
                    phaseId = myBusinessPhase.getId();
                } else {
                    if (i == 0) {
                        businessPhase.setRightTextViewText(myBusinessPhase.getName());
                        setBusinessPossible(myBusinessPhase.getDefault_value());
                        phaseId = myBusinessPhase.getId();
                    }
                    singleSelectInfo = new SingleSelectInfo(myBusinessPhase.getName(), Integer
                            .parseInt(String.valueOf(myBusinessPhase.getId())), false);
                    singleSelectInfo.setDefault_value(myBusinessPhase.getDefault_value());
                }
                mPhaseSelectData.add(singleSelectInfo);
            }
        }
    }

    /**
     * Shows a phase default as a percentage cut to two decimals without rounding. "33.3333" gives
     * "33.33%", "12.5" gives "12.5%", "50" gives "50%", and blank gives "0.00%".
     */
    private void setBusinessPossible(String default_value) {
        if (StringUtils.isBlank(default_value)) {
            bussinessPossible.setRightTextViewText("0.00%");
        } else {
            if (default_value.contains(".")) {
                int indexOf = default_value.indexOf(".");
                if (indexOf != -1 && default_value.length() > indexOf + 3) {
                    // "%" is already appended here, so the contains check below does not add a
                    // second one.
                    default_value = default_value.substring(0, indexOf + 3) + "%";
                }
            }
            if (default_value.contains("%")) {
                bussinessPossible.setRightTextViewText(default_value);
            } else {
                bussinessPossible.setRightTextViewText(default_value + "%");
            }
        }
    }

    /**
     * Rebuilds the state list from Constants.BUSINESS_STATE. Each entry's id is its index i, while
     * stateId is set to i + 1. The first state is the default unless the row's text matches a
     * later one.
     */
    private void initBusinessState() {
        SingleSelectInfo singleSelectInfo;
        mBusinessState = new ArrayList<>();
        int size = Constants.BUSINESS_STATE.length;
        for (int i = 0; i < size; i++) {
            if (StringUtils.isNotBlank(businessState.getText()) && businessState.getText()
                    .equals(Constants.BUSINESS_STATE[i])) {
                singleSelectInfo = new SingleSelectInfo(Constants.BUSINESS_STATE[i], i, true);
                businessState.setRightTextViewText(Constants.BUSINESS_STATE[i]);
                stateId = i + 1;
            } else {
                if (i == 0) {
                    stateId = i + 1;
                    businessState.setRightTextViewText(Constants.BUSINESS_STATE[i]);
                }
                singleSelectInfo = new SingleSelectInfo(Constants.BUSINESS_STATE[i], i, false);
            }
            mBusinessState.add(singleSelectInfo);
        }
    }

    /**
     * Shows a progress dialog and posts the params with the attachment files. On a non-null reply
     * it deletes the local record with the reply's id, stores the converted reply and closes the
     * screen. Deleting first means the local store is left with one copy.
     */
    private void updateBusiness() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog
                (CreateBusinessActivity.this, getString(R.string.is_posting));
        NetworkLayerApi.updateBusiness(preparePostParams(), mLoadFileAndImageView.getFileItems(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        PromptManager.dismissDialog(materialDialog);
                        // A null reply closes the dialog but keeps the screen open, with no
                        // message.
                        if (jsonObject != null) {
                            DbHandler.delete(MyBusiness.class, jsonObject.getLongValue("id"));
                            MyBusiness myBusiness = BusinessHelper.businessWithDictionary
                                    (jsonObject);
                            DbHandler.add(myBusiness);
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
    }

    /**
     * Same flow as updateBusiness, except nothing is deleted first: the converted reply is simply
     * added to the local store.
     */
    private void craeteBusiness() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog
                (CreateBusinessActivity.this, getString(R.string.is_posting));
        NetworkLayerApi.createBusiness(preparePostParams(), mLoadFileAndImageView.getFileItems
                (), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                PromptManager.dismissDialog(materialDialog);
                if (jsonObject != null) {
                    MyBusiness myBusiness = BusinessHelper.businessWithDictionary(jsonObject);
                    DbHandler.add(myBusiness);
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
    }

    /**
     * Gathers the built-in values by key. "date" is sent in seconds and possibility without "%",
     * so "33.33%" becomes "33.33". In edit mode "post_id" and the server attachment list, as a
     * JSON string, are added too.
     */
    public Map<String, Object> preparePostParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", bussinessName.getText());
        params.put("manager", mManagerId);
        params.put("customer", mCustomerId);
        params.put("source", mSounrceId);
        params.put("amount", expectedAmount.getText());
        params.put("phase", phaseId);
        params.put("date", expectedSigneTime / 1000);


        params.put("assign_users", getAssignUsers(mAssignUserIds));
        String text = bussinessPossible.getText();
        if (text.contains("%")) {
            String replace = text.replace("%", "");
            params.put("possibility", replace);
        }else {
            params.put("possibility",text);
        }
        params.put("state", stateId);
        params.put("gid",  0);
        // currentView must be set before each setParamBusiness call, because that method reads the
        // key from currentView's tag. When the loop ends, currentView points at the last extra
        // row.
        for(int i = 0 ; i < businessContent.getChildCount() ;i++){
            ContentRelativeLayout business = (ContentRelativeLayout) businessContent.getChildAt(i);
            currentView = business;
            setParamBusiness(business.getText(),params);
        }
        if (mPostId > 0) {
            params.put("post_id", mPostId);
            params.put("attach_ids", JSON.toJSONString(mLoadFileAndImageView
                    .getServiceFileItems()));
        }
        return params;
    }

    /**
     * Normalizes a blank value or the text "null" to "". Stores the value in businessJson under
     * currentView's tag, then writes the whole object to "field_array". After the loop, that
     * object holds every extra row, for example {"f1":"x","f2":""}.
     */
    public void setParamBusiness(String value ,Map<String,Object> params) {
        if (!StringUtils.isNotBlank(value)) {
            value = "";
        } else if ("null".equals(value)) {
            value = "";
        }
        String key = (String) currentView.getTag();
        if (StringUtils.isNotBlank(key)) {
            try {
                businessJson.put(key, value);
            } catch (JSONException e) {
                //ignore
            }
            params.put("field_array", businessJson.toString());
        }
    }

    /**
     * Checks name, manager and customer in that order. The first failure shows its message and
     * returns false, so only one problem is reported at a time.
     */
    private boolean checkRequestCanPost() {
        boolean result = false;
        if (StringUtils.isBlank(bussinessName.getText())) {
            ToastUtils.showShort(getString(R.string.is_plz_input_busniss_name));
        } else if (mManagerId <= 0) {
            ToastUtils.showShort(getString(R.string.is_plz_input_manager));
        } else if (mCustomerId <= 0) {
            ToastUtils.showShort(getString(R.string.is_plz_input_link_man));
        } else
            result = true;
        return result;
    }

    /**
     * Turns the participant ids into a JSON array string such as "[5,9]", in HashSet order. An
     * empty set gives "".
     */
    public String getAssignUsers(Set<Integer> assignUserIds) {
        String s = "";
        if (!CollectionUtils.isEmpty(assignUserIds)) {
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            for (Integer assignUserId : assignUserIds) {
                jsonArray.put(assignUserId);
            }
            s = jsonArray.toString();
        }
        return s;
    }
}
