/*
 * Makes the click listener for a bill's submit button. Each click logs an analytics event named
 * after the activity class and the submit text, then asks ErpBillInterfaceModel for the main
 * activity of the given bill type and starts it.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.baseActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.model.ErpBillInterfaceModel;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

/**
 * 提交按钮
 */
public class ErpBaseHelper {

    public static View.OnClickListener getCommitOnClickListener(final Activity activity, final ErpCommonEnum.BillType billType){
        View.OnClickListener sendGoodsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName()+"-"+activity.getString(R.string.event_to_submit));
                ErpBillInterfaceModel billInterfaceModel = new ErpBillInterfaceModel(billType);
                Intent intent = new Intent();
                Class<?> className = billInterfaceModel.getBillMainActivity();
                // When the bill type maps to no activity class, the click only logs the event.
                if (className != null) {
                    intent.setClass(activity, className);
                    activity.startActivity(intent);
                }
            }
        };
        return sendGoodsListener;
    }
}
