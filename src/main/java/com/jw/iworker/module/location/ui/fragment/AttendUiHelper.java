/*
 * Static helpers for the sign-in screen: they switch the address banner between its states, check
 * whether a place is complete enough to sign in with, and copy a place into a LocationOneModel.
 */
package com.jw.iworker.module.location.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;

public class AttendUiHelper {


    /**
     * State 1 shows a white banner asking for a customer address, but only for non-external users
     * and only when the module "customer.status.disable" is visible. State 0 shows a coloured
     * banner asking for an attendance address, for company admins only. State 2 hides the banner.
     * Any other state, or a failed permission check, leaves the view unchanged. A null view does
     * nothing, and the three child views are expected to exist inside it.
     */
    public static void workerAttendAddressState(View mWorkerAttendAddress, int state) {
        if (mWorkerAttendAddress != null) {
            TextView mWorkerAttendAddressText = (TextView) mWorkerAttendAddress.findViewById(R.id.worker_attend_address);
            ImageView mWorkerAttendAddressIcon = (ImageView) mWorkerAttendAddress.findViewById(R.id.worker_attend_address_icon);
            ImageView mWorkerAttendAddressSettingIcon = (ImageView) mWorkerAttendAddress.findViewById(R.id.work_attend_setting_icon);
            // The user id comes from preferences and defaults to 0 when none is stored.
            long userId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
            switch (state) {
                case 1:
                    boolean isShow = PermissionUtils.isExternal(userId);
                    if (!isShow) {
                        if (PermissionUtils.isModuleVisible("customer.status.disable")) {
                            mWorkerAttendAddress.setVisibility(View.VISIBLE);
                            mWorkerAttendAddress.setBackgroundResource(R.color.white);
                            mWorkerAttendAddressText.setTextColor(Color.BLACK);
                            mWorkerAttendAddressText.setText("附近没有客户，请设置客户地址");
                            mWorkerAttendAddressIcon.setImageResource(R.mipmap.work_attend_warnning);
                            mWorkerAttendAddressSettingIcon.setImageResource(R.mipmap.work_attend_setting);
                        }

                    }
                    break;
                case 0:
                    boolean isAdmin = PermissionUtils.isCompanyAdmin(userId);
                    if (isAdmin) {
                        mWorkerAttendAddress.setVisibility(View.VISIBLE);
                        mWorkerAttendAddress.setBackgroundResource(R.color.address_add_bg);
                        mWorkerAttendAddressText.setTextColor(Color.WHITE);
                        mWorkerAttendAddressText.setText("设置考勤地址");
                        mWorkerAttendAddressIcon.setImageResource(R.mipmap.work_attend_warn_write);
                        mWorkerAttendAddressSettingIcon.setImageResource(R.mipmap.work_attend_setting_white);
                    }
                    break;
                case 2:
                    mWorkerAttendAddress.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * A coordinate of exactly 0 counts as missing. Only a null address fails, so an empty address,
     * such as the one stored after a failed address lookup, still passes.
     */
    public static boolean notModelsNull(AttendAddressListModel mAttendSignDetailModel) {
        return mAttendSignDetailModel != null
                && mAttendSignDetailModel.getLng() != 0
                && mAttendSignDetailModel.getLat() != 0
                && mAttendSignDetailModel.getAddress() != null;
    }

    /**
     * listModel must be non-null. A null address is not copied, so the new model keeps its own
     * default address.
     */
    public static LocationOneModel getLocationOneModel(AttendAddressListModel listModel) {
        LocationOneModel mLocationOneModel = new LocationOneModel();
        mLocationOneModel.setLat(listModel.getLat());
        mLocationOneModel.setLng(listModel.getLng());
        if (listModel.getAddress() != null) {
            mLocationOneModel.setAddress(listModel.getAddress());
        }
        return mLocationOneModel;
    }
}
