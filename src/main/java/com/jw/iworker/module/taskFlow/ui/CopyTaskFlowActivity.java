/*
 * Starts a new task flow from an existing one's details. It takes the MyTaskFlow held on the
 * application object and then clears it there. It fills the field, node, file, time and
 * copy-recipient views from that model. The positive title button collects the field and node
 * values and posts them through NetworkLayerApi.requestCopyTaskFlow. Start and end times live in
 * two double fields, shown date-only or with hour and minute depending on the whole-day flag
 * (mColNum 3 or 5), and setTaskSelectTime keeps start no later than end. Copy recipients come back
 * from a selector as a map keyed 0/1/2 and are split into group, org and user id lists that go
 * into the request.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.model.LocationOptionModel;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewOrgActivity;
import com.jw.iworker.module.publicModule.userList.UserDataSourceType;
import com.jw.iworker.module.taskFlow.business.EditTaskFlowBusiness;
import com.jw.iworker.module.taskFlow.model.SendAllTaskFLowModel;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowFieldModel;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowNodeModel;
import com.jw.iworker.module.taskFlow.model.StateClass;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.CreateTaskFlowLayout;
import com.jw.iworker.widget.CreateTaskFlowNodesLayout;
import com.jw.iworker.widget.LoadFileAndImageView;
import com.jw.iworker.widget.logWidget.LogImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述:任务流发起
 */

public class CopyTaskFlowActivity extends BaseActivity {
    private LinearLayout mAddEditViewLayout;//任务流添加栏
    private LinearLayout mfixTaskFlowLayout;//固定布局
    private CreateTaskFlowLayout mEditTaskFlowLayout;
    private CreateTaskFlowNodesLayout mEditTaskFlowNodesLayout;
    private ContentRelativeLayout mEditTaskFlowForward;
    private LogImageView mEditTaskFlowDay;  // 全天
    private ContentRelativeLayout mEditTaskFlowStartTime;
    private ContentRelativeLayout mEditTaskFLowEndTime;
    private LinearLayout mBottomLayout;

    private StateClass mStateClass ;


    private LinearLayout mAddFinshModelLayout;//模板新添
    private RelativeLayout mAddAttendLayout;//已签到列表
    private TextView mAttendDetailTv;//考勤地址详情
    private LoadFileAndImageView addPhotoLayout;//照片添加
    private LoadFileAndImageView addFileLayout;  //文件布局
    private LoadFileAndImageView mTaskFlowFileLayout;//添加的文件图片

    /**
     * Request code for CreateMyLocationActivity; its result is read in onActivityResult and shown
     * in mAttendDetailTv.
     */
    private static final int CREATE_MYLOCATION_RESOUT = 0xe0;    //创建签到点
    public static final int KEY_RESOUNT_DATA_EDIT_TASK_FLOE = 0xe1;  //编辑任务流返回数据
    private LocationOptionModel mLocationOptionModel;


    private EditTaskFlowBusiness editTaskFlowBusiness;

    private WheelViewHelper mTaskFlowTimeHelper;  // 时间选择

    private MyTaskFlow taskFlowDetailsModel;

    /**
     * Request code for the copy-recipient selector opened from mEditTaskFlowForward;
     * onActivityResult matches on it to rebuild mCopyUserMap and the id lists.
     */
    private final int REQUEST_CODE_TASK_FLOW_FORWARD = 0xd9; // 任务流转发数据

    /**
     * Seeded from the source model in addAllTaskFlowLayout and flipped by mAllDayClick. It decides
     * mColNum and therefore every date pattern, and is sent as the string "true" or "false".
     */
    private boolean is_whole = false; // 是否是全天

    /**
     * Start and end are compared by setTaskSelectTime, which moves the other one so that start
     * never ends up after end after a pick.
     */
    private double mEditStartTime;  // 开始时间
    private double mEditEndTime;
    private ImageView mSmsNotificationIv;
    private ImageView mEmailNotificationIv;
    /**
     * Both alert flags start false, are flipped by their icons, and are only added to the request
     * when true.
     */
    private boolean mIsMessageAlert = false;
    private boolean mIsEmailAlert = false;


    /**
     * Both lists are read from the layouts at the moment the positive button is pressed, just
     * before sendEditTaskFlow uses them.
     */
    private List<SendTaskFlowNodeModel> mSendsNodeValue;
    private List<SendTaskFlowFieldModel> mSendFielsValue;


