/*
 * Shows the detail screen for one task. It reads the post id from the intent and first shows the
 * locally cached MyTask and its comments. It then fetches the task from the server, stores it and
 * draws the screen again. refresh and updateUI both store the model, rebuild the action buttons,
 * take the current user's assignment state and rebuild the header rows through showLineView; only
 * updateUI then loads comments. A voice player in the list header is driven by mAudioState, which
 * the AudioRecordHelper callbacks move between loading, ready and playing. Leaving the screen
 * hands the assignment and task states back to the caller.
 */
package com.jw.iworker.module.task.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.help.AudioRecordHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopRecordActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.TaskActionMethod;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.task.ui.widget.TaskAssignUserWrapper;
import com.jw.iworker.module.task.ui.widget.TaskAttendWrapper;
import com.jw.iworker.module.task.ui.widget.TaskEvaluateWrapper;
import com.jw.iworker.module.task.ui.widget.TaskReadWrapper;
import com.jw.iworker.module.workplan.adapter.WorkPlanReplayAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.voice.AsyncVoiceLoader;
import com.jw.iworker.util.voice.VoiceUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;
import com.jw.iworker.widget.relativeUtils.TitleLinearLayout;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most views live in mHeaderview, which is added as the ListView header so the task details scroll
 * above the comment rows. Local data is drawn first and server data replaces it when it arrives.
 */
public class TaskDetailActivity extends BaseActivity{

    /**
     * Holds the same key, "id", that initView reads as a literal to get postId.
     */
    public static final String ID_KEY = "id";
    /**
     * Formats a number with one decimal place; for example 3 becomes "3.0" and 4.25 becomes "4.2"
     * or "4.3" depending on rounding. It is used for the duration and score rows.
     */
    public static final String WORKPLAN_SCORE_FORMAT = "%1$.1f";
    /**
     * Holds the task's action buttons. The buttons are rebuilt from ActionParse.parse(o, 2) each
     * time refresh or updateUI runs.
     */
    private ActionLayout mActionLayout;
    private View mHeaderview;
    private AudioRecordHelper audioRecordHelper;
    private RelativeLayout mRecordModeLayout;
    private TextView mRecordTimetv;
    private ImageView mRecordOpratorIv;
    private ProgressBar mReadyPb;
    private ProgressBar mStartRecordPb;
    private ProgressBar mPlayPb;
    private LinearLayout mTaskDetailFrame;
    private LogTextView mTaskCreateNameTv;
    /**
     * Set in initView from the system LAYOUT_INFLATER_SERVICE. It is not read anywhere else in
     * this class.
     */
    protected LayoutInflater mInflater = null;
    /**
     * The task currently shown: first the cached row, then the server copy. The click handlers,
     * the audio code and getLocationOneModel all read it, so they assume it has been set by then.
     */
    private MyTask mTaskModel;
    /**
     * Created in initContentRelative. showLineView adds it back into mTaskDetailFrame on every
     * redraw after clearing the frame.
     */
    private LogTextView mTaskTextRecord;
    private ContentRelativeLayout mRelativeApproval;
    private ListView mRepalyLV;
    private TaskReadWrapper mTaskReadWrapper;
    private TaskAssignUserWrapper mTaskAssignUserWrapper;
    private LinearLayout relativeLy;
    private TaskAttendWrapper mTaskAttendWrapper;
    private TaskEvaluateWrapper mTaskEvaluateWrapper;
    private WorkPlanReplayAdapter adapter;
    private TitleImageLayout mEnclosureLayout;
    private TaskActionMethod mTaskActionMethod;
    /**
     * The state of the current user's own assignment, matched on the "iworker.userid" preference.
     * It stays 0 when the user is not an assignee, and it is returned to the caller as "state".
     */
    int state = 0;
    /**
     * The task's overall state, copied from the model on each refresh. It is returned to the
     * caller as "taskstate".
     */
    int taskstate = 0;
    private TitleLinearLayout mCommentsLayout;
    private ImageView mUserLoginView;
    private TitleAssociatedLayout mAssociatedLayout;
    private LinearLayout erpContentLy;
    private TagDataLayout mTagDataLayout;
    /**
     * 1 语音加载中，2 待播放，3 播放中
     */
    private int mAudioState = 2;
    /**
     * The sound length taken from the task media. It is used as the right-hand side of the "played
     * / total" time text and is passed to the audio helper as its total time.
     */
    private int mTotalVoiceTime;

    @Override
    protected int getActivityTag() {
        // Returns the integer resource id that BaseActivity uses as this screen's tag.
        return R.integer.TaskDetailActivity;
    }

