/*
 * Hosts a two-tab contract-signing report: the first tab is a fragment for report type 0 and the
 * second for type 1. Both fragments are built from the same organisation id and organisation type
 * taken from the launching intent. The title, the ids and the tab to open first all arrive as
 * extras under the public keys declared here. The fragment reuses the same key strings when a row
 * is tapped, opening a nested copy of this activity for that row. The title bar's right image
 * opens the new-bill template for contract bills.
 */
package com.jw.iworker.module.ppc.contract.view;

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

public class ContractSignReportActivity extends BaseActivity {

    private ContractSignReportFragment mMonthFragment;
    private ContractSignReportFragment mYearFragment;
    private List<BaseMvpFragment> mFragmentList;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabLayoutPageAdapter tabLayoutPageAdapter;
    private View mSearchLayout;
    /**
     * These are the extra keys, and ContractSignReportFragment passes the same literal strings
     * when it opens a drill-down copy of this activity.
     */
    public static final String TAB_TYPE="tab_type";
    public static final String REPORT_TITLE = "report_title";
    public static final String REPORT_ORG_ID = "report_org_id";
    public static final String ORG_TYPE = "org_type";


    @Override
    protected int getActivityTag() {
        return R.integer.ContractSignReportActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void initView() {
        mTabLayout = getViewById(R.id.tab_layout);
        mViewPager = getViewById(R.id.viewpager);
        mSearchLayout = getViewById(R.id.search);
        mSearchLayout.setVisibility(View.GONE);

        String title = "";
        long org_id = 0l;
        int tab_type = 0;
        int org_type = 1;
        Intent intent = getIntent();
        // Without a title extra the default report title string is used, and the defaults below
        // mean a bare launch shows org id 0 and org type 1 on the first tab.
        if (intent.hasExtra(REPORT_TITLE)) {
            title = intent.getStringExtra(REPORT_TITLE);
        } else {
            title = getString(R.string.contract_sign_report);
        }
        setText(title);
        org_id = intent.getLongExtra(REPORT_ORG_ID, 0);
        tab_type = intent.getIntExtra(TAB_TYPE, 0);
        org_type = intent.getIntExtra(ORG_TYPE, 1);
        mMonthFragment = ContractSignReportFragment.newInstance(org_id, 0, org_type);
        mYearFragment = ContractSignReportFragment.newInstance(org_id, 1, org_type);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mMonthFragment);
        mFragmentList.add(mYearFragment);

        List<String> tabTitles = new ArrayList<>();
        // Tab titles are matched to fragments by position, so the array's first entry labels the
        // type-0 fragment.
        tabTitles.addAll(Arrays.asList(Constants.TARGET_ACT_REPORT_TAB));

        tabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), tabTitles, mFragmentList);

        mViewPager.setAdapter(tabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(tabLayoutPageAdapter);

        // tab_type doubles as the page index, where 0 selects the first fragment and 1 the second.
        mViewPager.setCurrentItem(tab_type);
    }

    @Override
    protected void initEvent() {
        setLeftDefault();
        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsHelper.jumpToolsNewTemplate(activity, ErpCommonEnum.BillType.BILL_CONTRACT.getObject_key());
            }
        });
    }

    @Override
    protected void initData() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
