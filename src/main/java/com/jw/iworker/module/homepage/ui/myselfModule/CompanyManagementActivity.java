/*
 * Builds four arrow rows at runtime inside a container and routes their clicks: one opens
 * invitations and three open the user list filtered by member state. initView must run before
 * initEvent, because the rows are created in initView and initEvent registers this activity as
 * their click listener. onResume recounts members from the local database each time the screen is
 * shown, so the right-hand numbers change after the opened lists change the data.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.addressList.ui.UserItemDetailActivity;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.invite.ui.InviteTableActivity;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.List;

/**
 * 成员管理（单位管理员可见）：邀请成员，查看未激活 / 已激活 / 已停用的成员（右侧为本地人数）。
 * 未激活成员列表里可再次发送邀请。
 */
public class CompanyManagementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These codes are compared with MyUser.getState when counting and are sent unchanged as the
     * list screen's type extra.
     */
    private static final int STATE_NOT_ACTIVATED = 0;
    private static final int STATE_ACTIVATED = 1;
    private static final int STATE_DISABLED = -1;

    private LinearLayout mContainer;
    private ContentRelativeLayout mInviteLayout;
    private ContentRelativeLayout mNotActivatedLayout;
    private ContentRelativeLayout mActivatedLayout;
    private ContentRelativeLayout mDisabledLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.CompanyManagementActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_management;
    }

    @Override
    protected void initView() {
        setText(R.string.company_management_title);
        setLeftDefault();
        mContainer = (LinearLayout) findViewById(R.id.company_management_container);
        mInviteLayout = addItem(getString(R.string.company_management_invite));
        mNotActivatedLayout = addItem(getString(R.string.company_management_not_activated));
        mActivatedLayout = addItem(getString(R.string.company_management_activated));
        mDisabledLayout = addItem(getString(R.string.company_management_disabled));
    }

    /**
     * Each row is appended to mContainer as it is created, so the on-screen order follows the
     * order of the addItem calls. mContainer must already be looked up before this is called.
     */
    private ContentRelativeLayout addItem(String name) {
        ContentRelativeLayout item = new ContentRelativeLayout(this);
        item.setLeftTextViewText(name);
        item.setShowArrow(true);
        mContainer.addView(item);
        return item;
    }

    @Override
    protected void initEvent() {
        mInviteLayout.setOnClickListener(this);
        mNotActivatedLayout.setOnClickListener(this);
        mActivatedLayout.setOnClickListener(this);
        mDisabledLayout.setOnClickListener(this);
    }

    /**
     * Nothing loads here; the counts are filled in onResume, which also runs right after the first
     * creation.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUserCount();
    }

    /**
     * 按本地成员的状态计数；状态 2 与 0 同属未激活，管理员账号（id 小于 50）不计入
     */
    private void showUserCount() {
        int notActivated = 0;
        int activated = 0;
        int disabled = 0;
        // Every stored user is read; a null result leaves all three counts at zero.
        List<MyUser> users = DbHandler.findAll(MyUser.class);
        if (users != null) {
            for (MyUser user : users) {
                // External users are skipped as well as those below the id bound, so they appear
                // in none of the three counts.
                if (user.getId() < 50 || user.getIs_external()) {
                    continue;
                }
                int state = user.getState();
                // Example: users with states 0, 2, 1, -1 and 5 give two not activated, one
                // activated and one disabled, while state 5 is counted nowhere.
                if (state == STATE_NOT_ACTIVATED || state == 2) {
                    notActivated++;
                } else if (state == STATE_ACTIVATED) {
                    activated++;
                } else if (state == STATE_DISABLED) {
                    disabled++;
                }
            }
        }
        mNotActivatedLayout.setRightTextViewText(String.valueOf(notActivated));
        mActivatedLayout.setRightTextViewText(String.valueOf(activated));
        mDisabledLayout.setRightTextViewText(String.valueOf(disabled));
    }

    @Override
    public void onClick(View v) {
        // The rows have no view ids, so the clicked view is matched by identity against the stored
        // row fields.
        if (v == mInviteLayout) {
            Intent intent = new Intent(this, InviteTableActivity.class);
            // The "out" extra is added only when external invites are permitted; otherwise the
            // invite screen receives no flag at all.
            if (PermissionUtils.canInviteExternal()) {
                intent.putExtra("out", true);
            }
            startActivity(intent);
        } else if (v == mNotActivatedLayout) {
            toUserList(STATE_NOT_ACTIVATED);
        } else if (v == mActivatedLayout) {
            toUserList(STATE_ACTIVATED);
        } else if (v == mDisabledLayout) {
            toUserList(STATE_DISABLED);
        }
    }

    private void toUserList(int state) {
        Intent intent = new Intent(this, UserItemDetailActivity.class);
        // The list screen reads the state under this key; e.g. tapping the disabled row sends -1.
        intent.putExtra("extra.param.type.key", state);
        startActivity(intent);
    }
}
