/*
 * Implements part of IFilterMenuAdapter by keeping the tab titles in an array and supplying
 * defaults: every panel may pop, and margin and view type are 0. The tab count is the title count,
 * so subclasses must return a title view and a non-null drop view for each title.
 */
package com.jw.iworker.widget.filterDropMenu.adapter;

import android.content.Context;
import android.view.View;

import com.jw.iworker.widget.filterDropMenu.interfaces.OnFilterDoneListener;
import com.jw.iworker.widget.filterDropMenu.interfaces.OnTabTitleClickListener;

import java.util.List;

public abstract class BaseFilterMenuAdapter implements IFilterMenuAdapter {
    protected Context mContext;
    protected String[] mTitles;

    public BaseFilterMenuAdapter(Context context, String[] mTitles) {
        this.mContext = context;
        this.mTitles = mTitles;
    }

    public BaseFilterMenuAdapter(Context context, List<String> data) {
        this.mContext = context;
        if (data != null) {
            // A null list leaves mTitles null, which getCount reports as zero tabs.
            mTitles = data.toArray(new String[]{});
        }
    }

    @Override
    public int getCount() {
        return mTitles != null ?mTitles.length: 0;
    }

    @Override
    public String getTitle(int position) {
        // The empty string is returned only when there are no titles; an out-of-range position on
        // a real array throws.
        return mTitles != null ?mTitles[position] :"";
    }

    @Override
    public int getMarginBottom(int position) {
        return 0;
    }

    @Override
    public boolean dropViewAllowPop(int position) {
        return true;
    }

    @Override
    public int getDropViewType(int position) {
        return 0;
    }



    protected OnFilterDoneListener mFilterDoneListener;
    public void setOnFilterDoneListener(OnFilterDoneListener filterDoneListener) {
        mFilterDoneListener = filterDoneListener;
    }
    protected OnTabTitleClickListener mTabTitleClickListener;

    @Override
    public abstract View getDropView(int position);

    @Override
    public abstract View getTitleView(int position);

}
