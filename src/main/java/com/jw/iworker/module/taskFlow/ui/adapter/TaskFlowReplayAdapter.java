/*
 * Flattens grouped comments into one ListView list by putting a null placeholder before each
 * group, so a single index space covers both title rows and comment rows. setData rebuilds that
 * list and the parallel titleLevels list, and it stores the node list that getTitle uses for stage
 * remarks. getItemViewType sorts each position into one of three row kinds, and getView inflates
 * or reuses a row of that kind, caching its views in a holder stored as the view tag. The holder
 * of the row being bound is kept in an adapter field, and bindDataToNormItem reads that field, so
 * it depends on getView running first.
 */
package com.jw.iworker.module.taskFlow.ui.adapter;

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
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.TaskFlowAttachLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作流详情的评论列表：评论按阶段分组，每组前加一个阶段标题行（数据为 null），
 * 处理记录（handle_type 不为 0）和普通回复用不同的行布局。
 */
public class TaskFlowReplayAdapter extends BaseAdapter {

    /**
     * ListView requires getItemViewType to return values from 0 to getViewTypeCount() - 1. These
     * three constants must stay within 0..TYPE_COUNT-1.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_HANDLE = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * Returned by getViewTypeCount; adding a row kind means raising this value and handling the
     * new type in each switch in getView.
     */
    private static final int TYPE_COUNT = 3;

    private Context mContext;
    private FragmentActivity mFragmentActivity;
    /**
     * Holds a null at each title position followed by that group's comments; getCount and getItem
     * read it directly.
     */
    private List<MyComment> commentModels;
    /**
     * 与 commentModels 等长，标题行处放该阶段的 level，其余为 0
     */
    private List<Integer> titleLevels;
    private LayoutInflater mLayoutInflater;
    /**
     * These three fields hold whichever holder getView set last and are shared across all rows, so
     * their contents only describe the row currently being bound.
     */
    private NormalHolder mNormlHolder;
    private HandleTypeHolder mHandleTypeHolder;
    private HandleTitleHolder mHandleTitleHolder;

