/*
 * Plain EditText subclass with the three standard view constructors so it can be inflated from XML
 * layouts; it adds no behaviour of its own.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可在布局中使用的EditText
 */
public class LogEditText extends EditText {

    public LogEditText(Context context) {
        super(context);
    }

    public LogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
