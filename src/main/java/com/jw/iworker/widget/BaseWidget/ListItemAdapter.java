/*
 * A base ListView adapter that holds one list of items and answers count, item and id from it.
 * Every mutator changes the list and then calls flushAdapter, so a subclass that overrides
 * flushAdapter sees every data change in one place.
 */
package com.jw.iworker.widget.BaseWidget;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用 Adapter：持有一份数据列表，子类只需实现 getView。
 * 数据变动后统一经 {@link #flushAdapter()} 刷新，子类可覆盖它同步其它显示。
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<T>();

    public ListItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * 刷新列表
     */
    public void flushAdapter() {
        notifyDataSetChanged();
    }

    /**
     * 替换数据（持有传入的列表）并刷新
     */
    public void setList(List<T> list) {
        // Keeps a reference to the caller's list, so later changes the caller makes to it show
        // after the next flush. Null is replaced with an empty list, so the other mutators here
        // work without a null check.
        mList = list == null ? new ArrayList<T>() : list;
        flushAdapter();
    }

    /**
     * 追加数据并刷新
     */
    public void addList(List<T> list) {
        if (list != null) {
            // A null argument adds nothing but still refreshes.
            mList.addAll(list);
        }
        flushAdapter();
    }

    /**
     * 追加一项并刷新
     */
    public void addItem(T item) {
        mList.add(item);
        flushAdapter();
    }

    /**
     * 在 position 处插入一项并刷新
     */
    public void addItem(T item, int position) {
        // Passing a position outside 0..size throws from List.add. deleteItem, in contrast,
        // ignores an out-of-range position.
        mList.add(position, item);
        flushAdapter();
    }

    /**
     * 删除 position 处的一项并刷新
     */
    public void deleteItem(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
        flushAdapter();
    }

    /**
     * 清空并刷新
     */
    public void clearAll() {
        mList.clear();
        flushAdapter();
    }

    public List<T> getList() {
        return mList;
    }
}
