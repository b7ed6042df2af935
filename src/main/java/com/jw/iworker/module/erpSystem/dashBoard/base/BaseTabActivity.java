/*
 * Base screen of tabs over a swipeable pager, with an image overlay that can take the place of the
 * tabs. initView looks up the tab layout, pager and overlay views, then sets the default left
 * button and the subclass's title. initData uses those views, so it depends on them having been
 * found first. In initData the subclass first configures the tab layout, then supplies fragments
 * and titles, which are wrapped in one adapter that feeds both the pager and the tabs.
 */
package com.jw.iworker.module.erpSystem.dashBoard.base;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.adapter.TabLayoutFragmentAdapter;
import com.jw.iworker.widget.NewTabLayout;
import com.jw.iworker.widget.logWidget.LogViewPager;

import java.util.List;

public abstract  class BaseTabActivity extends BaseActivity{

    protected LogViewPager mViewPager;
    protected List<BaseAllFragment> mViewPagerFragments;
    private TabLayoutFragmentAdapter mTabLayoutPageAdapter;
    private NewTabLayout mTabLayout;
    protected ImageView imageViewPermission;
    protected View layoutLoading;

    @Override
    protected int getLayoutResId() {
        return  R.layout.act_base_tab_layout;
    }



    @Override
    protected void initView() {
        mTabLayout = (NewTabLayout) findViewById(R.id.base_tab_tablayout);
        mViewPager = (LogViewPager) findViewById(R.id.base_tab_vp);
        mViewPager.setNoScroll(false);
        imageViewPermission = (ImageView) findViewById(R.id.load_img);
        layoutLoading = findViewById(R.id.layout_loading);
        setLeftDefault();
        setText(getMiddleTitleText());
    }

    /**
     * Shows the overlay with the given image and, if asked, its text, and hides the tab strip;
     * setImageViewGone undoes exactly these three changes.
     */
    protected void setImageView(@DrawableRes int bg, boolean textNeedVisible) {
        imageViewPermission.setImageResource(bg);
        imageViewPermission.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.VISIBLE);

        layoutLoading.findViewById(R.id.load_text).setVisibility(textNeedVisible? View.VISIBLE: View.GONE);
        mTabLayout.setVisibility(View.GONE);

        // An empty click listener still makes the overlay clickable, so taps on it are consumed by
        // the overlay instead of passing through.
        layoutLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    protected void setImageViewGone() {
        layoutLoading.setVisibility(View.GONE);
        imageViewPermission.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected abstract int getActivityTag();


    protected abstract int getMiddleTitleText();

    @Override
    protected void initEvent() {

    }

    public BaseTabActivity() {
    }

    @Override
    protected void initData() {
        // The subclass configures the tab layout before the pager is connected to it.
        initTabLayout(mTabLayout);
        mViewPagerFragments = getFragments();
        mTabLayoutPageAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(),getTitles(),mViewPagerFragments);
        mViewPager.setAdapter(mTabLayoutPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mTabLayoutPageAdapter);
    }

    protected abstract List<String> getTitles();

    protected abstract List<BaseAllFragment> getFragments();

    protected abstract void initTabLayout(NewTabLayout tabLayout);
}
