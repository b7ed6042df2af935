/*
 * Binds a list of MyPlatform items into item_single_platform rows. The base adapter supplies mData
 * and mFragmentActivity, takes the row layout from getViewResId, builds one SinglePlatformHolder
 * per row through createViewHolder, and then calls bindData for each position. The holder finds
 * its four views once, so binding only sets their content.
 */
package com.jw.iworker.module.platform.ui.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyPlatform;
import com.jw.iworker.util.DateUtils;

/**
 * 单个平台的文章列表：封面、标题、摘要和发布时间
 */
public class SinglePlatformAdapter extends BaseRecyclerViewAdapter<MyPlatform> {

    public SinglePlatformAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected int getViewResId() {
        return R.layout.item_single_platform;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new SinglePlatformHolder(itemView);
    }

    /**
     * Gives outside code the item at a row position straight from mData; there is no range check
     * here.
     */
    public MyPlatform getDataWithPosition(int position) {
        return mData.get(position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        SinglePlatformHolder viewHolder = (SinglePlatformHolder) holder;
        MyPlatform platform = mData.get(position);
        // Glide ties the cover load to the activity, crops it to fill the view, and shows the
        // placeholder logo until the image arrives.
        Glide.with(mFragmentActivity).load(platform.getCover_url()).centerCrop()
                .placeholder(R.mipmap.iworker_home_platform_logo).crossFade().into(viewHolder.coverIv);
        viewHolder.titleTv.setText(platform.getTitle());
        // A null summary becomes an empty string so that a recycled row never keeps the previous
        // item's text.
        viewHolder.summaryTv.setText(platform.getSumary() == null ? "" : platform.getSumary());
        // The stored date is multiplied by 1000 and truncated to long before formatting, e.g.
        // 12.3456 gives 12345.
        viewHolder.timeTv.setText(DateUtils.getMessageFormatDate((long) (platform.getDate() * 1000)));
    }

    class SinglePlatformHolder extends BaseViewHolder {
        ImageView coverIv;
        TextView titleTv;
        TextView summaryTv;
        TextView timeTv;

        SinglePlatformHolder(View itemView) {
            super(itemView);
            coverIv = (ImageView) itemView.findViewById(R.id.single_platform_cover_iv);
            titleTv = (TextView) itemView.findViewById(R.id.single_platform_title_tv);
            summaryTv = (TextView) itemView.findViewById(R.id.single_platform_summary_tv);
            timeTv = (TextView) itemView.findViewById(R.id.single_platform_time_tv);
        }
    }
}
