/*
 * Hosts one or more FlowFragment pages in a ViewPager, laid out by the Type read from the
 * launching intent. initEvent() reads the type, sets the title, adds a filter button only for ALL,
 * and then calls updateUI. updateUI either shows a single page with the tab strip hidden, or three
 * tabbed pages for APP_POST. The add button opens the flow type list for a result.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowActivity extends BaseActivity {
    public static final String POST_TYPE_KEY = "post_type_key";
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabLayoutPageAdapter mTabLayoutPageAdapter;
    private List<BaseFragment> mViewPagerFragments = new ArrayList<>();
    /**
     * Stays ALL when the intent carries no POST_TYPE_KEY extra.
     */
    private Type mType = Type.ALL;

    /**
     * Only the single-page layout passes typeInt to FlowFragment. ALL and APP_POST both hold -1,
     * and APP_POST pages get position indices instead.
     */
    public enum Type {
        ALL(-1),/*全部*/
        UN_FINISH(-2),/*未完成*/
        APP_POST(-1);/*app供稿*/

        private int typeInt;

        Type(int typeInt) {
            this.typeInt = typeInt;
        }
    }

    @Override
    protected int getActivityTag() {
        return R.integer.FlowActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowActivity.this.finish();
            }
        });
        setRightImageRes(R.drawable.new_select,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FlowActivity.this,FlowTypeListActivity.class);
                // Request code 193 marks this launch of the type list.
                startActivityForResult(intent,193);
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.search).setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra(POST_TYPE_KEY)) {
            // If the extra is present but holds null, mType becomes null. The title then falls
            // back to the general flow string, no filter button is added, and updateUI returns
            // without building any page.
            mType = (Type) intent.getSerializableExtra(POST_TYPE_KEY);
        }
        setText(mType == Type.UN_FINISH  ? getString(R.string.is_unfinsh_flow) : getString(R.string.is_flow));
        if (mType == Type.ALL) {
            setRightFilter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterActivity.goToFilterActivity(FlowActivity.this, "workflow");
                }
            });
        }
        updateUI(mType);
    }

    @Override
    protected void initData() {

    }

    private void updateUI(Type type) {
        if (null == type) {
            return;
        }
        switch (type) {
            case ALL:
            case UN_FINISH:
                updateSingleLineUI(type);
                break;
            case APP_POST:
                updateAppLineUI(type);
                break;
            default:
                break;
        }
    }

    private void updateSingleLineUI(Type type) {
        mTabLayout.setVisibility(View.GONE);
        // One page built from the enum's own typeInt. The adapter receives null titles because the
        // tab strip is hidden.
        FlowFragment appFlowFragment = FlowFragment.newInstance(type, type.typeInt);
        mViewPagerFragments.add(appFlowFragment);
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), null, mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
    }

    private void updateAppLineUI(Type type) {
        mTabLayout.setVisibility(View.VISIBLE);
        // A limit of 3 keeps all three pages below alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        FlowFragment appFlowFragment;
        // i runs 3, 2, 1, so pages are created with indices 2, 1, 0 in that order. Tab titles come
        // from Constants.FLOW_TABLES by position.
        for (int i = 3; i > 0; i--) {
            appFlowFragment = FlowFragment.newInstance(type, i - 1);
            mViewPagerFragments.add(appFlowFragment);
        }
        mTabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), Arrays.asList(Constants.FLOW_TABLES), mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);

    }
}
