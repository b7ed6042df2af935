/*
 * Data source that JW_WheelView reads by index for the item count and each item's text.
 */
package com.jw.iworker.util.wheel;

/**
 * 滚轮的数据
 */
public interface JW_WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    /**
     * 最长条目的长度，用于计算宽度
     */
    int getMaximumLength();
}
