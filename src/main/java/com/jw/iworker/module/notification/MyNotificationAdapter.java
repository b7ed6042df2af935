/*
 * Binds stored notifications to list rows: avatar, external-sender badge, title, text, formatted
 * time and an arrow whose visibility MyNotificationUtil decides from link_module. The activity
 * supplies the data, and rows are read from mData by position. System notifications show the app
 * logo unless link_module is "post", in which case the sender's avatar is loaded as it is for
 * every non-system notification. Tapping the avatar of a non-system notification opens the
 * sender's profile.
 */
package com.jw.iworker.module.notification;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.model.New.MyNotification;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.BaseWidget.NumberFormat;

public class MyNotificationAdapter extends BaseRecyclerViewAdapter<MyNotification> {


    public MyNotificationAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected int getViewResId() {
        return R.layout.system_noti_item;
    }


    @Override
    protected BaseRecyclerViewAdapter.BaseViewHolder createViewHolder(View itemView) {
        SystemNotificationViewHolder systemNotification = new SystemNotificationViewHolder(itemView);
        return systemNotification;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {

        SystemNotificationViewHolder systemNotificationViewHolder = (SystemNotificationViewHolder) viewHolder;
        final MyNotification systemNotificationModel = mData.get(position);
        // Every row needs a sender, because the badge check below reads getSender() for system
        // rows too.
        if (systemNotificationModel.is_system()) {
            if (systemNotificationModel.getLink_module().equals("post")) {
                Glide.with(IworkerApplication.getContext()).load(systemNotificationModel.getSender().getProfile_image_url()).centerCrop()
                        .placeholder(R.mipmap.iworker_more_wx_logo).crossFade()
                        .into(systemNotificationViewHolder.portrait);
            } else {
                systemNotificationViewHolder.portrait.setImageResource(R.mipmap.iworker_more_wx_logo);
            }
        } else {
            Glide.with(IworkerApplication.getContext()).load(systemNotificationModel.getSender().getProfile_image_url()).centerCrop()
                    .placeholder(R.mipmap.iworker_more_wx_logo).crossFade()
                    .into(systemNotificationViewHolder.portrait);
        }

        systemNotificationViewHolder.userVipLogoIv.setVisibility(View.GONE);
        // Visibility is set on both branches because holders are reused, so a badge left from a
        // previous row would otherwise remain.
        if (systemNotificationModel.getSender().getIs_external()) {
            systemNotificationViewHolder.userVipLogoIv.setVisibility(View.VISIBLE);
            systemNotificationViewHolder.userVipLogoIv.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
        } else {
            systemNotificationViewHolder.userVipLogoIv.setVisibility(View.GONE);
        }

        systemNotificationViewHolder.mTitleView.setText(systemNotificationModel.getTitle());
        systemNotificationViewHolder.mSubTitleView.setText(systemNotificationModel.getText());
        // The listener is replaced on every bind so a reused holder acts on its current
        // notification; system notifications ignore the tap.
        systemNotificationViewHolder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!systemNotificationModel.is_system()) {

                    Intent intent = new Intent();
                    intent.setClass(mFragmentActivity, UserViewActivity.class);
                    intent.putExtra("sender", systemNotificationModel.getSender());
                    mFragmentActivity.startActivity(intent);
                }

            }
        });

        if (MyNotificationUtil.isVisbleAdapterArrows(systemNotificationModel.getLink_module())) {
            systemNotificationViewHolder.iv_triangle.setVisibility(View.VISIBLE);
        } else {
            systemNotificationViewHolder.iv_triangle.setVisibility(View.GONE);
        }

        // The time text comes from the stored date passed through NumberFormat.doubleFormat into
        // DateUtils.getStatusFormatDate.
        systemNotificationViewHolder.mTimeTextView.setText(DateUtils.getStatusFormatDate(NumberFormat.doubleFormat(systemNotificationModel.getDate())));

    }


    /**
     * iv_triangle and mArrowView are looked up by the same id, notif_iv_triangle, so they name one
     * view; bindData toggles it through iv_triangle.
     */
    public class SystemNotificationViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ImageView iv_triangle, userVipLogoIv;
        public TextView mTitleView;
        public TextView mSubTitleView;
        public TextView mTimeTextView;
        ImageView portrait;
        public ImageView mArrowView;

        public SystemNotificationViewHolder(View itemView) {
            super(itemView);
            userVipLogoIv = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            portrait = (ImageView) itemView.findViewById(R.id.user_logo_imageview);

            mArrowView = (ImageView) itemView.findViewById(R.id.notif_iv_triangle);
            mTitleView = (TextView) itemView.findViewById(R.id.title);
            mSubTitleView = (TextView) itemView.findViewById(R.id.subtitle);
            mTimeTextView = (TextView) itemView.findViewById(R.id.time);
            iv_triangle = (ImageView) itemView.findViewById(R.id.notif_iv_triangle);

        }
    }

}
