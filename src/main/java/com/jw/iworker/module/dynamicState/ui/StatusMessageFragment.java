/*
 * Shows the detail of a plain status message as a list. The list header holds the text, images,
 * attachments, source line, comment count and likers, and the comments are the rows below it. The
 * fragment loads nothing itself: the hosting activity pushes the post through refresh, the
 * comments through refreshComments and the likers through refreshPraisePeople, each on its own.
 * Tapping a comment opens an action dialog. It either starts a reply screen or asks the activity
 * to delete the comment, through the callback set by setReplayDeleteBack.
 */
package com.jw.iworker.module.dynamicState.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.workplan.adapter.WorkPlanReplayAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.FileDisplayView;
import com.jw.iworker.widget.ImageGridView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

/**
 * 动态详情中的文本消息（apptype 1）：内容、图片、附件、来源、赞，下面是评论列表
 */
public class StatusMessageFragment extends BaseFragment {

    private ListView mCommentListView;
    private View mHeadView;
    private LogTextView mContentText;
    private TextView mSourceText;
    private TextView mCommentsText;
    private ImageGridView imageGridView;
    private FileDisplayView mFileDisplayView;
    private TextView mPraiseViewTextView;
    private ImageView mPraiseViewIcon;
    private MyPost mMyPost;
    private WorkPlanReplayAdapter mWorkPlanReplayAdapter;
    /**
     * Read from the "id" argument in onCreate.
     */
    private long postId;
    /**
     * Shared across refreshPraisePeople calls and emptied after each use.
     */
    private StringBuilder lStringBuilder;

    /**
     * Supplied by the hosting activity. It must be set before the user picks delete in the comment
     * dialog.
     */
    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;

    /**
     * Use this factory so the post id is kept in the fragment arguments, which the system restores
     * when it recreates the fragment.
     */
    public static StatusMessageFragment getInstance(long postId) {
        StatusMessageFragment lStatusMessageFragment = new StatusMessageFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id", postId);
        lStatusMessageFragment.setArguments(lBundle);
        return lStatusMessageFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.StatusMessageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getArguments().getLong("id");
    }

    @Override
    protected int getResourceId() {
        return R.layout.announcement_layout;
    }

