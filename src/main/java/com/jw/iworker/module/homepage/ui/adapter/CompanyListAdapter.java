/*
 * Binds MyCompany rows to company_list_item through a CompanyViewHolder, and ticks the row whose
 * id matches the company id stored in preferences. getDataWithPosition gives bounds-checked access
 * to a row's company.
 */
package com.jw.iworker.module.homepage.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.util.PreferencesUtils;

/**
 * 我的单位列表：单位头像、名称、简介，当前正在使用的单位打勾
 */
public class CompanyListAdapter extends BaseRecyclerViewAdapter<MyCompany> {

    public CompanyListAdapter() {
        super();
    }

    @Override
    protected int getViewResId() {
        return R.layout.company_list_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new CompanyViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        MyCompany company = mData.get(position);
        // Loaded through the application context, with a portrait placeholder shown until the
        // image arrives.
        Glide.with(IworkerApplication.getContext()).load(company.getAvatar())
                .centerCrop()
                .placeholder(R.mipmap.icon_jw_portrait)
                .crossFade()
                .into(viewHolder.avatarIv);
        viewHolder.nameTv.setText(company.getName());
        // A null description is shown as empty text.
        viewHolder.descriptionTv.setText(company.getDescription() == null ? "" : company.getDescription());
        // Read again on every bind, so after the stored company changes, refreshing the adapter
        // moves the tick. The cast relies on the stored value being a Long, and the 0L default
        // keeps that type when nothing is stored.
        long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        // With nothing stored, only a company whose id is 0 would be ticked.
        viewHolder.currentIv.setVisibility(companyId == company.getId() ? View.VISIBLE : View.GONE);
    }

    /**
     * 位置越界或无数据时返回 null
     */
    public MyCompany getDataWithPosition(int position) {
        // For example, with 3 items, position -1 or 3 returns null, and so does any position while
        // mData is null.
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    class CompanyViewHolder extends BaseViewHolder {
        ImageView avatarIv;
        TextView nameTv;
        TextView descriptionTv;
        ImageView currentIv;

        /**
         * Looks up the four views once per item view, so rebinding skips findViewById.
         */
        CompanyViewHolder(View itemView) {
            super(itemView);
            avatarIv = (ImageView) itemView.findViewById(R.id.company_avatar_iv);
            nameTv = (TextView) itemView.findViewById(R.id.company_name_tv);
            descriptionTv = (TextView) itemView.findViewById(R.id.company_description_tv);
            currentIv = (ImageView) itemView.findViewById(R.id.company_current_iv);
        }
    }
}
