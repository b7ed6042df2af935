/*
 * Shows a store's pre-sale orders in two tables: a searchable, refreshable list of orders on the
 * left and the lines of the selected order on the right. The presenter owns the order list and the
 * current selection. Both adapters read their counts and rows straight from the presenter, and the
 * view-contract methods here (notifyDataSetChanged, refreshSelectedOrderAttachInfo,
 * setLoadProgressLayout) redraw the screen from that state. Tapping a left row shows a loading
 * dialog and hands the position to the presenter. The action buttons either call the presenter
 * (print, close) or open another activity with the selected order or its id.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierReserveOrderListContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierReserveOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierReserveOrderListPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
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
 * ==========================================================
 * 描        述：门店的预售订单列表
 * ==========================================================
 */
public class CashierStoreReserveBillListFragment extends BaseMvpExtendsFragment<CashierReserveOrderListPresenter> implements CashierReserveOrderListContrat.ICashierReserveOrderListView, View.OnClickListener {

    /**
     * Left table listing the orders; its rows come from getPresenter().getOrderList() through
     * leftOrderAdapter.
     */
    private CashierTableView mTableViewLeftOrder;
    /**
     * Right table listing the lines of the selected order; its rows come from the selected order's
     * combined entries through rightDetailAdapter.
     */
    private CashierTableView mTableViewRightOrder;
    private CashierColorButton mBtnPrint;
    private CashierColorButton mBtnTakeDelivery;
    private CashierColorButton mBtnCloseOrder;
    private CashierColorButton mBtnSearch;
    private EditText mEtSearchInput;
    /**
     * Counts rows from the presenter's order list and gives 0 when that list is null.
     */
    private BaseListAdapter leftOrderAdapter;
    /**
     * Counts rows from the selected order's combined entries and gives 0 when no order is selected
     * or the entries are empty.
     */
    private BaseListAdapter rightDetailAdapter;
    private RelativeLayout mTopContainer;
    private ImageView mImgQueryPay;
    private CashierColorButton mBtnPay;
    private TextView mTvPayType;
    private TextView mTvPayStatus;
    private TextView mTvPayDepositAmount;
    private TextView mTvAvailableDepositAmount;
    private View mLoadProgressLayout;
    private CashierColorButton mBtnGiftOut;

