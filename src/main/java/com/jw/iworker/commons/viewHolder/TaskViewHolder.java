/*
 * Binds one task from a shared list into a list row, and opens the task's detail screen on tap.
 * The constructor resolves the child views once. onBindViewHolder fills them from mListData, using
 * showTaskDoUser to build an HTML list of assignees and initUserLogo to load or reset the avatar.
 * The comment count, task state and read count are each shown or hidden explicitly on every bind,
 * because the holder is reused for other tasks. onItemClick starts TaskDetailActivity through the
 * inherited startActivityForResult, passing the task id and, when there is a user, the creator's
 * avatar URL.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

public class TaskViewHolder extends ListBaseViewHolder<MyTask> {
    private LogTextView mCreaterNameTv;
    private LogTextView mTaskConntentTv;
    private TextView mStatusTaskAssignUsersTv;
    private TextView mStatusReplayNumberIv;
    private LogTextView mTaskFormTv;
    private LogTextView mTaskLastUpdateTv;
    PostTypeView postTypeView;
    private ImageView mUserLogoIv;
    private ImageView mVipLogoIv;
    private LogLinearLayout mTaskStateLayout;
    private LogTextView mTaskStateTv;
    private TagDataLayout mTagDataLayout;

    public TaskViewHolder(Context context, View itemView, List<MyTask> listData) {
        super(context, itemView, listData);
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
        mTagDataLayout=(TagDataLayout)itemView.findViewById(R.id.reading_detail_layout);
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        MyTask myTask = mListData.get(adapterPosition);
        Intent lIntent = new Intent();
        lIntent.setClass(mContext, TaskDetailActivity.class);
        // A task without a user still opens; the avatar extra is then null.
        lIntent.putExtra("user_url", myTask.getUser() != null ? myTask.getUser().getProfile_image_url() : null);
        lIntent.putExtra("id", myTask.getId());
        startActivityForResult(lIntent, 192);
    }

    @Override
    protected void onBindViewHolder(int position) {
        MyTask mTaskModel = mListData.get(position);
        // FlowManager.getAtContent transforms the raw text first, and Utils.fromHtml then renders
        // the result as styled text.
        mTaskConntentTv.setText(Utils.fromHtml(FlowManager.getAtContent(mTaskModel.getText())));
        // When the task has no user, the name is cleared and the avatar shows the placeholder.
        if (mTaskModel.getUser() != null) {
            mCreaterNameTv.setText(mTaskModel.getUser().getName());
            initUserLogo(mUserLogoIv,mTaskModel.getUser().getProfile_image_url());
        } else {
            mCreaterNameTv.setText("");
            initUserLogo(mUserLogoIv, null);
        }
        mStatusTaskAssignUsersTv.setText(Utils.fromHtml(showTaskDoUser(mTaskModel.getAssigns())));
        // The parent container is toggled, so the whole enclosing block disappears when the count
        // is zero, not just the number.
        if (mTaskModel.getComments() != 0) {
            ((View)mStatusReplayNumberIv.getParent()).setVisibility(View.VISIBLE);
            mStatusReplayNumberIv.setText(mTaskModel.getComments() + "");
        } else {
            ((View)mStatusReplayNumberIv.getParent()).setVisibility(View.GONE);
        }
        // A blank style hides the state row; otherwise TaskHelper turns the style into HTML, which
        // is rendered here.
        if (StringUtils.isNotBlank(mTaskModel.getStyle())) {
            mTaskStateLayout.setVisibility(View.VISIBLE);
            mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(mTaskModel.getStyle())));
        } else {
            mTaskStateLayout.setVisibility(View.GONE);
        }
        // Shows "来自:" (from) followed by the task's source.
        mTaskFormTv.setText("来自:" + mTaskModel.getSource());
        mTaskLastUpdateTv.setText(mTaskModel.getText());
        // Shows the formatted creation time followed by " 发起" (initiated).
        mTaskLastUpdateTv.setText(DateUtils.getStatusFormatDate(mTaskModel.getCreated_at()) + " 发起");

        // The read tag appears only for a positive read count, with the read-state icon and the
        // count as its text.
        if(mTaskModel.getRead_count()>0){
            mTagDataLayout.setVisibility(View.VISIBLE);
            mTagDataLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
            mTagDataLayout.setRightTextView(mTaskModel.getRead_count()+"");
        }else {
            mTagDataLayout.setVisibility(View.GONE);
        }
        // The type label is set only when getApptype is below the length of Constants.STATUS_TYPE.
        // For a larger value, the PostTypeView keeps whatever it showed for the item previously
        // bound to this holder.
        if (Constants.STATUS_TYPE.length > mTaskModel.getApptype()) {
            postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[mTaskModel.getApptype()], IconUtils.getImageRes(mTaskModel));
        }
    }

    /**
     * Builds an HTML fragment listing each assignee's name followed by a space, and wraps the
     * names of assignees in state 1 in a green font tag. For example, A in state 1 and B in state
     * 0 give "<font color=#45bf7b>A</font> B ". When CollectionUtils reports the list empty, the
     * result is an empty string, which clears the view.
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
     * A null or blank URL skips loading and shows the placeholder. The load is bound to mContext through Glide.with.
     */
    private void initUserLogo(ImageView mHodlerView, String authorLogoUrl) {
        if (StringUtils.isNotBlank(authorLogoUrl)) {
            Glide.with(mContext)
                    .load(authorLogoUrl).centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade().into(mHodlerView);
        } else {
            // Clearing cancels any load still pending for an earlier task, so it cannot overwrite
            // the placeholder set next.
            Glide.clear(mHodlerView);
            mHodlerView.setImageResource(R.mipmap.icon_jw_portrait);
        }
    }
}
