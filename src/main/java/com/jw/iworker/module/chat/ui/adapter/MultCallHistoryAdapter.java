/*
 * Fills the rows of the multi-party call picker with past conversations, showing each group's
 * avatar, title and message time. One selected position, set from outside, decides which row shows
 * the check mark, and changing it rebinds every row.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.util.DateUtils;

/**
 * 多方通话选人里的历史会话列表：头像、会话名、时间，点中的一行打勾
 */
public class MultCallHistoryAdapter extends BaseRecyclerViewAdapter<MyMessageGroup> {

    /**
     * -1 means no row is checked, because no adapter position equals it.
     */
    private int mSelectItemPosition = -1;

    public void setSelectItemPosition(int position) {
        this.mSelectItemPosition = position;
        // Refreshes all rows because the row that was checked before must lose its mark as well.
        notifyDataSetChanged();
    }

    @Override
    protected int getViewResId() {
        return R.layout.mult_call_history_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new HistoryViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        MyMessageGroup group = mData.get(position);
        // Loads through the application context, so the request is not tied to one activity. The
        // default conversation logo shows until the image arrives.
        Glide.with(IworkerApplication.getContext())
                .load(group.getProfile_image_url())
                .centerCrop()
                .placeholder(R.mipmap.icon_jw_conversation_default_logo)
                .crossFade()
                .into(viewHolder.logoIv);
        viewHolder.titleTv.setText(group.getTitle());
        // The group date is in seconds. It is cast to long before multiplying, so the millisecond
        // value is computed in long arithmetic; for example, 1,500,000,000 becomes
        // 1,500,000,000,000.
        viewHolder.timeTv.setText(DateUtils.getMessageFormatDate((long) group.getDate() * 1000));
        viewHolder.selectIv.setVisibility(position == mSelectItemPosition ? View.VISIBLE : View.GONE);
    }

    class HistoryViewHolder extends BaseViewHolder {
        ImageView logoIv;
        TextView titleTv;
        TextView timeTv;
        ImageView selectIv;

        HistoryViewHolder(View itemView) {
            super(itemView);
            logoIv = (ImageView) itemView.findViewById(R.id.mult_call_history_logo_iv);
            titleTv = (TextView) itemView.findViewById(R.id.mult_call_history_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.mult_call_history_time_tv);
            selectIv = (ImageView) itemView.findViewById(R.id.mult_call_history_select_iv);
        }
    }
}
