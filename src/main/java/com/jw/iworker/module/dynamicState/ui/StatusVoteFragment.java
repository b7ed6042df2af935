/*
 * Displays a vote post as the header of a comment list: its text, options, vote button, deadline
 * line, source, comment count, pictures and the people who praised it. The host pushes data in
 * through refresh(post), refreshComments and refreshPraisePeople. Almost every helper reads
 * mMyPost, so refresh must have run with a post first. vote() sends the checked option ids to the
 * server. On success it asks the host activity to reload comments and switches the header to its
 * voted state, counting the user's new ballot into the shown total.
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
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyVoteOption;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.workplan.adapter.WorkPlanReplayAdapter;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.ImageGridView;
import com.jw.iworker.widget.VoteMultChoiceLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host activity drives it through the BaseFragment overrides; the comment rows come from
 * WorkPlanReplayAdapter below the inflated header.
 */
public class StatusVoteFragment extends BaseFragment {

    private ListView mCommentListView;
    private View mHeadView;
    private LogTextView mContentText;
    private VoteMultChoiceLayout mMultChoiceLayout;
    private TextView mTimeText;
    private TextView mSourceText;
    private TextView mCommentsText;
    private TextView mVoteButton;
    private int postId;
    /**
     * Set only by refresh; vote, the id and count helpers and the picture grid all dereference it.
     */
    private MyPost mMyPost;
    private ImageGridView imageGridView;

    private ImageView mPraiseViewIcon;
    private TextView mPraiseViewTextView;

    private WorkPlanReplayAdapter mWorkPlanReplayAdapter;
    /**
     * Rebuilt on each praise refresh and emptied after use, so it holds no text between calls.
     */
    private StringBuilder lStringBuilder;

    /**
     * Cleared after the first refresh that receives a non-null post.
     */
    boolean isFirstUpdate = true;//是否是第一次更新数据


    /**
     * Supplied by the host through setReplayDeleteBack and called from the comment dialog, so it
     * must be set before a comment row can be tapped.
     */
    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;


    /**
     * Stores the id as a long under "id"; onCreate reads it back from the same key.
     */
    public static StatusVoteFragment getInstance(long postId) {
        StatusVoteFragment lAnnouncementFragment = new StatusVoteFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id", postId);
        lAnnouncementFragment.setArguments(lBundle);
        return lAnnouncementFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.StatusVoteFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Narrows the stored long to int.
        postId = (int) getArguments().getLong("id");
    }

    @Override
    protected int getResourceId() {
        return R.layout.announcement_layout;
    }

    @Override
    protected void initView() {
        mCommentListView = (ListView) findViewById(R.id.list_view);
        // The header is inflated without a parent and added before setAdapter, which older
        // ListView versions require for headers.
        mHeadView = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.status_vote_headview, null);
        mCommentListView.addHeaderView(mHeadView);
        mWorkPlanReplayAdapter = new WorkPlanReplayAdapter(getActivity());
        mCommentListView.setAdapter(mWorkPlanReplayAdapter);
        mContentText = (LogTextView) mHeadView.findViewById(R.id.announce_content);
        // Looked up from the fragment root rather than from mHeadView like the other header views.
        mMultChoiceLayout = (VoteMultChoiceLayout) findViewById(R.id.vote_choice);
        mVoteButton = (TextView) mHeadView.findViewById(R.id.vote_btn);
        mTimeText = (TextView) mHeadView.findViewById(R.id.time);
        mSourceText = (TextView) mHeadView.findViewById(R.id.source);
        mCommentsText = (TextView) mHeadView.findViewById(R.id.anno_comments);
        imageGridView = (ImageGridView) mHeadView.findViewById(R.id.gridView);

