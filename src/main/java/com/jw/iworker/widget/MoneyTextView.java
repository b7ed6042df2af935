/*
 * A TextView that puts a currency sign before an amount and shows the sign and any decimal part at
 * 75% of the text size. It can also switch strike-through on and off in its paint.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 金额显示：在金额前加人民币符号，符号和小数部分以较小字号显示；可加删除线（原价）
 */
public class MoneyTextView extends TextView {

    private static final String MONEY_SIGN = "¥";
    private static final float SMALL_SIZE = 0.75f;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示金额，如 "12.50" 显示为 "¥12.50"
     */
    public void setMoneyText(String money) {
        // Null or empty input clears the text rather than showing a lone sign.
        if (TextUtils.isEmpty(money)) {
            setText("");
            return;
        }
        String text = MONEY_SIGN + money;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(SMALL_SIZE), 0, MONEY_SIGN.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dot search runs over the whole text, and the sign at index 0 is not a dot, so any
        // dot found is past it. E.g. "12.50" shrinks ".50", while "12" leaves only the sign small.
        int dot = text.indexOf('.');
        if (dot > 0) {
            spannable.setSpan(new RelativeSizeSpan(SMALL_SIZE), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    /**
     * 是否显示删除线
     */
    public void setDeleteLine(boolean deleteLine) {
        if (deleteLine) {
            // Flags are set with bit operations so the paint's other flags are kept.
            getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            getPaint().setFlags(getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        getPaint().setAntiAlias(true);
        // A paint flag change needs a redraw to show, because the text itself has not changed.
        invalidate();
    }
}
