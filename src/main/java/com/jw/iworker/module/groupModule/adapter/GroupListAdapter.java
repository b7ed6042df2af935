/*
 * Binds MyGroup rows to item_group_list. createViewHolder caches the row's four views in a
 * GroupHolder, and bindData fills them from the group at that position, with the logo loaded
 * asynchronously by Glide.
 */
package com.jw.iworker.module.groupModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyGroup;

/**
 * 群组列表：群组头像、名称、简介和成员数。mData 中的元素为 MyGroup。
 */
public class GroupListAdapter extends BaseRecyclerViewAdapter<MyGroup> {

    @Override
    protected int getViewResId() {
        return R.layout.item_group_list;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new GroupHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        GroupHolder viewHolder = (GroupHolder) holder;
        MyGroup group = mData.get(position);
        // Glide is tied to the application context, so the load is not bound to any activity's
        // lifecycle. The placeholder shows until the image arrives or when the load fails.
        Glide.with(IworkerApplication.getContext()).load(group.getProfile_image_url())
                .centerCrop().placeholder(R.mipmap.icon_jw_conversation_default_logo).crossFade().into(viewHolder.logoIv);
        viewHolder.nameTv.setText(group.getName());
        // A null description is shown as empty text.
        viewHolder.descriptionTv.setText(group.getDescription() == null ? "" : group.getDescription());
        // String.valueOf is required because setText(int) would treat the count as a string
        // resource id.
        viewHolder.countTv.setText(String.valueOf(group.getMemberCount()));
    }

    /**
     * Looks up the four views once per item view, so binding a recycled row does no findViewById
     * calls.
     */
    class GroupHolder extends BaseViewHolder {
        ImageView logoIv;
        TextView nameTv;
        TextView descriptionTv;
        TextView countTv;

        GroupHolder(View itemView) {
            super(itemView);
            logoIv = (ImageView) itemView.findViewById(R.id.group_logo_iv);
            nameTv = (TextView) itemView.findViewById(R.id.group_name_tv);
            descriptionTv = (TextView) itemView.findViewById(R.id.group_description_tv);
            countTv = (TextView) itemView.findViewById(R.id.group_member_count_tv);
        }
    }
}
