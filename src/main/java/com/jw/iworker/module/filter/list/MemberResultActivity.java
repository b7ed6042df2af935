/*
 * Lists filtered members and lets the user send an SMS to the checked ones. A send button is laid
 * over the bottom of the refresh container and stays hidden until some member is checked.
 * processSmsBtnStatus recomputes its visibility whenever the receiver, registered between onStart
 * and onStop, gets the process-SMS-status broadcast. A click joins the checked members' phones and
 * opens the SMS page through SmsUtils. Filter args from the Intent may set an input type on each
 * view holder.
 */
package com.jw.iworker.module.filter.list;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.commons.viewHolder.MemberViewHolder;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.member.model.MemberModel;
import com.jw.iworker.module.member.parse.MemberListModelParse;
import com.jw.iworker.module.member.receiver.ProcessSmsStatusReceiver;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.SmsUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberResultActivity extends BaseResultListActivity<MemberModel> {

    /**
     * Read from the "filter_args" extra in initView. onCreateItemViewHolder uses it only when it
     * and its map are not null.
     */
    private FilterActivity.ArgsInfo args;
    private ProcessSmsStatusReceiver processSmsReceiver;
    private Button mBtnSendSms;

    @Override
    protected void initView() {
        super.initView();
        addSendSmsBnt();
        args = (FilterActivity.ArgsInfo) getIntent().getSerializableExtra("filter_args");
    }

    private void addSendSmsBnt() {
        FrameLayout mFlRefreshContainer = (FrameLayout) findViewById(R.id.refresh_layout_container);
        // A full-width bar 50dp high anchored to the bottom, so it sits over the list instead of
        // taking layout space.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(50));
        params.gravity = Gravity.BOTTOM;
        mBtnSendSms = new Button(this);
        mBtnSendSms.setText(R.string.send_sms_text);
        mBtnSendSms.setTextColor(0xFFFFFFFF);
        mBtnSendSms.setTextSize(16);
        mBtnSendSms.setBackgroundColor(0xFF4990E2);
        mBtnSendSms.setVisibility(View.GONE);
        mFlRefreshContainer.addView(mBtnSendSms, params);
        mBtnSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
    }

    private void sendSms() {
        // An empty string means no checked member has a phone, so a toast is shown instead.
        String selectedMobileListStr = getSelectedContactMobileListStr();
        if (!TextUtils.isEmpty(selectedMobileListStr)) {
            SmsUtils.goToSendSmsPage(this, selectedMobileListStr);
        } else {
            ToastUtils.showShort(getString(R.string.member_list_send_sms_invalid_contact_tip));
        }
    }

    /**
     * Example: checked members with phones A and B, plus an unchecked C, give "A,B". Each phone is
     * appended with a comma and the trailing comma is removed, and checked members without a phone
     * are skipped.
     */
    private String getSelectedContactMobileListStr() {
        List<MemberModel> members = mListData;
        StringBuffer mobiles = new StringBuffer();
        if (!CollectionUtils.isEmpty(members)) {
            for (MemberModel member : members) {
                if (member.isChecked() && !TextUtils.isEmpty(member.getPhone())) {
                    mobiles.append(member.getPhone() + ",");
                }
            }
            //删除最后字符“,”逗号
            if (mobiles.length() > 0 && ',' == mobiles.charAt(mobiles.length() - 1)) {
                mobiles = mobiles.deleteCharAt(mobiles.length() - 1);
            }
        }
        return mobiles.toString();
    }

    /***
     * 处理button的显示状态
     */
    public void processSmsBtnStatus() {
        // Any checked member shows the button, even one without a phone. In that case sendSms
        // shows the toast.
        boolean isChecked = false;
        if (!CollectionUtils.isEmpty(mListData)) {
            for (MemberModel member : mListData) {
                if (member.isChecked()) {
                    isChecked = true;
                    break;
                }
            }
            mBtnSendSms.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else {
            mBtnSendSms.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<MemberModel> parse(JSONArray response) {
        List<MemberModel> list = new ArrayList<>();
        if (response != null && response.size() > 0) {
            // The whole array is handed to MemberListModelParse at once.
            List<MemberModel> memberModels = MemberListModelParse.parseMemberList(response);
            list.addAll(memberModels);
        }
        return list;
    }

    @Override
    protected int getActivityTag() {
        return R.integer.MemberResultActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(this, R.layout.item_member_list_data_view, null);
        MemberViewHolder memberViewHolder = new MemberViewHolder(this, view, mListData);
        if (args != null && args.getMap() != null) {
            // Applied only when search_input_type is an Integer above zero. Otherwise the holder
            // keeps its own default.
            Integer inputType = (Integer) args.getMap().get("search_input_type");
            if (inputType != null && inputType > 0) {
                memberViewHolder.setInputType(inputType);
            }
        }
        return memberViewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        return "会员";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is built once and reused. It is registered on each onStart and unregistered
        // on each onStop, so the two calls stay paired.
        if (processSmsReceiver == null) {
            processSmsReceiver = new ProcessSmsStatusReceiver() {
                @Override
                protected void OnProcessSmsStatus() {
                    processSmsBtnStatus();
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this exact action reach the receiver.
        intentFilter.addAction("com.jw.iworker.process_sms_status_receiver");
        registerReceiver(processSmsReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (processSmsReceiver != null) {
            unregisterReceiver(processSmsReceiver);
        }
    }
}
