/*
 * Shows one task-flow post, chosen by the "id" extra, with a header, action buttons, attachments,
 * a form tab and a node tab, related items and comments. Data comes from the local database when
 * nothing is held yet and from the network on every resume. Both paths go through refreshData,
 * which builds a TaskFlowMethod on a pool thread and then runs refresh(MyTaskFlow) on the UI
 * thread. That method stores and saves the flow, posts parsed actions to MyHandler, and fills the
 * attachments, nodes, fields and relations. It then fetches the comments, which are parsed on a
 * CommentParseThread and handed to the comments fragment through InnerHandler. initEvent must
 * create the fragments and both handlers before any data arrives, because refresh uses them
 * directly.
 */
package com.jw.iworker.module.taskFlow.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.Helper.MyTaskFlowFieldsHelper;
import com.jw.iworker.db.Helper.MyTaskFlowHelper;
import com.jw.iworker.db.Helper.TaskFlowNodeModelHelper;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyTaskFlow;
import com.jw.iworker.db.model.New.MyTaskFlowCustomerFields;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.TaskFlowMethod;
import com.jw.iworker.module.publicModule.ui.TakePhotoActivity;
import com.jw.iworker.module.taskFlow.TaskFlowCommentPrase;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.TaskFlowAttachLayout;
import com.jw.iworker.widget.logWidget.LogImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子工作单详情的界面
 */
public class TaskFlowDetailsActivity extends BaseActivity {

    private ImageView mHeadView;
    private TextView mNameText;
    private ImageView mLineImageView;
    private ActionLayout mActionLayout;
    private TaskFlowAttachLayout mTaskFlowAttachLayout;
    private ScrollView mScrollView;
    public long mPostId;
    public MyTaskFlow mMyTaskFlow;
    /**
     * Holds the action-button message; refresh(MyTaskFlow) builds a new Message each time and
     * hands it to MyHandler.
     */
    private Message msg;

    private static final int ANIMATION_DURATION = 100;

    private TextView mFormTitle;
    private TextView mNodeTitle;
    private static final int FORM_PAGE_INDEX = 0;
    private static final int NODE_PAGE_INDEX = 1;
    /**
     * Starts at -1, which matches neither tab index, so the first setContainer call always runs
     * instead of returning early.
     */
    private int mCurrentPageIndex = -1;

    private TaskFlowCommentsFragment mTaskFlowCommentsFragment;
    private TaskFlowFormsFragment mTaskFlowFormsFragment;
    private TaskFlowNodesFragment mTaskFlowNodesFragment;

    private LinearLayout mTaskFlowAssociatedLayout;
    private TextView mTaskFlowAssociatedTitle;

    /**
     * Kept so onStop can cancel the most recent comment-parsing thread.
     */
    private CommentParseThread lCommentParseThread;
    /**
     * Delivers parsed comments from CommentParseThread back to the UI thread. It is created in
     * initEvent, before any comment request can finish.
     */
    private InnerHandler mInnerHandler;

    /**
     * Delivers the parsed action list to mActionLayout on the main thread.
     */
    private MyHandler mMyHandler;

    @Override
    protected int getActivityTag() {
        return R.integer.TaskFlowDetailsActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_task_flow_details_layout;
    }

