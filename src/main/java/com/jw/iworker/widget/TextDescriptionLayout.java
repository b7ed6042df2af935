/*
 * Shows one line of grey explanatory text in a form, built in code as a vertical container holding
 * a single TextView whose text setTextDescription replaces.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表单中的说明文字行
 */
public class TextDescriptionLayout extends LinearLayout {

    private final TextView descriptionView;

    public TextDescriptionLayout(Context context) {
        this(context, null);
    }

    public TextDescriptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Padding is given in dp and multiplied by the screen density, so 12dp sides and 8dp top
        // and bottom become 24px and 16px at density 2.0; the int cast drops fractions.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, (int) (8 * density), padding, (int) (8 * density));
        descriptionView = new TextView(context);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descriptionView.setTextColor(0xFF999999);
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextDescription(String description) {
        descriptionView.setText(description);
    }
}
