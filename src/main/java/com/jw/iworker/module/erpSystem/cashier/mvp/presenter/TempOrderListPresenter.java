/*
 * Backs a list of temporary order carts. It loads them from the model, tracks one selected cart
 * through each CartBean's selected flag together with selectedCartBean and lastSelectedPosition,
 * and either hands the selected cart back to the cashier through an EventBus event or deletes it.
 * initData must run first, because the selection methods read tempOrderListData.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.TempOrderListContrat;
import com.jw.iworker.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TempOrderListPresenter extends BasePresenter<TempOrderListContrat.ITempOrderListView, TempOrderListContrat.ITempOrderListModel> {

    private List<CartBean> tempOrderListData;
    private CartBean selectedCartBean;
    private int lastSelectedPosition;

    public TempOrderListPresenter(TempOrderListContrat.ITempOrderListView iView, TempOrderListContrat.ITempOrderListModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        this.tempOrderListData = getIModel().getTempOrderList();
        setSelected(0);
        getIView().notifyDataSetChanged();
    }

    /**
     * Action 1 reloads the list and resets the selection to the first cart; any other value only
     * redraws the current data.
     */
    public void onRefresh(int action) {
        if (action == 1) {
            initData();
        } else {
            getIView().notifyDataSetChanged();
        }

    }

    public List<CartBean> getTempOrderListData() {
        return tempOrderListData;
    }

    /**
     * With no explicit selection, this falls back to the first cart without setting that cart's
     * selected flag.
     */
    public CartBean getSelectedCartBean() {
        CartBean selectedCartBean = null;
        if(this.selectedCartBean!=null){
            selectedCartBean = this.selectedCartBean;
        }else {
            List<CartBean> tempOrderData = getTempOrderListData();
            if(!CollectionUtils.isEmpty(tempOrderData)){
                selectedCartBean = tempOrderData.get(0);
            }
        }
        return selectedCartBean;
    }

    /**
     * Clears every selected flag and sets only the one at position. An empty list or an
     * out-of-range position returns early, leaving every flag and the stored selection unchanged.
     */
    public void setSelected(int position) {
        List<CartBean> tempOrderData = getTempOrderListData();
        if (!CollectionUtils.isEmpty(tempOrderData) && position < tempOrderData.size()) {
            for (int i = 0; i < tempOrderData.size(); i++) {
                if (tempOrderData.get(i).isSelected()) {
                    tempOrderData.get(i).setSelected(false);
                }
                if(i==position){
                    lastSelectedPosition = position;
                    selectedCartBean = tempOrderListData.get(i);
                    selectedCartBean.setSelected(true);
                }
            }
        }
    }



    /**
     * copyCartBeanObject is called before the cart is removed and deleted, and its result, not
     * selectedCartBean, is posted with event code 9001004 before the view closes.
     */
    public void releaseOrder() {
        CartBean selectedCartBean = getSelectedCartBean();
        if (selectedCartBean != null) {
            CartBean cartBean = getIModel().copyCartBeanObject(selectedCartBean);
            getTempOrderListData().remove(selectedCartBean);
            getIModel().delTempOrder(selectedCartBean);
            EventBusBean content = new EventBusBean(9001004, cartBean);
            EventBus.getDefault().post(content);
            getIView().finish();
        }

    }


    /**
     * Needs an explicit selection, not the fallback. Afterwards it selects the previous position:
     * a lastSelectedPosition of 2 becomes 1, and 0 stays 0. If the list is now empty, setSelected
     * does nothing and selectedCartBean stays null.
     */
    public void removeOrder(){
        if(!CollectionUtils.isEmpty(tempOrderListData)&&selectedCartBean!=null){
            getTempOrderListData().remove(selectedCartBean);
            getIModel().delTempOrder(selectedCartBean);
            getIView().notifyDataSetChanged();
            selectedCartBean = null;
            int newSelected = lastSelectedPosition-1>=0?lastSelectedPosition-1:0;
            setSelected(newSelected);
            getIView().notifyDataSetChanged();
        }
    }
}
