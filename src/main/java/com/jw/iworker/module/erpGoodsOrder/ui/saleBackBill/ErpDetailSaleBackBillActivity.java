/*
 * Shows the detail screen of a sales return bill and adds a collapsible refund section under the
 * template form. initPresenter builds the sale-return presenter and keeps a typed reference to it.
 * The presenter first calls initDetailHeaderView while it renders the header. It then calls
 * initOldPayViewItemHandle, which hides the template's own payment fields. Each header render
 * removes the previous refund section before building a new one from the header JSON, so repeated
 * loads never stack sections.
 */
package com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsAllTemplePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.viewinterface.ToolsSaleBackBillInterface;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.payManager.bean.PayDetailBean;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.StretchContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售退货单详情 视图层
 */
public class ErpDetailSaleBackBillActivity extends ToolsAllTemplateDetailActivity implements ToolsSaleBackBillInterface {

    /**
     * The same presenter that initPresenter returns, kept with its concrete type so
     * initOldPayViewItemHandle can reach oldPayViewItemHandle.
     */
    ErpDetailSaleBackBillPresenter erpDetailSaleBackBillPresenter;
    /**
     * The refund section currently attached to dataTemplateLayout, or null when none is shown; it
     * is kept so the next header render can remove it first.
     */
    private View payInfoView;

    @NonNull
    @Override
    protected ToolsAllTemplePresenter initPresenter() {
        erpDetailSaleBackBillPresenter = new ErpDetailSaleBackBillPresenter(ErpDetailSaleBackBillActivity.this, IWorkerTemplateManager.getInstance());
        return erpDetailSaleBackBillPresenter;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registered after super.initEvent so this listener is in place once the base events are
        // set up.
        actionLayout.setActionBtnClickListner(new ActionLayout.ActionBtnClickListner() {

            @Override
            public boolean onBtnClickAndIsIntercept(int actionId) {

                boolean isIntercept = false;

                // Clicks on action ids 54 and 33 run the action at index 0 instead and report the
                // click as intercepted; every other id returns false.
                if (actionId == 54 || actionId == 33) {
                    actionLayout.invokeMethod(0);
                    isIntercept = true;
                }

                return isIntercept;
            }
        });

    }

    @Override
    public void initOldPayViewItemHandle() {
        //隐藏旧的支付信息
        erpDetailSaleBackBillPresenter.oldPayViewItemHandle(dataTemplateLayout.getTemplateLayout());
    }

    /**
     * Returns null when the header is null, lacks record_type_id, or yields no pay detail entries;
     * otherwise returns a titled, collapsible container holding one row per entry plus an optional
     * refund status row.
     */
    private View generatePayInfoView(JSONObject headerObject) {
        View payInfoView = null;
        if (headerObject == null) {
            return payInfoView;
        }
        if (!headerObject.containsKey("record_type_id")) {
            return payInfoView;
        }
        int record_type_id = headerObject.getInteger("record_type_id");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        String pay_detail_json = null;
        if (headerObject.containsKey("pay_detail_json")) {
            pay_detail_json = headerObject.getString("pay_detail_json");
        }
        //支付明细
        List<PayDetailBean> payDetailBeans = new ArrayList<>();
        // For the cashier record type, a single entry is built from the header itself, and only
        // when pay_type_code is non-empty; name and amount are filled only if their keys exist.
        if (record_type_id == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER) {
            if (headerObject.containsKey("pay_type_code")) {
                String pay_type_code = headerObject.getString("pay_type_code");
                if (!TextUtils.isEmpty(pay_type_code)) {
                    PayDetailBean payDetailBean = new PayDetailBean();
                    payDetailBean.setId(pay_type_code);
                    //支付方式的名字
                    if (headerObject.containsKey("pay_type_name")) {
                        String pay_type_name = headerObject.getString("pay_type_name");
                        payDetailBean.setName(pay_type_name);
                    }
                    //金额
                    if (headerObject.containsKey("discount_total_amt")) {
                        Double discount_total_amt = headerObject.getDouble("discount_total_amt");
                        // The amount is kept to two decimals as a string; the row later formats it
                        // again to two decimals for display.
                        payDetailBean.setValue(ErpNumberHelper.getKeepDecimalNumStr(discount_total_amt, 2));
                    }
                    payDetailBeans.add(payDetailBean);
                }
            }
        } else if (record_type_id == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE) {
            if (!TextUtils.isEmpty(pay_detail_json)) {
                try {
                    payDetailBeans = JSON.parseArray(pay_detail_json, PayDetailBean.class);
                } catch (JSONException e) {
                    // A malformed array is only logged; the list stays empty and the method
                    // returns null.
                    e.printStackTrace();
                }
            }
        }
        if (CollectionUtils.isNotEmpty(payDetailBeans)) {
            for (PayDetailBean payDetailBean : payDetailBeans) {
                ContentRelativeLayout tvPayType = new ContentRelativeLayout(activity);
                // Each row shows the entry name, or an empty label when the name is null, and "￥"
                // followed by the value kept to two decimals.
                tvPayType.setLeftTextViewText(payDetailBean.getName() != null ? payDetailBean.getName() : "");
                tvPayType.setRightTextViewText("￥" + ErpNumberHelper.getKeepDecimalNumDouble(payDetailBean.getValue(), 2) + "");
                tvPayType.setShowArrow(false);
                layout.addView(tvPayType);
            }
        }
        //退款状态
        if (record_type_id == StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER) {
            if (headerObject.containsKey("payment_status_name")) {
                String payment_status_name = headerObject.getString("payment_status_name");
                if (!StringUtils.checkStrIsValid(payment_status_name)) {
                    payment_status_name = "未退款";
                }
                ContentRelativeLayout tv = new ContentRelativeLayout(activity);
                tv.setLeftTextViewText("退款状态");
                tv.setRightTextViewText(payment_status_name);
                tv.setShowArrow(false);
                tv.setRightTextColor(activity.getResources().getColor(R.color.black_999));
                layout.addView(tv);
            }
        }
        // The container is created only when pay entries exist, so a refund status row on its own
        // never produces a section.
        if (CollectionUtils.isNotEmpty(payDetailBeans)) {
            StretchContainerLayout stretchContainerLayout = new StretchContainerLayout(activity);
            stretchContainerLayout.addContentView(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            stretchContainerLayout.setBottomLine(true);
            stretchContainerLayout.setBottomLinePadding(ViewUtils.dip2px(16), 0, ViewUtils.dip2px(16), 0);
            stretchContainerLayout.setTitle("退款信息");
            payInfoView = stretchContainerLayout;
        }
        return payInfoView;
    }

    /**
     * Lets the base class render the header first, then swaps the refund section.
     */
    @Override
    public void initDetailHeaderView(TemplateBean templateBean, JSONObject headerObject) {
        super.initDetailHeaderView(templateBean, headerObject);

        //支付信息视图
        if (payInfoView != null) {
            // Without this removal, each reload of the same screen would append another refund
            // section.
            dataTemplateLayout.removeView(payInfoView);
        }
        payInfoView = generatePayInfoView(headerObject);
        int topBottomMagrin = ViewUtils.dip2px(20);
        if (payInfoView != null) {
            dataTemplateLayout.addView(payInfoView);
            // Margins are applied after addView, on the layout params the view received when it
            // was added to its parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) payInfoView.getLayoutParams();
            layoutParams.topMargin = topBottomMagrin;
            layoutParams.bottomMargin = topBottomMagrin;
            payInfoView.setLayoutParams(layoutParams);
        }
    }
}
