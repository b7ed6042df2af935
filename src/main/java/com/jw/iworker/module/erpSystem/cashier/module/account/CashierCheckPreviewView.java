/*
 * Shows an on-screen preview of a cashier shift-close summary before it is printed. initView
 * inflates the layout into this view and binds every text and container field, so it must run
 * before initData. initData writes the header lines from a CashierCheckPrintBean, rebuilds one
 * section per transaction type with one row per payment entry, and then swaps the tip text for the
 * content block. showInitialTip reverses that swap, so the two containers are never shown together
 * through these methods.
 */
package com.jw.iworker.module.erpSystem.cashier.module.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.previewView.BasePrintPreviewView;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierCheckPrintBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.List;

public class CashierCheckPreviewView extends BasePrintPreviewView<CashierCheckPrintBean> {

    private LinearLayout mLlMainContainer;
    /** 关班的文本 */
    private TextView mTvPreviewTip;

    /**
     * Shown only after initData receives a non-null bean and hidden again by showInitialTip,
     * always the opposite of mTvPreviewTip.
     */
    private LinearLayout mLlContentContainer;

    private TextView mTvTitle;
    /** 门店名称 */
    private TextView mTvShopName;
    /** 收银员名称 */
    private TextView mTvCashierName;
    /** 关班时间 */
    private TextView mTvCheckTime;
    /** 首笔交易时间 */
    private TextView mTvFirstTime;
    /** 末笔交易时间 */
    private TextView mTvLastTime;
    /** 总交易笔数 */
    private TextView mTvAllTransNum;
    /** 销售总金额 */
    private TextView mTvTotalAmount;
    /** 各交易类型盒子容器 */
    private LinearLayout mLlTypeContainer;

    public CashierCheckPreviewView(Context context) {
        super(context);
    }

    public CashierCheckPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashierCheckPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Passing this as the root attaches the inflated layout to this view, which is why the
        // findViewById calls below can find its children directly.
        inflate(getContext(), R.layout.widget_cashier_preview_view, this);
        mLlMainContainer = (LinearLayout) this.findViewById(R.id.cashier_print_preview_main_container);
        mTvPreviewTip = (TextView) findViewById(R.id.cashier_print_preview_tip_tv);

        mLlContentContainer = (LinearLayout) findViewById(R.id.cashier_preview_print_content_container);
        mTvTitle = (TextView) findViewById(R.id.cashier_print_preview_title_tv);

        mTvShopName = findViewById(R.id.cashier_print_shop_name_tv);
        mTvCashierName = findViewById(R.id.cashier_print_cashier_name_tv);
        mTvCheckTime = (TextView) findViewById(R.id.cashier_print_check_time_tv);

