/*
 * Shows the members of a group in a ListView and opens a user's profile screen on tap. The members
 * are passed in from outside through freshMemberList. refreshAdapter applies them only once both
 * the adapter and the data exist, so the call works whether it comes before or after initView.
 */
package com.jw.iworker.module.groupModule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.publicModule.ui.adapter.GroupNumberAdapter;

import io.realm.RealmList;

public class GroupMemberFragment extends BaseFragment {

    private long mGroupId;
    private ListView mMemberListView;
    private GroupNumberAdapter selectPeopleAdapter;
    /**
     * Latest members given to freshMemberList. It is null until then, which leaves the adapter
     * empty.
     */
    private RealmList<MyUser> membersData;

    public static GroupMemberFragment newInstance(long groupId){
        GroupMemberFragment groupMemberFragment = new GroupMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId",groupId);
        groupMemberFragment.setArguments(bundle);
        return  groupMemberFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.GroupMemberFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            mGroupId = bundle.getLong("groupId");
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView() {
        mMemberListView = (ListView)findViewById(R.id.content_lv);
        // The adapter starts with no data. refreshAdapter fills it if members arrived before the
        // view was built.
        selectPeopleAdapter = new GroupNumberAdapter(getActivity(), null);
        mMemberListView.setAdapter(selectPeopleAdapter);
        refreshAdapter();
    }

    private void refreshAdapter() {
        if(selectPeopleAdapter != null && membersData != null){
            selectPeopleAdapter.setData(membersData);
            selectPeopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initEvent() {
        mMemberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each row's item is the MyUser at that position, and its id is passed to
                // UserViewActivity as "user_id".
                MyUser lUserModel = (MyUser) adapterView.getItemAtPosition(position);
                Intent lIntent = new Intent(getActivity(), UserViewActivity.class);
                lIntent.putExtra("user_id", lUserModel.getId());
                startActivity(lIntent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * A null group, or a group whose member list is null, is ignored and the current list stays
     * shown.
     */
    public void freshMemberList(final MyGroup pGroupModel) {
        if (pGroupModel != null && pGroupModel.getMembers() != null) {
            membersData = pGroupModel.getMembers();
            refreshAdapter();
        }
    }
}
