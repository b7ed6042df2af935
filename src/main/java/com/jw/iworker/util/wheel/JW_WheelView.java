/*
 * Vertical picker view that draws items around a highlighted center row and moves by drag, fling
 * and snap. Its state is currentItem plus a pixel scrollOffset from it. scrollBy is the one place
 * where offset turns into item changes, and touch moves and scroller frames both feed it. A
 * gesture runs ACTION_DOWN, then MOVE into scrollBy, then UP into a fling or justify. After that,
 * computeScroll frames end in justify, then finishScrolling, which notifies listeners once. Cyclic
 * mode wraps indices. Otherwise selection clamps at the ends with at most half an item of
 * overscroll.
 */
package com.jw.iworker.util.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动选择，停下后对齐到最近的一项，中间一项为当前选中项
 */
public class JW_WheelView extends View {

    /** 可见的条目数 */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * This colour is used for rows away from the center.
     */
    private static final int TEXT_COLOR = Color.parseColor("#999999");
    /**
     * This colour is used for the center row, the current selection.
     */
    private static final int CURRENT_TEXT_COLOR = Color.parseColor("#333333");
    private static final int LINE_COLOR = Color.parseColor("#DEDFE0");

    private JW_WheelAdapter adapter;
    /**
     * While the adapter has items, the setters and scrollBy keep this value within 0..count-1.
     */
    private int currentItem = 0;
    private boolean isCyclic = false;
    private String label = "";
    private float textSize;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * One Scroller drives both flings and snap animations. Its Y positions start at 0 and are
     * applied as deltas through lastScrollerY.
     */
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /** 相对于currentItem的偏移(px)，向上拖动为正 */
    private float scrollOffset = 0;
    /**
     * This is the Y of the previous touch event, used to turn each MOVE into a delta.
     */
    private float lastTouchY;
    /**
     * This is set on ACTION_DOWN and cleared in finishScrolling, so listeners hear once per
     * gesture. Programmatic changes never set it.
     */
    private boolean isScrolling = false;
    /**
     * This is the scroller Y already applied. It is reset to 0 before every fling or startScroll,
     * because both start from 0.
     */
    private int lastScrollerY;

    public JW_WheelView(Context context) {
        this(context, null);
    }

