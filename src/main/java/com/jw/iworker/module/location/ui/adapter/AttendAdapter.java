/*
 * Abstract base for attendance list adapters. It owns the shared listData that subclasses read
 * when binding rows, and it supplies the row count, a bounded item lookup and replace-or-append
 * loading, with each load ending in notifyDataSetChanged.
 */
package com.jw.iworker.module.location.ui.adapter;

import android.content.Context;

import com.jw.iworker.widget.pullRecycler.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AttendAdapter<T> extends BaseListAdapter {

    protected Context mContext;
    protected ArrayList<T> listData = new ArrayList<>();

    public AttendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected int getDataCount() {
        return listData.size();
    }

    public T getItemAtPosition(int position) {
        // Gives null rather than throwing for a position at or past the end; with 3 rows, position
        // 3 returns null.
        if (listData.size() > 0 && listData.size() > position) {
            return listData.get(position);
        } else {
            return null;
        }
    }

    public List<T> getAdapterData() {
        return listData;
    }

    /**
     * With isMore true, the rows are appended, so a page of 5 after 10 rows gives 15. Otherwise
     * they replace the list. A null page counts as empty, so a null refresh clears the list.
     */
    public void setData(List<T> data, boolean isMore) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (isMore) {
            listData.addAll(data);
        } else {
            listData.clear();
            listData.addAll(data);
        }
        notifyDataSetChanged();
    }
}
