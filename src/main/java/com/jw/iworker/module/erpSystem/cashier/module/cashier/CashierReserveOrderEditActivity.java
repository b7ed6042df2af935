/*
 * Shows a popup where the cashier picks goods from a reserve order, enters how many to hand over
 * now, and then starts payment. The presenter owns two lists that share row positions: the order's
 * goods and one action bean per good. Table rows read both lists and write the checked state and
 * current quantity back into the action bean for their position. The take-delivery-and-pay button
 * passes control to the presenter. The view callbacks near the end open the pay-type or settle
 * screen with a TradeOrderBean and close this popup.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveConverOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReseverGoodActionBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ReserveConverGoodBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierReserveOrderEditContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierReserveOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.CashierReserveOrderEditPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashierReserveOrderEditActivity extends BasePopupStyleMvpActivity<CashierReserveOrderEditPresenter> implements
        CashierReserveOrderEditContrat.CashierReserveOrderEditView,View.OnClickListener {

    /**
     * The row count comes from the presenter's good list at bind time, so notifyDataSetChanged is
     * enough to pick up changes the presenter makes to that list.
     */
    private BaseListAdapter rightDetailAdapter;

    private CashierTableView mTableViewRightOrder;

    private TextView mTvPayCurrentNo;
    private TextView mTvPayType;
    private TextView mTvPayStatus;
    private TextView mTvPayDepositAmount;
    private TextView mTvAvailableDepositAmount;
    private CashierColorButton mBtnDeliveryPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isHideVirtualKey = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {

        // Inflated without a parent, and every view used later is looked up from this one root.
        View contextView = View.inflate(this,R.layout.act_cashier_reserve_order_edit_detail,null);
        mTableViewRightOrder = (CashierTableView) contextView.findViewById(R.id.cashier_reserve_right_detail_table_view);
        mTvPayCurrentNo = (TextView) contextView.findViewById(R.id.item_cashier_temp_order_left_order_no);
        mTvPayType = (TextView)contextView.findViewById(R.id.cashier_order_pay_type_tv);
        mTvPayStatus = (TextView)contextView.findViewById(R.id.cashier_order_status_tv);
        mTvPayDepositAmount = (TextView)contextView.findViewById(R.id.cashier_order_paid_deposit_amount_tv);
        mTvAvailableDepositAmount = (TextView)contextView.findViewById(R.id.cashier_order_available_deposit_total_tv);
        mBtnDeliveryPay = (CashierColorButton)contextView.findViewById(R.id.cashier_reserve_take_delivery_and_pay_btn);

        // The header uses the same layout as the rows (see getRightTableHeader), so header cells
        // and row cells line up.
        mTableViewRightOrder.addHeadColumnView(getRightTableHeader());
        mTableViewRightOrder.setAllowDrawLineFlag(false, false, true, false);
        mTableViewRightOrder.setOnlyDrawHeadViewVerticalLine(true);
        rightDetailAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return CashierReserveOrderEditActivity.this.getRightDetailedViewHolder();
            }

            @Override
            protected int getDataCount() {
                // A null list counts as zero rows rather than failing.
                return getPresenter().getResevreOrderGoodList() != null ? getPresenter().getResevreOrderGoodList().size() : 0;
            }
        };

        mTableViewRightOrder.setAdapter(rightDetailAdapter);
        // The whole list is shown at once, so paging and pull-to-refresh are turned off.
        mTableViewRightOrder.enableLoadMore(false);
        mTableViewRightOrder.enablePullToRefresh(false);
        mTableViewRightOrder.setSeparatorColor(0xffdddddd);
        mTableViewRightOrder.setSeparatorWidth(1);

        return contextView;
    }

    @Override
    protected String getPopupTitle() {
        return "预售单提货付款";
    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }

    @Override
    protected CashierReserveOrderEditPresenter loadPresenter() {
        return new CashierReserveOrderEditPresenter(this,new CashierReserveOrderModel());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierReserveOrderEditActivity;
    }

    @Override
    protected void initEvent() {
        mBtnDeliveryPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cashier_reserve_take_delivery_and_pay_btn:
                // The per-row checked state and quantities are already stored in the presenter's
                // action beans by the row listeners, so no values are collected from the views
                // here.
                getPresenter().postSalesBill();
                break;
        }
    }

    public List getSelectedGifts() {
        return null;
    }

    @Override
    public BaseViewHolder getLeftOrderViewHolder() {
        return null;
    }

    @Override
    public BaseViewHolder getRightDetailedViewHolder() {
        View contextView = View.inflate(this,R.layout.item_cashier_resevre_detail_right,null);
        // A width of -1 is MATCH_PARENT, and each row is a fixed 42dp tall, the same height as the
        // header.
        contextView.setLayoutParams(new RecyclerView.LayoutParams(-1, ViewUtils.dip2px(42)));
        return new BaseViewHolder(contextView) {
            // Kept per holder so a rebind can remove the previous watcher; otherwise a recycled
            // row would gain another watcher on every bind.
            private TextWatcher curOutNumWatcher;

            @Override
            protected void onItemClick(View view, int adapterPosition) {

            }

            @Override
            protected void onBindViewHolder(final int position) {
                // Odd and even positions get two different backgrounds, so neighbouring rows
                // alternate.
                handleLineColor(position, itemView);

                //1.产品是否选中
                final CheckBox ckProductIsChecked = (CheckBox) itemView.findViewById(R.id.item_cashier_resevre_list_is_checked_ck);
                ckProductIsChecked.setVisibility(View.VISIBLE);


                TextView tvSerialNum = (TextView) itemView.findViewById(R.id.item_cashier_resevre_list_right_serial_number);
                // Positions start at 0, so the first row shows 1.
                tvSerialNum.setText("" + (position + 1));


                //2.产品名称
                TextView tvProductName = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_product_name);
                //3.订货量
                TextView tvProductResevreNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_reserved_num);

                //4.现价
                TextView tvProductCurPrice = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_current_price);
                //5.已交货数量
                TextView tvProductAlreadyOutNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_out_num);
                TextView tvProductCurOutNum = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_cur_out_num);
                tvProductCurOutNum.setVisibility(View.GONE);
                //6.出货状态
                TextView tvProductCurSataus = (TextView) itemView.findViewById(R.id.item_cashier_trade_list_right_out_status);

                //7.本次交货数量
                final EditText etProductCurOutNum = (EditText) itemView.findViewById(R.id.item_cashier_trade_list_right_cur_out_num_et);
                etProductCurOutNum.setVisibility(View.VISIBLE);
                // Reset on every bind and set again below for checked rows, so a recycled row
                // never keeps the previous row's read-only setting.
                ViewUtils.setEditTextReadOnly(etProductCurOutNum,false);
                // The watcher reads this tag, not the captured position, so it always writes to
                // the bean of the row currently shown.
                etProductCurOutNum.setTag(position);

                List<ReserveConverGoodBean> goods = getPresenter().getResevreOrderGoodList();

                if(CollectionUtils.isNotEmpty(goods)) {
                    // Both lists are indexed by the same position, so they must be the same length
                    // and in the same order.
                    ReserveConverGoodBean goodBean = goods.get(position);
                    CashierReseverGoodActionBean cashierReseverGoodActionBean = getPresenter().getOperateGoods().get(position);
                    double returnQty = cashierReseverGoodActionBean.getAlreadyOutQty();//已经交货

                    double qty =   goodBean.getQty();//预订量


                    tvProductName.setText(goodBean.getSku_name());
                    tvProductResevreNum.setText(ErpNumberHelper.trimLastZero(qty));
                    tvProductCurPrice.setText(cashierReseverGoodActionBean!=null?(ErpNumberHelper.getKeepDecimalNumStr(cashierReseverGoodActionBean.getCurPrice(), 2)):"-");
                    tvProductAlreadyOutNum.setText(ErpNumberHelper.trimLastZero(returnQty));
                    // A line counts as done once the delivered quantity reaches the ordered
                    // quantity: ordered 5 with 5 delivered is complete, with 3 delivered it is
                    // not.
                    tvProductCurSataus.setText(returnQty>=qty?"已完成":"未完成");


                    if ( cashierReseverGoodActionBean.isChecked()) {//做数据显示
                        etProductCurOutNum.setSelected(true);

                        ViewUtils.setEditTextReadOnly(etProductCurOutNum,true);
                        // If no current quantity has been entered (0), the ordered quantity is
                        // shown instead. For example, an ordered 5 with curQty 0 displays 5.
                        etProductCurOutNum.setText(ErpNumberHelper.trimLastZero(cashierReseverGoodActionBean.getCurQty()==0?cashierReseverGoodActionBean.getReseverQty():cashierReseverGoodActionBean.getCurQty()));
                    } else {
                        // Setting empty text fires the watcher, which stores 0 for text that is
                        // not a number, and curQty is set to 0 next.
                        etProductCurOutNum.setText("");
                        // Runs after setText, so the bean ends at 0 even if a watcher fired during
                        // setText.
                        cashierReseverGoodActionBean.setCurQty(0);//清空数量
                        etProductCurOutNum.setSelected(false);//清空选择
                    }
                    // The box is driven only by the bean, so recycled rows can't show another
                    // row's check.
                    ckProductIsChecked.setChecked(cashierReseverGoodActionBean.isChecked());
                }

                //进行事件监听：
                ckProductIsChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click has already toggled the box, so this reads the new state.
                        boolean checked = ckProductIsChecked.isChecked();
                        getPresenter().setGoodIsSelected(position,checked);

                        //刷新数据显示
                        notifyDataSetChanged();
                    }
                });

                // The old watcher is still attached during the setText calls above. Because the
                // tag already holds the new position, those calls also write the shown value into
                // this row's bean.
                if (curOutNumWatcher != null) {
                    etProductCurOutNum.removeTextChangedListener(curOutNumWatcher);
                }
                curOutNumWatcher = new ChangeTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        try{
                            if(etProductCurOutNum.getTag()!=null){
                                // Tags hold the adapter position as an Integer (set during
                                // binding).
                                Integer position =(Integer)etProductCurOutNum.getTag();

                                CashierReseverGoodActionBean cashierReseverGoodActionBean = getPresenter().getOperateGoods().get(position);

                                //本次交货数量
                                double num = 0;
                                // Empty or non-numeric text leaves num at 0, so clearing the field
                                // stores a quantity of 0.
                                try {
                                    num = Double.parseDouble(s.toString());
                                } catch (NumberFormatException e) {
                                    // Empty or non-numeric text counts as no quantity.
                                }
                                // The value is stored after being kept to two decimals by
                                // ErpNumberHelper.
                                cashierReseverGoodActionBean.setCurQty(ErpNumberHelper.getKeepDecimalNumDouble(num,2));
                            }
                        }catch (Exception e){
                            // Any other failure is only logged, and the bean keeps its previous
                            // quantity.
                            e.printStackTrace();
                        }
                    }
                };
                etProductCurOutNum.addTextChangedListener(curOutNumWatcher);
            }
        };


    }

    @Override
    public LinearLayout getLeftTableHeader() {
        return null;
    }

    @Override
    public LinearLayout getRightTableHeader() {

        LinearLayout rightTableHeaderView = (LinearLayout) View.inflate(this, R.layout.item_cashier_resevre_detail_right, null);
        //隐藏一些头部数据：
        rightTableHeaderView.findViewById(R.id.item_cashier_resevre_list_right_serial_number).setVisibility(View.GONE);
        // The header has no serial-number or checkbox cell, unlike the rows.
        rightTableHeaderView.findViewById(R.id.item_cashier_resevre_list_is_checked_ck).setVisibility(View.GONE);
        rightTableHeaderView.setLayoutParams(new RecyclerView.LayoutParams(-1, ViewUtils.dip2px(42)));
        return rightTableHeaderView;
    }

    @Override
    public void notifyDataSetChanged() {

        rightDetailAdapter.notifyDataSetChanged();
        // Ends the table's refresh state after the rebind.
        mTableViewRightOrder.onRefreshComplete();
    }

    @Override
    public void setLoadProgressLayout(boolean isLoading) {

    }

    private void handleLineColor(int position, View itemView) {
        if (position % 2 == 1) {
            itemView.setBackgroundColor(0xfff5f8fb);
        } else {
            itemView.setBackgroundColor(0xffeff2f5);
        }
    }

    @Override
    public void refreshOrderOtherInfo(CashierReserveConverOrderBean cashierReserveOrderBean) {

        final CashierReserveConverOrderBean.CashierReserveConverOrderHeaderBean header = cashierReserveOrderBean.getHeader();
        // Only the source bill number from the header is shown; the other pay text views are not
        // filled in here.
        mTvPayCurrentNo.setText(header.getData().getSource_bill_no());
    }

    @Override
    public void toOrderSettleActivity(ErpCommonEnum.PayType payType, TradeOrderBean orderBean) {
        // The member-card path opens its own settle screen, and all other types share
        // CashierSettleActivity.
        if (payType.getType().equals(ErpCommonEnum.PayType.MEMBERCARD)) {
            Intent tomemberCardIntent = new Intent(this, CashierMemberSettleActivity.class);
            // The order is sent as a sticky EventBus event rather than an intent extra, so the
            // next activity can still receive it after it subscribes.
            EventBus.getDefault().postSticky(orderBean);
            startActivity(tomemberCardIntent);
            finish();
        } else {
            // Each supported pay type maps to a numeric action code passed as an extra; a type not
            // listed leaves -1.
            int actionPayType = -1;
            if (payType.getType().equals(ErpCommonEnum.PayType.CASH)) {
                actionPayType = 1000006;
            } else if (payType.getType().equals(ErpCommonEnum.PayType.ALIPAY)) {
                actionPayType = 1000008;
            } else if (payType.getType().equals(ErpCommonEnum.PayType.BANKCARD)) {
                actionPayType = 1000007;
            }else if (payType.getType().equals(ErpCommonEnum.PayType.WEIXIN)) {
                actionPayType = 1000009;
            }
            Intent nomalTrade = new Intent(this, CashierSettleActivity.class);
            nomalTrade.putExtra("intent_key_for_action_pay_type", actionPayType);
            EventBus.getDefault().postSticky(orderBean);
            startActivity(nomalTrade);

            // This popup closes once settlement starts, so going back does not return here.
            finish();//关闭当前的窗口
        }
    }

    @Override
    public void toSelectedPayTypeActivity(TradeOrderBean orderBean) {
        // With a null order nothing is started and this popup stays open.
        if(orderBean!=null){
            Intent intent = new Intent(this,CashierSelectPayTypeActivity.class);
            // Here the order goes in the intent extras, unlike the settle paths, which post it on
            // EventBus.
            intent.putExtra("intent_key_for_order_info",orderBean);
            startActivity(intent);
            finish();//跳转关闭窗口
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Leaves the before- and on-change callbacks empty so the row watcher only needs to implement
     * afterTextChanged.
     */
    abstract class ChangeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
