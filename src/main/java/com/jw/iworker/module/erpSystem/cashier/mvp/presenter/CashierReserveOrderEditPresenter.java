/*
 * Drives a screen that turns a reserved (deposit-paid) order into a sales bill for pickup.
 * initData reads the bill id from the view's intent, loads the order detail, builds one editable
 * action row per reserved good, then fetches each good's latest price and stores it on the
 * matching rows. The view reads and edits those rows through getOperateGoods and
 * setGoodIsSelected, and postSalesBill validates them before posting a sales bill whose header
 * carries the deposit to apply. All of these steps share the loaded order bean and the
 * position-keyed row map, so submission only makes sense after the detail load has succeeded.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierGoodPriceBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReserveConverOrderBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CashierReseverGoodActionBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ReserveConverGoodBean;
import com.jw.iworker.module.erpSystem.cashier.bean.StoreBaseInfoBean;
import com.jw.iworker.module.erpSystem.cashier.bean.TradeOrderBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.CashierReserveOrderEditContrat;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.interfaces.ICashierReserveOrderModel;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PreferencesUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashierReserveOrderEditPresenter extends BasePresenter<CashierReserveOrderEditContrat.CashierReserveOrderEditView,ICashierReserveOrderModel>  {

    /**
     * Order detail from the last successful load; null until then, and both the header fields and
     * the deposit calculation read from it.
     */
    private CashierReserveConverOrderBean converResevreOrderBean;

    /**
     * Goods of the first entry block only, kept in server order so list positions match the keys
     * in operateGoods.
     */
    private List<ReserveConverGoodBean> cashierReserveConverGoodList;

    /**
     * Keys run 0..n-1 in the same order as cashierReserveConverGoodList; setGoodIsSelected depends
     * on that contiguous numbering to find a row.
     */
    private Map<Integer,CashierReseverGoodActionBean> operateGoods = new HashMap<>(); // All Operate Good List

    /**
     * Bill id taken from the intent and sent as "bill_id" when loading the detail.
     */
    private String billId;

    public CashierReserveOrderEditPresenter(CashierReserveOrderEditContrat.CashierReserveOrderEditView iView, ICashierReserveOrderModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {
        // Without an intent nothing is loaded, and the presenter stays empty with no detail and no
        // rows.
        Intent intent=V.getIntent();
        if(intent!=null){
            billId=intent.getStringExtra("intent_key_for_bill_id");
            getReserveConverOrderDetail();
        }
    }

    /**
     * The load dialog is not cancelable, and a failed request only hides it, with no message and
     * no retry.
     */
    private void getReserveConverOrderDetail(){
        getIView().showLoadDialog("读取单据详情中..",false);
        getIModel().getReserveOrderConverDetail(getOrderDetailReqParams(), new HttpResponseListener<CashierReserveConverOrderBean>() {
            @Override
            public void onSuccess(CashierReserveConverOrderBean cashierReserveOrderBean) {
                getIView().hideLoadDialog();
                converResevreOrderBean=cashierReserveOrderBean;
                // Must run after the bean is stored, because initGoodList reads the field and may
                // start the price request, which shows its own dialog.
                initGoodList();
                getIView().notifyDataSetChanged();
                getIView().refreshOrderOtherInfo(converResevreOrderBean);

            }
            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().hideLoadDialog();
            }
        });

    }

    /**
     * Rebuilds the action rows from scratch on each load. If the entry block is missing or empty,
     * the map is left cleared and no price request is made.
     */
    private void initGoodList(){
        if(converResevreOrderBean!=null){
            operateGoods.clear();
            List<CashierReserveConverOrderBean.CashierReserveConverOrderEntryBean> entrys=converResevreOrderBean.getEntrys();
            if(CollectionUtils.isNotEmpty(entrys)){
                CashierReserveConverOrderBean.CashierReserveConverOrderEntryBean cashierReserveConverOrderEntryBean = entrys.get(0);
                if(CollectionUtils.isNotEmpty(cashierReserveConverOrderEntryBean.getData())){
                    cashierReserveConverGoodList=cashierReserveConverOrderEntryBean.getData();
                    int position=0;
                    for(ReserveConverGoodBean goodBean:cashierReserveConverGoodList){
                        CashierReseverGoodActionBean cashierReseverGoodActionBean =new CashierReseverGoodActionBean();
                        cashierReseverGoodActionBean.setProductId(goodBean.getSku_id());
                        cashierReseverGoodActionBean.setReseverDepositPrice(goodBean.getPrice());
                        cashierReseverGoodActionBean.setReseverQty(goodBean.getQty());
                        cashierReseverGoodActionBean.setSku_id(goodBean.getSku_id());
                        cashierReseverGoodActionBean.setProductName(goodBean.getSku_name());
                        cashierReseverGoodActionBean.setGoodInfo(goodBean);
                        // Already picked-up quantity; calculateDepositAmount subtracts it from the
                        // reserved quantity to get what is still open.
                        cashierReseverGoodActionBean.setAlreadyOutQty(goodBean.getReturn_qty()); //已提数量
                        operateGoods.put(position,cashierReseverGoodActionBean);
                        position++;
                    }
                    // Prices are fetched only for a non-empty list, so the empty-string branch of
                    // getAllProductIdsParams is never sent from here.
                    getGoodLatestPrice(cashierReserveConverGoodList);
                }
            }

        }
    }

    private void getGoodLatestPrice(List<ReserveConverGoodBean> goods){
        getIView().showLoadDialog("正在读取产品最新价格..",false);
        HashMap<String, Object> params = new HashMap<>();
        String productIds = getAllProductIdsParams(goods);
        params.put("sku_ids",productIds);
        getIModel().getLatestProductPrice(params, new HttpResponseListener<List<CashierGoodPriceBean>>() {
            @Override
            public void onSuccess(List<CashierGoodPriceBean> cashierGoodPriceBeans) {
                // An empty or null price list leaves every row's current price as it was.
                if(CollectionUtils.isNotEmpty(cashierGoodPriceBeans)){
                    updateProductLatestPrice(cashierGoodPriceBeans);
                }
                getIView().hideLoadDialog();
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
                getIView().hideLoadDialog();
            }
        });

    }

    /**
     * Serializes sku ids as a JSON array string, for example skus "a" and "b" give ["a","b"];
     * duplicate skus appear twice.
     */
    private String getAllProductIdsParams(List<ReserveConverGoodBean> goods){
        String result="";
        if(CollectionUtils.isNotEmpty(goods)){
            JSONArray arr=new JSONArray();

            for(ReserveConverGoodBean good:goods){
                arr.add(good.getSku_id());
            }
            result=arr.toJSONString();
        }
        return result;

    }


    /**
     * Matches each price record to rows by comparing the row sku id with the record id. Every row
     * with that sku gets the price, and rows with no record keep their previous current price. The
     * cost is prices times rows comparisons.
     */
    private void updateProductLatestPrice(List<CashierGoodPriceBean> cashierGoodPriceBeans){

        for(int i=0;i<cashierGoodPriceBeans.size();i++){
            CashierGoodPriceBean cashierGoodPriceBean=cashierGoodPriceBeans.get(i);
            for(Map.Entry<Integer,CashierReseverGoodActionBean> entry:getOperateGoods().entrySet()){
                CashierReseverGoodActionBean reseverGoodActionBean = entry.getValue();
                String skuId = reseverGoodActionBean.getSku_id();
                if(skuId.equals(cashierGoodPriceBean.getId())){
                    reseverGoodActionBean.setCurPrice(cashierGoodPriceBean.getPrice());
                }

            }
        }
        getIView().notifyDataSetChanged();
    }

    private Map<String, Object> getOrderDetailReqParams(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("bill_id",billId);
        return params;
    }

    /**
     * Nothing is sent and no dialog is shown when validation fails; checkCurInputOutNumIsValid has
     * already shown the reason.
     */
    public void postSalesBill(){
        boolean isValid = checkCurInputOutNumIsValid();
        if(isValid){
            getIView().showLoadDialog("提交单据中..",false);
            Map<String, Object> salesBillReqParams = getSalesBillReqParams();
            getIModel().postRelationSalesBill(salesBillReqParams, new HttpResponseListener<TradeOrderBean>() {
                @Override
                public void onSuccess(TradeOrderBean orderBean) {
                    // A null order from a successful response only closes the dialog and does not
                    // navigate.
                    if(orderBean!=null)
                    getIView().toSelectedPayTypeActivity(orderBean);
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

    /**
     * Ignores unchecked rows and stops at the first checked row whose pickup quantity exceeds its
     * reserved quantity, naming that product. Otherwise it needs at least one checked row with a
     * positive quantity; for example, two checked rows both at 0 fail with the "select at least
     * one" toast.
     */
    private boolean  checkCurInputOutNumIsValid(){
        boolean result=true;
        int validGood=0;
        for(Map.Entry<Integer,CashierReseverGoodActionBean> actionBeanEntry:getOperateGoods().entrySet()){
            CashierReseverGoodActionBean goodActionBean = actionBeanEntry.getValue();
            if(!goodActionBean.isChecked()){
                continue;
            }
            // The limit is the full reserved quantity, not reserved minus already picked up.
            if(goodActionBean.getCurQty()>goodActionBean.getReseverQty()){
                getIView().toastLong(goodActionBean.getProductName()+"当前提货数量大于预订数量，请修改后重试。");
                return false;
            }
            if(goodActionBean.getCurQty()>0d){
                validGood++;
            }
        }

        if(validGood==0){
            getIView().toastLong("请至少选择一个有效的提货商品或提货数量。");
            result=false;
        }

        return result;
    }

    /**
     * Builds the form-style request. save_data is a JSON array string holding a "header" object
     * and an "entry1" object, each tagged with its object_data_key, plus object_key for the sales
     * bill.
     */
    private Map<String, Object> getSalesBillReqParams(){
        final String objectDataHeaderKey="bill_order_sale_header";
        final String objectDataEntryKey="bill_order_sale_entry1";
        final String objectKey="bill_order_sale";

        HashMap<String, Object> params = new HashMap<>();
        JSONArray saveData=new JSONArray();

        JSONObject header=new JSONObject();
        JSONObject headerData=new JSONObject();
        headerData.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        String time= DateUtils.getDoubleDateToStringYMD(0.0);
        // The formatted date is parsed back with the "yyyy年M月d日" pattern and divided by 1000
        // before sending.
        headerData.put("bill_date",DateUtils.format(time,"yyyy年M月d日")/1000);
        headerData.put("saler_id", CashierConfigManager.getInstance().getSelectedSaler().getId());
        headerData.put("note","");
        headerData.put("device_no", CashierConfigManager.getInstance().getDeviceNo());
        headerData.put("device_info", CashierConfigManager.getInstance().getDeviceInfo());
        headerData.put("is_pos",1);
        headerData.put("store_id",CashierConfigManager.getInstance().getStoreId());
        headerData.put("store_name",CashierConfigManager.getInstance().getStoreName());
        headerData.put("paid_in_amount","0");
        // Customer fields are added only when the loaded header data exists; otherwise the keys
        // are absent from the header.
        if(converResevreOrderBean!=null&&converResevreOrderBean.getHeader()!=null&&
                converResevreOrderBean.getHeader().getData()!=null){
            headerData.put("customer_id",converResevreOrderBean.getHeader().getData().getCustomer_id());
            headerData.put("customer_name",converResevreOrderBean.getHeader().getData().getCustomer_name());
        }
        CashierReserveConverOrderBean.CashierReserveConverOrderHeaderBean converHeader = converResevreOrderBean.getHeader();
        if(converHeader!=null&&converHeader.getData()!=null){

            headerData.put("source_bill_id",converHeader.getData().getSource_bill_id());
            headerData.put("source_bill_no",converHeader.getData().getSource_bill_no());
            headerData.put("source_rule_key",converHeader.getData().getSource_rule_key());
            headerData.put("source_object_key",converHeader.getData().getSource_object_key());
            headerData.put("source_object_name",converHeader.getData().getSource_object_name());
        }
        // Filled in from the pickup selection, so the row map must reflect the user's final
        // choices before submission.
        headerData.put("available_deposit_amt",calculateDepositAmount());


        header.put("data",headerData);
        header.put("object_data_key",objectDataHeaderKey);
        header.put("structure","header");
        saveData.add(header);

        JSONObject entrys=new JSONObject();
        JSONArray entrysData=new JSONArray();


        for(Map.Entry<Integer,CashierReseverGoodActionBean> entry:operateGoods.entrySet()){
            CashierReseverGoodActionBean operateGood = entry.getValue();
            // Sends the same rows that validation counted: checked rows with a positive quantity.
            if(operateGood.isChecked()&&operateGood.getCurQty()>0){  //有效的提货数据
                JSONObject good=new JSONObject();
                good.put("qty",operateGood.getCurQty());
                good.put("sku_id",operateGood.getSku_id());
                good.put("price",operateGood.getCurPrice());
                // Line amount is quantity times current price, for example 3 × 12.5 = 37.5. A row
                // that never received a latest price sends whatever current price it already had.
                good.put("amount",operateGood.getCurQty()*operateGood.getCurPrice());
                good.put("source_entry_id",operateGood.getGoodInfo().getSource_entry_id());
                StoreBaseInfoBean storeBaseInfoBean = CashierConfigManager.getInstance().getStoreBaseInfoBean();
                // Stock fields are attached only when the store's default stock id is non-empty;
                // otherwise the line goes out without stock.
                if(storeBaseInfoBean!=null&&
                        storeBaseInfoBean.getStore_info()!=null&&
                        !TextUtils.isEmpty(storeBaseInfoBean.getStore_info().getDefault_stock_id())){
                    good.put("stock_id",storeBaseInfoBean.getStore_info().getDefault_stock_id());
                    good.put("stock_name",storeBaseInfoBean.getStore_info().getDefault_stock_name());
                }
                entrysData.add(good);
            }

        }

        entrys.put("data",entrysData);
        entrys.put("object_data_key",objectDataEntryKey);
        entrys.put("structure","entry1");
        saveData.add(entrys);
        params.put("save_data",saveData.toJSONString());
        params.put("object_key",objectKey);
        return params;
    }

    /**
     * Picks the deposit to apply. validQty sums reserved minus already picked up over all rows,
     * checked or not. curOutQty sums the checked positive pickup quantities. When the two are
     * equal, the pickup clears the reservation and the header's whole remaining deposit is used.
     * Otherwise the deposit is the deposit price times the pickup quantity, summed over the rows.
     */
    private String calculateDepositAmount(){
        String result;
        double remainingDepositAmt = 0;
        if(converResevreOrderBean.getHeader()!=null&&converResevreOrderBean.getHeader().getData()!=null){
            remainingDepositAmt = converResevreOrderBean.getHeader().getData().getRemaining_deposit_amt();
        }
        BigDecimal validQty=BigDecimal.ZERO;
        BigDecimal curOutQty=BigDecimal.ZERO;
        double depositTotal=0;
        if(operateGoods.size()>0){
            for(Map.Entry<Integer,CashierReseverGoodActionBean> actionBeanEntry:operateGoods.entrySet()){
                CashierReseverGoodActionBean goodActionBean = actionBeanEntry.getValue();
                // Example: A reserved 5 with 2 already out, and B reserved 4 with none out, gives
                // validQty 7. Picking up A 3 and B 4 uses the remaining deposit, while A 3 alone
                // at a deposit price of 10 gives 30, kept to 2 decimals.
                validQty=validQty.add(BigDecimal.valueOf(goodActionBean.getReseverQty()).subtract(BigDecimal.valueOf(goodActionBean.getAlreadyOutQty())));
                if(goodActionBean.isChecked()&&goodActionBean.getCurQty()>0){
                    curOutQty=curOutQty.add(BigDecimal.valueOf(goodActionBean.getCurQty()));
                    depositTotal+=goodActionBean.getReseverDepositPrice()*goodActionBean.getCurQty();
                }

            }

            // BigDecimal.compareTo ignores scale, so 7.0 and 7 count as equal. Fractional
            // quantities are added without double rounding drift.
            if(validQty.compareTo(curOutQty)==0){
                result=ErpNumberHelper.getKeepDecimalNumStr(remainingDepositAmt,2);

            }else {
              result=  ErpNumberHelper.getKeepDecimalNumStr(depositTotal,2);
            }

        }else {
            // With no rows at all, the deposit is the literal "0" instead of a two-decimal string.
            result="0";
        }


        return result;

    }


    public CashierReserveConverOrderBean getResevreOrderDetail(){
        return converResevreOrderBean;
    }

    public List<ReserveConverGoodBean> getResevreOrderGoodList(){
        return cashierReserveConverGoodList;
    }

    /**
     * Returns the live map, so the view's edits to quantity and checked state are what validation
     * and submission later read.
     */
    public Map<Integer,CashierReseverGoodActionBean> getOperateGoods(){
        return operateGoods;
    }

    /**
     * Walks keys 0..size-1 and updates only the row at position. A position outside that range
     * changes nothing.
     */
    public void setGoodIsSelected(int position,boolean checked){
        Map<Integer, CashierReseverGoodActionBean> operateGoods = getOperateGoods();
        for(int i=0;i<operateGoods.size();i++){
            CashierReseverGoodActionBean cashierReseverGoodActionBean=operateGoods.get(i);
            if(position==i){
                cashierReseverGoodActionBean.setChecked(checked);
            }
        }

    }
}
