/*
 * Drives a cashier's sales-record screen. It loads pages of sale bills for the current store from
 * the model, keeps them in one list shared with the view, and tracks which bill is selected.
 * initData or onRefresh(1) starts a fresh first page and auto-selects row 0, which fetches that
 * bill's detail and merges it into the list entry; onRefresh(2) appends the next page. The filter
 * setters only change state read by getRequestParmas, so they take effect on the next load.
 * Printing, revoking and voiding all act on the selected bill, and the two bill actions write the
 * returned status back into its header.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierOrderActionResponseBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSaleBillSettlePrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierSaleSettlePrintTask;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.TradesListContract;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易记录
 * */
public class TradesListPresenter extends BasePresenter<TradesListContract.ITradesListView,ICashierOrderModel>{

    /**
     * Backing list the view reads through getOrderList. It is created on the first initData call,
     * so reset and load-more expect initData to have run first.
     */
    private List<TradeOrderBean> orderDatas ;

    /**
     * Next page to request, sent as start_index. It starts at 1 and is bumped only after a page
     * comes back non-empty, e.g. after the first 25-row page it is 2 for the next load-more.
     */
    private int page = 1;
    /**
     * 会员Id
     * */
    private long filterMemberId;

    /**
     * Bill number fragment; when non-empty it adds a bill_no like condition to the list request.
     */
    private String keywords;

    /**
     * Index last passed to setSelected; -1 means none, so setSelected(0) after a fresh load is
     * never treated as a repeat.
     */
    private int lastPosition = -1;
    /**
     * 当前选中的销售单
     * */
    private TradeOrderBean selectedTradeOrder;

    public TradesListPresenter(TradesListContract.ITradesListView iTradesListView, ICashierOrderModel iModel) {
        super(iTradesListView, iModel);
    }


    @Override
    public void initData(){
        // page is set to 1 right before the check below, so on every call after the first the
        // list, lastPosition and selection are cleared, making this a full reload rather than an
        // append.
        page = 1 ;
        if(orderDatas == null){
            orderDatas = new ArrayList<>();
        }else {
            if(page == 1){
                orderDatas.clear();
                lastPosition = -1 ;
                selectedTradeOrder = null ;
            }
        }

        // The spinner shown here is hidden on an empty result or failure below, or by setSelected
        // on success.
        getIView().setLoadProgressLayout(true);
        getIModel().getOrderListData(getRequestParmas(), new HttpResponseListener<List<TradeOrderBean>>() {
            @Override
            public void onSuccess(List<TradeOrderBean> tradeOrderBeens) {
                if(CollectionUtils.isNotEmpty(tradeOrderBeens)){
                    orderDatas.addAll(tradeOrderBeens);
                    // Selecting row 0 hides the spinner and starts a detail request for that bill,
                    // which shows the spinner again until the detail arrives.
                    setSelected(0);
                    // page advances only when rows came back, so an empty result leaves the next
                    // request at the same start_index.
                    page = page + 1 ;
                }else {
                    ToastUtils.showShort(StringUtils.getString(R.string.cashier_toast_no_find_bill));
                    getIView().setLoadProgressLayout(false);
                }
                getIView().notifyDataSetChanged();
                getIView().onRefreshComplete();
                // keywords are kept, so every later request, load-more included, carries the
                // bill_no condition until setKeywords is called again.
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().setLoadProgressLayout(false);
                getIView().onRefreshComplete();
            }

        });

    }

    /**交易列表请求参数
     * @return
     */
    private Map<String, Object> getRequestParmas() {
        // Builds the list query: other_params is a JSON array of field conditions (value, filed,
        // where) sent as a string. With no member and no keywords it holds only the store_id
        // condition; with member 42 and keywords A1 it holds three: store_id eq, customer_id eq 42
        // and bill_no like A1.
        Map<String, Object> params = new HashMap<String, Object>();
        // 其他参数
        JSONArray other_params = new JSONArray();
        {
            JSONObject locationJson = new JSONObject();
            locationJson.put("value" ,CashierConfigManager.getInstance().getStoreId());
            locationJson.put("filed" ,"store_id");
            locationJson.put("where" ,"eq");
            other_params.add(locationJson);
        }
        // 会员id
        if(filterMemberId > 0L){
            JSONObject locationJson = new JSONObject();
            locationJson.put("value" ,filterMemberId);
            locationJson.put("filed" ,"customer_id");
            locationJson.put("where" ,"eq");
            other_params.add(locationJson);
        }
        /**
         * bill_no
         * */
        if(!TextUtils.isEmpty(keywords)){
            JSONObject locationJson = new JSONObject();
            locationJson.put("value" ,keywords);
            locationJson.put("filed" ,"bill_no");
            locationJson.put("where" ,"like");
            other_params.add(locationJson);
        }
        params.put("other_params", other_params.toJSONString());
        // Company id is read from preferences, 0 if unset.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("page_size", 25);
        params.put("start_index", page);
        params.put("object_key", "bill_order_sale");
        return params;
    }


