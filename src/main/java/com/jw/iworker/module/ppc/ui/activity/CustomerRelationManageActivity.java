/*
 * Main customer screen: three counters for customers the user manages, can view and follows, above
 * three tabs of fragments for the week, month and year periods. initView builds the views and
 * fragments, initEvent binds the create button and the counters to customer lists, and
 * showNetToView is public so the counts can be pushed in from outside the activity. On every
 * resume after the first, the visible tab is asked to reload its counts from the network.
 */
package com.jw.iworker.module.ppc.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;
import com.jw.iworker.module.ppc.bean.CustomerNumberBean;
import com.jw.iworker.module.ppc.ui.fragment.CustomerDirectoryFragment;
import com.jw.iworker.widget.AttributeValuesLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerRelationManageActivity extends BaseActivity {

    /**
     * Period choices; each constant carries the string sent as time_type, for example
     * WEEK_DIRECTORY sends "week".
     */
    public enum DirectoryDate {
        WEEK_DIRECTORY("week"),
        MONTH_DIRECTORY("month"),
        YEAR_DIRECTORY("year");

        private String time_type;
        DirectoryDate(String time_type){
            this.time_type = time_type;
        }

        public String getTime_type() {
            return time_type;
        }
    }

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private AttributeValuesLayout mResponsibleView;
    private AttributeValuesLayout mCanView;
    private AttributeValuesLayout mFocusView;


    private TabLayoutPageAdapter mTabLayoutPageAdapter;
    /**
     * Order matters: the index of each fragment must match the tab title at the same index in
     * Constants.TABLE_CUSTOMER and the ViewPager's current item.
     */
    private List<CustomerDirectoryFragment> mViewPagerFragments = new ArrayList<>();

    /**
     * Lets onResume skip the reload on the first resume, since the screen has just been built.
     */
    private boolean isFirstRequest = true;


    @Override
    protected int getLayoutResId() {
        return R.layout.customer_main_layout;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        setText(R.string.app_name_customer);

        mResponsibleView = (AttributeValuesLayout) findViewById(R.id.responsible_layout);
        mCanView = (AttributeValuesLayout) findViewById(R.id.can_view_layout);
        mFocusView = (AttributeValuesLayout) findViewById(R.id.focus_layout);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.no_read_text_color), getResources().getColor(R.color.colorPrimary));

        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        initFragment();
    }

    @Override
    protected void initEvent() {
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerRelationManageActivity.this, NewCreateCustomerActivity.class);
                startActivity(intent);
            }
        });
        // Each counter opens the customer list filtered by its own type: manager, can view or
        // attended.
        mResponsibleView.jumpCustomerListActivity(CustomerListActivity.Menagement_type.MANAGER);
        mCanView.jumpCustomerListActivity(CustomerListActivity.Menagement_type.CAN_VIEW);
        mFocusView.jumpCustomerListActivity(CustomerListActivity.Menagement_type.ATTEND);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstRequest){
            isFirstRequest = false;
        }else {
            // Only the fragment on the selected tab refreshes, looked up by the pager's current
            // index.
            mViewPagerFragments.get(mViewPager.getCurrentItem()).getTitleValueForNet();
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CustomerRelationManageActivity;
    }

    private CustomerDirectoryFragment customerWeekDirectoryFragment;
    private CustomerDirectoryFragment customerMonthDirectoryFragment;
    private CustomerDirectoryFragment customerYearDirectoryFragment;
    private void initFragment(){
        customerWeekDirectoryFragment = CustomerDirectoryFragment.getInstance(DirectoryDate.WEEK_DIRECTORY, "week");
        customerMonthDirectoryFragment = CustomerDirectoryFragment.getInstance(DirectoryDate.MONTH_DIRECTORY, "month");
        customerYearDirectoryFragment = CustomerDirectoryFragment.getInstance(DirectoryDate.YEAR_DIRECTORY, "year");
        mViewPagerFragments.add(customerWeekDirectoryFragment);
        mViewPagerFragments.add(customerMonthDirectoryFragment);
        mViewPagerFragments.add(customerYearDirectoryFragment);
        // A limit of 3 with three pages keeps every fragment alive when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), Arrays.asList(Constants.TABLE_CUSTOMER), mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The tabs take their titles from the adapter after being linked to the pager.
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
    }


    /**
     * A null bean leaves the counters unchanged. The follow count fills the can-view counter and
     * the attention count fills the focus counter.
     */
    public void showNetToView(CustomerNumberBean customerNumberBean){
        if (customerNumberBean != null){
            mResponsibleView.setAttributeValue(customerNumberBean.getManager_count());
            mCanView.setAttributeValue(customerNumberBean.getFollow_count());
            mFocusView.setAttributeValue(customerNumberBean.getAttention_count());
        }
    }

}
