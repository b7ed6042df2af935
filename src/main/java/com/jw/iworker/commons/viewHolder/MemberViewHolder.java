/*
 * Binds one member row in a list and decides what tapping that row does. The int inputType drives
 * both parts. With 1 the tap returns the member to a waiting screen, with 2 it opens recharge, and
 * any other value opens the member's details. The selection checkbox is shown only when inputType
 * is 0, the default.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.member.ui.activity.MemberDetailActivity;
import com.jw.iworker.module.member.ui.activity.MemberRechargeActivity;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberViewHolder extends ListBaseViewHolder<MemberModel> {


    /**
     * Mode flag read on every bind and every click; an int field starts at 0, so a holder that
     * never gets setInputType behaves as mode 0 (checkbox shown, tap opens details).
     */
    private int inputType;

    public MemberViewHolder(Context context, View itemView, List<MemberModel> listData) {
        super(context, itemView, listData);
    }

    /**
     * Call this before the row is bound, since onBindViewHolder reads inputType to decide the
     * checkbox visibility; changing it later only takes effect on the next bind.
     */
    public void setInputType(int type) {
        this.inputType = type;
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        // The analytics event is logged on every tap, before the mode is checked, so all three
        // branches are counted under the same name (the host context's simple class name, a dash,
        // then the event string resource).
        AppAnalyticsUtil.eventAnalytics(mContext,mContext.getClass().getSimpleName()+"-"+mContext.getString(R.string.event_member_info_view));
        MemberModel memberModel = mListData.get(adapterPosition);
        // Selection mode: the member is handed back in two ways, first as a broadcast with id and
        // name extras and then as an EventBus post of the whole model. finish() runs only after
        // both, and nothing happens for a null entry.
        if (inputType == 1) {
            if (memberModel != null) {
                Intent backIntent = new Intent("receiver_action_name_sale");
                backIntent.putExtra("member_id",memberModel.getId());
                backIntent.putExtra("member_name",memberModel.getName());
                mContext.sendBroadcast(backIntent);
                EventBus.getDefault().post(memberModel);
                finish();
            }
        } else if (inputType == 2) {
            if (memberModel != null) {
                // Recharge mode copies id, name, card number and phone into separate extras rather
                // than passing the model.
                Intent intent = new Intent();
                intent.setClass(mContext, MemberRechargeActivity.class);
                intent.putExtra("member_id", memberModel.getId());
                intent.putExtra("member_name",memberModel.getName());
                intent.putExtra("card_no",memberModel.getCard_no());
                intent.putExtra("phone",memberModel.getPhone());
                mContext.startActivity(intent);
            }

        } else {
            // Every other inputType, including the default 0, passes the whole model under the
            // detail activity's parameter key.
            Intent intent = new Intent();
            intent.setClass(mContext, MemberDetailActivity.class);
            intent.putExtra(MemberDetailActivity.SEND_MEMBER_MODEL_PARAMETER, memberModel);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onBindViewHolder(int position) {
        final MemberModel member = mListData.get(position);
        final CheckBox ckIsSelected = (CheckBox) itemView.findViewById(R.id.item_member_list_is_selected_ck);
        TextView tvName = (TextView) itemView.findViewById(R.id.item_member_list_name_tv);
        TextView tvMobile = (TextView) itemView.findViewById(R.id.item_member_list_mobile_tv);
        TextView tvBirthday = (TextView) itemView.findViewById(R.id.item_member_list_birthday_tv);

        tvName.setText(member.getName());
        // Comparing with the constant first lets a null gender fall through to the last branch.
        // That branch clears the icon, so a recycled row never keeps the previous member's gender
        // mark.
        if ("m".equals(member.getGender())) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_member_male, 0);
        } else if ("f".equals(member.getGender())) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_member_female, 0);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A null or empty phone hides the mobile line entirely instead of showing blank text.
        if (!TextUtils.isEmpty(member.getPhone())) {
            tvMobile.setVisibility(View.VISIBLE);
            tvMobile.setText("" + member.getPhone());
        } else {
            tvMobile.setVisibility(View.GONE);
        }
        String birthday = member.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            try {
                // Birthday is a string of epoch seconds, and it is scaled to milliseconds for
                // formatting. For example, "86400" becomes 86400000 ms, one day after the epoch.
                // Non-numeric text is logged and the view is hidden.
                long birth = Long.parseLong(birthday);
                tvBirthday.setVisibility(View.VISIBLE);
                tvBirthday.setText(DateUtils.format(birth * 1000, "yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
                tvBirthday.setVisibility(View.GONE);
            }

        } else {
            tvBirthday.setVisibility(View.GONE);
        }
        // The checkbox appears only in mode 0; modes 1 and 2 hide it.
        if (inputType == 0) {
            ckIsSelected.setVisibility(View.VISIBLE);
        } else {
            ckIsSelected.setVisibility(View.GONE);
        }
        // The checked state is reapplied from the model on each bind, because a recycled row would
        // otherwise show the previous member's tick.
        ckIsSelected.setChecked(member.isChecked());
        //同步勾选状态并发送广播通知
        ckIsSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                member.setChecked(ckIsSelected.isChecked());
                Intent intent = new Intent();
                intent.setAction("com.jw.iworker.process_sms_status_receiver");
                mContext.sendBroadcast(intent);
            }
        });
    }
}
