/*
 * Adapts a list of MyTask records to rows of task_list_adapter_view. It does this through the
 * view-resource, holder-creation and bind hooks it overrides from BaseRecyclerViewAdapter.
 * bindData reads the task at the position from mData and fills every row widget. It uses helpers
 * that build the HTML list of assignee names and load the creator's avatar with Glide. Each branch
 * that hides or blanks a widget exists because holders are reused across rows.
 */
package com.jw.iworker.module.task.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

public class TaskListAdapter extends BaseRecyclerViewAdapter<MyTask> {

    @Override
    protected int getViewResId() {
        return R.layout.task_list_adapter_view;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        // The task is read from the base class's mData by position.
        final MyTask mTaskModel = mData.get(position);
        ViewHolder mViewHolder = (ViewHolder) viewHolder;
        // The text goes through getAtContent and HTML rendering. If the rendered text is empty,
        // for example when the text holds only markup, the raw text is shown instead.
        String textHtml = Utils.fromHtml(FlowManager.getAtContent(mTaskModel.getText())).toString();
        mViewHolder.mTaskConntentTv.setText(textHtml.equals("") ? mTaskModel.getText() : textHtml);
        if (mTaskModel.getUser() != null) {
            mViewHolder.mCreaterNameTv.setText(mTaskModel.getUser().getName());
            // The avatar is reset even when the user is null, so a reused holder does not keep
            // another row's picture.
            initUserLogo(mViewHolder.mUserLogoIv, mTaskModel.getUser().getProfile_image_url());
        } else {
            mViewHolder.mCreaterNameTv.setText("");
            initUserLogo(mViewHolder.mUserLogoIv, null);
        }
        mViewHolder.mStatusTaskAssignUsersTv.setText(Utils.fromHtml(showTaskDoUser(mTaskModel.getAssigns())));
        // A count of 0 hides the count's parent container, not just the number.
        if (mTaskModel.getComments() != 0) {
            ((View) mViewHolder.mStatusReplayNumberIv.getParent()).setVisibility(View.VISIBLE);
            mViewHolder.mStatusReplayNumberIv.setText(mTaskModel.getComments() + "");
        } else {
            ((View) mViewHolder.mStatusReplayNumberIv.getParent()).setVisibility(View.GONE);
        }
        // The state badge is visible only for a non-blank style, and its text is the HTML from
        // TaskHelper.taskStateView.
        if (StringUtils.isNotBlank(mTaskModel.getStyle())) {
            mViewHolder.mTaskStateLayout.setVisibility(View.VISIBLE);
            mViewHolder.mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(mTaskModel.getStyle())));
        } else {
            mViewHolder.mTaskStateLayout.setVisibility(View.GONE);
        }
        mViewHolder.mTaskFormTv.setText("来自:" + mTaskModel.getSource());
        mViewHolder.mTaskLastUpdateTv.setText(mTaskModel.getText());
        mViewHolder.mTaskLastUpdateTv.setText(DateUtils.getStatusFormatDate(mTaskModel.getCreated_at()) + " 发起");
        // Any exception here is swallowed, for example an apptype outside Constants.STATUS_TYPE.
        // In that case the post type view keeps whatever a previous bind put in it.
        try {
            mViewHolder.postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[mTaskModel.getApptype()], IconUtils.getImageRes(mTaskModel));
        } catch (Exception e) {
        }
        // The read-count tag is shown only for a positive count; otherwise it is hidden so
        // recycled rows do not show a stale number.
        if (mTaskModel.getRead_count() > 0) {
            mViewHolder.mTagDataLayout.setVisibility(View.VISIBLE);
            mViewHolder.mTagDataLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
            mViewHolder.mTagDataLayout.setRightTextView(mTaskModel.getRead_count() + "");
        } else {
            mViewHolder.mTagDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the assignee HTML string: names separated by trailing spaces, with state-1 assignees
     * wrapped in a font color tag. Returns "" for a null or empty list.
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
     * Looks up each row widget once per inflated view so bindData can fill them without repeated
     * findViewById calls.
     */
    private class ViewHolder extends BaseViewHolder {

        private LogTextView mCreaterNameTv;
        private LogTextView mTaskConntentTv;
        private TextView mStatusTaskAssignUsersTv;
        private TextView mStatusReplayNumberIv;
        private LogTextView mTaskFormTv;
        private LogTextView mTaskLastUpdateTv;
        /**
         * Package-private rather than private, but it is read only from bindData like the other
         * fields.
         */
        PostTypeView postTypeView;
        private ImageView mUserLogoIv;
        private ImageView mVipLogoIv;
        private LogLinearLayout mTaskStateLayout;
        private LogTextView mTaskStateTv;
        private TagDataLayout mTagDataLayout;

        public ViewHolder(View itemView) {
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
        }
    }

    /**
     * When the URL is blank, no load is started and the image view shows the placeholder.
     */
    private void initUserLogo(ImageView mHodlerView, String authorLogoUrl) {
        // A non-blank URL is loaded center-cropped, showing the portrait placeholder until the
        // image arrives.
        if (StringUtils.isNotBlank(authorLogoUrl)) {
            Glide.with(IworkerApplication.getContext())
                    .load(authorLogoUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mHodlerView);
        } else {
            // Clearing cancels a pending Glide load on this reused view before the placeholder is
            // set, so a late image cannot overwrite it.
            Glide.clear(mHodlerView);
            mHodlerView.setImageResource(R.mipmap.icon_jw_portrait);
        }
    }

    /**
     * Returns true only when IntegerUtils.parse yields exactly 1.
     */
    private boolean initUserIsVip(String isVip) {
        return IntegerUtils.parse(isVip) == 1;
    }
}
