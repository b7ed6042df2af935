/*
 * Shows a popup for entering a product weight, with the same keyboard, Enter handling and decimal
 * trimming as the quantity popup, plus four unit radio buttons. Choosing a unit sets both a
 * multiplier and the number of allowed fraction digits. On submit, the typed value is multiplied
 * before the caller's listener receives it, so the caller gets the amount in terms of the unit
 * whose multiplier is 1. The first unit button is clicked programmatically when the content is
 * built, so a fresh popup starts with multiplier 1 and no decimals.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierBasePopupWindow;
import com.jw.iworker.module.erpSystem.cashier.widget.CustomNumberKeyboardView;
import com.jw.iworker.util.ViewUtils;

import java.math.BigDecimal;

/**
 * 商品重量调整弹层
 */

public class ChangeWeightPopupWindow extends CashierBasePopupWindow implements View.OnClickListener {
    private CustomNumberKeyboardView mCustomNumberKeyboard;
    private CustomNumberKeyboardView.OnActionBtnClickListener onActionBtnClickListener;

    private EditText mEtInputNum;
    /**
     * Allowed fraction digits, set by the chosen unit through setUnitDecimal.
     */
    private int unitDecimal;
    /**
     * Multiplier applied to the entered value on submit. It starts at 1 and is changed only by
     * onClick.
     */
    private int weightHandleBaseNum = 1;
    private RadioButton mRbUnitG;
    private RadioButton mRbUnitKg;
    private RadioButton mRbUnit50g;
    private RadioButton mRbUnit500g;

    public ChangeWeightPopupWindow(Context context) {
        super(context);
        init();
    }

    public ChangeWeightPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getPopupWidth() {
        return ViewUtils.dip2px(300);
    }

    @Override
    protected View addContentView() {
        View rootView = View.inflate(mContext, R.layout.popup_cashier_change_weight, null);
        mEtInputNum = (EditText) rootView.findViewById(R.id.change_num_et);
        mCustomNumberKeyboard = (CustomNumberKeyboardView) rootView.findViewById(R.id.change_num_custom_num_keyboard_view);
        mCustomNumberKeyboard.bindEditText(mEtInputNum);
        mCustomNumberKeyboard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mCustomNumberKeyboard.submitAction();
                    }
                }
                return false;
            }
        });
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);

        final EditText editText = mCustomNumberKeyboard.getEditText();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                // For example, with the kg unit (3 decimals) and "1.23456", 7 - 1 - 1 = 5 > 3, so
                // start = 5 and the text becomes "1.234". A leading dot, as in ".5", is never
                // trimmed.
                if (posDot > 0 && unitDecimal > 0) {
                    if (temp.length() - posDot - 1 > unitDecimal) {
                        try {
                            // 截掉超出允许小数位数的部分
                            int start = posDot + unitDecimal + 1;
                            // Re-enters this watcher with shorter text, which fails the length
                            // check and ends the recursion.
                            edt.delete(start, edt.length());
                            editText.setSelection(edt.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mRbUnitG = (RadioButton) rootView.findViewById(R.id.cashier_weigin_unit_g);
        mRbUnitKg = (RadioButton) rootView.findViewById(R.id.cashier_weigin_unit_kg);
        mRbUnit50g = (RadioButton) rootView.findViewById(R.id.cashier_weigin_unit_50g);
        mRbUnit500g = (RadioButton) rootView.findViewById(R.id.cashier_weigin_unit_500g);
        mRbUnitG.setOnClickListener(this);
        mRbUnitKg.setOnClickListener(this);
        mRbUnit50g.setOnClickListener(this);
        mRbUnit500g.setOnClickListener(this);
        /***设置默认选中 - g*/
        mRbUnitG.performClick();
        return rootView;
    }

    @Override
    protected boolean isShowBottomBtn() {
        return false;
    }

    @Override
    protected void resetStatus() {
        // Only the decimal limit resets; the multiplier and the checked unit button keep their
        // last values.
        this.unitDecimal = 0;
    }

    private void init() {
        setTitle(mContext.getString(R.string.popup_title_product_weight_change));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Empties the field on dismiss so the next showing starts blank.
                mEtInputNum.setText("");
            }
        });
    }

    public void setNum(int num) {
        mEtInputNum.setText(num + "");
    }

    public void setNum(float num) {
        // A float such as 2f appears as "2.0".
        mEtInputNum.setText(num + "");
    }


    public void setOnActionBtnClickListener(CustomNumberKeyboardView.OnActionBtnClickListener listener) {
        this.onActionBtnClickListener = listener;
        mCustomNumberKeyboard.setOnActionBtnClickListener(new CustomNumberKeyboardView.OnActionBtnClickListener() {
            @Override
            public void onSubmit(EditText et, String val) {
                if (onActionBtnClickListener != null) {
                    // An empty value is passed through as it is. If parsing fails, the exception
                    // is caught and the original text is sent.
                    if (!TextUtils.isEmpty(val)) {
                        try {
                            double num = Double.parseDouble(val);
                            // BigDecimal.valueOf uses the double's decimal string, so the product
                            // avoids binary rounding. For example, "3.5" with the 500g unit gives
                            // 1750.0, and "1.234" with kg gives 1234.0.
                            double resultNum = BigDecimal.valueOf(num).multiply(BigDecimal.valueOf(weightHandleBaseNum)).doubleValue();
                            // Double.toString always adds a fraction, as in "1750.0", and switches
                            // to exponent form from 1.0E7 upward.
                            val = new Double(resultNum).toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    onActionBtnClickListener.onSubmit(et, val);
                }
            }
        });
    }

    public void setUnitDecimal(int qtyUnitDecimal) {
        // The point key is enabled only when the unit allows decimals.
        this.unitDecimal = qtyUnitDecimal;
        boolean enable = unitDecimal > 0;
        mCustomNumberKeyboard.findViewById(R.id.widget_custom_number_keyboard_key_for_point).setEnabled(enable);
        mCustomNumberKeyboard.findViewById(R.id.widget_custom_number_keyboard_key_for_point).invalidate();
    }

    public int getUnitDecimal() {
        return unitDecimal;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The unit mapping is g to ×1 with 0 decimals, kg to ×1000 with 3, 50g to ×50 with 1, and
        // 500g to ×500 with 2. For example, "2.5" under 50g submits 125.0. Other ids change
        // nothing.
        switch (id) {
            case R.id.cashier_weigin_unit_g:
                weightHandleBaseNum = 1;
                setUnitDecimal(0);
                break;
            case R.id.cashier_weigin_unit_kg:
                weightHandleBaseNum = 1000;
                setUnitDecimal(3);
                break;
            case R.id.cashier_weigin_unit_50g:
                weightHandleBaseNum = 50;
                setUnitDecimal(1);
                break;
            case R.id.cashier_weigin_unit_500g:
                weightHandleBaseNum = 500;
                setUnitDecimal(2);
                break;
        }
    }
}
