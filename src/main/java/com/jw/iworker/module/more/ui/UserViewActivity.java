/*
 * Shows one user's profile screen, with name, avatar, position, phone numbers, email, gender and
 * external-contact details, and offers actions on that user: calling or copying a number, starting
 * a chat, creating a task, opening related task, task-flow, plan and flow lists, the personnel
 * archive, or the edit screen. The user id comes from the launching Intent. The user is read from
 * the local database through DbHandler both in onResume and when the user-details request answers,
 * and both paths feed bindDataToView. Which action rows are visible is decided in layers:
 * updateUIWithPermission first, then the state, external-user and current-user checks in
 * bindDataToView, where later steps override earlier ones. Clicks do nothing until a user model
 * has been loaded.
 */
package com.jw.iworker.module.more.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.FlowUserSnapShotListActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.EditUserInfoActivity;
import com.jw.iworker.module.personal.activity.PersonalRecordsDetailActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.module.task.ui.TaskUserSnapShotListActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowUserSnapShotListActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanUserSnapShotListActivity;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.alertView.AlertViewLikeIp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both as the Intent extra key for the user id and as the parameter name sent in the
     * user-details request.
     */
    public static final String PARAM_USER_ID = "user_id";
    public static final String IS_TO_CHANG = "is_to_change";

    /**
     * Request code for the edit screen; a RESULT_OK answer to it closes this profile in
     * onActivityResult.
     */
    private static final int RQ_CODE_USER_EDIT = 1001;

    private ImageView mHeadView;
    private RelativeLayout mWorkerMobileLayout;
    private TextView mMobileNumber;
    private RelativeLayout mWorkerPhoneLayout;
    private TextView mPhoneNumber;
    private TextView mEmailAddress;
    private TextView mUserName;
    private TextView descripter;
    private TextView mUserPosition;
    private RelativeLayout mSendChatLayout;
    private RelativeLayout mSetTaskLayout;
    private ImageView mEditTextPersonImageView;
    private ContentRelativeLayout mOutUserCanView;
    private ContentRelativeLayout mOutUserContact;
    private LinearLayout mOutUserContactLayout;

    private LinearLayout relationTaskLayout, relationTaskFlowLayout, relationWorkPlanLayout, relationFlowLayout;

    /**
     * Last user row read from the database; onClick reads it and ignores all taps while it is
     * null.
     */
    private MyUser mUserModel;
    /**
     * Id of the profile being shown; it is -1 when the launching Intent carried no id.
     */
    private long mUserId;

    private RelativeLayout mPersonnelArchives;

    @Override
    protected int getActivityTag() {
        return R.integer.UserViewActivity;
    }

    @Override
    protected void initView() {
        mHeadView = (ImageView) findViewById(R.id.user_logo_imageview);
        mUserName = (TextView) findViewById(R.id.author_name);
        mUserPosition = (TextView) findViewById(R.id.author_position_name);
        descripter = (TextView) findViewById(R.id.descripter);
        mMobileNumber = (TextView) findViewById(R.id.work_mobile);
        mPhoneNumber = (TextView) findViewById(R.id.work_phone);
        mEmailAddress = (TextView) findViewById(R.id.work_email);
        mSendChatLayout = (RelativeLayout) findViewById(R.id.send_chat);
        mSetTaskLayout = (RelativeLayout) findViewById(R.id.set_task);
        mPersonnelArchives = (RelativeLayout) findViewById(R.id.personnel_archives_layout);
        mEditTextPersonImageView = (ImageView) findViewById(R.id.outside_user_edit_iv);

        mWorkerMobileLayout = (RelativeLayout) findViewById(R.id.work_mobile_layout);
        mWorkerPhoneLayout = (RelativeLayout) findViewById(R.id.work_phone_layout);

        mOutUserContactLayout = (LinearLayout) findViewById(R.id.out_user_contact_layout);
        mOutUserContact = (ContentRelativeLayout) findViewById(R.id.out_user_contact);
        mOutUserCanView = (ContentRelativeLayout) findViewById(R.id.out_user_can_view);

        relationTaskLayout = (LinearLayout) findViewById(R.id.user_relation_task_layout);
        relationTaskFlowLayout = (LinearLayout) findViewById(R.id.user_relation_task_flow_layout);
        relationWorkPlanLayout = (LinearLayout) findViewById(R.id.user_relation_work_plan_layout);
        relationFlowLayout = (LinearLayout) findViewById(R.id.user_relation_flow_layout);

        // These two rows get listeners here already, so the phone and mobile rows respond to taps
        // even when initEvent later finds no valid id.
        mWorkerMobileLayout.setOnClickListener(this);
        mWorkerPhoneLayout.setOnClickListener(this);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        setText(getString(R.string.is_user_center));
        if (getIntent() != null) {
            // A missing extra falls back to -1, which the next check treats as a load error; in
            // that case no other click listeners or permission rules are applied.
            mUserId = getIntent().getLongExtra(PARAM_USER_ID, -1);
            if (mUserId == -1) {
                ToastUtils.showShort("加载数据出错");
            } else {
                // Applies permission-based visibility before any data is bound, so bindDataToView
                // can still override these choices once the user is known.
                updateUIWithPermission();
                mWorkerMobileLayout.setOnClickListener(this);
                mWorkerPhoneLayout.setOnClickListener(this);
                mHeadView.setOnClickListener(this);
                mSendChatLayout.setOnClickListener(this);
                mSetTaskLayout.setOnClickListener(this);
                mPersonnelArchives.setOnClickListener(this);
                mEditTextPersonImageView.setOnClickListener(this);
                relationTaskLayout.setOnClickListener(this);
                relationTaskFlowLayout.setOnClickListener(this);
                relationWorkPlanLayout.setOnClickListener(this);
                relationFlowLayout.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void initData() {
        // Sends whatever mUserId holds at this point, which is -1 if the Intent had no id.
        loadUserInfoFromServer(mUserId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_user_view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the local row again each time the screen comes to the front, so changes made in
        // the edit screen show when the user returns; if there is no row, only an error toast is
        // shown.
        mUserModel = DbHandler.findById(MyUser.class, mUserId);
        if (mUserModel == null) {
            ToastUtils.showShort("加载数据出错");
        } else {
            bindDataToView(mUserModel);
        }
    }

    private void updateUIWithPermission() {
        // The edit icon is shown when the profile belongs to the logged-in user, whose id is
        // stored under this preference key with a default of 0. For external users, bindDataToView
        // later replaces this choice with a check against the linked contact.
        if (mUserId == (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) {
            mEditTextPersonImageView.setVisibility(View.VISIBLE);
        }
        // The task row is hidden unless PermissionUtils reports the task key as visible; the chat
        // row is explicitly shown or hidden depending on its own key.
        if (!PermissionUtils.isModuleVisible("schedule.task.disable")) {
            mSetTaskLayout.setVisibility(View.GONE);
        }
        if (PermissionUtils.isModuleVisible("private.status.disable")) {
            mSendChatLayout.setVisibility(View.VISIBLE);
        } else {
            mSendChatLayout.setVisibility(View.GONE);
        }
    }

    private void loadUserInfoFromServer(final long userId) {
        // Only the user id is sent, under the same key the Intent uses.
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put(PARAM_USER_ID, userId);
            }
        };
        NetworkLayerApi.requestUserDetails(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response body is not read here. The user is looked up again in the local
                // database by mUserId, not by the userId argument, and is bound only if a row
                // exists.
                mUserModel = DbHandler.findById(MyUser.class, mUserId);
                if (mUserModel != null) {
                    bindDataToView(mUserModel);
                }
            }
        }, params);
    }

    private void bindDataToView(MyUser pUserModel) {
        // Reads both pUserModel and the mUserModel field, so callers pass the field itself.
        if (pUserModel != null) {
            String userName = UserManager.getName(mUserModel);
            setText(userName);
            mUserName.setText(userName);

            Glide.with(getBaseContext()).load(mUserModel.getProfile_image_url()).centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);

            // Position and department are joined. For example, "Engineer" and "R&D" give
            // "Engineer(R&D)", a department alone gives "(R&D)", and with both blank the text is
            // empty.
            String position = "";
            if (StringUtils.isNotBlank(pUserModel.getPosition())) {
                position += pUserModel.getPosition();
            }
            if (StringUtils.isNotBlank(pUserModel.getDepartment())) {
                position += "(" + pUserModel.getDepartment() + ")";
            }
            mUserPosition.setText(position);
            // An empty but non-null description keeps the view visible with empty text. Only null
            // hides the view, and nothing here shows it again.
            if (pUserModel.getDescription() != null) {
                descripter.setText(pUserModel.getDescription());
            } else {
                descripter.setVisibility(View.GONE);
            }
            // With no number, the row is disabled and shows the "not set" text in grey. onClick
            // still rechecks blankness, because the row also toasts when it is tapped.
            if (StringUtils.isNotBlank(pUserModel.getPhone())) {
                mWorkerPhoneLayout.setEnabled(true);
                mPhoneNumber.setText(pUserModel.getPhone());
                mPhoneNumber.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mWorkerPhoneLayout.setEnabled(false);
                mPhoneNumber.setText(getString(R.string.is_not_set));
                mPhoneNumber.setTextColor(getResources().getColor(R.color.homepage_new_text_color));
            }
            if (StringUtils.isNotBlank(pUserModel.getWork_mobile())) {
                mWorkerMobileLayout.setEnabled(true);
                mMobileNumber.setText(pUserModel.getWork_mobile());
                mMobileNumber.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mWorkerMobileLayout.setEnabled(false);
                mMobileNumber.setText(getString(R.string.is_not_set));
                mMobileNumber.setTextColor(getResources().getColor(R.color.homepage_new_text_color));
            }
            String email;
            // Only null or zero length counts as unset, so an all-whitespace email is shown as it
            // is, unlike the blank checks used for the phone fields.
            if (pUserModel.getWork_email() == null) {
                email = getString(R.string.is_not_set);
            } else if (pUserModel.getWork_email().length() == 0) {
                email = getString(R.string.is_not_set);
            } else {
                email = pUserModel.getWork_email();
            }
            mEmailAddress.setText(email);
            if (StringUtils.isNotBlank(pUserModel.getGender())) {
                int genderRes;
                // Only the exact value "f" selects the female icon; any other non-blank gender
                // shows the male icon, and a blank gender leaves the name without an icon.
                if ("f".equals(pUserModel.getGender())) {
                    genderRes = R.mipmap.ic_member_female;
                } else {
                    genderRes = R.mipmap.ic_member_male;
                }
                mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, genderRes, 0);
                mUserName.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.activity_8dp));
            }
            // Users in state 0 or 2 lose the chat and task actions. A negative state does the same
            // further down.
            if (pUserModel.getState() == 2 || pUserModel.getState() == 0) {
                mSendChatLayout.setVisibility(View.GONE);
                mSetTaskLayout.setVisibility(View.GONE);
            }
            // External users lose the work-plan and flow links and get a contact section showing
            // the linked contact's name without an arrow.
            if (pUserModel.getIs_external()) {
                relationWorkPlanLayout.setVisibility(View.GONE);
                relationFlowLayout.setVisibility(View.GONE);
                mOutUserContactLayout.setVisibility(View.VISIBLE);
                mOutUserContact.setRightTextViewText(pUserModel.getExt_linker_name());
                mOutUserContact.setShowArrow(false);

                // Only the logged-in user who is this external user's linked contact may edit
                // them, so the icon is set explicitly either way here.
                if (pUserModel.getExt_linker_id() == (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)) {
                    mEditTextPersonImageView.setVisibility(View.VISIBLE);
                } else {
                    mEditTextPersonImageView.setVisibility(View.GONE);
                }

                // The viewer field is expected to be a JSON array string; a blank value leaves the
                // "can view" row untouched.
                if (pUserModel.getExt_viewer() != null) {
                    String mOutViewUserIds = pUserModel.getExt_viewer();
                    if (StringUtils.isNotBlank(mOutViewUserIds)) {
                        mOutUserCanView.setRightTextViewText(getCanViewUserName(mOutViewUserIds));
                        mOutUserCanView.setShowArrow(false);
                    }
                }

            } else {
                mOutUserContactLayout.setVisibility(View.GONE);
            }

            if (pUserModel.getState() < 0) {
                mSendChatLayout.setVisibility(View.GONE);
                mSetTaskLayout.setVisibility(View.GONE);
            }
            // When the logged-in user is external, chat and task are hidden unless the viewed id
            // is in the comma-separated linkman preference. For example, "12,34" with mUserId 34
            // shows both again. This runs last, so it can re-show rows hidden by the state checks
            // above.
            if (PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))) {
                mSendChatLayout.setVisibility(View.GONE);
                mSetTaskLayout.setVisibility(View.GONE);
                String userStr = (String) PreferencesUtils.getPreferenceValue("out_company_linkman_user", "");
                if (StringUtils.isNotBlank(userStr)) {
                    String[] mOutLinkUser = userStr.split(",");
                    // A non-numeric entry throws inside the loop; the catch ends the scan, so
                    // later ids in the list are not checked.
                    try {
                        for (int i = 0; i < mOutLinkUser.length; i++) {
                            if (Long.parseLong(mOutLinkUser[i]) == mUserId) {
                                mSendChatLayout.setVisibility(View.VISIBLE);
                                mSetTaskLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            long dataId = mUserModel.getData_id();
            // The archive row is only ever turned on here. It needs the "detail" employee type and
            // a positive data id, which onClick passes on to the archive screen.
            if (StringUtils.equals(mUserModel.getHr_employee_type(), "detail") && dataId > 0) {
                mPersonnelArchives.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a space-separated list of names from a JSON array of objects with an "id" field. For
     * example, [{"id":5},{"id":9}] gives "NameA NameB ", with a trailing space. Ids that have no
     * local row, and objects with no "id", are skipped.
     */
    private String getCanViewUserName(String mOutViewUserIDS) {
        String s = "";
        if (mOutViewUserIDS.length() != 0) {
            JSONArray jsonIDSArray = JSON.parseArray(mOutViewUserIDS);
            Iterator<Object> it = jsonIDSArray.iterator();
            while (it.hasNext()) {
                // Every element is cast to JSONObject, so an array holding a plain number or
                // string throws here.
                JSONObject userObject = (JSONObject) it.next();
                if (userObject.containsKey("id")) {
                    MyUser userModel = DbHandler.findById(MyUser.class, userObject.getLongValue("id"));
                    if (userModel != null) {
                        s = s + userModel.getName() + " ";
                    }
                }
            }
        }

        return s;
    }


    @Override
    public void onClick(View v) {
        // Taps that arrive before a model has been loaded, or after onResume found no row, are
        // dropped.
        if (mUserModel != null) {
            switch (v.getId()) {
                case R.id.outside_user_edit_iv:
                    Intent idIntent = new Intent();
                    // External users open ExtUserViewActivity and internal users open
                    // EditUserInfoActivity; both are started for a result so this profile can
                    // react when they finish.
                    if (mUserModel.getIs_external()) {
                        idIntent.setClass(this, ExtUserViewActivity.class);
                    } else {
                        idIntent.setClass(this, EditUserInfoActivity.class);
                    }
                    idIntent.putExtra("id", mUserId);
                    startActivityForResult(idIntent, RQ_CODE_USER_EDIT);
                    break;
                case R.id.user_relation_task_layout:
                    Intent taskIntent = new Intent(this, TaskUserSnapShotListActivity.class);
                    // The list screens receive the id from the model rather than mUserId.
                    taskIntent.putExtra(TaskUserSnapShotListActivity.USER_ID, mUserModel.getId());
                    startActivity(taskIntent);
                    break;
                case R.id.user_relation_task_flow_layout:
                    Intent taskFlowIntent = new Intent(this, TaskFlowUserSnapShotListActivity.class);
                    taskFlowIntent.putExtra(TaskFlowUserSnapShotListActivity.USER_ID, mUserModel.getId());
                    startActivity(taskFlowIntent);
                    break;
                case R.id.user_relation_work_plan_layout:
                    Intent workPlanIntent = new Intent(this, WorkPlanUserSnapShotListActivity.class);
                    workPlanIntent.putExtra(WorkPlanUserSnapShotListActivity.USER_ID, mUserModel.getId());
                    startActivity(workPlanIntent);
                    break;
                case R.id.user_relation_flow_layout:
                    Intent relationFlowIntent = new Intent(this, FlowUserSnapShotListActivity.class);
                    relationFlowIntent.putExtra(FlowUserSnapShotListActivity.USER_ID, mUserModel.getId());
                    startActivity(relationFlowIntent);
                    break;
                case R.id.work_mobile_layout:
                    // Non-blank numbers open the call-or-copy dialog; an empty number shows a
                    // toast instead.
                    if (StringUtils.isNotBlank(mUserModel.getWork_mobile())) {
                        showAlertDailPhone(mUserModel.getWork_mobile());
                    } else {
                        ToastUtils.showShort("请填写工作手机");
                    }
                    break;
                case R.id.work_phone_layout:
                    if (StringUtils.isNotBlank(mUserModel.getPhone())) {
                        showAlertDailPhone(mUserModel.getPhone());
                    } else {
                        ToastUtils.showShort("请填写电话号码");
                    }
                    break;
                case R.id.personnel_archives_layout:
                    Intent intent = new Intent(activity, PersonalRecordsDetailActivity.class);
                    intent.putExtra("object_key", mUserModel.getObject_key());
                    intent.putExtra("data_id", mUserModel.getData_id());
                    startActivity(intent);
                    break;
                case R.id.send_chat:
                    //发起单聊
                    List<Integer> ids = new ArrayList<>();
                    // A one-element list holding this user's id, cast to int, is sent to the
                    // chat-creation request.
                    ids.add((int) mUserId);
                    createChatMessage(ids);
                    break;
                case R.id.set_task:
                    //跳转到发布任务界面
                    Intent lIntent = new Intent(this, CreateTaskActivity.class);
                    lIntent.putExtra("id", mUserId);
                    lIntent.putExtra("name", mUserModel.getName());
                    lIntent.putExtra("type", "sendTask");//由人员详情页面跳转过去
                    startActivity(lIntent);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled. Request code 1 carries a list of ids to start a chat
        // with, and the edit request closes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && data != null) {
                List<Integer> ids = (List<Integer>) data.getSerializableExtra("extra.param.obj.key");
                createChatMessage(ids);
            } else if (requestCode == RQ_CODE_USER_EDIT) {
                finish();
            }
        }
    }


    /**
     * Copying the ids into a HashSet drops duplicates before StringUtils.getUserIds builds the
     * user_ids parameter. The company id is read from preferences with a default of 0.
     */
    private void createChatMessage(List<Integer> ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        Set<Integer> idHashSet = new HashSet<>();
        idHashSet.addAll(ids);
        params.put("user_ids", StringUtils.getUserIds(idHashSet));
        NetworkLayerApi.createChatMessage(this, params);
    }

    /**
     * Holds the open phone dialog so onBackPressed can close it first; it is replaced each time a
     * dialog is shown.
     */
    AlertViewLikeIp alertViewLikeIp = null;

    @Override
    public void onBackPressed() {
        // Back first closes a showing dialog, and only a second press leaves the screen.
        if (alertViewLikeIp != null && alertViewLikeIp.isShowing()) {
            alertViewLikeIp.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Offers two items on a number: position 0 calls it and position 1 copies it to the clipboard.
     * Either choice closes the dialog afterwards.
     */
    private void showAlertDailPhone(final String phone) {
        alertViewLikeIp = new AlertViewLikeIp(new String[]{"拨打", "拷贝"}, this, new AlertViewLikeIp.OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        Uri uri = Uri.parse("tel:" + phone);
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // Android allows this only with the CALL_PHONE permission.
                        Intent it = new Intent(Intent.ACTION_CALL, uri);
                        activity.startActivity(it);
                        break;
                    case 1:
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(phone);
                        ToastUtils.showShort("复制成功");
                        break;
                    default:
                        break;
                }

                ((AlertViewLikeIp) o).dismiss();
            }
        }).setCancelable(true);
        alertViewLikeIp.show();
    }
}
