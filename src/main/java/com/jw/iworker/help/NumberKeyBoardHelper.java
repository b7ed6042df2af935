/*
 * Builds a 4x4 key grid in a PopupWindow when constructed and keeps the typed number in mValue.
 * Each key goes through onKeyClick, which edits mValue under the rules for sign, a single decimal
 * point, the decimal limit and, for scores, a ceiling of 10, and then sends getShowValue to
 * Callback.callback. The popup's dismiss listener is the only place that calls Callback.complete,
 * so the "完成" key and any other dismissal both end there. setValue replaces mValue with an
 * existing value.
 */
package com.jw.iworker.help;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.util.ViewUtils;

/**
 * 底部弹出的数字键盘：金额、天数、评分等数字输入，每次按键通过Callback返回当前的值
 */
public class NumberKeyBoardHelper {

    /** 金额，默认两位小数 */
    public static final int TYPE_MONEY = 0;
    /** 天数，一位小数 */
    public static final int TYPE_DAY = 1;
    /** 评分(10分制)，一位小数 */
    public static final int TYPE_SCORE = 2;

    private static final int ROW_HEIGHT_DP = 54;
    /**
     * With ROW_HEIGHT_DP, this fixes the popup height that getWindowHeight returns.
     */
    private static final int ROW_COUNT = 4;
    private static final String KEY_DELETE = "删除";
    private static final String KEY_COMPLETE = "完成";
    private static final String KEY_MINUS = "-";
    private static final String KEY_DOT = ".";
    /**
     * setValue strips exactly this prefix, so values made by getShowValue can be fed back in.
     */
    private static final String RMB_PREFIX = "¥  ";

    public interface Callback {
        /**
         * 每次按键后的当前值
         */
        void callback(String value);

        /**
         * 点"完成"关闭键盘
         */
        void complete();
    }

    private final Activity mActivity;
    private final View mParent;
    private final int mEditType;
    /** 允许的小数位数 */
    private final int mDecimalCount;
    private final Callback mCallback;
    private final StringBuilder mValue = new StringBuilder();
    /** 金额前加"¥  " */
    private boolean isAutoAddRmbPrefix = true;
    private PopupWindow mPopupWindow;
    private TextView mMinusBtn;

    public NumberKeyBoardHelper(Activity activity, View parent, boolean isEdit, int editType, Callback callback) {
        this(activity, parent, isEdit, editType, getDefaultDecimalCount(editType), callback);
    }

    /**
     * @param isEdit       是否编辑已有的值(由setValue设置)
     * @param editType     TYPE_MONEY / TYPE_DAY / TYPE_SCORE
     * @param decimalCount 允许的小数位数
     */
    public NumberKeyBoardHelper(Activity activity, View parent, boolean isEdit, int editType, int decimalCount, Callback callback) {
        mActivity = activity;
        mParent = parent;
        mEditType = editType;
        mDecimalCount = decimalCount;
        mCallback = callback;
        initPopupWindow();
    }

    private static int getDefaultDecimalCount(int editType) {
        // Money allows two decimals, while days and scores allow one, so TYPE_DAY accepts "2.5"
        // but not "2.55".
        return editType == TYPE_MONEY ? 2 : 1;
    }

