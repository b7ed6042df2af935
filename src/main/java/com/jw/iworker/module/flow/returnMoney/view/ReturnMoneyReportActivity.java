/*
 * Hosts a month and a year return-money report fragment in a tab pager, set up from intent extras.
 * The extras are a title (default: the report string), an organisation id (default 0), the initial
 * tab (default 0) and an org type (default 1). The search bar from the shared tab layout is
 * hidden, and a create button opens a new actual-returned-money template.
 */
package com.jw.iworker.module.flow.returnMoney.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseMvpFragment;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReturnMoneyReportActivity extends BaseActivity {

    /**
     * Intent extra keys callers use to set the title, organisation, initial tab and org type.
     */
    public final static String REPORT_TITLE = "report_title";
    public final static String REPORT_ORG_ID = "report_org_id";
    public final static String TAB_TYPE = "tab_type";
    public final static String ORG_TYPE = "org_type";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mSearchLayout;
    private TabLayoutPageAdapter tabLayoutPageAdapter;
    private List<BaseMvpFragment> mFragmentList;
    private ReturnMoneyReportFragment mMonthFragment;
    private ReturnMoneyReportFragment mYearFragment;


    @Override
    protected int getActivityTag() {
        return R.integer.ReturnMoneyReportActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) getViewById(R.id.tab_layout);
        mViewPager = (ViewPager) getViewById(R.id.viewpager);
        mSearchLayout = getViewById(R.id.search);
        mSearchLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        String title;
        if (intent.hasExtra(REPORT_TITLE)) {
            title = intent.getStringExtra(REPORT_TITLE);
        } else {
            title = getString(R.string.return_money_report);
        }
        setText(title);
        long orgId = intent.getLongExtra(REPORT_ORG_ID, 0);
        int tabType = intent.getIntExtra(TAB_TYPE, 0);
        int orgType = intent.getIntExtra(ORG_TYPE, 1);
        // 0: month tab, 1: year tab
        mMonthFragment = ReturnMoneyReportFragment.newInstance(orgId, 0, orgType);
        // Fragment order in the list sets the page order: index 0 is the month report and index 1
        // is the year report.
        mYearFragment = ReturnMoneyReportFragment.newInstance(orgId, 1, orgType);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mMonthFragment);
        mFragmentList.add(mYearFragment);
        List<String> titles = new ArrayList<>();
        // Tab titles come from a constant array and pair with the fragments by position.
        titles.addAll(Arrays.asList(Constants.TARGET_ACT_REPORT_TAB));
        tabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), titles, mFragmentList);
        mViewPager.setAdapter(tabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(tabLayoutPageAdapter);
        // Selects the initial tab, so a tabType of 1 opens on the year report.
        mViewPager.setCurrentItem(tabType);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsHelper.jumpToolsNewTemplate(activity, ErpCommonEnum.BillType.BILL_ACTUAL_RETURNED_MONEY.getObject_key());
            }
        });
    }

}
