/*
 * A settings-style row that inflates a layout with a left label, an optional left icon, a required
 * marker, right value text with a trailing drawable, a check mark and divider lines, and exposes
 * setters for each part. init reads the contentLayout XML attributes and applies them through the
 * same setters that callers use. showArrow and resId are shared by setShowArrow, setRightImageView
 * and setOnClickListener, so the trailing arrow does not overwrite a custom right image. Several
 * setters also change the right text color as a side effect, so the order of calls decides the
 * final color.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.logWidget.LogImageView;

public class ContentRelativeLayout extends RelativeLayout {

    public TextView tvLeft;
    private ImageView ivLeft;
    public TextView tvRight;
    private LinearLayout rightCustomLayout;
    /**
     * Whether the right text carries the triangle drawable; setOnClickListener reads it as well.
     */
    private boolean showArrow;
    /**
     * Nonzero only after setRightImageView(int); the Drawable overload leaves it at 0.
     */
    private int resId = 0;
    private  View.OnClickListener onClick ;
    private  View contentRl;
    private  View bottomLine;

    /**
     * Mirrors the visibility of the required marker; setLeftRedTvVisible keeps the two together.
     */
    private boolean isMustInput;
    private boolean isChecked;

    private LogImageView checkedMarkIv;

    /**
     * As a side effect, fetching the layout also makes it and the right text visible.
     */
    public LinearLayout getRightCustomLayout(){
        rightCustomLayout.setVisibility(VISIBLE);
        tvRight.setVisibility(VISIBLE);
        return rightCustomLayout;
    }

    public boolean isMustInput() {
        return isMustInput;
    }

    private void setMustInput(boolean mustInput) {
        isMustInput = mustInput;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Checking shows the mark and colors the label with the primary color; unchecking hides the
     * mark and restores black.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        checkedMarkIv.setVisibility(checked ? View.VISIBLE : View.GONE);
        tvLeft.setTextColor(checked ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.text_black_color));
    }

    public LogImageView setCheckedRes(@DrawableRes int res) {
        checkedMarkIv.setImageResource(res);
        return checkedMarkIv;
    }

    public TextView mLeftRedTv;

    public void setRlContentEnable(boolean isEnable){
        contentRl.setEnabled(isEnable);
    }

    public ImageView setLeftImageResource(int resId){
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(VISIBLE);
        return ivLeft;
    }

    public ImageView setLeftImageUrl(String url,int defaultImg){
        GlideUtils.load(url,defaultImg,ivLeft);
        ivLeft.setVisibility(VISIBLE);
        return ivLeft;
    }

    public ContentRelativeLayout(Context context) {
        this(context, null);
    }

    public ContentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * When the row is not clickable, the touch is reported as consumed without any click handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isClickable()){
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_content_relative_layout, this, true);
        // Attributes are read by index into the contentLayout styleable, and a must be recycled
        // once all reads are done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.contentLayout);
        CharSequence textLeft = a.getText(2);
        CharSequence textRight = a.getText(3);
        CharSequence hintRight = a.getText(5);
        // By default the bottom line and the arrow are shown unless the attributes turn them off.
        boolean bottomVisible = a.getBoolean(10,true);
        int leftColor = a.getColor(4, 0);
        int rightColor = a.getColor(7, 0);
        int rightHintColor = a.getColor(6, 0);
        showArrow = a.getBoolean(8,true);
        boolean isRequire = a.getBoolean(9, false);
        parentsLayout = ((RelativeLayout) findViewById(R.id.rl_content));
        tvLeft = ((TextView) findViewById(R.id.tv_leftTextView));
        tvRight = ((TextView) findViewById(R.id.tv_rightTextView));
        ivLeft= ((ImageView) findViewById(R.id.iv_leftImageView));
        rightCustomLayout = (LinearLayout)findViewById(R.id.right_custom_layout);
        mLeftRedTv = (TextView) findViewById(R.id.required_textview);
        contentRl = findViewById(R.id.rl_content);
        checkedMarkIv = (LogImageView) findViewById(R.id.check_mark_iv);
        bottomLine = findViewById(R.id.layout_bottom_line);

        bottomLine.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        // setShowArrow also sets the right text color, so a nonzero rightColor applied further
        // down overrides it.
        setShowArrow(showArrow);
        if(showArrow){
            tvRight.setHintTextColor(getResources().getColor(R.color.grey3_999999));
        }
        if(textLeft != null){

            if(isRequire){
                tvLeft.setText(textLeft);
                setLeftRedTvVisible(true);
            }else{
                tvLeft.setText(textLeft);
            }
            // The required flag is applied only when left text is given; this call also covers the
            // false case that setLeftRedTvVisible is not reached for.
            setMustInput(isRequire);
        }
        setLeftTextColor(leftColor);
        if (textRight != null){
            tvRight.setText(textRight);
        }
        setRightTextColor(rightColor);
        // A color of 0 means the attribute was absent, so the current color is kept.
        if(rightColor != 0){
            tvRight.setTextColor(rightColor);
        }
        if(rightHintColor != 0){
            tvRight.setHintTextColor(rightHintColor);
        }
        if(hintRight != null)
            tvRight.setHint(hintRight);
        Drawable drawable = a.getDrawable(0);
        if(drawable != null){
            ivLeft.setImageDrawable(drawable);
            ivLeft.setVisibility(VISIBLE);
        }
        Drawable rightImage = a.getDrawable(1);
        if(rightImage != null){
            setRightImageView(rightImage);
        }

        // Recycled only after every attribute read above, including the drawables.
        a.recycle();
    }


    /**
     * 左侧ImageView
     */
    public void setLeftImageView(int resId) {
        Drawable lDrawable = getResources().getDrawable(resId);
        setLeftImageView(lDrawable);

    }
    /**
     * 左侧ImageView
     */
    public void setLeftImageView(Drawable lDrawable) {
        if(lDrawable != null){
            ivLeft.setImageDrawable(lDrawable);
            ivLeft.setVisibility(VISIBLE);
        }
    }
    /**
     * 左侧RedTextView
     */
    public void setLeftRedTvVisible(boolean isVisible){
        // The marker's visibility and isMustInput are always changed together.
        if(isVisible){
            mLeftRedTv.setVisibility(VISIBLE);
        }else{
            mLeftRedTv.setVisibility(GONE);
        }
        setMustInput(isVisible);
    }

    /**
     * 左侧TextView
     */
    public TextView setLeftTextViewText(String text) {
        tvLeft.setText(text);
        return tvLeft;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        onClick = l;
        super.setOnClickListener(l);
        // The arrow is re-applied only when no right image was set through setRightImageView.
        // Otherwise the arrow would replace that image.
        if(showArrow){
            if(resId == 0 && tvRight.getCompoundDrawables()[2] == null){
                setShowArrow(true);
            }
        }
        // This runs after the arrow step, so the right text ends up grey (666666) rather than the
        // primary color that setShowArrow applied.
        setRightTextColor(getResources().getColor(R.color.black1_666666));
    }

    public static final int formatType_noJump = 1;

    public void setOnClickListener(OnClickListener l, int formatType){
        onClick = l;
        super.setOnClickListener(l);
        switch (formatType) {
            // Only formatType_noJump is handled; any other value just sets the listener and leaves
            // the arrow and color as they were.
            case formatType_noJump:
                setShowArrow(false);
                setRightTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }


    public void setLeftTextViewTextIsRequire(String text) {
        // Appends a red asterisk through HTML; it changes neither mLeftRedTv nor isMustInput.
        tvLeft.setText(Utils.fromHtml(text+"<font color='red'>*</font>"));
    }

    /**
     * 右侧TextView
     */
    public void setRightTextViewText(String text) {
        tvRight.setText(text);
    }

    public void setRightTextViewText(CharSequence text){
        tvRight.setText(text);
    }
    public void setRightTextViewText(Spanned text) {
        tvRight.setText(text);
    }

    public void setRightTextViewText(String text,boolean isMultipleLine) {
        setRightTextViewText(text);
        tvRight.setSingleLine(isMultipleLine);
    }

    public void setRightTextViewText(String text,boolean isMultipleLine,int maxLine) {
        setRightTextViewText(text);
        tvRight.setSingleLine(isMultipleLine);
        tvRight.setMaxLines(maxLine);
    }


    /**
     * Hiding the arrow clears every compound drawable on the right text, including one set by
     * setRightImageView.
     */
    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        if(!showArrow){
            tvRight.setCompoundDrawables(null,null,null,null);
        }else{
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_jw_triangle_select,0);
        }
        setRightTextColor(getResources().getColor(showArrow ?R.color.colorPrimary : R.color.black1_666666 ));
    }

    public void setLeftTextColor(int leftColor){
        // 0 counts as no color, so a fully transparent color cannot be set through this method.
        if(leftColor != 0){
            tvLeft.setTextColor(leftColor);
        }
    }
    /**
     * 字号大小
     *
     * @param size
     */
    public void setLeftTextSize(int size) {
        // Sets an absolute size in sp, unlike setRightTextSize, which adjusts the size relative to
        // the current one.
        if (size > 0) {
            tvLeft.setTextSize(size);
        }
    }

    public void setRightTextColor(@ColorInt int rightColor){
        if(rightColor != 0){
            tvRight.setTextColor(rightColor);
        }
    }
    /**
     * 字号大小
     *
     * @param size
     */
    public void setRightTextSize(int size) {
        if (size != 0) {
            // getTextSize returns pixels, and dividing by scaledDensity turns that into sp; for
            // example, 14sp with size 2 becomes 16sp, a negative size shrinks the text, and 0 is
            // ignored.
            float textSize = tvRight.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
            tvRight.setTextSize(size + textSize);
        }
    }

    public String getText() {
        return tvRight.getText().toString();
    }
    public String getLeftText() {
        return tvLeft.getText().toString();
    }

    public void setRightImageView(int resId) {
        this.resId = resId;
        Drawable lDrawable = getResources().getDrawable(resId);
        setRightImageView(lDrawable);
    }

    public void setRightImageView(Drawable lDrawable) {
        if(lDrawable != null){
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set
            // to its intrinsic size first.
            lDrawable.setBounds(0, 0, lDrawable.getIntrinsicWidth(), lDrawable.getIntrinsicHeight());
            tvRight.setCompoundDrawables(null, null, lDrawable, null);
        }
    }


    public void setTopLineIsShow(){
        findViewById(R.id.top_line).setVisibility(VISIBLE);
    }

    public void setTopLineIsShow(boolean isShow){
        findViewById(R.id.top_line).setVisibility(isShow ? VISIBLE:GONE);
    }

    /**
     * 设置提示文
     *
     */
    public void setRightHintText(String text){
        tvRight.setHint(text);
    }

    /**
     * 设置右侧TextView是否可见
     * @param rightImage
     */
    public void setRightImageVisibility(boolean rightImage) {
        // Hides or shows the whole right TextView, its text and its trailing drawable alike.
        tvRight.setVisibility(rightImage ? VISIBLE : GONE);
    }

    public RelativeLayout parentsLayout;

    public void setVisibleBottomLine(boolean isVisible) {
        bottomLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setLayoutBackgroud(int colorId){
        // The value goes to setBackgroundColor, so it must be an ARGB color value rather than a
        // resource id.
        parentsLayout.setBackgroundColor(colorId);
    }

    /**
     * 设置分割线到充满
     */
    public void setBottomLineLong() {
        // LayoutParams here resolves to RelativeLayout.LayoutParams, inherited from this class's
        // parent type; clearing both margins makes the line span the row.
        LayoutParams layoutParams = (LayoutParams) bottomLine.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        bottomLine.setLayoutParams(layoutParams);

    }

}
