/*
 * Shows one survey post as a list: a header view carries the post text, pictures, files, source
 * line, comment count, praise names and an answer button, and the rows below are comments shown
 * through a WorkPlanReplayAdapter. The fragment loads nothing itself, since initData is empty; the
 * host pushes the post through refresh, the comments through refreshComments and the praisers
 * through refreshPraisePeople. All three write into views found in initView, so they need initView
 * to have run first. Tapping a comment opens a reply-or-delete dialog, and delete is forwarded to
 * the callback given through setReplayDeleteBack.
 */
package com.jw.iworker.module.dynamicState.ui;

import android.content.Context;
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

public class StatusSurveyFragment extends BaseFragment {
    /**
     * Passed to the activity's startActivityForResult, so the SurveyActivity result goes to the
     * host activity rather than to this fragment's onActivityResult.
     */
    private static final int REQEUST_CODE = 17;
    private ListView mCommentListView;
    /**
     * Set only by refresh; updateBtnText and the answer button read it, so both expect refresh to
     * have delivered a post first.
     */
    private MyPost mMyPost;
    private View mHeadView;
    private LogTextView mContentText;
    private ImageGridView gridView;
    private FileDisplayView mFileDisplayView;
    private TextView mPraiseViewTextView;
    private ImageView mPraiseViewIcon;
    private WorkPlanReplayAdapter mWorkPlanReplayAdapter;
    private TextView mSurveyButton;
    private TextView mSourceText;
    private TextView mCommentsText;
    private StringBuilder lStringBuilder;
    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;
    private int postId;

    /**
     * Stores the id under the "id" key, and onCreate reads it back from that same key.
     */
    public static StatusSurveyFragment getInstance(long postId) {
        StatusSurveyFragment lAnnouncementFragment = new StatusSurveyFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id", postId);
        lAnnouncementFragment.setArguments(lBundle);
        return lAnnouncementFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.StatusSurveyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long argument is narrowed to int here.
        postId = (int) getArguments().getLong("id");
    }

    @Override
    protected int getResourceId() {
        return R.layout.announcement_layout;
    }

    @Override
    protected void initView() {
        mCommentListView = (ListView) findViewById(R.id.list_view);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated with no parent, and addHeaderView puts it above the comment rows;
        // every header widget below is looked up inside it, not in the fragment layout.
        mHeadView = inflater.inflate(R.layout.status_survey_headview, null);
        mCommentListView.addHeaderView(mHeadView);
        mWorkPlanReplayAdapter = new WorkPlanReplayAdapter(getActivity());
        mCommentListView.setAdapter(mWorkPlanReplayAdapter);

        mContentText = mHeadView.findViewById(R.id.announce_content);
        gridView = mHeadView.findViewById(R.id.gridView);
        mFileDisplayView = mHeadView.findViewById(R.id.fileView);
        mSurveyButton = mHeadView.findViewById(R.id.survey_btn);
        mSourceText = mHeadView.findViewById(R.id.source);
        mCommentsText = mHeadView.findViewById(R.id.anno_comments);
        mPraiseViewTextView = mHeadView.findViewById(R.id.praises);
        mPraiseViewIcon = mHeadView.findViewById(R.id.praise_icon);
    }

