/*
 * Shows bottom-sheet style popups (a paged grid menu, a share panel and plain content views) and
 * dims the current activity behind them. Most entry points first store the caller's activity in a
 * static field, because backgroundAlpha dims through that activity and throws when none is set.
 * The grid and share paths both end in show, which reuses one shared static PopupWindow, and
 * getmPopupWindow hands that window back while it is showing. showSimplePopupWindow and
 * initViewPopupWindow build their own separate windows instead.
 */
package com.jw.iworker.util;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.GridViewAdapter;
import com.jw.iworker.commons.MyViewPagerGridViewAdapter;
import com.jw.iworker.db.model.New.CreateItemModel;
import com.jw.iworker.help.PopWindowViewHelper;
import com.jw.iworker.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopupWindowUtils {
    /**
     * Activity whose window backgroundAlpha dims. Most entry points set it, and it is kept across
     * calls, so a later call that passes no activity (createDialog, show) reuses the last one
     * stored.
     */
    private static FragmentActivity mFragmentActivity;
    /**
     * Single window shared by show, createDialog and createShareDialog. Each call replaces its
     * content view.
     */
    private static PopupWindow mPopupWindow = new PopupWindow();

    /**
     * Grid pages hold 9 items each, and this count also fixes how many page dots createDialog
     * draws.
     */
    public static void showGridViewPopupWindowWithOwns(FragmentActivity activity,View showView, List<Map<String, Object>> res, boolean pTextVisible) {
        mFragmentActivity = activity;
        createDialog(res, 9, showView, pTextVisible);
    }

    public static void showShareGridView(BaseActivity activity,View view, final GridViewAdapter.PopupItemClickListener pic) {
        mFragmentActivity = activity;
        // createShareDialog has already shown the popup. The cancel label is then made visible and
        // wired here to close the shared window.
        TextView share_tv_cancel = (TextView) PopupWindowUtils.createShareDialog(view, pic).findViewById(R.id.share_tv_cancel);
        share_tv_cancel.setVisibility(View.VISIBLE);
        share_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getmPopupWindow returns null when the window is not showing, hence the null
                // check.
                PopupWindow mPopupWindow = PopupWindowUtils.getmPopupWindow();
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    public static PopupWindow showGoodsParamLayout(BaseActivity activity, View preView, View showView){
        mFragmentActivity = activity;
        // show takes the content view first and the anchor second, the reverse of this method's
        // parameters.
        return show(showView,preView);
    }

    /**
     * Builds a new, separate window of full screen width and the given height, placed by gravity
     * inside preView's window with no offset. Unlike show, it registers no dismiss listener, so
     * putting the background alpha back to 1 is left to the caller.
     */
    public static PopupWindow showSimplePopupWindow(BaseActivity activity, View preView, View showView, int gravity, int height){
        mFragmentActivity = activity;
        mFragmentActivity.getWindowManager().getDefaultDisplay().getHeight();
        int mWindowWidth = mFragmentActivity.getWindowManager().getDefaultDisplay().getWidth();
        PopupWindow mPopupWindow = new PopupWindow(showView, mWindowWidth,
                height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.6f);
        mPopupWindow.setAnimationStyle(R.style.menu_animation);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(
                preView, gravity, 0, 0);
        return mPopupWindow;
    }

    /**
     * Inflates the share panel and makes each direct child of share_content clickable, reporting
     * the clicked view and its child index to pic. It then shows the panel at the bottom of
     * showView's window and returns the inflated root, so callers can reach other views inside it.
     */
    public static View createShareDialog(View showView, final GridViewAdapter.PopupItemClickListener pic) {
        View rl = View.inflate(IworkerApplication.getContext(), R.layout.share_popwindow, null);
        LinearLayout share_content = (LinearLayout) rl.findViewById(R.id.share_content);
        int childCount = share_content.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Copied into a final local so each listener keeps its own index; for example, the
            // third child reports 2.
            final int x = i;
            View childAt = share_content.getChildAt(i);
            childAt.setOnClickListener(new  View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    pic.onClick(v,x);
                }
            });
        }
        show(rl,showView);
        return rl;

    }

    /**
     * Fills the shared window with rl at full width and content height, dims the activity to 0.6
     * alpha and anchors the window to the bottom of view's window. The dismiss listener sets the
     * alpha back to 1, so any way of closing the window undoes the dim. mFragmentActivity must
     * already be set, because backgroundAlpha throws otherwise.
     */
    public static PopupWindow show(View rl,View view) {
        mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(rl);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.6f);
        mPopupWindow.setAnimationStyle(R.style.menu_animation);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM,
                0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        return mPopupWindow;
    }

    //首页 底部菜单模块
    public static void showHomePageGridView(int mWriteType, BaseActivity activity, View view){
        // Builds the menu items for the write type and turns them into the map form that the grid
        // adapter reads.
        List<CreateItemModel> res = CreateItemUtils.initCreateItemMenu(mWriteType, activity);
        List<Map<String,Object>> maps = CreateItemUtils.fixCreateItemIntentParam(activity,res);
        // createDialog throws on an empty list, so the popup is shown only when at least one item
        // is left.
        if(CollectionUtils.isNotEmpty(maps)) {
            mFragmentActivity = activity;
            PopupWindowUtils.createDialog(maps,9,view,false);
        }

    }

    /**
     * Shows res as a paged grid in the shared window, pLength items per page, with one dot per
     * page. Pager height grows with the item count: up to 3 items take a sixth of the screen
     * height plus 20 px, up to 6 take a third, and more than 6 take a half. For example, 5 items
     * on a 1920 px screen give 1920 / 3 + 20 = 660.
     */
    public static void createDialog(List<Map<String, Object>> res, int pLength, View showView, boolean pTextVisible) {
        RelativeLayout rl = (RelativeLayout) View.inflate(IworkerApplication.getContext(), R.layout.menu_popwindow, null);
        final ViewPager viewPager = (ViewPager) rl.findViewById(R.id.pop_viewPager);
        viewPager.removeAllViews();
        // An empty list is rejected with a RuntimeException instead of showing an empty popup.
        if (res.size() <= 0) {
            throw new RuntimeException("the res size must bigger than zero ,it shouldn't shown when size equals zero.");
        }
        int viewPagerHeight = 0;
            if (res.size() <= 3) {
                viewPagerHeight = BaseActivity.sScreenHeight / 6 + 20;
            } else if (res.size() <= 6) {
                viewPagerHeight = BaseActivity.sScreenHeight / 3 + 20;
            } else {
                viewPagerHeight = BaseActivity.sScreenHeight / 2 + 20;
            }
            viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewPagerHeight));
            final List<ImageView> ivs = new ArrayList<>();
            LinearLayout pLinearLayout = (LinearLayout) rl.findViewById(R.id.dot_viewPager);
            addDotView(pLinearLayout, res, pLength, ivs);
            MyViewPagerGridViewAdapter mvpgvAdapter = new MyViewPagerGridViewAdapter(res, IworkerApplication.getContext(), pTextVisible);
            viewPager.setAdapter(mvpgvAdapter);
            // Keeps the dots in step with the pager. On each page change every dot is disabled and
            // only the one at the new position is enabled, so the dot selector drawable can mark
            // the current page.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < ivs.size(); i++) {
                        ivs.get(i).setEnabled(false);
                    }
                    ivs.get(position).setEnabled(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            show(rl,showView);
    }

    /**
     * Adds one dot per page, where pages = ceil(item count / pLength). For example, 10 items at 9
     * per page give 10 / 9 + 1 = 2 dots, while 9 items give exactly 1. The first dot starts
     * enabled to match the pager's first page, and each dot is also appended to pImageViews so the
     * page listener can toggle it.
     */
    private static void addDotView(LinearLayout pLinearLayout, List<Map<String, Object>> res, int pLength, List<ImageView> pImageViews) {
        int size = 0;
        if (res.size() % pLength == 0) {
            size = res.size() / pLength;
        } else {
            size = res.size() / pLength + 1;
        }
        for (int i = 0; i < size; i++) {
            ImageView ivdot = new ImageView(IworkerApplication.getContext().getApplicationContext());
            ivdot.setImageResource(R.drawable.dot_viewpager_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.rightMargin = 10;
            ivdot.setLayoutParams(layoutParams);
            if (i == 0) {
                ivdot.setEnabled(true);
            } else {
                ivdot.setEnabled(false);
            }
            pImageViews.add(ivdot);
            pLinearLayout.addView(ivdot);
        }
    }

    /**
     * Returns the shared window only while it is showing and null otherwise, so callers can
     * dismiss it without checking its state first.
     */
    public static PopupWindow getmPopupWindow() {
       return mPopupWindow.isShowing() ? mPopupWindow : null;
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(float bgAlpha) {
        // Falls back to the application context only when that context is itself a
        // FragmentActivity.
        if(mFragmentActivity  == null && IworkerApplication.getContext().getApplicationContext() instanceof FragmentActivity){
            mFragmentActivity = (FragmentActivity) IworkerApplication.getContext().getApplicationContext();
        }
        // The message says the activity was never initialised. An entry point that stores an
        // activity must run before this.
        if(mFragmentActivity == null){
            throw new RuntimeException("没有初始化activity，没有调用init方法");
        }
        PopWindowViewHelper.setLayoutAlpha(mFragmentActivity, bgAlpha);
    }

    /**
     * Builds, but does not show, a new, separate window of the given size; showPopupWindowDropDown
     * displays it. It is not focusable, outside touches do not dismiss it, and it does not dim the
     * background.
     */
    public static PopupWindow initViewPopupWindow(FragmentActivity activity, View showView, int width, int height) {
        mFragmentActivity = activity;
        PopupWindow mPopupWindow = new PopupWindow(width, height);
        mPopupWindow.setContentView(showView);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.menu_animation);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return mPopupWindow;
    }

    /**
     * show drop down
     * @param popupWindow
     * @param parentView
     */
    public static void showPopupWindowDropDown(PopupWindow popupWindow, View parentView){
        // A null window is ignored and a window that is already visible is not shown again, so
        // repeated calls are harmless.
        if(popupWindow != null && !popupWindow.isShowing()){
            popupWindow.showAsDropDown(parentView);
        }
    }
}
