/*
 * Turns a numeric keypad layout into an input device for one EditText, which the caller supplies
 * through bindEditText. Every key press goes through onClick. Digits, "00" and "." are appended to
 * the end of the bound text, the delete key removes one character before the cursor, clear empties
 * the text, and submit hands the current text to the OnActionBtnClickListener. bindEditText must
 * be called before any key is pressed, because onClick throws while nothing is bound, whereas the
 * listener is optional. setKeyboardStatus walks the inflated layout tree to enable or disable
 * every CashierColorButton at once.
 */
package com.jw.iworker.module.erpSystem.cashier.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jw.iworker.R;

public class CustomNumberKeyboardView extends FrameLayout implements View.OnClickListener {


    /**
     * Public aliases of the layout ids for the delete, clear, point and submit keys, so outside
     * code can pass them to getButtonForId to reach those buttons.
     */
    public static final int KEY_FOR_DEL_ID = R.id.widget_custom_number_keyboard_key_for_x;//删除
    public static final int KEY_FOR_CLEAR_ID = R.id.widget_custom_number_keyboard_key_for_clear;
    public static final int KEY_FOR_POINT_ID = R.id.widget_custom_number_keyboard_key_for_point;
    public static final int KEY_FOR_SUBMIT_ID = R.id.widget_custom_number_keyboard_key_for_submit;


    /**
     * The single field the keyboard edits. It stays null until bindEditText is called, and every
     * key press reads it.
     */
    private EditText mEtBindInput;


    //按钮
    private CashierColorButton mTvKeyFor0;
    private CashierColorButton mTvKeyFor00;
    private CashierColorButton mTvKeyFor1;
    private CashierColorButton mTvKeyFor2;
    private CashierColorButton mTvKeyFor3;
    private CashierColorButton mTvKeyFor4;
    private CashierColorButton mTvKeyFor5;
    private CashierColorButton mTvKeyFor6;
    private CashierColorButton mTvKeyFor7;
    private CashierColorButton mTvKeyFor8;
    private CashierColorButton mTvKeyFor9;
    private CashierColorButton mTvKeyForX;
    private CashierColorButton mTvKeyForClear;
    private CashierColorButton mTvKeyForPoint;
    private CashierColorButton mTvKeyForSubmit;


    /**
     * Optional. While it is null, submitAction does nothing.
     */
    private OnActionBtnClickListener onActionBtnClickListener;

    public CustomNumberKeyboardView(Context context) {
        super(context);
        init();
    }

