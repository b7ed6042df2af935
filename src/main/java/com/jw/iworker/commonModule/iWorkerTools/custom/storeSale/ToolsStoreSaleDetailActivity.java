/*
 * Shows a store sale bill's detail screen on top of the generic template detail activity. It
 * supplies its own presenter and makes two action-button tags run the first action. For sale
 * bills, once the base header is drawn, it appends a collapsible block of payment rows. The rows
 * come from the header JSON. Cashier bills get one pay-type row, a payment status row and a
 * spacer. Save-only bills get rows parsed from pay_detail_json. payInfoView keeps the last block
 * added, so a redraw removes it before adding a new one and only one block is on screen.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.model.IWorkerTemplateManager;
import com.jw.iworker.commonModule.iWorkerTools.presenter.ToolsAllTemplePresenter;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.payManager.bean.PayDetailBean;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.widget.ActionLayout;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.StretchContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店销售单详情实现
 *
 */
public class ToolsStoreSaleDetailActivity extends ToolsAllTemplateDetailActivity {
    /**
     * Block added to dataTemplateLayout by the last initDetailHeaderView call. It stays null until
     * a block with payment rows is built.
     */
    private View payInfoView;
    @Override
    protected void initEvent() {
        super.initEvent();
        // The listener returns true only for tags 54 and 33, which tells ActionLayout the click
        // was handled here. Every other tag returns false.
        actionLayout.setActionBtnClickListner(new ActionLayout.ActionBtnClickListner() {
            @Override
            public boolean onBtnClickAndIsIntercept(int tag) {
                boolean isIntercept = false;
                switch (tag) {
                    // The empty case falls through, so tag 54 runs exactly the same code as tag
                    // 33.
                    case 54:
                        
                    case 33:
                        actionLayout.invokeMethod(0);
                        isIntercept = true;
                        break;
                }
                return isIntercept;
            }
        });

    }
    @Override
    public void initDetailHeaderView(TemplateBean templateBean, JSONObject currentDetailModel) {
        // The base header is drawn first, so the payment block is added after it in
        // dataTemplateLayout.
        super.initDetailHeaderView(templateBean, currentDetailModel);
        if (currentDetailModel.containsKey("object_key")) {
            String objectKey = currentDetailModel.getString("object_key");
            // Only the sale-bill object key gets a payment block. Other bill types show just the
            // template header.
            if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey))
            {
                try {
                    // Removing the earlier block first stops repeated header refreshes from
                    // stacking copies of the payment section.
                    if(payInfoView!=null){
                        ViewUtils.removeParentView(payInfoView);
                    }
                    payInfoView=generatePayInfoView(currentDetailModel);
                    if(payInfoView!=null){
                        dataTemplateLayout.addView(payInfoView);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }


            }
        }
    }
    @Override
    protected ToolsAllTemplePresenter initPresenter() {
        return new ToolsStoreSaleDetailPresenter(this,IWorkerTemplateManager.getInstance());
    }
    /**
     * Returns null when the header is null or when no payment rows result, and the caller then
     * adds nothing. fastjson's getIntValue and getDoubleValue return 0 for missing keys, so a
     * header without record_type_id matches neither known record type.
     */
    private View generatePayInfoView(JSONObject salesBillHeader) {
        if(salesBillHeader==null){
            return null;
        }
        StretchContainerLayout cashierPayView = null;
        int record_type_id =
                salesBillHeader.getIntValue("record_type_id");
        String pay_info_mode_code =
                salesBillHeader.getString("pay_type_code");
        String pay_info_mode_name =
                salesBillHeader.getString("pay_type_name");

        double discount_total_amt = salesBillHeader.getDoubleValue("discount_total_amt");
        String pay_detail_json =
                salesBillHeader.getString("pay_detail_json");

        String payment_status_name =
                salesBillHeader.getString("payment_status_name");

        LinearLayout payInfoLayout = new LinearLayout(activity);
        payInfoLayout.setOrientation(LinearLayout.VERTICAL);
        List<PayDetailBean> payInfos = new ArrayList<>();

        // A cashier bill becomes a single row. Its id and name come from the header's pay type,
        // and its value is discount_total_amt kept to two decimals. If pay_type_code is empty, no
        // row is made.
        if (record_type_id ==
                StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER) {
            if (!TextUtils.isEmpty(pay_info_mode_code)) {
                PayDetailBean payDetailBean = new PayDetailBean();
                payDetailBean.setId(pay_info_mode_code);
                payDetailBean.setName(pay_info_mode_name);
                payDetailBean.setValue(ErpNumberHelper.getKeepDecimalNumStr(discount_total_amt, 2));
                payInfos.add(payDetailBean);
            }
        } else if(record_type_id ==
                StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_ONLY_SAVE) {
            // For save-only bills, the rows are the JSON array in pay_detail_json. If parsing
            // fails, payInfos stays the empty list and no block is built.
            if (!TextUtils.isEmpty(pay_detail_json)) {
                try {
                    payInfos = JSON.parseArray(pay_detail_json, PayDetailBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (CollectionUtils.isNotEmpty(payInfos)) {
            for (PayDetailBean payInfo : payInfos) {
                ContentRelativeLayout tvPayType = new ContentRelativeLayout(activity);
                // A null name becomes empty text, so the label never shows "null".
                tvPayType.setLeftTextViewText(payInfo.getName()!=null
                        ?payInfo.getName():"");
                // Each value string is formatted again to two decimals and shown after the yuan
                // sign.
                tvPayType.setRightTextViewText(
                        "￥" +
                                ErpNumberHelper.getKeepDecimalNumDouble(payInfo.getValue(), 2) + "");
                tvPayType.setShowArrow(false);
                payInfoLayout.addView(tvPayType);
            }
        }

        // The status row and a 20dp spacer are added after the pay rows, for cashier bills only.
        if (record_type_id ==
                StorePaySettingInfo.PAY_RECORD_TYPE_ID_FOR_CASHIER ) {
            ContentRelativeLayout tvPayStatus = new ContentRelativeLayout(activity);
            tvPayStatus.setLeftTextViewText("支付状态");
            tvPayStatus.setRightTextViewText(payment_status_name);
            tvPayStatus.setShowArrow(false);
            tvPayStatus.setRightTextColor(activity.getResources().getColor (R.color
                    .black_999));
            payInfoLayout.addView(tvPayStatus);
            View v = new View(activity);
            payInfoLayout.addView(v,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(20)));

        }
        // The layout is wrapped and returned only when pay rows exist. A cashier bill with a blank
        // pay_type_code therefore returns null, and its status row is never shown.
        if (CollectionUtils.isNotEmpty(payInfos)) {
            cashierPayView = new StretchContainerLayout(activity);
            cashierPayView.addContentView(payInfoLayout,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            cashierPayView.setBottomLine(true);
            cashierPayView.setBottomLinePadding(ViewUtils.dip2px(16), 0,
                    ViewUtils.dip2px(16), 0);
            cashierPayView.setTitle("收款信息");
            cashierPayView.setTitleSize(16);
            cashierPayView.setTitleColor(getResources().getColor(R.color.black_333));
            View view = new View(activity);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewUtils.dip2px(20)));
            // This spacer goes in as the container's first child. The second spacer is added as
            // its last child.
            cashierPayView.addView(view,0);

            View v = new View(activity);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewUtils.dip2px(20)));
            cashierPayView.addView(v);
        }
        return cashierPayView;
    }


}
