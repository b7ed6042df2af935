/*
 * Two-tab screen whose title-bar button switches the first tab's NewApplicationFragment in and out
 * of edit mode. isEditApp is the one flag, and each path that changes it (the button, a long press
 * reported by the fragment, leaving the first tab, and Back) updates the button label, tells the
 * fragment and locks pager swiping while editing. Leaving edit mode by tab change or Back passes
 * true to setEditApp and reloads the fragment's data, while the button passes false without
 * reloading. getNewApplicationFragment relies on getFragments putting that fragment at index 0.
 */
package com.jw.iworker.module.application.ui.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.application.ui.fragment.AllApplicationFragment;
import com.jw.iworker.module.application.ui.fragment.NewApplicationFragment;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.dashBoard.base.BaseTabActivity;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.NewTabLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.ArrayList;
import java.util.List;

public class ApplicationMainActivity extends BaseTabActivity implements ViewPager.OnPageChangeListener {
    private String TAG = "ApplicationMainActivity";
    private boolean isEditApp = false;
    private LogTextView mTitleRightBtn;
    /**
     * String resource ids for the button label; is_save is shown while editing, is_edit otherwise.
     */
    private int is_edit = R.string.is_edit;
    private int is_save = R.string.is_save;

    @Override
    protected int getActivityTag() {
        return R.integer.ApplicationMainActivity;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleRightBtn = (LogTextView)findViewById(R.id.right_text_tv);
        mTitleRightBtn.setText(is_edit);
        mTitleRightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mTitleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on each tap, so the label alternates between save and edit.
                isEditApp = isEditApp ? false : true;
                mTitleRightBtn.setText(isEditApp ? is_save : is_edit);
                NewApplicationFragment myApplicationFragment = getNewApplicationFragment();
                // Passes false here, unlike the true passed when edit mode ends by tab change or
                // Back.
                myApplicationFragment.setEditApp(isEditApp, false);
                mViewPager.setNoScroll(isEditApp);
            }
        });
    }

    @Override
    protected List<String> getTitles() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.home_my_app_test));
        strings.add(getString(R.string.home_application_market));
        return strings;
    }

    @Override
    protected void initTabLayout(NewTabLayout mTabLayout) {
        mTabLayout.setTabGravity(0);
        mTabLayout.setTabMode(1);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.homepage_new_text_color), getResources().getColor(R.color.colorPrimary));
        mTabLayout.setBackgroundColor(Color.WHITE);
        mTabLayout.setDividerLine(true);
        // Registers this activity so onPageSelected can end edit mode when the user leaves the
        // first tab.
        mViewPager.addOnPageChangeListener(this);

    }

    @Override
    protected List<BaseAllFragment> getFragments() {
        NewApplicationFragment myApplicationFragment = new NewApplicationFragment();
        myApplicationFragment.setLongClick(new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                // Only enters edit mode; the adapter reports false and calls this only while not
                // intercepting, so a long press during editing changes nothing.
                if (!isEditApp && !aBoolean) {
                    isEditApp = true;
                    mTitleRightBtn.setText(is_save);
                    NewApplicationFragment myApplicationFragment = getNewApplicationFragment();
                    myApplicationFragment.setEditApp(isEditApp, false);
                    mViewPager.setNoScroll(isEditApp);
                }
            }
        });

        AllApplicationFragment allApplicationFragment = new AllApplicationFragment();
        // Both tabs load lazily rather than when the pager is built.
        myApplicationFragment.enableLazyLoad();
        allApplicationFragment.enableLazyLoad();
        List<BaseAllFragment> fragments = new ArrayList<>();
        fragments.add(myApplicationFragment);
        fragments.add(allApplicationFragment);
        return fragments;
    }

    @Override
    protected int getMiddleTitleText() {
        return R.string.application_activity_title;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Leaving the first tab while editing ends edit mode, hides the button and reloads the
        // fragment's data.
        if (index != 0 && isEditApp) {
            mTitleRightBtn.setVisibility(View.GONE);
            mTitleRightBtn.setText(is_edit);
            isEditApp = false;
            NewApplicationFragment myApplicationFragment = getNewApplicationFragment();
            myApplicationFragment.setEditApp(isEditApp, true);
            myApplicationFragment.refreshData(false);
            mViewPager.setNoScroll(isEditApp);
        }else{
            // Outside edit mode the button shows only on the first tab.
            mTitleRightBtn.setVisibility(index == 0 ? View.VISIBLE : View.GONE);

        }
    }

    private NewApplicationFragment getNewApplicationFragment() {
        return (NewApplicationFragment) mViewPagerFragments.get(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        //点击返回键
        if (mViewPager.getCurrentItem() == 0 && isEditApp) {
            mTitleRightBtn.setText(is_edit);
            isEditApp = false;
            NewApplicationFragment myApplicationFragment = getNewApplicationFragment();
            myApplicationFragment.setEditApp(isEditApp, true);
            myApplicationFragment.refreshData(false);
            mViewPager.setNoScroll(isEditApp);
        } else {
            super.onBackPressed();
        }
    }
}
