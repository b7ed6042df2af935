/*
 * Lists outside-attendance sign records as a timeline, each row showing its HH:mm time and either
 * the customer name or the trimmed address. Tapping a record that has coordinates opens
 * AttendDetailActivity. It passes the tapped record, converted through AttendSignDetailHelper,
 * together with the whole list in a Bundle. Records flagged with hasAnimItem play a slide-in
 * animation on bind, and the flag is then cleared on the model itself.
 */
package com.jw.iworker.module.location.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.Helper.AttendSignDetailHelper;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.location.ui.WorkerAttendActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

/**
 * 外勤
 */
public class AttendOutListAdapter extends AttendAdapter<AttendSignDetailModel> {
    /**
     * Set to OUTSIDE_ATTEND and never changed in this class; it is sent to the detail screen under
     * mAttendState.
     */
    private int mAttendState = WorkerAttendActivity.OUTSIDE_ATTEND;

    public AttendOutListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.attend_out_layout_item,null);
        return new OutViewHolder(view);
    }

    class OutViewHolder extends BaseViewHolder {

        ImageView work_attend_item_point;
        View work_attend_item_line_dowm;
        TextView work_attend_item_start_time;
        TextView work_attend_item_attend_time;

        public OutViewHolder(View itemView) {
            super(itemView);
            work_attend_item_point = (ImageView) itemView.findViewById(R.id.work_attend_item_point);
            work_attend_item_line_dowm = itemView.findViewById(R.id.work_attend_item_line_dowm);
            work_attend_item_start_time = (TextView) itemView.findViewById(R.id.work_attend_item_start_time);
            work_attend_item_attend_time = (TextView) itemView.findViewById(R.id.work_attend_item_attend_time);

        }
        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // 有坐标才允许跳转轨迹页面
            int position = AttendOutListAdapter.this.getPosition(adapterPosition);
            // The adapter position is first mapped through getPosition; any result outside
            // listData, or an empty list, makes the tap do nothing.
            if(CollectionUtils.isNotEmpty(listData) && position >= 0 && position < listData.size()) {
                AttendSignDetailModel model = listData.get(position);
                // Only records with a nonzero latitude and a non-null address open the detail
                // screen, so a latitude of exactly 0 is treated as having no location.
                if (null != model && model.getLat() != 0 && model.getAddress() != null) {
                    Intent intent = new Intent(mContext, AttendDetailActivity.class);
                    LocationOneModel mLocationOneModel = AttendSignDetailHelper.getLocationOneModel(model);
                    intent.putExtra("mAttendState", mAttendState);
                    intent.putExtra("title", "\u5916\u52e4\u8f68\u8ff9");
                    intent.putExtra("data", mLocationOneModel);
                    Bundle bd = new Bundle();
                    // The whole listData goes into the Bundle as a Serializable, so the detail
                    // screen gets every record, not only the tapped one. Each element must be
                    // serializable at runtime for this to work.
                    bd.putSerializable("mAttendModels", listData);
                    intent.putExtra("mAttendModels", bd);
                    mContext.startActivity(intent);
                }
            }
        }

        @Override
        protected void onBindViewHolder(final int position) {
            // Unlike the in-list adapter, this indexes listData directly, so the position must be
            // in range.
            AttendSignDetailModel signDetailModel = listData.get(position);
            int count = listData.size();
            // The connector line is hidden only for the last row; with 3 rows, only position 2
            // hides it.
            work_attend_item_line_dowm.setVisibility(position != count -1 ? View.VISIBLE : View.GONE);

            double  date= signDetailModel.getDate();
            long time = DateUtils.mDoubletoLong(date);

            // Colours are set on every bind so a reused holder does not keep another row's
            // colours.
            work_attend_item_start_time.setTextColor(Color.GRAY);
            work_attend_item_start_time.setText(DateUtils.dateStringToFormat(time, "HH:mm"));

            work_attend_item_attend_time.setTextColor(Color.BLACK);

            // A non-empty customer name takes priority. Otherwise the address is shown trimmed, or
            // as empty text when it is null.
            if(TextUtils.isEmpty(signDetailModel.getCustomer_name())){
                String address = signDetailModel.getAddress() != null ? signDetailModel.getAddress().trim() : "";
                work_attend_item_attend_time.setText(address);
            } else {
                work_attend_item_attend_time.setText(signDetailModel.getCustomer_name());
            }

            // 播放一次动画后清除标记
            if (signDetailModel.isHasAnimItem()) {
                // Only the left-in animation is started, on the text view. setFillBefore applies
                // its first frame before it begins, so the text does not flash at its final spot.
                Animation animleftin = AnimationUtils.loadAnimation(mContext, R.anim.anim_flipper_left_in);
                Animation animrightin = AnimationUtils.loadAnimation(mContext, R.anim.anim_flipper_right_in);
                animleftin.setFillBefore(true);
                animrightin.setFillBefore(true);
                work_attend_item_attend_time.startAnimation(animleftin);

                // The flag is cleared on the model, not the holder, so rebinding the same record
                // later, for example after scrolling back, does not replay the animation.
                signDetailModel.setHasAnimItem(false);
            }

        }

    }

}
