/*
 * Item click callback that passes only the adapter position.
 */
package com.jw.iworker.commons;

/**
 * RecyclerView条目点击
 */
public interface RecyclerItemClick {
    void onItemClick(int position);
}
