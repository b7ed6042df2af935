/*
 * Screen for creating, editing or resuming a draft of a daily, weekly or monthly work plan, acting
 * as the view for CreateWorkPlanPersenter. Launch extras set the plan type, the period and any
 * shared files. The presenter then calls showWorkPlan, which either fills the form from an
 * existing plan or starts an empty one. Field values live in activity fields (plan type flag, time
 * bounds, receiver id, copy users, linked business/customer/project ids, linked task and task-flow
 * ids). Pickers update these fields in onActivityResult. On submit, the presenter calls
 * checkPostParam and prepareParams to turn them into request parameters. closeActivity finishes
 * the screen and removes the draft it came from.
 */
package com.jw.iworker.module.workplan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseMvpActivity;
import com.jw.iworker.module.ppc.PPCUtils;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.ppc.bean.ProjectPassModel;
import com.jw.iworker.module.publicModule.ui.SelectAtPeopleActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.bean.Parameter;
import com.jw.iworker.module.task.ui.TaskListSelectActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowSelectActivity;
import com.jw.iworker.module.upload.FileShareActivity;
import com.jw.iworker.module.workplan.bean.BaseWorkPlanSetting;
import com.jw.iworker.module.workplan.bean.PlanPostRelations;
import com.jw.iworker.module.workplan.bean.Template;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestionTemplate;
import com.jw.iworker.module.workplan.contract.CreateWorkPlanView;
import com.jw.iworker.module.workplan.model.WorkPlanModelDataProcess;
import com.jw.iworker.module.workplan.presenter.CreateWorkPlanPersenter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.wheel.WheelViewHelper;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.LoadFileAndImageView;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * MVP view: the presenter drives loading and submission, while this class owns widgets and form
 * state.
 */
public class CreateWorkPlanActivity extends BaseMvpActivity<CreateWorkPlanPersenter> implements CreateWorkPlanView, View.OnClickListener {


    /**
     * 模板问题布局
     */
    private LinearLayout mTemplateLayout;
    /**
     * Holds the business, customer and project rows; it is cleared in showWorkPlan before those
     * rows are rebuilt.
     */
    private LinearLayout mRelationLayout;
    private ContentRelativeLayout mCreateWorkPlanDate;
    private ContentRelativeLayout mCopyToUserLayout;
    private ContentRelativeLayout mSendToUserLayout;
    private ContentRelativeLayout mAssociatedTaskLayout;
    private ContentRelativeLayout mAssociatedTaskFlowLayout;
    private TextView mTodayTextView;
    private TextView mWeekTextView;
    private TextView mMonthTextView;
    private LoadFileAndImageView mAttachFileLayout;
    /**
     * Template item to its input widget; the LinkedHashMap keeps insertion order, so validation
     * and question serialisation walk items in the order they were added.
     */
    Map<Template, AtEditText> templateQuestion = new LinkedHashMap<>();
    private List<WorkPlanQuestionTemplate> workPlanQuestionTemplates = null;

    /**
     * Candidate receiver ids from the presenter, passed to the receiver picker.
     */
    private long[] mSendToUserIds;
    /**
     * Chosen receiver id; 0 means none, and checkPostParam refuses to submit in that case.
     */
    private long mSendToUser = 0;
    /**
     * Period bounds in milliseconds; prepareParams divides them by 1000 to send seconds.
     */
    private long mStartTime;
    private long mEndTime;
    private WheelViewHelper mStartTimeHelper;
    /**
     * Linked record ids; 0 means none, and prepareParams only sends ids greater than 0.
     */
    private long projectID = 0;
    private long customerID = 0;
    private long businessID = 0;
    /**
     * Plan type: 1 day, 2 week, 3 month, as mapped from the launch "type" extra and the three type
     * buttons.
     */
    private int flag = 1;
    /**
     * Id of the plan being edited; stays 0 when no id extra is given, and only a positive value
     * adds post_id and attach_ids to the request.
     */
    private long workPlanId;
    /**
     * Replaced wholesale by picker results, but extended by initRelationTaskLayout.
     */
    private List<Long> taskFlowIds;
    private List<Long> taskIds;
    /**
     * Copy-to user ids, kept alongside mHasSelectUser, which maps the same ids to display names.
     */
    List<Long> copyUserIds = new ArrayList<>();
    /**
     * Null until the first copy-user update creates it.
     */
    HashMap<Long, String> mHasSelectUser = null;
    /**
     * Picker request codes; onActivityResult also matches the literal codes 161, 215 and 232, so
     * these values must stay distinct from those.
     */
    private static final int RQ_CODE_BUSINESS = 101;
    private static final int RQ_CODE_CUSTOMER = 102;
    private static final int RQ_CODE_PROJECT = 103;
    private static final int RQ_CODE_TASK = 104;
    private static final int RQ_CODE_TASK_FLOW = 105;
    /**
     * Id of the draft this form came from; 0 means none, and only a positive id is deleted after a
     * successful send.
     */
    private long mDraftTagId = 0;
    /**
     * Read by the submit button when it is clicked, so a later change (such as loading a draft)
     * affects how the plan is sent.
     */
    private boolean isEdit = false;

