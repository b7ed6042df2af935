/*
 * Loads a store's promotion rules and filters them against the cart so that only the rules the
 * cart qualifies for are offered. getPromotionInfo fetches the rules through the model and keeps
 * them in promotionList. checkPromotionRule needs a successful fetch first: it walks that list,
 * gives each rule a display name and collects the matches in suitablePromotionList. A rule of type
 * 0 is checked as a discount, where one in-scope cart line is enough; any other type is checked as
 * a gift promotion, where in-scope lines are totalled against a threshold.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.io.exception.HttpResponseException;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionRuleBean;
import com.jw.iworker.module.erpSystem.cashier.mvp.contract.PromotionSelectContract;
import com.jw.iworker.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠方案选择PresenterImpl层
 */

public class PromotionSelectPresenter extends BasePresenter<PromotionSelectContract.IPromotionSelectView, PromotionSelectContract.IPromotionSelectModel> {

    /**
     * Holds the last non-empty result of getPromotionInfo; an empty or failed fetch leaves the
     * earlier rules in place.
     */
    private List<PromotionRuleBean> promotionList = new ArrayList<>();
    /**
     * Cleared and rebuilt by each checkPromotionRule call; the getter returns this same list
     * object, so callers see later rebuilds.
     */
    private List<PromotionRuleBean> suitablePromotionList = new ArrayList<>();


    public PromotionSelectPresenter(PromotionSelectContract.IPromotionSelectView iView, PromotionSelectContract.IPromotionSelectModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void initData() {

    }

    public List<PromotionRuleBean> getSuitablePromotionList() {
        return suitablePromotionList;
    }

    /**
     * 获取门店下促销活动信息
     */
    public void getPromotionInfo(String storeId) {
        getIModel().getStorePromotionInfo(storeId, new HttpResponseListener<List<PromotionRuleBean>>() {
            @Override
            public void onSuccess(List<PromotionRuleBean> beanList) {
                if(CollectionUtils.isNotEmpty(beanList)){
                    promotionList = beanList;
                    getIView().showPromotionList(beanList);
                }else{
                    getIView().toast("没有匹配到促销活动");
                }
            }

            @Override
            public void onFailure(HttpResponseException exception) {
                getIView().toast(exception.getMessage());
            }
        });
    }

    /**
     * 优惠条件是否达成（根据购物车商品判定activity满足情况,满足则绑定方案,否则提示）
     */
    public void checkPromotionRule(List<CartProductBean> productBeanList) {
        // Clearing first means a cart that matches nothing ends in the toast, never in a spinner
        // holding stale rules.
        suitablePromotionList.clear();
        if(CollectionUtils.isNotEmpty(promotionList)) {
            for(PromotionRuleBean bean : promotionList){
                //拼接活动名称（活动名称+促销内容）
                bean.setActivity_full_name(getActivityFullName(bean));
                if(isSuitPromotion(bean, productBeanList)){
                    suitablePromotionList.add(bean);
                }
            }
        }

        if(CollectionUtils.isNotEmpty(suitablePromotionList)){
            getIView().bindPromotionSpinner(suitablePromotionList);
        }else{
            getIView().toast("没有匹配到促销活动");
        }
    }

    /**
     * @desc 判断是否满足优惠条件
     */
    private boolean isSuitPromotion(PromotionRuleBean bean, List<CartProductBean> productBeanList) {
        // 0-全品类 1-特定品类 2-非特定品类
        int scopeType = bean.getSale_type_id();
        // sale_scope is a JSON array of objects that carry product_id, and only those ids are kept
        // for the scope tests. With scope type 0, neither check uses the ids.
        List<CartProductBean> productBeen = JSON.parseArray(bean.getSale_scope(), CartProductBean.class);  // 特定|非特定促销品类id集合
        List<String> productIds = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(productBeen)){
            for(CartProductBean productBean : productBeen){
                productIds.add(productBean.getProduct_id());
            }
        }
        // 类型:0-打折 其他-赠送
        if(bean.getType() == 0){
            // 是否适合打折促销条件
            return isSuitableDiscountPromotion(bean, productBeanList, scopeType, productIds);
        }else {
            // 是否符合赠品促销条件 (此时忽略满赠限定)
            return isSuitablePresentPromotion(bean, productBeanList, scopeType, productIds);
        }
    }

