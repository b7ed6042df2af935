/*
 * Lists one user's leave posts for the date passed in, loaded page by page from
 * NetworkLayerApi.getUserSchedulePostList, and lets the user start a new leave request from the
 * title bar. initView reads the user id and a time in milliseconds from the intent, then adds a
 * right-hand button that opens NewLeaveActivity with that time. Coming back from that screen
 * reloads the list from the first page. onRefresh, getParamter and the response callback share
 * cache_key, current_page and pages as paging state. The inner FlowView binds each MyFlow row and
 * opens FlowDetailsActivity on tap.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.RelationPostType;
import com.jw.iworker.db.Helper.FlowHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.flow.create.CreateBaseActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inherited mListData holds the rows; the network callbacks change it and FlowView reads it by
 * position.
 */
public class LeaveCaleandarSnapShotListActivity extends BaseListActivity<MyFlow> {

    /**
     * Intent extra key for the user whose leave posts are listed, passed as a long.
     */
    public static String USER_ID = "user_id";
    /**
     * Intent extra key for the selected time in milliseconds; getParamter turns it into seconds.
     */
    public static String CALEANDAR_TIME = "caleandar_time";

    /**
     * Marks the NewLeaveActivity launch so onActivityResult knows to reload.
     */
    private final int REQUEST_CODE = 10010;

    /**
     * Its name is sent as app_type, so requests ask only for leave posts.
     */
    private RelationPostType type = RelationPostType.LEAVE;

    /**
     * 0 when the extra is absent; then getParamter returns null and nothing is requested.
     */
    private long userId = 0;
    /**
     * Milliseconds; also forwarded to NewLeaveActivity as key_since. A value of 0 blocks every
     * request, just like a missing user id.
     */
    private long sinceTime;
    /**
     * Empty on a fresh load; replaced from each response that carries cache_key and sent with the
     * next request.
     */
    private String cache_key = "";
    /**
     * Raised before load-more, replaced by the server's page, and lowered if a load-more fails.
     */
    private int current_page = 0;
    /**
     * Page count from the last response, reset to 1 on refresh.
     */
    private int pages = 1;


