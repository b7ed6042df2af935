/*
 * Shows a loading indicator: an inflated layout with a circular indeterminate bar and a title,
 * whose animation and visibility show and hide switch together.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 * 自定义加载圆圈
 */
public class LoadProgressView extends FrameLayout {

    private TextView titleView;
    private TextView mTvTitle;
    private ProgressBarCircularIndeterminate circleBar;
    private ProgressBarCircularIndeterminate mCircleBar;

    public LoadProgressView(Context context) {
        super(context);
        initView();
    }

    public LoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflated without a parent, so the layout root's own layout attributes are ignored and
     * FrameLayout defaults apply when it is added.
     */
    private void initView(){
        View view = View.inflate(getContext(), R.layout.widget_load_progress_view,null);
        mCircleBar = (ProgressBarCircularIndeterminate)view.findViewById(R.id.widget_load_progress_circle_bar);
        mTvTitle = (TextView)view.findViewById(R.id.widget_load_progress_title);
        addView(view);
    }

    /**
     * Starts the animation before becoming visible. hide stops it and uses GONE so the view takes
     * no space.
     */
    public void show(){
        mCircleBar.onAnimationStart();
        this.setVisibility(VISIBLE);
    }

    public void hide(){
        mCircleBar.onAnimationEnd();
        this.setVisibility(GONE);
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }
}