        mTvFirstTime = (TextView) findViewById(R.id.cashier_print_first_trans_time_tv);
        mTvLastTime = (TextView) findViewById(R.id.cashier_print_last_trans_time_tv);
        mTvAllTransNum = (TextView) findViewById(R.id.cashier_print_all_trans_num_tv);
        mTvTotalAmount = (TextView) findViewById(R.id.cashier_print_preview_total_amount_tv);
        // Hidden as soon as it is bound, and initData never sets its text or visibility, so the
        // total-amount line stays out of the preview.
        mTvTotalAmount.setVisibility(View.GONE);
        mLlTypeContainer = (LinearLayout) findViewById(R.id.cashier_preview_pay_type_container);
    }

    @Override
    public void initData(CashierCheckPrintBean printModel) {
        // With a null bean nothing is touched, so whatever was shown before (tip or older content)
        // stays on screen.
        if (printModel != null){
            //收银员姓名
            mTvCashierName.setText(String.format(getContext().getString(R.string.cashier_cashier_name), printModel.getCashierAccountName()));
            //关班时间
            mTvCheckTime.setText(String.format(getContext().getString(R.string.cashier_check_time_name), printModel.getCheckTime()));
            //首笔交易时间
            mTvFirstTime.setText(String.format(getContext().getString(R.string.cashier_first_trans), printModel.getStart_date()));
            //末笔交易时间
            mTvLastTime.setText(String.format(getContext().getString(R.string.cashier_last_trans), printModel.getEnd_date()));
            //交易总笔数
            mTvAllTransNum.setText(String.format(getContext().getString(R.string.cashier_trans_num), printModel.getAll_count()));
            //店铺
            mTvShopName.setText(String.format(getContext().getString(R.string.cashier_check_shop_name), printModel.getShopName()));

            // The type sections are rebuilt before the content block is made visible, so the old
            // sections are never shown with the new header.
            genrateTransTypeDatas(printModel);

            mTvPreviewTip.setVisibility(GONE);
            mLlContentContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * 组件交易类型模块
     */
    private void genrateTransTypeDatas(CashierCheckPrintBean printModel) {
        // Clearing first makes repeated initData calls replace the sections instead of stacking
        // duplicates under the old ones.
        mLlTypeContainer.removeAllViews();

        if (CollectionUtils.isNotEmpty(printModel.getList())) {
            List<CashierCheckPrintBean.CheckItemBean> data = printModel.getList();
            for (int i = 0; i < data.size(); i++) {
                CashierCheckPrintBean.CheckItemBean typeBean = data.get(i);

                // Null types and types whose item_data is empty get no section at all; for example
                // a list of three types where the second has no item data produces two sections.
                if (typeBean != null && CollectionUtils.isNotEmpty(typeBean.getItem_data())) {
                    // Inflated with no parent, so the layout params are supplied when it is added
                    // to mLlTypeContainer.
                    View itemView = View.inflate(getContext(), R.layout.item_cashier_check_print_trans_type_container, null);
                    TextView tvTransTypeName = (TextView) itemView.findViewById(R.id.cashier_check_item_trans_type_title);
                    TextView tvTransNum = (TextView) itemView.findViewById(R.id.cashier_check_item_trans_type_count);
                    TextView tvTransAmount = (TextView) itemView.findViewById(R.id.cashier_check_item_trans_type_total);
                    LinearLayout llDataContainer = (LinearLayout) itemView.findViewById(R.id.cashier_check_item_trans_type_container);

                    tvTransTypeName.setText(typeBean.getItem_name());
                    // Count and amount are joined straight onto fixed labels, with no formatting
                    // of the number.
                    tvTransNum.setText("总笔数: " +typeBean.getItem_all_count());
                    tvTransAmount.setText("总金额: " + typeBean.getItem_all_Amount());

                    for (CashierCheckPrintBean.TransactionTypeBean data1 : typeBean.getItem_data()) {
                        View dataItemView = View.inflate(getContext(), R.layout.item_cashier_check_print_trans_type_data, null);
                        TextView tvTransName = (TextView) dataItemView.findViewById(R.id.cashier_print_preview_trans_type_name_tv);
                        TextView tvTransNum1 = (TextView) dataItemView.findViewById(R.id.cashier_print_preview_trans_num_tv);
                        TextView tvTransTotal = (TextView) dataItemView.findViewById(R.id.cashier_print_preview_trans_total_tv);

                        tvTransName.setText(data1.getPay_type_name());
                        tvTransNum1.setText(String.format(getContext().getString(R.string.cashier_safe_num), data1.getCount()));
                        tvTransTotal.setText(String.format(getContext().getString(R.string.cashier_sales_total), data1.getAmount()));

                        // Each payment row gets a fixed height of 50dp, converted to pixels by
                        // ViewUtils.dip2px, and fills the section's width.
                        llDataContainer.addView(dataItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(50));
                    }
                    mLlTypeContainer.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * Returns the view to its empty state without clearing the old texts or sections; the next
     * initData overwrites them.
     */
    public void showInitialTip() {
        mTvPreviewTip.setVisibility(VISIBLE);
        mLlContentContainer.setVisibility(GONE);
    }

    /**
     * 阴影效果
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class OutlineProvider extends ViewOutlineProvider {
        /**
         * The outline starts at the view's top-left and extends 30px past its width and 40px past
         * its height, so a 200x100 view gets a 230x140 outline for its shadow; ViewOutlineProvider
         * exists only from Lollipop on, hence the TargetApi mark.
         */
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRect(0,0, view.getWidth() + 30 , view.getHeight() + 40);
        }
    }

}
