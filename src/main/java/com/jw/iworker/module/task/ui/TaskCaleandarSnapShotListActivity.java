/*
 * Shows a paged list of tasks that belong to one user on one calendar day. The list is fetched
 * from the network and drawn with a task row layout. initView reads the user and time from the
 * Intent, and onRefresh either resets or advances the paging state before calling
 * getTaskListForNet. That method's callback replaces or extends mListData with MyTask objects
 * built from the response's "data" array. cache_key, current_page and pages are shared between the
 * request builder and the response handler, and server-sent values overwrite the local ones.
 * Coming back from the create-task screen triggers a full refresh.
 */
package com.jw.iworker.module.task.ui;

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
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.ppc.IconUtils;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCaleandarSnapShotListActivity extends BaseListActivity<MyTask> {
    /**
     * Intent extra key for the user whose tasks are listed; without it userId stays 0 and no
     * request is built.
     */
    public static String USER_ID = "user_id";
    /**
     * Intent extra key for the day shown, a millisecond time that is sent to the server in
     * seconds.
     */
    public static String CALEANDAR_TIME = "caleandar_time";

    /**
     * Request code for the create-task screen; onActivityResult matches it to reload the list.
     */
    private final int REQUEST_CODE = 10010;
    // 需要展示的用户
    private long userId = 0;
    //需要展示得时间
    private long sinceTime;

    /**
     * Empty for the first page of a refresh; after that it holds whatever the server returned, and
     * that value is sent back with the next request.
     */
    private String cache_key = "";
    /**
     * Zero-based page index sent as current_page; load-more raises it before the request and the
     * response may overwrite it.
     */
    private int current_page = 0;
    /**
     * Page count reported by the server, reset to 1 on each pull-to-refresh.
     */
    private int pages = 1;

    /**
     * Its name is sent as app_type, so the server returns task posts only.
     */
    private RelationPostType type = RelationPostType.TASK;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskCaleandarSnapShotListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.task_list_adapter_view, null);
        return new TaskHoldView(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.is_task);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one leaves its field at the default of
        // 0.
        if (intent.hasExtra(USER_ID)) {
            userId = intent.getLongExtra(USER_ID, 0);
        }
        if (intent.hasExtra(CALEANDAR_TIME)) {
            sinceTime = intent.getLongExtra(CALEANDAR_TIME, 0);
        }
        // The add button opens CreateTaskActivity with the current day under "key_since", and the
        // result comes back through REQUEST_CODE.
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent taskIntent = new Intent(TaskCaleandarSnapShotListActivity.this, CreateTaskActivity.class);
                taskIntent.putExtra("key_since", sinceTime);
                startActivityForResult(taskIntent, REQUEST_CODE);
            }
        });
    }

    // action 1: 下拉刷新, 2: 加载更多
    @Override
    public void onRefresh(int action) {
        // Pull-to-refresh clears the cache key and paging so that page 0 replaces the list;
        // load-more requests the next page and appends it.
        if (action == 1) {
            cache_key = "";
            current_page = 0;
            pages = 1;
            getTaskListForNet(true);
        } else if (action == 2) {
            current_page++;
            getTaskListForNet(false);
        }
    }


    /**
     * Returns null unless both userId and sinceTime are non-zero; in that case getTaskListForNet
     * sends nothing.
     */
    private Map<String, Object> getParamter() {
        Map<String, Object> param = null;
        if (userId != 0 && sinceTime != 0) {
            param = new HashMap<String, Object>();
            param.put("cache_key", cache_key);
            param.put("app_type", type.getName());
            param.put("select_user_id", userId);
            // Converts milliseconds to the seconds the server expects, e.g. 86400000 becomes
            // 86400.
            param.put("select_date", sinceTime / 1000);
            // Fixed page size of 20 items per request.
            param.put("page_count", 20);
            param.put("current_page", current_page);
        }
        return param;
    }

    /**
     * 从网络获取动态数据
     *
     * @param isNewGet 是否是最新刷新的数据
     */
    private void getTaskListForNet(final boolean isNewGet) {
        Map<String, Object> params = getParamter();
        // With no parameters no request is made.
        if (params != null) {
            NetworkLayerApi.getUserSchedulePostList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The refresh indicator is stopped before parsing, so it ends even when the
                    // response is null or has no data.
                    onRefreshCompleted();
                    if (response != null) {
                        if (response.containsKey("cache_key")) {
                            cache_key = response.getString("cache_key");
                        }
                        if (response.containsKey("pages")) {
                            pages = response.getIntValue("pages");
                        }
                        if (response.containsKey("page")) {
                            // The server's page number replaces the local counter, so the next
                            // load-more continues from it.
                            current_page = response.getIntValue("page");
                        }
                        if (response.containsKey("data")) {
                            JSONArray responseArray = response.getJSONArray("data");
                            int size = responseArray.size();
                            // Old rows are cleared only when a new "data" array has arrived, so a
                            // fresh load that fails keeps the previous list on screen.
                            if (isNewGet) {
                                mListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                // Null array entries are skipped, so the list can end up shorter
                                // than the reported size.
                                if (jsonObject != null) {
                                    mListData.add(TaskHelper.taskWithDictionary(jsonObject));
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onRefreshCompleted();
                    // A failed load-more undoes the earlier increment, so the next attempt asks
                    // for the same page again; a failed refresh leaves current_page at 0.
                    if (!isNewGet) {
                        current_page--;
                    }
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    /**
     * 设置用户头像显示
     */
    private void initUserLogo(ImageView mHodlerView, String authorLogoUrl) {
        // A blank URL starts no load and shows the placeholder.
        if (StringUtils.isNotBlank(authorLogoUrl)) {
            Glide.with(IworkerApplication.getContext()).load(authorLogoUrl).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHodlerView);
        } else {
            Glide.clear(mHodlerView);
            mHodlerView.setImageResource(R.mipmap.icon_jw_portrait);
        }
    }

    /**
     * Builds an HTML string of assignee names, each followed by a space; assignees with state 1
     * are wrapped in a green font tag. An empty or null list gives "". The caller turns the string
     * into styled text with Utils.fromHtml.
     */
    private String showTaskDoUser(List<MyTaskAssign> mAssignModelList) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 whenever the create-task screen returns, whatever its resultCode.
        if (requestCode == REQUEST_CODE) {
            onRefresh(1);
        }
    }

    /**
     * Row holder that finds its views once in the constructor and fills them from mListData for
     * each bound position.
     */
    class TaskHoldView extends BaseViewHolder {
        private View mTaskItemView;
        private ImageView mUserLogoIv;
        private ImageView mVipLogoIv;
        private LogTextView mCreaterNameTv;
        private LogTextView mTaskConntentTv;
        private TextView mStatusTaskAssignUsersTv;
        private TextView mStatusReplayNumberIv;

        private LogTextView mTaskStateTv;
        private LogTextView mTaskFormTv;
        private LogTextView mTaskLastUpdateTv;
        private TagDataLayout mTagDataLayout;
        private LogLinearLayout mTaskStateLayout;

        private PostTypeView postTypeView;

        public TaskHoldView(View itemView) {
            super(itemView);
            mCreaterNameTv = (LogTextView)itemView.findViewById(R.id.status_creator_textview);
            mTaskConntentTv = (LogTextView)itemView.findViewById(R.id.task_item_text_tv);
            mStatusTaskAssignUsersTv = (TextView)itemView.findViewById(R.id.status_task_assign_users_textview);
            mStatusReplayNumberIv = (TextView)itemView.findViewById(R.id.status_comment_count_textview);
            mTaskFormTv = (LogTextView)itemView.findViewById(R.id.status_from_textview);
            mTaskLastUpdateTv = (LogTextView)itemView.findViewById(R.id.status_lastupdatetime_textview);
            postTypeView = (PostTypeView)itemView.findViewById(R.id.postAction);
            mUserLogoIv = (LogImageView)itemView.findViewById(R.id.user_logo_imageview);
            mVipLogoIv = (LogImageView)itemView.findViewById(R.id.user_vip_logo_iv);
            mTaskStateLayout = (LogLinearLayout)itemView.findViewById(R.id.status_task_worker_state_layout);
            mTaskStateTv = (LogTextView)itemView.findViewById(R.id.status_task_worker_textview);
            mTagDataLayout = (TagDataLayout)itemView.findViewById(R.id.reading_detail_layout);
            mTaskItemView = itemView.findViewById(R.id.select_task_item_layout);

        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Opens TaskDetailActivity with the task id and the creator's image URL, which is null
            // when the task has no user.
            MyTask mTaskModel = mListData.get(adapterPosition);
            if (mTaskModel != null) {
                Intent intent = new Intent();
                intent.setClass(TaskCaleandarSnapShotListActivity.this, TaskDetailActivity.class);
                intent.putExtra("user_url", mTaskModel.getUser() != null ? mTaskModel.getUser().getProfile_image_url() : null);
                intent.putExtra("id", mTaskModel.getId());
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyTask mTaskModel = mListData.get(position);

            // The text is run through FlowManager.getAtContent and then rendered as HTML to plain
            // text; if that gives an empty string, the raw task text is shown instead.
            String textHtml = Utils.fromHtml(FlowManager.getAtContent(mTaskModel
                    .getText())).toString();

            mTaskConntentTv.setText(textHtml.equals("") ? mTaskModel
                    .getText() : textHtml);

            // With no user, the name is cleared and initUserLogo gets null, which shows the
            // default portrait so a recycled row does not keep the previous image.
            if (mTaskModel.getUser() != null) {
                mCreaterNameTv.setText(mTaskModel.getUser().getName());
                initUserLogo(mUserLogoIv, mTaskModel.getUser().getProfile_image_url());
            } else {
                mCreaterNameTv.setText("");
                initUserLogo(mUserLogoIv, null);
            }

            mStatusTaskAssignUsersTv.setText(Utils.fromHtml(showTaskDoUser(mTaskModel.getAssigns())));
            // The comment count's parent container is hidden when the count is zero and shown
            // otherwise, so recycled rows get the right state.
            if (mTaskModel.getComments() != 0) {
                ((View) mStatusReplayNumberIv.getParent()).setVisibility(View.VISIBLE);
                mStatusReplayNumberIv.setText(mTaskModel.getComments()+"");
            } else {
                ((View) mStatusReplayNumberIv.getParent()).setVisibility(View.GONE);
            }
            // A non-blank style shows the state layout with HTML from TaskHelper.taskStateView;
            // otherwise the layout is hidden.
            if (StringUtils.isNotBlank(mTaskModel.getStyle())) {
                mTaskStateLayout.setVisibility(View.VISIBLE);
                mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(mTaskModel.getStyle())));
            } else {
                mTaskStateLayout.setVisibility(View.GONE);
            }
            mTaskFormTv.setText("来自:" + mTaskModel.getSource());
            mTaskLastUpdateTv.setText(mTaskModel.getText());
            // This label ends up showing the formatted creation time followed by the "发起" suffix,
            // which replaces the text set on the line above.
            mTaskLastUpdateTv.setText(DateUtils.getStatusFormatDate(mTaskModel.getCreated_at()) + " 发起");

            // getApptype is used as an index into Constants.STATUS_TYPE for the label, and the
            // icon comes from IconUtils for the same task.
            postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[mTaskModel.getApptype()], IconUtils.getImageRes(mTaskModel));

            // The read-count tag appears only for a positive count and uses the read-state image
            // with the count as text.
            if (mTaskModel.getRead_count() > 0 ){
                mTagDataLayout.setVisibility(View.VISIBLE);
                mTagDataLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
                mTagDataLayout.setRightTextView("" + mTaskModel.getRead_count());
            }else {
                mTagDataLayout.setVisibility(View.GONE);
            }
        }
    }
}
