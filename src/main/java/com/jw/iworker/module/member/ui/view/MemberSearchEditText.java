/*
 * Search box built from an inflated layout holding the input field, a clear icon and an
 * address-book icon, with a thin line drawn along the top and bottom edges. Text changes pass
 * through an internal watcher that first toggles the icons and then forwards to a single external
 * watcher. The clear icon shows only while the field has text and the address-book icon only while
 * it is empty. Callers reach the field through getEditText, setText and getInputContent.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;

public class MemberSearchEditText extends FrameLayout {

    private EditText mEtInput;
    private ImageView mIvGoAddressBook;
    private ImageView mIvClearSearch;

    private  Paint mLinePaint;
    /**
     * Colour used for both border lines drawn in onDraw.
     */
    private  int mLineColor = Color.parseColor("#dddddd");
    /**
     * Height in pixels of the bottom line; the top line is drawn with a fixed height of 1.
     */
    private  int mLineHeight = 1; //分割线 宽度
    private TextWatcher mWatcher;
    private TextView.OnEditorActionListener mEditorActionListener;

    public MemberSearchEditText(Context context) {
        super(context);
        init();
    }

    public MemberSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemberSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default, so without this the border lines would never
        // appear.
        setWillNotDraw(false);//通知系统 viewGroup需要进行 重新绘制
        mLinePaint = new Paint();
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mLineHeight);

        View view = View.inflate(getContext(), R.layout.widget_member_search_edittext, null);
        mEtInput = (EditText) view.findViewById(R.id.widget_member_search_input_et);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mIvGoAddressBook = (ImageView)view.findViewById(R.id.widget_member_search_go_adress_book_iv);
        mIvClearSearch = (ImageView)view.findViewById(R.id.widget_member_search_clear_iv);
        addView(view);
        initEvent();
    }

    private void initEvent() {

        // The internal watcher is attached once here; the public addTextChangedListener only swaps
        // the target it forwards to.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mWatcher != null){
                    mWatcher.beforeTextChanged(s,start,count,after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mWatcher != null){
                    mWatcher.onTextChanged(s, start, before, count);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Icons are switched before the external watcher runs, so that watcher already
                // sees the updated icons.
                switchActionIconStatus();
                if (mWatcher != null){
                    mWatcher.afterTextChanged(s);
                }
            }
        });

        mIvClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which toggles the icons too, so
                // the next call repeats that work.
                mEtInput.getText().clear();
                switchActionIconStatus();
            }
        });
    }

    private void switchActionIconStatus() {
        // Text is not trimmed here, so input of only spaces still shows the clear icon, while
        // getInputContent would return an empty string.
        boolean inputTextHasVal = mEtInput.getText().toString().length() > 0;
        mIvClearSearch.setVisibility(inputTextHasVal ? VISIBLE : GONE);
        mIvGoAddressBook.setVisibility(!inputTextHasVal ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Top line spans the full width from y 0 to 1; the bottom one covers the last mLineHeight
        // pixels of the measured height.
        canvas.drawRect(0,0,getMeasuredWidth(),1,mLinePaint); // 上边 线
        canvas.drawRect(0, getMeasuredHeight() - mLineHeight,getMeasuredWidth(), getMeasuredHeight(), mLinePaint); //下边线
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // Holds only one watcher; a second call replaces the first rather than adding to it.
        this.mWatcher = watcher;
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        mEditorActionListener = editorActionListener;
        // A null argument is ignored, so a listener set earlier stays in place.
        if (mEditorActionListener != null) {
            mEtInput.setOnEditorActionListener(mEditorActionListener);
        }
    }

    public String getInputContent() {
        // Leading and trailing whitespace is removed, e.g. "  ab " gives "ab".
        return mEtInput.getText().toString().trim();
    }

    public void setOnClickAdressBookListener(OnClickListener listener){
        if (listener != null){
            mIvGoAddressBook.setOnClickListener(listener);
        }
    }

    public EditText getEditText(){
        return mEtInput;
    }

    public void setText(String text) {
        mEtInput.setText(text);
    }
}
