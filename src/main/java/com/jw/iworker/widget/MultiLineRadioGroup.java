/*
 * Lays out checkbox-style options left to right, wrapping to a new line when the next one would
 * pass the content width, and manages their selection states on click. Options are created by
 * append, which adds each box both as a child view and to viewList. onClick looks the box up in
 * viewList, changes states according to the choice mode and singleChoiceIsClear, and then calls
 * the matching listener. onMeasure and onLayout use the same wrapping rule and spacing, so the
 * lines that are measured match the lines that are placed.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.widget.logWidget.LogCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行排列的选项组：选项（LogCheckBox）从左到右排列，一行放不下时换行。
 * <p>
 * 选项状态沿用 LogCheckBox：0 选中，1 未选，2 不可选。
 * <ul>
 * <li>多选模式：点击切换 0/1，回调 {@link OnMultiCheckedChangedListener} 点击后的状态。</li>
 * <li>单选模式：点击的选项置为选中，同组其它选中项恢复未选，回调 {@link OnCheckedChangedListener} 点击前的状态；</li>
 * <li>单选且 singleChoiceIsClear：再次点击已选中的项恢复未选，回调点击后的状态。</li>
 * </ul>
 */
public class MultiLineRadioGroup extends ViewGroup implements View.OnClickListener {

    /**
     * Holds only the boxes created by append, in the order they were added. onClick's position is
     * an index into this list, and getViewList returns this same list object.
     */
    private final List<LogCheckBox> viewList = new ArrayList<LogCheckBox>();
    private boolean isSingle = true;
    private boolean singleChoiceIsClear = false;
    private boolean allowLeftMargin = true;
    private OnCheckedChangedListener onCheckChangedListener;
    private OnMultiCheckedChangedListener onMultiCheckedChangedListener;
    /**
     * Both spacings are 10dp converted to pixels once, at construction. For example, density 2
     * gives 20px.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, int preState);
    }

    public interface OnMultiCheckedChangedListener {
        void onItemsChecked(MultiLineRadioGroup group, LogCheckBox cb, int state);
    }

    public void setChoiceMode(boolean isSingle) {
        this.isSingle = isSingle;
    }

    /**
     * This overload also sets the listener used by the multi-choice branch of onClick. The
     * single-setting overload leaves any earlier listener in place.
     */
    public void setChoiceMode(boolean isSingle, OnMultiCheckedChangedListener listener) {
        this.isSingle = isSingle;
        this.onMultiCheckedChangedListener = listener;
    }

    /**
     * 单选模式下再次点击已选项是否恢复未选
     */
    public void setSingleChoiceIsClear(boolean singleChoiceIsClear) {
        this.singleChoiceIsClear = singleChoiceIsClear;
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.onCheckChangedListener = listener;
    }

    /**
     * 每行第一个选项左侧是否留出间距
     */
    public void setAllowLeftMargin(boolean allowLeftMargin) {
        this.allowLeftMargin = allowLeftMargin;
        requestLayout();
    }

    public List<LogCheckBox> getViewList() {
        return viewList;
    }

    public LogCheckBox append(String text) {
        return append(text, null, LogCheckBox.STATE_UN_CLICK, true);
    }

    public LogCheckBox append(String text, Object tag) {
        return append(text, tag, LogCheckBox.STATE_UN_CLICK, true);
    }

    public LogCheckBox append(String text, Object tag, int status) {
        return append(text, tag, status, true);
    }

    public LogCheckBox append(String text, int status, boolean isAllowClick) {
        return append(text, null, status, isAllowClick);
    }

    /**
     * The button drawable is transparent, so only the box's text and background show. A box that
     * may not be clicked gets no listener and is disabled, so it never reaches onClick.
     */
    private LogCheckBox append(String text, Object tag, int status, boolean isAllowClick) {
        LogCheckBox checkBox = new LogCheckBox(getContext());
        checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkBox.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        checkBox.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        checkBox.setText(text);
        if (tag != null) {
            checkBox.setTag(tag);
        }
        checkBox.setState(status);
        if (isAllowClick) {
            checkBox.setOnClickListener(this);
        } else {
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
        }
        viewList.add(checkBox);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return checkBox;
    }

    @Override
    public void onClick(View v) {
        // Boxes are found by identity in viewList. A child added to the group some other way gives
        // -1 and is ignored.
        int position = viewList.indexOf(v);
        if (position < 0) {
            return;
        }
        LogCheckBox checkBox = viewList.get(position);
        int preState = checkBox.getState();
        if (!isSingle) {
            // CLICK becomes UN_CLICK, and any other state, including one that could not be
            // selected, becomes CLICK. The listener receives the new state.
            int state = preState == LogCheckBox.STATE_CLICK ? LogCheckBox.STATE_UN_CLICK : LogCheckBox.STATE_CLICK;
            checkBox.setState(state);
            if (onMultiCheckedChangedListener != null) {
                onMultiCheckedChangedListener.onItemsChecked(this, checkBox, state);
            }
            return;
        }
        // In clear mode, a second click on the selected box unselects it and reports the new
        // UN_CLICK state rather than the earlier one.
        if (singleChoiceIsClear && preState == LogCheckBox.STATE_CLICK) {
            checkBox.setState(LogCheckBox.STATE_UN_CLICK);
            if (onCheckChangedListener != null) {
                onCheckChangedListener.onItemChecked(this, position, LogCheckBox.STATE_UN_CLICK);
            }
            return;
        }
        // Every other box in viewList that is selected is reset. After the clicked box is set, at
        // most one box in the list is selected.
        for (LogCheckBox other : viewList) {
            if (other != checkBox && other.getState() == LogCheckBox.STATE_CLICK) {
                other.setState(LogCheckBox.STATE_UN_CLICK);
            }
        }
        checkBox.setState(LogCheckBox.STATE_CLICK);
        if (onCheckChangedListener != null) {
            // Reports preState normally. When singleChoiceIsClear is on, it reports the new CLICK
            // state instead.
            onCheckChangedListener.onItemChecked(this, position, singleChoiceIsClear ? LogCheckBox.STATE_CLICK : preState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, wrapping never happens and every option stays on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Each box is preceded by horizontalSpacing. The first box on a line gets it only when
            // allowLeftMargin is true.
            int leading = firstInLine ? (allowLeftMargin ? horizontalSpacing : 0) : horizontalSpacing;
            // Example with maxWidth 300, spacing 10 and three 100px boxes: the line grows to 110,
            // then 220. 220 + 10 + 100 = 330 exceeds 300, so the third box starts a new line at
            // width 110. The first box on a line is never wrapped, even when it is wider than
            // maxWidth.
            if (!firstInLine && lineWidth + leading + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
                firstInLine = true;
                leading = allowLeftMargin ? horizontalSpacing : 0;
            }
            lineWidth += leading + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY keeps the given width. AT_MOST shrinks to the widest line plus padding, capped
        // at the given size. UNSPECIFIED uses the widest line plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // One extra verticalSpacing is added. onLayout starts half of it above the first line,
        // which leaves the other half below the last line.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom() + verticalSpacing, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop() + verticalSpacing / 2;
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int leading = firstInLine ? (allowLeftMargin ? horizontalSpacing : 0) : horizontalSpacing;
            // This is the same break test as onMeasure, written in absolute x against the right
            // padding edge, so the lines break at the same children.
            if (!firstInLine && x + leading + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                leading = allowLeftMargin ? horizontalSpacing : 0;
            }
            x += leading;
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
    }
}
