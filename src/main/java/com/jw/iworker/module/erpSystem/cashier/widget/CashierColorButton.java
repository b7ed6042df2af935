/*
 * Button that draws its own rounded, state-dependent background. The two- and three-argument
 * constructors read the radius and colors from the CashierColorButton styleable attributes. init
 * then applies a color-list text color and a StateListDrawable built by setbg.
 * Pressed-and-enabled, enabled and all other states each get their own rounded drawable, and the
 * last one uses a fixed color.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.jw.iworker.R;

public class CashierColorButton extends Button {

    private int defaultBgColor;

    private int pressedBgColor;

    private int defaultFontColor = Color.WHITE;

    private int unEnableFontColor = Color.WHITE;

    private int radius;

    /**
     * No attributes are read here, so the radius and both background colors keep their field
     * default of 0 when init runs.
     */
    public CashierColorButton(Context context) {
        super(context);
        init(radius,defaultBgColor,pressedBgColor);
    }

    public CashierColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getInputValue(context, attrs);
        init(radius,defaultBgColor,pressedBgColor);
    }

    public CashierColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputValue(context, attrs);
        init(radius,defaultBgColor,pressedBgColor);
    }

    /**
     * Attributes are read by index: 0 is the normal background, 1 is the pressed background and 2
     * is the corner radius as an integer. A missing attribute falls back to 5 or to light gray.
     * recycle must come after the last read.
     */
    private void getInputValue(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CashierColorButton);
        radius = typedArray.getInt(2, 5);
        defaultBgColor = typedArray.getColor(0, Color.LTGRAY);
        pressedBgColor = typedArray.getColor(1, Color.LTGRAY);
        typedArray.recycle();
    }

    /**
     * 初始化形状为圆角矩形的按钮
     *
     * @param radius       圆角度数
     * @param defaultColor 默认的背景色
     * @param pressedColor 按下的背景色
     */
    private void init(float radius, int defaultColor, int pressedColor) {
        ColorStateList csl = this.getContext().getResources().getColorStateList(R.color.btn_cashier_button_color);
        if (csl != null) {
            this.setTextColor(csl);
        }

        // setBackground exists from API 16 (JELLY_BEAN) onward; older versions set the same
        // drawable through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(setbg(defaultColor,pressedColor,radius));
        }else {
            this.setBackgroundDrawable(setbg(defaultColor,pressedColor,radius));
        }
        this.setGravity(Gravity.CENTER);
    }

    /**
     * 给按钮设置点击态背景状态
     *
     * @param defaultColor 默认颜色
     * @param pressedColor 点击后颜色
     * @param radius       圆角度数
     * @return
     */

    private StateListDrawable setbg(@ColorInt int defaultColor, @ColorInt int pressedColor, float radius) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = createRoundCornerShapeDrawable(defaultColor, radius);
        Drawable pressed = createRoundCornerShapeDrawable(pressedColor, radius);
        Drawable unEnabled = createRoundCornerShapeDrawable(Color.parseColor("#dee3e5"), radius);
        //注意该处的顺序，只要有一个状态与之相配，背景就会被换掉

        bg.addState(PRESSED_ENABLED_STATE_SET, pressed);
        bg.addState(ENABLED_STATE_SET, normal);
        bg.addState(EMPTY_STATE_SET, unEnabled);
        return bg;
    }

    private Drawable createRoundCornerShapeDrawable(int color, float radius) {
        return new RoundRectDrawable(color,radius);
    }
}
