/*
 * Shows work plan lists in a ViewPager and lets the viewer switch whose plans they see. initEvent
 * reads the plan type from the launching intent, builds either one untabbed timeline page or one
 * tab per count of the application type, sets the title, and then opens the person/organization
 * picker. The picker's result comes back to onActivityResult with request code 161. That method
 * sets mScheduleUserId and isOrg, retitles the screen and passes the selection to every page. The
 * pages must already exist in mViewPagerFragments before any result arrives, so updateUI runs
 * before titleClick.
 */
package com.jw.iworker.module.workplan.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class WorkPlanOtherActivity extends BaseActivity{
    public static final String WORK_PLAN_TYPE_KEY = "work_plan_type_key";
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabLayoutPageAdapter mTabLayoutPageAdapter;
    private View mSearchView;

    private List<BaseFragment> mViewPagerFragments =
            new ArrayList<>();
    String workPlanTitleName;
    /**
     * Used when the intent carries no type extra, so a plain launch shows the timeline.
     */
    private WorkPlanListActivity.WorkPlanType mWorkPlanType = WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE;
    /**
     * Tells the pages whether mScheduleUserId holds an organization id (true) or a user id
     * (false).
     */
    private boolean isOrg = false;
    /**
     * Stays -1 until the application tabs load the logged-in user id or a picker result replaces
     * it.
     */
    long mScheduleUserId = -1;

    @Override
    protected int getActivityTag() {
        return R.integer.WorkPlanListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mSearchView = findViewById(R.id.search);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra(WORK_PLAN_TYPE_KEY)){
            mWorkPlanType = (WorkPlanListActivity.WorkPlanType) intent.getSerializableExtra(WORK_PLAN_TYPE_KEY);
        }
        // Only the timeline mode gets the filter button in the title bar.
        if(mWorkPlanType == WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE){
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterActivity.goToFilterActivity(WorkPlanOtherActivity.this,"workplan");
                }
            });
        }
        updateUI(mWorkPlanType);
        updateTitle();
        // Called on every initEvent, so the picker opens as soon as the pages are built.
        titleClick();
    }

    @Override
    protected void initData() {

    }

    /**
     * A null type, or any enum value other than these two cases, leaves the pager without an
     * adapter or pages.
     */
    private void updateUI(WorkPlanListActivity.WorkPlanType workPlanType){
        if(workPlanType!= null){
            switch (workPlanType){
                case WORK_PLAN_TIMELINE:
                    updateTimeLineUI(workPlanType);
                    break;
                case WORK_PLAN_APPLICATION:
                    updateAppWorkPlanUI(workPlanType);
                    break;
            }
        }
    }

    /**
     * Shows a single page with the tab strip hidden, so the adapter gets null titles and the
     * fragment gets -1 as its second argument.
     */
    private void updateTimeLineUI(WorkPlanListActivity.WorkPlanType workPlanType) {
        mTabLayout.setVisibility(View.GONE);
        WorkPlanListFragment workPlanListFragment = WorkPlanListFragment.newInstance(workPlanType,-1);
        mViewPagerFragments.add(workPlanListFragment);
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(),null,mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
    }

    /** 为每个计划类型建立一个列表页签，默认显示当前登录用户的数据
     *
     * @param workPlanType  决定页签数量
     */
    private void updateAppWorkPlanUI(WorkPlanListActivity.WorkPlanType workPlanType) {
        mTabLayout.setVisibility(View.VISIBLE);
        // Retains up to three pages on each side of the current one, so switching tabs does not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        // Counts from 1 up to getCount inclusive, so a count of 3 creates fragments 1, 2 and 3 in
        // tab order.
        for(int i = 1;i <= workPlanType.getCount(); i++){
            WorkPlanListFragment workPlanListFragment = WorkPlanListFragment.newInstance(WorkPlanListActivity.WorkPlanType.WORK_PLAN_APPLICATION,i);
            // Reads the logged-in user id from preferences, falling back to 0L. The cast needs the
            // stored value to be a Long.
            mScheduleUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
            // The false marks the id as a person, so every tab starts on the current user's own
            // data.
            workPlanListFragment.setmScheduleUserId(mScheduleUserId,false);
            mViewPagerFragments.add(workPlanListFragment);
        }
        // Tab titles come from Constants.TABLE_TRAVEL and pair with the fragments by position.
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), Arrays.asList(Constants.TABLE_TRAVEL),mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code titleClick uses to start the picker.
        if (requestCode == 161 && resultCode == Activity.RESULT_OK && data != null) {
            // In the person branch, one extra maps ids to names and another lists the chosen ids.
            // Only the first id is used, because the picker is started with single_user.
            if(data.hasExtra("extra.param.obj1.key")) {//判断 标头选择的是人的标示
                isOrg = false;
                HashMap<Long, String> mScheduleUser = (HashMap<Long, String>)data.getSerializableExtra("extra.param.obj1.key");
                List<Long> mSheduleUserIds = (List<Long>)data.getSerializableExtra("extra.param.obj.key");
                if(CollectionUtils.isNotEmpty(mSheduleUserIds)){

                    mScheduleUserId = mSheduleUserIds.get(0);
                    String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                    ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的日志"));
                }
            }else if(data.hasExtra("is_select_resout")) {

                // The organization branch reads the id and name from separate extras, and the id
                // defaults to 0.
                isOrg = true;
                mScheduleUserId = data.getLongExtra("resout_orgID", 0);
                String mScheduleUserName = data.getStringExtra("resout_orgName");
                ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的日志"));
            }
        }
        // Runs for every result, including a cancelled one, so each page always holds the current
        // id and flag. The cast expects every page to be a WorkPlanListFragment.
        for(int i = 0 ;i < mViewPagerFragments.size(); i++){
            WorkPlanListFragment workPlanListFragment = (WorkPlanListFragment) mViewPagerFragments.get(i);
            workPlanListFragment.setmScheduleUserId(mScheduleUserId,isOrg);

            // Request code 193 and a completed selection (161) reload the pages. Other results just
            // hand over the selection.
            if(requestCode == 193 || (requestCode == 161 && resultCode == Activity.RESULT_OK && data != null)){
                workPlanListFragment.refresh();
            }

        }
    }

    /**
     * For the application type, the title is the login user's name plus "的日志". A non-external user
     * gets a clickable title that reopens the picker; an external user gets plain text.
     */
    private void updateTitle(){
        switch (mWorkPlanType){
            case WORK_PLAN_TIMELINE:
                this.setText(R.string.is_workplan);
                break;
            case WORK_PLAN_APPLICATION:
                workPlanTitleName = UserHelper.getLoginUserName().concat("的日志");
                if(!PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))){
                    updateUIByPermission();
                }else{
                    this.setText(workPlanTitleName);
                }
                break;
        }
        this.setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void updateUIByPermission() {
        this.setText(workPlanTitleName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleClick();
            }
        });
    }

    /**
     * The permission sets for the logged-in user decide what the picker offers. User ids go in as
     * one comma-joined string, and org ids are copied into an ArrayList so they can go into the
     * intent as a Serializable.
     */
    private void titleClick() {
        Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
                Intent intent = new Intent(WorkPlanOtherActivity.this, SelectDGOUserActivity.class);
                intent.putExtra("user_id_can_view",
                        StringUtils.join(permissionUsers, ","));
                intent.putExtra("user_id_can_view_boolean", true);
                intent.putExtra("select_holder_layout",
                        1);
                intent.putExtra("single_user",
                        true);
                List<Long> orgIds = new ArrayList<>();
                orgIds.addAll(permissionOrgs);
                intent.putExtra("select_org_value",
                        (Serializable) orgIds);
                startActivityForResult(intent, 161);
    }
}
