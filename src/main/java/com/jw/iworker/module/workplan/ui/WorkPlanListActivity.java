/*
 * Hosts work-plan list fragments in a ViewPager, in one of two modes chosen by the WorkPlanType
 * intent extra. Timeline mode shows a single fragment with the tabs hidden, adds a filter button,
 * and makes the title open WorkPlanOtherActivity in application mode. Application mode builds one
 * tabbed fragment per page count, each starting with the logged-in user's id. Users with enough
 * permissions can tap the title to pick another user or organization, request 161.
 * onActivityResult passes the chosen id and org flag to every fragment, and refreshes them after a
 * completed pick or a return from the create screen, request 193.
 */
package com.jw.iworker.module.workplan.ui;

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

public class WorkPlanListActivity extends BaseActivity {

    public static final String WORK_PLAN_TYPE_KEY = "work_plan_type_key";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private TabLayoutPageAdapter mTabLayoutPageAdapter;
    private List<BaseFragment> mViewPagerFragments = new ArrayList<>();

    /**
     * Timeline mode is used when the intent carries no type extra.
     */
    private WorkPlanType mWorkPlanType = WorkPlanType.WORK_PLAN_TIMELINE;

    private View mSearchView;
    /**
     * Set to true when the picker returned an organization and false when it returned a user, then
     * passed to each fragment together with mScheduleUserId.
     */
    private boolean isOrg = false;
    /**
     * Starts at -1. In application mode it becomes the stored login user id, and a completed pick
     * replaces it.
     */
    long mScheduleUserId = -1;
    String workPlanTitleName;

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
        if (intent != null && intent.hasExtra(WORK_PLAN_TYPE_KEY)) {
            // The extra must be a WorkPlanType; the cast would fail on any other serializable
            // value.
            mWorkPlanType = (WorkPlanType) intent.getSerializableExtra(WORK_PLAN_TYPE_KEY);
        }
        if (mWorkPlanType == WorkPlanType.WORK_PLAN_TIMELINE) {
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterActivity.goToFilterActivity(WorkPlanListActivity.this,"workplan");
                }
            });
        }

        // updateUI runs before updateTitle, so the title and buttons set in updateTitle come after
        // the fragments and pager are built.
        updateUI(mWorkPlanType);
        updateTitle();
    }

    @Override
    protected void initData() {

    }

    private void updateUI(WorkPlanType workPlanType) {
        if (workPlanType != null) {
            switch (workPlanType) {
                case WORK_PLAN_TIMELINE:
                    updateTimeLineUI(workPlanType);
                    setText(workPlanTitleName, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WorkPlanListActivity.this, WorkPlanOtherActivity.class);
                            intent.putExtra(WORK_PLAN_TYPE_KEY, WorkPlanType.WORK_PLAN_APPLICATION);
                            startActivity(intent);
                        }
                    });
                    break;
                case WORK_PLAN_APPLICATION:
                    updateAppWorkPlanUI(workPlanType);
                    break;
            }
        }
    }

    private void updateTimeLineUI(WorkPlanType workPlanType) {
        mTabLayout.setVisibility(View.GONE);
        // Timeline mode creates a single fragment with -1 as its second argument, where
        // application mode passes the page number.
        WorkPlanListFragment workPlanListFragment = WorkPlanListFragment.newInstance(workPlanType, -1);
        mViewPagerFragments.add(workPlanListFragment);
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), null, mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
    }

    private void updateAppWorkPlanUI(WorkPlanType workPlanType) {
        mTabLayout.setVisibility(View.VISIBLE);
        // With three pages, an offscreen limit of 3 keeps every page's fragment alive while
        // swiping.
        mViewPager.setOffscreenPageLimit(3);
        // Page numbers run from 1 to getCount, which gives 1, 2 and 3 for WORK_PLAN_APPLICATION.
        for (int i = 1; i <= workPlanType.getCount(); i++) {
            WorkPlanListFragment workPlanListFragment = WorkPlanListFragment.newInstance(workPlanType, i);
            // Reads the stored login user id, which is 0 when none is stored, and gives each page
            // that id with the org flag false.
            mScheduleUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
            workPlanListFragment.setmScheduleUserId(mScheduleUserId, false);
            mViewPagerFragments.add(workPlanListFragment);
        }
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(),
                Arrays.asList(Constants.TABLE_TRAVEL), mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code used to start SelectDGOUserActivity in updateUIByPermission.
        if (requestCode == 161 && resultCode == RESULT_OK && data != null) {
            // In a user pick, the first selected id is used and its name is looked up in the
            // returned id-to-name map to build the title.
            if (data.hasExtra("extra.param.obj1.key")) {
                isOrg = false;
                HashMap<Long, String> mScheduleUser = (HashMap<Long, String>) data.getSerializableExtra("extra.param.obj1.key");
                List<Long> mSheduleUserIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                if (CollectionUtils.isNotEmpty(mSheduleUserIds)) {
                    mScheduleUserId = mSheduleUserIds.get(0);
                    String mScheduleUserName = mScheduleUser.get(mScheduleUserId);
                    ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的日志"));
                }
            } else if (data.hasExtra("is_select_resout")) {
                // In an organization pick, the org id defaults to 0 when the extra is absent, and
                // the returned org name builds the title.
                isOrg = true;
                mScheduleUserId = data.getLongExtra("resout_orgID", 0);
                String mScheduleUserName = data.getStringExtra("resout_orgName");
                ((TextView) findViewById(R.id.title_tv)).setText(mScheduleUserName.concat("的日志"));
            }
        }
        // Runs for every request and result code, cancelled ones included, pushing the current id
        // and isOrg to all pages. A return from the create screen (193) or a completed pick (161)
        // forces a refresh. The cast holds because only WorkPlanListFragment instances are added.
        for (int i = 0; i < mViewPagerFragments.size(); i++) {
            WorkPlanListFragment workPlanListFragment = (WorkPlanListFragment) mViewPagerFragments.get(i);
            workPlanListFragment.setmScheduleUserId(mScheduleUserId, isOrg);
            if (requestCode == 193 || (requestCode == 161 && resultCode == RESULT_OK && data != null)) {
                workPlanListFragment.refresh();
            }
        }
    }

    /**
     * Timeline mode uses a fixed string title. Application mode builds the title from the login
     * user's name, and for non-external users it goes through the permission check. Both modes get
     * a back button and a create button that uses request code 193.
     */
    private void updateTitle() {
        switch (mWorkPlanType) {
            case WORK_PLAN_TIMELINE:
                setText(R.string.is_workplan);
                break;
            case WORK_PLAN_APPLICATION:
                workPlanTitleName = UserHelper.getLoginUserName().concat("的日志");
                // External users get a plain title with no picker.
                if (!PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L))) {
                    updateUIByPermission();
                } else {
                    setText(workPlanTitleName);
                }
                break;
        }
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkPlanListActivity.this.finish();
            }
        });

        setRightImageRes(R.drawable.ttitle_create_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lIntent = new Intent(WorkPlanListActivity.this, CreateWorkPlanActivity.class);
                WorkPlanListActivity.this.startActivityForResult(lIntent, 193);
            }
        });
    }


    /**
     * 功能: 判断两个人的日志时候有权限查这个人的日志
     */
    private void updateUIByPermission() {
        // Both sets are looked up for the stored login user id.
        final Set<Long> permissionUsers = PermissionUtils.getPermissionUsers((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        final Set<Long> permissionOrgs = PermissionUtils.getPermissionOrgs((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        // The title opens the picker only when more than one user or at least one organization is
        // permitted; otherwise it is plain text.
        if (permissionUsers.size() <= 1 && permissionOrgs.size() <= 0) {
            setText(workPlanTitleName);
        } else {
            setText(workPlanTitleName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WorkPlanListActivity.this, SelectDGOUserActivity.class);
                    // The permitted user ids are passed to the picker as one comma-separated
                    // string.
                    intent.putExtra("user_id_can_view", StringUtils.join(permissionUsers, ","));
                    intent.putExtra("user_id_can_view_boolean", true);
                    intent.putExtra("select_holder_layout", 1);
                    intent.putExtra("single_user", true);
                    // The organization set is copied into an ArrayList so it can be passed as a
                    // Serializable extra.
                    List<Long> orgIds = new ArrayList<Long>();
                    orgIds.addAll(permissionOrgs);
                    intent.putExtra("select_org_value", (Serializable) orgIds);
                    startActivityForResult(intent,
                            161);
                }
            });
        }

    }

    /**
     * Each mode carries its page count: 1 for the timeline and 3 for the application view.
     * getCount is only read by the application-mode loop.
     */
    public enum WorkPlanType {
        WORK_PLAN_TIMELINE(1),
        WORK_PLAN_APPLICATION(3);
        private int fragmentCount;

        WorkPlanType(int fragmentCount) {
            this.fragmentCount = fragmentCount;
        }

        public int getCount() {
            return fragmentCount;
        }
    }
}
