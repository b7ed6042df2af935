/*
 * Frame layout whose last child (the surface) can be dragged left with ViewDragHelper to reveal
 * the first child (the bottom), which onLayout pins to the right edge. Touches reach the helper
 * only when the view is enabled and has a bottom child. DragCallback keeps the surface between
 * closed and shifted left by the bottom's measured width, and on release settles it open or
 * closed. surfaceOffset records the shift so a relayout keeps it. dispatchStatus turns position
 * changes into onOpen/onClose calls, but only when the state reaches Open or Close and differs
 * from the last one reported.
 */
package com.jw.iworker.widget.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 左滑露出操作按钮的布局：最后一个子View为内容层（surface），第一个子View为靠右的操作层（bottom）。
 * 向左拖动内容层露出操作层，松手后按位置/速度打开或关闭。
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Middle means the surface is anywhere between the closed and fully open positions; it is
     * never reported to listeners.
     */
    public enum Status {
        Middle,
        Open,
        Close
    }

    /**
     * 打开/关闭状态变化（供 Adapter 实现同一时间只打开一项）
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();
    /**
     * Horizontal shift of the surface from its padded left edge: 0 when closed, negative when
     * opened; reapplied in onLayout.
     */
    private int surfaceOffset = 0;
    /**
     * Last state sent to listeners, so each transition is announced once.
     */
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * With a single child, that child is the surface and there is no bottom, so dragging is
     * disabled.
     */
    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * Uses the measured width, so it is 0 before the first measure pass or without a bottom child.
     */
    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return Status.Close;
        }
        // Measured from the padding, so the test matches the offsets used by moveSurfaceTo and the
        // clamp.
        int left = surface.getLeft() - getPaddingLeft();
        // Checked before Open, so a zero drag distance still reads as Close.
        if (left == 0) {
            return Status.Close;
        }
        if (left == -getDragDistance()) {
            return Status.Open;
        }
        return Status.Middle;
    }

    public void close(boolean smooth) {
        moveSurfaceTo(0, smooth);
    }

    private void moveSurfaceTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            // smoothSlideViewTo returns true only when movement is needed. The posted invalidate
            // drives computeScroll, and status is reported through onViewPositionChanged as the
            // surface moves.
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Stops any running settle so it cannot move the surface back after the jump.
            dragHelper.abort();
            // offsetLeftAndRight takes a delta, so the current left is subtracted to land exactly
            // at padding plus offset.
            surface.offsetLeftAndRight(getPaddingLeft() + offset - surface.getLeft());
            // The helper's callback does not run for this direct move, so the offset and status
            // are updated here.
            surfaceOffset = offset;
            dispatchStatus();
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places children by gravity, which resets both the surface and the bottom.
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            // Right edge inside the right padding. For example, width 400, no padding and a 120px
            // bottom give the bottom the span 280 to 400, behind the surface.
            int width = right - left - getPaddingRight();
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        // Reapplies the drag shift that the super layout discarded, so an open item stays open
        // across relayouts.
        if (surface != null && surfaceOffset != 0) {
            surface.offsetLeftAndRight(surfaceOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a bottom child there is nothing to reveal, so touches go to the children as
        // usual.
        if (!isEnabled() || getBottomView() == null) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the gesture's later move and up events coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances one frame of a settle started by smoothSlideViewTo or settleCapturedViewAt, and
        // schedules the next frame while it is still running.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchStatus() {
        Status status = getOpenStatus();
        // Partial positions and repeats are dropped, so listeners see open and close alternately.
        if (status == lastStatus || status == Status.Middle) {
            return;
        }
        lastStatus = status;
        // Iterates over a copy so a listener may add or remove listeners during its callback
        // without breaking the loop.
        for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
            if (status == Status.Open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface can be dragged; the bottom stays behind it.
            return child == getSurfaceView();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Stops the parent, such as a scrolling list, from taking the gesture once a drag has
            // begun.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // With no bottom child the range is 0, and the helper then never lets a horizontal
            // move pass its touch slop.
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Allowed left positions run from fully open to closed. With padding 0 and a 120px
            // bottom, left stays in -120..0: a drag to -150 stops at -120, and a drag right to 30
            // stops at 0.
            int min = getPaddingLeft() - getDragDistance();
            int max = getPaddingLeft();
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Called both for drags and for settle steps, so surfaceOffset and the reported status
            // follow both.
            surfaceOffset = left - getPaddingLeft();
            dispatchStatus();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int distance = getDragDistance();
            int offset = releasedChild.getLeft() - getPaddingLeft();
            // Opens on a leftward fling faster than the minimum velocity, or, when not flung
            // right, if dragged past half the distance. With distance 120 and no fling, offset -70
            // gives 70 > 60 and opens, while -50 closes; a fast rightward fling always closes.
            boolean open = xvel < -dragHelper.getMinVelocity() || (xvel <= dragHelper.getMinVelocity() && -offset > distance / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? -distance : 0), releasedChild.getTop());
            // Starts computeScroll so the settle runs frame by frame.
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
