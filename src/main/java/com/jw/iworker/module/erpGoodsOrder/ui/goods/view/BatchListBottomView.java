/*
 * Bottom bar for a list screen with a text label, a count label and cancel and sure buttons. The
 * buttons start hidden and appear once a non-null OnBtnActionListener is set, and their clicks are
 * forwarded to that listener. The host sets the listener after construction and updates the labels
 * through setCount or the getters.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jw.iworker.R;

public class BatchListBottomView extends FrameLayout {
    private TextView textString ;
    private TextView count ;
    private TextView cancel ;
    private TextView sure ;
    private OnBtnActionListener listener ;
    /**
     * This only ever shows the buttons. Passing null afterwards leaves them visible, and their
     * clicks then do nothing because each click handler checks for a listener.
     */
    public void setOnPickerBottomBtnActionListener(OnBtnActionListener listener) {
        this.listener = listener ;
        if (listener != null){
            cancel.setVisibility(VISIBLE);
            sure.setVisibility(VISIBLE);
        }
    }

    public TextView getTextString() {
        return textString;
    }

    public TextView getCount() {
        return count;
    }

    public TextView getCancel() {
        return cancel;
    }

    public TextView getSure() {
        return sure;
    }

    public BatchListBottomView(Context context) {
        super(context);
        init(context);
    }

    public BatchListBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BatchListBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.picker_list_bottom_layout, this);
        count = (TextView) getViewById(R.id.picker_list_count);
        textString = (TextView) getViewById(R.id.text_string);
        cancel = (TextView) getViewById(R.id.picker_list_cancel);
        sure = (TextView) getViewById(R.id.picker_list_sure);
        // No listener can be set before construction finishes, so both buttons start hidden here.
        if (listener == null){
            cancel.setVisibility(GONE);
            sure.setVisibility(GONE);
        }
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               if (listener != null){
                   listener.onCancel();
               }
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onSure();
                }
            }
        });
    }

    public void setCount(String countString){
        count.setText(countString);
    }


    /**
     * Callbacks for the two buttons: onCancel for the cancel view and onSure for the sure view.
     */
    public interface OnBtnActionListener {
        void onCancel();

        void onSure();

    }

    /**
     * Generic wrapper over findViewById so callers can cast the result. A lookup exception is
     * logged and rethrown, not swallowed.
     */
    protected <T extends View> T getViewById(int resId) {
        try {
            return findViewById(resId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
