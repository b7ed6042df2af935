/*
 * Single selectable row with a left label, a right value text, a check box and a bottom divider
 * line. The check box ignores direct taps, so its state is driven from code through setChoose and
 * setCheckSelect. isCheckButtonSelect reads back the selected flag, not the checked one.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class OneBatchLayout extends RelativeLayout {
    private TextView mLeftView;
    private TextView mRightView;
    private CheckBox checkButton;
    private View bottomLineView;


    /**
     * Both shorter constructors chain into the three-argument one, so init runs once per instance.
     */
    public OneBatchLayout(Context context) {
        this(context, null);
    }

    public OneBatchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneBatchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_one_picker_layout, this, true);
        mLeftView = (TextView) findViewById(R.id.tv_leftTextView);
        mRightView = (TextView) findViewById(R.id.tv_rightTextView);
        checkButton = (CheckBox) findViewById(R.id.check_button);
        bottomLineView = (View) findViewById(R.id.view);
        // A non-clickable box does not toggle on touch and lets the touch reach the row, so the
        // owner decides the state.
        checkButton.setClickable(false);
    }

    public CheckBox getCheckButton() {
        return checkButton;
    }

    public void setLeftText(String value) {
        mLeftView.setText(value);
    }

    /**
     * Returns the right view so the caller can style it further after setting the text.
     */
    public TextView setRightText(String value) {
        mRightView.setText(value);
        return mRightView;
    }

    /**
     * Sets both checked and selected, keeping the two flags in step. setCheckSelect changes only
     * the selected flag.
     */
    public void setChoose(boolean clickable) {

        checkButton.setChecked(clickable);
        checkButton.setSelected(clickable);
    }

    /**
     * Disabling greys both texts and the right hint. Enabling calls only the superclass and leaves
     * the text colours as they are.
     */
    @Override
    public void setEnabled(boolean isEnable) {
        super.setEnabled(isEnable);
        if (!isEnable) {
            mLeftView.setTextColor(getResources().getColor(R.color.item_prs_color));
            mRightView.setTextColor(getResources().getColor(R.color.item_prs_color));
            mRightView.setHintTextColor(getResources().getColor(R.color.item_prs_color));
        }
    }

    public void setBottomLineViewVisibility(boolean visibility) {
        bottomLineView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public boolean isCheckButtonSelect() {
        return checkButton.isSelected();
    }

    public void setCheckSelect(boolean checkSelect) {
        checkButton.setSelected(checkSelect);
    }
}
