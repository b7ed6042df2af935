/*
 * Renders an on-screen preview of a bill printout from an ErpBillPrintModel. initView, run from
 * the base constructors, inflates one template layout, keeps references to its labels and product
 * container, and adds it as this view's child. initData first toggles which labels are shown
 * according to the bill's object key, then writes a captioned text into each label and appends one
 * view per product built by generateProductItemView. The branching covers the same four bill types
 * that ErpBillPrintTask handles when it prints.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.previewView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.ErpBillPrintModel;

import java.util.List;

public class ErpBillPrintPreviewView extends BasePrintPreviewView<ErpBillPrintModel> {
    /**
     * Set only by initView and read by initData and showOrHideView, all pointing into the single
     * inflated template.
     */
    private TextView mTvTitle;
    private TextView mTvOrderNo;
    private TextView mTvBillTime;
    private TextView mTvBuildTime;
    private TextView mTvDeliveryTime;
    private TextView mTvDeptNameIn;
    private TextView mTvDeptNameOut;
    private TextView mTvSupplyCompany;
    private TextView mTvOrderCompany;
    private LinearLayout mLlProductList;
    private TextView mTvTotal;
    private TextView mTvSalerName;
    private TextView mTvMemberName;
    private TextView mTvPayType;
    private TextView mTvPayStatus;
    private TextView mTvDiscount;
    private TextView mTvDiscountTotal;

    public ErpBillPrintPreviewView(Context context) {
        super(context);
    }

    public ErpBillPrintPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErpBillPrintPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Inflating with a null parent and then calling addView makes the template a child of this
        // layout; with no parent at inflate time, the root's XML layout parameters are not
        // applied.
        View view = View.inflate(getContext(), R.layout.pda_print_preview_bill_sale_template, null);
        mTvTitle = (TextView) view.findViewById(R.id.pda_print_preview_tv_title);
        mTvOrderNo = (TextView) view.findViewById(R.id.pda_print_preview_tv_orderno);
        mTvBillTime = (TextView)view.findViewById(R.id.pda_print_preview_tv_bill_time);
        mTvDeliveryTime = (TextView)view.findViewById(R.id.pda_print_preview_tv_delivery_time);
        mTvBuildTime = (TextView)view.findViewById(R.id.pda_print_preview_tv_build_time);
        mTvDeptNameIn = (TextView)view.findViewById(R.id.pda_print_preview_tv_dept_name_in);
        mTvDeptNameOut = (TextView)view.findViewById(R.id.pda_print_preview_tv_dept_name_out);
        mTvSupplyCompany = (TextView)view.findViewById(R.id.pda_print_preview_tv_supply_company);
        mTvOrderCompany = (TextView)view.findViewById(R.id.pda_print_preview_tv_order_company);
        mLlProductList = (LinearLayout)view.findViewById(R.id.pda_print_preview_product_list_container);
        mTvTotal = (TextView)view.findViewById(R.id.pda_print_preview_tv_total);
        mTvSalerName = (TextView)view.findViewById(R.id.pda_print_preview_tv_saler_name);
        mTvMemberName = (TextView)view.findViewById(R.id.pda_print_preview_tv_member_name);
        mTvPayType = (TextView)view.findViewById(R.id.pda_print_preview_tv_order_pay_type);
        mTvPayStatus = (TextView)view.findViewById(R.id.pda_print_preview_tv_order_pay_status);
        mTvDiscount = (TextView)view.findViewById(R.id.pda_print_preview_tv_discount);
        mTvDiscountTotal = (TextView)view.findViewById(R.id.pda_print_preview_tv_discount_total);
        addView(view);
    }

    @Override
    public void initData(ErpBillPrintModel printModel) {
        // Visibility is settled before any text is set. Labels whose visibility is not changed
        // keep the layout's own state but still receive text, for example the transfer warehouse
        // labels on a sale bill.
        showOrHideView(printModel);
        mTvTitle.setText(printModel.getTopTitle());
        // An empty or null order number shows as "订单编号: -". The other fields are concatenated
        // directly, so a null getter value appears as the text null.
        mTvOrderNo.setText("订单编号: " + (TextUtils.isEmpty(printModel.getOrderNo()) ? "-" : printModel.getOrderNo()));
        mTvBillTime.setText("单据日期: " + printModel.getBillTime());
        mTvBuildTime.setText("制单时间: " + printModel.getBuildTime());
        mTvDeptNameIn.setText("调入仓库: " + printModel.getDeptNameIn());
        mTvDeptNameOut.setText("调出仓库: " + printModel.getDeptNameOut());
        mTvDeliveryTime.setText("交货日期: " + printModel.getDeliveryTime());
        mTvSupplyCompany.setText("供货单位: " + printModel.getSupplyCompany());
        mTvOrderCompany.setText("订货单位: " + printModel.getOrderCompany());
        String salerTypeName;
        // Sale bills get one salesperson caption, and every other bill type, including an
        // unrecognised one, gets the other.
        if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(printModel.getBillObjectKey())) {
            salerTypeName = "营业员: ";
        } else {
            salerTypeName = "业务员: ";
        }
        mTvSalerName.setText(salerTypeName + printModel.getSalerName());
        mTvMemberName.setText("会员: " +  printModel.getMemberName());
        // Status text is set only when a payment type is present, matching the nesting in
        // showOrHideView, so a status without a type is never shown.
        if (!TextUtils.isEmpty(printModel.getPayTypeName())) {
            mTvPayType.setText("支付方式: " + printModel.getPayTypeName());
            if (!TextUtils.isEmpty(printModel.getPayStatusDesc())) {
                mTvPayStatus.setText("支付状态: " + printModel.getPayStatusDesc());
            }
        }
        mTvTotal.setText("总计: " + ErpUtils.getStringFormat(printModel.getOrderTotal()));
        // Only for sale bills are the discount and amount-received labels made visible and filled.
        // The total above goes through getStringFormat, while these two amounts are shown exactly
        // as the model returns them.
        if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(printModel.getBillObjectKey())) {
            mTvDiscount.setVisibility(View.VISIBLE);
            mTvDiscount.setText("优惠: " + printModel.getDiscountAmount());
            mTvDiscountTotal.setVisibility(View.VISIBLE);
            mTvDiscountTotal.setText("实收: " + printModel.getDiscountTotalAmount());
        }
        // Rows are appended to mLlProductList without removing earlier children, so calling
        // initData again on the same view adds a second set of rows.
        List<ErpBillPrintModel.ProductItem> productItems = printModel.getProductItem();
        if (productItems != null && productItems.size() > 0) {
            for (ErpBillPrintModel.ProductItem item : productItems) {
                View itemView = generateProductItemView(item);
                mLlProductList.addView(itemView);
            }
        }
    }

    /**
     * Only switches views to VISIBLE or GONE for the four known bill types. With an empty key or
     * any other value nothing changes, and the layout's own visibility stands.
     */
    private void showOrHideView(ErpBillPrintModel printModel) {
        String billObjectKey = printModel.getBillObjectKey();
        if (!TextUtils.isEmpty(billObjectKey)) {
            // Sale bill: shows supplier, salesperson and member and hides the bill date. Payment
            // type appears only when its text is non-empty, and status only when both texts are
            // non-empty.
            if (billObjectKey.equals(ErpCommonEnum.BillType.SALE_BILL.getObject_key())) {
                mTvSupplyCompany.setVisibility(View.VISIBLE);
                mTvBillTime.setVisibility(View.GONE);
                mTvSalerName.setVisibility(View.VISIBLE);
                mTvMemberName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(printModel.getPayTypeName())) {
                    mTvPayType.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(printModel.getPayStatusDesc())) {
                        mTvPayStatus.setVisibility(View.VISIBLE);
                    }
                }
            } else if (billObjectKey.equals(ErpCommonEnum.BillType.ORDER_BILL.getObject_key())) {
                // Order and customer-order bills share the date, delivery and ordering-company
                // lines and hide build time. The customer-order branch below also shows supplier
                // and salesperson.
                mTvBillTime.setVisibility(View.VISIBLE);
                mTvDeliveryTime.setVisibility(View.VISIBLE);
                mTvOrderCompany.setVisibility(View.VISIBLE);
                mTvBuildTime.setVisibility(View.GONE);
            } else if (billObjectKey.equals(ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL.getObject_key())) {
                mTvBillTime.setVisibility(View.VISIBLE);
                mTvDeliveryTime.setVisibility(View.VISIBLE);
                mTvOrderCompany.setVisibility(View.VISIBLE);
                mTvBuildTime.setVisibility(View.GONE);
                mTvSupplyCompany.setVisibility(View.VISIBLE);
                mTvSalerName.setVisibility(View.VISIBLE);
            } else if (billObjectKey.equals(ErpCommonEnum.BillType.TRANSFER_BILL.getObject_key())) {
                // Transfer bill: bill date plus both warehouses, with build time hidden.
                mTvBillTime.setVisibility(View.VISIBLE);
                mTvDeptNameIn.setVisibility(View.VISIBLE);
                mTvDeptNameOut.setVisibility(View.VISIBLE);
                mTvBuildTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one product row from the item layout. With productNameIsSingle true, the name goes in
     * a separate TextView ellipsized at the end, and the row's own name cell is blanked. That
     * TextView and the price/quantity/total row are then stacked in a new vertical LinearLayout.
     * With the flag false, the inflated row is returned alone with the name inline.
     */
    private View generateProductItemView(ErpBillPrintModel.ProductItem item) {
        TextView tvProductName = null;
        // When set, the product name gets its own line above the price/qty/total row
        boolean productNameIsSingle = true;
        if (productNameIsSingle) {
            tvProductName = new TextView(getContext());
            tvProductName.setText(item.getName());
            tvProductName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            tvProductName.setTextColor(getContext().getResources().getColor(R.color.black_333));
        }
        View view = View.inflate(getContext(), R.layout.item_pda_print_preview_product, null);
        TextView tvItemProductName = (TextView)view.findViewById(R.id.pda_print_preview_item_product_name);
        TextView tvItemProductPrice = (TextView)view.findViewById(R.id.pda_print_preview_item_product_price);
        TextView tvItemProductNum = (TextView)view.findViewById(R.id.pda_print_preview_item_product_num);
        TextView tvItemProductTotal = (TextView)view.findViewById(R.id.pda_print_preview_item_product_total);
        tvItemProductName.setText(productNameIsSingle ? "" : item.getName());
        tvItemProductPrice.setText(ErpUtils.getStringFormat(item.getPrice()));
        tvItemProductNum.setText("x" + ErpUtils.getStringFormat(item.getQty(), 0));
        tvItemProductTotal.setText(ErpUtils.getStringFormat(item.getTotal()));
        if (productNameIsSingle) {
            LinearLayout llContainer = new LinearLayout(getContext());
            llContainer.setOrientation(LinearLayout.VERTICAL);
            llContainer.addView(tvProductName);
            llContainer.addView(view);
            return llContainer;
        } else {
            return view;
        }
    }
}
