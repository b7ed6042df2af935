/*
 * Hosts the attendance check-in screen: a pager that cannot be swiped, holding inside and outside
 * attendance fragments and switched by two title tabs. External users get only the outside
 * fragment, and the tabs are hidden. On open, startWifiAndGps asks the user to enable location at
 * most once a day when GPS is off. The right title text opens LocationListActivity. A tab switch
 * is refused while the current fragment reports attendance in progress, and the fragment being
 * left is told to stop refreshing its location before the page changes.
 */
package com.jw.iworker.module.location.ui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.location.AttendBaseDataUtils;
import com.jw.iworker.module.location.ui.fragment.AttendFragment;
import com.jw.iworker.module.location.ui.fragment.AttendOutsideFragment;
import com.jw.iworker.module.location.ui.fragment.NewInsideFragment;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.TitleSwithStateLayout;
import com.jw.iworker.widget.logWidget.LogViewPager;

import java.util.ArrayList;

public class WorkerAttendActivity extends BaseActivity {
    private RelativeLayout mBootemLayout;

    /**
     * List order sets page positions: for internal users, index 0 is inside and index 1 is
     * outside, matching INSIDE_ATTEND and OUTSIDE_ATTEND.
     */
    private ArrayList<AttendFragment> mViewPagerFragments = new ArrayList<>();

    private AttendOutsideFragment outsideFragment;

    private NewInsideFragment insideFragment;

    public static final String IS_EXTERNAL = "is_external";

    public com.jw.iworker.widget.TitleSwithStateLayout titleSwithStateLayout;

    private LogViewPager workerAttendViewPage;

    public static int INSIDE_ATTEND = 0;
    public static int OUTSIDE_ATTEND = 1;
    public static final int ATTEN_PIC_KEY = 32;

    /**
     * Tracks which page the tabs have selected; the tab handlers update it together with the pager
     * item.
     */
    private int mAttendState = INSIDE_ATTEND;

    /**
     * Overwritten in initView from PermissionUtils.isExternal before anything reads it.
     */
    private boolean external = true;

    /**
     * True when the stored prompt date is not today; only startWifiAndGps sets it.
     */
    private boolean isFirstShow = false;

    @Override
    protected int getActivityTag() {
        return R.integer.WorkerAttendActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_work_attend_layout;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightText(R.string.is_work_attenance_to_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_view));
                Intent intent = new Intent(activity, LocationListActivity.class);
                startActivity(intent);
            }
        });
        // The GPS check runs before the external check, so both kinds of user can see the prompt.
        startWifiAndGps();
        external = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        titleSwithStateLayout = (TitleSwithStateLayout) findViewById(R.id.title_swith_state_layout);
        titleSwithStateLayout.setVisibility(View.VISIBLE);
        // External users have one page at index 0 but mAttendState OUTSIDE_ATTEND; the tabs are
        // hidden, so their handlers cannot run against this single-page list.
        if (external) {
            mAttendState = OUTSIDE_ATTEND;
            outsideFragment = AttendOutsideFragment.newInstance();
            titleSwithStateLayout.setVisibility(View.GONE);
            setText(getString(R.string.worker_attend_title_attend_string));
            mViewPagerFragments.add(outsideFragment);
        } else {
            insideFragment = NewInsideFragment.newInstance();
            outsideFragment = AttendOutsideFragment.newInstance();
            mViewPagerFragments.add(insideFragment);
            mViewPagerFragments.add(outsideFragment);
        }
        workerAttendViewPage = (LogViewPager) findViewById(R.id.worker_attend_view_page);
        // Swiping is disabled so that only the tabs change the page, which keeps mAttendState in
        // step with the pager.
        workerAttendViewPage.setNoScroll(true);
        workerAttendViewPage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mViewPagerFragments));
        workerAttendViewPage.setCurrentItem(0);

    }

    @Override
    protected void initEvent() {
        titleSwithStateLayout.setSwitchStateLeftTitle(R.mipmap.work_attend_title_white_left, getString(R.string.worker_attend_inside_string), R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideInputManager(activity);
                // The fragment is taken from the pager's current item, so the check covers the
                // page being left.
                AttendFragment attendFragment = mViewPagerFragments.get(workerAttendViewPage.getCurrentItem());
                Boolean isStart = attendFragment.getIsAttendStart();
                // The click is ignored while attendance is in progress or when the inside page is
                // already shown.
                if (!isStart && mAttendState != INSIDE_ATTEND) {
                    if (mAttendState == OUTSIDE_ATTEND) {
                        // Location refreshing on the page being left is stopped before the switch.
                        attendFragment.disRefreshLocation();
                        mAttendState = INSIDE_ATTEND;
                        workerAttendViewPage.setCurrentItem(0);
                        // The two tab images and colours are swapped together so the selected tab
                        // looks highlighted.
                        titleSwithStateLayout.setSwitchStateLeft(R.mipmap.work_attend_title_white_left, R.color.colorPrimary);
                        titleSwithStateLayout.setSwitchStateright(R.mipmap.work_attend_title_blue_right, R.color.white);
                    }
                }
            }
        });
        titleSwithStateLayout.setSwitchStateRightTitle(R.mipmap.work_attend_title_blue_right, getString(R.string.worker_attend_outside_string), R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideInputManager(activity);
                AttendFragment attendFragment = mViewPagerFragments.get(workerAttendViewPage.getCurrentItem());
                Boolean isStart = attendFragment.getIsAttendStart();
                // Like the left tab, an in-progress attendance blocks the switch; only the inside
                // state moves to page 1.
                if (!isStart) {
                    if (mAttendState == INSIDE_ATTEND) {
                        attendFragment.disRefreshLocation();
                        mAttendState = OUTSIDE_ATTEND;
                        workerAttendViewPage.setCurrentItem(1);
                        titleSwithStateLayout.setSwitchStateLeft(R.mipmap.work_attend_title_blue_left, R.color.white);
                        titleSwithStateLayout.setSwitchStateright(R.mipmap.work_attend_title_white_right, R.color.colorPrimary);
                    }else if (mAttendState==OUTSIDE_ATTEND){
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Compares the stored "first_attend_data" time with today. For example, a stored 0 is not
     * today, so isFirstShow is true, and the dialog appears if GPS is off.
     */
    private void startWifiAndGps() {
        long date = (long) PreferencesUtils.getPreferenceValue("first_attend_data", 0L);
        isFirstShow = !AttendBaseDataUtils.isToday(date);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGpsEnable && isFirstShow) {
                // The timestamp is written only when the dialog is about to show, so the prompt
                // returns on the next day GPS is still off.
                PreferencesUtils.putPreferenceValue("first_attend_data", System.currentTimeMillis());
                String mErService = getString(R.string.worker_attend_start_wifi_and_gps);
                AttendBaseDataUtils.dialogShow(activity, mErService, R.string.is_advise_cancel, R.string.is_advise_sure, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // The negative-button callback opens the system settings screen and then
                        // closes the dialog.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception from the location service check ends in this toast instead of the
            // dialog.
            ToastUtils.showShort(getString(R.string.worker_attend_location_promiss_error));

        }
    }


    /**
     * Serves fragments straight from the list it is given, so the page count and positions follow
     * mViewPagerFragments.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<AttendFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<AttendFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }
    }
}
