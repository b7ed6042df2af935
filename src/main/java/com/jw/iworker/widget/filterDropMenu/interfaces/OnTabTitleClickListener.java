/*
 * Callback for a tap on the tab title at a given position.
 */
package com.jw.iworker.widget.filterDropMenu.interfaces;

import android.view.View;

/**
 * 筛选菜单标签被点击
 */
public interface OnTabTitleClickListener {
    void onTabTitleClick(View view, int position);
}