    public CustomNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by all three constructors, so the keys are wired whether the view is built in code or
     * inflated from XML. The layout is inflated with this view as parent before any lookup, and
     * each key then gets this view as its click listener.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_custome_number_keyboard_view, this);

        // If the layout lacks one of these ids, findViewById returns null and the
        // setOnClickListener call below throws a NullPointerException.
        mTvKeyFor0 = findViewById(R.id.widget_custom_number_keyboard_key_for_0);
        mTvKeyFor1 = findViewById(R.id.widget_custom_number_keyboard_key_for_1);
        mTvKeyFor2 = findViewById(R.id.widget_custom_number_keyboard_key_for_2);
        mTvKeyFor3 = findViewById(R.id.widget_custom_number_keyboard_key_for_3);
        mTvKeyFor4 = findViewById(R.id.widget_custom_number_keyboard_key_for_4);
        mTvKeyFor5 = findViewById(R.id.widget_custom_number_keyboard_key_for_5);
        mTvKeyFor6 = findViewById(R.id.widget_custom_number_keyboard_key_for_6);
        mTvKeyFor7 = findViewById(R.id.widget_custom_number_keyboard_key_for_7);
        mTvKeyFor8 = findViewById(R.id.widget_custom_number_keyboard_key_for_8);
        mTvKeyFor9 = findViewById(R.id.widget_custom_number_keyboard_key_for_9);
        mTvKeyFor00 = findViewById(R.id.widget_custom_number_keyboard_key_for_00);
        mTvKeyForX = findViewById(R.id.widget_custom_number_keyboard_key_for_x);
        mTvKeyForPoint = findViewById(R.id.widget_custom_number_keyboard_key_for_point);
        mTvKeyForClear = findViewById(R.id.widget_custom_number_keyboard_key_for_clear);
        mTvKeyForSubmit = findViewById(R.id.widget_custom_number_keyboard_key_for_submit);


        mTvKeyFor0.setOnClickListener(this);
        mTvKeyFor1.setOnClickListener(this);
        mTvKeyFor2.setOnClickListener(this);
        mTvKeyFor3.setOnClickListener(this);
        mTvKeyFor4.setOnClickListener(this);
        mTvKeyFor5.setOnClickListener(this);
        mTvKeyFor6.setOnClickListener(this);
        mTvKeyFor7.setOnClickListener(this);
        mTvKeyFor8.setOnClickListener(this);
        mTvKeyFor9.setOnClickListener(this);
        mTvKeyFor00.setOnClickListener(this);
        mTvKeyForX.setOnClickListener(this);
        mTvKeyForPoint.setOnClickListener(this);
        mTvKeyForClear.setOnClickListener(this);
        mTvKeyForSubmit.setOnClickListener(this);

    }





    @Override
    public void onClick(View v) {
        // The check runs before the key is identified, so even clear and submit throw while no
        // field is bound.
        if(mEtBindInput == null){
            throw new IllegalArgumentException("Please use bindEditText method to bind a EditText.");
        }
        // Dispatch is by view id. Digit keys go through inputAction(int), which turns the number
        // into its string form.
        switch (v.getId()){
            case R.id.widget_custom_number_keyboard_key_for_0:
                inputAction(0);
                break;
            case R.id.widget_custom_number_keyboard_key_for_1:
                inputAction(1);
                break;
            case R.id.widget_custom_number_keyboard_key_for_2:
                inputAction(2);
                break;
            case R.id.widget_custom_number_keyboard_key_for_3:
                inputAction(3);
                break;
            case R.id.widget_custom_number_keyboard_key_for_4:
                inputAction(4);

                break;
            case R.id.widget_custom_number_keyboard_key_for_5:
                inputAction(5);
                break;
            case R.id.widget_custom_number_keyboard_key_for_6:
                inputAction(6);
                break;
            case R.id.widget_custom_number_keyboard_key_for_7:
                inputAction(7);

                break;
            case R.id.widget_custom_number_keyboard_key_for_8:
                inputAction(8);
                break;
            case R.id.widget_custom_number_keyboard_key_for_9:
                inputAction(9);
                break;
            // Both characters are added in one press, e.g. "5" becomes "500".
            case R.id.widget_custom_number_keyboard_key_for_00:
                inputAction("00");
                break;
            // The point is appended like any digit; the keyboard itself does not look for an
            // existing point in the text.
            case R.id.widget_custom_number_keyboard_key_for_point:
                inputAction(".");
                break;
            case R.id.widget_custom_number_keyboard_key_for_x:
                // Removes the character just before the cursor. With "123" and the cursor at index
                // 2, the range 1..2 is deleted, leaving "13". With the cursor at 0, the start
                // clamps to 0, so delete(0, 0) removes nothing.
                if(mEtBindInput!=null && !TextUtils.isEmpty(mEtBindInput.getText().toString())){
                    int firstNumPosition = getEditTextCursorIndex(mEtBindInput) - 1;
                    mEtBindInput.getText().delete((firstNumPosition >= 0 ? firstNumPosition : 0), getEditTextCursorIndex(mEtBindInput));
                }
                break;
            case R.id.widget_custom_number_keyboard_key_for_submit:
                submitAction();
                break;
            // The text becomes empty and no listener is told.
            case R.id.widget_custom_number_keyboard_key_for_clear:
                if(mEtBindInput!=null){
                    mEtBindInput.setText("");
                }
                break;
        }
    }

    /**
     * Public so callers can submit without a click. Unlike onClick, it quietly does nothing when
     * the field or the listener is missing; otherwise it passes the field together with a snapshot
     * of its text.
     */
    public void submitAction() {
        if(onActionBtnClickListener!=null && mEtBindInput !=null){
            onActionBtnClickListener.onSubmit(mEtBindInput , mEtBindInput.getText().toString());
        }
    }

    private void inputAction(int content) {
        inputAction("" + content);
    }

    /**
     * Always appends at the end of the text, whatever the cursor position, e.g. "12" plus 3 gives
     * "123" with the cursor moved to index 3.
     */
    private void inputAction(String content) {
        String val = mEtBindInput.getText().toString();
        String newResult = val + content;
        mEtBindInput.setText(newResult);
        // An input filter on the bound EditText can keep its text shorter than newResult.
        // The cursor is therefore placed at the end of the text actually kept.
        try {
            mEtBindInput.setSelection(mEtBindInput.getText().length());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier binding, since the keyboard serves one field at a time. Binding null
     * makes later key presses throw.
     */
    public void bindEditText(EditText et){
        mEtBindInput = et;
    }

    public void setOnActionBtnClickListener(OnActionBtnClickListener listener){
        onActionBtnClickListener = listener;
    }


    /**
     * The lookup is limited to this keyboard's own view tree, so an id outside it gives null.
     */
    public Button getButtonForId(int viewId) {
        return (Button) findViewById(viewId);
    }


    /**
     * Returns the cursor position when nothing is selected, or the start of the selection.
     */
    private int getEditTextCursorIndex(EditText mEditText) {
        return mEditText.getSelectionStart();
    }

    /**
     * Goes through performClick, so the submit button's click listener runs; by default that is
     * onClick, including its bound-field check.
     */
    public void performSubmitlick() {
        mTvKeyForSubmit.performClick();
    }


    public void setKeyboardStatus(boolean isEnable){
        // Relies on the layout holding a LinearLayout with this id as the parent of the keys.
        LinearLayout keyboardContainer = findViewById(R.id.keyboard_container);
        setStatus(keyboardContainer , isEnable);
    }


    /**
     * Recurses depth-first through ViewGroups. Only CashierColorButton views change state;
     * containers and any other views keep theirs.
     */
    private void setStatus(View view , boolean isEnable){
        if(view instanceof CashierColorButton){
            view.setEnabled(isEnable);
        }else {
            if(view instanceof ViewGroup){
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View childView = ((ViewGroup) view).getChildAt(i);
                    setStatus(childView , isEnable);
                }
            }
        }
    }

    /**
     * May return null if no field has been bound.
     */
    public EditText getEditText(){
        return mEtBindInput;
    }


    /**
     * 按钮点击处理事件
     */
    public interface OnActionBtnClickListener {
        /**
         * Called from submitAction with the bound field and its text at the moment of submission.
         */
        void onSubmit(EditText et , String val);
    }

}
