/*
 * Hosts five lazily enabled MemberDashBoardFragment pages in a view pager linked to a tab bar, one
 * page for each date type from 1 to 5. All pages share the id and id_type from the launching
 * intent. Each fragment gets a MemberReportModel in its arguments under "report_model_info" and
 * reports titles back through onUpdateTitle. The intent's date_type chooses which tab is selected
 * first.
 */
package com.jw.iworker.module.member.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.adapter.TabLayoutFragmentAdapter;
import com.jw.iworker.module.member.model.dashboard.MemberDashBoardCommonModel;
import com.jw.iworker.module.member.model.dashboard.MemberReportModel;
import com.jw.iworker.module.member.ui.fragment.MemberDashBoardFragment;
import com.jw.iworker.widget.logWidget.LogViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemberDashBoardActivity extends BaseActivity implements MemberDashBoardFragment.OnUpdateTitleListener {

    private List<BaseAllFragment> mViewPagerFragments = new ArrayList<>();
    private LogViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabLayoutFragmentAdapter mTabLayoutPageAdapter;
    private String mTitle;

    @Override
    protected int getActivityTag() {
        return R.integer.MemberBoardDashActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dash_board_activity;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        long id = getIntent().getLongExtra("id", 0);
        int typeId = getIntent().getIntExtra("id_type", 0);
        int dateType = getIntent().getIntExtra("date_type", 0);
        // When both id and id_type are 0, a generic title is set. Otherwise the title waits for a
        // fragment to supply one through onUpdateTitle.
        if (id == 0 && typeId == 0) {
            setText("会员仪表盘");
        }
        // Date types 1 to 5 map to pager indices 0 to 4 in adding order, which is why the initial
        // selection below subtracts one. The tab titles come from Constants.mFragmentTitle,
        // matched to the pages by index.
        for (int dateTypeIndex = 1; dateTypeIndex <= 5; dateTypeIndex++) {
            MemberDashBoardCommonModel commonInfo = new MemberDashBoardCommonModel();
            commonInfo.setId_type(typeId);
            commonInfo.setId(id);
            commonInfo.setDate_type(dateTypeIndex);
            MemberReportModel memberReportModel = new MemberReportModel();
            memberReportModel.setCommonInfo(commonInfo);
            MemberDashBoardFragment fragment = new MemberDashBoardFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("report_model_info", memberReportModel);
            fragment.setArguments(bundle);
            fragment.enableLazyLoad();
            // Every page reports titles to this activity, so onUpdateTitle decides which title is
            // kept.
            fragment.setUpdateTitleCallback(this);
            mViewPagerFragments.add(fragment);
        }
        mViewPager = (LogViewPager)findViewById(R.id.viewpager);
        mViewPager.setNoScroll(true);
        mTabLayout = (TabLayout)findViewById(R.id.tab_layout);
        mTabLayoutPageAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), Arrays.asList(Constants.mFragmentTitle), mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
        // A date_type of 0 leaves the pager on its first page, and this is also the value when the
        // extra is missing. For example, date_type 3 selects index 2.
        if (dateType > 0) {
            mViewPager.setCurrentItem(dateType - 1);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onUpdateTitle(String title) {
        // Only the first non-empty title is applied. Once mTitle is set, later reports from other
        // pages are ignored, so the header stays the same when tabs change.
        if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
            setText(title);
            mTitle = title;
        }
    }

}