    /**
     * @desc 是否适合打折促销条件
     */
    private boolean isSuitableDiscountPromotion(PromotionRuleBean bean, List<CartProductBean> productBeanList, int scopeType, List<String> productIds) {
        // Returns true on the first cart line in scope: type 0 takes any line, type 1 a line whose
        // id is listed, type 2 a line whose id is absent or any line when the list is empty. An
        // empty cart or an unknown scope type gives false. Example: scope 2, ids [A], cart [A, B]:
        // A is passed over and B is not listed, so the result is true.
        for(CartProductBean productBean : productBeanList){
            if(scopeType == 0){
                return true; // 全场商品适用此折扣促销
            }else if(scopeType == 1){
                if(CollectionUtils.isEmpty(productIds))
                    return false;
                if(productIds.contains(productBean.getProduct_id()))
                    return true;   //  指定品类适用此折扣促销
            }else if(scopeType == 2){
                if(CollectionUtils.isEmpty(productIds) || !productIds.contains(productBean.getProduct_id()))
                    return true;   //  非指定品类适用此折扣促销
            }

        }
        return false;
    }

    /**
     * @desc 是否符合赠品促销条件
     */
    private boolean isSuitablePresentPromotion(PromotionRuleBean bean, List<CartProductBean> productBeanList, int scopeType, List<String> productIds) {
        // limit_amount is the threshold, and limit_condition sets whether the total is money
        // (price times num) or pieces (num).
        double money = bean.getLimit_amount();
        int unit = bean.getLimit_condition();   // 0-按金额 1-按件数
        boolean isAdd;
        double curCount = (double) 0;
        // The running total is tested after every line, so the method returns as soon as the
        // threshold is reached. Example: by amount with threshold 100, lines of 30x2 and 25x2 give
        // 60 and then 110, so it returns true at the second line. A threshold of 0 or less is met
        // on the first line. An empty cart gives false. Scope 1 with no ids counts nothing.
        for(CartProductBean productBean : productBeanList){
            isAdd = false;
            if(scopeType == 0){
                isAdd = true;
            }else if(scopeType == 1){
                if(productIds.contains(productBean.getProduct_id()))
                    isAdd = true;   //  指定品类适用此促销
            }else if(scopeType == 2){
                if(!productIds.contains(productBean.getProduct_id()))
                    isAdd = true;   //  非指定品类适用此促销
            }

            if(isAdd)
                curCount += (unit == 0 ? (productBean.getPrice()*productBean.getNum()) : productBean.getNum());

            if(curCount >= money)
                return true;
        }
        return false;
    }


    /**
     * Appends a suffix to the activity name. Type 0 adds the rate or the price cut, chosen by
     * discount_type. Type 1 adds the threshold, the reduction or rate, the gift mode, the gift
     * value cap and the no-ceiling note, but only when limit_amount is above 0. Any other type
     * keeps just the name.
     */
    private String getActivityFullName(PromotionRuleBean ruleBean){
        String fullName = "";
        fullName += ruleBean.getActivity_name();
        if(ruleBean.getType() == 0){
            //拼接  打9折 减5元
            if(ruleBean.getDiscount_type() == 0){
                fullName += (" 打折" + ruleBean.getDiscount_amount() + "折");
            }else if(ruleBean.getDiscount_type() == 1){
                fullName += (" 减价" + ruleBean.getDiscount_amount() + "元");
            }
        }else if(ruleBean.getType() == 1){
            //拼接  满50元 打9折 送赠品 上不封顶
            if(ruleBean.getLimit_amount() > 0){
                fullName += (" 满" +ruleBean.getLimit_amount() + (ruleBean.getLimit_condition() == 0 ? "元" : "件"));
                if(ruleBean.getDiscount() > 0){
                    if(ruleBean.getDiscount_unit() == 0){
                        fullName += (" 减" + ruleBean.getDiscount() + "元");
                    }else if(ruleBean.getDiscount_unit() == 1){
                        fullName += (" 打" + ruleBean.getDiscount() + "折");
                    }
                }

                if(ruleBean.getPresent_type() == 0){
                    fullName += " 送赠品";
                }else if(ruleBean.getPresent_type() == 1){
                    fullName += " 送赠品任意搭配";
                    if(ruleBean.getPresent_money() > 0){
                        fullName += (",最高可送" + ruleBean.getPresent_money() + "元");
                    }
                }

                if(ruleBean.getLimit_roof() == 1){
                    fullName += " 上不封顶";
                }
            }
        }

        return fullName;
    }


}
