/*
 * Runs the screen that creates a task from a task-flow template. It shows the template's custom
 * fields and stage nodes, start and end times with an all-day switch, SMS and email toggles, and a
 * picker for people to forward to. The template is first rendered from the local Realm copy. It is
 * then fetched from the server, stored, and rendered again, unless the user chooses to resume a
 * saved draft. Most state lives in fields shared by the click handlers and the activity-result
 * callbacks, and lTaskFlowModel must already be loaded before the user submits or restores a
 * draft. Submitting checks that every stage needing a person has one, then sends the fields,
 * nodes, times and attachments in one request. Saving instead stores the same parameters as a
 * draft that can be restored later through request code 232.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.Helper.TaskFlowTemplateHelper;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.db.model.New.TaskFlowTemplate;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.model.ErpFlowModel;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewOrgActivity;
import com.jw.iworker.module.publicModule.userList.UserDataSourceType;
import com.jw.iworker.module.taskFlow.business.CreateTaskFlowBusiness;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowFieldModel;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowNodeModel;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.CreateTaskFlowLayout;
import com.jw.iworker.widget.CreateTaskFlowNodesLayout;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述:新建任务
 */
public class CreateTaskFlowActivity extends CreateBaseActivity {
    /**
     * Request code for the forward picker; onActivityResult matches it to send the picked groups,
     * organisations and users back to this screen.
     */
    public static final int REQUEST_CODE_TASK_FLOW_FORWARD = 217;
    private CreateTaskFlowLayout mTaskFlowModelLayout;
    private CreateTaskFlowNodesLayout mTaskFlowNodesLayout;
    private ContentRelativeLayout mTaskFlowStarTimeLayout;
    private ContentRelativeLayout mTaskFlowEndTimeLayout;
    private ContentRelativeLayout mTaskFLowForwardLayout;

    /**
     * Template that is being filled in. It is set from the local Realm copy and then replaced by
     * the server copy. The submit check and draft restore both read its fields and nodes.
     */
    private TaskFlowTemplate lTaskFlowModel;

    private MaterialDialog materialDialog;

    private long mTaskFlowId;
    private String mTaskFlowName;//任务流程名称
    /**
     * Together with mColNum, decides how times are shown and parsed. When all-day is on, mColNum
     * is 3 and the date-only pattern is used; when it is off, mColNum is 5 and the pattern
     * includes hours and minutes.
     */
    private Boolean mIsAllDay = true;  //是否全天
    /**
     * Passed to WheelViewHelper as its column count. Each format choice in this class tests it
     * against 3: the value 3 picks "yyyy年M月d日", and any other value picks the pattern that adds "
     * HH:mm".
     */
    private int mColNum = 3;       //几列显示

    private ImageView mTaskFlowDayIV;
    private ImageView mSmsNotificationIv;
    private ImageView mEmailNotificationIv;
    private boolean mIsMessageAlert = false;
    private boolean mIsEmailAlert = false;

    private CreateTaskFlowBusiness createTaskFlowBusiness;

    private WheelViewHelper mTaskFlowTimeHelper;

    /**
     * Both send lists are filled only when the user taps done. getStringObjectMap reads them, so a
     * draft saved before any submit attempt sees whatever they held at that point, possibly null.
     */
    private List<SendTaskFlowFieldModel> mSendsFieldValue;
    private List<SendTaskFlowNodeModel> mSendsNodeValue;

    /**
     * Start and end are epoch milliseconds. They are divided by 1000 when sent and multiplied by
     * 1000 when restored from a draft.
     */
    private long mTaskFlowStartTime;
    private long mTaskFlowEndTime;

    /**
     * Picker result keyed by category: 0 for groups, 1 for organisations, 2 for users. Each value
     * maps an id to a display name. It is sent back to the picker so earlier choices show as
     * already selected.
     */
    private Map<Integer, LinkedHashMap<Long, String>> mForwardAllDataBack;

    private List<Long> assign_users_user;
    private List<Long> assign_users_group;
    private List<Long> assign_users_org;

    /**
     * Only sent as "parent" when greater than zero, so the default 0 means there is no parent
     * task.
     */
    private long parentTaskFlowId;//关联的父节点任务；

    private JSONObject contractAssociateJson;//合同信息
    /**
     * Set either from an "associate_bill_data" launch parameter or from a restored draft. While it
     * is true, the JSON is sent as "source_bill_data".
     */
    private boolean isContractAssociateFlag;

