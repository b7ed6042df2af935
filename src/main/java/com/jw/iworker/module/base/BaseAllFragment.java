/*
 * Base fragment that inflates its layout and calls initView, then calls initEvent and initData
 * once the activity is created, optionally holding initData back until the page first becomes
 * visible. It tags crash reports with a scene from getFragmentTag and reports page start and end
 * to analytics on resume and pause. isViewInitialized and isDataInitialized are reset in
 * onDestroyView, so initData runs once for each created view.
 */
package com.jw.iworker.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

/**
 * Fragment的基类：onCreateView中加载布局并initView(rootView)，onActivityCreated中initEvent、initData。
 * isViewInitialized/isVisibleToUser供异步回调判断界面是否还可用
 */
public abstract class BaseAllFragment extends Fragment {

    protected View mRootView;
    /** 布局已加载并完成initView，onDestroyView后为false */
    protected boolean isViewInitialized = false;
    /** 对用户可见(ViewPager中的当前页) */
    protected boolean isVisibleToUser = true;
    /** 懒加载：initData推迟到第一次对用户可见时 */
    private boolean isLazyLoad = false;
    /**
     * Guards against initData running twice for the same view, once from onActivityCreated and
     * once from setUserVisibleHint.
     */
    private boolean isDataInitialized = false;

    protected abstract int getResourceId();

    protected abstract void initView(View rootView);

    public abstract void initData();

    /**
     * Returns an integer resource id, not the tag itself; 0 skips crash tagging.
     */
    protected abstract int getFragmentTag();

    protected void initEvent() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 0: 无标签
        if (getActivity() != null && getFragmentTag() != 0) {
            // Resolves the integer resource to its value before passing it to the crash reporter.
            CrashReportUtil.setUserSceneTag(getActivity(), getResources().getInteger(getFragmentTag()));
        }
        mRootView = inflater.inflate(getResourceId(), container, false);
        initView(mRootView);
        // Set only after initView, so a visibility change that arrives earlier cannot load data
        // before the views exist.
        isViewInitialized = true;
        return mRootView;
    }

    /**
     * 在ViewPager中使用时调用：数据在页面第一次可见时才加载
     */
    public void enableLazyLoad() {
        isLazyLoad = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        // Reads the hint here because setUserVisibleHint may have been called before the view was
        // created.
        isVisibleToUser = getUserVisibleHint();
        // Example: without lazy load, data always loads here; with lazy load on a hidden page,
        // loading waits for setUserVisibleHint(true).
        if (!isLazyLoad || isVisibleToUser) {
            isDataInitialized = true;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads only when lazy, visible, views ready, not yet loaded and still attached to an
        // activity.
        if (isLazyLoad && isVisibleToUser && isViewInitialized && !isDataInitialized && getActivity() != null) {
            isDataInitialized = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppAnalyticsUtil.fragmentPageStartAnalytics(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppAnalyticsUtil.fragmentPageEndAnalytics(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitialized = false;
        // Reset so that a recreated view loads its data again.
        isDataInitialized = false;
    }

    /**
     * 在根布局中查找view，只能在initView之后使用
     */
    public View findViewById(int resId) {
        // Returns null before onCreateView has run.
        return mRootView == null ? null : mRootView.findViewById(resId);
    }
}