    /**
     * Rows created by initPpcLayout; onActivityResult writes picker results into them, so a row
     * must have been built before its picker returns.
     */
    private ContentRelativeLayout mProjectLayout;
    private ContentRelativeLayout mCustomerLayout;
    private ContentRelativeLayout mBusinessLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.CreateWorkPlanActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_work_plan;
    }

    @Override
    protected void initView() {
        mTemplateLayout = getViewById(R.id.content_ll);
        mRelationLayout = getViewById(R.id.relation_content_ll);
        mCreateWorkPlanDate = getViewById(R.id.date_crl);
        mCopyToUserLayout = getViewById(R.id.copy_to_user_crl);
        mSendToUserLayout = getViewById(R.id.send_to_user_crl);

        mAssociatedTaskLayout = getViewById(R.id.work_plan_associated_task_layout);
        mAssociatedTaskFlowLayout = getViewById(R.id.work_plan_associated_task_flow_layout);
        mTodayTextView = getViewById(R.id.work_plan_type_day_btn);
        mWeekTextView = getViewById(R.id.work_plan_type_week_btn);
        mMonthTextView = getViewById(R.id.work_plan_type_month_btn);
        mAttachFileLayout = getViewById(R.id.loadfile);
    }

    @Override
    protected void initEvent() {
        // The attachment widget is bound to this activity, which later forwards every activity
        // result to it.
        mAttachFileLayout.bindActivity(this);
        mCreateWorkPlanDate.setOnClickListener(this);
        mCopyToUserLayout.setOnClickListener(this);
        mSendToUserLayout.setOnClickListener(this);
        mTodayTextView.setOnClickListener(this);
        mWeekTextView.setOnClickListener(this);
        mMonthTextView.setOnClickListener(this);
        mAssociatedTaskLayout.setOnClickListener(this);
        mAssociatedTaskFlowLayout.setOnClickListener(this);
    }

    /**
     * Reads launch extras into form state, then asks the presenter for receiver candidates and for
     * the post to show.
     */
    @Override
    protected void initData() {
        taskFlowIds = new ArrayList<>();
        taskIds = new ArrayList<>();
        // Both bounds default to the current instant until a "key_since" extra or the presenter
        // changes them.
        mStartTime = System.currentTimeMillis();
        mEndTime = System.currentTimeMillis();

        Intent intent = getIntent();
        // Unknown type strings leave flag at its default of 1 (day).
        if (intent.hasExtra("type")) {
            String workPlanType = getIntent().getStringExtra("type");
            if (workPlanType.equals("new_workplan_day"))
                flag = 1;
            else if (workPlanType.equals("new_workplan_week"))
                flag = 2;
            else if (workPlanType.equals("new_workplan_month"))
                flag = 3;
        }

        if (intent.hasExtra("key_since")) {
            // The given instant is widened to the whole day containing it, from start-of-day to
            // end-of-day.
            mStartTime = DateUtils.getStartTimeOfDate(intent.getLongExtra("key_since", Calendar.getInstance().getTimeInMillis()));
            mEndTime = DateUtils.getEndTimeOfDate(intent.getLongExtra("key_since", Calendar.getInstance().getTimeInMillis()));
        }

        if (intent.hasExtra("extra.param.id.key")) {
            workPlanId = intent.getLongExtra("extra.param.id.key", 0);
        }

        // Shared files arrive as a serialized list; share type 1 adds them as pictures, 2 as
        // files, and any other type ignores them.
        if (intent.hasExtra(FileShareActivity.FILE_LIST)) {
            @SuppressWarnings("unchecked")
            List<FileItem> fileItems = (ArrayList<FileItem>) intent.getSerializableExtra(FileShareActivity.FILE_LIST);
            int shareType = intent.getIntExtra(FileShareActivity.SHARE_TYPE, 0);
            if (CollectionUtils.isNotEmpty(fileItems) && shareType >= 0) {
                if (shareType == 1) {
                    mAttachFileLayout.addPictureItemts(fileItems);
                } else if (shareType == 2) {
                    mAttachFileLayout.addFileItemts(fileItems);
                }
            }
        }

        mSendToUserIds = getPresenter().getSendToUserIds();
        // With no id extra this passes 0, so the presenter is asked for the post with workPlanId
        // still 0.
        getPresenter().getShowPost(workPlanId);
    }

    @Override
    protected CreateWorkPlanPersenter loadPresenter() {
        return new CreateWorkPlanPersenter(this, new WorkPlanModelDataProcess());
    }


    /**
     * Sets up the title bar and then fills the form, either from myWorkPlan when editing or
     * loading a draft, or empty for a new plan. Called by the presenter and again when a draft is
     * picked.
     */
    @Override
    public void showWorkPlan(boolean mIsEdit, MyWorkPlan myWorkPlan, boolean isDraft) {
        isEdit = mIsEdit;
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateWorkPlanActivity.this.finish();
            }
        });
        setRightText(R.string.is_ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                // isEdit is read at click time, so a draft that flipped it to false is submitted
                // as a new plan.
                getPresenter().sendPost(isEdit);
            }
        });
        // Cleared so that rows from an earlier call are not stacked on the rebuilt ones.
        if (null != mRelationLayout) {
            mRelationLayout.removeAllViews();
        }

        if (isEdit && null != myWorkPlan) {


            // Type and bounds come from the stored plan, whose dates are converted from doubles to
            // long milliseconds.
            flag = myWorkPlan.getPlan_type();
            mStartTime = DateUtils.mDoubletoLong(myWorkPlan.getStart_date());
            mEndTime = DateUtils.mDoubletoLong(myWorkPlan.getEnd_date());
            // The rest of the form is filled inside this callback, once template settings for the
            // plan type are available as data.
            getPresenter().initTemplateData(flag, new CallBack<BaseWorkPlanSetting>() {
                @Override
                public void callBack(BaseWorkPlanSetting data) {
                    // A draft is shown as a new plan: the title switches to create, and without a
                    // template its stored text goes into a single input.
                    if (isDraft) {
                        isEdit = false;
                        setText(R.string.is_create_workPlan);
                        if (!getPresenter().hasTemplate()) {
                            mTemplateLayout.removeAllViews();
                            AtEditText atEditText = new AtEditText(activity);
                            atEditText.setEditText(myWorkPlan.getText());

                            EditText editTextView = atEditText.getEditTextView();
                            editTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                            mTemplateLayout.addView(atEditText, 0);
                        }
                    } else {
                        // A real edit keeps edit mode, and the presenter rebuilds the answered
                        // template questions from the parsed stored questions and the text.
                        setText(R.string.is_edit_workPlan);
                        getPresenter().
                                updateWorkPlanQuestion(mTemplateLayout, WorkPlanHelper.parse(myWorkPlan.getQuestions()), myWorkPlan.getText());
                    }

                    MyBusiness myBusiness = myWorkPlan.getBusiness();
                    MyCustomer myCustomer = myWorkPlan.getCustomer();
                    MyProject myProject = myWorkPlan.getProject();
                    // Each business, customer or project row appears only when the settings enable
                    // it and the module is visible. With no linked record it shows "无" with id 0,
                    // so no id is sent.
                    if (data.isShow_business() && PermissionUtils.isModuleVisible("customer.business.disable")) {
                        if (null != myBusiness) {
                            initPpcLayout(myBusiness.getBusiness_name(), myBusiness.getId(), 13);
                        } else {
                            initPpcLayout("无", 0, 13);
                        }
                    }
                    if (data.isShow_customer() && PermissionUtils.isModuleVisible("customer.status.disable")) {
                        if (null != myCustomer) {
                            initPpcLayout(myCustomer.getCustomer_name(), myCustomer.getId(), 4);
                        } else {
                            initPpcLayout("无", 0, 4);
                        }
                    }
                    if (data.isShow_project() && PermissionUtils.isModuleVisible("project.status.disable")) {
                        if (null != myProject) {
                            initPpcLayout(myProject.getProject_name(), myProject.getId(), 5);
                        } else {
                            initPpcLayout("无", 0, 5);
                        }
                    }
                    String postRelation = myWorkPlan.getPost_relations();
                    // When relations exist, visible task and task-flow rows are first shown with
                    // empty lists and then filled from each relation entry typed "TASK" or
                    // "TASKFLOW".
                    if (StringUtils.isNotBlank(postRelation)) {
                        if (data.isShow_task() && PermissionUtils.isModuleVisible("schedule.task.disable")) {
                            initRelationTaskLayout(true, new ArrayList<>());
                        }
                        if (data.isShow_taskflow() && PermissionUtils.isModuleVisible("flow.taskflow.disable")) {
                            initRelationTaskFlowLayout(true, new ArrayList<>());
                        }
                        List<PlanPostRelations> list = WorkPlanHelper.postRelationsWithDic(postRelation);
                        if (null != list) {
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                PlanPostRelations planPostRelations = list.get(i);
                                if (null != planPostRelations && planPostRelations.getType().equals("TASK")) {
                                    String ids = planPostRelations.getPost_ids();
                                    List<Long> idsList = getRetiaonIds(ids);
                                    if (null != idsList && data.isShow_task() && PermissionUtils.isModuleVisible("schedule.task.disable")) {
                                        // initRelationTaskLayout appends, so several TASK entries
                                        // add up in taskIds.
                                        initRelationTaskLayout(true, idsList);
                                    }
                                }
                                if (null != planPostRelations && planPostRelations.getType().equals("TASKFLOW")) {
                                    String ids = planPostRelations.getPost_ids();
                                    List<Long> idsList = getRetiaonIds(ids);
                                    if (null != idsList && data.isShow_taskflow() && PermissionUtils.isModuleVisible("flow.taskflow.disable")) {
                                        // initRelationTaskFlowLayout replaces taskFlowIds, so only
                                        // the last TASKFLOW entry's ids remain.
                                        initRelationTaskFlowLayout(true, idsList);
                                    }
                                }
                            }
                        }
                    } else {
                        if (data.isShow_task() && PermissionUtils.isModuleVisible("schedule.task.disable")) {
                            initRelationTaskLayout(true, new ArrayList<>());
                        }
                        if (data.isShow_taskflow() && PermissionUtils.isModuleVisible("flow.taskflow.disable")) {
                            initRelationTaskFlowLayout(true, new ArrayList<>());
                        }
                    }
                    // The stored evaluating user becomes the receiver, which sets mSendToUser.
                    if (null != myWorkPlan.getEvaluate_user()) {
                        initSendToUserLayout(myWorkPlan.getEvaluate_user().getName(), myWorkPlan.getEvaluate_user().getId());
                    }
                    mAttachFileLayout.addFiles(myWorkPlan.getFiles());
                    mAttachFileLayout.addPictures(myWorkPlan.getPictures());

                    // Merges stored copy users into the current selection, skipping ids already
                    // present.
                    updateCopyUser(myWorkPlan.getCopy_to_users());
                }
            });
        } else {//新建模式；
            setText(R.string.is_create_workPlan);
            // Only new plans get the staging button.
            setTagine();
            // When DraftHelper reports a work-plan draft, the user is prompted; confirming opens
            // the draft list, and declining does nothing.
            if (DraftHelper.compareDraftData(DraftHelper.DraFtType.workerPlan)) {

                PromptManager.showMessageWithBtnDialog(this, getString(R.string.is_well_notify), getString(R.string.is_create_worker_plan_no_send), new OnDialogClickInvoke() {
                    @Override
                    public void onPositiveInvoke() {
                        stagMessage();
                    }

                    @Override
                    public void onNegativeInvoke() {

                    }
                });
            }
            // The null callback means a new plan only loads template settings, with nothing filled
            // from a stored plan.
            getPresenter().initTemplateData(flag, null);
        }
        // Runs for both modes after flag is settled, so the highlighted type button matches the
        // plan.
        switchWorkPlanType();
        getPresenter().showTime(flag, mStartTime, mEndTime);
    }

    /**
     * 解析关联ID的JSON数组，空串返回null
     */
    private List<Long> getRetiaonIds(String relationIds) {
        // Parses a JSON array such as "[12,34]" into [12, 34]. Each element goes through toString
        // and Long.parseLong. A JSONException stops parsing but keeps the ids already added.
        List<Long> retiaonIdList = null;
        if (StringUtils.isNotBlank(relationIds)) {
            retiaonIdList = new ArrayList<>();
            JSONArray linkJsonArray = null;
            try {
                linkJsonArray = new JSONArray(relationIds);
                int idSize = linkJsonArray.length();
                for (int index = 0; index < idSize; index++) {
                    Long linkId = Long.parseLong(linkJsonArray.get(index).toString());
                    retiaonIdList.add(linkId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return retiaonIdList;
    }

    /**
     * 跳转草稿箱
     */
    private void stagMessage() {
        // The result comes back under request code 232, handled at the end of onActivityResult.
        Intent intent = new Intent(CreateWorkPlanActivity.this, DraftListActivity.class);
        intent.putExtra("draft_type", DraftHelper.DraFtType.workerPlan);
        startActivityForResult(intent, 232);
    }

    /**
     * Adds a title-bar staging action that saves the form as a draft, passing the current draft id
     * so the presenter can update that draft.
     */
    private void setTagine() {
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_staging));
                getPresenter().draftDictionary(mDraftTagId);//草稿箱暂存
            }
        });
    }

    /**
     * 模板展示
     *
     * @param hasTemplate 是否有模板
     * @param workPlanQuestionTemplates 模板数据集
     */
    @Override
    public void showWorkPlanTeemplate(boolean hasTemplate, List<WorkPlanQuestionTemplate> workPlanQuestionTemplates) {
        // The input area is always rebuilt; with a template each question view is produced by the
        // presenter, otherwise one empty free-text input is added.
        mTemplateLayout.removeAllViews();
        if (hasTemplate) {
            // Entries come back through addValueToTemplateQuest, so the map is emptied first to
            // drop widgets from the previous template.
            templateQuestion.clear();
            this.workPlanQuestionTemplates = workPlanQuestionTemplates;
            if (null != this.workPlanQuestionTemplates) {
                for (WorkPlanQuestionTemplate workPlanQuestionTemplate : this.workPlanQuestionTemplates) {
                    getPresenter().showTemplateView(mTemplateLayout, workPlanQuestionTemplate);
                }
            }

        } else {
            addInputView("");
        }
    }

    @Override
    public boolean checkPostParam(boolean hasTemplate) {
        boolean isCanSend = false;
        if (hasTemplate) {
            Set<Template> mWorkPlanKeySet = templateQuestion.keySet();
            Iterator<Template> iterator = mWorkPlanKeySet.iterator();
            while (iterator.hasNext()) {
                Template mWorkPlanItem = iterator.next();
                if ((null != mWorkPlanItem && mWorkPlanItem.getState() == 1) && StringUtils.isBlank(templateQuestion.get(mWorkPlanItem).getEditText())) {
                    ToastUtils.showShort(getString(R.string.is_plz_input_needed_field));
                    return isCanSend;
                }
            }
        } else {
            // Any exception while reading the first child, such as an empty layout, counts as
            // invalid input without a toast.
            try {
                if (StringUtils.isBlank(((AtEditText) mTemplateLayout.getChildAt(0)).getEditText())) {
                    ToastUtils.showShort(getString(R.string.is_plz_input_content));
                    return isCanSend;
                }
            } catch (Exception e) {
                return isCanSend;
            }
        }
        if (0 == mSendToUser) {
            ToastUtils.showShort(getString(R.string.is_plz_put_sender));
            return isCanSend;
        }
        isCanSend = true;
        return isCanSend;
    }

    @Override
    public Map<String, Object> prepareParams() {
        Map<String, Object> params = new HashMap<>();
        if (getPresenter().hasTemplate()) {
            //true 代表有模板
            params.put("is_template", 1);
            params.put("questions", getPresenter().getQuestionString(templateQuestion));
        } else {
            params.put("is_template", 0);
            // Without a template the free-text input is expected at index 0, which is where
            // addInputView and showWorkPlan place it.
            AtEditText edittext = (AtEditText) mTemplateLayout.getChildAt(0);
            params.put("status", edittext.getEditText());
        }
        params.put("to_userid", mSendToUser);
        params.put("plantype", flag);
        params.put("startdate", mStartTime / 1000);
        params.put("enddate", mEndTime / 1000);
        if (0 < workPlanId) {
            params.put("post_id", workPlanId);
            params.put("attach_ids", JSON.toJSONString(mAttachFileLayout.getServiceFileItems()));
        }
        if (!CollectionUtils.isEmpty(copyUserIds)) {
            // The presenter turns the id list into the string format sent as cc_userids.
            params.put("cc_userids", getPresenter().getCopyUserString(copyUserIds));
        }

        if (0 < projectID) {
            params.put("project_id", projectID);
        }
        if (0 < customerID) {
            params.put("customer_id", customerID);
        }
        if (0 < businessID) {
            params.put("business_id", businessID);
        }

        // Linked task and task-flow ids are sent as JSON arrays, for example [12,34].
        if (null != taskFlowIds && taskFlowIds.size() > 0) {
            params.put("relation_taskflows", JSON.toJSONString(taskFlowIds));
        }
        if (null != taskIds && taskIds.size() > 0) {
            params.put("relation_tasks", JSON.toJSONString(taskIds));
        }
        return params;
    }

    @Override
    public void saveWorkPlan() {
    }

    @Override
    public void sendWorkPlan() {
    }

    /**
     * Adds users from a stored plan to the copy selection and then refreshes the row label from
     * the whole name map, even when the list is empty.
     */
    private void updateCopyUser(RealmList<MyUser> copyUserList) {
        if (null == mHasSelectUser) {
            mHasSelectUser = new HashMap<Long, String>();
        }
        if (null != copyUserList && copyUserList.size() > 0) {
            for (MyUser copyUserItem : copyUserList) {
                if (notHasId(copyUserItem.getId())) {
                    copyUserIds.add(copyUserItem.getId());
                    mHasSelectUser.put(copyUserItem.getId(), copyUserItem.getName());
                }
            }
        }
        mCopyToUserLayout.setRightTextViewText(StringUtils.getSelectUserFormations(mHasSelectUser));
    }

    /**
     * Linear scan of copyUserIds; each Long is unboxed for the comparison, so the check is by
     * value.
     */
    private boolean notHasId(long item) {
        for (int i = 0; i < copyUserIds.size(); i++) {
            Long id = copyUserIds.get(i);
            if (id == item) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showSendState() {

    }

    @Override
    public void showCopyUser(List<Long> copyUserIds, HashMap<Long, String> mHasSelectUser, String userNames) {
        this.copyUserIds.addAll(copyUserIds);
        if (this.mHasSelectUser == null)
            this.mHasSelectUser = new HashMap<Long, String>();
        else
            this.mHasSelectUser.clear();
        this.mHasSelectUser.putAll(mHasSelectUser);

        mCopyToUserLayout.setRightTextViewText(userNames);
    }

    @Override
    public void addValueToTemplateQuest(Template template, AtEditText atEditText) {
        templateQuestion.put(template, atEditText);
    }

    @Override
    public void showTime(long startTime, long endTime, String mShowTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        mCreateWorkPlanDate.setRightTextViewText(mShowTime);
    }

    @Override
    public List<FileItem> getFileList() {
        return mAttachFileLayout.getFileItems();
    }

    @Override
    public void addInputView(String message) {
        AtEditText atEditText = new AtEditText(this);
        atEditText.setMaxNumber(5000);
        atEditText.setEditText(message);
        EditText editTextView = atEditText.getEditTextView();
        editTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTemplateLayout.addView(atEditText, 0);
    }

    @Override
    public String getInputView() {
        // Returns an empty string when a template is in use, otherwise the free text in child 0.
        return getPresenter().hasTemplate() ? "" : ((AtEditText) (mTemplateLayout.getChildAt(0))).getEditText();
    }

    @Override
    public Map<Template, AtEditText> getTemplateQuestion() {
        // Null when no template is in use, so callers must check hasTemplate or handle null.
        return getPresenter().hasTemplate() ? templateQuestion : null;
    }

    @Override
    public MaterialDialog startMaterialDialog(String msg) {
        return PromptManager.showIndeterminateProgressDialog(this, msg);
    }

    @Override
    public void setDraftTagId(long id) {
        mDraftTagId = id;
    }

    @Override
    public void dissMaterialDialog(MaterialDialog materialDialog) {
        if (null != materialDialog) {
            PromptManager.dismissDialog(materialDialog);
        }
    }

    @Override
    public void initSendToUserLayout(String sendToUserName, long sendToUserId) {
        mSendToUserLayout.setRightTextViewText(sendToUserName);
        mSendToUser = sendToUserId;
    }

    @Override
    public void toast(String msg) {
        showMsg(msg);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 商机客户项目初始化
     */
    @Override
    public void initPpcLayout(String ppcName, long id, int ppcType) {
        String leftName = "";
        ContentRelativeLayout view;

        int requestCode = 0;
        switch (ppcType) {
            case 13:
                leftName = "关联商机";
                requestCode = RQ_CODE_BUSINESS;
                businessID = id;
                break;
            case 4:
                leftName = "关联客户";
                requestCode = RQ_CODE_CUSTOMER;
                customerID = id;
                break;
            case 5:
                leftName = "关联项目";
                requestCode = RQ_CODE_PROJECT;
                projectID = id;
                break;
        }
        // Copied into an effectively final local so the click listener can capture it.
        int finalRequestCode = requestCode;

        view = ViewUtils.createContentRelativeLayout(mRelationLayout, leftName, ppcName, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                naviagtionToPPCActivity(ppcType, finalRequestCode);
            }
        });
        if (ppcType == 13) {
            mBusinessLayout = view;
        }
        if (ppcType == 4) {
            mCustomerLayout = view;
        }
        if (ppcType == 5) {
            mProjectLayout = view;
        }
    }

    /**
     * 关联任务
     */
    @Override
    public void initRelationTaskLayout(boolean isRelation, List<Long> TaskIds) {
        if (null != TaskIds && isRelation) {
            if (isRelation) {
                mAssociatedTaskLayout.setVisibility(View.VISIBLE);
            }
            if (null == taskIds) {
                taskIds = new ArrayList<>();
            }
            taskIds.addAll(TaskIds);
            int size = taskIds.size();
            if (size > 0) {
                mAssociatedTaskLayout.setRightTextViewText(String.valueOf(size));
            }
        }
    }

    /**
     * 关联任务流
     */
    @Override
    public void initRelationTaskFlowLayout(boolean isRelation, List<Long> TaskFlowIds) {
        if (null != TaskFlowIds && isRelation) {
            mAssociatedTaskFlowLayout.setVisibility(View.VISIBLE);
            taskFlowIds = new ArrayList<>();
            taskFlowIds.addAll(TaskFlowIds);
            int size = taskFlowIds.size();
            if (size > 0) {
                mAssociatedTaskFlowLayout.setRightTextViewText(String.valueOf(size));
            }
        }
    }

    @Override
    public void closeActivity(boolean isSuccess) {
        // The screen finishes in every case; the draft record is deleted only on success and only
        // when the form came from a draft.
        finish();
        if (isSuccess) {
            if (mDraftTagId > 0) {
                DbHandler.delete(DraftModel.class, mDraftTagId);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any picker or dialog opens.
        KeyBoardUtils.hideInputManager(this);
        switch (v.getId()) {
            case R.id.work_plan_type_week_btn:
                // Type buttons do nothing while editing a plan that uses a template, so the type
                // cannot change under answered questions.
                if (!(isEdit && getPresenter().hasTemplate())) {
                    flag = 2;
                    selectPlanType();
                }
                break;
            case R.id.work_plan_type_day_btn:
                if (!(isEdit && getPresenter().hasTemplate())) {
                    flag = 1;
                    selectPlanType();
                }
                break;
            case R.id.work_plan_type_month_btn:
                if (!(isEdit && getPresenter().hasTemplate())) {
                    flag = 3;
                    selectPlanType();
                }
                break;
            case R.id.date_crl:
                // A new wheel helper is created on each tap, preset to the current start date
                // formatted with the pattern shown.
                mStartTimeHelper = new WheelViewHelper(this, mCreateWorkPlanDate);

                String mWorkPlanStartTime = DateUtils.format(mStartTime, "yyyy年M月d日");
                mStartTimeHelper.setTime(mWorkPlanStartTime, 3, 1);

                mStartTimeHelper.setCallBack(new WheelViewHelper.SelectCallBack() {
                    @Override
                    public void callback(String mTimeStr, int selectIndex) {
                        // The picked date string becomes the new start time, and the presenter
                        // recomputes the period for the current type.
                        mStartTime = DateUtils.getLongDateTime(mTimeStr);
                        getPresenter().showTime(flag, mStartTime, mEndTime);
                    }

                    @Override
                    public void dismissCallBack() {

                    }
                });
                mStartTimeHelper.showSelectDialog();
                break;
            case R.id.send_to_user_crl:
                Bundle bundle = new Bundle();
                bundle.putInt("extra.param.back.name.key", 225);
                bundle.putSerializable("type", SelectAtPeopleActivity.DataSourceType.MYSELF_USERS);
                // The picker result returns under code 161 with the user name and a string id.
                bundle.putLongArray("ids", mSendToUserIds);
                jumpToOtherActivity(bundle, SelectAtPeopleActivity.class, 161);
                break;
            case R.id.copy_to_user_crl:
                Bundle bundleCopy = new Bundle();
                bundleCopy.putInt("select_holder_layout", 8);

                // The current selection is passed only when both the ids and the name map exist;
                // the picker may return an empty selection.
                if (CollectionUtils.isNotEmpty(copyUserIds) && null != mHasSelectUser) {
                    bundleCopy.putSerializable("has_select_id", (Serializable) copyUserIds);
                    bundleCopy.putSerializable("has_select_name", (Serializable) mHasSelectUser);
                }
                bundleCopy.putBoolean("allow_select_user_be_empty", true);
                jumpToOtherActivity(bundleCopy, SelectDGOUserActivity.class, 215);
                break;
            case R.id.work_plan_associated_task_layout:
                Bundle bundleTask = new Bundle();
                // The current ids are passed so the picker can mark them; the result returns under
                // RQ_CODE_TASK.
                bundleTask.putSerializable("has_select_post_ids", (Serializable) taskIds);
                jumpToOtherActivity(bundleTask, TaskListSelectActivity.class, RQ_CODE_TASK);
                break;
            case R.id.work_plan_associated_task_flow_layout:
                Bundle bundleTaskFlow = new Bundle();
                bundleTaskFlow.putSerializable("has_select_post_ids", (Serializable) taskFlowIds);
                jumpToOtherActivity(bundleTaskFlow, TaskFlowSelectActivity.class, RQ_CODE_TASK_FLOW);
                break;
            default:
                break;
        }
    }

    /**
     * Called after flag changes: reloads the template for the new type, recomputes the period and
     * restyles the buttons.
     */
    private void selectPlanType() {
        getPresenter().getWorkPlanTemplate(flag);
        getPresenter().showTime(flag, mStartTime, mEndTime);
        switchWorkPlanType();
    }

    /**
     * All three buttons are reset to the normal style, then only the one matching flag is
     * highlighted; a flag outside 1 to 3 highlights none.
     */
    private void switchWorkPlanType() {
        mTodayTextView.setBackgroundResource(R.mipmap.icon_jw_type_left_btn_nor);
        mTodayTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        mWeekTextView.setBackgroundResource(R.mipmap.icon_jw_type_center_btn_nor);
        mWeekTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        mMonthTextView.setBackgroundResource(R.mipmap.icon_jw_type_right_btn_nor);
        mMonthTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (flag == 1) {
            mTodayTextView.setBackgroundResource(R.mipmap.icon_jw_type_left_btn_prs);
            mTodayTextView.setTextColor(Color.WHITE);
        }
        if (flag == 2) {
            mWeekTextView.setBackgroundResource(R.mipmap.icon_jw_type_center_btn_prs);
            mWeekTextView.setTextColor(Color.WHITE);
        }
        if (flag == 3) {
            mMonthTextView.setBackgroundResource(R.mipmap.icon_jw_type_right_btn_prs);
            mMonthTextView.setTextColor(Color.WHITE);
        }
    }

    private void naviagtionToPPCActivity(int type, int requestCode) {
        // The target screen class is chosen by PPCUtils from the relation type, which is also
        // passed as an extra.
        Class cls = PPCUtils.getClassForType(type);
        Intent intent = new Intent(this, cls);
        intent.putExtra("extra.param.type.key", type);
        intent.putExtra("need_replay", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A requestCode of 0 or less starts the screen without expecting a result.
     */
    private void jumpToOtherActivity(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are applied only when the result is OK and carries data; the draft branch
        // below and the attachment widget also run without them.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == RQ_CODE_BUSINESS) {
                Parameter businessParcelable = data.getParcelableExtra("extra.param.obj.key");
                if (null != businessParcelable) {
                    mBusinessLayout.setRightTextViewText(businessParcelable.getName());
                    businessID = businessParcelable.getId();
                }
            } else if (requestCode == RQ_CODE_CUSTOMER) {
                CustomerPassModel passModel = (CustomerPassModel) data.getSerializableExtra("extra.param.obj.key");
                if (null != passModel) {
                    customerID = passModel.getId();
                    String customerName = passModel.getCustomer_name();
                    if (!TextUtils.isEmpty(customerName)) {
                        mCustomerLayout.setRightTextViewText(passModel.getCustomer_name());
                    }
                }
            } else if (requestCode == RQ_CODE_PROJECT) {
                ProjectPassModel passModel = (ProjectPassModel) data.getSerializableExtra("extra.param.obj.key");
                if (null != passModel) {
                    // A chosen project can carry its customer, which then also replaces the
                    // customer id and label.
                    mProjectLayout.setRightTextViewText(passModel.getProject_name());
                    projectID = passModel.getId();
                    CustomerPassModel customerPassModel = passModel.getCustomerPassModel();
                    if (null != customerPassModel) {
                        customerID = customerPassModel.getId();
                        String customerName = customerPassModel.getCustomer_name();
                        if (!TextUtils.isEmpty(customerName)) {
                            mCustomerLayout.setRightTextViewText(customerPassModel.getCustomer_name());
                        }
                    }
                }
            } else if (requestCode == RQ_CODE_TASK) {
                // The returned list replaces the current one and may be null; the label is cleared
                // when it is null or empty.
                taskIds = (List<Long>) data.getSerializableExtra("select_back_ids");
                if (null != taskIds && taskIds.size() > 0) {
                    mAssociatedTaskLayout.setRightTextViewText(String.valueOf(taskIds.size()));
                } else {
                    mAssociatedTaskLayout.setRightTextViewText("");
                }
            } else if (requestCode == RQ_CODE_TASK_FLOW) {
                taskFlowIds = (List<Long>) data.getSerializableExtra("select_back_ids");
                if (null != taskFlowIds && taskFlowIds.size() > 0) {
                    mAssociatedTaskFlowLayout.setRightTextViewText(String.valueOf(taskFlowIds.size()));
                } else {
                    mAssociatedTaskFlowLayout.setRightTextViewText("");
                }
            } else if (requestCode == 161) {
                if (resultCode == Activity.RESULT_OK) {
                    // The id extra is a decimal string and is parsed with Long.parseLong.
                    initSendToUserLayout(data.getStringExtra("extra.param.user.name.key"), Long.parseLong(data.getStringExtra("extra.param.user.id.key")));
                }
            } else if (requestCode == 215) {
                // Both the id list and the name map are replaced by the picker's selection.
                copyUserIds = (List<Long>) data.getExtras().get("extra.param.obj.key");
                mHasSelectUser = (HashMap<Long, String>) data.getExtras().get("extra.param.obj1.key");
                mCopyToUserLayout.setRightTextViewText(StringUtils.getSelectUserFormations(mHasSelectUser));
            }
        }
        // Checked for any result code: the draft picked in DraftListActivity is handed over
        // through the application object. It is cleared there once parsed, and the form is
        // refilled as a draft if the presenter accepts it.
        if (requestCode == 232) {//草稿箱选择返回
            DraftModel draftModel = IworkerApplication.getInstance().getDraftModel();
            if (null != draftModel) {
                mDraftTagId = draftModel.getId();
                MyWorkPlan myWorkPlan = DraftHelper.partWithFileValue(draftModel);
                if (null != myWorkPlan) {
                    IworkerApplication.getInstance().setDraftModel(null);
                    boolean isCanDraft = getPresenter().addDrafgWay(myWorkPlan);
                    if (isCanDraft) {
                        showWorkPlan(true, myWorkPlan, true);
                    }
                }
            }
        }
        // Every result, including ones handled above, is forwarded so the attachment widget can
        // pick up its own picker results.
        mAttachFileLayout.onActivityResult(requestCode, resultCode, data);
    }
}
