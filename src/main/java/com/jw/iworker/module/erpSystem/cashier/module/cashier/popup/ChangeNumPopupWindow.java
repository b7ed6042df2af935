/*
 * Shows a popup for entering a product quantity on a custom number keyboard bound to an EditText.
 * An Enter key-up on the keyboard triggers its submit action, and the value is passed on to the
 * caller's listener. A text watcher trims digits after the decimal point beyond qtyUnitDecimal,
 * and setQtyUnitDecimal also enables or disables the point key. Dismissing the popup clears the
 * input. The setters that touch the keyboard need addContentView to have run first.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierBasePopupWindow;
import com.jw.iworker.module.erpSystem.cashier.widget.CustomNumberKeyboardView;
import com.jw.iworker.util.ViewUtils;

/**
 * 商品数量调整弹层
 */

public class ChangeNumPopupWindow extends CashierBasePopupWindow {
    private CustomNumberKeyboardView mCustomNumberKeyboard;
    private CustomNumberKeyboardView.OnActionBtnClickListener onActionBtnClickListener;

    private EditText mEtInputNum;
    /**
     * Allowed digits after the decimal point. At 0 the point key is disabled and no trimming
     * happens, and resetStatus sets it back to 0.
     */
    private int qtyUnitDecimal;

    public ChangeNumPopupWindow(Context context) {
        super(context);
        init();
    }

    public ChangeNumPopupWindow(Context context, AttributeSet attrs) {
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
        View rootView = View.inflate(mContext, R.layout.popup_cashier_change_num, null);
        mEtInputNum = (EditText) rootView.findViewById(R.id.change_num_et);
        mCustomNumberKeyboard = (CustomNumberKeyboardView) rootView.findViewById(R.id.change_num_custom_num_keyboard_view);
        mCustomNumberKeyboard.bindEditText(mEtInputNum);
        mCustomNumberKeyboard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter submits, so one press does not submit twice. Returning
                // false leaves the event unconsumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mCustomNumberKeyboard.submitAction();
                    }
                }
                return false;
            }
        });
        // Makes the window touchable and focusable so the EditText can take input, and lets it
        // react to touches outside its bounds.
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
                // posDot > 0 skips text with no dot and text starting with a dot. For example,
                // with qtyUnitDecimal 2 and "3.14159", posDot is 1 and 7 - 1 - 1 = 5 > 2, so start
                // = 4 and the text becomes "3.14" with the cursor at the end.
                if (posDot > 0 && qtyUnitDecimal > 0) {
                    if (temp.length() - posDot - 1 > qtyUnitDecimal) {
                        try {
                            // 截掉超出允许小数位数的部分
                            int start = posDot + qtyUnitDecimal + 1;
                            // Deleting inside afterTextChanged calls this watcher again, but the
                            // shortened text no longer passes the length check, so the recursion
                            // stops.
                            edt.delete(start, edt.length());
                            editText.setSelection(edt.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    protected boolean isShowBottomBtn() {
        return false;
    }

    @Override
    protected void resetStatus() {
        // Clearing the limit stops trimming until setQtyUnitDecimal is called again.
        this.qtyUnitDecimal = 0;
    }

    private void init() {
        // Each constructor calls init. The dismiss listener empties the field, so the next showing
        // starts blank unless setNum is called.
        setTitle(mContext.getString(R.string.popup_title_product_num_change));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mEtInputNum.setText("");
            }
        });
    }

    public void setNum(int num) {
        mEtInputNum.setText(num + "");
    }

    public void setNum(float num) {
        // The float goes through string concatenation, so 2f shows as "2.0"; the watcher then
        // trims any extra fraction digits.
        mEtInputNum.setText(num + "");
    }


    /**
     * Keeps the caller's listener in a field and registers a forwarding wrapper on the keyboard,
     * which needs the keyboard already created. The wrapper checks for null at submit time.
     */
    public void setOnActionBtnClickListener(CustomNumberKeyboardView.OnActionBtnClickListener listener) {
        this.onActionBtnClickListener = listener;
        mCustomNumberKeyboard.setOnActionBtnClickListener(new CustomNumberKeyboardView.OnActionBtnClickListener() {
            @Override
            public void onSubmit(EditText et, String val) {
                if (onActionBtnClickListener != null) {
                    onActionBtnClickListener.onSubmit(et, val);
                }
            }
        });
    }

    public void setQtyUnitDecimal(int qtyUnitDecimal) {
        this.qtyUnitDecimal = qtyUnitDecimal;
        // The point key is enabled only when decimals are allowed, so a value of 0 restricts input
        // to whole numbers; invalidate redraws the key.
        boolean enable = qtyUnitDecimal > 0;
        mCustomNumberKeyboard.findViewById(R.id.widget_custom_number_keyboard_key_for_point).setEnabled(enable);
        mCustomNumberKeyboard.findViewById(R.id.widget_custom_number_keyboard_key_for_point).invalidate();
    }

    public int getQtyUnitDecimal() {
        return qtyUnitDecimal;
    }
}
