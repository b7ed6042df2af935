/*
 * ListView adapter over a list of MyUser. getView inflates contact_member_layout only when no
 * recycled view is given and stores the looked-up views in a ViewHolder tag. It then fills the
 * name with its state suffix, the phone number, the external badge and the avatar for the
 * position. getItemId returns the user's id, so click listeners receive the user id as their id
 * argument. setData replaces the list without notifying, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.jw.iworker.module.addressList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员列表（ListView）：头像、姓名（带状态）、电话、外部成员标识。
 * getItemId 返回成员 id，点击时直接拿到用户 id。勾选标记默认隐藏，由界面在点击时切换。
 */
public class UserItemAdapter extends BaseAdapter {

    protected Context mContext;
    protected List<MyUser> mData = new ArrayList<>();

    public UserItemAdapter(Context context, List<MyUser> data) {
        this.mContext = context;
        setData(data);
    }

    /**
     * null 按空列表处理
     */
    public void setData(List<MyUser> data) {
        // The caller's list is kept by reference, not copied, so changes to it appear on the next
        // refresh; null becomes a new empty list and getCount returns 0.
        this.mData = data == null ? new ArrayList<MyUser>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_member_layout, null);
            holder = new ViewHolder();
            holder.header = convertView.findViewById(R.id.company_member_header_layout);
            holder.name = (TextView) convertView.findViewById(R.id.company_user_name_tv);
            holder.mobileNumber = (TextView) convertView.findViewById(R.id.company_user_number_tv);
            holder.portrait = (ImageView) convertView.findViewById(R.id.user_logo_imageview);
            holder.userVipLogoIv = (ImageView) convertView.findViewById(R.id.user_vip_logo_iv);
            holder.checkMark = (ImageView) convertView.findViewById(R.id.company_user_check_mark_iv);
            convertView.setTag(holder);
            // The header and check mark are hidden only when a view is first created; a recycled
            // view keeps whatever visibility the screen last set.
            holder.header.setVisibility(View.GONE);
            holder.checkMark.setVisibility(View.GONE);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyUser user = mData.get(position);
        holder.name.setText(UserManager.getName(user) + UserManager.getUserStateString(user));
        // The mobile number is used when it is not blank, otherwise the other phone field. If that
        // is null too, the text is emptied so a reused row shows no old number.
        String phone = StringUtils.isNotBlank(user.getMobilephone()) ? user.getMobilephone() : user.getPhone();
        holder.mobileNumber.setText(phone == null ? "" : phone);
        // Both branches set visibility, because a recycled row may still show the badge from an
        // external member.
        if (user.getIs_external()) {
            holder.userVipLogoIv.setVisibility(View.VISIBLE);
            holder.userVipLogoIv.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
        } else {
            holder.userVipLogoIv.setVisibility(View.GONE);
        }
        // Glide cancels any earlier load on the same ImageView when into is called, so a recycled
        // row does not end up with the previous user's avatar.
        Glide.with(IworkerApplication.getContext()).load(user.getProfile_image_url())
                .centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(holder.portrait);
        return convertView;
    }

    /**
     * Views of one row, cached in the row's tag so they are looked up only once per inflated view.
     */
    static class ViewHolder {
        View header;
        TextView name;
        TextView mobileNumber;
        ImageView portrait;
        ImageView userVipLogoIv;
        ImageView checkMark;
    }
}
