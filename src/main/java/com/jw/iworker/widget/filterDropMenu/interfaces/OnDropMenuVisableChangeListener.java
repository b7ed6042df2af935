/*
 * Callback for when the drop-down view at a tab position is shown or hidden.
 */
package com.jw.iworker.widget.filterDropMenu.interfaces;

import android.view.View;

/**
 * 下拉菜单显示/隐藏
 */
public interface OnDropMenuVisableChangeListener {
    void onDropMenuShow(View view, int position);

    void onDropMenuHide(View view, int position);
}
