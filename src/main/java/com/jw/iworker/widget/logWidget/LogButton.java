/*
 * Plain Button subclass with the three standard view constructors so it can be inflated from XML
 * layouts; it adds no behaviour of its own.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 可在布局中使用的Button
 */
public class LogButton extends Button {

    public LogButton(Context context) {
        super(context);
    }

    public LogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
