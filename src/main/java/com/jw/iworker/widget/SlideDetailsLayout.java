/*
 * Stacks the first child above the second at full layout height and slides both together by
 * mOffset, which ranges from 0 (front shown) to -height (behind shown). Touches are intercepted
 * only when the visible panel cannot scroll any further in the drag direction. onTouchEvent then
 * moves the panels with the finger, and on release animateTo settles them open or closed. Every
 * offset change goes through setOffset, which stores the value and requests a new layout.
 */
package com.jw.iworker.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两屏的滑动布局：第一个子View为上屏（商品信息），第二个为下屏（图文详情）。
 * 上屏滚到底后继续上拉滑到下屏，下屏在顶部时下拉回到上屏。setEnabled(false) 时不拦截手势。
 */
public class SlideDetailsLayout extends ViewGroup {

    /**
     * 打开/关闭详情的回调，由宿主 Activity 实现
     */
    public interface ISlideCallback {
        void openDetails(boolean smooth);

        void closeDetails(boolean smooth);
    }

    private static final float SWITCH_PERCENT = 0.2f;
    private static final long DURATION = 300;

    private View mFrontView;
    private View mBehindView;
    private boolean isOpen = false;
    /**
     * This is the vertical shift applied to both panels, clamped to the range from -height to 0.
     */
    private float mOffset = 0;
    private float mDownY;
    private float mLastY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPanels();
    }

    private void findPanels() {
        // The first child is the front panel and the second is the one behind it. Any other
        // children are laid out over the whole area and are not moved.
        mFrontView = getChildCount() > 0 ? getChildAt(0) : null;
        mBehindView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // Without an exact height, the layout takes the front panel's measured height, capped by
        // the given size. A size of 0 is treated as no limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mFrontView != null) {
            height = Math.min(height == 0 ? Integer.MAX_VALUE : height, mFrontView.getMeasuredHeight());
        }
        setMeasuredDimension(width, height);
        // 两屏都占满本布局
        for (int i = 0; i < getChildCount(); i++) {
            // The children are measured a second time at exactly the layout's size, so each panel
            // fills one full screen of it.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        findPanels();
        int width = r - l;
        int height = b - t;
        int top = (int) mOffset;
        if (mFrontView != null) {
            mFrontView.layout(0, top, width, top + height);
        }
        if (mBehindView != null) {
            // The behind panel sits directly below the front one, so an offset of -height brings
            // it exactly into view.
            mBehindView.layout(0, top + height, width, top + 2 * height);
        }
        for (int i = 2; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, width, height);
        }
    }

    /**
     * Checks the view and, recursively, each descendant, and returns true if any visible one can
     * still scroll in the given direction. Direction 1 means toward the bottom of the content, and
     * -1 means toward the top.
     */
    private boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No gesture is taken while disabled, without a second panel, or while the settle
        // animation is running.
        if (!isEnabled() || mBehindView == null || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) < mTouchSlop) {
                    break;
                }
                // When closed, an upward drag past the touch slop is taken only if nothing in the
                // front panel can still scroll down. When open, a downward drag is taken only if
                // the behind panel is at its top.
                if (!isOpen && dy < 0 && !canScroll(mFrontView, 1)) {
                    // mLastY is reset at the moment of interception, so the first move in
                    // onTouchEvent does not jump by the slop distance already travelled.
                    mLastY = ev.getY();
                    return true;
                }
                if (isOpen && dy > 0 && !canScroll(mBehindView, -1)) {
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mBehindView == null) {
            return super.onTouchEvent(event);
        }
        int height = getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float offset = mOffset + (y - mLastY);
                mLastY = y;
                // The finger's movement since the last event is added to the offset, clamped so
                // the panels never go past either end.
                offset = Math.max(-height, Math.min(0, offset));
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isOpen) {
                    // Example with height 1000: dragging the closed layout to -250 gives 250 >
                    // 200, so it opens. When open, the panels stay open only if they were pulled
                    // down less than 200. An offset of -900 gives 100 < 200, so they stay open,
                    // while -750 closes them.
                    animateTo(-mOffset > height * SWITCH_PERCENT);
                } else {
                    animateTo(mOffset + height < height * SWITCH_PERCENT);
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        requestLayout();
    }

    private void animateTo(final boolean open) {
        float target = open ? -getHeight() : 0;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Any running animation is cancelled first, so the new one starts from the current offset
        // without two animators fighting over it.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
        // isOpen changes as the animation starts rather than when it ends. The intercept guard
        // above blocks new drags until the animation is done.
        isOpen = open;
    }
}
