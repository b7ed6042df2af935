/*
 * Lists candidate check-in locations and marks the one chosen through setSelectData. The row type
 * picks the label prefix and icon set. Type 1 uses the is_attend_visit prefix with the customer
 * icons, and types 3 and 5 use the is_attend_company and is_attend_store prefixes with the company
 * icons. Any other type shows the address alone with the location icons. A row counts as selected
 * when its latitude, longitude and address all equal the stored selection; it then gets the
 * pressed icon, blue text and a visible check mark.
 */
package com.jw.iworker.module.location.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.module.location.model.LocationOptionModel;

public class LocationAdapter extends BaseRecyclerViewAdapter<LocationOptionModel> {

    /**
     * Context used to read string, colour and resource values while binding.
     */
    private Context mContext;


    public LocationAdapter(Context context){
        this.mContext = context;
    }

    @Override
    protected int getViewResId() {
        return R.layout.location_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        LocationOptionModel mLocationOptionModel = mData.get(position);
        ViewHolder mViewHolder = (ViewHolder) viewHolder;
        if(mLocationOptionModel != null) {
            // Exact double comparison is used, so a selection at 30.12345 does not match a row at
            // 30.123451 even when the addresses are equal.
            boolean isSelected = selectAttendInfo != null && mLocationOptionModel.getLat() == selectAttendInfo.getLat() && mLocationOptionModel.getLng() == selectAttendInfo.getLng() && mLocationOptionModel.getAddress().equals(selectAttendInfo.getAddress());
            if (mLocationOptionModel.getType() == 1) {
                // Every branch shows locationTv with the detail address; only the address prefix
                // and the icon pair vary by type.
                mViewHolder.locationTv.setVisibility(View.VISIBLE);
                mViewHolder.addressTv.setText(mContext.getResources().getString(R.string.is_attend_visit)+mLocationOptionModel.getAddress());
                mViewHolder.locationTv.setText(mLocationOptionModel.getDetailAddress());
                // The icon uses the same lat, lng and address match as the highlight below, so
                // the icon, highlighted text and check mark always agree.
                if (isSelected) {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_attend_customer_logo_prs);
                } else {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_attend_customer_logo_nor);
                }
            } else if (mLocationOptionModel.getType() == 3) {
                mViewHolder.locationTv.setVisibility(View.VISIBLE);
                mViewHolder.addressTv.setText(mContext.getResources().getString(R.string.is_attend_company)+mLocationOptionModel.getAddress());
                mViewHolder.locationTv.setText(mLocationOptionModel.getDetailAddress());
                // Types 3 and 5 share the company icon pair and differ only in the string placed
                // before the address.
                if (isSelected) {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_attend_company_logo_prs);
                } else {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_attend_company_logo_nor);
                }
            }else if(mLocationOptionModel.getType() == 5){
                mViewHolder.locationTv.setVisibility(View.VISIBLE);
                mViewHolder.addressTv.setText(mContext.getResources().getString(R.string.is_attend_store)+mLocationOptionModel.getAddress());
                mViewHolder.locationTv.setText(mLocationOptionModel.getDetailAddress());
                if (isSelected) {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_attend_company_logo_prs);
                } else {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_attend_company_logo_nor);
                }

            } else {
                mViewHolder.locationTv.setVisibility(View.VISIBLE);
                // Any type other than 1, 3 or 5, for example 0 or 2, shows the bare address with
                // the generic location icons.
                mViewHolder.addressTv.setText(mLocationOptionModel.getAddress());
                mViewHolder.locationTv.setText(mLocationOptionModel.getDetailAddress());
                if (isSelected) {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_location_prs);
                } else {
                    mViewHolder.locationLogoIv.setBackgroundResource(R.mipmap.icon_jw_location_nor);
                }

            }

            // Selected rows get blue text on both lines and the check mark. Other rows are reset
            // to black and gray with the check hidden, which reused holders need so a stale
            // highlight does not linger.
            if (mLocationOptionModel != null && selectAttendInfo != null && mLocationOptionModel.getLat() == selectAttendInfo.getLat() && mLocationOptionModel.getLng() == selectAttendInfo.getLng() && mLocationOptionModel.getAddress().equals(selectAttendInfo.getAddress())) {
                mViewHolder.addressTv.setTextColor(mContext.getResources().getColor(R.color.iron_bule_style_color));
                mViewHolder.locationTv.setTextColor(mContext.getResources().getColor(R.color.iron_bule_style_color));
                mViewHolder.checkIv.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.addressTv.setTextColor(mContext.getResources().getColor(R.color.black));
                mViewHolder.locationTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                mViewHolder.checkIv.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 存储当前选中位置的信息
     */
    private LocationOptionModel selectAttendInfo;



    /**
     * Caches the four row views, found once when the holder is created.
     */
    private class ViewHolder extends BaseViewHolder {
        ImageView locationLogoIv;
        TextView addressTv;
        TextView locationTv;
        ImageView checkIv;


        public ViewHolder(View view){
            super(view);
            addressTv = (TextView) view.findViewById(R.id.location_addr_tv);
            checkIv = (ImageView) view.findViewById(R.id.location_select_logo);
            locationLogoIv = (ImageView) view.findViewById(R.id.location_logo);
            locationTv = (TextView) view.findViewById(R.id.location_location_tv);
        }
    }
    /**
     * Stores only the reference, and null makes no row match. Rows show a new selection only when
     * they are bound again.
     */
    public void setSelectData(LocationOptionModel mSelectLocationData){
        selectAttendInfo = mSelectLocationData;
    }

}