    @Override
    protected void initEvent() {
        mSurveyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SurveyActivity.class);
                // SurveyActivity gets the post through the application singleton rather than
                // through intent extras, so the current mMyPost is stored just before launching.
                IworkerApplication.getInstance().setMyPost(mMyPost);
                getActivity().startActivityForResult(intent, REQEUST_CODE);
            }
        });
        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the adapter returns null for the tapped position, no dialog opens.
                final MyComment commentModel = (MyComment) mWorkPlanReplayAdapter.getItem(position);
                if (commentModel != null) {
                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            // 回复
                            Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                            // Started from the fragment, unlike the survey launch, so result code
                            // 193 comes back to this fragment.
                            startActivityForResult(intent, 193);
                        }

                        @Override
                        public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            // 删除
                            replayDelectFace.replayDelectWay(commentModel.getLink_status(), commentModel.getId());
                        }
                    }, commentModel.getText());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace replayDelectFace) {
        this.replayDelectFace = replayDelectFace;
    }

    @Override
    public void refresh(Object o) {
        // A null post is ignored and the header keeps what it showed before.
        if (o != null) {
            mMyPost = (MyPost) o;
            if (CollectionUtils.isNotEmpty(mMyPost.getPictures())) {
                // Clearing the grid first stops a repeated refresh from stacking a second set of
                // images on the old ones.
                gridView.removeAllViews();
                gridView.setVisibility(View.VISIBLE);
                // The thumbnail and original arrays are parallel: index i holds picture i in both,
                // so three pictures give two arrays of length 3 that line up pair by pair.
                String[] url = new String[mMyPost.getPictures().size()];
                String[] bigurl = new String[mMyPost.getPictures().size()];
                for (int i = 0; i < mMyPost.getPictures().size(); i++) {
                    url[i] = mMyPost.getPictures().get(i).getThumbnail_pic();
                    bigurl[i] = mMyPost.getPictures().get(i).getOriginal_pic();
                }
                gridView.addImages(url, bigurl);
            } else {
                gridView.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(mMyPost.getFiles())) {
                mFileDisplayView.setVisibility(View.VISIBLE);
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
            // The text is only written when is_media is 0; for any other value the content view
            // keeps its earlier text.
            if (mMyPost.getIs_media() == 0) {
                String content = FlowManager.getAtContent(mMyPost.getText());
                String textHtml = Utils.fromHtml(FlowManager.getAtContent(mMyPost.getText())).toString();
                // The HTML-rendered text is preferred; if rendering leaves an empty string, for
                // example when the text holds nothing but markup, the un-rendered at-content is
                // shown instead.
                if (!textHtml.equals("")) {
                    mContentText.setText(textHtml, true);
                } else {
                    mContentText.setText(content, true);
                }
            }
            mSourceText.setText(FlowManager.getSourceWithTime(mMyPost.getSource(), mMyPost.getCreated_at(), mMyPost.getLastreply(), mMyPost.getComments()));
            // A count of 0 hides the counter entirely; 5 shows "5".
            if (mMyPost.getComments() == 0) {
                mCommentsText.setVisibility(View.GONE);
            } else {
                mCommentsText.setVisibility(View.VISIBLE);
                mCommentsText.setText(mMyPost.getComments() + "");
            }
            updateBtnText();
        }
    }

    private void updateBtnText() {
        // getResources needs the fragment to be attached, so a refresh that arrives while detached
        // leaves the button as it was.
        if (!isAdded()) {
            return;
        }
        // Already answered is checked before ended, so a post that is both shows "已回答". The button
        // is enabled, blue and labelled "回答" only when neither flag is set.
        if (mMyPost.is_vote()) {
            mSurveyButton.setText("已回答");
            mSurveyButton.setTextColor(getResources().getColor(R.color.grey2_dedfe0));
            mSurveyButton.setEnabled(false);
            mSurveyButton.setBackgroundResource(R.drawable.iworker_button_grey_bg);
        } else {
            if (mMyPost.is_end()) {
                mSurveyButton.setText("已结束");
                mSurveyButton.setTextColor(getResources().getColor(R.color.grey2_dedfe0));
                mSurveyButton.setEnabled(false);
                mSurveyButton.setBackgroundResource(R.drawable.iworker_button_grey_bg);
            } else {
                mSurveyButton.setText("回答");
                mSurveyButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                mSurveyButton.setEnabled(true);
                mSurveyButton.setBackgroundResource(R.drawable.iworker_button_blue_bg);
            }
        }
    }

    @Override
    public void refreshComments(List<MyComment> models) {
        notifyDataChanged(models);
    }

    @Override
    public void refreshPraisePeople(boolean isPrase, List<MyUser> pUserModels) {
        // The praised icon is set first and swapped for the un-praised icon only in the empty
        // branch.
        mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_yes_praise));
        final int size = pUserModels.size();
        // With no users the text reads "还没有人赞过". Otherwise the names are joined with commas, and
        // the one trailing comma is removed before the suffix: users A and B give "A,B已赞".
        if (size == 0) {
            mPraiseViewTextView.setText("还没有人赞过");
            mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_un_praise));
        } else {
            lStringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                MyUser lUserModelCredit = pUserModels.get(i);
                lStringBuilder.append(UserManager.getName(lUserModelCredit)).append(",");
            }
            if (lStringBuilder.toString().endsWith(",")) {
                lStringBuilder.deleteCharAt(lStringBuilder.length() - 1);
            }
            lStringBuilder.append("已赞");
            mPraiseViewTextView.setText(lStringBuilder.toString());
            // Emptied after use, since the builder stays a field and is replaced on each non-empty
            // call anyway.
            lStringBuilder.setLength(0);
        }
    }

    public void notifyDataChanged(List<MyComment> commentModels) {
        // Replaces the adapter's whole data set with the given list; refreshComments goes through
        // here too.
        mWorkPlanReplayAdapter.setData(commentModels);
    }
}