    public void setKeywords(String keywords){
        // Clears the selection and the view's rows but issues no request; the new keyword is read
        // by the next getRequestParmas call. orderDatas and lastPosition are left for initData to
        // reset.
        selectedTradeOrder = null;
        getIView().clearAllData();
        this.keywords = keywords ;
        page = 1 ;
    }

    /**
     * 获取订单详情
     * */
    public void getOrderDetail(final TradeOrderBean tradeOrderBean){

        Map<String ,Object> params = new HashMap<>();
        // The detail request is keyed by the list row's id.
        params.put("data_id",tradeOrderBean.getId());
        getIView().setLoadProgressLayout(true);
        // The result is merged into the passed list element itself, not into selectedTradeOrder,
        // so a reply that arrives after the user picked another row still lands on the row it was
        // asked for.
        getIModel().getOrderDetail(params, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean tradeOrder) {
                //实现单据状态的更新
                tradeOrderBean.setHeader(tradeOrder.getHeader());
                tradeOrderBean.setEntrys(tradeOrder.getEntrys());
                // orderId and bill_no are overwritten only when the detail has a header; otherwise
                // the list values stay.
                if(tradeOrder.getHeader() != null){
                    tradeOrderBean.setOrderId(tradeOrder.getHeader().getId());
                    tradeOrderBean.setBill_no(tradeOrder.getHeader().getBill_no());
                }

                List<TradeOrderBean.TradeOrderEntryGoodBean> entrys = tradeOrder.getCombinEntrys();
                tradeOrderBean.setCombinEntrys(entrys);
                getIView().refreshSelectedOrderAttachInfo(tradeOrderBean);
                getIView().notifyDataSetChanged();
                getIView().setLoadProgressLayout(false);
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().setLoadProgressLayout(false);
                getIView().toastLong(exception.getMessage());
                getIView().onRefreshComplete();
            }
        });
    }
    /**
     * true 选中新item
     * */
    public boolean setSelected(int position){
        boolean successFlag=false;
        getIView().setLoadProgressLayout(false);
        // Returns false only when position equals the last one. Any other position returns true
        // and is recorded even if it is past the end of the list, in which case nothing is
        // selected or fetched.
        if(lastPosition == position){
            successFlag = false;
        }else {
            lastPosition = position ;
            List<TradeOrderBean> orderData = getOrderList();
            if(!CollectionUtils.isEmpty(orderData) && position < orderData.size()){
                // Clearing every flag keeps at most one row marked, which getSelectedOrder's scan
                // and checkIsSelected rely on.
                for(int i = 0 ; i <orderData.size() ; i++){
                    if(orderData.get(i).isSelected()){
                        orderData.get(i).setSelected(false);
                    }
                }

                TradeOrderBean tradeOrderBean = orderData.get(lastPosition);
                tradeOrderBean.setSelected(true);
                selectedTradeOrder = tradeOrderBean;
                getIView().refreshSelectedOrderAttachInfo(selectedTradeOrder);
                getIView().notifyDataSetChanged();
                // The detail is fetched each time a different row is picked.
                getOrderDetail(tradeOrderBean);
            }
            successFlag = true;
        }
        return successFlag ;

    }


    public boolean checkIsSelected(int position){
        List<TradeOrderBean> orderData = getOrderList();
        // An out-of-range position reads as not selected.
        if(CollectionUtils.isEmpty(orderData) || position >= orderData.size()){
            return false ;
        }else {
            return orderData.get(position).isSelected();
        }
    }

    public List<TradeOrderBean> getOrderList(){
        return orderDatas;
    }

    public TradeOrderBean getSelectedOrder(){
        // Prefers the tracked selection; otherwise returns the first row flagged selected, or null
        // when none is.
        if(selectedTradeOrder != null){
            return selectedTradeOrder;
        }

        List<TradeOrderBean> orderData = getOrderList();
        if(CollectionUtils.isEmpty(orderData)){
            return selectedTradeOrder;
        }else {
            for (int i = 0; i < orderData.size(); i++) {
                if (orderData.get(i).isSelected()) {
                    return orderData.get(i);
                }
            }
        }
        return selectedTradeOrder ;
    }

    /**
     * 1 刷新, 2 加载更多
     * */
    public void onRefresh(int refreshType){
        // Type 1 reloads from page 1, and type 2 appends the page at the current page value; other
        // values do nothing. Load-more leaves the selection and spinner untouched.
        if(refreshType == 1){
            initData();
        }else if (refreshType == 2){
            getIModel().getOrderListData(getRequestParmas(), new HttpResponseListener<List<TradeOrderBean>>() {
                @Override
                public void onSuccess(List<TradeOrderBean> tradeOrderBeen) {
                    if(CollectionUtils.isEmpty(tradeOrderBeen)){
                        getIView().toast(StringUtils.getString(R.string.cashier_toast_no_more_data));
                    }else {
                        orderDatas.addAll(tradeOrderBeen);
                        // As in initData, page moves on only after a non-empty page, so retrying
                        // after no more data asks for the same start_index.
                        page = page + 1 ;
                    }
                    getIView().notifyDataSetChanged();
                    getIView().onRefreshComplete();
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    getIView().onRefreshComplete();
                }
            });
        }
    }


    public void printTicket(){
        // The model converts the selected order; a null print bean means nothing is printed and no
        // message is shown.
        TradeOrderBean selectedOrder = getSelectedOrder();
        CashierSaleBillSettlePrintBean settlePrintBean = getIModel().converSaleOrderSettlePrintBean(selectedOrder);
        if(settlePrintBean != null){
            IPrinter curPrinter= CashierPrinterManager.getInstance().getCurPrinter();
            if(curPrinter != null){
                CashierSaleSettlePrintTask cashierSaleSettlePrintTask = new CashierSaleSettlePrintTask();
                cashierSaleSettlePrintTask.setPrinter(curPrinter);
                cashierSaleSettlePrintTask.setData(settlePrintBean);
                // The print task runs on the long-running thread pool, off the calling thread.
                ThreadPoolManager.getLongRunThreadPool().execute(cashierSaleSettlePrintTask);
            }else {
                getIView().toast(getIView().getString(R.string.toast_text_cur_printer_not_open_or_exception));
            }
        }

    }

    /**
     * 清除数据
     * */
    public void reset(){
        // lastPosition is not reset here, so after reset a setSelected call with the old index
        // returns false until initData clears it.
        page = 1;
        orderDatas.clear();
        selectedTradeOrder = null ;
    }

    /**
     * 撤单
     * */
    public void cancelOrderAction(){
        // Without a selection no request is made.
        if(selectedTradeOrder != null){

            Map<String ,Object> params = new HashMap<>();
            params.put("object_key","bill_order_sale");
            params.put("bill_ids",selectedTradeOrder.getId());
            params.put("action_id","erp_revoke");
            JSONArray jsonArray = new JSONArray();
            jsonArray.add(selectedTradeOrder.getId());
            // The second put replaces the plain id under bill_ids, so the map handed to the model
            // holds a one-element JSON array.
            params.put("bill_ids",jsonArray);
            getIModel().cancelOrderRequest(params, new HttpResponseListener<CashierOrderActionResponseBean>() {
                @Override
                public void onSuccess(CashierOrderActionResponseBean orderPayResponseBean) {
                    // selectedTradeOrder is read again at reply time. The status is written only
                    // if the reply's bill_no matches the currently selected header, so a reply for
                    // a bill the user has moved away from changes nothing.
                    TradeOrderBean.TradeOrderHeader header = selectedTradeOrder != null ? selectedTradeOrder.getHeader() : null ;

                    if(orderPayResponseBean != null
                            && header != null
                            && header.getBill_no().equals(orderPayResponseBean.getBill_no())
                            ){
                        header.setBill_status(orderPayResponseBean.getBill_status());
                        header.setBill_status_name(orderPayResponseBean.getBill_status_name());
                        getIView().refreshSelectedOrderAttachInfo(selectedTradeOrder);
                    }
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    exception.printStackTrace();
                    getIView().toast(exception.getMessage());
                }
            });
        }
    }

    /**
     * 作废
     * */
    public void closeOrderAction(){
        if(selectedTradeOrder != null){
            Map<String ,Object> params = new HashMap<>();
            params.put("object_key","bill_order_sale");
            params.put("bill_ids",selectedTradeOrder.getId());
            // Same request shape as cancelOrderAction, differing only in the erp_cancellation
            // action id and the model call; the reply is matched by bill_no the same way.
            params.put("action_id","erp_cancellation");
            JSONArray jsonArray = new JSONArray();
            jsonArray.add(selectedTradeOrder.getId());
            params.put("bill_ids",jsonArray);
            getIModel().closeOrderRequest(params, new HttpResponseListener<CashierOrderActionResponseBean>() {
                @Override
                public void onSuccess(CashierOrderActionResponseBean orderPayResponseBean) {
                    TradeOrderBean.TradeOrderHeader header = selectedTradeOrder != null ? selectedTradeOrder.getHeader() : null ;

                    if(orderPayResponseBean != null
                            && header != null
                            && header.getBill_no().equals(orderPayResponseBean.getBill_no())
                            ){
                        header.setBill_status(orderPayResponseBean.getBill_status());
                        header.setBill_status_name(orderPayResponseBean.getBill_status_name());
                        getIView().refreshSelectedOrderAttachInfo(selectedTradeOrder);
                    }
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    exception.printStackTrace();
                    getIView().toast(exception.getMessage());
                }
            });
        }
    }
    /**
     * @param filterMemberId 会员Id
     * */
    public void setFilterMemberId(long filterMemberId) {
        // Only stored; no reload happens. The customer_id condition applies from the next list
        // request while the id is above zero.
        this.filterMemberId = filterMemberId;
    }
}