    /**
     * The application context is used for the inflater and Glide. The activity is kept only for
     * the attachment layouts' bindActivity.
     */
    public TaskFlowReplayAdapter(FragmentActivity pFragmentActivity) {
        this.mContext = pFragmentActivity.getApplicationContext();
        this.mFragmentActivity = pFragmentActivity;
        this.commentModels = new ArrayList<>();
        this.titleLevels = new ArrayList<>();
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 每组评论前插入一个标题行；节点列表用于标题里的阶段说明，可为空
     */
    public void setData(List<ArrayList<MyComment>> groups, List<TaskFlowNodeModel> nodes) {
        // Both lists are cleared together and grow together below, keeping them the same length so
        // an index means the same row in each.
        commentModels.clear();
        titleLevels.clear();
        if (groups != null) {
            for (ArrayList<MyComment> group : groups) {
                // Null or empty groups add nothing, not even a title row, since the title needs a
                // first comment to read its level from.
                if (group == null || group.isEmpty()) {
                    continue;
                }
                // The null marks a title row, which getItemViewType turns into TYPE_TITLE. For
                // example, groups [[a, b], [c]] with levels 1 and 2 give commentModels [null, a,
                // b, null, c] and titleLevels [1, 0, 0, 2, 0].
                commentModels.add(null);
                // The whole group's stage comes from its first comment; the levels of later
                // comments are not checked.
                titleLevels.add(group.get(0).getLevel());
                for (MyComment comment : group) {
                    commentModels.add(comment);
                    titleLevels.add(0);
                }
            }
        }
        // The nodes are stored before notifyDataSetChanged, so the redraw it triggers already sees
        // them; a null list leaves titles without remarks.
        mNodes = nodes;
        notifyDataSetChanged();
    }

    private List<TaskFlowNodeModel> mNodes;

    /**
     * Only meaningful at title positions, where titleLevels holds the group's level. The remark of
     * the first node with that level and a non-blank remark is appended after a space. With no
     * such node, the formatted stage text stands alone.
     */
    private String getTitle(int position) {
        int level = titleLevels.get(position);
        String title = String.format("第%s阶段", level);
        if (mNodes != null) {
            for (TaskFlowNodeModel node : mNodes) {
                if (node.getLevel() == level && StringUtils.isNotBlank(node.getRemark())) {
                    title = title + " " + node.getRemark();
                    break;
                }
            }
        }
        return title;
    }

    @Override
    public int getCount() {
        return commentModels.size();
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes a title row, and handle_type 0 becomes a normal row. Every other
        // handle_type is a handle row.
        int viewType = 0;
        if (getItem(position) == null) {
            viewType = TYPE_TITLE;
        } else {
            MyComment lCommentModel = (MyComment) getItem(position);
            if (lCommentModel.getHandle_type() == 0)
                viewType = TYPE_NORMAL;
            else
                viewType = TYPE_HANDLE;
        }
        return viewType;
    }

    @Override
    public Object getItem(int position) {
        return commentModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed once and drives inflation, holder lookup and binding, so all three
        // switches agree for this row.
        int type = getItemViewType(position);
        // Reuse relies on ListView passing back a view created for the same type. That keeps each
        // getTag() cast below matching the holder stored at inflation.
        if (convertView == null) {
            switch (type) {
                case TYPE_HANDLE:
                    // Inflating with a null parent means the XML root's layout parameters are not
                    // resolved against the ListView.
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
                // The handle record's text is built by TaskFlowReplyType from the user's display
                // name and the comment text, then rendered as HTML.
                mHandleTypeHolder.mTypeContent.setText(Utils.fromHtml(TaskFlowReplyType.getCommentContent(UserManager.getName(lCommentModel.getUser()), lCommentModel.getText())));
                mHandleTypeHolder.mTypeTime.setText(DateUtils.getStatusFormatDate(lCommentModel.getCreated_at()));
                // A lookup result of 0 falls back to the icon registered under key 0.
                if (TaskFlowReplyType.REPLY_TYPE.get(lCommentModel.getHandle_type()) == 0) {
                    mHandleTypeHolder.mTypeIcon.setImageResource(TaskFlowReplyType.REPLY_TYPE.get(0));
                } else {
                    mHandleTypeHolder.mTypeIcon.setImageResource(TaskFlowReplyType.REPLY_TYPE.get(lCommentModel.getHandle_type()));
                }
                // Files, pictures and the getAttend_record() value are handed to the attachment
                // layout on every bind, including binds of reused rows.
                mHandleTypeHolder.mTaskFlowAttachLayout.add(lCommentModel.getFiles(), lCommentModel.getPictures(), lCommentModel.getAttend_record());
                // The attachment layout is given the activity after its contents are added on each
                // bind.
                mHandleTypeHolder.mTaskFlowAttachLayout.bindActivity(mFragmentActivity);
                break;
            case TYPE_NORMAL:
                bindDataToNormItem((MyComment) getItem(position));
                break;
            case TYPE_TITLE:
                // getTitle gives a real level here because title positions are exactly where
                // titleLevels holds one.
                mHandleTitleHolder.mTitleContent.setText(getTitle(position));
                break;
        }
        return convertView;
    }

    /**
     * Writes through mNormlHolder, so it must only be called after getView has set that field for
     * the current row. The comment's user must be non-null; it is dereferenced directly below.
     */
    private void bindDataToNormItem(MyComment commentModel) {
        // For example, a user named A replying to B gives the title "A 回复 B".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(UserManager.getName(commentModel.getUser()));
        // The title becomes "name 回复 replyUser" only when the reply user is not blank. Otherwise
        // it is just the author's name.
        if (StringUtils.isNotBlank(commentModel.getReply_comment_user())) {
            stringBuffer.append(" 回复 ").append(commentModel.getReply_comment_user());
        }
        mNormlHolder.mTitleView.setText(stringBuffer.toString());
        // The comment text passes through FlowManager.getAtContent before HTML rendering.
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
            // Glide.clear cancels any pending load for this reused row, so it cannot replace the
            // default portrait later.
            Glide.clear(mNormlHolder.mHeadView);
            mNormlHolder.mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        }

        // When getIs_external() is true, the icon_jw_company_outside_logo badge is shown as the
        // view's background; otherwise the badge is hidden, which also clears it on reused rows.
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
     * Views of a normal reply row, found once at inflation and recovered later through the view
     * tag.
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
     * Views of a handle-record row, including its own attachment layout.
     */
    private class HandleTypeHolder {
        private ImageView mTypeIcon;
        private TextView mTypeContent;
        private TextView mTypeTime;
        private TaskFlowAttachLayout mTaskFlowAttachLayout;
    }

    /**
     * The single text view of a stage title row.
     */
    private class HandleTitleHolder {
        private TextView mTitleContent;
    }


}
