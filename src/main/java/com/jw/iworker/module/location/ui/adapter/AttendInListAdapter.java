/*
 * Binds attendance check rows onto a timeline item. Each row shows the shift name and time from
 * its setting item and the attend text as its state. When sign data is present, the row also shows
 * the address, the state name, a recorded HH:mm time and a red or green marker chosen by state.
 * Rows are read from the inherited listData through getItemAtPosition. The connector line under a
 * row is hidden only on the last row, so the timeline stops there.
 */
package com.jw.iworker.module.location.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.location.bean.AttendBean;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

public class AttendInListAdapter extends AttendAdapter<AttendBean> {

    public AttendInListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseViewHolder onCreateItemView(ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.attend_in_layout_item, null);
        return new InViewHolder(view);
    }

    class InViewHolder extends BaseViewHolder {

        ImageView itemPoint;//icon

        View lineDown; //跳下来的线
        TextView startTime; //开始时间
        TextView attendTime; //考勤时间
        TextView itemState; //考勤状态
        TextView itemAddress; //考勤地址

        public InViewHolder(View itemView) {
            super(itemView);
            itemPoint = (ImageView) itemView.findViewById(R.id.work_attend_item_point);
            lineDown = itemView.findViewById(R.id.work_attend_item_line_dowm);
            startTime = (TextView) itemView.findViewById(R.id.work_attend_item_start_time);
            attendTime = (TextView) itemView.findViewById(R.id.work_attend_item_attend_time);
            itemState = (TextView) itemView.findViewById(R.id.work_attend_item_state);
            itemAddress = (TextView) itemView.findViewById(R.id.work_attend_item_address);
        }
        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(final int position) {
            // Reads the row through the bounded lookup on the shared listData, which the base
            // class fills in setData.
            AttendBean signDetailModel = getItemAtPosition(position);

            AttendBean.TemplateData attendSetting =signDetailModel.getAttend_setting_item();
            // A missing setting clears the label. Holders are reused, so skipping this would leave
            // the previous row's shift text in place.
            if(attendSetting != null){
                startTime.setText(attendSetting.getShift_item_type_name() + " " + attendSetting.getShift_item_time());
            } else {
                startTime.setText("");
            }
            String attendText = signDetailModel.getAttend_text();

            // The plain attend text is shown first; when sign data exists it is overwritten below
            // by the state name.
            itemState.setText(attendText);

            AttendBean.AttendData attend_data =  signDetailModel.getAttend_data();
            if (attend_data != null) {
                itemAddress.setText(attend_data.getAddress());
                itemState.setText(attend_data.getAttend_state_name());
                int attend_state = attend_data.getAttend_state();
                double  date= attend_data.getAttend_time();
                // The time arrives as a double and is turned into a long with mDoubletoLong before
                // it is formatted as HH:mm.
                long time = DateUtils.mDoubletoLong(date);

                // The recorded time line is built only when attendText is non-blank: one character
                // is stripped, then a fixed suffix and the HH:mm time are added. When attendText
                // is blank, attendTime keeps whatever text the holder had before.
                if(StringUtils.isNotBlank(attendText)){
                    attendText = attendText.replace("\u5df2","");
                    attendTime.setText(attendText+"\u65f6\u95f4 " + DateUtils.dateStringToFormat(time, "HH:mm"));
                }

                // States 2 and 3 get the red marker and red text. Every other state value, for
                // example 0 or 1, gets the green marker and the state colour.
                switch (attend_state) {
                    case 2:
                    case 3:
                        itemPoint.setImageResource(R.mipmap.work_attend_record_time_red);
                        itemState.setTextColor(mContext.getResources().getColor(R.color.cashier_btn_red));
                        attendTime.setTextColor(mContext.getResources().getColor(R.color.cashier_btn_red));
                        break;
                    default:
                        itemPoint.setImageResource(R.mipmap.work_attend_record_time_green);
                        itemState.setTextColor(mContext.getResources().getColor(R.color.work_attend_item_state_color));
                        attendTime.setTextColor(mContext.getResources().getColor(R.color.work_attend_item_state_color));
                        break;
                }

            } else {
                // Without sign data, the address and time are blanked and a neutral marker with a
                // grey state colour is shown. The attendTime colour is left as the last bind set
                // it.
                itemAddress.setText("");
                attendTime.setText("");
                itemPoint.setImageResource(R.mipmap.work_attend_record_time);
                itemState.setTextColor(mContext.getResources().getColor(R.color.grey3_999999));
            }
            // With 4 rows, positions 0 to 2 show the connector line and position 3 hides it.
            int count = listData.size();
            lineDown.setVisibility(position != count -1 ? View.VISIBLE : View.GONE);


        }

    }

    /**
     * Marker images in the order neutral, green, red.
     */
    private static final int[] point_state = {R.mipmap.work_attend_record_time, R.mipmap.work_attend_record_time_green, R.mipmap.work_attend_record_time_red};

}
