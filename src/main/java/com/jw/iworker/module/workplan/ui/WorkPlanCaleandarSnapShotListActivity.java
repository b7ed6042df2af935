/*
 * Shows one user's work plans for a single calendar day as a paged list loaded from the network.
 * The user id and the day come in through intent extras, and no request is sent unless both are
 * non-zero. onRefresh either resets paging or moves to the next page, then getWorkPlanForNet
 * builds the request and fills mListData from the reply. The cache_key, pages and page values from
 * each reply are stored, and cache_key and page are sent back with the next request. Returning
 * from CreateWorkPlanActivity starts a full reload, and WorkPlanView binds each MyWorkPlan to a
 * row and opens its detail screen when tapped.
 */
package com.jw.iworker.module.workplan.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.commons.RelationPostType;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class WorkPlanCaleandarSnapShotListActivity extends BaseListActivity<MyWorkPlan> {
    public static String USER_ID = "user_id";
    public static String CALEANDAR_TIME = "caleandar_time";

    /**
     * Request code for the create screen; onActivityResult compares against it to decide whether
     * to reload.
     */
    private final int REQUEST_CODE = 10010;

    private RelationPostType type = RelationPostType.WORKPLAN;
    /**
     * Zero means no user was passed; getParamter then returns null, so no request is made.
     */
    private long userId = 0;
    /**
     * Calendar time in milliseconds, taken from the intent; getParamter divides it by 1000 before
     * sending.
     */
    private long sinceTime;
    /**
     * Empty on a first-page load, then replaced by the cache_key from each reply and sent back
     * with the next request.
     */
    private String cache_key = "";
    /**
     * Page counter sent to the server; the server's "page" value overwrites it after each reply.
     */
    private int current_page = 0;
    private int pages = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.WorkPlanCaleandarSnapShotListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent.hasExtra(USER_ID)) {
            userId = intent.getLongExtra(USER_ID, 0);
        }
        if (intent.hasExtra(CALEANDAR_TIME)) {
            sinceTime = intent.getLongExtra(CALEANDAR_TIME, 0);
        }

        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent leaveIntent = new Intent(WorkPlanCaleandarSnapShotListActivity.this, CreateWorkPlanActivity.class);
                // Passes the calendar day to the create screen so the new plan starts on the day
                // being viewed.
                leaveIntent.putExtra("key_since", sinceTime);
                WorkPlanCaleandarSnapShotListActivity.this.startActivityForResult(leaveIntent, REQUEST_CODE);
            }
        });
    }


    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {

        View view = View.inflate(this, R.layout.item_work_plan_list, null);
        return new WorkPlanView(view);
    }

    @Override
    protected String getMiddleTitleText() {

        return getString(R.string.app_name_workplan);
    }


    @Override
    public void onRefresh(int direction) {
        // 1 means a full reload from the first page
        if (direction == 1) {
            cache_key = "";
            current_page = 0;
            pages = 1;
            getWorkPlanForNet(true);
        } else {
            // The page is advanced before the request; the error listener decrements it again so a
            // failed load-more can be retried on the same page.
            current_page++;
            getWorkPlanForNet(false);
        }
    }


    /**
     * Returns null unless both userId and sinceTime are non-zero, which makes getWorkPlanForNet
     * skip the request entirely.
     */
    private Map<String, Object> getParamter() {
        Map<String, Object> param = null;
        if (userId != 0 && sinceTime != 0) {
            param = new HashMap<>();
            param.put("cache_key", cache_key);
            param.put("app_type", type.getName());
            param.put("select_user_id", userId);
            // Converts milliseconds to seconds; for example 86,400,000 ms is sent as 86,400.
            param.put("select_date", sinceTime / 1000);
            // Fixed page size of 20 rows per request.
            param.put("page_count", 20);
            param.put("current_page", current_page);
        }
        return param;
    }

    private void getWorkPlanForNet(final boolean isNewGet) {
        final Map<String, Object> params = getParamter();
        if (params != null) {
            NetworkLayerApi.getUserSchedulePostList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Stops the refresh indicator first, so it also stops when the reply is null
                    // or has no data.
                    onRefreshCompleted();
                    if (response != null) {
                        if (response.containsKey("cache_key")) {
                            cache_key = response.getString("cache_key");
                        }
                        if (response.containsKey("pages")) {
                            pages = response.getIntValue("pages");
                        }
                        if (response.containsKey("page")) {
                            // Takes the server's page number as the current page, overriding the
                            // local increment from onRefresh.
                            current_page = response.getIntValue("page");
                        }

                        if (response.containsKey("data")) {
                            JSONArray responseArray = response.getJSONArray("data");
                            int size = responseArray.size();

                            // The list is cleared only for a full reload and only once "data" is
                            // present, so a reply without data leaves the old rows in place.
                            if (isNewGet) {
                                mListData.clear();
                            }

                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                // Null array entries are skipped, so the list can end up shorter
                                // than the array size.
                                if (jsonObject != null) {
                                    mListData.add(WorkPlanHelper.workPlanWithDictionary(jsonObject));
                                }
                            }
                            notifyDataSetChanged();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the list is left as it was, a load-more takes its page back, and a network toast is shown.
                    onRefreshCompleted();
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
        // The result code is not checked, so the list reloads from page 0 even when the create
        // screen was cancelled.
        if (requestCode == REQUEST_CODE) {
            onRefresh(1);
        }
    }

    /**
     * Row holder for item_work_plan_list. Its views are looked up once in the constructor and
     * refilled from mListData on every bind.
     */
    class WorkPlanView extends BaseViewHolder {
        public LogImageView ivHeaderImage;
        public LogImageView ivVipLogo;
        public PostTypeView postTypeView;
        public com.jw.iworker.widget.logWidget.LogTextView tvName;
        public com.jw.iworker.widget.logWidget.LogTextView tvContent;
        public com.jw.iworker.widget.logWidget.LogTextView tvSource;
        public com.jw.iworker.widget.logWidget.LogTextView tvComment;
        public TagDataLayout mReadingLayout;

        private LinearLayout llcontent;

        public WorkPlanView(View itemView) {
            super(itemView);
            ivHeaderImage = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
            ivVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
            tvName = (com.jw.iworker.widget.logWidget.LogTextView) itemView.findViewById(R.id.work_plan_name_tv);
            tvContent = (com.jw.iworker.widget.logWidget.LogTextView) itemView.findViewById(R.id.work_plan_content_tv);
            tvSource = (com.jw.iworker.widget.logWidget.LogTextView) itemView.findViewById(R.id.source);
            tvComment = (com.jw.iworker.widget.logWidget.LogTextView) itemView.findViewById(R.id.anno_comments);
            llcontent = (LinearLayout) itemView.findViewById(R.id.content_item);
            mReadingLayout = (TagDataLayout) itemView.findViewById(R.id.reading_detail_layout);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // The adapter position is used directly as the index into mListData, the same list
            // that onBindViewHolder reads from.
            MyWorkPlan mItem = mListData.get(adapterPosition);
            Intent intent = new Intent(WorkPlanCaleandarSnapShotListActivity.this,
                    WorkPlanDetailActivity.class);
            intent.putExtra("id", mItem.getId());
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            MyWorkPlan workPlanModel = mListData.get(position);
            Glide.with(IworkerApplication.getContext()).load(workPlanModel.getUser().getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(ivHeaderImage);

            // The read-count badge is shown only for a positive count and hidden otherwise, so a
            // reused row does not keep an old count.
            if (workPlanModel.getRead_count() > 0) {
                mReadingLayout.setVisibility(View.VISIBLE);
                mReadingLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
                mReadingLayout.setRightTextView(workPlanModel.getRead_count() + "");
            } else {
                mReadingLayout.setVisibility(View.GONE);
            }

            // The extra logo is shown only when the plan's user is flagged as external.
            if (workPlanModel.getUser().getIs_external()) {
                ivVipLogo.setVisibility(View.VISIBLE);
                ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            } else {
                ivVipLogo.setVisibility(View.GONE);
            }
            tvName.setText(workPlanModel.getUser().getName());
            tvContent.setText(workPlanModel.getText());
            // Source line made of a fixed prefix, the plan's source, two spaces and the formatted
            // creation time.
            String text = "来自" + workPlanModel.getSource() + "  " +
                    DateUtils.getStatusFormatDate(workPlanModel.getCreated_at());
            tvSource.setText(text);
            // A comment count of zero hides the comment view instead of showing "0".
            if (workPlanModel.getComments() == 0) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(String.valueOf(workPlanModel.getComments()));
            }
            // Holders are reused, so the headers added to the content area on a previous bind must
            // be removed before new ones are added.
            llcontent.removeAllViews();

            // plan_type 1 shows only the start date, while 2 and 3 show a start and end range. Any
            // other value adds no plan-type header, and the evaluator header below may still be
            // added.
            if (workPlanModel.getPlan_type() == 1) {
                ViewUtils.addWorkPlanHeader(llcontent, "日志");
                ViewUtils.addDateHeader(llcontent, DateUtils.format(workPlanModel.getStart_date(),
                        "yyyy-M-d"), null);
            } else if (workPlanModel.getPlan_type() == 2) {
                ViewUtils.addWorkPlanHeader(llcontent, "周计划");
                ViewUtils.addDateHeader(llcontent,
                        DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),
                        DateUtils.format(workPlanModel.getEnd_date(), "yyyy-M-d"));
            } else if (workPlanModel.getPlan_type() == 3) {
                ViewUtils.addWorkPlanHeader(llcontent, "月计划");
                ViewUtils.addDateHeader(llcontent,
                        DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),
                        DateUtils.format(workPlanModel.getEnd_date(), "yyyy-M-d"));
            }
            // The evaluator header is added only when the plan has an evaluate user.
            if (workPlanModel.getEvaluate_user() != null) {
                ViewUtils.addUserHeader(llcontent, workPlanModel.getEvaluate_user().getName());
            }
            // getApptype is used as an index into Constants.STATUS_TYPE, and the icon comes from
            // IconUtils for the same plan.
            postTypeView.setTextWithImageRes(
                    Constants.STATUS_TYPE[workPlanModel.getApptype()],
                    IconUtils.getImageRes(workPlanModel));

        }
    }
}
