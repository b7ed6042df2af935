/*
 * Feeds a ListView with comments in three row kinds: a title row for null entries, a handle row
 * for comments whose handle_type is nonzero, and a normal row for the rest. setData replaces the
 * adapter's own list. getView inflates a layout for each kind when no view is recycled; otherwise
 * it recovers the holder from the view's tag, then binds the comment. The three holder fields are
 * shared state: getView overwrites the one for the current kind on each call, and
 * bindDataToNormItem reads mNormlHolder, so it only works right after getView has set it.
 */
package com.jw.iworker.module.workplan.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.module.taskFlow.TaskFlowReplyType;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.TaskFlowAttachLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanNewReplayAdapter extends BaseAdapter {

    /**
     * Row kinds must stay in 0..TYPE_COUNT-1, since ListView expects getItemViewType to return a
     * value below getViewTypeCount and recycles views only among rows of the same kind.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_HANDLE = 1;
    private static final int TYPE_NORMAL = 2;

    private static final int TYPE_COUNT = 3;

    /**
     * Application context used for the inflater and Glide; the activity itself is kept only for
     * binding the attachment layouts.
     */
    private Context mContext;
    private FragmentActivity mFragmentActivity;
    private List<MyComment> commentModels;
    private LayoutInflater mLayoutInflater;
    /**
     * These point at the holder of the row bound in the latest getView call, not at any fixed row.
     */
    private NormalHolder mNormlHolder;
    private HandleTypeHolder mHandleTypeHolder;
    private HandleTitleHolder mHandleTitleHolder;

    public WorkPlanNewReplayAdapter(FragmentActivity pFragmentActivity) {
        this.mContext = pFragmentActivity.getApplicationContext();
        this.mFragmentActivity = pFragmentActivity;
        this.commentModels = new ArrayList<>();
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the entries are copied into this
     * adapter's own list, so an empty list clears all rows.
     */
    public void setData(List<MyComment> models) {
        if (models != null) {
            commentModels.clear();
            commentModels.addAll(models);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // One row per entry, null entries included; those become title rows.
        int count = commentModels.size();
        return count;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a null entry gives TYPE_TITLE, handle_type 0 gives TYPE_NORMAL, and handle_type
        // 3 or any other nonzero value gives TYPE_HANDLE.
        int _pos = 0;
        if (getItem(position) == null) {
            _pos = TYPE_TITLE;
        } else {
            MyComment lCommentModel = (MyComment) getItem(position);
            if (lCommentModel.getHandle_type() == 0)
                _pos = TYPE_NORMAL;
            else
                _pos = TYPE_HANDLE;
        }
        return _pos;
    }

    @Override
    public Object getItem(int position) {
        return commentModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // With no recycled view, the layout for this kind is inflated and its holder stored as the
        // tag. A recycled view already has a holder of the same kind, since ListView only passes
        // back views of the kind reported by getItemViewType.
        if (convertView == null) {
            switch (type) {
                case TYPE_HANDLE:
                    convertView = mLayoutInflater.inflate(R.layout.task_flow_replay_type_item, null);
                    mHandleTypeHolder = new HandleTypeHolder();
                    mHandleTypeHolder.mTypeIcon = (ImageView) convertView.findViewById(R.id.hand_type_icon);
                    mHandleTypeHolder.mTypeContent = (TextView) convertView.findViewById(R.id.hand_type_content);
                    mHandleTypeHolder.mTypeTime = (TextView) convertView.findViewById(R.id.hand_type_time);
                    mHandleTypeHolder.mTaskFlowAttachLayout = (TaskFlowAttachLayout) convertView.findViewById(R.id.attach_layout);
                    convertView.setTag(mHandleTypeHolder);

                    break;
                case TYPE_NORMAL:
                    convertView = mLayoutInflater.inflate(R.layout.task_flow_replay_item, null);
                    mNormlHolder = new NormalHolder();
                    mNormlHolder.mHeadView = (ImageView) convertView.findViewById(R.id.user_logo_imageview);
                    mNormlHolder.mVipIcon = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
                    mNormlHolder.mLocationIv = (ImageView) convertView.findViewById(R.id.location_image_view);
                    mNormlHolder.mTitleView = (TextView) convertView.findViewById(R.id.title);
                    mNormlHolder.mContentView = (TextView) convertView.findViewById(R.id.content);
                    mNormlHolder.mTimeView = (TextView) convertView.findViewById(R.id.time);
                    mNormlHolder.mTaskFlowAttachLayout = (TaskFlowAttachLayout) convertView.findViewById(R.id.attach_layout);
                    convertView.setTag(mNormlHolder);
                    break;
                case TYPE_TITLE:
                    convertView = mLayoutInflater.inflate(R.layout.task_flow_replay_head, null);
                    mHandleTitleHolder = new HandleTitleHolder();
                    mHandleTitleHolder.mTitleContent = (TextView) convertView.findViewById(R.id.hand_type_title);
                    convertView.setTag(mHandleTitleHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_HANDLE:
                    mHandleTypeHolder = (HandleTypeHolder) convertView.getTag();
                    break;
                case TYPE_NORMAL:
                    mNormlHolder = (NormalHolder) convertView.getTag();
                    break;
                case TYPE_TITLE:
                    mHandleTitleHolder = (HandleTitleHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_HANDLE:
                MyComment lCommentModel = (MyComment) getItem(position);
                // The line is built by TaskFlowReplyType.getCommentContent from the author's name
                // and the comment text, then rendered as HTML.
                mHandleTypeHolder.mTypeContent.setText(Utils.fromHtml(TaskFlowReplyType.getCommentContent(UserManager.getName(lCommentModel.getUser()), lCommentModel.getText())));
                mHandleTypeHolder.mTypeTime.setText(DateUtils.getStatusFormatDate(lCommentModel.getCreated_at()));
                // When the REPLY_TYPE entry for this handle type is 0, the icon stored under key 0
                // is used instead.
                if (TaskFlowReplyType.REPLY_TYPE.get(lCommentModel.getHandle_type()) == 0) {
                    mHandleTypeHolder.mTypeIcon.setImageResource(TaskFlowReplyType.REPLY_TYPE.get(0));
                } else {
                    mHandleTypeHolder.mTypeIcon.setImageResource(TaskFlowReplyType.REPLY_TYPE.get(lCommentModel.getHandle_type()));
                }
                // Files, pictures and the attendance record go to the attachment layout, which is
                // then bound to the activity.
                mHandleTypeHolder.mTaskFlowAttachLayout.add(lCommentModel.getFiles(), lCommentModel.getPictures(), lCommentModel.getAttend_record());
                mHandleTypeHolder.mTaskFlowAttachLayout.bindActivity(mFragmentActivity);
                break;
            case TYPE_NORMAL:
                bindDataToNormItem((MyComment) getItem(position));
                break;
            // Title rows bind no data; their text is whatever the inflated layout holds.
            case TYPE_TITLE:
                break;
        }
        return convertView;
    }

    /**
     * Fills the row whose holder getView last stored in mNormlHolder. The title is the author's
     * name, plus " 回复 " and the reply target when that is not blank: A replying to B gives "A 回复
     * B", and with no reply target it is just "A".
     */
    private void bindDataToNormItem(MyComment commentModel) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(UserManager.getName(commentModel.getUser()));
        if (StringUtils.isNotBlank(commentModel.getReply_comment_user())) {
            stringBuffer.append(" 回复 ").append(commentModel.getReply_comment_user());
        }
        mNormlHolder.mTitleView.setText(stringBuffer.toString());
        // Comment text goes through FlowManager.getAtContent and is then rendered as HTML.
        mNormlHolder.mContentView.setText(Utils.fromHtml(FlowManager.getAtContent(commentModel.getText())));
        mNormlHolder.mTimeView.setText(DateUtils.getStatusFormatDate(commentModel.getCreated_at()));
        // With a null avatar URL the default portrait is shown.
        if (commentModel.getUser().getProfile_image_url() != null) {
            Glide.with(mContext).load(commentModel.getUser().getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mNormlHolder.mHeadView);
        } else {
            // Clearing cancels any Glide request still bound to this view, so an earlier load on a
            // recycled row cannot replace the default portrait later.
            Glide.clear(mNormlHolder.mHeadView);
            mNormlHolder.mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        }

        // getUser() is dereferenced directly here and above, so normal comments must carry a user.
        if (commentModel.getUser().getIs_external()) {
            mNormlHolder.mVipIcon.setVisibility(View.VISIBLE);
            mNormlHolder.mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
        } else {
            mNormlHolder.mVipIcon.setVisibility(View.GONE);
        }
        mNormlHolder.mTaskFlowAttachLayout.add(commentModel.getFiles(), commentModel.getPictures(), commentModel.getAttend_record());
        mNormlHolder.mTaskFlowAttachLayout.bindActivity(mFragmentActivity);
    }


    /**
     * View references for a normal comment row, stored as the row view's tag.
     */
    private class NormalHolder {
        private ImageView mHeadView;
        private ImageView mVipIcon;
        private ImageView mLocationIv;
        private TextView mTitleView;
        private TextView mContentView;
        private TextView mTimeView;
        private TaskFlowAttachLayout mTaskFlowAttachLayout;
    }

    /**
     * View references for a handle row, stored as its tag.
     */
    private class HandleTypeHolder {
        private ImageView mTypeIcon;
        private TextView mTypeContent;
        private TextView mTypeTime;
        private TaskFlowAttachLayout mTaskFlowAttachLayout;
    }

    /**
     * Holder for title rows; only the title view is looked up.
     */
    private class HandleTitleHolder {
        private TextView mTitleContent;
    }


}
