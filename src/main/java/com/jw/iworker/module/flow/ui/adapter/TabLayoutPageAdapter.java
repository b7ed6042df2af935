/*
 * Serves fragments to a pager from a list given at construction, with tab titles from a parallel
 * list.
 */
package com.jw.iworker.module.flow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：页数按页面列表计算，标题按下标取，
 * 标题为空或不足时该页标题为空串。
 */
public class TabLayoutPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    /**
     * Kept by reference; getItem does no bounds or null check and relies on the pager asking only
     * for positions below getCount.
     */
    private List<? extends Fragment> mFragments;

    public TabLayoutPageAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles [A, B] and three fragments, position 2 gets "".
        if (mTitles != null && position < mTitles.size()) {
            return mTitles.get(position);
        }
        return "";
    }
}
