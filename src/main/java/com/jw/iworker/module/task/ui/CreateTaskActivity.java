/*
 * Screen for creating a new task or editing an existing one, written either as text or as a
 * recorded voice clip, which is posted through NetworkLayerApi; the task the server returns is
 * then stored in the local database. initView binds views and creates the wheel pickers. initEvent
 * wires the click handlers. initData loads the cached task types, field config and remind options,
 * reads intent extras, and then fills the form from an existing task or from defaults. Every user
 * choice lives in a field of the activity (time strings and millis, remind ids, executors,
 * location, linked customer, project and business ids), and prepareParams gathers these into one
 * map both for sending and for saving a draft. Picker screens report back through
 * onActivityResult, which writes into those same fields.
 */
package com.jw.iworker.module.task.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BaseOptionElementsHelper;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.BaseOptionElements;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyTaskType;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.SendTaskConfig;
import com.jw.iworker.help.AudioRecordHelper;
import com.jw.iworker.help.NumberKeyBoardHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.ui.CustomerLocationActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCProjectActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.module.task.ui.model.ToolsFlowToTaskModel;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.voice.VoiceUtils;
import com.jw.iworker.util.wheel.SingleSelectInfo;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.LoadFileAndImageView;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogRelativeLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import io.realm.RealmList;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 新建 or 修改任务.
 */
public class CreateTaskActivity extends BaseActivity {

    /**
     * 任务优先级key
     */
    public static final String TASK_PRIORITY = "priority";
    /**
     * 任务地址key
     */
    public static final String TASK_ADDRESS = "address";

    /**
     * 任务限时key
     */
    public static final String TASK_LIMITE_DAY = "limit_day";

    /**
     * 任务类型key
     */
    public static final String TASK_TYPE = "task_type";

    /**
     * Config ids compared against SendTaskConfig.getId() in updateUIWithTaskConfig; the customer,
     * project and business rows reappear only when their id is listed with is_show set and the
     * permission checks there pass.
     */
    public static final String TASK_CUSTOMER = "customer";

    public static final String TASK_PROJECT = "project";

    public static final String TASK_BUSINESS = "business";


    /**
     * 当前模式 默认为编辑模式。
     */
    private enum EditMode {
        /**
         * EDIT sends the AtEditText content through createTask or editTask; RECORD uploads the
         * clip file through the voice endpoints instead, and toggle switches between the two.
         */
        EDIT,
        RECORD
    }

    /**
     * Request codes for the location screen and the address editor, matched in onActivityResult.
     */
    private static int CREATE_MYLOCATION_RESOUT = 111;
    private static int CREATE_ADDRESS_VALUE = 112;

    /**
     * Request codes for the business, customer and project pickers; each result is read in
     * onActivityResult under "extra.param.obj.key".
     */
    private static final int RQ_CODE_BUSINESS = 101;
    private static final int RQ_CODE_CUSTOMER = 102;
    private static final int RQ_CODE_PROJECT = 103;


    /**
     * 当前编辑模式。
     */
    private EditMode editMode = EditMode.EDIT;

    /**
     * 当前日期指针
     */
    private boolean isTaskStartTime = true;
    /**
     * 限时
     */
    private NumberKeyBoardHelper mTaskTheDayBoardHelper;
    /**
     * 限时布局
     */
    private ContentRelativeLayout mTaskTheDayLayout;
    /**
     * 开始时间布局
     */
    private ContentRelativeLayout mTaskStartTimeLayout;
    /**
     * 结束时间布局
     */
    private ContentRelativeLayout mTaskEndTimeLayout;

    /**
     * 限时接收字段
     */
    private String mDayValue = "0.0";

    /**
     * 短信提醒布局 iv
     */
    private ImageView mSmsNotificationIv;
    /**
     * 邮件提醒布局 iv
     */
    private ImageView mEmailNotificationIv;
    /**
     * 任务 紧急/一般/忽略
     */
    private LogTextView mPriorityHighBt, mPriorityMiddleBt, nPriorityLowBt;
    /**
     * 开始/结束时间滚轮
     */
    private WheelViewHelper mTaskTimeHelper;
    /**
     * 开始时间的字段
     */
    private String mTaskStartTime = null;
    /**
     * 结束时间的字段
     */
    private String mTaskEndTime = null;

    /**
     * 从后台获取的开始时间字段
     */
    private double mGetTaskStartTime = 0;
    /**
     * 从后台获取的结束时间字段
     */
    private double mGetTaskEndTime = 0;

    /**
     * 时间滚轮的列数
     */
    private int mColNum = 3;
    /**
     * 任务全天
     */
    private boolean mIsWholeDay = true;

    /**
     * 全天 iv
     */
    private ImageView mAllDayIv;
    /**
     * 任务内容
     */
    private AtEditText mContextEt;
    /**
     * Refreshed from the edit text inside canSendTask just before the blank-content check, so its
     * value at any other time may be stale.
     */
    private String mContextStr = "";

    /**
     * 任务type
     */
    private int mtaskTypeId;
    /**
     * Name of the chosen type, sent as task_type by initParams; when config marks the type
     * required, canSendTask rejects a blank name or the "none" string.
     */
    private String mTaskTypeName;

    /**
     * 任务选择执行人
     */
    private ContentRelativeLayout mTaskToduUserLayout;

    /**
     * 提醒  指定日期时间
     */
    private ContentRelativeLayout mTaskRemindLayout;
    /**
     * Second reminder row; it only becomes visible after a non-empty first reminder is chosen or
     * restored.
     */
    private ContentRelativeLayout mTaskRemind2Layout;
    /**
     * Remind ids are sent as remind1 and remind2; 0 means no reminder, and both are reset to 0
     * whenever the whole-day mode changes or the first reminder is cleared.
     */
    private int mTaskFirstRemindId;
    private String mTaskFirstRemindName;
    private int mTaskSecondRemindId;
    private String mTaskSecondRemindName;
    /**
     * 短信 邮件提醒布局
     */
    private ContentRelativeLayout mTaskSMSRemindLayout, mTaskEmailRemindLayout;
    /**
     * 提醒选择滚轮
     */
    private WheelViewHelper mRemindWheelViewHelper;
    /**
     * Separate wheel for the second reminder; both remind wheels share
     * mRemindSingleSelectCallBack, and isTaskRemindOneClick tells that callback which reminder to
     * update.
     */
    private WheelViewHelper mRemind2WheelViewHelper;
    /**
     * 接收添加的执行人 ID/Name
     */
    private List<Long> mUserSet = new ArrayList<>();
    /**
     * Executor id to display name, insertion-ordered so the joined label follows selection order;
     * it is handed to the user selector together with mUserSet and kept in step with it.
     */
    private LinkedHashMap<Long, String> mSelectNamesMap = new LinkedHashMap<>();


    /**
     * 重要度 -1低/ 0 中/ 1 高 默认是0
     */
    private int mTaskPriority = 0;
    /**
     * 定位功能布局
     */
    private ContentRelativeLayout mTaskAttenLayout, mTaskAdressLayout;

    /**
     * 关联项目
     */
    private ContentRelativeLayout mTaskProjectLayout;

    /**
     * 关联商机
     */
    private ContentRelativeLayout mTaskBusinessLayout;
    /**
     * 关联客户
     */
    private ContentRelativeLayout mTaskCustomerLayout;

    /**
     * 是否通知短信
     */
    private boolean mIsMessageAlert = false;

    /**
     * 是否通知邮件
     */
    private boolean mIsEmailAlert = false;

    /**
     * 定位 坐标
     */
    private double mLatitude;
    /**
     * Coordinates are only passed to the location screen when both are above 0 and an address text
     * exists; initParams always sends them as lat and lng.
     */
    private double mLongitude;

    /**
     * Read only in initTaskData: while false, the start and end strings are rebuilt there from the
     * stored start and end dates.
     */
    private boolean isFlowToTask = false;
    /**
     * 点击是任务提醒
     */
    private boolean isTaskRemindOneClick = true;
    /**
     * 任务短信提醒
     */
    private boolean isSmsMind = false;
    /**
     * 任务邮件提醒
     */
    private boolean isEmailMind = false;
    /**
     * tv组装的地址
     */
    private String addressStr = "";
    /**
     * 提醒选项
     */
    private List<SingleSelectInfo> mRemindSingleSelectDataWholeDay = new ArrayList<>();
    /**
     * Two remind option lists, chosen by mIsWholeDay; each block added by addRemind starts with a
     * "无" entry of id 0, so index 0 always means no reminder.
     */
    private List<SingleSelectInfo> mRemindSingleSelectDataNotWholeDay = new ArrayList<>();
    /**
     * Built by makeTaskTypeList with "无" at index 0; stays null when no MyBaseAll row is cached,
     * in which case the type row click does nothing.
     */
    private List<SingleSelectInfo> mTaskTypeList;

    //语音
    /**
     * 任务Model
     */
    private MyTask mTaskModel;
    /**
     * 语音布局
     */
    private RelativeLayout mRecordModeLayout;

    /**
     * 录音Helper
     */
    private AudioRecordHelper mAudioRecordHelper;

    //播放器动画
    private ImageView mRecordOpratorIv;
    /**
     * Shows either the running record or play time from the helper callbacks, "0'/60'" when idle,
     * or a zero/total pair when a clip is ready.
     */
    private TextView mRecordTimetv;

    /**
     * 控制录音状态
     */
    private int mAudioState = 0;

    /**
     * 语词状态进度环
     */
    private ProgressBar mReadyPb, mStartRecordPb, mPlayPb;

    /**
     * 录制的声音总长度
     */
    private int mVoiceTatalTime;
    /**
     * Holds attachments; their file items go up with a text task, or after the clip file with a
     * voice task, and it also receives every activity result.
     */
    private LoadFileAndImageView mLoadFileAndImageView;


    //私有字段
    /**
     * 是否是编辑任务
     */
    private boolean isEditTask;

    /**
     * Set from the project picker; when it carries team users, the executor picker is limited to
     * those users and current executors are filtered to them.
     */
    private ProjectPassModel projectPassModel;
    private ContentRelativeLayout mTaskTypeLayout;
    private RelativeLayout taskPriorityLayout;
    private LogRelativeLayout mLayoutIntervalLineStyle;
    private RelativeLayout mChangMoreLayout;
    private TextView mChangeModeBtn;
    /**
     * Taken from the "id" extra; when non-zero, prepareParams adds linked_flow and createVoiceTask
     * sets RESULT_OK before finishing.
     */
    long flowPostId;
    /**
     * Id of the task being edited, read from "extra.param.id.key"; above 0 it also drives the
     * local lookup and adds post_id and attach_ids to the params.
     */
    private long mPostId;

    //语音播放监听
    private AudioRecordHelper.MediaPlayListner audioPlay = new AudioRecordHelper.MediaPlayListner() {
        @Override
        public void stopPlay() {
            // Playback ended on its own, so return to the ready-to-play state (state 2) and let
            // the clip be played again.
            changeReadyToPlayState();
        }

        // 录音计时监听回调
        @Override
        public void RecordTotalTime(int mCurrentRecordTime, String recordTime) {
            // Recording progress arrives already formatted, so the label shows it as given.
            mRecordTimetv.setText(recordTime);
        }

        // 播放计时监听回调
        @Override
        public void PlayCurrentTime(int mPlayPosTime, String currentPosTime) {
            mRecordTimetv.setText(currentPosTime);
        }

        // 停止录音监听回调
        @Override
        public void StopRecord(int mTitleRecordTime, String recordTime) {
            // Total clip length is kept for the sound_length param, for the zero/total label, and
            // for the mode-switch check, where 0 means there is no clip to lose.
            mVoiceTatalTime = mTitleRecordTime;
            changeReadyToPlayState();
        }

        // 录音失败监听回调
        @Override
        public void RecordFailed() {
            // A failed recording goes back to idle, which also zeroes mVoiceTatalTime so no stale
            // length is sent.
            ToastUtils.showShort("录音失败!");
            changeToReadyRecordState();
        }

        // 播放失败监听回调
        @Override
        public void PlayFailed() {
            // A failed playback goes back to state 2, keeping the clip so the user can retry or
            // discard it.
            ToastUtils.showShort("播放失败!");
            changeReadyToPlayState();
        }

        // 开始录音
        @Override
        public void StartRecord() {
            // Entering state 1 means the next tap on the operator icon stops recording.
            changeRecordingState();
        }


        @Override
        public void StartPlay() {
            // Entering state 3 means the next tap on the operator icon stops playback.
            changePlayingState();
        }

        // Volume levels are ignored; no meter is drawn.
        @Override
        public void volumeLevel(int mVolumeLevel) {

        }
    };

