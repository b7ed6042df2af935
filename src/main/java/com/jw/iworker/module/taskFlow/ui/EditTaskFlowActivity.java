/*
 * Edits an existing task flow in one of three modes picked by an intent extra: the whole flow
 * (fields, nodes, time range, copy users, files), only selected nodes, or finishing a step with
 * field input, next-node assignment, location, photos and attachments. initData takes the detail
 * model from the application singleton and clears it there, and addLayoutByType then builds the
 * matching UI. The right title button collects values from the custom layouts and posts them
 * through NetworkLayerApi. On success it deletes the local MyTaskFlow row with the returned id,
 * sets RESULT_OK and finishes. onActivityResult sends picker results back to the layouts or into
 * fields, and the time pickers and all-day toggle keep mEditStartTime, mEditEndTime, mColNum and
 * is_whole consistent.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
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
 * 工作流编辑类
 */
public class EditTaskFlowActivity extends BaseActivity {


    public static final  int KEY_RESOUNT_DATA_EDIT_TASK_FLOE = 225;
    /**
     * Request code for the location picker started from mAddAttendLayout; onActivityResult matches
     * it to read "result_data".
     */
    private static int CREATE_MYLOCATION_RESOUT = 224;
    /**
     * Intent extra key for the mode; its value is one of mEditAllTaskFlow, mEditNode or
     * mEditOther, and initData falls back to mEditAllTaskFlow when the key is absent.
     */
    public static final String IS_SElECT_EDIT_TYPE = "is_select_edit_type";
    public static final String IS_BACK_ALL_TASK_FLOW_MODEL = "is_back_all_task_flow_model";
    /**
     * Intent extra holding an ArrayList<Integer> of node ids, read only in mEditNode mode and
     * passed to getFilterNodes.
     */
    public static final String IS_BACK_NODE_TASK_FLOW_VALUE = "is_back_node_task_flow_model";
    /**
     * Intent extra holding the StateClass, read only in mEditOther mode; it controls the next-node
     * section, which attachment rows appear and what validation requires.
     */
    public static final String IS_BACK_FINISH_EDIT_MODEL = "is_back_finish_edit_model";
    /**
     * Request code for the copy-user picker; its result replaces mCopyUserMap and the three
     * assign_users_* lists.
     */
    private final int REQUEST_CODE_TASK_FLOW_FORWARD = 217;

    /**
     * Mode values that are stored in mEditType and switched on in addLayoutByType and in the
     * submit handler.
     */
    public static final int mEditAllTaskFlow = 0;
    public static final int mEditNode = 1;
    public static final int mEditOther = 2;
    private int mEditType = mEditAllTaskFlow;
    /**
     * Wheel column count: 3 means date only with pattern "yyyy年M月d日", 5 adds hour and minute;
     * every format choice in this class tests mColNum == 3.
     */
    private int mColNum = 3;//全天还是分
    /**
     * All-day flag sent as is_whole; addFixLayoutValue and mAllDayClick always pair true with
     * mColNum 3 and false with 5.
     */
    private boolean is_whole = false;
    //init view
    private LinearLayout mAddEditViewLayout;
    private LinearLayout mfixTaskFlowLayout;
    private LinearLayout mAddFinshModelLayout;
    private CreateTaskFlowLayout mEditTaskFlowLayout;
    private CreateTaskFlowNodesLayout mEditTaskFlowNodesLayout;
    private ContentRelativeLayout mEditTaskFlowForward;
    private LogImageView mEditTaskFlowDay;
    private ContentRelativeLayout mEditTaskFlowStartTime;
    private ContentRelativeLayout mEditTaskFLowEndTime;
    private LinearLayout mBottomLayout;
    /**
     * Start and end of the flow as doubles, formatted for display and, on submit, turned into a
     * long, divided by 1000 and parsed to int.
     */
    private double mEditStartTime;
    private double mEditEndTime;
    private ArrayList<Integer> mEditNodeId;
    private WheelViewHelper mTaskFlowTimeHelper;
    private LoadFileAndImageView mTaskFlowFileLayout;

    /**
     * Detail model handed over through the application singleton. Node and finish modes call its
     * methods without a null check, so the caller must store it before launching those modes.
     */
    private MyTaskFlow taskFlowDetailsModel;

    /**
     * Finish-step state; it is only assigned in mEditOther mode and stays null otherwise.
     */
    private StateClass mStateClass;

    private LoadFileAndImageView addFileLayout;
    private LoadFileAndImageView addPhotoLayout;
    private RelativeLayout mAddAttendLayout;
    private TextView mAttendDetailTv;
    private MaterialDialog mMaterialDialog;

