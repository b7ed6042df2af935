/*
 * A TextView that styles itself in its constructor as a small, centered blue label. It gets a
 * drawable background, 10sp text and equal padding on all sides taken from a dimension resource.
 * setShowText only sets its text.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class ToolsBatchGenerateView extends TextView {
    private Context mContext;

    public ToolsBatchGenerateView(Context context) {
        this(context, null);
    }

    public ToolsBatchGenerateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolsBatchGenerateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        // Width wraps the text and height comes from a dimension resource. These params hold when
        // the view is added in code without params of its own.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mContext.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_2x));
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.tools_batch_generate);
        setTextColor(mContext.getResources().getColor(R.color.blue1_4a90e2));
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.activity_4dp), mContext.getResources().getDimensionPixelOffset(R.dimen.activity_4dp), mContext.getResources().getDimensionPixelOffset(R.dimen.activity_4dp), mContext.getResources().getDimensionPixelOffset(R.dimen.activity_4dp));
    }


    public void setShowText(CharSequence text) {
        setText(text);
    }

}
