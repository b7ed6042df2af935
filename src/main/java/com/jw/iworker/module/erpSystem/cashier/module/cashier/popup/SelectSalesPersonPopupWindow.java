/*
 * Shows a popup grid of salespeople, five per row, from which the cashier picks one; the pick is
 * kept in the CashierConfigManager singleton rather than in this class. setData copies the given
 * list into the window's own list, and the adapter reads that list for both the item count and
 * binding. Tapping a cell stores that person as the selected saler and redraws the grid, so the
 * stored person's name is shown in green. Confirming posts an EventBusBean with the current
 * selection and dismisses the popup.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.SalesPersonBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierListStylePopupWindow;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseListAdapter;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSalesPersonPopupWindow  extends CashierListStylePopupWindow{

    /**
     * Assigned only here and refilled in place by setData, so the adapter and view holders always
     * read the same list instance.
     */
    private List<SalesPersonBean> salesPersonList = new ArrayList<>();
    /**
     * Built lazily by getAdapter and reused afterwards.
     */
    private BaseListAdapter listAdapter;

    public SelectSalesPersonPopupWindow(Context context) {
        super(context);
        init();
    }

    public SelectSalesPersonPopupWindow(Context context, int width, int height) {
        super(context);
        init();
    }

    public SelectSalesPersonPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectSalesPersonPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected int getRecylerViewHeight() {
        return ViewUtils.dip2px(450);
    }

    @Override
    protected int getPopupHeight() {
        // The popup is 30dp taller than the recycler area inside it.
        return ViewUtils.dip2px(480);
    }

    @Override
    protected int getPopupWidth() {
        return ViewUtils.dip2px(690);
    }

    private void init(){
        setTitle(mContext.getString(R.string.popup_title_sales_select));
        // pullRecycler comes from the base class; this adds 30dp of horizontal padding to the
        // grid.
        pullRecycler.setPadding(ViewUtils.dip2px(30), 0, ViewUtils.dip2px(30), 0);
    }


    @Override
    protected BaseListAdapter getAdapter() {
        // Lazy creation means every caller, including onItemClick, gets the same adapter, so its
        // notifyDataSetChanged reaches the grid on screen.
        if(listAdapter == null){
            listAdapter =  new BaseListAdapter() {
                @Override
                protected BaseViewHolder onCreateItemView(ViewGroup parent) {
                    View view = View.inflate(SelectSalesPersonPopupWindow.this.mContext, R.layout.item_cashier_sales_person, null);
                    return new SelectSalesPersonPopupWindow.SalesPersonViewHolder(view);
                }

                @Override
                protected int getDataCount() {
                    return salesPersonList != null ? salesPersonList.size() : 0;
                }
            };
        }
        return listAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The five columns match the (position+1) % 5 test in onBindViewHolder, which is true for
        // the last cell of each row, e.g. positions 4 and 9.
        return new GridLayoutManager(mContext, 5);
    }

    @Override
    protected boolean isShowBottomBtn() {
        return true;
    }

    @Override
    protected void resetStatus() {

    }

    @Override
    protected void submitAction() {
        super.submitAction();
        // The selection is read from the singleton at confirm time, so it is whatever the last tap
        // stored.
        EventBusBean eventBusBean = new EventBusBean(9001002, CashierConfigManager.getInstance().getSelectedSaler());
        EventBus.getDefault().post(eventBusBean);
        this.dismiss();
    }

    public void setData(List<SalesPersonBean> salesPersonList){
        // Clearing and refilling, instead of assigning a new list, keeps the reference the adapter
        // uses; a null or empty argument leaves the grid empty.
        this.salesPersonList.clear();
        if(CollectionUtils.isNotEmpty(salesPersonList)){
            this.salesPersonList.addAll(salesPersonList);
        }
        notifyDataSetChanged();
    }

    class SalesPersonViewHolder extends BaseViewHolder{
        private TextView tvPersonName;
        private TextView tvPersonId;

        public SalesPersonViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // adapterPosition indexes salesPersonList directly.
            SalesPersonBean salesPersonBean = salesPersonList.get(adapterPosition);
            // The redraw happens on a later layout pass, after setSelectedSaler below has run, so
            // the new selection is drawn in green.
            getAdapter().notifyDataSetChanged();
            CashierConfigManager.getInstance().setSelectedSaler(salesPersonBean);
        }

        @Override
        protected void onBindViewHolder(int position) {
            // The views are looked up again on every bind.
            tvPersonName = (TextView) itemView.findViewById(R.id.item_cashier_sales_person_name);
            tvPersonId = (TextView) itemView.findViewById(R.id.item_cashier_sales_person_id);
            SalesPersonBean salesPersonBean = salesPersonList.get(position);
            tvPersonName.setText(salesPersonBean.getName());
            tvPersonId.setText(salesPersonBean.getId());
            if((position != 0) && ((position+1) % 5 == 0)){
                itemView.setPadding(0, ViewUtils.dip2px(18), 0, ViewUtils.dip2px(18));
            }else{
                itemView.setPadding(0, ViewUtils.dip2px(18), 0, ViewUtils.dip2px(18));
            }

            SalesPersonBean selectedSaler = CashierConfigManager.getInstance().getSelectedSaler();
            // The match is by id, so a stored saler that is a different object with the same id is
            // still highlighted.
            if(selectedSaler != null && salesPersonBean.getId().equals(selectedSaler.getId())){
                tvPersonName.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.green));
            }else{
                tvPersonName.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.black_333));
            }
        }
    }
}
