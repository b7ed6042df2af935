/*
 * Shows the detail screen for one post. It reads the post id, app type, title, author name and
 * avatar URL from the launching intent, then places a content fragment chosen by app type. Each
 * time fragments resume, it first draws the copy of the post stored in the local database and then
 * fetches the post again from the server. Every draw goes through update, which queues the action
 * buttons on a handler, redraws the header, passes the post to the fragment and requests comments
 * and praising users. Comment deletes come back from the fragment through ReplayDelectFace and
 * reload the post on success.
 */
package com.jw.iworker.module.dynamicState.ui;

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
import com.jw.iworker.db.Helper.MyPostHelper;
import com.jw.iworker.db.Helper.RelationDataHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.RelationData;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.ResponseCodeHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.flow.ui.AnnouncementFragment;
import com.jw.iworker.module.groupModule.ui.GroupDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionParse;
import com.jw.iworker.module.publicModule.statusAction.invoke.StatusActionMethod;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.ActionLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表示状态的详情的页面
 */
public class StatusDetailsActivity extends BaseActivity {

    /**
     * Holds -1 when the intent has no "postid" extra. It is sent as "post_id" in every request on
     * this screen.
     */
    public long postId;
    /**
     * Null when the app type is not 1, 6, 8 or 9. The comment paths check for this, and the praise
     * path catches the exception instead.
     */
    private BaseFragment mCurrentFragment;
    private FragmentTransaction fragmentTransaction;
    private MyHandler mMyHandler;
    /**
     * A new Message is built on every update, because a Message already queued on a handler must
     * not be sent again.
     */
    private Message msg;
    private ImageView mHeadView;
    private ImageView mVipIcon;
    private List<MyComment> commentModels;
    /**
     * The latest post that was drawn. The group click listeners read it when clicked, not when
     * created, so they follow later refreshes.
     */
    private MyPost mStatusModel;
    private TextView mNameText;
    private TextView groupText;
    private String titleName = "";
    private ActionLayout postActionLayout;
    private StatusActionMethod mStatusActionMethod;
    private String mUserHeadUrl;
    /**
     * Set to -1 when the intent has no "apptype" extra. replaceViewToFragment then returns without
     * adding a fragment.
     */
    private int apptype;

    @Override
    protected int getActivityTag() {
        return R.integer.StatusDetailsActivity;
    }


