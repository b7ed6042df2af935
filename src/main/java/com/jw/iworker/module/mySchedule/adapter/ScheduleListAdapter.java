/*
 * Binds each ScheduleListModel in mData to one row of the schedule list. The overrides supply the
 * row layout, build a holder that looks up its views once, and fill that holder for a position in
 * bindData. bindData first resets the recycled row, then picks the icon, time label and text from
 * the item's apptype. Plan items also use their state and end date, leave items show their day
 * count, log items use plan_type, and sign-in items show their creation time. setStatusContext
 * fills the content text and is also public for other callers.
 */
package com.jw.iworker.module.mySchedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.ScheduleListModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;

public class ScheduleListAdapter extends BaseRecyclerViewAdapter<ScheduleListModel> {

    @Override
    protected int getViewResId() {
        return R.layout.item_myschedule;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ScheduleListHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        ScheduleListModel status = mData.get(position);
        ScheduleListHolder holder = (ScheduleListHolder) viewHolder;
        // When is_media is 0 the text may go through the at-content HTML path in setStatusContext;
        // any other value shows the raw text.
        if (status.getIs_media() == 0) {
            setStatusContext(holder.mScheduleContentTextView, status);
        } else {
            holder.mScheduleContentTextView.setText(status.getText());
        }
        // Holders are reused, so the single-line flag, task icon, type icon and time label are
        // reset here; without this a row would keep what an earlier item set.
        holder.mScheduleContentTextView.setSingleLine(true);
        holder.locationTaskIv.setVisibility(View.GONE);
        holder.mScheduleTypeImageView.setBackgroundResource(0);
        holder.mScheduleLocationTimeTv.setText("");
        long starttime;
        if(status.getApptype()==2){//计划
            starttime = DateUtils.mDoubletoLong(status.getStart_date());
            // State 0 picks the overdue or in-progress icon from DateUtils.isDelay on the end date
            // and the whole-day flag; states 1 and 2 show the completed icon; any other state
            // leaves the icon cleared above.
            if (status.getState() == 0) {
                if (DateUtils.isDelay(DateUtils.mDoubletoLong(status.getEnd_date()),status.is_whole())) {
                    if (status.is_whole()) {
                        holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_schedule_overtime);
                    } else {
                        holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_schedule_overtime);
                        }
                } else {
                    holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_schedule_doing);
                }
            } else if (status.getState() == 1 ||status.getState() == 2) {
                holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_schedule_complete);
            }
            // Whole-day items show a fixed label instead of a start time.
            if (status.is_whole()) {
                holder.mScheduleLocationTimeTv.setText("全天");
            } else {
                holder.mScheduleLocationTimeTv.setText(DateUtils.getScheduleItemTimeString(starttime));
            }
            holder.mScheduleLocationTimeTv.setVisibility(View.VISIBLE);
        }else if(status.getApptype()==7){//请假
            starttime = DateUtils.mDoubletoLong(status.getStart_date());
            // Replaces any text set above with the day count in brackets before the text, so 2
            // leave days and text "x" give "[2天]x".
            holder.mScheduleContentTextView.setText("[" + status.getLeave_days() + "天]" + status.getText());
            holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_schedule_leave);
            if (status.is_whole()) {
                holder.mScheduleLocationTimeTv.setText("全天");
            } else {
                holder.mScheduleLocationTimeTv.setText(DateUtils.getScheduleItemTimeString(starttime));
            }
            holder.mScheduleLocationTimeTv.setVisibility(View.VISIBLE);
        }else if(status.getApptype()==10){//日志
            holder.mScheduleLocationTimeTv.setText("[日志]");
            // plan_type 1, 2 and 3 each select a different logo; any other value leaves the icon
            // cleared.
            if (status.getPlan_type() == 1) {
                holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_day_workplan_big_logo);
            } else if (status.getPlan_type() == 2) {
                holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_week_workplan_big_logo);
            } else if (status.getPlan_type() == 3) {
                holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_month_workplan_big_logo);
            }
            holder.mScheduleLocationTimeTv.setVisibility(View.VISIBLE);
        }else if(status.getApptype()==1000){//签到
            // Only sign-in rows let the content wrap over several lines; every other row stays
            // single-line from the reset above.
            holder.mScheduleContentTextView.setSingleLine(false);
            holder.mScheduleTypeImageView.setBackgroundResource(R.mipmap.icon_jw_attend_big_logo);
            // Shows only the hour and minute of created_at, for example "09:05".
            holder.mScheduleLocationTimeTv.setText(DateUtils.format(DateUtils.getDateTime(status.getCreated_at()), "HH:mm"));
            holder.mScheduleLocationTimeTv.setVisibility(View.VISIBLE);
            // The task icon, hidden by the reset, comes back only when task_post_id is positive.
            if (status.getTask_post_id() > 0) {
                holder.locationTaskIv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Does nothing if either argument is null. For apptype 1 or 2 it first asks FlowManager for
     * at-content; non-blank content is shown as HTML and blank content falls back to the plain
     * text.
     */
    public void setStatusContext(TextView mContentTv,ScheduleListModel mStatus){
        if(mContentTv!=null &&mStatus!=null){
            if(mStatus.getApptype()==2||mStatus.getApptype()==1){
                String atContent = FlowManager.getAtContent(mStatus.getText());
                if(StringUtils.isNotBlank(atContent)){
                    mContentTv.setText(Utils.fromHtml(atContent));
                }else{
                    mContentTv.setText(mStatus.getText());
                }
            }else {
                mContentTv.setText(mStatus.getText());
            }
        }
    }


    private class ScheduleListHolder extends BaseViewHolder {
        TextView mScheduleLocationTimeTv, mScheduleTimeTextView, mScheduleContentTextView;
        RelativeLayout mItemLayout = null;
        ImageView mScheduleTypeImageView = null, locationTaskIv = null, camaraIv = null;

        public ScheduleListHolder(View itemView) {
            super(itemView);
            mScheduleLocationTimeTv = (TextView) itemView.findViewById(R.id.schedule_location_time_tv);
            mScheduleTimeTextView = (TextView) itemView.findViewById(R.id.groupto);
            mScheduleContentTextView = (TextView) itemView.findViewById(R.id.schedule_tv);
            mScheduleTypeImageView = (ImageView) itemView.findViewById(R.id.schedule_icon_iv);
            camaraIv = (ImageView) itemView.findViewById(R.id.schdule_camara_image);
            mItemLayout = (RelativeLayout) itemView.findViewById(R.id.schedule_item_layout);
            locationTaskIv = (ImageView) itemView.findViewById(R.id.location_task_image);
        }
    }
}