    @Override
    protected void initView() {
		// The title back button and the system back key both end through backWithResult, so the
		// caller always gets the same result.
		setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backWithResult();
			}
		});
        mHeadView = (LogImageView) findViewById(R.id.user_logo_imageview);
        mNameText = (TextView) findViewById(R.id.name);
        mLineImageView = (ImageView) findViewById(R.id.line);
        // The tab underline takes half the screen width minus two horizontal margins. For example,
        // a 1080 px screen with a 32 px margin gives 540 - 64 = 476 px. With a 32 px margin on
        // each side it spans exactly the left half (32 + 476 + 32 = 540), under the form tab.
        FrameLayout.LayoutParams lLayoutParams = new FrameLayout.LayoutParams(BaseActivity.sScreenWidth / 2 - getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 2,
                getResources().getDimensionPixelOffset(R.dimen.activity_two));
        lLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        lLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        lLayoutParams.gravity = Gravity.BOTTOM;
        mLineImageView.setLayoutParams(lLayoutParams);
        mActionLayout = (ActionLayout) findViewById(R.id.action_layout);
        mTaskFlowAttachLayout = (TaskFlowAttachLayout) findViewById(R.id.attach_layout);
        mTaskFlowAttachLayout.bindActivity(this);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mFormTitle = (TextView) findViewById(R.id.form_title);
        mNodeTitle = (TextView) findViewById(R.id.node_title);
        mTaskFlowAssociatedLayout = (LinearLayout) findViewById(R.id.task_flow_associated_layout);
        mTaskFlowAssociatedTitle = (TextView) findViewById(R.id.task_flow_associated_title);
    }

    @Override
    protected void initEvent() {
        // Without an "id" extra the screen has nothing to load and closes at once. In that case no
        // fragments or handlers are created.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            // The default -1 is only reached if the extra is present but not a long.
            mPostId = getIntent().getLongExtra("id", -1);
            if(getIntent().hasExtra("task_flow_name")) {
                setText(getIntent().getStringExtra("task_flow_name"));
            } else {
                setText(R.string.is_task_flow_title);
            }
            // A missing "name" extra shows as an empty string rather than the text "null".
            mNameText.setText(getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name"));
            String mUserHeadUrl = getIntent().getStringExtra("user_url");
            if (StringUtils.isNotBlank(mUserHeadUrl)) {
                if (null != mHeadView) {
                    Glide.with(getBaseContext()).load(mUserHeadUrl).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
                }
            }
            // The comment handler is created before the fragments, so any later comment result has
            // somewhere to go.
            mInnerHandler = new InnerHandler(this);
            createChildrenFragment();
            // The form tab is shown first, without animation, because the underline already sits
            // at translationX 0 under it.
            setContainer(FORM_PAGE_INDEX, false);
            // MyHandler must exist before the first refresh(MyTaskFlow) runs, because that method
            // sends to it unconditionally.
            mMyHandler = new MyHandler(this);
        } else {
            finish();
        }
    }


    @Override
    protected void initData() {
    }

    //更新主界面数据
    @Override
    public void refresh() {
        // An outside refresh request always reloads from the server, not from the cache.
        getDataForService();
    }

    private void loadLocalData() {
        // findById may return nothing for a post that has never been cached; refreshData then does
        // nothing. The cached flow goes on unmanaged, as the network's does: it is read on a pool thread.
        MyTaskFlow myTaskFlow = DbHandler.findById(MyTaskFlow.class, mPostId);
        refreshData(myTaskFlow == null ? null : DbHandler.getRealm().copyFromRealm(myTaskFlow));
    }

    private void getDataForService() {
        // Requests the post details with only "post_id". A successful response is parsed into a
        // MyTaskFlow and sent through refreshData.
        NetworkLayerApi.requestStatusDetails(prepareParams(mPostId)
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            // A null response is ignored, so the screen keeps whatever it already
                            // shows.
                            MyTaskFlow myTaskFlow = MyTaskFlowHelper.taskFlowWithDictionary(response);
                            refreshData(myTaskFlow);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // If the server reports the post no longer exists, the cached copy is
                        // deleted and the screen closes with RESULT_OK so the caller can update
                        // its list. Any other error is ignored, and the cached view stays.
                        if (ResponseCodeHandler.isStatusNotExist()) {
                            DbHandler.delete(MyTaskFlow.class, mPostId);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
        });
    }

    private void refreshData(final MyTaskFlow myTaskFlow) {
        // A null flow does nothing. This covers a post that was never cached.
        if (myTaskFlow != null) {
            //初始化 TaskFlowMethod
            ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    mTaskFlowMethod = new TaskFlowMethod(TaskFlowDetailsActivity.this, myTaskFlow);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh(myTaskFlow);
                        }
                    });
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtils.hideInputManager(this);
        // Each resume asks the server for fresh data, including a return from any child screen.
        getDataForService();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // onResumeFragments runs after onResume. The cache is read only while no flow has reached
        // the UI; once one has, the network request from onResume is the only source of data.
        if (null == mMyTaskFlow) {
            loadLocalData();
            mScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void refresh(Object object) {
        // mMyTaskFlow is set before refreshData, so a following onResumeFragments will not load
        // the cache on top of this data.
        mMyTaskFlow = (MyTaskFlow) object;
        refreshData(mMyTaskFlow);
    }

    private void refresh(final MyTaskFlow pTaskFlowDetailsModel) {
        // Whichever flow arrives last wins, whether it came from the cache or from the network. It
        // is saved back to the database, so the next cache read returns it.
        mMyTaskFlow = pTaskFlowDetailsModel;
        if (null != mMyTaskFlow) {
            DbHandler.add(pTaskFlowDetailsModel);
        }
        msg = new Message();
        // ActionParse turns the flow and its app type into the action list. MyHandler adds the
        // buttons on a later pass of the main looper.
        msg.obj = ActionParse.parse(pTaskFlowDetailsModel, pTaskFlowDetailsModel.getApptype());
        msg.arg1 = pTaskFlowDetailsModel.getApptype();
        mMyHandler.sendMessage(msg);
        //刷新附件数据
        addAttachFile(pTaskFlowDetailsModel.getFiles(),
                pTaskFlowDetailsModel.getPictures(),
                pTaskFlowDetailsModel.getAttend_record());

        // Node JSON is parsed on a pool thread. The node fragment is refreshed on the UI thread
        // with the current level and state.
        ThreadPoolManager.getLongRunThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // With blank nodes the node fragment is not refreshed and keeps whatever it showed
                // before.
                if(StringUtils.isNotBlank(pTaskFlowDetailsModel.getNodes())) {
                    final List<TaskFlowNodeModel> taskFlowNodeModels = TaskFlowNodeModelHelper.nodeListWithDetailDictionary(pTaskFlowDetailsModel.getNodes());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTaskFlowNodesFragment.refresh(taskFlowNodeModels
                                    , pTaskFlowDetailsModel.getCurrent_level()
                                    , pTaskFlowDetailsModel.getState()
                                    , pTaskFlowDetailsModel);
                        }
                    });
                }
            }
        });
        //更新信息字段数据
        if(StringUtils.isNotBlank(pTaskFlowDetailsModel.getFields())){
            mTaskFlowFormsFragment.addFields(getFileList(pTaskFlowDetailsModel.getFields())
                    , pTaskFlowDetailsModel.getCurrent_level()
                    , mPostId);
        }
        String relationMessage = pTaskFlowDetailsModel.getRelation_taskflow_category();
        //初始化关联的任务流
        if(StringUtils.isNotBlank(relationMessage)) {
            initReationTaskFlowMessage(relationMessage);
        }
        //获取评论数据
        if(pTaskFlowDetailsModel != null) {
            // Passes false, so a flow with zero comments hides the comments fragment instead of
            // fetching.
            getComment(pTaskFlowDetailsModel,false);
        }

        // Scrolls back to the top, because the new content may change the height of every section.
        mScrollView.scrollTo(0, 0);
    }

    /**
     * Parses a JSON array of field objects into MyTaskFlowCustomerFields and skips null entries.
     * Blank input or an empty array gives an empty list. For example, "[{...},null]" yields one
     * item.
     */
    private List<MyTaskFlowCustomerFields> getFileList(String filesJson) {
        List<MyTaskFlowCustomerFields> files = new ArrayList<>();
        if (StringUtils.isNotBlank(filesJson)) {
            JSONArray fileArray = JSONArray.parseArray(filesJson);
            if (fileArray != null && fileArray.size() > 0) {
                JSONObject fileObject;
                for (int i = 0; i < fileArray.size(); i++) {
                    fileObject = fileArray.getJSONObject(i);
                    if (fileObject != null) {
                        files.add(MyTaskFlowFieldsHelper.taskFlowFieldsWithDictionary(fileObject));
                    }
                }
            }
        }
        return files;

    }

    /**
     * 显示附件，没有附件时隐藏附件区域
     */
    private void addAttachFile(List<PostFile> files, List<PostPicture> pictures, MySignInfo pAttend_record) {
        // The whole attachment area is hidden only when files, pictures and the attendance record
        // are all absent. For example, an empty file list, null pictures and a null record give
        // GONE, while a single picture makes the area visible.
        if ((null == files || files.isEmpty()) && (null == pictures || pictures.isEmpty()) && null == pAttend_record) {
            ((ViewGroup) mTaskFlowAttachLayout.getParent()).setVisibility(View.GONE);
        } else {
            mTaskFlowAttachLayout.add(files, pictures, pAttend_record);
            ((ViewGroup) mTaskFlowAttachLayout.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取评论
     */
    private void getComment(MyTaskFlow pTaskFlowDetailsModel, boolean pIngore) {

        // A comment count of zero hides the fragment unless pIngore forces a fetch. Any non-zero
        // count shows the fragment and reloads the full comment list.
        if (pTaskFlowDetailsModel.getComments() == 0 && !pIngore) {
            if (mTaskFlowCommentsFragment != null) {
                hide(mTaskFlowCommentsFragment, getFragmentTransaction());
            }
        } else {
            show(mTaskFlowCommentsFragment, getFragmentTransaction());
            getComment();
        }
    }

    /**
     * 初始化任务流关联数据
     * @param mReationJsonStr JSONArray 格式
     */
    private void initReationTaskFlowMessage(String mReationJsonStr) {
        // Old rows are removed first, so repeated refreshes do not stack duplicate rows.
        mTaskFlowAssociatedLayout.removeAllViews();
        if (mReationJsonStr != null) {
            try {
                JSONArray jsonArray = JSONArray.parseArray(mReationJsonStr);
                // An empty or unparsable-to-null array hides the section title. A non-empty array
                // shows it, even if every entry turns out to be null.
                if(jsonArray != null && jsonArray.size() > 0){
                    mTaskFlowAssociatedTitle.setVisibility(View.VISIBLE);
                    int length = jsonArray.size();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            ContentRelativeLayout contentRelativeLayout = new ContentRelativeLayout(getBaseContext());
                            final String relationName = jsonObject.getString("name");
                            contentRelativeLayout.setLeftTextViewText(relationName);
                            String type = jsonObject.getString("type");
                            // A "CONTRACT" row shows the contract bill number and opens the
                            // contract detail through the fixed contract object key.
                            if ("CONTRACT".equals(type)) {
                                contentRelativeLayout.setLeftImageResource(R.mipmap.icon_crm_contract_create_item);
                                final long contractId = jsonObject.getLongValue("contract_id");
                                String contractNo = jsonObject.getString("contract_bill_no");
                                contentRelativeLayout.setRightTextViewText(contractNo);
                                contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToolsHelper.jumpToolsErpDetail(activity, contractId, ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());
                                    }
                                });
                            } else if ("TASKFLOW".equals(type)) {
                                contentRelativeLayout.setLeftImageResource(R.mipmap.icon_task_flow_item_logo);
                                contentRelativeLayout.setRightTextViewText(String.valueOf(jsonObject.getIntValue("count")));
                                final long template_id = jsonObject.getLongValue("template_id");
                                contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toRelationListActvity(template_id,relationName);
                                    }
                                });

                            } else {
                                // Any other type is treated as a bill whose object key comes from
                                // "contract_object_key". It reuses the contract icon and shows the
                                // count as text.
                                final long bill_id = jsonObject.getLongValue("contract_id");
                                final String  object_key = jsonObject.getString("contract_object_key") ;
                                contentRelativeLayout.setLeftImageResource(R.mipmap.icon_crm_contract_create_item);
                                contentRelativeLayout.setRightTextViewText(jsonObject.getString("count"));
                                contentRelativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToolsHelper.jumpToolsErpDetail(activity, bill_id,object_key) ;
                                    }
                                });
                            }
                            if (null != contentRelativeLayout) {
                                mTaskFlowAssociatedLayout.addView(contentRelativeLayout);
                            }
                        }
                    }
                } else {
                    mTaskFlowAssociatedTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

    private void toRelationListActvity(long  template_id ,String relationName) {
        // Opens the list of task flows related by template, passing the template id, this post id
        // and the relation name.
        Intent  intent = new Intent(this,RelationTaskFlowListActivity.class) ;
        intent.putExtra(RelationTaskFlowListActivity.RELATION_TASK_FLOW_ID,template_id);
        intent.putExtra(RelationTaskFlowListActivity.TASK_FLOW_POST_ID,mPostId);
        intent.putExtra(RelationTaskFlowListActivity.RELATION_TASK_FLOW_NAME,relationName);
        startActivity(intent);
    }

    private void getComment() {
        // A count of Integer.MAX_VALUE and a since_time of 0 ask for every comment on the post in
        // one request.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", mPostId);
        params.put("count", Integer.MAX_VALUE);
        params.put("since_time", 0);
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            public void onResponse(JSONArray response) {
                if (null != response) {
                    List<MyComment> myComments = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        // Each comment is tagged with this post id and saved before parsing. The
                        // database then holds the same list that is shown.
                        MyComment myComment = CommentHelper.commentWithDictionary(response.getJSONObject(i));
                        myComment.setLink_status(mPostId);
                        DbHandler.add(myComment);
                        myComments.add(myComment);
                    }
                    // Parsing runs on a new thread, and the result returns through InnerHandler.
                    // There is no error listener, so a failed request leaves the old comments in
                    // place.
                    lCommentParseThread = new CommentParseThread((ArrayList<MyComment>) myComments);
                    lCommentParseThread.start();
                }
            }
        });
    }

    /**
     * Assigned on a pool thread in refreshData. It is read by MyHandler when adding action buttons
     * and by onActivityResult for the camera temp path.
     */
    private TaskFlowMethod mTaskFlowMethod;

    public void onNodeClick(View view) {
        // Tab click handlers, bound from the layout. They animate the underline.
        setContainer(NODE_PAGE_INDEX, true);
    }

    public void onFormClick(View view) {
        setContainer(FORM_PAGE_INDEX, true);
    }

    /**
     * 信息和流程的index设置
     * 0 信息
     * 1 流程
     * @param position
     */
    private void setContainer(int position, boolean pIsTranslate) {
        // Tapping the tab that is already selected does nothing, which avoids an extra transaction
        // and animation.
        if (position == mCurrentPageIndex) {
            return;
        }
        mCurrentPageIndex = position;
        FragmentTransaction transaction = getFragmentTransaction();
        // Both pages are hidden, then one is shown, all in one transaction, so the two pages are
        // never visible together.
        hide(transaction);
        switch (position) {
            case FORM_PAGE_INDEX:
                mNodeTitle.setTextColor(getResources().getColor(R.color.text_black_color));
                mFormTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                showFormFragment(transaction);
                break;
            case NODE_PAGE_INDEX:
                mNodeTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                mFormTitle.setTextColor(getResources().getColor(R.color.text_black_color));
                showNodeFragment(transaction);
                break;
        }
        transaction.commitAllowingStateLoss();
        // The underline moves only on user taps. The initial setContainer from initEvent passes
        // false.
        if (pIsTranslate) {
            translateTableLine(position);
        }
    }

    /**
     * Hides whichever of the two page fragments exist, without committing; the caller commits.
     */
    private void hide(FragmentTransaction ft) {
        if (mTaskFlowFormsFragment != null) {
            ft.hide(mTaskFlowFormsFragment);
        }
        if (mTaskFlowNodesFragment != null) {
            ft.hide(mTaskFlowNodesFragment);
        }
    }

    private void createChildrenFragment() {
        // The comments fragment is declared in the layout, so it is found by id rather than added.
        // Its delete callback routes to replayDelete.
        mTaskFlowCommentsFragment = (TaskFlowCommentsFragment) getSupportFragmentManager().findFragmentById(R.id.comments);
        mTaskFlowCommentsFragment.setReplayDeleteBack(new StatusDetailsActivity.ReplayDelectFace() {
            @Override
            public void replayDelectWay(long post_id, long comm_id) {
                replayDelete(post_id, comm_id);
            }
        });
        FragmentTransaction transaction = getFragmentTransaction();
        if (mTaskFlowFormsFragment == null) {
            // After the activity is recreated the fragment manager restores the tagged fragments.
            // Looking them up by tag first prevents a second copy from being added to the
            // container.
            mTaskFlowFormsFragment = (TaskFlowFormsFragment) getSupportFragmentManager().findFragmentByTag("task_flow_forms");
        }
        if (mTaskFlowFormsFragment == null) {
            mTaskFlowFormsFragment = TaskFlowFormsFragment.newInstance();
            transaction.add(R.id.container, mTaskFlowFormsFragment, "task_flow_forms");
        }
        if (mTaskFlowNodesFragment == null) {
            mTaskFlowNodesFragment = (TaskFlowNodesFragment) getSupportFragmentManager().findFragmentByTag("task_flow_nodes");
        }
        if (mTaskFlowNodesFragment == null) {
            mTaskFlowNodesFragment = TaskFlowNodesFragment.newInstance();
            transaction.add(R.id.container, mTaskFlowNodesFragment, "task_flow_nodes");
        }
        // New fragments start hidden, and setContainer then shows the form page.
        hide(transaction);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 执行删除评论
     */
    private void replayDelete(long post_id, final long comm_id) {
        // Sends a delete request for one comment of the given post.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);

        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // ret 0 means the comment was deleted. The local comment is then removed and the
                // whole post is reloaded, so the counts and list match the server. A response
                // without ret is ignored silently; a network error shows the failure text.
                if (null != response && response.containsKey("ret")) {
                    if (response.getIntValue("ret") == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        DbHandler.delete(MyComment.class, comm_id);
                        getDataForService();
                    } else {
                        ToastUtils.showShort(response.containsKey("msg") ? response.getString("msg") : getString(R.string.toast_comment_delete_failed));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(getString(R.string.toast_comment_delete_failed));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each branch is chosen by the request code the child
        // screen was started with.
        if (resultCode == RESULT_OK) {
            if (requestCode == 193) {
                initData();
            } else if (requestCode == 401) {
                // These request codes all just reload the post from the server.
                getDataForService();
            } else if (requestCode == 4882) {
                getDataForService();
            } else if (requestCode == 225) {
                getDataForService();
            } else if (requestCode == 12576 && resultCode == RESULT_OK) {
                getDataForService();
            } else if (requestCode == 10001 && resultCode == RESULT_OK) {
                // The camera result is read from the temp path kept by TaskFlowMethod. The file is
                // wrapped as an image FileItem named with the current milliseconds plus ".png",
                // then passed to TakePhotoActivity. That screen's result, code 4105, reloads the
                // post.
                if (mTaskFlowMethod != null && mTaskFlowMethod.getTmpPath() != null) {
                    File tmpFile = new File(mTaskFlowMethod.getTmpPath());
                    if (tmpFile.isFile()) {
                        FileItem mFileItem = new FileItem(0, Uri.fromFile(tmpFile).toString());
                        mFileItem.setName(System.currentTimeMillis() + ".png");
                        mFileItem.setThumbnailsUrl(Uri.fromFile(tmpFile).toString());
                        mFileItem.setmFilePath(mTaskFlowMethod.getTmpPath());
                        mFileItem.setType("image");
                        mFileItem.setTypeUpdate(0);
                        Intent lIntent = new Intent(this, TakePhotoActivity.class);
                        lIntent.putExtra("post_id_key", mPostId);
                        lIntent.putExtra("local_photo", mFileItem);
                        lIntent.putExtra("type_key", TakePhotoActivity.RequestType.TASK_FLOW);
                        startActivityForResult(lIntent, 4105);
                    }
                }
            } else if (requestCode == 4105) {
                getDataForService();
            } else if(requestCode == 102
                        || requestCode == 103
                        || requestCode == 101
                        || requestCode == 104 ){
                // These codes belong to the form fragment's layout, so the result is forwarded to
                // it unchanged.
                mTaskFlowFormsFragment.mCreateTaskFlowLayout.onActivityResult(requestCode,resultCode,data);
            }
        }
    }

    /**
     * Each call starts a new transaction. A committed transaction cannot be reused, so every
     * hide/show pair needs its own.
     */
    private FragmentTransaction getFragmentTransaction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }

    /**
     * Unlike hide(FragmentTransaction), this commits immediately. A null fragment or transaction
     * is skipped.
     */
    private void hide(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if (pFragment == null || pFragmentTransaction == null) {
            return;
        }
        pFragmentTransaction.hide(pFragment);
        pFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Commits immediately with state loss allowed, so it can run from network callbacks after
     * state is saved.
     */
    private void show(Fragment pFragment, FragmentTransaction pFragmentTransaction) {
        if (pFragment == null || pFragmentTransaction == null) {
            return;
        }
        pFragmentTransaction.show(pFragment);
        pFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void showFormFragment(FragmentTransaction pTransaction) {
        if (null != mTaskFlowFormsFragment) {
            pTransaction.show(mTaskFlowFormsFragment);
        }
    }

    private void showNodeFragment(FragmentTransaction pTransaction) {
        if (null != mTaskFlowNodesFragment) {
            pTransaction.show(mTaskFlowNodesFragment);
        }
    }

    /**
     * Node tab moves the line right; the form tab returns it to 0.
     */
    private void translateTableLine(int position) {
        boolean mIsTranslateToRight;
        if (position == NODE_PAGE_INDEX) {
            mIsTranslateToRight = true;
        } else {
            mIsTranslateToRight = false;
        }

        // The distance is two margins plus the line width. With a 32 px margin and a 476 px line
        // this is 540 px, exactly half the screen, which puts the line under the node tab.
        ObjectAnimator.ofFloat(mLineImageView, "translationX", mIsTranslateToRight ?
                getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 2 + mLineImageView.getWidth()
                : 0).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling sets a flag that run() checks once at its start. It stops the post only if
        // the thread has not yet reached that check.
        if(lCommentParseThread != null) {
            lCommentParseThread.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the comments fragment so a late InnerHandler message finds null
        // and skips the update.
        if(mTaskFlowCommentsFragment != null) {
            mTaskFlowCommentsFragment = null;
        }
    }

    @Override
    public void onBackPressed() {
        backWithResult();
    }

    private void backWithResult() {
        // Every exit reports RESULT_OK with type "edit", whether or not anything changed.
        Intent lIntent = new Intent();
        lIntent.putExtra("type", "edit");
        setResult(RESULT_OK, lIntent);
        finish();
    }

    private Map<String, Object> prepareParams(long postId) {
        // Every request built here carries only "post_id".
        Map<String, Object> mParams = new HashMap<String, Object>();
        mParams.put("post_id", postId);
        return mParams;
    }

    /**
     * A weak reference keeps a queued message from holding the activity. A message that arrives
     * after the activity is collected is dropped.
     */
    private final static class MyHandler extends Handler {
        private WeakReference<TaskFlowDetailsActivity> taskFlowDetailsActivityWeakReference;

        public MyHandler(TaskFlowDetailsActivity taskFlowDetailsActivity) {
            taskFlowDetailsActivityWeakReference = new WeakReference<TaskFlowDetailsActivity>(taskFlowDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskFlowDetailsActivity taskFlowDetailsActivity = taskFlowDetailsActivityWeakReference.get();
            if (taskFlowDetailsActivity != null) {
                // Uses the TaskFlowMethod current at delivery time together with the action list
                // from the message.
                taskFlowDetailsActivity.mActionLayout.addActionBtn(taskFlowDetailsActivity.mTaskFlowMethod, (List) msg.obj);
            }
        }
    }
    /**
     * Runs TaskFlowCommentPrase on the fetched comments and posts the result to mInnerHandler. It
     * is an inner class, so it uses the activity's handler directly.
     */
    public class CommentParseThread  extends Thread {
        private ArrayList<MyComment> mArrayLists = null ;
        private boolean mStopFlag = false ;

        public CommentParseThread(ArrayList<MyComment> pArrayLists ) {
            mArrayLists = pArrayLists ;
        }

        public void cancel () {
            mStopFlag = true ;
        }
        @Override
        public void run() {
            // The stop flag is read only once, before parsing. A cancel that comes later does not
            // stop the message from being sent.
            if(!mStopFlag) {
                Message lMessage = mInnerHandler.obtainMessage();
                lMessage.obj = TaskFlowCommentPrase.prase(mArrayLists);
                mInnerHandler.sendMessage(lMessage);
            }
        }
    }
    /**
     * Receives parsed comments on the main thread and passes them to the comments fragment along
     * with the node list.
     */
    private final static class InnerHandler extends Handler {
        private WeakReference<TaskFlowDetailsActivity> mTaskFlowDetailsActivityWeakReference ;

        public InnerHandler(TaskFlowDetailsActivity pTaskFlowDetailsActivity) {
            mTaskFlowDetailsActivityWeakReference = new WeakReference<TaskFlowDetailsActivity>(pTaskFlowDetailsActivity) ;
        }

        @Override
        public void handleMessage(Message msg) {
            if(mTaskFlowDetailsActivityWeakReference != null && mTaskFlowDetailsActivityWeakReference.get() != null) {
                TaskFlowDetailsActivity lTaskFlowDetailsActivity = mTaskFlowDetailsActivityWeakReference.get() ;
                if (lTaskFlowDetailsActivity.mTaskFlowCommentsFragment != null) {
                    // Comments are refreshed only when the current flow has nodes. The node JSON
                    // is parsed again here, on the UI thread, for the fragment.
                    if(StringUtils.isNotBlank(lTaskFlowDetailsActivity.mMyTaskFlow.getNodes())){
                        lTaskFlowDetailsActivity.
                                mTaskFlowCommentsFragment.refreshComment((List) msg.obj,
                                TaskFlowNodeModelHelper.nodeListWithDetailDictionary(lTaskFlowDetailsActivity.mMyTaskFlow.getNodes()));
                    }
                    // Scrolls to the top after comment updates, since the list height may change.
                    lTaskFlowDetailsActivity.mScrollView.scrollTo(0, 0);
                }
            }
        }
    }
}
