/*
 * Inflates a fixed form-row layout into itself and exposes setters for its parts. Those parts are
 * a left title with an optional required marker and icon, a right value text or a custom
 * right-side view, a right arrow, a unit label, and top and bottom divider lines. Every
 * constructor runs init, which caches the child views, so the setters can rely on those
 * references. The static factory builds a row with title, value and arrow visibility in one call.
 */
package com.jw.iworker.commonModule.form.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class FormBaseStyleLayout extends LinearLayout{
    private View mTopLineView,mBottomLineView;
    private ImageView mRightArrowIv;
    private TextView mLeftTitleTv,mLeftIsRequireIv;
    private FrameLayout mRightValueContainer;
    private TextView mRightValueTv;
    private TextView mUnitTv;
    public FormBaseStyleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormBaseStyleLayout(Context context) {
        super(context);
        init();
    }

    public FormBaseStyleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflating with attachToRoot true places the layout's children under this view, so the
        // findViewById lookups below find them; each constructor calls this before any setter can
        // run.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_form_base_style_view, this, true);
        mTopLineView = findViewById(R.id.widget_form_top_line);
        mRightArrowIv = (ImageView) findViewById(R.id.view_right_arrow);
        mBottomLineView = findViewById(R.id.widget_form_bottom_line);
        mLeftTitleTv = (TextView) findViewById(R.id.widget_form_left_title);
        mLeftIsRequireIv = (TextView) findViewById(R.id.widget_form_left_is_require_ic);
        mRightValueContainer = (FrameLayout) findViewById(R.id.widget_form_right_container);
        mRightValueTv = (TextView) findViewById(R.id.widget_form_right_value);
        mUnitTv = (TextView) findViewById(R.id.input_unit_tv);
    }

    /**
     * 设置左侧标题
     * @param title
     */
    public void setTitle(String title){
        // A null or empty title is ignored, so a title set earlier is kept rather than cleared.
        if(!TextUtils.isEmpty(title)){
            mLeftTitleTv.setText(title);
        }
    }

    public void setValue(String value){
        // A null value leaves the previous text unchanged; pass an empty string to clear it.
        if(value != null&&mRightValueTv!=null){
            mRightValueTv.setText(value);
        }
    }

    public void setValue(String value, @ColorInt int color){
        // The color is applied only together with a non-null value, so a null value also leaves
        // the color unchanged; setValueColor recolors on its own.
        if(value != null&&mRightValueTv!=null){
            setValue(value);
            mRightValueTv.setTextColor(color);
        }
    }

    public void setValueColor(@ColorInt int color){
        if(mRightValueTv != null){
            mRightValueTv.setTextColor(color);
        }
    }

    public String getValue(){
        // Gives an empty string when the value view was not found in the inflated layout.
        return mRightValueTv!=null?mRightValueTv.getText().toString():"";
    }
    /**
     * 是否设置为必填
     * @param isRequire
     */
    public void setRequireFlat(boolean isRequire){
        mLeftIsRequireIv.setVisibility(isRequire?VISIBLE:GONE);
    }

    /**
     * 根据需要往右侧容器添加 view
     * @param view
     */
    public void addViewToRightContainer(View view){
        if(view!=null){
            // Clearing first keeps at most one custom view in the container; a null view leaves
            // the current content in place.
            mRightValueContainer.removeAllViews();
            mRightValueContainer.addView(view);
        }
    }

    /**
     * 设置右边是否显示箭头
     * @param visibility
     */
    public void setRightArrowIvVisibility(int visibility){
        mRightArrowIv.setVisibility(visibility);
    }

    public void setRightArrowToOTher(int imageID){
        mRightArrowIv.setImageResource(imageID);
    }


    /**
     * 设置横线显示状态
     * @param topLineStatus   上横线显示状态
     * @param bottomLineStatus   底下横线显示状态
     */
    public void setLineShowStatus(boolean topLineStatus,boolean bottomLineStatus){
        mTopLineView.setVisibility(topLineStatus?VISIBLE:GONE);
        mBottomLineView.setVisibility(bottomLineStatus?VISIBLE:GONE);
    }

    /**
     * Returns null when context is null. isShowArrow sets whether the arrow is shown.
     */
    public static FormBaseStyleLayout createFormBaseStyleLayout(Context context,String leftTitle,String rightValue,boolean isShowArrow){
        if(context == null){
            return null;
        }
        FormBaseStyleLayout formBaseStyleLayout = new FormBaseStyleLayout(context);
        formBaseStyleLayout.setTitle(leftTitle);
        formBaseStyleLayout.setValue(rightValue);
        formBaseStyleLayout.setRightArrowIvVisibility(isShowArrow?VISIBLE:GONE);
        return formBaseStyleLayout;
    }

    public void setValueMaxLength(int maxLength){
        if(mRightValueTv!=null) {
            // Replaces any filters already on the value view with a single length filter, so with
            // maxLength 20 longer text set later is cut to 20 characters.
            mRightValueTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void setLeftTitleIcon(Drawable drawable,int pad){
        if(drawable!=null) {
            // Compound drawables need explicit bounds to be drawn, and the minimum width and
            // height give the icon its natural size; a null drawable removes the left icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        mLeftTitleTv.setCompoundDrawables(drawable,null,null,null);
        mLeftTitleTv.setCompoundDrawablePadding(pad);
    }

    public void setUnitTvData(String name){
        // The unit label is made visible on every call, even for a null or empty name.
        mUnitTv.setVisibility(VISIBLE);
        mUnitTv.setText(name);
    }
}
