/*
 * Supplies, for each tab position of a filter drop-down menu, a title, a tab view, a drop-down
 * view and further layout and type settings.
 */
package com.jw.iworker.widget.filterDropMenu.adapter;

import android.view.View;

/**
 * 筛选下拉菜单的数据源：每个位置一个标签视图和一个下拉视图
 */
public interface IFilterMenuAdapter {

    int getCount();

    String getTitle(int position);

    View getTitleView(int position);

    View getDropView(int position);

    int getMarginBottom(int position);

    boolean dropViewAllowPop(int position);

    int getDropViewType(int position);
}