    public JW_WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JW_WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default text size is 16sp converted to pixels for the current display.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        // The divider lines are one dp thick, and never thinner than 1 px.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
    }

    public JW_WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(JW_WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // If the new adapter has fewer items, the selection moves to its last item. An empty
        // adapter leaves 0.
        if (currentItem >= count) {
            currentItem = count > 0 ? count - 1 : 0;
        }
        // Any partial offset belonged to the old items, so it is dropped.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * 选中项后面显示的文字，如"时"、"分"
     */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /**
     * @param textSize 文字大小(px)
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Item height, and therefore the measured height, derives from textSize, so the view is
        // laid out again.
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // Cyclic mode wraps an out-of-range index. With 5 items, -1 gives ((-1 % 5) + 5) %
                // 5 = 4, and 7 gives 2. Non-cyclic mode ignores such a call.
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        // Stopping a running fling or snap keeps the animation from moving the selection away from
        // the new index.
        scroller.forceFinished(true);
        currentItem = index;
        scrollOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // Item height is 2.2 times the text size, truncated. With textSize 48 px, 105.6 becomes
        // 105.
        return (int) (textSize * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height is five rows plus padding, for example 105 * 5 = 525 px. EXACTLY
        // replaces this value, and AT_MOST caps it.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width constraint the width is six text sizes. Otherwise the offered width is
        // taken whatever its mode.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (textSize * 6);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this offset moves the baseline so that text
        // is vertically centered on y.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;

        // The two dividers bracket the center row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // half is 3, covering the two visible rows on each side plus one more, so a row sliding in
        // at an edge is drawn mid-scroll.
        int half = VISIBLE_ITEMS / 2 + 1;
        // scrollBy keeps |scrollOffset| below one item, so shift is normally 0 and remain equals
        // the offset.
        int shift = (int) (scrollOffset / itemHeight);
        float remain = scrollOffset - shift * itemHeight;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // A positive offset draws every row higher. An offset of 30 px lifts row i by 30 px
            // from its resting place.
            float y = centerY + i * itemHeight - remain;
            // The row within half an item of the center gets the dark colour and the label. During
            // a drag this can be a neighbour of currentItem.
            boolean isCenter = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(isCenter ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            String text = adapter.getItem(index);
            if (text == null) {
                text = "";
            }
            if (isCenter && label.length() > 0) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is disabled or empty, the event is consumed without scrolling.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                isScrolling = true;
                if (getParent() != null) {
                    // This asks ancestors such as scroll containers not to intercept, so vertical
                    // drags stay with the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up, matching the sign of scrollOffset.
                float dy = lastTouchY - event.getY();
                lastTouchY = event.getY();
                scrollBy(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in px per second because of the 1000 above. Negating it gives an
                // upward fling a positive value, the same sign as scrollOffset.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                // Releases faster than 300 px/s fling, and slower ones snap straight away.
                if (Math.abs(velocity) > 300) {
                    // The fling range is huge so only friction stops it. The ends of a non-cyclic
                    // list are enforced by scrollBy on each frame instead.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 按偏移量滚动，整项的偏移换算成currentItem的变化
     */
    private void scrollBy(float dy) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        scrollOffset += dy;
        // Whole items in the offset move the selection, and truncation goes toward zero. With
        // itemHeight 100, offset 250 at item 3 gives shift 2, item 5 and offset 50. Offset -150
        // gives shift -1 and offset -50.
        int shift = (int) (scrollOffset / itemHeight);
        if (shift != 0) {
            int newItem = currentItem + shift;
            if (isCyclic) {
                // The target item wraps in cyclic mode, and only the whole-item part of the offset
                // is removed.
                newItem = ((newItem % count) + count) % count;
                scrollOffset -= shift * itemHeight;
            } else {
                if (newItem < 0) {
                    // Past either end, the selection clamps and the offset resets to 0. The rest
                    // of that drag or fling beyond the end is dropped.
                    newItem = 0;
                    scrollOffset = 0;
                } else if (newItem >= count) {
                    newItem = count - 1;
                    scrollOffset = 0;
                } else {
                    scrollOffset -= shift * itemHeight;
                }
            }
            currentItem = newItem;
        }
        // At an end, overscroll is capped at half an item. With itemHeight 100, item 0 can show an
        // offset down to -50 but no further.
        if (!isCyclic) {
            if (currentItem == 0 && scrollOffset < 0) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
            } else if (currentItem == count - 1 && scrollOffset > 0) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
            }
        }
        invalidate();
    }

    /**
     * 对齐到最近的一项
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int target = 0;
        // An offset beyond half an item snaps onward, and anything else snaps back. Offset 60 with
        // itemHeight 100 gives target 100 and distance 40, and scrollBy moves to the next item
        // when the offset reaches 100. Offset -30 gives target 0 and distance 30.
        if (scrollOffset > itemHeight / 2f) {
            target = itemHeight;
        } else if (scrollOffset < -itemHeight / 2f) {
            target = -itemHeight;
        }
        // The distance is truncated to whole pixels. The fraction left over makes the next justify
        // see distance 0 and finish.
        int distance = (int) (target - scrollOffset);
        if (distance != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, distance, 200);
            postInvalidateOnAnimation();
        } else {
            // The sub-pixel remainder is zeroed, and listeners are told scrolling has ended.
            scrollOffset = 0;
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Only the change since the previous frame is applied, because scrollBy takes deltas.
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                // When the scroller ends, justify runs. After a fling it starts a snap. After a
                // snap the leftover is under a pixel, so it finishes.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void finishScrolling() {
        invalidate();
        // Listeners fire only if a touch gesture started the scroll, and at most once for it.
        if (isScrolling) {
            isScrolling = false;
            // Iterating a copy lets a listener add or remove listeners during the callback without
            // a ConcurrentModificationException.
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
