package com.jw.iworker.module.homepage.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器，持有一份数据列表，子类只需实现 getView
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public ListItemAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 替换数据并刷新，null 按空列表处理
     */
    public void setList(List<T> list) {
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
