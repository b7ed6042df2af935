/*
 * Binds MyPlatformInfo entries into item_platform rows for BaseRecyclerViewAdapter, showing each
 * title and a formatted date. The holder looks up the two TextViews once per view.
 */
package com.jw.iworker.module.platform.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyPlatformInfo;
import com.jw.iworker.util.DateUtils;

/**
 * 平台列表：平台名称和最近更新时间
 */
public class PlatformAdapter extends BaseRecyclerViewAdapter<MyPlatformInfo> {

    @Override
    protected int getViewResId() {
        return R.layout.item_platform;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new PlatformHolder(itemView);
    }

    /**
     * Reads straight from mData with no range check.
     */
    public MyPlatformInfo getDataWithPosition(int position) {
        return mData.get(position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        PlatformHolder viewHolder = (PlatformHolder) holder;
        MyPlatformInfo platformInfo = mData.get(position);
        viewHolder.titleTv.setText(platformInfo.getTitle());
        // A date of 0 or less gives an empty label. Otherwise the value is multiplied by 1000 and
        // cast to long, so 1.5 becomes 1500 before DateUtils formats it.
        viewHolder.timeTv.setText(platformInfo.getDate() > 0 ? DateUtils.getMessageFormatDate((long) (platformInfo.getDate() * 1000)) : "");
    }

    class PlatformHolder extends BaseViewHolder {
        TextView titleTv;
        TextView timeTv;

        /**
         * The views are looked up once here, so bindData only sets their text.
         */
        PlatformHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.platform_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.platform_time_tv);
        }
    }
}
