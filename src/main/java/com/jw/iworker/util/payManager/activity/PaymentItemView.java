/*
 * Builds a selectable row for one payment method from an inflated layout holding a radio
 * indicator, an icon and a label. All three can start from the payment_item XML attributes. The
 * checked state lives in a field and setChecked mirrors it onto the radio image, so callers should
 * change it only through setChecked. A PayConfig can be attached to the row and read back later;
 * the row only stores it and never draws from it.
 */
package com.jw.iworker.util.payManager.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.payManager.bean.PayConfig;

public class PaymentItemView extends LinearLayout {
    private ImageView checkedIv;
    private ImageView iconIv;
    private TextView paymentTextTv;
    private boolean isChecked;
    private PayConfig config;

    public PaymentItemView(Context context) {
        this(context, null);
    }

    public PaymentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A row that is not clickable returns true, so it consumes touches without reacting to
        // them. Clickable rows use the normal LinearLayout handling.
        if (!this.isClickable()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout. The
        // findViewById calls below depend on this, and so do the setters that follow, which would
        // otherwise hit null views.
        LayoutInflater.from(context).inflate(R.layout.pay_ment_item_layout, this, true);
        checkedIv = (ImageView) findViewById(R.id.selected_radio_iv);
        iconIv = (ImageView) findViewById(R.id.icon_payment_iv);
        paymentTextTv = (TextView) findViewById(R.id.payment_text_tv);
        // The one-argument constructor passes null attrs, so the defaults given below apply:
        // unchecked, no icon drawable, no text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.payment_item);
        boolean isChecked = array.getBoolean(R.styleable.payment_item_check_state, false);
        setChecked(isChecked);

        Drawable icon = array.getDrawable(R.styleable.payment_item_payment_icon);
        setIcon(icon);

        String text = array.getString(R.styleable.payment_item_payment_text);
        setPaymentText(text);
        // The TypedArray is recycled only after all three attributes have been read.
        array.recycle();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        checkedIv.setBackgroundResource(isChecked ? R.mipmap.selected_radio_circle : R.mipmap.unselected_radio_circle);
    }

    /**
     * setBackground needs API 16. The icon is set as the view's background, not as its image
     * source.
     */
    @TargetApi(16)
    public void setIcon(Drawable res) {
        iconIv.setBackground(res);
    }

    public void setPaymentText(String text) {
        paymentTextTv.setText(text);
    }

    /**
     * The config is only stored here. It does not change the icon or the text.
     */
    public void setPaymentConfig(PayConfig config){
        this.config = config;
    }

    public PayConfig getConfig(){
        return config;
    }
}
