/*
 * Draws a vertical strip of 27 index labels in equal-height cells and reports the label under the
 * finger while it is pressed or dragged. A touch changes the background and bolds the chosen
 * label. Lifting or cancelling the touch clears both.
 */
package com.jw.iworker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧字母索引条：按住或滑过字母时回调该字母
 */
public class MySideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_PRESSED_BG = Color.parseColor("#33000000");

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mChoose = -1;

    public MySideBar(Context context) {
        this(context, null);
    }

    public MySideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(COLOR_NORMAL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact width, the bar asks for 24dp, limited by the parent's constraint
        // through resolveSize.
        int minWidth = (int) (24 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize(minWidth, widthMeasureSpec);
        // Each label gets 1.4 times the text size. For example, 12sp at scaledDensity 1 gives 27 ×
        // 12 × 1.4 ≈ 453px.
        int minHeight = (int) (LETTERS.length * mPaint.getTextSize() * 1.4f);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(minHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float singleHeight = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down until the glyphs are centred in the cell.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The touch y is scaled from the content height to a cell index. For example, a height of
        // 540 with y 45 and no padding gives 45 / 540 × 27 = 2.25, which becomes index 2, the
        // third label. A value just above the top truncates toward zero, so it still gives index
        // 0.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(COLOR_PRESSED_BG);
                // The listener fires only when the index changes, so holding on one label reports
                // it once. An index outside the strip is ignored but still keeps the pressed
                // background.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // mChoose is reset so that the next press on the same label fires the listener
                // again.
                mChoose = -1;
                invalidate();
                return true;
            default:
                // Every event is consumed, so the view keeps receiving the MOVE events of a drag.
                return true;
        }
    }
}
