/*
 * A row with a left label, a right value or hint, and a required-marker view, all looked up from
 * widget_custome_flow_layout once at construction. The setters write straight to those views.
 * Disabling the row greys its texts and removes the right-side drawables; enabling does not
 * restore them.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;

/**
 * 客户流程选择一级页面
 *
 */
public class CustomerFlowLayout extends RelativeLayout {



    private TextView mLeftView;
    private TextView mRightView;

    private TextView mLeftRedTv;



    public CustomerFlowLayout(Context context) {
        this(context,null);
    }

    public CustomerFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomerFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * attachToRoot is true, so the inflated children sit inside this layout and findViewById can
     * find them here.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_custome_flow_layout, this, true);
        mLeftView = (TextView) findViewById(R.id.tv_leftTextView);
        mRightView = (TextView) findViewById(R.id.tv_rightTextView);
        mLeftRedTv = (TextView) findViewById(R.id.required_textview);
    }

    public void setLeftText(String value) {
        mLeftView.setText(value);
    }

    public String getLeftText() {
        return mLeftView.getText().toString();
    }

    public void setLeftTextBold() {
        mLeftView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setRightTextHint(String value) {
        mRightView.setHint(value);
    }

    public void setRightText(String value) {
        mRightView.setText(value);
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
     * set Visibility of required remind(red star).
     *
     * @param isVisible
     */
    public void setLeftRedTvVisible(boolean isVisible) {
        // GONE also frees the marker's space, so the left label can shift when it is hidden.
        if (isVisible)
            mLeftRedTv.setVisibility(View.VISIBLE);
        else
            mLeftRedTv.setVisibility(View.GONE);
    }


    public void setArrowViewVisibility(boolean pArrowViewVisibility) {
       // Only false has an effect. Passing true does not put back a removed arrow.
       if(!pArrowViewVisibility){
           mRightView.setCompoundDrawables(null,null,null,null);
       }
    }

    @Override
    public void setEnabled(boolean isEnable) {
         // The base call runs first so clicks follow the new state. Greying happens only when
         // disabling, using item_prs_color for both text and hint.
         super.setEnabled(isEnable);
        if(!isEnable){
            setArrowViewVisibility(false);
            mLeftView.setTextColor(getResources().getColor(R.color.item_prs_color));
            mRightView.setTextColor(getResources().getColor(R.color.item_prs_color));
            mRightView.setHintTextColor(getResources().getColor(R.color.item_prs_color));
        }


    }

    /**
     * Sets only the right drawable. Left, top and bottom drawables on the right text view are
     * cleared because all four positions are passed.
     */
    public void setRightImageView(int rightImageView) {
        Drawable lDrawable = getResources().getDrawable(rightImageView);
        if (lDrawable != null) {
            /// 这一步必须要做,否则不会显示.
            lDrawable.setBounds(0, 0, lDrawable.getIntrinsicWidth(), lDrawable.getIntrinsicHeight());
            //使用这个方法时必须说明drawableLeft、drawableTop、drawableRight、drawableBottom的位置，不然图片不显示
            mRightView.setCompoundDrawables(null, null, lDrawable,null);
        }
    }



}
