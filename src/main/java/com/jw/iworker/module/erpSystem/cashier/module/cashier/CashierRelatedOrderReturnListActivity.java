/*
 * Shows, in a popup-style screen, the return orders tied to a bill: a left table of order numbers,
 * a right table with the goods of the chosen order, and a footer with its pay type, bill amount
 * and payment status. The presenter holds all data, and both adapters read their row counts and
 * contents from it on every bind. Paging on the left table calls the presenter with the refresh
 * action. Clicking a left row changes the presenter's selection and then calls
 * notifyDataSetChanged, which redraws both tables and the footer from the presenter's current
 * order.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.RelatedReturnOrderDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ReturnOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.RelatedOrderReturnListContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.RelatedOrderReturnListPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.List;

public class CashierRelatedOrderReturnListActivity extends BasePopupStyleMvpActivity<RelatedOrderReturnListPresenter> implements RelatedOrderReturnListContrat.RelatedOrderReturnListView {

    /**
     * The left table lists return order numbers and the right table lists the goods of the
     * selected order; both are filled in getContentView.
     */
    private CashierTableView mLeftOrderTableView;
    private CashierTableView mRightDetailTableView;
    private BaseListAdapter leftOrderAdapter;
    private BaseListAdapter rightProductListAdapter;
    private TextView mTvPayType;
    private TextView mTvOrderReturnTotal;
    private TextView mTvOrderReturnStatus;

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so any read of this flag during the base class's onCreate
        // already sees false.
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
         // The two activity-level lookups that follow are overwritten by lookups on this inflated
         // view further down, so both table fields end up pointing into view.
         View view = View.inflate(this, R.layout.act_cashier_related_order_return_bill, null);
        mLeftOrderTableView = (CashierTableView) findViewById(R.id.cashier_order_return_left_order_table_view);
        mRightDetailTableView = (CashierTableView) findViewById(R.id.cashier_order_return_right_detail_table_view);
        mLeftOrderTableView = (CashierTableView) view.findViewById(R.id.cashier_order_return_left_order_table_view);
        // All four draw flags are off for the left table, while the right table turns on only the
        // third one.
        mLeftOrderTableView.setAllowDrawLineFlag(false, false, false, false);
        mLeftOrderTableView.setSeparatorColor(0xFFDDDDDD);
        // getLeftTableHeader returns null, so the left table gets a null head view.
        mLeftOrderTableView.addHeadColumnView(getLeftTableHeader());
        leftOrderAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getLeftOrderViewHolder();
            }

            @Override
            protected int getDataCount() {
                // The count is read from the presenter on each call, so it follows the presenter's
                // list without copying it; a null list gives zero rows.
                List<ReturnOrderBean> orderReturnResultList =  getPresenter().getOrderReturnResultList();
                return orderReturnResultList != null ? orderReturnResultList.size() : 0;
            }

        };
        mLeftOrderTableView.setAdapter(leftOrderAdapter);
        // The left table pages by load-more only, with no pull-to-refresh; the listener set in
        // initEvent turns each request into a presenter call.
        mLeftOrderTableView.enableLoadMore(true);
        mLeftOrderTableView.enablePullToRefresh(false);

        mRightDetailTableView = (CashierTableView) view.findViewById(R.id.cashier_order_return_right_detail_table_view);
        mRightDetailTableView.setAllowDrawLineFlag(false, false, true, false);
        mRightDetailTableView.setSeparatorColor(0xFFDDDDDD);
        mRightDetailTableView.addHeadColumnView(getRightTableHeader());
        rightProductListAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getRightDetailedViewHolder();
            }

            @Override
            protected int getDataCount() {
                ReturnOrderBean currentOrderBean = getPresenter().getCurrentOrderBean();
                // Zero rows while no order is selected; once one is, its goods list is expected to
                // be non-null, since size() is called on it directly.
                return currentOrderBean != null ? currentOrderBean.getGoods().size() : 0;
            }
        };
        mRightDetailTableView.setOnlyDrawHeadViewVerticalLine(true);
        mRightDetailTableView.setAdapter(rightProductListAdapter);
        mRightDetailTableView.enableLoadMore(false);
        mRightDetailTableView.enablePullToRefresh(false);

        // On every touch the right table makes itself focusable and takes focus, which moves focus
        // off any focused field in its rows; returning false lets the touch carry on to normal
        // handling.
        mRightDetailTableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRightDetailTableView.setFocusable(true);
                mRightDetailTableView.setFocusableInTouchMode(true);
                mRightDetailTableView.requestFocus();
                return false;
            }
        });
        mTvPayType = (TextView) view.findViewById(R.id.cashier_order_return_list_pay_type_tv);
        mTvOrderReturnStatus = (TextView) view.findViewById(R.id.cashier_order_return_list_order_status_tv);
        mTvOrderReturnTotal = (TextView) view.findViewById(R.id.cashier_order_return_list_pay_total_tv);
        return view;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_relative_order_view);
    }

    @Override
    protected Presentation initPresentation() {
        // No secondary-display presentation is used for this screen.
        return null;
    }

    @Override
    protected RelatedOrderReturnListPresenter loadPresenter() {
        return new RelatedOrderReturnListPresenter(this, CashierOrderModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierRelatedOrderReturnListActivity;
    }

    @Override
    protected void initEvent() {
        // The refresh action is passed through unchanged, and the presenter loads the return
        // orders for the bill with it.
        mLeftOrderTableView.setOnRecyclerRefreshListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                getPresenter().getOrderReturnListForBillId(action);
            }
        });
    }

    /**
     * 获取左侧单据号列表
     */
    @Override
    public BaseViewHolder getLeftOrderViewHolder() {
        // Each row inflates its own view with full width and wrap-content height, so it lays out
        // correctly inside the RecyclerView.
        View view = View.inflate(this, R.layout.item_cashier_temp_order_left, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view) {
            @Override
            protected void onItemClick(View view, int adapterPosition) {
                // The selection is stored by adapter position and a full refresh follows, so the
                // old and the new highlighted rows both redraw and the right table and footer
                // switch to the newly selected order.
                getPresenter().setSelected(adapterPosition);
                notifyDataSetChanged();
            }

            @Override
            protected void onBindViewHolder(int position) {
                View selectedBlockView = itemView.findViewById(R.id.item_cashier_temp_order_left_selected_block);
                TextView tvLeftSerialNum = (TextView) itemView.findViewById(R.id.item_cashier_temp_order_left_serial_number);
                TextView tvLeftOrderNo = (TextView) itemView.findViewById(R.id.item_cashier_temp_order_left_order_no);
                ReturnOrderBean returnOrderBean =  getPresenter().getOrderReturnResultList().get(position);
                // Row numbers are 1-based: position 0 is passed as 1 to genrateRowNo.
                tvLeftSerialNum.setText(CashierTableView.genrateRowNo(position + 1));
                tvLeftOrderNo.setText(returnOrderBean.getBill_no());
                // The selected row gets a light blue background and a visible marker block; other
                // rows go transparent, and their block is INVISIBLE rather than GONE, so the row
                // layout keeps the same width.
                if (getPresenter().checkIsSelected(position)) {
                    itemView.setBackgroundColor(0xFFD9EBFF);
                    selectedBlockView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setBackgroundColor(0x00000000);
                    selectedBlockView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }


    /**
     * 获取右侧订单详情列表
     */
    @Override
    public BaseViewHolder getRightDetailedViewHolder() {
        // Detail rows inflate the same layout as the right header, so their columns line up under
        // the header cells.
        final LinearLayout itemOrderReturnView = (LinearLayout) View.inflate(this, R.layout.cashier_item_order_return_view, null);
        itemOrderReturnView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BaseViewHolder productDetailViewHolder = new ProductDetailViewHolder(itemOrderReturnView);
        return productDetailViewHolder;

    }
    /**
     * 获取左侧列表表头
     */
    @Override
    public LinearLayout getLeftTableHeader() {
        return null;
    }

    /**
     * 获取右侧列表表头
     */
    @Override
    public LinearLayout getRightTableHeader() {
        // The header reuses the detail row layout with a fixed background and retitles the
        // allow-back quantity column; its other cells keep the layout's own text.
        LinearLayout itemOrderReturnView = (LinearLayout) View.inflate(this, R.layout.cashier_item_order_return_view, null);
        itemOrderReturnView.setBackgroundColor(0xFFF5F8FB);
        itemOrderReturnView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView allowBackNumTv = (TextView) itemOrderReturnView.findViewById(R.id.cashish_item_order_return_allow_back_num_tv);
        allowBackNumTv.setText(R.string.text_actual_quantity_title);
        return itemOrderReturnView;
    }

    @Override
    public void setLoadProgressLayout(boolean isShow) {

    }

    @Override
    public void notifyDataSetChanged() {
       // onRefreshComplete ends the left table's loading state after each data change, including
       // changes caused by a row click.
       leftOrderAdapter.notifyDataSetChanged();
       mLeftOrderTableView.onRefreshComplete();
       rightProductListAdapter.notifyDataSetChanged();
        // The footer is updated only while an order is selected; if the pay type code maps to no
        // known PayType, the pay type text keeps its previous value.
        ReturnOrderBean currentOrderBean = getPresenter().getCurrentOrderBean();
        if (currentOrderBean != null) {
            ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(currentOrderBean.getPay_type_code());
            if (payType != null) {
                mTvPayType.setText(payType.getName());
            }
           // The bill amount is always shown with two decimals.
           mTvOrderReturnTotal.setText(ErpNumberHelper.getKeepDecimalNumStr(currentOrderBean.getBill_amount(), 2));
            mTvOrderReturnStatus.setText(currentOrderBean.getPayment_status_name());
        }
    }

    /**
     * 退货单商品明细Item的ViewHolder
     */
    class ProductDetailViewHolder extends BaseViewHolder {
        /**
         * The row views are looked up once in the constructor and reused on every bind as the
         * RecyclerView recycles the holder.
         */
        private TextView lineNumTv;
        private TextView productNoTv;
        private TextView productNameTv;
        private TextView productNumTv;
        private TextView productPriceTv;
        private EditText numEt;
        private EditText amountEt;
        private CheckBox ckIsChecked;

        public ProductDetailViewHolder(View itemView) {
            super(itemView);
            ckIsChecked = (CheckBox) itemView.findViewById(R.id.cashish_item_order_return_line_selected_ck);
            lineNumTv = (TextView) itemView.findViewById(R.id.cashish_item_order_return_line_num_tv);
            productNoTv = (TextView) itemView.findViewById(R.id.cashish_item_order_return_product_no_tv);
            productNameTv = (TextView) itemView.findViewById(R.id.cashish_item_order_return_product_name_tv);
            productNumTv = (TextView) itemView.findViewById(R.id.cashish_item_order_return_product_num_tv);
            productPriceTv = (TextView) itemView.findViewById(R.id.cashish_item_order_return_product_price_tv);
            numEt = (EditText) itemView.findViewById(R.id.cashish_item_order_return_allow_back_num_et);
            amountEt = (EditText) itemView.findViewById(R.id.cashish_item_order_return_allow_back_amount_et);
            // Data cells are set to a dark text color here, which the header row built from the
            // same layout does not get.
            productNoTv.setTextColor(getResources().getColor(R.color.black_333));
            productNameTv.setTextColor(getResources().getColor(R.color.black_333));
            productNumTv.setTextColor(getResources().getColor(R.color.black_333));
            productPriceTv.setTextColor(getResources().getColor(R.color.black_333));
            // The text-view versions of the quantity and amount columns are hidden and the
            // EditText versions shown in their place, and the row checkbox is hidden, so rows show
            // values but offer no line selection.
            itemView.findViewById(R.id.cashish_item_order_return_allow_back_num_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.cashish_item_order_return_allow_back_amount_tv).setVisibility(View.GONE);
            ckIsChecked.setVisibility(View.GONE);
            ViewUtils.setEditTextReadOnly(amountEt, false);
            ViewUtils.setEditTextReadOnly(numEt, false);
            numEt.setVisibility(View.VISIBLE);
            amountEt.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
        }

        @Override
        protected void onBindViewHolder(int position) {
            // The line container is shown on every bind, so a recycled view never keeps a hidden
            // container.
            itemView.findViewById(R.id.cashish_item_order_return_line_container).setVisibility(View.VISIBLE);
            // Alternating background is applied by position before the data is filled in.
            handleLineColor(position, itemView);
            lineNumTv.setText(CashierTableView.genrateRowNo(position + 1));
            ReturnOrderBean currentOrderBean = getPresenter().getCurrentOrderBean();
            if (currentOrderBean != null) {
                List<RelatedReturnOrderDetailBean.RelatedReturnOrderGoodEntryBean> goods = currentOrderBean.getGoods();
                // With an empty goods list nothing is written, so a recycled holder keeps the text
                // from its previous bind.
                if (!CollectionUtils.isEmpty(goods)) {
                    RelatedReturnOrderDetailBean.RelatedReturnOrderGoodEntryBean good = goods.get(position);
                    productNoTv.setText(good.getSku_no() + "");
                    productNameTv.setText(good.getSku_name());
                    boolean weighing = good.is_weighing();
                    // For weighed goods the measure unit name from the cashier weight config is
                    // appended to the quantity; other goods show the bare number.
                    productNumTv.setText(ErpNumberHelper.subZeroAndDot(good.getQty()) + (weighing ? CashierConfigManager.getInstance().getWeightConfigInfo().getMeasure_unit_name() : ""));
                    productPriceTv.setText(ErpNumberHelper.getKeepDecimalNumStr(good.getPrice(), 2));
                    // The quantity field shows the same formatted quantity as the quantity column,
                    // and the amount field shows the line amount to two decimals.
                    numEt.setText(ErpNumberHelper.subZeroAndDot(good.getQty()));
                    amountEt.setText(ErpNumberHelper.getKeepDecimalNumStr(good.getAmount(), 2));
                }
            }
        }
    }

    /**
     * Zebra striping: odd positions get 0xFFEFF2F5 and even ones 0xFFF5F8FB, so position 0 (row 1)
     * matches the header background and position 1 (row 2) is the darker shade.
     */
    private void handleLineColor(int position, View itemView) {
        if (position % 2 == 1) {
            itemView.setBackgroundColor(0xFFEFF2F5);
        } else {
            itemView.setBackgroundColor(0xFFF5F8FB);
        }
    }
}
