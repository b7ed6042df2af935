/*
 * Lets the cashier pick one promotion rule for the current cart and apply it. initData takes the
 * cart from a sticky EventBus event and asks the presenter for the store's rules.
 * showPromotionList then passes the cart products back for matching, and bindPromotionSpinner
 * fills the spinner and applies the first rule. Each selection marks which cart products the rule
 * covers, computes the discount and gift amounts, and loads the gift grid. Confirming writes the
 * rule, the amounts and the chosen gifts into the cart and posts an event carrying the pay-type
 * action; cancelling only closes.
 */
package com.jw.iworker.module.erpSystem.cashier.module.cashier;

import android.app.Presentation;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpSystem.cashier.base.BasePopupStyleMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionRuleBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.PromotionSelectContract;
import com.jw.iworker.module.erpSystem.cashier.mvp.model.PromotionSelectModel;
import com.jw.iworker.module.erpSystem.cashier.mvp.presenter.PromotionSelectPresenter;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.module.erpSystem.cashier.widget.pageGridView.GiftGridViewAdapter;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PromotionSelectActivity extends BasePopupStyleMvpActivity<PromotionSelectPresenter> implements PromotionSelectContract.IPromotionSelectView,View.OnClickListener,MaterialSpinner.OnItemSelectedListener ,GiftGridViewAdapter.RefreshAllocationAmount {

    private MaterialSpinner promotionSpn;
    private TextView discountAmountTv;
    private TextView discountAmountTextTv;
    private TextView canAllocationAmountTv;
    private TextView canAllocationAmountTextTv;
    private CashierColorButton cancelBtn;
    private CashierColorButton ensureBtn;
    private GridView giftGv;
    private MaterialDialog materialDialog;
    private CartBean bean;
    private GiftGridViewAdapter giftAdapter;
    private PromotionRuleBean curPromotionBean;
    /**
     * Read from the launching intent, 0 when absent, and only passed back in the event posted on
     * confirm.
     */
    private int payTypeAction;
    /**
     * Amount the selected rule takes off; on confirm it is also subtracted from the cart total.
     */
    private double discountTotalAmount;
    /**
     * Amount available for gifts under the selected rule; it is 0 when the rule's present money is
     * negative.
     */
    private double giftTotalAmount;
    /**
     * Per spinner position, the computed {discount amount, gift amount, repeat count}, so reselecting a rule
     * reuses the first result.
     */
    private Map<Integer, double[]> promotionAmountMap = new HashMap<>();
    /**
     * Number of times the threshold is met; it stays 1 unless a repeating rule is applied, and it
     * is passed to the gift adapter.
     */
    private int roofTimes = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payTypeAction = getIntent().getIntExtra("intent_key_for_action_pay_type", 0);
    }

    @Override
    protected boolean allowOutPopupClose() {
        return false;
    }

    @Override
    protected View getContentView() {
        setPopupGravity(Gravity.CENTER);
        // Fixed popup of 664 by 500 dp, centered.
        setPopupWidthHeight(ViewUtils.dip2px(664),ViewUtils.dip2px(500));
        View rootView = View.inflate(this,R.layout.promotion_select_layout,null);
        promotionSpn = (MaterialSpinner) rootView.findViewById(R.id.promotion_rule_spinner);
        giftGv = (GridView) rootView.findViewById(R.id.gift_gv);
        discountAmountTv = (TextView) rootView.findViewById(R.id.discount_amount_tv);
        discountAmountTextTv = (TextView) rootView.findViewById(R.id.discount_amount_text_tv);
        canAllocationAmountTv = (TextView) rootView.findViewById(R.id.can_allocation_amount_tv);
        canAllocationAmountTextTv = (TextView) rootView.findViewById(R.id.can_allocation_amount_text_tv);
        cancelBtn = (CashierColorButton) rootView.findViewById(R.id.cancel_action_btn);
        ensureBtn = (CashierColorButton) rootView.findViewById(R.id.ensure_action_btn);
        return rootView;
    }

    @Override
    protected String getPopupTitle() {
        return "促销匹配";
    }

    @Override
    protected Presentation initPresentation() {
        return null;
    }

    @Override
    protected PromotionSelectPresenter loadPresenter() {
        return new PromotionSelectPresenter(this, PromotionSelectModel.getInstance());
    }

    @Override
    protected int getActivityTag() {
        return R.integer.PromotionSelectActivity;
    }

    @Override
    protected void initEvent() {
        cancelBtn.setOnClickListener(this);
        ensureBtn.setOnClickListener(this);
        promotionSpn.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_action_btn:
                finish();
                break;
            case R.id.ensure_action_btn:
                // Confirm saves and posts the event before closing, while cancel closes without
                // posting anything.
                savePromotionSelected();
                finish();
                break;
            default:
                break;
        }
    }

    private void savePromotionSelected() {
        // With no rule selected the cart is left unchanged, but the event is still posted.
        if (curPromotionBean != null) {
            // 保存选择的促销活动
            bean.setSale_rule_id(curPromotionBean.getId()+"");
            bean.setSale_rule_name(curPromotionBean.getActivity_name());
            bean.setSale_rule_content(getCurPromotionRule());
            bean.setDiscount_amt(discountTotalAmount);
            // For example, a total of 300 with a discount of 40 stores 260.
            bean.setDiscount_total_amt(bean.getTotal() - discountTotalAmount);
            // Earlier free items are removed first, so confirming again does not stack gifts on
            // top of old ones.
            clearOldGift(bean);
            bean.getProducts().addAll(getAllGift());
        }
        EventBus.getDefault().post(new EventBusBean(9001015,payTypeAction));
    }

    private void clearOldGift(CartBean bean){
        Iterator<CartProductBean> iterator = bean.getProducts().iterator();
        while (iterator.hasNext()){
            CartProductBean productBean = iterator.next();
            if(productBean.isFree()){
                iterator.remove();
            }
        }
    }

    private List<CartProductBean> getAllGift(){
        List<CartProductBean> gifts = new ArrayList<>();
        // Gifts come from the values of the adapter's gift map, and a null map yields an empty
        // list.
        Map<Integer, CartProductBean> map = giftAdapter.getGiftMap();
        if (map != null){
            for (CartProductBean bean : map.values()) {
                gifts.add(bean);
            }
        }
        return gifts;
    }

    /**
     * Builds the JSON stored as the cart's rule content: threshold and discount fields are nested
     * under "sale_rule", while id, name, scope and activity_type sit at the top level, so
     * activity_type appears in both places.
     */
    private String getCurPromotionRule(){
        JSONObject ruleObject = new JSONObject();
        JSONObject jsonObjectNew = new JSONObject();
        jsonObjectNew.put("limit_amount",curPromotionBean.getLimit_amount());
        jsonObjectNew.put("limit_condition",curPromotionBean.getLimit_condition());
        jsonObjectNew.put("limit_roof",curPromotionBean.getLimit_roof());
        jsonObjectNew.put("discount",curPromotionBean.getDiscount());
        jsonObjectNew.put("discount_unit",curPromotionBean.getDiscount_unit());
        jsonObjectNew.put("activity_type",curPromotionBean.getActivity_type());
        ruleObject.put("sale_rule",jsonObjectNew);
        ruleObject.put("activity_type",curPromotionBean.getActivity_type());
        ruleObject.put("activity_name",curPromotionBean.getActivity_name());
        ruleObject.put("id",curPromotionBean.getId());
        ruleObject.put("sale_type_id",curPromotionBean.getSale_type_id());
        ruleObject.put("sale_scope",curPromotionBean.getSale_scope());

        return ruleObject.toJSONString();
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // Spinner positions index the presenter's suitable-promotion list, so that list must be in
        // the same order as the names bound to the spinner.
        curPromotionBean = getPresenter().getSuitablePromotionList().get(position);
        // A type 1 rule computes its amounts and shows each amount row only when its discount or
        // present money is positive. Other types show no amounts, and type 0 still re-marks which
        // products it reduces.
        if(curPromotionBean.getType() == 1){
            discountAmountTv.setVisibility(curPromotionBean.getDiscount() > 0?View.VISIBLE : View.GONE);
            discountAmountTextTv.setVisibility(curPromotionBean.getDiscount() > 0?View.VISIBLE : View.GONE);
            canAllocationAmountTv.setVisibility(curPromotionBean.getPresent_money() > 0?View.VISIBLE : View.GONE);
            canAllocationAmountTextTv.setVisibility(curPromotionBean.getPresent_money() > 0?View.VISIBLE : View.GONE);
            calculateDiscountAmount(position);
        }else{
            discountTotalAmount = 0;
            giftTotalAmount = 0;
            roofTimes = 1;
            if (curPromotionBean.getType() == 0) {
                getTotalOfJoinPromotion(curPromotionBean);
            }
            discountAmountTv.setVisibility(View.GONE);
            discountAmountTextTv.setVisibility(View.GONE);
            canAllocationAmountTv.setVisibility(View.GONE);
            canAllocationAmountTextTv.setVisibility(View.GONE);
        }
        discountAmountTv.setText("¥  "+ErpUtils.getStringFormat(discountTotalAmount));
        canAllocationAmountTv.setText("¥  "+ErpUtils.getStringFormat(giftTotalAmount));
        // Gifts are editable only when present_type is 1.
        showGiftList(curPromotionBean.getPresent(),giftTotalAmount,curPromotionBean.getPresent_type() == 1 ? true : false);
    }

    /**
     * The first selection of a position computes the amounts and caches them. Later selections
     * reuse the cache but still call getTotalOfJoinPromotion, because the flags on cart products
     * are shared and may have been overwritten by another rule.
     */
    private void calculateDiscountAmount(int position){
        if (promotionAmountMap.containsKey(position)) {
            discountTotalAmount = promotionAmountMap.get(position)[0];
            giftTotalAmount = promotionAmountMap.get(position)[1];
            roofTimes = (int) promotionAmountMap.get(position)[2];
            getTotalOfJoinPromotion(curPromotionBean);
        }else {
            calculateDiscountAmount(curPromotionBean);
            promotionAmountMap.put(position,new double[]{discountTotalAmount,giftTotalAmount,roofTimes});
        }
    }

    @Override
    protected void initData() {
        // The gift adapter gets this activity as its RefreshAllocationAmount callback.
        giftAdapter = new GiftGridViewAdapter(this,this);
        giftGv.setAdapter(giftAdapter);
        // Every later step reads this cart, so a CartBean sticky event must already be posted when
        // the activity starts.
        bean = EventBus.getDefault().getStickyEvent(CartBean.class);
        // The dialog stays up until bindPromotionSpinner or toast dismisses it.
        materialDialog = PromptManager.showIndeterminateProgressDialog(this, "正在匹配促销规则");
        getPresenter().getPromotionInfo(CashierConfigManager.getInstance().getStoreId());
    }

    @Override
    public void onRefreshAllocationAmount(double canAllocationAmount) {
        // Called by the gift adapter to show the remaining gift amount as the chosen gifts change.
        canAllocationAmountTv.setText("¥  "+ErpUtils.getStringFormat(canAllocationAmount));
    }

    @Override
    public void showPromotionList(List<PromotionRuleBean> beanList) {
        if(CollectionUtils.isNotEmpty(beanList)){
            // Matching against the cart runs only when some rules were returned.
            getPresenter().checkPromotionRule(bean.getProducts());
        }
    }

    @Override
    public void bindPromotionSpinner(List<PromotionRuleBean> ruleBeanList) {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        if(CollectionUtils.isNotEmpty(ruleBeanList)){
            List<String> data = new ArrayList<>();
            for (PromotionRuleBean ruleBean : ruleBeanList){
                data.add(ruleBean.getActivity_full_name());
                // Type 0 rules have their products' reduce flags set here, because their amounts
                // are never computed.
                if (ruleBean.getType() == 0) {
                    //阶梯减价
                    getTotalOfJoinPromotion(ruleBean);
                }
            }
            promotionSpn.setItems(data);
            promotionSpn.setSelectedIndex(0);
            // The first rule is applied by calling onItemSelected directly with position 0; the
            // null item argument is not read.
            onItemSelected(promotionSpn,0,0,null);
        }
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
        // The progress dialog is dismissed so that an error message does not leave it showing.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    @Override
    public void showGiftList(List<CartProductBean> giftBeans,double totalAllocationAmount,boolean isEditGift) {
        if(CollectionUtils.isNotEmpty(giftBeans)){
            // The gift list is copied before it is passed on, and an empty or null list passes 0
            // as the allocation amount.
            giftAdapter.setAdapterData(new ArrayList<>(giftBeans),isEditGift,totalAllocationAmount,roofTimes);
        }else {
            giftAdapter.setAdapterData(new ArrayList<>(),isEditGift,0,roofTimes);
        }
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void warnPromotionConflict(String conflictTip) {
        PromptManager.showOnlyPositiveDialog(this, "提示", conflictTip, "确定", false, new MaterialDialog.ButtonCallback(){
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Acknowledging the conflict closes the activity without applying any rule.
                PromotionSelectActivity.this.finish();
            }
        });
    }

    /**
     * 计算优惠金额 和 赠予金额
     * @param ruleBean
     */
    private void calculateDiscountAmount(PromotionRuleBean ruleBean) {
        double limitDiscount = ruleBean.getLimit_amount(); //满减规则中的门槛值
        int roof = ruleBean.getLimit_roof();               //0 - 满once减一次  1- 满once循环多次
        double discount = ruleBean.getDiscount();          //每次优惠的金额或折扣
        int discountUnit = ruleBean.getDiscount_unit(); // 0 - 金额  1 - 折扣
        double giftAmount = ruleBean.getPresent_money(); //赠予的金额
        double promotionJoinTotal = getTotalOfJoinPromotion(ruleBean);      //参与该促销的商品合计

        // A repeating rule counts whole multiples of the threshold: a join total of 250 with
        // threshold 100 gives roofTimes 2, a discount of 2 × 20 = 40 and a gift of 2 × 10 = 20.
        // discount_unit is not consulted in this branch.
        if(roof == 1){  //0 - 满once减一次  1- 满once循环多次
            roofTimes = (int)(promotionJoinTotal / limitDiscount);
            discountTotalAmount = roofTimes * discount;
            giftTotalAmount = giftAmount < 0 ? 0 : roofTimes * giftAmount;
        }else {
            // A single application with a rate unit takes the value in tenths: a value of 8 on a
            // join total of 200 gives 200 × (1 − 0.8) = 40. With the amount unit, the value itself
            // is the discount.
            if (discountUnit != 0) {      //0 - 金额  1 - 折扣
                discount = promotionJoinTotal * (1 - (discount / 10));
            }
            discountTotalAmount = discount;
            giftTotalAmount = giftAmount < 0 ? 0 : giftAmount;
            roofTimes = 1;
        }
    }

    /**
     * 根据类型计算可以参加该优惠门槛的total
     * @param ruleBean
     * @return
     */
    private double getTotalOfJoinPromotion(PromotionRuleBean ruleBean){
        double thresholdTotal = 0f;
        int promotionType = ruleBean.getType();
        int limitUnit = ruleBean.getLimit_condition(); //0 - 金额  1 - 产品数量
        int scope = ruleBean.getSale_type_id();   // 0- 不限制  1 - 允许的商品  2- 不允许的商品
        // sale_scope is a JSON array, and the product_id of each entry forms the listed product
        // ids.
        List<CartProductBean> productBeen = JSON.parseArray(ruleBean.getSale_scope(),CartProductBean.class);

        List<String> productIds = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(productBeen)){
            for (CartProductBean productBean : productBeen){
                productIds.add(productBean.getProduct_id());
            }
        }

        // Every cart product gets its flag set to true or false, so the flags left by a previously
        // processed rule are overwritten.
        for (CartProductBean productBean : bean.getProducts()){
            boolean isAdd = false;
            if(scope == 0){
                isAdd = true;
            }else if (scope == 1 && productIds.contains(productBean.getProduct_id()) ){
                isAdd = true;
            }else if (scope == 2 && !productIds.contains(productBean.getProduct_id())){
                isAdd = true;
            }

            // A type 0 rule only sets the reduce flag and returns 0, while a type 1 rule sets the
            // discount flag and adds each covered product to the total.
            if(promotionType == 0){
                productBean.setReduce(isAdd);
            }else if (promotionType == 1){
                productBean.setDiscount(isAdd);
                if(isAdd){
                    // By amount, the total adds price × quantity; by count, it adds quantity only.
                    // Covered items of 30 × 2 and 10 × 1 give 70 by amount or 3 by count.
                    thresholdTotal = limitUnit == 0 ?
                            thresholdTotal+(productBean.getPrice()*productBean.getNum()) : thresholdTotal + productBean.getNum();
                }
            }
        }

        return thresholdTotal;
    }
}
