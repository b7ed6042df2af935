/*
 * Hosts the dashboard as five tabbed fragment pages, one for each date_type value from 1 to 5, all
 * sharing the id and id_type from the launching intent. initView builds each DashBoardAllFragment
 * with a serialized ErpReportModel argument and hands the list to a TabLayoutFragmentAdapter whose
 * tab titles come from Constants.mFragmentTitle. It then opens the page matching the intent's
 * date_type. Fragments report titles back through onUpdateTitle.
 */
package com.jw.iworker.module.erpSystem.dashBoard.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.adapter.TabLayoutFragmentAdapter;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpReportModel;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpStatisticsCommonInfo;
import com.jw.iworker.widget.logWidget.LogViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 看板详情页面
 *
 */
public class DashBoardActivity extends BaseActivity implements DashBoardAllFragment.OnUpdateTitleListener {
	private TabLayout mTabLayout;
	private TabLayoutFragmentAdapter mTabLayoutPageAdapter;
	private LogViewPager mViewPager;
	private List<BaseAllFragment> mViewPagerFragments = new ArrayList<>();
	private String mTitle;

	@Override
	protected int getActivityTag() {
		return R.integer.DashBoardActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.dash_board_activity;
	}

	@Override
	protected void initView() {
		int id = getIntent().getIntExtra("id", 0);//具体哪一个id
		int typeId = getIntent().getIntExtra("id_type", 0);
		int dateType = getIntent().getIntExtra("date_type", 0);//默认跳转到哪一个界面
		// With neither id nor id_type given, the generic dashboard title is shown; otherwise the
		// title is left for a fragment to supply through onUpdateTitle.
		if (id == 0 && typeId == 0) {
			setText(R.string.erp_dash_board);
		}
		// The loop index becomes the page's date_type, so page position p holds date_type p+1.
		for (int i = 1; i <= 5; i++) {
			ErpStatisticsCommonInfo commonInfo=new ErpStatisticsCommonInfo();
			commonInfo.setDate_type(i);
			commonInfo.setId(id);
			commonInfo.setId_type(typeId);
			ErpReportModel erpReportModel = new ErpReportModel();
			erpReportModel.setCommonInfo(commonInfo);
			DashBoardAllFragment fragment = new DashBoardAllFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("report_model_info", erpReportModel);
			fragment.setArguments(bundle);
			fragment.enableLazyLoad();
			// Every page gets this activity as its title listener, so whichever page reports first
			// sets the title.
			fragment.setUpdateTitleCallback(this);
			mViewPagerFragments.add(fragment);
		}
		mViewPager = (LogViewPager) findViewById(R.id.viewpager);
		mViewPager.setNoScroll(true);
		mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
		mTabLayoutPageAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(),Arrays.asList(Constants.mFragmentTitle), mViewPagerFragments);
		mViewPager.setAdapter(mTabLayoutPageAdapter);
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
		// A date_type of 0, the default when the extra is absent, leaves the first page selected;
		// for example, date_type 3 selects position 2, the page built with date_type 3.
		if (dateType>0){
			mViewPager.setCurrentItem(dateType-1);
		}
	}

	@Override
	protected void initEvent() {
		setLeftDefault();
	}


	@Override
	protected void initData() {

	}

	@Override
	public void onUpdateTitle(String title) {
		// Only the first non-null title is kept, so later reports from other pages do not change
		// it; a null title leaves mTitle null and lets the next call try again.
		if (mTitle == null) {
			mTitle = title;
			setText(mTitle);
		}
	}


}
