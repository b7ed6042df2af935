/*
 * Feeds a ViewPager with fragments and tab titles from two caller-owned lists, matched by
 * position.
 */
package com.jw.iworker.module.erpSystem.dashBoard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器: 标题与页面按下标一一对应
 */
public class TabLayoutFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<? extends Fragment> fragments;

    public TabLayoutFragmentAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        // Both lists are kept by reference, not copied.
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragments, and a missing title shows as an empty
        // string; for example, three fragments with two titles give an empty third tab.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }
}
