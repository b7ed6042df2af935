/*
 * Table widget made of a horizontal header row above a pull-to-refresh list, with grid lines
 * painted over both. The header is a horizontal LinearLayout passed to addHeadColumnView. After
 * the children draw, dispatchDraw paints the chosen outer border lines, a line under the header,
 * and a vertical line at the right edge of each header cell, so list rows are divided at the
 * header's cell widths. One Paint is shared by all these lines and is set up through
 * setSeparatorWidth and setSeparatorColor. Adapter, refresh and load-more calls go straight to the
 * inner PullRecycler.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.PullRecycler;
import com.jw.iworker.widget.pullRecycler.WrapContentLinearLayoutManager;

/**
 * 实现功能: 联动表格视图 … <br>
 */

public class CashierTableView extends FrameLayout {

    private FrameLayout headContainerView;
    private PullRecycler recyclerView;
    /**
     * These four border flags are all false by default and are set together by
     * setAllowDrawLineFlag.
     */
    private boolean leftLineFlag;
    private boolean topLineFlag;
    private boolean rightLineFlag;
    private boolean bottomLineFlag;

    private Paint linePaint;

    private View rootView;
    /**
     * When true, column lines stop at the bottom of the header row; when false, they run the full
     * height of the table.
     */
    private boolean isOnlyDrawHeadViewVerticalLine;
    private boolean headViewBottomLineFlag = true;
    /**
     * Stroke width in pixels for every line drawn here. The default is 1.
     */
    private int separatorWidth = 1;
    private int separatorColor = 0xffdddddd;

    public CashierTableView(Context context) {
        super(context);
        init();
    }

