/*
 * Shows users with a name, a portrait and an external or VIP badge, and filters them by a search
 * string. setData copies its input into two lists: mAllData keeps the full set and data holds what
 * is shown. setFilter rebuilds data from mAllData. Both methods call notifyDataSetChanged
 * themselves.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditChatGroupAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MyUser> data;

    private Context mContext;


    private List<MyUser> mAllData;
    /**
     * Shared across getView calls and reassigned on each one, so it only refers to the row
     * currently being bound.
     */
    private Holder holder = null;

    public EditChatGroupAdapter(Context mContext) {
        this.mContext = mContext;
        this.data = new ArrayList<>();
        this.mAllData = new ArrayList<>();
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new Holder();
            view = mInflater.inflate(R.layout.select_user_image_item, null);
            holder.mUserNameTv = (TextView) view.findViewById(R.id.select_user_name_tv);
            holder.mUserImage = (ImageView) view.findViewById(R.id.user_logo_imageview);
            holder.mUserVipImage = (ImageView) view.findViewById(R.id.user_vip_logo_iv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        MyUser u = data.get(i);
        String userLogoUrl = u.getProfile_image_url();
        // External users show the outside badge. Other users show the VIP badge only when
        // getIs_vip is true, so a recycled row never keeps the previous user's icon.
        if(u.getIs_external()){
            holder.mUserVipImage.setVisibility(View.VISIBLE);
            holder.mUserVipImage.setImageResource(R.mipmap.icon_jw_company_outside_logo);
        }else{
            holder.mUserVipImage.setImageResource(R.mipmap.icon_jw_company_vip_logo);
            holder.mUserVipImage.setVisibility(u.getIs_vip() ? View.VISIBLE : View.GONE);
        }
        holder.mUserNameTv.setText(u.getName());

        // Cancels any Glide load left on a recycled row, so an earlier user's portrait cannot land
        // after a fixed image is set.
        Glide.clear(holder.mUserImage);
        // Ids -2 and -1 are entries with fixed images. Only positive ids with a non-blank URL load
        // a portrait; the others show the default picture.
        if (u.getId() == -2) {
            holder.mUserImage.setImageResource(R.drawable.act_message_number_delete_back);
        }else if(u.getId() == -1){
            holder.mUserImage.setImageResource(R.drawable.act_message_number_back);
        } else if (u.getId() > 0 && StringUtils.isNotBlank(userLogoUrl)) {
            Glide.with(mContext)
                    .load(userLogoUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.act_message_number_the_default_icon)
                    .crossFade()
                    .into(holder.mUserImage);
        } else {
            holder.mUserImage.setImageResource(R.mipmap.act_message_number_the_default_icon);
        }
        return view;
    }

    /**
     * Copies the elements rather than keeping the caller's list. A null or empty input leaves both
     * lists empty.
     */
    public void setData(List<MyUser> data) {
        this.data.clear();
        this.mAllData.clear();
        if(!CollectionUtils.isEmpty(data)){
            this.data.addAll(data);
            this.mAllData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setFilter(String search){
        data.clear();
        if(StringUtils.isNotBlank(search)){
            search = search.toLowerCase(Locale.getDefault());
            for(MyUser u : mAllData){
                // Entries with negative ids are left out of search results but return when the
                // search is blank.
                if(u.getId() < 0) continue;
                String cur = u.getFirstLetter().toLowerCase();
                // Matches against the first letter doubled plus the name. For example, "z" and
                // "Zhang" give "zzzhang", so "zz" matches. Both the search text and the name are lowercased.
                cur = cur.concat(cur).concat(u.getName().toLowerCase(Locale.getDefault()));
                if (cur.contains(search)) {
                    data.add(u);
                }
            }
        }else{
            // A blank search restores the full list in its original order.
            data.addAll(mAllData);
        }
        notifyDataSetChanged();
    }

    private class Holder{
        private TextView mUserNameTv = null;

        private ImageView mUserImage = null;
        private ImageView mUserVipImage = null;
    }
}
