/*
 * Shows one group as three swipeable tabs (dynamics, members, details), each fragment built for
 * the group id taken from the launching intent. initView grabs the tab strip and pager and may add
 * a compose button, and initEvent reads the title and id, builds the fragments and binds them to
 * the pager and tabs. The fragments are kept in public fields so the detail fragment can reach its
 * siblings. A message posted from the compose screen triggers a refresh of the dynamics and detail
 * tabs on return.
 */
package com.jw.iworker.module.groupModule.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.dynamicState.ui.CreateNewMessageActivity;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;
import com.jw.iworker.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupDetailActivity extends BaseActivity {

    private long mGroupId;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private String groupName;
    public GroupDetailFragment groupDetailFragment;
    public GroupMemberFragment groupMemberFragment;
    public GroupDynamicFragment groupDynamicFragment;
    /**
     * Request code for the compose screen, matched again in onActivityResult to tell its result
     * apart.
     */
    public static int RESULR_MWSSAGE_TAG = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.GroupDetailActivity;
    }

    @Override
    public void initView() {
        findViewById(R.id.search).setVisibility(View.GONE);
        // The compose button is added only when PermissionUtils reports this module key as
        // visible, so without it the toolbar has no right-hand action.
        if (PermissionUtils.isModuleVisible("post.message.disable")) {
            setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GroupDetailActivity.this, CreateNewMessageActivity.class);
                    intent.putExtra("apptype_groupid", mGroupId);
                    intent.putExtra("apptype_name", groupName);
                    startActivityForResult(intent, RESULR_MWSSAGE_TAG);
                }
            });
        }
        setLeftDefault();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // Later replaced in initEvent by the real fragment count.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initEvent() {
        // initEvent needs mViewPager and mTabLayout, which initView assigns, so initView must run
        // first.
        groupName = getIntent().getStringExtra("name");
        // A missing or empty name falls back to a fixed default title, e.g. null or "" both show
        // that default.
        groupName = groupName == null ? "我的群组" : groupName.length() == 0 ? "我的群组" : groupName;
        setText(groupName);
        // Must be read before getFragments, since each fragment is created with this id; without
        // the extra it is 0.
        mGroupId = getIntent().getLongExtra("extra.param.type.key", 0);
        List<BaseFragment> fragments = getFragments();
        // A limit equal to the page count (3 here) keeps every tab's fragment alive while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        TabLayoutPageAdapter tabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), getTableTitles(), fragments);
        mViewPager.setAdapter(tabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(tabLayoutPageAdapter);
    }

    @Override
    protected void initData() {
    }

    /**
     * Fragment order here must line up position by position with the titles from
     * Constants.GROUP_TABLES handed to the adapter alongside.
     */
    private List getFragments() {
        List<BaseFragment> mFragmentList = new ArrayList<>();

        groupDynamicFragment = GroupDynamicFragment.newInstance(mGroupId);
        groupMemberFragment = GroupMemberFragment.newInstance(mGroupId);
        groupDetailFragment = GroupDetailFragment.newInstance(mGroupId);
        mFragmentList.add(groupDynamicFragment);
        mFragmentList.add(groupMemberFragment);
        mFragmentList.add(groupDetailFragment);
        return mFragmentList;
    }

    private List<String> getTableTitles() {
        List<String> titles = new ArrayList<>();
        titles.addAll(Arrays.asList(Constants.GROUP_TABLES));
        return titles;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful compose result refreshes. The member tab is updated indirectly,
        // because the detail fragment's refresh reloads the group and pushes it into the member
        // fragment too.
        if (requestCode == RESULR_MWSSAGE_TAG && resultCode == Activity.RESULT_OK && groupDetailFragment!=null && groupDynamicFragment!=null) {
            groupDynamicFragment.refresh();
            groupDetailFragment.refresh();
        }
    }
}
