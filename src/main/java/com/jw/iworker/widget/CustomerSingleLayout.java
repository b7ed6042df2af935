/*
 * A RelativeLayout row that inflates its own child layout and exposes a left label, a right value
 * text with hint, a required-marker text, a radio button, a checkbox and a bottom divider. All
 * three constructors funnel into init, which inflates and caches the child views once. Every
 * setter then works on those cached fields, so the layout resource must contain each looked-up id.
 * Disabling the row recolors its texts and strips the right text's compound drawables.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 * 可自定义不同显示的single
 *
 * <p>
 * 设置左右显示的文字
 */

public class CustomerSingleLayout extends RelativeLayout {

    private TextView mLeftView;
    private TextView mRightView;

    private RadioButton radioButton;
    private CheckBox checkButton;

    /**
     * 底部线条
     */
    private View bottomLineView;

    /**
     * 左侧红色*
     */
    private TextView mLeftRedTv;

    public CustomerSingleLayout(Context pContext) {
        this(pContext, null);
    }

    public CustomerSingleLayout(Context pContext, AttributeSet pAttrs) {
        this(pContext, pAttrs, 0);
    }

    public CustomerSingleLayout(Context pContext, AttributeSet pAttrs, int pDefStyleAttr) {
        super(pContext, pAttrs, pDefStyleAttr);
        init(pContext);
    }

    /**
     * Attaches the inflated views directly to this layout, so the lookups below search this view's
     * own children.
     */
    private void init(Context pContext) {
        LayoutInflater inflater = LayoutInflater.from(pContext);
        inflater.inflate(R.layout.widget_custome_single_layout, this, true);
        mLeftView = (TextView) findViewById(R.id.tv_leftTextView);
        mRightView = (TextView) findViewById(R.id.tv_rightTextView);
        mLeftRedTv = (TextView) findViewById(R.id.required_textview);
        radioButton = (RadioButton) findViewById(R.id.radio_button);
        checkButton = (CheckBox) findViewById(R.id.check_button);
        bottomLineView = findViewById(R.id.view);
        // The buttons do not toggle themselves when tapped; their state changes only through
        // setChoose, setCheckSelect or code holding the returned views.
        radioButton.setClickable(false);
        checkButton.setClickable(false);
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public CheckBox getCheckButton() {
        return checkButton;
    }

    public void setLeftText(String pText) {
        mLeftView.setText(pText);
    }

    public String getLeftText(){
        return mLeftView.getText().toString();
    }

    public void setLeftTextBold() {
        mLeftView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setRightTextHint(String pRightTextHint) {
        mRightView.setHint(pRightTextHint);
    }

    public void setRightText(String pRightText) {
        mRightView.setText(pRightText);
    }

    public void setRightTextColor(int pRightTextColor) {
        mRightView.setTextColor(pRightTextColor);
    }

    public void setRightHintTextColor(int pRightTextColor) {
        mRightView.setHintTextColor(pRightTextColor);
    }

    public String getRightText() {
        return mRightView.getText().toString();
    }

    /**
     * 设置左侧的是否显示*
     * @param isVisible true 显示　false 隐藏
     */
    public void setLeftRedTvVisible(boolean isVisible){
        if (isVisible){
            mLeftRedTv.setVisibility(View.VISIBLE);
        }else {
            mLeftRedTv.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the parameter name, this is the chosen state: both checked and selected flags are
     * written on both buttons, so isCheckButtonSelect also reflects this call.
     */
    public void setChoose(boolean clickable) {
        radioButton.setChecked(clickable);
        checkButton.setChecked(clickable);
        radioButton.setSelected(clickable);
        checkButton.setSelected(clickable);
    }


    /**
     * Passing true does nothing, so drawables removed by an earlier false call are not put back.
     */
    public void setArrowViewVisibility(boolean pArrowViewVisibility) {
        if (!pArrowViewVisibility) {
            mRightView.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void setEnabled(boolean pEnabled) {
        super.setEnabled(pEnabled);
        // Only the disabled case changes anything here; enabling again keeps the grey colors and
        // the removed drawables.
        if (!pEnabled) {
            setArrowViewVisibility(false);
            mLeftView.setTextColor(getResources().getColor(R.color.item_prs_color));
            mRightView.setTextColor(getResources().getColor(R.color.item_prs_color));
            mRightView.setHintTextColor(getResources().getColor(R.color.item_prs_color));

        }
    }

    public void setChooseLayout(boolean chooseLayout) {
        radioButton.setVisibility(chooseLayout?VISIBLE:GONE);
    }

    public boolean radioButtonIsVisible(){
        return  radioButton.getVisibility()==VISIBLE;
    }

    public void setCheckLayout(boolean chooseLayout) {
        checkButton.setVisibility(chooseLayout?VISIBLE:GONE);
    }

    public void setBottomLineViewVisibility(boolean visibility){
        bottomLineView.setVisibility(visibility?VISIBLE:GONE);
    }

    /**
     * Reads the selected flag rather than the checked flag; setChoose and setCheckSelect both
     * write it.
     */
    public boolean isCheckButtonSelect() {
        return checkButton.isSelected();
    }

    /**
     * Changes only the selected flag, leaving the checked state as setChoose last set it.
     */
    public void setCheckSelect(boolean checkSelect) {
        checkButton.setSelected(checkSelect);
    }
}
