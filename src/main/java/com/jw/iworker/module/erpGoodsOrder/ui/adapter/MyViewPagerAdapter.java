/*
 * Serves a fixed list of ready-made Views as ViewPager pages, reusing each View rather than
 * inflating a new one, with optional titles.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成的 View 作为页面的 ViewPager 适配器; titles 可为 null
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mViews;
    private List<String> mTitles;

    public MyViewPagerAdapter(Context context, List<View> views, List<String> titles) {
        this.mContext = context;
        this.mViews = views;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a crash.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself as the page key, so an identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A View reused from an earlier attach may still have a parent, and addView throws if it
        // does, so the View is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 页面列表变化后 notifyDataSetChanged 会重建页面
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or too-short titles give a null title rather than an index error.
        if (mTitles != null && position < mTitles.size()) {
            return mTitles.get(position);
        }
        return null;
    }
}
