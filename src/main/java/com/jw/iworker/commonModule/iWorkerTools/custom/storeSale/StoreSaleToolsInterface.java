/*
 * View side of the store sale detail screen. It receives totals, discount amounts, promotion
 * messages and choices, the selected promotion and rule, and the gift area's visibility and entry
 * settings through these callbacks. The screen gets no return values; every method is void.
 */
package com.jw.iworker.commonModule.iWorkerTools.custom.storeSale;

import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpGoodsSalesEntryHelper;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleModel;
import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsSaleRuleModel;
import com.jw.iworker.module.erpGoodsOrder.model.GiftGoodsBean;

import java.util.List;

/**
 * 门店销售单明细界面: 合计, 促销活动与赠品
 */
public interface StoreSaleToolsInterface extends IView {

    /**
     * Amounts arrive as doubles, so sums carry binary rounding error; round them before display or
     * comparison.
     */
    void showTotalAmount(double totalAmount);

    void showPreferentialMoney(double newPreferentialMoney);

    void showSalesRuleMessageTv(String message);

    void initSalesRuleMessageTv();

    /**
     * 可参与的促销活动
     */
    void setAppropriateList(List<ErpGoodsSaleModel> appropriateSaleList);

    /**
     * 弹出促销活动的规则供选择
     */
    void showAppropriateList(ErpGoodsSalesEntryHelper erpGoodsSalesEntryHelper, List<ErpGoodsSaleRuleModel> lastRuleList,
                             ErpGoodsSaleRuleModel hasSelectRule, boolean hasPreferentialMoney);

    void setSelectSaleWay();

    void setGiftLayoutVisible(int visible);

    /**
     * The gift total arrives as a ready-made String, unlike the double amounts above.
     */
    void showGiftGoods(String total);

    void setGiftLayoutClick(boolean mJump);

    /**
     * 设置进入赠品选择界面的参数
     */
    void setGiftLayoutJump(boolean isEditNum, int times, List<GiftGoodsBean> giftGoodsBeanList,
                           List<GiftGoodsBean> mHasAddGiftList, double giftTotalValue);

    void hasSelectSales(ErpGoodsSaleModel hasSelectSales);

    void hasSelectRule(ErpGoodsSaleRuleModel hasSelectRule);

    void hasMeetSales(boolean isMeet);
}
