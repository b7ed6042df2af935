/*
 * Shows a paged list of one user's task flows fetched from the network and opens a flow's details
 * when a row is tapped. The user id comes from an intent extra in initView. onRefresh either
 * restarts from page 0 with an empty cache key or moves to the next page, and
 * getTaskFlowListForNet sends the request that getParamter builds. Each reply updates cache_key,
 * pages and current_page for the next request, then replaces or extends mListData.
 * TaskFLowHoldView renders each row from mListData, and setTypeLayout adds attachment and picture
 * icons after the flow name.
 */
package com.jw.iworker.module.taskFlow.ui;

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
import com.jw.iworker.commons.RelationPostType;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 每个人任务流列表
 */
public class TaskFlowUserSnapShotListActivity extends BaseListActivity<MyTaskFlow> {
    /**
     * Intent extra key holding the viewed user's id as a long.
     */
    public static String USER_ID = "user_id";

    private RelationPostType type = RelationPostType.TASKFLOW;
    /**
     * 0 means no user was given; getParamter then returns null and no request is sent.
     */
    private long userId = 0;

    /**
     * Cache key returned by the server and sent back with later page requests; it is reset to
     * empty on a full reload.
     */
    private String cache_key = "";
    /**
     * The page to request; it starts at 0 and is overwritten by the server's "page" value after
     * each successful reply.
     */
    private int current_page = 0;
    private int pages = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowSnapShotListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if(intent.hasExtra(USER_ID)){
            userId = intent.getLongExtra(USER_ID,0);
        }
    }


    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.act_taskflow_item_layout, null);
        return new TaskFLowHoldView(view);
        }


    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.is_task_flow_title);
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 is a full reload: paging state returns to its start and the list is replaced.
        // Any other action appends the next page; for example, with current_page at 2, it becomes
        // 3 before the request is sent.
        if(action == 1){
            cache_key = "";
            current_page = 0;
            pages = 1;
            getTaskFlowListForNet(true);
        }else {
            current_page++;
            getTaskFlowListForNet(false);
        }
    }

    private Map<String,Object> getParamter(){
        if(userId == 0){
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("cache_key", cache_key);
        param.put("app_type", type.getName());
        param.put("view_user_id", userId);
        // Asks for 20 items per page.
        param.put("page_count", 20);
        param.put("current_page", current_page);
        return param;
    }

    private void getTaskFlowListForNet(final boolean isNewGet){
        Map<String ,Object> params = getParamter();
        if (params != null){
            NetworkLayerApi.getUserPostList( params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // This is called before parsing so the refresh indicator stops even when the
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
                            // The server's page number replaces the local one, so the next
                            // increment counts from the page the server actually returned.
                            current_page = response.getIntValue("page");
                        }
                        if (response.containsKey("data")) {
                            JSONArray responseArray = response.getJSONArray("data");
                            int size = responseArray.size();
                            // Clearing happens only once data has arrived, so a failed full reload
                            // leaves the old rows on screen.
                            if (isNewGet){
                                mListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                // Null entries are skipped, so the list can gain fewer rows than
                                // size.
                                if (jsonObject != null) {
                                    mListData.add(MyTaskFlowHelper.taskFlowWithDictionary(jsonObject));
                                }
                            }
                            // This runs only when a "data" key exists; a reply without it updates
                            // paging state but leaves the list unchanged.
                            notifyDataSetChanged();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onRefreshCompleted();
                    // A failed next-page request undoes the increment made in onRefresh. For
                    // example, if page 3 fails, current_page goes back to 2 and the next load-more
                    // asks for page 3 again. A failed full reload keeps page 0.
                    if (!isNewGet) {
                        current_page--;
                    }
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    private void setTypeLayout(MyTaskFlow pTaskFlowListModel,
                               PostTypeView pTypeLayout) {
        // Icons go in order: attachment first, then picture. One file and three pictures give
        // [attachment, multi-picture], no files and one picture give [picture], and neither gives
        // an empty array.
        ArrayList<Integer> resList = new ArrayList<Integer>();
        if (pTaskFlowListModel.getFiles() != null && pTaskFlowListModel.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (pTaskFlowListModel.getPictures() != null && pTaskFlowListModel.getPictures().size() > 0) {
            resList.add(pTaskFlowListModel.getPictures().size() == 1 ?
                    R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        // Copied into an int array because setTextWithImageRes takes primitive resource ids.
        int res[] = new int[resList.size()];
        for (int i = 0; i < resList.size(); i++) {
            res[i] = resList.get(i);
        }
        pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(), res);
    }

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
            MyTaskFlow mTaskFlowModel = mListData.get(adapterPosition);
            if(mTaskFlowModel != null) {
                // The details screen receives the flow id along with the flow name and the
                // author's avatar URL and display name.
                Intent intent = new Intent(TaskFlowUserSnapShotListActivity.this, TaskFlowDetailsActivity.class);
                intent.putExtra("id", mTaskFlowModel.getId());
                intent.putExtra("task_flow_name", mTaskFlowModel.getName());
                intent.putExtra("user_url", mTaskFlowModel.getUser().getProfile_image_url());
                intent.putExtra("name", UserManager.getName(mTaskFlowModel.getUser()));

                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {

            MyTaskFlow lTaskFlowListModel = mListData.get(position);
            // The avatar is requested only when a URL is present; otherwise the placeholder shows.
            if (lTaskFlowListModel.getUser().getProfile_image_url() != null) {
                Glide.with(IworkerApplication.getContext())
                        .load(lTaskFlowListModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mHeadView);
            } else {
                // Clearing cancels any earlier Glide load on this reused view, so a previous row's
                // avatar cannot arrive over the placeholder.
                Glide.clear(mHeadView);
                mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            }

            mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));
            try{
                // If building the title text throws, the raw text is shown instead, so one bad
                // flow does not stop its row from binding.
                mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
            }catch (Exception e){
                mTitleView.setText(lTaskFlowListModel.getText());
            }
            // The assignee content is HTML and is converted to styled text for display.
            mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));
            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));

            setTypeLayout(lTaskFlowListModel, mTypeLinearLayout);

            // State 1 hides the whole container of the state label, not just the text; any other
            // state shows it with its description.
            if (lTaskFlowListModel.getState() == 1) {
                //状态栏
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.GONE);
            } else {
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
                mLevelNmaeText.setText(lTaskFlowListModel.getStateDescription());
            }
            //评论数量
            if (lTaskFlowListModel.getComments() == 0) {
                // A count of 0 hides the comment badge; any other count shows the number.
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText(String.valueOf(lTaskFlowListModel.getComments()));
            }
        }
    }

}
