/*
 * Callback carrying the value chosen in a tab's drop-down view.
 */
package com.jw.iworker.widget.filterDropMenu.interfaces;

import android.view.View;

/**
 * 下拉菜单中的筛选完成，value 为筛选结果
 */
public interface OnFilterDoneListener {
    void onFilterDone(View view, int position, Object value);
}
