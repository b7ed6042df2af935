/*
 * Shows which members have and have not read one chat message. initData selects the unread tab,
 * then posts the message id, link id and stored company id. The response's read_users and
 * unread_users arrays become two MyUser lists, which the tab labels count and the shared adapter
 * displays. Tapping a tab only swaps which list the adapter shows, so it makes no new request, and
 * tapping a row opens that user's profile.
 */
package com.jw.iworker.module.chat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.addressList.adapter.UserItemAdapter;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一条群聊消息的已读 / 未读成员：上方切换未读和已读两个列表，点成员查看资料。
 */
public class ChatReadUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys the caller sets: MESSAGE_ID as a long (read as 0 when missing) and
     * MESSAGE_LINK_ID as a string.
     */
    public static final String MESSAGE_ID = "message_id";
    public static final String MESSAGE_LINK_ID = "message_link_id";

    private TextView mUnreadTabTv;
    private TextView mReadTabTv;
    private ListView mUserLv;
    private UserItemAdapter mAdapter;
    /**
     * Both lists are filled in place by parseUsers, and showTab points the adapter at one of them.
     */
    private List<MyUser> mReadUsers = new ArrayList<>();
    private List<MyUser> mUnreadUsers = new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.ChatReadUserActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_read_user;
    }

    @Override
    protected void initView() {
        setText(R.string.chat_read_user_title);
        setLeftDefault();
        mUnreadTabTv = (TextView) findViewById(R.id.chat_unread_tab_tv);
        mReadTabTv = (TextView) findViewById(R.id.chat_read_tab_tv);
        mUserLv = (ListView) findViewById(R.id.chat_read_user_lv);
        // Starts on the unread list, matching the tab that initData selects first.
        mAdapter = new UserItemAdapter(this, mUnreadUsers);
        mUserLv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mUnreadTabTv.setOnClickListener(this);
        mReadTabTv.setOnClickListener(this);
        mUserLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChatReadUserActivity.this, UserViewActivity.class);
                // Passes the adapter's row id as user_id, so the profile that opens depends on the
                // item id UserItemAdapter reports for that row.
                intent.putExtra("user_id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Runs before the request so the unread tab is highlighted while both lists are still
        // empty.
        showTab(false);
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", getIntent().getLongExtra(MESSAGE_ID, 0L));
        params.put("link_id", getIntent().getStringExtra(MESSAGE_LINK_ID));
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        NetworkLayerApi.requestChatMessageReadUsers(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // A null response skips parsing but still updates the labels, which then show
                    // counts of 0 on the first load.
                    parseUsers(response.getJSONArray("read_users"), mReadUsers);
                    parseUsers(response.getJSONArray("unread_users"), mUnreadUsers);
                }
                // The count is passed as a format argument to the string resource, so 3 unread and
                // 5 read members put 3 and 5 into the two tab labels.
                mUnreadTabTv.setText(getString(R.string.chat_unread_users, mUnreadUsers.size()));
                mReadTabTv.setText(getString(R.string.chat_read_users, mReadUsers.size()));
                // Redraws whichever tab is currently selected, because both lists have just been
                // refilled.
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * Clears target first, so a second response replaces the list instead of appending to it. A
     * null array leaves the list empty, and entries UserHelper cannot turn into a MyUser are
     * skipped.
     */
    private void parseUsers(JSONArray array, List<MyUser> target) {
        target.clear();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                MyUser user = UserHelper.userWithDictionary(array.getJSONObject(i));
                if (user != null) {
                    target.add(user);
                }
            }
        }
    }

    private void showTab(boolean read) {
        mReadTabTv.setSelected(read);
        mUnreadTabTv.setSelected(!read);
        mAdapter.setData(read ? mReadUsers : mUnreadUsers);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views use this listener, so any click that is not on the read tab comes
        // from the unread tab and shows the unread list.
        showTab(v == mReadTabTv);
    }
}
