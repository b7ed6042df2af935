/*
 * Shows one work plan post, identified by the long "id" extra, with its content, related records,
 * evaluation, attachments and comments. initData first renders any copy stored through DbHandler.
 * It then requests the post from the network, stores it and renders it again, so showDetail and
 * the two layout builders run repeatedly on the same views. Comments come from a separate request,
 * made only when the post reports a positive comment count. Each comment is stored with
 * link_status set to the post id, the key the local load reads back.
 */
package com.jw.iworker.module.workplan.ui;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.RelationPostType;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.hybrid.view.WebViewTitleBar;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.WorkPlanActionInvoke;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.workplan.adapter.WorkPlanNewReplayAdapter;
import com.jw.iworker.module.workplan.bean.PlanAttendRelation;
import com.jw.iworker.module.workplan.bean.PlanPostRelations;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestion;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.FixedListView;
import com.jw.iworker.widget.ScalePanelLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.relativeUtils.TitleImageLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作计划
 */
public class WorkPlanDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key used both to read the post id from the starting intent and to pass the related
     * record's id to the project, customer and business detail screens.
     */
    public static final String ID_KEY = "id";
    /**
     * Formats the plan score with one decimal place, so a point of 3.76 shows as "3.8" before the
     * unit suffix is appended.
     */
    protected static final String WORKPLAN_SCORE_FORMAT = "%1$.1f";
    private TextView tvUserName;
    private LogImageView ivUserLogo;
    private ContentRelativeLayout createTimeLayout;
    private ContentRelativeLayout sendToLayout;
    private ContentRelativeLayout mReplayLayout;
    private TitleImageLayout mFileAndImageLayout;
    private ActionLayout mActionLayout;
    private ScalePanelLayout mTagDataLayout;

    private FixedListView listView;
    private WorkPlanNewReplayAdapter adapter;
    private LogLinearLayout llContent;
    private ContentRelativeLayout typeLayout;
    private ContentRelativeLayout projectLayout;
    private ContentRelativeLayout bussinessLayout;
    private ContentRelativeLayout customerLayout;
    private ScalePanelLayout planEvaluationLayout;
    private ContentRelativeLayout attendRetationLayout;

    private RelativeLayout planPointLayout;
    private LinearLayout planScoreLayout;
    private TextView planScoreTv;
    private RelativeLayout copyToRLayout;
    private TextView copyToRightLayout;
    /**
     * Replaced with a new instance on each showDetail call, built from postId and the model being
     * shown.
     */
    private WorkPlanActionInvoke mWorkPlanActionInvoke;

    /**
     * Latest model passed to showDetail; the task and task-flow row listeners read its id at click
     * time.
     */
    private MyWorkPlan mWorkPlanModel;
    /**
     * Post id read from the intent in initEvent, 0 when the extra is absent. It is shared by the
     * local load, the detail and comment requests, and comment storage.
     */
    long postId;
    /**
     * These ids are set only when the related record is viewable, together with the row's click
     * listener, so onClick reads an id that belongs to a clickable row.
     */
    private long projectId;
    private long businessId;
    private long customerId;
    private ContentRelativeLayout taskFlowLayout;
    private ContentRelativeLayout taskListLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.WorkPlanDetailActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_plan_detail;
    }

    /**
     * Only looks up views and hides the arrow on the type, send-to, time and reply-header rows;
     * data-driven visibility is set later by showDetail.
     */
    @Override
    protected void initView() {

        tvUserName = (TextView) findViewById(R.id.task_create_name_tv);
        ivUserLogo = (LogImageView) findViewById(R.id.user_logo_imageview);
        listView = (FixedListView) findViewById(R.id.comments_lv);
        llContent = (LogLinearLayout) findViewById(R.id.work_plan_content_ll);
        sendToLayout = (ContentRelativeLayout) findViewById(R.id.work_plan_send_to_layout);
        typeLayout = (ContentRelativeLayout) findViewById(R.id.work_plan_type_layout);
        createTimeLayout = (ContentRelativeLayout) findViewById(R.id.work_plan_time_layout);
        copyToRLayout = (RelativeLayout) findViewById(R.id.work_plan_copy_to_Rlayout);
        copyToRightLayout = (TextView) findViewById(R.id.work_plan_copy_right_text);
        projectLayout = (ContentRelativeLayout) findViewById(R.id.connect_project_layout);
        customerLayout = (ContentRelativeLayout) findViewById(R.id.connect_customer_layout);
        bussinessLayout = (ContentRelativeLayout) findViewById(R.id.connect_business_layout);
        taskListLayout = (ContentRelativeLayout) findViewById(R.id.connect_task_layout);
        taskFlowLayout = (ContentRelativeLayout) findViewById(R.id.connect_task_flow_layout);
        attendRetationLayout = (ContentRelativeLayout) findViewById(R.id.connect_attend_layout);

        mReplayLayout = (ContentRelativeLayout) findViewById(R.id.post_replay_title_layout);
        mReplayLayout.setShowArrow(false);
        mFileAndImageLayout = (TitleImageLayout) findViewById(R.id.enclosure_layout);
        mFileAndImageLayout.setTitleColor(getResources().getColor(R.color.black2_333333));
        mActionLayout = (ActionLayout) findViewById(R.id.action_layout);
        mTagDataLayout = (ScalePanelLayout) findViewById(R.id.reading_detail_layout);

        planPointLayout = (RelativeLayout) findViewById(R.id.work_plan_detail_point_layout);
        planScoreLayout = (LinearLayout) findViewById(R.id.work_plan_detail_score_layout);
        planScoreTv = (TextView) findViewById(R.id.plan_score_tv);
        planEvaluationLayout = (ScalePanelLayout) findViewById(R.id.work_plan_evaluation_layout);

        typeLayout.setShowArrow(false);
        sendToLayout.setShowArrow(false);
        createTimeLayout.setShowArrow(false);
    }

    /**
     * Tapping a comment opens a dialog with two choices. One starts NewCommentActivity to reply to
     * that comment with request code 193, and its result reaches onActivityResult, which reloads
     * the post. The other deletes the comment through replayDelectWay.
     */
    @Override
    protected void initEvent() {
        adapter = new WorkPlanNewReplayAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item may be null, in which case the tap does nothing.
                final MyComment commentModel = (MyComment) adapter.getItem(position);
                if(commentModel != null){
                    PromptManager.showCommentActionDialog(WorkPlanDetailActivity.this,new PromptManager.OnReplayItemSelectedInvoke(){
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            Intent intent = IntentUtils.setReplayCommentIntent(WorkPlanDetailActivity.this,NewCommentActivity.class,commentModel.getId());
                            startActivityForResult(intent,193);
                        }

                        @Override
                        public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            replayDelectWay(commentModel);
                        }
                    },commentModel.getText());
                }
            }
        });
        setText(R.string.is_workplan);
        setLeftDefault();

        if (getIntent() == null) finish();

        // A missing extra yields 0, which then drives both the local lookup and the network
        // request.
        postId = getIntent().getLongExtra(ID_KEY, 0);
        ((ScrollView) findViewById(R.id.workplan)).smoothScrollTo(0, 0);
    }

    /**
     * The cached copy is shown first, then replaced when the network reply arrives; both paths go
     * through showDetail.
     */
    @Override
    protected void initData() {
        loadDataFromLocal();
        loadDataFromNet(postId);
    }

    /**
     * Reads the cached plan by id. Comments are looked up only when the cached count is positive,
     * matching on link_status, which getComments sets to postId before storing each comment. With
     * no cached plan nothing is shown until the network reply.
     */
    private void loadDataFromLocal() {
        MyWorkPlan myWorkPlan = DbHandler.findById(MyWorkPlan.class, "id", postId);
        if (myWorkPlan != null){
            showDetail(myWorkPlan);
            List<MyComment> lCommentModels = null;
            if (myWorkPlan.getComments() > 0){
                lCommentModels = DbHandler.findAllWithEqual(MyComment.class, "created_at", "link_status", postId);
                adapter.setData(lCommentModels);
            }
        }
    }

    /**
     * Deletes a comment on the server, using the comment's own link_status as post_id. Only a
     * reply whose "ret" is 0 counts as success: a toast is shown, the local comment row is
     * removed, and the whole post is reloaded so the count and list refresh together. A non-zero
     * ret shows the server's "msg" when present, else a default message. A reply without "ret" is
     * ignored, and a transport error shows the network toast.
     */
    private void replayDelectWay(final MyComment commentModel) {
        Map<String,Object> params = new HashMap<>();
        params.put("post_id",commentModel.getLink_status());
        params.put("comment_id",commentModel.getId());
        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("ret")) {
                    if (response.getIntValue("ret") == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        //删除数据库评论
                        DbHandler.delete(MyComment.class,commentModel.getId());
                        loadDataFromNet(postId);
                    } else {
                        ToastUtils.showShort(response.containsKey("msg")?response.getString("msg"):getString(R.string.toast_comment_delete_failed));
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Fetches the post, stores it and renders it. With a zero comment count the reply header is
     * hidden and the adapter gets an empty list, which clears comments left from the cached render
     * or a just-deleted last comment; otherwise getComments replaces the list.
     */
    private void loadDataFromNet(long postId) {
        Map<String,Object> params = new HashMap<>();
        params.put("post_id",postId);
        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The parsed plan is written through DbHandler before rendering, so the next
                // opening of this screen can show it from cache.
                MyWorkPlan myWorkPlan = WorkPlanHelper.workPlanWithDictionary(response);
                DbHandler.add(myWorkPlan);
                showDetail(myWorkPlan);
                if (myWorkPlan.getComments() > 0){
                    getComments();
                }else {
                    mReplayLayout.setVisibility(View.GONE);
                    List<MyComment> myComments = new ArrayList<>();
                    adapter.setData(myComments);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();

                // When the error reports that the post no longer exists, the cached copy is
                // removed and the screen closes with RESULT_OK.
                if(ResponseCodeHandler.isStatusNotExist()){
                    DbHandler.delete(MyWorkPlan.class,postId);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    /**
     * Renders a plan into the shared views and does nothing for null. It runs once for the cached
     * copy and again for the network copy, so each section sets both its shown and hidden state
     * instead of relying on the initial layout.
     */
    public void showDetail(MyWorkPlan myWorkPlan) {
        if (myWorkPlan != null){
            mWorkPlanModel = myWorkPlan;
            mWorkPlanActionInvoke = new WorkPlanActionInvoke(this,postId,mWorkPlanModel);
            // Action buttons come from ActionParse for this model and are passed with the invoke
            // object that carries postId and the model.
            mActionLayout.addActionBtn(mWorkPlanActionInvoke, ActionParse.parse(mWorkPlanModel,10));
            initPlanRelationLayout(myWorkPlan);
            initPlanBasicAttributesLayout(myWorkPlan);
			//浏览量
            if (myWorkPlan.getRead_count() > 0){
                mTagDataLayout.setVisibility(View.VISIBLE);
                mTagDataLayout.setContentMessage(myWorkPlan.getData_list());
            } else {
                mTagDataLayout.setVisibility(View.GONE);
            }
            //设置计划评分
            if (myWorkPlan.getIf_can_view_eval_content()) {
                planPointLayout.setVisibility(View.VISIBLE);
                planEvaluationLayout.setVisibility(View.VISIBLE);
                planScoreTv.setText(String.format(WORKPLAN_SCORE_FORMAT, myWorkPlan.getPoint()).concat("分"));
                ViewUtils.addWorkPlanScore(getBaseContext(), (float) myWorkPlan.getPoint(), planScoreLayout);
                planEvaluationLayout.setContentMessage(myWorkPlan.getContent());
            } else {
                planPointLayout.setVisibility(View.GONE);
                planEvaluationLayout.setVisibility(View.GONE);
            }
            MyUser user = myWorkPlan.getUser();
            // Without a user the default portrait is set directly; with one, Glide loads the
            // profile image and shows the same portrait as placeholder.
            if (user != null){
                String url = user.getProfile_image_url();
                Glide.with(getBaseContext())
                        .load(url)
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(ivUserLogo);
            }else {
                ivUserLogo.setImageResource(R.mipmap.icon_jw_portrait);
            }
            tvUserName.setText(UserManager.getName(myWorkPlan.getUser()));
            mFileAndImageLayout.setEnclosure(myWorkPlan.getPictures(),myWorkPlan.getFiles());
        }
    }

    /**
     * Requests every comment of the post from the beginning by passing the largest int as count
     * and 0 as since_time. Each parsed comment gets link_status set to postId before it is stored,
     * so loadDataFromLocal can find it later. An empty reply hides the reply header but leaves the
     * adapter as it was, and no error listener is passed.
     */
    private void getComments(){
        Map<String,Object> params = new HashMap<>();
        params.put("post_id",postId);
        params.put("count",Integer.MAX_VALUE);
        params.put("since_time",0);
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null){
                    List<MyComment> myComments = new ArrayList<>();
                    for(int i=0;i<response.size();i++){
                        MyComment myComment = CommentHelper.commentWithDictionary(response.getJSONObject(i));
                        myComment.setLink_status(postId);
                        DbHandler.add(myComment);
                        myComments.add(myComment);
                    }
                    if (CollectionUtils.isNotEmpty(myComments)){
                        mReplayLayout.setVisibility(View.VISIBLE);
                        adapter.setData(myComments);
                        adapter.notifyDataSetChanged();
                    }else {
                        mReplayLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Handles clicks on the project, customer and business rows, which get this activity as
     * listener only when their record is viewable. Each passes a fixed apptype_key value and the
     * id captured in initPlanRelationLayout.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.connect_project_layout:
                intent = new Intent(this, ProjectDetailActivity.class);
                intent.putExtra("apptype_key", 5);
                intent.putExtra(ID_KEY, projectId);
                startActivity(intent);
                break;
            case R.id.connect_customer_layout:
                intent = new Intent(this, NewCustomerDetailActivity.class);
                intent.putExtra("apptype_key", 4);
                intent.putExtra(ID_KEY, customerId);
                startActivity(intent);
                break;
            case R.id.connect_business_layout:
                intent = new Intent(this, BussinessDetailActivity.class);
                intent.putExtra("apptype_key", 13);
                intent.putExtra(ID_KEY, businessId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 协作
     * @param relationJsonStr 字符串
     * 先判断是否为Null
     * 不为Null则为有协作的,或者一般处理逻辑
     * 遍历该类
     * 判断关系属于任务还是任务流
     */
    private void detailPostRelations(String relationJsonStr, List<View> relationViews){

        // Both rows are hidden first so a re-render drops rows from the previous model. Each
        // relation of type TASK or TASKFLOW shows its row with the count on the right and opens
        // PlanRelationActivity with that type and the plan id. If two relations share a type, the
        // later count wins and the row is added to relationViews twice; other types are ignored.
        if(taskFlowLayout != null){
            //任务跟协同默认不可见
            taskListLayout.setVisibility(View.GONE);
            taskFlowLayout.setVisibility(View.GONE);
            if(StringUtils.isNotBlank(relationJsonStr)){
                List<PlanPostRelations> relationsList = WorkPlanHelper.postRelationsWithDic(relationJsonStr);
                if (relationsList != null) {
                    int relationSize = relationsList.size();
                    for (int i = 0; i < relationSize; i++) {
                        final PlanPostRelations relation = relationsList.get(i);
                        if (relation != null && relation.getType().equals("TASK")) {
                            taskListLayout.setVisibility(View.VISIBLE);
                            relationViews.add(taskListLayout);
                            taskListLayout.setRightTextViewText(String.valueOf(relation.getCount()));
                            taskListLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WorkPlanDetailActivity.this, PlanRelationActivity.class);
                                    intent.putExtra(PlanRelationActivity.RELATION_TYPE_HINT, RelationPostType.TASK);
                                    intent.putExtra(PlanRelationActivity.WORK_PLAN_ID, mWorkPlanModel.getId());
                                    startActivity(intent);
                                }
                            });
                        }
                        if (relation != null && relation.getType().equals("TASKFLOW")) {
                            taskFlowLayout.setVisibility(View.VISIBLE);
                            relationViews.add(taskFlowLayout);
                            taskFlowLayout.setRightTextViewText(String.valueOf(relation.getCount()));
                            taskFlowLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WorkPlanDetailActivity.this, PlanRelationActivity.class);
                                    intent.putExtra(PlanRelationActivity.RELATION_TYPE_HINT, RelationPostType.TASKFLOW);
                                    intent.putExtra(PlanRelationActivity.WORK_PLAN_ID, mWorkPlanModel.getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
        }
    }
    /**
     * Rebuilds the content area and the related-record rows, collecting each visible row in
     * display order in relationViews so the last step can hide the bottom divider of the final
     * one. Content comes from the structured questions when present, otherwise from the plain text
     * as a single panel without a header.
     */
    private void initPlanRelationLayout(final MyWorkPlan myWorkPlan){
        //先清空原有信息
        llContent.removeAllViews();
        List<View> relationViews = new ArrayList<>();
        if (myWorkPlan != null){
            String questionStr= myWorkPlan.getQuestions();
            //无值时 使用旧版处理逻辑
            if (StringUtils.isNotBlank(questionStr)){
                List<WorkPlanQuestion> workPlanQuestions = WorkPlanHelper.parse(questionStr);
                // A null parse result returns before any related-record row is updated, so those
                // rows keep their previous state.
                if(workPlanQuestions == null) return;
                for(WorkPlanQuestion question : workPlanQuestions){
                    ScalePanelLayout scalePanelLayout = new ScalePanelLayout(this);
                    scalePanelLayout.setmHeadTvEnabled();
                    scalePanelLayout.setHeadViewTv(question.getQuestion());
                    scalePanelLayout.setHeadViewTextColor(getResources().getColor(R.color.text_black_color));
                    LogTextView contentTv = new LogTextView(this);
                    //设置空值文字颜色
                    contentTv.setHint("未填写");
                    contentTv.setHintTextColor(getResources().getColor(R.color.grey3_999999));
                    contentTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    contentTv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16);
                    //修改文字间距(上,下间距为6)
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    // Converts 6 dp to pixels for the top and bottom margins; these params replace
                    // the ones set a few lines above.
                    params.setMargins(0, WebViewTitleBar.dip2px(activity, 6.0f), 0, WebViewTitleBar.dip2px(activity, 6.0f));
                    contentTv.setLayoutParams(params);
                    contentTv.setTextColor(getResources().getColor(R.color.black1_666666));
                    // Newlines become <br /> because the answer is rendered as HTML, where a raw
                    // newline would collapse into a space.
                    contentTv.setText(Utils.fromHtml(question.getAnswer().replace("\n","<br />")),true);
                    contentTv.setLineSpacing(4.0f,1);
                    scalePanelLayout.addScaleContentChildLayout(contentTv);
                    llContent.addView(scalePanelLayout);
                    relationViews.add(scalePanelLayout);
                }
            }else {
                ScalePanelLayout scalePanelLayout = new ScalePanelLayout(this);
                scalePanelLayout.setContentMessage(myWorkPlan.getText());
                scalePanelLayout.setHeadTvMiss();
                llContent.addView(scalePanelLayout);
                relationViews.add(scalePanelLayout);
            }

            // The project, customer and business rows each need a non-null related record and
            // module permission. The right text shows the name, while the arrow, click listener
            // and stored id are set only when the record is viewable.
            MyProject relationMyProject = myWorkPlan.getProject();
            final MyCustomer relationMyCustomer = myWorkPlan.getCustomer();
            final MyBusiness relationMyBusiness = myWorkPlan.getBusiness();

            //项目类型,并且跟权限有关
            if(relationMyProject != null && PermissionUtils.isModuleVisible("project.status.disable")){
                projectLayout.setVisibility(View.VISIBLE);
                relationViews.add(projectLayout);
                projectLayout.setRightTextViewText(relationMyProject.getProject_name());
                if(!relationMyProject.getCan_view()){

                    projectLayout.setShowArrow(false);
                }else{
                    projectLayout.setShowArrow(true);
                    projectLayout.setOnClickListener(this);
                    projectId = relationMyProject.getId();

                }
            }else {
                projectLayout.setVisibility(View.GONE);
            }
            //客户
            if(relationMyCustomer != null&&PermissionUtils.isModuleVisible("customer.status.disable")){
                customerLayout.setVisibility(View.VISIBLE);
                relationViews.add(customerLayout);
                customerLayout.setRightTextViewText(relationMyCustomer.getCustomer_name());
                if(!relationMyCustomer.isCan_view()){

                    customerLayout.setShowArrow(false);
                }else{
                    customerLayout.setShowArrow(true);
                    customerLayout.setOnClickListener(this);
                    customerId = relationMyCustomer.getId();
                }
            }else {
                customerLayout.setVisibility(View.GONE);
            }
            //商机
            if(relationMyBusiness != null&&PermissionUtils.isModuleVisible("customer.business.disable")){
                bussinessLayout.setVisibility(View.VISIBLE);
                relationViews.add(bussinessLayout);
                bussinessLayout.setRightTextViewText(relationMyBusiness.getName());
                if(!relationMyBusiness.isCan_view()){
                    bussinessLayout.setShowArrow(false);
                }else{
                    bussinessLayout.setShowArrow(true);
                    bussinessLayout.setOnClickListener(this);
                    businessId = relationMyBusiness.getId();
                }
            }else {
                bussinessLayout.setVisibility(View.GONE);
            }
            //关联层

            detailPostRelations(myWorkPlan.getPost_relations(),relationViews);
            //协作
            final PlanAttendRelation planAttendRelation = WorkPlanHelper.postRelationsAttendWithDic(myWorkPlan.getAttend_record());
            // The attend row shows only for a positive count. Its click opens
            // PlanRelationAttendActivity with the relation's post id and, when the plan has a
            // user, the creator's id.
            if(planAttendRelation != null && planAttendRelation.getCount()> 0){
                attendRetationLayout.setVisibility(View.VISIBLE);
                relationViews.add(attendRetationLayout);
                attendRetationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent attendIntent = new Intent(WorkPlanDetailActivity.this,PlanRelationAttendActivity.class);
                        //关联列表的postId
                        attendIntent.putExtra("relation_post_id",planAttendRelation.getPost_id());
                        MyUser myUser = myWorkPlan.getUser();
                        if(myUser !=null){

                            attendIntent.putExtra("create_user_id",myUser.getId());
                        }
                        startActivity(attendIntent);
                    }
                });
                attendRetationLayout.setRightTextViewText(String.valueOf(planAttendRelation.getCount()));
            }else{
                attendRetationLayout.setVisibility(View.GONE);
            }
            //不可见处理
            View lastView = relationViews.get(relationViews.size() - 1);
            // The last collected row loses its divider: panels through setLineViewVisible, content
            // rows through setVisibleBottomLine. For example, a plan with plain text and only a
            // project row ends with the project row, so only that row's line is hidden.
            if(lastView instanceof ScalePanelLayout){
                ScalePanelLayout lastLayout = (ScalePanelLayout) lastView;
                lastLayout.setLineViewVisible(View.GONE);
            }else if(lastView instanceof ContentRelativeLayout){
               ContentRelativeLayout lastLayout = (ContentRelativeLayout) lastView;
                lastLayout.setVisibleBottomLine(false);
            }
        }
    }

    /**
     * Fills the type, date, recipient and copy-to rows. The type and date rows are always
     * collected, and the recipient row only when an evaluate user exists; the last of these loses
     * its bottom divider. The copy-to row is not collected and is toggled on its own.
     */
    private void initPlanBasicAttributesLayout(MyWorkPlan myWorkPlan) {
        List<View> attributeView = new ArrayList<View>();

        //类型 时间
        StringBuffer planTime = new StringBuffer();
        planTime.append(DateUtils.format(myWorkPlan.getStart_date(), "yyyy-M-d"));
        String planType = "";
        // Type 1 shows only the start date, type 2 shows start and end joined by "->", and type 3
        // clears the start date and shows only the end date. Any other value keeps the start date
        // and an empty type label. The "yyyy-M-d" pattern leaves month and day unpadded.
        if (myWorkPlan.getPlan_type() == 1) {
            planType = "日志";

        } else if (myWorkPlan.getPlan_type() == 2) {
            planTime.append("->");
            planTime.append(DateUtils.format(myWorkPlan.getEnd_date(), "yyyy-M-d"));
            planType = "周计划";

        } else if (myWorkPlan.getPlan_type() == 3) {
            int pLength = planTime.length();
            planTime.delete(0, pLength);
            planTime.append(DateUtils.format(myWorkPlan.getEnd_date(), "yyyy-M-d"));
            planType = "月计划";
        }
        typeLayout.setRightTextViewText(planType);
        createTimeLayout.setRightTextViewText(planTime.toString());
        attributeView.add(typeLayout);
        attributeView.add(createTimeLayout);

        //发给
        MyUser sendUser = myWorkPlan.getEvaluate_user();
        if (sendUser != null) {
            sendToLayout.setRightTextViewText(sendUser.getName());
            attributeView.add(sendToLayout);
        }
        //抄送给
        StringBuilder copyUsers = new StringBuilder();
        // Each name is followed by two spaces, so users A and B give "A  B  "; a null or empty
        // list hides the row.
        RealmList<MyUser> copy_to_users = myWorkPlan.getCopy_to_users();
        if (copy_to_users != null && copy_to_users.size() > 0) {
            for (MyUser cc_user : copy_to_users
                    ) {
                copyUsers.append(cc_user.getName());
                copyUsers.append("  ");
            }
        }
        if (copyUsers.length() > 0) {
            copyToRLayout.setVisibility(View.VISIBLE);
            copyToRightLayout.setText(copyUsers.toString());
        } else {
            copyToRLayout.setVisibility(View.GONE);
        }
        //最后一行不可见
        View lastView = attributeView.get(attributeView.size() - 1);
        if (lastView instanceof ContentRelativeLayout) {
            ContentRelativeLayout lastLayout = (ContentRelativeLayout) lastView;
            lastLayout.setVisibleBottomLine(false);
        } else if (lastView instanceof ScalePanelLayout) {
            ScalePanelLayout lastLayout = (ScalePanelLayout) lastView;
            lastLayout.setLineViewVisible(View.GONE);
        }


    }

    /**
     * Reloads the post for every returned result, whatever the request or result code, which
     * covers the reply flow started with code 193.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadDataFromNet(postId);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
