/*
 * Horizontal scroll view for pages that also scroll vertically. When a touch gesture starts and
 * its content is wider than its own inner width, it asks its parent not to intercept that gesture,
 * so horizontal swipes stay with it.
 */
package com.jw.iworker.commonModule.iWorkerTools.toolsWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 嵌在可纵向滚动的页面中的横向滚动视图: 内容超出宽度时, 横向滑动不被外层拦截
 */
public class CustomHScrollView extends HorizontalScrollView {

    public CustomHScrollView(Context context) {
        super(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The check runs only on ACTION_DOWN, so the parent request is made once at the start of each
     * gesture. The event is still passed to the superclass, which decides the return value as
     * usual.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && canScrollHorizontally() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Compares the first child's width with the width inside the padding. For example, with a
     * width of 400 and padding of 10 on each side, a child 390 wide can scroll, because 390 > 380.
     */
    private boolean canScrollHorizontally() {
        return getChildCount() > 0 && getChildAt(0).getWidth() > getWidth() - getPaddingLeft() - getPaddingRight();
    }
}
