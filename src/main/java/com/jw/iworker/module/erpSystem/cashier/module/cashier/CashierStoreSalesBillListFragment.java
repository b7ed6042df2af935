/*
 * Shows a cashier screen with a searchable, pull-to-refresh list of sales orders on the left and
 * the selected order's goods lines on the right, with a payment summary and action buttons below.
 * The order list, the selection, the keywords and the member filter live in TradesListPresenter,
 * and both adapters read them back through getPresenter() on every count and bind. Tapping a left
 * row shows a load dialog and asks the presenter to select it. The presenter then calls back into
 * refreshSelectedOrderAttachInfo, notifyDataSetChanged and setLoadProgressLayout to redraw the
 * summary, the tables and the buttons. initView must run before any of these callbacks, because it
 * creates the views and adapters they touch.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BaseMvpExtendsFragment;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierPayParamsBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.TradesListContract;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.TradesListPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierPayTypeLayout;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.List;

/**
 * Description:销售小票
 */
public class CashierStoreSalesBillListFragment
        extends BaseMvpExtendsFragment<TradesListPresenter>
        implements TradesListContract.ITradesListView, View.OnClickListener {

    /**
     * Search box from the main layout; initView hides it, so searches come from the box built in
     * getLeftTableHeader.
     */
    private EditText mEtSearchInput;

    private CashierTableView mTableViewLeftOrder;
    private CashierTableView mTableViewRightOrder;

    private Button mBtnPrint;
    private Button mBtnPaid;
    private Button mBtnReturned;
    private TextView mCashierPayCancelBtn;
    private Button mBtnCancel;
    private Button mBtnClose;
    private Button mBtnAssociatedReturnOrder;

    private CashierPayTypeLayout mCashierPayTypeBtn;

    private TextView mTvPayType;
    private TextView mTvPayTotal;
    private TextView mTvOrderStatus;
    private TextView mTvOrderDiscount;

    private RelativeLayout mBtnContainer;
    private RelativeLayout mRlDiscountContainer;

    private ImageView mImgQuery;

    /**
     * Both adapters are created in initView; notifyDataSetChanged dereferences them, so it cannot
     * run before then.
     */
    private BaseListAdapter leftOrderAdapter;
    private BaseListAdapter rightDetailAdapter;

    /**
     * Overlay that holds either the progress bar or the pay-type panel; onClick switches it
     * between those two uses.
     */
    private View mLoadProgressLayout;
    private View mLoadProgressBar;
    private View mCashierPayLayout;

    /**
     * Stays true until the first visible call of setUserVisibleHint, so the order detail is not
     * reloaded on the first display.
     */
    private boolean firstEnterFlag = true;

    @Override
    public void initData() {
        // The member filter reaches the presenter before super.initData runs. Without arguments
        // the filter is left untouched; a missing key gives 0.
        if (getArguments() != null) {
            long memberId = getArguments().getLong("intent_key_for_member_id", 0L);
            getPresenter().setFilterMemberId(memberId);
        }
        super.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cashier_tradeslist_query_btn:
                jumpToQueryResult();
                break;
            case R.id.cashier_tradeslist_look_return_order_btn:
                // Passes the selected order's id so the opened screen can list the returns tied to
                // this bill.
                Intent intent = new Intent(getActivity(), CashierRelatedOrderReturnListActivity.class);
                intent.putExtra("intent_key_for_bill_id", getPresenter().getSelectedOrder().getId());
                startActivity(intent);
                break;
            case R.id.cashier_tradeslist_print_btn:
                getPresenter().printTicket();
                break;
            case R.id.cashier_tradeslist_paid_btn:
                // Reuses the load overlay as a payment panel: the spinner is hidden and the
                // pay-type layout is shown with the selected order attached.
                TradeOrderBean orderBean = getPresenter().getSelectedOrder();
                mCashierPayTypeBtn.setTradeOrderBean(orderBean);
                mLoadProgressLayout.setVisibility(View.VISIBLE);
                mLoadProgressBar.setVisibility(View.GONE);
                mCashierPayLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cashier_tradeslist_returned_btn:
                // Return is only opened when an order is selected; the whole order and its saler
                // id go to the return screen as extras.
                TradeOrderBean selectedOrder = getPresenter().getSelectedOrder();
                if (selectedOrder != null) {
                    Intent intent1 = new Intent(getActivity(), CashierOrderReturnMvpActivity.class);
                    intent1.putExtra("trade_order_info", getPresenter().getSelectedOrder());
                    intent1.putExtra("intent_key_saler_id", getPresenter().getSelectedOrder().getSaler_id());
                    startActivity(intent1);
                }
                break;
            case R.id.cashier_tradeslist_cancel_btn:
                cancelOrderAction();
                break;
            case R.id.cashier_tradeslist_close_btn:
                closeOrderAction();
                break;
            // Undoes the paid-button state: it hides the overlay and any load dialog and restores
            // the spinner so the overlay can again serve as a progress view.
            case R.id.cashier_pay_type_cancel_btn:
                setLoadProgressLayout(false);
                mLoadProgressBar.setVisibility(View.VISIBLE);
                mCashierPayLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void jumpToQueryResult() {
        // Builds pay parameters from the selected order's header with the query flag set, so
        // CashierPayActivity opens in query mode for this bill. With no selection nothing happens.
        TradeOrderBean selectOrder = getPresenter().getSelectedOrder();
        if (selectOrder != null) {
            CashierPayParamsBean payParamsBean = new CashierPayParamsBean();
            // The amount is sent as text; concatenating with the empty string turns the number
            // into its string form.
            payParamsBean.setBillAmount("" + selectOrder.getHeader().getBill_amount());
            payParamsBean.setPayType(selectOrder.getHeader().getPay_type_code());
            payParamsBean.setBillNo(selectOrder.getHeader().getBill_no());
            payParamsBean.setBillTypeName(selectOrder.getHeader().getBill_type_name());
            payParamsBean.setBillId(selectOrder.getHeader().getId());
            payParamsBean.setObjectKey(selectOrder.getHeader().getObject_key());
            payParamsBean.setToQuery(true);

            Intent intent = new Intent(getActivity(), CashierPayActivity.class);
            intent.putExtra("intent_key_pay_params_bean", payParamsBean);
            startActivity(intent);
        }
    }

    private void closeOrderAction() {
        // Asks for confirmation first; only the positive button forwards the close to the
        // presenter, and both buttons dismiss the dialog.
        PromptManager.showSimpleSubmitDialog(getActivity()
                , getString(R.string.text_tip)
                , "是否关闭此订单,关闭后将不能再发起支付"
                , new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getPresenter().closeOrderAction();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void refreshSelectedOrderAttachInfo(TradeOrderBean selectedTradeOrder) {
        // Every action button is hidden first and then re-shown only by the rules below, so
        // nothing stays visible from a previously selected order.
        mBtnContainer.setVisibility(View.VISIBLE);

        // 关闭带有动画的加载对话框
        mLoadProgressLayout.setVisibility(View.GONE);

        // 订单操作默认不显示
        mBtnPrint.setVisibility(View.GONE);
        mBtnReturned.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mBtnClose.setVisibility(View.GONE);
        mBtnPaid.setVisibility(View.GONE);
        mBtnAssociatedReturnOrder.setVisibility(View.GONE);
        mImgQuery.setVisibility(View.GONE);

        // The pay type code and the amount come from the order itself here; both are replaced by
        // header values further down when a header and a status name exist.
        String payTypeCode = selectedTradeOrder.getPay_type_code();
        String payStatusName = selectedTradeOrder.getPayment_status_name();
        // 订单状态
        mTvOrderStatus.setText(payStatusName);
        //应收金额
        mTvPayTotal.setText(ErpNumberHelper.getKeepDecimalNumStr(selectedTradeOrder.getBill_amount(), 2));

        // 检查单据商品是否全部是赠品
        boolean orderIsAllFree = checkGoodIsAllFree(selectedTradeOrder);

        // With no header or an empty status name, only the status, the amount and the pay type are
        // shown and every action button stays hidden.
        TradeOrderBean.TradeOrderHeader header = selectedTradeOrder.getHeader();
        if (header != null && !TextUtils.isEmpty(payStatusName)) {

            // Overwrites the bill amount set above with the header's discounted total.
            mTvPayTotal.setText(ErpNumberHelper.getKeepDecimalNumStr(selectedTradeOrder.getHeader().getDiscount_total_amt(), 2));

            // 作废不允许任何其他操作
            if (!ErpCommonEnum.BILL_STATUS.BILL_STATUS_ZF.getCode().equals(header.getBill_status())) {
                // 是否未支付订单
                boolean orderNotPayFlag = false;
                if (selectedTradeOrder.getHeader().getPayment_status_id() == 0) {
                    orderNotPayFlag = true;
                }

                // 是否支付已完成
                boolean orderPaySuccessFlag = false;
                if (selectedTradeOrder.getHeader().getPayment_status_id() == 1) {
                    orderPaySuccessFlag = true;
                }

                // The query icon appears for bills that are in neither the Z nor the ZC status and
                // whose payment status id is not 1.
                boolean isZCbill = false;
                String billStatus = selectedTradeOrder.getHeader().getBill_status();
                if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_Z.getCode().equals(billStatus)
                        ||ErpCommonEnum.BILL_STATUS.BILL_STATUS_ZC.getCode().equals(billStatus)) {
                    isZCbill = true;
                }
                if(!isZCbill){
                    if (header.getPayment_status_id() != 1) {
                        mImgQuery.setVisibility(View.VISIBLE);
                    }
                }

                // 单据状态判断
                mTvOrderStatus.setText(selectedTradeOrder.getHeader().getPayment_status_name());

                // 只负责控制按钮：关闭
                if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_QR.getCode().equals(header.getBill_status())) {
                    // Close needs all three: QR status, payment status id 0 and at least one
                    // non-free good.
                    mBtnClose.setVisibility(orderNotPayFlag && !orderIsAllFree ? View.VISIBLE : View.GONE);
                }

                // Paid shows for orders that are not fully paid and not all free, and print only
                // for paid ones. Return also needs goods left to return, per
                // checkGoodHasAllReturned.
                mBtnAssociatedReturnOrder.setVisibility(header.getReturn_qty() > 0.0 ? View.VISIBLE : View.GONE);
                mBtnPaid.setVisibility(!orderPaySuccessFlag && !orderIsAllFree ? View.VISIBLE : View.GONE);
                mBtnPrint.setVisibility( orderPaySuccessFlag ? View.VISIBLE : View.GONE);
                mBtnReturned.setVisibility(orderPaySuccessFlag && !checkGoodHasAllReturned(selectedTradeOrder) ? View.VISIBLE : View.GONE);
            } else {
                mTvOrderStatus.setText(header.getBill_status_name());
            }

            // From here on the pay type label follows the header's code rather than the order's.
            payTypeCode = header.getPay_type_code();

            // 有优惠或可用定金时显示优惠栏
            double discountAndDepositTotal = header.getDiscount_amt() + header.getAvailable_deposit_amt();
            // Example: a discount of 3.5 and an available deposit of 10 show a row reading 13.50;
            // a sum of 0 hides the row and clears its text.
            mRlDiscountContainer.setVisibility(discountAndDepositTotal > 0 ? View.VISIBLE : View.GONE);
            mTvOrderDiscount.setText(discountAndDepositTotal > 0 ? ErpNumberHelper.getKeepDecimalNumStr(discountAndDepositTotal, 2) : "");

            // 记录类型为 1 时不显示支付与查询按钮
            if (1L == header.getRecord_type_id()) {
                // Runs after the visibility rules above, so record type 1 overrides them for the
                // paid button and the query icon.
                mBtnPaid.setVisibility(View.GONE);
                mImgQuery.setVisibility(View.GONE);
            }
        }

        // An unknown or null code leaves the pay type label empty.
        ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(payTypeCode);
        mTvPayType.setText(payType != null ? payType.getName() : "");

        // Placed last so that all-free orders show "-" for status and pay type no matter which
        // branch ran.
        if (orderIsAllFree) {
            mTvOrderStatus.setText("-");
            mTvPayType.setText("-");
        }
    }

    /**
     * Returns true only when every good in every entry is free. A null order or null entry list
     * gives false, and an empty entry list gives true.
     */
    private boolean checkGoodIsAllFree(TradeOrderBean selectedTradeOrder) {
        boolean result = false;
        if (selectedTradeOrder != null) {
            List<TradeOrderBean.TradeOrderEntry> entrys = selectedTradeOrder.getEntrys();
            if (entrys != null) {
                result = true;
                for (TradeOrderBean.TradeOrderEntry entry : entrys) {
                    // Entries whose data is null are skipped, so they do not make the result
                    // false.
                    if (entry.getData() != null) {
                        for (TradeOrderBean.TradeOrderEntryGoodBean tradeOrderEntryGoodBean : entry.getData()) {
                            if (!tradeOrderEntryGoodBean.is_free()) {
                                result = false;
                                // The break only leaves the inner loop, but result is never set
                                // back to true, so one non-free good decides the outcome.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Decides whether anything is left to return by adding the quantity of free goods to the
     * header's returned quantity. Example: bill quantity 5, returned 3, free goods 2 gives 5 ≥ 5,
     * so true and the return button is hidden.
     */
    private boolean checkGoodHasAllReturned(TradeOrderBean selectedTradeOrder) {
        boolean result = true;

        TradeOrderBean.TradeOrderHeader header = selectedTradeOrder.getHeader();
        List<TradeOrderBean.TradeOrderEntryGoodBean> entrys = selectedTradeOrder.getCombinEntrys();
        // A missing header or an empty combined entry list leaves the result true, so the return
        // button is hidden.
        if (header != null && CollectionUtils.isNotEmpty(entrys)) {
            double billQty = header.getBill_qty();
            double returnQty = header.getReturn_qty();
            for (TradeOrderBean.TradeOrderEntryGoodBean entry : entrys) {
                if (entry.is_free()) {
                    double goodQty = entry.getQty();
                    returnQty += goodQty;
                }
            }
            result = returnQty >= billQty ? true : false;
        }

        return result;
    }

    @Override
    public void clearAllData() {
        // Clears the presenter's own list in place, so both adapters' counts read zero on the
        // following refresh.
        getPresenter().getOrderList().clear();
        notifyDataSetChanged();

        mTvPayType.setText("");
        mTvPayTotal.setText("");
        mTvOrderStatus.setText("");
    }

    @Override
    public void cancelOrderAction() {
        // Same confirmation pattern as closeOrderAction; only the positive button calls the
        // presenter.
        PromptManager.showSimpleSubmitDialog(getActivity()
                , getString(R.string.text_tip)
                , getString(R.string.text_is_cancel_pay)
                , new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getPresenter().cancelOrderAction();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh indicators of both tables; notifyDataSetChanged calls this after every
        // data change.
        mTableViewLeftOrder.onRefreshComplete();
        mTableViewRightOrder.onRefreshComplete();
    }

    @Override
    public BaseViewHolder getLeftOrderViewHolder() {
        View view = View.inflate(getActivity(), R.layout.item_cashier_temp_order_left, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view) {

            @Override
            protected void onItemClick(View view, int adapterPosition) {
                // The load dialog is shown before selection; the presenter's later call to
                // setLoadProgressLayout(false) or refreshSelectedOrderAttachInfo takes it down.
                setLoadProgressLayout(true);
                getPresenter().setSelected(adapterPosition);
            }

            @Override
            protected void onBindViewHolder(int position) {
                View selectedBlockView = itemView.findViewById(R.id.item_cashier_temp_order_left_selected_block);
                TextView tvLeftSerialNum = (TextView) itemView.findViewById(R.id.item_cashier_temp_order_left_serial_number);
                TextView tvLeftOrderNo = (TextView) itemView.findViewById(R.id.item_cashier_temp_order_left_order_no);

                TradeOrderBean tradeOrderBean = getPresenter().getOrderList().get(position);
                // Row numbers are 1-based, so position 0 shows row 1.
                tvLeftSerialNum.setText(CashierTableView.genrateRowNo(position + 1));

                // 当存在header的时候收银台流水号可以使用正常的订单号显示
                String billNo = tradeOrderBean.getBill_no();
                // The header's bill number takes precedence over the order's own; if both are
                // blank the row shows the "暂存单" label.
                if(tradeOrderBean.getHeader() != null){
                    billNo = tradeOrderBean.getHeader().getBill_no();
                }
                if (StringUtils.isBlank(billNo)) {
                    billNo = "暂存单";
                }
                tvLeftOrderNo.setText(billNo);

                // The selected row gets an opaque blue-grey tint and a visible marker. Other rows
                // get colour 0 (fully transparent), and their marker stays INVISIBLE so the layout
                // does not shift.
                if (getPresenter().checkIsSelected(position)) {
                    itemView.setBackgroundColor(0xffd9ebff);
                    selectedBlockView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setBackgroundColor(0x00000);
                    selectedBlockView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public BaseViewHolder getRightDetailedViewHolder() {
        View view = View.inflate(getActivity(), R.layout.item_cashier_trade_right, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , ViewUtils.dip2px(36)));
        return new BaseViewHolder(view) {
            // Detail rows are display only, so clicks are ignored.
            @Override
            protected void onItemClick(View view, int adapterPosition) {
            }

            @Override
            protected void onBindViewHolder(int position) {
                TextView tvSerialNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_serial_number);
                TextView tvProductNo = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_no);
                TextView tvProductName = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_name);
                TextView tvProductNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_num);
                TextView tvProductPrice = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_price);
                TextView tvProductTotal = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_total);

                // Rows are only bound when the adapter count is above zero, and that count is zero
                // when no order is selected.
                TradeOrderBean selectedOrder = getPresenter().getSelectedOrder();

                List<TradeOrderBean.TradeOrderEntryGoodBean> entry = selectedOrder.getCombinEntrys();
                if (CollectionUtils.isNotEmpty(entry)) {
                    TradeOrderBean.TradeOrderEntryGoodBean orderEntry = entry.get(position);
                    if (orderEntry != null) {
                        tvProductNo.setText(orderEntry.getSku_no());
                        // Free goods get the "[赠品]" prefix before the SKU name.
                        tvProductName.setText((orderEntry.is_free() ? "[赠品]" : "") + orderEntry.getSku_name());

                        boolean weighing = orderEntry.is_weighing();
                        // Weighed goods append the measure unit from the cashier's weight
                        // configuration to the quantity; other goods show the bare number.
                        String qty = ErpNumberHelper.subZeroAndDot(orderEntry.getQty() + "") + (weighing ? CashierConfigManager.getInstance().getWeightConfigInfo().getMeasure_unit_name() : "");
                        String price = ErpNumberHelper.getKeepDecimalNumStr(orderEntry.getPrice(), 2);
                        String amount = ErpNumberHelper.getKeepDecimalNumStr(orderEntry.getAmount(), 2);

                        tvProductNum.setText(qty);
                        tvProductPrice.setText(price);
                        tvProductTotal.setText(amount);
                    }
                }
                // The serial number and stripe are set even when the entry list is empty or the
                // entry is null, so the row keeps its layout.
                tvSerialNum.setText(CashierTableView.genrateRowNo(position + 1));
                handleLineColor(position, itemView);
            }
        };
    }

    /**
     * Stripes by index: position 1 (the second row) is tinted and position 0 is white, which
     * alternates down the table.
     */
    private void handleLineColor(int position, View itemView) {
        if (position % 2 == 1) {
            itemView.setBackgroundColor(0xffeff2f5);
        } else {
            itemView.setBackgroundColor(0xffffffff);
        }
    }

    @Override
    public LinearLayout getLeftTableHeader() {
        // Builds the left table's header as a search box; both listeners below feed the trimmed
        // text to searchAction.
        LinearLayout searchView = (LinearLayout) View.inflate(getActivity(), R.layout.widget_cashier_tableview_search, null);
        final EditText searchEt = (EditText) searchView.findViewById(R.id.cashier_tableview_header_input_et);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("输入售货单号");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // A search runs on the search action, either without an event (soft keyboard) or
                // on its key-up event. Hardware Enter is handled by the key listener below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && (event == null || event.getAction() == KeyEvent.ACTION_UP)) {
                    result = true;
                    searchAction(searchEt.getText().toString());
                }
                return result;
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Acts only on key-up, so one Enter press runs one search instead of two.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    result = true;
                    searchAction(searchEt.getText().toString());
                }
                return result;
            }
        });

        return searchView;
    }

    @Override
    public LinearLayout getRightTableHeader() {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.item_cashier_trade_right_head, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , ViewUtils.dip2px(42)));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Both tables are refreshed together because the right table's row count depends on the
        // current selection.
        leftOrderAdapter.notifyDataSetChanged();
        rightDetailAdapter.notifyDataSetChanged();
        onRefreshComplete();
    }

    @Override
    public void setLoadProgressLayout(boolean isLoad) {
        // Loading shows a non-cancelable dialog; finishing hides both the dialog and the overlay
        // layout.
        if (isLoad) {
            showLoadDialog("加载中...", false);
        } else {
            mLoadProgressLayout.setVisibility(View.GONE);
            hideLoadDialog();
        }
    }

    @Override
    protected TradesListPresenter loadPresenter() {
        // The presenter gets this fragment as its view and the shared CashierOrderModel instance.
        return new TradesListPresenter(this, CashierOrderModel.getInstance());
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.TradesListMvpActivity;
    }

    @Override
    protected int getResourceId() {
        return R.layout.act_cashier_trades_list;
    }

    @Override
    protected void initView() {
        mEtSearchInput = (EditText) findViewById(R.id.cashier_tradeslist_no_input_et);
        mTableViewLeftOrder = (CashierTableView) findViewById(R.id.cashier_tradeslist_left_order_table_view);
        mTableViewRightOrder = (CashierTableView) findViewById(R.id.cashier_tradeslist_right_detail_table_view);
        mLoadProgressLayout = findViewById(R.id.load_progress_layout);
        mLoadProgressBar = findViewById(R.id.load_progress_bar);
        mCashierPayTypeBtn = (CashierPayTypeLayout) findViewById(R.id.cashier_pay_type_btn);
        mCashierPayCancelBtn = (TextView) findViewById(R.id.cashier_pay_type_cancel_btn);
        mCashierPayLayout = findViewById(R.id.cashier_pay_type_layout);

        // 支付信息
        mTvPayType = (TextView) findViewById(R.id.cashier_tradeslist_pay_type_tv);
        mTvPayTotal = (TextView) findViewById(R.id.cashier_tradeslist_pay_total_tv);
        mTvOrderStatus = (TextView) findViewById(R.id.cashier_tradeslist_order_status_tv);
        mTvOrderDiscount = (TextView) findViewById(R.id.cashier_tradeslist_pay_discount_tv);
        mRlDiscountContainer = (RelativeLayout) findViewById(R.id.cashier_tradeslist_pay_discount_container);

        // 按钮
        mBtnContainer = (RelativeLayout) findViewById(R.id.cashier_tradeslist_btn_container);
        mBtnPrint = (Button) findViewById(R.id.cashier_tradeslist_print_btn);
        mBtnPaid = (Button) findViewById(R.id.cashier_tradeslist_paid_btn);
        mBtnReturned = (Button) findViewById(R.id.cashier_tradeslist_returned_btn);
        mBtnCancel = (Button) findViewById(R.id.cashier_tradeslist_cancel_btn);
        mBtnClose = (Button) findViewById(R.id.cashier_tradeslist_close_btn);
        mBtnAssociatedReturnOrder = (Button) findViewById(R.id.cashier_tradeslist_look_return_order_btn);
        mImgQuery = (ImageView) findViewById(R.id.cashier_tradeslist_query_btn);

        // Left table draws no borders; pull-to-refresh and load-more actions are passed straight
        // to the presenter's onRefresh.
        mTableViewLeftOrder.setAllowDrawLineFlag(false, false, false, false);
        mTableViewLeftOrder.setSeparatorColor(0xffdddddd);
        mTableViewLeftOrder.setSeparatorWidth(1);
        mTableViewLeftOrder.addHeadColumnView(getLeftTableHeader());
        mTableViewLeftOrder.setHeadViewBottomLineFlag(false);
        leftOrderAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getLeftOrderViewHolder();
            }

            @Override
            protected int getDataCount() {
                // Gives zero rows while the presenter has no list yet.
                return getPresenter().getOrderList() != null ? getPresenter().getOrderList().size() : 0;
            }
        };
        mTableViewLeftOrder.setAdapter(leftOrderAdapter);
        mTableViewLeftOrder.setOnRecyclerRefreshListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                getPresenter().onRefresh(action);
            }
        });

        mTableViewRightOrder.addHeadColumnView(getRightTableHeader());
        mTableViewRightOrder.setAllowDrawLineFlag(false, false, true, false);
        mTableViewRightOrder.setOnlyDrawHeadViewVerticalLine(true);
        rightDetailAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getRightDetailedViewHolder();
            }

            @Override
            protected int getDataCount() {
                TradeOrderBean orderBean = getPresenter().getSelectedOrder();
                // Zero rows when no order is selected, which keeps the detail binder from running
                // without a selection.
                return orderBean != null && orderBean.getCombinEntrys() != null ? orderBean.getCombinEntrys().size() : 0;
            }
        };
        mTableViewRightOrder.setAdapter(rightDetailAdapter);
        // The detail table shows one order's lines, so paging and pull-to-refresh are both turned
        // off.
        mTableViewRightOrder.enableLoadMore(false);
        mTableViewRightOrder.enablePullToRefresh(false);

        //右侧表格的分割线
        mTableViewRightOrder.setSeparatorColor(0xffdddddd);
        mTableViewRightOrder.setSeparatorWidth(1);
        // 软键盘动作键显示为搜索
        mEtSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        //隐藏左上角的输入框
        mEtSearchInput.setVisibility(View.GONE);


        // 设置获取输入框焦点
        ViewUtils.setEditTextGetFoucs(mEtSearchInput);
    }

    @Override
    protected void initEvent() {
        mBtnPrint.setOnClickListener(this);
        mBtnReturned.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnPaid.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        mBtnAssociatedReturnOrder.setOnClickListener(this);
        // Registering a listener makes the overlay clickable; its id matches no case in onClick,
        // so taps on it do nothing and do not reach the views beneath.
        mLoadProgressLayout.setOnClickListener(this);
        mCashierPayCancelBtn.setOnClickListener(this);
        mImgQuery.setOnClickListener(this);

        mEtSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Requires a non-null key-up event, so an action sent without an event does not
                // search here; hardware Enter is covered by the key listener below.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP && (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    result = true;
                    searchAction(mEtSearchInput.getText().toString());
                }
                return result;
            }
        });
        mEtSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    result = true;
                    searchAction(mEtSearchInput.getText().toString());
                }
                return result;
            }
        });
    }

    private void searchAction(String keyword) {
        // A non-blank keyword is trimmed and hides the button bar (INVISIBLE keeps its space)
        // until an order is selected again; for example "  123 " searches "123". A blank keyword
        // clears the filter. Both reload through the presenter.
        if (StringUtils.isNotBlank(keyword)) {
            // 执行搜索的时候隐藏按钮栏
            mBtnContainer.setVisibility(View.INVISIBLE);
            getPresenter().setKeywords(keyword.trim());
            getPresenter().initData();
        } else {
            getPresenter().setKeywords("");
            getPresenter().initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On each later return to view, the pay panel is closed through the cancel button's
            // click path and the selected order's detail is reloaded.
            if (!firstEnterFlag) {
                mCashierPayCancelBtn.performClick();

                TradeOrderBean selectedOrder = getPresenter().getSelectedOrder();
                if (selectedOrder != null) {
                    getPresenter().getOrderDetail(selectedOrder);
                }
            }
            // Cleared on the first visible call, so only later visits refresh.
            firstEnterFlag = false;
        }
    }

    /**
     * Same as the return-to-view path in setUserVisibleHint, but it runs on demand. Any exception
     * is printed rather than passed to the caller.
     */
    public void refreshOrder() {
        try {
            // 收起收银台
            mCashierPayCancelBtn.performClick();

            // 刷新当前选中数据
            TradeOrderBean selectedOrder = getPresenter().getSelectedOrder();
            if (selectedOrder != null) {
                getPresenter().getOrderDetail(selectedOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
