/*
 * Binds one task-flow entry from a shared list into a list row, and opens its detail screen on
 * tap. The constructor looks up the child views once. onBindViewHolder fills them from mListData
 * at the given position and hands the type icons to setTypeLayout. Holders are reused for other
 * entries, so each optional view has both its shown and its hidden state set on every bind.
 * onItemClick reads the entry at the adapter position and passes its id, name, avatar URL and
 * display name to TaskFlowDetailsActivity as intent extras.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.io.parse.TaskFlowParse;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowViewHolder extends ListBaseViewHolder<MyTaskFlow> {
    private PostTypeView mTypeLinearLayout;
    private ImageView mHeadView;
    private TextView mTitleView;
    private TextView mNameView;
    private TextView mContentView;
    private TextView mSourceWithTimeView;
    private TextView mLevelNmaeText;
    private TextView mCommentsView;

    public TaskFlowViewHolder(Context context, View itemView, List<MyTaskFlow> listData) {
        super(context, itemView, listData);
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
        MyTaskFlow lTaskFlowListModel = mListData.get(adapterPosition);
        Intent intent = new Intent(mContext, TaskFlowDetailsActivity.class);
        intent.putExtra("id", lTaskFlowListModel.getId());
        intent.putExtra("task_flow_name", lTaskFlowListModel.getName());
        intent.putExtra("user_url", lTaskFlowListModel.getUser().getProfile_image_url());
        // UserManager.getName formats the display name the same way as the row's name view in
        // onBindViewHolder.
        intent.putExtra("name", UserManager.getName(lTaskFlowListModel.getUser()));
        mContext.startActivity(intent);
    }

    @Override
    protected void onBindViewHolder(int position) {
        MyTaskFlow lTaskFlowListModel = mListData.get(position);
        // With a null URL no Glide load is started and the image view shows the placeholder portrait.
        if (lTaskFlowListModel.getUser().getProfile_image_url() != null) {
            Glide.with(IworkerApplication.getContext()).load(lTaskFlowListModel.getUser().getProfile_image_url()).centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait).
                    crossFade().into(mHeadView);
        } else {
            // Clearing cancels any Glide load still pending on this reused view, so an image
            // requested for an earlier entry cannot replace the placeholder set next.
            Glide.clear(mHeadView);
            mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        }
        mNameView.setText(UserManager.getName(lTaskFlowListModel.getUser()));
        try {
            // If TaskFlowParse throws anything, the title falls back to the entry's raw text
            // instead of keeping the previous row's title.
            mTitleView.setText(TaskFlowParse.getTaskFlowContent(lTaskFlowListModel));
        } catch (Exception e) {
            mTitleView.setText(lTaskFlowListModel.getText());
        }
        mContentView.setText(Utils.fromHtml(lTaskFlowListModel.getAssignContent()));
        mSourceWithTimeView.setText(FlowManager.getSourceWithTime(lTaskFlowListModel));
        setTypeLayout(lTaskFlowListModel, mTypeLinearLayout);
        // Hiding the parent removes the whole level container, not just the text. State 1 hides
        // it; every other state shows getStateDescription.
        if (lTaskFlowListModel.getState() == 1) {
            ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) mLevelNmaeText.getParent()).setVisibility(View.VISIBLE);
            mLevelNmaeText.setText(lTaskFlowListModel.getStateDescription());
        }
        // A zero count hides the badge; any other count is shown as its decimal string.
        if (lTaskFlowListModel.getComments() == 0) {//评论空
            mCommentsView.setVisibility(View.GONE);
        } else {//评论有
            mCommentsView.setVisibility(View.VISIBLE);
            mCommentsView.setText(lTaskFlowListModel.getComments() + "");
        }
    }

    /**
     * Collects at most two status icons, attachment first: the attachment icon when files is
     * non-null and non-empty, then one picture icon, single or multi depending on whether there is
     * exactly one picture. For example, no files and three pictures give just the multi-picture
     * icon. With neither, the array is empty and only the name is shown.
     */
    private void setTypeLayout(MyTaskFlow pTaskFlowListModel, PostTypeView pTypeLayout) {
        ArrayList<Integer> resList = new ArrayList<>();
        if (pTaskFlowListModel.getFiles() != null && pTaskFlowListModel.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (pTaskFlowListModel.getPictures() != null && pTaskFlowListModel.getPictures().size() > 0) {
            resList.add(pTaskFlowListModel.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        // PostTypeView takes a primitive int array, so the boxed list is copied into one element
        // by element.
        int[] res = new int[resList.size()];
        for (int i = 0; i < resList.size(); i++) {
            res[i] = resList.get(i);
        }
        pTypeLayout.setTextWithImageRes(pTaskFlowListModel.getName(), res);
    }
}
