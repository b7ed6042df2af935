/*
 * Shared settlement logic for cashier presenters. It builds the header and entry JSON for posting
 * a sale or reserve order from the current cart and store configuration, adds payment
 * configuration and device fields to payment requests, checks whether scan-code payment is
 * configured, and prints the receipt after settlement. Subclasses fill cartBean, tempBillBean,
 * isReserveOrdrFlag and the payment fields, and implement the two post methods that postOrderInfo
 * chooses between. Printing ends the view directly when the printer is off or no print task can be
 * built; otherwise cashierPrinterListener ends it when the printer reports finish or failure.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.base.baseInterface.ILoadViewInterface;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierMemberBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrinterManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierPreSalePrintBillBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSaleBillSettlePrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierBasePrintTask;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierPreSalePrintTask;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printTask.CashierSaleSettlePrintTask;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.CashierOrderModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierOrderModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmList;

public abstract class SettleBasePresenter<V extends ILoadViewInterface> extends BasePresenter<V, ICashierOrderModel> {
    /**
     * Cart being settled; getPostOrderReqHeaderParams and getPostOrderReqEntrysParams dereference
     * it without a null check, so it must be set before either is called.
     */
    protected CartBean cartBean;
    /**
     * Bill that printTicket reads: its header's object_key picks the print layout and its
     * pay_type_code decides whether a member balance is printed.
     */
    protected TradeOrderBean tempBillBean;
    /**
     * When true, postOrderInfo posts a reserve order and each non-free entry is priced by its
     * deposit instead of its sale price.
     */
    protected boolean isReserveOrdrFlag;
    protected CashierMemberBean currentMember;
    protected String curPayType;
    protected int actionPayType;

    public SettleBasePresenter(V iView, ICashierOrderModel iModel) {
        super(iView, iModel);
    }

    public String getCurPayType() {
        return curPayType;
    }

    public CashierMemberBean getCurrentMember() {
        return currentMember;
    }


    public TradeOrderBean getTempBillBean() {
        return tempBillBean;
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    protected void postOrderInfo(){
        if(isReserveOrdrFlag){
            postReserveOrderInfo();
        }else {
            postSaleOrderInfo();
        }
    }

    protected abstract void postReserveOrderInfo();

    protected abstract void postSaleOrderInfo();

    /**
     * Mutates payParmas in place. The pay_key, pay_secret and pay_pattern fields are added only
     * when the store has a config for payType, while device_no and device_info are added in every
     * case, so an unconfigured pay type still yields the device fields.
     */
    protected void fillPayParams(String payType,JSONObject payParmas){
        StoreBaseInfoBean.StoreItemPayConfig cashPayConfig = CashierConfigManager.getInstance().getPayConfig(payType);
        if(cashPayConfig!=null){
            payParmas.put("pay_key",cashPayConfig.getPay_key());
            payParmas.put("pay_secret",cashPayConfig.getPay_secret());
            payParmas.put("pay_pattern",cashPayConfig.getPay_pattern());
        }
        payParmas.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
        payParmas.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
    }


    public boolean isReserveOrdrFlag() {
        return isReserveOrdrFlag;
    }

    /**
     * Returns true only when a pay config exists for the mapped type: 1000008 looks up the ALIPAY
     * config, 1000009 the WEIXIN one, and any other code leaves the config null and returns false.
     * The parameter shadows the actionPayType field, which is not read here.
     */
    public boolean checkCurPayTypeIsOpenScanCodePay(int actionPayType){
        StoreBaseInfoBean.StoreItemPayConfig cashPayConfig = null;
        if(actionPayType==1000008){
            cashPayConfig = CashierConfigManager.getInstance().getPayConfig(ErpCommonEnum.PayType.ALIPAY.getType());
        }else if(actionPayType==1000009){
            cashPayConfig = CashierConfigManager.getInstance().getPayConfig(ErpCommonEnum.PayType.WEIXIN.getType());
        }
        if(cashPayConfig!=null){
            return true;
        }
        return false;
    }
    public TradeOrderBean getTempBill() {
        return tempBillBean;
    }

    public void setCurPayType(String curPayType) {
        this.curPayType = curPayType;
    }

    public int getActionPayType() {
        return actionPayType;
    }

    /**
     * The balance string is only printed when the bill's pay_type_code equals the MEMBERCARD type
     * ignoring case. The loading dialog shown below is closed either by cashierPrinterListener or
     * by the fallback at the end of this method.
     */
    public void printTicket(String balance) {
        boolean isStart = CashierConfigManager.getInstance().isStartPrinter();
        if (!isStart) {
            //不启动直接返回,则什么状态该什么状态
            getIView().finish();
            return;
        }
        getIView().showLoadDialog(getIView().getString(R.string.loading_text_ticket_print),false);
        TradeOrderBean tempBill = getTempBill();
        CashierBasePrintTask basePrintTask = null;
        // A null bill or header builds no task, so the fallback below closes the dialog and the
        // view.
        if (tempBill != null && tempBill.getHeader() != null) {
            TradeOrderBean.TradeOrderHeader header = tempBill.getHeader();
            String objectKey = header.getObject_key();
            // A pre-sale object_key gets a pre-sale print task and a sale object_key a sale settle
            // task; any other key leaves basePrintTask null.
            if (ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(objectKey)) {
                CashierPreSalePrintBillBean cashierPreSalePrintBillBean = CashierOrderModel.getInstance().converPreSaleOrderSettlePrintBean(tempBillBean);
                if (cashierPreSalePrintBillBean != null) {
                    if(ErpCommonEnum.PayType.MEMBERCARD.getType().equalsIgnoreCase(tempBillBean.getHeader().getPay_type_code())){
                        cashierPreSalePrintBillBean.setMemberPayType(true);
                        cashierPreSalePrintBillBean.setMemberBlance(balance);
                    }
                    basePrintTask = new CashierPreSalePrintTask(cashierPreSalePrintBillBean, cashierPrinterListener);
                }
            } else if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(objectKey)) {
                CashierSaleBillSettlePrintBean cashierSaleBillSettlePrintBean = CashierOrderModel.getInstance().converSaleOrderSettlePrintBean(tempBillBean);
                if(cashierSaleBillSettlePrintBean != null && ErpCommonEnum.PayType.MEMBERCARD.getType().equalsIgnoreCase(tempBillBean.getHeader().getPay_type_code())){
                    cashierSaleBillSettlePrintBean.setMemberPayType(true);
                    cashierSaleBillSettlePrintBean.setMemberBlance(balance);
                }
                if (cashierSaleBillSettlePrintBean != null) {
                    basePrintTask = new CashierSaleSettlePrintTask(cashierSaleBillSettlePrintBean, cashierPrinterListener);
                }
            }
            if (basePrintTask != null) {
                CashierPrinterManager.getInstance().print(basePrintTask);
            }
        }
        // Covers a null bill, an unknown object_key and a failed conversion, so the dialog does
        // not stay open waiting for a print callback that will never come.
        if (basePrintTask == null) {
            getIView().hideLoadDialog();
            getIView().finish();
        }
    }


    /**
     * company_id falls back to 0 when the preference is not stored, and paid_in_amount always
     * starts as "0".
     */
    protected JSONObject getPostOrderReqHeaderParams(ErpCommonEnum.BillType billType) {
        JSONObject headerData = new JSONObject();
        headerData.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        headerData.put("bill_date", DateUtils.format(DateUtils.getDoubleDateToStringYMD(0), "yyyy\u5e74M\u6708d\u65e5")/1000);
        headerData.put("note", "");
        headerData.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
        headerData.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
        headerData.put("is_pos", 1);
        headerData.put("store_id", CashierConfigManager.getInstance().getStoreId());
        headerData.put("store_name", CashierConfigManager.getInstance().getStoreName());
        headerData.put("paid_in_amount", "0");
        // Salesperson fields are added only when one is selected in the config.
        if (CashierConfigManager.getInstance().getSelectedSaler() != null) {
            headerData.put("saler_id", CashierConfigManager.getInstance().getSelectedSaler().getId());
            headerData.put("saler_name", CashierConfigManager.getInstance().getSelectedSaler().getName());
        }
        //如果有规则，则设置规则的相关参数
        if (!TextUtils.isEmpty(cartBean.getSale_rule_id())) {
            headerData.put("sale_rule_id", cartBean.getSale_rule_id());
            headerData.put("sale_rule_name", cartBean.getSale_rule_name());
            headerData.put("sale_rule_content", cartBean.getSale_rule_content());
            headerData.put("discount_total_amt", cartBean.getDiscount_total_amt());
            headerData.put("discount_amt", cartBean.getDiscount_amt());
        }
        // For a pre-sale bill the deposit replaces any rule discount set above: with a cart
        // deposit total of 30, deposit_amt and discount_total_amt both become 30 and discount_amt
        // becomes 0.
        if (ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(billType.getObject_key())) {
            double depositTotal = getIModel().calculateDepositTotalForCart(cartBean);
            headerData.put("deposit_amt", depositTotal);
            headerData.remove("discount_total_amt");
            headerData.remove("discount_amt");
            headerData.put("discount_total_amt", depositTotal);
            headerData.put("discount_amt", 0);
        }
        if (ErpCommonEnum.BillType.PRE_SALE_BILL.getObject_key().equals(billType.getObject_key())) {
            double depositTotal = getIModel().calculateDepositTotalForCart(cartBean);
            headerData.put("deposit_amt", depositTotal);
            headerData.remove("discount_total_amt");
            headerData.remove("discount_amt");
            headerData.put("discount_total_amt", depositTotal);
            headerData.put("discount_amt", 0);
        }
        StoreBaseInfoBean.StorePayConfig storePayInfo = CashierConfigManager.getInstance().getStorePayInfo();
        // Record type fields are only sent for sale bills when store pay info is loaded; a null
        // record type name is sent as an empty string.
        if (ErpCommonEnum.BillType.SALE_BILL.getObject_key().equals(billType.getObject_key())&&storePayInfo!=null) {
            //入账类型
            headerData.put("record_type_id", storePayInfo.getRecord_type_id() );
            headerData.put("record_type_name", storePayInfo.getRecord_type_name() != null ? storePayInfo.getRecord_type_name() : "");
        }
        return headerData;
    }

    /**
     * Builds one JSON entry per cart product, in cart order; an empty cart gives an empty array.
     */
    protected JSONArray getPostOrderReqEntrysParams() {
        JSONArray entrysData = new JSONArray();
        RealmList<CartProductBean> products = cartBean.getProducts();
        for (int i = 0; i < products.size(); i++) {
            CartProductBean cartProductBean = products.get(i);
            JSONObject good = new JSONObject();
            // Weighing products send their weight as the quantity, all others their count.
            good.put("qty", cartProductBean.isWeighingProduct() ? cartProductBean.getWeight() : cartProductBean.getNum());
            good.put("sku_id", cartProductBean.getProduct_id());
            // Price and amount depend on the order kind: a reserve order sends product_desposit
            // and getDespositTotal for a paid item, but the normal price and total for a free
            // item; a sale order always sends price and total.
            good.put("price", isReserveOrdrFlag() ? (cartProductBean.isFree() ? cartProductBean.getPrice() : cartProductBean.getProduct_desposit()) : cartProductBean.getPrice());
            good.put("amount", isReserveOrdrFlag() ? (cartProductBean.isFree() ? cartProductBean.getTotal() : cartProductBean.getDespositTotal()) : cartProductBean.getTotal());
            good.put("note", "");
            good.put("is_weighing", cartProductBean.isWeighingProduct() ? 1 : 0);
            good.put("is_free", cartProductBean.isFree() ? 1 : 0);
            good.put("description", !TextUtils.isEmpty(cartProductBean.getDescription()) ? cartProductBean.getDescription() : "");
            // Cost is only sent for sale orders. Weighing products get unit_cost 0 and so cost_amt
            // 0; otherwise cost_amt is unit cost times count, e.g. 2.5 × 4 = 10.
            if (!isReserveOrdrFlag()) {
                double unitCost = cartProductBean.getUnit_cost();
                if(cartProductBean.isWeighingProduct()){
                    unitCost = 0;
                }
                good.put("unit_cost", unitCost);
                good.put("cost_amt", unitCost * cartProductBean.getNum());
            }
            // Stock fields are attached only when the store has a non-empty default_stock_id; the
            // store info is re-read for each product.
            StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();
            if(storeBaseInfoBean!=null&&storeBaseInfoBean.getStore_info()!=null
                    &&!TextUtils.isEmpty(storeBaseInfoBean.getStore_info().getDefault_stock_id())){
                good.put("stock_id", storeBaseInfoBean.getStore_info().getDefault_stock_id());
                good.put("stock_name", storeBaseInfoBean.getStore_info().getDefault_stock_name());
            }
            entrysData.add(good);
        }
        return entrysData;
    }

    /**
     * Both printer outcomes hide the dialog and finish the view; a failure first shows a short
     * toast, so the settlement flow ends whether or not the ticket printed.
     */
    CashierPrinterListener cashierPrinterListener = new CashierPrinterListener() {
        @Override
        public void onPrintFinish() {

            getIView().hideLoadDialog();
            getIView().finish();
        }

        @Override
        public void onPrintFailure(String msg) {
            ToastUtils.showShortMainThread(getIView().getString(R.string.toast_tip_print_failure));
            getIView().hideLoadDialog();
            getIView().finish();
        }
    };
}
