/*
 * Shows a list of received invites, one row per MyInvite. Each row shows the sender's picture, the
 * title, the text with a state prefix, and the formatted date. Senders that PermissionUtils marks
 * as system users get a fixed logo, and all others get a picture loaded by Glide from their
 * profile URL.
 */
package com.jw.iworker.module.invite.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyInvite;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;

public class InviteAdapter extends BaseRecyclerViewAdapter<MyInvite> {

    @Override
    protected int getViewResId() {
        return R.layout.invite_item_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new InviteViewHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        InviteViewHolder inviteViewHolder = (InviteViewHolder) viewHolder;
        MyInvite inviteModel = mData.get(position);
        // For a system sender, Glide.clear cancels any pending load on this recycled view, so a
        // late image from an earlier row cannot overwrite the fixed logo. The drawable is cleared
        // so the logo, set as background, shows through.
        if (PermissionUtils.isSystemUser(inviteModel.getSender().getId())) {
            Glide.clear(inviteViewHolder.portrait);
            inviteViewHolder.portrait.setImageDrawable(null);
            inviteViewHolder.portrait.setBackgroundResource(R.mipmap.iworker_more_wx_logo);
        } else {
            // Uses the application context, shows the default portrait until the image arrives,
            // then center-crops it with a cross-fade.
            Glide.with(IworkerApplication.getContext())
                    .load(inviteModel.getSender().getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(inviteViewHolder.portrait);
        }
        // Both views are reset on every bind because holders are recycled; otherwise a triangle
        // from a previous row could remain visible.
        inviteViewHolder.userVipLogoIv.setVisibility(View.GONE);
        inviteViewHolder.tvSubTitleText.setText(inviteModel.getText());
        inviteViewHolder.iv_triangle.setVisibility(View.GONE);
        // State 0 shows the triangle marker with plain text; 1 prefixes an "accepted" label and 2
        // a "rejected" label. Any other value shows the plain text.
        if (inviteModel.getInviteState() == 0) {
            inviteViewHolder.iv_triangle.setVisibility(View.VISIBLE);
        } else if (inviteModel.getInviteState() == 1) {
            inviteViewHolder.tvSubTitleText.setText("[已接受]" + inviteModel.getText());
        } else if (inviteModel.getInviteState() == 2) {
            inviteViewHolder.tvSubTitleText.setText("[已拒绝]" + inviteModel.getText());
        }else{
            inviteViewHolder.tvSubTitleText.setText(inviteModel.getText());
        }
        inviteViewHolder.tvTitleText.setText(inviteModel.getTitle());
        // The raw date is turned into display text by DateUtils.getStatusFormatDate.
        inviteViewHolder.tvTimeText.setText(DateUtils.getStatusFormatDate(inviteModel.getDate()));

    }

    /**
     * Holds the row's views, looked up once when the holder is created, so bindData only sets
     * their content.
     */
    public class InviteViewHolder extends BaseViewHolder {
        ImageView userVipLogoIv;
        ImageView portrait;
        private TextView tvTimeText;
        private TextView tvTitleText;
        private TextView tvSubTitleText;
        ImageView iv_triangle;

        public InviteViewHolder(View itemView) {
            super(itemView);
            userVipLogoIv = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            portrait = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            tvTimeText = (TextView) itemView.findViewById(R.id.tvItemTime);
            tvTitleText = (TextView) itemView.findViewById(R.id.tvItemTitle);
            tvSubTitleText = (TextView) itemView.findViewById(R.id.tvItemContent);
            iv_triangle = (ImageView) itemView.findViewById(R.id.notif_iv_triangle);
        }
    }
}