    /**
     * Id of the draft being edited. It stays 0 until a draft is restored through request code 232,
     * and it is reused when saving or deleting the draft.
     */
    private long draftId;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_create_task_flow_layout;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CreateTaskFlowActivity;
    }


    @Override
    protected void initView() {
        mTaskFlowModelLayout = (CreateTaskFlowLayout) findViewById(R.id.setting_taskFlow_model_layout);
        mTaskFlowNodesLayout = (CreateTaskFlowNodesLayout) findViewById(R.id.setting_taskFlow_node_layout);
        mTaskFlowStarTimeLayout = (ContentRelativeLayout) findViewById(R.id.task_flow_start_time_layout);
        mTaskFlowEndTimeLayout = (ContentRelativeLayout) findViewById(R.id.task_flow_end_time_layout);
        mTaskFLowForwardLayout = (ContentRelativeLayout) findViewById(R.id.task_flow_forward_layout);

        mSmsNotificationIv = (ImageView) findViewById(R.id.task_sms_notification_iv);
        mEmailNotificationIv = (ImageView) findViewById(R.id.task_e_mail_notification_iv);

        mTaskFlowDayIV = (ImageView) findViewById(R.id.task_flow_select_all_day_iv);
    }

    @Override
    protected void initEvent() {

        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateTaskFlowActivity.this.finish();
            }
        });


        // Saving to drafts builds the same parameters as a submit and then closes the screen
        // without any validation.
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDraftData();
                CreateTaskFlowActivity.this.finish();
            }
        });


        mTaskFLowForwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("user_data_come_type", UserDataSourceType.FROM_LOACTION_DATA);
                intent.putExtra("select_org_model_type", SelectNewOrgActivity.ModelType.tree_model);
                if (mForwardAllDataBack != null) {
                    intent.putExtra("is_has_select_node_data", (Serializable) mForwardAllDataBack);
                }
                intent.putExtra("is_select_lower_org_boolean", false);//是否可以点击部门
                intent.setClass(CreateTaskFlowActivity.this, SelectNewDGOUserActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TASK_FLOW_FORWARD);
            }
        });

        setRightText(R.string.is_positive_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击完成，将所有的数据都取出来，然后进行处理；
                mSendsFieldValue = mTaskFlowModelLayout.getSendFieldsValue();
                if (mSendsFieldValue != null) {
                    mSendsNodeValue = mTaskFlowNodesLayout.getNodeSendJArray();
                    if (CollectionUtils.isEmpty(mSendsNodeValue)) {
                        ToastUtils.showShort(getResources().getString(R.string.toast_unselect_executor));
                    } else {
                        AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                        // This check reads lTaskFlowModel, so the template must have loaded,
                        // locally or from the server, before the user can submit.
                        if (StringUtils.isNotBlank(lTaskFlowModel.getNodes())) {
                            List<TaskFlowNodeModel> mTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(lTaskFlowModel.getNodes());
                            if (CollectionUtils.isNotEmpty(mTaskFlowNodeModels)) {
                                boolean isSelectNode = true;
                                // The loop variable reuses the name mTaskFlowNodesLayout. Inside
                                // the loop it means the template node, not the layout field.
                                for (TaskFlowNodeModel mTaskFlowNodesLayout : mTaskFlowNodeModels) {
                                    // The flag is reset for each stage, so the starting value true
                                    // only matters when the node list is empty.
                                    isSelectNode = false;
                                    // Only stages with assign_type 0 need a sent node at the same
                                    // level; any other assign type passes. Example: stages at
                                    // levels 1 (type 0) and 2 (type 1), with sent nodes only at
                                    // level 2. Level 1 finds no match, so a toast names stage 1
                                    // and submission stops.
                                    if (mTaskFlowNodesLayout.getAssign_type() == 0) {
                                        for (SendTaskFlowNodeModel sendsNodeValue : mSendsNodeValue) {
                                            if (mTaskFlowNodesLayout.getLevel() == sendsNodeValue.getLevel()) {
                                                isSelectNode = true;
                                            }
                                        }
                                    } else {
                                        isSelectNode = true;
                                    }
                                    if (!isSelectNode) {
                                        String stateName = mTaskFlowNodesLayout.getState_description();
                                        String format = "";
                                        if (StringUtils.isNotBlank(stateName)) {
                                            format = format + stateName;
                                        } else {
                                            // If the stage has no description, its level is put
                                            // into the "第%s阶段" pattern, for example level 2 gives
                                            // "第2阶段".
                                            format = format + String.format("第%s阶段", mTaskFlowNodesLayout.getLevel());
                                        }
                                        ToastUtils.showShort(format + getResources().getString(R.string.toast_unselect_executor));
                                        return;
                                    }
                                }
                            }
                            // Reached only when every stage passed, or when the parsed node list
                            // was empty.
                            sendTaskFlow();//都选择完成,在发送；
                        }else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_unselect_executor));
                        }
                    }
                }
            }
        });


        mTaskFlowStarTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new wheel helper is made on each tap. It opens on the current start time in
                // the format that matches mColNum, so the wheel has the same columns as the text
                // on screen.
                mTaskFlowTimeHelper = new WheelViewHelper(CreateTaskFlowActivity.this, mBottomLayout);
                mTaskFlowTimeHelper.setTime(DateUtils.format(mTaskFlowStartTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm"), mColNum, 1);
                mTaskFlowTimeHelper.setCallBack(mStartTimeCallBack);
                mTaskFlowTimeHelper.showSelectDialog();
            }
        });

        mTaskFlowEndTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker, but it opens on the end time and reports through
                // mEndTimeCallBack, which applies the opposite clamp.
                mTaskFlowTimeHelper = new WheelViewHelper(CreateTaskFlowActivity.this, mBottomLayout);
                mTaskFlowTimeHelper.setTime(DateUtils.format(mTaskFlowEndTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm"), mColNum, 1);
                mTaskFlowTimeHelper.setCallBack(mEndTimeCallBack);
                mTaskFlowTimeHelper.showSelectDialog();
            }
        });


        mTaskFlowDayIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAllDayClick flips the flag and reformats both times, and theAllDauState then
                // updates the icon. The icon must be updated after the flip so it shows the new
                // state.
                mAllDayClick();
                theAllDauState();
            }
        });


        mSmsNotificationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the icon is redrawn. getStringObjectMap adds
                // "send_sms" only while the flag is true.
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

    }


    /**
     * Chooses the icon from the current SMS flag. It is called after every toggle and after a
     * draft is restored.
     */
    private void theShortMessageNotice() {
        if (mIsMessageAlert) {
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mSmsNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }

    /**
     * Chooses the email icon the same way from mIsEmailAlert.
     */
    private void theShortEmailNotice() {
        if (mIsEmailAlert) {
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mEmailNotificationIv.setImageResource(R.mipmap.whole_day_no);
        }
    }


    @Override
    protected void initData() {
        // Both times start at the current moment. A "key_since" parameter can override them below.
        mTaskFlowStartTime = System.currentTimeMillis();//获取本地的时间；
        mTaskFlowEndTime = System.currentTimeMillis();
        String mStartShowTime = DateUtils.format(mTaskFlowStartTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
        String mEndShowTime = DateUtils.format(mTaskFlowEndTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
        mTaskFlowStarTimeLayout.setRightTextViewText(mStartShowTime + " " + DateUtils.dateStringToWeek(mStartShowTime));
        mTaskFlowEndTimeLayout.setRightTextViewText(mEndShowTime + " " + DateUtils.dateStringToWeek(mEndShowTime));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, nothing is loaded and only the notification icons are set. The template,
        // the title and the all-day icon are not set up.
        if (bundle != null) {
            mTaskFlowId = bundle.getLong("id", 0);
            mTaskFlowName = bundle.getString("name");
            // The business helper is only created when extras exist. Every later use of
            // createTaskFlowBusiness depends on this line.
            createTaskFlowBusiness = new CreateTaskFlowBusiness();
            if (bundle.containsKey("param")) {
                // "param" is an optional Serializable map. Each key below is applied on its own:
                // parent task, preset time, shared files, and linked bill.
                Map<String, Object> param = (Map<String, Object>) bundle.getSerializable("param");
                if(param.containsKey("related_task_flow_id")){
                   parentTaskFlowId = (long)param.get("related_task_flow_id");
                }
                if (param.containsKey("key_since")) {//获取到了指定时间；
                    Object time = param.get("key_since");
                    try {
                        // Unboxing from Object only succeeds for a Long. Example: an Integer value
                        // throws ClassCastException, and the catch sets both times to the current
                        // time.
                        mTaskFlowStartTime = (long) time;
                        mTaskFlowEndTime = (long) time;
                    } catch (Exception e) {
                        mTaskFlowStartTime = Calendar.getInstance().getTimeInMillis();
                        mTaskFlowEndTime = Calendar.getInstance().getTimeInMillis();
                    }
                    // The time labels are formatted again because the time may have changed since
                    // the default labels were drawn above.
                    String mNewStartShowTime = DateUtils.format(mTaskFlowStartTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
                    String mNewEndShowTime = DateUtils.format(mTaskFlowEndTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
                    mTaskFlowStarTimeLayout.setRightTextViewText(mNewStartShowTime + " " + DateUtils.dateStringToWeek(mNewStartShowTime));
                    mTaskFlowEndTimeLayout.setRightTextViewText(mNewEndShowTime + " " + DateUtils.dateStringToWeek(mNewEndShowTime));
                }

                if ((param.containsKey(FileShareActivity.SHARE_TYPE)) && (param.containsKey(FileShareActivity.FILE_LIST))) {
                    Object shareType = param.get(FileShareActivity.SHARE_TYPE);
                    Object fileArray = param.get(FileShareActivity.FILE_LIST);
                    // A share is applied only when its type is an Integer equal to the picture or
                    // file constant and the list is an ArrayList. Anything else is ignored.
                    if (shareType != null && (shareType instanceof Integer)) {
                        if (((Integer) shareType) == FileShareActivity.SHARE_TYPE_PICTURE) {
                            //来自分享图片;
                            if (fileArray != null && (fileArray instanceof ArrayList)) {
                                mLoadFileAndImageView.addPictureItemts((ArrayList) fileArray);
                            }
                        } else if (((Integer) shareType) == FileShareActivity.SHARE_TYPE_FILE) {
                            //来自分享文档、等文件;
                            if (fileArray != null && (fileArray instanceof ArrayList)) {
                                mLoadFileAndImageView.addFileItemts((ArrayList) fileArray);
                            }
                        }
                    }
                }

                if(param.containsKey("associate_bill_data")){
                    // Only the bill's id, number, object key and object id are kept. They are sent
                    // later as "source_bill_data".
                    ErpFlowModel flowModel = (ErpFlowModel) param.get("associate_bill_data");
                    isContractAssociateFlag = true;
                    contractAssociateJson = new JSONObject();
                    contractAssociateJson.put("source_bill_id",flowModel.getId());
                    contractAssociateJson.put("source_bill_no",flowModel.getBill_no());
                    contractAssociateJson.put("source_object_key",flowModel.getObject_key());
                    contractAssociateJson.put("source_object_id",flowModel.getObject_id());
                }
            }
            setText(mTaskFlowName);
            // Template loading only starts for a positive id. The local copy is drawn at once, and
            // the server request then refreshes it and checks for drafts.
            if (mTaskFlowId > 0) {
                getTaskFlowDataFromLocal();
                getTaskFlowDataFormService();
            }
            theAllDauState();
        }
        theShortMessageNotice();
        theShortEmailNotice();
    }

    /**
     * description : 从本地获取数据；
     */
    private void getTaskFlowDataFromLocal() {
        // The Realm lookup uses the id as a string. copyFromRealm makes an unmanaged copy, so
        // lTaskFlowModel can be used and changed outside the Realm instance.
        TaskFlowTemplate taskFlowTemplate = DbHandler.findById(TaskFlowTemplate.class, "id", mTaskFlowId + "");
        Realm realm = DbHandler.getRealm();
        TaskFlowTemplate mNewTaskFlowTemplate = taskFlowTemplate != null ? realm.copyFromRealm(taskFlowTemplate) : null;
        if (mNewTaskFlowTemplate != null) {
            lTaskFlowModel = mNewTaskFlowTemplate;
            //先渲染界面吧，天剑字段
            if (StringUtils.isNotBlank(mNewTaskFlowTemplate.getFields())) {
                // Fields and nodes are stored on the template as text. They are parsed here into
                // lists before being passed to the layouts.
                List<MyTaskFlowCustomerFields> mMyTaskFlowCustomerFieldses = createTaskFlowBusiness.getFileList(mNewTaskFlowTemplate.getFields());
                setmTaskFlowIdMoelLayout(mMyTaskFlowCustomerFieldses);
            }
            if (StringUtils.isNotBlank(mNewTaskFlowTemplate.getNodes())) {
                List<TaskFlowNodeModel> mTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(mNewTaskFlowTemplate.getNodes());
                setmTaskFlowNodesLayout(mTaskFlowNodeModels);
            }
        }
    }

    private void getTaskFlowDataFormService() {
        materialDialog = PromptManager.showMaterialLoadView(this);
        // Runs after the local render. On success the server template replaces lTaskFlowModel and
        // is saved to the database, and judgeCache then chooses between the draft and the
        // template.
        NetworkLayerApi.requestTaskFlowModel(createTaskFlowBusiness.getParameterList(mTaskFlowId), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    TaskFlowTemplate taskFlowTemplate = TaskFlowTemplateHelper.templatesWithDictionary(response);
                    if (taskFlowTemplate != null) {
                        lTaskFlowModel = taskFlowTemplate;
                        DbHandler.add(taskFlowTemplate);
                    }
                }
                // The loading dialog is hidden before judgeCache, because judgeCache may open a
                // confirmation dialog.
                PromptManager.hideMaterialLoadView(materialDialog);
                judgeCache();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure judgeCache is not called, so the screen keeps whatever the local copy
                // drew, or stays empty if there was no local copy.
                ToastUtils.showNetErrorToast();
                PromptManager.hideMaterialLoadView(materialDialog);
            }
        });
    }


    /**
     * description : 初始化字段
     */
    private void setmTaskFlowIdMoelLayout(List<MyTaskFlowCustomerFields> mTaskFlowIdMoeList) {
        // An empty or null list leaves the field layout untouched.
        if (CollectionUtils.isNotEmpty(mTaskFlowIdMoeList)) {
            mTaskFlowModelLayout.setNavigationActivity(CreateTaskFlowActivity.this, null);
            MyTaskFlowCustomerFields pTaskFlowFieldModel = new MyTaskFlowCustomerFields();
            // A type-12 field is added to the end of the caller's list before inflating, so the
            // list given in grows by one item each call.
            pTaskFlowFieldModel.setType(12);
            mTaskFlowIdMoeList.add(pTaskFlowFieldModel);
            mTaskFlowModelLayout.inflaterLayoutFromFields(mTaskFlowIdMoeList, 0, CreateTaskFlowLayout.FieldsType.NEW_TASK_FLOW, -1);
        }
    }

    /**
     * description :初始化 步骤控件
     */
    private void setmTaskFlowNodesLayout(List<TaskFlowNodeModel> mTaskFlowNodeList) {
        if (CollectionUtils.isNotEmpty(mTaskFlowNodeList)) {
            // Existing node views are removed first, so rendering again from the server copy or a
            // draft does not repeat the stages.
            mTaskFlowNodesLayout.removeAllViews();
            mTaskFlowNodesLayout.setNavigationActivity(this, null);
            mTaskFlowNodesLayout.inflaterLayoutFromNodes(mTaskFlowNodeList);
        }
    }

    /**
     * 描述:点击后的全天
     */
    private void mAllDayClick() {
        // Turning all-day off switches to the five-column minute format. Turning it on goes back
        // to three columns and the date only. The stored millisecond values are kept either way;
        // only the labels change.
        if (mIsAllDay) {
            mIsAllDay = false;
            String formateYmdhm = "yyyy年M月d日 HH:mm";
            mColNum = 5;
            String mStartTimeShow = DateUtils.format(mTaskFlowStartTime, formateYmdhm);
            String mEndTimeShow = DateUtils.format(mTaskFlowEndTime, formateYmdhm);
            mTaskFlowStarTimeLayout.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
            mTaskFlowEndTimeLayout.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
        } else {
            mIsAllDay = true;
            mColNum = 3;
            String formateYmdhm = "yyyy年M月d日";
            String mStartTimeShow = DateUtils.format(mTaskFlowStartTime, formateYmdhm);
            String mEndTimeShow = DateUtils.format(mTaskFlowEndTime, formateYmdhm);
            mTaskFlowStarTimeLayout.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
            mTaskFlowEndTimeLayout.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
        }

    }

    /**
     * 描述:根据全天判断日期条目显示状态
     */
    private void theAllDauState() {
        if (mIsAllDay) {
            mTaskFlowDayIV.setImageResource(R.mipmap.whole_day_yes);
        } else {
            mTaskFlowDayIV.setImageResource(R.mipmap.whole_day_no);
        }
    }

    /**
     * 描述：选择时间时候的回调
     */
    WheelViewHelper.SelectCallBack mStartTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // The picked text is parsed with the pattern for the current column mode. Both must
            // agree, or the wheel string will not match the pattern.
            mTaskFlowStartTime = DateUtils.getLongDateTime(mTimeStr, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
            mTaskFlowStarTimeLayout.setRightTextViewText(mTimeStr + " " + DateUtils.dateStringToWeek(mTimeStr));
            // true tells the clamp that the start changed.
            setTaskSelectTime(true);
        }

        @Override
        public void dismissCallBack() {

        }
    };

    WheelViewHelper.SelectCallBack mEndTimeCallBack = new WheelViewHelper.SelectCallBack() {
        @Override
        public void callback(String mTimeStr, int selectIndex) {
            // Parsed the same way as the start. false tells the clamp that the end changed.
            mTaskFlowEndTime = DateUtils.getLongDateTime(mTimeStr, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
            mTaskFlowEndTimeLayout.setRightTextViewText(mTimeStr + " " + DateUtils.dateStringToWeek(mTimeStr));
            setTaskSelectTime(false);
        }

        @Override
        public void dismissCallBack() {

        }
    };

    /**
     * Keeps the start no later than the end by moving the other side. Example: start 10:00 and end
     * 11:00, and the user sets the end to 09:00. The end is now before the start, so the start
     * also becomes 09:00 and its label is redrawn.
     */
    public void setTaskSelectTime(boolean isStartTime) {
        if (isStartTime) {
            if (mTaskFlowStartTime > mTaskFlowEndTime) {
                mTaskFlowEndTime = mTaskFlowStartTime;
                String mShowTime = DateUtils.format(mTaskFlowEndTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
                mTaskFlowEndTimeLayout.setRightTextViewText(mShowTime + " " + DateUtils.dateStringToWeek(mShowTime));
            }
        } else {
            if (mTaskFlowEndTime < mTaskFlowStartTime) {
                mTaskFlowStartTime = mTaskFlowEndTime;
                String mShowTime = DateUtils.format(mTaskFlowStartTime, (mColNum == 3) ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm");
                mTaskFlowStarTimeLayout.setRightTextViewText(mShowTime + " " + DateUtils.dateStringToWeek(mShowTime));
            }
        }
    }


    /**
     * 描述：完成提交之后的操作
     */
    private void sendTaskFlow() {
        // The progress dialog is held in a final local so that both callbacks can close it.
        final MaterialDialog mMaterialDialog = PromptManager.showIndeterminateProgressDialog(this, getResources().getString(R.string.dialog_is_sending));
        Map<String, Object> sendParameter = getStringObjectMap();
        // The attachments from mLoadFileAndImageView go in the same request as the form
        // parameters.
        NetworkLayerApi.requestSendTaskFlow(mLoadFileAndImageView.getFileItems(), sendParameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(mMaterialDialog);
                ToastUtils.showShort(getString(R.string.is_create_success));
                // Posts event 800001 so other screens listening on the bus can refresh. Then the
                // draft this screen came from is deleted, using draftId, and the screen closes.
                EventBusBean refreshTaskFlowEventBean = new EventBusBean(800001);//刷新我的任务的eventBus
                EventBusUtils.post(refreshTaskFlowEventBean);

                DraftHelper.deleteDraftModel(draftId);
                CreateTaskFlowActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the screen stays open with all input kept, so the user can try again.
                PromptManager.dismissDialog(mMaterialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    private Map<String, Object> getStringObjectMap() {
        // Times are sent as whole seconds. Example: 1700000000123 ms becomes 1700000000 s, which
        // IntegerUtils.parse turns into an int.
        long milliStartTimeToSec = mTaskFlowStartTime / 1000;
        int startDay = IntegerUtils.parse(milliStartTimeToSec);

        long milliEndTimeToSec = mTaskFlowEndTime / 1000;
        int endDay = IntegerUtils.parse(milliEndTimeToSec);

        // The business helper builds the base map from the template id, nodes, fields, all-day
        // flag, times and the three assignee lists. The optional keys are added after it.
        Map<String, Object> sendParameter = createTaskFlowBusiness.getFormSendParameter(mTaskFlowId, mSendsNodeValue, mSendsFieldValue, mIsAllDay, startDay, endDay, assign_users_user, assign_users_group, assign_users_org);
        if (mIsMessageAlert) {
            // SMS and email are only added when on, so a false value is sent by leaving the key
            // out.
            sendParameter.put("send_sms", String.valueOf(mIsMessageAlert));
        }
        if (mIsEmailAlert) {
            sendParameter.put("send_email", String.valueOf(mIsEmailAlert));
        }
        if(parentTaskFlowId>0){
            sendParameter.put("parent",parentTaskFlowId);
        }
        if(isContractAssociateFlag){
            // The bill data is sent as a JSON string, not as a nested object.
            sendParameter.put("source_bill_data",contractAssociateJson.toString());
        }
        return sendParameter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The field layout's request code changes, so it is compared first. After each handled
            // result it is raised by one, so the next pick uses a new code.
            if ((requestCode == mTaskFlowModelLayout.getRequestCodeRandom())) {
                mTaskFlowModelLayout.onActivityResult(requestCode, resultCode, data);
                mTaskFlowModelLayout.setRequestCodeRandom(mTaskFlowModelLayout.getRequestCodeRandom() + 1);//下标+1

            } else if (requestCode == 102 || requestCode == 103 || requestCode == 101 || requestCode == 104) {//添加文件回来；添加图片回来，添加拍照回来
                mTaskFlowModelLayout.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 216) {
                mTaskFlowNodesLayout.onActivityResout(requestCode, resultCode, data);
            } else if (requestCode == REQUEST_CODE_TASK_FLOW_FORWARD) {
                // A forward result updates three things: the saved selection, the three assignee
                // id lists, and the summary text on the row.
                mForwardAllDataBack = (Map<Integer, LinkedHashMap<Long, String>>) data.getSerializableExtra("extra.param.obj.key");// 指派人分组的回调
                getSendParameter(mForwardAllDataBack);
                mTaskFLowForwardLayout.setRightTextViewText(createTaskFlowBusiness.getSelectUserFormations(mForwardAllDataBack));
            }
        }

        // Draft restore is checked outside the null-data branch. It reads the draft from the
        // application object, not from the Intent, so it runs even when data is null.
        if (resultCode == RESULT_OK && requestCode == 232) {    //如果是需要草稿箱的时候
            DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();

            if (draftModel != null) {
                draftId = draftModel.getId();
                String valueStr = draftModel.getmValueString();
                JSONObject jsonObject = null;
                com.alibaba.fastjson.JSONArray draftValueArray = null;

                if (valueStr != null) {

                    try {
                        // A draft is normally a JSON object whose "filed_item" array holds the
                        // field values. If it cannot be read as an object, the whole string is
                        // read as a bare array and the other settings are left empty.
                        jsonObject = JSONArray.parseObject(valueStr);
                        draftValueArray = jsonObject.getJSONArray("filed_item");
                    } catch (Exception e) {
                        jsonObject = new JSONObject();
                        draftValueArray = JSON.parseArray(valueStr);
                    }

                    // The field list is parsed from the template again, so draft values go onto
                    // fresh template fields and not onto the fields already on screen.
                    List<MyTaskFlowCustomerFields> fileList = createTaskFlowBusiness.getFileList(lTaskFlowModel.getFields());
                    long id;
                    String value;
                    if (CollectionUtils.isNotEmpty(fileList) && draftValueArray != null) {
                        int draftValueSize = draftValueArray.size();
                        // Each draft entry sets the value of the first template field with the
                        // same field_id. Entries with no matching field are skipped.
                        for (int i = 0; i < draftValueSize; i++) {
                            JSONObject draftObject = draftValueArray.getJSONObject(i);
                            id = draftObject.getLongValue("id");
                            value = draftObject.getString("value");
                            for (MyTaskFlowCustomerFields myTaskFlowCustomerFields : fileList) {
                                if (myTaskFlowCustomerFields.getField_id() == id) {
                                    myTaskFlowCustomerFields.setValue(value);
                                    break;
                                }
                            }

                        }
                    }

                    setmTaskFlowIdMoelLayout(fileList);
                    if (StringUtils.isNotBlank(lTaskFlowModel.getNodes())) {
                        List<TaskFlowNodeModel> mTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(lTaskFlowModel.getNodes());

                        setmTaskFlowNodesLayout(mTaskFlowNodeModels);
                    }

                    // An empty object from the fallback path makes initDraftOtherParam skip
                    // everything, so the times and toggles keep their current values.
                    initDraftOtherParam(jsonObject);
                }
            }
        }


    }

    /**
     * description : 初始化草稿箱的其他参数；
     */
    private void initDraftOtherParam(JSONObject jsonObject) {
        // Restores the all-day flag, the times, the two notification toggles and the linked bill
        // from the saved parameters. An empty object changes nothing.
        if (jsonObject != null && jsonObject.size() != 0) {
            mIsAllDay = jsonObject.getBooleanValue("is_whole");
            theAllDauState();
            // "startdate" and "enddate" are in seconds, so they are multiplied by 1000 to get
            // milliseconds.
            mTaskFlowStartTime = jsonObject.getLongValue("startdate") * 1000;
            mTaskFlowEndTime = jsonObject.getLongValue("enddate") * 1000;
            // mColNum is set again here so that later pickers and parsing use the same format as
            // the restored all-day flag.
            if (!mIsAllDay) {
                String formateYmdhm = "yyyy年M月d日 HH:mm";
                mColNum = 5;
                String mStartTimeShow = DateUtils.format(mTaskFlowStartTime, formateYmdhm);
                String mEndTimeShow = DateUtils.format(mTaskFlowEndTime, formateYmdhm);
                mTaskFlowStarTimeLayout.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
                mTaskFlowEndTimeLayout.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
            } else {
                mColNum = 3;
                String formateYmdhm = "yyyy年M月d日";
                String mStartTimeShow = DateUtils.format(mTaskFlowStartTime, formateYmdhm);
                String mEndTimeShow = DateUtils.format(mTaskFlowEndTime, formateYmdhm);
                mTaskFlowStarTimeLayout.setRightTextViewText(mStartTimeShow + " " + DateUtils.dateStringToWeek(mStartTimeShow));
                mTaskFlowEndTimeLayout.setRightTextViewText(mEndTimeShow + " " + DateUtils.dateStringToWeek(mEndTimeShow));
            }
            mIsMessageAlert = jsonObject.getBooleanValue("send_sms");
            mIsEmailAlert = jsonObject.getBooleanValue("send_email");
            theShortMessageNotice();
            theShortEmailNotice();
            // The linked bill is restored only when the draft has it. Without it, the flag keeps
            // the value from the launch parameters.
            if(jsonObject.containsKey("source_bill_data")){
                contractAssociateJson = jsonObject.getJSONObject("source_bill_data");
                isContractAssociateFlag = true;
            }
        }



    }


    /**
     * description :解析指派人选择结果
     */
    private void getSendParameter(Map<Integer, LinkedHashMap<Long, String>> mHasSelectAllData) {
        // Only categories present in the map are assigned. A category missing from the map leaves
        // its list as it was from an earlier selection, and keys other than 0, 1 and 2 are
        // ignored.
        if (mHasSelectAllData != null) {
            Set<Integer> key = mHasSelectAllData.keySet();
            Iterator<Integer> iterator = key.iterator();
            int mItemKey;
            HashMap<Long, String> mItemData;
            while (iterator.hasNext()) {
                mItemKey = iterator.next();
                mItemData = mHasSelectAllData.get(mItemKey);
                switch (mItemKey) {
                    case 0://组
                        assign_users_group = createTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    case 1://组织
                        assign_users_org = createTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                    case 2://人
                        assign_users_user = createTaskFlowBusiness.getMapKeys(mItemData);
                        break;
                }
            }
        }
    }

    /**
     * 存草稿箱
     */
    private void initDraftData() {
        // Nothing is saved when the field layout returns null. This local list is used for
        // "filed_item", but getStringObjectMap reads the field copies.
        List<SendTaskFlowFieldModel> mSendsFieldValue = mTaskFlowModelLayout.getSendFieldsValue();
        JSONObject object = new JSONObject();
        if (mSendsFieldValue != null) {
            JSONArray jsonArray = new JSONArray();

            for (SendTaskFlowFieldModel sendTaskFlowFieldModel : mSendsFieldValue) {
                JSONObject sendObject = new JSONObject();
                sendObject.put("id", sendTaskFlowFieldModel.getField_id());
                sendObject.put("value", sendTaskFlowFieldModel.getValue());
                jsonArray.add(sendObject);
            }

            Map<String, Object> sendParameter = getStringObjectMap();
            object.put("filed_item", jsonArray);
            // The "filed_item" array and all send parameters go into one object. The restore code
            // in onActivityResult and initDraftOtherParam expects exactly this shape.
            object.putAll(sendParameter);
            // Saved with draftId, so editing a restored draft reuses its id, while a new draft
            // starts from 0.
            DraftHelper.draftDictionary(draftId, mTaskFlowId, mTaskFlowName, object.toJSONString(), DraftHelper.DraFtType.taskFlow);
        }
    }

    /**
     * 描述 ：判断是否有草稿，有则提示是否使用草稿，否则直接按模板渲染
     */
    private void judgeCache() {
       // Called only after the server template has arrived. When a draft exists for this template
       // id, the user chooses between the draft and a fresh form.
       if (DraftHelper.compareDraftData(DraftHelper.DraFtType.taskFlow, mTaskFlowId)) {
            PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_create_task_no_task_flow), new OnDialogClickInvoke() {
                @Override
                public void onPositiveInvoke() {
                    // Hands off to DraftHelper.stagMessage for the draft flow. The restore handled
                    // in onActivityResult takes a result with request code 232.
                    DraftHelper.stagMessage(CreateTaskFlowActivity.this, DraftHelper.DraFtType.taskFlow, mTaskFlowId);
                }

                @Override
                public void onNegativeInvoke() {
                    // Declining the draft renders the template just as the no-draft branch below
                    // does, so the two branches stay the same.
                    if (lTaskFlowModel != null) {

                        if (StringUtils.isNotBlank(lTaskFlowModel.getFields())) {
                            List<MyTaskFlowCustomerFields> mMyTaskFlowCustomerFieldses = createTaskFlowBusiness.getFileList(lTaskFlowModel.getFields());

                            setmTaskFlowIdMoelLayout(mMyTaskFlowCustomerFieldses);
                        }
                        if (StringUtils.isNotBlank(lTaskFlowModel.getNodes())) {
                            List<TaskFlowNodeModel> mTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(lTaskFlowModel.getNodes());

                            setmTaskFlowNodesLayout(mTaskFlowNodeModels);
                        }
                    }
                }
            });
        } else {
            if (lTaskFlowModel != null) {
                if (StringUtils.isNotBlank(lTaskFlowModel.getFields())) {
                    List<MyTaskFlowCustomerFields> mMyTaskFlowCustomerFieldses = createTaskFlowBusiness.getFileList(lTaskFlowModel.getFields());
                    setmTaskFlowIdMoelLayout(mMyTaskFlowCustomerFieldses);
                }
                if (StringUtils.isNotBlank(lTaskFlowModel.getNodes())) {
                    List<TaskFlowNodeModel> mTaskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDictionary(lTaskFlowModel.getNodes());
                    setmTaskFlowNodesLayout(mTaskFlowNodeModels);
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is hidden whenever the screen pauses, for example when a picker opens
        // or the screen closes.
        KeyBoardUtils.hideInputManager(this);
    }

}
