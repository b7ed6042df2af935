/*
 * Works out the store-sale promotion for a cart of entry rows and builds the rows' save payload.
 * getStoreSalesPromotion fills the promotion list. dealTotalAmount stores the row views and then
 * picks a promotion and rule that match the rows' sku ids. It then computes the discount and gift
 * figures from the summed amount and qty. The chosen promotion, its rule, the gift list, meetSales
 * and the discount are shared fields, so selection must run before the money and gift steps, and
 * those before getSendEntryData or dealRightClick. Header fields are sent as EventBus events
 * rather than written directly.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.StoreToolsEntryItemView;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateLayoutTagModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateViewItemBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsDBSetModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.commonModule.iWorkerTools.model.ToolsUtils;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSaleHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSalesEntryHelper;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleRuleModel;
import com.jw.iworker.module.erpGoodsOrder.model.GiftGoodsBean;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter that keeps the promotion state between row edits; every total it computes is read from
 * viewMap, so the methods below give zero or empty results until dealTotalAmount has been called.
 */
public class StoreSaleToolsPresenter extends BasePresenter<StoreSaleToolsInterface,StoreSaleManager> implements StoreSalePresenterFace{

    /**
     * Promotions parsed from the last non-null response of getStoreSalesPromotion; it stays null
     * before that, and an error response leaves it unchanged.
     */
    private List<ErpGoodsSaleModel> mGoodsSaleList;

    /**
     * Promotions that apply to the current sku ids; it is assigned only when that subset is
     * non-empty.
     */
    private List<ErpGoodsSaleModel> appropriateSaleList;
    /**
     * Rule models built from appropriateSaleList; they are searched by sale id to find the rule
     * for the chosen promotion.
     */
    private List<ErpGoodsSaleRuleModel> hasSelectRules;
    /**
     * The chosen promotion; a null value means the header fields were never sent and no discount
     * or gift rows are produced.
     */
    private ErpGoodsSaleModel hasSelectSales;
    /**
     * The chosen rule; discount, gift count and rule content are all read from it.
     */
    private ErpGoodsSaleRuleModel hasSelectRule;

    /**
     * Discount from the last initSalesMoney run; it keeps its previous value when no promotion or
     * rule is chosen, because that method returns before assigning it.
     */
    private double mAllSalesBeforeMoney;

    /**
     * Template items scanned for stock_id and stock_name default values, which gift rows use when
     * their own layout has no stock.
     */
    protected List<TemplateViewItemBean> entryItemBeanList;

    /**
     * Gift row layout JSON strings keyed by tag, taken from the gift picker result.
     */
    protected Map<TemplateLayoutTagModel, String> giftViewMap;

    /**
     * Whether the last discount calculation met the rule's threshold; gift rows go into the
     * payload only while it is true.
     */
    private boolean meetSales = false;

    private ErpGoodsSalesEntryHelper erpGoodsSalesEntryHelper;

    /**
     * Set from present_type == 1; it decides whether gifts are picked by the user or given as a
     * fixed list, and which extra getGiftResult reads.
     */
    private boolean isEditNum;   //可编辑的或不可编辑的

    /**
     * Gifts to send as free rows. It is cleared whenever the chosen promotion changes, replaced by
     * the scaled rule gifts in fixed mode, and replaced by the picker result in editable mode.
     */
    private List<GiftGoodsBean> mHasAddGiftList = new ArrayList<>();

    /**
     * Entry row views keyed by layout tag, stored by dealTotalAmount; the sum, id and payload
     * methods all treat null as an empty cart.
     */
    private Map<TemplateLayoutTagModel, StoreToolsEntryItemView> viewMap;

    public StoreSaleToolsPresenter(StoreSaleToolsInterface iView, StoreSaleManager iModel){
        super(iView, iModel);
        initErpGoodsSalesEntryHelper();
    }

    @Override
    public void initData() {

    }

    /**
     * Registers the callback that fires when a rule is picked from the promotion list. It records
     * the pick, resets gifts, sends the header fields and recomputes the money. Null arguments are
     * ignored, so the previous choice stays.
     */
    private void initErpGoodsSalesEntryHelper(){
        erpGoodsSalesEntryHelper=new ErpGoodsSalesEntryHelper();
        erpGoodsSalesEntryHelper.setGoodsSalesSelectBack(new ErpGoodsSalesEntryHelper.GoodsSalesSelectBack() {
            @Override
            public void selectRuleMessage(ErpGoodsSaleModel mSelectMessageModel, ErpGoodsSaleRuleModel mSelectRuleModel) {
                if(null==mSelectMessageModel||null==mSelectRuleModel){
                    return;
                }
                V.setSelectSaleWay();
                // Gifts chosen under the previous rule do not carry over to the new one.
                mHasAddGiftList.clear();
                hasSelectSales=mSelectMessageModel;
                hasSelectRule=mSelectRuleModel;
                hasSelectRulesAndSales();
                prepareCartMoney();
            }
        });
    }

