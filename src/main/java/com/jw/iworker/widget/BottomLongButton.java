/*
 * Wraps one LogButton inflated from bottom_long_button and applies an optional text, text colour
 * and background colour from XML. A colour of 0 counts as not given, so these attributes cannot
 * set a fully transparent colour. Click listeners go to the inner button.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.widget.logWidget.LogButton;

public class BottomLongButton extends LinearLayout {
    private LogButton button;

    public BottomLongButton(Context context) {
        this(context,null);
    }

    public BottomLongButton(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BottomLongButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.bottom_long_button, this,true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bottomLongButton);
        CharSequence text = a.getText(R.styleable.bottomLongButton_buttonText);
        // 0 is the default here and means the attribute was not given, so the button keeps its
        // layout colour.
        int textColor = a.getColor(R.styleable.bottomLongButton_buttonTextColor,0);
        int backgroundColor = a.getColor(R.styleable.bottomLongButton_buttonBackGroundColor,0);
        button = (LogButton)findViewById(R.id.button);
        if(text != null){
            button.setText(text);
        }
        if(textColor != 0){
            button.setTextColor(textColor);
        }
        if(backgroundColor != 0){
            button.setBackgroundColor(backgroundColor);
        }

    }

    public void setButtonText(String text){
        button.setText(text);
    }

    /**
     * Registers the listener on the inner button only. This layout itself gets no listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        button.setOnClickListener(l);
    }
}
