/*
 * Template form screen for submitting a resource booking. It adds a submit button to the title bar
 * that sends the filled template, approval and audit layouts through the presenter. After a
 * successful response, it shows a toast whose text depends on the bill status returned.
 */
package com.jw.iworker.module.resourceManage;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.util.ToastUtils;

public class ResourceSubmitActivity extends NewTemplateActivity {


    @Override
    public void setTemplateTitle(String title) {
        setText(title);

        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the presenter has not been set, tapping submit does nothing.
                if (newTemplatePresenter != null) {
                    newTemplatePresenter.sendBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout);
                }
            }
        });
    }


    @Override
    public void networkSuccessfully(JSONObject responseObj) {
        super.networkSuccessfully(responseObj);
        // Only header.bill_status equal to the SHZ code counts as awaiting review. A missing
        // header or status falls back to the plain success toast.
        boolean isAuditing = false;
        if (responseObj.containsKey("header")) {
            JSONObject header = responseObj.getJSONObject("header");
            if (header.containsKey("bill_status")) {
                String billStatus = header.getString("bill_status");
                if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_SHZ.getCode().equals(billStatus)) {
                    isAuditing = true;
                }

            }
        }

        if (isAuditing){
            ToastUtils.showShort("已发起预订，审核通过后会显示在本页面");
        }else {
            ToastUtils.showShort("提交成功");
        }


    }
}
