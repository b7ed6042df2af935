/*
 * Shows group members passed in as a serialized List of MyUser and puts the member count in the
 * title. Tapping a member opens UserViewActivity. The base class hooks initView, initEvent and
 * initData set up the list view, then the click listener, then the adapter.
 */
package com.jw.iworker.module.chat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.addressList.adapter.UserItemAdapter;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.more.ui.UserViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊全部成员：成员列表（extra "show_member"），点击查看成员资料。返回时给 RESULT_OK，
 * 群聊设置页据此重新拉取群信息。
 */
public class ChatGroupMemberActivity extends BaseActivity {

    private ListView mMemberLv;
    private UserItemAdapter mAdapter;

    @Override
    protected int getActivityTag() {
        return R.integer.ChatGroupMemberActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_item_detail;
    }

    @Override
    protected void initView() {
        setLeftDefault();
        mMemberLv = (ListView) findViewById(R.id.users);
    }

    @Override
    protected void initEvent() {
        mMemberLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChatGroupMemberActivity.this, UserViewActivity.class);
                // The list's item id for the tapped row is passed on as the user id.
                intent.putExtra("user_id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Unchecked cast; the extra must have been put as a serializable list of MyUser.
        List<MyUser> members = (List<MyUser>) getIntent().getSerializableExtra("show_member");
        if (members == null) {
            // A missing extra becomes an empty list, so the title shows 0 and the list is empty.
            members = new ArrayList<>();
        }
        // Example: three members format the title string with 3.
        setText(getString(R.string.chat_group_member_title, members.size()));
        mAdapter = new UserItemAdapter(this, members);
        mMemberLv.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
