/*
 * Shows a paged list of posts linked to one work plan, either tasks or task flows, depending on an
 * intent extra. initView reads the relation type and plan id; the type then decides the title,
 * which row holder onCreateItemViewHolder builds, which helper turns each JSON item into a model,
 * and the app_type sent to the server. onRefresh drives paging through the shared cache_key,
 * current_page and pages fields: a reload resets them and replaces mListData, while a load-more
 * asks for the next page and appends to it. Each holder casts its row from mListData, binds the
 * row's views and opens the matching detail screen on click.
 */
package com.jw.iworker.module.workplan.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.commons.RelationPostType;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanRelationActivity extends BaseListActivity {
    /**
     * Intent extra key for a serialized RelationPostType; if it is absent, type stays null and
     * none of the task or task-flow branches below apply.
     */
    public static String RELATION_TYPE_HINT = "relation_type_hint";
    /**
     * Intent extra key for the plan's post id, read as a long with default 0; onRefresh makes no
     * request while the id is 0.
     */
    public static String WORK_PLAN_ID = "work_plan_id";

    /**
     * Set once in initView; every later branch tests it, so the models added to mListData always
     * match the holder type that casts them.
     */
    private RelationPostType type;
    private long workPlanPostId;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if(intent.hasExtra(RELATION_TYPE_HINT)){
            type = (RelationPostType) intent.getSerializableExtra(RELATION_TYPE_HINT);
        }
        if(intent.hasExtra(WORK_PLAN_ID)){
            workPlanPostId = intent.getLongExtra(WORK_PLAN_ID, 0);
        }
        // Only the two known relation types get a title; any other value leaves the title unset.
        if(type == RelationPostType.TASK){
            setText(getString(R.string.is_task));
        }else if(type == RelationPostType.TASKFLOW){
            setText(getString(R.string.is_task_flow_title));
        }
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanRelationActivity.this.finish();
            }
        });
    }

    @Override
    protected int getActivityTag() {
        return R.integer.PlanRelationActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Stays null when type is neither TASK nor TASKFLOW, so the holder depends entirely on the
        // extra read in initView.
        BaseViewHolder holder = null;
        if(type == RelationPostType.TASK){
            View view = View.inflate(this,R.layout.task_list_adapter_view,null);
            holder = new TaskHoldView(view);
        }else if(type == RelationPostType.TASKFLOW){
            View view = View.inflate(this,R.layout.act_taskflow_item_layout,null);
            holder = new TaskFLowHoldView(view);
        }

        return holder;
    }

    /**
     * Paging token returned by the server and echoed back in getParam; a reload resets it to empty
     * so the server starts a fresh query.
     */
    private String cache_key = "";
    /**
     * Page index sent to the server; it is bumped before a load-more, replaced by the server's
     * "page" value on success and stepped back on failure.
     */
    private int current_page = 0;
    /**
     * Total page count reported by the server; a load-more sends a request only while current_page
     * <= pages. For example, with pages = 3 and page 3 loaded, the next load-more raises
     * current_page to 4, which exceeds 3, so no request is made.
     */
    private int pages = 1;

    @Override
    protected String getMiddleTitleText() {
        // Returns no middle title; the title comes from setText in initView instead.
        return null;
    }

    @Override
    public void onRefresh(int action) {
        // Without a plan id there is nothing to query, so both reload and load-more are ignored.
        if(workPlanPostId != 0){
            // action 1: pull down to reload from the first page
            if(action == 1) {
                cache_key = "";
                current_page = 0;
                pages = 1;
                getRelationData(true);
            }else {
                // The page is advanced before the request; the error handler decrements it again
                // so a retry asks for the same page.
                current_page++;
                if(current_page<= pages){
                    getRelationData(false);
                }
            }
        }
    }

    private void getRelationData(final boolean isNewGet){
        Map<String, Object> map = getParam();
        if(map != null || map.size() != 0) {
            NetworkLayerApi.getRelationPostList(map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The refresh indicator is stopped first, so it ends even when the response is
                    // null or carries no data.
                    onRefreshCompleted();
                    if (response != null) {
                        // Server values overwrite the local paging state, so the next getParam
                        // call sends the server's own token and page.
                        if (response.containsKey("cache_key")) {
                            cache_key = response.getString("cache_key");
                        }
                        if (response.containsKey("pages")) {
                            pages = response.getIntValue("pages");
                        }
                        if (response.containsKey("page")) {
                            current_page = response.getIntValue("page");
                        }
                        if (response.containsKey("data")) {
                            JSONArray responseArray = response.getJSONArray("data");
                            int size = responseArray.size();
                            // The list is cleared only on a reload, and only once data has
                            // arrived, so on a reload whose response lacks "data" the old rows
                            // stay visible.
                            if (isNewGet) {
                                mListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    // Each item is parsed with the helper that matches the current
                                    // type, keeping the list consistent with the holder's cast.
                                    if (type == RelationPostType.TASK)
                                        mListData.add(TaskHelper.taskWithDictionary(jsonObject));
                                    if (type == RelationPostType.TASKFLOW)
                                        mListData.add(MyTaskFlowHelper.taskFlowWithDictionary(jsonObject));
                                }
                            }
                            // The adapter is notified once, after the whole batch has been added.
                            notifyDataSetChanged();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure a load-more gives back its page increment; a reload has nothing
                    // to undo because it already reset to page 0.
                    onRefreshCompleted();
                    if (!isNewGet) {
                        current_page--;
                    }
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    /**
     * Builds the request body from the shared paging state: 20 items per page, the current token
     * and page, the plan id, and the type's name as app_type, so type must be set before the first
     * request.
     */
    private Map<String, Object> getParam(){
        Map<String, Object> param = new HashMap<>();
        param.put("cache_key", cache_key);
        param.put("app_type",type.getName());
        param.put("source_post_id", workPlanPostId);
        param.put("page_count", 20);
        param.put("current_page", current_page);
        return param;
    }

    /**
     * Row holder for task items; it binds a MyTask from mListData into the task list layout.
     */
    class TaskHoldView extends BaseViewHolder {

        private LogTextView mCreaterNameTv;
        private LogTextView mTaskConntentTv;
        private TextView mStatusTaskAssignUsersTv;
        private TextView mStatusReplayNumberIv;
        private LogTextView mTaskFormTv;
        private LogTextView mTaskLastUpdateTv;
        private ImageView mUserLogoIv;
        private ImageView mVipLogoIv;
        private PostTypeView postTypeView;
        private LogLinearLayout mTaskStateLayout;
        private LogTextView mTaskStateTv;
        private TagDataLayout mTagDataLayout;
        private View mTaskItemView;

        public TaskHoldView(View itemView) {
            super(itemView);
            mCreaterNameTv = (LogTextView) itemView.findViewById(R.id.status_creator_textview);
            mTaskConntentTv = (LogTextView) itemView.findViewById(R.id.task_item_text_tv);
            mStatusTaskAssignUsersTv = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mStatusReplayNumberIv = (TextView) itemView.findViewById(R.id.status_comment_count_textview);
            mTaskFormTv = (LogTextView) itemView.findViewById(R.id.status_from_textview);
            mTaskLastUpdateTv = (LogTextView) itemView.findViewById(R.id.status_lastupdatetime_textview);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);

            mUserLogoIv = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
            mVipLogoIv = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            mTaskStateLayout = (LogLinearLayout) itemView.findViewById(R.id.status_task_worker_state_layout);
            mTaskStateTv = (LogTextView) itemView.findViewById(R.id.status_task_worker_textview);
            mTagDataLayout = (TagDataLayout) itemView.findViewById(R.id.reading_detail_layout);
            mTaskItemView = itemView.findViewById(R.id.select_task_item_layout);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // The cast holds because, while type is TASK, only TaskHelper results are added to
            // mListData.
            MyTask mTaskModel = (MyTask) mListData.get(adapterPosition);

            if (mTaskModel != null) {
                Intent intent = new Intent();
                intent.setClass(PlanRelationActivity.this, TaskDetailActivity.class);
                // The avatar URL is passed only when the task has a user; the task id is always
                // passed to the detail screen.
                if (mTaskModel.getUser() != null) {
                    intent.putExtra("user_url", mTaskModel.getUser().getProfile_image_url());
                }
                intent.putExtra("id", mTaskModel.getId());
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyTask mTaskModel = (MyTask) mListData.get(position);
            // Task text is first run through FlowManager.getAtContent and then rendered as HTML.
            mTaskConntentTv.setText(Utils.fromHtml(FlowManager.getAtContent(mTaskModel.getText())));
            if (mTaskModel.getUser() != null) {
                mCreaterNameTv.setText(mTaskModel.getUser().getName());
                initUserLogo(mUserLogoIv, mTaskModel.getUser().getProfile_image_url());
            }
            // Assignee names come from showTaskDoUser as HTML, so finished assignees appear in
            // green.
            mStatusTaskAssignUsersTv.setText(Utils.fromHtml(showTaskDoUser(mTaskModel.getAssigns())));
            // The parent of the count view is toggled, so the comment count and whatever shares
            // its container appear or vanish together.
            if (mTaskModel.getComments() != 0) {
                ((View) mStatusReplayNumberIv.getParent()).setVisibility(View.VISIBLE);
                mStatusReplayNumberIv.setText("" + mTaskModel.getComments());
            } else {
                ((View) mStatusReplayNumberIv.getParent()).setVisibility(View.GONE);
            }
            // A non-blank style shows the worker state row, whose HTML comes from
            // TaskHelper.taskStateView.
            if (StringUtils.isNotBlank(mTaskModel.getStyle())) {
                mTaskStateLayout.setVisibility(View.VISIBLE);
                mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(mTaskModel.getStyle())));
            } else {
                mTaskStateLayout.setVisibility(View.GONE);
            }
            mTaskFormTv.setText("来自:" + mTaskModel.getSource());
            mTaskLastUpdateTv.setText(mTaskModel.getText());
            // The timestamp line shows the formatted creation date followed by a fixed suffix.
            mTaskLastUpdateTv.setText(DateUtils.getStatusFormatDate(mTaskModel.getCreated_at()) + " 发起");
            // The label is looked up in Constants.STATUS_TYPE by the task's apptype, so apptype
            // must be a valid index into that array.
            postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[mTaskModel.getApptype()], IconUtils.getImageRes(mTaskModel));
            // The read-count tag is shown only when at least one read is recorded.
            if (mTaskModel.getRead_count() > 0) {
                mTagDataLayout.setVisibility(View.VISIBLE);
                mTagDataLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
                mTagDataLayout.setRightTextView("" + mTaskModel.getRead_count());
            } else {
                mTagDataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads an avatar into a row image, centre-cropped and showing the default portrait while the
     * image loads.
     */
    private void initUserLogo(ImageView mHodlerView, String authorLogoUrl) {
        // A blank URL starts no Glide load and shows the placeholder image.
        if (StringUtils.isNotBlank(authorLogoUrl)) {
            Glide.with(IworkerApplication.getContext()).load(authorLogoUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mHodlerView);
        } else {
            // Clearing the view first cancels any Glide load still pending from a recycled row, so
            // it cannot overwrite the placeholder set next.
            Glide.clear(mHodlerView);
            mHodlerView.setImageResource(R.mipmap.icon_jw_portrait);
        }

    }


    // Finished assignees are highlighted in green
    private String showTaskDoUser(List<MyTaskAssign> mAssignModelList) {
        // Builds an HTML string with every name followed by a space and finished (state 1) names
        // wrapped in a font tag; a null or empty list gives an empty string. For example, A with
        // state 1 and B with state 0 give "<font color=#45bf7b>A</font> B ".
        StringBuffer sb = new StringBuffer();
        if (CollectionUtils.isNotEmpty(mAssignModelList)) {
            for (MyTaskAssign mModel : mAssignModelList) {
                if (mModel.getState() == 1) {
                    sb.append("<font color=#45bf7b>" + mModel.getUser().getName() + "</font>").append(" ");
                } else {
                    sb.append(mModel.getUser().getName() + " ");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Row holder for task-flow items; it binds a MyTaskFlow from mListData into the task-flow
     * layout.
     */
    class TaskFLowHoldView extends BaseViewHolder {
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private TextView mLevelNmaeText;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;
        public TaskFLowHoldView(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mLevelNmaeText = (TextView) itemView.findViewById(R.id.status_task_level_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // The detail screen receives the flow's id, its name, the initiator's avatar URL and
            // the initiator's display name from UserManager.
            MyTaskFlow mTaskFlowModel = (MyTaskFlow) mListData.get(adapterPosition);
            if(mTaskFlowModel != null){
                Intent intent = new Intent(PlanRelationActivity.this, TaskFlowDetailsActivity.class);
                intent.putExtra("id", mTaskFlowModel.getId());
                intent.putExtra("task_flow_name", mTaskFlowModel.getName());
                intent.putExtra("user_url", mTaskFlowModel.getUser().getProfile_image_url());
                intent.putExtra("name", UserManager.getName(mTaskFlowModel.getUser()));
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyTaskFlow lTaskFlowListModel = (MyTaskFlow) mListData.get(position);

            // Unlike initUserLogo, this branch checks the URL only for null before handing it to
            // Glide.
            if (lTaskFlowListModel.getUser().getProfile_image_url() != null) {//流程头像
                Glide.with(IworkerApplication.getContext()).load(lTaskFlowListModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mHeadView);
            } else {
                Glide.clear(mHeadView);
                mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            }

            mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));//发起人

            // If TaskFlowParse cannot build the title, the flow's raw text is shown instead.
            try {
                mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
            } catch (Exception e) {
                mTitleView.setText(lTaskFlowListModel.getText());
            }
            mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));

            // The source and time line is formatted entirely by FlowManager.getSourceWithTime.
            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));

            setTypeLayout(lTaskFlowListModel, mTypeLinearLayout);

            // For finished flows (state 1) the whole status row is hidden; otherwise it shows the
            // flow's state description.
            if (lTaskFlowListModel.getState() == 1) {//已完成的流程
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.GONE);
            } else {//现存流程
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
                mLevelNmaeText.setText(lTaskFlowListModel.getStateDescription());//流程状态
            }
            // The comment counter is hidden at zero and shows the number otherwise.
            if(lTaskFlowListModel.getComments()==0){
                mCommentsView.setVisibility(View.GONE);
            }else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText(String.valueOf(lTaskFlowListModel.getComments()));
            }
        }
    }

    //设置流程类型布局
    private void setTypeLayout(MyTaskFlow pTaskFlowListModel, PostTypeView pTypeLayout) {
        // Collects type icons in a fixed order: an attachment icon if the flow has files, then one
        // picture icon, single or multi depending on the count. For example, 2 files and 3
        // pictures give [attachment, multi_picture]; no files and no pictures give an empty array,
        // so only the flow name is shown.
        List<Integer> resList = new ArrayList<>();
        if (pTaskFlowListModel.getFiles() != null && pTaskFlowListModel.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (pTaskFlowListModel.getPictures() != null && pTaskFlowListModel.getPictures().size() > 0) {
            resList.add(pTaskFlowListModel.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        // The boxed list is copied into an int array because that is the form setTextWithImageRes
        // takes.
        int[] res = new int[resList.size()];
        for(int i = 0;i<resList.size();i++){
            res[i] = resList.get(i);
        }
        pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(), res);
    }

}
