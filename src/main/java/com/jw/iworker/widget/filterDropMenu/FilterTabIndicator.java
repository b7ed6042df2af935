/*
 * Lays out a horizontal strip of equal-width tab titles from the adapter, drawing a divider
 * between tabs and a line along the top and bottom edges. Each title click goes to switchTab,
 * which updates selection, forwards the click to the listener (FilterDropMenu) and then stores the
 * position. The menu reads and overwrites mLastPosition while it handles that callback.
 */
package com.jw.iworker.widget.filterDropMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.widget.filterDropMenu.adapter.IFilterMenuAdapter;
import com.jw.iworker.widget.filterDropMenu.interfaces.OnTabTitleClickListener;

public class FilterTabIndicator extends LinearLayout {
    private int mDividerColor = 0xffdddddd;
    /**
     * Raw pixels, not dp, kept clear above and below each divider.
     */
    private int mDividerPadding = 13;
    private float mLineHeight = 1f;
    private int mLineColor = 0xffeeeeee;
    private Paint mLinePaint;
    private Paint mDividerPaint;
    private OnTabTitleClickListener mListener;
    private IFilterMenuAdapter mAdapter;
    private int mLastPosition;

    public FilterTabIndicator(Context context) {
        super(context);
        init();
    }

    public FilterTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default; clearing this flag lets the dividers and edge
        // lines appear.
        setWillNotDraw(false);
        setBackgroundColor(Color.WHITE);
        mLinePaint = new Paint();
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(1f);

        mDividerPaint = new Paint();
        mDividerPaint.setColor(mDividerColor);
        mDividerPaint.setStrokeWidth(1f);
    }

    public void setTitles(IFilterMenuAdapter adapter) {
        this.mAdapter = adapter;
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                final View titleView = mAdapter.getTitleView(i);
                // Width 0 with weight 1 splits the row equally, e.g. three titles on a 900 px row
                // get 300 px each.
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                addView(titleView, layoutParams);
                // The tag carries the position, so the click handler reads it back instead of
                // capturing the loop index.
                titleView.setTag(i);
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Integer position = (Integer) titleView.getTag();
                        if (position != null) {
                            switchTab(position);
                        }
                    }
                });
            }
            postInvalidate();
        }
    }

    /**
     * Picking a different tab deselects all tabs first; the picked tab then toggles, so tapping
     * the current tab again deselects it. The listener runs before mLastPosition changes, so
     * getLastPosition still gives the previous tab during the callback.
     */
    public void switchTab(int position) {
        final View view = getTabViewForPosition(position);
        if (position != mLastPosition) {
            resetPos();

        }
        view.setSelected(!view.isSelected());
        view.invalidate();
        if (mListener != null) {
            mListener.onTabTitleClick(view, position);
        }
        mLastPosition = position;

    }

    /**
     * Clears only the selected flags; mLastPosition is left as is.
     */
    public void resetPos() {
        for (int i = 0; i < getChildCount(); i++) {
            View tabViewForPosition = getTabViewForPosition(i);
            tabViewForPosition.setSelected(false);
        }
    }

    private View getTabViewForPosition(int position) {
        return getChildAt(position);
    }

    public void setOnTabTitleLisnter(OnTabTitleClickListener listner) {
        this.mListener = listner;
    }

    public int getLastPosition() {
        return mLastPosition;
    }

    public void setLastPosition(int lastPosition) {
        mLastPosition = lastPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw divider from childview
        for (int i = 0; mAdapter != null && i < mAdapter.getCount() -1; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                canvas.drawLine(child.getRight(), mDividerPadding, child.getRight(),
                        getMeasuredHeight() - mDividerPadding, mDividerPaint);
            }
        }

        // Edge lines are mLineHeight pixels thick and drawn after the dividers.
        canvas.drawRect(0, 0, getMeasuredWidth(), mLineHeight, mLinePaint);
        canvas.drawRect(0, getMeasuredHeight() - mLineHeight, getMeasuredWidth(),
                getMeasuredHeight(), mLinePaint);

    }
}
