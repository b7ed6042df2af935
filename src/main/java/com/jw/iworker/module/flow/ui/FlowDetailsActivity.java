/*
 * Shows the details of one flow post and the actions available on it. The post id and apptype come
 * from the launching intent, and apptype picks which fragment goes into the container. getData
 * fetches the post, optionally saves it to the database, rebuilds the BillDetailAction, then calls
 * update. update sets the title and author and sends the action list through MyHandler to the
 * ActionLayout, then loads comments and, for apptype 6, praise users. A response is applied only
 * after the fragment exists and is attached; until network data arrives, onResumeFragments can
 * show the cached database copy instead.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CommentHelper;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyFragment;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.BillDetailAction;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.logWidget.LogImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单据详情界面
 */
public class FlowDetailsActivity extends BaseActivity {


    /**
     * Read from the "postid" extra and defaults to -1; at -1 no fragment is created and only an
     * empty-data toast is shown.
     */
    private long postId;

    /**
     * Picks the fragment in replaceViewToFragment. Value 11 also adds client_version to the
     * request and sets the title from wf_name; value 6 triggers the praise-user fetch.
     */
    private int apptype;
    /**
     * Set only from a successful network response; while it is null, onResumeFragments falls back
     * to the database copy.
     */
    private MyFlow mMyFlow;
    private String mUserHeadUrl = "";

    /**
     * Rebuilt every time flow data is applied; used to build the action buttons, refresh after
     * returning, and handle activity results.
     */
    private BillDetailAction mFlowActionInvoke;

    private TextView mNameText;

    private FragmentTransaction fragmentTransaction;

    /**
     * Set only in replaceViewToFragment for apptype 3, 6, 7, 11, 12 or 14; for any other apptype
     * it stays null and getData's response is ignored.
     */
    private BaseFragment mCurrentFragment;
    private ActionLayout postActionLayout;
    private MyHandler mMyHandler;
    /**
     * Reassigned with a fresh Message.obtain() on each update call.
     */
    private Message msg;
    private ImageView mHeadView;
    /**
     * When false, fetched flows are shown but not written to the database.
     */
    public boolean mShouldSaveData = true;

    /**
     * Last comment list handed to the fragment; an empty list when the flow reports zero comments.
     */
    private List<MyComment> commentModels;

