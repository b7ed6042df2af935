/*
 * Builds one row widget from a layout resource: a left title, optional top and bottom divider
 * lines, and a right-hand container where callers add their own view. Each setter returns this, so
 * calls can be chained after construction. The setters all rely on initView having looked up the
 * child views, which every constructor does first.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.ViewUtils;

public class RowCustomRightViewLayout extends FrameLayout {

    private RelativeLayout mRlParentView;
    private TextView mTvTopLine;
    private TextView mTvBottomLine;
    private TextView mTvLeftTitle;
    private RelativeLayout mRlRightViewContainer;

    public RowCustomRightViewLayout(Context context) {
        super(context);
        initView();
    }

    public RowCustomRightViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RowCustomRightViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with this FrameLayout as root and caches the child views. The casts
     * assume the layout declares these ids with these view types; otherwise findViewById gives
     * null or the cast throws.
     */
    private void initView() {
        inflate(getContext(), R.layout.widget_row_custome_right_view_layout,this);
        mRlParentView = (RelativeLayout) findViewById(R.id.widget_row_custom_right_view_parent_layout);
        mTvTopLine = (TextView) findViewById(R.id.widget_row_custom_right_view_parent_top_line_tv);
        mTvBottomLine = (TextView) findViewById(R.id.widget_row_custom_right_view_parent_bottom_line_tv);
        mTvLeftTitle = (TextView) findViewById(R.id.widget_row_custom_right_view_parent_left_title_tv);
        mRlRightViewContainer = (RelativeLayout) findViewById(R.id.widget_row_custom_right_view_parent_right_container_rl);
    }


    /**
     * Only the inner parent row is padded, and its top, right and bottom padding are reset to
     * zero. The value is in raw pixels, unlike the dp margin taken by addRightView.
     */
    public RowCustomRightViewLayout setParentLeftPadding(int paddingLeft){
        mRlParentView.setPadding(paddingLeft,0,0,0);
        return this;
    }

    /**
     * Hidden lines use GONE, so they take no space in the row rather than leaving a blank gap.
     */
    public RowCustomRightViewLayout setLineVisible(boolean topLineVisible, boolean bottomLineVisible){
        mTvTopLine.setVisibility(topLineVisible? VISIBLE:GONE);
        mTvBottomLine.setVisibility(bottomLineVisible? VISIBLE:GONE);
        return this;
    }

    public RowCustomRightViewLayout setLeftTitle(String title){
        mTvLeftTitle.setText(title);
        return this;
    }

    public RowCustomRightViewLayout setLeftTitle(int resStrId){
        mTvLeftTitle.setText(resStrId);
        return this;
    }

    /**
     * A positive rightMargin is treated as dp and converted with ViewUtils.dip2px. The new params
     * make the container wrap its content, fill the row height and sit right and vertically
     * centred. With zero or a negative margin, the container keeps the params from the layout
     * file. Views are appended, so repeated calls stack several views in the container.
     */
    public RowCustomRightViewLayout addRightView(View rightView, int rightMargin){
        if (rightMargin > 0) {
            LinearLayout.LayoutParams rightViewLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rightViewLayoutParam.setMargins(0, 0, ViewUtils.dip2px(rightMargin), 0);
            rightViewLayoutParam.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            mRlRightViewContainer.setLayoutParams(rightViewLayoutParam);
            mRlRightViewContainer.addView(rightView);
        } else {
            mRlRightViewContainer.addView(rightView);
        }
        return this;
    }

}
