/*
 * Customer credit check for bill forms. getCustomerCreditData fetches the customer's credit record
 * and writes credit_amount_end and credit_audit_status_id into the form's customer_credit_amount
 * and credit_audit_status_id views. checkCustomerCreditIsExceed later reads those views, sums
 * original_amount across every entry row and returns a TipBean saying whether the bill exceeds
 * credit and whether the operation must be refused. It runs only when the form's management and
 * warning flags are both "1". If the credit data was never fetched, the credit value fails to
 * parse and counts as 0. showSubmitDialog displays the tip as a non-cancelable confirm dialog.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.form.view.formWidgets.FormEntryTitleView;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.util.GlobalVariableUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ToolsCustomerCreditVerifyHelper {

    public static final String VALID_STRENGTH_WARNING = "warning";
    /**
     * When credit_control_strength equals this value, the tip is blocking (isCancel true); any
     * other strength, "warning" included, leads to a continue prompt.
     */
    public static final String VALID_STRENGTH_CANCEL = "cancel";


    /**
     * Returns an empty TipBean (both flags false, tip null) when verification is off or credit is
     * not exceeded. Example: credit 1000 and rows with original_amount 600 and 500 give used 1100;
     * 1000 - 1100 = -100 < 0, so the tip is filled and isExceedCredit is set.
     */
    public static TipBean checkCustomerCreditIsExceed(TemplateLayout templateLayout) {
        TipBean tipBean = new TipBean();
        boolean isNeedVerify = checkBillIsNeedVerify(templateLayout);
        if (!isNeedVerify) {
            return tipBean;
        }
        //信用额度
        double customerCreditAmount = 0;
        String customerCreditAmtStr = templateLayout.getToolsViewValForDbFieldName("customer_credit_amount");
        try {
            // A null or non-numeric value throws and is caught, leaving credit at 0, so any
            // positive used amount then counts as exceeding.
            customerCreditAmount = Double.parseDouble(customerCreditAmtStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //累计应收
        double usedAmount = 0;
        List<FormEntryTitleView> formEntryTitleViews = templateLayout.getFormEntryTitleView();
        if (formEntryTitleViews != null) {
            for (FormEntryTitleView formEntryTitleView : formEntryTitleViews) {
                JSONArray resultDataArr = formEntryTitleView.getResultDataArr();
                if (resultDataArr != null && resultDataArr.size() > 0) {
                    for (int i = 0; i < resultDataArr.size(); i++) {
                        try {
                            // A row that is not a JSONObject throws ClassCastException here; it is
                            // caught and only that row is skipped.
                            JSONObject jsonObject = (JSONObject) resultDataArr.get(i);
                            if (jsonObject != null && jsonObject.containsKey("original_amount")) {
                                double amount = jsonObject.getDoubleValue("original_amount");
                                usedAmount += amount;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // The comparison is strict, so used equal to credit (1000 vs 1000) does not exceed. It
            // sits inside the null check, so with no entry views nothing is ever flagged.
            if (customerCreditAmount - usedAmount < 0) {
                String creditAudit = templateLayout.getToolsViewValForDbFieldName("credit_audit_status_id");
                String creditControlStrength = templateLayout.getToolsViewValForDbFieldName("credit_control_strength");
                genrateTipText(tipBean, creditAudit, creditControlStrength, customerCreditAmount);
                tipBean.setExceedCredit(true);
            }
        }
        return tipBean;
    }

    /**
     * Both form values must be exactly "1"; a null layout or any other value, including null,
     * returns false.
     */
    public static boolean checkBillIsNeedVerify(TemplateLayout templateLayout) {
        boolean isNeedVerify = false;
        //是否开启信用额度管理
        if (templateLayout != null) {
            String isOpenCreditManagement = templateLayout.getToolsViewValForDbFieldName("is_open_credit_management");
            //是否控制信用额度
            String isCreditWarning = templateLayout.getToolsViewValForDbFieldName("is_credit_warning");
            if ("1".equals(isOpenCreditManagement) && "1".equals(isCreditWarning)) {
                isNeedVerify = true;
            }
        }
        return isNeedVerify;
    }

    /**
     * The cancel strength takes priority over the audit status. Otherwise audit "1" adds a
     * special-approval question, and anything else asks to continue. val is the full credit
     * amount, printed with Java's default double text (1000 becomes "1000.0").
     */
    private static void genrateTipText(TipBean tipBean, String audit, String creditControlStrength, double val) {
        StringBuffer sb = new StringBuffer("可用额度为 " + val + ",已信用超标，");
        if (VALID_STRENGTH_CANCEL.equals(creditControlStrength)) {
            sb.append("不能完成操作。");
            tipBean.setCancel(true);
        } else if ("1".equals(audit)) {
            sb.append("该客户已启用信用特批，是否继续完成操作？");
        } else {
            sb.append("是否继续完成操作？");
        }
        tipBean.setTip(sb.toString());
    }

    /**
     * Not cancelable, so the user must press confirm (positive) or cancel (neutral); both go to
     * the supplied callback. The dialog is already shown when returned.
     */
    public static MaterialDialog showSubmitDialog(Context context, String text, MaterialDialog.ButtonCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("提示")
                .theme(Theme.LIGHT)
                .content(text)
                .cancelable(false)
                .callback(callback)
                .positiveText(R.string.is_ensure)
                .neutralText(R.string.is_cancel)
                .show();
        return dialog;
    }

    /**
     * Returns without calling the callback when customerId is empty, so callers waiting on
     * onFinish or onError get neither in that case.
     */
    public static void getCustomerCreditData(String customerId, TemplateLayout templateLayout, GetCustomerCreditCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("company_id", GlobalVariableUtils.getCompanyId());
        NetworkLayerApi.getCustomerCreditData(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    // A present but empty customer_id means the customer has no credit set; the
                    // toast warns that it defaults to 0, and processing continues.
                    if (response.containsKey("customer_id") && TextUtils.isEmpty(response.getString("customer_id"))) {
                        ToastUtils.showLong("该客户未设置信用额度，默认为0，如需继续正常做单请前往CRM模块客户资料设置信用额度");
                    }
                    if (response.containsKey("credit_amount_end")) {
                        String creditAmount = response.getString("credit_amount_end");
                        BaseFormView customerCreditAmountView = templateLayout.getToolsViewForDbFieldName("customer_credit_amount");
                        if (customerCreditAmountView != null) {
                            // An invalid amount is replaced with "0" so that the later
                            // Double.parseDouble in the check yields 0 instead of failing.
                            if (!StringUtils.checkStrIsValid(creditAmount)) {
                                creditAmount = "0";
                            }
                            customerCreditAmountView.setViewData(creditAmount);
                        }
                    }
                    if (response.containsKey("credit_audit_status_id")) {
                        String auditStatusId = response.getString("credit_audit_status_id");
                        BaseFormView creditAuditStatusIdView = templateLayout.getToolsViewForDbFieldName("credit_audit_status_id");
                        // An invalid audit status is not written, so the view keeps whatever value
                        // it already held.
                        if (creditAuditStatusIdView != null && StringUtils.checkStrIsValid(auditStatusId)) {
                            creditAuditStatusIdView.setViewData(auditStatusId);
                        }
                    }
                }
                // Called even when the response is null, so the caller always continues after a
                // successful HTTP reply.
                callback.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // getMessage can be null, so onError may receive null.
                callback.onError(error.getMessage());
            }
        });
    }

    public interface GetCustomerCreditCallback {
        void onFinish();

        void onError(String error);

    }

    /**
     * Result of the credit check; a fresh instance means not exceeded, not cancelled and no tip.
     */
    static class TipBean {
        private boolean isCancel;
        private boolean isExceedCredit;
        private String tip;

        public boolean isCancel() {
            return isCancel;
        }

        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }

        public boolean isExceedCredit() {
            return isExceedCredit;
        }

        public void setExceedCredit(boolean exceedCredit) {
            isExceedCredit = exceedCredit;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
