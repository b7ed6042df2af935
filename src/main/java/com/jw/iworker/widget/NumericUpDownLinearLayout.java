/*
 * Numeric stepper widget: an EditText with up and down image buttons, inflated from one of two
 * layouts chosen by the first styleable attribute. The buttons read the field through
 * getEditTextNumber, add or subtract one, and write back through showNumber, which caps the value
 * at maxAllowInputVal and applies decimalFormat if one is set. A TextWatcher filters typed input
 * while the field has focus. It holds the integer part to maxInt digits and the fraction to limit
 * digits, and keeps the last accepted text in oldStringEdit for rollback.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.KeyBoardUtils;

import java.text.DecimalFormat;

public class NumericUpDownLinearLayout extends RelativeLayout {
    protected ImageView upButton;
    protected EditText numberText;
    protected ImageView downButton;
    protected View numberLayoutCover;
    protected DecimalFormat decimalFormat;
    /**
     * Upper cap used by showNumber, where 0 means no cap. Setting it does not rewrite the value
     * already shown; the cap only takes effect on the next showNumber call.
     */
    protected double maxAllowInputVal;
    /**
     * This flag is kept apart from the View's own clickable state. Both button listeners check it
     * and ignore taps while it is false.
     */
    private boolean clickable = true;

    public interface UpDownButtonBack{
        void upClick();
        void downClick();
    }

    public interface EditTextChangedBack{
        void onChanged();
    }

    protected UpDownButtonBack upDownButtonBack;
    protected EditTextChangedBack editTextChangedBack;

    public double getNumber() {
        return getEditTextNumber();
    }

    public void setNumber(double anumber) {

        showNumber(anumber);
    }

    /**
     * maxInt is the most digits allowed before the decimal point. limit is the most digits allowed
     * after it, and 0 strips any point typed. limit stays 0 until setEditTextChangedBack sets it.
     */
    private int maxInt = 5;
    private int limit = 0;

    private void init(final Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.numeric_up_down_layout);
        // 第一个属性为布局样式
        int style = ta.getInteger(0, 0);
        ta.recycle();
        // Style 1 selects the round layout; 0 and any other value fall back to the default layout.
        switch (style) {
            case 0:
                LayoutInflater.from(context).inflate(R.layout.numeric_up_down, this, true);
                break;
            case 1:
                LayoutInflater.from(context).inflate(R.layout.numeric_up_down_round_layout, this, true);
                break;
            default:
                LayoutInflater.from(context).inflate(R.layout.numeric_up_down, this, true);
                break;
        }
        upButton = (ImageView) findViewById(R.id.upButton);
        numberText = (EditText) findViewById(R.id.number);
        downButton = (ImageView) findViewById(R.id.downButton);
        numberLayoutCover = findViewById(R.id.number_layout_cover);

        upButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View paramView) {
                if (clickable) {
                    // The watcher only filters and reports changes while the field has focus. Once
                    // focus has left the field, this programmatic text skips those rules and the
                    // change callback.
                    numberText.clearFocus();
                    KeyBoardUtils.closeKeybord(numberText, context);
                    double tempNumber = getEditTextNumber();
                    tempNumber += 1;
                    showNumber(tempNumber);
                    if (upDownButtonBack != null) {
                        upDownButtonBack.upClick();
                    }
                }
            }
        });

        downButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View paramView) {
                if (clickable) {
                    numberText.clearFocus();
                    KeyBoardUtils.closeKeybord(numberText, context);
                    double tempNumber = getEditTextNumber();
                    tempNumber -= 1;
                    // Below zero the field is reset to 0 and downClick is not called. For example,
                    // 0.4 steps to -0.6 and shows 0.
                    if (tempNumber < 0) {
                        tempNumber = 0;
                        showNumber(tempNumber);
                    } else {
                        showNumber(tempNumber);
                        if (upDownButtonBack != null) {
                            upDownButtonBack.downClick();
                        }
                    }
                }
            }
        });


        numberText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Each setText below fires this watcher again, so the next pass runs on the
                    // corrected text.
                    if (numberText.hasFocus()) {
                        // With no decimals allowed, every '.' is removed, e.g. "1.2" becomes "12".
                        // The pass then ends early and the re-fired watcher handles the rest.
                        if (limit == 0){
                            String str = s.toString();
                            if (str.contains(".")) {
                                str = str.replace(".", "");
                                numberText.setText(str);
                                numberText.setSelection(str.length());
                                return;
                            }
                        }

                            if (s.toString().contains(".")) {
                                // A point after more than maxInt digits rolls back to
                                // oldStringEdit with the cursor at the start, e.g. "123456." with
                                // maxInt 5.
                                if (s.toString().indexOf(".") > maxInt){
                                    s = oldStringEdit;
                                    numberText.setText(s);
                                    numberText.setSelection(0);
                                }else if ((s.length() - 1 - s.toString().indexOf(".") > limit)) {
                                    s = s.toString()
                                            .subSequence(0,
                                                    s.toString().indexOf(".") + limit + 1);
                                    numberText.setText(s);
                                    numberText.setSelection(s.length());
                                }
                            }else if (s.length() > maxInt){
                                s = s.toString().subSequence(0,maxInt);
                                numberText.setText(s);
                                numberText.setSelection(s.length());
                            }
                            if (s.toString().trim().substring(0).equals(".")) {
                                s = "0" + s;
                                numberText.setText(s);
                                numberText.setSelection(2);
                            }

                            // A leading zero may only be followed by a point: "05" is cut back to
                            // "0", while "0.5" is kept.
                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1) {
                                if (!s.toString().substring(1, 2).equals(".")) {
                                    numberText.setText(s.subSequence(0, 1));
                                    numberText.setSelection(1);
                                }
                            }

                            // Saved after the checks, so the rollback above restores the last text
                            // that passed them.
                            oldStringEdit = numberText.getText().toString();
                    }
                }catch (Exception e){
                    // Any failure during filtering empties the field.
                    numberText.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (numberText.isFocused()) {
                    if (editTextChangedBack != null) {
                        editTextChangedBack.onChanged();
                    }
                }
            }
        });
    }

    private CharSequence oldStringEdit;
    /**
     * Normalises partial input before parsing: empty reads as "0", ".5" as "0.5" and "3." as
     * "3.0". Anything Double.valueOf still rejects yields 0.
     */
    private double getEditTextNumber() {
        double tempNumber = 0;
        try {

            String s = numberText.getText().toString();
            if (s.length() == 0) {
                s = "0";
            }
            if (s.startsWith(".")) {
                s = "0" + s;
            }
            if (s.endsWith(".")) {
                s += "0";
            }
            tempNumber = Double.valueOf(s);
        } catch (NumberFormatException e) {
        }
        return tempNumber;
    }

    public void setNumberFormat(DecimalFormat newFormat) {
        decimalFormat = newFormat;
        showNumber(getNumber());
    }

    /**
     * Without a format, String.valueOf is shown as is, so 3 displays as "3.0". For the cap, a max
     * of 10 turns 12 into 10. Negative values are not clamped here.
     */
    private void showNumber(double anumber) {
        if (maxAllowInputVal != 0 && anumber > maxAllowInputVal) {
            anumber = maxAllowInputVal;
        }
        String numberStr = String.valueOf(anumber);
        if (decimalFormat != null) {
            numberStr = decimalFormat.format(anumber);
        }
        numberText.setText(numberStr);
    }

    public void setUpDownButtonBack(UpDownButtonBack aupDownButtonBack){
        upDownButtonBack = aupDownButtonBack;
    }

    /**
     * limit also drives the watcher's decimal rules, so passing 0 forbids a decimal point in typed
     * input.
     */
    public void setEditTextChangedBack(EditTextChangedBack aEditTextChangedBack, int alimit){
        editTextChangedBack = aEditTextChangedBack;
        limit = alimit;
    }

    public NumericUpDownLinearLayout(Context context) {
        this(context, null);
    }

    public NumericUpDownLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumericUpDownLinearLayout(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EditText getNumberText() {
        return numberText;
    }

    public double getMaxAllowInputVal() {
        return maxAllowInputVal;
    }

    public void setMaxAllowInputVal(double maxAllowInputVal) {
        this.maxAllowInputVal = maxAllowInputVal;
    }

    /**
     * Only the text field is disabled; the buttons keep working unless setClickable(false) is also
     * called.
     */
    public void setInputEnable(boolean enable) {
        numberText.setEnabled(enable);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }
}
