/*
 * WebView carrying the same touch handling as LogScrollview: with the flag set, each touch enables
 * the nearest SlideDetailsLayout ancestor only while the page is at its top and the latest move
 * went downward, and disables it otherwise. super.onTouchEvent always runs afterwards, so page
 * scrolling is unaffected. The measure and layout overrides only delegate.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import com.jw.iworker.widget.SlideDetailsLayout;

public class LogWebView extends WebView  {


    private boolean setIsLanJieEvent = false;
    private float startX = 0;
    private float startY = 0;
    private float endX = 0;
    private float endY = 0;
    private boolean isXiaLa = false;

    /**
     * Constructors chain down to the three-argument one with a defStyle of 0.
     */
    public LogWebView(Context context) {
        this(context, null);
    }

    public LogWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setSetIsLanJieEvent(boolean setIsLanJieEvent) {
        this.setIsLanJieEvent = setIsLanJieEvent;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (setIsLanJieEvent) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startX = ev.getX();
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    endX = ev.getX();
                    endY = ev.getY();
                    // Direction comes from the latest step only: down at y=200, move to 230 gives
                    // true, next move to 210 gives false. X is recorded but never read.
                    isXiaLa = endY > startY ? true : false;
                    startX = ev.getX();
                    startY = ev.getY();
                    break;
            }
            // 位于顶部且向下拉时才允许外层SlideDetailsLayout响应
            ViewParent parent = getParentView(getParent());
            if (parent != null) {
                // A scroll offset of 0 means the page is at its top, so a downward pull there goes
                // to the SlideDetailsLayout.
                if (getScrollY() == 0 && isXiaLa) {
                    ((SlideDetailsLayout) parent).setEnabled(true);
                } else {
                    ((SlideDetailsLayout) parent).setEnabled(false);
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Returns the ancestor as a ViewParent, so the caller casts it; null when no
     * SlideDetailsLayout encloses this view.
     */
    private ViewParent getParentView(ViewParent parent) {
        ViewParent parentView = null;
        if (parent != null) {
            if (parent instanceof SlideDetailsLayout) {
                return parent;
            } else {
                return getParentView(parent.getParent());
            }
        }
        return parentView;
    }
}
