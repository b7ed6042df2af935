/*
 * Shows one announcement as a list whose header holds the announcement body, source line, comment
 * count, picture grid, file list and praise row, and whose rows are its comments. The fragment is
 * built with getInstance, which stores the post id in its arguments for onCreate to read, and
 * initView inflates the header and attaches the adapter before any data arrives. A host then
 * pushes data in through refresh (the MyFlow for the header), refreshComments (the comment rows)
 * and refreshPraisePeople (the praise line). Tapping a comment opens an action dialog whose second
 * action is passed to the callback stored by setReplayDeleteBack, so that callback must be set
 * before a row is tapped.
 */
package com.jw.iworker.module.flow.ui;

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
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.h5.ui.WebViewActivity;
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

public class AnnouncementFragment extends BaseFragment {


    private ListView mCommentListView;
    private View mHeadView;
    private LogTextView mContentText;
    private TextView mSourceText,mContentDetialsBtn;
    private TextView mCommentsText;
    private ImageGridView imageGridView;
    private FileDisplayView mFileDisplayView;
    private TextView mPraiseViewTextView;
    private ImageView mPraiseViewIcon;
    /**
     * Last flow passed to refresh; it stays null until then, which is why the detail button does
     * nothing before the first refresh.
     */
    private MyFlow mMyFlow;
    private WorkPlanReplayAdapter mWorkPlanReplayAdapter;
    private long postId;
    /**
     * Scratch builder for the praise line in refreshPraisePeople; it is emptied again after each
     * use.
     */
    private StringBuilder lStringBuilder;
                    /**
                     * Receives the tapped comment's link status and id when the second dialog
                     * action is chosen; it stays null unless setReplayDeleteBack is called.
                     */
                    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;

                    /**
                     * The tag is stored under the key "id", which onCreate reads back into postId;
                     * a fragment created without these arguments gets null from getArguments and
                     * fails in onCreate.
                     */
                    public static AnnouncementFragment getInstance(long tag) {
                        AnnouncementFragment lAnnouncementFragment = new AnnouncementFragment();
                        Bundle lBundle = new Bundle();
                        lBundle.putLong("id",tag);
                        lAnnouncementFragment.setArguments(lBundle);
                        return lAnnouncementFragment;
                    }