    @Override
    public void initData() {
        // The member id argument defaults to 0 when the key is absent. It is handed to the
        // presenter before super.initData() runs, so the filter is already set when the base class
        // does its own setup.
        if (getArguments() != null) {
            long memberId = getArguments().getLong("intent_key_for_member_id", 0);
            getPresenter().setFilterMemberId(memberId);
        }
        super.initData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The views registered in initEvent are the search button, close,
        // take-delivery, print, gift-out, pay and the query-result image.
        switch (v.getId()) {
            case R.id.cashier_reserve_search_btn:
                searchAction(mEtSearchInput.getText().toString());
                break;
            case R.id.cashier_reserve_order_query_result:
                jumpToQueryResult();
                break;
            case R.id.cashier_reserve_order_pay_btn:
                payAction();
                break;
            case R.id.cashier_reserve_order_gift_out_btn:
                giftOutAction();
                break;
            case R.id.cashier_reserve_order_print_btn:
                getPresenter().printReserveOrder();
                break;
            case R.id.cashier_reserve_take_delivery_btn:
                toTakeDeliveryActivity();
                break;
            case R.id.cashier_reserve_close_order_btn:
                // Closing needs confirmation. The presenter's cancelledOrder runs only from the
                // positive button, and both buttons dismiss the dialog themselves.
                PromptManager.showSimpleSubmitDialog(getActivity(), getString(R.string.text_tip), "是否关闭此订单,关闭后将不能再发起支付", new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getPresenter().cancelledOrder();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Does nothing without a selection. Otherwise it copies the header's amount, pay type, bill
     * number, type name, id and object key into the pay parameters. It marks them with
     * setToQuery(true) and opens CashierPayActivity with them. The amount becomes text through
     * string concatenation.
     */
    private void jumpToQueryResult() {
        CashierReserveOrderBean selectOrder = getPresenter().getSelectedOrder();
        if (selectOrder != null) {
            CashierPayParamsBean payParamsBean = new CashierPayParamsBean();
            payParamsBean.setBillAmount(selectOrder.getHeader().getBill_amount() + "");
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

    /**
     * 赠品出库
     */
    private void giftOutAction() {
        CashierReserveOrderBean selectedOrder = getPresenter().getSelectedOrder();
        // Opens the gift-out screen only when the gift flag is present and false. A null flag
        // counts as unknown and does nothing, so does a true flag.
        if (selectedOrder != null && selectedOrder.getGiftIsAllout() != null && !selectedOrder.getGiftIsAllout()) {
            Intent intent = new Intent(getActivity(), CashierGiftOutActionActivity.class);
            intent.putExtra("intent_key_for_order_info", getPresenter().getSelectedOrder());
            startActivity(intent);
        }
    }

    /**
     * 选择支付类型 发起支付
     */
    private void payAction() {
        // Needs both a selected order and its header. The whole order object is passed as an
        // intent extra to the pay-type selection screen.
        CashierReserveOrderBean selectedOrder = getPresenter().getSelectedOrder();
        if (selectedOrder != null && selectedOrder.getHeader() != null) {
            Intent intent = new Intent(getActivity(), CashierSelectPayTypeActivity.class);
            intent.putExtra("intent_key_for_order_info", selectedOrder);
            startActivity(intent);
        }
    }

    /**
     * 跳转到提货页面
     */
    private void toTakeDeliveryActivity() {
        // Expects a selected order, because getSelectedOrder() is dereferenced directly. The
        // take-delivery button starts hidden in initView and is shown only by
        // refreshSelectedOrderAttachInfo for a selected, paid order. The id goes out as text.
        Intent intent = new Intent(getActivity(), CashierReserveOrderEditActivity.class);
        intent.putExtra("intent_key_for_bill_id", getPresenter().getSelectedOrder().getId() + "");
        startActivity(intent);
    }

    private void searchAction(String keywords) {
        // toString() on a String returns the same string, so the keywords reach the presenter
        // unchanged.
        getPresenter().searchReserveOrder(keywords.toString());
    }

    /**
     * Expects a non-null order. Worked cases: bill status QR with payment_status_id 0 shows the
     * pay button, the close button and, unless the status is Z or ZC, the query image.
     * payment_status_id 1 shows print, hides pay, and shows take-delivery or gift-out only when
     * the matching all-out flag is false. A voided (ZF) order shows only the bill status name and
     * leaves every button hidden.
     */
    @Override
    public void refreshSelectedOrderAttachInfo(CashierReserveOrderBean selectedTradeOrder) {
        // Everything is reset to GONE first so that buttons shown for the previously selected
        // order never carry over to this one.
        mBtnCloseOrder.setVisibility(View.GONE);
        mBtnTakeDelivery.setVisibility(View.GONE);
        mBtnPrint.setVisibility(View.GONE);
        mBtnGiftOut.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);
        mImgQueryPay.setVisibility(View.GONE);
        TradeOrderBean.TradeOrderHeader header = selectedTradeOrder.getHeader();
        if (header != null) {
            // Only payment status ids 0 and 1 set a flag. Any other id leaves both false, so pay
            // is shown while print and close stay hidden.
            boolean orderNotPayFlag = selectedTradeOrder.getHeader().getPayment_status_id() == 0;
            boolean orderPaySuccessFlag = selectedTradeOrder.getHeader().getPayment_status_id() == 1;
            String billStatus = selectedTradeOrder.getHeader().getBill_status();
            if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_ZF.getCode().equals(billStatus)) {
                //如果订单作废 则不显示按钮
                mTvPayStatus.setText(header.getBill_status_name());
            } else {
                boolean isZCbill = ErpCommonEnum.BILL_STATUS.BILL_STATUS_Z.getCode().equals(billStatus) || ErpCommonEnum.BILL_STATUS.BILL_STATUS_ZC.getCode().equals(billStatus);
                // The query-result image appears for any unpaid order that is neither Z nor ZC.
                // For example, status QR with payment id 0 shows it, and status Z with payment id
                // 0 does not.
                if (!isZCbill && header.getPayment_status_id() != 1) {
                    mImgQueryPay.setVisibility(View.VISIBLE);
                }
                ErpCommonEnum.PayType payTypeForCode = ErpCommonEnum.getPayTypeForCode(header.getPay_type_code());
                // Falls back to "-" when the pay type code matches no known PayType.
                mTvPayType.setText(payTypeForCode != null ? payTypeForCode.getName() : "-");
                mTvPayStatus.setText(selectedTradeOrder.getHeader().getPayment_status_name());
                mBtnPrint.setVisibility(orderPaySuccessFlag ? View.VISIBLE : View.GONE);
                mBtnPay.setVisibility(!orderPaySuccessFlag ? View.VISIBLE : View.GONE);
                //只有已确认且没支付的订单可以关闭
                if (ErpCommonEnum.BILL_STATUS.BILL_STATUS_QR.getCode().equals(header.getBill_status())) {
                    mBtnCloseOrder.setVisibility(orderNotPayFlag ? View.VISIBLE : View.GONE);
                }
                // Take-delivery needs a successful payment and a product flag that is present and
                // false. A null flag hides the button.
                mBtnTakeDelivery.setVisibility(orderPaySuccessFlag && selectedTradeOrder.getProductIsAllOut() != null && !selectedTradeOrder.getProductIsAllOut() ? View.VISIBLE : View.GONE);
                // Gift-out needs a successful payment, a non-null product flag, and a gift flag
                // that is present and false.
                mBtnGiftOut.setVisibility(orderPaySuccessFlag && selectedTradeOrder.getProductIsAllOut() != null && selectedTradeOrder.getGiftIsAllout() != null && !selectedTradeOrder.getGiftIsAllout() ? View.VISIBLE : View.GONE);
            }
            // Both deposit amounts are written with two decimals for every header, including
            // voided orders. When the header is null, the text views keep whatever they showed
            // before.
            mTvPayDepositAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(header.getDeposit_amt(), 2));
            mTvAvailableDepositAmount.setText(ErpNumberHelper.getKeepDecimalNumStr(header.getRemaining_deposit_amt(), 2));
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh or load-more indicator on both tables.
        mTableViewLeftOrder.onRefreshComplete();
        mTableViewRightOrder.onRefreshComplete();
    }

    @Override
    public BaseViewHolder getLeftOrderViewHolder() {
        // The row is inflated without a parent, so it carries no layout params. Explicit
        // match-parent width and wrap-content height are set for the RecyclerView.
        View view = View.inflate(getActivity(), R.layout.item_cashier_temp_order_left, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view) {
            @Override
            protected void onItemClick(View itemView, int position) {
                // The loading dialog opens before the presenter changes the selection. It is
                // closed only through setLoadProgressLayout(false).
                setLoadProgressLayout(true);
                getPresenter().setSelected(position);
            }

            @Override
            protected void onBindViewHolder(int position) {
                View selectedBlockView = itemView.findViewById(R.id.item_cashier_temp_order_left_selected_block);
                TextView tvLeftSerialNum = (TextView) itemView.findViewById(R.id.item_cashier_temp_order_left_serial_number);
                TextView tvLeftOrderNo = (TextView) itemView.findViewById(R.id.item_cashier_temp_order_left_order_no);
                CashierReserveOrderBean orderBean = getPresenter().getOrderList().get(position);
                // Row numbers are one-based and formatted by CashierTableView.genrateRowNo;
                // position 0 is row 1.
                tvLeftSerialNum.setText(CashierTableView.genrateRowNo(position + 1));
                // The header's bill number wins over the order's own number. A blank result
                // becomes a fixed placeholder label. For example, a null header with an empty
                // bill_no shows the placeholder.
                String billNo = orderBean.getBill_no();
                if (orderBean.getHeader() != null) {
                    billNo = orderBean.getHeader().getBill_no();
                }
                if (StringUtils.isBlank(billNo)) {
                    billNo = "暂存单";
                }
                tvLeftOrderNo.setText(billNo);
                // Holders are recycled, so both branches must set the background and the marker.
                // The unselected branch uses INVISIBLE, which keeps the marker's space and stops
                // rows from shifting.
                if (getPresenter().checkIsSelected(position)) {
                   itemView.setBackgroundColor(0xffd9ebff);
                    selectedBlockView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                    selectedBlockView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public BaseViewHolder getRightDetailedViewHolder() {
        View view = View.inflate(getActivity(), R.layout.item_cashier_resevre_list_right, null);
        // Fixed 42dp row height, the same as the header row built in getRightTableHeader, so
        // header and rows line up.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(42)));
        return new BaseViewHolder(view) {

            // Detail rows do not react to taps.
            @Override
            protected void onItemClick(View itemView, int position) {

            }

            @Override
            protected void onBindViewHolder(int position) {
                // Alternating tint by position, done in handleLineColor.
                handleLineColor(position, itemView);
                TextView tvSerialNum = (TextView) itemView.findViewById(R.id.item_cashier_resevre_list_right_serial_number);
                tvSerialNum.setText(CashierTableView.genrateRowNo(position + 1));
                CashierReserveOrderBean selectedOrder = getPresenter().getSelectedOrder();
                TextView tvProductName = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_name);
                TextView tvProductResevreNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_reserved_num);
                TextView tvProductAlreadyOutNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_out_num);
                TextView tvProductCurSataus = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_out_status);

                // The position is valid because getDataCount on the right adapter counts this same
                // entries list of the same selected order.
                if (CollectionUtils.isNotEmpty(selectedOrder.getCombinEntrys())) {
                    List<TradeOrderBean.TradeOrderEntryGoodBean> combinEntrys = selectedOrder.getCombinEntrys();
                    TradeOrderBean.TradeOrderEntryGoodBean goodBean = combinEntrys.get(position);
                    //不是赠品
                    if (!goodBean.is_free()) {
                        tvProductName.setText(goodBean.getSku_name());
                        tvProductResevreNum.setText(ErpNumberHelper.trimLastZero(goodBean.getQty()));
                        tvProductAlreadyOutNum.setText(ErpNumberHelper.trimLastZero(goodBean.getReturn_qty()));
                        tvProductCurSataus.setText(goodBean.getReturn_qty() >= goodBean.getQty() ? "已完成" : "未完成");
                    } else {
                        tvProductName.setText("[赠品] " + goodBean.getSku_name());
                        tvProductResevreNum.setText(ErpNumberHelper.trimLastZero(goodBean.getQty()));
                        tvProductAlreadyOutNum.setText(ErpNumberHelper.trimLastZero(goodBean.getReturn_qty()));
                        tvProductCurSataus.setText(goodBean.getReturn_qty() >= goodBean.getQty() ? "已出库" : "未出库");
                    }
                }
            }
        };
    }

    private void handleLineColor(int position, View itemview) {
        // Odd rows are tinted and even rows are white, so row 0 is white and row 1 is grey.
        if (position % 2 == 1) {
            itemview.setBackgroundColor(0xffeff2f5);
        } else {
            itemview.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public LinearLayout getLeftTableHeader() {
        // Builds the search header for the left table. A search can start from the keyboard's
        // search action or from a hardware Enter key, and both send the current text to
        // searchAction.
        LinearLayout searchView = (LinearLayout) View.inflate(getActivity(), R.layout.widget_cashier_tableview_search, null);
        final EditText searchEt = (EditText) searchView.findViewById(R.id.cashier_tableview_header_input_et);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("输入预售单号");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key on the soft keyboard triggers a search when no key event comes
                // with it or the event is an ACTION_UP. Otherwise false is returned and the event is
                // left to other handlers.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && (event == null || event.getAction() == KeyEvent.ACTION_UP)) {
                    searchAction(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key's ACTION_UP, so one press searches once. Every
                // other key and the ACTION_DOWN event return false and go on to the EditText.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchAction(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        return searchView;
    }

    @Override
    public LinearLayout getRightTableHeader() {
        // Reuses the detail row layout as the header, so its columns match the rows. The serial
        // number is made INVISIBLE rather than GONE so that its column width is still kept.
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.item_cashier_resevre_list_right, null);
        view.findViewById(R.id.item_cashier_resevre_list_right_serial_number).setVisibility(View.INVISIBLE);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(42)));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Both adapters are refreshed because the right table's count and rows depend on the
        // current selection. The refresh indicators are then closed.
        leftOrderAdapter.notifyDataSetChanged();
        rightDetailAdapter.notifyDataSetChanged();
        onRefreshComplete();
    }

    @Override
    public void setLoadProgressLayout(boolean isLoad) {
        if (isLoad) {
            showLoadDialog("加载中...", false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    protected CashierReserveOrderListPresenter loadPresenter() {
        // Each fragment instance creates its own presenter with this view and a new model.
        return new CashierReserveOrderListPresenter(this, new CashierReserveOrderModel());
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.CashierReserveOrderListActivity;
    }

    @Override
    protected int getResourceId() {
        return R.layout.act_cashier_reserve_order_list;
    }

    @Override
    protected void initView() {
        mTopContainer = (RelativeLayout) findViewById(R.id.cashier_reserve_top_tab_container);
        mEtSearchInput = (EditText) findViewById(R.id.cashier_reserve_search_input_et);
        mTableViewLeftOrder = (CashierTableView) findViewById(R.id.cashier_reserve_left_order_table_view);
        mTableViewRightOrder = (CashierTableView) findViewById(R.id.cashier_reserve_right_detail_table_view);
        mBtnPrint = (CashierColorButton) findViewById(R.id.cashier_reserve_order_print_btn);
        mBtnTakeDelivery = (CashierColorButton) findViewById(R.id.cashier_reserve_take_delivery_btn);
        mBtnCloseOrder = (CashierColorButton) findViewById(R.id.cashier_reserve_close_order_btn);
        mBtnSearch = (CashierColorButton) findViewById(R.id.cashier_reserve_search_btn);
        mBtnGiftOut = (CashierColorButton) findViewById(R.id.cashier_reserve_order_gift_out_btn);
        mBtnPay = (CashierColorButton) findViewById(R.id.cashier_reserve_order_pay_btn);
        mImgQueryPay = (ImageView) findViewById(R.id.cashier_reserve_order_query_result);
        mTvPayType = (TextView) findViewById(R.id.cashier_order_pay_type_tv);
        mTvPayStatus = (TextView) findViewById(R.id.cashier_order_status_tv);
        mTvPayDepositAmount = (TextView) findViewById(R.id.cashier_order_paid_deposit_amount_tv);
        mTvAvailableDepositAmount = (TextView) findViewById(R.id.cashier_order_available_deposit_total_tv);
        mLoadProgressLayout = findViewById(R.id.load_progress_layout);
        mLoadProgressLayout = findViewById(R.id.load_progress_layout);

        // The left table draws no border lines and no line under its header, only 1px light-grey
        // separators.
        mTableViewLeftOrder.setAllowDrawLineFlag(false, false, false, false);
        mTableViewLeftOrder.setHeadViewBottomLineFlag(false);
        mTableViewLeftOrder.setSeparatorColor(0xffdddddd);
        mTableViewLeftOrder.setSeparatorWidth(1);
        mTableViewLeftOrder.addHeadColumnView(getLeftTableHeader());
        leftOrderAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getLeftOrderViewHolder();
            }

            @Override
            protected int getDataCount() {
                return getPresenter().getOrderList() != null ? getPresenter().getOrderList().size() : 0;
            }
        };
        mTableViewLeftOrder.setAdapter(leftOrderAdapter);
        // Pull-to-refresh and load-more actions go unchanged to the presenter's onRefresh.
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
                // Stays 0 when nothing is selected, and also when the selected order has a null or
                // empty entry list.
                int count = 0;
                if (getPresenter().getSelectedOrder() != null) {
                    List<TradeOrderBean.TradeOrderEntryGoodBean> combinEntrys = getPresenter().getSelectedOrder().getCombinEntrys();
                    if (CollectionUtils.isNotEmpty(combinEntrys)) {
                        count = combinEntrys.size();
                    } else {
                        count = 0;
                    }
                }
                return count;
            }
        };
        mTableViewRightOrder.setAdapter(rightDetailAdapter);
        // The right table only shows one order's lines, so it has neither load-more nor
        // pull-to-refresh.
        mTableViewRightOrder.enableLoadMore(false);
        mTableViewRightOrder.enablePullToRefresh(false);
        mTableViewRightOrder.setSeparatorColor(0xffdddddd);
        mTableViewRightOrder.setSeparatorWidth(1);

        mEtSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Puts focus on the search input as soon as the view is built.
        ViewUtils.setEditTextGetFoucs(mEtSearchInput);

        // The action buttons and the top container start hidden. refreshSelectedOrderAttachInfo
        // decides which buttons to show once an order is selected.
        mBtnPrint.setVisibility(View.GONE);
        mBtnTakeDelivery.setVisibility(View.GONE);
        mBtnCloseOrder.setVisibility(View.GONE);
        mBtnGiftOut.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);

        mTopContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        mBtnSearch.setOnClickListener(this);
        mBtnCloseOrder.setOnClickListener(this);
        mBtnTakeDelivery.setOnClickListener(this);
        mBtnPrint.setOnClickListener(this);
        mBtnGiftOut.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mImgQueryPay.setOnClickListener(this);
    }

    /**
     * Read in setUserVisibleHint; it starts false, and each visible call sets it to false again.
     */
    private boolean firstEnterFlag;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!firstEnterFlag) {
                CashierReserveOrderBean selectedOrder = getPresenter().getSelectedOrder();
                if (selectedOrder != null) {
                    getPresenter().getOrderDetail(selectedOrder);
                }
            }
            firstEnterFlag = false;
        }
    }

    /**
     * 刷新订单
     */
    public void refreshOrder() {
        // Lets other code reload the selected order's detail. Nothing happens without a selection,
        // and any exception is printed and swallowed, so the caller never sees a failure.
        try {
            CashierReserveOrderBean selectedOrder = getPresenter().getSelectedOrder();
            if (selectedOrder != null) {
                getPresenter().getOrderDetail(selectedOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
