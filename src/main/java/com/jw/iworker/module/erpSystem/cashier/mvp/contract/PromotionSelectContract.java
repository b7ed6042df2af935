/*
 * Pairs the promotion-selection view with its model. The view shows the promotions that can be
 * chosen, binds them to a spinner, lists gift products with a total amount and a has-promotion
 * flag, and shows a conflict warning text. The model fetches a store's promotion rules by store id
 * and reports them through an HttpResponseListener.
 */
package com.jw.iworker.module.erpSystem.cashier.mvp.contract;

import com.jw.iworker.io.HttpResponseListener;
import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.PromotionRuleBean;

import java.util.List;

/**
 * 促销活动选择界面接口
 */

public interface PromotionSelectContract {

    interface IPromotionSelectView extends IView {

        //显示可选的活动列表
        void showPromotionList(List<PromotionRuleBean> promotionList);

        //显示赠品
        void showGiftList(List<CartProductBean> productList, double totalAmount, boolean hasPromotion);

        //绑定spinner数据
        void bindPromotionSpinner(List<PromotionRuleBean> promotionList);

        //促销活动有冲突提示
        void warnPromotionConflict(String conflictWarn);
    }

    interface IPromotionSelectModel {

        void getStorePromotionInfo(String storeId, HttpResponseListener<List<PromotionRuleBean>> listener);
    }

}
