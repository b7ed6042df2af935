/*
 * Binds work-plan entries to list rows: the holder looks up each row's views once, and bindData
 * fills them from the plan at that position in mData. Each row shows the author's avatar,
 * outside-company badge and name, a read-count tag, the text, a source-and-date line and a comment
 * count. Below these comes a header block rebuilt from the plan type, dates and evaluator, and
 * finally a type label with an icon. Most views are set in both branches of their condition, so a
 * reused holder does not keep a previous plan's values.
 */
package com.jw.iworker.module.workplan.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.TagDataLayout;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogTextView;

public class WorkPlanListAdapter extends BaseRecyclerViewAdapter<MyWorkPlan> {

    @Override
    protected int getViewResId() {
        // Row layout for each holder; WorkPlanListViewHolder looks up ids from it, so the two must
        // change together.
        return R.layout.item_work_plan_list;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // bindData casts every holder back to WorkPlanListViewHolder, so returning any other
        // holder type would throw ClassCastException there.
        return new WorkPlanListViewHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        WorkPlanListViewHolder planListViewHolder = (WorkPlanListViewHolder) viewHolder;
        // position indexes mData directly and must lie within its size.
        MyWorkPlan workPlanModel = mData.get(position);
        MyUser myUser = workPlanModel.getUser();
        // Avatar, outside-company logo and name are set from the plan's user, and reset when it has none.
        if (myUser != null) {
            Glide.with(IworkerApplication.getContext())
                    .load(myUser.getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(planListViewHolder.ivHeaderImage);
            if (myUser.getIs_external()) {
                planListViewHolder.ivVipLogo.setVisibility(View.VISIBLE);
                planListViewHolder.ivVipLogo.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            } else {
                planListViewHolder.ivVipLogo.setVisibility(View.GONE);
            }
            planListViewHolder.tvName.setText(myUser.getName());
        } else {
            Glide.clear(planListViewHolder.ivHeaderImage);
            planListViewHolder.ivHeaderImage.setImageResource(R.mipmap.icon_jw_portrait);
            planListViewHolder.ivVipLogo.setVisibility(View.GONE);
            planListViewHolder.tvName.setText("");
        }
        // Only a positive read count shows the tag, with the number as its text: 5 gives "5",
        // while 0 hides the tag.
        if (workPlanModel.getRead_count() > 0) {
            planListViewHolder.mReadingLayout.setVisibility(View.VISIBLE);
            planListViewHolder.mReadingLayout.setLeftImageSrc(R.mipmap.post_read_state_image);
            planListViewHolder.mReadingLayout.setRightTextView(workPlanModel.getRead_count()+"");
        } else {
            planListViewHolder.mReadingLayout.setVisibility(View.GONE);
        }
        planListViewHolder.tvContent.setText(workPlanModel.getText());
        // Built from the '来自' prefix, the source, two spaces, then the creation time formatted by
        // DateUtils.getStatusFormatDate.
        String sourceStr = "来自" + workPlanModel.getSource() + "  " + DateUtils.getStatusFormatDate(workPlanModel.getCreated_at());
        planListViewHolder.tvSource.setText(sourceStr);
        // Exactly 0 hides the counter; any other value, such as 3, is shown as "3".
        if (workPlanModel.getComments() == 0) {
            planListViewHolder.tvComment.setVisibility(View.GONE);
        } else {
            planListViewHolder.tvComment.setVisibility(View.VISIBLE);
            planListViewHolder.tvComment.setText(String.valueOf(workPlanModel.getComments()));
        }

        // Headers are added to this container on every bind, so it is emptied first; without this
        // a reused row would stack headers from earlier plans.
        planListViewHolder.llcontent.removeAllViews();
        // Type 1 gets a header with the start date only (null end), while types 2 and 3 get a
        // start-to-end range; any other type adds no type or date header. Dates use yyyy-M-d, so
        // month and day carry no leading zero.
        if (workPlanModel.getPlan_type() == 1) {
            ViewUtils.addWorkPlanHeader(planListViewHolder.llcontent, "日志");
            ViewUtils.addDateHeader(planListViewHolder.llcontent, DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"), null);
        } else if (workPlanModel.getPlan_type() == 2) {
            ViewUtils.addWorkPlanHeader(planListViewHolder.llcontent, "周计划");
            ViewUtils.addDateHeader(planListViewHolder.llcontent, DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"), DateUtils.format(workPlanModel.getEnd_date(), "yyyy-M-d"));
        } else if (workPlanModel.getPlan_type() == 3) {
            ViewUtils.addWorkPlanHeader(planListViewHolder.llcontent, "月计划");
            ViewUtils.addDateHeader(planListViewHolder.llcontent, DateUtils.format(workPlanModel.getStart_date(), "yyyy-M-d"), DateUtils.format(workPlanModel.getEnd_date(), "yyyy-M-d"));
        }
        // The evaluator header, when present, is appended after any type and date headers.
        if (workPlanModel.getEvaluate_user() != null) {
            ViewUtils.addUserHeader(planListViewHolder.llcontent, workPlanModel.getEvaluate_user().getName());
        }

        // getApptype() indexes STATUS_TYPE directly, so it must lie within that array's bounds or
        // this throws ArrayIndexOutOfBoundsException.
        planListViewHolder.postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[workPlanModel.getApptype()], IconUtils.getImageRes(workPlanModel));
    }


    public class WorkPlanListViewHolder extends BaseViewHolder {
        public LogImageView ivHeaderImage;
        public LogImageView ivVipLogo;
        public PostTypeView postTypeView;
        public LogTextView tvName,tvContent,tvSource,tvComment;
        /**
         * Holds the header views added in bindData; it is private but still reachable from the
         * enclosing adapter because this is an inner class.
         */
        private final LinearLayout llcontent;
        public TagDataLayout mReadingLayout;

        public WorkPlanListViewHolder(View itemView) {
            super(itemView);
            ivHeaderImage = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
            ivVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
            tvName = (LogTextView) itemView.findViewById(R.id.work_plan_name_tv);
            tvContent = (LogTextView) itemView.findViewById(R.id.work_plan_content_tv);
            tvSource = (LogTextView) itemView.findViewById(R.id.source);
            tvComment = (LogTextView) itemView.findViewById(R.id.anno_comments);
            llcontent= (LinearLayout) itemView.findViewById(R.id.content_item);
            mReadingLayout = (TagDataLayout) itemView.findViewById(R.id.reading_detail_layout);

        }
    }

}
