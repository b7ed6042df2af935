/*
 * Hosts the printer settings as two swipeable tabs, USB and serial, using a ViewPager linked to a
 * TabLayout. initView builds the page fragments, wraps them with fixed tab titles in an adapter on
 * the child fragment manager, and binds the tabs to the pager. Tab order follows the list order
 * from getFragments.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting.print;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.adapter.TabLayoutFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 打印机设置
 */
public class PrinterSettingFragment extends BaseAllFragment implements ViewPager.OnPageChangeListener{
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabLayoutFragmentAdapter mTabLayoutPageAdapter;
    protected List<BaseAllFragment> mViewPagerFragments;
    private PrintUsbSettingFragment printUsbSettingFragment;
    private PrintSerialSettingFragment printSerialSettingFragment;


    /**
     * 绘制界面统一接口
     *
     * @param view 当前view
     */
    @Override
    protected void initView(View view) {
        mTabLayout = (TabLayout)findViewById(R.id.cashier_setting_tab_tablayout);
        mViewPager = (ViewPager)findViewById(R.id.cashier_setting_tab_vp);
        mViewPagerFragments = getFragments();
        FragmentManager supportFragmentManager = getChildFragmentManager();
        // The titles are matched to pages by position, so " USB " labels page 0 and " 串口 " labels
        // page 1, following the list from getFragments.
        mTabLayoutPageAdapter = new TabLayoutFragmentAdapter(supportFragmentManager, Arrays.asList(new String[]{" USB "," 串口 "}), mViewPagerFragments);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.homepage_new_text_color), getResources().getColor(R.color.colorPrimary));
        mTabLayout.setBackgroundColor(Color.TRANSPARENT);
        mViewPager.addOnPageChangeListener( this);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
    }
    /**
     * Creates both pages and enables lazy loading on each. The list order (USB first, then serial)
     * is the tab order.
     */
    private List<BaseAllFragment> getFragments(){
        printUsbSettingFragment = new PrintUsbSettingFragment();
        printSerialSettingFragment = new PrintSerialSettingFragment();
        printUsbSettingFragment.enableLazyLoad();
        printSerialSettingFragment.enableLazyLoad();
        ArrayList<BaseAllFragment> list = new ArrayList<>();
        list.add(printUsbSettingFragment);
        list.add(printSerialSettingFragment);
        return list;
    }

    /**
     * 初始化界面绑定数据统一接口
     */
    @Override
    public void initData() {

    }

    @Override
    protected int getFragmentTag() {
        return R.integer.PrinterSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_printer_setting;
    }

    /**
     * The page-change callbacks registered in initView are empty, so switching tabs does nothing
     * extra here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