    private void initPopupWindow() {
        LinearLayout keyboard = new LinearLayout(mActivity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(mActivity.getResources().getColor(R.color.grey1_f5f5f5));
        String[][] keys = {
                {"1", "2", "3", KEY_DELETE},
                {"4", "5", "6", KEY_MINUS},
                {"7", "8", "9", KEY_COMPLETE},
                {KEY_DOT, "0", "00", ""}
        };
        int rowHeight = ViewUtils.dip2px(mActivity, ROW_HEIGHT_DP);
        for (String[] row : keys) {
            LinearLayout rowLayout = new LinearLayout(mActivity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : row) {
                TextView keyTv = new TextView(mActivity);
                keyTv.setText(key);
                keyTv.setGravity(Gravity.CENTER);
                keyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                keyTv.setTextColor(mActivity.getResources().getColor(R.color.black2_333333));
                keyTv.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(1, 1, 1, 1);
                // The blank fourth cell of the last row gets no click listener, so tapping it does
                // nothing.
                if (key.length() > 0) {
                    keyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKeyClick(key);
                        }
                    });
                }
                // Kept so that setMinusBtnShow can blank and disable this key later.
                if (KEY_MINUS.equals(key)) {
                    mMinusBtn = keyTv;
                }
                if (KEY_COMPLETE.equals(key)) {
                    keyTv.setTextColor(Color.WHITE);
                    keyTv.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
                }
                rowLayout.addView(keyTv, params);
            }
            keyboard.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        mPopupWindow = new PopupWindow(keyboard, ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
        // An outside-touchable popup with a background set closes on a tap outside it, which then
        // runs the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCallback != null) {
                    mCallback.complete();
                }
            }
        });
    }

    private void onKeyClick(String key) {
        if (KEY_COMPLETE.equals(key)) {
            // No callback is sent for this key; dismissing triggers complete through the dismiss
            // listener.
            mPopupWindow.dismiss();
            return;
        }
        if (KEY_DELETE.equals(key)) {
            if (mValue.length() > 0) {
                mValue.deleteCharAt(mValue.length() - 1);
            }
        } else if (KEY_MINUS.equals(key)) {
            // Toggles a leading sign: "12" becomes "-12", pressing again gives "12", and an empty
            // value gives "-".
            if (mValue.length() > 0 && mValue.charAt(0) == '-') {
                mValue.deleteCharAt(0);
            } else {
                mValue.insert(0, '-');
            }
        } else if (KEY_DOT.equals(key)) {
            // Ignored when no decimals are allowed or a point already exists. A zero is added
            // first, so "" becomes "0." and "-" becomes "-0.".
            if (mDecimalCount > 0 && mValue.indexOf(KEY_DOT) < 0) {
                if (mValue.length() == 0 || "-".equals(mValue.toString())) {
                    mValue.append('0');
                }
                mValue.append(KEY_DOT);
            }
        } else {
            appendDigits(key);
        }
        // Sent after every key except 完成, even when the key changed nothing, such as delete on an
        // empty value.
        if (mCallback != null) {
            mCallback.callback(getShowValue());
        }
    }

    private String getShowValue() {
        // An empty money value gets no prefix, so the caller sees "", while "12.5" shows as "¥
        // 12.5".
        if (mEditType == TYPE_MONEY && isAutoAddRmbPrefix && mValue.length() > 0) {
            return RMB_PREFIX + mValue;
        }
        return mValue.toString();
    }

    /**
     * 金额是否自动加"¥  "前缀(默认加)
     */
    public void isAutoAddRmbPrefix(boolean isAutoAdd) {
        isAutoAddRmbPrefix = isAutoAdd;
    }

    private void appendDigits(String digits) {
        // "00" is handled one character at a time, so each digit is checked on its own.
        for (char c : digits.toCharArray()) {
            int dot = mValue.indexOf(KEY_DOT);
            // With two decimals allowed, "3.25" has its dot at 1 and 4-1-1=2 digits after it, so
            // further digits are dropped.
            if (dot >= 0 && mValue.length() - dot - 1 >= mDecimalCount) {
                return;
            }
            String current = mValue.toString();
            // A lone zero is replaced, so "0" then "5" gives "5" and "-0" then "7" gives "-7",
            // while "0" then "00" stays "0".
            if ("0".equals(current) || "-0".equals(current)) {
                mValue.setLength(mValue.length() - 1);
            }
            mValue.append(c);
            // The digit is appended first and rolled back if the score goes over 10: "10" then "5"
            // would give "105", so the value returns to "10" and the rest of the key is skipped.
            // Only the upper bound is checked.
            if (mEditType == TYPE_SCORE && !isScoreValid(mValue.toString())) {
                mValue.setLength(mValue.length() - 1);
                return;
            }
        }
    }

    /**
     * 评分为10分制
     */
    private boolean isScoreValid(String value) {
        try {
            return Double.parseDouble(value) <= 10;
        } catch (NumberFormatException e) {
            // Text that does not parse as a number counts as valid.
            return true;
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyBoardMenu() {
        // Skips when the activity is closing, the popup is already showing, or parent is missing
        // or not yet attached to a window.
        if (mActivity.isFinishing() || mPopupWindow.isShowing() || mParent == null || mParent.getWindowToken() == null) {
            return;
        }
        mPopupWindow.showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置已有的值，之后的输入接在后面
     */
    public void setValue(String value) {
        mValue.setLength(0);
        if (value != null) {
            // Removes the money prefix and spaces, so "¥  12.5" is stored as "12.5" and later keys
            // append to it.
            mValue.append(value.replace(RMB_PREFIX, "").trim());
        }
    }

    /**
     * 是否显示负号键
     */
    public void setMinusBtnShow(boolean isShow) {
        if (mMinusBtn != null) {
            // The key is hidden by blanking its label and disabled so it takes no clicks; its cell
            // stays in the grid.
            mMinusBtn.setText(isShow ? KEY_MINUS : "");
            mMinusBtn.setEnabled(isShow);
        }
    }

    /**
     * 键盘的高度(px)
     */
    public int getWindowHeight() {
        return ViewUtils.dip2px(mActivity, ROW_HEIGHT_DP) * ROW_COUNT;
    }
}
