/*
 * EditText that reports Back key presses to an optional listener before the input method consumes
 * them, which lets a caller react when Back dismisses the soft keyboard.
 */
package com.jw.iworker.util.payManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 软键盘弹出时能收到返回键的输入框
 */
public class OnKeyBackEditText extends EditText {
    private BackListener backListener;

    public OnKeyBackEditText(Context context) {
        super(context);
    }

    public OnKeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnKeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is reported, so one press gives one callback. With no listener set, the
        // key passes through unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
            backListener.back(this);
        }
        // The event always continues to the default handling, so the listener cannot stop Back
        // from acting normally.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackListener {
        void back(TextView tv);
    }
}
