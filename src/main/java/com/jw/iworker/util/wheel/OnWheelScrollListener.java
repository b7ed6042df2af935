/*
 * Callback from JW_WheelView once a touch gesture's scrolling and snapping have ended, passing the
 * wheel so its current item can be read.
 */
package com.jw.iworker.util.wheel;

/**
 * 滚轮停止滚动
 */
public interface OnWheelScrollListener {
    void onScrollingFinished(JW_WheelView wheel);
}