    /**
     * The view ids come from act_flow_details, the layout returned by getLayoutResId.
     */
    @Override
    protected void initView() {
        postActionLayout = (ActionLayout) findViewById(R.id.action_layout);
        mNameText = (TextView) findViewById(R.id.name);
        mHeadView = (ImageView) findViewById(R.id.user_logo_imageview);
        mVipIcon = (ImageView) findViewById(R.id.user_vip_logo_iv);
        groupText = (TextView) findViewById(R.id.group);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backWithResult();
            }
        });
        // With no intent there is no post to show, so only a generic title is set and no fragment,
        // handler or action method is created.
        if (getIntent() == null) {
            ToastUtils.showDataEmpty();
            setText(R.string.is_status);
            return;
        } else {
            // getStringExtra is called twice so that a missing extra shows an empty title instead
            // of the text "null".
            titleName = getIntent().getStringExtra("postname") == null ? "" : getIntent().getStringExtra("postname");
            setText(titleName);
            mNameText.setText(getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name"));
            postId = getIntent().getLongExtra("postid", -1);
            apptype = getIntent().getIntExtra("apptype", -1);
            mUserHeadUrl = getIntent().getStringExtra("user_url");
            // The avatar passed in the intent is shown at once. refreshHeadView reloads it later
            // from the post's user, if that user has a profile image URL.
            if (StringUtils.isNotBlank(mUserHeadUrl) && mHeadView != null) {
                Glide.with(getBaseContext()).load(mUserHeadUrl).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
            }
            // Returning here leaves the fragment, handler and action method unset. update creates
            // the handler lazily for this reason.
            if (postId == -1) {
                ToastUtils.showDataEmpty();
                return;
            }
            replaceViewToFragment(apptype);
            // The handler is created after the fragment is placed. update reuses it for every
            // later draw.
            mMyHandler = new MyHandler(this);
            mStatusActionMethod = new StatusActionMethod(this, postId);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs on every fragment resume, including the return from a detail screen opened with request
     * code 161. This makes the screen refresh each time. The cached copy is drawn first and is
     * then replaced by the server reply.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        loadDataFromLocal();
        loadDataFromServer();
    }

    /**
     * Casts without a check, so callers must pass a MyPost. A null is ignored inside update.
     */
    @Override
    public void refresh(Object o) {
        update((MyPost) o);
    }

    /**
     * Cached comments are looked up with link_status equal to postId, the value getComment stamps
     * on each saved comment. They are passed on only when at least one exists, so an empty cache
     * never clears the fragment's list.
     */
    public void loadDataFromLocal() {
        final MyPost lStatusDetailsInfo = DbHandler.findById(MyPost.class, postId);
        if (lStatusDetailsInfo != null) {
            update(lStatusDetailsInfo);
            final List<MyComment> lCommentModels = DbHandler.findAllWithEqual(MyComment.class, "created_at",
                    "link_status", postId);
            if (mCurrentFragment != null && lCommentModels != null && lCommentModels.size() != 0) {
                mCurrentFragment.refreshComments(lCommentModels);
            }
        }
    }

    public void loadDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);

        NetworkLayerApi.requestStatusDetails(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // A reply that cannot be parsed into a post shows the empty-data toast and is
                    // not saved.
                    MyPost myPost = MyPostHelper.postWithDictionary(response);
                    if (myPost == null) {
                        ToastUtils.showDataEmpty();
                        return;
                    }
                    // 调查的标题从 response 的 su_title 中取
                    int is_media = response.getIntValue("is_media");
                    if(is_media == 0){
                        JSONArray su_title = response.getJSONArray("su_title");
                        if(su_title != null && su_title.size() > 0){
                            for (int i = 0; i < su_title.size(); i++){
                                String title = ((JSONObject) su_title.get(i)).getString("title");
                                myPost.getSu_title().get(i).setTitle(title);
                            }
                        }
                    }
                    // The post is saved before it is drawn, so the next loadDataFromLocal starts
                    // from this copy.
                    DbHandler.add(myPost);
                    mStatusModel = myPost;
                    update(mStatusModel);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                // When the handler reports that the post no longer exists, the cached copy is
                // deleted. The screen then closes with result -1, the value of RESULT_OK, so the
                // caller can refresh its list.
                if (ResponseCodeHandler.isStatusNotExist()) {
                    DbHandler.delete(MyPost.class, postId);
                    setResult(-1);
                    finish();
                }
            }
        });
    }

    /**
     * Queues the action buttons, redraws the header and the fragment, then starts the comment and
     * praise requests. It is called for the cached copy, for each server reply and from refresh.
     */
    private void update(MyPost mStatus) {
        if (mStatus == null) return;
        if (mMyHandler == null) mMyHandler = new MyHandler(this);
        msg = new Message();
        // The buttons are parsed now but added on the handler's thread. This happens after the
        // rest of this method has run.
        msg.obj = ActionParse.parse(mStatus, mStatus.getApptype());
        mMyHandler.sendMessage(msg);

        refreshHeadView(mStatus);
        if (mCurrentFragment != null) {
            mCurrentFragment.refresh(mStatus);
        }
        getComments(mStatus);
        getPraiseUsers(mStatus);
    }

    /**
     * The external-user badge is only ever made visible here, never hidden. The group label is
     * always shown, even if neither a relation nor a group is present.
     */
    private void refreshHeadView(MyPost pStatusEntity) {
        if (pStatusEntity.getUser() != null) {
            if (pStatusEntity.getUser().getProfile_image_url() != null) {
                Glide.with(getBaseContext()).load(pStatusEntity.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
            }

            if (pStatusEntity.getUser().getIs_external() == true) {
                mVipIcon.setVisibility(View.VISIBLE);
                mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            }
        }

        // This falls back to the group's name when the post is bound to an entity the user cannot
        // view.
        String str = "";
        if (pStatusEntity.getGroup() != null) {
            str = pStatusEntity.getGroup().getName();
        }
        this.mStatusModel = pStatusEntity;
        groupText.setVisibility(View.VISIBLE);

        // 是否绑定实体
        if (StringUtils.isNotBlank(pStatusEntity.getRelation_data())) {
            JSONObject mRelationData = JSONObject.parseObject(pStatusEntity.getRelation_data());
            final RelationData relationData = RelationDataHelper.parsRelationWihtJson(mRelationData);
            final long relationDataId = relationData.getId();
            boolean relationCanView = relationData.getCan_view();
            String name = "";
            View.OnClickListener onClickListener = null;
            if (relationCanView) {
                if (StringUtils.isNotBlank(relationData.getBusiness_name())) {
                    name = relationData.getBusiness_name();
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(StatusDetailsActivity.this, BussinessDetailActivity.class);
                            // Businesses open with apptype_key 13 and customers with apptype_key
                            // 4. Both use request code 161, so onResumeFragments reloads the post
                            // on return.
                            it.putExtra("apptype_key", 13);
                            it.putExtra("id", relationDataId);
                            startActivityForResult(it, 161);
                        }
                    };
                } else {
                    name = relationData.getCustomer_name();
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(StatusDetailsActivity.this, NewCustomerDetailActivity.class);
                            it.putExtra("apptype_key", 4);
                            it.putExtra("id", relationDataId);
                            startActivityForResult(it, 161);
                        }
                    };
                }
                // The name is put in 【】 brackets and inserted into the clickable-style string,
                // which is then parsed as HTML. A business named "North Office" becomes "【North
                // Office】".
                String groupName = "【" + name + "】";
                groupText.setText(Utils.fromHtml(getString(R.string.is_gourp_name, groupName)));
                groupText.setOnClickListener(onClickListener);
            } else {
                // This starts from the group's name, or an empty name when there is no group. A
                // business or customer name replaces it when present.
                name = str;
                if (pStatusEntity.getRelation_data() != null && StringUtils.isNotBlank(relationData.getBusiness_name())) {
                    name = relationData.getBusiness_name();
                } else if (pStatusEntity.getRelation_data() != null && StringUtils.isNotBlank(relationData.getCustomer_name())) {
                    name = relationData.getCustomer_name();
                }
                String groupName = "【" + name + "】";
                groupText.setText(Utils.fromHtml(getString(R.string.is_gourp_gray_name, groupName)));
            }

        } else if (pStatusEntity.getGroup() != null) {
            // 没有绑定实体

            MyGroup myGroup = pStatusEntity.getGroup();
            // A group with is_special equal to 3 is shown in the gray style and its label is
            // disabled, so it cannot be opened.
            if (myGroup.getIs_special() == 3) {
                String string = "【" + myGroup.getName() + "】";
                groupText.setText(Utils.fromHtml(getString(R.string.is_gourp_gray_name, string)));
                groupText.setEnabled(false);
            } else {
                boolean c = pStatusEntity.isGroup_can_view();
                String name = myGroup.getName();
                View.OnClickListener onClickListener;
                if (c) {
                    // A group with a non-zero project_post_id stands for a project. It opens the
                    // project detail screen with apptype_key 5. Any other group opens the group
                    // detail screen with its group id.
                    if (myGroup.getProject_post_id() != 0) {
                        onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(StatusDetailsActivity.this, ProjectDetailActivity.class);
                                it.putExtra("apptype_key", 5);
                                it.putExtra("id", mStatusModel.getGroup().getProject_post_id());
                                startActivityForResult(it, 161);
                            }
                        };
                    } else {
                        onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(StatusDetailsActivity.this, GroupDetailActivity.class);
                                intent.putExtra("extra.param.type.key", mStatusModel.getGroup().getId());
                                startActivityForResult(intent, 161);
                            }
                        };
                    }
                    String groupName = "【" + name + "】";
                    groupText.setText(Utils.fromHtml(getString(R.string.is_gourp_name, groupName)));
                    groupText.setOnClickListener(onClickListener);

                } else {
                    // A group the user cannot view gets the gray style and no new click listener.
                    name = pStatusEntity.getGroup().getName();
                    String groupName = "【" + name + "】";
                    groupText.setText(Utils.fromHtml(getString(R.string.is_gourp_gray_name, groupName)));
                }
            }

        }
    }

    /**
     * Fetches comments only if the post counts at least one and the device is online. Offline, the
     * cached comments drawn by loadDataFromLocal stay. A count of zero clears the fragment's list
     * with an empty one.
     */
    private void getComments(MyPost pTaskModel) {
        if (pTaskModel == null) {
            return;
        }
        if (pTaskModel.getComments() > 0) {
            if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                getComment();
            }

        } else {
            commentModels = new ArrayList<>();
            if (mCurrentFragment != null)
                mCurrentFragment.refreshComments(commentModels);
        }

    }

    protected void getComment() {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        // A count of Integer.MAX_VALUE and a since_time of 0 ask for all comments in a single
        // request.
        params.put("count", Integer.MAX_VALUE);
        params.put("since_time", 0);
        NetworkLayerApi.requestComments(params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null) {
                    List<MyComment> myComments = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        MyComment myComment = CommentHelper.commentWithDictionary(response.getJSONObject(i));
                        // Each comment is stamped with this post's id before saving, which is the
                        // key loadDataFromLocal queries by. An empty reply leaves the current list
                        // as it is.
                        myComment.setLink_status(postId);
                        DbHandler.add(myComment);
                        myComments.add(myComment);
                    }
                    if (CollectionUtils.isNotEmpty(myComments) && mCurrentFragment != null) {
                        commentModels = myComments;
                        mCurrentFragment.refreshComments(commentModels);
                    }
                }
            }
        });

    }


    /**
     * Builds the praise list from the reply, skipping null entries. A null reply still sends an
     * empty list, together with whether the user can still praise the post.
     */
    public void getPraiseUsers(final MyPost pStatusEntity) {
        Map<String, Object> paratmer = new HashMap<>();
        paratmer.put("post_id", postId);

        NetworkLayerApi.requestPraiseUser(paratmer, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<MyUser> userList = new ArrayList<>();
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject userObject = response.getJSONObject(i);
                        if (userObject != null) {
                            MyUser myUser = UserHelper.userWithDictionary(userObject);
                            userList.add(myUser);
                        }
                    }
                }
                // When no fragment exists, the call throws and the exception is only printed, so
                // the screen stays up.
                try {
                    mCurrentFragment.refreshPraisePeople(pStatusEntity.isIf_can_praise(),userList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_flow_details;
    }

    /**
     * 对fragment的初始化和数据
     *
     * @param apptype 1.文本消息 6.公告 8.投票 9.调查
     */
    private void replaceViewToFragment(int apptype) {

        // The same value -1 marks a missing app type in initEvent.
        if (apptype == -1)
            return;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (apptype) {
            //1.就是文本消息
            case 1:
                mCurrentFragment = StatusMessageFragment.getInstance(postId);
                break;
            //表示投票
            case 8:
                mCurrentFragment = StatusVoteFragment.getInstance(postId);
                break;
            //表示公告
            case 6:
                mCurrentFragment = AnnouncementFragment.getInstance(postId);
                break;
            case 9:
                mCurrentFragment = StatusSurveyFragment.getInstance(postId);
                break;
        }
        // An app type with no matching case leaves no fragment. The started transaction is then
        // never committed.
        if (mCurrentFragment == null) {
            return;
        }
        fragmentTransaction.replace(R.id.container, mCurrentFragment);
        fragmentTransaction.commit();
        // Lets the fragment ask for a comment delete. The request itself is made by replayDelete
        // here.
        mCurrentFragment.setReplayDeleteBack(new ReplayDelectFace() {
            @Override
            public void replayDelectWay(long post_id, long comm_id) {
                replayDelete(post_id, comm_id);
            }
        });

    }

    //评论的删除

    private void replayDelete(long post_id, final long comm_id) {

        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("comment_id", comm_id);

        NetworkLayerApi.deleteRepLayQuery(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("ret")) {
                    if (response.getIntValue("ret") == 0) {
                        ToastUtils.showShort(getString(R.string.toast_comment_delete_success));
                        DbHandler.delete(MyComment.class, comm_id);
                        loadDataFromServer();
                    } else {
                        String msg = response.containsKey("msg") ? response.getString("msg") : getString(R.string.toast_comment_delete_failed);
                        ToastUtils.showShort(msg);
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
    public void onBackPressed() {
        backWithResult();
    }

    /**
     * Always returns RESULT_OK with an empty intent, whether the user leaves with the back key or
     * the title button.
     */
    private void backWithResult() {
        Intent lIntent = new Intent();
        setResult(RESULT_OK, lIntent);
        finish();
    }

    /**
     * Implemented by the inline listener in replaceViewToFragment. It carries the post id and the
     * comment id to delete.
     */
    public interface ReplayDelectFace {
        void replayDelectWay(long post_id, long comm_id);
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a finished screen in
     * memory. A message that arrives after the activity is gone is dropped.
     */
    private static final class MyHandler extends Handler {
        private WeakReference<StatusDetailsActivity> mStatusDetailsActivityWeakReference;

        public MyHandler(StatusDetailsActivity pStatusDetailsActivity) {
            mStatusDetailsActivityWeakReference = new WeakReference<>(pStatusDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            StatusDetailsActivity lStatusDetailsActivity = mStatusDetailsActivityWeakReference.get();
            if (lStatusDetailsActivity != null) {

                // msg.obj is the list built by ActionParse.parse in update. The buttons use the
                // action method created in initEvent for this post.
                lStatusDetailsActivity.postActionLayout.addActionBtn(lStatusDetailsActivity.mStatusActionMethod, (List) msg.obj);
            }
        }
    }
}
