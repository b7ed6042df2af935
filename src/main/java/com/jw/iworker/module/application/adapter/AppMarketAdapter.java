/*
 * Feeds the right-hand list of the two-pane linkage view with
 * AppCategoryModel.AppMarketDetailModel entries. It inflates one row per entry, binds the entry's
 * name and remote icon, and forwards taps to a listener set from outside. The inherited mDataList
 * is read for the count, for binding and for click lookups.
 */
package com.jw.iworker.module.application.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.module.application.model.AppCategoryModel;
import com.jw.iworker.module.application.ui.view.BaseDoubleRecyclerLinkageAdapter;
import com.jw.iworker.module.application.ui.view.DoubleRecyclerLinkageView;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

public class AppMarketAdapter extends BaseDoubleRecyclerLinkageAdapter<AppCategoryModel.AppMarketDetailModel> {

    private Context mContext;
    /**
     * Optional; when null, tapping a row does nothing.
     */
    private DoubleRecyclerLinkageView.OnRightItemClickListener mRightItemClickListener;

    public AppMarketAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent) {
        // Inflated without a parent, so the row takes no layout params from the list's container.
        View leftItemView = View.inflate(mContext, R.layout.item_application_right_data_view, null);
        return new RightMenuViewHolder(leftItemView);
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRightItemClickListener(DoubleRecyclerLinkageView.OnRightItemClickListener listener) {
        this.mRightItemClickListener = listener;
    }

    class RightMenuViewHolder extends BaseViewHolder {

        private final TextView tvName;
        private final ImageView mAppIconIv;

        public RightMenuViewHolder(View itemView) {
            super(itemView);
            mAppIconIv = (ImageView) itemView.findViewById(R.id.item_application_right_data_view_icon_iv);
            tvName = (TextView) itemView.findViewById(R.id.item_application_right_data_view_name_tv);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            if (mRightItemClickListener != null) {
                // Passes the tapped entry, looked up in mDataList by adapter position, together
                // with that position.
                mRightItemClickListener.onRightItemClick(mDataList.get(adapterPosition), adapterPosition);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            AppCategoryModel.AppMarketDetailModel applicationModel = mDataList.get(position);
            tvName.setText(applicationModel.getName());
            tvName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // Sets the label to exactly five ems wide, so every cell's name gets the same width.
            tvName.setEms(5);
            // Holders are recycled, so the old bitmap and any pending Glide request are cleared
            // first. Otherwise a reused row could briefly show, or later receive, the previous
            // entry's icon.
            mAppIconIv.setImageBitmap(null);
            Glide.clear(mAppIconIv);
            // While loading, the entry's own drawable is shown, or the default app icon when its
            // resource id is 0; the image is sized to 36dp square.
            Glide.with(mContext).load(applicationModel.getImg())
                    .placeholder(applicationModel.getDrawableResId() == 0 ? R.mipmap.home_application_default : applicationModel.getDrawableResId())
                    .override(ViewUtils.dip2px(36), ViewUtils.dip2px(36))
                    .into(mAppIconIv);
        }
    }
}