    @Override
    protected void initView() {
        // Stored as a plain ImageView although the layout view is cast to LogImageView.
        mHeadView = (LogImageView) findViewById(R.id.user_logo_imageview);
        postActionLayout = (ActionLayout) findViewById(R.id.action_layout);
        mNameText = (TextView) findViewById(R.id.name);
        mMyHandler = new MyHandler(this);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWithResult();
            }
        });
        // Without an intent there is no post id, so only the default title and an empty-data toast
        // are shown.
        if (getIntent() == null) {
            ToastUtils.showDataEmpty();
            setText(R.string.is_flow);
        } else {
            // Missing title and name extras become empty strings rather than null text.
            setText(getIntent().getStringExtra("postname") == null ? "" : getIntent().getStringExtra("postname"));
            mNameText.setText(getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name"));
            postId = getIntent().getLongExtra("postid", -1);
            apptype = getIntent().getIntExtra("apptype", -1);
            mUserHeadUrl = getIntent().getStringExtra("user_url");
            // The portrait from the intent shows right away; update later reloads it from the
            // flow's user when that has a URL.
            if (StringUtils.isNotBlank(mUserHeadUrl) && mHeadView != null) {
                Glide.with(getBaseContext()).load(mUserHeadUrl).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
            }
            if (postId == -1) {
                ToastUtils.showDataEmpty();
            } else {
                replaceViewToFragment(apptype);
            }
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FlowDetailsActivity;
    }

    @Override
    protected void initData() {
        getData(postId);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs only before network data has arrived and after a fragment exists. It shows the
        // stored flow and the stored comments linked to postId, the link that getComment sets on
        // each saved comment.
        if (mMyFlow == null && mCurrentFragment != null) {
            MyFlow mNewFlow = DbHandler.findById(MyFlow.class, postId);
            if (mNewFlow != null) {
                mFlowActionInvoke = new BillDetailAction(this, apptype, postId, mNewFlow, mCurrentFragment);
                update(mNewFlow);
                List<MyComment> lCommentModels = DbHandler.findAllWithEqual(MyComment.class, "created_at", "link_status", postId);
                if (mCurrentFragment != null && lCommentModels != null && lCommentModels.size() != 0)
                    mCurrentFragment.refreshComments(lCommentModels);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BillDetailAction raises the flag; clearing it here makes one return trigger only one
        // refresh.
        if (mFlowActionInvoke != null && mFlowActionInvoke.isRefresh()) {
            mFlowActionInvoke.refreshActivity();
            mFlowActionInvoke.setRefresh(false);
        }
    }

    /**
     * The postId parameter shadows the field and is used for both the request and the new
     * BillDetailAction, so onActivityResult can fetch a different id.
     */
    public void getData(final long postId) {
        Map<String, Object> parameters = new HashMap<>();
        if (apptype == 11) {
            parameters.put("client_version", AppUtils.getVersionName(getApplicationContext()));
        }
        parameters.put("post_id", postId);
        NetworkLayerApi.requestStatusDetails(parameters, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dropped if no fragment was created or it is not attached, because update and the
                // action object both rely on the fragment.
                if (response != null && mCurrentFragment != null && mCurrentFragment.isAdded()) {
                    MyFlow myFlow = FlowHelper.singleInfoWithDictionary(response);
                    if (myFlow != null) {
                        if (mShouldSaveData) {
                            DbHandler.add(myFlow);
                        }
                        mMyFlow = myFlow;
                        mFlowActionInvoke = new BillDetailAction(FlowDetailsActivity.this, apptype, postId, mMyFlow, mCurrentFragment);
                        update(mMyFlow);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                // If the server reports the post no longer exists, the cached copy is removed and
                // the activity closes with RESULT_OK.
                if (ResponseCodeHandler.isStatusNotExist()) {
                    DbHandler.delete(MyFlow.class, postId);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Applies a flow to the screen in order: title, author, action buttons, fragment content,
     * praise users, comments.
     */
    private void update(MyFlow myFlow) {
        if (myFlow != null) {
            if (apptype == 11) {
                setText(myFlow.getWf_name());
            }
            if (myFlow.getUser() != null) {
                mNameText.setText(UserManager.getName(myFlow.getUser()));
                if (StringUtils.isNotBlank(myFlow.getUser().getProfile_image_url()) && mHeadView != null) {
                    Glide.with(getBaseContext()).load(myFlow.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
                }
            }

            // ERP flows get their list from billActionParse. Other flows get ActionParse.parse
            // plus action 10034 when the flow's own apptype is 3, 7, 11, 12 or 14. For example,
            // apptype 6 adds nothing. The list goes through the handler, so the buttons are added
            // on a later pass of the message loop.
            msg = Message.obtain();
            if (myFlow.is_erp()) {
                msg.obj = ActionParse.billActionParse(myFlow);
            } else {
                int pAppType = myFlow.getApptype();
                List<Integer> parse = ActionParse.parse(myFlow, pAppType);
                if (pAppType == 3 || pAppType == 7 || pAppType == 11 || pAppType == 12 || pAppType == 14) {
                    parse.add(Integer.valueOf(10034));
                }
                msg.obj = parse;
            }
            // handleMessage reads only msg.obj; arg1 is carried but not consumed.
            msg.arg1 = apptype;
            mMyHandler.sendMessage(msg);
            if (mCurrentFragment.isAdded()) {
                mCurrentFragment.refresh(myFlow);
            }
            if (apptype == 6) {
                //公告
                getPraiseUsers();
            }
            // A nonzero comment count leads to a fetch. Zero sends an empty list so the fragment
            // clears any earlier comments.
            if (myFlow.getComments() != 0) {
                getComments(myFlow);
            } else {
                List<MyComment> myComments = new ArrayList<>();
                commentModels = myComments;
                mCurrentFragment.refreshComments(commentModels);
            }
        }
    }

    private void getComments(MyFlow myFlow) {
        // Skips the request when the count is not positive or there is no network connection,
        // leaving the shown comments unchanged.
        if (myFlow != null && myFlow.getComments() > 0 && NetworkUtil.isNetworkConnected(getBaseContext())) {
            getComment();
        }

    }

    private void getComment() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        // A maximum count with since_time 0 asks for the whole comment list from the start.
        params.put("count", Integer.MAX_VALUE);
        params.put("since_time", 0);
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null) {
                    List<MyComment> myComments = new ArrayList<MyComment>();
                    for (int i = 0; i < response.size(); i++) {
                        MyComment myComment = CommentHelper.commentWithDictionary(response.getJSONObject(i));
                        // Tags each comment with the post so onResumeFragments can find it in the
                        // database later.
                        myComment.setLink_status(postId);
                        DbHandler.add(myComment);
                        myComments.add(myComment);
                    }
                    // An empty response does not replace the comments already shown.
                    if (CollectionUtils.isNotEmpty(myComments)) {
                        commentModels = myComments;
                        mCurrentFragment.refreshComments(commentModels);
                    }
                }
            }
        });
    }


    /**
     * 获取赞
     */
    public void getPraiseUsers() {
        Map<String, Object> mParamter = new HashMap<>();
        mParamter.put("post_id", postId);

        NetworkLayerApi.requestPraiseUser(mParamter, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Empty responses are ignored, and the error listener does nothing, so failed
                // praise loads leave the fragment untouched.
                if (response != null && response.size() > 0) {
                    List<MyUser> mUserDataList = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject userObject = response.getJSONObject(i);
                        if (userObject != null) {
                            MyUser myUser = UserHelper.userWithDictionary(userObject);
                            if (myUser != null) {
                                mUserDataList.add(myUser);
                            }
                        }
                    }
                    // Needs mMyFlow for the can-praise flag, so praise users are not shown when
                    // update was driven by the database copy alone.
                    if (mCurrentFragment != null && mMyFlow != null) {
                        mCurrentFragment.refreshPraisePeople(mMyFlow.isIf_can_praise(), mUserDataList);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    @Override
    public void refresh(Object o) {
        getData(postId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_flow_details;
    }

    private void replaceViewToFragment(int apptype) {
        // -1 means the extra was missing. Unsupported apptypes return before the transaction is
        // committed, leaving mCurrentFragment null.
        if (apptype != -1) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch (apptype) {
                case 3:
                    mCurrentFragment = ExpenseFragment.getInstance(postId, apptype);
                    break;
                case 6:
                    mCurrentFragment = AnnouncementFragment.getInstance(postId);
                    break;
                case 7:
                    mCurrentFragment = LevelFragment.getInstance(postId);
                    break;
                case 11:
                    mCurrentFragment = CustomerFlowFragment.getInstance(postId);
                    break;
                case 12:
                    mCurrentFragment = ReturnMoneyFragment.getInstance(postId);
                    break;
                case 14:
                    mCurrentFragment = ExpenseFragment.getInstance(postId, apptype);
                    break;
                default:
                    return;
            }
            fragmentTransaction.replace(R.id.container, mCurrentFragment);
            fragmentTransaction.commit();
            // Comment deletes from the fragment are routed to replayDelect.
            mCurrentFragment.setReplayDeleteBack(new StatusDetailsActivity.ReplayDelectFace() {
                @Override
                public void replayDelectWay(long post_id, long comm_id) {
                    replayDelect(post_id, comm_id);
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 fetches details using the returned user id as post_id. The general RESULT_OK
        // branch below then fetches postId as well.
        if (resultCode == RESULT_OK && requestCode == 17) {
            if (data != null) {
                long mAtIds = data.getLongExtra("extra.param.user.id.key", -1);
                if (mAtIds != -1) {
                    getData(mAtIds);
                }
            }
        }
        // Request 153 passes only the first selected user id to assignFinishWithInput.
        if (resultCode == RESULT_OK && requestCode == 153) {
            if (data != null) {
                List<Long> mHasSelectUserId = (List) data.getExtras().get("extra.param.obj.key");
                HashMap map = (HashMap) data.getExtras().get("extra.param.obj1.key");
                if (CollectionUtils.isNotEmpty(mHasSelectUserId) && mFlowActionInvoke != null) {
                    mFlowActionInvoke.assignFinishWithInput(true, String.valueOf(mHasSelectUserId.get(0)), true);
                }
            }
        }
        // Any successful result reloads the post, whatever the request code.
        if (resultCode == RESULT_OK) {
            getData(postId);
        }
        // Passed to the action object after the local handling, even when the result is not OK.
        if (mFlowActionInvoke != null) {
            mFlowActionInvoke.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 删除评论
     */
    private void replayDelect(long post_id, final long comm_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);

        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // ret 0 means success: the local comment row is removed and the post is refetched,
                // which also reloads the comment list. Any other ret shows the server's msg, or a
                // default text when it has none.
                if (response != null && response.containsKey("ret")) {
                    if (response.getIntValue("ret") == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        DbHandler.delete(MyComment.class, comm_id);
                        getData(postId);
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
    public void refresh() {
        getData(postId);
    }


    @Override
    public void onBackPressed() {
        backWithResult();
    }

    /**
     * Both the title back arrow and the back key end with RESULT_OK, so the caller always gets an
     * OK result when the user leaves.
     */
    private void backWithResult() {
        Intent lIntent = new Intent();
        setResult(RESULT_OK, lIntent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a finished
     * activity alive; if the activity is already gone, the message is dropped.
     */
    private static final class MyHandler extends Handler {
        private WeakReference<FlowDetailsActivity> mFlowDetailsActivityWeakReference;

        public MyHandler(FlowDetailsActivity pFlowDetailsActivity) {
            mFlowDetailsActivityWeakReference = new WeakReference<>(pFlowDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            FlowDetailsActivity lFlowDetailsActivity = mFlowDetailsActivityWeakReference.get();
            if (lFlowDetailsActivity != null) {
                // msg.obj is the action id list built in update, rendered with the current
                // BillDetailAction.
                lFlowDetailsActivity.postActionLayout.addActionBtn(lFlowDetailsActivity.mFlowActionInvoke, (List) msg.obj);
            }
        }
    }
}
