/*
 * Screen for entering a sales invoice from a template, with two title-bar actions. Submit first
 * runs checkTaxRateIsInput over the entry rows and sends the bill only if it passes. Staging saves
 * the bill through the presenter with no tax-rate check.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.finance;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.util.ToastUtils;

import java.util.List;

public class ToolsSaleInvoiceAddActivity extends NewTemplateActivity {

    @Override
    public void setTemplateTitle(String text) {
        setText(text);
        setRightText(R.string.is_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newTemplatePresenter != null) {
                    boolean checkTaxRateIsInput = checkTaxRateIsInput();
                    if (checkTaxRateIsInput){
                        newTemplatePresenter.sendBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout);
                    }
                }
            }
        });
        setRightStaging(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newTemplatePresenter != null) {
                    // Staging bypasses checkTaxRateIsInput, so rows without a tax rate can still
                    // be saved this way.
                    newTemplatePresenter.saveBillToNet(templateLayout, mAppointLayout, toolsBullAuditLayout, getString(R.string.is_posting));
                }
            }
        });
    }

    /**
     * Rows are checked only when invoice_type_name has a value, and every row must contain
     * tax_rate. A row that has an amount above 0 and a sum_amount key must have a non-null,
     * non-zero sum_amount. For example, {tax_rate, amount 100, sum_amount 0} fails with a toast
     * and returns false. Null rows, rows without amount, rows with amount 0 or less, and rows
     * without sum_amount all pass.
     */
    private boolean checkTaxRateIsInput() {
        String invoiceTypeName = templateLayout.getToolsViewValForDbFieldName("invoice_type_name");
        if (!TextUtils.isEmpty(invoiceTypeName)){
            List<FormEntryTitleView> formEntryTitleView = templateLayout.getFormEntryTitleView();
            //分录明细校验税率
            for (FormEntryTitleView entryTitleView : formEntryTitleView) {
                // An exception inside one entry view is printed and ends that view's checks; the
                // loop goes on to the next view, and the result can still be true.
                try {
                    JSONArray resultDataArr = entryTitleView.getResultDataArr();
                    for (int i = 0; i < resultDataArr.size(); i++) {
                        JSONObject obj = (JSONObject) resultDataArr.get(i);
                        if (obj != null){
                            if (!obj.containsKey("tax_rate")){
                                ToastUtils.showLong("税率未设置，请调整后提交");
                                return false;
                            }else {
                                if (obj.containsKey("amount")){
                                    Double amount = obj.getDouble("amount");
                                    if (amount != null && amount > 0 ){
                                        if (obj.containsKey("sum_amount")){
                                            Double sumAmount = obj.getDouble("sum_amount");
                                            if (sumAmount != null && sumAmount != 0){
                                                continue;
                                            }else {
                                                ToastUtils.showLong("税率未设置，请调整后提交");
                                                return false;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return true;
    }
}
