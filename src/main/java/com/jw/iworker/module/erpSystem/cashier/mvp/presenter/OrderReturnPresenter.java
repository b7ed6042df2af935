/*
 * Drives a cashier screen for returning goods from an earlier sale order: it finds orders, loads
 * the lines that can be returned, tracks which lines are checked, checks the quantities, posts a
 * return bill and prints a ticket. initData or startSearch fills tradeResults; setSelected then
 * calls getConverOrderReturnDetail, which fills returnInfoMap and billPostHeader. The view reads
 * and toggles those rows, and postReturnOrderCheck and sendOrderReturnRequest later read them back
 * through getFilterSelectedReturnResults. All network results come back through
 * HttpResponseListener callbacks, which update the shared fields and then refresh the view.
 * initData must run first, because it creates returnInfoMap.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.CashierConstans;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReturnOrderConverDetailBean;
import com.jw.iworker.module.erpSystem.cashier.bean.OrderReturnGoodBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierOrderReturnPrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierOrderReturnPrintTask;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.OrderReturnContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderReturnPresenter extends BasePresenter<OrderReturnContrat.IOrderReturnView, ICashierOrderModel> {
    /**
     * Orders shown in the list: either the one passed in the intent or the accumulated pages of
     * search results.
     */
    private List<TradeOrderBean> tradeResults = new ArrayList<TradeOrderBean>();
    private String keywords;
    /**
     * Value sent as start_index on the next search. It is reset to 1 by startSearch and goes up by
     * one after each page that returns orders.
     */
    private int page;
    private String saler_id;
    /**
     * Return lines of the current order, keyed by row position. Every method here reads this same
     * map, so its keys must stay 0 to size-1.
     */
    private Map<Integer, OrderReturnGoodBean> returnInfoMap;
    private TradeOrderBean currentOrderBean;
    /**
     * Header of the last detail that had entries. getRequestParams copies customer, store, rule
     * and payment fields from it, and uses its object_data_key for each entry block.
     */
    private CashierReturnOrderConverDetailBean.CashierReturnOrderConverDetailHeaderBean billPostHeader;

    public OrderReturnPresenter(OrderReturnContrat.IOrderReturnView iView, ICashierOrderModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        // Created here and not at the field, so any other method called before initData would find
        // it null.
        returnInfoMap = new HashMap<>();
        Intent intent = V.getIntent();
        if (null != intent) {
            saler_id = intent.getStringExtra("intent_key_saler_id");
            // When an order arrives this way it becomes the only list item and is selected at
            // once, which starts loading its returnable lines.
            this.currentOrderBean = (TradeOrderBean) intent.getSerializableExtra("trade_order_info");
            if (null != currentOrderBean) {
                this.tradeResults.add(currentOrderBean);
                if (null != currentOrderBean) {
                    setSelected(0);
                }
            }
        }
    }

    /**
     * Builds the bill from the checked lines, posts it, and on success prints the ticket before
     * closing the screen. The loading dialog is shown with false as its second argument and stays
     * up until a callback hides it.
     */
    public void sendOrderReturnRequest() {
        List<OrderReturnGoodBean> returnProducts = getFilterSelectedReturnResults();
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_refund_order_commiting), false);
        Map<String, Object> params = getRequestParams(returnProducts);
        getIModel().postOrderReturnBill(params, new HttpResponseListener<TradeOrderBean>() {
            @Override
            public void onSuccess(TradeOrderBean tradeOrderBean) {
                printReturnTicket(tradeOrderBean);
                getIView().hideLoadDialog();
                getIView().toastLong(getIView().getString(R.string.toast_text_refund_order_submit_success));
                getIView().finish();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                // On failure the screen stays open, so the user can change the lines and submit
                // again.
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }

    /**
     * Prints only when the preference flag printer_is_start_flag is true. Otherwise the screen
     * closes at once. Both print callbacks hide the dialog and close the screen, whether printing
     * succeeded or failed.
     */
    public void printReturnTicket(TradeOrderBean tradeOrderBean) {
        boolean isStart = (boolean) PreferencesUtils.getPreferenceValue("printer_is_start_flag", false);
        if (!isStart) {
            getIView().finish();
            return;
        }
        IPrinter curPrinter = CashierPrinterManager.getInstance().getCurPrinter();
        if (null != curPrinter) {
            getIView().showLoadDialog(getIView().getString(R.string.loading_text_ticket_print), false);
            CashierOrderReturnPrintBean cashierOrderReturnPrintBean = getIModel().converOrderReturnPrintBean(tradeOrderBean);
            // When the model returns no print bean, no task is queued and the screen is not closed
            // from here.
            if (cashierOrderReturnPrintBean != null) {
                CashierOrderReturnPrintTask cashierOrderReturnPrintTask = new CashierOrderReturnPrintTask(cashierOrderReturnPrintBean, new CashierPrinterListener() {
                    @Override
                    public void onPrintFinish() {
                        getIView().hideLoadDialog();
                        getIView().finish();
                    }

                    @Override
                    public void onPrintFailure(String message) {
                        ToastUtils.showShort(getIView().getString(R.string.toast_tip_print_failure));
                        getIView().hideLoadDialog();
                        getIView().finish();
                    }

                });
                CashierPrinterManager.getInstance().print(cashierOrderReturnPrintTask);
            }
        }
    }

    public OrderReturnGoodBean getReturnInfoForMap(Integer productId) {
        OrderReturnGoodBean orderReturnGoodBean = returnInfoMap.get(productId);
        return orderReturnGoodBean;
    }

    /**
     * Returns the field itself, so changes made by callers to the checked state show up in every
     * later filter and request.
     */
    public Map<Integer, OrderReturnGoodBean> getReturnInfo() {
        return returnInfoMap;
    }

    public TradeOrderBean getCurrentOrderBean() {
        return currentOrderBean;
    }

    public boolean checkIsSelected(int position) {
        return true;
    }


    /**
     * Marks the order at the given position, makes it the current order and fetches its return
     * detail. Nothing happens when the list is empty, and a position outside the list makes
     * List.get throw.
     */
    public void setSelected(int position) {
        if (CollectionUtils.isNotEmpty(tradeResults)) {
            TradeOrderBean tradeOrderBean = tradeResults.get(position);
            tradeOrderBean.setSelected(true);
            this.currentOrderBean = tradeOrderBean;
            getConverOrderReturnDetail(tradeOrderBean.getId());
        }
    }

    /**
     * Produces two params: save_data, a JSON array string, and object_key. The array's first
     * element is the header block. It is followed by one block for each distinct structure value
     * among the checked lines. With no checked lines, only the header is sent.
     */
    public Map<String, Object> getRequestParams(List<OrderReturnGoodBean> returnProducts) {
        // Needs a current order. getCurrentOrderBean returns null after startSearch until a search
        // result is selected.
        long id = getCurrentOrderBean().getId();
        List<OrderReturnGoodBean> filterSelectedReturnProductInfo = getFilterSelectedReturnResults();
        Map<String, Object> params = new HashMap<>();
        JSONArray saveDataTemp = new JSONArray();
        JSONObject header = new JSONObject();
        header.put("object_data_key", "bill_return_sale_header");
        header.put("structure", "header");
        JSONObject headData = new JSONObject();
        headData.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        headData.put("bill_id", id);
        headData.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
        headData.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
        if (CashierConfigManager.getInstance().getSelectedSaler() != null) {
            headData.put("saler_id", CashierConfigManager.getInstance().getSelectedSaler().getId());
        }
        // Seconds since the epoch, from integer division of milliseconds: 5,999 ms gives 5.
        headData.put("bill_date", System.currentTimeMillis() / 1000);

        // Fields from the loaded detail are added only once a detail with entries has been
        // received. Before that the header carries only the company, bill, device, saler and date
        // fields.
        if (billPostHeader != null && billPostHeader.getData() != null) {
            headData.put("customer_id", billPostHeader.getData().getCustomer_id());
            headData.put("customer_name", billPostHeader.getData().getCustomer_name());
            // An empty store_id in the detail falls back to the store id from
            // CashierConfigManager.
            headData.put("store_id", TextUtils.isEmpty(billPostHeader.getData().getStore_id()) ? CashierConfigManager.getInstance().getStoreId() : billPostHeader.getData().getStore_id());
            headData.put("store_name", billPostHeader.getData().getStore_name());
            headData.put("source_bill_no", billPostHeader.getData().getSource_bill_no());
            headData.put("source_bill_id", billPostHeader.getData().getSource_bill_id());
            headData.put("source_rule_id", billPostHeader.getData().getSource_rule_id());
            headData.put("source_rule_key", billPostHeader.getData().getSource_rule_key());
            headData.put("sale_rule_id", billPostHeader.getData().getSale_rule_id());
            headData.put("sale_rule_name", billPostHeader.getData().getSale_rule_name());
            headData.put("sale_rule_content", billPostHeader.getData().getSale_rule_content());
            headData.put("discount_amt", billPostHeader.getData().getDiscount_amt());
            headData.put("discount_total_amt", billPostHeader.getData().getDiscount_total_amt());
            headData.put("source_object_key", billPostHeader.getData().getSource_object_key());
            headData.put("pay_type_name", billPostHeader.getData().getPay_type_name());
            headData.put("record_type_id", billPostHeader.getData().getRecord_type_id());
            headData.put("record_type_name", billPostHeader.getData().getRecord_type_name());

        }
        // Both a missing header and a null or empty code become "", so pay_type_code is always
        // present as a string.
        String payTypeCode = billPostHeader != null && billPostHeader.getData() != null ? billPostHeader.getData().getPay_type_code() : "";
        if (TextUtils.isEmpty(payTypeCode)) {
            payTypeCode = "";
        }
        headData.put("pay_type_code", payTypeCode);
        header.put("data", headData);
        saveDataTemp.add(header);
        // Groups the checked lines by their structure field. HashMap iteration does not keep
        // insertion order, so the order of the entry blocks in the array is not fixed.
        Map<String, List<OrderReturnGoodBean>> entryMap = new HashMap<>();
        for (OrderReturnGoodBean orderReturnGoodBean : filterSelectedReturnProductInfo) {
            String structure = orderReturnGoodBean.getStructure();
            if (!entryMap.containsKey(structure)) {
                entryMap.put(structure, new ArrayList<OrderReturnGoodBean>());
            }
            entryMap.get(structure).add(orderReturnGoodBean);
        }
        Set<Map.Entry<String, List<OrderReturnGoodBean>>> entries = entryMap.entrySet();
        for (Map.Entry<String, List<OrderReturnGoodBean>> entry : entries) {
            JSONObject entryItem = new JSONObject();
            // Every entry block is labelled "entry1", whatever structure value its group had.
            entryItem.put("structure", "entry1");
            List<OrderReturnGoodBean> returnGoods = entry.getValue();
            if (!CollectionUtils.isEmpty(returnGoods)) {
                entryItem.put("object_data_key", billPostHeader.getObject_data_key());
                JSONArray goods = new JSONArray();
                for (OrderReturnGoodBean returnGood : returnGoods) {
                    JSONObject good = new JSONObject();
                    double backQty = returnGood.getBack_qty();
                    double refundAmount = returnGood.getRefund_amount();
                    double price = returnGood.getPrice();
                    // Per-unit price sent to the server is the refund divided by the returned
                    // quantity. For example, refund 10 and back_qty 4 give 2.5, which is passed to
                    // getKeepDecimalNumStr with 2 as its digits argument.
                    double unitPrice = refundAmount / backQty;
                    try {
                        String priceStr = ErpNumberHelper.getKeepDecimalNumStr(unitPrice, 2);
                        good.put("price", priceStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        good.put("price", price);
                    }
                    good.put("amount", refundAmount);
                    good.put("qty", backQty);
                    good.put("sku_id", returnGood.getSku_id());
                    good.put("sku_no", returnGood.getSku_no());
                    good.put("sku_name", returnGood.getSku_name());
                    good.put("note", returnGood.getNote());
                    good.put("unit", returnGood.getUnit());
                    good.put("unit_decimal", returnGood.getUnit_decimal());
                    good.put("sku_code", returnGood.getSku_code());
                    good.put("sku_pic", returnGood.getSku_pic());
                    good.put("company_id", returnGood.getCompany_id());
                    good.put("description", returnGood.getDescription());
                    good.put("is_free", returnGood.getIs_free());
                    good.put("source_bill_id", returnGood.getSource_bill_id());
                    good.put("source_entry_id", returnGood.getSource_entry_id());
                    good.put("source_object_key", returnGood.getSource_object_key());
                    good.put("source_object_name", returnGood.getSource_object_name());
                    good.put("is_weighing", returnGood.is_weighing() ? 1 : 0);
                    // A positive stock_id on the line is used as is. Otherwise the store's default
                    // stock is used, but only when that id is non-empty. If neither applies, the
                    // line is sent with no stock fields.
                    if (returnGood.getStock_id() > 0) {
                        good.put("stock_id", returnGood.getStock_id());
                        good.put("stock_name", returnGood.getStock_name());
                    } else {
                        StoreBaseInfoBean.StoreInfoBean storeInfo = CashierConfigManager.getInstance().getStoreBaseInfoBean().getStore_info();
                        if (!TextUtils.isEmpty(storeInfo.getDefault_stock_id())) {
                            good.put("stock_id", storeInfo.getDefault_stock_id());
                            good.put("stock_name", storeInfo.getDefault_stock_name());
                        }
                    }
                    goods.add(good);
                }
                entryItem.put("data", goods);
            }
            saveDataTemp.add(entryItem);
        }

        params.put("save_data", saveDataTemp.toJSONString());
        params.put("object_key", "bill_return_sale");
        return params;
    }

    /**
     * 获取选中的退货信息
     */
    public List<OrderReturnGoodBean> getFilterSelectedReturnResults() {
        // Keeps only the lines whose checked flag is set, in the map's iteration order. The
        // returned list is new, but the beans in it are the ones held in returnInfoMap.
        List<OrderReturnGoodBean> filterResult = new ArrayList<>();
        Map<Integer, OrderReturnGoodBean> returnInfo = getReturnInfo();
        Set<Map.Entry<Integer, OrderReturnGoodBean>> entrySet = returnInfo.entrySet();
        for (Map.Entry<Integer, OrderReturnGoodBean> entry : entrySet) {
            OrderReturnGoodBean returnBean = entry.getValue();
            if (returnBean.isChecked()) {
                filterResult.add(returnBean);
            }
        }
        return filterResult;
    }

    /**
     * Starts a fresh search: it empties the list and clears the current order, and refreshes the
     * view before the request so old rows disappear. Paging then restarts at 1.
     */
    public void startSearch(String keywords) {
        tradeResults.clear();
        currentOrderBean = null;
        getIView().notifyDataSetChanged();
        this.keywords = keywords;
        page = 1;
        searchListData();
    }

    /**
     * Requests one page of 25 sale orders and filters by bill_no only when keywords are non-empty.
     * After a successful response keywords is set to "", so a request made without startSearch is
     * not filtered by keyword.
     */
    private void searchListData() {
        getIView().showLoadDialog("搜索单据中...");
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keyword", keywords);
            params.put("filter", "bill_no");
        }
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("page_size", 25);
        params.put("start_index", page);
        params.put("object_key", "bill_order_sale");
        getIModel().getOrderListData(params, new HttpResponseListener<List<TradeOrderBean>>() {
            @Override
            public void onSuccess(List<TradeOrderBean> tradeOrderBeen) {
                if (CollectionUtils.isNotEmpty(tradeOrderBeen)) {
                    tradeResults.addAll(tradeOrderBeen);
                    // Selecting the first result starts the detail request, and that request hides
                    // the loading dialog. That is why the dialog is hidden directly only in the
                    // empty-result branch.
                    setSelected(0);
                    page++;
                } else {
                    ToastUtils.showShort("没有找到相应的单据");
                    getIView().hideLoadDialog();
                }
                getIView().notifyDataSetChanged();
                keywords = "";
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().setLoadProgressLayout(false);
                getIView().hideLoadDialog();
                getIView().toast(exception.getMessage());
            }
        });
    }

    /**
     * Replaces the returnable lines with those of the given bill. The map is cleared before it is
     * refilled, so row positions restart at 0. The view is refreshed even when the bill has no
     * entries.
     */
    public void getConverOrderReturnDetail(long billId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bill_id", billId);
        getIView().setLoadProgressLayout(true);
        getIView().showLoadDialog("读取单据详情中...");
        getIModel().getConverOrderReturnDetail(params, new HttpResponseListener<CashierReturnOrderConverDetailBean>() {
            @Override
            public void onSuccess(CashierReturnOrderConverDetailBean converDetailBean) {
                returnInfoMap.clear();
                if (null != converDetailBean && CollectionUtils.isNotEmpty(converDetailBean.getEntrys())) {
                    // The header is replaced only when entries exist. A response with no entries
                    // keeps the previous header but leaves the map empty.
                    billPostHeader = converDetailBean.getHeader();
                    List<CashierReturnOrderConverDetailBean.CashierReturnOrderConverDetailEntryBean> entrys = converDetailBean.getEntrys();
                    for (CashierReturnOrderConverDetailBean.CashierReturnOrderConverDetailEntryBean entry : entrys) {
                        if (CollectionUtils.isNotEmpty(entry.getData())) {
                            for (int i = 0; i < entry.getData().size(); i++) {
                                OrderReturnGoodBean orderReturnGoodBean = entry.getData().get(i);
                                if (!CashierConstans.SATAUS_OPEN_STR.equals(orderReturnGoodBean.getIs_free())) {
                                    // The key is the line's row position: lines of all entries
                                    // are counted in order. Lines whose is_free equals
                                    // SATAUS_OPEN_STR are left out and take no position.
                                    returnInfoMap.put(returnInfoMap.size(), entry.getData().get(i));
                                }
                            }
                        }
                    }
                } else {
                    getIView().toast("找不到该单据");
                }
                // Called on both branches, so the view may receive null here.
                getIView().refreshActionView(converDetailBean);
                getIView().notifyDataSetChanged();
                getIView().hideLoadDialog();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                ToastUtils.showShort(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });
    }

    public List getTransResultList() {
        return tradeResults;
    }

    /**
     * Changes only the row whose key equals position. A position outside 0 to size-1 changes
     * nothing. The view is not refreshed here.
     */
    public void setReturnGoodIsSelected(int position, boolean isChecked) {
        Map<Integer, OrderReturnGoodBean> returnInfos = getReturnInfo();
        // Keys run from 0 to size-1, one per row.
        for (int i = 0; i < returnInfos.size(); i++) {
            OrderReturnGoodBean returnBean = returnInfos.get(i);
            if (i == position) {
                returnBean.setChecked(isChecked);
            }
        }
    }

    /**
     * 提交退货单信息校验
     */
    public boolean postReturnOrderCheck() {
        List<OrderReturnGoodBean> filterSelectedResults = getFilterSelectedReturnResults();
        if (CollectionUtils.isNotEmpty(filterSelectedResults)) {
            for (OrderReturnGoodBean returnBean : filterSelectedResults) {
                if (returnBean.isChecked()) {
                    String skuName = returnBean.getSku_name();
                    double qty = returnBean.getQty();
                    double amount = returnBean.getAmount();
                    double backQty = returnBean.getBack_qty();
                    double refundAmount = returnBean.getRefund_amount();
                    if (backQty > qty) {
                        getIView().toast("商品: " + skuName + " 退货总数量不能大于 " + qty);
                        return false;
                    }
                }
            }
            return true;
        } else {
            getIView().toast("请至少选择一项退货产品");
            return false;
        }
    }

    /**
     * 设置退货产品全部选中状态
     */
    public void setAllSelectedStatus(boolean isChecked) {
        Map<Integer, OrderReturnGoodBean> returnInfos = getReturnInfo();
        if (returnInfos != null && returnInfos.size() > 0) {
            Set<Map.Entry<Integer, OrderReturnGoodBean>> returnGoodBeanEntrySet = returnInfos.entrySet();
            for (Map.Entry<Integer, OrderReturnGoodBean> returnGoodBeanEntry : returnGoodBeanEntrySet) {
                OrderReturnGoodBean value = returnGoodBeanEntry.getValue();
                value.setChecked(isChecked);
            }
            getIView().notifyDataSetChanged();
        }
    }
}