    /**
     * Handles picks from both reminder wheels, which one being decided by isTaskRemindOneClick as
     * set by the row click just before the wheel opened.
     */
    WheelViewHelper.SelectCallBack mRemindSingleSelectCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            //最终选择的条目
            List<SingleSelectInfo> mRemindSingleSelectData;
            // Only the first reminder decides whether the second reminder row and the SMS/e-mail
            // rows are shown.
            if (isTaskRemindOneClick) {
                // Choosing "none" (or an empty string) for the first reminder clears both remind
                // ids and both channel flags, hides the dependent rows and resets the second
                // label, so a second reminder can never exist without a first.
                if (getString(R.string.is_string_none).equals(mTimeStr) || "".equals(mTimeStr)) {
                    mTaskFirstRemindId = 0;
                    mTaskSecondRemindId = 0;
                    //短信提醒
                    isSmsMind = false;
                    //邮件提醒
                    isEmailMind = false;
                    mTaskRemind2Layout.setVisibility(View.GONE);
                    mTaskRemind2Layout.setRightTextViewText("无");
                    mTaskSMSRemindLayout.setVisibility(View.GONE);
                    mTaskEmailRemindLayout.setVisibility(View.GONE);
                } else {
                    // A real first reminder reveals the dependent rows and repaints the channel
                    // icons from the current flags.
                    mTaskRemind2Layout.setVisibility(View.VISIBLE);
                    mTaskSMSRemindLayout.setVisibility(View.VISIBLE);
                    mTaskEmailRemindLayout.setVisibility(View.VISIBLE);
                    mTaskSMSRemindLayout.setRightImageView(isSmsMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
                    mTaskEmailRemindLayout.setRightImageView(isEmailMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
                }
            }
            // This must be the same list that setTaskRemindClick gave the wheel, because
            // selectIndex is used as an index into it; both pick the list by mIsWholeDay.
            mRemindSingleSelectData = mIsWholeDay ?
                    mRemindSingleSelectDataWholeDay
                    :
                    mRemindSingleSelectDataNotWholeDay;

            // An index outside the list changes nothing further, leaving any reset made above in
            // place.
            if (null != mRemindSingleSelectData && selectIndex >= 0 && selectIndex < mRemindSingleSelectData.size()) {
                SingleSelectInfo mSingleSelectInfo = mRemindSingleSelectData.get(selectIndex);
                if (isTaskRemindOneClick) {
                    // Picking index 0 stores id 0 from the "none" entry, so "none" and a cleared
                    // reminder send the same value.
                    mTaskFirstRemindId = mSingleSelectInfo.getId();
                    mTaskFirstRemindName = mSingleSelectInfo.getName();


                } else {
                    mTaskSecondRemindId = mSingleSelectInfo.getId();
                    mTaskSecondRemindName = mSingleSelectInfo.getName();
                }
                // Marks the chosen entry as selected by name so the wheel reopens on it, and
                // writes that name into the matching row; every other entry is unselected.
                for (int i = 0; i < mRemindSingleSelectData.size(); i++) {
                    if (StringUtils.isNotBlank(isTaskRemindOneClick ? mTaskFirstRemindName : mTaskSecondRemindName) &&
                            (isTaskRemindOneClick ? mTaskFirstRemindName : mTaskSecondRemindName).equals(mRemindSingleSelectData.get(i).getName())) {
                        mRemindSingleSelectData.get(i).setSelected(true);
                        (isTaskRemindOneClick ? mTaskRemindLayout : mTaskRemind2Layout).setRightTextViewText(mRemindSingleSelectData.get(i).getName());
                    } else {
                        mRemindSingleSelectData.get(i).setSelected(false);
                    }
                }

            }
        }

        @Override
        public void dismissCallBack() {

        }
    };

    /**
     * Handles a pick from the task type wheel; mTaskTypeList is the same list handed to the wheel
     * in the type row click handler.
     */
    WheelViewHelper.SelectCallBack mTypeSelectCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            int mTaskTypeListSize = mTaskTypeList.size();

