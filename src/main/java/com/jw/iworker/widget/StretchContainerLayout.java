/*
 * Builds a collapsible section: an inflated header with title, arrow and divider line, and below
 * it a FrameLayout holding one content view. Tapping the header toggles the content between shown
 * and gone and animates the arrow's rotation. When built for tabs the header is hidden, leaving
 * only the content area.
 */
package com.jw.iworker.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 * 可收展的布局 封装；
 */
public class StretchContainerLayout extends LinearLayout {

    private FrameLayout contentContainerLayout;

    private View stretcHeaderView;

    private TextView mTvTitle;

    private ImageView mIvArrow;

    private View mViewBottomLine;

    private View headView;

    private boolean isExpanded = true;

    private boolean isForTabs = false;

    public StretchContainerLayout(Context context) {
        super(context);
        init();
    }

    /**
     * isForTabs is assigned before init, which reads it to hide the header; the other constructors
     * leave it false, so their header always shows.
     */
    public StretchContainerLayout(Context context, boolean isForTabs){
        super(context);
        this.isForTabs = isForTabs;
        init();
    }

    public StretchContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StretchContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        stretcHeaderView = View.inflate(getContext(), R.layout.erp_send_goods_group_item_layout, null);
        headView = stretcHeaderView.findViewById(R.id.erp_send_goods_group_main_container);
        mTvTitle = (TextView) stretcHeaderView.findViewById(R.id.erp_send_goods_group_title_tv);
        mIvArrow = (ImageView) stretcHeaderView.findViewById(R.id.erp_send_goods_group_status_arrow_tv);
        mViewBottomLine = stretcHeaderView.findViewById(R.id.erp_send_goods_group_divide_line);
        headView.setBackgroundColor(0xFFFFFFFF);
        addView(stretcHeaderView);
        if(isForTabs){
            stretcHeaderView.setVisibility(GONE);
        }
        contentContainerLayout = new FrameLayout(getContext());
        // Added after the header, so the vertical orientation places it below; it fills the width
        // and takes its content's height.
        addView(contentContainerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setClickable(true);
        headView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpandedStatus(!isExpanded);
            }
        });
        // The section starts expanded with content visible; the arrow shows this image at its
        // unrotated angle until the first toggle.
        mIvArrow.setImageResource(R.mipmap.blue_circle_top_arrow);
        contentContainerLayout.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, keeping the previous text.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    public void setTitleSize(int size){
        mTvTitle.setTextSize(size);
    }

    public void setTitleColor(int color){
        if(mTvTitle != null){
            mTvTitle.setTextColor(color);
        }
    }

    /**
     * 设置当前展收状态
     *
     * @param isExpanded
     */
    public void setExpandedStatus(boolean isExpanded) {
        // The arrow animation restarts from fixed endpoints on every call, so calling with the
        // current state replays the same rotation.
        this.isExpanded = isExpanded;
        if (isExpanded) {
            ObjectAnimator.ofFloat(mIvArrow, "rotation", 0.0f, 180f).start();
            contentContainerLayout.setVisibility(VISIBLE);
        } else {
            ObjectAnimator.ofFloat(mIvArrow, "rotation", 180f, 0.0f).start();
            // GONE rather than INVISIBLE, so collapsed content takes no space and the section
            // shrinks to its header.
            contentContainerLayout.setVisibility(GONE);
        }
    }

    public void addContentView(View view) {
        // Holds at most one content view: any previous one is removed first, and passing null just
        // empties the area.
        contentContainerLayout.removeAllViews();
        if (view != null) {
            contentContainerLayout.addView(view);
        }
    }

    public void addContentView(View view, int width, int height) {
        contentContainerLayout.removeAllViews();
        if (view != null) {
            // width and height become the child's layout params, so pixel sizes or the
            // MATCH_PARENT and WRAP_CONTENT constants fit here.
            contentContainerLayout.addView(view, width, height);
        }
    }

    public void setBottomLine(boolean isShow) {
        mViewBottomLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置底部分割线的边距
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setBottomLinePadding(int left, int top, int right, int bottom) {
        mViewBottomLine.setPadding(left, top, right, bottom);
    }
}
