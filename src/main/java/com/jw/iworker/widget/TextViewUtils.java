/*
 * Styles a TextView as a form value in builder style. Each getInstance call wraps the view in a
 * new object, centers its text and gives it 16dp side padding, and the setters return the wrapper
 * so calls can chain. showTextView picks the text color from two things: whether the view has a
 * click listener and whether its text is blank. It then either adds a right-hand triangle or pads
 * the right edge by the same width. The static fields name color and dimension resource ids for
 * callers.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;

public class TextViewUtils {

    // 颜色值
    public static int black2_333333 = R.color.black2_333333;
    public static int black1_666666 = R.color.black1_666666;
    public static int grey3_999999 = R.color.grey3_999999;
    public static int grey2_dedfe0 = R.color.grey2_dedfe0;
    public static int grey1_f5f5f5 = R.color.grey1_f5f5f5;
    public static int white_fff = R.color.white_fff;
    public static int green1_45bf7b = R.color.green1_45bf7b;
    public static int red1_e15025 = R.color.red1_e15025;
    public static int orange1_fda737 = R.color.orange1_fda737;
    public static int blue1_4a90e2 = R.color.blue1_4a90e2;
    // 字号
    public static int font1_12 = R.dimen.font1_12;
    public static int font2_15 = R.dimen.font2_15;
    public static int font2_14 = R.dimen.font2_14;
    public static int font3_17 = R.dimen.font3_17;
    // 高度
    public static int height0_54 = R.dimen.height0_54;
    public static int height1_54 = R.dimen.height1_54;
    public static int height2_108 = R.dimen.height2_108;
    public static int height3_162 = R.dimen.height3_162;
    private final TextView textView;
    private final Context context;

    /**
     * Padding is set here, so each new wrapper replaces any padding the view had before.
     */
    private TextViewUtils(TextView textview) {
        this.textView = textview;
        context = textview.getContext();
        textview.setGravity(Gravity.CENTER);//居中
        textview.setPadding(ViewUtils.dip2px(16),0,ViewUtils.dip2px(16),0);
    }

    public static TextViewUtils getInstance(TextView textview) {
        return new TextViewUtils(textview);
    }

    public TextViewUtils setTextColor(@ColorRes int color) {
        textView.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public TextViewUtils setTextSize(@DimenRes int size) {
        // getDimension returns pixels, so the size is applied in pixel units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
        return this;
    }

    /**
     * The listener is set before showTextView so that hasOnClickListeners reads true and the
     * clickable style is applied.
     */
    public TextViewUtils setTextClickListener(View.OnClickListener listener){
        textView.setOnClickListener(listener);
        showTextView();
        return this;
    }

    public void showTextView(){
        String text = textView.getText().toString();
        Drawable lDrawable = context.getResources().getDrawable(R.drawable.icon_jw_triangle_select);
        // Clickable views show blue text when filled and grey when blank. Other views show dark
        // text, or grey when blank.
        boolean clickable =  textView.hasOnClickListeners();
        if(clickable){
            if (StringUtils.isNotBlank(text.trim())) {
                setTextColor(blue1_4a90e2);
            } else {
                setTextColor(grey3_999999);
            }
            lDrawable.setBounds(0,0,lDrawable.getMinimumWidth(),lDrawable.getMinimumHeight());
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,lDrawable,null);
            textView.setCompoundDrawablePadding(ViewUtils.dip2px(16));
        }else{
            if (StringUtils.isNotBlank(text.trim())) {
                setTextColor(black2_333333);
            } else {
                setTextColor(grey3_999999);
            }
            int rightDrawableWidth = lDrawable.getIntrinsicWidth();
            // Right padding of 32dp plus the triangle width matches the clickable layout's 16dp
            // padding, triangle and 16dp drawable gap. Text therefore lines up whether or not the
            // icon is shown.
            textView.setPadding(ViewUtils.dip2px(16),0,ViewUtils.dip2px(32) + rightDrawableWidth,0);
        }
    }
    /**
     * Uses the clickable style only if a listener was attached before this call.
     */
    public static void formatShow(TextView textView){
        getInstance(textView).showTextView();
    }

}
