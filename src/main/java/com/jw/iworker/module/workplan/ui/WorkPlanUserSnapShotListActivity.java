/*
 * Pages through the work plan posts of one user and lists them, opening a plan's detail on tap.
 * The user id comes from the intent. onRefresh either resets the paging state or moves to the next
 * page, then calls getWorkPlanForNet. That method builds the query from getParamter and calls
 * NetworkLayerApi.getUserPostList. The response updates cache_key, pages and current_page and then
 * replaces or extends mListData, so these fields are shared between the refresh, request and
 * response steps. WorkPlanView binds each MyWorkPlan into the item layout.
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

public class WorkPlanUserSnapShotListActivity extends BaseListActivity<MyWorkPlan> {
    public static String USER_ID="user_id";
    private RelationPostType type = RelationPostType.WORKPLAN;
    /**
     * 0 means no user was given; getParamter then returns null and no request is sent.
     */
    private long userId = 0;
    /**
     * Holds the token the server returns; it is sent back with each page request and cleared to ""
     * on a full reload.
     */
    private String cache_key = "";
    private int current_page = 0;
    /**
     * Total page count reported by the server; reset to 1 on a full reload.
     */
    private int pages = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.WorkPlanSnapShotListActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Without this extra, userId stays 0 and the list never loads.
        if(intent.hasExtra(USER_ID)){
            userId = intent.getLongExtra(USER_ID,0);
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {

        View view = View.inflate(this, R.layout.item_work_plan_list,null);
        return new WorkPlanView(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.app_name_workplan);
    }


    @Override
    public void onRefresh(int action) {
        // action 1 reloads from the first page, anything else loads the next page
        if (action != 1) {
            // Moves to the next page before the request, for example from 0 to 1; the error
            // listener steps it back if the load fails.
            current_page++;
            getWorkPlanForNet(false);
        } else {
            // Clears all paging state so the request starts again from page 0 with no cache token.
            cache_key = "";
            current_page = 0;
            pages = 1;
            getWorkPlanForNet(true);
        }
    }

    private Map<String, Object> getParamter() {
        Map<String,Object> param = null;
        if(userId == 0) return null;
        param = new HashMap<>();
        param.put("cache_key",cache_key);
        param.put("app_type",type.getName());
        param.put("view_user_id",userId);
        // Each request asks for 20 items.
        param.put("page_count",20);
        param.put("current_page",current_page);
        return param;
    }

    private void getWorkPlanForNet(final boolean isNewGet){
        Map<String,Object> params = getParamter();
        if (params != null){
            NetworkLayerApi.getUserPostList(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The refresh indicator is stopped before the body is checked, so it stops
                    // even for a null response.
                    onRefreshCompleted();
                    if(response != null){
                        if(response.containsKey("cache_key")){
                            cache_key = response.getString("cache_key");
                        }
                        if(response.containsKey("pages")){
                            pages = response.getIntValue("pages");
                        }
                        if (response.containsKey("page")) {
                            // The server's page number replaces the local counter, so the next
                            // increment continues from what the server reports.
                            current_page = response.getIntValue("page");
                        }
                        if(response.containsKey("data")){
                            JSONArray responseArray = response.getJSONArray("data");
                            int size = responseArray.size();
                            // Only a full reload clears the list, and only when the response has a
                            // data array. Paging appends, and a response without data keeps the
                            // old items.
                            if(isNewGet){
                                mListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = responseArray.getJSONObject(i);
                                // Null entries in the array are skipped instead of added.
                                if (jsonObject != null){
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
                    onRefreshCompleted();
                    // Undoes the increment from onRefresh so a retry asks for the same page. A
                    // reload needs no undo because it already set the page to 0.
                    if (!isNewGet) {
                        current_page--;
                    }
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    class WorkPlanView extends BaseViewHolder {
        public LogImageView ivHeaderImage;
        public LogImageView ivVipLogo;
        public PostTypeView postTypeView;
        public LogTextView tvName,tvContent,tvSource,tvComment;
        private LinearLayout llcontent;
        public TagDataLayout mReadingLayout;
        public WorkPlanView(View itemView){
            super(itemView);
            ivHeaderImage = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
            ivVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
            tvName = (LogTextView) itemView.findViewById(R.id.work_plan_name_tv);
            tvContent = (LogTextView) itemView.findViewById(R.id.work_plan_content_tv);
            tvSource = (LogTextView) itemView.findViewById(R.id.source);
            tvComment = (LogTextView) itemView.findViewById(R.id.anno_comments);
            llcontent = (LinearLayout) itemView.findViewById(R.id.content_item);
            mReadingLayout = (TagDataLayout) itemView.findViewById(R.id.reading_detail_layout);
        }

        @Override
        protected void onItemClick(View view, final int adapterPosition) {
                // adapterPosition indexes mListData directly; the detail screen gets only the
                // plan's id.
                MyWorkPlan myWorkPlan = mListData.get(adapterPosition);
                Intent intent = new Intent(WorkPlanUserSnapShotListActivity.this,WorkPlanDetailActivity.class);
                intent.putExtra("id",myWorkPlan.getId());
                WorkPlanUserSnapShotListActivity.this.startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(final int position) {
            MyWorkPlan workPlanModel = mListData.get(position);

            Glide.with(IworkerApplication.getContext()).load(workPlanModel.getUser().getProfile_image_url()).centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade().into(ivHeaderImage);
            // The read badge shows only when the read count is positive.
            if(workPlanModel.getRead_count() > 0){
                mReadingLayout.setVisibility(View.VISIBLE);
                mReadingLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
                mReadingLayout.setRightTextView(workPlanModel.getRead_count() + "");
            }else{
                mReadingLayout.setVisibility(View.GONE);
            }
            // External users get the outside-company badge; the badge is hidden for everyone else.
            if (workPlanModel.getUser().getIs_external()) {
                ivVipLogo.setVisibility(View.VISIBLE);
                ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            } else {
                ivVipLogo.setVisibility(View.GONE);
            }
            tvName.setText(workPlanModel.getUser().getName());
            tvContent.setText(workPlanModel.getText());
            String text = "来自" + workPlanModel.getSource()
                    +"  "+
                    DateUtils.getStatusFormatDate(workPlanModel.getCreated_at());
            tvSource.setText(text);
            if (workPlanModel.getComments() == 0) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(String.valueOf(workPlanModel.getComments()));
            }
            // Holders are reused, so the headers from the previous item are removed first;
            // otherwise they would pile up.
            llcontent.removeAllViews();

            // Plan type 1 shows one start date, types 2 and 3 show a start–end range, and any
            // other type shows no type or date header. The "yyyy-M-d" pattern leaves month and day
            // unpadded.
            if(workPlanModel.getPlan_type() == 1){
                ViewUtils.addWorkPlanHeader(llcontent,"日志");
                ViewUtils.addDateHeader(llcontent,DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),null);
            }else if(workPlanModel.getPlan_type() == 2){
                ViewUtils.addWorkPlanHeader(llcontent,"周计划");
                ViewUtils.addDateHeader(llcontent,DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),
                        DateUtils.format(workPlanModel.getEnd_date(),"yyyy-M-d"));
            }else if(workPlanModel.getPlan_type() == 3){
                ViewUtils.addWorkPlanHeader(llcontent,"月计划");
                ViewUtils.addDateHeader(llcontent,DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),
                        DateUtils.format(workPlanModel.getEnd_date(),"yyyy-M-d"));
            }
            if(workPlanModel.getEvaluate_user() != null){
                ViewUtils.addUserHeader(llcontent,workPlanModel.getEvaluate_user().getName());
            }
            // apptype is used as an index into Constants.STATUS_TYPE to pick the label.
            postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[workPlanModel.getApptype()], IconUtils.getImageRes(workPlanModel));

        }
    }
}
