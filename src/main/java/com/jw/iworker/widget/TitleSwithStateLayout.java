/*
 * Lays out two text views side by side as a two-part switch, inflated from one layout into this
 * horizontal LinearLayout. Callers style each side separately. The Title setters set background,
 * text, a size of 14, color and click listener. The shorter setters change only background and
 * color, for example to mark which side is selected.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class TitleSwithStateLayout extends LinearLayout {

    private TextView mTextLeftTv, mTextRigjtTv;

    public TitleSwithStateLayout(Context context) {
        this(context, null);
    }

    public TitleSwithStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSwithStateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.title_swith_state_layout, this,true);
        mTextLeftTv = (TextView) view.findViewById(R.id.state_left_tv);
        mTextRigjtTv = (TextView) view.findViewById(R.id.state_right_tv);
    }

    /**
     * Enables or disables both sides together.
     */
    public void setEnable(boolean enable){
        mTextLeftTv.setEnabled(enable);
        mTextRigjtTv.setEnabled(enable);
    }

    public void setSwitchStateLeftTitle(int drawableRes,String title,int color,OnClickListener onClickListener){
        mTextLeftTv.setBackgroundResource(drawableRes);
        mTextLeftTv.setText(title);
        // The single-argument setTextSize uses scaled-pixel units, so 14 means 14sp.
        mTextLeftTv.setTextSize(14);
        // color is a color resource id that is resolved here, not a color value.
        mTextLeftTv.setTextColor(getResources().getColor(color));
        mTextLeftTv.setOnClickListener(onClickListener);
    }

    public void setSwitchStateLeft(int drawableRes,int color){
        mTextLeftTv.setBackgroundResource(drawableRes);
        mTextLeftTv.setTextColor(getResources().getColor(color));
    }

    public void setSwitchStateRightTitle(int drawableRes,String title,int color,OnClickListener onClickListener){
        mTextRigjtTv.setBackgroundResource(drawableRes);
        mTextRigjtTv.setText(title);
        mTextRigjtTv.setTextSize(14);
        mTextRigjtTv.setTextColor(getResources().getColor(color));
        mTextRigjtTv.setOnClickListener(onClickListener);
    }

    public void setSwitchStateright(int drawableRes,int color){
        mTextRigjtTv.setBackgroundResource(drawableRes);
        mTextRigjtTv.setTextColor(getResources().getColor(color));
    }
}