    /**
     * Copy-user ids by category that are sent with a whole-flow edit; getSendParameter fills them
     * from picker results, and addAllTaskFlowLayout seeds the user list from the existing copy
     * users.
     */
    private List<Long> assign_users_group;
    private List<Long> assign_users_org;
    private List<Long> assign_users_user;

    /**
     * Keyed 0 group, 1 org, 2 user. It is passed to the picker so the current choice is
     * preselected, and is then replaced by the picker's result.
     */
    private Map<Integer, LinkedHashMap<Long, String>> mCopyUserMap; //编辑/ 打开页面 已选择数据<Map<Integer, LinkedHashMap<Long, String>>
    private List<MyUser> mCopyUsers;

    /**
     * Field values read from mEditTaskFlowLayout at submit time; a null value stops the submit.
     */
    private List<SendTaskFlowFieldModel> mSendFielsValue;
    private EditTaskFlowBusiness editTaskFlowBusiness;
    /**
     * Node values read from mEditTaskFlowNodesLayout at submit time for the whole-flow and node
     * modes.
     */
    private List<SendTaskFlowNodeModel> mSendsNodeValue;

    /**
     * Location picked in CreateMyLocationActivity; validation demands it only when the state needs
     * attendance.
     */
    private LocationOptionModel mLocationOptionModel;
    private ImageView mSmsNotificationIv;
    private ImageView mEmailNotificationIv;
    /**
     * Notification toggles; sendEditTaskFlow adds send_sms or send_email only when the flag is
     * true.
     */
    private boolean mIsMessageAlert = false;
    private boolean mIsEmailAlert = false;

    @Override
    protected int getActivityTag() {
        return R.integer.EditTaskFlowActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_edit_task_flow_layout;
    }

    @Override
    protected void initView() {
        mAddEditViewLayout = (LinearLayout) findViewById(R.id.edit_task_flow_add_layout);
        mfixTaskFlowLayout = (LinearLayout) findViewById(R.id.edit_task_flow_fix_layout);
        mEditTaskFlowLayout = (CreateTaskFlowLayout) findViewById(R.id.setting_taskFlow_model_layout);
        mEditTaskFlowNodesLayout = (CreateTaskFlowNodesLayout) findViewById(R.id.setting_taskFlow_node_layout);
        mEditTaskFlowForward = (ContentRelativeLayout) findViewById(R.id.task_flow_forward_layout);
        mEditTaskFlowDay = (LogImageView) findViewById(R.id.task_flow_select_all_day_iv);
        mEditTaskFlowStartTime = (ContentRelativeLayout) findViewById(R.id.task_flow_start_time_layout);
        mEditTaskFLowEndTime = (ContentRelativeLayout) findViewById(R.id.task_flow_end_time_layout);
        mBottomLayout = (LinearLayout) findViewById(R.id.edit_task_flow_bottom_layout);
        mTaskFlowFileLayout = (LoadFileAndImageView) findViewById(R.id.edit_task_flow_file_layout);
        // The file layouts get this activity bound so their results can be forwarded back to them
        // in onActivityResult.
        mTaskFlowFileLayout.bindActivity(this);
        mAddFinshModelLayout = (LinearLayout) findViewById(R.id.add_finish_model_layout);
        mAddAttendLayout = (RelativeLayout) findViewById(R.id.add_attend_layout);
        mAttendDetailTv = (TextView) findViewById(R.id.atten_tv_rightTextView);
        addPhotoLayout = (LoadFileAndImageView) findViewById(R.id.add_take_phone_layout);
        // The photo layout is fixed to take-photo type here. The attachment layout is only typed
        // and labelled later in addFileModelLayout, when the state asks for attachments.
        addPhotoLayout.setLeftTextViewText(getResources().getString(R.string.mobile_take_photo));
        addPhotoLayout.setFileType(LoadFileAndImageView.FileType.TAKE_PHOTO);
        addPhotoLayout.bindActivity(this);
        addFileLayout = (LoadFileAndImageView) findViewById(R.id.add_file_layout);
        addFileLayout.bindActivity(this);
        mSmsNotificationIv = (ImageView) findViewById(R.id.task_sms_notification_iv);
        mEmailNotificationIv = (ImageView) findViewById(R.id.task_e_mail_notification_iv);
    }

