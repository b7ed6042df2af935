/*
 * Plain RelativeLayout subclass with the three standard view constructors so it can be inflated
 * from XML layouts; it adds no behaviour.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 可在布局中使用的RelativeLayout
 */
public class LogRelativeLayout extends RelativeLayout {

    public LogRelativeLayout(Context context) {
        super(context);
    }

    public LogRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