        mPraiseViewTextView = (TextView) mHeadView.findViewById(R.id.praises);
        mPraiseViewIcon = (ImageView) mHeadView.findViewById(R.id.praise_icon);
    }

    @Override
    protected void initEvent() {
        mVoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote();
            }
        });
        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MyComment commentModel = (MyComment) mWorkPlanReplayAdapter.getItem(position);
                // Rows where the adapter returns no comment open no dialog.
                if (commentModel != null) {
                    // One dialog action opens NewCommentActivity to reply to this comment with
                    // request code 193; the other passes the comment's link status and id to the
                    // host callback.
                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pI, CharSequence pCharSequence) {
                            Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                            startActivityForResult(intent, 193);
                        }

                        @Override
                        public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pI, CharSequence pCharSequence) {
                            replayDelectFace.replayDelectWay(commentModel.getLink_status(), commentModel.getId());
                        }
                    }, commentModel.getText());
                }
            }
        });
    }


    /**
     * Nothing is loaded here; all content arrives through refresh and the other host calls.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace replayDelectFace) {
        this.replayDelectFace = replayDelectFace;
    }

    @Override
    public void refresh(Object pO) {
        if (pO != null) {
            mMyPost = (MyPost) pO;
            // Text is shown only for posts whose is_media is 0. The @-converted text is rendered
            // as HTML and flattened to a plain string; if that string comes out empty, the
            // unrendered converted text is shown instead.
            if (mMyPost.getIs_media() == 0) {
                String htmlText1 = FlowManager.getAtContent(mMyPost.getText());
                CharSequence htmlSpan = Utils.fromHtml(FlowManager.getAtContent(mMyPost.getText()));
                String htmlText = htmlSpan.toString();
                mContentText.setText(htmlText.equals("") ? htmlText1 : htmlText, true);
            }
            // The first argument is true for every type except 1, which getVoteTimeWithMessage
            // labels single-choice.
            mMultChoiceLayout.addChoice((mMyPost.getType() == 1 ? false : true), getVoteChoice());
            // Voting stays open only while the user has not voted and the vote has not ended.
            // Otherwise results are drawn with false, so no extra ballot is added.
            if (!mMyPost.is_vote() && !mMyPost.is_end()) {
                updateViewWithCanVote();
            } else {
                updateViewWithCanNotVote();
                mMultChoiceLayout.updateProgressBarWithText(mMyPost, false);
            }
            // Passes 0 because the stored per-option counts already hold every ballot.
            mTimeText.setText(getVoteTimeWithMessage(0));
            mSourceText.setText(FlowManager.getSourceWithTime(mMyPost.getSource(), mMyPost.getCreated_at(), mMyPost.getLastreply(), mMyPost.getComments()));
            // A zero comment count hides the label instead of showing "0".
            if (mMyPost.getComments() == 0) {
                mCommentsText.setVisibility(View.GONE);
            } else {
                mCommentsText.setVisibility(View.VISIBLE);
                mCommentsText.setText("" + mMyPost.getComments());
            }
            setImageGridView();
            isFirstUpdate = false;
        }

    }

    /**
     * With nothing checked, it shows a toast and sends no request. On error the progress dialog is
     * only dismissed, so the header stays votable and the user can try again.
     */
    private void vote() {
        List<Integer> checkedItem = mMultChoiceLayout.getCheckedPosition();
        if (checkedItem.size() == 0) {
            ToastUtils.showShort("请选择一个选项");
        } else {
            final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(getActivity(), R.string.is_vote_ing, null);
            NetworkLayerApi.vote(preparams(checkedItem), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    materialDialog.dismiss();
                    ((StatusDetailsActivity) getActivity()).getComment();
                    updateVoteUiToVoted();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    materialDialog.dismiss();
                }
            });
        }

    }

    /**
     * For example, checked positions [0, 2] over options with ids 11, 12 and 13 give post_str
     * "11,13", along with the post's id.
     */
    private Map<String, Object> preparams(List<Integer> checkedItem) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", mMyPost.getId());
        params.put("post_str", StringUtils.join(Arrays.asList(getVoteIds(checkedItem)), ","));
        return params;
    }

    /**
     * Locally mirrors a successful vote without refetching the post. It locks the options, greys
     * the button and passes 1 to the total and to the progress bars to count the user's own
     * ballot.
     */
    private void updateVoteUiToVoted() {
        mMultChoiceLayout.setChoiceEnable(false);
        mVoteButton.setText("已投票");
        mVoteButton.setTextColor(getResources().getColor(R.color.grey2_dedfe0));
        mVoteButton.setEnabled(false);
        mVoteButton.setBackgroundResource(R.drawable.iworker_button_grey_bg);
        mTimeText.setText(getVoteTimeWithMessage(1));
        mMultChoiceLayout.updateProgressBarWithText(mMyPost, true);
    }


    /**
     * Walks the options in list order, so ids follow option order, not the order of the checked
     * positions. Each id is parsed as an int before being turned back into a string.
     */
    private String[] getVoteIds(List<Integer> integers) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mMyPost.getOpt_list().size(); i++) {
            if (integers.contains(i)) {
                ids.add(Integer.parseInt(mMyPost.getOpt_list().get(i).getId() + ""));
            }
        }
        String[] strings = new String[ids.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = ids.get(i) + "";
        }

        return strings;
    }

    /**
     * A voted post re-checks the options the user picked earlier; an ended post only relabels the
     * button. In both cases the options are locked.
     */
    private void updateViewWithCanNotVote() {
        if (mMyPost.is_vote()) {
            mVoteButton.setText("已投票");
            mVoteButton.setTextColor(getResources().getColor(R.color.grey2_dedfe0));
            mVoteButton.setEnabled(false);
            mVoteButton.setBackgroundResource(R.drawable.iworker_button_grey_bg);
            mMultChoiceLayout.setChecked(getCheckedItem());
        } else if (mMyPost.is_end()) {
            mVoteButton.setText("已结束");
            mVoteButton.setTextColor(getResources().getColor(R.color.grey2_dedfe0));
            mVoteButton.setEnabled(false);
            mVoteButton.setBackgroundResource(R.drawable.iworker_button_grey_bg);
        }
        mMultChoiceLayout.setChoiceEnable(false);
    }

    private void updateViewWithCanVote() {
        // Skipped when the fragment is detached, since getResources needs an attached activity.
        if (getActivity() != null) {
            mVoteButton.setText("投票");
            mVoteButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            mVoteButton.setEnabled(true);
            mVoteButton.setBackgroundResource(R.drawable.iworker_button_blue_bg);
            mMultChoiceLayout.setChoiceEnable(true);
        }

    }

    /**
     * Returns the positions of options whose is_vote flag is set. For example, flags [false, true,
     * true] give [1, 2].
     */
    private List<Integer> getCheckedItem() {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < mMyPost.getOpt_list().size(); i++) {
            if (mMyPost.getOpt_list().get(i).is_vote()) {
                integers.add(i);
            }
        }

        return integers;
    }

    /**
     * Builds the deadline, the single or multi label and the total votes. Options with 3 and 4
     * votes and count 1 give "总共8票" at the end.
     */
    private String getVoteTimeWithMessage(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("截止时间" + DateUtils.format(mMyPost.getEndtime(), "yyyy年M月d日 H:mm"));
        stringBuilder.append(" (" + (mMyPost.getType() == 1 ? "单选" : "多选") + ")");
        stringBuilder.append("总共" + getVoteCount(count) + "票");
        return stringBuilder.toString();
    }

    /**
     * Adds every option's stored count to the starting value; an empty option list returns count
     * unchanged.
     */
    private int getVoteCount(int count) {
        int sum = count;
        for (int i = 0; i < mMyPost.getOpt_list().size(); i++) {
            sum += mMyPost.getOpt_list().get(i).getNum();
        }
        return sum;
    }

    /**
     * Returns null when the post has no option list, otherwise the option titles in list order.
     */
    private String[] getVoteChoice() {
        String[] strings = null;
        if (mMyPost.getOpt_list() != null) {
            strings = new String[mMyPost.getOpt_list().size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = mMyPost.getOpt_list().get(i).getTitle();
            }
        }
        return strings;
    }

    /**
     * Clears old images first, so a repeated refresh does not stack duplicates. The thumbnail and
     * original arrays are parallel by index.
     */
    private void setImageGridView() {
        imageGridView.removeAllViews();
        if (mMyPost.getPictures() == null || mMyPost.getPictures().size() == 0) {
            imageGridView.setVisibility(View.GONE);
        } else {
            imageGridView.setVisibility(View.VISIBLE);
            if (imageGridView.getChildCount() == 0 && mMyPost.getPictures() != null
                    && mMyPost.getPictures().size() != 0) {
                String[] url = new String[mMyPost.getPictures().size()];
                String[] bigurl = new String[mMyPost.getPictures().size()];
                for (int i = 0; i < mMyPost.getPictures().size(); i++) {
                    url[i] = mMyPost.getPictures().get(i).getThumbnail_pic();
                    bigurl[i] = mMyPost.getPictures().get(i).getOriginal_pic();
                }
                imageGridView.addImages(url, bigurl);
            }
        }
    }


    @Override
    public void refreshComments(List<MyComment> models) {
        notifyDataChanged(models);
    }

    /**
     * Starts with the praised icon and switches it back to the unpraised one when the list is
     * empty. Names are comma-joined, the trailing comma is dropped and "已赞" is appended, so users
     * A and B give "A,B已赞".
     */
    @Override
    public void refreshPraisePeople(boolean isPrase, List<MyUser> pUserModels) {
        mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_yes_praise));//有人赞过了
        int size = pUserModels.size();
        if (size == 0) {
            mPraiseViewTextView.setText("还没有人赞过");
            mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_un_praise));//无人赞过
        } else {
            lStringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                lStringBuilder.append(UserManager.getName(pUserModels.get(i))).append(",");
            }
            if (lStringBuilder.toString().endsWith(",")) {
                lStringBuilder.deleteCharAt(lStringBuilder.length() - 1);
            }
            lStringBuilder.append("已赞");
            mPraiseViewTextView.setText(lStringBuilder.toString());
            lStringBuilder.setLength(0);
        }
    }



    /**
     * Hands the list straight to the adapter; refreshComments forwards here.
     */
    public void notifyDataChanged(List<MyComment> commentModels) {
        mWorkPlanReplayAdapter.setData(commentModels);
    }
}
