/*
 * A popup-style cashier screen where the user looks up a past trade order by bill number and picks
 * goods from it to return and refund. The presenter holds all of the state: the search results,
 * the selected order and a map of return lines keyed by row position. Neither table keeps a list
 * of its own; each reads counts and rows from the presenter whenever it is refreshed. The user
 * edits return quantity and amount in the right-hand rows, and those edits go straight into the
 * presenter's beans. Submit appears once refreshActionView receives a non-null detail, and only
 * the confirmation popup's submit sends the return request.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReturnOrderConverDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderReturnGoodBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.popup.CashierOrderRefundPopupWindow;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.OrderReturnContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.OrderReturnPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * The view side of OrderReturnContrat. The presenter calls back into notifyDataSetChanged,
 * showOrderInfo and refreshActionView, and the activity reads all of its data back from the
 * presenter.
 */
public class CashierOrderReturnMvpActivity extends BasePopupStyleMvpActivity<OrderReturnPresenter> implements OrderReturnContrat.IOrderReturnView,View.OnClickListener{
    public static final String INTENT_TRADE_ORDER_INFO="trade_order_info";
    private EditText mEtSearchInput;
    private CashierTableView mLeftOrderTableView;
    private CashierTableView mRightDetailTableView;
    private Button mBtnSubmit;
    private Button mBtnCancel;
    private TextView mTvPayType;
    private TextView mTvOrderAmount;
    private TextView mTvPaidInAmount;
    private BaseListAdapter leftOrderAdapter;
    private BaseListAdapter rightProductListAdapter;
    /**
     * Built once in getContentView and reused for every submit, so its button listener is attached
     * a single time in initEvent.
     */
    private CashierOrderRefundPopupWindow cashierOrderRefundPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // creation runs.
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OrderReturnPresenter loadPresenter() {
        // Pairs this view with the shared CashierOrderModel instance, which the presenter uses for
        // its requests.
        return new OrderReturnPresenter(this, CashierOrderModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.OrderReturnMvpActivity;
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        // Inflated with no parent; the base class decides where this content view is placed inside
        // the popup frame.
        View view = View.inflate(this,R.layout.act_cashier_order_return,null);
        mEtSearchInput = (EditText)view.findViewById(R.id.cashier_tradeslist_no_input_et);
        mLeftOrderTableView = (CashierTableView)view.findViewById(R.id.cashier_order_return_left_order_table_view);
        // All four flags are false, so the left order list draws no table lines. The right table
        // below enables only the last two.
        mLeftOrderTableView.setAllowDrawLineFlag(false,false,false,false);
        mLeftOrderTableView.setSeparatorColor(0xffdddddd);
        mLeftOrderTableView.addHeadColumnView(getLeftTableHeader());
        // The left adapter has no backing list. Its count comes from the presenter's search
        // results and a null list counts as zero, so the table stays empty until the first search.
        leftOrderAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getLeftOrderViewHolder();
            }

            @Override
            protected int getDataCount() {
                List<?> results = getPresenter().getTransResultList();
                return results!=null?results.size():0;
            }
        };
        mLeftOrderTableView.setAdapter(leftOrderAdapter);
        mLeftOrderTableView.enableLoadMore(false);
        mLeftOrderTableView.enablePullToRefresh(false);
        mRightDetailTableView = (CashierTableView)view.findViewById(R.id.cashier_order_return_right_detail_table_view);
        mRightDetailTableView.setAllowDrawLineFlag(false,false,true,true);
        mRightDetailTableView.setSeparatorColor(0xffdddddd);
        mRightDetailTableView.addHeadColumnView(getRightTableHeader());
        rightProductListAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getRightDetailedViewHolder();
            }

            @Override
            protected int getDataCount() {
                // There are no rows unless an order is selected and the return map is non-empty.
                // The map's size becomes the row count, and rows look entries up by keys
                // 0..size-1, so the keys must run from 0 with no gaps.
                TradeOrderBean order = getPresenter().getCurrentOrderBean();
                Map<Integer, OrderReturnGoodBean> results = getPresenter().getReturnInfo();
                return order!=null&&!CollectionUtils.isEmpty(results)?results.size():0;
            }
        };
        mRightDetailTableView.setOnlyDrawHeadViewVerticalLine(true);
        mRightDetailTableView.setAdapter(rightProductListAdapter);
        mRightDetailTableView.enableLoadMore(false);
        mRightDetailTableView.enablePullToRefresh(false);
        // Touching the detail table moves focus onto the table itself, which takes it away from
        // any row's quantity or amount field. Returning false lets the touch still reach the rows
        // and scrolling.
        mRightDetailTableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRightDetailTableView.setFocusable(true);
                mRightDetailTableView.setFocusableInTouchMode(true);
                mRightDetailTableView.requestFocus();
                return false;
            }
        });

        mTvPayType = (TextView)view.findViewById(R.id.cashier_tradeslist_pay_type_tv);
        mTvOrderAmount = (TextView)view.findViewById(R.id.cashier_tradeslist_order_amount_tv);
        mTvPaidInAmount = (TextView)view.findViewById(R.id.cashier_tradeslist_pay_in_amount_tv);
        mBtnSubmit = (Button)view.findViewById(R.id.cashier_order_return_submit_btn);
        mBtnCancel = (Button)view.findViewById(R.id.cashier_order_return_cancel_btn);
        // Both buttons start hidden. refreshActionView shows submit once a return detail exists;
        // nothing in this class shows cancel again.
        mBtnSubmit.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        ViewUtils.setEditTextGetFoucs(mEtSearchInput);
        cashierOrderRefundPopupWindow = new CashierOrderRefundPopupWindow(this);
        return view;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_order_refund_bill);
    }

    @Override
    protected void initEvent() {
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // The IME search option gives the soft keyboard a search key, whose action arrives in
        // onEditorAction below.
        mEtSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only on key up, so one press does not search twice. The soft keyboard's
                // search action arrives without a KeyEvent and searches too.
                if (null == event ? actionId == EditorInfo.IME_ACTION_SEARCH : event.getAction() == KeyEvent.ACTION_UP && (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchAction();
                    return true;
                }
                return false;
            }
        });
        // Handles a hardware Enter on key up as well, for input devices whose key events reach the
        // view's key listener.
        mEtSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchAction();
                    return true;
                }
                return false;
            }
        });

        // Only the popup's submit sends the return request. Cancel leaves every selection and
        // edited value in the presenter as it was, so the user can adjust and confirm again.
        cashierOrderRefundPopupWindow.setOnBtnClickListener(new CashierOrderRefundPopupWindow.SubmitDialogBtnListener() {
            @Override
            public void onSubmit() {
                getPresenter().sendOrderReturnRequest();
            }

            @Override
            public void onCancel() {
            }
        });
    }
    /**
     * Trims the typed bill number before checking it. A blank entry shows a toast saying the bill
     * number to search cannot be empty and makes no request.
     */
    private void searchAction(){
        String tradeBillNo = mEtSearchInput.getText().toString().trim();
        if(StringUtils.isNotBlank(tradeBillNo)){
            getPresenter().startSearch(tradeBillNo);
        }else{
            toast("搜索的单据编号不能为空");
        }
    }

    @Override
    public void onClick(View v) {
        // Submit does not send anything directly: it opens the confirmation popup. Cancel closes
        // the activity.
        switch (v.getId()){
            case R.id.cashier_order_return_submit_btn:
                alertReturnSubmitInfo();
                break;
            case R.id.cashier_order_return_cancel_btn:
                finish();
                break;
        }
    }

    @Override
    public void alertReturnSubmitInfo(){
        // The presenter's check decides whether confirmation is shown at all; when it returns
        // false this method does nothing further.
        if (getPresenter().postReturnOrderCheck()) {
            double allQty = 0;
            double allAmount = 0;
            List<OrderReturnGoodBean> returnInfos = getPresenter().getFilterSelectedReturnResults();
            if(CollectionUtils.isNotEmpty(returnInfos)){
                for(OrderReturnGoodBean bean: returnInfos){
                    // allQty counts lines, not units. For example, checked lines with back
                    // quantities 2, 1 and 0 give allQty 2, and allAmount is the sum of the first
                    // two lines' refund amounts.
                    if(bean.isChecked()&&bean.getBack_qty()>0){
                        allQty+=1;
                        allAmount+=bean.getRefund_amount();
                    }
                }
                String payCode = getPresenter().getCurrentOrderBean().getPay_type_code();
                ErpCommonEnum.PayType payType = ErpCommonEnum.getPayTypeForCode(payCode);
                // A pay type code with no matching enum shows an empty pay type name in the popup.
                String payTypeName = payType!=null?payType.getName():"";
                // The count goes through subZeroAndDot and the total is kept to two decimal places
                // before both are passed to the popup with the pay type name.
                cashierOrderRefundPopupWindow.setData(ErpNumberHelper.subZeroAndDot(allQty),
                        ErpNumberHelper.getKeepDecimalNumStr(allAmount,2),
                        payTypeName);
                // Anchored to the window's decor view so the popup is placed over the whole screen
                // rather than one table.
                cashierOrderRefundPopupWindow.show(getWindow().getDecorView());
            }


        }
    }

    @Override
    public BaseViewHolder getLeftOrderViewHolder() {
        View itemView = View.inflate(this, R.layout.item_cashier_temp_order_left,null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(itemView){
            @Override
            protected void onItemClick(View view, int adapterPosition) {
                // Records the clicked index in the presenter, then refreshes both tables. The old
                // row loses its highlight and the right table rebinds for the newly selected
                // order.
                getPresenter().setSelected(adapterPosition);
                notifyDataSetChanged();
            }
            @Override
            protected void onBindViewHolder(int position) {
                View selectedBlockView = itemView.findViewById(R.id.item_cashier_temp_order_left_selected_block);
                TextView tvLeftSerialNum = (TextView)itemView.findViewById(R.id.item_cashier_temp_order_left_serial_number);
                TextView tvLeftOrderNo = (TextView)itemView.findViewById(R.id.item_cashier_temp_order_left_order_no);
                // Row numbers are 1-based: position 0 shows the number produced for 1.
                tvLeftSerialNum.setText(CashierTableView.genrateRowNo(position+1));
                // Each row shows the bill number of its own search result.
                tvLeftOrderNo.setText(((TradeOrderBean) getPresenter().getTransResultList().get(position)).getBill_no());
                tvLeftSerialNum.setText(CashierTableView.genrateRowNo(position+1));
                // The selected row gets a blue background and its marker block. Other rows hide
                // the marker with INVISIBLE rather than GONE, so it keeps its space and the bill
                // numbers stay aligned.
                if(getPresenter().checkIsSelected(position)){
                    itemView.setBackgroundColor(0xffd9ebff);
                    selectedBlockView.setVisibility(View.VISIBLE);
                }else{
                    itemView.setBackgroundColor(0xffffffff);
                    selectedBlockView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }

    @Override
    public BaseViewHolder getRightDetailedViewHolder() {
        LinearLayout itemView = (LinearLayout) View.inflate(this, R.layout.cashier_item_order_return_view, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Each detail row is a ProductDetailViewHolder; it binds its fields and wires its edit
        // listeners every time onBindViewHolder runs.
        BaseViewHolder baseViewHolder = new ProductDetailViewHolder(itemView);
        return baseViewHolder;
    }

    @Override
    public LinearLayout getLeftTableHeader() {
        return null;
    }

    @Override
    public LinearLayout getRightTableHeader() {
        // Reuses the row layout as the header so its columns line up with the data rows. The
        // quantity column is relabelled to read "actual return quantity".
        LinearLayout itemView = (LinearLayout) View.inflate(this, R.layout.cashier_item_order_return_view, null);
        // The alpha byte is zero, so this colour is fully transparent.
        itemView.setBackgroundColor(0x00f5f8fb);
        itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ((TextView)itemView.findViewById(R.id.cashish_item_order_return_allow_back_num_tv)).setText("实退数量");
        itemView.findViewById(R.id.cashish_item_order_return_line_container).setVisibility(View.VISIBLE);
        // The line number is made INVISIBLE, not GONE, so the checkbox column keeps the same width
        // as in the rows.
        itemView.findViewById(R.id.cashish_item_order_return_line_num_tv).setVisibility(View.INVISIBLE);
        CheckBox allSelectedCk = (CheckBox)itemView.findViewById(R.id.cashish_item_order_return_line_selected_ck);
        allSelectedCk.setVisibility(View.VISIBLE);
        // The select-all checkbox only passes its new state to the presenter; this listener does
        // not refresh the rows itself.
        allSelectedCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().setAllSelectedStatus(isChecked);
            }
        });
        return itemView;
    }

    /**
     * Both adapters re-read from the presenter. onRefreshComplete ends any refresh state on the
     * left table, even though pull-to-refresh is disabled for it.
     */
    @Override
    public void notifyDataSetChanged() {
        leftOrderAdapter.notifyDataSetChanged();
        mLeftOrderTableView.onRefreshComplete();
        rightProductListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadProgressLayout(boolean show) {

    }

    @Override
    public void showOrderInfo(TradeOrderBean orderBean) {
        // A null order leaves both tables as they are.
        if(orderBean!=null){
            notifyDataSetChanged();
        }
    }

    @Override
    public void refreshActionView(CashierReturnOrderConverDetailBean buildRetrunInfo) {
        // A null detail hides submit and leaves the pay type and amount labels showing their
        // previous values.
        boolean hideOperation = buildRetrunInfo == null;
        mBtnSubmit.setVisibility(hideOperation?View.GONE:View.VISIBLE);
        if(!hideOperation){
            CashierReturnOrderConverDetailBean.CashierReturnOrderConverDetailHeaderBean header = buildRetrunInfo.getHeader();
            if(header!=null){
                String payType = header.getData().getPay_type_name();
                String orderAmount = header.getData().getDiscount_total_amt();
                double paidInAmount = 0;
                double payAmount = 0;
                // paidInAmount is parsed first. If either parse throws, the values not yet parsed
                // stay 0, and the order amount label falls back to the raw discount total string,
                // or empty.
                try{
                    paidInAmount = Double.parseDouble(header.getData().getPaid_in_amount());
                    payAmount = Double.parseDouble(header.getData().getDiscount_total_amt());
                    orderAmount = ErpNumberHelper.getKeepDecimalNumStr(payAmount,2);
                }catch (Exception e){
                    e.printStackTrace();
                    orderAmount=TextUtils.isEmpty(orderAmount)?"":orderAmount;
                }
                mTvPayType.setText(TextUtils.isEmpty(payType)?"":payType);
                mTvOrderAmount.setText(orderAmount);
                // Paid-in is shown only when it is above 0 and below the order total; otherwise
                // the label repeats the order amount. For example, with total 100 and paid-in 80
                // it shows 80.00, while paid-in 0, 100 or 120 all show the order amount.
                mTvPaidInAmount.setText(paidInAmount>0&&paidInAmount<payAmount?ErpNumberHelper.getKeepDecimalNumStr(paidInAmount,2):orderAmount);
            }
        }
    }


    /**
     * Adapter-style watcher with empty before and on-change callbacks, so the row watchers
     * implement only afterTextChanged.
     */
    abstract class ChangeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }
    /**
     * Holder for one return line. It keeps references to the two watchers it attaches so that the
     * next bind can detach them before the recycled row shows another line.
     */
    class ProductDetailViewHolder extends BaseViewHolder{
        private TextView lineNumTv;
        private TextView productNoTv;
        private TextView productNameTv;
        private TextView productNumTv;
        private TextView productPriceTv;
        private EditText numEt;
        private EditText amountEt;
        private CheckBox ckIsChecked;
        private TextWatcher numWatcher;
        private TextWatcher amountWatcher;
        public ProductDetailViewHolder(View itemView) {
            super(itemView);
            ckIsChecked = (CheckBox)itemView.findViewById(R.id.cashish_item_order_return_line_selected_ck);
            lineNumTv = (TextView)itemView.findViewById(R.id.cashish_item_order_return_line_num_tv);
            productNoTv = (TextView)itemView.findViewById(R.id.cashish_item_order_return_product_no_tv);
            productNameTv = (TextView)itemView.findViewById(R.id.cashish_item_order_return_product_name_tv);
            productNumTv = (TextView)itemView.findViewById(R.id.cashish_item_order_return_product_num_tv);
            productPriceTv = (TextView)itemView.findViewById(R.id.cashish_item_order_return_product_price_tv);
            numEt = (EditText)itemView.findViewById(R.id.cashish_item_order_return_allow_back_num_et);
            amountEt = (EditText)itemView.findViewById(R.id.cashish_item_order_return_allow_back_amount_et);
            // Sets the fixed data columns to the dark text colour. The header instance does not
            // pass through this constructor, so it keeps the layout's own colours.
            productNoTv.setTextColor(getResources().getColor(R.color.black_333));
            productNameTv.setTextColor(getResources().getColor(R.color.black_333));
            productNumTv.setTextColor(getResources().getColor(R.color.black_333));
            productPriceTv.setTextColor(getResources().getColor(R.color.black_333));
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(final int position) {
            // Shares its layout with the header but shows the checkbox and line number. The plain
            // quantity and amount text views are swapped for their editable counterparts.
            View rowHeadView = itemView.findViewById(R.id.cashish_item_order_return_line_container);
            rowHeadView.setVisibility(View.VISIBLE);
            rowHeadView.findViewById(R.id.cashish_item_order_return_line_selected_ck).setVisibility(View.VISIBLE);
            rowHeadView.findViewById(R.id.cashish_item_order_return_line_num_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.cashish_item_order_return_allow_back_num_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.cashish_item_order_return_allow_back_amount_tv).setVisibility(View.GONE);
            numEt.setVisibility(View.VISIBLE);
            amountEt.setVisibility(View.VISIBLE);
            // Both fields are reset to false on every bind and switched to true only for checked
            // lines below, so a recycled row never carries over another line's state.
            ViewUtils.setEditTextReadOnly(numEt,false);
            ViewUtils.setEditTextReadOnly(amountEt,false);
            // The old watchers must come off before the setText calls below. Otherwise those calls
            // would fire them and write the displayed defaults back into a bean, possibly the
            // previous line's.
            numEt.removeTextChangedListener(numWatcher);
            amountEt.removeTextChangedListener(amountWatcher);
            // The watchers read the row position from these tags rather than from a captured
            // value, so a recycled field always updates the line it currently shows.
            numEt.setTag(position);
            amountEt.setTag(position);
            handleLineColor(position,itemView);

            lineNumTv.setText(position + 1 + "");
            TradeOrderBean orderBean = getPresenter().getCurrentOrderBean();
            // The return map is keyed by Integer, so the int position is boxed for the lookup. A
            // missing key gives null and leaves the text fields unfilled.
            OrderReturnGoodBean goodBean = getPresenter().getReturnInfo().get(position);
            if (orderBean != null&&goodBean!= null) {
                productNoTv.setText(goodBean.getSku_no());
                productNameTv.setText(goodBean.getSku_name());
                boolean isUseWeight = goodBean.is_weighing();
                // Weighed goods append the configured weight unit name to the quantity; counted
                // goods show the bare number.
                String productSumStr = ErpNumberHelper.subZeroAndDot(goodBean.getQty()) + (isUseWeight ? CashierConfigManager.getInstance().getWeightConfigInfo().getMeasure_unit_name() : "");
                productNumTv.setText(productSumStr);
                productPriceTv.setText(ErpNumberHelper.getKeepDecimalNumStr(goodBean.getPrice(),2));
                // The field defaults to the full purchased quantity until a back quantity above
                // zero has been stored. For example, qty 3 with back 0 shows 3, and back 1 shows
                // 1. This default is only displayed and is not written into the bean.
                String backNum = goodBean.getBack_qty()>0?ErpNumberHelper.subZeroAndDot(goodBean.getBack_qty()):ErpNumberHelper.subZeroAndDot(goodBean.getQty());
                numEt.setText(backNum);
                if(goodBean.isChecked()){
                    numEt.setSelected(true);
                    amountEt.setSelected(true);
                    ViewUtils.setEditTextReadOnly(numEt,true);
                    ViewUtils.setEditTextReadOnly(amountEt,true);
                    // A refund amount of exactly 0 is treated as unset, and the line's original
                    // amount is shown instead.
                    double amount = goodBean.getRefund_amount()==0?goodBean.getAmount():goodBean.getRefund_amount();
                    amountEt.setText(ErpNumberHelper.subZeroAndDot(amount));
                }else{
                    amountEt.setText( ErpNumberHelper.subZeroAndDot(goodBean.getAmount()));
                    numEt.setSelected(false);
                    amountEt.setSelected(false);
                }
                ckIsChecked.setChecked(goodBean.isChecked());
            }

            // A click listener rather than a change listener is used, so setChecked during binding
            // does not count as a user toggle. It reads the new state and refreshes every row.
            ckIsChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = ckIsChecked.isChecked();
                    getPresenter().setReturnGoodIsSelected(position,isChecked);
                    notifyDataSetChanged();
                }
            });
            // Attached after the text is set, so only user edits reach the bean. Text that does
            // not parse, such as an empty field, is caught, and the bean keeps its last back
            // quantity.
            numEt.addTextChangedListener(numWatcher = new ChangeTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (numEt.getTag() != null) {
                            Integer position = (Integer) numEt.getTag();
                            OrderReturnGoodBean orderReturnGoodBean = getPresenter().getReturnInfoForMap(position);
                            Double backNum = Double.parseDouble(s.toString());
                            orderReturnGoodBean.setBack_qty(backNum);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Works like the quantity watcher but sets the refund amount. Any exception, including
            // a missing bean for the tagged position, is caught and only printed.
            amountEt.addTextChangedListener(amountWatcher = new ChangeTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (amountEt.getTag() != null) {
                            Integer position = (Integer) amountEt.getTag();
                            OrderReturnGoodBean orderReturnGoodBean = getPresenter().getReturnInfoForMap(position);
                            Double backAmount = Double.parseDouble(s.toString());
                            // The typed amount is kept to two decimal places by ErpNumberHelper
                            // before it is stored as the line's refund amount.
                            backAmount =  ErpNumberHelper.getKeepDecimalNumDouble(backAmount,2);
                            orderReturnGoodBean.setRefund_amount(backAmount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    private void handleLineColor(int position,View itemView){
        // Rows alternate shades: odd positions (the second, fourth and so on) get the lighter
        // colour and even positions the darker one.
        if (position % 2 == 1) {
            itemView.setBackgroundColor(0xfff5f8fb);
        } else {
            itemView.setBackgroundColor(0xffeff2f5);
        }
    }
}
