/*
 * Shows a tabbed screen of fragments under a search bar. initView looks up the views and asks the
 * subclass for its title and right icon, initEvent makes the search bar open SearchActivity, and
 * initData reads the launch flags before building the pager. loadFragment uses mViewPager, which
 * initView sets, so initView has to run before initData. Subclasses provide the fragments and the
 * type value, and can call setFragmentTypeBundle to pass the same flags on to each fragment.
 */
package com.jw.iworker.module.ppc.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;
import com.jw.iworker.module.ppc.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BasePPCActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData; when absent, both flags default to false.
     */
    public static final String NEED_REPLAY = "need_replay";
    public static final String NEED_DETAIL = "need_detail";
    /**
     * Request code for the search screen; this class does not handle its result.
     */
    protected static final int RQ_CODE_PPC_SEARCH = 101;
    protected List<BaseFragment> mFragmentList;
    protected boolean needToReplay;
    protected boolean needDetail;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private RelativeLayout mSearchLayout;
    private TabLayoutPageAdapter tabLayoutPageAdapter;
    private BackResultModel backModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void initView() {
        mSearchLayout =  (RelativeLayout)findViewById(R.id.search);
        mSearchLayout.setVisibility(View.VISIBLE);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        setMiddleTitle();
        setTitleRightImgRes();

        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BasePPCActivity.this, SearchActivity.class);
                // The search screen gets the subclass type and the replay flag, under keys other
                // than NEED_REPLAY.
                intent.putExtra("extra.param.type.key", getPPCActivityType());
                intent.putExtra("need_to_replay", needToReplay);
                startActivityForResult(intent, RQ_CODE_PPC_SEARCH);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        needToReplay = intent.getBooleanExtra(NEED_REPLAY, false);
        needDetail = intent.getBooleanExtra(NEED_DETAIL,false);
        if(intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)){
            // backModel stays null unless the launching intent carried a result model;
            // getBackModel exposes it to fragments.
            backModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
        }
        loadFragment();
    }

    private void loadFragment(){
        // Tab titles always come from the fixed constant array. Titles and fragments are passed
        // together to the adapter, so the order of the subclass list decides which fragment
        // appears under which title.
        mFragmentList = getUIFragment();
        List<String> titles = new ArrayList<>();
        titles.addAll(Arrays.asList(Constants.CUSTOMER_NEW_CATEGORY_TABLES));
        tabLayoutPageAdapter = new TabLayoutPageAdapter(getSupportFragmentManager(), titles, mFragmentList);
        mViewPager.setAdapter(tabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(tabLayoutPageAdapter);
    }

    protected abstract List<BaseFragment> getUIFragment();

    protected abstract int getPPCActivityType();

    /**
     * Builds fragment arguments: "type" is always set, and each flag is added only when true. For
     * example, needToReplay true and needDetail false gives {type, need_to_replay=true}. A
     * fragment reading "need_to_detail" with a false default sees the same value either way.
     */
    protected Bundle setFragmentTypeBundle(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if(needToReplay){
            bundle.putBoolean("need_to_replay", true);
        }
        if(needDetail){
            bundle.putBoolean("need_to_detail", true);
        }
        return bundle;
    }

    protected abstract void setMiddleTitle();
    protected abstract void setTitleRightImgRes();
    public BackResultModel getBackModel() {
        return backModel;
    }
    @Override
    protected abstract int getActivityTag();
}
