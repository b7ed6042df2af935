/*
 * Lists the task flows linked to one post through one related template, loads them in pages, and
 * opens a detail screen when a row is tapped. initData reads the post id, template id and title
 * from the Intent extras. getSendParam combines those ids with the current list to build a request
 * for 10 items, bounded by the first or last item's last-reply time. onRefresh sends that request
 * and merges the parsed items into mListData. MyViewHolder binds each MyTaskFlow into the shared
 * row layout and forwards taps to TaskFlowDetailsActivity.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelationTaskFlowListActivity extends BaseListActivity<MyTaskFlow> {

    /**
     * Extra keys the launching screen uses to pass the post id, the related template id and the
     * title.
     */
    public static String TASK_FLOW_POST_ID = "task_flow_post_id";
    public static String RELATION_TASK_FLOW_ID ="relation_task_flow_id";
    public static String RELATION_TASK_FLOW_NAME ="relation_task_flow_name";

    /**
     * Both ids must be non-zero for getSendParam to build a request.
     */
    private long taskFlow_id;
    private long template_id;
    /**
     * Used both as the title set in initData and as the middle title text.
     */
    private String relationName;

    @Override
    protected int getActivityTag() {
        return R.integer.RelationTaskFlowListActivity;
    }

    @Override
    protected void initData() {
        // The base setup runs first, then the extras are read.
        super.initData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras both ids stay 0, so every later refresh sends nothing.
        if(bundle != null){
            taskFlow_id = bundle.getLong(TASK_FLOW_POST_ID);
            template_id = bundle.getLong(RELATION_TASK_FLOW_ID);
            relationName = bundle.getString(RELATION_TASK_FLOW_NAME);
            setText(relationName);
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Each row uses the same layout as the other task-flow lists and is inflated without a
        // parent.
        View view = View.inflate(this,R.layout.act_taskflow_item_layout,null);
        return new MyViewHolder(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return relationName;
    }

    public class MyViewHolder extends BaseViewHolder {
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private TextView mLevelNmaeText;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView)itemView.findViewById(R.id.type);
            mHeadView = (ImageView)itemView.findViewById(R.id.user_logo_imageview);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mLevelNmaeText = (TextView) itemView.findViewById(R.id.status_task_level_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
        }

        @Override
        protected void onItemClick(View view, final int adapterPosition) {
            // Ignores taps whose position falls outside the current list, for example while the
            // data is being changed.
            if (mListData == null || adapterPosition < 0 || adapterPosition >= mListData.size()) {
                return;
            }
            MyTaskFlow lTaskFlowListModel = mListData.get(adapterPosition);
            Intent intent = new Intent(RelationTaskFlowListActivity.this, TaskFlowDetailsActivity.class);
            // Extras handed to the detail screen: the task-flow id, its name, the creator's avatar
            // url and display name.
            intent.putExtra("id", lTaskFlowListModel.getId());
            intent.putExtra("task_flow_name", lTaskFlowListModel.getName());
            intent.putExtra("user_url", lTaskFlowListModel.getUser().getProfile_image_url());
            intent.putExtra("name", UserManager.getName(lTaskFlowListModel.getUser()));
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyTaskFlow lTaskFlowListModel = mListData.get(position);
            // The avatar is requested from Glide, with a portrait placeholder, only when the user
            // has a profile image url.
            if (lTaskFlowListModel.getUser().getProfile_image_url()!= null){
                Glide.with(IworkerApplication.getContext())
                        .load(lTaskFlowListModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(mHeadView);
            }
            mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));

            // The formatted content from TaskFlowParse is preferred, and any exception it throws
            // falls back to the item's raw text.
            try {
                mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
            } catch (Exception e) {
                mTitleView.setText(lTaskFlowListModel.getText());
            }
            // Assignee text is rendered as HTML.
            mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));

            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));
            setTypeLayout(lTaskFlowListModel, mTypeLinearLayout);
            // State 1 hides the whole parent row of the level text; any other state shows it with
            // the state description.
            if (lTaskFlowListModel.getState() == 1) {
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.GONE);
            } else {
                ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
                mLevelNmaeText.setText(lTaskFlowListModel.getStateDescription());
            }
            // A comment count of zero hides the counter instead of showing "0".
            if (lTaskFlowListModel.getComments() == 0) {
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText("" + lTaskFlowListModel.getComments());
            }
        }


        /**
         * Builds the icon list shown after the name: an attachment icon if there are any files,
         * then one picture icon for exactly one picture or the multi-picture icon for two or more.
         * For example, 2 files and 3 pictures give [attachment, multi-picture]; no files and no
         * pictures give an empty array, so only the name is shown.
         */
        private void setTypeLayout(MyTaskFlow pTaskFlowListModel, PostTypeView pTypeLayout) {
            ArrayList<Integer> resList = new ArrayList<>();

            if (pTaskFlowListModel.getFiles() != null && pTaskFlowListModel.getFiles().size() > 0) {
                resList.add(R.mipmap.icon_jw_status_attachment);
            }
            if (pTaskFlowListModel.getPictures() != null && pTaskFlowListModel.getPictures().size() > 0) {
                resList.add(pTaskFlowListModel.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
            }
            // The list is copied into an int array because setTextWithImageRes takes primitive
            // resource ids.
            int[] res = new int[resList.size()];
            for (int i = 0; i < resList.size(); i++) {
                res[i] = resList.get(i);
            }
            pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(), res);
        }
    }

    @Override
    public void onRefresh(final int action) {
        // When getSendParam returns null, no request is sent.
        HashMap<String, Object> param = getSendParam(action);
        if (param != null) {
            NetworkLayerApi.getRelationTaskFlow(param,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // The refresh indicator is ended before parsing, on success and on
                            // error alike.
                            onRefreshCompleted();
                            // Parsed newer items (action 1) are inserted at the front, others are
                            // appended to the end. The list is never cleared here.
                            if (response != null && response.size() > 0) {
                                List<MyTaskFlow> mDataList =  new ArrayList<MyTaskFlow>();
                                int size = response.size();
                                for (int i = 0; i < size; i++) {
                                    // Each JSON element becomes a MyTaskFlow through
                                    // MyTaskFlowHelper, in the server's order.
                                    MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response.getJSONObject(i));
                                    mDataList.add(myTaskFlow);
                                }
                                if (action == 1) {
                                    mListData.addAll(0, mDataList);
                                } else {
                                    mListData.addAll(mDataList);
                                }
                                // The adapter is notified only when something was added; an empty
                                // response leaves the list as it was.
                                notifyDataSetChanged();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request only ends the refresh; the list is left unchanged
                            // and no message is shown.
                            onRefreshCompleted();
                        }
                    }
            );

        }
    }

    private HashMap<String, Object> getSendParam(int action) {
        // Both the post id and the template id are required; if either is 0, the method returns
        // null.
        if (taskFlow_id != 0 && template_id != 0) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("post_id", taskFlow_id);
            param.put("template_id", template_id);
            // The page size is fixed at 10 items per request.
            param.put("count", 10);
            // Action 1 (newer items) sends the first item's last-reply time as since_time, or 0
            // when the list is empty. With a top item whose lastreply is 500, the server is asked
            // for items after 500.
            if (action == 1) {
                if (mListData.size() > 0) {
                    param.put("since_time", mListData.get(0).getLastreply());
                } else {
                    param.put("since_time", 0);
                }
            } else if (action == 2) {
                if (CollectionUtils.isEmpty(mListData)) {
                    param.put("since_time", 0);
                } else {
                    param.put("max_time", mListData.get(mListData.size() - 1).getLastreply());
                }
            }
            return param;
        } else {
            return null;
        }
    }





}
