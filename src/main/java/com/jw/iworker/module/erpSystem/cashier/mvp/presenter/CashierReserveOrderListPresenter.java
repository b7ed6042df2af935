/*
 * Drives a paged list of pre-sale orders for the cashier. initData, which searchReserveOrder and
 * onRefresh(1) also reach, reloads page one, and each non-empty first load selects row 0.
 * onRefresh(2) appends the next page. setSelected flips the isSelected flags on the shared
 * orderDatas list, records the row in selectedTradeOrder and fetches its detail, which
 * getOrderDetail writes back into that same list object. The filters and page counter are fields
 * read by getRequestParmas at request time, so a new member filter or keyword only applies on the
 * next load. cancelledOrder and printReserveOrder act on whichever order is selected at the time.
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
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierPreSalePrintBillBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierPreSalePrintTask;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierReserveOrderListContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierReserveOrderModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 预售单列表
 */
public class CashierReserveOrderListPresenter extends BasePresenter<CashierReserveOrderListContrat
        .ICashierReserveOrderListView, ICashierReserveOrderModel> {
    /**
     * Rows shown by the view; getOrderList hands out this same list, which is created once and
     * afterwards only cleared and refilled, never replaced.
     */
    private List<CashierReserveOrderBean> orderDatas;

    private CashierReserveOrderBean selectedTradeOrder;
    /**
     * Index of the selected row, -1 for none; setSelected compares against it to ignore a repeated
     * selection, so it is reset to -1 whenever the list is cleared.
     */
    private int lastPosition = -1;
    /**
     * Next page to request, sent as start_index and advanced by one after each non-empty page, so
     * after two loaded pages it is 3.
     */
    private int page = 1;
    /**
     * Customer filter; only values above 0 add a customer_id condition to the query.
     */
    private long filterMemberId;
    /**
     * Bill number keyword; null or empty adds no condition.
     */
    private String keywords;


    public CashierReserveOrderListPresenter(CashierReserveOrderListContrat.ICashierReserveOrderListView iView, ICashierReserveOrderModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        // Always restarts from page one. Because page was just set to 1, the page == 1 test below
        // always holds, so an existing list is always cleared along with the selection.
        page = 1;
        if (orderDatas == null) {
            orderDatas = new ArrayList<>();
        } else if (page == 1) {
            orderDatas.clear();
            lastPosition = -1;
            selectedTradeOrder = null;
        }

        getIView().setLoadProgressLayout(true);
        // Requested with page 1 and the current filters. The progress shown above is hidden by
        // setSelected(0) on a non-empty result, or directly on the empty and failure paths.
        getIModel().getReserveOrderList(getRequestParmas(), new HttpResponseListener<List<CashierReserveOrderBean>>() {
            @Override
            public void onSuccess(List<CashierReserveOrderBean> tradeOrderBeens) {
                if (CollectionUtils.isNotEmpty(tradeOrderBeens)) {
                    orderDatas.addAll(tradeOrderBeens);
                    // Selects and loads the detail of the first row; after a reload this is not
                    // ignored as a repeat, because lastPosition was reset to -1.
                    setSelected(0);
                    // The next load-more request asks for page 2.
                    page += 1;
                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.cashier_toast_no_find_bill));
                    getIView().setLoadProgressLayout(false);
                }

                getIView().notifyDataSetChanged();
                // The search keyword stays in effect for later load-more requests until the next
                // search replaces it.
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getDetailMessage());
                getIView().setLoadProgressLayout(false);
                getIView().onRefreshComplete();
            }
        });
    }

    public void getOrderDetail(final CashierReserveOrderBean tradeOrderBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("data_id", tradeOrderBean.getId());
        getIView().setLoadProgressLayout(true);
        getIModel().getReserveOrderDetail(params, new HttpResponseListener<CashierReserveOrderBean>() {
            @Override
            public void onSuccess(CashierReserveOrderBean tradeOrder) {
                // Merges the detail into the bean passed in, which is the object held in
                // orderDatas, so the list row and the selection see the new header and entries
                // without the element being replaced.
                tradeOrderBean.setHeader(tradeOrder.getHeader());
                tradeOrderBean.setEntrys(tradeOrder.getEntrys());
                // orderId and bill_no are copied only when a header came back; otherwise the row
                // keeps its old values.
                if (tradeOrder.getHeader() != null){
                    tradeOrderBean.setOrderId(tradeOrder.getHeader().getId());
                    tradeOrderBean.setBill_no(tradeOrder.getHeader().getBill_no());
                }
                List<TradeOrderBean.TradeOrderEntryGoodBean> entrys = tradeOrder.getCombinEntrys();
                tradeOrderBean.setCombinEntrys(entrys);
                // Status is marked by the model only after header and entries are in place; then
                // the view redraws the attached info and the list.
                getIModel().markResevreStatus(tradeOrderBean);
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
     * Action 1 reloads from page one, action 2 appends the next page using the current page
     * counter and filters, and any other value does nothing.
     */
    public void onRefresh(int action) {
        if (action == 1) {
            initData();
        } else if (action == 2) {
            getIModel().getReserveOrderList(getRequestParmas(), new HttpResponseListener<List<CashierReserveOrderBean>>() {

                @Override
                public void onSuccess(List<CashierReserveOrderBean> tradeOrderBeen) {

                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    if (CollectionUtils.isEmpty(tradeOrderBeen)) {
                        getIView().toast(StringUtils.getString(R.string.cashier_toast_no_more_data));
                    } else {
                        orderDatas.addAll(tradeOrderBeen);
                        page += 1;
                    }

                    getIView().notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpResponseException exception) {
                    getIView().toast(exception.getDetailMessage());
                    getIView().onRefreshComplete();
                }
            });
        }
    }

    public CashierReserveOrderBean getSelectedOrder() {
        return selectedTradeOrder;
    }

    public List<CashierReserveOrderBean> getOrderList() {
        return orderDatas;
    }

    /**
     * 搜索预售单
     *
     * @param keywords
     */
    public void searchReserveOrder(String keywords) {
        // Stored before the reload so getRequestParmas adds the bill_no like condition; an empty
        // string removes it.
        this.keywords = keywords;
        initData();
    }

    public void cancelledOrder() {
        // Without a selected order no request is sent.
        if (selectedTradeOrder != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("object_key", "bill_order_presale");
            params.put("bill_ids", selectedTradeOrder.getId());
            params.put("action_id", "erp_cancellation");


            // This second put under bill_ids replaces the plain id above, so the request carries a
            // JSON array holding the one id.
            JSONArray billIds = new JSONArray();
            billIds.add(selectedTradeOrder.getId());
            params.put("bill_ids", billIds);
            // Sent through the CashierOrderModel singleton rather than this presenter's own model.
            CashierOrderModel.getInstance().closeOrderRequest(params, new HttpResponseListener<CashierOrderActionResponseBean>() {

                @Override
                public void onSuccess(CashierOrderActionResponseBean orderPayResponseBean) {
                    // Reads the selection as it is when the response arrives; the bill_no
                    // comparison keeps the returned status from being written onto a different
                    // order.
                    final TradeOrderBean.TradeOrderHeader header = selectedTradeOrder.getHeader();
                    if (orderPayResponseBean != null && header != null && header.getBill_no().equals(orderPayResponseBean.getBill_no())) {
                        header.setBill_status(orderPayResponseBean.getBill_status());//已作废状态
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

    public void printReserveOrder() {
        TradeOrderBean tradeOrderBean = getSelectedOrder();
        // Converts the selected order, which is null when nothing is selected; when no print bean
        // results, nothing happens.
        CashierPreSalePrintBillBean billBean = CashierOrderModel.getInstance().converPreSaleOrderSettlePrintBean(tradeOrderBean);

        if (billBean != null) {
            IPrinter printer = CashierPrinterManager.getInstance().getCurPrinter();
            if (printer == null) {
                getIView().toast(getIView().getString(R.string.toast_text_cur_printer_not_open_or_exception));
            } else {
                CashierPreSalePrintTask task = new CashierPreSalePrintTask();
                task.setPrinter(printer);
                task.setData(billBean);
                // The print task runs on the long-running thread pool rather than on the calling
                // thread.
                ThreadPoolManager.getLongRunThreadPool().execute(task);
            }
        }
    }

    /**
     * 选中项，并刷新相关数据
     *
     * @param position
     * @return true: 规则允许切换状态，否者，false;
     */
    public boolean setSelected(int position) {
        // Progress is hidden on every call, including the early return; getOrderDetail below shows
        // it again while the detail loads.
        getIView().setLoadProgressLayout(false);
        if (lastPosition == position) {
            return false;
        }

        // Recorded before the range check, so an out-of-range position is remembered and still
        // returns true without changing the selection.
        lastPosition = position;

        List<CashierReserveOrderBean> orderData = getOrderList();
        if (!CollectionUtils.isEmpty(orderData) && position < orderData.size()) {
            // Every flag is cleared before one is set, so at most one row is marked selected.
            for (int i = 0; i < orderData.size(); i++) {
                if (orderData.get(i).isSelected()) {
                    orderData.get(i).setSelected(false);
                }
            }
            CashierReserveOrderBean tradeOrderBean = orderData.get(lastPosition);
            tradeOrderBean.setSelected(true);
            selectedTradeOrder = tradeOrderBean;
            getIView().refreshSelectedOrderAttachInfo(selectedTradeOrder);
            getIView().notifyDataSetChanged();

            getOrderDetail(tradeOrderBean);
        }
        return true;
    }

    /**
     * Builds the list query. other_params is a JSON string of conditions, each with value, filed
     * and where. For example, with no member filter and keyword "PS" it holds two conditions:
     * store_id eq the configured store, and bill_no like "PS".
     */
    private Map<String, Object> getRequestParmas() {
        HashMap<String, Object> params = new HashMap<>();
        JSONArray otherParams = new JSONArray();
        String storeId = CashierConfigManager.getInstance().getStoreId();
        JSONObject obj = new JSONObject();
        obj.put("value", storeId);
        obj.put("filed", "store_id");
        obj.put("where", "eq");
        otherParams.add(obj);

        if (filterMemberId > 0) {
            JSONObject statusParam = new JSONObject();
            statusParam.put("value", filterMemberId);
            statusParam.put("filed", "customer_id");
            statusParam.put("where", "eq");
            otherParams.add(statusParam);
        }

        if (!TextUtils.isEmpty(keywords)) {
            JSONObject keywordsParam = new JSONObject();
            keywordsParam.put("value", keywords);
            keywordsParam.put("filed", "bill_no");
            keywordsParam.put("where", "like");
            otherParams.add(keywordsParam);
        }

        params.put("other_params", otherParams.toJSONString());
        // Company id comes from preferences, defaulting to 0 when unset.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));

        params.put("page_size", 25);
        // start_index carries the page number itself (1, 2, 3...), with 25 rows per page.
        params.put("start_index", page);
        params.put("object_key", "bill_order_presale");

        return params;
    }

    /**
     * Returns false for an empty list or a position at or beyond its end.
     */
    public boolean checkIsSelected(int position) {
        boolean isSelected = false;
        List<CashierReserveOrderBean> orderData = getOrderList();
        if (!CollectionUtils.isEmpty(orderData) && position < orderData.size()) {
            isSelected = orderData.get(position).isSelected();
        }

        return isSelected;
    }

    /**
     * Only stored; it applies from the next initData or onRefresh call.
     */
    public void setFilterMemberId(long filterMemberId) {
        this.filterMemberId = filterMemberId;
    }

}
