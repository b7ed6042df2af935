/*
 * Styles a TextView as a small promotion tag: centered 10sp text in the goods price color on a box
 * drawable, with a fixed size from dimension resources. setRedBackgroundBackFont switches it to a
 * red style and setMargins adjusts its margins.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class GoodsSalesPromotionLayout extends TextView {
    private Context context;

    public GoodsSalesPromotionLayout(Context context) {
        this(context,null);
    }

    public GoodsSalesPromotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public GoodsSalesPromotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Width comes from R.dimen.text_height and height from R.dimen.wify_padding_left, both as
        // pixel offsets.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.text_height),
                context.getResources().getDimensionPixelOffset(R.dimen.wify_padding_left));
        setLayoutParams(mLayoutParams);
        setBackgroundResource(R.drawable.goods_sales_promotion_box);
        setTextColor(context.getResources().getColor(R.color.erp_goods_item_price_color));
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        setPadding(context.getResources().getDimensionPixelOffset(R.dimen.activity_2dp),0,
                context.getResources().getDimensionPixelOffset(R.dimen.activity_2dp),0);
    }

    public void setSalesText(CharSequence text){
        setText(text);
    }

    public void setRedBackgroundBackFont(boolean status){
        // Only true changes the style; false leaves the current background and color, so it does
        // not restore the box style.
        if (status) {
            setBackgroundResource(R.drawable.goods_sales_red_background_box);
            setTextColor(context.getResources().getColor(R.color.forgot_password_text_color_nor));
        }
    }

    public void setMargins(int l, int t, int r, int b) {
        // Relies on the params still being the LinearLayout.LayoutParams that initView set; the
        // margins are in pixels.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        mLayoutParams.setMargins(l,t,r,b);
        setLayoutParams(mLayoutParams);
    }

}
