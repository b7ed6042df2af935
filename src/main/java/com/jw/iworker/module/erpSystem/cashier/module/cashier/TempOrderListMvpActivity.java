/*
 * Shows held (temporary) cashier orders in a popup with two tables: the left one lists orders and
 * the right one lists the products of the order picked on the left. Neither adapter keeps its own
 * data. Each count and each bind reads the presenter's order list and its selected cart, so every
 * redraw reflects whatever the presenter holds at that moment. Clicking a left row stores the
 * selection in the presenter and then calls notifyDataSetChanged. The release and delete buttons
 * hand the work to the presenter and post an EventBus event. Those two buttons stay hidden until a
 * selection exists.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.module.WeightMeasureUtils;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.TempOrderListContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.TempOrderListModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.TempOrderListPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierTableView;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TempOrderListMvpActivity extends BasePopupStyleMvpActivity<TempOrderListPresenter>
        implements TempOrderListContrat.ITempOrderListView,View.OnClickListener {

    private CashierTableView leftOrderTableView;
    private CashierTableView rightDetailTableView;

    private BaseListAdapter leftOrderAdapter;
    private BaseListAdapter rightDetailAdapter;

    private Button mBtnReleaseOrder;
    private Button mBtnDelOrder;
    private Button mBtnCancel;

    /**
     * Returns the resource id R.integer.TempOrderListMvpActivity, not the integer value stored
     * under that id.
     */
    @Override
    protected int getActivityTag() {
        return R.integer.TempOrderListMvpActivity;
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        // Inflated with a null parent, so layout params come from the row and header builders
        // rather than from a container.
        View contentView = View.inflate(this,R.layout.act_cashier_temp_order_list,null);
        leftOrderTableView = contentView.findViewById(R.id.cashier_temporder_left_order_table_view);
        rightDetailTableView = contentView.findViewById(R.id.cashier_right_temporder_detailed_table_view);
        mBtnReleaseOrder = contentView.findViewById(R.id.cashier_temporder_release_order_btn);
        mBtnDelOrder = contentView.findViewById(R.id.cashier_temporder_del_order_btn);
        mBtnCancel = contentView.findViewById(R.id.cashier_temporder_cancel_btn);

        leftOrderTableView.setAllowDrawLineFlag(false,false,false,false);
        leftOrderTableView.setOnRecyclerRefreshListener(new PullRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                getPresenter().onRefresh(action);
                leftOrderTableView.onRefreshComplete();
            }
        });
        leftOrderAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getLeftOrderViewHolder();
            }

            @Override
            protected int getDataCount() {
                // A null list from the presenter counts as zero rows instead of failing.
                List<CartBean> list = getPresenter().getTempOrderListData();
                return list==null?0:list.size();
            }
        };
        leftOrderTableView.setAdapter(leftOrderAdapter);
        leftOrderTableView.enableLoadMore(true);
        // The left list is set to load more but not to pull-to-refresh, so onRefresh is reached
        // through load-more only.
        leftOrderTableView.enablePullToRefresh(false);

        rightDetailTableView.setAllowDrawLineFlag(true,false,true,false);
        rightDetailTableView.setSeparatorColor(0xFFDDDDDD);
        rightDetailTableView.setSeparatorWidth(1);
        rightDetailTableView.setOnlyDrawHeadViewVerticalLine(true);
        rightDetailTableView.addHeadColumnView(getRightTableHeader());
        rightDetailAdapter = new BaseListAdapter() {
            @Override
            protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                return getRightDetailedViewHolder();
            }

            @Override
            protected int getDataCount() {
                // The count is zero when no cart is selected or it has no products, so the right
                // rows are bound only while a selected cart with products exists.
                CartBean cartBean = getPresenter().getSelectedCartBean();
                return cartBean!=null && cartBean.getProducts()!=null
                        ?cartBean.getProducts().size():0;
            }
        };
        rightDetailTableView.setAdapter(rightDetailAdapter);
        rightDetailTableView.enableLoadMore(false);
        rightDetailTableView.enablePullToRefresh(false);

        // Both action buttons start hidden; notifyDataSetChanged shows them once the presenter
        // reports a selected cart.
        mBtnReleaseOrder.setVisibility(View.GONE);
        mBtnDelOrder.setVisibility(View.GONE);

        return contentView;
    }

    @Override
    protected String getPopupTitle() {
        return getString(R.string.popup_title_temp_order_list);
    }

    @Override
    protected void initEvent() {
        mBtnReleaseOrder.setOnClickListener(this);
        mBtnDelOrder.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    protected TempOrderListPresenter loadPresenter() {
        return new TempOrderListPresenter(this,new TempOrderListModel());
    }

    @Override
    public BaseViewHolder getLeftOrderViewHolder() {
        View view = View.inflate(TempOrderListMvpActivity.this,R.layout.item_cashier_temp_order_left,null);
        // Explicit RecyclerView params are needed because the view was inflated without a parent;
        // width fills the list and height wraps the row content.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view) {
            @Override
            protected void onItemClick(View item, int position) {
                // The selection lives only in the presenter; the following notifyDataSetChanged
                // call makes the rows rebind against it.
                getPresenter().setSelected(position);
                notifyDataSetChanged();
            }

            @Override
            protected void onBindViewHolder(int position) {
                View selectedBlockView = itemView.findViewById(R.id.item_cashier_temp_order_left_selected_block);
                TextView tvLeftSerialNum = itemView.findViewById(R.id.item_cashier_temp_order_left_serial_number);
                TextView tvLeftOrderNo = itemView.findViewById(R.id.item_cashier_temp_order_left_order_no);
                // Indexes the presenter's list directly, which relies on the count from
                // getDataCount matching that same list.
                CartBean cartBean = getPresenter().getTempOrderListData().get(position);
                CartBean selectedCartBean = getPresenter().getSelectedCartBean();
                // Row numbers start at 1, so position 0 is shown as genrateRowNo(1).
                tvLeftSerialNum.setText(CashierTableView.genrateRowNo(position+1));
                tvLeftOrderNo.setText(cartBean.getOrderId());
                // Rows are matched by order id, ignoring case, not by object identity, so a
                // re-fetched copy of the selected cart still highlights. It assumes the selected
                // cart's order id is non-null.
                if((selectedCartBean!=null) && selectedCartBean.getOrderId().
                        equalsIgnoreCase(cartBean.getOrderId())){
                    itemView.setBackgroundColor(0xFFD9EBFF);
                    selectedBlockView.setVisibility(View.VISIBLE);
                }else{
                    itemView.setBackgroundColor(0XFFFFFFFF);
                    selectedBlockView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public BaseViewHolder getRightDetailedViewHolder() {
        View view = View.inflate(TempOrderListMvpActivity.this,R.layout.item_cashier_temp_order_right,null);
        // Fixed 36dp row height, converted to pixels for the current screen density.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.dip2px(36)));
        return new BaseViewHolder(view) {
            @Override
            protected void onItemClick(View item, int position) {
            }

            @Override
            protected void onBindViewHolder(int position) {
                TextView tvSerialNum = itemView.findViewById(R.id.item_cashier_temp_order_right_serial_number);
                TextView tvProductNo = itemView.findViewById(R.id.item_cashier_temp_order_right_product_no);
                TextView tvProductName = itemView.findViewById(R.id.item_cashier_temp_order_right_product_name);
                TextView tvProductNum = itemView.findViewById(R.id.item_cashier_temp_order_right_product_num);
                TextView tvProductPrice = itemView.findViewById(R.id.item_cashier_temp_order_right_product_price);
                TextView tvProductTotal = itemView.findViewById(R.id.item_cashier_temp_order_right_product_total);

                tvSerialNum.setText(CashierTableView.genrateRowNo(position+1));
                CartBean cartBean = getPresenter().getSelectedCartBean();
                // No null check on cartBean here; the right adapter's count is zero without a
                // selection, so binding does not reach this line then.
                RealmList<CartProductBean> list = cartBean.getProducts();
                if(CollectionUtils.isNotEmpty(list)){
                    CartProductBean productBean = list.get(position);
                    tvProductNo.setText(productBean.getProduct_no());
                    tvProductName.setText(productBean.getName());
                    String qty;
                    // Weighing products show their weight formatted by WeightMeasureUtils, while
                    // other products show their count through subZeroAndDot.
                    if(productBean.isWeighingProduct()){
                        qty = WeightMeasureUtils.getWeightShowStr(productBean.getWeight());
                    }else{
                        qty = ErpNumberHelper.subZeroAndDot(productBean.getNum());
                    }
                    tvProductNum.setText(qty);
                    // Price and total go through the same helper with 2, so both money columns
                    // share one format.
                    tvProductPrice.setText(ErpNumberHelper.
                            getKeepDecimalNumStr(productBean.getPrice(),2));
                    tvProductTotal.setText(ErpNumberHelper.
                            getKeepDecimalNumStr(productBean.getTotal(),2));
                }
                // Runs outside the non-empty check, so the stripe is applied to every bound row
                // even if the product list is empty.
                handleLineColor(position,itemView);
            }
        };
    }

    @Override
    public LinearLayout getLeftTableHeader() {
        return null;
    }

    @Override
    public LinearLayout getRightTableHeader() {
        // The header is a separate 42dp row added once through addHeadColumnView, not part of the
        // adapter's items.
        LinearLayout headView = (LinearLayout) View.inflate(TempOrderListMvpActivity.this,
                R.layout.item_cashier_temp_order_right_head_view,null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(42)));
        return headView;
    }

    @Override
    public void notifyDataSetChanged() {
        leftOrderAdapter.notifyDataSetChanged();
        rightDetailAdapter.notifyDataSetChanged();
        // Button visibility follows the presenter's selection after every refresh, so clearing the
        // selection hides release and delete again.
        boolean isSelectedData = getPresenter().getSelectedCartBean()!=null;
        mBtnReleaseOrder.setVisibility(isSelectedData?View.VISIBLE:View.GONE);
        mBtnDelOrder.setVisibility(isSelectedData?View.VISIBLE:View.GONE);
    }

    @Override
    public void setLoadProgressLayout(boolean isShow) {

    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cashier_temporder_release_order_btn:
                // Release and delete both post the same event code after the presenter acts, so
                // listeners of that code react to either action.
                getPresenter().releaseOrder();
                EventBus.getDefault().post(new EventBusBean(9001008));
                break;
            case R.id.cashier_temporder_del_order_btn:
                getPresenter().removeOrder();
                EventBus.getDefault().post(new EventBusBean(9001008));
                break;
            case R.id.cashier_temporder_cancel_btn:
                finish();
                break;
        }
    }

    // Alternate row background for odd rows
    private void handleLineColor(int position,View itemView){
        // For example, position 1 and 3 get the grey-blue tint, while 0 and 2 stay white.
        if((position%2)==1){
            itemView.setBackgroundColor(0xFFEFF2F5);
        }else{
            itemView.setBackgroundColor(0xFFFFFFFF);
        }
    }
}
