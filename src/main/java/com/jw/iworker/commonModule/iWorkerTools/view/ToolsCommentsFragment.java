/*
 * Shows the reply list of a business-flow record inside its detail screen. The list's parent view
 * is hidden when the events are set up and becomes visible only when refreshComment supplies data.
 * Tapping a reply opens an action dialog: reply starts the comment editor for that comment, and
 * delete hands the post and comment ids to the callback that the host activity registers.
 * setReplayDeleteBack must therefore be called before a delete can be chosen, and refreshComment
 * must not run before initEvent has created the adapter.
 */
package com.jw.iworker.commonModule.iWorkerTools.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.adapter.ToolsReplayListAdapter;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PromptManager;

import java.util.List;

public class ToolsCommentsFragment extends BaseFragment{
    private ListView mListView;
    private ToolsReplayListAdapter toolsReplayListAdapter;
    /**
     * Set by the host activity; delete choices in the action dialog go through it.
     */
    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;

    @Override
    protected int getFragmentTag() {
        return R.integer.TaskFlowCommentsFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.task_flow_comments;
    }

    @Override
    protected void initView() {
        mListView =(ListView) findViewById(R.id.list_comment);

    }

    @Override
    protected void initEvent() {
        //去除comments的填充维度
        ((ViewGroup)mListView.getParent()).setVisibility(View.GONE);
        // Created here, so refreshComment can only run after initEvent.
        toolsReplayListAdapter = new ToolsReplayListAdapter(getActivity());
        mListView.setAdapter(toolsReplayListAdapter);
        mListView.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items that are not found are ignored, and no dialog opens.
                final MyComment commentModel =  (MyComment) toolsReplayListAdapter.getItem(position);
                if (commentModel != null) {
                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                                @Override
                                public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                    // Opens the comment editor to reply to this comment, with
                                    // request code 193.
                                    Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                                    startActivityForResult(intent, 193);
                                }

                                @Override
                                public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                    // The comment's link_status is passed as the post id, together
                                    // with its own id, to the registered delete callback.
                                    replayDelectFace.replayDelectWay(commentModel.getLink_status(), commentModel.getId());
                                }
                            },
                            commentModel.getText());
                }
            }
        });
    }

    @Override
    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace replayDelectFace) {
        this.replayDelectFace = replayDelectFace;
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the list's parent again, since initEvent hid it, and replaces the adapter's data with
     * the given list.
     */
    public void refreshComment(List<MyComment> commentModels) {
        ((ViewGroup)mListView.getParent()).setVisibility(View.VISIBLE);
        toolsReplayListAdapter.setData(commentModels);
    }
}
