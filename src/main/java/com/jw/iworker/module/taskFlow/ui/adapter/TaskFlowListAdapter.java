/*
 * Binds each MyTaskFlow in the inherited mData list to one row built from
 * act_taskflow_item_layout, inside the BaseRecyclerViewAdapter view-holder cycle. createViewHolder
 * looks up the row's views once into a TaskFlowHolder, and bindData then fills them for each
 * position. bindData hands text formatting to UserManager, TaskFlowParse and FlowManager, and the
 * icon strip to setTypeLayout. Each bind sets every view it touches in both branches of its
 * conditions, so a recycled row keeps nothing from the item it showed before. contains lets
 * callers check whether a flow with the same id is already listed.
 */
package com.jw.iworker.module.taskFlow.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;

import java.util.ArrayList;

/**
 * 工作流列表：创建人头像和姓名、标题、处理人、来源和时间、当前阶段、评论数和附件图标。
 * 行布局与 TaskFlowViewHolder 相同（act_taskflow_item_layout）。
 */
public class TaskFlowListAdapter extends BaseRecyclerViewAdapter<MyTaskFlow> {

    @Override
    protected int getViewResId() {
        return R.layout.act_taskflow_item_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new TaskFlowHolder(itemView);
    }

    /**
     * 列表里是否已有同 id 的工作流
     */
    public boolean contains(MyTaskFlow taskFlow) {
        // A null argument or a list not yet filled yields false rather than throwing.
        if (taskFlow == null || mData == null) {
            return false;
        }
        for (MyTaskFlow item : mData) {
            // Matching is by id alone, so two distinct objects for the same flow count as one
            // entry; the scan is linear in the list size.
            if (item.getId() == taskFlow.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        TaskFlowHolder viewHolder = (TaskFlowHolder) holder;
        MyTaskFlow taskFlow = mData.get(position);
        // Without a user or avatar URL, Glide.clear cancels any load still pending for this
        // recycled ImageView, so an earlier row's image cannot land after the default portrait is
        // set.
        if (taskFlow.getUser() != null && taskFlow.getUser().getProfile_image_url() != null) {
            Glide.with(IworkerApplication.getContext()).load(taskFlow.getUser().getProfile_image_url()).centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade().into(viewHolder.mHeadView);
        } else {
            Glide.clear(viewHolder.mHeadView);
            viewHolder.mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        }
        viewHolder.mNameView.setText(UserManager.getName(taskFlow.getUser()));
        // If TaskFlowParse throws on this flow, the title falls back to the flow's raw text
        // instead of breaking the bind.
        try {
            viewHolder.mTitleView.setText(TaskFlowParse.getTaskFlowContent(taskFlow));
        } catch (Exception e) {
            viewHolder.mTitleView.setText(taskFlow.getText());
        }
        viewHolder.mContentView.setText(Utils.fromHtml(taskFlow.getAssignContent()));
        viewHolder.mSourceWithTimeView.setText(FlowManager.getSourceWithTime(taskFlow));
        setTypeLayout(taskFlow, viewHolder.mTypeLinearLayout);
        // State 1 hides the parent container of the level text, not just the TextView, so
        // everything inside that container disappears with it.
        if (taskFlow.getState() == 1) {
            ((ViewGroup) viewHolder.mLevelNmaeText.getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) viewHolder.mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
            viewHolder.mLevelNmaeText.setText(taskFlow.getStateDescription());
        }
        // A zero comment count hides the counter instead of showing 0.
        if (taskFlow.getComments() == 0) {
            viewHolder.mCommentsView.setVisibility(View.GONE);
        } else {
            viewHolder.mCommentsView.setVisibility(View.VISIBLE);
            viewHolder.mCommentsView.setText(taskFlow.getComments() + "");
        }
    }

    /**
     * Builds the icons shown after the flow name: an attachment icon when there is at least one
     * file, then one picture icon in its single or multi form depending on the count. For example,
     * 2 files and 3 pictures give [attachment, multi_picture], and neither files nor pictures give
     * an empty array.
     */
    private void setTypeLayout(MyTaskFlow taskFlow, PostTypeView typeLayout) {
        ArrayList<Integer> resList = new ArrayList<>();
        if (taskFlow.getFiles() != null && taskFlow.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (taskFlow.getPictures() != null && taskFlow.getPictures().size() > 0) {
            resList.add(taskFlow.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        // setTextWithImageRes takes an int array, so the boxed list is unboxed element by element
        // in the same order.
        int[] res = new int[resList.size()];
        for (int i = 0; i < resList.size(); i++) {
            res[i] = resList.get(i);
        }
        typeLayout.setTextWithImageRes(taskFlow.getName(), res);
    }

    class TaskFlowHolder extends BaseViewHolder {
        PostTypeView mTypeLinearLayout;
        ImageView mHeadView;
        TextView mTitleView;
        TextView mNameView;
        TextView mContentView;
        TextView mSourceWithTimeView;
        TextView mLevelNmaeText;
        TextView mCommentsView;

        /**
         * Views are found once per inflated row, so bindData does no lookups while scrolling.
         */
        TaskFlowHolder(View itemView) {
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
    }
}
