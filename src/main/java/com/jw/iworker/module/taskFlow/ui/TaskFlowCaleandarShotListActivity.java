/*
 * Shows the task flows of one user on one calendar day, loads them from the server in pages of 20,
 * and opens a detail screen for a tapped row. initView reads the user id and the day's time value
 * from the Intent and wires the top-right button to TaskFlowTypeListActivity. onResume triggers a
 * fresh load every time the screen returns. onRefresh resets or advances the paging state
 * (cache_key, current_page, pages) that getParamter sends and the response listener overwrites.
 * TaskFLowHoldView binds each MyTaskFlow into the row layout, and setTypeLayout adds the
 * attachment and picture icons.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TaskFlowCaleandarShotListActivity extends BaseListActivity<MyTaskFlow> {

    /**
     * Extra keys for the selected user's id and the calendar time.
     */
    public static String USER_ID ="user_id";
    public static String CALEANDAR_TIME ="caleandar_time";
    /**
     * 0 means no user was given, and getParamter then builds no request.
     */
    private long userId = 0;
    /**
     * Calendar time from the Intent. It is divided by 1000 when sent and passed unchanged as
     * "key_since" to the type list.
     */
    private long sinceTime ;
    /**
     * Paging token returned by the server and echoed back on the next request; a fresh load clears
     * it.
     */
    private String cache_key ="";
    /**
     * Zero-based page index. It is incremented before a load-more request and replaced by the
     * server's "page" on success.
     */
    private int current_page =0;
    /**
     * Page total reported by the server; a fresh load resets it to 1.
     */
    private int pages =1;
    /**
     * Its name is sent as "app_type".
     */
    private RelationPostType type = RelationPostType.TASKFLOW;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowCaleandarShotListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Each extra is optional; a missing one leaves its field at 0, which blocks every request.
        if(intent.hasExtra(USER_ID)) {
            userId = intent.getLongExtra(USER_ID, 0);
        }
        if(intent.hasExtra(CALEANDAR_TIME)){
            sinceTime = intent.getLongExtra(CALEANDAR_TIME, 0);
        }
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day's time is wrapped in a HashMap, which is Serializable, so it can travel
                // as the "param" extra.
                Map<String,Object> map = new HashMap<String, Object>();
                map.put("key_since",sinceTime);
                Intent taskFlowIntent = new Intent(TaskFlowCaleandarShotListActivity.this,TaskFlowTypeListActivity.class);
                taskFlowIntent.putExtra("param", (Serializable) map);
                startActivity(taskFlowIntent);
            }
        });
    }

    @Override
    protected void initData() {
        // The list starts empty, and rows come only from getTaskFlowListForNet.
        mListData = new ArrayList<>();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this,R.layout.act_taskflow_item_layout,null);
        return new TaskFLowHoldView(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.is_task_flow_title);
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 resets all paging state and asks for a list that replaces the old one. Any
        // other action advances to the next page and appends. For example, a load-more from page 2
        // requests page 3, and if it fails the error listener moves back to 2.
        if (action == 1) {
            cache_key = "";
            current_page =0;
            pages =1;
            getTaskFlowListForNet(true);
        }else{
            current_page ++;
            getTaskFlowListForNet(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 each time the screen resumes, so returning from the detail or type
        // screen shows current data.
        onRefresh(1);
    }

    //获取请求参数
    private Map<String,Object> getParamter() {
        Map<String,Object> param = null;
        // Both the user id and the time must be non-zero, or the method returns null and nothing
        // is sent.
        if(userId !=0 && sinceTime !=0) {
            param = new HashMap<>();
            param.put("cache_key", cache_key);
            param.put("app_type", type.getName());
            param.put("select_user_id", userId);
            // The time is sent divided by 1000 with integer division, so 86400000 becomes 86400.
            param.put("select_date", sinceTime/1000);
            // Fixed page size of 20.
            param.put("page_count", 20);
            param.put("current_page", current_page);
        }
        return param;
    }

//   获取任务流列表信息
    private void getTaskFlowListForNet(final boolean isNewGet) {
        Map<String, Object> params = getParamter();
        if(params != null) {
            NetworkLayerApi.getUserSchedulePostList(params,
                    new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    onRefreshCompleted();
                    if (response != null) {
                        // Each server field that is present overwrites the local paging state.
                        // Absent fields keep their previous values.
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
                            // Old rows are cleared only on a fresh load, and only once the
                            // response contains "data". A failed fresh load therefore keeps the
                            // previous rows on screen.
                            if (isNewGet) {
                                mListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                // Null array entries are skipped instead of being parsed.
                                if (jsonObject != null) {
                                    MyTaskFlow model = MyTaskFlowHelper.taskFlowWithDictionary(jsonObject);
                                    mListData.add(model);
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
                            // Undoes the page increment made in onRefresh for a failed load-more,
                            // so the next attempt asks for the same page again. It never goes
                            // below 0.
                            if (!isNewGet && current_page > 0) {
                                current_page --;
                            }
                            ToastUtils.showNetErrorToast();
                        }
                    });
        }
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
            // The detail screen opens only when the row's model is non-null.
            MyTaskFlow mTaskFlowModel = mListData.get(adapterPosition);
            if (mTaskFlowModel != null) {
                Intent intent = new Intent(TaskFlowCaleandarShotListActivity.this, TaskFlowDetailsActivity.class);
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
            // With an avatar url, Glide loads it with a portrait placeholder.
            if (lTaskFlowListModel.getUser().getProfile_image_url() != null) {
                Glide.with(IworkerApplication.getContext())
                        .load(lTaskFlowListModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mHeadView);
            } else {
                // Without a url, any pending Glide load on this recycled view is cleared before
                // the placeholder is set, so another row's avatar cannot appear here.
                Glide.clear(mHeadView);
                mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            }
            mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));

            // The content formatted by TaskFlowParse is preferred, and any exception falls back to
            // the item's raw text.
            try {
                mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
            } catch (Exception e) {
                mTitleView.setText(lTaskFlowListModel.getText());
            }
            mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));

            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));
            setTypeLayout(lTaskFlowListModel, mTypeLinearLayout);
            // State 1 hides the whole parent row of the level text; any other state shows the
            // state description.
            if (lTaskFlowListModel.getState() == 1) {
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.GONE);
            } else {
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
                mLevelNmaeText.setText(lTaskFlowListModel.getStateDescription());
            }
            // Zero comments hides the counter; otherwise it shows the count as text.
            if (lTaskFlowListModel.getComments() == 0) {
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText(String.valueOf(lTaskFlowListModel.getComments()));
            }
        }
    }


    /**
     * Collects status icons in a fixed order: attachment if there are any files, then the
     * single-picture icon for exactly one picture or the multi-picture icon for more. For example,
     * no files and 1 picture give [picture]. The icons are copied into an int array because
     * setTextWithImageRes takes primitive resource ids.
     */
    private void setTypeLayout(MyTaskFlow pTaskFlowListModel, PostTypeView pTypeLayout) {
        ArrayList<Integer> resList = new ArrayList<>();

        if (pTaskFlowListModel.getFiles() != null && pTaskFlowListModel.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (pTaskFlowListModel.getPictures() != null && pTaskFlowListModel.getPictures().size() > 0) {
            resList.add(pTaskFlowListModel.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        int[] res = new int[resList.size()];
        for (int i = 0; i < resList.size(); i++) {
            res[i] = resList.get(i);
        }
        pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(), res);
    }

}