    /**
     * Id lists per recipient category: group, org and user. Each stays null until getSendParameter
     * sees that category, except the user list, which addAllTaskFlowLayout creates when the source
     * flow already has copy users.
     */
    private List<Long> assign_users_group;
    private List<Long> assign_users_org;
    private List<Long> assign_users_user;


    /**
     * Key 0 holds groups, 1 orgs and 2 users, each as an id-to-name map. It is handed to the
     * selector so the earlier choice can be shown, and is replaced by the selector's result.
     */
    private Map<Integer,LinkedHashMap<Long,String>> mCopyUserMap;  // 制定转发人员的map
    private List<MyUser> mCopyUsers;  // 指定转发人员

    /**
     * Progress dialog shown by sendEditTaskFlow and dismissed in both the success and the error
     * callback.
     */
    private MaterialDialog mMaterialDialog;

    protected int getActivityTag() {
        return R.integer.CopyTaskFlowActivity;
    }

    protected int getLayoutResId() {
        return R.layout.act_edit_task_flow_layout;
    }

    protected void initView() {
        mAddEditViewLayout = (LinearLayout)findViewById(R.id.edit_task_flow_add_layout);
        mfixTaskFlowLayout = (LinearLayout)findViewById(R.id.edit_task_flow_fix_layout);

        mEditTaskFlowLayout = (CreateTaskFlowLayout) findViewById(R.id.setting_taskFlow_model_layout);
        mEditTaskFlowNodesLayout = (CreateTaskFlowNodesLayout) findViewById(R.id.setting_taskFlow_node_layout);
        mEditTaskFlowForward = (ContentRelativeLayout) findViewById(R.id.task_flow_forward_layout);
        mEditTaskFlowDay = (LogImageView) findViewById(R.id.task_flow_select_all_day_iv);
        mEditTaskFlowStartTime = (ContentRelativeLayout) findViewById(R.id.task_flow_start_time_layout);
        mEditTaskFLowEndTime = (ContentRelativeLayout) findViewById(R.id.task_flow_end_time_layout);
        mBottomLayout = (LinearLayout) findViewById(R.id.edit_task_flow_bottom_layout);

        mTaskFlowFileLayout = (LoadFileAndImageView) findViewById(R.id.edit_task_flow_file_layout);
        // Every activity result is forwarded to this layout at the end of onActivityResult,
        // whatever the request code.
        mTaskFlowFileLayout.bindActivity(this);


        mAddFinshModelLayout = (LinearLayout) findViewById(R.id.add_finish_model_layout);
        mAddAttendLayout = (RelativeLayout) findViewById(R.id.add_attend_layout);
        mAttendDetailTv = (TextView) findViewById(R.id.atten_tv_rightTextView);
        addPhotoLayout = (LoadFileAndImageView) findViewById(R.id.add_take_phone_layout);
        addPhotoLayout.setLeftTextViewText(getResources().getString(R.string.mobile_take_photo));
        // The photo row is set to TAKE_PHOTO mode with its own label; the plain file row keeps the
        // layout's defaults.
        addPhotoLayout.setFileType(LoadFileAndImageView.FileType.TAKE_PHOTO);
        addPhotoLayout.bindActivity(this);
        addFileLayout = (LoadFileAndImageView) findViewById(R.id.add_file_layout);
        addFileLayout.bindActivity(this);
        mSmsNotificationIv = (ImageView) findViewById(R.id.task_sms_notification_iv);
        mEmailNotificationIv = (ImageView) findViewById(R.id.task_e_mail_notification_iv);
    }