            SingleSelectInfo mSingleSelectInfo = mTaskTypeList.get(selectIndex);
            if (mSingleSelectInfo != null) {
                // Index 0 yields id 0 and the name "无", which canSendTask treats as no type when
                // the type is required.
                mtaskTypeId = mSingleSelectInfo.getId();
                mTaskTypeName = mSingleSelectInfo.getName();
                // Only the entry whose name matches is marked selected and shown, so the wheel
                // reopens on the current type.
                for (int i = 0; i < mTaskTypeListSize; i++) {
                    if (StringUtils.isNotBlank(mTaskTypeName) && mTaskTypeName.equals(mTaskTypeList.get(i).getName())) {
                        mTaskTypeList.get(i).setSelected(true);
                        mTaskTypeLayout.setRightTextViewText(mTaskTypeList.get(i).getName());
                    } else {
                        mTaskTypeList.get(i).setSelected(false);
                    }

                }
            }

        }

        @Override
        public void dismissCallBack() {

        }
    };


    /**
     * Handles a pick from the time wheel; isTaskStartTime, set by the row click, tells whether the
     * value is a start or an end.
     */
    WheelViewHelper.SelectCallBack mTaskTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            if (isTaskStartTime) {
                mTaskStartTime = mTimeStr;
                // Whole-day strings are parsed with DateUtils' default pattern, minute strings
                // with the minute pattern; the millis are what initParams finally sends.
                if (mIsWholeDay) {
                    startTimeLong = DateUtils.getLongDateTime(mTimeStr);
                } else {
                    startTimeLong = DateUtils.getLongDateTime(mTimeStr, "yyyy年M月d日 HH:mm");
                }
            } else {
                mTaskEndTime = mTimeStr;
                if (mIsWholeDay) {
                    endTimeLong = DateUtils.getLongDateTime(mTimeStr);
                } else {
                    endTimeLong = DateUtils.getLongDateTime(mTimeStr, "yyyy年M月d日 HH:mm");
                }
            }
            (isTaskStartTime ? mTaskStartTimeLayout : mTaskEndTimeLayout).setRightTextViewText(mTimeStr + " " + DateUtils.dateStringToWeek(mTimeStr));
            // After storing the new value, start and end are checked so the end is never earlier
            // than the start.
            setTaskSelectTime(isTaskStartTime);
        }

        @Override
        public void dismissCallBack() {

        }
    };
    /**
     * Millis for start and end, defaulting to the moment the activity is built; initParams divides
     * by 1000, so 1700000000999 ms becomes 1700000000 seconds with the remainder dropped.
     */
    private long startTimeLong = System.currentTimeMillis();
    private long endTimeLong = System.currentTimeMillis();
    /**
     * Only ever set to true in this class, by setMovedProjectMemberFlag; once true, the project
     * notice shows on each later project pick that keeps team members.
     */
    private boolean isMovedProjectMemberFlag = false;

    //草稿Tag Id
    private long mDraftTagId = 0L;

    /**
     * Filled by updateUIWithTaskConfig with TASK_TYPE and TASK_ADDRESS mapped to their must_input
     * value; canSendTask enforces a field only when its key is present with true.
     */
    private Map<String, Boolean> mItemRecord = new HashMap<>();
    //起始时间校验
    public void setTaskSelectTime(boolean isStartTime) {
        // Both strings are parsed with the pattern of the current mode, so they must already be in
        // that format; mAllDayClick reformats them whenever the mode flips.
        String format = "";
        if (!mIsWholeDay) {
            format = "yyyy年M月d日 HH:mm";
        } else {
            format = "yyyy年M月d日";
        }
        long startTimeEnter = DateUtils.format(mTaskStartTime, format);
        long endTimeEnter = DateUtils.format(mTaskEndTime, format);
        // When the end was just picked and falls before the start, the end snaps to the start:
        // start 10:00 with end picked at 09:00 leaves both at 10:00.
        if (!isStartTime) {
            if (startTimeEnter > endTimeEnter) {
                mTaskEndTime = mTaskStartTime;
                endTimeLong = startTimeEnter;
                mTaskEndTimeLayout.setRightTextViewText(mTaskEndTime + " " + DateUtils.dateStringToWeek(mTaskEndTime));
            }
        } else {
            // When the start was just picked and now lies after the end, the end takes the start's
            // string and millis and both rows are redrawn.
            if (endTimeEnter < startTimeEnter) {
                mTaskEndTime = mTaskStartTime;
                endTimeLong = startTimeLong;
                mTaskStartTimeLayout.setRightTextViewText(mTaskStartTime + " " + DateUtils.dateStringToWeek(mTaskStartTime));
                mTaskEndTimeLayout.setRightTextViewText(mTaskEndTime + " " + DateUtils.dateStringToWeek(mTaskEndTime));
            }
        }
    }


    @Override
    protected int getActivityTag() {
        return R.integer.CreateTaskActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_create_task_layout;
    }

    @Override
    protected void initView() {
        // Deletes any clip left at the shared record path before the form opens, since
        // makeVoiceFile uploads whatever file exists there.
        VoiceUtils.deleteVoiceFile(AudioRecordHelper.STATUS_RECORD_VOICE_FILE_NAME);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm button runs sendTask, which validates the form before anything is posted.
        setRightText(R.string.is_positive_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTask();
            }
        });

        mContextEt = findViewById(R.id.header_content_layout);
        mContextEt.setFragmentActivity(this);//设置activity 传入子窗口获取用户
        mContextStr = mContextEt.getEditText();

        mTaskToduUserLayout = findViewById(R.id.task_todo_user_layout);

        mTaskStartTimeLayout = findViewById(R.id.task_start_time_layout);

        mTaskEndTimeLayout = findViewById(R.id.task_end_time_layout);

        mTaskTheDayLayout = findViewById(R.id.task_the_day_layout);

        // Starts at the "0.0" default; initTaskData or the keyboard callback replace it.
        mTaskTheDayLayout.setRightTextViewText(mDayValue);

        mTaskRemindLayout = findViewById(R.id.task_the_remind_layout);
        mTaskRemind2Layout = findViewById(R.id.task_the_remind2_layout);
        //短信 邮件功能布局
        mTaskSMSRemindLayout = findViewById(R.id.task_the_sms_remind_layout);
        mTaskEmailRemindLayout = findViewById(R.id.task_the_e_mail_remind_layout);

        mTaskAdressLayout = findViewById(R.id.task_adress_layout);
        mTaskAttenLayout = findViewById(R.id.task_atten_layout);

        mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_nor);

        mTaskCustomerLayout = findViewById(R.id.task_customer_layout);
        mTaskCustomerLayout.setLeftTextViewText("关联客户");
        mTaskProjectLayout = findViewById(R.id.task_project_layout);
        mTaskProjectLayout.setLeftTextViewText("关联项目");
        mTaskBusinessLayout = findViewById(R.id.task_business_layout);
        mTaskBusinessLayout.setLeftTextViewText("关联商机");

        // Each linked row is hidden when PermissionUtils.isModuleVisible is true for the key
        // paired with it here; updateUIWithTaskConfig, which runs later in initData, may hide or
        // show these rows again.
        if (PermissionUtils.isModuleVisible("customer.business.disable")){
            mTaskCustomerLayout.setVisibility(View.GONE);
        }
        if (PermissionUtils.isModuleVisible("project.status.disable")){
            mTaskProjectLayout.setVisibility(View.GONE);
        }
        if (PermissionUtils.isModuleVisible("customer.status.disable")){
            mTaskBusinessLayout.setVisibility(View.GONE);
        }



        // Recomputes the divider above the linked rows now that their visibility is known.
        setBottomLineTopGone();

        mAllDayIv = (LogImageView) findViewById(R.id.task_select_all_day_iv);
        mSmsNotificationIv = (LogImageView) findViewById(R.id.task_sms_notification_iv);
        mEmailNotificationIv = (LogImageView) findViewById(R.id.task_e_mail_notification_iv);
        mPriorityHighBt = (LogTextView) findViewById(R.id.task_priority_high_btn);
        mPriorityMiddleBt = (LogTextView) findViewById(R.id.task_priority_middle_btn);
        nPriorityLowBt = (LogTextView) findViewById(R.id.task_priority_low_btn);
        taskPriorityLayout = findViewById(R.id.task_taskPriority_layout);
        mLayoutIntervalLineStyle = findViewById(R.id.layout_interval_line_style);
        mTaskTypeLayout = findViewById(R.id.task_type_layout);

        mChangMoreLayout = findViewById(R.id.change_more_btn_layout);
        mRecordModeLayout = findViewById(R.id.media_layout);
        mRecordTimetv = findViewById(R.id.media_recorder_time_tv);
        mRecordOpratorIv = findViewById(R.id.recorder_media_oprator_iv);
        // mRecordIb is declared near the end of the class with mTaskTypeWheelViewHelper.
        mRecordIb = findViewById(R.id.record_ib);
        mReadyPb = findViewById(R.id.status_record_ready_rpb);
        mStartRecordPb = findViewById(R.id.status_record_rpb);
        mPlayPb = findViewById(R.id.status_play_rpb);
        mChangeModeBtn = (TextView) findViewById(R.id.change_mode_btn);
        mLoadFileAndImageView = (LoadFileAndImageView) findViewById(R.id.loadfile);
        mLoadFileAndImageView.bindActivity(this);
        // The helper reports every record and play event through audioPlay, and those callbacks
        // are what move mAudioState between its values.
        mAudioRecordHelper = new AudioRecordHelper(getApplicationContext(), audioPlay);

        LinearLayout mBottomLayout = (LinearLayout) this.findViewById(R.id.task_bottom_layout);
        // All four wheel helpers share the same bottom layout; each one is given its data and
        // callback right before it is shown, because the wheel state is set per click.
        mTaskTimeHelper = new WheelViewHelper(this, mBottomLayout);

        mRemindWheelViewHelper = new WheelViewHelper(this, mBottomLayout);

        mRemind2WheelViewHelper = new WheelViewHelper(this, mBottomLayout);

        //任务类型
        mTaskTypeWheelViewHelper = new WheelViewHelper(this, mBottomLayout);
    }


    @Override
    protected void initEvent() {

        // Marks the pick as the second reminder before opening the wheel, so the shared callback
        // writes mTaskSecondRemindId.
        mTaskRemind2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTaskRemindOneClick = false;
                setTaskRemindClick(mRemind2WheelViewHelper);
            }
        });

        // Flips the SMS remind flag sent as is_sms_remind; this row is only visible while a first
        // reminder exists.
        mTaskSMSRemindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSmsMind = !isSmsMind;
                mTaskSMSRemindLayout.setRightImageView(isSmsMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
            }
        });

        mTaskEmailRemindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmailMind = !isEmailMind;
                mTaskEmailRemindLayout.setRightImageView(isEmailMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
            }
        });

        /*
         * 选择执行人
         */
        mTaskToduUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //外接人
                if (PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))) {
                    // External users get the selector limited to the preference list of allowed
                    // ids, with the current selection passed in so it stays checked.
                    Intent intent = new Intent();
                    intent.putExtra("has_select_id", (Serializable) mUserSet);
                    intent.putExtra("has_select_name", mSelectNamesMap);
                    long mMyUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
                    // The user's own id is appended when absent: with the list "5,7" and own id 9
                    // the allowed list becomes "5,7,9"; with own id 7 it stays "5,7".
                    if (StringUtils.isNotBlank((String) PreferencesUtils.getPreferenceValue("out_company_linkman_user", ""))) {
                        String mCanSelectIds = (String) PreferencesUtils.getPreferenceValue("out_company_linkman_user", "");
                        String[] idArray = mCanSelectIds.split(",");
                        if (idArray != null && idArray.length > 0) {
                            boolean mHasMyUser = false;
                            for (int i = 0; i < idArray.length; i++) {
                                if (idArray[i].equals(String.valueOf(mMyUserId))) {
                                    mHasMyUser = true;
                                    break;
                                }
                            }
                            if (!mHasMyUser) {
                                StringBuffer mStringBuffer = new StringBuffer(mCanSelectIds);
                                mStringBuffer.append(",").append(mMyUserId);
                                mCanSelectIds = mStringBuffer.toString();
                            }
                        }
                        intent.putExtra("user_id_can_view", mCanSelectIds);
                    }
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 2);
                    intent.setClass(CreateTaskActivity.this, SelectDGOUserActivity.class);
                    // Request code 2 is read back in onActivityResult, which replaces mUserSet and
                    // mSelectNamesMap with the returned selection.
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("has_select_id", (Serializable) mUserSet);
                    intent.putExtra("has_select_name", mSelectNamesMap);
                    //有关联项目
                    if (projectPassModel != null && projectPassModel.getProject_team_users() != null) {
                        // With a linked project that carries team users, only those members are
                        // offered, passed as a comma-joined id string.
                        List<Long> canSelectUserids = new ArrayList<Long>();
                        for (MyUser userModel : projectPassModel.getProject_team_users()) {
                            canSelectUserids.add(Long.valueOf(userModel.getId()));
                        }
                        intent.putExtra("user_id_can_view", StringUtils.join(canSelectUserids, ","));
                        intent.putExtra("user_id_can_view_boolean", true);
                        intent.putExtra("select_holder_layout", 0);
                    } else {
                        // Without a project limit, the selector gets this send type extra instead
                        // of an allowed-id list.
                        intent.putExtra("select_send_type", 1);
                    }
                    intent.setClass(CreateTaskActivity.this, SelectDGOUserActivity.class);
                    startActivityForResult(intent, 2);
                }

            }
        });

        /**
         * 开始时间
         */
        mTaskStartTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before the wheel opens, because mTaskTimeCallBack reads it
                // to know which time to update.
                isTaskStartTime = true;
                setStartAndEndTimeClick();

            }

        });

        /**
         * 结束时间
         */
        mTaskEndTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTaskStartTime = false;
                setStartAndEndTimeClick();
            }
        });

        /**
         * 全天 监听
         */
        mAllDayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAllDayClick flips mIsWholeDay and reformats the times first, so theAllDayState
                // then paints the icon for the new mode.
                mAllDayClick();
                theAllDayState();
            }
        });


        /**
         * 限时
         */
        mTaskTheDayBoardHelper = new NumberKeyBoardHelper(this, findViewById(R.id.task_the_day_layout), false,1,
                new NumberKeyBoardHelper.Callback() {
                    @Override
                    public void callback(String day) {
                        // A blank entry resets the stored limit to "0.0" while the row shows the
                        // blank text; a non-blank entry is stored and shown as typed.
                        if (StringUtils.isNotBlank(day)) {
                            mDayValue = day;
                            mTaskTheDayLayout.setRightTextViewText(day);
                        } else {
                            mDayValue = "0.0";
                            mTaskTheDayLayout.setRightTextViewText(day);
                        }
                    }

                    @Override
                    public void complete() {
                    }
                });

        mTaskTheDayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the number keyboard bound to the limit row; its result arrives through the
                // callback above.
                mTaskTheDayBoardHelper.showKeyBoardMenu();
            }
        });


        /**
         * 紧急
         */
        mPriorityHighBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经点了紧急
                if (mTaskPriority != 1) {
                    // Only a change of priority is applied; thePrioritieState both stores the
                    // value and repaints the three buttons.
                    mTaskPriority = 1;
                    thePrioritieState(mTaskPriority);
                }
            }
        });

        /**
         * 一般
         */
        mPriorityMiddleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTaskPriority != 0) {
                    mTaskPriority = 0;
                    thePrioritieState(mTaskPriority);

                }
            }
        });

        /**
         * 忽略
         */
        nPriorityLowBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTaskPriority != -1) {
                    mTaskPriority = -1;
                    thePrioritieState(mTaskPriority);
                }
            }
        });

        /**
         * 短信提醒
         */
        mSmsNotificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the value sent as send_sms and repaints its icon.
                mIsMessageAlert = !mIsMessageAlert;
                theShortMessageNotice();
            }
        });

        /**
         * 邮件提醒
         */
        mEmailNotificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the value sent as send_email and repaints its icon.
                mIsEmailAlert = !mIsEmailAlert;
                theShortEmailNotice();
            }
        });

        mChangeModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving text mode asks for confirmation only when text exists, because
                // confirming clears the text before switching.
                if (editMode == EditMode.EDIT) {
                    if (mContextEt.getEditText() == null || mContextEt.getEditText().length() == 0) {
                        toggle();
                    } else {
                        // In this branch editMode is EDIT, so the dialog shows the text-clearing
                        // warning.
                        PromptManager.showMessageWithBtnDialog(CreateTaskActivity.this, getString(R.string.is_iworker),
                                editMode == EditMode.EDIT ? "切换语音模式将清空当前文本" : "切换文字模式将清空当前录音", new OnDialogClickInvoke() {
                                    @Override
                                    public void onPositiveInvoke() {
                                        mContextEt.setEditText("");
                                        toggle();
                                    }

                                    @Override
                                    public void onNegativeInvoke() {
                                    }
                                });
                    }
                } else if (editMode == EditMode.RECORD) {
                    // Leaving voice mode switches at once when no clip length is recorded;
                    // otherwise the user confirms, and toggle then deletes the clip file.
                    if (mVoiceTatalTime == 0) {
                        toggle();
                    } else {
                        PromptManager.showMessageWithBtnDialog(CreateTaskActivity.this, getString(R.string.is_iworker),
                                editMode == EditMode.EDIT ? "切换语音模式将清空当前文本" : "切换文字模式将清空当前录音", new OnDialogClickInvoke() {
                                    @Override
                                    public void onPositiveInvoke() {
                                        mContextEt.setEditText("");
                                        toggle();
                                    }

                                    @Override
                                    public void onNegativeInvoke() {
                                    }
                                });
                    }
                }
            }
        });


        // One icon drives the clip state machine: 0 idle starts recording, 1 recording stops it, 2
        // ready starts playback of the saved file, 3 playing stops it; the audioPlay callbacks
        // move the state forward.
        mRecordOpratorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前应是闲置状态 开始录音
                if (mAudioState == 0) {
                    //判断sd卡是否存在
                    if (!FileUtils.checkSDCardExist()) {
                        ToastUtils.showShort("没有SD卡");
                    } else {
                        // Recording starts only when FileUtils reports an SD card; otherwise a
                        // toast is shown and the state stays idle.
                        mAudioRecordHelper.startRecord();
                    }
                } else if (mAudioState == 1) {
                    //当前应为录音状态 停止录音
                    mAudioRecordHelper.stopRecord();
                } else if (mAudioState == 2) {
                    //当前为预播放状态 开始播放
                    mAudioRecordHelper.startPlay(AudioRecordHelper.STATUS_RECORD_VOICE_FILE_NAME);
                } else if (mAudioState == 3) {
                    //当前为播放状态 停止播放
                    mAudioRecordHelper.stopPlay();
                }
            }
        });

        // Discards the clip: both record and play are stopped, the file is removed, and the state
        // returns to idle with a zero length.
        mRecordIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭录音
                closeVoiceHelper();

                //删除录音文件
                File mVoiceFile = new File(AudioRecordHelper.STATUS_RECORD_VOICE_FILE_NAME);
                if (mVoiceFile != null && mVoiceFile.exists()) {
                    mVoiceFile.delete();
                }
                changeToReadyRecordState();
            }
        });

        mTaskTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached types the click does nothing; otherwise the wheel is loaded with
                // the type list and mTypeSelectCallBack.
                if (CollectionUtils.isNotEmpty(mTaskTypeList)) {
                    mTaskTypeWheelViewHelper.setSingleSelectStrings(mTaskTypeList);
                    mTaskTypeWheelViewHelper.setTime("", 1, 2);
                    mTaskTypeWheelViewHelper.setCallBack(mTypeSelectCallBack);
                    mTaskTypeWheelViewHelper.showSelectDialog();
                }
            }
        });

        mTaskRemindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the pick as the first reminder, so the shared callback may show or hide
                // the dependent rows.
                isTaskRemindOneClick = true;
                setTaskRemindClick(mRemindWheelViewHelper);
            }
        });


        mTaskAttenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existing address and coordinates are passed only when the address text is
                // non-blank and both coordinates are above 0, letting the map open at the current
                // spot.
                Intent intent = new Intent();
                intent.putExtra("type", true);
                intent.putExtra("title_name", "任务定位");
                intent.putExtra("right_name", "发送");
                if (StringUtils.isNotBlank(addressStr) && mLatitude > 0 && mLongitude > 0) {
                    intent.putExtra("address", addressStr);
                    intent.putExtra("lat", mLatitude);
                    intent.putExtra("lng", mLongitude);
                }
                intent.setClass(CreateTaskActivity.this, CustomerLocationActivity.class);
                startActivityForResult(intent, CREATE_MYLOCATION_RESOUT);
            }
        });

        mTaskBusinessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Business, project and customer pickers are opened the same way with their own
                // type key and request code; each result comes back under "extra.param.obj.key".
                Intent intent = new Intent();
                intent.setClass(CreateTaskActivity.this, PPCBussinessActivity.class);
                intent.putExtra("extra.param.type.key", 13);
                intent.putExtra("need_replay", true);
                startActivityForResult(intent, RQ_CODE_BUSINESS);
            }
        });

        mTaskProjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CreateTaskActivity.this, PPCProjectActivity.class);
                intent.putExtra("extra.param.type.key", 5);
                intent.putExtra("need_replay", true);
                startActivityForResult(intent, RQ_CODE_PROJECT);
            }
        });

        mTaskCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CreateTaskActivity.this, PPCCustomerActivity.class);
                intent.putExtra("extra.param.type.key", 4);
                intent.putExtra("need_replay", true);
                startActivityForResult(intent, RQ_CODE_CUSTOMER);
            }
        });

        mTaskAdressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder "无" is passed as an empty value, so the editor opens blank
                // instead of showing the placeholder as text.
                Intent intent = new Intent();
                intent.setClass(CreateTaskActivity.this, EditInformationActivity.class);
                intent.putExtra("title", mTaskAdressLayout.getLeftText());
                intent.putExtra("value", "无".equals(mTaskAdressLayout.getText()) ? "" : mTaskAdressLayout.getText());
                startActivityForResult(intent, CREATE_ADDRESS_VALUE);
            }
        });

    }


    @Override
    protected void initData() {
        // Only the first cached MyBaseAll row is used; with none cached the type list stays null
        // and both remind lists stay empty, so setTaskRemindClick shows a failure toast.
        List<MyBaseAll> models = DbHandler.findAll(MyBaseAll.class);
        if(!CollectionUtils.isEmpty(models)){
            MyBaseAll model = models.get(0);
            if (model != null) {
                // The type list is built before the field config is applied, so the type row
                // already reads "无" whether it ends up shown or hidden.
                makeTaskTypeList(model.getTask_type());

                updateUIWithTaskConfig(model.getTask_config());
                setTaskRemindData(model.getBase_options());
            }
        }
        // Extras are read only when some exist and there is no "type" extra.
        if (this.getIntent().getExtras() != null && !this.getIntent().hasExtra("type")) {
            /**
             * 分享的文件及关联数据
             */
            Intent intent = getIntent();
            List<FileItem> fileItems = (ArrayList<FileItem>) intent.getSerializableExtra(FileShareActivity.FILE_LIST);
            int shareType = intent.getIntExtra(FileShareActivity.SHARE_TYPE, 0);
            // Shared files are added as pictures for share type 1 and as plain files for type 2;
            // other values are ignored.
            if (CollectionUtils.isNotEmpty(fileItems) && shareType >= 0) {
                if (shareType == 1) {
                    mLoadFileAndImageView.addPictureItemts(fileItems);
                } else if (shareType == 2) {
                    mLoadFileAndImageView.addFileItemts(fileItems);
                }
            }
            if (intent.hasExtra("apptype_postid")) {
                apptyId = intent.getLongExtra("apptype_postid", 0l);
            }
            if (intent.hasExtra("apptype_groupid")) {
                group_id = intent.getLongExtra("apptype_groupid", -1l);
            }
            if (intent.hasExtra("apptype_name")) {
                apptyName = intent.getStringExtra("apptype_name");
            }
            // Link preset from the caller, applied only with a non-blank name: 0 sets the project
            // from group_id, 1 the customer from apptyId, 2 the business from apptyId.
            if (getIntent().hasExtra("relecance_apptype")) {
                int appType = intent.getIntExtra("relecance_apptype", -1);
                if (StringUtils.isNotBlank(apptyName)) {
                    switch (appType) {
                        case 0:
                            mProjectId = group_id;
                            mTaskProjectLayout.setRightTextViewText(apptyName);
                            break;
                        case 1:
                            mCustomerId = apptyId;
                            mTaskCustomerLayout.setRightTextViewText(apptyName);
                            break;
                        case 2:
                            mBusinessId = apptyId;
                            mTaskBusinessLayout.setRightTextViewText(apptyName);
                            break;
                    }
                }

            }

            /**
             * 编辑任务时的任务id
             */
            mPostId = getIntent().getLongExtra("extra.param.id.key", 0l);

            // A lookup that throws leaves mTaskModel null, so the screen falls through to the
            // create path.
            try {
                mTaskModel = DbHandler.findById(MyTask.class, mPostId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With an "id" extra, task_id defaults to -1 when no "task_id" is given, and that -1
            // together with a text extra later hides the mode switch.
            if (getIntent().hasExtra("id")) {
                flowPostId = getIntent().getLongExtra("id", 0l);
                task_id = getIntent().getLongExtra("task_id", -1l);
                text = getIntent().getStringExtra("text");
                setText("新建任务");
            }
            // A task_data extra prefills the form: its content becomes the text, the picker
            // switches to minutes with 5 columns, the "yyyy-MM-dd HH:mm" dates become millis and
            // display strings, and its source name and data id become the address and
            // apply_source_id.
            if (getIntent().hasExtra("task_data")) {
                ToolsFlowToTaskModel toolsFlowToTaskModel = (ToolsFlowToTaskModel) getIntent().getSerializableExtra("task_data");
                if (toolsFlowToTaskModel != null) {
                    text = toolsFlowToTaskModel.getApply_content();
                    mContextEt.setEditText(text);
                    mIsWholeDay = false;
                    mColNum = 5;
                    String start_date = toolsFlowToTaskModel.getStart_date();
                    startTimeLong = DateUtils.format(start_date, "yyyy-MM-dd HH:mm");
                    mTaskStartTime = DateUtils.format(startTimeLong, "yyyy年M月d日 HH:mm");
                    String end_date = toolsFlowToTaskModel.getEnd_date();
                    endTimeLong = DateUtils.format(end_date, "yyyy-MM-dd HH:mm");
                    mTaskEndTime = DateUtils.format(endTimeLong, "yyyy年M月d日 HH:mm");
                    mTaskAdressLayout.setRightTextViewText(toolsFlowToTaskModel.getSource_name());
                    source_id = toolsFlowToTaskModel.getData_id();
                    addressStr = toolsFlowToTaskModel.getSource_name();
                }
            }
        }
        // task_id stays 0 without an "id" extra, so this applies only when "id" came without
        // "task_id" and some text was set; the text is shown and the mode switch is hidden.
        if (task_id == -1 && text != null) {
            mContextEt.setEditText(text);
            mChangMoreLayout.setVisibility(View.GONE);
        }

        // A task found locally means editing; otherwise a new task is set up with defaults and a
        // draft button.
        if (mTaskModel != null) {
            isEditTask = true;
            setText(this.getResources().getString(R.string.is_edit_task));
            initTaskData(mTaskModel);
        } else {
            setText(this.getResources().getString(R.string.is_create_new_task));
            isEditTask = false;

            //新增任务 则添加草稿按钮
            setRightStaging(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The draft stores the text, or the label "语音" in voice mode, together with
                    // the same params a send would use, then closes the screen.
                    DraftHelper.draftDictionary(mDraftTagId, editMode == EditMode.EDIT ? mContextEt.getEditText() : "语音", prepareParams(), DraftHelper.DraFtType.task);
                    CreateTaskActivity.this.finish();
                }
            });

            // Offers to restore an unsent draft, which only happens when task_id is 0.
            judgeCache();

            // Strings not set by task_data default to today in date-only form, matching the
            // whole-day default; startTimeLong and endTimeLong keep their construction-time
            // values.
            mTaskStartTime = mTaskStartTime != null ? mTaskStartTime : DateUtils.format(System.currentTimeMillis(), "yyyy年M月d日");
            mTaskEndTime = mTaskEndTime != null ? mTaskEndTime : DateUtils.format(System.currentTimeMillis(), "yyyy年M月d日");
            // key_since overrides both strings and both millis with that single instant, so start
            // and end are equal.
            if (getIntent().hasExtra("key_since")) {
                mTaskStartTime = DateUtils.format(getIntent().getLongExtra("key_since", Calendar.getInstance().getTimeInMillis()), "yyyy年M月d日");
                mTaskEndTime = DateUtils.format(getIntent().getLongExtra("key_since", Calendar.getInstance().getTimeInMillis()), "yyyy年M月d日");
                startTimeLong = getIntent().getLongExtra("key_since", Calendar.getInstance().getTimeInMillis());
                endTimeLong = getIntent().getLongExtra("key_since", Calendar.getInstance().getTimeInMillis());
            }
            // Paints the rows and toggles from the field values before any user input.
            mTaskStartTimeLayout.setRightTextViewText(mTaskStartTime + " " + DateUtils.dateStringToWeek(mTaskStartTime));
            mTaskEndTimeLayout.setRightTextViewText(mTaskEndTime + " " + DateUtils.dateStringToWeek(mTaskEndTime));
            theAllDayState();
            theShortMessageNotice();
            theShortEmailNotice();
            thePrioritieState(mTaskPriority);
            showModeView(true);
            //默认在执行人列表中添加自己
            if ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L) > 0 && !getIntent().hasExtra("type")) {
                // A logged-in user with a positive id is added as the default executor, unless the
                // screen was opened with a "type" extra.
                long selseUserID = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
                String selseUserName = UserHelper.getLoginUserName();
                mUserSet.add(selseUserID);
                mSelectNamesMap.put(selseUserID, selseUserName);
                mTaskToduUserLayout.setRightTextViewText(selseUserName);
            }
            //从客户/项目等行为跳转，添加跟踪人员
            if (getIntent().hasExtra("id") && getIntent().hasExtra("name")) {
                // Callers passing both "id" and "name" also add that user to the executors and
                // show that name on the row.
                long selseUserID = getIntent().getLongExtra("id", 0l);
                String selseUserName = getIntent().getStringExtra("name");
                mUserSet.add(selseUserID);
                mSelectNamesMap.put(selseUserID, selseUserName);
                mTaskToduUserLayout.setRightTextViewText(selseUserName);
            }
        }
    }

    /**
     * 初始化任务
     *
     * @param showTask
     */
    private void initTaskData(MyTask showTask) {
        //@的人
        mContextEt.setAtUser(showTask.getAt_users());
        //添加文件
        mLoadFileAndImageView.addFiles(showTask.getFiles());
        //添加图片
        mLoadFileAndImageView.addPictures(showTask.getPictures());
        //非草稿
        if (mDraftTagId <= 0) {
            //切换文字语音模式
            mRecordModeLayout.setVisibility(View.GONE);
            // Outside draft restore (mDraftTagId 0), an edited task keeps its existing mode, so
            // the voice area and mode switch are hidden; a draft keeps them.
            mChangMoreLayout.setVisibility(View.GONE);
        }
        mContextEt.setEditText(showTask.getText());
        //执行人
        mTaskToduUserLayout.setRightTextViewText(getAssignUserNames());
        // Assignees are merged into the executor list and name map, each id added once.
        if (CollectionUtils.isNotEmpty(showTask.getAssigns())) {
            for (int i = 0, len = showTask.getAssigns().size(); i < len; i++) {
                MyUser mAssignModel = showTask.getAssigns().get(i).getUser();
                if (mAssignModel != null) {
                    if (!mUserSet.contains(mAssignModel.getId())) {
                        mUserSet.add(mAssignModel.getId());
                    }
                    if (!mSelectNamesMap.containsKey(mAssignModel.getId())) {
                        mSelectNamesMap.put(mAssignModel.getId(), mAssignModel.getName());
                    }
                }
            }
        }
        //限时
        mDayValue = String.valueOf(showTask.getLimit_day());
        // Restored limits are shown with the "天" suffix, while the keyboard callback shows the
        // bare number.
        mTaskTheDayLayout.setRightTextViewText(mDayValue + "天");
        //任务类型
        mTaskTypeLayout.setRightTextViewText(showTask.getTask_type());
        //地址
        mTaskAdressLayout.setRightTextViewText(showTask.getAddress());
        if (showTask.getAddress() != null) {
            addressStr = showTask.getAddress();
        }

        //提醒时间1
        if (showTask.getRemind1_time() != null || mDraftTagId > 0) {
            // A reminder is restored only when the stored remind1 object exists and either the
            // task has remind1_time or a draft is being loaded.
            if (showTask.getRemind1() != null) {
                //添加提醒
                mTaskRemindLayout.setVisibility(View.VISIBLE);
                // The remind id is turned into text and parsed back as an int for the field sent
                // as remind1.
                mTaskFirstRemindId = Integer.parseInt("" + showTask.getRemind1().getId());
                mTaskFirstRemindName = showTask.getRemind1().getName();
                mTaskRemindLayout.setRightTextViewText(showTask.getRemind1().getName());

                // The second row appears whenever a first reminder was restored, even if no second
                // one is stored.
                mTaskRemind2Layout.setVisibility(View.VISIBLE);
                //提醒时间2
                if (showTask.getRemind2_time() != null || mDraftTagId > 0) {
                    if (showTask.getRemind2() != null) {
                        mTaskSecondRemindId = Integer.parseInt("" + showTask.getRemind2().getId());
                        mTaskSecondRemindName = showTask.getRemind2().getName();
                        mTaskRemind2Layout.setRightTextViewText(showTask.getRemind2().getName());
                    }
                }
            }
        }

        //是否显示短信 邮件提醒
        if (mTaskRemind2Layout.getVisibility() == View.VISIBLE) {
            // The channel rows follow the second reminder row's visibility and take their flags
            // from the task.
            mTaskSMSRemindLayout.setVisibility(View.VISIBLE);
            mTaskEmailRemindLayout.setVisibility(View.VISIBLE);
            isSmsMind = showTask.is_sms_remind();
            isEmailMind = showTask.is_email_remind();
            mTaskSMSRemindLayout.setRightImageView(isSmsMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
            mTaskEmailRemindLayout.setRightImageView(isEmailMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
        }
        //任务类型
        mTaskTypeName = showTask.getTask_type();

        // The whole-day flag decides the wheel columns (3 for date-only, 5 with minutes) and the
        // string pattern below.
        mIsWholeDay = showTask.getIs_whole();

        mLatitude = showTask.getLat();
        mLongitude = showTask.getLng();
        updateTaskLocationLogo(showTask.getAddress());

        mGetTaskStartTime = showTask.getStart_date();
        mGetTaskEndTime = showTask.getEnd_date();
        // Millis are derived from the stored dates with DateUtils.mDoubletoLong, so later mode
        // flips and sends use the task's real times.
        startTimeLong = DateUtils.mDoubletoLong(mGetTaskStartTime);
        endTimeLong = DateUtils.mDoubletoLong(mGetTaskEndTime);
        //判断是否是全天 显示格式
        if (mIsWholeDay) {
            //全天
            mColNum = 3;
            if (!isFlowToTask) {
                mTaskStartTime = DateUtils.format(mGetTaskStartTime, "yyyy年M月d日");
                mTaskEndTime = DateUtils.format(mGetTaskEndTime, "yyyy年M月d日");
            }
        } else {
            //不是全天
            mColNum = 5;
            if (!isFlowToTask) {
                mTaskStartTime = DateUtils.format(mGetTaskStartTime, "yyyy年M月d日 HH:mm");
                mTaskEndTime = DateUtils.format(mGetTaskEndTime, "yyyy年M月d日 HH:mm");
            }
        }
        // The icon is repainted only after mIsWholeDay has been read from the task.
        theAllDayState();
        mTaskStartTimeLayout.setRightTextViewText(mTaskStartTime +" "+ DateUtils.dateStringToWeek(mTaskStartTime));
        mTaskEndTimeLayout.setRightTextViewText(mTaskEndTime +" "+DateUtils.dateStringToWeek(mTaskEndTime));
        if (showTask.getProject() != null) {
            mProjectId = showTask.getProject().getId();
            mTaskProjectLayout.setRightTextViewText(showTask.getProject().getProject_name());
        }
        if (showTask.getCustomer() != null) {
            mCustomerId = showTask.getCustomer().getId();
            mTaskCustomerLayout.setRightTextViewText(showTask.getCustomer().getCustomer_name());
        }
        if (showTask.getBusiness() != null) {
            mBusinessId = showTask.getBusiness().getId();
            mTaskBusinessLayout.setRightTextViewText(showTask.getBusiness().getName());
        }
        // Stores the priority and repaints its buttons; values outside -1, 0 and 1 are stored but
        // leave the buttons as they were.
        thePrioritieState(showTask.getPriority());
        mIsMessageAlert = showTask.is_send_sms();
        mIsEmailAlert = showTask.is_send_email();
        theShortMessageNotice();
        theShortEmailNotice();
    }

    /**
     * 配置提醒滚轮的选择项目
     * 并选中
     */
    private void setTaskRemindClick(WheelViewHelper wheelViewHelper) {
        // Picks the list the same way mRemindSingleSelectCallBack does, so the callback's index
        // points into the list the wheel shows.
        List<SingleSelectInfo> mRemindSingleSelectData = mIsWholeDay ? mRemindSingleSelectDataWholeDay : mRemindSingleSelectDataNotWholeDay;
        if (!CollectionUtils.isEmpty(mRemindSingleSelectData)) {
            wheelViewHelper.setSingleSelectStrings(mRemindSingleSelectData);
            wheelViewHelper.setTime("", 1, 2);
            wheelViewHelper.setCallBack(mRemindSingleSelectCallBack);
            wheelViewHelper.showSelectDialog();
        } else {
            ToastUtils.showShort("数据获取失败,建议退出账号重新登录!");
        }
    }

    /**
     * 开始时间布局 监听的实现 -- 是否全天 调用
     */
    private void setStartAndEndTimeClick() {
        // The wheel opens on the current start or end string; mColNum is 3 for date-only and 5 for
        // date with minutes.
        mTaskTimeHelper.setTime(isTaskStartTime ? mTaskStartTime : mTaskEndTime, mColNum, 1);
        mTaskTimeHelper.setCallBack(mTaskTimeCallBack);
        mTaskTimeHelper.showSelectDialog();
    }


    /**
     * 全天功能实现
     */
    private void mAllDayClick() {

        //此时为全天状态 -- 将滚轮调整回 精确到分钟状态
        if (mIsWholeDay) {
            // Entering minute mode reformats both strings from the stored millis, so a 00:00 start
            // shows as that date plus "00:00".
            mIsWholeDay = false;
            String formateYmdhm = "yyyy年M月d日 HH:mm";
            mTaskStartTime = DateUtils.format(startTimeLong, formateYmdhm);
            mTaskEndTime = DateUtils.format(endTimeLong, formateYmdhm);

            mTaskStartTimeLayout.setRightTextViewText(mTaskStartTime +" "+DateUtils.dateStringToWeek(mTaskStartTime));
            mTaskEndTimeLayout.setRightTextViewText(mTaskEndTime +" "+DateUtils.dateStringToWeek(mTaskEndTime));
            mColNum = 5;

        } else {
            //此时为 滚轮精确到分钟状态 -- 将滚轮调整全天状态
            mIsWholeDay = true;
            // Entering date-only mode drops the time part from the strings, while the millis keep
            // their minutes.
            String formateYmdhm = "yyyy年M月d日";
            mTaskStartTime = DateUtils.format(startTimeLong, formateYmdhm);
            mTaskEndTime = DateUtils.format(endTimeLong, formateYmdhm);
            mTaskStartTimeLayout.setRightTextViewText(mTaskStartTime +" "+DateUtils.dateStringToWeek(mTaskStartTime));
            mTaskEndTimeLayout.setRightTextViewText(mTaskEndTime+" "+DateUtils.dateStringToWeek(mTaskEndTime));
            mColNum = 3;
        }

        // The two modes use different remind lists, so on every flip both reminders and both
        // channel flags are cleared and the dependent rows hidden.
        mTaskFirstRemindId = 0;
        mTaskSecondRemindId = 0;
        //短信提醒
        isSmsMind = false;
        //邮件提醒
        isEmailMind = false;
        mTaskRemind2Layout.setVisibility(View.GONE);
        mTaskSMSRemindLayout.setVisibility(View.GONE);
        mTaskEmailRemindLayout.setVisibility(View.GONE);
        //默认 : 是否短信 邮件
        mTaskSMSRemindLayout.setRightImageView(isSmsMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
        mTaskEmailRemindLayout.setRightImageView(isEmailMind ? R.mipmap.whole_day_yes : R.mipmap.whole_day_no);
        //清空提醒
        mTaskRemindLayout.setRightTextViewText("无");
        mTaskRemind2Layout.setRightTextViewText("无");
    }

    /**
     * 全天 功能实现
     */
    private void theAllDayState() {
        if (mIsWholeDay) {
            mAllDayIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mAllDayIv.setImageResource(R.mipmap.whole_day_no);
        }
    }


    /**
     * 是否紧急/一般/忽略 功能实现
     */
    private void thePrioritieState(int mTaskPriority) {
        // The parameter shadows the field, so this line stores the new priority for initParams
        // before the buttons are repainted.
        this.mTaskPriority = mTaskPriority;
        switch (mTaskPriority) {
            case -1:
                mPriorityHighBt.setBackgroundResource(R.mipmap.icon_jw_type_left_btn_nor);
                mPriorityHighBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                mPriorityMiddleBt.setBackgroundResource(R.mipmap.icon_jw_type_center_btn_nor);
                mPriorityMiddleBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                nPriorityLowBt.setBackgroundResource(R.mipmap.icon_jw_type_right_btn_prs);
                nPriorityLowBt.setTextColor(getResources().getColor(R.color.white));
                break;
            case 0:
                mPriorityHighBt.setBackgroundResource(R.mipmap.icon_jw_type_left_btn_nor);
                mPriorityHighBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                mPriorityMiddleBt.setBackgroundResource(R.mipmap.icon_jw_type_center_btn_prs);
                mPriorityMiddleBt.setTextColor(getResources().getColor(R.color.white));
                nPriorityLowBt.setBackgroundResource(R.mipmap.icon_jw_type_right_btn_nor);
                nPriorityLowBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                mPriorityHighBt.setBackgroundResource(R.mipmap.icon_jw_type_left_btn_prs);
                mPriorityHighBt.setTextColor(getResources().getColor(R.color.white));
                mPriorityMiddleBt.setBackgroundResource(R.mipmap.icon_jw_type_center_btn_nor);
                mPriorityMiddleBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                nPriorityLowBt.setBackgroundResource(R.mipmap.icon_jw_type_right_btn_nor);
                nPriorityLowBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * 是否需要提醒 功能实现
     */
    private void theShortMessageNotice() {
        if (mIsMessageAlert) {
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }

    /**
     * 邮件是否需要提醒 功能实现
     */
    private void theShortEmailNotice() {
        if (mIsEmailAlert) {
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }


    ////////////////////////////////////////////// 发送 start ///////////////////////////////////////////////////////////////////////

    /**
     * 发送功能
     */
    private void sendTask() {
        // Nothing is posted or stopped unless the executor, content and required-field checks
        // pass.
        if (!canSendTask()) {
            return;
        }
        AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
        if (editMode == EditMode.RECORD) {

            // An active recording is stopped before the clip file is read for upload.
            if (mAudioRecordHelper != null && mAudioState == 1) {
                mAudioRecordHelper.stopRecord();
            }
            if (isEditTask) {
                editVoiceTask();
            } else {
                createVoiceTask();
            }
        } else {
            // Text tasks go through the attachment size check; voice tasks are posted directly.
            detailFileSize();
        }

    }

    /**
     * 计算数据文件大小
     */
    private void detailFileSize() {
        List<FileItem> fileItems = mLoadFileAndImageView.getFileItems();
        if (CollectionUtils.isNotEmpty(fileItems)) {
            // Sums all attachment sizes and lets FileUtils decide; the task is sent only through
            // conformDownloadConditions, and the other outcome sends nothing.
            long allSize = 0;
            for (FileItem fileItem : fileItems) {
                allSize += fileItem.getFileSize();
            }
            FileUtils.detailFileUploadSize(this, allSize, new FileUtils.DetailFileResult() {
                @Override
                public void conformDownloadConditions() {
                    if (isEditTask) {
                        editTask();
                    } else {
                        createTask();
                    }
                }

                @Override
                public void notConformConditions() {
                }
            });
        } else {
            if (isEditTask) {
                editTask();
            } else {
                createTask();
            }
        }
    }

    /**
     * 修改任务
     */
    private void editTask() {
        // Each send shows a progress dialog that both the success and the error listener dismiss
        // before anything else.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.editTask(this, prepareParams(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {

                    ToastUtils.showShort(R.string.is_edit_success);

                    // The local copy is replaced: the old row is deleted by the returned id (if
                    // above 0) and the parsed task is added.
                    long taskId = response.getLongValue("id");

                    if (taskId > 0) {
                        DbHandler.delete(MyTask.class, taskId);
                    }
                    MyTask mTaskModel = TaskHelper.taskWithDictionary(response);
                    DbHandler.add(mTaskModel);
                    CreateTaskActivity.this.finish();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_edit_fail);
            }
        });
    }


    /**
     * 创建任务方法
     */
    private void createTask() {
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.createTask(this, prepareParams(), mLoadFileAndImageView.getFileItems(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(R.string.is_create_success);
                    MyTask taskModel = TaskHelper.taskWithDictionary(response);
                    if (taskModel != null) {
                        DbHandler.add(taskModel);
                    }
                    // RESULT_OK tells the caller a task was created; the draft behind mDraftTagId
                    // is deleted, which is 0 when no draft was loaded.
                    setResult(Activity.RESULT_OK);
                    //删除草稿
                    DraftHelper.deleteDraftModel(mDraftTagId);
                    CreateTaskActivity.this.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_create_fail);

            }
        });
    }

    /**
     * 修改语音任务
     */
    private void editVoiceTask() {

        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.editVoiceTask(this, prepareParams(), makeVoiceFile(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(R.string.is_edit_success);
                    // The old local row is deleted by the returned id before the parsed task is
                    // stored.
                    DbHandler.delete(MyTask.class, response.getLong("id"));

                    MyTask mTaskModel = TaskHelper.taskWithDictionary(response);
                    DbHandler.add(mTaskModel);
                    CreateTaskActivity.this.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_edit_fail);
            }
        });
    }


    /**
     * 创建语音任务
     */
    private void createVoiceTask() {

        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.createVoiceTask(this, prepareParams(), makeVoiceFile(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                if (response != null) {
                    ToastUtils.showShort(R.string.is_create_success);
                    MyTask mTaskModel = TaskHelper.taskWithDictionary(response);
                    //将新创建的数据插入到数据库中
                    DbHandler.add(mTaskModel);

                    //由流程创建时返回结果
                    if (flowPostId > 0) {
                        // Here RESULT_OK is set only when the screen came from a flow; createTask
                        // sets it for every success.
                        setResult(Activity.RESULT_OK);
                    }
                    //删除草稿
                    DraftHelper.deleteDraftModel(mDraftTagId);
                    CreateTaskActivity.this.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort(R.string.is_create_fail);
            }
        });
    }

    /**
     * 生成语音文件
     *
     * @return
     */
    private List<FileItem> makeVoiceFile() {
        File file = null;
        FileItem fileItem = null;
        file = new File(AudioRecordHelper.STATUS_RECORD_VOICE_FILE_NAME);
        // The clip at the shared path goes first, tagged with update type 2, and any attachments
        // follow it.
        if (file.exists()) {
            fileItem = new FileItem(file);
            fileItem.setTypeUpdate(2);
        }
        List<FileItem> fileItems = new ArrayList<>();
        fileItems.add(fileItem);

        List<FileItem> loadedFileItems = mLoadFileAndImageView.getFileItems();
        if (CollectionUtils.isNotEmpty(loadedFileItems)) {
            fileItems.addAll(loadedFileItems);
        }

        return fileItems;
    }

    /**
     * 完成创建 检测
     */
    private boolean canSendTask() {
        // Checks run in order: at least one executor, non-blank text only in EDIT mode, then the
        // config-required fields; the first failure shows a toast and stops the send.
        if (CollectionUtils.isEmpty(mUserSet)) {
            ToastUtils.showShort(R.string.is_please_select_executor);
            return false;
        }
        if (editMode == EditMode.EDIT) {
            mContextStr = mContextEt.getEditText();
            if (StringUtils.isBlank(mContextStr)) {
                ToastUtils.showShort(R.string.is_please_enter_the_send_content);
                return false;
            }
        }
        if (mItemRecord != null && mItemRecord.size() > 0) {
            // A required address needs a non-blank addressStr, which can come from the map, the
            // address editor, a customer or a restored task.
            if(mItemRecord.containsKey(TASK_ADDRESS)&&mItemRecord.get(TASK_ADDRESS)){
                if (StringUtils.isBlank(addressStr)) {
                    ToastUtils.showShort(getString(R.string.is_select_task_address));
                    return false;
                }
            }
            if(mItemRecord.containsKey(TASK_TYPE)&&mItemRecord.get(TASK_TYPE)){
                // A required type fails on a blank name and on "none", the name of index 0 in the
                // type list.
                if (StringUtils.isBlank(mTaskTypeName) || getString(R.string.is_string_none).equals(mTaskTypeName)) {
                    ToastUtils.showShort(getString(R.string.is_select_task_type));
                    return false;
                }
            }
        }

        return true;
    }
    ///////////////////////////////////////////////////////  其它   /////////////////////////////////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled here, but every result is still forwarded to the attachment
        // view at the end.
        if (resultCode == Activity.RESULT_OK) {
            //任务限时
            if (requestCode == 193) {
                // The limit screen returns text that is stored as the limit and shown with the
                // day-unit string.
                String content = data.getExtras().getString("extra.param.obj.key");
                if (StringUtils.isNotBlank(content)) {
                    mDayValue = content;
                    mTaskTheDayLayout.setRightTextViewText(mDayValue + getResources().getString(R.string.task_linit_day));
                }
            }

            if (requestCode == 17) {
                //@ 关注的人
                mContextEt.onActivityResult(requestCode, data);
            }

            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    // The selector returns an id list and an id-to-name map; both local
                    // collections are replaced, keeping names only for returned ids, in id order.
                    List<Long> mHasSelectUserId = (List<Long>) data.getExtras().get("extra.param.obj.key");
                    @SuppressWarnings("unchecked")
                    HashMap<Long, String> mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                    mUserSet.clear();
                    mUserSet.addAll(mHasSelectUserId);
                    mSelectNamesMap.clear();
                    for (Long userID : mHasSelectUserId) {
                        if (mHasSelectUser.containsKey(userID)) {
                            mSelectNamesMap.put(userID, mHasSelectUser.get(userID));
                        }
                    }
                    getSelectUserFormations(mSelectNamesMap);
                } else {
                    mLoadFileAndImageView.onActivityResult(requestCode, resultCode, data);
                }
            }

            /**
             * 定位
             */
            if (requestCode == CREATE_MYLOCATION_RESOUT) {
                // With an address already set, the user is asked whether the picked place should
                // replace it; either answer updates the coordinates and icon, but only the
                // positive one changes the address text.
                if (StringUtils.isNotBlank(addressStr)) {
                    PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_replace_location_address_to_task_address), new OnDialogClickInvoke() {
                        @Override
                        public void onPositiveInvoke() {
                            addressStr = data.getExtras().getString("address");
                            mTaskAdressLayout.setRightTextViewText(addressStr);
                            mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            mLatitude = data.getExtras().getDouble("lat");
                            mLongitude = data.getExtras().getDouble("lng");
                        }

                        @Override
                        public void onNegativeInvoke() {
                            mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            mLatitude = data.getExtras().getDouble("lat");
                            mLongitude = data.getExtras().getDouble("lng");
                        }
                    });
                } else {
                    addressStr = data.getExtras().getString("address");
                    mTaskAdressLayout.setRightTextViewText(addressStr);
                    mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                    mLatitude = data.getExtras().getDouble("lat");
                    mLongitude = data.getExtras().getDouble("lng");
                }
            }

            if (requestCode == RQ_CODE_BUSINESS) {
                // The business picker returns a Parameter whose name and id are shown and kept for
                // relation_id and link_data.
                Parameter parameter = data.getParcelableExtra("extra.param.obj.key");
                mTaskBusinessLayout.setRightTextViewText(parameter.getName());
                mBusinessId = parameter.getId();
            }

            if (requestCode == RQ_CODE_CUSTOMER) {
                if (data != null) {
                    // A picked customer sets the customer id and name, overwrites the address when
                    // the customer has a non-blank one, and takes its coordinates only when both
                    // are above 0.
                    CustomerPassModel customerPassModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
                    if (customerPassModel != null) {
                        mTaskCustomerLayout.setRightTextViewText(customerPassModel.getCustomer_name());
                        mCustomerId = customerPassModel.getId();

                        String address = customerPassModel.getCustomer_address();
                        if (StringUtils.isNotBlank(address)) {
                            mTaskAdressLayout.setRightTextViewText(address);
                            addressStr = address;
                        }

                        if (customerPassModel.getLat() > 0 && customerPassModel.getLng() > 0) {
                            mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            mLatitude = customerPassModel.getLat();
                            mLongitude = customerPassModel.getLng();
                        }
                    }
                }
            } else if (requestCode == RQ_CODE_PROJECT) {

                // A picked project sets the project id, applies its customer the same way as a
                // customer pick, and then filters the executors to the team.
                projectPassModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
                if (projectPassModel != null) {
                    mProjectId = projectPassModel.getId();

                    CustomerPassModel customerPassModel = projectPassModel.getCustomerPassModel();
                    if (customerPassModel != null && mTaskCustomerLayout != null) {
                        mTaskCustomerLayout.setRightTextViewText(customerPassModel.getCustomer_name());
                        mCustomerId = customerPassModel.getId();

                        String address = customerPassModel.getCustomer_address();
                        if (StringUtils.isNotBlank(address)) {
                            mTaskAdressLayout.setRightTextViewText(address);
                            addressStr = address;
                        }

                        if (customerPassModel.getLat() > 0 && customerPassModel.getLng() > 0) {
                            mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
                            mLatitude = customerPassModel.getLat();
                            mLongitude = customerPassModel.getLng();
                        }
                    }

                    mTaskProjectLayout.setRightTextViewText(projectPassModel.getProject_name());

                    //有成员要筛选
                    List<MyUser> team_users = projectPassModel.getProject_team_users();
                    if (CollectionUtils.isNotEmpty(team_users)) {
                        List<Long> tempUsersID = new ArrayList<Long>();

                        StringBuffer names = new StringBuffer();

                        // Only current executors who are team members are kept, in mUserSet order:
                        // executors 1, 2, 3 with team 2, 3, 4 leave 2 and 3, and their names are
                        // joined with commas.
                        mSelectNamesMap.clear();
                        for (Long aLong : mUserSet) {
                            for (MyUser team_user : team_users) {
                                if (team_user.getId() == aLong.longValue()) {
                                    tempUsersID.add(aLong);
                                    names.append(team_user.getName()).append(",");
                                    mSelectNamesMap.put(aLong, team_user.getName());

                                }
                            }
                        }
                        // Must run before mUserSet is replaced, since it compares the old executor
                        // count with the kept count.
                        setMovedProjectMemberFlag(mUserSet, tempUsersID);

                        mUserSet.clear();
                        mUserSet.addAll(tempUsersID);
                        String todoUserString = names.toString();
                        if (todoUserString.endsWith(",")) {
                            todoUserString = todoUserString.substring(0, todoUserString.length() - 1);
                        }
                        mTaskToduUserLayout.setRightTextViewText(todoUserString);

                        // Warns that only project members can be executors whenever the flag is
                        // set.
                        if (isMovedProjectMemberFlag) {
                            PromptManager.showMessageDialog(this, getString(R.string.is_well_notify), getString(R.string.is_task_just_can_be_project_person));
                        }
                    }
                }
            }
            if (requestCode == CREATE_ADDRESS_VALUE) {
                // The address editor's text replaces the address without touching the coordinates.
                addressStr = data.getStringExtra("extra.param.obj.key");
                mTaskAdressLayout.setRightTextViewText(addressStr);
            }

            if (requestCode == 232) {
                // A draft chosen elsewhere is passed through the application object; its id is
                // kept so a later create deletes it, and the holder is cleared so it is not loaded
                // twice.
                DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
                if (draftModel != null) {
                    mDraftTagId = draftModel.getId();
                    //填充草稿各部分数据
                    MyTask myTask = DraftHelper.partTaskWithFileValue(draftModel);
                    if (myTask != null) {
                        this.mTaskModel = myTask;
                        initTaskData(myTask);
                    }
                    IworkerApplication.getInstance().setDraftModel(null);
                }
            }
        }
        // The attachment view sees every result, including cancelled ones and codes already
        // handled above.
        mLoadFileAndImageView.onActivityResult(requestCode, resultCode, data);
    }

    private void setMovedProjectMemberFlag(List<Long> mUserSet, List<Long> tempUsersID) {
        // The flag is set when some executors were kept but not all: 3 before and 2 kept sets it,
        // while 0 kept or 3 of 3 kept leaves it unchanged.
        if (!(tempUsersID.size() == 0 || mUserSet.size() == tempUsersID.size())) {
            isMovedProjectMemberFlag = true;
        }
    }

    /**
     * 切换编辑模式
     */
    private void toggle() {
        // EDIT to RECORD hides the draft button; RECORD to EDIT stops the helper, deletes the
        // clip, resets the voice UI to idle and shows the draft button again only for new tasks.
        switch (editMode) {
            case EDIT:
                editMode = EditMode.RECORD;
                showModeView(false);
                findViewById(R.id.right_staging_tv).setVisibility(View.GONE);
                break;
            case RECORD:
                editMode = EditMode.EDIT;
                closeVoiceHelper();
                //删除录音文件
                File mVoiceFile = new File(AudioRecordHelper.STATUS_RECORD_VOICE_FILE_NAME);
                if (mVoiceFile.exists()) {
                    mVoiceFile.delete();
                }
                mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_media_image_speak);
                mAudioState = 0;
                mRecordTimetv.setText("0'/60'");
                mRecordTimetv.setTextColor(getResources().getColor(R.color.red));
                setProgressVisble();
                showModeView(true);
                if (!isEditTask) {
                    findViewById(R.id.right_staging_tv).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示控制
     *
     * @param isShowEdit true:展示文本
     */
    private void showModeView(boolean isShowEdit) {
        // Text and voice areas are shown exclusively, and the button names the other mode.
        mContextEt.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        mRecordModeLayout.setVisibility(!isShowEdit ? View.VISIBLE : View.GONE);

        mChangeModeBtn.setText(isShowEdit ? "切换语音模式" : "切换文字模式");
    }

    /**
     * 开始显示模拟进度条
     */
    private void setProgressVisble() {
        //闲置状态
        switch (mAudioState) {
            // State 1 shows the record ring, state 3 the play ring, and idle or ready states show
            // the ready ring.
            case 1:
                mReadyPb.setVisibility(View.GONE);
                mStartRecordPb.setVisibility(View.VISIBLE);
                mPlayPb.setVisibility(View.GONE);
                break;
            case 3:
                mReadyPb.setVisibility(View.GONE);
                mStartRecordPb.setVisibility(View.GONE);
                mPlayPb.setVisibility(View.VISIBLE);
                break;
            default:
                mReadyPb.setVisibility(View.VISIBLE);
                mStartRecordPb.setVisibility(View.GONE);
                mPlayPb.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 弱一点的关闭语音回收工作
     */
    private void closeVoiceHelper() {
        // Stops both recording and playback, since either may be running.
        if (mAudioRecordHelper != null) {
            mAudioRecordHelper.stopRecord();
            mAudioRecordHelper.stopPlay();
        }
    }

    /**
     * 改变状态为：预播放状态
     */
    private void changeReadyToPlayState() {
        // The label shows zero against the total length before playback starts.
        mRecordTimetv.setText(AudioRecordHelper.getFormatTime(0) + " / " + AudioRecordHelper.getFormatTime(mVoiceTatalTime));
        mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_icon_jw_voice_paly_start);
        mAudioState = 2;
        mRecordIb.setVisibility(View.VISIBLE);
        mRecordTimetv.setTextColor(getResources().getColor(R.color.colorPrimary));
        setProgressVisble();
    }

    /**
     * 改变状态为：正在播放状态
     */
    private void changePlayingState() {
        mAudioState = 3;
        mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_media_image_stop);
        mRecordTimetv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRecordIb.setVisibility(View.VISIBLE);
        setProgressVisble();
    }

    /**
     * 改变状态为：正在录音状态
     */
    private void changeRecordingState() {
        mAudioState = 1;
        mRecordOpratorIv.setBackgroundResource(R.mipmap.media_image_stop);
        mRecordTimetv.setTextColor(getResources().getColor(R.color.red));
        mRecordIb.setVisibility(View.VISIBLE);
        setProgressVisble();
    }

    /**
     * 改变状态为：闲置状态
     */
    private void changeToReadyRecordState() {
        // Zeroing the length means the mode switch no longer asks for confirmation and
        // sound_length is sent as 0.
        mVoiceTatalTime = 0;
        mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_media_image_speak);
        mAudioState = 0;
        mRecordTimetv.setText("0'/60'");
        mRecordTimetv.setTextColor(getResources().getColor(R.color.red));
        setProgressVisble();
    }

    /**
     * 获取选中的 执行人
     *
     * @param mHasSelectUser
     */
    private void getSelectUserFormations(HashMap<Long, String> mHasSelectUser) {
        // Joins the names in map order and drops the trailing comma: {5: A, 9: B} gives "A,B", and
        // an empty map gives an empty label.
        String user_names = "";
        if (!mHasSelectUser.isEmpty()) {
            Iterator<Map.Entry<Long, String>> iter = mHasSelectUser.entrySet().iterator();
            StringBuffer mNameSb = new StringBuffer();
            while (iter.hasNext()) {
                Map.Entry<Long, String> entry = iter.next();
                entry.getKey();
                String val = entry.getValue();
                mNameSb.append(val + ",");

            }
            if ((mNameSb.length() - 1) >= 0) {
                user_names = mNameSb.toString().substring(0, mNameSb.length() - 1);
            }

        }
        mTaskToduUserLayout.setRightTextViewText(user_names);

    }


    /**
     * 配置任务类型
     *
     * @param myTaskTypes
     */
    private void makeTaskTypeList(RealmList<MyTaskType> myTaskTypes) {
        // Index 0 is the "none" entry with id 0; each type id is parsed with Integer.parseInt,
        // which throws on non-numeric ids.
        mTaskTypeList = new ArrayList<>();
        mTaskTypeList.add(new SingleSelectInfo("无", 0, false));

        SingleSelectInfo singleSelectInfo = null;
        for (MyTaskType myTaskType : myTaskTypes) {
            // When initData calls this, mTaskTypeName is still unset, so each type is added
            // unselected.
            if (StringUtils.isNotBlank(mTaskTypeName)) {
                if (mTaskTypeName.equals(myTaskType.getName())) {
                    singleSelectInfo = new SingleSelectInfo(mTaskTypeName, Integer.parseInt(myTaskType.getId()), true);
                    mTaskTypeLayout.setRightTextViewText(myTaskType.getName());
                    mtaskTypeId = Integer.parseInt(myTaskType.getId());
                }
            } else {
                singleSelectInfo = new SingleSelectInfo(myTaskType.getName(), Integer.parseInt(myTaskType.getId()), false);
            }
            mTaskTypeList.add(singleSelectInfo);

        }
        // The build ends with no type chosen and the row showing "none"; an edited task sets its
        // type name afterwards in initTaskData.
        mtaskTypeId = 0;
        mTaskTypeName = "";
        mTaskTypeLayout.setRightTextViewText(mTaskTypeList.get(0).getName());
    }


    /**
     * 配置任务提醒数据
     *
     * @param baseOptions
     */
    private void setTaskRemindData(RealmList<BaseOption> baseOptions) {
        // Options are split by type string into the whole-day list and the timed list; each
        // matching option appends its own block, so calling this again would append the entries
        // again.
        if (baseOptions != null) {
            for (BaseOption lBaseAllBaseOptionsModel : baseOptions) {
                if ("task_remind_option_whole".equals(lBaseAllBaseOptionsModel.getType())) {
                    mRemindSingleSelectDataWholeDay.addAll(addRemind(lBaseAllBaseOptionsModel));
                } else if ("task_remind_option".equals(lBaseAllBaseOptionsModel.getType())) {
                    mRemindSingleSelectDataNotWholeDay.addAll(addRemind(lBaseAllBaseOptionsModel));
                }
            }
        }
    }

    /**
     * 提取 提醒
     *
     * @param baseOption
     * @return
     */
    private List<SingleSelectInfo> addRemind(BaseOption baseOption) {

        // A null option yields an empty list; otherwise the list starts with "none" (id 0) and
        // then every element in parsed order, each id parsed as an int.
        List<SingleSelectInfo> remindTimeList = new ArrayList<SingleSelectInfo>();
        if (baseOption != null) {
            SingleSelectInfo mTempSingleSelectInfo = new SingleSelectInfo("无", 0, false);
            remindTimeList.add(mTempSingleSelectInfo);
            List<BaseOptionElements> baseOptionElementses = BaseOptionElementsHelper.parse(baseOption.getElements());
            if (CollectionUtils.isNotEmpty(baseOptionElementses)) {
                for (BaseOptionElements mBaseAllElementsModel : baseOptionElementses) {
                    SingleSelectInfo mSingleSelectInfo = new SingleSelectInfo(mBaseAllElementsModel.getName(), Integer.parseInt(String.valueOf(mBaseAllElementsModel.getId())), false);
                    remindTimeList.add(mSingleSelectInfo);
                }
            }
        }
        return remindTimeList;
    }

    /**
     * 任务创建的参数构建
     *
     * @return
     */
    public Map<String, Object> prepareParams() {

        // The base fields come from initParams; flow link, edit ids, source id and mentioned users
        // are added on top.
        Map<String, Object> params = new HashMap<>();

        initParams(params);
        if (flowPostId != 0l) {
            params.put("linked_flow", flowPostId);
        }
        if (mPostId > 0) {
            params.put("post_id", mPostId);//任务ID
            // When editing, attach_ids carries the server-side attachments still kept, as a
            // fastjson string, next to post_id.
            params.put("attach_ids", JSON.toJSONString(mLoadFileAndImageView.getServiceFileItems()));//任务附件
        }
        //如果关联任务关联其他数据
        if (source_id > 0) {
            params.put("apply_source_id", source_id);
        }
        //@某人
        params.put("at_user_ids", mContextEt.getmAtUserIds());
        return params;
    }

    private void initParams(Map<String, Object> params) {
        // The task text is sent under "status", even in voice mode.
        params.put("status", mContextEt.getEditText());
        params.put("priority", mTaskPriority);
        // Times go out as whole seconds, so any milliseconds are dropped.
        params.put("startdate", startTimeLong / 1000);
        params.put("enddate", endTimeLong / 1000);

        params.put("project", mProjectId);
        params.put("customer", mCustomerId);

        // The whole-day flag is sent as the string "true" or "false", while the SMS and e-mail
        // flags are sent as booleans.
        params.put("is_whole", String.valueOf(mIsWholeDay));
        // Executors go out as a JSON array string such as "[5,9]", or an empty string when none
        // are set.
        params.put("assign_users", getAssignUsersId(mUserSet));

        params.put("send_sms", mIsMessageAlert);
        params.put("send_email", mIsEmailAlert);
        params.put("remind1", mTaskFirstRemindId);
        params.put("remind2", mTaskSecondRemindId);

        params.put("sound_length", mVoiceTatalTime);
        //短信与邮件提醒
        params.put("is_sms_remind", isSmsMind);
        params.put("is_email_remind", isEmailMind);
        //经纬度
        params.put("address", addressStr);
        params.put("lng", mLongitude);
        params.put("lat", mLatitude);
        //限时
        params.put("limit_day", mDayValue);
        //类型
        params.put("task_type", StringUtils.isBlank(mTaskTypeName) ? "" : mTaskTypeName);
        //关联商机
        params.put("relation_type", 2);
        // The business id is sent both as relation_id and as link_data, with 0 when no business
        // was picked.
        params.put("relation_id", mBusinessId);
        params.put("link_type", 3);
        params.put("link_data", mBusinessId);
    }


    /**
     * 将执行人的id组成JSON数组字符串
     *
     * @param mAssignUsers
     * @return
     */
    private String getAssignUsersId(List<Long> mAssignUsers) {
        // Builds an org.json array in list order: ids 5 and 9 give "[5,9]"; an empty or null list
        // gives "".
        String result = "";
        if (CollectionUtils.isNotEmpty(mAssignUsers)) {
            JSONArray mJArray = new JSONArray();
            for (Long mAssignUser : mAssignUsers) {
                mJArray.put(mAssignUser);
            }
            result = mJArray.toString();
        }
        return result;
    }

    /**
     * 获取任务执行人
     *
     * @return
     */
    public String getAssignUserNames() {

        // Joins the assigned users' names from mTaskModel with commas and drops the trailing one;
        // with no model or no assign list the result is "".
        if (mTaskModel != null) {
            RealmList<MyTaskAssign> myTaskAssigns = mTaskModel.getAssigns();
            if (myTaskAssigns != null) {
                StringBuffer sb = new StringBuffer();
                for (MyTaskAssign assign : mTaskModel.getAssigns()) {
                    sb.append(assign.getUser().getName()).append(",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * 更新 任务 定位
     */
    private void updateTaskLocationLogo(String address) {
        // The pressed location icon needs both coordinates non-zero; a non-blank address is also
        // kept as addressStr.
        if (mLatitude != 0 && mLongitude != 0) {
            mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_prs);
        } else {
            mTaskAttenLayout.setRightImageView(R.mipmap.icon_jw_create_customer_location_logo_nor);
        }
        if (StringUtils.isNotBlank(address)) {
            addressStr = address;
        }
    }


    //语音
    private ImageButton mRecordIb;
    private WheelViewHelper mTaskTypeWheelViewHelper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only when registered, since unregistering an unregistered
        // subscriber is not allowed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 配置任务类型 是否必填
     *
     * @param sendTaskConfigs
     */
    private void updateUIWithTaskConfig(RealmList<SendTaskConfig> sendTaskConfigs) {
        // A non-empty config first hides every optional row and then shows only the listed ones;
        // an empty or null config leaves the layout from initView as it is.
        if (CollectionUtils.isNotEmpty(sendTaskConfigs)) {
            mTaskTheDayLayout.setVisibility(View.GONE);
            mLayoutIntervalLineStyle.setVisibility(View.GONE);
            mTaskTypeLayout.setVisibility(View.GONE);
            taskPriorityLayout.setVisibility(View.GONE);
            mTaskAdressLayout.setVisibility(View.GONE);
            mTaskAttenLayout.setVisibility(View.GONE);
            mTaskCustomerLayout.setVisibility(View.GONE);
            mTaskProjectLayout.setVisibility(View.GONE);
            mTaskBusinessLayout.setVisibility(View.GONE);

            findViewById(R.id.item_interval_line_top).setVisibility(View.GONE);
            // Tracks whether the type or address row is shown, and the divider under them follows
            // that.
            int visible = View.GONE;
            for (SendTaskConfig mConfig : sendTaskConfigs) {
                // The limit row is shown whenever its id is listed, without looking at is_show.
                if (TASK_LIMITE_DAY.equals(mConfig.getId())) {
                    mTaskTheDayLayout.setVisibility(View.VISIBLE);
                }
                if (TASK_PRIORITY.equals(mConfig.getId())) {
                    if (mConfig.getIs_show()) {
                        taskPriorityLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (TASK_TYPE.equals(mConfig.getId())) {
                    if (mConfig.getIs_show()) {
                        visible = View.VISIBLE;
                        mTaskTypeLayout.setVisibility(View.VISIBLE);
                        // must_input both marks the row red and records the requirement that
                        // canSendTask enforces.
                        if(mConfig.getMust_input()){
                            mTaskTypeLayout.setLeftRedTvVisible(true);
                            mItemRecord.put(TASK_TYPE,true);
                        }else{
                            mTaskTypeLayout.setLeftRedTvVisible(false);
                            mItemRecord.put(TASK_TYPE,false);
                        }
                    }
                }
                if (TASK_ADDRESS.equals(mConfig.getId())) {
                    if (mConfig.getIs_show()) {
                        visible = View.VISIBLE;
                        mTaskAdressLayout.setVisibility(View.VISIBLE);
                        mTaskAttenLayout.setVisibility(View.VISIBLE);
                        if(mConfig.getMust_input()){
                            mTaskAdressLayout.setLeftRedTvVisible(true);
                            mItemRecord.put(TASK_ADDRESS,true);
                        }else{
                            mTaskAdressLayout.setLeftRedTvVisible(false);
                            mItemRecord.put(TASK_ADDRESS,false);
                        }
                    }
                }
                if (TASK_CUSTOMER.equals(mConfig.getId())) {
                    if (mConfig.getIs_show()) {
                        // The linked rows here need the config flag, isModuleVisible for their
                        // key, and a user who is not external.
                        if (PermissionUtils.isModuleVisible("customer.status.disable") && !PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))) {
                            mTaskCustomerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (TASK_PROJECT.equals(mConfig.getId())) {
                    if (mConfig.getIs_show()) {
                        if (PermissionUtils.isModuleVisible("project.status.disable") && !PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))) {
                            mTaskProjectLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (TASK_BUSINESS.equals(mConfig.getId())) {
                    if (mConfig.getIs_show()) {
                        if (PermissionUtils.isModuleVisible("customer.business.disable") && !PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))) {
                            mTaskBusinessLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Recomputed on each config entry so the top divider matches the latest row
                // visibility.
                setBottomLineTopGone();

            }
            mLayoutIntervalLineStyle.setVisibility(visible);
        }
    }

    /**
     * 如果客户/项目/商机均没有，隐藏上方分割线
     */
    private void setBottomLineTopGone() {
        try {
            // The divider above the linked rows is hidden only when all three rows are gone; any
            // exception shows it.
            int businessVisibility = mTaskBusinessLayout.getVisibility();
            int projectVisibility = mTaskProjectLayout.getVisibility();
            int customerVisibility = mTaskCustomerLayout.getVisibility();
            boolean allGone;
            if (businessVisibility == View.GONE && projectVisibility == View.GONE && customerVisibility == View.GONE) {
                allGone = true;
            } else {
                allGone = false;
            }
            if (allGone) {
                findViewById(R.id.item_interval_line_top).setVisibility(View.GONE);
            } else {
                findViewById(R.id.item_interval_line_top).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            findViewById(R.id.item_interval_line_top).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听
     *
     * @param myCustomer
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyCustomer myCustomer) {
        // Runs on the main thread; a non-null customer always sets the name and id, while address
        // and coordinates are applied only when an address exists and both coordinates are above
        // 0, and that address text goes on the location row.
        if (myCustomer != null) {
            mTaskCustomerLayout.setRightTextViewText(myCustomer.getCustomer_name());
            mCustomerId = myCustomer.getId();
            if (myCustomer.getCustomer_address() != null) {
                if (myCustomer.getLat() > 0 && myCustomer.getLng() > 0) {

                    mTaskAttenLayout.setRightTextViewText(myCustomer.getCustomer_address());

                    addressStr = myCustomer.getCustomer_address();
                    mLatitude = myCustomer.getLat();
                    mLongitude = myCustomer.getLng();
                }
            }
        }
    }

    /**
     * 任务创建的时候
     * 需要进行判断是否有草稿数据的功能
     */
    private void judgeCache() {
        // Only when task_id is 0, and only if DraftHelper reports a task draft, the user is asked
        // about it; the positive answer passes the screen to DraftHelper.stagMessage.
        if (task_id == 0) {
            if (DraftHelper.compareDraftData(DraftHelper.DraFtType.task)) {
                PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify),
                        getString(R.string.is_create_task_no_send), new OnDialogClickInvoke() {
                            @Override
                            public void onPositiveInvoke() {
                                DraftHelper.stagMessage(CreateTaskActivity.this, DraftHelper.DraFtType.task);
                            }

                            @Override
                            public void onNegativeInvoke() {

                            }
                        });
            }
        }
    }

    /**
     * 0 unless an "id" extra is present, in which case "task_id" is read with -1 as its default.
     */
    long task_id;
    /**
     * Prefill text from the "id" path or from task_data.
     */
    String text;

    /**
     * Linked record ids, 0 when none; the project and customer ids are sent directly, the business
     * id through relation_id and link_data.
     */
    private long mCustomerId;
    private long mProjectId;
    private long mBusinessId;

    /**
     * group_id supplies the project and apptyId the customer or business in the relecance_apptype
     * preset.
     */
    long group_id = 0;
    long apptyId = 0;
    String apptyName = "";
    /**
     * Set from task_data; only values above 0 are sent as apply_source_id.
     */
    private long source_id = 0;

}
