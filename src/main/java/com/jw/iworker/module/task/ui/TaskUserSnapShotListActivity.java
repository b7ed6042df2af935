/*
 * Shows one user's tasks in a paged list, loading each page from the server as the user refreshes
 * or scrolls. initView reads the user id from the launching intent. onRefresh either resets the
 * paging state and fetches page 0, or advances the page and fetches the next one.
 * getTaskListForNet reads the server's cache_key, page count and page number back into fields,
 * then either replaces or extends mListData. TaskHoldView fills one row from a MyTask and opens
 * TaskDetailActivity when the row is tapped.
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

public class TaskUserSnapShotListActivity extends BaseListActivity<MyTask> {

    /**
     * Intent extra key under which callers pass the long user id read in initView.
     */
    public static String USER_ID = "user_id";
    /**
     * Stays 0 when the extra is absent, and then getParamter returns null, so no page is ever
     * requested.
     */
    private long userId = 0L;
    /**
     * Token taken from each response and sent back with the next page request; emptied on a full
     * reload so the server starts a new query.
     */
    private String cache_key = "";
    private int current_page = 0;//当前请求页码
    private int pages = 1;//总页数

    /**
     * Its getName() is sent as the app_type request parameter.
     */
    private RelationPostType type = RelationPostType.TASK;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskSnapShotListActivity;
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
        // This is the only place userId is assigned.
        Intent intent = getIntent();
        if (intent.hasExtra(USER_ID)) {
            userId = intent.getLongExtra(USER_ID, 0L);
        }
    }

    @Override
    public void onRefresh(int action) {
        // 1: reload from the first page; otherwise load the next page
        if (action == 1) {
            // Resetting all three fields before fetching means the request asks for page 0 with no
            // cache token, and isNewGet=true makes the response replace the list instead of
            // appending to it.
            cache_key = "";
            current_page = 0;
            pages = 1;
            getTaskListForNet(true);
        } else {
            // The page is advanced before the request is made. On failure the error listener
            // decrements it again, and on success the server's "page" value overwrites it.
            // Example: page 2 is shown, load-more sets 3, and a network error puts it back to 2.
            current_page++;
            getTaskListForNet(false);
        }
    }

    /**
     * Request map for one page of 20 items. Returns null when userId is 0, which getTaskListForNet
     * treats as "do nothing".
     */
    private Map<String, Object> getParamter() {
        Map<String, Object> param = null;
        if (userId != 0L) {
            param = new HashMap<String, Object>();
            param.put("cache_key", cache_key);
            param.put("app_type", type.getName());
            param.put("view_user_id", userId);
            param.put("page_count", 20);
            param.put("current_page", current_page);
        }
        return param;
    }

    /**
     * isNewGet is true for a reload from page 0, where the result replaces mListData, and false
     * for load-more, where it is appended.
     */
    private void getTaskListForNet(final boolean isNewGet) {
        Map<String, Object> params = getParamter();
        if (params != null) {
            NetworkLayerApi.getUserPostList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Called first in both listeners, so the refresh indicator stops even when the
                    // response is null or lacks data.
                    onRefreshCompleted();
                    if (response != null) {
                        // Each paging field is updated only when its key is present; a missing key
                        // keeps the previous value.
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
                            // The list is cleared only inside the "data" branch, so a reload
                            // response without "data" leaves the old rows on screen.
                            if (isNewGet) {
                                mListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                // Null array entries are skipped; every other entry is converted
                                // through TaskHelper.taskWithDictionary before being added.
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
                    // Only load-more advanced the page, so only load-more rolls it back; a reload
                    // is already at page 0.
                    if (!isNewGet) {
                        current_page--;
                    }
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    private void initUserLogo(ImageView mHodlerView, String authorLogoUrl) {
        // When the URL is blank, no load is started and the view shows the placeholder.
        if (StringUtils.isNotBlank(authorLogoUrl)) {
            Glide.with(IworkerApplication.getContext())
                    .load(authorLogoUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mHodlerView);
        } else {
            // Clearing cancels any Glide request still pending for this recycled view, so an
            // earlier row's avatar cannot arrive afterwards and replace the placeholder.
            Glide.clear(mHodlerView);
            mHodlerView.setImageResource(R.mipmap.icon_jw_portrait);
        }
    }

    /**
     * Builds an HTML string of assignee names, each followed by a space, which callers render with
     * Utils.fromHtml. Assignees whose state is 1 are wrapped in a font color tag. For example, A
     * in state 1 and B in state 0 give "<font color=#45bf7b>A</font> B ". A null or empty list
     * gives "".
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

    /**
     * Holder for one row of task_list_adapter_view; it reads the task at its position from the
     * activity's mListData.
     */
    class TaskHoldView extends BaseViewHolder {

        private LogTextView mCreaterNameTv;
        private LogTextView mTaskConntentTv;
        private TextView mStatusTaskAssignUsersTv;
        private TextView mStatusReplayNumberIv;
        private LogTextView mTaskFormTv;
        private LogTextView mTaskLastUpdateTv;
        private PostTypeView postTypeView;
        private ImageView mUserLogoIv;
        private ImageView mVipLogoIv;
        private LogLinearLayout mTaskStateLayout;
        private LogTextView mTaskStateTv;
        private View mTaskItemView;
        private TagDataLayout mTagDataLayout;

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
            // adapterPosition is used directly as an index into mListData.
            MyTask mTaskModel = mListData.get(adapterPosition);
            if (mTaskModel != null) {
                Intent intent = new Intent();
                intent.setClass(TaskUserSnapShotListActivity.this, TaskDetailActivity.class);
                // The extra is null when the task has no user.
                intent.putExtra("user_url", mTaskModel.getUser() != null ? mTaskModel.getUser().getProfile_image_url() : null);
                intent.putExtra("id", mTaskModel.getId());
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            //bind资源
            MyTask mTaskModel = mListData.get(position);
            // The task text is first passed through FlowManager.getAtContent and then rendered as
            // HTML.
            mTaskConntentTv.setText(Utils.fromHtml(FlowManager.getAtContent(mTaskModel.getText())));
            if (mTaskModel.getUser() != null) {
                mCreaterNameTv.setText(mTaskModel.getUser().getName());
                // The avatar is reset even when the user is missing, so a recycled row never keeps
                // the previous task's picture.
                initUserLogo(mUserLogoIv, mTaskModel.getUser().getProfile_image_url());
            } else {
                mCreaterNameTv.setText("");
                initUserLogo(mUserLogoIv, null);
            }
            mStatusTaskAssignUsersTv.setText(Utils.fromHtml(showTaskDoUser(mTaskModel.getAssigns())));
            // The comment count's parent container is shown or hidden as a whole, so the number
            // and its surrounding layout disappear together when the count is 0.
            if (mTaskModel.getComments() != 0) {
                ((View) mStatusReplayNumberIv.getParent()).setVisibility(View.VISIBLE);
                mStatusReplayNumberIv.setText("" + mTaskModel.getComments());
            } else {
                ((View) mStatusReplayNumberIv.getParent()).setVisibility(View.GONE);
            }
            // The state badge appears only for a non-blank style; TaskHelper.taskStateView turns
            // the style into HTML.
            if (StringUtils.isNotBlank(mTaskModel.getStyle())) {
                mTaskStateLayout.setVisibility(View.VISIBLE);
                mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(mTaskModel.getStyle())));
            } else {
                mTaskStateLayout.setVisibility(View.GONE);
            }
            mTaskFormTv.setText("来自:" + mTaskModel.getSource());
            mTaskLastUpdateTv.setText(mTaskModel.getText());
            mTaskLastUpdateTv.setText(DateUtils.getStatusFormatDate(mTaskModel.getCreated_at()) + " 发起");
            // getApptype() must be a valid index into Constants.STATUS_TYPE, because here the
            // lookup is not guarded.
            postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[mTaskModel.getApptype()], IconUtils.getImageRes(mTaskModel));
            // The read-count tag is shown only for a positive count and is hidden otherwise, so
            // recycled rows do not keep an old count.
            if (mTaskModel.getRead_count() > 0) {
                mTagDataLayout.setVisibility(View.VISIBLE);
                mTagDataLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
                mTagDataLayout.setRightTextView(mTaskModel.getRead_count() + "");
            } else {
                mTagDataLayout.setVisibility(View.GONE);
            }
        }
    }
}