                    @Override
                    protected int getFragmentTag() {
                        return R.integer.AnnouncementFragment;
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
                        // The header is inflated without a parent and added with addHeaderView
                        // before setAdapter, so it becomes the list's first row and scrolls with
                        // the comments.
                        mHeadView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.announcement_headview,null);
                        mContentText = (LogTextView) mHeadView.findViewById(R.id.announce_content);
                        mContentDetialsBtn = (TextView) mHeadView.findViewById(R.id.look_announce);
                        mSourceText = (LogTextView) mHeadView.findViewById(R.id.source);
                        mCommentsText = (LogTextView) mHeadView.findViewById(R.id.anno_comments);
                        imageGridView = (ImageGridView) mHeadView.findViewById(R.id.gridView);
                        mFileDisplayView = (FileDisplayView) mHeadView.findViewById(R.id.fileView);
                        mPraiseViewTextView = (TextView) mHeadView.findViewById(R.id.praises);
                        mPraiseViewIcon = (ImageView) mHeadView.findViewById(R.id.praise_icon);
                        mCommentListView.addHeaderView(mHeadView);
                        mWorkPlanReplayAdapter = new WorkPlanReplayAdapter(getActivity());
                        mCommentListView.setAdapter(mWorkPlanReplayAdapter);
                    }


                    @Override
                    protected void initEvent() {
                        mContentDetialsBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The button is live before refresh has supplied a flow, so the
                                // null check keeps it from opening an empty page; the flow's
                                // content goes to WebViewActivity as HTML to render under the
                                // title 公告.
                                if(mMyFlow!=null) {
                                    Intent lIntent = new Intent(getActivity(), WebViewActivity.class);
                                    lIntent.putExtra("title","公告");
                                    lIntent.putExtra("type", IntentUtils.WEB_VIEW_SOURCE_TYPE.HTML);
                                    lIntent.putExtra("html",mMyFlow.getContent());
                                    getActivity().startActivity(lIntent);
                                }
                            }
                        });

                        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                                // When the adapter returns null for this position, no dialog
                                // opens.
                                final MyComment commentModel = (MyComment) mWorkPlanReplayAdapter.getItem(position);
                                if (commentModel != null) {
                                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                                        @Override
                                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                            // The reply screen is opened for a result with request
                                            // code 193 and carries the tapped comment's id.
                                            Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                                            startActivityForResult(intent, 193);
                                        }

                                        @Override
                                        public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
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
                        // A null argument leaves every header view as it was.
                        if(o!=null) {
                            mMyFlow = (MyFlow) o;

                            // The body text is filled only when is_media is 0; for any other value
                            // the content view keeps whatever it showed before.
                            if(mMyFlow.getIs_media()==0) {
                                mContentText.setText(Utils.fromHtml(FlowManager.getAtContent(mMyFlow.getText())), true);
                            }
                            // The source line combines the source, creation time, last reply and
                            // comment count, formatted by FlowManager.
                            mSourceText.setText(FlowManager.getSourceWithTime(mMyFlow.getSource(), mMyFlow.getCreated_at(),
                                    mMyFlow.getLastreply(), mMyFlow.getComments()));
                            // The count view is made visible only for a non-zero count; a zero
                            // count leaves its visibility as the layout or an earlier refresh set
                            // it.
                            if (mMyFlow.getComments() != 0) {
                                mCommentsText.setVisibility(View.VISIBLE);
                                mCommentsText.setText(""+mMyFlow.getComments());
                            }

                            if(CollectionUtils.isNotEmpty(mMyFlow.getPictures())) {
                                imageGridView.setVisibility(View.VISIBLE);
                                // Clearing the grid first keeps repeated refresh calls from
                                // stacking a second copy of the pictures.
                                imageGridView.removeAllViews();
                                // Two parallel arrays: index i holds the thumbnail and the
                                // original of the same picture, so three pictures fill url[0..2]
                                // and bigurl[0..2] in matching order.
                                String[] url = new String[mMyFlow.getPictures().size()];
                                String[] bigurl = new String[mMyFlow.getPictures().size()];
                                for(int i=0;i<mMyFlow.getPictures().size();i++) {
                                    url[i] = mMyFlow.getPictures().get(i).getThumbnail_pic();
                                    bigurl[i] = mMyFlow.getPictures().get(i).getOriginal_pic();
                                }
                                imageGridView.addImages(url, bigurl);
                            }else {
                                imageGridView.setVisibility(View.GONE);
                            }

                            if(CollectionUtils.isNotEmpty(mMyFlow.getFiles())) {
                                mFileDisplayView.setVisibility(View.VISIBLE);
                                // As with the pictures, old file views are cleared first, and
                                // index i of url and name refer to the same file.
                                mFileDisplayView.removeAllViews();
                                String[] url = new String[mMyFlow.getFiles().size()];
                                String[] name = new String[mMyFlow.getFiles().size()];
                                for(int i=0;i<mMyFlow.getFiles().size();i++) {
                                    url[i] = mMyFlow.getFiles().get(i).getFile_original();
                                    name[i] = mMyFlow.getFiles().get(i).getFilename();
                                }
                                mFileDisplayView.addFile(url, name);
                            }else {
                                mFileDisplayView.setVisibility(View.GONE);
                            }

                        }
                    }
                    @Override
                    public void refreshComments(List<MyComment> models) {
                        // Comments go straight to the adapter through notifyDataChanged; nothing
                        // else in the header changes.
                        notifyDataChanged(models);
                    }

                    @Override
                    public void refreshPraisePeople(boolean isPrase, List<MyUser> pUserModels) {
                        // The praised icon is set first and swapped for the unpraised one only
                        // when the list is empty; pUserModels must not be null because its size is
                        // read directly.
                        mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_yes_praise));
                        int size = pUserModels.size();
                        if (size == 0) {
                            mPraiseViewTextView.setText("还没有人赞过");
                            mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_un_praise));
                        } else {
                            lStringBuilder = new StringBuilder();
                            // Each name is followed by a comma and the last comma is trimmed, so
                            // users A and B give "A,B" and then "A,B已赞"; size is at least 1 here,
                            // so the builder always ends with a comma before the trim.
                            for (int i = 0; i < size; i++) {
                                lStringBuilder.append(UserManager.getName(pUserModels.get(i))).append(",");
                            }
                            if(lStringBuilder.toString().endsWith(",")){
                                lStringBuilder.deleteCharAt(lStringBuilder.length() - 1);
                            }
                            lStringBuilder.append("已赞");
                            mPraiseViewTextView.setText(lStringBuilder.toString());
                            lStringBuilder.setLength(0);
                        }
                    }

                    /**
                     * Data is refreshed
                     */
                    public void notifyDataChanged(List<MyComment> commentModels){
                        // Replaces the adapter's rows with the given comments.
                        mWorkPlanReplayAdapter.setData(commentModels);
                    }
                }
