/*
 * Shows a paged, pull-to-refresh list of task flows fetched from the server and lets the user tick
 * several of them, returning the ticked ids to the caller. initView seeds the selection from the
 * launching intent's HAS_SELECT_POST_IDS extra and adds a bottom save button whose label carries
 * the selection count. onRefresh drives getListTaskFlowForNet, which sends cache_key and
 * current_page and stores what the server sends back for the next request. Each row's checkbox
 * edits the shared selectTaskFlowIds list and refreshes the button label, while tapping the row
 * itself opens the flow's detail screen. The save button returns the list under SELECT_BACK_IDS
 * with RESULT_OK.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFlowSelectActivity extends BaseListActivity<MyTaskFlow> {

    /**
     * Result extra key under which the save button returns the selected ids as a serializable
     * list.
     */
    public static final String SELECT_BACK_IDS = "select_back_ids";
    /**
     * Input extra key for ids already selected when the screen opens; they are pre-ticked in the
     * list and counted in the button label.
     */
    public static final String HAS_SELECT_POST_IDS = "has_select_post_ids";
    /**
     * Server paging token: empty on a fresh load, then replaced by the value each response
     * returns, so following pages are requested against it.
     */
    private String cache_key = "";
    /**
     * Page index sent to the server; advanced before a load-more request and reset to 0 on
     * refresh.
     */
    private int current_page = 0;
    /**
     * Page total from the last response; it is stored here and reset to 1 on refresh.
     */
    private int pages = 1;
    /**
     * Shared selection state: edited by row checkboxes, read during binding to restore tick marks,
     * and returned by the save button.
     */
    private List<Long> selectTaskFlowIds;
    /**
     * Created by addTaskFlowSelectBnt during initView; showAddTask writes to it, so it must exist
     * before any checkbox is clicked.
     */
    private Button mBtnTaskBack;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowSelectActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The list is created before the intent is read and before the button is built, since the
        // button label shows its size.
        selectTaskFlowIds = new ArrayList<>();
        Intent intent = getIntent();
        if (intent.hasExtra(HAS_SELECT_POST_IDS)) {
            // The intent's ids are copied into this screen's own list, so later toggles edit only
            // that list.
            selectTaskFlowIds.addAll( (ArrayList) intent.getSerializableExtra(HAS_SELECT_POST_IDS));
        }
        addTaskFlowSelectBnt();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(getApplicationContext(), R.layout.task_flow_select_list_layout, null);
        // The row view is inflated without a parent, so it gets explicit full-width, wrap-height
        // layout params here.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        return new TaskFlowSelectViewHolder(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.is_task_flow_select_title);
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 starts over: paging state is cleared and the fetched page replaces the list;
        // any other action asks for the next page and appends it.
        if (action == 1) {
            cache_key = "";
            current_page = 0;
            pages = 1;
            getListTaskFlowForNet(true);
        } else {
            // The page is advanced before the request; the error listener steps it back, so a
            // failed load-more can be retried with the same index.
            current_page = current_page + 1;
            getListTaskFlowForNet(false);
        }
    }


    private void getListTaskFlowForNet(final boolean isGetNew) {
        NetworkLayerApi.getPlanTaskFlowList(prepareParams(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The refresh indicator is stopped first, so it also stops when the response is
                // null or carries no data.
                onRefreshCompleted();
                if (response != null) {
                    if (response.containsKey("cache_key")) {
                        cache_key = response.getString("cache_key");
                    }
                    if (response.containsKey("pages")) {
                        pages = response.getIntValue("pages");
                    }
                    if (response.containsKey("page")) {
                        // The server's page value overrides the locally advanced index, keeping
                        // the next increment in step with what was actually returned.
                        current_page = response.getIntValue("page");
                    }
                    if (response.containsKey("data")) {
                        JSONArray responseArray = response.getJSONArray("data");
                        List<MyTaskFlow> taskFlowsList = new ArrayList<>();
                        int size = responseArray.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = responseArray.getJSONObject(i);
                            // Null entries in the data array are skipped, so the list may gain
                            // fewer items than the array size.
                            if (jsonObject != null) {
                                MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(responseArray.getJSONObject(i));
                                taskFlowsList.add(myTaskFlow);
                            }
                        }
                        // Old rows are cleared only once a refreshed page with data has arrived,
                        // so a failed refresh leaves them on screen.
                        if (isGetNew) {
                            mListData.clear();
                        }
                        mListData.addAll(taskFlowsList);
                        notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
                // Only load-more requests moved current_page forward, so only they roll it back; a
                // refresh keeps its reset value of 0.
                if (!isGetNew) {
                    current_page = current_page - 1;
                }
                ToastUtils.showNetErrorToast();
            }
        });
    }

    private Map<String, Object> prepareParams() {
        // Each request asks for 20 items of page current_page within the cache_key session.
        Map<String, Object> params = new HashMap<>();
        params.put("cache_key", cache_key);
        params.put("page_count", 20);
        params.put("current_page", current_page);
        return params;
    }

    private void addTaskFlowSelectBnt() {
        FrameLayout mFlRefreshContainer = (FrameLayout) findViewById(R.id.refresh_layout_container);
        // The height is 50 dp converted to pixels, and BOTTOM gravity pins the button over the
        // bottom of the refresh container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ViewUtils.dip2px(50));
        params.gravity = Gravity.BOTTOM;
        mBtnTaskBack = new Button(this);
        // The label is the save string followed by the count in parentheses; two preselected ids
        // give the save text plus "(2)".
        mBtnTaskBack.setText(getString(R.string.is_save) + "(" + String.valueOf(selectTaskFlowIds.size()) + ")");
        mBtnTaskBack.setTextColor(Color.WHITE);
        mBtnTaskBack.setTextSize(16);
        mBtnTaskBack.setBackgroundColor(0xff4990e2);
        mFlRefreshContainer.addView(mBtnTaskBack, params);
        mBtnTaskBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned list is the whole live selection, including preselected ids that
                // never appeared in the loaded pages.
                if (selectTaskFlowIds != null) {
                    Intent intent = new Intent();
                    intent.putExtra(SELECT_BACK_IDS, (Serializable) selectTaskFlowIds);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Toggles an id: a present id is removed and an absent one added, then the button count is
     * refreshed. The long is boxed, so remove drops the matching element rather than treating the
     * id as an index.
     */
    private void addSelectTaskId(long id) {
        if (selectTaskFlowIds == null) {
            selectTaskFlowIds = new ArrayList<>();
        }
        if (selectTaskFlowIds.contains(id)) {
            selectTaskFlowIds.remove(id);
        } else {
            selectTaskFlowIds.add(id);
        }
        showAddTask();
    }

    private void showAddTask() {
        if (selectTaskFlowIds != null) {
            // Called after each selection change, so the count tracks the list size.
            mBtnTaskBack.setText(getString(R.string.is_save) + "(" + String.valueOf(selectTaskFlowIds.size()) + ")");
        }
    }



    /**
     * Builds the row title with trailing icons: an attachment icon when there are files, then a
     * single- or multi-picture icon depending on the picture count. For example, 2 files and 3
     * pictures give attachment then multi-picture, while no files and 1 picture give only the
     * single-picture icon.
     */
    private void setTypeLayout(MyTaskFlow pTaskFlowListModel, PostTypeView pTypeLayout) {
        ArrayList<Integer> resList = new ArrayList<>();
        if ((null != pTaskFlowListModel.getFiles()) && (pTaskFlowListModel.getFiles().size() > 0)) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if ((null != pTaskFlowListModel.getPictures()) && (pTaskFlowListModel.getPictures().size() > 0)) {
            resList.add( (pTaskFlowListModel.getPictures().size() == 1) ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture );
        }
        // PostTypeView takes a primitive int array, so the boxed list is copied into one in the
        // same order.
        int[] res =  new int[resList.size()];
        for (int i=0; i<resList.size(); i++){
            res[i] = resList.get(i);
        }

        pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(),res);
    }

    /**
     * Binds one task flow per row and wires its checkbox to the activity's shared selection list.
     */
    class TaskFlowSelectViewHolder extends BaseViewHolder {
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;
        private TextView mLevelNmaeText;
        private CheckBox mSelectCheckBox;

        public TaskFlowSelectViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mLevelNmaeText = (TextView)itemView.findViewById(R.id.status_task_level_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
            mSelectCheckBox = (CheckBox) itemView.findViewById(R.id.item_list_is_selected_ck);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // A row tap only opens the details screen; selection changes come solely from the
            // checkbox.
            final MyTaskFlow mTaskFlowModel = mListData.get(adapterPosition);
            if (mTaskFlowModel != null) {
                Intent intent = new Intent(TaskFlowSelectActivity.this, TaskFlowDetailsActivity.class);
                intent.putExtra("id", mTaskFlowModel.getId());
                intent.putExtra("task_flow_name", mTaskFlowModel.getName());
                // The detail launch passes the flow id and name, plus the owner's avatar URL and
                // display name.
                intent.putExtra("user_url", mTaskFlowModel.getUser().getProfile_image_url());
                intent.putExtra("name", UserManager.getName(mTaskFlowModel.getUser()));
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            final MyTaskFlow lTaskFlowListModel = mListData.get(position);
            if (lTaskFlowListModel != null) {
                // Recycled holders keep the previous row's tick, so the box is reset and then set
                // from the selection list by id.
                mSelectCheckBox.setChecked(false);
                if(selectTaskFlowIds!=null){
                    mSelectCheckBox.setChecked(selectTaskFlowIds.contains(lTaskFlowListModel.getId()));
                }
                // The avatar is loaded only when a URL is present; otherwise the placeholder shows.
                if(lTaskFlowListModel.getUser().getProfile_image_url() != null){
                    Glide.with(IworkerApplication.getContext())
                            .load(lTaskFlowListModel.getUser().getProfile_image_url())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_jw_portrait)
                            .crossFade()
                            .into(mHeadView);
                }else{
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // older row's avatar cannot replace the placeholder set next.
                    Glide.clear(mHeadView);
                    mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
                }
                mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));
                // If building the parsed content throws, the raw text is shown instead.
                try {
                    mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
                }catch (Exception e){
                    mTitleView.setText(lTaskFlowListModel.getText());
                }
                mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));
                mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));
                setTypeLayout(lTaskFlowListModel, mTypeLinearLayout);
                // State 1 hides the whole container of the level label; any other state shows it
                // with the state description.
                if (lTaskFlowListModel.getState() == 1){
                    ((ViewGroup)mLevelNmaeText.getParent()).setVisibility(View.GONE);
                }else {
                    ((ViewGroup)mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
                    mLevelNmaeText.setText(lTaskFlowListModel.getStateDescription());
                }
                // A zero comment count hides the counter rather than showing 0.
                if (lTaskFlowListModel.getComments() == 0){
                    mCommentsView.setVisibility(View.GONE);
                }else {
                    mCommentsView.setVisibility(View.VISIBLE);
                    mCommentsView.setText(String.valueOf(lTaskFlowListModel.getComments()));
                }

                // The listener is replaced on each bind, so it captures this position's model.
                // isChecked already reflects the click, so a tick adds the id and an untick
                // removes it, and the contains checks keep duplicates out of the list.
                mSelectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isCheck = mSelectCheckBox.isChecked();
                        if (lTaskFlowListModel != null) {
                            if (isCheck) {
                                if (!selectTaskFlowIds.contains(lTaskFlowListModel.getId())) {
                                    selectTaskFlowIds.add(lTaskFlowListModel.getId());
                                }
                            } else {
                                if (selectTaskFlowIds.contains(lTaskFlowListModel.getId())) {
                                    selectTaskFlowIds.remove(lTaskFlowListModel.getId());
                                }
                            }
                            showAddTask();
                        }
                    }
                });
            }
        }
    }
}