    @Override
    protected int getActivityTag() {
        return R.integer.LeaveCaleandarSnapShotListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent.hasExtra(USER_ID)) {
            userId = intent.getLongExtra(USER_ID, 0);
        }
        // Read only when present; otherwise sinceTime keeps its default of 0.
        if (intent.hasExtra(CALEANDAR_TIME)) {
            sinceTime = intent.getLongExtra(CALEANDAR_TIME, 0);
        }
        // The new-leave screen gets the same time plus NEED_DRAFT_TAG set to true, and is started
        // for a result so this list can reload afterwards.
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveCaleandarSnapShotListActivity.this, NewLeaveActivity.class);
                intent.putExtra("key_since", sinceTime);
                intent.putExtra(CreateBaseActivity.NEED_DRAFT_TAG, true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Uses the same row layout as the other flow lists, inflated with no parent.
        View view = View.inflate(this, R.layout.act_flow_item_layout, null);
        return new FlowView(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.flow_leave);
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 clears the cache key and page state and fetches from page 0; any other action
        // asks for the next page and appends it.
        if (action == 1) {
            cache_key = "";
            current_page = 0;
            pages = 1;
            getFlowListForNet(true);
        } else {
            current_page++;
            getFlowListForNet(false);
        }
    }


    /**
     * Needs both ids: userId 42 with sinceTime 0 returns null. select_date is whole seconds, e.g.
     * 86,400,500 ms becomes 86,400, with the remainder dropped by long division. Page size is
     * fixed at 20.
     */
    private Map<String, Object> getParamter() {
        Map<String, Object> param;
        if (userId == 0 || sinceTime == 0) {
            param = null;
        } else {
            param = new HashMap<>();
            param.put("cache_key", cache_key);
            param.put("app_type", type.getName());
            param.put("select_user_id", userId);
            //网页版需要的是秒
            param.put("select_date", sinceTime / 1000);
            param.put("page_count", 20);
            param.put("current_page", current_page);
        }
        return param;
    }

    /**
     * isNewGet true replaces the rows, false appends; nothing is sent when getParamter returns
     * null.
     */
    private void getFlowListForNet(final boolean isNewGet) {
        Map<String, Object> params = getParamter();
        if (params != null) {
            NetworkLayerApi.getUserSchedulePostList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Placed before all checks so the refresh state ends even for a null or
                    // incomplete response.
                    onRefreshCompleted();
                    if (response != null) {
                        if (response.containsKey("cache_key")) {
                            cache_key = response.getString("cache_key");
                        }
                        if (response.containsKey("pages")) {
                            pages = response.getIntValue("pages");
                        }
                        if (response.containsKey("page")) {
                            // The reported page wins over the locally raised counter, so the next
                            // load-more continues from what the server sent.
                            current_page = response.getIntValue("page");
                        }
                        if (response.containsKey("data")) {
                            JSONArray responseArray = response.getJSONArray("data");
                            // Old rows are dropped only once a data key arrives; a response
                            // without it leaves the previous list in place.
                            if (isNewGet) {
                                mListData.clear();
                            }

                            if (responseArray != null) {
                                int size = responseArray.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    if (jsonObject != null) {
                                        // Null array entries are skipped; each remaining object is
                                        // turned into a MyFlow by
                                        // FlowHelper.singleInfoWithDictionary.
                                        mListData.add(FlowHelper.singleInfoWithDictionary(jsonObject));
                                    }
                                }
                            }
                            // Also runs when the array is null, so a cleared list still updates on
                            // screen.
                            notifyDataSetChanged();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onRefreshCompleted();
                    // Only a failed load-more rolls back its increment, so retrying asks for the
                    // same page; a failed refresh keeps page 0.
                    if (!isNewGet) {
                        current_page--;
                    }
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, cancelled included; onRefresh(1) resets paging and replaces
        // the whole list.
        if (requestCode == REQUEST_CODE) {
            onRefresh(1);
        }
    }

    /**
     * Caches the row's child views once and fills them from mListData on every bind.
     */
    class FlowView extends BaseViewHolder {
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private ImageView mVipIcon;
        private ImageView mContentIcon;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mContentView;
        private TextView mSourceWithTimeView;
        private TextView mCommentsView;

        public FlowView(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mVipIcon = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            mContentIcon = (ImageView) itemView.findViewById(R.id.content_icon);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // adapterPosition indexes mListData directly, so it must match the rows being shown.
            MyFlow flowModel = mListData.get(adapterPosition);
            Intent intent = new Intent();
            intent.setClass(LeaveCaleandarSnapShotListActivity.this, FlowDetailsActivity.class);
            //网页的帖子id
            intent.putExtra("postid", flowModel.getId());
            //帖子类型名称
            intent.putExtra("postname", FlowManager.getFlowTypeName(flowModel.getApptype(), flowModel.getWf_name()));
            //action type
            intent.putExtra("apptype", flowModel.getApptype());
            //用户头像
            intent.putExtra("user_url", flowModel.getUser() == null ? "" : flowModel.getUser().getProfile_image_url());
            //用户name
            intent.putExtra("name", UserManager.getName(flowModel.getUser()));
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {

            MyFlow myFlow = mListData.get(position);
            MyUser myUser = myFlow.getUser();
            // Rows are recycled: the pending Glide request is cancelled and the default portrait
            // restored, so a user with no image URL never shows a stale avatar.
            Glide.clear(mHeadView);
            mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            // Hidden first so only external users end up with the badge.
            mVipIcon.setVisibility(View.GONE);
            if (myUser != null) {
                if (myUser.getProfile_image_url() != null) {
                    Glide.with(IworkerApplication.getContext()).load(myUser.getProfile_image_url()).centerCrop()
                            .placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
                }
                if (myUser.getIs_external()) {
                    //是外部人员
                    mVipIcon.setVisibility(View.VISIBLE);
                    mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
                } else {
                    mVipIcon.setVisibility(View.GONE);
                }
                mNameView.setText(UserManager.getName(myUser));
            } else {
                mNameView.setText("");
            }
            // An empty string replaces blank title or content, clearing whatever the reused row
            // showed before.
            String atContent = FlowManager.getAtContent(myFlow.getText());
            if (StringUtils.isNotBlank(atContent)) {
                mTitleView.setText(Utils.fromHtml(atContent));
            } else {
                mTitleView.setText("");
            }
            String content = myFlow.getContent();
            if (StringUtils.isNotBlank(content)) {
                mContentView.setText(Utils.fromHtml(content));
            } else {
                mContentView.setText("");
            }
            mSourceWithTimeView.setText(FlowManager.getSourceWithTime(myFlow));
            // Zero comments hides the counter; any other count is shown as plain text.
            if (myFlow.getComments() == 0) {
                mCommentsView.setVisibility(View.GONE);
            } else {
                mCommentsView.setVisibility(View.VISIBLE);
                mCommentsView.setText(myFlow.getComments() + "");
            }
            // Reset to visible on each bind because apptype 6 hides it, and a reused row would
            // otherwise keep it hidden.
            mContentView.setVisibility(View.VISIBLE);
            // Chooses content icon and label by apptype: 11 shows the workflow name, 3, 12 and 14
            // share the money icon, 6 hides content and icon, 7 shows the leave icon, and unknown
            // types hide the icon and take the label from FlowManager.
            switch (myFlow.getApptype()) {
                case 11: {
                    initTypeAndContentLayou(true, R.mipmap.icon_jw_task_assign_user, myFlow.getWf_name(), getImageRes(myFlow));
                }
                break;
                case 3: {
                    initTypeAndContentLayou(true, R.mipmap.icon_jw_expense_money, IworkerApplication.getContext().getString(R.string.flow_afr), getImageRes(myFlow));
                }
                break;
                case 12: {
                    initTypeAndContentLayou(true, R.mipmap.icon_jw_expense_money, IworkerApplication.getContext().getString(R.string.flow_return_money), getImageRes(myFlow));
                }
                break;
                case 14: {
                    initTypeAndContentLayou(true, R.mipmap.icon_jw_expense_money, IworkerApplication.getContext().getString(R.string.flow_expense_apply), getImageRes(myFlow));
                }
                break;
                case 6: {
                    initTypeAndContentLayou(false, 0, IworkerApplication.getContext().getString(R.string.is_notice), getImageRes(myFlow));
                }
                break;
                case 7: {
                    initTypeAndContentLayou(true, R.mipmap.icon_jw_leave_alarmclock, IworkerApplication.getContext().getString(R.string.flow_leave), getImageRes(myFlow));
                }
                break;
                default:
                    mContentIcon.setVisibility(View.GONE);
                    mTypeLinearLayout.setTextWithImageRes(FlowManager.getFlowTypeName(myFlow.getApptype(), myFlow.getWf_name()), getImageRes(myFlow));
                    break;
            }
        }

        /**
         * If contentViewVisisble is false, both content views are hidden and backgroundId is not
         * used; the indicator icons go to the type view as they are.
         */
        private void initTypeAndContentLayou(boolean contentViewVisisble, int backgroundId, String typeName, int... imageResId) {
            if (!contentViewVisisble) {
                mContentView.setVisibility(View.GONE);
                mContentIcon.setVisibility(View.GONE);
            } else {
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(backgroundId);
            }
            mTypeLinearLayout.setTextWithImageRes(typeName, imageResId);
        }


        /**
         * Icon order is fixed: customer, attachment, picture, project, linked task. For example,
         * one picture plus a linked task gives picture then link, and one file alone gives
         * attachment. A post with none of these gives an empty array.
         */
        private int[] getImageRes(MyFlow myFlow) {
            List<Integer> resList = new ArrayList<>();
            if (myFlow.getCustomer() != null) {
                resList.add(R.mipmap.icon_jw_status_customer);
            }
            if (myFlow.getFiles() != null && myFlow.getFiles().size() > 0) {
                resList.add(R.mipmap.icon_jw_status_attachment);
            }
            if (myFlow.getPictures() != null && myFlow.getPictures().size() > 0) {
                resList.add(myFlow.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
            }
            if (myFlow.getProject() != null) {
                resList.add(R.mipmap.icon_jw_status_project);
            }
            if (myFlow.getLinked_task() != 0) {
                resList.add(R.mipmap.icon_jw_task_flow_interrelat);
            }
            // Unboxed into an int array to match the varargs of setTextWithImageRes.
            int[] resIds = new int[resList.size()];
            for (int i = 0; i < resList.size(); i++) {
                resIds[i] = resList.get(i);
            }
            return resIds;
        }


    }

}