    @Override
    protected void initView() {
        mCommentListView = (ListView) findViewById(R.id.list_view);
        // Inflated without a parent because it is attached only as a list header.
        mHeadView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.status_message_headview, null);
        mContentText = (LogTextView) mHeadView.findViewById(R.id.announce_content);
        mSourceText = (TextView) mHeadView.findViewById(R.id.source);
        mCommentsText = (TextView) mHeadView.findViewById(R.id.anno_comments);
        imageGridView = (ImageGridView) mHeadView.findViewById(R.id.gridView);
        mFileDisplayView = (FileDisplayView) mHeadView.findViewById(R.id.fileView);
        mPraiseViewTextView = (TextView) mHeadView.findViewById(R.id.praises);
        mPraiseViewIcon = (ImageView) mHeadView.findViewById(R.id.praise_icon);
        // The header is added before setAdapter, which older Android versions require for
        // addHeaderView.
        mCommentListView.addHeaderView(mHeadView);
        mWorkPlanReplayAdapter = new WorkPlanReplayAdapter(getActivity());
        mCommentListView.setAdapter(mWorkPlanReplayAdapter);
    }

    @Override
    protected void initEvent() {
        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows for which the adapter returns a comment open the action dialog.
                final MyComment commentModel = (MyComment) mWorkPlanReplayAdapter.getItem(position);
                if (commentModel != null) {
                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                            // Opens the reply screen for this comment's id with request code 193.
                            startActivityForResult(intent, 193);
                        }

                        @Override
                        public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            // Deletion is left to the activity, which receives the comment's link
                            // status and id.
                            replayDelectFace.replayDelectWay(commentModel.getLink_status(), commentModel.getId());
                        }
                    }, commentModel.getText());
                }
            }
        });
    }

    /**
     * Left empty because all content arrives through refresh, refreshComments and
     * refreshPraisePeople.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace replayDelectFace) {
        this.replayDelectFace = replayDelectFace;
    }

    @Override
    public void refresh(Object o) {
        if (o != null) {
            // The object must be a MyPost. A null argument leaves every view unchanged.
            mMyPost = (MyPost) o;
            // Text is set only for non-media posts (is_media 0). For other posts the earlier text
            // stays.
            if (mMyPost.getIs_media() == 0) {
                mContentText.setText(Utils.fromHtml(FlowManager.getAtContent(mMyPost.getText())), true);
            }
            // Builds one line from the source, creation time, last reply and comment count.
            mSourceText.setText(FlowManager.getSourceWithTime(mMyPost.getSource(), mMyPost.getCreated_at(),
                    mMyPost.getLastreply(), mMyPost.getComments()));
            // The counter is hidden when there are no comments.
            if (mMyPost.getComments() == 0) {
                mCommentsText.setVisibility(View.GONE);
            } else {
                mCommentsText.setVisibility(View.VISIBLE);
                mCommentsText.setText("" + mMyPost.getComments());
            }

            // 每次刷新先清空，避免重复添加图片和附件
            if (CollectionUtils.isNotEmpty(mMyPost.getPictures())) {
                imageGridView.setVisibility(View.VISIBLE);
                imageGridView.removeAllViews();
                // Thumbnail and original URLs go into parallel arrays, so index n of each array
                // refers to the same picture.
                String[] url = new String[mMyPost.getPictures().size()];
                String[] bigurl = new String[mMyPost.getPictures().size()];
                for (int i = 0; i < mMyPost.getPictures().size(); i++) {
                    url[i] = mMyPost.getPictures().get(i).getThumbnail_pic();
                    bigurl[i] = mMyPost.getPictures().get(i).getOriginal_pic();
                }
                imageGridView.addImages(url, bigurl);
            } else {
                imageGridView.setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(mMyPost.getFiles())) {
                mFileDisplayView.setVisibility(View.VISIBLE);
                mFileDisplayView.removeAllViews();
                // Files use the same parallel layout: index n of url and of name describe the same
                // attachment.
                String[] url = new String[mMyPost.getFiles().size()];
                String[] name = new String[mMyPost.getFiles().size()];
                for (int i = 0; i < mMyPost.getFiles().size(); i++) {
                    url[i] = mMyPost.getFiles().get(i).getFile_original();
                    name[i] = mMyPost.getFiles().get(i).getFilename();
                }
                mFileDisplayView.addFile(url, name);
            } else {
                mFileDisplayView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshComments(List<MyComment> models) {
        notifyDataChanged(models);
    }

    @Override
    public void refreshPraisePeople(boolean isPrase, List<MyUser> pUserModels) {
        // Starts with the liked icon and switches to the unliked icon only when the list is empty.
        // pUserModels must not be null.
        mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_yes_praise));
        int size = pUserModels.size();
        if (size == 0) {
            mPraiseViewTextView.setText("还没有人赞过");
            mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_un_praise));
        } else {
            lStringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                // Joins the names with commas, removes the trailing comma and adds the liked
                // suffix, so users A and B give "A,B已赞".
                lStringBuilder.append(UserManager.getName(pUserModels.get(i))).append(",");
            }
            if (lStringBuilder.toString().endsWith(",")) {
                lStringBuilder.deleteCharAt(lStringBuilder.length() - 1);
            }
            lStringBuilder.append("已赞");
            mPraiseViewTextView.setText(lStringBuilder.toString());
            // Cleared so the shared builder holds nothing between calls.
            lStringBuilder.setLength(0);
        }
    }

    /**
     * Hands the comment list to the adapter's setData.
     */
    public void notifyDataChanged(List<MyComment> commentModels) {
        mWorkPlanReplayAdapter.setData(commentModels);
    }
}
