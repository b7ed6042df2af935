/*
 * Typed list holder shared by both sides of a linked two-list view: subclasses read mDataList, and
 * setListData swaps it in and refreshes.
 */
package com.jw.iworker.module.application.ui.view;

import com.jw.iworker.widget.pullRecycler.BaseListAdapter;

import java.util.List;

/**
 * 左右联动列表（DoubleRecyclerLinkageView）两侧共用的适配器基类，持有一侧的数据列表
 */
public abstract class BaseDoubleRecyclerLinkageAdapter<T> extends BaseListAdapter {

    protected List<T> mDataList;

    /**
     * 替换数据并刷新
     */
    public void setListData(List<T> list) {
        // The list is kept by reference, not copied.
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return mDataList;
    }
}
