/*
 * Plain LinearLayout subclass with the three standard view constructors so it can be inflated from
 * XML layouts; it adds no behaviour.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可在布局中使用的LinearLayout
 */
public class LogLinearLayout extends LinearLayout {

    public LogLinearLayout(Context context) {
        super(context);
    }

    public LogLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