    /**
     * Entry point after the rows change. Selection runs before the money step because
     * prepareCartMoney reads hasSelectRule. Any exception is printed and swallowed, so the figures
     * on screen stay as they were.
     */
    @Override
    public void dealTotalAmount(Map<TemplateLayoutTagModel, StoreToolsEntryItemView> viewMap){
        this.viewMap=viewMap;
        if(viewMap!=null){
            try {
                dealAppropriateRule();
                prepareCartMoney();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Sums each row's "amount" field, read as a String. Because the catch wraps the whole loop,
     * one unparsable value makes the result 0.00 rather than a partial sum; rows "10.5" and "4.5"
     * give 15.0.
     */
    private double getTotalAmount(){
        if(viewMap!=null){
            try {
                double allTotalAmount=0.00;
                Collection<StoreToolsEntryItemView> viewCollection = viewMap.values();
                for (StoreToolsEntryItemView storeToolsEntryItemView : viewCollection) {
                    Object dbFileValue = storeToolsEntryItemView.getDBFileValue("amount");
                    if(dbFileValue!=null){
                        double totalAmount = Double.parseDouble((String) dbFileValue);
                        allTotalAmount=allTotalAmount+totalAmount;
                    }
                }
                return allTotalAmount;
            }catch (Exception e){
                e.printStackTrace();
                return 0.00;
            }

        }else{
            return 0.00;
        }
    }

    /**
     * Same summing as getTotalAmount but over "qty". A single bad value also turns the whole
     * result into 0.00, and it is used for count-based rules.
     */
    private double getTotalQty(){
        if(viewMap!=null){
            try {
                double allTotalQty=0.00;
                Collection<StoreToolsEntryItemView> viewCollection = viewMap.values();
                for (StoreToolsEntryItemView storeToolsEntryItemView : viewCollection) {
                    Object dbFileValue = storeToolsEntryItemView.getDBFileValue("qty");
                    if(dbFileValue!=null){
                        double totalQty = Double.parseDouble((String) dbFileValue);
                        allTotalQty=allTotalQty+totalQty;
                    }
                }
                return allTotalQty;
            }catch (Exception e){
                e.printStackTrace();
                return 0.00;
            }

        }else{
            return 0.00;
        }
    }

    /**
     * Collects the rows' sku ids in map order, keeping duplicates. A parse failure stops the loop,
     * so only the ids read before the bad row are returned.
     */
    private List<Long> getGoodsIds(){
        List<Long> goodsIds=new ArrayList<>();
        if(viewMap!=null){
            try {
                Collection<StoreToolsEntryItemView> viewCollection = viewMap.values();
                for (StoreToolsEntryItemView storeToolsEntryItemView : viewCollection) {
                    Object dbFileValue = storeToolsEntryItemView.getDBFileValue("sku_id");
                    if(dbFileValue!=null){
                        long skuId = Long.parseLong((String) dbFileValue);
                        goodsIds.add(skuId);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return goodsIds;
    }


    /**
     * Fetches the store's promotions, using company id 0 when the preference is missing. Both
     * success and error post a StoreSaleEventModel, so listeners go on whether or not the list
     * changed.
     */
    @Override
    public void getStoreSalesPromotion(long headerStoreId){
        HashMap<String,Object> param=new HashMap<>();
        param.put("store_id",headerStoreId);
        param.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        NetworkLayerApi.getGoodsSalesMessage(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(null!=response){
                    int size = response.size();
                    List<ErpGoodsSaleModel> lists=new ArrayList<>();
                    for(int i=0;i<size;i++){
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Null array elements are skipped, so the list can be shorter than the
                        // response.
                        if(null!=jsonObject){
                            ErpGoodsSaleModel erpGoodsSaleModel = ErpGoodsSaleHelper.parsGoodsSaleModelForJson(jsonObject);
                            lists.add(erpGoodsSaleModel);
                        }
                    }
                    mGoodsSaleList=lists;
                }
                EventBus.getDefault().post(new StoreSaleEventModel());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new StoreSaleEventModel());
            }
        });
    }

    /**
     * Chooses the promotion that applies to the rows. It returns early with no rows or no sku ids,
     * which leaves the earlier choice in place.
     */
    public void dealAppropriateRule(){
        if(null==viewMap){
            return;
        }
        if(erpGoodsSalesEntryHelper==null){
            erpGoodsSalesEntryHelper=new ErpGoodsSalesEntryHelper();
        }
        // An empty id list also ends the step here, before the promotions are filtered.
        List<Long> goodsIds = getGoodsIds();
        if(!CollectionUtils.isNotEmpty(goodsIds)){
            return;
        }
        // The helper first narrows the fetched promotions and then keeps those matching the sku
        // ids; the result goes to V even when it is empty.
        List<ErpGoodsSaleModel> fullReduction = erpGoodsSalesEntryHelper.getDifferentSalesPromotion(mGoodsSaleList);
        List<ErpGoodsSaleModel> appropriateList = erpGoodsSalesEntryHelper.getObtainSalesDataById(fullReduction,goodsIds);
        V.setAppropriateList(appropriateList);
        if(CollectionUtils.isNotEmpty(appropriateList)){
            appropriateSaleList=appropriateList;
            hasSelectRules = erpGoodsSalesEntryHelper.initSaleRuleModels(appropriateSaleList);

            //Show the currently selected promotion strategy
            boolean hasChange=false;
            if (hasSelectSales==null) {//If there is no current policy choice,select the first item.
                hasChange=true;
                hasSelectSales=appropriateSaleList.get(0);
            } else {
                // The current promotion is kept only if the helper finds it in the new subset;
                // otherwise the first entry replaces it.
                if(!erpGoodsSalesEntryHelper.toCompareGoodsSaleModel(appropriateList,hasSelectSales)){
                    hasChange=true;
                    hasSelectSales=appropriateSaleList.get(0);
                }
            }
            if(hasChange){
                // Takes the first rule whose sale id equals the promotion id; if none matches,
                // hasSelectRule keeps its previous value.
                long activityId = hasSelectSales.getId();
                for (ErpGoodsSaleRuleModel rule :
                        hasSelectRules) {
                    if (rule.getSaleId() == activityId) {
                        hasSelectRule = rule;
                        break;
                    }
                }
                // A new promotion invalidates the chosen gifts, so the list and the gift text are
                // cleared.
                mHasAddGiftList.clear();
                V.showGiftGoods("");

            }
            if (hasSelectSales!=null){
                V.initSalesRuleMessageTv();
            }
            // The header fields are re-sent on every call that finds matching promotions, not only
            // when the choice changed.
            hasSelectRulesAndSales();
        }else{
            // With no matching promotion, this empty method runs, so the earlier choice, discount
            // and gift state stay as they were.
            initSalesMessageData();
        }
    }

    /**
     * Requires hasSelectSales to be non-null, because sendSaleRuleToHeard reads its id and name;
     * both callers set it before calling.
     */
    private void hasSelectRulesAndSales(){
        V.hasSelectSales(hasSelectSales);
        V.hasSelectRule(hasSelectRule);
        sendSaleRuleToHeard();
    }

    private void initSalesMessageData() {

    }

    /**
     * Cart total from the last prepareCartMoney run; dealRightClick subtracts the discount from
     * it.
     */
    private double totalAmount;
    /**
     * Recomputes the discount and gifts first, then re-sums the amounts. Unlike getTotalAmount, a
     * bad value here counts as 0 for that row only; rows "10", "x" and "5" give 15.0.
     */
    private void prepareCartMoney() {
        if(viewMap!=null){
            initSalesMoney();
            double allTotalAmount=0.00;
            Collection<StoreToolsEntryItemView> viewCollection = viewMap.values();
            for (StoreToolsEntryItemView storeToolsEntryItemView : viewCollection) {
                Object dbFileValue = storeToolsEntryItemView.getDBFileValue("amount");
                if(dbFileValue!=null){
                    double totalQty = 0.00;
                    try {
                        totalQty = Double.parseDouble((String) dbFileValue);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    allTotalAmount=allTotalAmount+totalQty;
                }
            }
            totalAmount=allTotalAmount;
            V.showTotalAmount(allTotalAmount);
            V.showPreferentialMoney(mAllSalesBeforeMoney);
        }
    }

    /**
     * initAfterSelectRule runs before the null check and catches its own exceptions. Both branches
     * store the same reduce_money, which is 0.0 when the threshold is not met; only meetSales
     * differs between them.
     */
    private void initSalesMoney() {
        if (viewMap!=null){
            initAfterSelectRule();
            if (null==hasSelectSales||null==hasSelectRule){
                return;
            }
            Bundle bundle = initPreferentialPic(getTotalAmount(),getTotalQty());
            if (bundle.getBoolean("has_meet", false)) {
                meetSales=true;
                mAllSalesBeforeMoney=bundle.getDouble("reduce_money",0);
            }else {
                meetSales=false;
                mAllSalesBeforeMoney=bundle.getDouble("reduce_money",0);
            }
            V.showPreferentialMoney(mAllSalesBeforeMoney);
        }
    }

    /**
     * Refreshes the rule text and gift display for hasSelectRule. With a null rule, the first
     * dereference throws and is caught right after the layout is made clickable.
     */
    private void initAfterSelectRule() {
        try {
            V.setGiftLayoutClick(true);//初始化时true
            V.showSalesRuleMessageTv(erpGoodsSalesEntryHelper.initFullReductionStr(hasSelectRule.getRuleSring()));
            String present = hasSelectRule.getPresent();//返回present字符串
            if (StringUtils.isNotBlank(present)){
                // The rule's present field is a JSON array of gift beans.
                List<GiftGoodsBean> giftGoodsBeanList = JSONArray.parseArray(present, GiftGoodsBean.class);
                V.setGiftLayoutVisible(View.VISIBLE);
                isEditNum = hasSelectRule.getPresent_type() == 1;
                int times = getGiftRoofTimes(hasSelectRule,getTotalAmount(),getTotalQty());
                // Fixed mode: each gift's count is its per-rule amount times the number of times
                // the threshold is met. An amount of 2 and times 3 give 6.
                if (!isEditNum) {
                    if (times > 0) {
                        mHasAddGiftList.clear();
                        if(CollectionUtils.isNotEmpty(giftGoodsBeanList)){
                            // The new list holds the same bean objects as giftGoodsBeanList, so
                            // setNum below also changes the list passed to setGiftLayoutJump.
                            mHasAddGiftList.addAll(new ArrayList<>(giftGoodsBeanList));
                        }
                        double totalPrice = 0;
                        for (GiftGoodsBean item :
                                mHasAddGiftList) {
                            item.setNum(item.getAmount() * times);
                            totalPrice += item.getAmount() * times;
                        }
                        // totalPrice is the summed gift count, shown with no decimals; a total of
                        // 0 makes the gift layout unclickable.
                        V.setGiftLayoutClick(totalPrice != 0);
                        V.showGiftGoods(ErpNumberHelper.getKeepDecimalNumStr(totalPrice, 0));
                    }else {
                        // The threshold is not met, so no gifts are given and the layout cannot be
                        // opened.
                        V.showGiftGoods("0");
                        V.setGiftLayoutClick(false);
                    }
                }else {
                    // Editable mode: the allowed gift value is present_money times the count of
                    // threshold hits, so 50 and 2 give 100. The selected value sums amount times
                    // num over the current picks.
                    double giftTotalValue;
                    if (hasSelectRule.getPresent_money() <= 0) {
                        giftTotalValue = 0;
                    } else {
                        giftTotalValue = hasSelectRule.getPresent_money() * times;
                    }
                    String selectedGiftValue = "0";
                    if (CollectionUtils.isNotEmpty(mHasAddGiftList)) {
                        double giftTotalValue1 = 0;
                        for (GiftGoodsBean item :
                                mHasAddGiftList) {
                            giftTotalValue1 += item.getAmount() * item.getNum();
                        }
                        selectedGiftValue = String.valueOf(giftTotalValue1);
                    }
                    String giftMessage = "可选：¥  " + ErpUtils.getStringFormat(giftTotalValue, 2) + ",已选:¥  " + ErpUtils.getStringFormat(selectedGiftValue, 2);
                    V.showGiftGoods(giftMessage);
                }
                V.setGiftLayoutJump(isEditNum,times,giftGoodsBeanList,mHasAddGiftList,getGiftTotalValue(times));
            }else {
                // A blank present hides the gift area, but mHasAddGiftList is not cleared here;
                // meetSales together with present decides whether it is sent.
                V.setGiftLayoutVisible(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns has_meet and reduce_money for the chosen rule. reduce_money is absent when there is
     * no rule and 0.0 when the threshold is not met. A limit_condition other than 0 or 1 never
     * meets.
     */
    private Bundle initPreferentialPic(double totalPrices,double cartNumber){
        Bundle bundle=new Bundle();
        bundle.putBoolean("has_meet",false);//添加了代表是否满足了条件的字段
        ErpGoodsSaleRuleModel chooseRuleModel=hasSelectRule;
        double preferentialMoney= 0.00;
        try {
            if(chooseRuleModel!=null){
                double full_cut_amount=chooseRuleModel.getLimit_amount();//满减参数
                int full_cut_condition=chooseRuleModel.getLimit_condition();//满减单位
                double reduce_amount=chooseRuleModel.getDiscount();//打折参照
                int reduce_type=chooseRuleModel.getDiscount_unit();//折扣
                int limit_roof=chooseRuleModel.getLimit_roof();//赠吗类型

                // Price-threshold rule: the cart amount is compared with limit_amount.
                if(full_cut_condition==0){//price
                    if(totalPrices>=full_cut_amount){
                        bundle.putBoolean("has_meet",true);
                        // A discount_unit of 1 takes off a share of the price total: discount 8 on
                        // 200 gives (1 - 0.8) * 200 = 40.
                        if(reduce_type==1){
                            double salesMoney=(1-(reduce_amount/10))*totalPrices;
                            preferentialMoney=preferentialMoney+salesMoney;
                        }else{
                            // Otherwise the discount is a fixed amount. A limit_roof of 0 applies
                            // it once, 1 scales it by the helper's result for the ratio, and any
                            // other value adds nothing.
                            if(limit_roof==0){
                                preferentialMoney=preferentialMoney+reduce_amount;
                            }else if(limit_roof==1){
                                preferentialMoney=preferentialMoney+ErpNumberHelper.calculateGoodSalesPercentage(totalPrices / full_cut_amount)*reduce_amount;
                            }
                        }
                    }
                }else if(full_cut_condition==1){//count
                    // Count-threshold rule: the qty total is compared with limit_amount. The
                    // discount money is still taken from the price total.
                    if(cartNumber>=full_cut_amount){
                        bundle.putBoolean("has_meet",true);
                        if(reduce_type==1){
                            double salesMoney=(1-(reduce_amount/10))*totalPrices;
                            preferentialMoney=preferentialMoney+salesMoney;
                        }else{
                            if(limit_roof==0){
                                preferentialMoney=preferentialMoney+reduce_amount;
                            }else if(limit_roof==1){
                                preferentialMoney=preferentialMoney+ErpNumberHelper.calculateGoodSalesPercentage(cartNumber / full_cut_amount)*reduce_amount;
                            }
                        }
                    }
                }
                // Written for every non-null rule, met or not, so callers that read it with a 0
                // default get 0.0 when unmet.
                bundle.putDouble("reduce_money",preferentialMoney);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return bundle;
    }

    /**
     * Upper value of the gifts a user may pick: present_money times num, so 30 and 2 give 60, or 0
     * when present_money is not positive. It needs a non-null hasSelectRule.
     */
    private double getGiftTotalValue(int num) {
        double giftTotalValue;
        if (hasSelectRule.getPresent_money() <= 0) {
            giftTotalValue = 0;
        } else {
            giftTotalValue = hasSelectRule.getPresent_money() * num;
        }

        return giftTotalValue;
    }

    /**
     * Counts how often the threshold is met, against the amount when limit_condition is 0 and the
     * qty otherwise. Below the limit it gives 0. A limit_roof of 0 caps it at 1, and other values
     * floor total/limit, so a limit of 100 and a total of 250 give 2.
     */
    public int getGiftRoofTimes(ErpGoodsSaleRuleModel selectSalesRuleModel, double amountTotal, double qtyTotal){
        double full_cut_amount=selectSalesRuleModel.getLimit_amount();//满减参数
        int full_cut_condition=selectSalesRuleModel.getLimit_condition();//满减单位
        int limit_roof=selectSalesRuleModel.getLimit_roof();//赠吗类型
        double total;
        if(full_cut_condition==0){
            total=amountTotal;
        }else{
            total=qtyTotal;
        }
        int times=0;


        if(total>=full_cut_amount){
            if(limit_roof==0){
                times=1;
            }else{
                times= (int) (total/full_cut_amount);
            }
        }

        return times;
    }

    /**
     * Passes along the helper that holds the callback registered in the constructor, together with
     * the current rules and choice.
     */
    public void showAppropriateSaleList() {
        V.showAppropriateList(erpGoodsSalesEntryHelper,hasSelectRules,hasSelectRule,true);
    }

    /**
     * Applies the gift picker result. Editable mode always replaces the list from "gift_add_list"
     * and recomputes the allowed value from the current totals. Fixed mode replaces it only when
     * "gift_all_list" is present. Discount figures are not recomputed here.
     */
    public void getGiftResult(Intent data){
        if (isEditNum){
            mHasAddGiftList = (List<GiftGoodsBean>) data.getSerializableExtra("gift_add_list");
            /*可编辑的*/
            double mHasAddGiftValue = data.getDoubleExtra("gift_add_value", 0);
            if (mHasAddGiftValue > 0){
                String giftMessage = "可选:¥  "+ ErpUtils.getStringFormat(getGiftTotalValue(getGiftRoofTimes(hasSelectRule,getTotalAmount(),getTotalQty()))) + ",已选:¥  " + ErpUtils.getStringFormat(mHasAddGiftValue, 2);
                V.showGiftGoods(giftMessage);
            }else {
                String giftMessage = "请选择赠品";
                V.showGiftGoods(giftMessage);
            }
        }else {
            if(data.hasExtra("gift_all_list")){
                mHasAddGiftList = (List<GiftGoodsBean>) data.getSerializableExtra("gift_all_list");
            }
        }
        if(data.hasExtra("templateLayout_list")){
            giftViewMap= (Map<TemplateLayoutTagModel, String>) data.getSerializableExtra("templateLayout_list");
        }
    }

    public void setEntryItemBeanList(List<TemplateViewItemBean> mEntryItemBeanList) {
        this.entryItemBeanList = mEntryItemBeanList;
    }

    /**
     * Builds the save payload from the entry rows plus the gift rows, and mutates deleteIds in
     * place. A missing row map or a blank key shows a toast and returns "".
     */
    public String getSendEntryData(String ERPSTORESALESTOOLSPRESENTER_KEY,List<Long> deleteIds){
        if(viewMap!=null&&viewMap.size()>0&&StringUtils.isNotBlank(ERPSTORESALESTOOLSPRESENTER_KEY)){
            Set<TemplateLayoutTagModel> tagModels = viewMap.keySet();
            List<TemplateLayoutTagModel> listTemplateLayoutTag = new ArrayList<TemplateLayoutTagModel>(tagModels);
            // Collections.sort uses the tags' natural ordering; the LinkedHashSet keeps that
            // sorted order for the loop.
            Collections.sort(listTemplateLayoutTag);
            Set<TemplateLayoutTagModel> set=new LinkedHashSet<>(listTemplateLayoutTag);
            Iterator<TemplateLayoutTagModel> setIterator = set.iterator();
            JSONObject returnObject=new JSONObject();
            returnObject.put("structure", ERPSTORESALESTOOLSPRESENTER_KEY);//父itemkey
            JSONArray jsonArray=new JSONArray();
            while(setIterator.hasNext()){//遍历创建json数组
                JSONObject jsonObject=new JSONObject();
                TemplateLayoutTagModel templateLayoutTagModel=setIterator.next();
                StoreToolsEntryItemView storeToolsEntryItemView=viewMap.get(templateLayoutTagModel);
                long goodsId = storeToolsEntryItemView.getGoodsId();
                if(goodsId>0){
                    jsonObject.put("id",goodsId);
                }
                // A row starts from the view's existing data object when it has one. Otherwise it
                // starts from a fresh object carrying the goods id.
                JSONObject oldObject = storeToolsEntryItemView.getDataObject();
                if (oldObject!=null){
                    jsonObject=oldObject;
                }
                // Ids of rows still present are removed, so what remains in deleteIds is reported
                // under "delete" below.
                if(deleteIds.size()>0&&deleteIds.contains(goodsId)){
                    deleteIds.remove(goodsId);
                }
                if(storeToolsEntryItemView!=null){
                    // Values from the layout's result model overwrite same-named keys already in
                    // the row object.
                    List<BackResultModel> backs=storeToolsEntryItemView.getTemplateLayout().getReturnResultModel().getData();
                    for (BackResultModel backResult:backs) {
                        String dbField=backResult.getDb_field_name();
                        String value=backResult.getValues();
                        jsonObject.put(dbField,value);
                    }
                    // Batch flags are written as 1 or 0, and the rule id falls back to 0L when
                    // batches are off.
                    boolean productIsOpenBatch = storeToolsEntryItemView.productIsOpenBatch();
                    jsonObject.put("sku_is_open_batch",productIsOpenBatch?1:0);
                    jsonObject.put("sku_batch_number_rule_id",productIsOpenBatch?storeToolsEntryItemView.getBatchRuleId():0L);
                }
                jsonObject.put("is_free",0);
                jsonArray.add(jsonObject);
            }
            if (hasSelectRule != null && hasSelectSales != null) {
                // Gift rows are added only when a promotion and rule are chosen, the threshold was
                // met, the rule has gifts and the gift list is non-empty.
                if(meetSales&&StringUtils.isNotBlank(hasSelectRule.getPresent())){
                    long stock_id=0;
                    String stock_name="";
                    if(CollectionUtils.isNotEmpty(mHasAddGiftList)) {
                        if(CollectionUtils.isNotEmpty(entryItemBeanList)){
                            // Scans the template for the stock defaults; a later matching item
                            // overwrites an earlier one.
                            for (TemplateViewItemBean templateViewItemBean:entryItemBeanList) {
                                String df=templateViewItemBean.getDb_field_name();
                                if (StringUtils.isBlank(df)) {
                                    continue;
                                }
                                if(df.equals("stock_id")){
                                    String defaultStr = templateViewItemBean.getDefault_value();
                                    if(StringUtils.isNotBlank(defaultStr)){
                                        stock_id=Long.parseLong(defaultStr);
                                    }
                                }
                                if(df.equals("stock_name")){
                                    String defaultStr = templateViewItemBean.getDefault_value();
                                    stock_name=defaultStr;
                                }
                            }
                        }

                        for (GiftGoodsBean giftGoodsBean : mHasAddGiftList) {
                            JSONObject js=new JSONObject();
                            if (giftViewMap != null && giftViewMap.size() > 0) {
                                TemplateLayoutTagModel tagNumModel = giftGoodsBean.getTagNumModel();
                                // Each gift row starts from its layout JSON, matched by tag, and
                                // the fixed fields below then overwrite it.
                                JSONObject tObject = JSONObject.parseObject(getTempLayoutStringByTagModel(giftViewMap, tagNumModel));
                                if (tObject != null) {
                                    js.putAll(tObject);
                                }
                            }
                            js.put("qty",giftGoodsBean.getNum());
                            js.put("price",0);
                            // note carries the gift's amount times its count, while price is
                            // forced to 0 and is_free to 1.
                            js.put("note",giftGoodsBean.getAmount()*giftGoodsBean.getNum());
                            js.put("sku_id",giftGoodsBean.getProduct_id());
                            js.put("is_free",1);
                            // Stock comes from the defaults only when the layout gave none. With
                            // no default stock the toast shows, but the row is still added without
                            // a stock.
                            if(!js.containsKey("stock_id")){
                                if(stock_id>0){
                                    js.put("stock_id",stock_id);
                                    js.put("stock_name",stock_name);
                                }else{
                                    ToastUtils.showShort("请为赠品选择仓库");
                                }
                            }
                            jsonArray.add(js);
                        }
                    }
                }

            }
            // The payload is keyed as "structure", "object_data_key" and "data", with optional
            // "delete" ids grouped under the caller's key.
            returnObject.put("object_data_key","bill_order_sale_entry1");
            returnObject.put("data",jsonArray);
            if(deleteIds!=null&&deleteIds.size()>0){
                int dSize=deleteIds.size();
                JSONArray deteleArray=new JSONArray();
                for (int i=0;i<dSize;i++){
                    deteleArray.add(deleteIds.get(i));
                }
                JSONObject sendDeteleObject=new JSONObject();
                sendDeteleObject.put(ERPSTORESALESTOOLSPRESENTER_KEY,deteleArray);
                returnObject.put("delete",sendDeteleObject);
            }
            return returnObject.toJSONString();
        }else{
            ToastUtils.showShort("没有选择商品");
            return "";
        }
    }


    /**
     * Linear search over the keys using ToolsUtils.compareTemplateTagNumber. When several keys
     * match, the last one visited wins, and it returns "" when none match.
     */
    private String getTempLayoutStringByTagModel(Map<TemplateLayoutTagModel, String> giftViewMap, TemplateLayoutTagModel tagNumModel){
        String templateLayoutString="";
        Iterator<TemplateLayoutTagModel> it=giftViewMap.keySet().iterator();
        while (it.hasNext()){
            TemplateLayoutTagModel mapModel = it.next();
            if(ToolsUtils.compareTemplateTagNumber(tagNumModel,mapModel)){
                templateLayoutString=giftViewMap.get(mapModel);
            }
        }
        return templateLayoutString;
    }


    /**
     * Sends two header updates: the discount, and the cart total minus the discount, so a total of
     * 200 and a discount of 40 give 160. It uses the values from the last prepareCartMoney run
     * rather than recomputing.
     */
    public void dealRightClick() {/*点击确定返回参数*/
        ToolsDBSetModel toolsDBSetModel = new ToolsDBSetModel();
        toolsDBSetModel.setDbFieldName("discount_amt");//优惠金额
        // Both updates target header tag index 1 with event code 6, as in sendSaleRuleToHeard.
        toolsDBSetModel.setTagNumModel(ToolsHelper.getTemplateLayoutTagModel("header", 1));
        toolsDBSetModel.setValue(String.valueOf(mAllSalesBeforeMoney));
        ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
        toolsEventBusModel.setEventCode(6);
        toolsEventBusModel.setEventObject(toolsDBSetModel);
        EventBus.getDefault().post(toolsEventBusModel);

        ToolsDBSetModel toolsDBSetAmountModel = new ToolsDBSetModel();
        toolsDBSetAmountModel.setDbFieldName("discount_total_amt");//商品总额
        toolsDBSetAmountModel.setTagNumModel(ToolsHelper.getTemplateLayoutTagModel("header", 1));
        toolsDBSetAmountModel.setValue(String.valueOf(totalAmount-mAllSalesBeforeMoney));
        ToolsEventBusModel toolsEventBusAmountModel = new ToolsEventBusModel();
        toolsEventBusAmountModel.setEventCode(6);
        toolsEventBusAmountModel.setEventObject(toolsDBSetAmountModel);
        EventBus.getDefault().post(toolsEventBusAmountModel);
    }

    /**
     * Sends the chosen promotion's id, name and rule content as three header events.
     * hasSelectSales must be non-null.
     */
    private void sendSaleRuleToHeard() {
        ToolsDBSetModel toolsDBSetModelId = new ToolsDBSetModel();
        toolsDBSetModelId.setDbFieldName("sale_rule_id");//优惠id
        toolsDBSetModelId.setTagNumModel(ToolsHelper.getTemplateLayoutTagModel("header", 1));
        toolsDBSetModelId.setValue(String.valueOf(hasSelectSales.getId()));
        ToolsEventBusModel toolsEventBusModelId = new ToolsEventBusModel();
        toolsEventBusModelId.setEventCode(6);
        toolsEventBusModelId.setEventObject(toolsDBSetModelId);
        EventBus.getDefault().post(toolsEventBusModelId);

        ToolsDBSetModel toolsDBSetModelName = new ToolsDBSetModel();
        toolsDBSetModelName.setDbFieldName("sale_rule_name");//优惠名称
        toolsDBSetModelName.setTagNumModel(ToolsHelper.getTemplateLayoutTagModel("header", 1));
        toolsDBSetModelName.setValue(hasSelectSales.getActivity_name());
        ToolsEventBusModel toolsEventBusModelName = new ToolsEventBusModel();
        toolsEventBusModelName.setEventCode(6);
        toolsEventBusModelName.setEventObject(toolsDBSetModelName);
        EventBus.getDefault().post(toolsEventBusModelName);

        ToolsDBSetModel toolsDBSetModelContent = new ToolsDBSetModel();
        toolsDBSetModelContent.setDbFieldName("sale_rule_content");//优惠内容

        toolsDBSetModelContent.setTagNumModel(ToolsHelper.getTemplateLayoutTagModel("header", 1));
        toolsDBSetModelContent.setValue(initRuleContent());
        ToolsEventBusModel toolsEventBusModelContent = new ToolsEventBusModel();
        toolsEventBusModelContent.setEventCode(6);
        toolsEventBusModelContent.setEventObject(toolsDBSetModelContent);
        EventBus.getDefault().post(toolsEventBusModelContent);
    }

    /**
     * Serialises the chosen rule's limit and discount fields under "sale_rule", with activity_type
     * written both inside and outside it. Any exception, such as a null rule, gives "".
     */
    private String initRuleContent() {
        try {
            JSONObject ruleObject=new JSONObject();

            JSONObject jsonObjectNew = new JSONObject();
            jsonObjectNew.put("limit_amount",hasSelectRule.getLimit_amount());
            jsonObjectNew.put("limit_condition",hasSelectRule.getLimit_condition());
            jsonObjectNew.put("limit_roof",hasSelectRule.getLimit_roof());
            jsonObjectNew.put("discount",hasSelectRule.getDiscount());
            jsonObjectNew.put("discount_unit",hasSelectRule.getDiscount_unit());
            jsonObjectNew.put("activity_type",hasSelectSales.getActivity_type());
            ruleObject.put("sale_rule",jsonObjectNew);
            ruleObject.put("activity_type",hasSelectSales.getActivity_type());
            ruleObject.put("activity_name",hasSelectSales.getActivity_name());
            ruleObject.put("id",hasSelectSales.getId());
            ruleObject.put("sale_type_id",hasSelectSales.getSale_type_id());
            ruleObject.put("sale_scope",hasSelectSales.getSale_scope());
            return ruleObject.toJSONString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