    /**
     * Looks up every view the screen uses. Most of them are found inside the inflated header
     * rather than in the activity layout, so the header has to be inflated before those lookups
     * run.
     */
    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("user_url");
        // A missing or zero id means there is no post to show, so the screen reports a data error
        // and finishes.
        postId = getIntent().getLongExtra("id", 0);
        if(postId == 0){
            ToastUtils.showShort("数据异常");
            finish();
        }
        setText(R.string.task_detail_title_value);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backWithResult();
            }
        });
        mActionLayout = (ActionLayout) findViewById(R.id.action_layout);
        // The header is inflated without a parent so that it can be attached later through
        // addHeaderView.
        mHeaderview = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.myplatformlineview_header_task, null);
        mUserLoginView = (ImageView)findViewById(R.id.user_logo_imageview);
        // Shows the avatar URL passed by the caller right away. refreshLoadStatusContent replaces
        // it later with the creator's image from the loaded task.
        if(StringUtils.isNotBlank(url)&&mUserLoginView != null) {
            Glide.with(IworkerApplication.getContext())
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mUserLoginView);
        }
        // The audioPlay listener receives the playback events that move mAudioState between its
        // states.
        audioRecordHelper = new AudioRecordHelper(this, audioPlay);
        mRecordModeLayout = (RelativeLayout)mHeaderview.findViewById(R.id.media_layout);
        mRecordTimetv = (TextView) mHeaderview.findViewById(R.id.media_recorder_time_tv);
        mRecordOpratorIv = (ImageView) mHeaderview.findViewById(R.id.recorder_media_oprator_iv);
        mReadyPb = (ProgressBar) mHeaderview.findViewById(R.id.status_record_ready_rpb);
        mStartRecordPb = (ProgressBar) mHeaderview.findViewById(R.id.status_record_rpb);
        mPlayPb = (ProgressBar) mHeaderview.findViewById(R.id.status_play_rpb);
        // Starts the play button in its "start" look, which matches the initial mAudioState of 2
        // (ready).
        mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_icon_jw_voice_paly_start);
        mTaskDetailFrame = (LinearLayout) mHeaderview.findViewById(R.id.details_task_frame);
        mTaskCreateNameTv = (LogTextView) findViewById(R.id.task_create_name_tv);
        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mRepalyLV = (ListView) findViewById(R.id.task_replaly_lv);
        // The header becomes list position 0, so item clicks at position 0 land on the task
        // details rather than on a comment.
        mRepalyLV.addHeaderView(mHeaderview);
        mTagDataLayout = (TagDataLayout)mHeaderview.findViewById(R.id.reading_detail_layout);
        mEnclosureLayout = (TitleImageLayout) mHeaderview.findViewById(R.id.enclosure_layout);
        mCommentsLayout = (TitleLinearLayout) mHeaderview.findViewById(R.id.comments_layout);
        mAssociatedLayout = (TitleAssociatedLayout) mHeaderview.findViewById(R.id.associate_layout);
        erpContentLy = (LinearLayout) mHeaderview.findViewById(R.id.erp_content_ll);
    }

    @Override
    protected void initEvent() {
        // In the ready state (2), the button plays the cached voice file if it is already on disk
        // and downloads it otherwise. In the playing state (3), it stops playback. In the loading
        // state (1), a tap does nothing.
        mRecordOpratorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAudioState == 2){
                    // The cache path is the voice directory plus the file name taken from the
                    // sound URL. loadDownVoice builds the same path, so a downloaded file is found
                    // here on the next tap.
                    String voiceFileName = FileUtils.BASE_VOICE_DISK_DIR + VoiceUtils.getFileNameFromUrl(mTaskModel.getMedia().getSound_url());
                    File mStatusVoiceFile = new File(voiceFileName);
                    if (mStatusVoiceFile.exists()){
                        audioRecordHelper.startPlay(voiceFileName);
                    }else{
                        loadDownVoice(mTaskModel.getMedia().getSound_url());
                    }
                }else if(mAudioState == 3){
                    audioRecordHelper.stopPlay();
                }

            }
        });
        // Offers actions for the tapped comment. The action's index picks what happens: 0 opens a
        // reply screen, 1 copies the text, 2 deletes the comment, and 3 opens the attendance
        // record.
        mRepalyLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if(position > 0){
                    final MyComment commentModel = (MyComment)adapter.getItem(position);
                    // Comments of type 2 use the resource array, which provides the fourth entry
                    // that leads to lookAttendDetail. Every other type gets the three literal
                    // entries, so index 3 cannot be chosen for them.
                    String[] lCommentActions = getResources().getStringArray(R.array.attend_comment_action);
                    // 非 2 类型只提供回复、复制、删除
                    if(commentModel.getComment_type() != 2){
                        lCommentActions = new String[]{"回复", "复制", "删除回复"};
                    }
                    PromptManager.showListNoTitle(TaskDetailActivity.this, lCommentActions, new PromptManager.OnListItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            if(pWhich == 0){
                                Intent intent = IntentUtils.setReplayCommentIntent(TaskDetailActivity.this, NewCommentActivity.class, commentModel.getId());
                                // Request code 193 opens the reply screen. onActivityResult
                                // reloads the task whatever code or result comes back, so a new
                                // reply shows up after returning.
                                startActivityForResult(intent, 193);
                            }else if(pWhich == 1){
                                KeyBoardUtils.copyContent(getApplicationContext(), commentModel.getText());
                            }else if(pWhich == 2){
                                replayDelectWay(commentModel);
                            } else if(pWhich == 3){
                                lookAttendDetail(commentModel.getAttend_record());
                            }
                        }
                    });
                }
            }
        });

        // loadTaskDetailFromLocal and getComments both write into this adapter, so it must exist
        // before data loading starts.
        adapter = new WorkPlanReplayAdapter(this);
        mRepalyLV.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // initContentRelative runs first because it creates mTaskTextRecord, which showLineView
        // adds to the frame. The cached task is then drawn before the network request replaces it.
        initContentRelative();
        loadTaskDetailFromLocal();
        loadTaskDetailFromNet();
    }

    /**
     * Creates the text view and approval row, and hides the comment and association sections until
     * data decides what to show.
     */
    private void initContentRelative() {
        mTaskTextRecord = new LogTextView(getBaseContext());
        mRelativeApproval = new ContentRelativeLayout(getBaseContext());
        mCommentsLayout.setVisibility(View.GONE);
        mAssociatedLayout.setVisibility(View.GONE);
    }

    /**
     * 获取本地缓存任务
     */
    public void loadTaskDetailFromLocal(){
        // If no cached row exists for postId, nothing is drawn until the network response arrives.
        MyTask lTaskModel = DbHandler.findById(MyTask.class, postId);
        if(lTaskModel != null){
            refresh(lTaskModel);
            // Reads the cached comments whose link_status equals postId. getComment sets that
            // field to postId on every comment it stores, which is how these rows are found again.
            List<MyComment> lCommentModels = DbHandler.findAllWithEqual(MyComment.class, "created_at","link_status", postId);
            if(lCommentModels != null && lCommentModels.size() != 0 && CollectionUtils.isNotEmpty(lCommentModels)){
                adapter.setData(lCommentModels);
                adapter.notifyDataSetChanged();
            }

        }
    }
    @Override
    public void refresh(Object o) {
        mTaskModel = (MyTask)o;
        mTaskActionMethod = new TaskActionMethod(this,postId,mTaskModel);
        mActionLayout.addActionBtn(mTaskActionMethod, ActionParse.parse(o, 2));
        if (CollectionUtils.isNotEmpty(mTaskModel.getAssigns())) {
            for (MyTaskAssign taskAssignModel : mTaskModel.getAssigns()) {
                // Compares the assignee's user id with the stored "iworker.userid" preference,
                // which defaults to 0. If several assignments match, the last one in the list
                // wins.
                if (taskAssignModel.getUser().getId() == ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0L))).longValue()) {
                    state = taskAssignModel.getState();
                }
            }
        }
        taskstate = mTaskModel.getState();
        refreshLoadStatusContent();
        showLineView();
    }
    /**
     * 获取任务基本详情
     */
    public void loadTaskDetailFromNet(){
        // The only parameter sent is post_id. The task JSON is parsed by TaskHelper, stored with
        // DbHandler.add and then drawn.
        Map<String,Object> params = new HashMap<String,Object>(16);
        params.put("post_id", postId);
        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response != null){
                    MyTask myTask = TaskHelper.taskWithDictionary(response);
                    DbHandler.add(myTask);
                    updateUI(myTask);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure shows the network error toast. When
                // ResponseCodeHandler.isStatusNotExist() reports true, the cached task is deleted
                // and the screen closes with RESULT_OK so the caller can update its list.
                ToastUtils.showNetErrorToast();
                if(ResponseCodeHandler.isStatusNotExist()){
                    DbHandler.delete(MyTask.class, postId);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 更新UI
     */
    public void updateUI(Object o){
        if(o != null){
            mTaskModel = (MyTask)o;
            mTaskActionMethod = new TaskActionMethod(this,postId,mTaskModel);
            mActionLayout.addActionBtn(mTaskActionMethod, ActionParse.parse(o, 2));
            if (CollectionUtils.isNotEmpty(mTaskModel.getAssigns())) {
                for (MyTaskAssign taskAssignModel : mTaskModel.getAssigns()) {
                    if (taskAssignModel.getUser().getId() == ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0L))).longValue()) {
                        state = taskAssignModel.getState();
                    }
                }
            }
            taskstate = mTaskModel.getState();
            refreshLoadStatusContent();
            showLineView();
            getComments(mTaskModel);
        }
    }

    /**
     * Fills in the creator's name and replaces the avatar with the creator's profile image
     * whenever that URL is not blank.
     */
    private void refreshLoadStatusContent() {
        if(mTaskModel != null){
            mTaskCreateNameTv.setText(mTaskModel.getUser().getName());
            if(StringUtils.isNotBlank(mTaskModel.getUser().getProfile_image_url())&&mUserLoginView != null) {
                Glide.with(IworkerApplication.getContext())
                        .load(mTaskModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mUserLoginView);
            }
        }
    }
    /**
     * Rebuilds the header from scratch. The frame is emptied on every call, so repeated refreshes
     * do not stack duplicate rows. Rows are then added in a fixed order: text, assignees, dates,
     * type, duration, address, priority, state, reminders, patrol record, linked flow, evaluation
     * and read list.
     */
    private void showLineView(){
        // A child count is never negative, so this branch always runs and clears the frame.
        if (mTaskDetailFrame.getChildCount() >= 0) {
            mTaskDetailFrame.removeAllViews();
        }
        if (mTaskModel != null) {
            try{
                // The voice player is shown only when is_media is 1 and a media object exists. The
                // time text starts as "00-style zero / total", built with
                // AudioRecordHelper.getFormatTime.
                if(mTaskModel.getIs_media() == 1&&mTaskModel.getMedia()!=null){
                    mRecordModeLayout.setVisibility(View.VISIBLE);
                    mTotalVoiceTime = mTaskModel.getMedia().getSound_len();
                    if(audioRecordHelper != null)
                        audioRecordHelper.setTotalTime(mTotalVoiceTime);
                    mRecordTimetv.setText(AudioRecordHelper.getFormatTime(0) +"/"+ AudioRecordHelper.getFormatTime(mTotalVoiceTime));
                } else {
                    mRecordModeLayout.setVisibility(View.GONE);
                }
            }catch (IllegalArgumentException e){
                ToastUtils.showShort(getResources().getString(R.string.voice_file_does_not_exist));
            }

            String text = FlowManager.getAtContent(mTaskModel.getText());
            // The @ content is converted and then stripped of HTML. If stripping leaves an empty
            // string, the unstripped text is shown instead so the body is not blank.
            String textHtml = Utils.fromHtml(text).toString();

            mTaskTextRecord.setText(textHtml.equals("") ? text:textHtml, true);
            mTaskTextRecord.setLineSpacing(4.0f,1.2f);
            mTaskTextRecord.setTextColor(getResources().getColor(R.color.black2_333333));

            mTaskTextRecord.setPadding(ViewUtils.dip2px(16), ViewUtils.dip2px(16), ViewUtils.dip2px(16), ViewUtils.dip2px(16));
            mTaskDetailFrame.addView(mTaskTextRecord);

            //指派人
            String charSequence = Utils.fromHtml(showTaskDoUser(mTaskModel.getAssigns())).toString();
            mTaskAssignUserWrapper = new TaskAssignUserWrapper(getBaseContext(),null,charSequence);
            mTaskDetailFrame.addView(mTaskAssignUserWrapper);

            //时间段
            ContentRelativeLayout mTaskDateFram = new ContentRelativeLayout(getBaseContext());
            mTaskDateFram.setShowArrow(false);
            mTaskDateFram.setLeftTextViewText("日期");
            // Shows the start and end dates joined by "~". Each date is formatted by
            // DateUtils.mDetailTime using the task's is_whole flag.
            mTaskDateFram.setRightTextViewText(DateUtils.mDetailTime(mTaskModel.getStart_date(), mTaskModel.getIs_whole())
                    + "~" + DateUtils.mDetailTime(mTaskModel.getEnd_date(), mTaskModel.getIs_whole()));
            mTaskDetailFrame.addView(mTaskDateFram);
            // 任务类型

            if(StringUtils.isNotBlank(mTaskModel.getTask_type())){

                ContentRelativeLayout mTaskTaskType = new ContentRelativeLayout(getBaseContext());
                mTaskTaskType.setShowArrow(false);
                mTaskTaskType.setLeftTextViewText("任务类型");
                mTaskTaskType.setRightTextViewText(mTaskModel.getTask_type());
                mTaskDetailFrame.addView(mTaskTaskType);
            }


            //工期
            if (mTaskModel.getLimit_day() >= 0) {
                ContentRelativeLayout mTaskDuration = new ContentRelativeLayout(getBaseContext());
                mTaskDuration.setShowArrow(false);
                mTaskDuration.setLeftTextViewText("工期");
                mTaskDuration.setRightTextViewText(String.format(WORKPLAN_SCORE_FORMAT, mTaskModel.getLimit_day()) + getResources().getString(R.string.task_linit_day));
                mTaskDetailFrame.addView(mTaskDuration);
            }
            //添加地址考勤
            if(mTaskModel.getAddress() != null && !mTaskModel.getAddress().equals("")){
                mTaskAttendWrapper = new TaskAttendWrapper(getBaseContext(),null, mTaskModel.getAddress());
                mTaskAttendWrapper.setOnClickListener(onAttendClick);
                mTaskDetailFrame.addView(mTaskAttendWrapper);
            }

            // 优先级
            if (mTaskModel.getPriority() != 0){
                ContentRelativeLayout mTaskPriority = new ContentRelativeLayout(getBaseContext());
                mTaskPriority.setLeftTextViewText("优先级");
                mTaskPriority.setRightTextViewText(getPriorityLabel(mTaskModel.getPriority()));
                mTaskPriority.setShowArrow(false);
                mTaskDetailFrame.addView(mTaskPriority);
            }
            //任务状态
            String style = mTaskModel.getStyle();
            if(StringUtils.isNotBlank(style)){

                ContentRelativeLayout mTaskState = new ContentRelativeLayout(getBaseContext());
                mTaskState.setShowArrow(false);
                mTaskState.setLeftTextViewText("任务状态");
                // TaskHelper.taskStateView turns the style key into HTML, which is rendered
                // through Utils.fromHtml for the right-hand text.
                mTaskState.setRightTextViewText(Utils.fromHtml(TaskHelper.taskStateView(style)));
                mTaskDetailFrame.addView(mTaskState);
            }
            //提醒1
            if(mTaskModel.getRemind1()!=null){

                ContentRelativeLayout mTaskRemindOne = new ContentRelativeLayout(getBaseContext());
                mTaskRemindOne.setShowArrow(false);
                mTaskRemindOne.setLeftTextViewText("提醒一");
                mTaskRemindOne.setRightTextViewText(mTaskModel.getRemind1().getName());
                mTaskDetailFrame.addView(mTaskRemindOne);
            }
            //提醒2
            if(mTaskModel.getRemind2()!=null){

                ContentRelativeLayout mTaskRemindTwo = new ContentRelativeLayout(getBaseContext());
                mTaskRemindTwo.setShowArrow(false);
                mTaskRemindTwo.setLeftTextViewText("提醒二");
                mTaskRemindTwo.setRightTextViewText(mTaskModel.getRemind2().getName());
                mTaskDetailFrame.addView(mTaskRemindTwo);
            }
            //巡店记录
            if(mTaskModel.getPatrol_store()!=null){
                ContentRelativeLayout mCuiseShopRecord = new ContentRelativeLayout(getBaseContext());
                mCuiseShopRecord.setLeftTextViewText(getResources().getString(R.string.cruise_shop_record));
                mCuiseShopRecord.setRightTextViewText(mTaskModel.getPatrol_store().getTitle());
                mTaskDetailFrame.addView(mCuiseShopRecord);

                mCuiseShopRecord.setOnClickListener(onCruiseRecord);
            }
            //关联
           initAssociateLayout(mTaskModel,mAssociatedLayout);
      //关联流程
            if(mTaskModel.getLink_flow_postid()>0){

                ContentRelativeLayout mTaskLinkFlow = new ContentRelativeLayout(getBaseContext());
                mTaskLinkFlow.setLeftTextViewText(getResources().getString(R.string.flow_link_task));
                mTaskLinkFlow.setRightTextViewText(mTaskModel.getLink_flow_name());
                mTaskDetailFrame.addView(mTaskLinkFlow);
                mTaskLinkFlow.setOnClickListener(onFlowLinkTask);
            }
            // Evaluations are shown only for the styles "finished" and "over_finished", and only
            // when the evaluation list is not empty. Any other style hides them even when
            // evaluations exist.
            boolean is_finish=false;
            if(StringUtils.isNotBlank(style)){
                if(style.equals("finished")||
                        style.equals("over_finished")){
                    is_finish=true;
                }
            }
            if(CollectionUtils.isNotEmpty(mTaskModel.getList_evaluate())&&is_finish){
                showTheTaskEvaluation();
            }

        }
        // A read count above 0 adds the reader list built from getData_list. Otherwise a hidden
        // wrapper is created and not added to the frame.
        if(mTaskModel != null&&mTaskModel.getRead_count()>0){
            mTaskReadWrapper = new TaskReadWrapper(getBaseContext(),null, mTaskModel.getData_list());
            mTaskDetailFrame.addView(mTaskReadWrapper);
        }else {
            mTaskReadWrapper = new TaskReadWrapper(getBaseContext());
            mTaskReadWrapper.setVisibility(View.GONE);

        }
        // Attachments are shown when there are pictures or files. When both lists are empty, the
        // attachment section is hidden.
        if(CollectionUtils.isNotEmpty(mTaskModel.getPictures()) || CollectionUtils.isNotEmpty(mTaskModel.getFiles())) {
            mEnclosureLayout.setEnclosure(mTaskModel.getPictures(),mTaskModel.getFiles());
        }else{
            mEnclosureLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A single evaluation is shown in full: user name, description and a "分数" score row, for
     * example a point value of 4.5 gives "4.5分". Several evaluations collapse into one "任务评分"
     * summary row whose click opens the full list. The single entry is skipped when its user is
     * null.
     */
    private void showTheTaskEvaluation() {
        if(!CollectionUtils.isEmpty(mTaskModel.getList_evaluate())){
            List<MyTaskGrade> taskEvaluates = mTaskModel.getList_evaluate();
            // The caller only passes a non-empty list, so size() <= 1 here means exactly one
            // entry, and get(0) is within range.
            if(taskEvaluates.size()<=1){
                if(taskEvaluates.get(0).getUser()!=null){
                    String userName = taskEvaluates.get(0).getUser().getName();
                    String description = taskEvaluates.get(0).getDesc();
                    mTaskEvaluateWrapper=new TaskEvaluateWrapper(getBaseContext(),userName,null,description);
                    mTaskEvaluateWrapper.setEvaluateScore("分数", String.format(WORKPLAN_SCORE_FORMAT, mTaskModel.getPoint()).concat("分"),false);
                    // Draws the graphic score for the task point into the right-hand area of the
                    // score row, next to the formatted number.
                    ViewUtils.addWorkPlanScore(this,mTaskModel.getPoint(),mTaskEvaluateWrapper.evaluateScore.getRightCustomLayout());
                    mTaskDetailFrame.addView(mTaskEvaluateWrapper);
                }
            }else{
                mTaskEvaluateWrapper=new TaskEvaluateWrapper(getBaseContext(),null,null,null);
                mTaskEvaluateWrapper.setEvaluateScore("任务评分", String.format(WORKPLAN_SCORE_FORMAT, mTaskModel.getPoint()).concat("分"),false);
                ViewUtils.addWorkPlanScore(this,mTaskModel.getPoint(),mTaskEvaluateWrapper.evaluateScore.getRightCustomLayout());
                mTaskEvaluateWrapper.setEvaluateLyVisible(false);
                mTaskEvaluateWrapper.setEvaluateNameVisible(false);
                mTaskDetailFrame.addView(mTaskEvaluateWrapper);
                mTaskEvaluateWrapper.evaluateScore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RealmList<MyTaskGrade> myTaskGrades = mTaskModel.getList_evaluate();
                       // The evaluations are posted as a sticky EventBus event, which is retained
                       // for subscribers that register after the post, and then TaskScoreActivity
                       // is started.
                       EventBusUtils.postSticky(myTaskGrades);
                        Intent intent = new Intent();
                        intent.setClass(TaskDetailActivity.this, TaskScoreActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }
        else{
            mTaskEvaluateWrapper=new TaskEvaluateWrapper(getBaseContext());
            mTaskEvaluateWrapper.setEvaluateNameVisible(false);
            mTaskEvaluateWrapper.setEvaluateScoreVisible(false);
            mTaskEvaluateWrapper.setEvaluateLyVisible(false);


        }
    }

    /**
     * 添加关联内容
     */
    private void initAssociateLayout(MyTask myTask, TitleAssociatedLayout associateLayout) {
        // Removes the previous links before adding customer, project and business again, so each
        // redraw shows only the current task's associations.
        if(associateLayout.getChildCount() > 0){
            associateLayout.removeAllViews();
        }
        associateLayout.addCustomer(myTask.getCustomer());
        associateLayout.addProject(myTask.getProject());
        associateLayout.addBusiness(myTask.getBusiness());
        associateLayout.refreshVisibility();
    }
    /**
     * Opens the task address in AttendDetailActivity, with the right-hand view enabled, the
     * task-address flag set and location_type 1.
     */
    View.OnClickListener onAttendClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(TaskDetailActivity.this, AttendDetailActivity.class);
            intent.putExtra(AttendDetailActivity.SHOW_RIGHT_VIEW, true);
            intent.putExtra(AttendDetailActivity.IS_TASK_ADDRESS, true);
            intent.putExtra("data", getLocationOneModel());
            intent.putExtra("location_type",1);
            startActivity(intent);
        }
    };
    /**
     * Opens the patrol store record by its id. This row is only added when getPatrol_store() is
     * non-null.
     */
    View.OnClickListener onCruiseRecord = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mTaskModel!=null){
                Intent intent = new Intent(TaskDetailActivity.this, CruiseShopRecordActivity.class);
                //巡店记录id
                intent.putExtra(CruiseShopRecordActivity.GET_RECORD_ID,mTaskModel.getPatrol_store().getPatrol_store_id());
                startActivity(intent);
            }
        }
    };
    /**
     * The flow type is chosen from the linked flow's display name: "关联报销" gives apptype 3,
     * "关联费用申请" gives 14 and "关联请假" gives 7, each with its own title string. Any other name gives
     * apptype 11 and no postname.
     */
    View.OnClickListener onFlowLinkTask = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(TaskDetailActivity.this, FlowDetailsActivity.class);
            intent.putExtra("postid", mTaskModel.getLink_flow_postid());
            if(mTaskModel.getLink_flow_name().equals("关联报销")){
                intent.putExtra("apptype", 3);
                intent.putExtra("postname", getResources().getString(R.string.flow_afr));
            }else  if(mTaskModel.getLink_flow_name().equals("关联费用申请")){
                intent.putExtra("apptype", 14);
                intent.putExtra("postname", getResources().getString(R.string.flow_expense_apply));
            }else if(mTaskModel.getLink_flow_name().equals("关联请假")){
                intent.putExtra("apptype", 7);
                intent.putExtra("postname", getResources().getString(R.string.flow_leave));
            }
            else{
                intent.putExtra("apptype", 11);
            }



            startActivity(intent);

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.task_detail_layout;
    }

    /**
     * Copies a comment's sign-in data into a LocationOneModel. The sign id is stored as
     * task_post_id and the remarks as node. Picture URLs are copied only when a picture exists,
     * and the screen opens with location_type 1.
     */
    private void lookAttendDetail(MySignInfo mySignInfo) {
        Intent intent=new Intent(this,AttendDetailActivity.class);
        LocationOneModel mLocationOneModel = new LocationOneModel();
        mLocationOneModel.setAddress(mySignInfo.getAddress());
        mLocationOneModel.setDate(mySignInfo.getDate());
        mLocationOneModel.setLat(mySignInfo.getLat());
        mLocationOneModel.setLng(mySignInfo.getLng());
        mLocationOneModel.setTask_post_id(mySignInfo.getId());
        mLocationOneModel.setNode(mySignInfo.getRemarks());
        if (mySignInfo.getPicture()!=null){
            mLocationOneModel.setOriginal_pic(mySignInfo.getPicture().getOriginal_pic());
            mLocationOneModel.setThumbnail_pic(mySignInfo.getPicture().getThumbnail_pic());
        }
        intent.putExtra(AttendDetailActivity.SHOW_RIGHT_VIEW,true);
        intent.putExtra("location_type",1);
        intent.putExtra("data",mLocationOneModel);
        startActivity(intent);
    }

    /**
     * Deletes a comment on the server. Only ret 0 counts as success; the local row is then dropped
     * and the whole detail reloaded, which refreshes the comment list. A response without ret
     * shows nothing; a network error shows the generic failure text.
     */
    private void replayDelectWay(final MyComment commentModel) {
        Map<String, Object> params = new HashMap<String, Object>(16);
        // The comment's link_status is sent as post_id. getComment sets link_status to this task's
        // postId, so the delete request targets the current task.
        params.put("post_id", commentModel.getLink_status());
        params.put("comment_id", commentModel.getId());
        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    if (response.containsKey("ret")) {
                        if (response.getIntValue("ret") == 0) {
                            ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                            DbHandler.delete(MyComment.class, commentModel.getId());
                            // Reloading the whole task refreshes the comment count, and
                            // getComments then fetches or clears the list to match.
                            loadTaskDetailFromNet();
                        } else {
                            ToastUtils.showShort(response.containsKey("msg") ? response.getString("msg") : getString(R.string.toast_comment_delete_failed));
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(getString(R.string.toast_comment_delete_failed));
            }
        });
    }

    /**
     * Builds HTML for the assignee row. Users whose assignment state is 1 are wrapped in a green
     * font tag, and each name is followed by three &nbsp;. For A(state 1) and B this gives "<font
     * color=#45bf7b>A</font>&nbsp;&nbsp;&nbsp;B&nbsp;&nbsp;&nbsp;". An empty or null list gives
     * "".
     */
    private String showTaskDoUser(List<MyTaskAssign> mAssignModelList) {
        // Builds the HTML for the assignee row.
        StringBuffer sb = new StringBuffer();
        if(CollectionUtils.isNotEmpty(mAssignModelList)){
            for (MyTaskAssign mModel : mAssignModelList) {
                if(mModel.getState() == 1){
                    sb.append("<font color=#45bf7b>"+mModel.getUser().getName() + "</font>").append("&nbsp;&nbsp;&nbsp;");
                }else{
                    sb.append(mModel.getUser().getName() + "&nbsp;&nbsp;&nbsp;");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Maps a priority from -1 upward to index priority + 1 in Constants.PRIORITY_TEXT. Values from
     * -1 to length - 2 are valid, so with a four-entry table -1 maps to index 0 and 2 maps to
     * index 3. Any other value returns "".
     */
    public String getPriorityLabel(int priority){
        if(priority >= -1 && priority < Constants.PRIORITY_TEXT.length - 1){
            return Constants.PRIORITY_TEXT[priority + 1];
        }else{
            return "";
        }
    }

    /**
     * 获取评论
     */
    private void getComments(MyTask pTaskModel){
        // Fetches comments only when the task reports more than zero and a network connection
        // exists. With no network, the list keeps whatever loadTaskDetailFromLocal put there. A
        // count of 0 hides the section and empties the list.
        if(pTaskModel != null){
            if(pTaskModel.getComments() > 0){//评论数
                if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                    mCommentsLayout.setVisibility(View.VISIBLE);
                    getComment();
                }
            }else{
                mCommentsLayout.setVisibility(View.GONE);
                List<MyComment> myComments = new ArrayList<>();
                adapter.setData(myComments);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Requests every comment for the post: count is Integer.MAX_VALUE and since_time is 0, so the
     * request has no limit and starts from the beginning. No error listener is passed, so a failed
     * request leaves the list unchanged.
     */
    private void getComment() {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("post_id", postId);
        params.put("count",Integer.MAX_VALUE);
        params.put("since_time", 0);

        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(response != null){
                    List<MyComment> myComments = new ArrayList<>();
                    for (int i = 0;i < response.size();i++){
                        MyComment myComment = CommentHelper.commentWithDictionary(response.getJSONObject(i));
                        // Tags each comment with this post id so that loadTaskDetailFromLocal can
                        // find it in the database next time. The list is stored before it replaces
                        // the adapter data.
                        myComment.setLink_status(postId);
                        myComments.add(myComment);
                    }
                    DbHandler.addAll(myComments);
                    adapter.setData(myComments);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Returns the player to the ready state (2). It resets the time text to "0 / total", restores
     * the start icon and shows the ready progress bar. It is called when playback stops or fails.
     */
    private void changeReadyToPlayState(){
        mRecordTimetv.setText(AudioRecordHelper.getFormatTime(0) + " / " +
                AudioRecordHelper.getFormatTime(mTotalVoiceTime));
        mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_icon_jw_voice_paly_start);
        mAudioState = 2;
        mRecordOpratorIv.setVisibility(View.VISIBLE);
        mRecordTimetv.setTextColor(getResources().getColor(R.color.colorPrimary));
        setProgressVisble();
    }

    /**
     * Shows exactly one of the three progress bars for the current mAudioState: 1 shows the
     * loading bar, 3 shows the playing bar, and any other value shows the ready bar.
     */
    private void setProgressVisble(){
        switch (mAudioState){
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
     * Enters the playing state (3) with the stop icon. A later tap on the button then stops
     * playback instead of starting it.
     */
    private void changePlayingState(){
        mAudioState = 3;
        mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_media_image_stop);
        mRecordTimetv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRecordOpratorIv.setVisibility(View.VISIBLE);
        setProgressVisble();
    }

    /**
     * The play button is hidden and the loading bar shown while the file downloads. On success,
     * playback starts from the path derived from the sound URL; on a null file, the button and the
     * ready state are restored.
     */
    private void loadDownVoice(String url){
        mRecordOpratorIv.setVisibility(View.GONE);
        // State 1 makes the click handler ignore taps while the download runs, and it shows the
        // loading bar.
        mAudioState = 1;
        setProgressVisble();
        VoiceUtils.loadVoiceFile(AsyncVoiceLoader.getInstance(), url, new AsyncVoiceLoader.VoiceCallback() {
            @Override
            public void VoiceLoaded(File VoiceFile, String VoiceUrl) {
                if (VoiceFile != null) {
                    mRecordTimetv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    String voiceFileName = FileUtils.BASE_VOICE_DISK_DIR + VoiceUtils.getFileNameFromUrl(mTaskModel.getMedia().getSound_url());
                    // The state is set to 3 before startPlay. The StartPlay callback sets it again
                    // through changePlayingState, so a tap during playback stops it.
                    mAudioState = 3;
                    mRecordOpratorIv.setBackgroundResource(R.mipmap.iworker_media_image_stop);
                    audioRecordHelper.startPlay(voiceFileName);
                } else {
                    mAudioState = 2;
                }
                mRecordOpratorIv.setVisibility(View.VISIBLE);
                setProgressVisble();
            }
        },true);
    }

    /**
     * The task's post id from the intent extra "id". It is used as the database key, as the
     * request's post_id and as the link_status given to comments.
     */
    long postId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the task whatever the request or result code. This is how replies or actions
        // made on other screens appear here.
        loadTaskDetailFromNet();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        backWithResult();
    }
    /**
     * Builds the map model from the task's address, coordinates and id. It is used when the
     * address row is tapped.
     */
    private LocationOneModel getLocationOneModel(){
        LocationOneModel mLocationOneModel = new LocationOneModel();
        mLocationOneModel.setAddress(mTaskModel.getAddress());
        mLocationOneModel.setLat(mTaskModel.getLat());
        mLocationOneModel.setLng(mTaskModel.getLng());
        mLocationOneModel.setTask_post_id(mTaskModel.getId());
        return mLocationOneModel;
    }

    /**
     * Stops playback only while it is playing (state 3). It then returns the current user's
     * assignment state and the task state with RESULT_OK and finishes.
     */
    private void backWithResult(){
        if(audioRecordHelper != null && mAudioState == 3){
            audioRecordHelper.stopPlay();
        }
        Intent intent = new Intent();
        intent.putExtra("state", state);
        intent.putExtra("taskstate", taskstate);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 录音监听回调
     */
    private AudioRecordHelper.MediaPlayListner audioPlay = new AudioRecordHelper.MediaPlayListner() {
        @Override
        public void stopPlay() {
            changeReadyToPlayState();
        }

        @Override
        public void RecordTotalTime(int mCurrentRecordTime, String recordTime) {

        }

        @Override
        public void PlayCurrentTime(int mPlayPosTime, String currentPosTime) {
            // Replaces the time text with the string from the helper, which overwrites the "0 /
            // total" text set in the ready state.
            mRecordTimetv.setText(currentPosTime);
        }

        @Override
        public void StopRecord(int mTitleRecordTime, String recordTime) {

        }

        @Override
        public void RecordFailed() {

        }

        @Override
        public void PlayFailed() {
            ToastUtils.showShort("播放失败!");
            changeReadyToPlayState();
        }

        @Override
        public void StartRecord() {

        }

        @Override
        public void StartPlay() {
            changePlayingState();
        }

        @Override
        public void volumeLevel(int level) {

        }
    };
}
