/*
 * Makes an ExpandableListView meant to sit inside a scrolling parent: it measures itself at its
 * full content height and swallows move gestures so it never scrolls itself. TitleViewHolder finds
 * and styles the views of a group header row and stores itself as that row's tag.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.ViewUtils;

public class LogExpandableListView extends ExpandableListView {

    public LogExpandableListView(Context context) {
        super(context);
    }

    public LogExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogExpandableListView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so shifting by two gives the largest
        // size that fits; AT_MOST with it makes the list measure all rows and take their total
        // height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 直接消费Move事件，列表自身不滚动
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        // Down and up events still reach the list, so item and group clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * Not static, so each holder needs an enclosing list instance; the row layout must contain all
     * four ids, or the first setter on a missing view throws.
     */
    public class TitleViewHolder {
        public TextView tvTitle;
        public ImageView ivStatusArrow;
        public View bottomLineView;
        public View topBlockView;

        public TitleViewHolder(View view) {
            super();
            tvTitle = (TextView) view.findViewById(R.id.erp_send_goods_group_title_tv);
            ivStatusArrow = (ImageView) view.findViewById(R.id.erp_send_goods_group_status_arrow_tv);
            bottomLineView = view.findViewById(R.id.erp_send_goods_group_divide_line);
            topBlockView = view.findViewById(R.id.erp_send_goods_group_top_divide_block);
            topBlockView.setBackgroundColor(Color.parseColor("#eeeeee"));
            tvTitle.setPadding(ViewUtils.dip2px(10), 0,0,0);
            bottomLineView.setPadding(ViewUtils.dip2px(12), 0, ViewUtils.dip2px(12), 0);
            bottomLineView.setVisibility(View.VISIBLE);
            ViewGroup parent = (ViewGroup) tvTitle.getParent();
            parent.setBackgroundColor(Color.WHITE);
            // With the holder as the row's tag, a recycled row can fetch it back through getTag.
            view.setTag(this);
        }

    }


}
