/*
 * Shows the outcome of one payment from values passed in the launching Intent: the result flag,
 * the amount, the payment method's display name, the order number and the bill's object key.
 * initData reads the extras into fields and then calls refreshView, which writes them into the
 * views found in initView, so initView has to run before initData. The finish button closes the
 * screen. For a sale bill it first posts a StoreSaleSuccessfulEvnetModel on the default EventBus.
 */
package com.jw.iworker.util.payManager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.StoreSaleSuccessfulEvnetModel;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.payManager.bean.PayConfig;
import com.jw.iworker.widget.BottomLongButton;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iconResultIv;
    private TextView amountTv,resultTipTv,paymentTextTv,billNoTv;
    private BottomLongButton finishBtn;
    /**
     * Result flag from the "pay_result" extra. It is false when the extra is missing, so a launch
     * without it shows the failure state.
     */
    private boolean ret;
    private String paymentText;
    private String billNo;
    /**
     * Bill type key from the "object_key" extra. It is only used to decide whether finishing
     * should post the store-sale event.
     */
    private String objectKey;
    private float amount;
    @Override
    protected int getActivityTag() {
        return R.integer.PayResultActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_result_layout;
    }

    @Override
    protected void initView() {
        iconResultIv = getViewById(R.id.icon_result_iv);
        amountTv = getViewById(R.id.amount_tv);
        resultTipTv = getViewById(R.id.pay_result_tip_tv);
        paymentTextTv = getViewById(R.id.payment_text_tv);
        billNoTv = getViewById(R.id.pay_bill_no_tv);

        finishBtn = getViewById(R.id.finish_btn);
    }

    @Override
    protected void initEvent() {
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // objectKey stays null when the extra is absent, so the null check comes before
                // equals. The event is posted before finish() so subscribers hear of the completed
                // sale while this screen is still closing.
                if (objectKey != null && objectKey.equals(ErpCommonEnum.BillType.SALE_BILL.getObject_key())){
                    StoreSaleSuccessfulEvnetModel storeSaleSuccessfulEvnetModel = new StoreSaleSuccessfulEvnetModel();
                    EventBus.getDefault().post(storeSaleSuccessfulEvnetModel);
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ret = intent.getBooleanExtra("pay_result", false);
        amount = intent.getFloatExtra("pay_amount", 0f);
        // The "payment_name" extra holds a serialized PayConfig, not a string. Only its
        // pay_type_name is kept for display.
        if (intent.hasExtra("payment_name")){
            PayConfig payConfig = (PayConfig) intent.getSerializableExtra("payment_name");
            paymentText = payConfig.getPay_type_name();
        }
        if (intent.hasExtra("order_no")){
            billNo = intent.getStringExtra("order_no");
        }
        if (intent.hasExtra("object_key")){
            objectKey = intent.getStringExtra("object_key");
        }
        refreshView();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Every view depends on ret: title, icon, a tip shown only on failure, and a button label that
     * reads as "done" on success and "back" on failure.
     */
    private void refreshView(){
        setText(ret ? "支付成功" : "支付失败");
        iconResultIv.setBackgroundResource(ret ? R.mipmap.icon_success_circle : R.mipmap.icon_failed_circle);
        // Amount is always shown with two decimals, e.g. 12.5f becomes "¥  12.50". String.format
        // uses the default locale here.
        amountTv.setText("¥  "+String.format("%.2f", amount));
        resultTipTv.setVisibility(ret?View.GONE:View.VISIBLE);
        // paymentText and billNo stay null when their extras were not passed.
        paymentTextTv.setText(paymentText);
        billNoTv.setText(billNo);
        finishBtn.setButtonText(ret ? "完成" : "返回");
    }
}
