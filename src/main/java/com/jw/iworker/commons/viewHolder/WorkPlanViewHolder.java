/*
 * Binds one work plan from a shared list into a list row, and opens its detail screen on tap. The
 * constructor resolves the child views once. onBindViewHolder fills the avatar, external badge,
 * name, text, source line and the comment and read counters. It then rebuilds the header area in
 * llcontent through ViewUtils according to the plan type and the evaluating user. onItemClick
 * starts WorkPlanDetailActivity through the inherited startActivityForResult with only the plan
 * id.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

public class WorkPlanViewHolder extends ListBaseViewHolder<MyWorkPlan> {
    public LogImageView ivHeaderImage;
    public LogImageView ivVipLogo;
    public PostTypeView postTypeView;
    public LogTextView tvName;
    public LogTextView tvContent;
    public LogTextView tvSource;
    public LogTextView tvComment;
    private LinearLayout llcontent;
    public TagDataLayout mReadingLayout;

    public WorkPlanViewHolder(Context context, View itemView, List<MyWorkPlan> listData) {
        super(context, itemView, listData);
        ivHeaderImage = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
        ivVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
        postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        tvName = (LogTextView) itemView.findViewById(R.id.work_plan_name_tv);
        tvContent = (LogTextView) itemView.findViewById(R.id.work_plan_content_tv);
        tvSource = (LogTextView) itemView.findViewById(R.id.source);
        tvComment = (LogTextView) itemView.findViewById(R.id.anno_comments);
        llcontent = (LinearLayout) itemView.findViewById(R.id.content_item);
        mReadingLayout = (TagDataLayout)itemView.findViewById(R.id.reading_detail_layout);
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        MyWorkPlan workPlanModel = mListData.get(adapterPosition);
        Intent intent = new Intent(mContext, WorkPlanDetailActivity.class);
        intent.putExtra("id", workPlanModel.getId());
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onBindViewHolder(int position) {
        MyWorkPlan workPlanModel = mListData.get(position);
        // The avatar always goes through Glide, which shows the placeholder portrait until the
        // image arrives.
        Glide.with(mContext).load(workPlanModel.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(ivHeaderImage);
        if(workPlanModel.getRead_count()>0){
            mReadingLayout.setVisibility(View.VISIBLE);
            mReadingLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
            mReadingLayout.setRightTextView(workPlanModel.getRead_count()+"");
        }else {
            mReadingLayout.setVisibility(View.GONE);
        }
        // Users flagged as external get the outside-company badge, drawn as the view's background;
        // for all other users the badge is hidden.
        if (workPlanModel.getUser().getIs_external()) {
            ivVipLogo.setVisibility(View.VISIBLE);
            ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
        } else {
            ivVipLogo.setVisibility(View.GONE);
        }
        tvName.setText(workPlanModel.getUser().getName());
        tvContent.setText(workPlanModel.getText());

        // The source line is "来自" (from), the source, two spaces, then the formatted creation
        // time.
        String text = "来自" + workPlanModel.getSource() + "  " + DateUtils.getStatusFormatDate(workPlanModel.getCreated_at());
        tvSource.setText(text);
        // A zero count hides the comment view; any other count is shown as its decimal string.
        if (workPlanModel.getComments() == 0) {//评论空
            tvComment.setVisibility(View.GONE);
        } else {//评论有
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(String.valueOf(workPlanModel.getComments()));
        }
        // Header views are added anew on each bind, so the container is emptied first; without
        // this, a reused row would pile up headers from earlier plans.
        llcontent.removeAllViews();
        // Plan type 1 gets a log header ("日志") with the start date alone. Type 2 ("周计划", weekly)
        // and type 3 ("月计划", monthly) get both start and end dates. Any other type gets no plan
        // header. Dates use the "yyyy-M-d" pattern, so month and day are not zero-padded.
        if (workPlanModel.getPlan_type() == 1) {
            ViewUtils.addWorkPlanHeader(llcontent, "日志");
            ViewUtils.addDateHeader(llcontent, DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"), null);
        } else if (workPlanModel.getPlan_type() == 2) {
            ViewUtils.addWorkPlanHeader(llcontent, "周计划");
            ViewUtils.addDateHeader(llcontent, DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),
                    DateUtils.format(workPlanModel.getEnd_date(), "yyyy-M-d"));
        } else if (workPlanModel.getPlan_type() == 3) {
            ViewUtils.addWorkPlanHeader(llcontent, "月计划");
            ViewUtils.addDateHeader(llcontent, DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"),
                    DateUtils.format(workPlanModel.getEnd_date(), "yyyy-M-d"));
        }
        // The evaluator header is appended after any plan header, and only when an evaluate user
        // is set.
        if (workPlanModel.getEvaluate_user() != null) {
            ViewUtils.addUserHeader(llcontent, workPlanModel.getEvaluate_user().getName());
        }
        // The label text is the Constants.STATUS_TYPE entry at this plan's app type, and IconUtils
        // picks the icons for this plan.
        postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[workPlanModel.getApptype()], IconUtils.getImageRes(workPlanModel));
    }
}
