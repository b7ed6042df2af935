/*
 * A ListView whose rows can be dragged to a new place after a long press. A GestureDetector fed
 * from both touch hooks starts the drag; from then on onInterceptTouchEvent claims the gesture,
 * onTouchEvent moves the float view and scrolls at the edges, and dispatchDraw hides the source
 * row and paints the float view over the children. On release endDrag shows the row again, hands
 * the float view back to its FloatViewManager and reports the from and to positions; the adapter
 * data is left for the listener to change.
 */
package com.jw.iworker.widget.dragListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 可拖动排序的 ListView：长按某行后拖动，松手时通过 {@link DropListener} 回调原位置和目标位置，
 * 由调用方调整数据。拖动中显示的浮动视图由 {@link FloatViewManager} 生成。
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    /**
     * 生成/回收拖动时的浮动视图
     */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDestroyFloatView(View floatView);
    }

    private DropListener mDropListener;
    private FloatViewManager mFloatViewManager;
    private boolean mDragEnabled = true;
    /**
     * Float view opacity from 0 to 1, turned into a 0–255 layer alpha when drawing.
     */
    private float mFloatAlpha = 1.0f;

    private boolean mDragging = false;
    private int mFromPosition = INVALID_POSITION;
    private View mFloatView;
    /**
     * The on-screen row currently made invisible to leave a gap; it can change while the list
     * scrolls and recycles child views.
     */
    private View mHiddenItem;
    /**
     * Top of the float view in list coordinates, kept at touch y minus mTouchOffsetY so the row
     * stays under the finger at the spot where it was grabbed.
     */
    private int mFloatTop;
    private int mTouchOffsetY;
    private final GestureDetector mGestureDetector;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startDrag((int) e.getX(), (int) e.getY());
            }
        });
        // Default manager; setFloatViewManager can replace it, and a null manager prevents drags
        // from starting.
        mFloatViewManager = new DragSortController(this);
    }

    public void setDropListener(DropListener dropListener) {
        mDropListener = dropListener;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        mFloatViewManager = manager;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setFloatAlpha(float alpha) {
        mFloatAlpha = alpha;
    }

    private void startDrag(int x, int y) {
        if (!mDragEnabled || mDragging || mFloatViewManager == null) {
            return;
        }
        int position = pointToPosition(x, y);
        if (position == AdapterView.INVALID_POSITION) {
            return;
        }
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item == null) {
            return;
        }
        View floatView = mFloatViewManager.onCreateFloatView(position);
        if (floatView == null) {
            return;
        }
        // The float view is measured and laid out at the row's exact size by hand because it is
        // only drawn in dispatchDraw and never added as a child.
        floatView.measure(MeasureSpec.makeMeasureSpec(item.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(item.getHeight(), MeasureSpec.EXACTLY));
        floatView.layout(0, 0, item.getWidth(), item.getHeight());
        mFloatView = floatView;
        mFromPosition = position;
        mTouchOffsetY = y - item.getTop();
        mFloatTop = item.getTop();
        mHiddenItem = item;
        // Hiding the row leaves a blank slot while its image follows the finger.
        item.setVisibility(INVISIBLE);
        mDragging = true;
        // Stops parents such as a ScrollView from taking over the gesture during the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        invalidate();
    }

    private void updateHiddenItem() {
        // After scrolling, the dragged position may be shown by a different child, so the hidden
        // state moves to whichever child now shows mFromPosition and the previous one is made
        // visible again.
        View item = getChildAt(mFromPosition - getFirstVisiblePosition());
        if (item != mHiddenItem) {
            if (mHiddenItem != null) {
                mHiddenItem.setVisibility(VISIBLE);
            }
            if (item != null) {
                item.setVisibility(INVISIBLE);
            }
            mHiddenItem = item;
        }
    }

    private int getDropPosition(int y) {
        // Hit-tests at the horizontal centre; when no row is hit, a point above the list or above
        // the first child maps to the first visible position and any other miss maps to the last
        // visible one.
        int position = pointToPosition(getWidth() / 2, y);
        if (position == INVALID_POSITION) {
            position = y < 0 || (getChildCount() > 0 && y < getChildAt(0).getTop())
                    ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        return position;
    }

    private void endDrag(int y, boolean drop) {
        // The target is computed before the drag state is reset; when drop is false it is computed
        // but not reported.
        int to = getDropPosition(y);
        if (mHiddenItem != null) {
            mHiddenItem.setVisibility(VISIBLE);
            mHiddenItem = null;
        }
        if (mFloatViewManager != null && mFloatView != null) {
            mFloatViewManager.onDestroyFloatView(mFloatView);
        }
        mFloatView = null;
        mDragging = false;
        int from = mFromPosition;
        mFromPosition = INVALID_POSITION;
        invalidate();
        // Called last, after the row, float view and drag flags have all been reset.
        if (drop && mDropListener != null && from != INVALID_POSITION && to != INVALID_POSITION) {
            mDropListener.drop(from, to);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        // While dragging, every event is intercepted so children get none of the rest of the
        // gesture.
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mFloatTop = y - mTouchOffsetY;
                // 拖到边缘时滚动列表
                int edge = getHeight() / 8;
                if (y < edge) {
                    smoothScrollBy(-edge / 2, 0);
                } else if (y > getHeight() - edge) {
                    smoothScrollBy(edge / 2, 0);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endDrag(y, true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag without calling the drop listener.
                endDrag(y, false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mDragging) {
            updateHiddenItem();
        }
        super.dispatchDraw(canvas);
        if (mDragging && mFloatView != null) {
            // The layer covers only the float view's band so the alpha applies to it alone; alpha
            // 0.8 gives 204.
            int save = canvas.saveLayerAlpha(0, mFloatTop, getWidth(), mFloatTop + mFloatView.getHeight(),
                    (int) (255 * mFloatAlpha), Canvas.ALL_SAVE_FLAG);
            canvas.translate(0, mFloatTop);
            mFloatView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
