/*
 * Lets the user pick colleagues from users stored in Realm, and optionally orgs, groups and
 * outside users through child pickers. Picks are kept in shared state and shown as tappable chips
 * in a horizontal strip above the list. The user selection is held in mSelectUser, mSelectUserName
 * and userImgUrls; org and group entries are held in selectDGData; the chips are tracked by
 * mSelectGroupsDatas and mHeadUserViewMap. The result goes back in one of two ways: when the
 * caller passed a BackResultModel it is posted on EventBus, otherwise it is returned in a
 * setResult intent. initData uses the adapter and header rows created in initView, so initView
 * must run first.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.CommonlyUsedModel;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.RequestHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.publicModule.ui.adapter.SelectDGOUserAdapter;
import com.jw.iworker.module.publicModule.ui.bean.SelectDepartmentData;
import com.jw.iworker.module.publicModule.ui.bean.SingleSelectInfo;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.MySideBar;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

public class SelectDGOUserActivity extends BaseActivity implements MySideBar.OnTouchingLetterChangedListener {

    public final int USER_STATE_VERIFY = 1;
    /**
     * Intent extra keys: the caller sets most of them and initData reads them, while the
     * BACK_SELECT_* keys and USER_PROFILE_URL_IMG are written into the result intent.
     */
    public final static String USER_ID_CAN_VIER = "user_id_can_view";
    public final static String USER_ID_CAN_VIER_BOOLEAN = "user_id_can_view_boolean";
    public final static String SELECT_HOLDER_LAYOUT = "select_holder_layout";
    public final static String IS_CAN_SELECT_IDS = "is_can_select_ids";
    public static final String SINGLE_USER = "single_user";
    public static final String ALLOW_SELECT_USER_BE_EMPTY = "allow_select_user_be_empty";
    public static final String SELECT_WANT_GROUP_ORG = "select_want_group_org";
    public static final String SELECT_SEND_TYPE = "select_send_type";
    public static final String SELECT_ID = "has_select_id";
    public static final String SELECT_NAME = "has_select_name";
    public static final String SELECT_ORG_VALUE = "select_org_value";
    public static final String SELECT_SHOW_STATE = "select_show_state";
    public static final String BACK_SELECT_GROUP_ID = "back_select_group_id";
    public static final String BACK_SELECT_ORG_ID = "back_select_org_id";
    public static final String BACK_SELECT_GROUP_NAME = "back_select_group_name";
    public static final String BACK_SELECT_ORG_NAME = "back_select_org_name";
    public static final String USER_PROFILE_URL_IMG = "user_profile_url_img";
    /**
     * Passed to the outside-user picker under "out_side_value_come_type"; initData replaces this
     * default when the caller sends that extra.
     */
    private SelectOutSideUserActivity.OutSideValue mOutSideValue = SelectOutSideUserActivity.OutSideValue.FOR_SUPERIOR;

    @Override
    protected int getActivityTag() {
        return R.integer.SelectDGOUserActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_dgo_user_layout;
    }

    private ListView mSelectUserLv;
    private SelectDGOUserAdapter mSelectDGOUserAdapter;
    private RelativeLayout mOrgLy;
    private RelativeLayout mGroupLy;
    private RelativeLayout mOutsideLy;
    private ImageView mTextSearclick;
    private EditText mSearchEt;
    private LinearLayout mSelectedUsersViewLayout;
    /**
     * Users shown by the adapter: either the restricted subset built from mCanSelectIds or the
     * full Realm result.
     */
    private List<MyUser> mListUser = new ArrayList<>();
    /**
     * Ids of the selected users in the order they were picked; this order sets the order of the
     * comma-joined ids and names sent back.
     */
    private List<Long> mSelectUser = new ArrayList<>();
    /**
     * Id to name for every id in mSelectUser; each toggle updates both together.
     */
    private HashMap<Long, String> mSelectUserName = new HashMap<>();
    /**
     * Request code for the group picker when it is limited to canSelectGroupIds; its result is
     * passed straight through to this screen's caller.
     */
    public final static int SELECT_GROUP_RESULT = 228;  //选择部门

    /**
     * Org (type 1) and group (type 0) entries picked in child screens; sendSelectData merges their
     * member users into the selection.
     */
    private List<SelectDepartmentData> selectDGData = new ArrayList<>();
    private MySideBar mSidebar;
    private LinearLayout mScollViewLayout;
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * Running sum of the measured chip widths, used to size the horizontal strip.
     */
    private int mScroolViewWidth = 0;
    /**
     * Image url of every listed user; toHandleSelectData looks up group members here.
     */
    private Map<Long, String> userIdImgUrlMap = new HashMap<>();
    /**
     * Chip view per SingleSelectInfo view key; a present key means the chip is shown, which is how
     * setSelectUserState decides between adding and removing.
     */
    private Map<String, View> mHeadUserViewMap = new HashMap<>();
    /**
     * One SingleSelectInfo per chip currently shown; when it is empty, addSingleView rebuilds the
     * strip and removeSingleView shows the search icon.
     */
    private List<SingleSelectInfo> mSelectGroupsDatas = new ArrayList<>();
    private int mScreenWidth;
    /**
     * Width in pixels kept free beside the chip strip; the strip is capped at screen width minus
     * this.
     */
    private int mSearchDefaultWidth;
    private boolean mIsCanSelect = false;
    private boolean singleUser = false;
    private String mCanSelectIds = "";
    /**
     * Selects which header rows toShowHold shows; 7 shows the org, group and outside rows.
     */
    private int layoutType = 7;
    private int mSendType = 0;
    private boolean isSelectWantGR = false;
    private boolean allowBeEmpty;
    private BackResultModel backResultModel;
    private String objectKey;
    private List<Long> canSelectGroupIds;
    private List<Long> mLowerOrg;
    private RealmResults realmResults;
    /**
     * Image url per selected user, returned under USER_PROFILE_URL_IMG.
     */
    private Map<Long, String> userImgUrls;

    @Override
    protected void initView() {
        setText(getResources().getString(R.string.is_pleaseSelect));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm button is left out only when a result model is present and single-user mode
        // is on; in that mode tapping a row finishes the screen directly.
        if (getIntent().getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL) == null || !getIntent().getBooleanExtra(SINGLE_USER, false)) {
            setRightText(R.string.is_positive_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm routes by mode: a result model with multi-select posts on EventBus,
                    // isSelectWantGR returns org/group strings, and any other case returns user
                    // ids in an intent.
                    if (backResultModel != null && !singleUser) {
                        sendToolsSelectUser();
                    } else {
                        if (isSelectWantGR) {
                            sendDGOData();
                        } else {
                            sendSelectData();
                        }
                    }
                }
            });
        }
        mSelectUserLv = (ListView) findViewById(R.id.recyclerview);
        // The header with the org, group and outside rows becomes list header 0, so every list
        // position is one more than its adapter index.
        View mHolder = LayoutInflater.from(getBaseContext()).inflate(R.layout.task_select_user_header, null);
        mOrgLy = (RelativeLayout) mHolder.findViewById(R.id.task_select_department_layout);
        mGroupLy = (RelativeLayout) mHolder.findViewById(R.id.task_select_group_layout);
        mOutsideLy = (RelativeLayout) mHolder.findViewById(R.id.task_select_outside_user_layout);
        mTextSearclick = (ImageView) findViewById(R.id.search_text_clear_iv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSelectedUsersViewLayout = (LinearLayout) findViewById(R.id.selected_user_layout);
        mSelectUserLv.addHeaderView(mHolder);
        mSelectDGOUserAdapter = new SelectDGOUserAdapter(getBaseContext());
        mSelectUserLv.setAdapter(mSelectDGOUserAdapter);

        mScollViewLayout = new LinearLayout(getBaseContext());
        mScollViewLayout = ViewUtils.getLinearLayoutOrientationHorizontal(getBaseContext());
        mHorizontalScrollView = new HorizontalScrollView(getBaseContext());
        mHorizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
        mHorizontalScrollView.addView(mScollViewLayout);
        // Screen width in pixels, used with mSearchDefaultWidth to cap the chip strip.
        WindowManager wm = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        // 90dp converted to pixels; at density 2.0 this is 180 px.
        mSearchDefaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());

        mSidebar = (MySideBar) findViewById(R.id.Invite_MySideBar);
    }


    /**
     * Joins the selected ids and names in selection order; for ids [5, 9] with names A and B it
     * builds {"user":{"user_id":"5,9","user_name":"A,B"}}. It stores that as the model's post
     * values, posts it with event code 2 and finishes. With nothing selected it only shows a toast
     * and stays open. A missing name is appended as the text null.
     */
    private void sendToolsSelectUser() {
        if (CollectionUtils.isEmpty(mSelectUser)) {
            ToastUtils.showShort("请选择");
        } else {
            JSONObject userObject = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            StringBuffer ids = new StringBuffer();
            StringBuffer names = new StringBuffer();
            for (int selectIndex = 0; selectIndex < mSelectUser.size(); selectIndex++){
                long userId = mSelectUser.get(selectIndex);
                String userName = mSelectUserName.get(userId);
                if (selectIndex == 0){
                    ids.append(userId);
                    names.append(userName);
                } else {
                    ids.append(","+userId);
                    names.append(","+userName);
                }
            }
            jsonObject.put("user_id",ids);
            jsonObject.put("user_name",names);
            userObject.put("user", jsonObject);
            backResultModel.setPostValues(userObject.toJSONString());
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(2);
            toolsEventBusModel.setEventObject(backResultModel);
            EventBus.getDefault().post(toolsEventBusModel);
            finish();
        }
    }

    @Override
    protected void initEvent() {
        // Touching a letter on the side bar calls onTouchingLetterChanged on this activity.
        mSidebar.setOnTouchingLetterChangedListener(this);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter text goes to the adapter on every edit; clearing the box through the
                // clear icon sends an empty string, which resets the filter.
                if (mSelectDGOUserAdapter != null && s != null) {
                    mSelectDGOUserAdapter.setFilter(s.toString());
                }
            }
        });
        mTextSearclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEt.setText("");
            }
        });
        mSelectUserLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    if (CollectionUtils.isNotEmpty(mListUser)) {
                        // the list has a header view, so shift the position by one
                        int index = position - 1;
                        if (index < 0) {
                            return;
                        }
                        // The index refers to the adapter's current, possibly filtered, items and
                        // not to mListUser.
                        if (getItemUser(index) != null) {
                            MyUser mUserModel = getItemUser(index);
                            if (mUserModel != null) {
                                // Single-user mode with a result model answers at once: for the
                                // personnel-change bill type it first fetches the user's details
                                // from the server, otherwise it posts only the id and name.
                                if (backResultModel != null && singleUser){
                                    if (StringUtils.isNotBlank(objectKey) && ErpCommonEnum.BillType.BILL_PERSONNEL_CHANGE.getObject_key().equals(objectKey)){
                                        loadUserInfoFromServer(mUserModel);
                                    } else {
                                        JSONObject userObject = new JSONObject();
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("user_id", mUserModel.getId());
                                        jsonObject.put("user_name", mUserModel.getName());
                                        userObject.put("user", jsonObject);
                                        backResultModel.setPostValues(userObject.toJSONString());
                                        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                                        toolsEventBusModel.setEventCode(2);
                                        toolsEventBusModel.setEventObject(backResultModel);
                                        EventBus.getDefault().post(toolsEventBusModel);
                                        finish();
                                    }

                                } else {
                                    // Plain single-user mode returns just the tapped user's id and
                                    // name. Any image urls already collected in userImgUrls go
                                    // back with it.
                                    if (singleUser) {
                                        List<Long> mNewUserId = new ArrayList<Long>();
                                        HashMap<Long, String> mNewSelectUserName = new HashMap<>();
                                        mNewUserId.add(mUserModel.getId());
                                        mNewSelectUserName.put(mUserModel.getId(), mUserModel.getName());
                                        Intent intent = new Intent();
                                        intent.putExtra("extra.param.obj.key", (Serializable) mNewUserId);
                                        intent.putExtra("extra.param.obj1.key", mNewSelectUserName);
                                        userImgUrls.put(mUserModel.getId(), mUserModel.getProfile_image_url());
                                        intent.putExtra(USER_PROFILE_URL_IMG, (Serializable) userImgUrls);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        // Multi-select toggles the chip and the selection lists in
                                        // separate steps: the chip step checks mHeadUserViewMap
                                        // and the list step checks mSelectUser, so both must agree
                                        // for the chip and the selection to stay in step.
                                        setSelectUserState(mUserModel.getId(), mUserModel.getName(), 2);
                                        setUserSelect(mUserModel);
                                        mSelectDGOUserAdapter.setDataSelect(mSelectUser);
                                        mSelectDGOUserAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        mOrgLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SelectDGOUserActivity.this, SelectNewOrgActivity.class);
                // With lower-org ids the org picker opens in tree mode under request 231, and its
                // pick is passed straight back to the caller. Without them it opens under request
                // 230, and its entries are merged here.
                if (CollectionUtils.isNotEmpty(mLowerOrg)) {
                    intent.putExtra("is_select_lower_org", (Serializable) mLowerOrg);
                    intent.putExtra("is_select_lower_org_boolean", true);
                    intent.putExtra("select_org_model_type", SelectNewOrgActivity.ModelType.tree_model);
                    startActivityForResult(intent, 231);
                } else {
                    startActivityForResult(intent, 230);
                }

            }
        });
        mGroupLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("extra.param.type.key", 0);
                intent.setClass(SelectDGOUserActivity.this, SelectDepartmentActivity.class);
                // With allowed group ids the group picker uses SELECT_GROUP_RESULT, which is
                // passed through; otherwise request 227 merges the picked groups as chips.
                if (CollectionUtils.isNotEmpty(canSelectGroupIds)) {
                    intent.putExtra(IS_CAN_SELECT_IDS, (Serializable) canSelectGroupIds);
                    startActivityForResult(intent, SELECT_GROUP_RESULT);
                } else {
                    startActivityForResult(intent, 227);
                }
            }
        });
        mOutsideLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 193 merges the outside users picked there into the current selection.
                Intent intent = new Intent();
                intent.setClass(SelectDGOUserActivity.this, SelectOutSideUserActivity.class);
                intent.putExtra("out_side_value_come_type", mOutSideValue);
                startActivityForResult(intent, 193);
            }
        });
    }
    private MyUser getItemUser(int position){
        return mSelectDGOUserAdapter.getonItem(position);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Comma-separated ids, optionally wrapped in brackets, of the only users to list; used
        // only when the boolean extra below is true.
        mCanSelectIds = intent.getStringExtra(USER_ID_CAN_VIER);
        mIsCanSelect = intent.getBooleanExtra(USER_ID_CAN_VIER_BOOLEAN, false);
        isSelectWantGR = intent.getBooleanExtra(SELECT_WANT_GROUP_ORG, false);
        // Replaces the FOR_SUPERIOR default when the caller passes this extra.
        if (intent.getSerializableExtra("out_side_value_come_type") != null) {
            mOutSideValue = (SelectOutSideUserActivity.OutSideValue) intent.getSerializableExtra("out_side_value_come_type");
        }
        layoutType = intent.getIntExtra(SELECT_HOLDER_LAYOUT, 7);
        // Null when absent; the org row click checks this to choose tree mode.
        mLowerOrg = (List<Long>) intent.getSerializableExtra(SELECT_ORG_VALUE);
        canSelectGroupIds = (List<Long>) intent.getSerializableExtra(IS_CAN_SELECT_IDS);
        if (intent.hasExtra(SELECT_SEND_TYPE)) {
            mSendType = intent.getIntExtra(SELECT_SEND_TYPE, 0);
            mSelectDGOUserAdapter.setSendType(mSendType);
        }
        // Preselected ids and names replace the empty defaults; their chips are drawn once the
        // user list loads.
        if (intent.hasExtra(SELECT_ID)) {
            mSelectUser = (List<Long>) intent.getSerializableExtra(SELECT_ID);
        }
        if (intent.hasExtra(SELECT_NAME)) {
            mSelectUserName = (HashMap<Long, String>) intent.getSerializableExtra(SELECT_NAME);
        }
        if (intent.hasExtra(SINGLE_USER)) {
            singleUser = intent.getBooleanExtra(SINGLE_USER, false);
        }
        // A result model switches the output to EventBus; the object key is read only together
        // with it.
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
            if (intent.hasExtra(BaseFormView.OBJECT_KEY)){
                objectKey = intent.getStringExtra(BaseFormView.OBJECT_KEY);
            }
        }
        if (intent.hasExtra(SELECT_SHOW_STATE)) {
            if (mSelectDGOUserAdapter != null) {
                mSelectDGOUserAdapter.setShowState(intent.getBooleanExtra(SELECT_SHOW_STATE, false));
            }
        }
        if (intent.hasExtra(ALLOW_SELECT_USER_BE_EMPTY)) {
            allowBeEmpty = intent.getBooleanExtra(ALLOW_SELECT_USER_BE_EMPTY, false);
        }
        // Applied after the header rows exist; the rows are created in initView.
        toShowHold(layoutType);
        userImgUrls = new HashMap<>();
        // Asynchronous Realm query on MyUser; the change listener below fires once the results are
        // ready.
        realmResults = DbHandler.findAsyncResultByNamesValue(MyUser.class, "state", "is_external", 1, false);
        realmResults.addChangeListener(new RealmChangeListener() {
            @Override
            public void onChange() {
                // Copies the live results into a plain list before they are used.
                List<MyUser> mNewUsers = new ArrayList<MyUser>(realmResults);
                if (CollectionUtils.isNotEmpty(mNewUsers)) {
                    // Restricted mode keeps only the listed ids: "[3, 7]" becomes "3, 7", the
                    // tokens "3" and " 7" are trimmed and looked up by id, and ids not found are
                    // skipped. A non-numeric token makes Long.parseLong throw.
                    if (mIsCanSelect && mCanSelectIds != null) {
                        List<MyUser> mCanSelectUser = new ArrayList<MyUser>();
                        mCanSelectIds = mCanSelectIds.replace("[", "").replace("]", "");
                        StringTokenizer stringTokenizer = new StringTokenizer(mCanSelectIds, ",");
                        while (stringTokenizer.hasMoreElements()) {
                            MyUser user = DbHandler.findById(MyUser.class, Long.parseLong(stringTokenizer.nextElement().toString().trim()));
                            if (user != null) {
                                mCanSelectUser.add(user);
                                userIdImgUrlMap.put(user.getId(), user.getProfile_image_url());
                            }
                        }
                        mListUser = mCanSelectUser;

                    } else {
                        CollectionUtils.replaceUsers(mListUser, mNewUsers);
                    }
                    // Data is set first so the adapter has rows before the selected ids and the
                    // refresh are applied.
                    mSelectDGOUserAdapter.setData(mListUser);
                    mapUserIdAndImgUrl(mListUser);
                    mSelectDGOUserAdapter.setDataSelect(mSelectUser);
                    // Draws a chip for each preselected user; the chip map is empty at this point,
                    // so each call adds one. The chip text is null when the caller sent no name
                    // for that id.
                    for (Long uId : mSelectUser) {
                        setSelectUserState(uId, mSelectUserName.get(uId), 2);
                    }
                    mSelectDGOUserAdapter.notifyDataSetChanged();
                    // Runs the external-user sync once, after the first load.
                    doBackDetail();
                    // Detaches after the first non-empty result, so the list is built once and
                    // later Realm writes, such as those from doBackDetail, do not rebuild it.
                    realmResults.removeChangeListeners();
                }
            }
        });
    }

    /**
     * Records every listed user's image url so that group members merged later can be given one.
     */
    private void mapUserIdAndImgUrl(List<MyUser> allUsers) {
        if (userIdImgUrlMap != null) {
            int userSize = allUsers.size();
            for (int userIndex = 0; userIndex < userSize; userIndex++) {
                MyUser user = allUsers.get(userIndex);
                userIdImgUrlMap.put(user.getId(), user.getProfile_image_url());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops change callbacks when the screen stops and drops the query handle.
        if (realmResults != null) {
            realmResults.removeChangeListeners();
        }
        realmResults = null;
    }

    /**
     * Toggles one user in all three selection maps. Ids are boxed with Long.valueOf so
     * List.remove(Object) removes by value and not by index.
     */
    private void setUserSelect(MyUser user) {
        if (mSelectUser.contains(user.getId())) {
            mSelectUser.remove(Long.valueOf(user.getId()));
            mSelectUserName.remove(Long.valueOf(user.getId()));
            userImgUrls.remove(Long.valueOf(user.getId()));
        } else {
            mSelectUser.add(user.getId());
            mSelectUserName.put(user.getId(), user.getName());
            userImgUrls.put(user.getId(), user.getProfile_image_url());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled; cancelled pickers change nothing.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 193) {
                // Request 193, from the outside-user picker: ids that are already selected are
                // skipped, new ids are appended with their names, and chips are drawn only for
                // those new ids.
                List<Long> mSelectId = (List<Long>) data.getExtras().get("extra.param.obj.key");
                HashMap<Long, String> mSelectName = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                Map<Long, String> mSelectImgUrl = (HashMap<Long, String>) data.getExtras().get(USER_PROFILE_URL_IMG);
                if (userImgUrls != null) {
                    userImgUrls.putAll(mSelectImgUrl);
                }
                List<Long> mNewSelectId = new ArrayList<Long>();
                if (CollectionUtils.isNotEmpty(mSelectId) && mSelectUser != null && mSelectUserName != null) {
                    for (Long mOutId : mSelectId) {
                        if (!mSelectUser.contains(mOutId)) {
                            mNewSelectId.add(mOutId);
                            mSelectUser.add(mOutId);
                            mSelectUserName.put(mOutId, mSelectName.get(mOutId));
                        }
                    }
                    if (CollectionUtils.isNotEmpty(mNewSelectId)) {
                        for (Long mId : mNewSelectId) {
                            setSelectUserState(mId, mSelectName.get(mId), 2);
                        }
                    }
                }
            }
            // Request 231: a picked org from the tree-mode picker is returned unchanged to this
            // screen's caller, which ends the screen.
            if (requestCode == 231) {
                long mResoutOrgId = data.getLongExtra("resout_orgID", 0);
                String mResoutOrgName = data.getStringExtra("resout_orgName");
                boolean mHasResoutOrg = data.getBooleanExtra("is_select_resout", false);
                if (mHasResoutOrg) {
                    Intent intent = new Intent();
                    intent.putExtra("resout_orgID", mResoutOrgId);
                    intent.putExtra("resout_orgName", mResoutOrgName);
                    intent.putExtra("is_select_resout", mHasResoutOrg);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            // Request 230: type 1 entries not already held become org chips. Any other entry is
            // treated as a user and toggled, so an already selected user is removed and its chip
            // taken away.
            if (requestCode == 230) {
                List<SelectDepartmentData> mHasSelectDepData = data.getParcelableArrayListExtra("extra.param.type.key");
                if (CollectionUtils.isNotEmpty(mHasSelectDepData)) {
                    for (SelectDepartmentData mData : mHasSelectDepData) {
                        if (mData.getType() == 1) {
                            if (selectDGData != null && !selectDGData.contains(mData)) {
                                selectDGData.add(mData);
                                setSelectUserState(mData.getId(), mData.getName(), 1);
                            }
                        } else {
                            if (mSelectUser != null) {
                                if (mSelectUser.contains(mData.getId())) {
                                    mSelectUser.remove(Long.valueOf(mData.getId()));
                                    mSelectUserName.remove(Long.valueOf(mData.getId()));
                                } else {
                                    mSelectUser.add(mData.getId());
                                    mSelectUserName.put(mData.getId(), mData.getName());
                                }
                                setSelectUserState(mData.getId(), mData.getName(), 2);
                            }
                        }
                    }
                }
            }
            // Request 227: picked groups not already held become type 0 chips.
            if (requestCode == 227) {
                List<SelectDepartmentData> mHasSelectDepData = data.getParcelableArrayListExtra("extra.param.type.key");
                if (CollectionUtils.isNotEmpty(mHasSelectDepData)) {
                    for (SelectDepartmentData mData : mHasSelectDepData) {
                        if (selectDGData != null && !selectDGData.contains(mData)) {
                            selectDGData.add(mData);
                            setSelectUserState(mData.getId(), mData.getName(), 0);
                        }
                    }
                }
            }
            // A picked group from the limited picker is returned unchanged to the caller and the
            // screen closes.
            if(requestCode == SELECT_GROUP_RESULT){
                long mResultGroupId = data.getLongExtra("result_groupID", 0);
                String mResultGroupName = data.getStringExtra("result_groupName");
                boolean mHasResultGroup = data.getBooleanExtra("select_group_result", false);
                if(mHasResultGroup){
                    Intent intent = new Intent();
                    intent.putExtra("result_groupID", mResultGroupId);
                    intent.putExtra("result_groupName", mResultGroupName);
                    intent.putExtra("select_group_result", mHasResultGroup);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Adds a group's members to the selection, pairing ids and names by position. The input is
     * ignored when the two lists differ in size, and ids already selected are skipped. For ids [4,
     * 8] and names [A, B] with 4 already selected, only 8/B is added. A member that is not in the
     * listed users gets a null image url.
     */
    private void toHandleSelectData(List<Long> mUserIds, List<String> mUserNames) {
        if (CollectionUtils.isNotEmpty(mUserIds)) {
            if (mUserIds.size() == mUserNames.size()) {
                if (mSelectUser != null && mSelectUserName != null) {
                    for (int i = 0; i < mUserIds.size(); i++) {
                        if (!mSelectUser.contains(mUserIds.get(i))) {
                            mSelectUser.add(mUserIds.get(i));
                            mSelectUserName.put(mUserIds.get(i), mUserNames.get(i));
                            userImgUrls.put(mUserIds.get(i), userIdImgUrlMap.get(mUserIds.get(i)));
                        }
                    }
                }
            }
        }
    }


    /**
     * Groups are expanded first, so a picked group with members passes the empty check even when
     * no single user was tapped.
     */
    private void sendSelectData() {
        if (CollectionUtils.isNotEmpty(selectDGData)) {
            for (SelectDepartmentData mDeparMentData : selectDGData) {
                toHandleSelectData(mDeparMentData.getmHasUserIdList(), mDeparMentData.getmHasUserUserList());
            }
        }
        // With allowBeEmpty an empty selection is still returned.
        if (allowBeEmpty) {
            sendSelectDataBack();
        } else {
            if (CollectionUtils.isEmpty(mSelectUser)) {
                ToastUtils.showShort("请选择");
            } else {
                sendSelectDataBack();
            }
        }
    }

    /**
     * Updates the pick counts before building the result intent; finish ends the screen.
     */
    private void sendSelectDataBack() {
        commonlyUserWay();
        Intent intent = new Intent();
        intent.putExtra("extra.param.obj.key", (Serializable) mSelectUser);
        intent.putExtra("extra.param.obj1.key", mSelectUserName);
        intent.putExtra(USER_PROFILE_URL_IMG, (Serializable) userImgUrls);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns org and group choices as comma-joined strings, trimming the trailing comma, so
     * "12,15," becomes "12,15". Org entries (type 1) and group entries (type 0) go to separate
     * extras, and entries of any other type are left out. For users only the id-to-name map is
     * sent. If neither kind is chosen, a toast is shown and the screen stays open.
     */
    private void sendDGOData() {
        boolean mGroupSelect = CollectionUtils.isNotEmpty(selectDGData);
        boolean mUserSelect = CollectionUtils.isNotEmpty(mSelectUser);
        if(!mGroupSelect && !mUserSelect){
            ToastUtils.showShort("请选择");
        }else{
            Intent intent = new Intent();
            if (mGroupSelect) {
                StringBuffer mSelectOrgName = new StringBuffer();
                StringBuffer mSelectOrgId = new StringBuffer();
                StringBuffer mSelectGroupName = new StringBuffer();
                StringBuffer mSelectGroupId = new StringBuffer();
                for (SelectDepartmentData selectDepartmentData : selectDGData) {
                    if (selectDepartmentData != null) {
                        if (selectDepartmentData.getType() == 1) {
                            mSelectOrgName.append(selectDepartmentData.getName() + ",");
                            mSelectOrgId.append(selectDepartmentData.getId() + ",");
                        } else if (selectDepartmentData.getType() == 0) {
                            mSelectGroupName.append(selectDepartmentData.getName() + ",");
                            mSelectGroupId.append(selectDepartmentData.getId() + ",");
                        }
                    }
                }

                if (mSelectOrgId != null && mSelectOrgId.length() > 0) {
                    intent.putExtra(BACK_SELECT_ORG_NAME, mSelectOrgName.substring(0, mSelectOrgName.length() - 1));
                    intent.putExtra(BACK_SELECT_ORG_ID, mSelectOrgId.substring(0, mSelectOrgId.length() - 1));
                }
                if (mSelectGroupId != null && mSelectGroupId.length() > 0) {
                    intent.putExtra(BACK_SELECT_GROUP_NAME, mSelectGroupName.substring(0, mSelectGroupName.length() - 1));
                    intent.putExtra(BACK_SELECT_GROUP_ID, mSelectGroupId.substring(0, mSelectGroupId.length() - 1));
                }
            }
            if(mUserSelect){
                intent.putExtra("extra.param.obj1.key", mSelectUserName);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toggles the chip for an id and type: if its view key is already shown, the matching entries
     * are removed and then the view; otherwise the view is added and then the entry. Adding the
     * view before the entry lets addSingleView see the earlier empty state. Removing the entries
     * before the view lets removeSingleView see the new empty state.
     */
    private void setSelectUserState(long id, String name, int type) {
        SingleSelectInfo mSelectInfo = new SingleSelectInfo();
        mSelectInfo.setId(id);
        mSelectInfo.setName(name);
        mSelectInfo.setType(type);
        if (mHeadUserViewMap != null && !mHeadUserViewMap.isEmpty()) {
            if (mHeadUserViewMap.containsKey(mSelectInfo.getViewKey())) {
                int len = mSelectGroupsDatas.size();
                // Walks backwards so removing an item does not shift the items still to be
                // checked.
                for (int i = len - 1; i >= 0; i--) {
                    SingleSelectInfo mTmpInfo = mSelectGroupsDatas.get(i);
                    if (mTmpInfo.getId() == mSelectInfo.getId() && mTmpInfo.getType() == mSelectInfo.getType()) {
                        mSelectGroupsDatas.remove(i);
                    }
                }
                removeSingleView(mSelectInfo);
            } else {
                addSingleView(mSelectInfo);
                mSelectGroupsDatas.add(mSelectInfo);
            }
        } else {
            addSingleView(mSelectInfo);
            mSelectGroupsDatas.add(mSelectInfo);
        }
    }

    private void addSingleView(SingleSelectInfo mSingleSelectInfo) {
        if (mSingleSelectInfo != null) {
            // The first chip clears the selected-users layout, which drops the search icon, and
            // puts the strip in its place.
            if (mSelectGroupsDatas.size() == 0) {
                mSelectedUsersViewLayout.removeAllViews();
                mSelectedUsersViewLayout.addView(mHorizontalScrollView);
            }
            View mView = getAddView(mSingleSelectInfo);
            // UNSPECIFIED specs measure the chip at its natural width before it is laid out.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mView.measure(width, height);
            int tmpwidth = mView.getMeasuredWidth();
            mScroolViewWidth += tmpwidth;

            if (!mHeadUserViewMap.containsKey(mSingleSelectInfo.getViewKey())) {
                mHeadUserViewMap.put(mSingleSelectInfo.getViewKey(), mView);
            }
            mScollViewLayout.addView(mView);
            mView.setOnClickListener(mViewClick);
            // The strip width is the chip total, capped at screen width minus the reserve: with a
            // 1080 px screen and 180 px reserved the cap is 900, so chips totalling 600 give 600
            // and 1000 give 900.
            int scrollWidth = mScreenWidth - mSearchDefaultWidth;
            if (mScroolViewWidth <= scrollWidth) {
                scrollWidth = mScroolViewWidth;
            }
            mHorizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(scrollWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Posted so the scroll runs after the new layout, which keeps the newest chip in view.
            new Handler().post(new Runnable() {
                public void run() {
                    mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
    }

    /**
     * Subtracts the chip's measured width, removes the view and its key, then resizes the strip
     * with the same cap as addSingleView. When no chip entries remain, it adds the search icon
     * back.
     */
    private void removeSingleView(SingleSelectInfo mSingleSelectInfo) {
        if (mSingleSelectInfo != null) {
            if (mHeadUserViewMap != null && !mHeadUserViewMap.isEmpty()) {
                View mView = mHeadUserViewMap.get(mSingleSelectInfo.getViewKey());
                if (mView != null) {
                    int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mView.measure(width, height);
                    int tmpwidth = mView.getMeasuredWidth();
                    mScroolViewWidth -= tmpwidth;
                    mScollViewLayout.removeView(mView);
                    mHeadUserViewMap.remove(mSingleSelectInfo.getViewKey());
                }
            }
            int scrollWidth = mScreenWidth - mSearchDefaultWidth;
            if (mScroolViewWidth <= scrollWidth) {
                scrollWidth = mScroolViewWidth;
            }
            mHorizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(scrollWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            new Handler().post(new Runnable() {
                public void run() {
                    mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
            int size = mSelectGroupsDatas.size();
            if (size == 0) {
                ImageView mImageView = new ImageView(getBaseContext());
                mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mImageView.setBackgroundResource(R.mipmap.icon_jw_search_icon);
                mImageView.setPadding(10, 0, 0, 0);
                mSelectedUsersViewLayout.addView(mImageView);
            }
        }
    }

    /**
     * Tapping a chip removes it and deselects what it stands for. For type 2 that is the user in
     * mSelectUser and the name map, followed by an adapter refresh. For other types, entries in
     * selectDGData with the same id and type are removed.
     */
    View.OnClickListener mViewClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The tag is the SingleSelectInfo that getAddView attached to the chip.
            SingleSelectInfo mtem = (SingleSelectInfo) v.getTag();
            if (mtem != null) {
                if (mHeadUserViewMap != null && !mHeadUserViewMap.isEmpty() && mHeadUserViewMap.containsKey(mtem.getViewKey())) {
                    int len = mSelectGroupsDatas.size();
                    for (int i = len - 1; i >= 0; i--) {
                        SingleSelectInfo mTmpInfo = mSelectGroupsDatas.get(i);
                        if (mTmpInfo.getId() == mtem.getId() && mTmpInfo.getType() == mtem.getType()) {
                            mSelectGroupsDatas.remove(mtem);
                        }
                    }
                    removeSingleView(mtem);
                }
                if (mtem.getType() == 2) {
                    if (CollectionUtils.isNotEmpty(mSelectUser)) {
                        for (int k = mSelectUser.size() - 1; k >= 0; k--) {
                            // The boxed id is unboxed for the comparison with the long, so ids
                            // compare by value.
                            if (mSelectUser.get(k) == mtem.getId()) {
                                mSelectUser.remove(k);
                                mSelectUserName.remove(Long.valueOf(mtem.getId()));
                            }
                        }
                        mSelectDGOUserAdapter.setDataSelect(mSelectUser);
                        mSelectDGOUserAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (CollectionUtils.isNotEmpty(selectDGData)) {
                        for (int k = selectDGData.size() - 1; k >= 0; k--) {
                            if (selectDGData.get(k).getId() == mtem.getId() && selectDGData.get(k).getType() == mtem.getType()) {
                                selectDGData.remove(k);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Inflates one chip with the item's name; the background marks the kind (2 user, 0 group, 1
     * org). The info is stored as the tag for mViewClick.
     */
    private View getAddView(SingleSelectInfo mSingleSelectInfo) {
        View mAtView = LayoutInflater.from(getBaseContext()).inflate(R.layout.task_select_user_every_view, null);
        TextView textView = (TextView) mAtView.findViewById(R.id.every_user_name_content);
        textView.setText(mSingleSelectInfo.getName());
        if (mSingleSelectInfo.getType() == 2) {
            textView.setBackgroundResource(R.drawable.iworker_task_select_user_bg);
        } else if (mSingleSelectInfo.getType() == 0) {
            textView.setBackgroundResource(R.drawable.iworker_task_select_group_bg);
        } else if (mSingleSelectInfo.getType() == 1) {
            textView.setBackgroundResource(R.drawable.iworker_task_select_department_bg);
        }
        mAtView.setTag(mSingleSelectInfo);
        return mAtView;
    }

    /**
     * Hides all three header rows, then shows them by code: 1 org, 2 group, 3 and 4 outside, 5 org
     * and outside, 6 group and outside, 7 all, 8 org and group. Any other value leaves all hidden.
     */
    private void toShowHold(int layoutType) {
        if (mOrgLy != null && mGroupLy != null && mOutsideLy != null) {
            mOrgLy.setVisibility(View.GONE);
            mGroupLy.setVisibility(View.GONE);
            mOutsideLy.setVisibility(View.GONE);
            switch (layoutType) {
                case 1:
                    mOrgLy.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mGroupLy.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mOutsideLy.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mOrgLy.setVisibility(View.GONE);
                    mGroupLy.setVisibility(View.GONE);
                    mOutsideLy.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mOrgLy.setVisibility(View.VISIBLE);
                    mOutsideLy.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    mGroupLy.setVisibility(View.VISIBLE);
                    mOutsideLy.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    mOrgLy.setVisibility(View.VISIBLE);
                    mGroupLy.setVisibility(View.VISIBLE);
                    mOutsideLy.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    mOrgLy.setVisibility(View.VISIBLE);
                    mGroupLy.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs only when PermissionUtils reports the current user, read from preferences with 0 as
     * default, as external. It fetches the user list from the server and saves every parsed user
     * to Realm. It stores under "out_company_linkman_user" the ids of users with state 0, 1 or 2,
     * de-duplicated and comma-joined. A failed request is ignored.
     */
    private void doBackDetail() {
        boolean companyType = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        if (companyType) {
            NetworkLayerApi.requestInterUserList(new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    if (response != null && response.size() > 0) {
                        List<MyUser> myUsers = new ArrayList<MyUser>();
                        List<Long> mUserIdList = new ArrayList<Long>();
                        for (int i = 0; i < response.size(); i++) {
                            MyUser myUser = UserHelper.userWithDictionary(response.getJSONObject(i));
                            if (myUser != null) {
                                myUsers.add(myUser);
                                if (myUser.getState() == 0 || myUser.getState() == 1 || myUser.getState() == 2) {
                                    if(!mUserIdList.contains(myUser.getId())){
                                        mUserIdList.add(myUser.getId());
                                    }
                                }
                            }
                        }
                        PreferencesUtils.putPreferenceValue(
                                "out_company_linkman_user",
                                StringUtils.join(mUserIdList, ","));
                        DbHandler.addAll(myUsers);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    /**
     * Jumps to the first adapter row whose first letter matches, ignoring case, and adds the
     * header count. With one header and three frequent rows, a first "B" user at adapter index 5
     * is shown at list position 6.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int index = -1;
        if (mListUser != null) {
            // The frequent-contacts rows at the top are skipped, so the jump lands in the sorted part.
            for (int i = mSelectDGOUserAdapter.getFrequentContactsCount(); i < mSelectDGOUserAdapter.getCount(); i++) {
                MyUser mUserModel = getItemUser(i);
                if (mUserModel != null) {
                    String letter = mUserModel.getFirstLetter();
                    if (StringUtils.isNotBlank(letter) && letter.equalsIgnoreCase(s)) {
                        index = i;
                        break;
                    }
                }
            }
            if (index > -1) {
                mSelectUserLv.setSelection(index + mSelectUserLv.getHeaderViewsCount());
            }
        }
    }

    // counts how often each selected user was picked
    private void commonlyUserWay() {
        // Each selected id is keyed as id plus "_1", so 42 becomes "42_1". An existing record's
        // count is raised inside a Realm transaction; otherwise a new record of type "1" is added
        // with count 1.
        for (long mItemId : mSelectUser) {
            String mModelId = mItemId + "_1";
            CommonlyUsedModel commonlyUsedModel = DbHandler.findById(CommonlyUsedModel.class, "id_type", mModelId);
            if (commonlyUsedModel != null) {
                Realm realm = DbHandler.getRealm();
                realm.beginTransaction();
                commonlyUsedModel.setNumber(commonlyUsedModel.getNumber() + 1);
                realm.commitTransaction();
            } else {
                CommonlyUsedModel mNewCommonlyUsedModel = new CommonlyUsedModel();
                mNewCommonlyUsedModel.setId_type(mModelId);
                mNewCommonlyUsedModel.setNumber(1);
                mNewCommonlyUsedModel.setType("1");
                DbHandler.add(mNewCommonlyUsedModel);
            }
        }
    }

    /**
     * Fetches details for the tapped user and posts them as {"user": response} with user_id and
     * user_name added; a null response becomes an empty object. On failure it posts only the id
     * and name, so the caller receives a result and the screen finishes either way.
     */
    private void loadUserInfoFromServer(final MyUser user){
        final JSONObject userObject = new JSONObject();
        Map<String, Object> params = new HashMap<String, Object>(){
            {
                put("user_id",user.getId());
            }
        };
        RequestHandler.getJsonObjectRequest(URLConstants.getUrl(URLConstants.GET_USER_INFO_URL), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null){
                    response = new JSONObject();
                }
                response.put("user_id", user.getId());
                response.put("user_name", user.getName());
                userObject.put("user", response);
                backResultModel.setPostValues(userObject.toJSONString());
                ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                toolsEventBusModel.setEventCode(2);
                toolsEventBusModel.setEventObject(backResultModel);
                EventBus.getDefault().post(toolsEventBusModel);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id",user.getId());
                jsonObject.put("user_name",user.getName());
                userObject.put("user", jsonObject);
                backResultModel.setPostValues(userObject.toJSONString());
                ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                toolsEventBusModel.setEventCode(2);
                toolsEventBusModel.setEventObject(backResultModel);
                EventBus.getDefault().post(toolsEventBusModel);
                finish();
            }
        });
    }
}
