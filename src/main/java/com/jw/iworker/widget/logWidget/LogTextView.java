/*
 * TextView with two extra setText overloads: one also sets whether the text can be long-press
 * selected, the other shows a default text when the given text is null or empty.
 */
package com.jw.iworker.widget.logWidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可在布局中使用的TextView：正文可设为可选择复制，空文字时可显示默认文字
 */
public class LogTextView extends TextView {

    public LogTextView(Context context) {
        super(context);
    }

    public LogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字，isSelectable 为 true 时文字可长按选择复制（详情正文）
     */
    public void setText(CharSequence text, boolean isSelectable) {
        setText(text);
        // Selectability is set on every call, so passing false turns off selection enabled
        // earlier.
        setTextIsSelectable(isSelectable);
    }

    /**
     * 设置文字，文字为空时显示 defaultText
     */
    public void setText(CharSequence text, String defaultText) {
        setText(TextUtils.isEmpty(text) ? defaultText : text);
    }
}
