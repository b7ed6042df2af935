/*
 * Offers two entry rows, one for picking from contacts and one for typing details by hand, and
 * each tap opens the matching activity with mType in its "type" extra. mType is never reassigned
 * here, so both activities always receive 1.
 */
package com.jw.iworker.module.invite.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseFragment;

public class InviteOutUserFrament extends BaseFragment implements View.OnClickListener {

    private RelativeLayout mContactLayout;
    private RelativeLayout mSelfInviteLayout;
    /**
     * Sent as the "type" extra to both target activities; InviteTableActivity sends 0 or 1 through
     * the same key.
     */
    private int mType = 1;
    /**
     * Shared by both click branches and overwritten on each tap.
     */
    private Intent intent;

    @Override
    protected int getFragmentTag() {
        return R.integer.InviteOutUserFrament;
    }

    @Override
    protected int getResourceId() {
        return R.layout.invite_out_user_shenhua_layout;
    }

    @Override
    protected void initView() {
        mContactLayout = (RelativeLayout) findViewById(R.id.iworker_invite_from_contacts_layout);
        mSelfInviteLayout = (RelativeLayout) findViewById(R.id.iworker_invite_from_input_layout);
    }

    @Override
    protected void initEvent() {
        mSelfInviteLayout.setOnClickListener(this);
        mContactLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through with no action.
        switch (v.getId()) {
            case R.id.iworker_invite_from_contacts_layout:
                intent = new Intent(getActivity(), ContactsListActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.iworker_invite_from_input_layout:
                intent = new Intent(getActivity(), InviteBySelfActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
        }
    }
}
