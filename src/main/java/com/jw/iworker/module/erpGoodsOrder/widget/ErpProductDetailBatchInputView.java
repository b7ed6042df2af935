/*
 * Batch-number input for one product line, with two modes. In BATCH_ONE_THING_MORE_CODE it shows
 * an editable batch field; in BATCH_ONE_THING_ONE_CODE it hides that field and shows a count text
 * instead. setCartNum and setBatchNum each force their own mode before filling it, so callers
 * choose the mode by which setter they call. By default the QR icon starts CaptureBatchActivity
 * for a result with request code 291; the result reaches the host activity, not this view.
 * setIvQrcodeLinkClick swaps in another handler.
 */
package com.jw.iworker.module.erpGoodsOrder.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.widget.logWidget.LogEditText;
import com.jw.iworker.widget.scans.CaptureBatchActivity;

public class ErpProductDetailBatchInputView extends FrameLayout implements View.OnClickListener {

    /**
     * setBatchMode treats any value other than BATCH_ONE_THING_MORE_CODE as the one-code mode.
     */
    public static final int  BATCH_ONE_THING_ONE_CODE = 0x01;
    public static final int  BATCH_ONE_THING_MORE_CODE = 0x02;
    private EditText etInputBatch;
    private LinearLayout etInputContainer;
    private ImageView ivQrcodeLink;
    private TextView productNumTv;
    private TextView tvSelectLink;
    private int curBatchMode = BATCH_ONE_THING_ONE_CODE;

    private LogEditText batchNoEt;

    public ErpProductDetailBatchInputView(Context context) {
        this(context,null);
    }

    public ErpProductDetailBatchInputView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance.
     */
    public ErpProductDetailBatchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflated without a parent, so the XML root's layout attributes are not applied; addView
        // then gives it this FrameLayout's default layout parameters.
        View view = View.inflate(getContext(), R.layout.widget_prodcut_batch_input_view, null);
        etInputContainer = (LinearLayout) view.findViewById(R.id.widget_product_batch_input_et_container);
        etInputBatch = (EditText) view.findViewById(R.id.widget_product_batch_input_et);
        ivQrcodeLink = (ImageView) view.findViewById(R.id.widget_product_batch_input_qrcode_iv);
        tvSelectLink = (TextView) view.findViewById(R.id.widget_product_batch_input_select_link_tv);
        // This view is the icon's click handler until setIvQrcodeLinkClick replaces it.
        ivQrcodeLink.setOnClickListener(this);
        addView(view);
    }

    public void setBatchMode(int batchMode){
        curBatchMode = batchMode;
        if(curBatchMode == BATCH_ONE_THING_MORE_CODE){
            etInputContainer.setVisibility(View.VISIBLE);
            tvSelectLink.setVisibility(View.GONE);
        }else{
            etInputContainer.setVisibility(View.GONE);
            tvSelectLink.setVisibility(View.VISIBLE);
        }
    }

    public void setIvQrcodeLinkClick(OnClickListener onClickListener){
        this.ivQrcodeLink.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch(v.getId()){
            case R.id.widget_product_batch_input_qrcode_iv:
                intent = new Intent(getContext(), CaptureBatchActivity.class);
                ((Activity)getContext()).startActivityForResult(intent,291);
                break;
        }
    }

    /**
     * The count is truncated toward zero for display, e.g. 3.7 shows as "3  " and -0.5 as "0  ".
     * The colour check uses the raw value, so -0.5 still gets colorPrimary and only exactly 0 gets
     * the grey.
     */
    public void setCartNum(double cartnNumber){
        setBatchMode(BATCH_ONE_THING_ONE_CODE);
        tvSelectLink.setClickable(false);
        tvSelectLink.setText(new Double(cartnNumber).intValue()+"  ");
        tvSelectLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_jw_next_month_btn, 0);
        if (cartnNumber != 0){
            tvSelectLink.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvSelectLink.setTextColor(getResources().getColor(R.color.black1_666666));
        }
    }

    /**
     * Also moves the cursor to the end of the new text, e.g. "A01" leaves it at position 3.
     */
    public void setBatchNum(String batchNum){
        setBatchMode(BATCH_ONE_THING_MORE_CODE);
        this.etInputBatch.setText(batchNum);
        int select = this.etInputBatch.getText().length();
        this.etInputBatch.setSelection(select <0 ? 0: select);
    }

    /**
     * Only turns editing on or off; the mode and visibility stay as they are.
     */
    public void setCanPutBatchNum(boolean flag){
        this.etInputBatch.setEnabled(flag);
    }

    public void setQrcodeLinkVisible(boolean visible) {
        this.ivQrcodeLink.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    /**
     * Returns the field's text even while one-code mode has it hidden.
     */
    public String getBatchNum(){
        return this.etInputBatch.getText().toString();
    }
}
