/*
 * Shows a confirmation popup for an order return, with three read-only text fields (return count,
 * amount and type) and its own cancel and submit buttons. addContentView inflates the layout,
 * finds the views and wires both buttons to an optional SubmitDialogBtnListener. setData writes
 * into views that addContentView assigns, so it only works after that method has run.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierBasePopupWindow;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.util.ViewUtils;

/**
 * 收银台 - 订单 - 退货确认对话框
 */

public class CashierOrderRefundPopupWindow extends CashierBasePopupWindow {

    private CashierColorButton mBtnCancel;
    private CashierColorButton mBtnSubmit;
    private SubmitDialogBtnListener mListener;
    private TextView mTvRefundNum;
    private TextView mTvRefundAmount;
    private TextView mTvRefundType;

    public CashierOrderRefundPopupWindow(Context context) {
        super(context);
    }

    public CashierOrderRefundPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashierOrderRefundPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPopupHeight() {
        // The height wraps the content, while getPopupWidth fixes the width at 400dp, converted to
        // pixels.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getPopupWidth() {
        return ViewUtils.dip2px(400);
    }

    @Override
    protected View addContentView() {
        View view = View.inflate(mContext, R.layout.casheir_popup_refund_submit, null);
        mTvRefundNum = (TextView) view.findViewById(R.id.cashier_submit_dialog_refund_num_tv);
        mTvRefundAmount = (TextView) view.findViewById(R.id.cashier_submit_dialog_refund_amount_tv);
        mTvRefundType = (TextView) view.findViewById(R.id.cashier_submit_dialog_refund_type_tv);
        mBtnCancel = (CashierColorButton) view.findViewById(R.id.cashier_submit_dialog_final_preview_cancel_btn);
        mBtnSubmit = (CashierColorButton) view.findViewById(R.id.cashier_submit_dialog_final_preview_submit_btn);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before it notifies the listener. Submit does the reverse, so
                // onSubmit runs while the popup is still showing.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSubmit();
                }
                dismiss();
            }
        });
        // The title comes from a string resource and is set each time the content view is built.
        setTitle(mContext.getString(R.string.popup_title_refund_submit));
        return view;
    }

    @Override
    protected boolean isShowBottomBtn() {
        // Returns false because this layout carries its own cancel and submit buttons.
        return false;
    }

    @Override
    protected void resetStatus() {

    }

    /**
     * The three TextViews stay null until addContentView has run, so an earlier call throws
     * NullPointerException.
     */
    public void setData(String refundNum, String refundAmount, String refundType) {
        mTvRefundNum.setText(refundNum);
        mTvRefundAmount.setText(refundAmount);
        mTvRefundType.setText(refundType);
    }

    /**
     * 订单退款窗口 - 确认按钮监听
     */
    public interface SubmitDialogBtnListener {
        void onCancel();

        void onSubmit();
    }

    /**
     * The listener may be null or replaced at any time; both click handlers read the field when
     * clicked, so with no listener the buttons only dismiss.
     */
    public void setOnBtnClickListener(SubmitDialogBtnListener listener) {
        this.mListener = listener;
    }

}
