/*
 * Adds search filtering and selection marks to the user list. mAllData keeps the full list while
 * the inherited mData holds what is shown, and applyFilter rebuilds mData from mAllData whenever
 * the data or the filter text changes. getView lets the parent draw the row, then shows the check
 * mark when the row's id appears in mSelectUsers.
 */
package com.jw.iworker.module.publicModule.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.addressList.adapter.UserItemAdapter;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人列表：按搜索文字（姓名或拼音）过滤，已选中的成员显示勾选标记
 */
public class SelectPeopleAdapter extends UserItemAdapter {

    private List<MyUser> mAllData = new ArrayList<>();
    private List<MyUser> mSelectUsers = new ArrayList<>();
    private String mFilter = "";

    public SelectPeopleAdapter(Context context, List<MyUser> data) {
        super(context, data);
        mAllData = mData;
    }

    @Override
    public void setData(List<MyUser> data) {
        // mAllData must be taken from the freshly set mData before applyFilter runs, since the
        // filter replaces mData with a subset and the full list would otherwise be lost.
        super.setData(data);
        mAllData = mData;
        applyFilter();
    }

    public void setFilter(String filter) {
        this.mFilter = filter == null ? "" : filter.trim();
        applyFilter();
    }

    public void setDataSelect(List<MyUser> selectUsers) {
        this.mSelectUsers = selectUsers == null ? new ArrayList<MyUser>() : selectUsers;
        notifyDataSetChanged();
    }

    /**
     * Only reassigns mData and never notifies, so setFilter leaves the refresh to the caller.
     * Example: filter " Li " is trimmed and lowercased to "li", and keeps a user whose name or
     * pinyin contains "li" in any case.
     */
    private void applyFilter() {
        if (mAllData == null) {
            return;
        }
        if (StringUtils.isBlank(mFilter)) {
            mData = mAllData;
            return;
        }
        String key = mFilter.toLowerCase();
        List<MyUser> result = new ArrayList<>();
        for (MyUser user : mAllData) {
            String name = user.getName() == null ? "" : user.getName();
            if (name.toLowerCase().contains(key)
                    || StringUtils.getChinesModel(name).getPinyin().toLowerCase().contains(key)) {
                result.add(user);
            }
        }
        mData = result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        MyUser user = mData.get(position);
        boolean selected = false;
        for (MyUser select : mSelectUsers) {
            if (select.getId() == user.getId()) {
                selected = true;
                break;
            }
        }
        view.findViewById(R.id.company_user_check_mark_iv).setVisibility(selected ? View.VISIBLE : View.GONE);
        return view;
    }
}