    /**
     * Wires the title, time, whole-day, recipient, location and alert views, then paints the two
     * alert icons in their initial off state.
     */
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEditTaskFlowForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("user_data_come_type", UserDataSourceType.FROM_LOACTION_DATA);
                intent.putExtra("select_org_model_type", SelectNewOrgActivity.ModelType.tree_model);
                // Passes the current selection, which may be null, so the selector can start from
                // what was already chosen; the reply arrives under REQUEST_CODE_TASK_FLOW_FORWARD.
                intent.putExtra("is_has_select_node_data", (Serializable)mCopyUserMap);
                intent.setClass(CopyTaskFlowActivity.this, SelectNewDGOUserActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TASK_FLOW_FORWARD);

            }
        });


        mEditTaskFlowStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh helper is built per click. The initial text is formatted with the
                // pattern for the current mColNum, so whole-day mode shows only year, month and
                // day.
                mTaskFlowTimeHelper = new WheelViewHelper(CopyTaskFlowActivity.this,mBottomLayout);
                mTaskFlowTimeHelper.setTime(DateUtils.format(mEditStartTime, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm"),mColNum, 1);
                mTaskFlowTimeHelper.setCallBack(mStartTimeCallBack);
                mTaskFlowTimeHelper.showSelectDialog();
            }
        });
        mEditTaskFLowEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker, but seeded with the end time, and its callback adjusts
                // the start time if the end moves before it.
                mTaskFlowTimeHelper = new WheelViewHelper(CopyTaskFlowActivity.this,mBottomLayout);
                mTaskFlowTimeHelper.setTime(DateUtils.format(mEditEndTime, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm"),mColNum, 1);
                mTaskFlowTimeHelper.setCallBack(mEndTimeCallBack);
                mTaskFlowTimeHelper.showSelectDialog();
            }
        });

        mEditTaskFlowDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flip and label reformat must run before theAllDauState, which paints
                // the icon from the already flipped is_whole.
                mAllDayClick();
                theAllDauState();
            }
        });



        // 添加点击事件
        mAddAttendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Asks CreateMyLocationActivity for a MODEL-type result; onActivityResult reads it
                // back as a LocationOptionModel under CREATE_MYLOCATION_RESOUT.
                intent.putExtra("type", true);
                intent.putExtra("result_type", CreateMyLocationActivity.ResultDataTpe.MODEL);
                intent.setClass(CopyTaskFlowActivity.this, CreateMyLocationActivity.class);
                startActivityForResult(intent, CREATE_MYLOCATION_RESOUT);

            }
        });

        mSmsNotificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, then repaints, so the icon always matches the value
                // sendEditTaskFlow will read.
                mIsMessageAlert = !mIsMessageAlert;
                theShortMessageNotice();
            }
        });


        mEmailNotificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsEmailAlert = !mIsEmailAlert;
                theShortEmailNotice();
            }
        });

        // Paints both alert icons once so they show the "no" image before any click.
        theShortMessageNotice();
        theShortEmailNotice();
    }


    /**
     * Reuses the whole-day yes/no images as a checkbox for SMS; theShortEmailNotice does the same
     * for email.
     */
    private void theShortMessageNotice(){
        if(mIsMessageAlert){
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        }else{
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }

    private void theShortEmailNotice(){
        if(mIsEmailAlert){
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        }else{
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }
    protected void initData() {
        editTaskFlowBusiness = new EditTaskFlowBusiness();

        // The source model is read once from the application singleton and then cleared below, so
        // a later launch does not pick up this same flow again.
        taskFlowDetailsModel = IworkerApplication.getInstance().getTaskFlowDetailsModel();

        if (taskFlowDetailsModel != null) {

            // Files and pictures of the source flow are preloaded into the attachment layout and
            // are later sent back as items from it.
            mTaskFlowFileLayout.addFiles(taskFlowDetailsModel.getFiles());

            mTaskFlowFileLayout.addPictures(taskFlowDetailsModel.getPictures());
            setText(taskFlowDetailsModel.getName());
        }

        IworkerApplication.getInstance().setTaskFlowDetailsModel(null);

        setRightText(R.string.is_positive_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are taken fresh on every press. A null field list, or a missing source
                // model, means the press sends nothing and shows no message from here.
                mSendFielsValue = mEditTaskFlowLayout.getSendFieldsValue();

                mSendsNodeValue = mEditTaskFlowNodesLayout.getNodeSendJArray();


                if (mSendFielsValue != null && taskFlowDetailsModel != null) {
                    sendEditTaskFlow();
                }

            }
        });
        // 添加布局
        addAllTaskFlowLayout();
        // 设置图标
        theAllDauState();
    }

    // 加载流程中的样式
    private void addAllTaskFlowLayout() {
        // Builds the field and node sections from the source model, loads its times, whole-day
        // flag and copy users, and then sets the fixed time rows; with no model, only the
        // navigation activity is set.
        mEditTaskFlowLayout.setNavigationActivity(this, null);
        mEditTaskFlowNodesLayout.setNavigationActivity(this, null);
        if (taskFlowDetailsModel != null) {
            // 加载带顶部栏的fields内容
            mEditTaskFlowLayout.inflaterLayoutFromFields(editTaskFlowBusiness.getFieldListFromJson(taskFlowDetailsModel.getFields()), 0, CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW, -1);

            List<TaskFlowNodeModel> mTaskFlowNodeModelList = null;
            if (StringUtils.isNotBlank(taskFlowDetailsModel.getNodes())) {
                // Nodes are normalised before display. Assign type 0 gets a claim limit of 0, and
                // every other type has its assignee string cleared. When the nodes string is
                // blank, the list stays null and is passed as null.
                mTaskFlowNodeModelList = TaskFlowNodeModelHelper.nodeListWithDictionary(taskFlowDetailsModel.getNodes());
                for (TaskFlowNodeModel nodeModel : mTaskFlowNodeModelList) {
                    if (nodeModel.getAssign_type() == 0) {  //如果是指定人认领,则不需要填写认领下限,所以直接填0
                        nodeModel.setClaim_limit(0);
                    } else {
                        nodeModel.setAssigns("");
                    }
                }
            }
            mEditTaskFlowNodesLayout.inflaterLayoutFromNodes(mTaskFlowNodeModelList);

            mEditStartTime       = taskFlowDetailsModel.getStart_date();
            mEditEndTime         = taskFlowDetailsModel.getEnd_date();
            is_whole             = taskFlowDetailsModel.getIs_whole();
            mCopyUsers       = taskFlowDetailsModel.getCopy_users();

            // Preloads the copy users as the user category (key 2) so that a send without opening
            // the selector still carries them in assign_users_user.
            if(taskFlowDetailsModel.getCopy_user_num()>0){
                if(assign_users_user == null) assign_users_user=new ArrayList<>();
                if(mCopyUserMap==null) mCopyUserMap=new HashMap<>();
                String valueStr = getAssignUserNames(taskFlowDetailsModel.getCopy_users(), assign_users_user);
                mEditTaskFlowForward.setRightTextViewText(valueStr);
            }


            // Runs after the times and is_whole are loaded, because it formats those values.
            addFixLayoutValue();
        }

    }

    // 全天    时间修改
    private int mColNum = 3;

    /**
     * Sets mColNum to 3 for whole-day and 5 otherwise, swaps the icon, and writes both time
     * labels. Unlike the picker callbacks, these labels get no weekday suffix.
     */
    private void addFixLayoutValue() {
        if (is_whole) {
            mColNum = 3;
            mEditTaskFlowDay.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mColNum = 5;
            mEditTaskFlowDay.setImageResource(R.mipmap.whole_day_no);
        }
        String mStartShowTime = DateUtils.format(mEditStartTime, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm");
        String mEndShowTime = DateUtils.format(mEditEndTime, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm");

        mEditTaskFlowStartTime.setRightTextViewText(mStartShowTime);
        mEditTaskFLowEndTime.setRightTextViewText(mEndShowTime);

    }

    // 发起任务流
    private void sendEditTaskFlow() {

        // The dialog is kept in a field so both network callbacks can dismiss it.
        mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, getResources().getString(R.string.dialog_is_sending));

        SendAllTaskFLowModel sendAllTaskFLowModel = new SendAllTaskFLowModel();
        // The request refers to the source flow through its id as post_id.
        sendAllTaskFLowModel.setPost_id(taskFlowDetailsModel.getId());
        // Each time is turned into a long, divided by 1000 and parsed to an int by IntegerUtils
        // before it goes into the model.
        sendAllTaskFLowModel.setStartdate(IntegerUtils.parse(DateUtils.mDoubletoLong(mEditStartTime) / 1000));
        sendAllTaskFLowModel.setEnddate(IntegerUtils.parse(DateUtils.mDoubletoLong(mEditEndTime) / 1000));
        sendAllTaskFLowModel.setFields(mSendFielsValue);
        sendAllTaskFLowModel.setNodes(mSendsNodeValue);
        sendAllTaskFLowModel.setIs_whole(String.valueOf(is_whole));
        // Any category never selected is still null here and is passed on as null.
        sendAllTaskFLowModel.setCopy_users_group(assign_users_group);
        sendAllTaskFLowModel.setCopy_users_org(assign_users_org);
        sendAllTaskFLowModel.setCopy_users_user(assign_users_user);
        // Newly added local items and items that already exist on the server are sent as two
        // separate lists.
        sendAllTaskFLowModel.setmListFile(mTaskFlowFileLayout.getFileItems());  // 添加的图标和文件
        sendAllTaskFLowModel.setmSerViceFile(mTaskFlowFileLayout.getServiceFileItems());


        // The business class flattens the model into form parameters. The SMS and email flags are
        // added only when switched on, so an off flag is sent as an absent key, not "false".
        Map<String, Object> formSendParameter = editTaskFlowBusiness.getFormSendParameter(sendAllTaskFLowModel);
        if (mIsMessageAlert) {
            formSendParameter.put("send_sms", String.valueOf(mIsMessageAlert));
        }
        if (mIsEmailAlert) {
            formSendParameter.put("send_email", String.valueOf(mIsEmailAlert));
        }


        NetworkLayerApi.requestCopyTaskFlow(mTaskFlowFileLayout.getFileItems(), formSendParameter, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                PromptManager.dismissDialog(mMaterialDialog);

                // On success, removes the locally stored MyTaskFlow whose id equals the "id" in
                // the response. It then opens TaskFlowListActivity and closes this screen.
                DbHandler.delete(MyTaskFlow.class, response.getLong("id"));

                ToastUtils.showShort(getString(R.string.is_create_success));

                Intent intent = new Intent();
                intent.setClass(CopyTaskFlowActivity.this, TaskFlowListActivity.class);
                startActivity(intent);
                CopyTaskFlowActivity.this.finish();

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the screen stays open with all input intact, so the user can press
                // send again.
                ToastUtils.showNetErrorToast();
                PromptManager.dismissDialog(mMaterialDialog);
            }
        });


    }

    // 设置开始或者结束时间

    public void setTaskSelectTime(boolean isStartTime) {
        // Keeps the pair ordered after a pick. If start is set later than end, end is moved to
        // equal start and its label redrawn with the weekday. The reverse case moves start down to
        // end.
        if (isStartTime) {
            if (mEditStartTime > mEditEndTime) {
                mEditEndTime = mEditStartTime;
                String mShowTime = DateUtils.format(mEditEndTime, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm");
                mEditTaskFLowEndTime.setRightTextViewText(mShowTime + " " + DateUtils.dateStringToWeek(mShowTime));
            }
        } else {
            if (mEditEndTime < mEditStartTime) {
                mEditStartTime = mEditEndTime;
                String mShowTime = DateUtils.format(mEditStartTime, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm");
                mEditTaskFlowStartTime.setRightTextViewText(mShowTime + " " + DateUtils.dateStringToWeek(mShowTime));
            }
        }

    }

    WheelViewHelper.SelectCallBack mStartTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // Parses the picked text with the pattern for the current mColNum, divides it by 1000,
            // shows it with its weekday, and then lets setTaskSelectTime pull the end time up if
            // needed.
            mEditStartTime = DateUtils.getLongDateTime(mTimeStr, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm") / 1000;

            mEditTaskFlowStartTime.setRightTextViewText(mTimeStr + " " + DateUtils.dateStringToWeek(mTimeStr));
            setTaskSelectTime(true);
        }

        @Override
        public void dismissCallBack() {

        }
    };

    WheelViewHelper.SelectCallBack mEndTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // Mirror of the start callback: store and show the end, then pull the start down to it
            // if the end was picked earlier.
            mEditEndTime = DateUtils.getLongDateTime(mTimeStr, mColNum == 3? "yyyy年M月d日": "yyyy年M月d日 HH:mm") / 1000;
            mEditTaskFLowEndTime.setRightTextViewText(mTimeStr + " " + DateUtils.dateStringToWeek(mTimeStr));
            setTaskSelectTime(false);
        }

        @Override
        public void dismissCallBack() {

        }
    };


    //全天  点击
    private void mAllDayClick() {
        // Only the flag, mColNum and the labels change. The stored times keep their hour and
        // minute, so turning whole-day off shows the times they held before.
        if (is_whole) {
            is_whole = false;
            String formateYmdhm = "yyyy年M月d日 HH:mm";
            mColNum = 5;
            String mStartTimeShow = DateUtils.format(mEditStartTime, formateYmdhm);
            String mEndTimeShow = DateUtils.format(mEditEndTime, formateYmdhm);
            mEditTaskFlowStartTime.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
            mEditTaskFLowEndTime.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
            return;
        } else {
            is_whole = true;
            mColNum = 3;
            String formateYmdhm = "yyyy年M月d日";
            String mStartTimeShow = DateUtils.format(mEditStartTime, formateYmdhm);
            String mEndTimeShow = DateUtils.format(mEditEndTime, formateYmdhm);
            mEditTaskFlowStartTime.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
            mEditTaskFLowEndTime.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
        }
    }

    private void theAllDauState() {
        if (is_whole) {
            mEditTaskFlowDay.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mEditTaskFlowDay.setImageResource(R.mipmap.whole_day_no);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatch by request code runs only when data is present, while the file layout below
        // receives every result, including ones with null data.
        if (data != null){
            // The field layout hands out a changing request code. After its result is handled, the
            // code is bumped by one, so the next field request uses a new value.
            if (requestCode ==mEditTaskFlowLayout.getRequestCodeRandom() ){
                mEditTaskFlowLayout.onActivityResult(requestCode, resultCode, data);
                mEditTaskFlowLayout.setRequestCodeRandom(mEditTaskFlowLayout.getRequestCodeRandom()+1);
            }else if (requestCode == 102
                ||requestCode == 103
                    ||requestCode == 101
                    ||requestCode == 104){
                // Codes 101 to 104 also go to the field layout, but without bumping its request
                // code; 216 goes to the node layout.
                mEditTaskFlowLayout.onActivityResult(requestCode, resultCode, data);
            }else if (requestCode == 216){
                mEditTaskFlowNodesLayout.onActivityResout(requestCode,resultCode,data);
            }else if (requestCode == REQUEST_CODE_TASK_FLOW_FORWARD){  // 起草指定人员

                // Replaces the whole selection with the selector's result. It then splits it into
                // id lists and rebuilds the row label from the new map.
                mCopyUserMap = (Map<Integer,LinkedHashMap<Long,String>>) data.getSerializableExtra("extra.param.obj.key");

                getSendParameter(mCopyUserMap);
                String valueStr = editTaskFlowBusiness.getSelectUserFormations(mCopyUserMap);
                mEditTaskFlowForward.setRightTextViewText(valueStr);

            }else if (requestCode == CREATE_MYLOCATION_RESOUT) {
                //创建签到
                mLocationOptionModel = (LocationOptionModel) data.getSerializableExtra("result_data");
                // The chosen location's detail address is shown in the attendance row; the model
                // itself is kept in mLocationOptionModel.
                mAttendDetailTv.setText(mLocationOptionModel.getDetailAddress());
            }
        }
        mTaskFlowFileLayout.onActivityResult(requestCode,resultCode,data);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        KeyBoardUtils.hideInputManager(CopyTaskFlowActivity.this);
    }

    /**
     * Copies the ids of each category into its list: key 0 to groups, 1 to orgs, 2 to users. Other
     * keys are ignored, categories missing from the map keep their previous list, and a null map
     * changes nothing. Example: {2: {5: "Ann"}} sets the user list to [5] and leaves groups and
     * orgs as they were.
     */
    private void getSendParameter(Map<Integer,LinkedHashMap<Long,String>> mHasSelectAllData) {


        if(mHasSelectAllData != null ){
            Set<Integer> key = mHasSelectAllData.keySet();
            Iterator<Integer> iterator = key.iterator();
            while (iterator.hasNext()){
                int mItemKey = iterator.next();
                Map<Long,String> mItemData = mHasSelectAllData.get(mItemKey);

                // 0: 群组, 1: 部门, 2: 人员
                switch (mItemKey){
                    case 0:
                        assign_users_group = editTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    case 1:
                        assign_users_org = editTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    case 2:
                        assign_users_user = editTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                }

            }
        }

    }
    /**
     * Builds the recipient label and the user-category selection from a user list. Every name is
     * appended with a trailing space, but ids are deduplicated. Example: [Ann#5, Bo#7, Ann#5]
     * returns "Ann Bo Ann ", adds ids [5, 7] to the given list, and stores {5: Ann, 7: Bo} under
     * key 2.
     */
    private String getAssignUserNames(List<MyUser> mHasCopyUser,List<Long> mHasCopyUserId ){

        if(CollectionUtils.isNotEmpty(mHasCopyUser)){
            if(mCopyUserMap==null) mCopyUserMap = new HashMap<>();
            LinkedHashMap<Long,String> mHasSelectUserMap = new LinkedHashMap<>();
            StringBuffer sb = new StringBuffer();
            for(MyUser userModel:mHasCopyUser){
                sb.append(userModel.getName()).append(" ");
                // Ids already in the list are skipped, so neither the list nor the map gets a
                // duplicate entry.
                if(!mHasCopyUserId.contains(userModel.getId())){
                    mHasCopyUserId.add(userModel.getId());
                    mHasSelectUserMap.put(userModel.getId(),userModel.getName());
                }
            }

            mCopyUserMap.put(2,mHasSelectUserMap);
            return sb.toString();

        }

        // An empty or null user list returns an empty label and leaves mCopyUserMap and the id
        // list untouched.
        return "";

    }

}
