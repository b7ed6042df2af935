/*
 * Generic in T, so the callback gets the concrete scroll view type without a cast.
 */
package com.jw.iworker.module.resourceManage.listener;

/**
 * 滚动视图的滚动位置变化回调
 */
public interface ScrollViewListener<T> {

    void onScrollChanged(T scrollView, int x, int y, int oldx, int oldy);
}
