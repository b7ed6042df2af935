/*
 * Lets the user forward a chat message by SMS to members of its conversation. initData puts the
 * message extra into the text box, loads the group by link_id from the local database and lists
 * every member except the logged-in user, all ticked. Row taps toggle members in mSelectUsers. The
 * send button in the title bar turns the selection into a semicolon-separated list of phone
 * numbers, hands it to SmsUtils for the SMS page and then closes the screen.
 */
package com.jw.iworker.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectPeopleAdapter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.SmsUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一条聊天消息以短信发给会话成员：默认勾选除自己外的全部成员，可改短信内容，
 * 点发送打开系统短信界面（收件人为所选成员的手机号）。
 */
public class ChatSendSMSActivity extends BaseActivity {

    private EditText mContentEt;
    private ListView mMemberLv;
    private SelectPeopleAdapter mAdapter;
    /**
     * Currently ticked members. It starts as every listed member and is passed back to the adapter
     * after each change.
     */
    private List<MyUser> mSelectUsers = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.ChatSendSMSActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_send_sms;
    }

    @Override
    protected void initView() {
        setText(R.string.chat_send_sms_title);
        setLeftDefault();
        mContentEt = (EditText) findViewById(R.id.chat_sms_content_et);
        mMemberLv = (ListView) findViewById(R.id.chat_sms_member_lv);
        // Created without data, because initData supplies the member list later.
        mAdapter = new SelectPeopleAdapter(this, null);
        mMemberLv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        setRightText(getString(R.string.chat_send_sms_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        mMemberLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyUser user = (MyUser) mAdapter.getItem(position);
                MyUser selected = null;
                // Matches by id rather than by reference, so a tapped row is found in the
                // selection even when it is a different MyUser object with the same id.
                for (MyUser u : mSelectUsers) {
                    if (u.getId() == user.getId()) {
                        selected = u;
                        break;
                    }
                }
                if (selected != null) {
                    mSelectUsers.remove(selected);
                } else {
                    mSelectUsers.add(user);
                }
                mAdapter.setDataSelect(mSelectUsers);
            }
        });
    }

    @Override
    protected void initData() {
        mContentEt.setText(getIntent().getStringExtra("message"));
        String linkId = getIntent().getStringExtra("link_id");
        List<MyUser> members = new ArrayList<>();
        MyMessageGroup group = DbHandler.findById(MyMessageGroup.class, "link_id", linkId);
        // The stored id is unboxed from a Long. With the default 0L, only a member whose id is 0
        // would be left out.
        long loginUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        // A missing group or member list leaves both the list and the selection empty, so send can
        // only show the no-phone message.
        if (group != null && group.getGroup_users() != null) {
            for (MyUser user : group.getGroup_users()) {
                if (user.getId() != loginUserId) {
                    members.add(user);
                }
            }
        }
        mSelectUsers.addAll(members);
        mAdapter.setData(members);
        mAdapter.setDataSelect(mSelectUsers);
    }

    private void send() {
        StringBuilder receivers = new StringBuilder();
        for (MyUser user : mSelectUsers) {
            // Uses the personal mobile number first and falls back to the work mobile, skipping
            // members who have neither. For example, selecting A (mobile only), B (work mobile
            // only) and C (neither) gives A's number, a semicolon, then B's number.
            String phone = StringUtils.isNotBlank(user.getMobilephone()) ? user.getMobilephone() : user.getWork_mobile();
            if (StringUtils.isNotBlank(phone)) {
                if (receivers.length() > 0) {
                    receivers.append(";");
                }
                receivers.append(phone);
            }
        }
        // Stays on the screen with a message when no selected member has a number, which also
        // covers an empty selection.
        if (receivers.length() == 0) {
            ToastUtils.showShort(R.string.chat_send_sms_no_phone);
            return;
        }
        SmsUtils.goToSendSmsPage(this, receivers.toString(), mContentEt.getText().toString());
        // Closes right after the hand-off, so the edited text is not kept on this screen.
        finish();
    }
}