    @Override
    protected void initEvent() {
        // The title back button closes the screen without setting a result.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the organisation/user picker in tree mode, passing mCopyUserMap so the earlier
        // choice is preselected.
        mEditTaskFlowForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转发
                Intent intent = new Intent();
                intent.putExtra("user_data_come_type", UserDataSourceType.FROM_LOACTION_DATA);
                intent.putExtra("select_org_model_type", SelectNewOrgActivity.ModelType.tree_model);
                intent.putExtra("is_has_select_node_data", (Serializable) mCopyUserMap); //map key 0组 1部门 2 人员
                intent.setClass(EditTaskFlowActivity.this, SelectNewDGOUserActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TASK_FLOW_FORWARD);
            }
        });
        mEditTaskFlowStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new wheel helper. The format follows mColNum, so the wheel
                // shows 3 or 5 columns to match the current display.
                mTaskFlowTimeHelper = new WheelViewHelper(EditTaskFlowActivity.this, mBottomLayout);
                mTaskFlowTimeHelper.setTime(DateUtils.format(mEditStartTime, mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm"), mColNum, 1);
                mTaskFlowTimeHelper.setCallBack(mStartTimeCallBack);
                mTaskFlowTimeHelper.showSelectDialog();
            }
        });
        mEditTaskFLowEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTaskFlowTimeHelper = new WheelViewHelper(EditTaskFlowActivity.this, mBottomLayout);
                mTaskFlowTimeHelper.setTime(DateUtils.format(mEditEndTime, mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm"), mColNum, 1);
                mTaskFlowTimeHelper.setCallBack(mEndTimeCallBack);
                mTaskFlowTimeHelper.showSelectDialog();
            }
        });
        // mAllDayClick flips is_whole first and theAllDauState then reads it for the icon, so the
        // two calls must stay in this order.
        mEditTaskFlowDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAllDayClick();
                theAllDauState();
            }
        });

        mAddAttendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", true);
                intent.putExtra("result_type", CreateMyLocationActivity.ResultDataTpe.MODEL);
                intent.setClass(EditTaskFlowActivity.this, CreateMyLocationActivity.class);
                startActivityForResult(intent, CREATE_MYLOCATION_RESOUT);
            }
        });

        mSmsNotificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle flips the flag and then redraws the icon from it.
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
        // Draws the initial icons from the false defaults; this needs the views looked up in
        // initView to exist already.
        theShortMessageNotice();
        theShortEmailNotice();
    }

    /**
     * Shows the yes or no icon for SMS from mIsMessageAlert, reusing the all-day images.
     */
    private void theShortMessageNotice() {
        if (mIsMessageAlert) {
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }

    private void theShortEmailNotice() {
        if (mIsEmailAlert) {
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }

    @Override
    protected void initData() {
        editTaskFlowBusiness = new EditTaskFlowBusiness();
        Intent intent = getIntent();
        // Without extras the mode stays whole-flow and taskFlowDetailsModel stays null, so
        // addAllTaskFlowLayout fills in nothing.
        if (intent.getExtras() != null) {
            mEditType = intent.getIntExtra(IS_SElECT_EDIT_TYPE, mEditAllTaskFlow);
            if (mEditType == mEditAllTaskFlow) {
                taskFlowDetailsModel = IworkerApplication.getInstance().getTaskFlowDetailsModel();
                // Only in whole-flow mode is the model null-checked before its files and pictures
                // are preloaded into the file layout.
                if (taskFlowDetailsModel != null) {
                    mTaskFlowFileLayout.addFiles(taskFlowDetailsModel.getFiles());
                    mTaskFlowFileLayout.addPictures(taskFlowDetailsModel.getPictures());

                    setText("编辑"+ taskFlowDetailsModel.getName());
                }
            } else if (mEditType == mEditNode) {
                taskFlowDetailsModel = IworkerApplication.getInstance().getTaskFlowDetailsModel();
                mEditNodeId = (ArrayList<Integer>) intent.getSerializableExtra(IS_BACK_NODE_TASK_FLOW_VALUE);
                setText("编辑"+ taskFlowDetailsModel.getName());
            } else if (mEditType == mEditOther) {
                taskFlowDetailsModel = IworkerApplication.getInstance().getTaskFlowDetailsModel();
                mStateClass = (StateClass) intent.getSerializableExtra(IS_BACK_FINISH_EDIT_MODEL);
                setText(getResources().getString(R.string.is_task_flow_sure));
            }
            // Clears the singleton so the model is handed over once; a later read of the singleton
            // returns null.
            IworkerApplication.getInstance().setTaskFlowDetailsModel(null);  //清空
        }

        setRightTextView();

        addLayoutByType(mEditType);
    }

    /**
     * Labels the right button submit in finish mode and confirm otherwise, and sends the click to
     * the sender for the current mode.
     */
    private void setRightTextView() {
        int rightTextRes = 0;
        if (mEditType == mEditOther) {
            rightTextRes = R.string.is_submit;
        } else {
            rightTextRes = R.string.is_positive_btn;
        }
        setRightText(rightTextRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditType == mEditAllTaskFlow) {
                    mSendFielsValue = mEditTaskFlowLayout.getSendFieldsValue();
                    mSendsNodeValue = mEditTaskFlowNodesLayout.getNodeSendJArray();
                    // A null result from getSendFieldsValue stops the whole-flow submit with no
                    // request sent.
                    if (mSendFielsValue != null) {
                        sendEditTaskFlow();
                    }
                } else if (mEditType == mEditNode) {
                    mSendsNodeValue = mEditTaskFlowNodesLayout.getNodeSendJArray();
                    sendNodeValue();
                } else if (mEditType == mEditOther) {

                    mSendFielsValue = mEditTaskFlowLayout.getSendFieldsValue();
                    if (mSendFielsValue != null) {
                        // Serialises the field list to JSON and turns every occurrence of the text
                        // field_id into id, then submits it with the location, photos, attachments
                        // and the first next-node entry.
                        sendFinishRequestWithInput(JSON.toJSONString(mSendFielsValue).replaceAll("field_id", "id"), mLocationOptionModel,
                                addPhotoLayout.getFileItems(), addFileLayout.getFileItems(),mEditTaskFlowNodesLayout.getFirstElementAtNodeSendArray());
                    }
                }
            }
        });
    }
    /**
     * 根据类型加载layout
     * @param mViewType
     */
    private void addLayoutByType(int mViewType) {
        // Builds the UI for the mode. Whole-flow keeps the fixed time/forward section, while node
        // and finish modes hide it.
        switch (mViewType) {
            case mEditAllTaskFlow:
                addAllTaskFlowLayout();
                break;
            case mEditNode:
                mfixTaskFlowLayout.setVisibility(View.GONE);
                addNodeTaksFlowLayout();
                break;
            case mEditOther:
                mfixTaskFlowLayout.setVisibility(View.GONE);
                //变量判断是否 下一节点显示, 增加下一节点
                if (editTaskFlowBusiness.checkIsNeedNextAssign(mStateClass)) {
                    addNextNode();
                }
                addAttendPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 完全编辑流程接口
     */
    private void addAllTaskFlowLayout() {
        // Inflates the fields at level 0 as NEW_TASK_FLOW and the nodes, then copies times,
        // all-day flag and copy users from the model.
        mEditTaskFlowLayout.setNavigationActivity(this, null);
        mEditTaskFlowNodesLayout.setNavigationActivity(this, null);
        if (taskFlowDetailsModel != null) {
            mEditTaskFlowLayout.inflaterLayoutFromFields(editTaskFlowBusiness.getFieldListFromJson(taskFlowDetailsModel.getFields()),
                    0, CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW, -1L);
            List<TaskFlowNodeModel> mTaskFlowNodeModelList = null;
            // Nodes are parsed only when the stored text is not blank; otherwise null is passed to
            // the nodes layout.
            if (StringUtils.isNotBlank(taskFlowDetailsModel.getNodes())) {
                mTaskFlowNodeModelList = TaskFlowNodeModelHelper.nodeListWithDictionary(taskFlowDetailsModel.getNodes());
            }
            mEditTaskFlowNodesLayout.inflaterLayoutFromNodes(mTaskFlowNodeModelList);
            mEditStartTime = taskFlowDetailsModel.getStart_date();
            mEditEndTime = taskFlowDetailsModel.getEnd_date();
            is_whole = taskFlowDetailsModel.getIs_whole();

            this.mCopyUsers = taskFlowDetailsModel.getCopy_users();
            // With a positive copy-user count, the existing copy users go into assign_users_user
            // and into map key 2, and their names are shown on the forward row.
            if (taskFlowDetailsModel.getCopy_user_num() > 0) {
                if (assign_users_user == null) {
                    assign_users_user = new ArrayList<>();
                }
                String assignUserNames = getAssignUserNames(taskFlowDetailsModel.getCopy_users(), assign_users_user);
                mEditTaskFlowForward.setRightTextViewText(assignUserNames);
            }
            addFixLayoutValue();
        }
    }

    /**
     * 编辑节点接口
     */
    private void addNodeTaksFlowLayout() {
        mEditTaskFlowNodesLayout.setNavigationActivity(this, null);
        // Only nodes whose ids came in IS_BACK_NODE_TASK_FLOW_VALUE are inflated, as chosen by
        // getFilterNodes.
        mEditTaskFlowNodesLayout.inflaterLayoutFromNodes(editTaskFlowBusiness.getFilterNodes(taskFlowDetailsModel, mEditNodeId));
    }

    private void addNextNode() {
        mEditTaskFlowNodesLayout.setNavigationActivity(this, null);
        // Inflates the single next node given by the business class, with true passed as the extra
        // argument.
        mEditTaskFlowNodesLayout.inflaterLayoutFromNodes(editTaskFlowBusiness.getNextNode(taskFlowDetailsModel), true);// 下一节点
    }

    private void addAttendPhone() {
        // The finish section is shown even when the state or model is missing, but in that case no
        // fields and no attachment rows are added.
        mAddFinshModelLayout.setVisibility(View.VISIBLE);
        if (mStateClass != null && taskFlowDetailsModel != null) {
            mEditTaskFlowLayout.setNavigationActivity(this, null);
            // Fields are inflated at the flow's current level as FLSH_TASK_FLOW, unlike level 0 in
            // whole-flow mode.
            mEditTaskFlowLayout.inflaterLayoutFromFields(editTaskFlowBusiness.getFieldListFromJson(taskFlowDetailsModel.getFields()), taskFlowDetailsModel.getCurrent_level(), CreateTaskFlowLayout.FieldsType.FLSH_TASK_FLOW, -1L);
            addFileModelLayout(mStateClass);
        }
    }

    /**
     * Sets mColNum and the icon from is_whole, then formats both times with the matching pattern;
     * unlike the picker callbacks it adds no weekday.
     */
    private void addFixLayoutValue() {
        if (is_whole) {
            mColNum = 3;
            mEditTaskFlowDay.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mColNum = 5;
            mEditTaskFlowDay.setImageResource(R.mipmap.whole_day_no);
        }
        String mStartShowTime = DateUtils.format(mEditStartTime, mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
        String mEndShowTime = DateUtils.format(mEditEndTime, mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
        mEditTaskFlowStartTime.setRightTextViewText(mStartShowTime);
        mEditTaskFLowEndTime.setRightTextViewText(mEndShowTime);
    }

    private void addFileModelLayout(StateClass mStateClass) {
        // Only state 1 shows attachment rows; within it, each of need_attach, need_attend and
        // need_photo turns on its own row.
        if (mStateClass.getState() == 1) {
            if (mStateClass.isNeed_attach()) {
                addFileLayout.setVisibility(View.VISIBLE);
                addFileLayout.setChangeArray(R.array.add_phone_file);
                addFileLayout.setFileType(LoadFileAndImageView.FileType.PHOTO_FILE);
                addFileLayout.setLeftTextViewText("上传附件");
                addFileLayout.setLeftImageResource(R.mipmap.icon_task_flow_send_file);
            }
            if (mStateClass.isNeed_attend()) {
                mAddAttendLayout.setVisibility(View.VISIBLE);
            }
            if (mStateClass.isNeed_photo()) {
                addPhotoLayout.setVisibility(View.VISIBLE);
                addPhotoLayout.setLeftImageResource(R.mipmap.icon_task_flow_atten);
                addPhotoLayout.setChangeArray(R.array.add_task_phone);
            }
        }
    }

    private void sendEditTaskFlow() {
        // The progress dialog opened here is closed in both the success and error callbacks.
        mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, getResources().getString(R.string.dialog_is_sending_edit));
        SendAllTaskFLowModel sendAllTaskFLowModel = new SendAllTaskFLowModel();
        sendAllTaskFLowModel.setPost_id(taskFlowDetailsModel.getId());
        // Each time goes through mDoubletoLong, is divided by 1000 with integer division, and is
        // parsed to int.
        sendAllTaskFLowModel.setStartdate(IntegerUtils.parse(DateUtils.mDoubletoLong(mEditStartTime) / 1000));
        sendAllTaskFLowModel.setEnddate(IntegerUtils.parse(DateUtils.mDoubletoLong(mEditEndTime) / 1000));
        sendAllTaskFLowModel.setFields(mSendFielsValue);
        sendAllTaskFLowModel.setNodes(mSendsNodeValue);
        sendAllTaskFLowModel.setIs_whole(String.valueOf(is_whole));
        sendAllTaskFLowModel.setCopy_users_group(assign_users_group);
        sendAllTaskFLowModel.setCopy_users_org(assign_users_org);
        sendAllTaskFLowModel.setCopy_users_user(assign_users_user);
        sendAllTaskFLowModel.setmListFile(mTaskFlowFileLayout.getFileItems());
        sendAllTaskFLowModel.setmSerViceFile(mTaskFlowFileLayout.getServiceFileItems());
        // The business class turns the model into the form map; the notification flags are added
        // only when set, so their keys are missing when off.
        Map<String, Object> formSendParameter = editTaskFlowBusiness.getFormSendParameter(sendAllTaskFLowModel);
        if (mIsMessageAlert) {
            formSendParameter.put("send_sms", String.valueOf(mIsMessageAlert));
        }
        if (mIsEmailAlert) {
            formSendParameter.put("send_email", String.valueOf(mIsEmailAlert));
        }
        NetworkLayerApi.requestEditAllTaskFlow(mTaskFlowFileLayout.getFileItems(),formSendParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(mMaterialDialog);
                // After success the local MyTaskFlow row with the server's returned id is deleted
                // before the screen closes with RESULT_OK.
                DbHandler.delete(MyTaskFlow.class, response.getLong("id"));
                ToastUtils.showShort(getString(R.string.is_edit_success));
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                PromptManager.dismissDialog(mMaterialDialog);
            }
        });
    }

    /**
     * Sends only the post id and nodes. There is no progress dialog, and on error only a toast
     * appears, so the screen stays open for another try.
     */
    private void sendNodeValue() {
        SendAllTaskFLowModel sendAllTaskFLowModel = new SendAllTaskFLowModel();
        sendAllTaskFLowModel.setPost_id(taskFlowDetailsModel.getId());
        sendAllTaskFLowModel.setNodes(mSendsNodeValue);
        NetworkLayerApi.requestNodeTask(editTaskFlowBusiness.getNodeParameter(sendAllTaskFLowModel), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DbHandler.delete(MyTaskFlow.class, response.getLong("id"));
                ToastUtils.showShort(getString(R.string.is_edit_success));
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }


    /**
     * @param isStartTime 判断是否是Star
     */
    public void setTaskSelectTime(boolean isStartTime) {
        if (isStartTime) {
            if (mEditStartTime > mEditEndTime) {
                mEditEndTime = mEditStartTime;
                String mShowTime = DateUtils.format(mEditEndTime, mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
                mEditTaskFLowEndTime.setRightTextViewText(mShowTime + " " + DateUtils.dateStringToWeek(mShowTime));
            }
        } else {
            if (mEditEndTime < mEditStartTime) {
                mEditStartTime = mEditEndTime;
                String mShowTime = DateUtils.format(mEditStartTime, mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
                mEditTaskFlowStartTime.setRightTextViewText(mShowTime + " " + DateUtils.dateStringToWeek(mShowTime));
            }
        }
    }

    private WheelViewHelper.SelectCallBack mStartTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // Parses the chosen text with the pattern for the current column count, divides by
            // 1000, stores the result, shows the text with its weekday, and then clamps against
            // the end time.
            mEditStartTime = DateUtils.getLongDateTime(mTimeStr ,mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm")/1000L;
            mEditTaskFlowStartTime.setRightTextViewText(mTimeStr+" "+DateUtils.dateStringToWeek(mTimeStr));
            setTaskSelectTime(true);
        }

        @Override
        public void dismissCallBack() {
        }
    };

    private WheelViewHelper.SelectCallBack mEndTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // Same steps as the start callback, except that the end is stored and the start is
            // clamped against it.
            mEditEndTime = DateUtils.getLongDateTime(mTimeStr ,mColNum == 3 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm")/1000L;
            mEditTaskFLowEndTime.setRightTextViewText(mTimeStr+" "+DateUtils.dateStringToWeek(mTimeStr));
            setTaskSelectTime(false);
        }

        @Override
        public void dismissCallBack() {
        }
    };

    /**
     * 点击全天
     */
    private void mAllDayClick() {
        // Flips the all-day state and redraws both time labels with weekday in the new format; the
        // icon is updated separately by theAllDauState.
        if (is_whole) {//设置显示的开始时间 和 结束时间, 和开关状态
            is_whole = false;
            String formateYmdhm = "yyyy年M月d日 HH:mm";
            mColNum = 5;
            String mStartTimeShow = DateUtils.format(mEditStartTime, formateYmdhm);
            String mEndTimeShow = DateUtils.format(mEditEndTime, formateYmdhm);
            mEditTaskFlowStartTime.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
            mEditTaskFLowEndTime.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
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

    /**
     * A result with data goes to the layout that asked for it. File layouts are then handled even
     * when data is null, so cancelled pickers still reach them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The field layout uses a changing request code. After each delivery it goes up by
            // one, so a later result with the old code no longer matches.
            if (requestCode == mEditTaskFlowLayout.getRequestCodeRandom()) {
                mEditTaskFlowLayout.onActivityResult(requestCode, resultCode, data);
                mEditTaskFlowLayout.setRequestCodeRandom(mEditTaskFlowLayout.getRequestCodeRandom() + 1);
            } else if (requestCode == 102 || requestCode == 103
                    || requestCode == 101 || requestCode == 104) {
                // These fixed codes also go to the field layout, while 216 goes to the nodes
                // layout.
                mEditTaskFlowLayout.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 216) {
                mEditTaskFlowNodesLayout.onActivityResout(requestCode, resultCode, data);
            } else if (requestCode == REQUEST_CODE_TASK_FLOW_FORWARD) {
                // Replaces the selection map and rebuilds the id lists. getSendParameter only
                // reassigns categories present in the new map, so a category missing from it keeps
                // its earlier ids.
                mCopyUserMap = (Map<Integer, LinkedHashMap<Long, String>>) data.getSerializableExtra("extra.param.obj.key");
                getSendParameter(mCopyUserMap);
                mEditTaskFlowForward.setRightTextViewText(editTaskFlowBusiness.getSelectUserFormations(mCopyUserMap));
            } else if (requestCode == CREATE_MYLOCATION_RESOUT) {
                // The returned location's detail address is shown on the attendance row.
                mLocationOptionModel = (LocationOptionModel) data.getSerializableExtra("result_data");
                mAttendDetailTv.setText(mLocationOptionModel.getDetailAddress());
            }
        }
        if (mEditType == mEditAllTaskFlow) {
            mTaskFlowFileLayout.onActivityResult(requestCode, resultCode, data);
        } else {
            // Outside whole-flow mode, the result goes to whichever of the photo or file layouts
            // has click type 1, checked in that order, and its click type is reset first.
            if (addPhotoLayout.getTheClickType() == 1) {
                addPhotoLayout.setTheClickType();
                addPhotoLayout.onActivityResult(requestCode, resultCode, data);
            } else if (addFileLayout.getTheClickType() == 1) {
                addFileLayout.setTheClickType();
                addFileLayout.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Validates the inputs first. With no next-node model it sends claim -1 and null assignees;
     * otherwise it sends the node's claim flag and its user, group and org ids converted to
     * strings.
     */
    private void sendFinishRequestWithInput(String fields,
            LocationOptionModel pLocationOptionModel,
            List<FileItem> pPhotoFiles,
            List<FileItem> pFileItems,
            SendTaskFlowNodeModel pSendTaskFlowNodeModel) {
        if (checkFieldsForFinishRequestWithInput(fields, pLocationOptionModel, pPhotoFiles, pFileItems, pSendTaskFlowNodeModel)) {
            Map<String, Object> mSendList;
            if (pSendTaskFlowNodeModel == null) {
                mSendList = editTaskFlowBusiness.makeParamesForFinishRequestWithInput(
                        mStateClass,
                        taskFlowDetailsModel.getId(),
                        fields,
                        pLocationOptionModel,
                        -1,
                        null,
                        null,
                        null);
            } else {
                
                int claim = pSendTaskFlowNodeModel.getIs_claim(); // 1 竞争 0 不需要 竞争
                String assign_user = editTaskFlowBusiness.convertListToString(pSendTaskFlowNodeModel.getAssign_users_user());
                String assign_group = editTaskFlowBusiness.convertListToString(pSendTaskFlowNodeModel.getAssign_users_group());
                String assign_org = editTaskFlowBusiness.convertListToString(pSendTaskFlowNodeModel.getAssign_users_org());
                
                mSendList = editTaskFlowBusiness.makeParamesForFinishRequestWithInput(
                        mStateClass,
                        taskFlowDetailsModel.getId(),
                        fields,
                        pLocationOptionModel,
                        claim,
                        assign_user,
                        assign_group,
                        assign_org);
            }
            
            // Whether the location goes with the attachments is decided by the business class from
            // mStateClass.
            boolean isNeedAttend = editTaskFlowBusiness.checkIsNeedAttend(mStateClass);
            NetworkLayerApi.requestEditFinishField(mSendList,
                    editTaskFlowBusiness.makeAttachForFinishRequestWithInput(isNeedAttend, pLocationOptionModel, pPhotoFiles, pFileItems),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The id returned by the server selects the local MyTaskFlow row to
                            // delete before closing with RESULT_OK.
                            long id = response.getLong("id");
                            DbHandler.delete(MyTaskFlow.class, id);
                            ToastUtils.showShort(getString(R.string.is_sending_success));
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.showNetErrorToast();
                        }
                    });
        }
    }

    /**
     * Checks in order and stops at the first failure, showing its toast and returning false. The
     * order is: blank fields, location when attendance is needed, photos when a photo is needed,
     * files, and next-node assignees. A JSON text like "[]" has length 2, so it passes the first
     * check.
     */
    private boolean checkFieldsForFinishRequestWithInput(String fields,
            LocationOptionModel pLocationOptionModel,
            List<FileItem> pPhotoFiles,
            List<FileItem> pFileItems,
            SendTaskFlowNodeModel pSendTaskFlowNodeModel) {
        if (fields == null || fields.length() == 0) {
            ToastUtils.showShort(getString(R.string.is_plz_edit_field));
        } else if (pLocationOptionModel == null && (mStateClass != null && mStateClass.isNeed_attend())) {
            ToastUtils.showShort(getString(R.string.is_plz_attend));
        } else if ((pPhotoFiles == null || pPhotoFiles.size() == 0) && (mStateClass != null && mStateClass.isNeed_photo())) {
            ToastUtils.showShort(getString(R.string.is_plz_add_photo));
        } else if (pFileItems == null || (pFileItems.size() == 0 && (mStateClass != null && mStateClass.isNeed_attach()))) {
            ToastUtils.showShort(getString(R.string.is_plz_add_files));
        } else {
            if (pSendTaskFlowNodeModel == null) {
                // With no next-node model, the submit is refused only when the state requires a
                // next-node assigner.
                if (mStateClass != null && mStateClass.isNeed_next_node_assigner()) {
                    ToastUtils.showShort(getString(R.string.is_plz_add_next_node_assgin));
                } else {
                    return true;
                }
            } else {
                int claim = pSendTaskFlowNodeModel.getIs_claim(); // 1 竞争 0 不需要 竞争
                String assign_user = editTaskFlowBusiness.convertListToString(pSendTaskFlowNodeModel.getAssign_users_user());
                String assign_group = editTaskFlowBusiness.convertListToString(pSendTaskFlowNodeModel.getAssign_users_group());
                String assign_org = editTaskFlowBusiness.convertListToString(pSendTaskFlowNodeModel.getAssign_users_org());
                // The submit is refused only if all three assignee strings are blank, claim is 0
                // and the state requires an assigner. With claim 1, meaning competition, it passes
                // without assignees.
                if (StringUtils.isBlank(assign_user) && StringUtils.isBlank(assign_group) && StringUtils.isBlank(assign_org)
                    && claim == 0 && mStateClass.isNeed_next_node_assigner()) {
                    ToastUtils.showShort(getString(R.string.is_plz_add_next_node_assgin));
                } else {
                    return true;
                }
            }
            
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen pauses.
        super.onPause();
        KeyBoardUtils.hideInputManager(this);
    }

    /**
     * 获取对应的 id 传递给后台
     * @param mHasSelectAllData
     */
    private void getSendParameter(Map<Integer, LinkedHashMap<Long, String>> mHasSelectAllData) {
        // Maps key 0 to group ids, 1 to org ids and 2 to user ids using the keys of each inner
        // map; other keys are ignored and a null map changes nothing.
        if (mHasSelectAllData != null) {
            Set<Integer> key = mHasSelectAllData.keySet();
            for (Iterator<Integer> iterator = key.iterator(); iterator.hasNext(); ) {
                int mItemKey = iterator.next();
                HashMap<Long, String> mItemData = mHasSelectAllData.get(mItemKey);
                switch (mItemKey) {
                    case 0:
                        assign_users_group = editTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    case 1:
                        assign_users_org = editTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    case 2:
                        assign_users_user = editTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Joins the user names, each followed by a space, so users A and B give "A B ". Ids already in
     * mHasCopyUserId are skipped for the id list and the map, but their names are still added. Map
     * key 2 is replaced with the new entries; an empty list returns "" and leaves the map
     * unchanged.
     */
    private String getAssignUserNames(List<MyUser> mHasCopyUser, List<Long> mHasCopyUserId) {
        String s = "";
        if (CollectionUtils.isNotEmpty(mHasCopyUser)) {
            if (mCopyUserMap == null) {
                mCopyUserMap = new HashMap<>();
            }
            LinkedHashMap<Long, String> mHasSelectUserMap = new LinkedHashMap<>();
            StringBuffer sb = new StringBuffer();
            for (MyUser userModel : mHasCopyUser) {
                sb.append(userModel.getName()).append(" ");//名称
                if (mHasCopyUserId.contains(userModel.getId())) {
                    continue;
                }
                mHasCopyUserId.add(userModel.getId());//添加到当前ids 集合中
                mHasSelectUserMap.put(userModel.getId(), userModel.getName()); // 唯一不要重复
            }
            mCopyUserMap.put(2, mHasSelectUserMap);
            s = sb.toString();
        }
        return s;
    }
}
