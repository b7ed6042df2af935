/*
 * Hosts a tabbed pager with two invite pages: the group-user page first, then the outside-user
 * page. initView binds the tab strip and pager, and initData builds both fragments. It pairs them
 * with titles from Constants.SHENHUA_INVITR by list index, then links tabs and pager through one
 * adapter. The back arrow in the title bar simply finishes the activity.
 */
package com.jw.iworker.module.invite.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InviteShenhuaActivity extends BaseActivity {
    private TabLayout mInciteTabLayout;
    private ViewPager mInciteViewPage;
    private TabLayoutPageAdapter mTabPageAdapter;
    private TabLayoutPageAdapter mTableFragAdatper;
    private InviteOutUserFrament mOutUserFrament;
    private InviteGroupUserFragment mGroupUserFragment;

    @Override
    protected int getActivityTag() {
        return R.integer.InviteShenhuaActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_shenhua_incite_layout;
    }

    @Override
    protected void initView() {
        setText("邀请");
        mInciteTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mInciteViewPage = (ViewPager) findViewById(R.id.incite_viewpager);
        // A limit of 2 keeps both pages' fragments alive while swiping, so neither page's view is
        // rebuilt on return.
        mInciteViewPage.setOffscreenPageLimit(2);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mOutUserFrament = new InviteOutUserFrament();
        mGroupUserFragment = new InviteGroupUserFragment();

        List<BaseFragment> mFragmentList = new ArrayList<>();
        // The order of adds fixes the tab order; SHENHUA_INVITR must list its titles in the same
        // order, because title i labels fragment i.
        mFragmentList.add(mGroupUserFragment);
        mFragmentList.add(mOutUserFrament);

        List<String> mTitleList = new ArrayList<>();
        // Copied into an ArrayList so the adapter gets a list it can hold independently of the
        // constant array.
        mTitleList.addAll(Arrays.asList(Constants.SHENHUA_INVITR));

        mTabPageAdapter = new TabLayoutPageAdapter(
                getSupportFragmentManager(), mTitleList, mFragmentList);
        // Tabs are first filled from the adapter, then setupWithViewPager ties tab selection and
        // page swipes together in both directions.
        mInciteTabLayout.setTabsFromPagerAdapter(mTabPageAdapter);
        mInciteViewPage.setAdapter(mTabPageAdapter);
        mInciteTabLayout.setupWithViewPager(mInciteViewPage);

    }
}
