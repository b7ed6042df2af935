/*
 * Lets the user edit a delivery contact's name, phone and address, and hands the edited model back
 * to the caller. initData fills the three fields from an ErpDeliveryInfoModel passed under
 * "delivery_info", or from a new empty one. The confirm button writes the fields back into that
 * same object and returns it as RESULT_OK under the same key. initData uses the views that
 * initView looks up, so initView must have run first.
 */
package com.jw.iworker.module.erpGoodsOrder.ui;

import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.model.ErpDeliveryInfoModel;
import com.jw.iworker.widget.logWidget.LogEditText;

/**
 * Description:订单的物流信息
 */
public class ErpDeliveryInfoActivity extends BaseActivity {
    private LogEditText mDeliveryName;
    private LogEditText mDeliveryPhone;
    private LogEditText mDeliveryAddress;
    /**
     * Not null once initData has run; the same instance is edited and returned, not a copy.
     */
    private ErpDeliveryInfoModel mDeliveryInfo;


    @Override
    protected int getActivityTag() {
        return R.integer.ErpDeliveryInfoActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.erp_delivery_info_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.erp_edit_delivery_info));
        setLeftDefault();
        setRightText(getString(R.string.is_positive_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Reads the fields at click time, so any edits made since initData are what gets
                // saved.
                mDeliveryInfo.setDeliveryManName(mDeliveryName.getText().toString());
                mDeliveryInfo.setDeliveryManPhone(mDeliveryPhone.getText().toString());
                mDeliveryInfo.setDeliveryManAddress(mDeliveryAddress.getText().toString());
                // Uses the key initData reads, so the caller gets its result back under
                // "delivery_info".
                data.putExtra("delivery_info", mDeliveryInfo);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mDeliveryName = (LogEditText) findViewById(R.id.delivery_name);
        mDeliveryPhone = (LogEditText) findViewById(R.id.delivery_phone);
        mDeliveryAddress = (LogEditText) findViewById(R.id.delivery_address);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("delivery_info")) {
            mDeliveryInfo = (ErpDeliveryInfoModel) intent.getSerializableExtra("delivery_info");
        }
        // Covers both a missing extra and an extra that holds null.
        if (mDeliveryInfo == null) {
            mDeliveryInfo = new ErpDeliveryInfoModel();
        }
        mDeliveryName.setText(mDeliveryInfo.getDeliveryManName());
        mDeliveryPhone.setText(mDeliveryInfo.getDeliveryManPhone());
        mDeliveryAddress.setText(mDeliveryInfo.getDeliveryManAddress());
    }

}