    public CashierTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CashierTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with no parent and then added with MATCH_PARENT, so refresh can detach this
        // same root and add it back.
        rootView = View.inflate(getContext(), R.layout.widget_cashier_linkage_table_view, null);
        headContainerView = (FrameLayout) rootView.findViewById(R.id.widget_cashier_table_view_head_container);
        recyclerView = (PullRecycler) rootView.findViewById(R.id.widget_cashier_table_view_recycler);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linePaint = new Paint();
        linePaint.setStrokeWidth(separatorWidth);
        linePaint.setColor(separatorColor);
        // Clears the skip-drawing flag that ViewGroups carry by default, keeping this view in the
        // normal draw pass.
        setWillNotDraw(false);
    }

    /**
     * Replaces any previous header, so the container holds one child, which drawLine requires
     * before it paints column lines. A null view is ignored, and a non-horizontal one throws
     * IllegalStateException.
     */
    public void addHeadColumnView(LinearLayout columnView) {
        if (columnView != null) {
            if (!(columnView instanceof LinearLayout)) {
                throw new IllegalStateException("The Head Column View must be a LinearLayout");
            } else if (columnView.getOrientation() != LinearLayout.HORIZONTAL) {
                throw new IllegalStateException("The Head Column View Orientation Attribute must be HORIZONTAL");
            }else{
                headContainerView.removeAllViews();
                headContainerView.addView(columnView);
                // Re-adds the root so the new header goes through layout, then invalidates so the
                // lines are redrawn at the new cell edges.
                refresh();
                invalidate();
            }
        }
    }

    public void setAdapter(BaseListAdapter adapter) {
        // A null adapter is ignored and the current one stays.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void drawLine(Canvas canvas) {

        drawNearbyLine(canvas);

        if (headContainerView.getChildCount() == 1) {
            LinearLayout headViewInside = (LinearLayout) (headContainerView.getChildAt(0));

            if (headViewInside.getOrientation() == LinearLayout.HORIZONTAL) {
                int headViewChildCount = headViewInside.getChildCount();
                // A header with no cells gets neither the header bottom line nor any column lines.
                if (headViewChildCount != 0) {
                    drawTitleTableBottomLine(canvas);
                    //绘制竖直方向
                    for (int headViewChildIndex = 0; headViewChildIndex < headViewChildCount; headViewChildIndex++) {
                        View childView = headViewInside.getChildAt(headViewChildIndex);
                        // Uses the cell's right edge inside the header row directly as this view's
                        // x. For cells ending at 100, 220 and 300 in a 320-wide table, lines land
                        // at x = 100, 220 and 320, because the last one is moved out to the full
                        // width.
                        int currentX = childView.getRight();
                        if (headViewChildIndex == headViewChildCount - 1) { //最右侧特殊处理一下
                            currentX = getWidth();
                        }
                        canvas.drawLine(currentX, 0,
                                currentX, isOnlyDrawHeadViewVerticalLine ? headViewInside.getHeight() : getHeight(), linePaint);
                    }
                }
            }
        }
    }



    private void drawTitleTableBottomLine(Canvas canvas) {
        if (headViewBottomLineFlag) {
            // The header container's height is taken as the y of the line under the header.
            int h = headContainerView.getHeight();
            // 绘制底线
            canvas.drawLine(0, h, getWidth(), h, linePaint);
        }
    }


    private void drawNearbyLine(Canvas canvas) {
        if (leftLineFlag) {
            canvas.drawLine(0, 0, 0,
                    getHeight(), linePaint);
        }
        if (topLineFlag) {
            canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        }
        if (rightLineFlag) {
            // Right and bottom lines are inset by one pixel, since x = getWidth() or y =
            // getHeight() would fall just past the last pixel of the view.
            canvas.drawLine(getWidth() - 1, 0,
                    getWidth() - 1, getHeight(), linePaint);
        }
        if (bottomLineFlag) {
            canvas.drawLine(0, getHeight() - 1,
                    getWidth(), getHeight() - 1, linePaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are painted after the children so they sit on top of header cells and list rows.
        super.dispatchDraw(canvas);
        drawLine(canvas);
    }

    private void refresh() {
        // Detaching and re-adding the root view is what makes a newly added header get measured
        // and laid out again.
        removeAllViews();
        addView(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * @param left   是否画左边线
     * @param top    是否画上边线
     * @param right  是否画右边线
     * @param bottom 是否画下边线
     */
    public void setAllowDrawLineFlag(boolean left, boolean top, boolean right, boolean bottom) {
        // No invalidate here; the new flags apply from the next draw.
        this.leftLineFlag = left;
        this.topLineFlag = top;
        this.rightLineFlag = right;
        this.bottomLineFlag = bottom;
    }

    public void setSeparatorWidth(int separatorWidth){
        // Widths of zero or less are ignored, so the previous width stays.
        if(separatorWidth > 0){
            this.separatorWidth = separatorWidth;
            linePaint.setStrokeWidth(this.separatorWidth);
            invalidate();
        }
    }

    public void setSeparatorColor(@ColorInt int separatorColor){
        this.separatorColor = separatorColor;
        // No invalidate here; the new color shows on the next draw.
        linePaint.setColor(this.separatorColor);
    }

    public void enablePullToRefresh(boolean isOpen) {
        recyclerView.enablePullToRefresh(isOpen);
    }

    public void enableLoadMore(boolean isOpen) {
        recyclerView.enableLoadMore(isOpen);
    }

    public void setOnRecyclerRefreshListener(PullRecycler.OnRecyclerRefreshListener listener) {
        if (listener != null) {
            // A null listener is ignored, so the current listener stays.
            recyclerView.setRecyclerListener(listener);
        }
    }

    public void onRefreshComplete() {
        recyclerView.onRefreshCompleted();
    }

    public void setOnlyDrawHeadViewVerticalLine(boolean onlyDrawHeadViewVerticalLine) {
        isOnlyDrawHeadViewVerticalLine = onlyDrawHeadViewVerticalLine;
    }

    public void setHeadViewBottomLineFlag(boolean headViewBottomLineFlag) {
        this.headViewBottomLineFlag = headViewBottomLineFlag;
    }

    /**
     * Pads 1 to 9 with a leading zero: 7 gives "07" and 12 gives "12". Zero and negative values
     * come back unpadded, so 0 gives "0" and -3 gives "-3".
     */
    public static String genrateRowNo(int index) {

        if (index > 0 && index < 10) {
            return "0" + index;
        }
        return Integer.toString(index);
    }
}
