/*
 * Shows a task flow's comments in a list and lets the user reply to or act on a tapped comment.
 * The list's container starts hidden in initEvent and is shown on the first refreshComment call,
 * which hands the comment groups and flow nodes to the adapter. A tap opens an action dialog: one
 * choice starts the reply screen for the comment's id, the other passes the comment's link status
 * and id to the callback set through setReplayDeleteBack.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.taskFlow.ui.adapter.TaskFlowReplayAdapter;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PromptManager;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowCommentsFragment extends BaseFragment {
    /**
     * Host-supplied callback that receives a comment's link status and id when the user picks the
     * second dialog action; it is only stored here, so it must be set before that action is used.
     */
    private StatusDetailsActivity.ReplayDelectFace replayDelectFace;

    private ListView mListView;

    private TaskFlowReplayAdapter mTaskFlowReplayAdapter;

    public TaskFlowCommentsFragment()
    {

    }

    @Override
    public void setReplayDeleteBack(StatusDetailsActivity.ReplayDelectFace pReplayDelectFace)
    {
        this.replayDelectFace = pReplayDelectFace;
    }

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
        mListView = (ListView)findViewById(R.id.list_comment);
    }

    /**
     * Runs after initView, so mListView is already bound; the container is hidden here and stays
     * hidden until refreshComment supplies data.
     */
    @Override
    protected void initEvent() {
        ((ViewGroup)mListView.getParent()).setVisibility(View.GONE);
        mTaskFlowReplayAdapter = new TaskFlowReplayAdapter(getActivity());
        mListView.setAdapter(mTaskFlowReplayAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The adapter item is cast to MyComment, so the adapter must return MyComment
                // items for list positions.
                final MyComment commentModel = (MyComment)mTaskFlowReplayAdapter.getItem(position);
                // A null item opens no dialog.
                if (commentModel != null) {
                    // The comment's text is passed to the dialog along with the two action
                    // handlers.
                    PromptManager.showCommentActionDialog(getActivity(), new PromptManager.OnReplayItemSelectedInvoke() {
                        @Override
                        public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            // The reply intent carries only the tapped comment's id; because
                            // startActivityForResult is called on the fragment, the result is
                            // delivered to this fragment.
                            Intent intent = IntentUtils.setReplayCommentIntent(getActivity(), NewCommentActivity.class, commentModel.getId());
                            startActivityForResult(intent, 193);
                        }

                        @Override
                        public void onReplayItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                            // Hands the comment off to the host rather than acting on it here.
                            replayDelectFace.replayDelectWay(commentModel.getLink_status(),commentModel.getId());
                        }
                    },commentModel.getText());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Must be called after initEvent has created the adapter; each call makes the list visible and
     * replaces the adapter's data with the given comment groups and flow nodes.
     */
    public void refreshComment(List<ArrayList<MyComment>> pCommentModels, List<TaskFlowNodeModel> pTaskFlowNodeModels)
    {
        ((ViewGroup)mListView.getParent()).setVisibility(View.VISIBLE);
        mTaskFlowReplayAdapter.setData(pCommentModels,pTaskFlowNodeModels);
    }
}
