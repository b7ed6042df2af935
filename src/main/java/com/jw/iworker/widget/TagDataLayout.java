/*
 * Shows a horizontal row of an icon and a text label, inflated from a layout resource straight
 * into this view; the two setters forward to those children.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.widget.logWidget.LogTextView;

/**
 * 左边显示1张图片 右边显示一个数字 的样式；
 */
public class TagDataLayout extends LinearLayout {

    private Context context;

    private ImageView mLeftShowIV;

    private TextView mRightShowTV;
    /**
     * Both shorter constructors chain to the three-argument one, so setup runs once with null
     * attrs and style 0.
     */
    public TagDataLayout(Context context) {
        this(context,null);
    }

    public TagDataLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TagDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        initData();
    }
    private void initData(){
        // Passing this as root attaches the inflated children to this layout and returns this, so
        // the lookups search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.praise_layout,this);
        mLeftShowIV = (ImageView) view.findViewById(R.id.praise_icon);
        // The view at this id must be a LogTextView or the cast throws ClassCastException; it is
        // stored only as a TextView.
        mRightShowTV = (LogTextView) view.findViewById(R.id.praises);
    }

    /**
     * 设置左边图片
     * @param imageSrc
     */
    public void setLeftImageSrc(int imageSrc){
        mLeftShowIV.setImageResource(imageSrc);
    }

    /**
     * 设置右边的文本
     * @param mShowText
     */
    public void setRightTextView(String mShowText){
        mRightShowTV.setText(mShowText);
    }
}
