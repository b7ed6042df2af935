/*
 * Presets an EditText for entering a price: it starts at "0.00", uses one centred line at 13sp
 * with no font padding, and accepts digits and a decimal point. A text-change listener and a
 * maximum value are stored only for callers to set and read back, and the shown code applies
 * neither. setTextGravity is a named wrapper around setGravity.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import com.jw.iworker.R;

public class RoundCornerPriceEditText extends EditText{

    public interface OnTextChangeListener{
        void onTextChanged(CharSequence s);
    }

    private OnTextChangeListener mListener;

    /**
     * Starts at 0 until setMaxVal is called.
     */
    private double mMaxVal;

    public RoundCornerPriceEditText(Context context) {
        super(context);
        init();
    }

    public RoundCornerPriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCornerPriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setPadding(0, 0, 0, 0);
        setText("0.00");
        setTextColor(Color.parseColor("#555555"));
        setBackgroundResource(R.drawable.white_btn_black_line);
        setTextGravity(Gravity.CENTER);
        setMaxLines(1);
        setSingleLine();
        setIncludeFontPadding(false);
        setPadding(0, 0, 0, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The flags (false, true) disallow a sign and allow a decimal point, so "-" can't be
        // typed.
        setKeyListener(new DigitsKeyListener(false, true));
        // Asks the keyboard for numeric input with a decimal key.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void setTextGravity(int textGravity) {
        setGravity(textGravity);
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }


    public double getMaxVal() {
        return mMaxVal;
    }


    public void setMaxVal(double mMaxVal) {
        this.mMaxVal = mMaxVal;
    }
}
