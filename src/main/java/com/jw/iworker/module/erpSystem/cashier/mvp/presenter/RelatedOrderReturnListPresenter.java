/*
 * Lists the return orders linked to one sale bill, marks one of them as selected and loads that
 * order's goods on demand. initData reads the bill id from the launching intent and loads page 1.
 * Later calls with any action other than 1 append the next page. The first order is selected after
 * a load when nothing is selected yet. setSelected fetches an order's detail when its goods list
 * is empty. The view reads the rows, the selection flags and the goods from this presenter's state
 * after each notifyDataSetChanged.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Intent;

import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.RelatedReturnOrderDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ReturnOrderBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.RelatedOrderReturnListContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedOrderReturnListPresenter extends
        BasePresenter<RelatedOrderReturnListContrat.RelatedOrderReturnListView, CashierOrderModel> {
    /**
     * 0 means no bill id came with the intent; getOrderReturnListForBillId then sends no request.
     */
    private long billId; 				// 售单id
    private List<ReturnOrderBean> returnOrderBeanList;
    /**
     * Sent as start_index. It advances only after a non-empty page, so after an empty reply the
     * next call asks for the same page again.
     */
    private int page = 1;
    /**
     * Kept across refreshes, so the first order is auto-selected only while nothing has been
     * chosen. getReturnOrderDetail reads it, so it must be set before that call.
     */
    private ReturnOrderBean curOrderReturnBean;		// 当前选择的退单

    public RelatedOrderReturnListPresenter(
            RelatedOrderReturnListContrat.RelatedOrderReturnListView iView,
            CashierOrderModel iModel) {
        super(iView, iModel);

    }


    @Override
    public void initData() {
        // The list is created here, not in the constructor, and it must exist before the first
        // request because the callbacks and getters use it.
        returnOrderBeanList = new ArrayList<>();
        Intent intent = getIView().getIntent();
        if(intent!=null){
            billId = intent.getLongExtra("intent_key_for_bill_id", 0L);
            getIView().showLoadDialog(getIView().getString(R.string.loading_text_load_refund_order_list));
            getOrderReturnListForBillId(1);
        }
    }

    /**
     * 获取相关退单信息
     */
    public void getOrderReturnListForBillId(int action){
        if(billId != 0){
            // 1: 首次加载/刷新
            if(action == 1) {
                // Action 1 starts again from page 1 with an empty list. Any other value keeps the
                // rows and asks for the page after the last one loaded.
                returnOrderBeanList.clear();
                page = 1;
            }

            getIModel().getOrderReturnListData(getRequestParams(), new HttpResponseListener<List<ReturnOrderBean>>() {
                @Override
                public void onSuccess(List<ReturnOrderBean> tradeOrderBeens) {
                    if(!CollectionUtils.isEmpty(tradeOrderBeens)){
                        returnOrderBeanList.addAll(tradeOrderBeens);
                        page++;
                        if(curOrderReturnBean == null){ // 若无默认选项，则默认选择第一单
                            setSelected(0);
                        }
                    }
                    // The view is refreshed and the loading dialog is hidden even when the page
                    // came back empty.
                    getIView().notifyDataSetChanged();
                    getIView().hideLoadDialog();
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    getIView().toast(exception.getMessage());
                    getIView().hideLoadDialog();
                }
            });
        }
    }

    private Map<String,Object> getRequestParams(){
        Map<String,Object> params = new HashMap<>();
        params.put("object_key","bill_order_sale");
        params.put("to_object_key","bill_return_sale");
        params.put("bill_id",billId);
        // 25 rows per request; start_index carries the page counter.
        params.put("page_size",25);
        params.put("start_index",page);
        return params;
    }

    public List<ReturnOrderBean> getOrderReturnResultList(){
        return returnOrderBeanList;
    }

    public ReturnOrderBean getCurrentOrderBean(){
        return curOrderReturnBean;
    }

    /**
     * 选中状态(单选)
     */
    public void setSelected(int position) {
        List<ReturnOrderBean> orderReturnResultList = getOrderReturnResultList();
        if (CollectionUtils.isNotEmpty(orderReturnResultList)) {
            // Clears every flag and sets only the one at position. A position outside the list
            // clears all flags and leaves curOrderReturnBean unchanged.
            for (int i = 0; i < orderReturnResultList.size(); i++) {
                ReturnOrderBean returnOrderBean = orderReturnResultList.get(i);
                returnOrderBean.setSelected(false);
                if (position == i) {
                    returnOrderBean.setSelected(true);
                    curOrderReturnBean = returnOrderBean;
                    // Goods are fetched only while the order's goods list is empty. An order whose
                    // goods are already filled is shown without a request.
                    if(CollectionUtils.isEmpty(curOrderReturnBean.getGoods())){
                        // 加载退单详情
                        getReturnOrderDetail();
                    }
                    getIView().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 是否选中
     */
    public boolean checkIsSelected(int position) {
        List<ReturnOrderBean> orderReturnResultList = getOrderReturnResultList();
        if (CollectionUtils.isNotEmpty(orderReturnResultList)) {
            if(position < orderReturnResultList.size()){
                ReturnOrderBean returnOrderBean = orderReturnResultList.get(position);
                return returnOrderBean.isSelected();
            }
        }

        return false;
    }

    /**
     * 获取退单详情
     */
    public void getReturnOrderDetail(){
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_refund_order_detail));
        // The id of the currently selected order is sent as data_id; curOrderReturnBean must not
        // be null here.
        final String billId = curOrderReturnBean.getId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("data_id", billId);
        CashierOrderModel.getInstance().getOrderReturnDetail(params, new
                HttpResponseListener<RelatedReturnOrderDetailBean>() {
                    @Override
                    public void onSuccess(RelatedReturnOrderDetailBean detailBean) {
                        if(detailBean != null && curOrderReturnBean != null){
                            // The current order's goods are replaced, not merged: the list is
                            // cleared, then the data rows of each entry are appended in entry
                            // order, and empty ones are skipped.
                            List<RelatedReturnOrderDetailBean.RelatedReturnOrderGoodEntryBean> goods = curOrderReturnBean.getGoods();
                            goods.clear();

                            List<RelatedReturnOrderDetailBean.RelatedReturnOrderDetailEntryBean> entrys = detailBean.getEntrys();
                            for(RelatedReturnOrderDetailBean.RelatedReturnOrderDetailEntryBean entry : entrys){
                                List<RelatedReturnOrderDetailBean.RelatedReturnOrderGoodEntryBean> data = (List) entry.getData();
                                if(CollectionUtils.isNotEmpty(data)){
                                    goods.addAll(data);
                                }
                            }
                        }

                        getIView().notifyDataSetChanged();
                        getIView().hideLoadDialog();
                    }

                    @Override
                    public void onFailure(HttpResponseException exception) {
                        getIView().toast(exception.getDetailMessage());
                        getIView().hideLoadDialog();
                    }
                });
    }
}
